/*
 * Lists MessageListBean.DataBean posts in a RecyclerView with one row kind, inflating
 * adapter_find_dynamic_my for each row. Each position's bean, the context and this adapter go to
 * DynamicMyViewHolder.setData. The list starts empty and is filled in place by callers through
 * getDataBeanList, who must then notify the adapter.
 */
package com.bravivio.clouderwork.view.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.holder.zone.DynamicMyViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.find.MessageListBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicMyAdapter extends RecyclerView.Adapter<DynamicMyViewHolder> {

    private Context context;
    /**
     * Never reassigned, so the list returned by getDataBeanList is always the one shown.
     */
    private List<MessageListBean.DataBean> dataBeanList = new ArrayList<>();

    public DynamicMyAdapter(Context context) {
        this.context = context;
    }

    public List<MessageListBean.DataBean> getDataBeanList() {
        return dataBeanList;
    }

    @Override
    public DynamicMyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicMyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_find_dynamic_my, parent, false));
    }

    @Override
    public void onBindViewHolder(DynamicMyViewHolder holder, int position) {
        holder.setData(context, dataBeanList.get(position), this);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }
}
