package com.bravivio.clouderwork.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;

/**
 * Unlike BaseFragmentLazy, this loads data at first inflation without waiting for visibility, and
 * pages by 10.
 */
public abstract class BaseWorkLineFragmentLazy extends Fragment {

    protected Unbinder mUnbinder;


    protected View mRootView;

    protected static final int PAGE_SIZE = 10;
    private boolean mIsStarted = false;
    private boolean mIsVisibleToUser = true;
    private boolean mIsLoaded = false;

    /**
     * Called by subclasses with their layout. initView runs before reqData so the views exist when
     * data is requested. Later calls detach the cached view, bind and register again, and return it.
     */
    public View onCreateView(LayoutInflater inflater, int layoutResID, ViewGroup container) {
        if (mRootView == null) {
            mRootView = inflater.inflate(layoutResID, container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
            initView(mRootView);
            reqData();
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
