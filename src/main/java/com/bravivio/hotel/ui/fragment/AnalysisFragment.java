/*
 * Lazily loaded work-line fragment for hotel data analysis. Its view comes from fragment_analysis,
 * and reqData issues a work-list request and then tests the user's HotelRoleManager permissions. A
 * list adapter over mData opens a different analysis screen depending on the tapped entry's type.
 * The private helpers each request one restaurant or revenue dataset through HotelApi, with
 * results and errors arriving in DefaultObserver callbacks.
 */
package com.bravivio.hotel.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.view.fragment.BaseWorkLineFragmentLazy;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.AnalysisAdapter;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis.RestaurantComprehensiveActivity;
import com.bravivio.hotel.ui.data_center.guest_room.real_time_monitor.RoomMonitorActivity;
import com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics.RoomAnalysisActivity;
import com.bravivio.hotel.ui.role_permission.HotelRoleManager;
import com.bravivio.tt.retrofit.model.hotel.AnalysisWorklist;
import com.bravivio.tt.retrofit.model.hotel.RestComplex;
import com.bravivio.tt.retrofit.model.hotel.RestName;
import com.bravivio.tt.retrofit.model.hotel.RestRank;
import com.bravivio.tt.retrofit.model.hotel.TypeRevenue;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class AnalysisFragment extends BaseWorkLineFragmentLazy {
    private AnalysisAdapter mAdapter;
    /**
     * Backing list shared with the adapter; click handling indexes into it by position, so it must
     * stay in step with what the adapter shows.
     */
    private List<AnalysisWorklist.Content> mData = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private LinearLayout linParent;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the given layout; the result is kept in a field as well as
        // returned.
        view = super.onCreateView(inflater, R.layout.fragment_analysis, container);

        return view;
    }

    @Override
    public void initView(View view) {
    }

    private void initRecyclerView() {
        mAdapter = new AnalysisAdapter(mData);
        // Type 1 opens RoomMonitorActivity, 2 RoomAnalysisActivity and 3
        // RestaurantComprehensiveActivity; any other type value ignores the tap.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
                // pos is the adapter position and is used directly as the index into mData.
                AnalysisWorklist.Content content = mData.get(pos);
                if (content.getType() == 1) {
                    startActivity(new Intent(getActivity(), RoomMonitorActivity.class));
                } else if (content.getType() == 2) {
                    startActivity(new Intent(getActivity(), RoomAnalysisActivity.class));
                } else if (content.getType() == 3) {
                    startActivity(new Intent(getActivity(), RestaurantComprehensiveActivity.class));
                }
            }
        });
        // The default LinearLayoutManager stacks the entries vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Receives RxBus events posted under the "refreshWork" tag with a String payload.
     */
    @Subscribe(tags = {@Tag("refreshWork")})
    public void refresh(String data) {
    }

    @Override
    public void reqData() {
        // The request is asynchronous; the permission checks below run straight away without
        // waiting for its result.
        HotelApi.getWorkList(getActivity(), new DefaultObserver<AnalysisWorklist>() {
            @Override
            public void onSuccess(AnalysisWorklist worklist) {
                // A null body ends the callback early; request errors go to onFail instead.
                if (worklist == null) {
                    return;
                }
                worklist.getContent();
            }

            @Override
            public void onFail(int status, String msg) {
            }
        });
        // Branches are tried in order, so only the first match counts: holding 1, 10, 30 and 60
        // hits the first; holding 1 and 10 without both 30 and 60 hits the second; holding 30 and
        // 60 without the 1 and 10 pair hits the third; holding 60 alone without 30 and without the
        // 1 and 10 pair reaches the last.
        if (HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission1)
                && HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission10)
                && HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission30)
                && HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission60)) {
        } else if (HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission1)
                && HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission10)) {
        } else if (HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission30)
                && HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission60)) {
        } else if (HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission60)) {
        }
    }

    /**
     * Requests the restaurant comprehensive data; like the helpers below, a null result returns
     * early and errors are left to onFail.
     */
    private void getRestComplex() {
        HotelApi.getWorkRestComplex(getActivity(), new DefaultObserver<RestComplex>() {
            @Override
            public void onSuccess(RestComplex restComplex) {
                if (restComplex == null) {
                    return;
                }
                restComplex.getContent();
            }

            @Override
            public void onFail(int status, String msg) {
            }
        });
    }

    private void getRestRank() {
        HotelApi.getWorkRestRank(getActivity(), new DefaultObserver<RestRank>() {
            @Override
            public void onSuccess(RestRank restRank) {
                if (restRank == null) {
                    return;
                }
                restRank.getContent();
            }

            @Override
            public void onFail(int status, String msg) {
            }
        });
    }

    private void getTypeRevenue() {
        HotelApi.getTypeStatistic(getActivity(), new DefaultObserver<TypeRevenue>() {
            @Override
            public void onSuccess(TypeRevenue typeRevenue) {
                if (typeRevenue == null) {
                    return;
                }
                typeRevenue.getContent();
            }

            @Override
            public void onFail(int status, String msg) {
            }
        });
    }

    /**
     * Passes the context from AndroidApplication instead of getActivity(), unlike the other
     * requests in this fragment.
     */
    private void getRest() {
        HotelApi.getRestList(AndroidApplication.getContext(), new DefaultObserver<RestName>() {
            @Override
            public void onSuccess(RestName restName) {
                if (restName == null) {
                    return;
                }
                restName.getContent();
            }

            @Override
            public void onFail(int status, String msg) {
            }
        });
    }
}
