package com.bravivio.clouderwork.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;

/**
 * 懒加载 Fragment 的基类
 */
public abstract class BaseFragmentLazy extends Fragment {

    protected Unbinder mUnbinder;


    protected View mRootView;

    protected static final int PAGE_SIZE = 20;
    private boolean mIsStarted = false;
    /**
     * Starts true so that a fragment never given a visibility hint still loads on its first
     * onStart.
     */
    private boolean mIsVisibleToUser = true;
    private boolean mIsLoaded = false;


    /**
     * This is not the framework override. Subclasses call it from their own onCreateView with
     * their layout. The view is inflated once, then reused; it is bound and registered on every call.
     */
    public View onCreateView(LayoutInflater inflater, int layoutResID, ViewGroup container) {
        if (mRootView == null) {
            mRootView = inflater.inflate(layoutResID, container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);

            initView(mRootView);
            RxBus.get().register(this);
        }else {
            // 解决报错问题"The specified child already has a parent
            // You must call removeView() on the child's parent first"
            if(mRootView.getParent() != null){
                ((ViewGroup)mRootView.getParent()).removeView(mRootView);
            }
            mUnbinder = ButterKnife.bind(this, mRootView);
            RxBus.get().register(this);
        }
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // reqData runs at most once, on whichever of start or visibility arrives last. It needs
        // both to be true.
        if (mIsVisibleToUser && mIsStarted && !mIsLoaded) {
            mIsLoaded = true;
            reqData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStarted = true;
        if (mIsVisibleToUser && !mIsLoaded) {
            mIsLoaded = true;
            reqData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStarted = false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }


    public abstract void initView(View rootView);

    public abstract void reqData();

}
