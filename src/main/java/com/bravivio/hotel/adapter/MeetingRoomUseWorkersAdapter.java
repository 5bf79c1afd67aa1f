/*
 * Shows one collapsible card per scheduled banquet, with staff counts per role and a total.
 * Whether a card is open is kept per item id in mExpandeMap rather than in the views, so it
 * survives recycling. setExpandeStatus marks every id in a list as open; the constructor and
 * setDataAndNotify call it before the data is bound. Tapping the top bar flips the map entry and
 * shows or hides the content frame directly, without a rebind.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDetailData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingRoomUseWorkersAdapter extends BaseQuickAdapter<RoomScheduledDetailData, BaseViewHolder> {

    /**
     * Maps item id to whether its card is open. Entries are never removed, and loading a list sets
     * each of its ids back to open, even one the user had closed.
     */
    private Map<Long, Boolean> mExpandeMap = new HashMap<>();

    public MeetingRoomUseWorkersAdapter(List<RoomScheduledDetailData> data) {
        super(R.layout.activity_meeting_room_use_workers_item, data);
        setExpandeStatus(data);
    }

    /**
     * Null or empty input leaves the map unchanged. A repeated id just writes true to the same key
     * again.
     */
    public void setExpandeStatus (List<RoomScheduledDetailData> data){
        if (data == null || data.isEmpty()){
            return;
        }
       for (int i =0;i<data.size();i++){
           mExpandeMap.put(data.get(i).getId(), true);
       }
    }
    /**
     * The map is filled before setNewData so that every item has an entry by the time convert runs
     * for it.
     */
    public void setDataAndNotify(List<RoomScheduledDetailData> workers) {
        setExpandeStatus(workers);
        setNewData(workers);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomScheduledDetailData item) {
        FrameLayout flLayout = helper.getView(R.id.fl_data);
        LinearLayout llContent = helper.getView(R.id.ll_content);
        LinearLayout llNoData = helper.getView(R.id.ll_no_data);
        LinearLayout mLlMain = helper.getView(R.id.ll_main);
        RelativeLayout rlytTop = helper.getView(R.id.rl_top);

        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        TextView tvHour = helper.getView(R.id.tv_hour);
        TextView tvWelcomeNumber = helper.getView(R.id.tv_welcome_number);
        TextView tvPrepareNumber = helper.getView(R.id.tv_prepare_number);
        TextView tvDrinksNumber = helper.getView(R.id.tv_drinks_number);
        TextView tvWaiterNumber = helper.getView(R.id.tv_waiter_number);
        TextView tvTopWaiterNumber = helper.getView(R.id.tv_top_waiter_number);
        TextView tvTotal = helper.getView(R.id.tv_total);
        TextView tvCleanNumber = helper.getView(R.id.tv_clean_number);
        TextView tvManagerNumber = helper.getView(R.id.tv_manager_number);

        String name = TextUtils.isEmpty(item.getHallName()) ? "" : item.getHallName();
        String banquetName = TextUtils.isEmpty(item.getBanquetName()) ? "" : item.getBanquetName();
        // For example, banquet "A" in hall "B" gives "A | B"; a missing banquet name gives " | B".
        tvName.setText(banquetName +" | " + name);

        String beginTime = TextUtils.isEmpty(item.getBeginTime()) ? "" : item.getBeginTime();
        String endTime = TextUtils.isEmpty(item.getEndTime()) ? "" : item.getEndTime();

        // Formatting runs only on non-empty times; with both missing, tvHour shows just "~".
        String beginTimeDate  = TextUtils.isEmpty(beginTime) ? "" : HotelTimeUtil.getDateHourMin(beginTime);
        String endTimeDate  = TextUtils.isEmpty(endTime) ? "" : HotelTimeUtil.getDateHourMin(endTime);

        tvHour.setText(beginTimeDate + "~" +endTimeDate);
        tvWelcomeNumber.setText(String.valueOf(item.getUsherNum()));
        tvPrepareNumber.setText(String.valueOf(item.getPrepareNum()));
        tvDrinksNumber.setText(String.valueOf(item.getWineNum()));
        tvWaiterNumber.setText(String.valueOf(item.getWaiterNum()));
        tvTopWaiterNumber.setText(String.valueOf(item.getForemanNum()));
        tvCleanNumber.setText(String.valueOf(item.getCleanNum()));
        tvManagerNumber.setText(String.valueOf(item.getManagerNum()));
        tvTotal.setText(String.valueOf(item.getTotalNum()));

        // This flag only picks between the counts block and the no-data block; the counts above
        // are filled in either case.
        if (item.isSupportLaborForecast()){
            llContent.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        }else {
            llContent.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
        // The entry is unboxed, so every bound item's id must already be in the map through
        // setExpandeStatus.
        boolean currenrExpande = mExpandeMap.get(item.getId());
        if(!currenrExpande){
            flLayout.setVisibility(View.GONE);
        }else {
            flLayout.setVisibility(View.VISIBLE);
        }
        // The listener reads the id from the tag, not from the captured item.
        rlytTop.setTag(item.getId());
        rlytTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() ==null){
                    return;
                }
                // The tag holds the boxed id set above, so this cast unboxes it back to the long
                // used as the map key.
                long tag = (long) v.getTag();
                boolean isExpande = mExpandeMap.get(tag);
                mExpandeMap.put(tag,!isExpande);
                // isExpande is the value before the flip: true hides the frame and false shows it.
                // The frame is the one found during this bind.
                flLayout.setVisibility(isExpande ? View.GONE : View.VISIBLE);
            }
        });
    }
}
