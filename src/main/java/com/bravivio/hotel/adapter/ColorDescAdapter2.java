/*
 * Same legend as ColorDescAdapter but for plain string labels, with caller-supplied colors and
 * layout; the swatch color is the position modulo the color count, so the list must not be empty.
 */
package com.bravivio.hotel.adapter;

import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;

import java.util.ArrayList;
import java.util.List;

public class ColorDescAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<Integer> colorList = new ArrayList<>();



    public ColorDescAdapter2(List<String> data, List<Integer> colorList, int layoutResId) {
        super(layoutResId, data);
        // Holds the caller's list reference, so changes the caller makes to it show on the next
        // bind.
        this.colorList = colorList;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvContent, item);
        GradientDrawable background = (GradientDrawable) helper.getView(R.id.pie_color).getBackground();
        background.setColor(colorList.get(helper.getAbsoluteAdapterPosition() % colorList.size()));

    }
}
