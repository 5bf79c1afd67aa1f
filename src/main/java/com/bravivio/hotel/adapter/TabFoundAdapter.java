/*
 * Shows plain string tabs in item_tab cells, each cell with a transparent background and the black
 * text color. setTabData replaces the list by reference and redraws all cells; a null list is
 * ignored and the old data stays.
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

public class TabFoundAdapter extends RecyclerView.Adapter<TabFoundAdapter.TabViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so nothing shows before setTabData.
     */
    private List<String> tabData = new ArrayList<>();


    public TabFoundAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setTabData(List<String> tabData) {
        if (tabData == null) {
            return;
        }
        this.tabData = tabData;

        notifyDataSetChanged();
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        // Colors are set on every bind, so a recycled cell always ends with these values.
        int colorBG = mContext.getResources().getColor(R.color.transparent);
        int colorText = mContext.getResources().getColor(R.color.color_black_85);

        holder.mTabView.setText(tabData.get(position));
        holder.mTabView.setTextColor(colorText);
        holder.mTabRoot.setBackgroundColor(colorBG);
    }
    @Override
    public int getItemCount() {
        // Both branches give the list size.
        return tabData.size() == 0 ? 0 : tabData.size();
    }


    /**
     * Keeps the text view and root view looked up once when the holder is created.
     */
    class TabViewHolder extends RecyclerView.ViewHolder {
        TextView mTabView;
        View mTabRoot;

        public TabViewHolder(View view) {
            super(view);
            mTabView = view.findViewById(R.id.tabView);
            mTabRoot = view.findViewById(R.id.tab_root);
        }
    }
}
