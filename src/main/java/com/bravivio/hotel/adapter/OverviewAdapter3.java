/*
 * Binds overview tiles with a value, a title, an optional icon and up to two rate indicators. The
 * value text is normalised before display. Each rate row is shown only when its flag is set; the
 * rate's sign then picks the text colour and an up or down arrow, and the minus sign is dropped
 * from the text because the arrow already carries the direction.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.Overview;

import java.util.List;

public class OverviewAdapter3 extends BaseQuickAdapter<Overview, BaseViewHolder> {

    public OverviewAdapter3(List<Overview> data) {
        super(R.layout.adapter_overview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Overview item) {
        int color = mContext.getResources().getColor(R.color.F2326E);
        int falllColor = mContext.getResources().getColor(R.color.FF06CD5F);
        int valueColor =mContext.getResources().getColor(R.color.color_black_85);
        // Empty values show "--". Any value containing "null", such as "￥null", also shows "--". A
        // value containing the mask "￥****" shows only the mask, and anything else is shown as it
        // is.
        if (TextUtils.isEmpty(item.getValue())){
            helper.setText(R.id.count,"--");
        }else {
            if(item.getValue().contains("null")){
                helper.setText(R.id.count,"--");
            }else if (item.getValue().contains("￥****")) {
                helper.setText(R.id.count,"￥****");
            }else {
                helper.setText(R.id.count, item.getValue());
            }
        }
                // setGone shows a rate root when its flag is true and removes it from the layout
                // when false.
                helper.setText(R.id.title, item.getTitle())
                .setGone(R.id.root_rate1, item.isShowRate1())
                .setGone(R.id.root_rate2, item.isShowRate2());
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // The icon is hidden first so a recycled row does not keep the previous item's drawable.
        ivIcon.setVisibility(View.GONE);
        if (item.getIcon() != null) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageDrawable(item.getIcon());
        }
        ImageView imgRate1 = helper.getView(R.id.img_rate1);
        TextView tvRate1 = helper.getView(R.id.tv_rate1);
        ImageView imgRate2 = helper.getView(R.id.img_rate2);
        TextView tvRate2 = helper.getView(R.id.tv_rate2);
        // A positive rate gets F2326E and the up arrow, a negative one FF06CD5F and the down
        // arrow. Zero hides the arrow with INVISIBLE, which keeps its space, and uses
        // color_black_85. When the flag is off, these views are left untouched because their root
        // is gone.
        if (item.isShowRate1()) {
            if (item.getRate1() > 0) {
                tvRate1.setTextColor(color);
                imgRate1.setVisibility(View.VISIBLE);
                imgRate1.setImageResource(R.drawable.hotel_up2);
            } else if (item.getRate1() < 0) {
                tvRate1.setTextColor(falllColor);
                imgRate1.setVisibility(View.VISIBLE);
                imgRate1.setImageResource(R.drawable.hotel_down2);
            } else {
                imgRate1.setVisibility(View.INVISIBLE);
                tvRate1.setTextColor(valueColor);
            }
            // Every '-' is removed, so a rate of -12.5 is shown as "12.5%" next to the down arrow.
            tvRate1.setText((item.getRate1() + "%").replace("-",""));
        }
        if (item.isShowRate2()) {
            if (item.getRate2() > 0) {
                tvRate2.setTextColor(color);
                imgRate2.setVisibility(View.VISIBLE);
                imgRate2.setImageResource(R.drawable.hotel_up2);
            } else if (item.getRate2() < 0) {
                tvRate2.setTextColor(falllColor);
                imgRate2.setVisibility(View.VISIBLE);
                imgRate2.setImageResource(R.drawable.hotel_down2);
            } else {
                imgRate2.setVisibility(View.INVISIBLE);
                tvRate2.setTextColor(valueColor);
            }
            // Same sign handling as for the first rate; -3 is shown as "3%" with the down arrow.
            tvRate2.setText((item.getRate2() + "%").replace("-",""));
        }
    }
}
