/*
 * Lists schedules to choose from. Each row shows the schedule name, and under it the schedule's
 * work-time ranges when there are any. A single selectedPosition, set from outside through
 * updateSelectedPosition, decides which row gets the highlighted background. Every other row gets
 * the white selector background.
 */
package com.bravivio.im.activity.attendance.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.DayClockInRecordBean;

import java.util.List;

public class ChooseScheduleAdapter extends BaseQuickAdapter<DayClockInRecordBean.ContentEntity.ScheduleParamsEntity, BaseViewHolder> {


    /**
     * -1 matches no adapter position, so no row is highlighted until a selection is set.
     */
    private int selectedPosition = -1;

    public ChooseScheduleAdapter(List<DayClockInRecordBean.ContentEntity.ScheduleParamsEntity> data) {
        super(R.layout.adapter_choose_schedule_item, data);
    }


    public void updateSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinding every row clears the old highlight as well as drawing the new one.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, DayClockInRecordBean.ContentEntity.ScheduleParamsEntity item) {
        RelativeLayout rl_root = helper.getView(bravivio.imui.R.id.rl_root);
        TextView tv_title = helper.getView(bravivio.imsdk.R.id.tv_title);
        TextView tv_sub_title = helper.getView(bravivio.imsdk.R.id.tv_sub_title);

        // Hidden first because rows are recycled; it is shown again only when this item has text
        // to display.
        tv_sub_title.setVisibility(View.GONE);

        if (selectedPosition == helper.getAdapterPosition()) {
            //设置滑动项 选中背景      hui6
            rl_root.setBackgroundColor(mContext.getResources().getColor(R.color.hui6));
        }else {
            //非选中背景
            rl_root.setBackgroundResource(R.drawable.bg_item_selector_white);
        }




        tv_title.setText(item.getScheduleName());

        List<DayClockInRecordBean.ContentEntity.ScheduleParamsEntity.WorkTimeListEntity> workTimeList = item.getWorkTimeList();

        StringBuilder stringBuilder = new StringBuilder();

        if (workTimeList != null && workTimeList.size() > 0) {
            for (DayClockInRecordBean.ContentEntity.ScheduleParamsEntity.WorkTimeListEntity workTimeListEntity : workTimeList) {
                // Each range is followed by a space, e.g. 09:00–12:00 and 13:00–18:00 give
                // "09:00-12:00 13:00-18:00 " with a trailing space.
                stringBuilder.append(workTimeListEntity.getStartTime() + "-" + workTimeListEntity.getEndTime());
                stringBuilder.append(" ");
            }
        }

        // A null or empty work-time list leaves the builder empty, so the subtitle stays hidden.
        if (!TextUtils.isEmpty(stringBuilder.toString())) {


            tv_sub_title.setVisibility(View.VISIBLE);
            tv_sub_title.setText(stringBuilder);
        }
    }
}
