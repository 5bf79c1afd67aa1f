/*
 * Lists ZoneBean zones in a RecyclerView with a single row layout. Each position's bean, the
 * context, the constant true and this adapter go to ZoneViewHolder.setData. Callers add zones
 * through getZoneBeanList and then notify the adapter.
 */
package com.bravivio.clouderwork.view.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.holder.zone.ZoneViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.find.ZoneBean;

import java.util.ArrayList;
import java.util.List;

public class ZoneAdapter extends RecyclerView.Adapter<ZoneViewHolder> {

    private List<ZoneBean> zoneBeanList = new ArrayList<>();
    private Context context;


    public ZoneAdapter(Context context) {
        this.context = context;
    }

    public List<ZoneBean> getZoneBeanList() {
        return zoneBeanList;
    }

    @Override
    public ZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZoneViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_zone_dynamic_main, parent, false));
    }

    @Override
    public void onBindViewHolder(ZoneViewHolder holder, int position) {
        // The true argument is the same for every row this adapter binds.
        holder.setData(context, zoneBeanList.get(position), true, this);
    }

    @Override
    public int getItemCount() {
        return zoneBeanList.size();
    }
}
