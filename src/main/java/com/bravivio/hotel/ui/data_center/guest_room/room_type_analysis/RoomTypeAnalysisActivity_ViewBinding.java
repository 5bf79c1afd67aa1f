/*
 * Finds every view that the activity's bound fields need, by id from a root view, assigns each
 * one, and clears those fields again on unbind. The one-argument constructor uses the window's
 * decor view as that root. The base class binds its own fields first in super and clears them last
 * in super.unbind. A missing required view, or one of the wrong type, stops binding with an
 * exception that names the field.
 */
package com.bravivio.hotel.ui.data_center.guest_room.room_type_analysis;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.HotelTitleBar;

public class RoomTypeAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private RoomTypeAnalysisActivity target;

  public RoomTypeAnalysisActivity_ViewBinding(RoomTypeAnalysisActivity target) {
    // Uses the whole window's decor view as the root, so every id below has to exist somewhere in
    // the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RoomTypeAnalysisActivity_ViewBinding(RoomTypeAnalysisActivity target, View source) {
    // Base-class fields are bound first, before any of this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name appears in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'mTitle'", HotelTitleBar.class);
    // Plain View fields use findRequiredView, which needs no cast.
    target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.headHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.headScrollView, "field 'headHorizontalScrollView'", CustomizeScrollView.class);
    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'mHeadRecyclerView'", RecyclerView.class);
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.saleable_rv, "field 'mContentRecyclerView'", RecyclerView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.saleable_chart, "field 'chart'", BarChart.class);
    target.mRvChart = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'mRvChart'", RecyclerView.class);
    target.numChart = Utils.findRequiredViewAsType(source, R.id.num_chart, "field 'numChart'", BarChart.class);
    target.mRvNum = Utils.findRequiredViewAsType(source, R.id.rv_num, "field 'mRvNum'", RecyclerView.class);
    target.combinedChart = Utils.findRequiredViewAsType(source, R.id.combined_chart, "field 'combinedChart'", CombinedChart.class);
    target.mRvCombined = Utils.findRequiredViewAsType(source, R.id.rv_combined, "field 'mRvCombined'", RecyclerView.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mTitle3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'mTitle3'", TextView.class);
    target.mTitle4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'mTitle4'", TextView.class);
    target.mRoot1 = Utils.findRequiredView(source, R.id.root1, "field 'mRoot1'");
    target.mRoot2 = Utils.findRequiredView(source, R.id.root2, "field 'mRoot2'");
    target.mRoot3 = Utils.findRequiredView(source, R.id.root3, "field 'mRoot3'");
    target.mRoot4 = Utils.findRequiredView(source, R.id.root4, "field 'mRoot4'");
    target.empty1 = Utils.findRequiredView(source, R.id.empty1, "field 'empty1'");
    target.empty2 = Utils.findRequiredView(source, R.id.empty2, "field 'empty2'");
    target.empty3 = Utils.findRequiredView(source, R.id.empty3, "field 'empty3'");
    target.empty4 = Utils.findRequiredView(source, R.id.empty4, "field 'empty4'");
  }

  @Override
  public void unbind() {
    RoomTypeAnalysisActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.mTitle = null;
    target.mTimeSelect = null;
    target.mTvTime = null;
    target.headHorizontalScrollView = null;
    target.mHeadRecyclerView = null;
    target.mContentRecyclerView = null;
    target.chart = null;
    target.mRvChart = null;
    target.numChart = null;
    target.mRvNum = null;
    target.combinedChart = null;
    target.mRvCombined = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mTitle3 = null;
    target.mTitle4 = null;
    target.mRoot1 = null;
    target.mRoot2 = null;
    target.mRoot3 = null;
    target.mRoot4 = null;
    target.empty1 = null;
    target.empty2 = null;
    target.empty3 = null;
    target.empty4 = null;

    // The base class clears its own bindings last, after this class's fields are nulled.
    super.unbind();
  }
}
