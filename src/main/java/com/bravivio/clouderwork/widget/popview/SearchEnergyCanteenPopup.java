/*
 * Bottom-sheet popup that lists EnergyHotelRankBean entries in a vertical RecyclerView, and passes
 * the constructor's id to the adapter as the selected entry. The constructor only stores the list
 * and id, and onCreate builds the adapter from them. A tap on an entry moves the selection,
 * reports the entry's dept id and dept name to the registered listener, and dismisses the popup. A
 * tap on the root view dismisses it without a report.
 */
package com.bravivio.clouderwork.widget.popview;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.SearchEnergyCanteenAdapter;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelRankBean;

import java.util.ArrayList;
import java.util.List;

public class SearchEnergyCanteenPopup extends BottomPopupView {
    private List<EnergyHotelRankBean.ContentBean> mData = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private SearchEnergyCanteenAdapter mAdapter;
    private onItemClickListener listener;
    private int selectedId;
    public SearchEnergyCanteenPopup(@NonNull Context context,List<EnergyHotelRankBean.ContentBean> data,int id) {
        super(context);
        // Replaces the empty default with the caller's list, which clicks index by adapter
        // position, so it must stay in the order given to the adapter.
        mData = data;
        selectedId = id;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.search_rest_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecyclerView = findViewById(R.id.search_rest_rv);
        mAdapter = new SearchEnergyCanteenAdapter(mData,selectedId);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // With no listener set, a tap does nothing: the selection stays where it was and
                // the popup stays open.
                if(listener != null){
                    // Marks the tapped entry before reporting, so the adapter holds the new
                    // selection if the popup is shown again.
                    mAdapter.setSelectedId(mData.get(i).getDeptId());
                    listener.onItemClick(mData.get(i).getDeptId(),mData.get(i).getDeptName());
                    dismiss();
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Taps on the root layout, outside the list rows, close the popup without calling the
        // listener.
        findViewById(R.id.search_root).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    public void setOnItemClickListener(onItemClickListener mListener){
        this.listener = mListener;
    }
    public interface onItemClickListener{
        /**
         * Receives the tapped entry's getDeptId() and getDeptName() values.
         */
        void onItemClick(int assetId,String assetName);
    }
    @Override
    protected void onShow() {
        super.onShow();
    }
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

}
