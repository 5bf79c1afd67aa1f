/*
 * Binds one consumption record inside a day, switching the row between a room stay layout and a
 * restaurant layout by the record's type. Each branch shows one of the tv_room and tv_rest groups
 * and hides the other. It then fills labelled spans whose label is grey and whose value is dark,
 * using the placeholder for empty values. A type other than room or rest changes nothing, so the
 * views keep what they last showed.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.CustomerDetailConsumeRecordListBean;
import com.bravivio.hotel.utils.DecimalFormatUtils;

public class ItemConsumeRecordChildAdapter extends BaseQuickAdapter<CustomerDetailConsumeRecordListBean.ContentDTO.DataDTO.ConsumeRecordListDTO.RecordsDTO, BaseViewHolder> {
    public ItemConsumeRecordChildAdapter() {
        super(R.layout.item_consume_record_item_child);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomerDetailConsumeRecordListBean.ContentDTO.DataDTO.ConsumeRecordListDTO.RecordsDTO item) {
        TextView tvActionType = helper.getView(R.id.tv_action_type);
        // Shown instead of an empty or null source, restaurant name, meal period or table number.
        String defaultStr = "--";
        if (TextUtils.equals(item.getType(), "room")) {
            helper.setGone(R.id.tv_rest, false);
            helper.setGone(R.id.tv_room, true);
            // SpanUtils builds one text from the appended parts. Each setForegroundColor applies
            // to the part appended just before it, so the label and the value get separate
            // colours.
            SpanUtils.with(tvActionType)
                    .append("入住客房: ")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_black_45))
                    .append(item.getRoomType())
                    .setForegroundColor(ColorUtils.getColor(R.color.black))
                    .create();
            // The room amount is formatted by DecimalFormatUtils.addCommaDots2 and prefixed with a
            // currency sign. The restaurant amount below is formatted the same way.
            helper.setText(R.id.tv_room_price, "￥" + DecimalFormatUtils.addCommaDots2(item.getRoomAmount()));
            helper.setText(R.id.tv_room_num, item.getRoomGuests() + "");
            helper.setText(R.id.tv_room_night_num, item.getRoomNights() + "");


            //来源
            TextView tvSource = helper.getView(R.id.tv_source);
            String source = defaultStr;
            if (!TextUtils.isEmpty(item.getRoomSourceCode())) {
                source = item.getRoomSourceCode();
            }
            SpanUtils.with(tvSource)
                    .append("来源：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_black_45))
                    .append(source)
                    .setForegroundColor(ColorUtils.getColor(R.color.black))
                    .setBold()//加粗
                    .create();

        } else if (TextUtils.equals(item.getType(), "rest")) {
            // This is the reverse of the room branch: the restaurant group is shown and the room
            // group is hidden.
            helper.setGone(R.id.tv_rest, true);
            helper.setGone(R.id.tv_room, false);
            String name = defaultStr;
            if (!TextUtils.isEmpty(item.getRestName())) {
                name = item.getRestName();
            }
            SpanUtils.with(tvActionType)
                    .append("餐厅消费: ")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_black_45))
                    .append(name)
                    .setForegroundColor(ColorUtils.getColor(R.color.black))
                    .create();


            //餐厅
            TextView tvDinerTime = helper.getView(R.id.tv_diner_time);
            TextView tvBox = helper.getView(R.id.tv_box);
            String period = defaultStr;
            if (!TextUtils.isEmpty(item.getRestPeriod())) {
                period = item.getRestPeriod();
            }
            SpanUtils.with(tvDinerTime)
                    .append("餐段：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_black_45))
                    .append(period)
                    .setForegroundColor(ColorUtils.getColor(R.color.black))
                    .setBold()//加粗
                    .create();
            String box = defaultStr;
            if (!TextUtils.isEmpty(item.getRestPrivateRoom())) {
                box = item.getRestPrivateRoom();
            }
            SpanUtils.with(tvBox)
                    .append("台号：")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_black_45))
                    .append(box)
                    .setForegroundColor(ColorUtils.getColor(R.color.black))
                    .setBold()//加粗
                    .create();
            helper.setText(R.id.tv_consume_price, "￥" + DecimalFormatUtils.addCommaDots2(item.getRestAmount()));
            helper.setText(R.id.tv_consume_num, item.getRestGuests());
            // The spend time is treated as seconds and split into whole hours and the remaining
            // minutes. For an integer value of 5400 this gives 1h30min, and leftover seconds, such
            // as the 59 in 5459, are dropped.
            helper.setText(R.id.tv_consume_time, (item.getRestSpendTime() / 3600) + "h" + ((item.getRestSpendTime() % 3600) / 60) + "min");


        }
    }
}
