/*
 * Lists chart marker entries, each a color dot painted with the bean's color int beside its
 * description; the color1 view's background must be a GradientDrawable.
 */
package com.bravivio.hotel.adapter;

import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.MarkerviewBean;

import java.util.List;

public class CommonMarkerAdapter extends BaseQuickAdapter<MarkerviewBean, BaseViewHolder> {
    public CommonMarkerAdapter(List<MarkerviewBean> data) {
        super(R.layout.adapter_marker_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkerviewBean item) {
        GradientDrawable drawable = (GradientDrawable) helper.getView(R.id.color1).getBackground();
        drawable.setColor(item.getResColor());
        helper.setText(R.id.content1,item.getDesc());
    }
}
