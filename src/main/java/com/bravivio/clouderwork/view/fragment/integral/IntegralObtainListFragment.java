/*
 * Shows one list of tasks, daily or weekly depending on the type argument, loaded once through the
 * lazy-load path of IntegralBaseFragment. newInstance stores the type in the arguments and
 * bindView reads it back, then sets up the RecyclerView, adapter and empty view. reqData later
 * calls IntegralApi.getTaskList with that type and gives the result list to the adapter. Tapping
 * an item's status button opens that item's link through IMRouter.
 */
package com.bravivio.clouderwork.view.fragment.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravivio.clouderwork.view.adapter.integral.IntegralObtainListAdapter;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.integral.IntegralTaskBean;
import com.bravivio.tt.retrofit.net.api.integral.IntegralApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;

public class IntegralObtainListFragment extends IntegralBaseFragment implements IntegralObtainListAdapter.OnItemClickListener {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private IntegralObtainListAdapter mAdapter;

    /**
     * Stays 0 (daily) when no arguments were set.
     */
    private int type;
    private View mEmptyView;

    public static IntegralObtainListFragment newInstance(int type) {
        IntegralObtainListFragment fragment = new IntegralObtainListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type); //0日任务 1周任务
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_integral_obtain_list;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        initView();
    }


    private void initView() {
        // The type is read from the arguments rather than a field set in newInstance, because
        // arguments survive the framework recreating the fragment.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new IntegralObtainListAdapter(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemClickListener(this);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setEnableLoadMore(false);

        // The layout is inflated with no parent and handed to the adapter, which then shows it
        // when its list is empty.
        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.integral_no_data_layout, null);
        mAdapter.setEmptyView(mEmptyView);
    }

    @Override
    public void onStatusBtnClick(String link) {
        //任务跳转路由
        IMRouter.startWorkLineWebActivity(getContext(), link);
    }

    /**
     * Called by IntegralBaseFragment only after onStart, so bindView has already created mAdapter
     * and mEmptyView.
     */
    @Override
    public void reqData() {
        // Both callbacks hide the progress dialog, so it closes whether the request fails or
        // succeeds.
        MyProgressUtil.showProgress(getContext());
        IntegralApi.getTaskList(getContext(), type, new DefaultObserver<IntegralTaskBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                mEmptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(IntegralTaskBean integralTaskBean) {
                MyProgressUtil.hideProgress();
                mEmptyView.setVisibility(View.VISIBLE);
                // A null bean or null result list leaves the adapter's current data unchanged.
                if (integralTaskBean != null && integralTaskBean.getResult() != null) {
                    mAdapter.setNewData(integralTaskBean.getResult());
                }
            }
        });
    }
}
