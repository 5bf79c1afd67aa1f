/*
 * Binds the income management fragment's views to its fields and routes clicks from ten views to
 * its single onClick method. The constructor looks up each view by id, casts it to its field type
 * and, for clickable views, installs a DebouncingOnClickListener. It also keeps the clicked view
 * in a field of its own so that unbind can detach the listener later. unbind clears every bound
 * field and listener, and it may be called only once.
 */
package com.bravivio.hotel.ui.income_manager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.ShapeTextView;

/**
 * 收益管理
 */
public class InComeManagerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which also uses its null state to detect a
   * second call.
   */
  private InComeManagerFragment target;

  /**
   * These references exist only so that unbind can remove the click listeners; the target's own
   * fields are nulled first, and some clickable views have no target field at all.
   */
  private View stLineChartClickView;
  private View stSheetClickView;
  private View tvThirdGroupClickView;
  private View tvTimeRangeClickView;
  private View tvRoomTypeClickView;
  private View tvHotelNameClickView;
  private View stPriceClickView;
  private View stFloatClickView;
  private View tvBreakfastClickView;
  private View stSearchClickView;

  /**
   * findRequiredView throws when an id is absent from source, so the layout must contain every id
   * listed here. The quoted description names the field or method in that error message.
   */
  public InComeManagerFragment_ViewBinding(final InComeManagerFragment target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    // One local is reused for every clickable view: it is looked up once, cast into the target
    // field, remembered, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.st_line_chart, "field 'stLineChart' and method 'onClick'");
    // castView checks that the view found is a ShapeTextView and fails with the given description
    // if it is not, so a wrong widget type in the layout is caught at bind time.
    target.stLineChart = Utils.castView(view, R.id.st_line_chart, "field 'stLineChart'", ShapeTextView.class);
    stLineChartClickView = view;
    // The debouncing wrapper drops a second click that arrives before the first one has been
    // handled, so rapid taps reach onClick once. Every clickable view forwards to the same
    // onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_sheet, "field 'stSheet' and method 'onClick'");
    target.stSheet = Utils.castView(view, R.id.st_sheet, "field 'stSheet'", ShapeTextView.class);
    stSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step by findRequiredViewAsType.
    target.llLineChart = Utils.findRequiredViewAsType(source, R.id.ll_line_chart, "field 'llLineChart'", LinearLayout.class);
    target.llSheet = Utils.findRequiredViewAsType(source, R.id.ll_sheet, "field 'llSheet'", LinearLayout.class);
    target.sheet = Utils.findRequiredViewAsType(source, R.id.sheet, "field 'sheet'", InComeManagerSheetLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_third_group, "field 'tvThirdGroup' and method 'onClick'");
    target.tvThirdGroup = Utils.castView(view, R.id.tv_third_group, "field 'tvThirdGroup'", TextView.class);
    tvThirdGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_range, "field 'tvTimeRange' and method 'onClick'");
    target.tvTimeRange = Utils.castView(view, R.id.tv_time_range, "field 'tvTimeRange'", TextView.class);
    tvTimeRangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_type, "field 'tvRoomType' and method 'onClick'");
    target.tvRoomType = Utils.castView(view, R.id.tv_room_type, "field 'tvRoomType'", TextView.class);
    tvRoomTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotel_name, "field 'tvHotelName' and method 'onClick'");
    target.tvHotelName = Utils.castView(view, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    tvHotelNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.ryLineChartDesc = Utils.findRequiredViewAsType(source, R.id.ry_line_chart_desc, "field 'ryLineChartDesc'", RecyclerView.class);
    target.emptyLineChart = Utils.findRequiredViewAsType(source, R.id.empty_line_chart, "field 'emptyLineChart'", LinearLayout.class);
    target.emptySheet = Utils.findRequiredViewAsType(source, R.id.empty_sheet, "field 'emptySheet'", LinearLayout.class);
    target.flLineChart = Utils.findRequiredViewAsType(source, R.id.fl_line_chart, "field 'flLineChart'", FrameLayout.class);
    target.flSheet = Utils.findRequiredViewAsType(source, R.id.fl_sheet, "field 'flSheet'", FrameLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.emptyLineChartData = Utils.findRequiredViewAsType(source, R.id.empty_line_chart_data, "field 'emptyLineChartData'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", StatusLinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.tvPermissionTip = Utils.findRequiredViewAsType(source, R.id.tv_permission_tip, "field 'tvPermissionTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.st_price, "field 'stPrice' and method 'onClick'");
    target.stPrice = Utils.castView(view, R.id.st_price, "field 'stPrice'", ShapeTextView.class);
    stPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_float, "field 'stFloat' and method 'onClick'");
    target.stFloat = Utils.castView(view, R.id.st_float, "field 'stFloat'", ShapeTextView.class);
    stFloatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_breakfast, "field 'tvBreakfast' and method 'onClick'");
    target.tvBreakfast = Utils.castView(view, R.id.tv_breakfast, "field 'tvBreakfast'", TextView.class);
    tvBreakfastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search button is bound only for its click; no field of the target receives it, so its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.st_search, "method 'onClick'");
    stSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InComeManagerFragment target = this.target;
    // A second unbind, or one after a failed bind, throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the views be collected once the fragment's view is
    // destroyed, while the fragment itself lives on.
    target.statusBarView = null;
    target.tvUpdateTime = null;
    target.stLineChart = null;
    target.stSheet = null;
    target.llLineChart = null;
    target.llSheet = null;
    target.sheet = null;
    target.tvThirdGroup = null;
    target.tvTimeRange = null;
    target.tvRoomType = null;
    target.tvHotelName = null;
    target.lineChart = null;
    target.ryLineChartDesc = null;
    target.emptyLineChart = null;
    target.emptySheet = null;
    target.flLineChart = null;
    target.flSheet = null;
    target.rootView = null;
    target.emptyLineChartData = null;
    target.llContent = null;
    target.empty = null;
    target.tvPermissionTip = null;
    target.stPrice = null;
    target.stFloat = null;
    target.tvBreakfast = null;

    // Each listener holds a reference to target, so it is removed from its view before the stored
    // reference is dropped.
    stLineChartClickView.setOnClickListener(null);
    stLineChartClickView = null;
    stSheetClickView.setOnClickListener(null);
    stSheetClickView = null;
    tvThirdGroupClickView.setOnClickListener(null);
    tvThirdGroupClickView = null;
    tvTimeRangeClickView.setOnClickListener(null);
    tvTimeRangeClickView = null;
    tvRoomTypeClickView.setOnClickListener(null);
    tvRoomTypeClickView = null;
    tvHotelNameClickView.setOnClickListener(null);
    tvHotelNameClickView = null;
    stPriceClickView.setOnClickListener(null);
    stPriceClickView = null;
    stFloatClickView.setOnClickListener(null);
    stFloatClickView = null;
    tvBreakfastClickView.setOnClickListener(null);
    tvBreakfastClickView = null;
    stSearchClickView.setOnClickListener(null);
    stSearchClickView = null;
  }
}
