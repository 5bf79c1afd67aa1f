/*
 * Binds FeedbackCustomerFragment's ten views from a given source view and releases them on unbind.
 * The constructor looks up each id, keeps plain View fields as found and casts the rest to their
 * declared type, then stores them on the fragment; unbind clears them again. Unlike the activity
 * binding, it implements Unbinder directly, so there is no base class to call.
 */
package com.bravivio.hotel.ui.data_center.de_fu.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.chart.PieChartLayout;

public class FeedbackCustomerFragment_ViewBinding implements Unbinder {
    private FeedbackCustomerFragment target;


    /**
     * Takes the root view as a parameter instead of deriving it, so the caller decides which
     * layout is searched.
     */
    public FeedbackCustomerFragment_ViewBinding(FeedbackCustomerFragment target, View source) {
        this.target = target;

        // findRequiredView fails if the id is absent from source; the typed variant below also
        // checks the class.
        target.mRootSv = Utils.findRequiredView(source, R.id.root_sv, "field 'mRootSv'");
        target.mRootNopermission = Utils.findRequiredView(source, R.id.empty_nopermission, "field 'mRootNopermission'");
        target.mRootEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mRootEmpty'");
        target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
        target.problemList = Utils.findRequiredViewAsType(source,R.id.problemList,"field 'problemList'", DeFuValueTitleLayout.class);
        target.problemAnalysisStatus = Utils.findRequiredViewAsType(source,R.id.problemAnalysisStatus,"field 'problemAnalysisStatus'", StatusLinearLayout.class);
        target.problemAnalysisChartLayout = Utils.findRequiredViewAsType(source,R.id.problemAnalysisChartLayout,"field 'problemAnalysisChartLayout'", PieChartLayout.class);
        target.feedbackProblemStatus = Utils.findRequiredViewAsType(source,R.id.feedbackProblemStatus,"field 'feedbackProblemStatus'", StatusLinearLayout.class);
        target.ryFeedbackProblem = Utils.findRequiredViewAsType(source,R.id.ryFeedbackProblem,"field 'ryFeedbackProblem'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        FeedbackCustomerFragment target = this.target;
        // A second call fails here because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to its views after unbinding.
        target.mRootSv = null;
        target.mRootNopermission = null;
        target.mRootEmpty = null;
        target.mTimeSelect = null;
        target.mTvTime = null;
        target.problemList = null;
        target.problemAnalysisStatus = null;
        target.problemAnalysisChartLayout = null;
        target.feedbackProblemStatus = null;
        target.ryFeedbackProblem = null;
    }
}
