/*
 * Binds each material's name, price-trend image and lowest and highest unit prices, formatted with
 * "¥", into one row, and alternates the row background by layout position. Unlike
 * FoodstuffConsumeAdapter, it has no click handling and no detail switch.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.tt.retrofit.model.hotel.FoodstuffPriceWaveBean;

import java.util.List;

public class FoodstuffPriceAdapter extends BaseQuickAdapter<FoodstuffPriceWaveBean.ContentBean.DataBean, BaseViewHolder> {
    public FoodstuffPriceAdapter(List<FoodstuffPriceWaveBean.ContentBean.DataBean> data) {
        super(R.layout.activity_foodstuff_price_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodstuffPriceWaveBean.ContentBean.DataBean item) {
        LinearLayout ll_main = helper.getView(R.id.ll_main);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_price_area = helper.getView(R.id.iv_price_area);
        TextView tv_max_price = helper.getView(R.id.tv_max_price);
        TextView tv_min_price = helper.getView(R.id.tv_min_price);

        tv_name.setText(TextUtils.isEmpty(item.getMaterialName()) ? "" : item.getMaterialName());
        if(!TextUtils.isEmpty(item.getWavePicUrl())){
            GlideUtil.showImage(item.getWavePicUrl(), iv_price_area);
        }else{
            // Resource 0 clears the image so a recycled row does not keep the previous material's
            // chart.
            iv_price_area.setImageResource(0);
        }
        // A null or empty price gives blank text instead of a formatted value, which also clears
        // any text left by recycling.
        tv_min_price.setText(TextUtils.isEmpty(item.getLowestUnitPrice()) ? "" : DecimalFormatUtils.addCommaDots2(item.getLowestUnitPrice(), true, "¥"));
        tv_max_price.setText(TextUtils.isEmpty(item.getHighestUnitPrice()) ? "" : DecimalFormatUtils.addCommaDots2(item.getHighestUnitPrice(), true, "¥"));
        // Even layout positions are white and odd ones use the f8f9fa colour.
        if(helper.getLayoutPosition() % 2 == 0){
            ll_main.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }else{
            ll_main.setBackgroundColor(ContextCompat.getColor(mContext, R.color.f8f9fa));
        }
    }
}
