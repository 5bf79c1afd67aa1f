/*
 * A bottom popup that lists energy-ranking entries and highlights the one whose dept id matches
 * the id passed in. XPopup calls onCreate when it builds the views. The adapter is built there
 * over the caller's list. Tapping a row updates the highlighted id, passes that row's dept id and
 * dept name to the registered listener, and closes the popup. Tapping the root view closes it with
 * no callback.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.view.View;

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

    /**
     * The constructor replaces this with the caller's list itself, so item positions from the
     * adapter index straight into it.
     */
    private List<EnergyHotelRankBean.ContentBean> mData = new ArrayList<>();
    private SearchEnergyCanteenAdapter mAdapter;
    /**
     * Dept id highlighted when the list first appears.
     */
    private int selectedId = 0;
    private RecyclerView mRecyclerView;

    public SearchEnergyCanteenPopup(Context context, List<EnergyHotelRankBean.ContentBean> data, int selectedId) {
        super(context);
        this.mData = data;
        this.selectedId = selectedId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecyclerView = findViewById(R.id.search_rest_rv);
        mAdapter = new SearchEnergyCanteenAdapter(mData,selectedId);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, a tap does nothing: the selection is unchanged and the
                // popup stays open.
                if (listener != null) {

                    // The highlight moves before dismissal, so the adapter reflects the choice
                    // until the popup closes.
                    mAdapter.setSelectedId(mData.get(position).getDeptId());
                    listener.onItemClick(mData.get(position).getDeptId(), mData.get(position).getDeptName());
                    dismiss();
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Tapping search_root closes the popup without notifying the listener.
        findViewById(R.id.search_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }

    public interface onItemClickListener {
        /**
         * The second argument receives the entry's dept name, despite the parameter name.
         */
        void onItemClick(int id, String businessArea);
    }

    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }



    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // Uses the same layout as SearchRestPopup, so both find search_rest_rv and search_root.
        return R.layout.search_rest_popup;
    }
}
