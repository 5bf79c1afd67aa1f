/*
 * Same key-or-name legend with position-cycled swatch colors as ColorDescAdapter, but fixed to the
 * adapter_color_desc3 layout instead of a caller-supplied one.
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

public class ColorDescAdapter3 extends BaseQuickAdapter<PieContent, BaseViewHolder> {
    private ArrayList<Integer> colorList=new ArrayList<>();



    public ColorDescAdapter3(List<PieContent> data,ArrayList<Integer> colorList) {
        super(R.layout.adapter_color_desc3, data);
        this.colorList=colorList;
    }

    @Override
    protected void convert(BaseViewHolder helper, PieContent item) {
        helper.setText(R.id.tvContent, TextUtils.isEmpty(item.getKey())?item.getName():item.getKey());
        GradientDrawable background = (GradientDrawable) helper.getView(R.id.pie_color).getBackground();
        // Position 5 with 4 colors picks index 1; an empty list makes the modulo throw
        // ArithmeticException.
        background.setColor(colorList.get(helper.getAbsoluteAdapterPosition() % colorList.size()));

    }
}
