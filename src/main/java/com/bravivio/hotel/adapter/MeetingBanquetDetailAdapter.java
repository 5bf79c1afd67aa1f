/*
 * Draws one row per hall with the hall name and three session slots: tv_morning, tv_afternoon and
 * tv_night. Each bind first puts all three slots back to their inflated look through resetSlot. It
 * then fills every slot whose sessionNum (1, 2 or 3) appears in the hall's session list, setting
 * the banquet name, a background chosen by status and white text. A filled slot also gets a click
 * that opens RoomScheduledDetailActivity with that session's banquet code, its name and mDate.
 */
package com.bravivio.hotel.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.data_center.banquet.meeting_detail.RoomScheduledDetailActivity;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledHourBeanTwo;

public class MeetingBanquetDetailAdapter extends BaseQuickAdapter<RoomScheduledHourBeanTwo.ContentDTO.SessionVoDTO.MeetingSessionListVoListDTO, BaseViewHolder> {
    /**
     * Date handed to the detail screen. It is read when a slot is clicked, not when the row is
     * bound, so a later setDate also changes what already-bound listeners send. It stays null
     * until setDate is called.
     */
    private String mDate;

    public MeetingBanquetDetailAdapter() {
        super(R.layout.item_meeting_banquet_detail);
    }

    public void setDate(String date) {
        mDate = date;
    }

    /**
     * Rows are recycled, so without this a hall with no session in a slot would keep the previous
     * hall's colours, name and click. On the first call for a slot view, it saves the slot's
     * background state, both text colour lists and the name text in the slot's tag. Every call,
     * that first one included, restores from that saved copy. The cast on the tag relies on
     * nothing else setting a tag on these three layouts.
     */
    private static void resetSlot(BaseViewHolder holder, LinearLayout slot, int labelId, int nameId) {
        TextView label = holder.getView(labelId);
        TextView name = holder.getView(nameId);
        if (slot.getTag() == null) {
            Drawable bg = slot.getBackground();
            slot.setTag(new Object[]{bg == null ? null : bg.getConstantState(), label.getTextColors(), name.getTextColors(), name.getText()});
        }
        Object[] initial = (Object[]) slot.getTag();
        Drawable.ConstantState bgState = (Drawable.ConstantState) initial[0];
        // newDrawable builds a fresh drawable from the saved state instead of reusing the instance
        // that was replaced. A slot that had no background gets none back.
        slot.setBackground(bgState == null ? null : bgState.newDrawable());
        label.setTextColor((ColorStateList) initial[1]);
        name.setTextColor((ColorStateList) initial[2]);
        name.setText((CharSequence) initial[3]);
        // Drops any listener left over from an earlier bind, so an empty slot no longer opens
        // another hall's banquet.
        slot.setOnClickListener(null);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomScheduledHourBeanTwo.ContentDTO.SessionVoDTO.MeetingSessionListVoListDTO bean) {
        holder.setText(R.id.tv_name, bean.getHallName());
        LinearLayout llMorning = holder.getView(R.id.llMorning);
        LinearLayout llNoon = holder.getView(R.id.llNoon);
        LinearLayout llNight = holder.getView(R.id.llNight);
        resetSlot(holder, llMorning, R.id.tv_morning, R.id.tv_morning_name);
        resetSlot(holder, llNoon, R.id.tv_afternoon, R.id.tv_afternoon_name);
        resetSlot(holder, llNight, R.id.tv_night, R.id.tv_night_name);
        // With a null or empty list, all three slots stay as resetSlot left them.
        if (bean.getMeetingSessionViewVoList() != null && !bean.getMeetingSessionViewVoList().isEmpty()) {
            for (int i = 0; i < bean.getMeetingSessionViewVoList().size(); i++) {
                RoomScheduledHourBeanTwo.ContentDTO.SessionVoDTO.MeetingSessionListVoListDTO.MeetingSessionViewVoListDTO item = bean.getMeetingSessionViewVoList().get(i);
                // Only sessionNum values 1, 2 and 3 are drawn; others are skipped. If two items
                // share a number, the later one in the list overwrites the text, colour and
                // listener of the earlier one.
                if (item.getSessionNum() == 1) {
                    holder.setText(R.id.tv_morning_name, item.getBanquetName());
                    // The status must equal this literal exactly. TextUtils.equals accepts a null
                    // status, which falls to the else branch. Both branches set white text and
                    // differ only in the background colour.
                    if (TextUtils.equals("确定", item.getMeetingStatus())) {
                        llMorning.setBackgroundColor(Color.parseColor("#06C106"));
                        holder.setTextColor(R.id.tv_morning, ColorUtils.getColor(R.color.white));
                        holder.setTextColor(R.id.tv_morning_name, ColorUtils.getColor(R.color.white));
                    } else {
                        llMorning.setBackgroundColor(Color.parseColor("#05A8EF"));
                        holder.setTextColor(R.id.tv_morning, ColorUtils.getColor(R.color.white));
                        holder.setTextColor(R.id.tv_morning_name, ColorUtils.getColor(R.color.white));

                    }
                    // The listener keeps this iteration's item, so each slot opens its own
                    // session's banquet code and name.
                    llMorning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RoomScheduledDetailActivity.open(mContext, item.getBanquetCode(), item.getBanquetName(),mDate);
                        }
                    });
                }
                if (item.getSessionNum() == 2) {
                    holder.setText(R.id.tv_afternoon_name, item.getBanquetName());
                    if (TextUtils.equals("确定", item.getMeetingStatus())) {
                        llNoon.setBackgroundColor(Color.parseColor("#06C106"));
                        holder.setTextColor(R.id.tv_afternoon, ColorUtils.getColor(R.color.white));
                        holder.setTextColor(R.id.tv_afternoon_name, ColorUtils.getColor(R.color.white));
                    } else {
                        holder.setTextColor(R.id.tv_afternoon, ColorUtils.getColor(R.color.white));
                        holder.setTextColor(R.id.tv_afternoon_name, ColorUtils.getColor(R.color.white));
                        llNoon.setBackgroundColor(Color.parseColor("#05A8EF"));
                    }
                    llNoon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RoomScheduledDetailActivity.open(mContext, item.getBanquetCode(), item.getBanquetName(),mDate);
                        }
                    });
                }

                if (item.getSessionNum() == 3) {
                    holder.setText(R.id.tv_night_name, item.getBanquetName());
                    if (TextUtils.equals("确定", item.getMeetingStatus())) {
                        llNight.setBackgroundColor(Color.parseColor("#06C106"));
                        holder.setTextColor(R.id.tv_night, ColorUtils.getColor(R.color.white));
                        holder.setTextColor(R.id.tv_night_name, ColorUtils.getColor(R.color.white));
                    } else {
                        holder.setTextColor(R.id.tv_night, ColorUtils.getColor(R.color.white));
                        holder.setTextColor(R.id.tv_night_name, ColorUtils.getColor(R.color.white));
                        llNight.setBackgroundColor(Color.parseColor("#05A8EF"));
                    }
                    llNight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RoomScheduledDetailActivity.open(mContext, item.getBanquetCode(), item.getBanquetName(),mDate);
                        }
                    });
                }
            }
        }
    }
}
