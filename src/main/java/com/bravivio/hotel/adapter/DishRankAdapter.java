/*
 * Renders a ranked dish sales list: each row shows its rank, name, sales count, income, percentage
 * and average price per sale, plus an info icon that opens a bubble popup with the dish
 * description when one exists. Rows alternate background color by adapter position.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.duke.dfileselector.util.SizeUtils;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.CustomBubbleAttachPopup;
import com.bravivio.tt.retrofit.model.hotel.DishTop;

import java.util.List;

public class DishRankAdapter extends BaseQuickAdapter<DishTop.Content, BaseViewHolder> {

    public DishRankAdapter(List<DishTop.Content> list) {
        super(R.layout.adapter_dish_rank, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DishTop.Content item) {
        // Rank is the adapter position plus one, so the first row reads 1; income is formatted to
        // two digits and prefixed with the yuan sign.
        helper.setText(R.id.rank_number, (helper.getAdapterPosition() + 1) + "")
                .setText(R.id.rank_name, item.getDishName())
                .setText(R.id.rank_sellCount, item.getSellCount() + "")
                .setText(R.id.rank_total, "￥" + DecimalFormatUtils.format2Digits(item.getIncome()))
                .setText(R.id.rank_rate, item.getPercentage()+"%");
        //设置不同颜色
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.adapter_roomMonitor_root, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.adapter_roomMonitor_root, mContext.getResources().getColor(R.color.f8f9fa));
        }
        TextView secondText = helper.getView(R.id.rank_avg);
        // A zero sell count shows "--" instead of dividing by zero; otherwise, for example, income
        // 300 over 4 sales gives 75, which goes through the comma formatter.
        if (item.getSellCount() == 0) {
            secondText.setText("--");
        } else {
            secondText.setText("￥"+ DecimalFormatUtils.addCommaDots2(String.valueOf(item.getIncome() / item.getSellCount())));
        }
        View info = helper.getView(R.id.rank_info);
        //判断是否有描述
        if(TextUtils.isEmpty(item.getDishDesc())) info.setVisibility(View.GONE);
        else info.setVisibility(View.VISIBLE);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the tapped icon, capped at 150dp wide and destroyed on
                // dismiss, so each tap builds a new one.
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .atView(v)
                        .isCenterHorizontal(true)
                        .hasShadowBg(false)
                        .maxWidth(SizeUtils.dp2px(mContext, 150))
                        .asCustom(new CustomBubbleAttachPopup(mContext, item.getDishDesc())
                        .setBubbleRadius(SizeUtils.dp2px(mContext, 4)))
                        .show();
            }
        });

    }
}
