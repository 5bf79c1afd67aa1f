/*
 * Connects the restaurant analysis fragment to the widgets of its inflated layout and later
 * releases them. The constructor looks up each widget by resource ID under the given root view and
 * writes it straight into a field of the fragment, so the fragment and this class share those
 * fields as their only state. unbind must come after the constructor and may run at most once; it
 * drops the stored fragment first and then clears every field the constructor filled. The two
 * methods list the same fields in the same order, so a widget added to one needs a matching line
 * in the other.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.BoxLayout;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.WrapContentHeightViewPager;
import com.bravivio.hotel.weight.chart.PieChartLayout;

/**
 * Implements the ButterKnife Unbinder contract, so the holder of this object can release the
 * fragment's view references through unbind without knowing any field names. Because it assigns
 * the fragment's fields directly from another class, none of those fields can be private.
 */
public class RestaurantManageAnalysisFragment_ViewBinding implements Unbinder {
    /**
     * Held between construction and unbind; it becomes null once unbind starts, and that null is
     * how a second unbind call is detected.
     */
    private RestaurantManageAnalysisFragment target;

    /**
     * Lookups run one after another with no error handling, so if an ID is missing or a widget has
     * the wrong class, the first failure throws IllegalStateException. Fields assigned before that
     * point keep their widgets, later ones stay untouched, and no binding object is returned to
     * the caller. The source view should be the root of the fragment's inflated layout, since
     * lookups search only beneath it.
     */
    public RestaurantManageAnalysisFragment_ViewBinding(RestaurantManageAnalysisFragment target, View source) {
        this.target = target;

        // The untyped lookup returns a plain View, so this field and the other ones filled with
        // findRequiredView must be declared as View rather than a subclass. The quoted string
        // names the field only for the exception message when the ID is absent.
        target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
        // The typed lookup finds the view and casts it to the given class. A widget of another
        // class in the layout makes it throw IllegalStateException instead of a ClassCastException
        // later in the fragment.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
        target.completeRate = Utils.findRequiredView(source, R.id.completeRate, "field 'completeRate'");
        target.mLookRanking = Utils.findRequiredView(source, R.id.look_ranking, "field 'mLookRanking'");
        target.mLookDetail = Utils.findRequiredView(source, R.id.look_detail, "field 'mLookDetail'");
        target.mEmptyType = Utils.findRequiredView(source, R.id.empty_type, "field 'mEmptyType'");
        target.mIncomeAll = Utils.findRequiredViewAsType(source, R.id.tv_income_all, "field 'mIncomeAll'", TextView.class);
        target.mPercent = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_percent, "field 'mPercent'", TextView.class);
        target.mProgressAll = Utils.findRequiredView(source, R.id.progress_all, "field 'mProgressAll'");
        target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
        // The chart classes come from the MPAndroidChart library; the layout element with this ID
        // must be that exact class or a subclass for the cast to pass.
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
        target.mRvChart1 = Utils.findRequiredViewAsType(source, R.id.rv_chart1, "field 'mRvChart1'", RecyclerView.class);
        target.mRvOverview = Utils.findRequiredViewAsType(source, R.id.rv_overview, "field 'mRvOverview'", RecyclerView.class);
        target.tvYesterdayOnDuty = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_on_duty, "field 'tvYesterdayOnDuty'", TextView.class);
        target.tvYesterdayPerCapitaOutput = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_per_capita_output, "field 'tvYesterdayPerCapitaOutput'", TextView.class);
        target.mPastTime = Utils.findRequiredView(source, R.id.past_time, "field 'mPastTime'");
        target.mTvChainRatio = Utils.findRequiredViewAsType(source, R.id.tv_chainRatio, "field 'mTvChainRatio'", TextView.class);
        target.mTvYearOnYear = Utils.findRequiredViewAsType(source, R.id.tv_yearOnYear, "field 'mTvYearOnYear'", TextView.class);
        target.mTvChainRatioTime = Utils.findRequiredViewAsType(source, R.id.tv_chainRatio_time, "field 'mTvChainRatioTime'", TextView.class);
        target.mTvYearOnYearTime = Utils.findRequiredViewAsType(source, R.id.tv_yearOnYear_time, "field 'mTvYearOnYearTime'", TextView.class);
        target.mImgChainRatio = Utils.findRequiredViewAsType(source, R.id.img_chainRatio, "field 'mImgChainRatio'", ImageView.class);
        target.mImgYearOnYear = Utils.findRequiredViewAsType(source, R.id.img_yearOnYear, "field 'mImgYearOnYear'", ImageView.class);
        // The five numbered titles pair by number with the five root views below; both sets are
        // bound as separate fields, so the fragment addresses each title and its container
        // independently.
        target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
        target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
        target.mTitle3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'mTitle3'", TextView.class);
        target.mTitle4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'mTitle4'", TextView.class);
        target.mTitle5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'mTitle5'", TextView.class);
        target.mRoot1 = Utils.findRequiredView(source, R.id.root1, "field 'mRoot1'");
        target.mRoot2 = Utils.findRequiredView(source, R.id.root2, "field 'mRoot2'");
        target.mRoot3 = Utils.findRequiredView(source, R.id.root3, "field 'mRoot3'");
        target.mRoot4 = Utils.findRequiredView(source, R.id.root4, "field 'mRoot4'");
        target.mRoot5 = Utils.findRequiredView(source, R.id.root5, "field 'mRoot5'");
        // BoxLayout and the other widgets from the app's own weight package are custom views, so
        // the layout must declare them under those class names for the typed lookup to succeed.
        target.box_layout = Utils.findRequiredViewAsType(source, R.id.box_layout, "field 'box_layout'", BoxLayout.class);
        target.empty_box = Utils.findRequiredView(source, R.id.empty_box, "field 'empty_box'");
        target.mEmpty1 = Utils.findRequiredView(source, R.id.empty1, "field 'mEmpty1'");
        target.mTrend = Utils.findRequiredView(source, R.id.trend, "field 'mTrend'");
        target.chartPast = Utils.findRequiredViewAsType(source, R.id.past_chart, "field 'chartPast'", BarChart.class);
        target.chartPast2 = Utils.findRequiredViewAsType(source, R.id.past_chart2, "field 'chartPast2'", BarChart.class);
        target.mRvChartPast = Utils.findRequiredViewAsType(source, R.id.rv_past, "field 'mRvChartPast'", RecyclerView.class);
        target.mEmptyPast = Utils.findRequiredView(source, R.id.empty_past, "field 'mEmptyPast'");
        // Bound as ScrollView, so the layout element with this ID must extend ScrollView; a
        // CustomizeScrollView would pass only if it is such a subclass.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.llIncomeContent = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'llIncomeContent'", LinearLayout.class);
        target.incomeEmpty = Utils.findRequiredViewAsType(source, R.id.income_empty, "field 'incomeEmpty'", LinearLayout.class);
        // PieChartLayout is bound like any other view; whatever chart it wraps is reached through
        // this field, not through a separate binding.
        target.chartIncomeAnalysis = Utils.findRequiredViewAsType(source, R.id.chart_income_analysis, "field 'chartIncomeAnalysis'", PieChartLayout.class);
        target.llRestRevenueSummary = Utils.findRequiredViewAsType(source, R.id.ll_rest_revenue_summary, "field 'llRestRevenueSummary'", LinearLayout.class);
        // The sliding tab strip and the view pager are bound separately; connecting the two
        // happens in the fragment, not here.
        target.mStabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mStabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", WrapContentHeightViewPager.class);
        target.tvEnergyConsumption = Utils.findRequiredViewAsType(source, R.id.tv_energy_consumption, "field 'tvEnergyConsumption'", TextView.class);
        target.tvEnergyConsumptionRatio = Utils.findRequiredViewAsType(source, R.id.tv_energy_consumption_ratio, "field 'tvEnergyConsumptionRatio'", TextView.class);
        target.llEnergyConsumption = Utils.findRequiredViewAsType(source, R.id.llEnergyConsumption, "field 'llEnergyConsumption'", LinearLayout.class);
        // The revenue summary, moon cake and class group sections each bind the same kind of set:
        // a header scroll view, a header RecyclerView and a body RecyclerView. Some also have a
        // head layout or a status layout. Adding a fourth such section means adding matching lines
        // here and in unbind.
        target.restRevenueSummaryHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.rest_revenue_summary_headRecyclerView, "field 'restRevenueSummaryHeadRecyclerView'", RecyclerView.class);
        target.restRevenueSummarySaleableRv = Utils.findRequiredViewAsType(source, R.id.rest_revenue_summary_saleable_rv, "field 'restRevenueSummarySaleableRv'", RecyclerView.class);
        target.restRevenueSummaryHeadScrollView = Utils.findRequiredViewAsType(source, R.id.rest_revenue_summary_headScrollView, "field 'restRevenueSummaryHeadScrollView'", CustomizeScrollView.class);
        // StatusLinearLayout comes from an external status view library; it is bound only as a
        // typed reference here, and any state switching on it is done by the fragment.
        target.revenueSummaryStatusLayout = Utils.findRequiredViewAsType(source, R.id.revenue_summary_status_layout, "field 'revenueSummaryStatusLayout'", StatusLinearLayout.class);
        target.tvMoonCakeTotalSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_moon_cake_total_sale_price, "field 'tvMoonCakeTotalSalePrice'", TextView.class);
        target.tvMoonCakeTotalSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_moon_cake_total_sale_count, "field 'tvMoonCakeTotalSaleCount'", TextView.class);
        target.moonCakeHeadLayout = Utils.findRequiredViewAsType(source, R.id.moon_cake_headLayout, "field 'moonCakeHeadLayout'", LinearLayout.class);
        target.moonCakeHeadScrollView = Utils.findRequiredViewAsType(source, R.id.moon_cake_headScrollView, "field 'moonCakeHeadScrollView'", CustomizeScrollView.class);
        target.moonCakeHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.moon_cake_headRecyclerView, "field 'moonCakeHeadRecyclerView'", RecyclerView.class);
        target.moonCakeSaleableRv = Utils.findRequiredViewAsType(source, R.id.moon_cake_saleable_rv, "field 'moonCakeSaleableRv'", RecyclerView.class);
        target.moonCakeRoot = Utils.findRequiredViewAsType(source, R.id.moon_cake_root, "field 'moonCakeRoot'", LinearLayout.class);
        // Both radio buttons are bound on their own and so is their group at the end. The lookups
        // do not check that the buttons actually sit inside that group in the layout.
        target.rbHaveTax = Utils.findRequiredViewAsType(source, R.id.rb_have_tax, "field 'rbHaveTax'", RadioButton.class);
        target.rbNoTax = Utils.findRequiredViewAsType(source, R.id.rb_no_tax, "field 'rbNoTax'", RadioButton.class);
        target.llClassGroup = Utils.findRequiredViewAsType(source, R.id.ll_class_group, "field 'llClassGroup'", LinearLayout.class);
        target.classGroupStatusLayout = Utils.findRequiredViewAsType(source, R.id.class_group_status_layout, "field 'classGroupStatusLayout'", StatusLinearLayout.class);
        target.classGroupSummaryHeadLayout = Utils.findRequiredViewAsType(source, R.id.class_group_summary_headLayout, "field 'classGroupSummaryHeadLayout'", LinearLayout.class);
        target.classGroupSummaryHeadScrollView = Utils.findRequiredViewAsType(source, R.id.class_group_summary_headScrollView, "field 'classGroupSummaryHeadScrollView'", CustomizeScrollView.class);
        target.classGroupSummaryHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.class_group_summary_headRecyclerView, "field 'classGroupSummaryHeadRecyclerView'", RecyclerView.class);
        target.classGroupSummarySaleableRv = Utils.findRequiredViewAsType(source, R.id.class_group_summary_saleable_rv, "field 'classGroupSummarySaleableRv'", RecyclerView.class);
        // Last lookup; a failure on any earlier line means this field is never assigned.
        target.rgIncomeFilter = Utils.findRequiredViewAsType(source, R.id.rg_income_filter, "field 'rgIncomeFilter'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        // Copying to a local first lets the method clear the instance field before touching the
        // fragment while still reaching it afterwards.
        RestaurantManageAnalysisFragment target = this.target;
        // A second call finds the field already null and throws, for example bind, then unbind
        // succeeds, then unbind again fails with this message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that even if a later line failed, a repeat call would still
        // be rejected rather than run twice.
        this.target = null;

        // Nulling each reference lets the fragment object outlive its view hierarchy without
        // keeping those widgets reachable; any fragment code that reads these fields after unbind
        // sees null.
        target.mTimeSelect = null;
        target.mTvTime = null;
        target.completeRate = null;
        target.mLookRanking = null;
        target.mLookDetail = null;
        target.mEmptyType = null;
        target.mIncomeAll = null;
        target.mPercent = null;
        target.mProgressAll = null;
        target.mProgress = null;
        target.mLineChart = null;
        target.mRvChart1 = null;
        target.mRvOverview = null;
        target.tvYesterdayOnDuty = null;
        target.tvYesterdayPerCapitaOutput = null;
        target.mPastTime = null;
        target.mTvChainRatio = null;
        target.mTvYearOnYear = null;
        target.mTvChainRatioTime = null;
        target.mTvYearOnYearTime = null;
        target.mImgChainRatio = null;
        target.mImgYearOnYear = null;
        target.mTitle1 = null;
        target.mTitle2 = null;
        target.mTitle3 = null;
        target.mTitle4 = null;
        target.mTitle5 = null;
        target.mRoot1 = null;
        target.mRoot2 = null;
        target.mRoot3 = null;
        target.mRoot4 = null;
        target.mRoot5 = null;
        target.box_layout = null;
        target.empty_box = null;
        target.mEmpty1 = null;
        target.mTrend = null;
        target.chartPast = null;
        target.chartPast2 = null;
        target.mRvChartPast = null;
        target.mEmptyPast = null;
        target.scrollView = null;
        target.llIncomeContent = null;
        target.incomeEmpty = null;
        target.chartIncomeAnalysis = null;
        target.llRestRevenueSummary = null;
        target.mStabLayout = null;
        target.mViewPager = null;
        target.tvEnergyConsumption = null;
        target.tvEnergyConsumptionRatio = null;
        target.llEnergyConsumption = null;
        target.restRevenueSummaryHeadRecyclerView = null;
        target.restRevenueSummarySaleableRv = null;
        target.restRevenueSummaryHeadScrollView = null;
        target.revenueSummaryStatusLayout = null;
        target.tvMoonCakeTotalSalePrice = null;
        target.tvMoonCakeTotalSaleCount = null;
        target.moonCakeHeadLayout = null;
        target.moonCakeHeadScrollView = null;
        target.moonCakeHeadRecyclerView = null;
        target.moonCakeSaleableRv = null;
        target.moonCakeRoot = null;
        target.rbHaveTax = null;
        target.rbNoTax = null;
        target.llClassGroup = null;
        target.classGroupStatusLayout = null;
        target.classGroupSummaryHeadLayout = null;
        target.classGroupSummaryHeadScrollView = null;
        target.classGroupSummaryHeadRecyclerView = null;
        target.classGroupSummarySaleableRv = null;
        // Last field cleared; it pairs with the final lookup in the constructor, keeping the two
        // lists the same length and order.
        target.rgIncomeFilter = null;
    }
}
