/*
 * Shows attendance categories as title and count rows, and paints the count red only for the
 * category named "迟到". Every other category uses the default dark colour.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.AttendanceStatisticsBean;

import java.util.ArrayList;

public class AttendanceStatisticsAdapter extends BaseQuickAdapter<AttendanceStatisticsBean, BaseViewHolder> {

    private ArrayList<Integer> colorList = new ArrayList<>();

    public AttendanceStatisticsAdapter() {
        super(R.layout.item_attendance_statistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceStatisticsBean item) {
        //取数据
        helper.setText(R.id.tvTitle, item.getName());
        helper.setText(R.id.tvCount, item.getNum());
        // TextUtils.equals returns false for a null name, so an unnamed category falls to the
        // default colour.
        if (TextUtils.equals(item.getName(), "迟到")){
            helper.setTextColor(R.id.tvCount, ColorUtils.getColor(R.color.color_D91F1B));
        }else {
            helper.setTextColor(R.id.tvCount, ColorUtils.getColor(R.color.color_d9000000));
        }

    }
}
