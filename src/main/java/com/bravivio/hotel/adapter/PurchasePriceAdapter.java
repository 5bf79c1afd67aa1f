/*
 * Renders one purchase-price row per material: the name and monthly prices formatted through
 * DecimalFormatUtils, the price change as an unsigned amount plus an up or down arrow, a total
 * cost colored by its sign, and a background picked by position. Numeric fields arrive as strings,
 * and each is checked with TextUtils.isEmpty before parsing, so an empty value yields empty text
 * or hidden arrows. The wave price is read twice, once for the amount and once for the arrow
 * direction, so both parts must change together.
 */
package com.bravivio.hotel.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.PurchasePriceBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 采购价格
 */


public class PurchasePriceAdapter extends BaseQuickAdapter<PurchasePriceBean.ContentBean.PageInfoBean.DataBean, BaseViewHolder> {

    public PurchasePriceAdapter(List<PurchasePriceBean.ContentBean.PageInfoBean.DataBean> data) {
        super(R.layout.fragment_purchase_price_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchasePriceBean.ContentBean.PageInfoBean.DataBean item) {
        LinearLayout root = helper.getView(R.id.ll_main);
        TextView name = helper.getView(R.id.tv_name);
        TextView totalPrice = helper.getView(R.id.tv_total_price);
        TextView month_last = helper.getView(R.id.tv_last_month_price);
        TextView month_currentt = helper.getView(R.id.tv_month_price);
        TextView number = helper.getView(R.id.tv_number);
        ImageView img_money = helper.getView(R.id.iv_money_tip);
        TextView money = helper.getView(R.id.tv_money);
        ImageView img_ratio_tips = helper.getView(R.id.iv_ratio_tips);
        TextView ratio = helper.getView(R.id.tv_ratio);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        name.setText(TextUtils.isEmpty(item.getMaterialName()) ? "" :item.getMaterialName());
        month_last.setText(TextUtils.isEmpty(item.getLastMonthPrice()) ? "" : DecimalFormatUtils.addCommaDots2(item.getLastMonthPrice(),true));
        month_currentt.setText(TextUtils.isEmpty(item.getCurrMonthPrice()) ? "" : DecimalFormatUtils.addCommaDots2(item.getCurrMonthPrice(),true));

        final String s = TextUtils.isEmpty(item.getPurchaseQuantity()) ? "" : DecimalFormatUtils.addCommaDots2(item.getPurchaseQuantity());
        number.setText(s);
        if (TextUtils.isEmpty(item.getWavePrice())) {
            money.setText("");
        } else {
            TextView intermediateMoney = money;
            // The absolute value drops the sign, so "-12.50" is shown as formatted 12.50 and the
            // direction appears only through the arrows set below. A non-numeric string makes the
            // BigDecimal constructor throw NumberFormatException.
            BigDecimal value = new BigDecimal(item.getWavePrice());
            String wavePrice = value.abs().toPlainString();
            final String s1 = DecimalFormatUtils.addCommaDots2(wavePrice, true);
            intermediateMoney.setText(s1);

        }
        //对比比例为空时显示空字符串
        if (TextUtils.isEmpty(item.getContrastRatio())) {
            ratio.setText("");

        } else {
            // Rounds to two decimals with HALF_UP before taking the absolute value, so "-3.456"
            // becomes -3.46 and then "3.46%"; going through double means "5" is shown as "5.0%".
            ratio.setText(String.valueOf(Math.abs(new BigDecimal(item.getContrastRatio())
                    .setScale(2, RoundingMode.HALF_UP).doubleValue()))
                    + "%");
        }
        //计量单位，如果没有，则只显示“本月进货”
        String unit = TextUtils.isEmpty(item.getMeasureUnit()) ? "本月进货" : "本月进货" + " (" + item.getMeasureUnit() + ")";
        tv_unit.setText(unit);
        //计算花费金额  总计花费的数值
        if (!TextUtils.isEmpty(item.getTotalCost())) {
            // The parsed sign only picks the color and the prefix: a value above zero gets a "+"
            // prefix, while a value below zero and exactly zero both use the plain formatting,
            // each with its own color.
            double totalCost = Double.parseDouble(item.getTotalCost());
            String oldPrice = DecimalFormatUtils.addCommaDots2(item.getTotalCost(), true, "", "元");
            if (totalCost > 0) {
                String addPriiice = DecimalFormatUtils.addCommaDots2(item.getTotalCost(), true, "+", "元");
                totalPrice.setTextColor(Color.parseColor("#FFF2326E"));
                totalPrice.setText(addPriiice);
            } else if (totalCost < 0) {
                totalPrice.setTextColor(Color.parseColor("#FF06CD5F"));
                totalPrice.setText(oldPrice);
            } else {
                totalPrice.setTextColor(Color.parseColor("#d9000000"));
                totalPrice.setText(oldPrice);
            }
        } else {

            // Without a total, only the unit "元" is shown, in the neutral color.
            totalPrice.setTextColor(Color.parseColor("#d9000000"));
            totalPrice.setText("元");
        }
        //显示波动方向，箭头
        if (!TextUtils.isEmpty(item.getWavePrice())) {
            // Both arrows follow the same sign; a change of exactly zero hides them, just as an
            // empty value does.
            double wavePrice2 = Double.parseDouble(item.getWavePrice());
            img_money.setVisibility(View.VISIBLE);
            img_ratio_tips.setVisibility(View.VISIBLE);
            if (wavePrice2 > 0) {
                img_money.setImageResource(R.drawable.ic_purchase_up);
                img_ratio_tips.setImageResource(R.drawable.ic_purchase_up);
            } else if (wavePrice2 < 0) {
                img_money.setImageResource(R.drawable.ic_purchase_down);
                img_ratio_tips.setImageResource(R.drawable.ic_purchase_down);
            } else {
                img_money.setVisibility(View.GONE);
                img_ratio_tips.setVisibility(View.GONE);
            }
        } else {
            img_money.setVisibility(View.GONE);
            img_ratio_tips.setVisibility(View.GONE);
        }
        // Position 1, not 0, gets the top-rounded shape, and it wins over the bottom check when it
        // is also the last item; every branch sets a background so recycled rows are reset.
        if (helper.getAbsoluteAdapterPosition()== 1){
            root.setBackgroundResource(R.drawable.bg_btn_ffffff_top_8);//圆角头部背景
        }else if (helper.getAbsoluteAdapterPosition() == getItemCount()-1){
            root.setBackgroundResource(R.drawable.bg_btn_ffffff_bottom_8);//圆角底部背景
        }else {
            root.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        }
    }
}
