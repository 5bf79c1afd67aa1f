/*
 * Fills a row that hosts a horizontal strip of zones. setData sets a layout manager on the bound
 * RecyclerView, then replaces the contents of one ZoneAdapter with the list from a ZoneHotsBean.
 * The same adapter is kept across rebinds.
 */
package com.bravivio.clouderwork.view.holder.zone;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.view.adapter.discover.ZoneAdapter;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.find.ZoneHotsBean;

/**
 * 圈子中圈子列表DynamicZoneListViewHolder
 */
public class DynamicZoneListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.adapter_dynamic_zonelist_recyclerview)
    RecyclerView recyclerview;

    /**
     * Created on the first setData and reused afterwards, so a recycled row keeps the same adapter
     * and only its list changes.
     */
    private ZoneAdapter adapter;

    public DynamicZoneListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(Context context, ZoneHotsBean zoneHotsBean){
        // A new horizontal LinearLayoutManager and item animator are set on every call, not only
        // the first.
        recyclerview.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        if (adapter == null) {
            adapter = new ZoneAdapter(context);
            recyclerview.setAdapter(adapter);
        }
        // Clearing before adding makes a rebind replace the old zones rather than append to them.
        // A null bean or null data leaves the strip empty.
        adapter.getZoneBeanList().clear();
        if (zoneHotsBean != null && zoneHotsBean.getData() != null) {
            adapter.getZoneBeanList().addAll(zoneHotsBean.getData());
        }
        adapter.notifyDataSetChanged();
    }


}
