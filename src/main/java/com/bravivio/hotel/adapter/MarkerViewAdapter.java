/*
 * Binds legend entries: each row shows a colored swatch and "desc: count" text, for example
 * "Lunch: 12".
 */
package com.bravivio.hotel.adapter;

import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.MarkerviewBean;

import java.util.List;

public class MarkerViewAdapter extends BaseQuickAdapter<MarkerviewBean, BaseViewHolder> {
    public MarkerViewAdapter(List<MarkerviewBean> datas) {
        super(R.layout.adapter_marker_view, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkerviewBean item) {
        // mutate() gives this view its own drawable state, so recoloring one swatch does not
        // recolor others that share the same background resource.
        GradientDrawable mDrawable1 = (GradientDrawable) helper.getView(R.id.color1).getBackground().mutate();
        mDrawable1.setColor(item.getResColor());
        helper.setText(R.id.content1, item.getDesc() + ": " + item.getCount());
    }
}
