/*
 * Fills one summary card per analysis item. The item's type picks the icon, the title and the
 * three value/label pairs: type 1 is the live room monitor, 2 is yesterday's rooms, 3 is
 * yesterday's restaurants overall, and 4 is a single restaurant. For types 2 to 4, the sign of the
 * growth rate colours the third label.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.AnalysisWorklist;

import java.util.List;

public class AnalysisAdapter extends BaseQuickAdapter<AnalysisWorklist.Content, BaseViewHolder> {
    public AnalysisAdapter(List<AnalysisWorklist.Content> data) {
        super(R.layout.adapter_analysis, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnalysisWorklist.Content item) {
        //房间和餐厅
        //增长率为正显示F2326E，为负显示FF06CD5F，为0显示color_black_85
        // 1 客房实时监测  2 客房昨日经营分析  3 餐厅昨日经营分析  4 单个餐厅
        if(item.getType()==1){
            // Only type 1 shows the update-time line. It also resets the third label to the
            // neutral colour, because a recycled holder may still carry a red or green colour from
            // a growth-rate card.
            helper.setImageResource(R.id.analysis_icon, R.drawable.room_icon)
                    .setText(R.id.analysis_title, "客房实时监测")
                    .setText(R.id.analysis_time, "数据更新至" + item.getUpdateTime())
                    .setVisible(R.id.analysis_time, true)
                    .setText(R.id.overview_value1, "¥ " + DecimalFormatUtils.addCommaDots2(item.getRoomRevForecast()))
                    .setText(R.id.overview_key1, "预计房费收入 (元)")
                    .setText(R.id.overview_value2,  item.getSellAvailable())
                    .setText(R.id.overview_key2, "可卖房")
                    .setText(R.id.overview_value3, item.getCurrentOcc() + "%")
                    .setText(R.id.overview_key3, "当前开房率")
                    .setTextColor(R.id.overview_key3,mContext.getResources().getColor(R.color.color_black_85));
        }else if(item.getType()==2){
            // For yesterday's room revenue the colour comes from getRoomGrowthRate. A rate of 0
            // gives color_black_85, a rate of 5 gives F2326E and a rate of -3 gives FF06CD5F. The
            // colour goes on overview_key3, the label, while overview_value3 shows the rate
            // followed by "%".
            int textColor = item.getRoomGrowthRate() == 0 ? mContext.getResources().getColor(R.color.color_black_85) : item.getRoomGrowthRate() > 0 ?  mContext.getResources().getColor(R.color.F2326E) : mContext.getResources().getColor(R.color.FF06CD5F);
            helper.setImageResource(R.id.analysis_icon, R.drawable.room_icon)
                    .setText(R.id.analysis_title, "客房昨日经营分析")
                    .setVisible(R.id.analysis_time, false)
                    .setText(R.id.overview_value1, "¥ " + DecimalFormatUtils.addCommaDots2(item.getRoomRevTotal()))
                    .setText(R.id.overview_key1, "客房总收入 (元)")
                    .setText(R.id.overview_value2, item.getOccPercentage() + "%")
                    .setText(R.id.overview_key2, "开房率")
                    .setText(R.id.overview_value3, item.getRoomGrowthRate() + "%")
                    .setText(R.id.overview_key3, "收入同比增长率")
                    .setTextColor(R.id.overview_key3,textColor);
        }else if(item.getType()==3){
            // Restaurant cards take their colour from getGrowthRate using the same zero, positive
            // and negative rule, and show revenue, completion rate and growth rate.
            int textColor = item.getGrowthRate() == 0 ? mContext.getResources().getColor(R.color.color_black_85) : item.getGrowthRate() > 0 ? mContext.getResources().getColor(R.color.F2326E) :  mContext.getResources().getColor(R.color.FF06CD5F);
            helper .setImageResource(R.id.analysis_icon, R.drawable.restaurant_icon)
                    .setText(R.id.analysis_title, "餐厅昨日经营分析")
                    .setVisible(R.id.analysis_time, false)
                    .setText(R.id.overview_value1, "¥ " + DecimalFormatUtils.addCommaDots2(item.getRestRev()))
                    .setText(R.id.overview_key1, "总收入 (元)")
                    .setText(R.id.overview_value2, item.getFinishRate() + "%")
                    .setText(R.id.overview_key2, "完成率")
                    .setText(R.id.overview_value3, item.getGrowthRate() + "%")
                    .setText(R.id.overview_key3, "同比增长率")
                    .setTextColor(R.id.overview_key3,textColor);
        }else if(item.getType()==4){
            // Type 4 matches type 3 except that the title is the restaurant's own name. A type
            // outside 1–4 matches no branch and sets nothing, so a recycled holder keeps the
            // previous item's content.
            int textColor = item.getGrowthRate() == 0 ? mContext.getResources().getColor(R.color.color_black_85) : item.getGrowthRate() > 0 ? mContext.getResources().getColor(R.color.F2326E) :  mContext.getResources().getColor(R.color.FF06CD5F);
            helper.setImageResource(R.id.analysis_icon, R.drawable.restaurant_icon)
                    .setText(R.id.analysis_title, item.getRestName())
                    .setVisible(R.id.analysis_time, false)
                    .setText(R.id.overview_value1, "¥ " + DecimalFormatUtils.addCommaDots2(item.getRestRev()))
                    .setText(R.id.overview_key1, "总收入 (元)")
                    .setText(R.id.overview_value2, item.getFinishRate() + "%")
                    .setText(R.id.overview_key2, "完成率")
                    .setText(R.id.overview_value3, item.getGrowthRate() + "%")
                    .setText(R.id.overview_key3, "同比增长率")
                    .setTextColor(R.id.overview_key3,textColor);
        }

    }
}
