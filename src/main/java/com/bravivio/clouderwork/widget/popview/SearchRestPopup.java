/*
 * Bottom-sheet popup that lists RestName.Content entries in a vertical RecyclerView, and passes
 * the constructor's string id to the adapter as the selected entry. onCreate builds the adapter
 * from the stored list and id. A tap on an entry moves the selection, calls both listener
 * overloads with the entry's id and getOutDesc() text, the second also with its dept id, and then
 * dismisses. A tap on the root view dismisses without a report.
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
import com.bravivio.hotel.adapter.RestNameAdapter;
import com.bravivio.tt.retrofit.model.hotel.RestName;

import java.util.ArrayList;
import java.util.List;

public class SearchRestPopup extends BottomPopupView {
    private List<RestName.Content> mData = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private RestNameAdapter mAdapter;
    private onItemClickListener listener;
    private String selectedId;
    public SearchRestPopup(@NonNull Context context,List<RestName.Content> data,String id) {
        super(context);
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
        mAdapter = new RestNameAdapter(mData,selectedId);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A tap is ignored unless a listener is registered: no selection change, no
                // callbacks, no dismissal.
                if(listener != null){
                    mAdapter.setSelectedId(mData.get(i).getId());
                    // Both overloads fire for each tap, the two-argument one first. Because the
                    // three-argument form defaults to doing nothing, a listener that overrides
                    // both is called twice per tap.
                    listener.onItemClick(mData.get(i).getId(),mData.get(i).getOutDesc());
                    listener.onItemClick(mData.get(i).getId(),mData.get(i).getOutDesc(),mData.get(i).getDeptId());
                    dismiss();
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Taps on the root layout close the popup without reporting anything.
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
        void onItemClick(String restId, String restName);
        /**
         * The empty default lets an implementer provide only the two-argument form; the extra
         * value is the entry's getDeptId().
         */
        default void onItemClick(String restId, String restName,int deptId){}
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
