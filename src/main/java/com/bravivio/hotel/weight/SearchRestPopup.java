/*
 * A bottom popup listing outlets by String id, with the entry matching the given id highlighted by
 * RestNameAdapter. The views and adapter are created in onCreate over the caller's list. A row tap
 * moves the highlight, reports the chosen id and description to the listener through both callback
 * forms, and dismisses. Tapping the root view dismisses without a callback.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.RestNameAdapter;
import com.bravivio.tt.retrofit.model.hotel.RestName;

import java.util.ArrayList;
import java.util.List;

public class SearchRestPopup extends BottomPopupView {

    private List<RestName.Content> mData = new ArrayList<>();
    private RestNameAdapter mAdapter;
    /**
     * String id of the entry highlighted at first display; the adapter compares against it.
     */
    private String selectedId = "";
    private RecyclerView mRecyclerView;

    public SearchRestPopup(Context context, List<RestName.Content> data, String selectedId) {
        super(context);
        this.mData = data;
        this.selectedId = selectedId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecyclerView = findViewById(R.id.search_rest_rv);
        mAdapter = new RestNameAdapter(mData,selectedId);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener, a tap neither changes the highlight nor closes the popup.
                if (listener != null) {

                    mAdapter.setSelectedId(mData.get(position).getId());
                    // Both overloads fire in this order for every tap; the three-argument one also
                    // carries the entry's dept id.
                    listener.onItemClick(mData.get(position).getId(), mData.get(position).getOutDesc());
                    listener.onItemClick(mData.get(position).getId(), mData.get(position).getOutDesc(),mData.get(position).getDeptId());
                    dismiss();
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        findViewById(R.id.search_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }

    public interface onItemClickListener {
        void onItemClick(String id, String restName);

        /**
         * The default body is empty, so implementers that need only id and name can skip this
         * overload.
         */
        default void onItemClick(String id, String restName,int deptId){}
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
        // Shared with SearchEnergyCanteenPopup, which relies on the same view ids.
        return R.layout.search_rest_popup;
    }
}
