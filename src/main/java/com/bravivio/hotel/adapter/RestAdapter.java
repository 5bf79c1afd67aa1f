/*
 * Lists restaurants by their description text, highlights the selected one and reports taps on the
 * row container as child clicks.
 */
package com.bravivio.hotel.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.RestName;

import java.util.List;

/**
 * 餐厅适配器
 *
 */

public class RestAdapter extends BaseQuickAdapter<RestName.Content,BaseViewHolder>  {
    public RestAdapter(List<RestName.Content> data) {
        super(R.layout.item_worklinemanager_adapter_view,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, RestName.Content item) {
        TextView txt = helper.getView(R.id.txt);
        txt.setText(item.getOutDesc());

        // Taps on lin_parent go to the adapter's item-child click listener, which the caller sets.
        helper.addOnClickListener(R.id.lin_parent);
        // Both branches reset the text color and the background, so a recycled view never keeps
        // another row's highlight.
        if (item.isSelected()){
            txt.setTextColor(Color.parseColor("#FFFFFF"));
            txt.setBackgroundResource(R.drawable.shape_948047_16);
        }else {
            txt.setTextColor(Color.parseColor("#73000000"));
            txt.setBackground(null);
        }
    }
}
