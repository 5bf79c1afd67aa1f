/*
 * Binds one purchased material per row: name, total cost, last and current month price, purchase
 * quantity, size of the price change, and change ratio. It also shows a price-trend image and up
 * or down arrows chosen by the sign of the wave price. Rows alternate background, and the
 * month-price block is shown only while the shared detail flag is on. Tapping the trend image
 * opens a price-wave dialog with the highest and lowest unit prices and chart data. Tapping the
 * quantity opens a bubble above it showing the model.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.duke.dfileselector.util.SizeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.bravivio.hotel.R;
import com.bravivio.hotel.pop.PriceWaveDialog;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.hotel.weight.CustomBubbleAttachPopup;
import com.bravivio.tt.retrofit.model.hotel.FoodCostBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class FoodstuffConsumeAdapter extends BaseQuickAdapter<FoodCostBean.ContentBean.FoodCostDetailListBean, BaseViewHolder> {
    /**
     * One flag for all rows, changed only through showDetail.
     */
    private boolean mShowDetail;
    public FoodstuffConsumeAdapter(List<FoodCostBean.ContentBean.FoodCostDetailListBean> data) {
        super(R.layout.activity_foodstuff_consume_item, data);
    }

    /**
     * 是否显示内部信息
     */
    public void showDetail(boolean showDetail) {
        mShowDetail = showDetail;
        // Rebinds every row so the visibility of ll_price follows the new flag at once.
        notifyDataSetChanged();
    }

    public boolean isShowDetail() {
        return mShowDetail;
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodCostBean.ContentBean.FoodCostDetailListBean item) {
        LinearLayout ll_main = helper.getView(R.id.ll_main);
        LinearLayout ll_info = helper.getView(R.id.ll_info);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_price_area = helper.getView(R.id.iv_price_area);
        TextView tv_total_price = helper.getView(R.id.tv_total_price);
        LinearLayout ll_price = helper.getView(R.id.ll_price);
        TextView tv_last_month_price = helper.getView(R.id.tv_last_month_price);
        TextView tv_month_price = helper.getView(R.id.tv_month_price);
        TextView tv_number = helper.getView(R.id.tv_number);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        ImageView iv_money_tip = helper.getView(R.id.iv_money_tip);
        TextView tv_money = helper.getView(R.id.tv_money);
        ImageView iv_ratio_tip = helper.getView(R.id.iv_ratio_tips);
        TextView tv_ratio = helper.getView(R.id.tv_ratio);

        // Each text falls back to "" when its source is null or empty, so a recycled row never
        // keeps the previous material's values.
        tv_name.setText(TextUtils.isEmpty(item.getMaterialName()) ? "" : item.getMaterialName());
        tv_total_price.setText(TextUtils.isEmpty(item.getCostTotal()) ? "" : DecimalFormatUtils.addCommaDots2(item.getCostTotal(),true, "¥"));
        tv_last_month_price.setText(TextUtils.isEmpty(item.getLastMonthPrice()) ? "" : DecimalFormatUtils.addCommaDots2(item.getLastMonthPrice(),true));
        tv_month_price.setText(TextUtils.isEmpty(item.getCurrMonthPrice()) ? "" : DecimalFormatUtils.addCommaDots2(item.getCurrMonthPrice(),true));
        tv_number.setText(TextUtils.isEmpty(item.getPurchaseQuantity()) ? "" : DecimalFormatUtils.addCommaDots2(item.getPurchaseQuantity()));
        if(TextUtils.isEmpty(item.getWavePrice())) {
            tv_money.setText("");
        }else {
            // Only the size of the change is shown, because its sign goes into the arrows below;
            // for example, "-12.5" is formatted as 12.5.
            tv_money.setText(DecimalFormatUtils.addCommaDots2(new BigDecimal(item.getWavePrice()).abs().toPlainString(), true));
        }
        if(TextUtils.isEmpty(item.getContrastRatio())) {
            tv_ratio.setText("");
        }else {
            // The value is rounded half-up to two decimals and then made positive, then passed
            // with a "%" suffix; for example, "-3.456" becomes -3.46 and then 3.46.
            tv_ratio.setText(DecimalFormatUtils.addCommaDots2(new BigDecimal(item.getContrastRatio()).setScale(2, RoundingMode.HALF_UP).abs().toPlainString(), true, "","%"));
        }
        if(!TextUtils.isEmpty(item.getWavePicUrl())){
            GlideUtil.showImage(item.getWavePicUrl(), iv_price_area);
        }else{
            // Setting resource 0 clears the image, so a row with no URL does not show a recycled
            // chart.
            iv_price_area.setImageResource(0);
        }
        // The unit is added in parentheses when present; for example, unit "kg" gives "本月进货 (kg)".
        tv_unit.setText(TextUtils.isEmpty(item.getMeasureUnit()) ? "本月进货" : "本月进货 (" + item.getMeasureUnit() + ")");
        if(!TextUtils.isEmpty(item.getWavePrice())){
            // The wave price must be a numeric string here and above. Its sign sets both arrows:
            // positive shows up, negative shows down, and zero hides both.
            double price = Double.parseDouble(item.getWavePrice());
            // Both arrows are made visible first, so the zero case below must hide them again
            // explicitly.
            iv_ratio_tip.setVisibility(View.VISIBLE);
            iv_money_tip.setVisibility(View.VISIBLE);
            if(price > 0){
                iv_money_tip.setImageResource(R.drawable.ic_purchase_up);
                iv_ratio_tip.setImageResource(R.drawable.ic_purchase_up);
            }else if(price < 0 ){
                iv_money_tip.setImageResource(R.drawable.ic_purchase_down);
                iv_ratio_tip.setImageResource(R.drawable.ic_purchase_down);
            }else{
                iv_money_tip.setVisibility(View.GONE);
                iv_ratio_tip.setVisibility(View.GONE);
            }
        }else{
            iv_money_tip.setVisibility(View.GONE);
            iv_ratio_tip.setVisibility(View.GONE);
        }
        // Uses layout position: even rows get the f8f9fa colour and odd rows are white, the
        // reverse of FoodstuffPriceAdapter.
        if(helper.getLayoutPosition() % 2 == 0){
            ll_main.setBackgroundColor(ContextCompat.getColor(mContext, R.color.f8f9fa));
        }else{
            ll_main.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
        ll_price.setVisibility(mShowDetail ? View.VISIBLE : View.GONE);
        // Listeners are set again on each bind so they capture the item now shown in this recycled
        // row.
        iv_price_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PriceWaveDialog priceWaveDialog = new PriceWaveDialog(mContext, item.getHighestUnitPrice(), item.getLowestUnitPrice(), item.getChartDataVo());
                new XPopup.Builder(mContext)
                        .asCustom(priceWaveDialog).show();
            }
        });
        tv_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bubble is destroyed on dismiss, so each tap builds a new one. It is anchored
                // above the quantity, has no shadow, is capped at 200dp wide and has 4dp corners.
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .atView(tv_number)
                        .popupPosition(PopupPosition.Top)
                        .hasShadowBg(false)
                        .maxWidth(SizeUtils.dp2px(mContext, 200))
                        .asCustom(new CustomBubbleAttachPopup(mContext, "型号："+item.getModel())
                                .setBubbleRadius(SizeUtils.dp2px(mContext, 4)))
                        .show();
            }
        });
    }
}
