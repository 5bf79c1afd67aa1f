/*
 * Connects the fragment's view fields to the views in its inflated layout by id, and later clears
 * them. The constructor looks up each view in source and assigns it to target; unbind nulls the
 * same twelve fields and may run only once per binding.
 */
package com.bravivio.hotel.ui.data_center.de_fu.feedback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.chart.PieChartLayout;

public class FeedbackProductFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is set to null on unbind, which marks the binding as
   * cleared.
   */
  private FeedbackProductFragment target;

  public FeedbackProductFragment_ViewBinding(FeedbackProductFragment target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field if the id is not found in source, so a
    // layout missing any of these views stops binding at once.
    target.mRootSv = Utils.findRequiredView(source, R.id.root_sv, "field 'mRootSv'");
    target.mRootNopermission = Utils.findRequiredView(source, R.id.empty_nopermission, "field 'mRootNopermission'");
    target.mRootEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mRootEmpty'");
    target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
    // The AsType variant also casts to the given class and fails if the view at that id has
    // another type.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.sampleFeedbackList = Utils.findRequiredViewAsType(source, R.id.sampleFeedbackList, "field 'sampleFeedbackList'", DeFuValueTitleLayout.class);
    target.feedbackTypeStatus = Utils.findRequiredViewAsType(source, R.id.feedbackTypeStatus, "field 'feedbackTypeStatus'", StatusLinearLayout.class);
    target.feedbackTypeChartLayout = Utils.findRequiredViewAsType(source, R.id.feedbackTypeChartLayout, "field 'feedbackTypeChartLayout'", PieChartLayout.class);
    target.headHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.headScrollView, "field 'headHorizontalScrollView'", CustomizeScrollView.class);
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.saleable_rv, "field 'mContentRecyclerView'", RecyclerView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackProductFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so code such as
    // scrollTo must check for null after this point.
    target.mRootSv = null;
    target.mRootNopermission = null;
    target.mRootEmpty = null;
    target.mTimeSelect = null;
    target.mTvTime = null;
    target.sampleFeedbackList = null;
    target.feedbackTypeStatus = null;
    target.feedbackTypeChartLayout = null;
    target.headHorizontalScrollView = null;
    target.mContentRecyclerView = null;
    target.headLayout = null;
    target.tvName = null;
  }
}
