/*
 * Lists a zone's posts as MessageListBean.DataBean rows, inflating adapter_find_dynamic_zone for
 * each. The bean at each position, the context and this adapter go to
 * DynamicZoneViewHolder.setData. The list starts empty, is never replaced, and is filled in place
 * through getDataBeanList.
 */
package com.bravivio.clouderwork.view.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.holder.zone.DynamicZoneViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.find.MessageListBean;

import java.util.ArrayList;
import java.util.List;

public class ZoneDynamicAdapter extends RecyclerView.Adapter<DynamicZoneViewHolder> {

    private Context context;
    private List<MessageListBean.DataBean> dataBeanList = new ArrayList<>();

    public ZoneDynamicAdapter(Context context) {
        this.context = context;
    }

    public List<MessageListBean.DataBean> getDataBeanList() {
        return dataBeanList;
    }

    @Override
    public DynamicZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicZoneViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_find_dynamic_zone, parent, false));
    }

    @Override
    public void onBindViewHolder(DynamicZoneViewHolder holder, int position) {
        // All binding work happens in the holder, and this adapter only supplies the data for each
        // position.
        holder.setData(context, dataBeanList.get(position), this);

    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }
}
