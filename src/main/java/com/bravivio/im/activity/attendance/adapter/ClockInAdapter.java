/*
 * Binds each clock-in record of a day's attendance to one timeline row, choosing which buttons,
 * location rows and status labels the row shows from the record's integer flags. For each row,
 * convert first hides every optional view, then shows only those the flags ask for. Taps leave
 * through OnClockInClickListener: the clock-in button and a confirmed update call onClick, the
 * apply button calls onReplaceCard and the pending-request button calls onReplaceCardDetails. Time
 * checks and the row clock read the current time from the hosting AttendanceActivity, so the
 * adapter's context must be that activity.
 */
package com.bravivio.im.activity.attendance.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.bravivio.clouderwork.view.popupwindow.ClockInDetailPopup;
import com.bravivio.clouderwork.widget.ClockView;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.attendance.AttendanceActivity;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.clouderwork.DayClockInRecordBean;

import java.util.List;

public class ClockInAdapter extends BaseQuickAdapter<DayClockInRecordBean.ContentEntity.OnceSignVosEntity, BaseViewHolder> {
    /**
     * Null until set; every tap handler checks for null, so taps before a listener is attached do
     * nothing.
     */
    private OnClockInClickListener onClockInClickListener;

    public void setOnClockInClickListener(OnClockInClickListener onClockInClickListener) {
        this.onClockInClickListener = onClockInClickListener;
    }

    /**
     * onClick is fired both by an enabled clock-in button and by confirming an update, with the
     * row's adapter position read at tap time rather than at bind time.
     */
    public interface OnClockInClickListener {
        void onClick(int pos, DayClockInRecordBean.ContentEntity.OnceSignVosEntity once);

        // 设置补卡
        void onReplaceCard();

        // 设置补卡详情
        void onReplaceCardDetails(String replaceCardId);
    }

    /**
     * Seeded by the constructor and setCurrentTime, but convert overwrites it with the activity's
     * time before starting a row clock.
     */
    private long currentTime;

    /**
     * Stores the time and rebinds every row, so each visible row's clock and checks are redrawn.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
        notifyDataSetChanged();
    }

    /**
     * Each row inflates adapter_attendance_clock_in_item; the list goes to the base adapter and
     * the time seeds the field.
     */
    public ClockInAdapter(List<DayClockInRecordBean.ContentEntity.OnceSignVosEntity> data, long currentTime) {
        super(R.layout.adapter_attendance_clock_in_item, data);
        this.currentTime = currentTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DayClockInRecordBean.ContentEntity.OnceSignVosEntity item) {
        RelativeLayout rootView = helper.getView(bravivio.imui.R.id.rl_root);
        View line_view_top = helper.getView(R.id.line_view_top);
        View line_view = helper.getView(R.id.line_view);
        ImageView lineCircle = helper.getView(R.id.line_circle);
        ImageView line_circle2 = helper.getView(R.id.line_circle2);
        TextView tv_sign_rule_time = helper.getView(R.id.tv_sign_rule_time);
        TextView tv_sign_time = helper.getView(R.id.tv_sign_time);
        LinearLayout ll_location_info = helper.getView(R.id.ll_location_info);
        TextView tv_location_info = helper.getView(R.id.tv_location_info);
        LinearLayout ll_net_info = helper.getView(R.id.ll_net_info);
        TextView tv_net_info = helper.getView(R.id.tv_net_info);
        LinearLayout ll_clockin_update = helper.getView(R.id.ll_clockin_update);
        LinearLayout ll_clockin_details = helper.getView(R.id.ll_clockin_details);
        LinearLayout ll_clockin = helper.getView(R.id.ll_clockin);
        TextView tv_clockin = helper.getView(R.id.tv_clockin);
        ClockView tv_clockin_time = helper.getView(R.id.tv_clockin_time);
        LinearLayout ll_clockin_apply = helper.getView(R.id.ll_clockin_apply);
        TextView tv_sign_result_location = helper.getView(R.id.tv_sign_result_location);
        TextView tv_sign_result_status = helper.getView(R.id.tv_sign_result_status);
        LinearLayout ll_clockin_applying = helper.getView(R.id.ll_clockin_applying);

        // The first row hides its upper connector and the last row hides its lower one, so a
        // single-item list shows neither; INVISIBLE keeps the space so the circle stays aligned.
        if (helper.getAdapterPosition() == 0) {
            line_view_top.setVisibility(View.INVISIBLE);
        } else {
            line_view_top.setVisibility(View.VISIBLE);
        }

        if (helper.getAdapterPosition() == this.getItemCount() - 1) {
            line_view.setVisibility(View.INVISIBLE);
        } else {
            line_view.setVisibility(View.VISIBLE);
        }

        // Rows are recycled, so every optional view is hidden here before the flags below reveal
        // only what this record needs; without this reset a row would keep views shown for an
        // earlier record.
        ll_location_info.setVisibility(View.GONE);
        ll_net_info.setVisibility(View.GONE);
        ll_clockin_update.setVisibility(View.GONE);
        ll_clockin_details.setVisibility(View.GONE);
        ll_clockin_apply.setVisibility(View.GONE);
        ll_clockin_applying.setVisibility(View.GONE);
        tv_sign_result_location.setVisibility(View.GONE);
        tv_sign_result_status.setVisibility(View.GONE);
        tv_sign_time.setVisibility(View.GONE);
        line_circle2.setVisibility(View.INVISIBLE);

        // A null or empty rule time becomes an empty string, so nothing follows the label's
        // trailing space.
        String ruleSignTime = "";
        if (TextUtils.isEmpty(item.getRuleSigninTime())) {
            ruleSignTime = "";
        } else {
            ruleSignTime = item.getRuleSigninTime();
        }
        tv_sign_rule_time.setText((item.getSignRuleTypeText() + "时间"+ " " + ruleSignTime));

        // Only flag value 1 shows the details button; any other value leaves it hidden from the
        // reset above.
        final int showSignDetailBtn = item.getShowSignDetailBtn();
        switch (showSignDetailBtn) {
            case 1:
                ll_clockin_details.setVisibility(View.VISIBLE);
                ll_clockin_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address prefers the network SSID and falls back to the place
                        // description, the same order the result rows use further down.
                        ClockInDetailPopup detailPopup = new ClockInDetailPopup.Builder(mContext)
                                .setTime(item.getSignTime())
                                .setAddress(TextUtils.isEmpty(item.getSignSsid()) ?
                                        item.getSignPlaceDesc() : item.getSignSsid())
                                .setRemark(item.getSignRemark())
                                .setImage(item.getSignRemarkImg())
                                .build();
                        new XPopup.Builder(mContext)
                                .autoOpenSoftInput(true)
                                .asCustom(detailPopup)
                                .show();
                    }
                });
                break;
            default:
                break;
        }


        // Value 1 shows the update button; its tap first checks whether the update window for this
        // record has passed.
        final int showSignUpdateBtn = item.getShowSignUpdateBtn();
        switch (showSignUpdateBtn) {
            case 1:
                ll_clockin_update.setVisibility(View.VISIBLE);
                ll_clockin_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // An empty full rule time skips every window check and goes straight to
                        // the dialog, and so does a record with isLeave equal to 1.
                        String ruleSigninTime = item.getFullRuleSignTime();

                        if (!TextUtils.isEmpty(ruleSigninTime)) {
                            /**
                             * 请假时
                             */
                            if (item.getIsLeave() == 1) {

                            } else {
                                /**
                                 * 上班
                                 */
                                if (item.getSignRuleType() == 1) {
                                    // The window ends missCardStart minutes after the rule time
                                    // plus 59 seconds of grace: with a rule time of 09:00:00 and
                                    // missCardStart 30, the cutoff is 1,800,000 + 59,000 ms later,
                                    // so a tap at 09:31:00 is refused with a toast.
                                    long startTime = TimeUtils.date2TimeStamp(ruleSigninTime, "yyyy-MM-dd HH:mm:ss");
                                    long updateTime = item.getMissCardStart() * 60 * 1000 + startTime;
                                    if (getCurrentTime() > updateTime + 59 * 1000) { // 加59秒，防止刚好到时间
                                        ToastUtils.showToast("已经超过上班打卡时间，不能更新打卡");
                                        return;
                                    }
                                } else {
                                    /**
                                     * 下班
                                     */
                                    long endTime = TimeUtils.date2TimeStamp(ruleSigninTime, "yyyy-MM-dd HH:mm:ss");
                                    // Any signRuleType other than 1 is treated as clock-out and
                                    // uses missCardEnd minutes after the rule time, with the same
                                    // 59-second grace.
                                    long updateTime = item.getMissCardEnd() * 60 * 1000 + endTime;
                                    if (getCurrentTime() > updateTime + 59 * 1000) { // 加59秒，防止刚好到时间
                                        ToastUtils.showToast("已经超过下班打卡时间，不能更新打卡");
                                        return;
                                    }
                                }
                            }

                        }

                        // Confirming calls onClick with the row's position at confirmation time;
                        // cancelling does nothing.
                        new IPhoneDialog.Builder()
                                .setContext(mContext)
                                .setTitleText("更新打卡")
                                .setCenterText("确定更新打卡时间为当前时间吗？")
                                .setIosStyle(true)
                                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                                    @Override
                                    public void ok() {
                                        if (onClockInClickListener != null) {
                                            onClockInClickListener.onClick(helper.getAdapterPosition(), item);
                                        }
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                })
                                .build();

                    }
                });
            default:
                break;
        }

        // The apply button passes no record data; the listener decides what to request.
        int showSignApplyBtn = item.getShowSignApplyBtn();
        switch (showSignApplyBtn) {
            case 1:
                ll_clockin_apply.setVisibility(View.VISIBLE);
                ll_clockin_apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClockInClickListener != null) {
                            onClockInClickListener.onReplaceCard();
                        }
                    }
                });
                break;
            default:
                break;
        }


        // The pending-request button passes the record's replenish record id so the listener can
        // open that request.
        int showReplenishDetailBtn = item.getShowSignReplenishDetailBtn();
        switch (showReplenishDetailBtn) {
            case 1:
                ll_clockin_applying.setVisibility(View.VISIBLE);
                ll_clockin_applying.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClockInClickListener != null) {
                            onClockInClickListener.onReplaceCardDetails(item.getOaSignReplenishRecordId());
                        }
                    }
                });
                break;
            default:
                break;
        }



        /**
         * 和出勤状态显示相关
         */
        final int showSignBtn = item.getShowSignBtn();
        // Value 1 renders the live clock-in button with a running clock; every other value renders
        // the recorded result instead.
        switch (showSignBtn) {
            case 1:
                line_circle2.setVisibility(View.VISIBLE);
                ll_clockin.setVisibility(View.VISIBLE);

                String signBtnTypeText = item.getSignBtnTypeText();
                tv_clockin.setText(signBtnTypeText);
                final int isSignBtnEnable = item.getIsSignBtnEnable();

                // Background by button type: 1 uses circle 01, 2, 3, 5 and 6 use circle 03, 4 uses
                // circle 02, and any other type or a flag other than 1 uses circle 04.
                if (isSignBtnEnable == 1) { // 按钮可点击
                    int signBtnType = item.getSignBtnType();
                    switch (signBtnType) {
                        case 1:
                            ll_clockin.setBackgroundResource(R.drawable.icon_oa_clock_circle_01);
                            break;
                        case 2:
                        case 6:
                        case 3:
                        case 5:
                            ll_clockin.setBackgroundResource(R.drawable.icon_oa_clock_circle_03);
                            break;
                        case 4:
                            ll_clockin.setBackgroundResource(R.drawable.icon_oa_clock_circle_02);
                            break;
                        default:
                            ll_clockin.setBackgroundResource(R.drawable.icon_oa_clock_circle_04);
                            break;
                    }
                } else {
                    ll_clockin.setBackgroundResource(R.drawable.icon_oa_clock_circle_04);
                }


                ll_clockin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only 0 blocks the tap; any other flag value reaches the listener.
                        if (isSignBtnEnable == 0) {
                            return;
                        }

                        if (onClockInClickListener != null) {
                            onClockInClickListener.onClick(helper.getAdapterPosition(), item);
                        }
                    }
                });

                // 时钟
                currentTime = getCurrentTime();
                // The clock starts only when the activity reports a positive time, so a zero
                // leaves the ClockView as it was.
                if (currentTime > 0) {
                    tv_clockin_time.init(currentTime);
                }

                break;
            // 2、展示打卡结果
            default:
                // 1、展示位置
                if (!TextUtils.isEmpty(item.getSignSsid())) {
                    // The SSID wins over the place description; when both are empty neither
                    // location row appears.
                    ll_net_info.setVisibility(View.VISIBLE);
                    tv_net_info.setText(item.getSignSsid());
                } else if (!TextUtils.isEmpty(item.getSignPlaceDesc())) {
                    ll_location_info.setVisibility(View.VISIBLE);
                    tv_location_info.setText(item.getSignPlaceDesc());
                }

                ll_clockin.setVisibility(View.GONE);

                // Only location result 2 reveals the location result label; its text comes from
                // the layout.
                if (item.getSignLocationResult() == 2) {
                    tv_sign_result_location.setVisibility(View.VISIBLE);
                }

                final int signResult = item.getSignResult();
                // 显示具体时间
                switch (signResult) {
                    // Results 1 to 5 and 10 show the sign time line, with a fixed "none" text when
                    // the time is empty; other results keep it hidden.
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 10:
                        tv_sign_time.setVisibility(View.VISIBLE);
                        tv_sign_time.setText(TextUtils.isEmpty(item.getSignTime()) ? "打卡时间  无" : "打卡时间  " + item.getSignTime());
                        break;
                    default:
                        tv_sign_time.setVisibility(View.GONE);
                        break;
                }


                // Late (2), early leave (3) and missing (5) labels are set only when isLeave is
                // not 1; for example result 2 with isLeave 1 sets no late label, and the leave
                // label below takes its place.
                final int isLeave = item.getIsLeave();
                // 显示状态
                if (signResult == 2 && isLeave != 1) { // 迟到
                    tv_sign_result_status.setVisibility(View.VISIBLE);
                    tv_sign_result_status.setText("迟到");
                    tv_sign_result_status.setBackgroundColor(Color.parseColor("#FFFF3B4D"));
                } else if (signResult == 3 && isLeave != 1) { // 早退
                    tv_sign_result_status.setVisibility(View.VISIBLE);
                    tv_sign_result_status.setText("早退");
                    tv_sign_result_status.setBackgroundColor(Color.parseColor("#FFFF3B4D"));
                } else if (signResult == 5 && isLeave != 1) { // 缺卡
                    tv_sign_result_status.setVisibility(View.VISIBLE);
                    tv_sign_result_status.setText("缺卡");
                    tv_sign_result_status.setBackgroundColor(Color.parseColor("#FF919191"));
                }


                break;
        }

        // Runs after both branches, so a leave record shows the leave label even on a live
        // clock-in row, replacing any status text set above.
        if (item.getIsLeave() == 1) {
            tv_sign_result_status.setVisibility(View.VISIBLE);
            tv_sign_result_status.setText("请假");
            tv_sign_result_status.setBackgroundColor(Color.parseColor("#FF42A3FF"));
        }
    }

    /**
     * Casts the context to AttendanceActivity; any other host context throws ClassCastException on
     * the first call.
     */
    private long getCurrentTime() {
        return ((AttendanceActivity) mContext).getCurrentTime();
    }

    /**
     * Only delegates to the base adapter; no row state is released here.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
