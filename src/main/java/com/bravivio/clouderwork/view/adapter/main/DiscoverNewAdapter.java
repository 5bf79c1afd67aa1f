/*
 * Gives BaseRecyclerAdapter the adapter_discover_new layout and the DiscoverNewHolder class, which
 * it inflates and fills through setData for each item.
 */
package com.bravivio.clouderwork.view.adapter.main;

import android.content.Context;

import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.main.DiscoverNewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.zaime.DiscoverTop10Bean;

import java.util.List;

/**
 * The discover page's top articles, one DiscoverNewHolder row each.
 */
public class DiscoverNewAdapter extends BaseRecyclerAdapter<DiscoverTop10Bean.DataBean> {

    /**
     * The context is not used; the base constructor turns a null list into an empty one.
     */
    public DiscoverNewAdapter(Context context, List<DiscoverTop10Bean.DataBean> list) {
        super(list, R.layout.adapter_discover_new, DiscoverNewHolder.class);
    }
}
