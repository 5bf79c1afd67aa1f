/*
 * Binds RoomMonitorActivity's annotated view fields to views found under a source view, and clears
 * them again on unbind. The constructor lets the base binding run first, then looks up each field
 * by id and fails at once if a required view is missing or has the wrong type. unbind nulls the
 * same fields before calling the base unbind, and a second call throws.
 */
package com.bravivio.hotel.ui.data_center.guest_room.real_time_monitor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;

public class RoomMonitorActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private RoomMonitorActivity target;

  public RoomMonitorActivity_ViewBinding(RoomMonitorActivity target) {
    // Uses the window's decor view as source, so lookups search the whole window content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public RoomMonitorActivity_ViewBinding(RoomMonitorActivity target, View source) {
    // The base binding runs before any of this class's lookups.
    super(target, source);

    this.target = target;

    // Each lookup is required: the description string names the field in the exception thrown when
    // the id is absent or the view has another type.
    target.roomMonitor_rentRate_1 = Utils.findRequiredViewAsType(source, R.id.roomMonitor_rentRate_1, "field 'roomMonitor_rentRate_1'", TextView.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mTitle3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'mTitle3'", TextView.class);
    target.mTitle4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'mTitle4'", TextView.class);
    target.mRvChart = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'mRvChart'", RecyclerView.class);
    // Looked up as a plain View because the field is typed View, so no type check is applied.
    target.mImgCanSale = Utils.findRequiredView(source, R.id.canSale_img, "field 'mImgCanSale'");
    // Same id that initView looks up into mCanSale.
    target.mTvCanSale = Utils.findRequiredViewAsType(source, R.id.roomMonitor_canSale, "field 'mTvCanSale'", TextView.class);
    target.tvTodayPerCapitaOutput = Utils.findRequiredViewAsType(source, R.id.tv_today_per_capita_output, "field 'tvTodayPerCapitaOutput'", TextView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mTvEmpty'", TextView.class);
    target.mRootSv = Utils.findRequiredView(source, R.id.root_sv, "field 'mRootSv'");
    target.roomMonitor_amount_expected_icon = Utils.findRequiredView(source, R.id.roomMonitor_amount_expected_icon, "field 'roomMonitor_amount_expected_icon'");
    target.tvTodayOnDuty = Utils.findRequiredViewAsType(source, R.id.tv_today_on_duty, "field 'tvTodayOnDuty'", TextView.class);
    target.tvTodayAttendanceNum = Utils.findRequiredViewAsType(source, R.id.tv_today_attendance_num, "field 'tvTodayAttendanceNum'", TextView.class);
    target.llTodayAttendance = Utils.findRequiredViewAsType(source, R.id.llTodayAttendance, "field 'llTodayAttendance'", LinearLayout.class);
    target.statusIncomeProfile = Utils.findRequiredViewAsType(source, R.id.status_income_profile, "field 'statusIncomeProfile'", StatusLinearLayout.class);
    target.statusRoom = Utils.findRequiredViewAsType(source, R.id.status_room, "field 'statusRoom'", StatusLinearLayout.class);
    target.statusReserve = Utils.findRequiredViewAsType(source, R.id.status_reserve, "field 'statusReserve'", StatusLinearLayout.class);
    target.statusReception = Utils.findRequiredViewAsType(source, R.id.status_reception, "field 'statusReception'", StatusLinearLayout.class);
    target.llIncomeProfile = Utils.findRequiredViewAsType(source, R.id.ll_income_profile, "field 'llIncomeProfile'", LinearLayout.class);
    target.llRoomStatus = Utils.findRequiredViewAsType(source, R.id.ll_room_status, "field 'llRoomStatus'", LinearLayout.class);
    target.llReserve = Utils.findRequiredViewAsType(source, R.id.ll_reserve, "field 'llReserve'", LinearLayout.class);
    target.llReception = Utils.findRequiredViewAsType(source, R.id.ll_reception, "field 'llReception'", LinearLayout.class);
    target.tvTodayRoomUse = Utils.findRequiredViewAsType(source, R.id.tv_today_room_use, "field 'tvTodayRoomUse'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call, because the first call set target to null. The
   * fields are cleared before super.unbind, so the activity keeps no references to these views
   * once binding ends.
   */
  @Override
  public void unbind() {
    RoomMonitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomMonitor_rentRate_1 = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mTitle3 = null;
    target.mTitle4 = null;
    target.mRvChart = null;
    target.mImgCanSale = null;
    target.mTvCanSale = null;
    target.tvTodayPerCapitaOutput = null;
    target.mTvEmpty = null;
    target.mRootSv = null;
    target.roomMonitor_amount_expected_icon = null;
    target.tvTodayOnDuty = null;
    target.tvTodayAttendanceNum = null;
    target.llTodayAttendance = null;
    target.statusIncomeProfile = null;
    target.statusRoom = null;
    target.statusReserve = null;
    target.statusReception = null;
    target.llIncomeProfile = null;
    target.llRoomStatus = null;
    target.llReserve = null;
    target.llReception = null;
    target.tvTodayRoomUse = null;

    super.unbind();
  }
}
