/*
 * Shows a two-column staggered grid of DiscoverBean.NavsBean items under a collapsing app bar,
 * with a search button and pull-to-refresh. onCreateView binds the views, injects mPresenter
 * through a Dagger component built around a FunctionModule that wraps this fragment, and then asks
 * the presenter for the list. setAdapter, from the DiscoverContrack.View contract, receives a list
 * and either creates the BaseRecyclerAdapter or replaces its data. Pull-to-refresh works only
 * while the app bar is fully expanded, and each refresh asks the presenter for the list again.
 */
package com.bravivio.clouderwork.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravivio.clouderwork.interanl.component.DaggerFunctionComponet;
import com.bravivio.clouderwork.model.FunctionModule;
import com.bravivio.clouderwork.presenter.DiscoverPresenter;
import com.bravivio.clouderwork.presenter.impl.DiscoverContrack;
import com.bravivio.clouderwork.view.activity.task.SearchTaskActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.dialog.NewAlertDialog;
import com.bravivio.clouderwork.view.holder.main.DiscoverHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.DiscoverBean;

import java.util.List;

import javax.inject.Inject;

public class DiscoverFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,DiscoverContrack.View{

    @BindView(R.id.toolbar_search)
    ImageView search_img;

    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    /**
     * 刷新
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private StaggeredGridLayoutManager mLayoutManager;

    private BaseRecyclerAdapter mAdapter;



    @Inject
    DiscoverPresenter mPresenter;

    private ViewPager mViewPager;
    private ImageView[] mIndicators;
    private int diatance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout params on the layout's root are not resolved against
        // container; the fragment framework attaches the returned view itself.
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_discoverl, null);
        ButterKnife.bind(this, mView);
        // Must run before initView, because initView calls mPresenter.getActiveList(); before
        // injection mPresenter is null.
        setupActivityComponent();
        initView();
        initListener();

        return mView;
    }

    private void setupActivityComponent() {
        DaggerFunctionComponet.builder().functionModule(new FunctionModule(this))
                .build()
                .inject(this);
    }

    private void initListener() {
        layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded and negative as it collapses.
                // For example, -120 disables the swipe, so a pull gesture only starts a refresh at
                // the very top.
                if (verticalOffset >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }
    private void initView() {
        mPresenter.getActiveList();
        search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),SearchTaskActivity.class));
            }
        });

        mCollapsingToolbar.setTitle("人才集市");
        mSwipeRefreshLayout.setOnRefreshListener(this);


        // Two columns stacked vertically. The grid has a layout manager from this point on,
        // whenever the first list arrives.
        mLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);//两列瀑布流
        mRecyclerView.setLayoutManager(mLayoutManager);


    }
    private void showDialog(){
        new NewAlertDialog().builder(getActivity()).setTitle("实名认证").setMessage("你没有实名认证").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden at once rather than when the new data arrives.
        mSwipeRefreshLayout.setRefreshing(false);
        mPresenter.getActiveList();
    }

    @Override
    public void setAdapter(List<DiscoverBean.NavsBean> list) {
        // Returns without effect if a result arrives while the bound RecyclerView field is null.
        if (mRecyclerView == null) {
            return;
        }
        // The first list creates the adapter with the item layout and holder class. Later lists
        // reuse it and reattach it if the current RecyclerView holds a different adapter, for
        // example after the view has been inflated again.
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter(list, R.layout.adapter_discover, DiscoverHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mRecyclerView.getAdapter() != mAdapter) {
                mRecyclerView.setAdapter(mAdapter);
            }
            // Skips the update when the adapter has no first item and the new list is empty too,
            // so there is nothing to change.
            if (mAdapter.getItem(0) == null && list.size() == 0) {
                return;
            }
            mAdapter.setmDatas(list);
        }
    }

    @Override
    public void loadMore(List<?> list) {

    }
    /**
     * Jumps straight to the first item, without animation.
     */
    public void gotoTop(){
        if(mRecyclerView!=null){
            mRecyclerView.scrollToPosition(0);
        }
    }


}
