/*
 * Base fragment that inflates and binds its layout once, keeps that root view across view
 * recreations, and stays registered on the RxBus event bus from first view creation until
 * onDestroy. Subclasses give the layout id through getContentLayout and wire views in bindView. A
 * presenter put in mPresenter is detached in onDestroy. When the fragment sits in a ViewPager and
 * has been given its index through setIndex, the displayed page hands its RecyclerView to a shared
 * nested-scrolling parent whenever it becomes visible or resumes. A loading popup is built on
 * first use and reused.
 */
package com.bravivio.hotel.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.XPopup;
import com.bravivio.clouderwork.presenter.BasePresenter;
import com.bravivio.hotel.weight.LoadingDialog;
import com.bravivio.im.activity.onlineshop.view.NestedScrollingParent2LayoutImpl3;

public abstract class BaseFragment extends SimpleImmersionFragment {


    /**
     * Set from the root view each time onCreateView returns and cleared in onDestroy, so it is
     * null before the first view exists and after destruction.
     */
    protected Context mContext;
    protected View mRootView;

    /**
     * Detached and cleared in onDestroy only when this fragment also implements IBaseView;
     * otherwise it is left untouched.
     */
    protected BasePresenter mPresenter;
    /**
     * Page size of 20 for paged requests made by subclasses.
     */
    protected int httpPageSize = 20;

    /**
     * Stays null unless setNestedParentLayout is called, and then both visibility hooks skip the
     * RecyclerView handoff.
     */
    private NestedScrollingParent2LayoutImpl3 mNestedScrollingParent2Layout;

    private LoadingDialog mLoadingDialog;
    /**
     * Defaults to 0, so without setIndex only the pager's first page counts as displayed.
     */
    private int mFragmentIndex;


    public BaseFragment() {
    }

    protected abstract void bindView(Bundle savedInstanceState);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept root view can still be attached to an earlier container; removing it first avoids
        // returning a view that already has a parent.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        } else {
            mRootView = createView(inflater, container, savedInstanceState);
            // Runs after createView, so ButterKnife fields are already bound when a subclass's
            // bindView uses them.
            bindView(savedInstanceState);
            // Registration happens once, when the root view is first created, and the only
            // unregister is in onDestroy.
            RxBus.get().register(this);
        }
        mContext = mRootView.getContext();
        return mRootView;
    }

    public void getResq() {

    }






    /**
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return 生成一个view 这里是绑定注解
     */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    protected abstract int getContentLayout();


    public void startIntent(Class clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    /**
     * Returns the kept root view, which isCurrentDisplayedFragment uses to reach its ViewPager
     * parent.
     */
    @Override
    public View getView() {
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        mContext = null;
        if (mPresenter != null && this instanceof IBaseView) {
            mPresenter.detachView();
            mPresenter = null;
        }
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Subclasses that join nested scrolling override this; the default null makes both visibility
     * hooks skip the handoff.
     */
    public RecyclerView getRecycler() {
        return null;
    }

    public void setNestedParentLayout(NestedScrollingParent2LayoutImpl3 nestedScrollingParent2Layout) {
        this.mNestedScrollingParent2Layout = nestedScrollingParent2Layout;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCurrentDisplayedFragment()) {//当前显示的fragment 设置 scrollingChild
            if (mNestedScrollingParent2Layout != null && getRecycler() != null) {
                mNestedScrollingParent2Layout.setChildRecyclerView(getRecycler());
            }
        }

    }

    /**
     * True only when the root view's direct parent is a ViewPager whose current item equals
     * mFragmentIndex; with no view or any other parent it is false. Example: index 2 with the
     * pager on item 2 gives true, on item 1 false.
     */
    private boolean isCurrentDisplayedFragment() {
        View parentView;
        if (getView() != null && getView().getParent() instanceof View) {
            parentView = (View) getView().getParent();
            if (parentView instanceof ViewPager) {
                return ((ViewPager) parentView).getCurrentItem() == mFragmentIndex;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the handoff on resume, so the displayed page takes the nested-scrolling child
        // back even without a visibility change.
        if (isCurrentDisplayedFragment()) {//当前显示的fragment 设置 scrollingChild
            if (mNestedScrollingParent2Layout != null && getRecycler() != null) {
                mNestedScrollingParent2Layout.setChildRecyclerView(getRecycler());
            }
        }
    }


    public void showLoadingDialog() {
        // Built once and then reused; with no Context nothing is built, and the null check below
        // then skips showing.
        if (mLoadingDialog == null && getContext() != null) {
            mLoadingDialog = (LoadingDialog) new XPopup.Builder(getContext())
                    .asCustom(new LoadingDialog(getContext()));
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Empty, so no immersion-bar setup happens unless a subclass overrides it.
     */
    @Override
    public void initImmersionBar() {

    }

    public void setIndex(int fragmentIndex) {
        mFragmentIndex = fragmentIndex;
    }
}
