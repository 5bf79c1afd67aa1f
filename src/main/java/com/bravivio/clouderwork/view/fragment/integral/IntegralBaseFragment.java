/*
 * Runs reqData lazily and only once, the first time the fragment is both started and visible. The
 * call comes from whichever of setUserVisibleHint and onStart arrives second. Separately, the
 * fragment is registered with RxBus while resumed and unregistered when paused.
 */
package com.bravivio.clouderwork.view.fragment.integral;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.view.fragment.BaseFragment;

public abstract class IntegralBaseFragment extends BaseFragment {
    private boolean mIsStarted = false;
    /**
     * Starts true, so a fragment that never gets a visibility hint still loads on its first
     * onStart.
     */
    private boolean mIsVisibleToUser = true; // fragment是否对用户可见
    /**
     * Never reset to false, so reqData runs at most once per instance, even across later stop and
     * start cycles.
     */
    private boolean mIsLoaded = false;// fragment是否已经加载

    /**
     * 重写setUserVisibleHint方法，可以监听到fragment是否对用户可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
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

    public abstract void reqData();
}
