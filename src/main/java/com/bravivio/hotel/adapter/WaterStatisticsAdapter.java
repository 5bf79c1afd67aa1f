/*
 * Binds water meter rows: meter name, used amount and a chain ratio whose sign picks the text
 * color and arrow icon. Rows alternate white and f8f9fa by adapter position. Colors are read once
 * in the constructor, and the ratio text drops its minus sign, so direction shows only through
 * color and arrow.
 */
package com.bravivio.hotel.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.WaterStatisticsBean;

public class WaterStatisticsAdapter extends BaseQuickAdapter<WaterStatisticsBean.ContentDTO, BaseViewHolder> {
    /**
     * Loaded when the adapter is created; the constructor bounds each to its minimum width and
     * height.
     */
    private Drawable drawableGrow = ResourceUtils.getDrawable(R.drawable.hotel_up2);
    private Drawable drawableDrop = ResourceUtils.getDrawable(R.drawable.hotel_down2);
    private int colorGrow;
    private int colorDrop;
    private int colorOrigin;

    public WaterStatisticsAdapter() {
        super(R.layout.item_water_statistics_layout);
        drawableGrow.setBounds(0, 0, drawableGrow.getMinimumWidth(),
                drawableGrow.getMinimumHeight());
        drawableDrop.setBounds(0, 0, drawableDrop.getMinimumWidth(),
                drawableDrop.getMinimumHeight());

        colorGrow = ColorUtils.getColor(R.color.F2326E);
        colorDrop = ColorUtils.getColor(R.color.FF06CD5F);
        colorOrigin = ColorUtils.getColor(R.color.color_black_85);

    }

    @Override
    protected void convert(BaseViewHolder helper, WaterStatisticsBean.ContentDTO item) {
        int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition % 2 == 0) {
            helper.setBackgroundColor(R.id.adapter_root, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.adapter_root, mContext.getResources().getColor(R.color.f8f9fa));
        }

        helper.setText(R.id.tv_title, item.getMeterName());
        helper.setText(R.id.tv_use, item.getAmount());

        // Logs name, amount and ratio at warn level on every bind.
        LogUtils.w("myLog","---WaterStatisticsAdapter--"+item.getMeterName()
                +" ammount: "+item.getAmount()+" ratio: "
                +item.getChainRatio());
        TextView textChainRatio = helper.getView(R.id.tv_chainRatio);
        ImageView imageChainRatio = helper.getView(R.id.img_chainRatio);


        // Positive uses the F2326E color with the up arrow, negative the FF06CD5F color with the
        // down arrow.
        if (item.getChainRatio() > 0) {
            textChainRatio.setTextColor(colorGrow);
            imageChainRatio.setVisibility(View.VISIBLE);
            imageChainRatio.setImageResource(R.drawable.hotel_up1);
        } else if (item.getChainRatio() < 0) {
            textChainRatio.setTextColor(colorDrop);
            imageChainRatio.setVisibility(View.VISIBLE);
            imageChainRatio.setImageResource(R.drawable.hotel_down1);
        } else {
            // Zero hides the arrow with INVISIBLE, which keeps its space in the layout.
            imageChainRatio.setVisibility(View.INVISIBLE);
            textChainRatio.setTextColor(colorOrigin);
        }
        // Every '-' is removed, so a ratio printed as -3.5 shows "3.5%" and one printed as 2.0
        // stays "2.0%".
        textChainRatio.setText((item.getChainRatio() + "%").replace("-",""));
    }


    /**
     * Same sign rule as convert: above zero the grow color, below it the drop color, zero the
     * default color.
     */
    private int getColor(double v) {
        int color;
        if (v > 0) {
            color = colorGrow;
        } else if (v < 0) {
            color = colorDrop;
        } else {
            color = colorOrigin;
        }
        return color;
    }

    /**
     * Null for zero, the drop drawable below zero, the grow drawable above it.
     */
    private Drawable getDrawable(double v) {
        return v == 0 ? null : v < 0 ? drawableDrop : drawableGrow;
    }
}
