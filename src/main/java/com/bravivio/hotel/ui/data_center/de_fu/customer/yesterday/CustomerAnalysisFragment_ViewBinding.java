/*
 * Connects a CustomerAnalysisFragment to its inflated layout. The constructor looks up each
 * required view in the source view by resource id and writes it straight into a field of the
 * fragment. unbind later sets every one of those fields back to null. The binding holds the
 * fragment in its target field between the two calls, and unbind may run only once, because the
 * cleared target is what marks the bindings as gone.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer.yesterday;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.ShapeLinearLayout;
import com.bravivio.hotel.weight.chart.PieChartLayout;
import com.wxy.chinamapview.view.ChinaMapView;

public class CustomerAnalysisFragment_ViewBinding implements Unbinder {

    /**
     * Fragment whose fields are filled; it stays set from construction until unbind, and null
     * afterwards marks the binding as released.
     */
    private CustomerAnalysisFragment target;

    /**
     * The source must be the root view that contains every listed id. The lookups run in order,
     * and the first missing id stops construction with an exception, leaving the fields before it
     * already assigned.
     */
    public CustomerAnalysisFragment_ViewBinding(CustomerAnalysisFragment target, View source) {
       this.target = target;

        // These four fields receive plain View references, so no cast is applied; the quoted text
        // only names the field in the error raised when the id is absent from the layout.
        target.mRootSv = Utils.findRequiredView(source, R.id.root_sv, "field 'mRootSv'");
        target.mRootNopermission = Utils.findRequiredView(source, R.id.empty_nopermission, "field 'mRootNopermission'");
        target.mRootEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mRootEmpty'");
        target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
        // The AsType lookups also cast the found view to the given class, so a layout element of
        // another type under the same id fails here rather than later inside the fragment.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'",
                TextView.class);
        target.customerInfo = Utils.findRequiredViewAsType(source, R.id.customerInfo, "field 'customerInfo'",
                DeFuValueTitleLayout.class);
        target.buyChartLayout = Utils.findRequiredViewAsType(source, R.id.buyChartLayout, "field 'buyChartLayout'",
                PieChartLayout.class);
        target.unBuyChartLayout = Utils.findRequiredViewAsType(source, R.id.unBuyChartLayout, "field 'unBuyChartLayout'",
                PieChartLayout.class);
        target.ryBuyDetail= Utils.findRequiredViewAsType(source, R.id.ryBuyDetail, "field 'ryBuyDetail'",
                RecyclerView.class);
        target.mChinaMap= Utils.findRequiredViewAsType(source, R.id.customer_map, "field 'mChinaMap'",
                ChinaMapView.class);
        target.tvAnalysisProvince= Utils.findRequiredViewAsType(source, R.id.tvAnalysisProvince, "field 'tvAnalysisProvince'",
                TextView.class);
        target.analysisProvinceChart= Utils.findRequiredViewAsType(source, R.id.analysisProvinceChart, "field 'analysisProvinceChart'",
                HorizontalBarChart.class);
        target.countryChartLayout= Utils.findRequiredViewAsType(source, R.id.countryChartLayout, "field 'countryChartLayout'",
                PieChartLayout.class);
        target.ryBuyDetailStatus= Utils.findRequiredViewAsType(source, R.id.ryBuyDetailStatus, "field 'ryBuyDetailStatus'",
                StatusLinearLayout.class);
        target.analysisProvinceStatus= Utils.findRequiredViewAsType(source, R.id.analysisProvinceStatus, "field 'analysisProvinceStatus'",
                StatusLinearLayout.class);
        target.countryChartStatus= Utils.findRequiredViewAsType(source, R.id.countryChartStatus, "field 'countryChartStatus'",
                StatusLinearLayout.class);
        target.buyChartStatus= Utils.findRequiredViewAsType(source, R.id.buyChartStatus, "field 'buyChartStatus'",
                StatusLinearLayout.class);
        target.unBuyChartStatus= Utils.findRequiredViewAsType(source, R.id.unBuyChartStatus, "field 'unBuyChartStatus'",
                StatusLinearLayout.class);

        target.tvTotalCountry= Utils.findRequiredViewAsType(source, R.id.tvTotalCountry, "field 'tvTotalCountry'",
                TextView.class);
        target.tvMapPeopleCount= Utils.findRequiredViewAsType(source, R.id.tvMapPeopleCount, "field 'tvMapPeopleCount'",
                TextView.class);
        target.sampleAnalysis= Utils.findRequiredViewAsType(source, R.id.sampleAnalysis, "field 'sampleAnalysis'",
                DeFuValueTitleLayout.class);
        target.rySampleCount= Utils.findRequiredViewAsType(source, R.id.rySampleCount, "field 'rySampleCount'",
                RecyclerView.class);
        target.tvSelectProxy= Utils.findRequiredViewAsType(source, R.id.tv_select_proxy, "field 'tvSelectProxy'",
                TextView.class);

        target.selectProxy= Utils.findRequiredViewAsType(source, R.id.select_proxy, "field 'selectProxy'",
                ShapeLinearLayout.class);
        target.ryLabel= Utils.findRequiredViewAsType(source, R.id.ryLabel, "field 'ryLabel'",
                RecyclerView.class);

        target.rySampleCountStatus= Utils.findRequiredViewAsType(source, R.id.rySampleCountStatus, "field 'rySampleCountStatus'",
                StatusLinearLayout.class);

        target.ryLabelStatus= Utils.findRequiredViewAsType(source, R.id.ryLabelStatus, "field 'ryLabelStatus'",
                StatusLinearLayout.class);

        target.rySampleRequirementStatus= Utils.findRequiredViewAsType(source, R.id.rySampleRequirementStatus, "field 'rySampleRequirementStatus'",
                StatusLinearLayout.class);
        target.rySampleRequirement= Utils.findRequiredViewAsType(source, R.id.rySampleRequirement, "field 'rySampleRequirement'",
                RecyclerView.class);

    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the nulling below still
        // reaches the fragment after the binding itself has let it go.
        CustomerAnalysisFragment target = this.target;
        // A second unbind finds the field already null and throws, so a double release does not
        // pass silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here so the fragment drops its view
        // references; a field added to the constructor needs a matching line in this list.
        target.mRootSv = null;
        target.mRootNopermission = null;
        target.mRootEmpty = null;
        target.mTimeSelect = null;
        target.mTvTime = null;

        target.customerInfo = null;
        target.buyChartLayout = null;
        target.unBuyChartLayout= null;
        target.ryBuyDetail= null;

        target.mChinaMap= null;
        target.tvAnalysisProvince= null;
        target.analysisProvinceChart= null;
        target.countryChartLayout= null;

        target.ryBuyDetailStatus= null;
        target.analysisProvinceStatus= null;
        target.countryChartStatus= null;
        target.buyChartStatus= null;
        target.unBuyChartStatus= null;

        target.tvTotalCountry= null;
        target.tvMapPeopleCount= null;
        target.sampleAnalysis= null;
        target.rySampleCount= null;

        target.tvSelectProxy= null;
        target.selectProxy= null;
        target.ryLabel= null;
        target.rySampleCountStatus= null;
        target.ryLabelStatus= null;
        target.rySampleRequirementStatus= null;

        target.rySampleRequirement= null;

    }


}
