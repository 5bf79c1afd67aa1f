/*
 * Feeds a RecyclerView one inflated item_sales_tab cell per string in tabData and writes the
 * string into the cell's tabView text. setTabData swaps in the whole list and rebinds every cell;
 * until it is called, the list is empty and no cells show.
 */
package com.bravivio.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.hotel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Column titles of a sales sheet header, one cell per title.
 */
public class SalesTabAdapter extends RecyclerView.Adapter<SalesTabAdapter.TabViewHolder> {
    private final Context mContext;
    /**
     * Starts empty so getItemCount is 0 before data arrives.
     */
    private List<String> tabData = new ArrayList<>();

    public SalesTabAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list is ignored; any other list is kept, not copied, and all cells are rebound.
     */
    public void setTabData(List<String> tabData) {
        if (tabData == null) {
            return;
        }
        this.tabData = tabData;
        notifyDataSetChanged();
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        return new TabViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sales_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        holder.mTabView.setText(tabData.get(position));
    }

    @Override
    public int getItemCount() {
        return tabData.size();
    }

    static class TabViewHolder extends RecyclerView.ViewHolder {
        TextView mTabView;

        TabViewHolder(View view) {
            super(view);
            // Looked up once per holder and reused on every bind.
            mTabView = view.findViewById(R.id.tabView);
        }
    }
}
