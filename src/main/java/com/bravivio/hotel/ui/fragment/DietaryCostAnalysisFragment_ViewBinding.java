/*
 * Binds the dietary cost analysis fragment's views and its time-select click handler using
 * ButterKnife. The constructor looks up each view by id in the given root view, stores it in the
 * fragment's fields and routes taps on the time selector to the fragment's onClick. unbind()
 * reverses this: it nulls every field it set and detaches the click listener. The constructor must
 * run before unbind, and unbind may run only once per binding.
 */
package com.bravivio.hotel.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.OverviewLayout;

public class DietaryCostAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; set to null by unbind, so a null here means the bindings are
   * already cleared.
   */
  private DietaryCostAnalysisFragment target;

  /**
   * Kept only so unbind can remove the click listener from the time-select view.
   */
  private View timeSelectView;

  /**
   * Every id looked up here must exist under source; a missing view makes the lookup fail with a
   * message naming the field, so layout ids and these calls must change together.
   */
  public DietaryCostAnalysisFragment_ViewBinding(final DietaryCostAnalysisFragment target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.overview = Utils.findRequiredViewAsType(source, R.id.overview, "field 'overview'", OverviewLayout.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.rv_chart1 = Utils.findRequiredViewAsType(source, R.id.rv_chart1, "field 'rv_chart1'", RecyclerView.class);
    // These fields take a plain View, so no cast check is done for them.
    target.mEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    target.mEmpty1 = Utils.findRequiredView(source, R.id.empty1, "field 'mEmpty1'");
    target.root1 = Utils.findRequiredView(source, R.id.root1, "field 'root1'");
    target.mEmpty2 = Utils.findRequiredView(source, R.id.empty2, "field 'mEmpty2'");
    target.root2 = Utils.findRequiredView(source, R.id.root2, "field 'root2'");
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.mBtn1 = Utils.findRequiredView(source, R.id.btn1, "field 'mBtn1'");
    target.mBtn2 = Utils.findRequiredView(source, R.id.btn2, "field 'mBtn2'");
    target.mBtn3 = Utils.findRequiredView(source, R.id.btn3, "field 'mBtn3'");
    target.mBtn4 = Utils.findRequiredView(source, R.id.btn4, "field 'mBtn4'");
    target.mBtn5 = Utils.findRequiredView(source, R.id.btn5, "field 'mBtn5'");
    target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'lineChart2'", LineChart.class);
    target.rv_chart2 = Utils.findRequiredViewAsType(source, R.id.rv_chart2, "field 'rv_chart2'", RecyclerView.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", CheckBox.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb5, "field 'cb5'", CheckBox.class);
    target.trend = Utils.findRequiredViewAsType(source, R.id.trend, "field 'trend'", LinearLayout.class);
    // The description names the handler method rather than a field, so a missing time_select view
    // is reported against onClick.
    View view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    timeSelectView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps, so a double tap does not open
    // the time picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // fragment.
    DietaryCostAnalysisFragment target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.overview = null;
    target.mRadioGroup = null;
    target.lineChart = null;
    target.rv_chart1 = null;
    target.mEmpty = null;
    target.mEmpty1 = null;
    target.root1 = null;
    target.mEmpty2 = null;
    target.root2 = null;
    target.title1 = null;
    target.title2 = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mBtn3 = null;
    target.mBtn4 = null;
    target.mBtn5 = null;
    target.lineChart2 = null;
    target.rv_chart2 = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;
    target.trend = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps the fragment reachable after unbind.
    timeSelectView.setOnClickListener(null);
    timeSelectView = null;
  }
}
