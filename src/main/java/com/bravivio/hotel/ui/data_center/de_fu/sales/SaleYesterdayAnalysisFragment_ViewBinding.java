/*
 * Looks up the fragment's view fields under a source view. Some are kept as plain View and the
 * rest are cast to their widget types, including the line, horizontal bar and pie charts, two
 * recycler views and three status wrappers. unbind clears the stored target first and then sets
 * all 24 bound fields to null. The fragment must supply its inflated root view, and every listed
 * id must exist in it, because each lookup is required.
 */
package com.bravivio.hotel.ui.data_center.de_fu.sales;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.chart.PieChartLayout;

/**
 * Implements Unbinder directly instead of extending a parent binding, so there are no inherited
 * fields to release.
 */
public class SaleYesterdayAnalysisFragment_ViewBinding implements Unbinder {
    private SaleYesterdayAnalysisFragment target;

    /**
     * There is no single-argument form here. The caller must pass the fragment's root view,
     * because a fragment has no window decor view to fall back on.
     */
    public SaleYesterdayAnalysisFragment_ViewBinding(SaleYesterdayAnalysisFragment target, View source) {
        this.target = target;

        // findRequiredView returns an uncast View. These four fields, and the two further down,
        // therefore need View as their declared type.
        target.mRootSv = Utils.findRequiredView(source, R.id.root_sv, "field 'mRootSv'");
        target.mRootNopermission = Utils.findRequiredView(source, R.id.empty_nopermission, "field 'mRootNopermission'");
        target.mRootEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mRootEmpty'");
        target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
        target.tvYesterdayTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_total_income, "field 'tvYesterdayTotalIncome'", TextView.class);
        target.progressYesterday = Utils.findRequiredViewAsType(source, R.id.progress_yesterday, "field 'progressYesterday'", ProgressBar.class);
        target.tvProgressYesterday = Utils.findRequiredViewAsType(source, R.id.tv_progress_yesterday, "field 'tvProgressYesterday'", TextView.class);
        target.tvYearFinishRate = Utils.findRequiredViewAsType(source, R.id.tvYearFinishRate, "field 'tvYearFinishRate'", TextView.class);
        target.tvCircleRate = Utils.findRequiredViewAsType(source, R.id.tvCircleRate, "field 'tvCircleRate'", TextView.class);
        target.tvSyncRate = Utils.findRequiredViewAsType(source, R.id.tvSyncRate, "field 'tvSyncRate'", TextView.class);
        target.mTrendLineChart = Utils.findRequiredViewAsType(source, R.id.trendLineChart, "field 'mTrendLineChart'", LineChart.class);
        target.ryTrend = Utils.findRequiredViewAsType(source, R.id.ryTrend, "field 'ryTrend'", RecyclerView.class);
        target.teamChartLayout = Utils.findRequiredViewAsType(source, R.id.teamChartLayout, "field 'teamChartLayout'", PieChartLayout.class);
        target.analysisTeamChart = Utils.findRequiredViewAsType(source, R.id.analysisTeamChart, "field 'analysisTeamChart'", HorizontalBarChart.class);
        // Fetched as plain View, like the root containers, so any view type in the layout will
        // fit.
        target.receiveMoney = Utils.findRequiredView(source, R.id.receiveMoney, "field 'receiveMoney'");
        target.finishRate = Utils.findRequiredView(source, R.id.finishRate, "field 'finishRate'");
        target.rv_rank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rv_rank'", RecyclerView.class);
        target.imgReceiveMoney = Utils.findRequiredViewAsType(source, R.id.imgReceiveMoney, "field 'imgReceiveMoney'", ImageView.class);
        target.imgFinishRate = Utils.findRequiredViewAsType(source, R.id.imgFinishRate, "field 'imgFinishRate'", ImageView.class);
        target.trendLineChartTitle = Utils.findRequiredViewAsType(source, R.id.trendLineChartTitle, "field 'trendLineChartTitle'", TextView.class);


        // Bound last but still required. If the inflated layout lacks any of these three ids,
        // construction throws here.
        target.teamChartLayoutStatus=Utils.findRequiredViewAsType(source, R.id.teamChartLayoutStatus, "field 'teamChartLayoutStatus'", StatusLinearLayout.class);
        target.analysisTeamChartStatus=Utils.findRequiredViewAsType(source, R.id.analysisTeamChartStatus, "field 'analysisTeamChartStatus'", StatusLinearLayout.class);
        target.rvRankStatus=Utils.findRequiredViewAsType(source, R.id.rvRankStatus, "field 'rvRankStatus'", StatusLinearLayout.class);



    }

    @Override
    public void unbind() {
        SaleYesterdayAnalysisFragment target = this.target;
        // Guards against a second unbind. After the first call the target is null, so any repeat
        // call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a later call fails straight away at the
        // check above.
        this.target = null;

        target.mRootSv = null;
        target.mRootNopermission = null;
        target.mRootEmpty = null;
        target.mTimeSelect = null;
        target.mTvTime = null;
        target.tvYesterdayTotalIncome = null;
        target.progressYesterday = null;
        target.tvProgressYesterday = null;
        target.tvYearFinishRate = null;
        target.tvCircleRate = null;
        target.tvSyncRate = null;
        target.mTrendLineChart = null;
        target.ryTrend = null;
        target.teamChartLayout = null;
        target.analysisTeamChart = null;
        target.receiveMoney = null;
        target.finishRate = null;
        target.rv_rank = null;
        target.imgReceiveMoney = null;
        target.imgFinishRate = null;
        target.trendLineChartTitle = null;

        // These three are also released, so every field set in the constructor ends up null after
        // unbind.
        target.teamChartLayoutStatus=null;
        target.analysisTeamChartStatus=null;
        target.rvRankStatus=null;


    }
}
