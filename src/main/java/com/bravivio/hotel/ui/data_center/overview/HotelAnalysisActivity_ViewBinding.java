/*
 * Connects an analysis screen's layout views to the activity's fields, sends clicks from three of
 * those views to the activity's onClick, and undoes both on unbind. The constructor looks up each
 * view by resource id under the source view and fails with the quoted field description if a
 * required view is missing or has the wrong type. The three clickable views are also kept in this
 * object's own fields so that unbind can remove their listeners after it clears the activity's
 * fields. A binding can be unbound only once. The base binding is set up first and released last.
 */
package com.bravivio.hotel.ui.data_center.overview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class HotelAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private HotelAnalysisActivity target;

  /**
   * Held so unbind can remove this view's listener. The activity's mRoot10_1 points to the same
   * view but is cleared before the listener is removed.
   */
  private View root10_1View;

  /**
   * The activity gets no field for this view or for root4_1, so these fields are the only
   * references used to detach their listeners.
   */
  private View root2_1View;

  private View root4_1View;

  public HotelAnalysisActivity_ViewBinding(HotelAnalysisActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs; otherwise the required lookups fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  public HotelAnalysisActivity_ViewBinding(final HotelAnalysisActivity target, View source) {
    // The base binding runs first on the same source, before any of this class's own lookups.
    super(target, source);

    this.target = target;

    // Reused for each of the three click lookups, each of which overwrites it.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", HotelTitleBar.class);
    target.mRoot2 = Utils.findRequiredView(source, R.id.root2, "field 'mRoot2'");
    target.mIconMoney = Utils.findRequiredView(source, R.id.icon_money, "field 'mIconMoney'");
    target.mRoom2Income = Utils.findRequiredViewAsType(source, R.id.room2_income, "field 'mRoom2Income'", TextView.class);
    target.mRoom2Rate = Utils.findRequiredViewAsType(source, R.id.room2_rate, "field 'mRoom2Rate'", TextView.class);
    target.mRoom2Avg = Utils.findRequiredViewAsType(source, R.id.room2_avg, "field 'mRoom2Avg'", TextView.class);
    target.mRoom2Add = Utils.findRequiredViewAsType(source, R.id.room2_add, "field 'mRoom2Add'", TextView.class);
    target.mRoomTv1 = Utils.findRequiredViewAsType(source, R.id.room_tv1, "field 'mRoomTv1'", TextView.class);
    target.mRoomTv2 = Utils.findRequiredViewAsType(source, R.id.room_tv2, "field 'mRoomTv2'", TextView.class);
    target.mRoomTv3 = Utils.findRequiredViewAsType(source, R.id.room_tv3, "field 'mRoomTv3'", TextView.class);
    target.mRoomChart1 = Utils.findRequiredViewAsType(source, R.id.room_chart1, "field 'mRoomChart1'", LineChart.class);
    target.mRoomChart2 = Utils.findRequiredViewAsType(source, R.id.room_chart2, "field 'mRoomChart2'", LineChart.class);
    target.mRoomChart3 = Utils.findRequiredViewAsType(source, R.id.room_chart3, "field 'mRoomChart3'", LineChart.class);
    target.mPercent = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_percent, "field 'mPercent'", TextView.class);
    target.mProgressAll = Utils.findRequiredView(source, R.id.progress_all, "field 'mProgressAll'");
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mRoot4 = Utils.findRequiredView(source, R.id.root4, "field 'mRoot4'");
    target.mIcon4 = Utils.findRequiredView(source, R.id.icon_money4, "field 'mIcon4'");
    target.mRest4 = Utils.findRequiredViewAsType(source, R.id.rest4_income, "field 'mRest4'", TextView.class);
    target.mChart4_1 = Utils.findRequiredViewAsType(source, R.id.chart4_1, "field 'mChart4_1'", LineChart.class);
    target.mPercent2 = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_percent2, "field 'mPercent2'", TextView.class);
    target.mProgressAll2 = Utils.findRequiredView(source, R.id.progress_all2, "field 'mProgressAll2'");
    target.mProgress2 = Utils.findRequiredView(source, R.id.progress2, "field 'mProgress2'");
    target.mRoot10 = Utils.findRequiredView(source, R.id.root10, "field 'mRoot10'");
    // A single lookup serves both the field and the listener, and the description names both so a
    // failure message shows everything that needed this view.
    view = Utils.findRequiredView(source, R.id.root10_1, "field 'mRoot10_1' and method 'onClick'");
    target.mRoot10_1 = view;
    root10_1View = view;
    // The debouncing listener collapses rapid repeated clicks into one call, so a quick double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick with the clicked view, so the activity has to
        // tell them apart from the view it receives.
        target.onClick(p0);
      }
    });
    target.rest10_icon_money = Utils.findRequiredViewAsType(source, R.id.rest10_icon_money, "field 'rest10_icon_money'", TextView.class);
    target.rest10_income = Utils.findRequiredViewAsType(source, R.id.rest10_income, "field 'rest10_income'", TextView.class);
    target.mPercent_hotel = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_percent_hotel, "field 'mPercent_hotel'", TextView.class);
    target.mProgressAll_hotel = Utils.findRequiredView(source, R.id.progress_all_hotel, "field 'mProgressAll_hotel'");
    target.mProgress_hotel = Utils.findRequiredView(source, R.id.progress_hotel, "field 'mProgress_hotel'");
    target.mChartIncome = Utils.findRequiredViewAsType(source, R.id.chart_income, "field 'mChartIncome'", PieChart.class);
    target.mRvIncome = Utils.findRequiredViewAsType(source, R.id.income_rv, "field 'mRvIncome'", RecyclerView.class);
    target.mEmpty_income = Utils.findRequiredView(source, R.id.empty_income, "field 'mEmpty_income'");
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title10 = Utils.findRequiredViewAsType(source, R.id.title10, "field 'title10'", TextView.class);
    target.mScrollView = Utils.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mLlNoPermission = Utils.findRequiredView(source, R.id.ll_no_permission, "field 'mLlNoPermission'");
    // Looked up only for its click, so the description names the method and no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.root2_1, "method 'onClick'");
    root2_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root4_1, "method 'onClick'");
    root4_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotelAnalysisActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of these fields in the activity sees null, so code that runs after
    // unbind must not touch them.
    target.mTitle = null;
    target.mRoot2 = null;
    target.mIconMoney = null;
    target.mRoom2Income = null;
    target.mRoom2Rate = null;
    target.mRoom2Avg = null;
    target.mRoom2Add = null;
    target.mRoomTv1 = null;
    target.mRoomTv2 = null;
    target.mRoomTv3 = null;
    target.mRoomChart1 = null;
    target.mRoomChart2 = null;
    target.mRoomChart3 = null;
    target.mPercent = null;
    target.mProgressAll = null;
    target.mProgress = null;
    target.mRoot4 = null;
    target.mIcon4 = null;
    target.mRest4 = null;
    target.mChart4_1 = null;
    target.mPercent2 = null;
    target.mProgressAll2 = null;
    target.mProgress2 = null;
    target.mRoot10 = null;
    target.mRoot10_1 = null;
    target.rest10_icon_money = null;
    target.rest10_income = null;
    target.mPercent_hotel = null;
    target.mProgressAll_hotel = null;
    target.mProgress_hotel = null;
    target.mChartIncome = null;
    target.mRvIncome = null;
    target.mEmpty_income = null;
    target.title1 = null;
    target.title2 = null;
    target.title10 = null;
    target.mScrollView = null;
    target.mLlNoPermission = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which capture
    // the activity. The fields are then nulled so this binding lets go of the views too.
    root10_1View.setOnClickListener(null);
    root10_1View = null;
    root2_1View.setOnClickListener(null);
    root2_1View = null;
    root4_1View.setOnClickListener(null);
    root4_1View = null;

    // The base binding is released last, the reverse of the constructor, which set it up first.
    super.unbind();
  }
}
