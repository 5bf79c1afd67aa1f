/*
 * Base fragment that delays its data request until it is both started and visible, then requests
 * once for the life of the instance. onCreateView inflates and binds the given layout, runs
 * initView only on first inflation, and registers with RxBus on every call; onDestroyView undoes
 * both. setUserVisibleHint and onStart each check the flags, so whichever of the two arrives last
 * triggers reqData.
 */
package com.bravivio.hotel.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;

public abstract class BaseFragmentLazy extends Fragment {

    protected Unbinder mUnbinder;
    protected View mRootView;
    /**
     * Page size of 20 shared by subclasses for paged requests.
     */
    protected static final int PAGE_SIZE = 20;

    private boolean mIsStarted = false;
    /**
     * Starts true, so a fragment that never gets a visibility hint loads as soon as it starts.
     */
    private boolean mIsVisibleToUser = true;
    /**
     * Never reset, so reqData runs at most once per instance, even across stop and start or view
     * recreation.
     */
    private boolean mIsLoaded = false;

    public View onCreateView(LayoutInflater inflater, int layoutId, ViewGroup container) {
        // Inflates only the first time. Later calls detach the kept view from its old parent,
        // bind and register again, and return it.
        if (mRootView == null) {
            mRootView = inflater.inflate(layoutId, container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
            initView(mRootView);
            RxBus.get().register(this);
        } else {
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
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
        // A hint that comes before onStart only records visibility, and onStart then does the
        // load.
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
        // Cleared so a later hint while stopped does not trigger a load.
        mIsStarted = false;
    }

    /**
     * init view like RecyclerView and any other views.
     * mRootView is already inflated and bound when this is called.
     */
    public abstract void initView(View rootView);

    public abstract void reqData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
