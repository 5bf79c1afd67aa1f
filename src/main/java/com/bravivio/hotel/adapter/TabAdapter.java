/*
 * Shows one header cell per future day, with the date in "M.d" form above a weekday name. Saturday
 * and Sunday cells get the C9BFA3 background and white text; other days keep a transparent
 * background and the black text color. setTabData swaps in the list by reference and redraws every
 * cell.
 */
package com.bravivio.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.RoomSaleableFuture;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until data arrives.
     */
    private List<RoomSaleableFuture.Content.RoomList.FutureList> tabData = new ArrayList<>();


    public TabAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setTabData(List<RoomSaleableFuture.Content.RoomList.FutureList> tabData) {
        // A null list is ignored and the previous data stays shown.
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
        // Defaults that only the weekend branches change.
        int colorBG = mContext.getResources().getColor(R.color.transparent);
        int colorText = mContext.getResources().getColor(R.color.color_black_85);

        String week = "";
        // dayOfWeek 1 to 7 runs Monday to Sunday; any other value leaves the weekday line empty
        // with the default colors.
        if (tabData.get(position).getDayOfWeek() == 1) {
            week = "周一";
        } else if (tabData.get(position).getDayOfWeek() == 2) {
            week = "周二";
        } else if (tabData.get(position).getDayOfWeek() == 3) {
            week = "周三";
        } else if (tabData.get(position).getDayOfWeek() == 4) {
            week = "周四";
        } else if (tabData.get(position).getDayOfWeek() == 5) {
            week = "周五";
        } else if (tabData.get(position).getDayOfWeek() == 6) {
            colorBG = mContext.getResources().getColor(R.color.C9BFA3);
            colorText = mContext.getResources().getColor(R.color.white);
            week = "周六";
        } else if (tabData.get(position).getDayOfWeek() == 7) {
            colorBG = mContext.getResources().getColor(R.color.C9BFA3);
            colorText = mContext.getResources().getColor(R.color.white);
            week = "周日";
        }
        // A day with month 3 and day 5 shows as "3.5", with the weekday on the next line.
        holder.mTabView.setText(getTab1(tabData.get(position).getDay()) + "\n" + week);
        holder.mTabView.setTextColor(colorText);
        holder.mTabRoot.setBackgroundColor(colorBG);
    }

    /**
     * New formatters are built on each call; text that fails to parse is logged and returned
     * unchanged, so the cell shows the raw day string.
     */
    private String getTab1(String st) {

        // 创建输入和输出日期格式
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("M.d");

        try {
            // 将字符串解析为日期
            Date date = inputFormat.parse(st);

            // 将日期格式化为新的字符串形式
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return st; // 返回原始字符串，如果转换失败
    }

    @Override
    public int getItemCount() {
        // Both branches of the test give the list size.
        return tabData.size() == 0 ? 0 : tabData.size();
    }


    /**
     * Caches tabView and tab_root from item_tab once, when the holder is created.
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
