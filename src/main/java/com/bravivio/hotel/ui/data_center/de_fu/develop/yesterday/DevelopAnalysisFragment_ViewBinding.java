/*
 * Finds every view of the development analysis fragment's layout by id and stores it in the
 * fragment's fields. Most report sections are bound as a pair: a StatusLinearLayout plus the list,
 * chart or layout that shows the section's data. unbind sets every bound field back to null and
 * can run only once. The fragment's fields therefore stay usable only between construction and
 * unbind.
 */
package com.bravivio.hotel.ui.data_center.de_fu.develop.yesterday;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.ShapeLinearLayout;
import com.bravivio.hotel.weight.chart.PieChartDescTitleLayout;

public class DevelopAnalysisFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here means the bindings were already
     * cleared.
     */
    private DevelopAnalysisFragment target;

    public DevelopAnalysisFragment_ViewBinding(DevelopAnalysisFragment target, View source) {
        this.target = target;

        // These three root containers are bound as plain View with no type check, unlike the typed
        // lookups below, which throw if the view has another class.
        target.mRootSv = Utils.findRequiredView(source,R.id.root_sv,"field 'mRootSv'");
        target.mRootNopermission = Utils.findRequiredView(source,R.id.empty_nopermission,"field 'mRootNopermission'");
        target.mRootEmpty = Utils.findRequiredView(source,R.id.empty,"field 'mRootEmpty'");


        // The time selector is bound as a plain View, while its label is bound as a TextView so
        // its text can be set.
        target.mTimeSelect = Utils.findRequiredView(source,R.id.time_select,"field 'mTimeSelect'");
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);

        //研发概况
        target.sampleOverview = Utils.findRequiredViewAsType(source, R.id.sampleOverview, "field 'sampleOverview'", DeFuValueTitleLayout.class);

        //研发工程师
        target.ryEngineerStatus = Utils.findRequiredViewAsType(source, R.id.ryEngineerStatus, "field 'ryEngineerStatus'", StatusLinearLayout.class);
        // The status layout wraps the list; both ids must exist in the layout or construction
        // throws.
        target.ryEngineer = Utils.findRequiredViewAsType(source, R.id.ryEngineer, "field 'ryEngineer'", RecyclerView.class);

        //销售
        target.rySalesStatus = Utils.findRequiredViewAsType(source, R.id.rySalesStatus, "field 'rySalesStatus'", StatusLinearLayout.class);
        target.rySales = Utils.findRequiredViewAsType(source, R.id.rySales, "field 'rySales'", RecyclerView.class);

        //品类分析
        target.categoryAnalysisStatus = Utils.findRequiredViewAsType(source, R.id.categoryAnalysisStatus, "field 'categoryAnalysisStatus'", StatusLinearLayout.class);
        // This section shows its data through a pie chart layout rather than a list.
        target.categoryAnalysisChartLayout = Utils.findRequiredViewAsType(source, R.id.categoryAnalysisChartLayout, "field 'categoryAnalysisChartLayout'", PieChartDescTitleLayout.class);

        //功效需求
        target.efficacyRequirementStatus = Utils.findRequiredViewAsType(source, R.id.efficacyRequirementStatus, "field 'efficacyRequirementStatus'", StatusLinearLayout.class);
        // The horizontal bar chart is paired with a separate RecyclerView for its labels, so this
        // section binds three views.
        target.efficacyRequirementChart = Utils.findRequiredViewAsType(source, R.id.efficacyRequirementChart, "field 'efficacyRequirementChart'", HorizontalBarChart.class);
        target.efficacyRequirementChartLabel = Utils.findRequiredViewAsType(source, R.id.efficacyRequirementChartLabel, "field 'efficacyRequirementChartLabel'", RecyclerView.class);

        //成本分析
        target.ryCostAnalysisStatus = Utils.findRequiredViewAsType(source, R.id.ryCostAnalysisStatus, "field 'ryCostAnalysisStatus'", StatusLinearLayout.class);
        // Paired with its status layout like the other list sections.
        target.ryCostAnalysis = Utils.findRequiredViewAsType(source, R.id.ryCostAnalysis, "field 'ryCostAnalysis'", RecyclerView.class);

        //渠道分析
        target.salesChannelStatus = Utils.findRequiredViewAsType(source, R.id.salesChannelStatus, "field 'salesChannelStatus'", StatusLinearLayout.class);
        // Uses the same three-view shape as the efficacy section: status layout, horizontal bar
        // chart and label list.
        target.salesChannelChart = Utils.findRequiredViewAsType(source, R.id.salesChannelChart, "field 'salesChannelChart'", HorizontalBarChart.class);
        target.salesChannelChartLabel = Utils.findRequiredViewAsType(source, R.id.salesChannelChartLabel, "field 'salesChannelChartLabel'", RecyclerView.class);

        //客户样品报表
        target.ryCustomerSampleStatus = Utils.findRequiredViewAsType(source, R.id.ryCustomerSampleStatus, "field 'ryCustomerSampleStatus'", StatusLinearLayout.class);
        // List content for the customer sample section, wrapped by the status layout above.
        target.ryCustomerSample = Utils.findRequiredViewAsType(source, R.id.ryCustomerSample, "field 'ryCustomerSample'", RecyclerView.class);

        //客户类别分析
        target.ryCustomerCategoryStatus = Utils.findRequiredViewAsType(source, R.id.ryCustomerCategoryStatus, "field 'ryCustomerCategoryStatus'", StatusLinearLayout.class);
        // List content for the customer category section, wrapped by the status layout above.
        target.ryCustomerCategory = Utils.findRequiredViewAsType(source, R.id.ryCustomerCategory, "field 'ryCustomerCategory'", RecyclerView.class);

        // The type selector's text and its container sit outside any status section.
        target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
        target.selectType = Utils.findRequiredViewAsType(source, R.id.selectType, "field 'selectType'", ShapeLinearLayout.class);

        //物料成本类别分析
        target.materialCostCategoryStatus = Utils.findRequiredViewAsType(source, R.id.materialCostCategoryStatus, "field 'materialCostCategoryStatus'", StatusLinearLayout.class);
        // Bound from id materialCostCategory, while the field carries a Chart suffix; the view
        // must be a BarChart.
        target.materialCostCategoryChart = Utils.findRequiredViewAsType(source, R.id.materialCostCategory, "field 'materialCostCategoryChart'", BarChart.class);


    }

    /**
     * This class implements Unbinder directly, so there is no superclass to clear and unbind only
     * resets fields.
     */
    @Override
    public void unbind() {
        DevelopAnalysisFragment target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared in the same groups as the constructor binds them, so each field
        // bound there is reset here.
        target.mRootSv = null;
        target.mRootNopermission = null;
        target.mRootEmpty = null;
        target.mTimeSelect = null;
        target.mTvTime = null;

        //研发概况
        target.sampleOverview =null;

        //研发工程师
        target.ryEngineerStatus = null;
        target.ryEngineer = null;

        //销售
        target.rySalesStatus = null;
        target.rySales = null;

        //品类分析
        target.categoryAnalysisStatus = null;
        target.categoryAnalysisChartLayout = null;

        //功效需求
        target.efficacyRequirementStatus = null;
        target.efficacyRequirementChart = null;
        target.efficacyRequirementChartLabel = null;

        //成本分析
        target.ryCostAnalysisStatus = null;
        target.ryCostAnalysis = null;

        //渠道分析
        target.salesChannelStatus = null;
        target.salesChannelChart = null;
        target.salesChannelChartLabel = null;

        //客户样品报表
        target.ryCustomerSampleStatus = null;
        target.ryCustomerSample = null;

        //客户类别分析
        target.ryCustomerCategoryStatus = null;
        target.ryCustomerCategory = null;

        target.tvSelectType = null;
        target.selectType = null;

        //物料成本类别分析
        target.materialCostCategoryStatus = null;
        // After this line the fragment holds no reference to any bound view.
        target.materialCostCategoryChart = null;


    }
}
