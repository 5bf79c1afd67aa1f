/*
 * Binds legend rows for a chart description list: each row gets a swatch color picked from a
 * shared static palette by adapter position, a title, an optional value, an optional percentage
 * and a right arrow whose visibility depends on the row name and the constructor flag. The
 * constructor calls initColor to fill the palette before any row is bound.
 */
package com.bravivio.hotel.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.ChartDescCommonBean;

import java.util.ArrayList;

public class ChartDescCommonAdapter extends BaseQuickAdapter<ChartDescCommonBean, BaseViewHolder> {


    /**
     * Shared by every instance; rows index it with their position modulo its size, so it must hold
     * at least one color before convert runs.
     */
    public static ArrayList<Integer> colors = new ArrayList<>();
    private Boolean mIsShowArrowRight;

    /**
     * Appends five fixed colors first and then the MPAndroidChart template palettes in order, so
     * the first rows get the fixed colors.
     */
    public static void initColor() {
        colors.add(ColorTemplate.rgb("#333fff"));
        colors.add(ColorTemplate.rgb("#F2326E"));
        colors.add(ColorTemplate.rgb("#FECA59"));
        colors.add(ColorTemplate.rgb("#58CFFF"));
        colors.add(ColorTemplate.rgb("#2BCCAB"));
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);
    }
    public ChartDescCommonAdapter(Boolean mIsShowArrowRight) {
        super(R.layout.item_chart_desc_common_layout);
        initColor();
        this.mIsShowArrowRight=mIsShowArrowRight;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChartDescCommonBean item) {
        // The swatch view's background must be a GradientDrawable or this cast throws
        // ClassCastException.
        GradientDrawable background = (GradientDrawable) helper.getView(R.id.pie_color).getBackground();
        background.setColor(colors.get(helper.getAbsoluteAdapterPosition() % colors.size()));
        helper.setText(R.id.tvContent_title,item.getName());
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvContentPer = helper.getView(R.id.tvContentPer);
        ImageView ivArrowRight = helper.getView(R.id.iv_arrow_right);

        // Rows named with either of these two fixed labels keep the arrow's space but hide it;
        // other rows show or collapse it per the flag, and a null flag throws when unboxed.
        if (item.getName().equals("物业出租") || item.getName().equals("停车费"))
            ivArrowRight.setVisibility(View.INVISIBLE);
        else
            ivArrowRight.setVisibility(mIsShowArrowRight ? View.VISIBLE:View.GONE);

        // INVISIBLE rather than GONE keeps the view's space in the layout when the value or rate
        // is missing.
        if (item.getValue()==null){
            tvContent.setVisibility(View.INVISIBLE);
        }else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getValue());
        }
        if (item.getRate()==null){
            tvContentPer.setVisibility(View.INVISIBLE);
        }else {
            tvContentPer.setVisibility(View.VISIBLE);
            // A rate of 12.5 shows as "12.5%".
            tvContentPer.setText(item.getRate()+"%");
        }


    }
}
