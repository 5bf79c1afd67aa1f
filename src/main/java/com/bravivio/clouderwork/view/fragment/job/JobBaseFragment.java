/*
 * Base for job fragments. It keeps one root view across view re-creation and registers with RxBus
 * only between onResume and onPause. It runs the subclass's reqData the first time the fragment is
 * both started and visible. Subclasses supply the layout through the three-argument onCreateView
 * and set up views in initView, which runs once per inflated root.
 */
package com.bravivio.clouderwork.view.fragment.job;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;

public abstract class JobBaseFragment extends Fragment {

    protected static final int PAGE_SIZE = 10;
    protected View mRootView;
    private boolean mIsStarted = false;// 当前Fragment是否Stared
    /**
     * Starts true, so a fragment that never receives setUserVisibleHint loads on its first
     * onStart.
     */
    private boolean mIsVisibleToUser = true;// 当前Fragment是否可见
    private boolean mIsLoaded = false;// 当前Fragment是否已执行了懒加载

    public View onCreateView(LayoutInflater inflater, int layoutId, ViewGroup container) {
        if (mRootView == null) {
            mRootView = inflater.inflate(layoutId, container, false);
            ButterKnife.bind(JobBaseFragment.this, mRootView);
            initView(mRootView);
        } else {
            // A reused root may still be attached to its old container; it is detached so the
            // caller can attach it again without the view having two parents.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // mIsLoaded is never reset, so this path and onStart together start reqData at most once
        // per instance.
        if (mIsVisibleToUser && mIsStarted && !mIsLoaded) {
            mIsLoaded = true;
            reqData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RxBus.get().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        RxBus.get().unregister(this);
    }

    /**
     * Fragment已Start且可见时执行一次懒加载
     */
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

    public abstract void initView(View view);

    public abstract void reqData();
}
