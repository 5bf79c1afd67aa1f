/*
 * Binds area choices to list rows, showing each label and giving the row whose value equals the
 * one set through setValue its own color, check drawable placement and bold type, while every
 * other row gets the normal look.
 */
package com.bravivio.im.fragment.onlineshop.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.tt.retrofit.model.shop.AreaDataBean;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AreaDataBean.ContentBean,BaseViewHolder> {
    /**
     * Starts empty, and setValue does not refresh rows, so the marked row changes only on the next
     * rebind.
     */
    private String value = "";
    public AreaAdapter(List<AreaDataBean.ContentBean> data) {
        super(R.layout.item_supplier_area, data);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaDataBean.ContentBean item) {

        final TextView textView = helper.getView(bravivio.imsdk.R.id.txt);
        textView.setText(item.getLabel());
        helper.setText(bravivio.imsdk.R.id.txt, item.getLabel());
        // Both branches set color, drawable and typeface, so a recycled row never keeps the other
        // row's look; getValue() must not be null here or equals throws.
        if (item.getValue().equals(value)) {
            textView.setTextColor(Color.parseColor("#d9000000"));
            TextViewUtils.setTextDrawable(mContext,R.drawable.icon_area_selected_check,textView,2);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            textView.setTextColor(Color.parseColor("#A6000000"));
            TextViewUtils.setTextDrawable(mContext,R.drawable.icon_area_selected_check,textView,4);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

}
