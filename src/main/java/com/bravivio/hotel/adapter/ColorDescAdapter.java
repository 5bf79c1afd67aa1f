/*
 * Legend rows for pie data: each shows the item's key, or its name when the key is null or empty,
 * beside a swatch colored from the caller's list by position, cycling when rows outnumber colors.
 * The caller also supplies the row layout, which must contain tvContent and a
 * GradientDrawable-backed pie_color.
 */
package com.bravivio.hotel.adapter;

import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.PieContent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.TextUtils;

public class ColorDescAdapter extends BaseQuickAdapter<PieContent, BaseViewHolder> {
    private ArrayList<Integer> colorList=new ArrayList<>();



    public ColorDescAdapter(List<PieContent> data,ArrayList<Integer> colorList,int layoutResId) {
        super(layoutResId, data);
        this.colorList=colorList;
    }

    @Override
    protected void convert(BaseViewHolder helper, PieContent item) {
        helper.setText(R.id.tvContent, TextUtils.isEmpty(item.getKey())?item.getName():item.getKey());
        GradientDrawable background = (GradientDrawable) helper.getView(R.id.pie_color).getBackground();
        // colorList must not be empty; with 3 colors, position 4 uses index 1.
        background.setColor(colorList.get(helper.getAbsoluteAdapterPosition() % colorList.size()));
    }
}
