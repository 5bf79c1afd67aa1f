/*
 * Base for fragments whose root view is inflated once per instance and reused when the view is
 * created again. It provides ButterKnife binding, RxBus registration for the instance's lifetime,
 * an optional presenter detached on destroy, and a loading popup built on first use. Subclasses
 * supply the layout and bindView, and bindView runs only after the first inflation. Inside a
 * ViewPager, setIndex records the fragment's page. On visibility or resume, the fragment passes
 * getRecycler's list to the nested scrolling parent set through setNestedParentLayout, but only
 * while it is the pager's current item.
 */
package com.bravivio.clouderwork.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.XPopup;
import com.bravivio.clouderwork.interanl.component.ApplicationComponent;
import com.bravivio.clouderwork.presenter.BasePresenter;
import com.bravivio.clouderwork.presenter.impl.IBaseView;
import com.bravivio.hotel.weight.LoadingDialog;
import com.bravivio.im.activity.onlineshop.view.NestedScrollingParent2LayoutImpl3;

public abstract class BaseFragment extends SimpleImmersionFragment {
    /**
     * Set from outside; while it is null, the nested-scrolling hand-off is skipped.
     */
    private NestedScrollingParent2LayoutImpl3 mNestedScrollingParent2Layout;

    /**
     * Page position compared with ViewPager.getCurrentItem; it stays 0 until setIndex is called.
     */
    private int mFragmentIndex;

    protected Context mContext;
    protected View mRootView;
    protected BasePresenter mPresenter;
    /**
     * Default page size for subclasses' paged requests.
     */
    protected int httpPageSize = 20;
    private LoadingDialog mLoadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once per instance, paired with the unregister in onDestroy: the view may be created
        // again in between.
        RxBus.get().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached root view must be detached from its previous container before it is returned,
        // because Android refuses to add a view that already has a parent.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        } else {
            // bindView runs only on this first pass; when the view is reused, it keeps its earlier
            // bindings and state.
            mRootView = createView(inflater, container, savedInstanceState);
            bindView(savedInstanceState);
        }
        mContext = mRootView.getContext();
        return mRootView;
    }

    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view itself.
        View view = inflater.inflate(getContentLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    protected abstract int getContentLayout();

    protected abstract void bindView(@Nullable Bundle savedInstanceState);

    /**
     * 注入
     */
    protected BasePresenter setupActivityComponent(
            ApplicationComponent appComponent) {
        // Default when no presenter is injected; subclasses override it to supply one.
        return null;
    }

    public void startIntent(Class Clz) {
        Intent intent = new Intent(getActivity(), Clz);
        startActivity(intent);
    }

    @Override
    public View getView() {
        return mRootView;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void getResq() {}

    @Override
    public void initImmersionBar() {
    }

    @Override public void onDestroy() {
        mContext = null;
        // The presenter is detached only for fragments that implement IBaseView, and is then
        // dropped.
        if (mPresenter != null && this instanceof IBaseView) {
            mPresenter.detachView();
            mPresenter = null;
        }
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Null by default, which turns off the nested-scrolling hand-off; subclasses that show a list
     * return it.
     */
    public RecyclerView getRecycler() {
        return null;
    }


    public void setNestedParentLayout(NestedScrollingParent2LayoutImpl3 mNestedScrollingParent2Layout) {
        this.mNestedScrollingParent2Layout = mNestedScrollingParent2Layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hand-off needs all four conditions: visible, current page, a parent layout and a
        // list.
        if (!isVisibleToUser || !isCurrentDisplayedFragment() || mNestedScrollingParent2Layout == null ||
                getRecycler() == null) {
            return;
        }
        mNestedScrollingParent2Layout.setChildRecyclerView(getRecycler());
    }

    private boolean isCurrentDisplayedFragment() {
        if (getView() == null) {
            return false;
        }
        if (!(getView().getParent() instanceof View)) {
            return false;
        }
        View contentViewGroup = (View) getView().getParent();
        // For example, after setIndex(2), this is true only while the pager shows item 2; any
        // parent other than a ViewPager gives false.
        if (contentViewGroup instanceof ViewPager) {
            ViewPager viewPager = (ViewPager) contentViewGroup;
            int currentItem = viewPager.getCurrentItem();
            return currentItem == mFragmentIndex;
        } else {
            return false;
        }
    }

    public void setIndex(int index) {
        this.mFragmentIndex = index;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Same check as setUserVisibleHint but without the visibility flag, so returning to the
        // screen links the current page's list again.
        if (!isCurrentDisplayedFragment() || mNestedScrollingParent2Layout == null || getRecycler() == null) {
            return;
        }
        mNestedScrollingParent2Layout.setChildRecyclerView(getRecycler());
    }

    public void showLoadingDialog() {
        // The popup is built once and then reused; if there is no context yet, nothing is shown.
        if (mLoadingDialog == null && getContext() != null) {
            mLoadingDialog = (LoadingDialog) new XPopup.Builder(
                    getContext())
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

}
