/*
 * Renders a mixed feed from one List<Object> and picks each row's kind from the element's runtime
 * type. An Integer becomes the top header, a MessageListBean.DataBean a dynamic post, and a
 * ZoneHotsBean a zone list. getItemViewType maps the type to a view-type constant,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder dispatches on
 * the holder's class and casts the element back. Callers fill the list through getObjectList and
 * must notify the adapter themselves.
 */
package com.bravivio.clouderwork.view.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.holder.zone.DynamicTopViewHolder;
import com.bravivio.clouderwork.view.holder.zone.DynamicViewHolder;
import com.bravivio.clouderwork.view.holder.zone.DynamicZoneListViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.find.MessageListBean;
import com.bravivio.tt.retrofit.model.find.ZoneHotsBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The list is shared with callers through getObjectList, and its order is the display order.
     */
    private List<Object> objectList = new ArrayList<>();

    /**
     * These constants are compared in both getItemViewType and onCreateViewHolder, so their values
     * must stay distinct.
     */
    private final int DYNAMIC_VIEW = 0;
    private final int ZONE_VIEW = 1;
    private final int TOP_VIEW = 2;

    public DynamicMainAdapter(Context context) {
        this.context = context;
    }

    public List<Object> getObjectList() {
        return objectList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == DYNAMIC_VIEW) {
            holder = new DynamicViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_find_dynamic, parent, false));
        } else if (viewType == ZONE_VIEW) {
            holder = new DynamicZoneListViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_dynamic_zonelist_layout, parent, false));
        } else if (viewType == TOP_VIEW) {
            holder = new DynamicTopViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_dynamic_main_top, parent, false));
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = objectList.get(position);
        if (object instanceof Integer) {
            return TOP_VIEW;
        }
        if (object instanceof MessageListBean.DataBean) {
            return DYNAMIC_VIEW;
        }
        if (object instanceof ZoneHotsBean) {
            return ZONE_VIEW;
        }
        // Any other element type gives -1, and onCreateViewHolder has no branch that creates a
        // holder for it.
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DynamicTopViewHolder) {
            DynamicTopViewHolder topViewHolder = (DynamicTopViewHolder) holder;
            // The header receives only the context. The Integer at this position serves only to
            // select the row kind.
            topViewHolder.setData(context);
        } else if (holder instanceof DynamicZoneListViewHolder) {
            DynamicZoneListViewHolder zoneListViewHolder = (DynamicZoneListViewHolder) holder;
            zoneListViewHolder.setData(context, (ZoneHotsBean) objectList.get(position));
        } else if (holder instanceof DynamicViewHolder) {
            DynamicViewHolder dynamicViewHolder = (DynamicViewHolder) holder;
            // Only the dynamic row also receives this adapter, alongside the post at this
            // position.
            dynamicViewHolder.setData(context, (MessageListBean.DataBean) objectList.get(position), this);
        }
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }
}
