/*
 * Connects the fragment's view fields to views found by id under a given root view, and later
 * disconnects them. The constructor looks up all eleven ids with Utils.findRequiredView, or with
 * findRequiredViewAsType for fields that need a specific view class. unbind nulls the same eleven
 * fields and drops the target, so calling it a second time throws IllegalStateException.
 */
package com.bravivio.hotel.ui.data_center.de_fu.develop.yesterday;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;

public class DevelopSampleAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private DevelopSampleAnalysisFragment target;

  public DevelopSampleAnalysisFragment_ViewBinding(DevelopSampleAnalysisFragment target,
      View source) {
    this.target = target;

    // The four plain View fields need no cast; the rest are looked up with their declared class,
    // and each message string names the field when its id is missing.
    target.mRootSv = Utils.findRequiredView(source, R.id.root_sv, "field 'mRootSv'");
    target.mRootNopermission = Utils.findRequiredView(source, R.id.empty_nopermission, "field 'mRootNopermission'");
    target.mRootEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mRootEmpty'");
    target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.mSampleInfo = Utils.findRequiredViewAsType(source, R.id.sampleInfo, "field 'mSampleInfo'", DeFuValueTitleLayout.class);
    target.productSampleStatus = Utils.findRequiredViewAsType(source, R.id.productSampleStatus, "field 'productSampleStatus'", StatusLinearLayout.class);
    target.ryProductSample = Utils.findRequiredViewAsType(source, R.id.ryProductSample, "field 'ryProductSample'", RecyclerView.class);
    target.formulaToProductStatus = Utils.findRequiredViewAsType(source, R.id.formulaToProductStatus, "field 'formulaToProductStatus'", StatusLinearLayout.class);
    target.ryFormulaToProduct = Utils.findRequiredViewAsType(source, R.id.ryFormulaToProduct, "field 'ryFormulaToProduct'", RecyclerView.class);
    target.sampleFeedbackStatistics = Utils.findRequiredViewAsType(source, R.id.sampleFeedbackStatistics, "field 'sampleFeedbackStatistics'", DeFuValueTitleLayout.class);
  }

  @Override
  public void unbind() {
    DevelopSampleAnalysisFragment target = this.target;
    // Checked before clearing, so a repeated unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views once it is unbound.
    target.mRootSv = null;
    target.mRootNopermission = null;
    target.mRootEmpty = null;
    target.mTimeSelect = null;
    target.mTvTime = null;
    target.mSampleInfo = null;
    target.productSampleStatus = null;
    target.ryProductSample = null;
    target.formulaToProductStatus = null;
    target.ryFormulaToProduct = null;
    target.sampleFeedbackStatistics = null;
  }
}
