/*
 * Legend rows that add an amount and an optional share of a total to each pie entry. The label is
 * the key or, when that is empty, the name; the amount is comma-formatted by DecimalFormatUtils
 * and gets a " ¥" prefix when needMoneySymbol is on and isDesensitive returns false. The share is
 * the item value divided by the total string and appears only when needPer is set and the total is
 * non-empty, not flagged by isDesensitive and non-zero.
 */
package com.bravivio.hotel.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.PieContent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.TextUtils;

public class ColorDescAdapter4 extends BaseQuickAdapter<PieContent, BaseViewHolder> {
    private ArrayList<Integer> colorList=new ArrayList<>();
    /**
     * Stays true when the four-argument constructor is used.
     */
    private boolean needMoneySymbol=true;

    private String total;
    private boolean needPer;

    public ColorDescAdapter4(List<PieContent> data,ArrayList<Integer> colorList,String total,boolean needPer) {
        super(R.layout.adapter_color_desc4, data);
        this.colorList=colorList;
        this.total=total;
        this.needPer=needPer;
    }

    public ColorDescAdapter4(List<PieContent> data,ArrayList<Integer> colorList,String total,boolean needPer,boolean needMoneySymbol) {
        super(R.layout.adapter_color_desc4, data);
        this.colorList=colorList;
        this.total=total;
        this.needPer=needPer;
        this.needMoneySymbol=needMoneySymbol;
    }

    @Override
    protected void convert(BaseViewHolder helper, PieContent item) {
        TextView tvContentMoney = helper.getView(R.id.tvContent_money);
        // Both inner branches set the same label; they differ only in whether the amount gets the
        // " ¥" prefix.
        if (needMoneySymbol) {
            if (!DecimalFormatUtils.isDesensitive(String.valueOf(item.getValue()))){
                helper.setText(R.id.tvContent, TextUtils.isEmpty(item.getKey()) ? item.getName() : item.getKey());
                tvContentMoney.setText(" ¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(item.getValue())));
            }else {
                helper.setText(R.id.tvContent, TextUtils.isEmpty(item.getKey()) ? item.getName() : item.getKey());
                tvContentMoney.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(item.getValue())));
            }
        } else {
            helper.setText(R.id.tvContent, TextUtils.isEmpty(item.getKey())?item.getName():item.getKey());
            tvContentMoney.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(item.getValue())));
        }


        GradientDrawable background = (GradientDrawable) helper.getView(R.id.pie_color).getBackground();
        background.setColor(colorList.get(helper.getAbsoluteAdapterPosition() % colorList.size()));

        TextView tvContentPer = helper.getView(R.id.tvContentPer);
        // Once past these checks total is parsed as a BigDecimal, so it must be a plain numeric
        // string.
        if (needPer&&!TextUtils.isEmpty(total)&&!DecimalFormatUtils.isDesensitive(total)){
            BigDecimal bigDecimal = new BigDecimal(total);
            // A zero total hides the share instead of dividing, which would throw
            // ArithmeticException.
            if (bigDecimal.compareTo(BigDecimal.ZERO)==0){
                tvContentPer.setVisibility(View.GONE);
            }else {
                // Divides to 4 decimals, then multiplies by 100 and rounds to 2: value 1 over
                // total 3 gives 0.3333, then "33.33%"; 2 over 3 gives "66.67%".
                String per = new BigDecimal(item.getValue()).divide(bigDecimal, 4, RoundingMode.HALF_UP).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString()+"%";
                tvContentPer.setText(per);
                tvContentPer.setVisibility(View.VISIBLE);
            }
        }else {
            tvContentPer.setVisibility(View.GONE);
        }
    }
}
