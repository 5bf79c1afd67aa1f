/*
 * Shows one worker's profile for a task and lets the user hire them. Intent extras supply the
 * worker id, name, work age, task number and audit status. initWidgetView reads these, sends the
 * detail request and sets up three list views. The request's success callback then fills the
 * avatar, info line, rating, radar chart, skill grid, work-type list, experience text and
 * exclusion chips. The audit status read at start gates hiring: only status 0 shows the button,
 * and only then does a click post an audit with the task number and this worker id, closing the
 * screen on success.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.CommonBean;
import com.bravivio.hotel.bean.CoreConditionBean;
import com.bravivio.hotel.bean.EmployAuditJson;
import com.bravivio.hotel.bean.WorkerInfoDetailBean;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.hotel.weight.ShapeTextView;
import com.bravivio.hotel.weight.ToolbarView;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class WorkerInfoDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_view)
    ToolbarView toolbarView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rating_bar)
    ScaleRatingBar ratingBar;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.ry_work_type)
    CommonListLayout ryWorkType;
    @BindView(R.id.tv_sever_points)
    TextView tvSeverPoints;
    @BindView(R.id.tv_sever_hotel_num)
    TextView tvSeverHotelNum;
    @BindView(R.id.tv_often_sever_hotel)
    TextView tvOftenSeverHotel;
    @BindView(R.id.radar_chart)
    RadarChart radarChart;
    @BindView(R.id.ry_core_condition)
    CommonListLayout ryCoreCondition;
    @BindView(R.id.ry_exclusion_condition)
    CommonListLayout ryExclusionCondition;
    @BindView(R.id.status_core_condition)
    StatusLinearLayout statusCoreCondition;
    @BindView(R.id.tv_employ)
    TextView tvEmploy;
    @BindView(R.id.status_work_exp_layout)
    StatusLinearLayout statusWorkExpLayout;

    /**
     * Worker id, sent both in the detail request and as the sole entry of the hire request's
     * helper list; it stays 0 when no extras arrive.
     */
    private int id = 0;
    private String name;
    /**
     * Years of work, taken from the extras rather than the response, and shown as the last segment
     * of the info line.
     */
    private int workAge = 0;
    private String taskNumber;
    /**
     * Hiring state from the caller: 0 means not yet hired and enables the button, 1 means hired,
     * and any other value is treated as rejected.
     */
    private int auditStatus = 0;

    /**
     * Axis labels for the radar chart, in the same order as the five entries added in
     * configRadarChart; the axis formatter relies on that order.
     */
    private final String[] mActivities = new String[]{"学习能力", "服务意识", "团队协作", "细致耐心", "沟通能力"};

    @Override
    protected int getViewId() {
        return R.layout.activity_worker_info_detail;
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();

        // Everything that depends on the caller's data sits inside this check, so with no extras
        // the title stays unset, no request is sent and the hire button keeps its layout state.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt(Constants.BUNDLE_ID, 0);
            name = bundle.getString(Constants.BUNDLE_NAME);
            workAge = bundle.getInt(Constants.BUNDLE_WORK_AGE, 0);
            taskNumber = bundle.getString(Constants.BUNDLE_TASK_ID);
            toolbarView.setTitle(name + "详情");

            auditStatus = bundle.getInt(Constants.BUNDLE_STATUS, 0);

            requestWorkInfoDetail();

            // Only status 0 leaves the button visible; the other two branches still set a label
            // but hide it.
            if (auditStatus == 0) {
                tvEmploy.setText("录用");
                tvEmploy.setVisibility(View.VISIBLE);
            } else if (auditStatus == 1) {
                tvEmploy.setText("已录用");
                tvEmploy.setVisibility(View.GONE);
            } else {
                tvEmploy.setText("不通过");
                tvEmploy.setVisibility(View.GONE);
            }
        }

        // The work-type list is filled once per response, so pull-to-refresh and load-more are
        // both off; each row shows the work name and its level in a shaped label.
        ryWorkType.setEnableRefresh(false);
        ryWorkType.setEnableLoadMore(false);
        ryWorkType.configLayoutHolder(R.layout.item_work_type,
                (BaseViewHolder baseViewHolder, WorkerInfoDetailBean.ContentDTO.HelperWorkTypeVoListDTO workTypeBean) -> {
                    baseViewHolder.setText(R.id.tv_name, workTypeBean.getWorkName());

                    ShapeTextView stWorkTypeName = baseViewHolder.getView(R.id.st_grade_name);
                    stWorkTypeName.setText(workTypeBean.getLevel());
                });

        // Core conditions render in a two-column grid, so the five ratings fill three rows with
        // the last cell alone.
        ryCoreCondition.configLayoutHolder(R.layout.item_core_condition_layout,
                (BaseViewHolder baseViewHolder, CoreConditionBean coreConditionBean) -> {
                    baseViewHolder.setText(R.id.tv_name, coreConditionBean.getTitle());
                    ScaleRatingBar ratingBar = baseViewHolder.getView(R.id.rating_bar);
                    ratingBar.setRating(coreConditionBean.getStarts());
                }, new GridLayoutManager(this, 2));
        ryCoreCondition.setEnableRefresh(false);
        ryCoreCondition.setEnableLoadMore(false);
        ryCoreCondition.setNestedScrollingEnabled(false);

        // Flexbox lays exclusion strings out left to right, wraps to a new line when a row fills
        // and starts each line at the left edge, so short tags pack like chips.
        FlexboxLayoutManager flexboxLayoutManager= new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        ryExclusionCondition.configLayoutHolder(R.layout.item_exclusion_condition_layout,
                (BaseViewHolder baseViewHolder, String s) -> baseViewHolder.setText(R.id.tv_content, s), flexboxLayoutManager);
        ryExclusionCondition.setEnableRefresh(false);
        ryExclusionCondition.setEnableLoadMore(false);
        ryExclusionCondition.setNestedScrollingEnabled(false);
    }

    /**
     * Fills the radar chart and the rating grid from the same five levels; a null block switches
     * the section to its empty state and draws nothing.
     */
    private void configRadarChart(WorkerInfoDetailBean.ContentDTO.HelperCoreConditionsVoDTO data) {
        if (data == null) {
            statusCoreCondition.showEmptyContent();
            return;
        }
        statusCoreCondition.showContent();

        //雷达图
        radarChart.getDescription().setEnabled(false);
        // Entry order is the axis order: index 0 is study ability through index 4 communication,
        // matching mActivities.
        ArrayList<RadarEntry> entries = new ArrayList<>();
        entries.add(new RadarEntry(data.getStudyAbilityLevel()));
        entries.add(new RadarEntry(data.getServiceRealizeLevel()));
        entries.add(new RadarEntry(data.getTeamCooperationLevel()));
        entries.add(new RadarEntry(data.getCarefulPatienceLevel()));
        entries.add(new RadarEntry(data.getCommunicationSkillsLevel()));

        RadarDataSet set1 = new RadarDataSet(entries, "");
        set1.setFillColor(ColorUtils.getColor(R.color.colorAccent));
        // Fill alpha is on a 0 to 255 scale, so 180 is about 70 percent opaque.
        set1.setFillAlpha(180);
        set1.setDrawFilled(true);
        //不显示值点击
        set1.setDrawValues(false);
        // Highlight circles and indicator lines are off, so a tap draws no marker on the chart.
        set1.setDrawHighlightCircleEnabled(false);
        set1.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);

        RadarData radarData = new RadarData(sets);
        radarData.setValueTextSize(8f);
        // Values are hidden at both the set and the data level, so the text size and color here
        // only matter if value drawing is turned back on.
        radarData.setDrawValues(false);
        radarData.setValueTextColor(Color.BLACK);

        XAxis xAxis = radarChart.getXAxis();
        xAxis.setLabelCount(5);
        xAxis.setTextSize(12);
        xAxis.setAxisMinimum(0);
        // The chart asks for a label by x position; the cast truncates and the modulo wraps, so
        // position 3 gives the fourth label and position 5 would wrap back to the first.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return mActivities[(int) value % mActivities.length];
            }
        });
        xAxis.setTextColor(Color.BLACK);

        YAxis yAxis = radarChart.getYAxis();
        yAxis.setLabelCount(5);
        yAxis.setTextSize(12);
        // Fixing the radial minimum at 0 puts a level of 0 at the center instead of letting the
        // chart rescale to the smallest value.
        yAxis.setAxisMinimum(0);
        yAxis.setDrawLabels(false);

        Legend l = radarChart.getLegend();
        l.setEnabled(false);
        radarChart.setRotationEnabled(false);

        // invalidate forces a redraw with the new data.
        radarChart.setData(radarData);
        radarChart.invalidate();

        // The grid repeats the same five levels as star ratings, with the same titles as the axis
        // labels.
        List<CoreConditionBean> coreConditionBeans = new ArrayList<>();
        coreConditionBeans.add(new CoreConditionBean("学习能力", data.getStudyAbilityLevel()));
        coreConditionBeans.add(new CoreConditionBean("服务意识", data.getServiceRealizeLevel()));
        coreConditionBeans.add(new CoreConditionBean("团队协作", data.getTeamCooperationLevel()));
        coreConditionBeans.add(new CoreConditionBean("细致耐心", data.getCarefulPatienceLevel()));
        coreConditionBeans.add(new CoreConditionBean("沟通能力", data.getCommunicationSkillsLevel()));
        ryCoreCondition.setNewData(coreConditionBeans);
    }

    /**
     * Loads the detail for this worker id and task number; results are applied only in the success
     * callback, and nothing here handles a failure.
     */
    private void requestWorkInfoDetail() {
        HttpCompanyApi.requestWorkInfoDetail(id, taskNumber,
                new DefaultObserver<WorkerInfoDetailBean>() {
                    @Override
                    public void onSuccess(WorkerInfoDetailBean response) {
                        // With no content nothing is updated, so every section keeps its layout
                        // state.
                        if (response.getContent() == null) {
                            return;
                        }

                        //雷达图
                        configRadarChart(response.getContent().getHelperCoreConditionsVo());

                        //用户信息
                        GlideUtil.showCircle(response.getContent().getHelperBaseInfoVo().getHelperAvatar(),
                                ivAvatar);
                        // The displayed name comes from the extras, not from the response.
                        tvName.setText(name);
                        ratingBar.setRating(response.getContent().getHelperBaseInfoVo().getTotalLevel());
                        // Builds one line of gender, age, residence and then work years from the
                        // extras, each value in the dark text color and each pipe separator in a
                        // pale gray; for example male, 30, a city and 5 years read as "male | 30 |
                        // city | 工作5年".
                        SpanUtils.with(tvInfo)
                                .append(response.getContent().getHelperBaseInfoVo().getHelperGender())
                                .setForegroundColor(ColorUtils.getColor(R.color.color_black_65))
                                .append(" | ")
                                .setForegroundColor(Color.parseColor("#F0F1F4"))
                                .append(response.getContent().getHelperBaseInfoVo().getAge() + "")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_black_65))
                                .append(" | ")
                                .setForegroundColor(Color.parseColor("#F0F1F4"))
                                .append(response.getContent().getHelperBaseInfoVo().getHelperResidenceLocation())
                                .setForegroundColor(ColorUtils.getColor(R.color.color_black_65))
                                .append(" | ")
                                .setForegroundColor(Color.parseColor("#F0F1F4"))
                                .append("工作" + workAge + "年")
                                .setForegroundColor(ColorUtils.getColor(R.color.color_black_65))
                                .create();

                        tvEducation.setText("文化程度：" + response.getContent().getHelperBaseInfoVo().getHelperCultureDegree());

                        //工种等级
                        if (response.getContent().getHelperWorkTypeVoList() == null
                                || response.getContent().getHelperWorkTypeVoList().size() == 0) {
                            // A null or empty work-type list shows the empty view; otherwise the
                            // list is shown and its data replaced wholesale.
                            ryWorkType.showEmpty();
                        } else {
                            ryWorkType.showContent();
                            ryWorkType.setNewData(response.getContent().getHelperWorkTypeVoList());
                        }

                        //工作经验
                        if (response.getContent().getHelperWorkExperienceVo() != null) {
                            // The experience block is drawn only when present; otherwise its
                            // status layout shows the empty state.
                            statusWorkExpLayout.showContent();
                            // Each experience line is a label and a value separated by two tabs,
                            // both 14dp, with the label dark and the number in the accent color.
                            SpanUtils.with(tvSeverPoints)
                                    .append("服务点数")
                                    .setForegroundColor(ColorUtils.getColor(R.color.color_black_65))
                                    .setFontSize(ConvertUtils.dp2px(14))
                                    .append("\t\t").append(response.getContent().getHelperWorkExperienceVo().getServicePoint() + "")
                                    .setForegroundColor(ColorUtils.getColor(R.color.colorAccent))
                                    .setFontSize(ConvertUtils.dp2px(14))
                                    .create();
                            SpanUtils.with(tvSeverHotelNum)
                                    .append("服务酒店")
                                    .setForegroundColor(ColorUtils.getColor(R.color.color_black_65))
                                    .setFontSize(ConvertUtils.dp2px(14))
                                    .append("\t\t").append(response.getContent().getHelperWorkExperienceVo().getServiceHotelNumber() + "")
                                    .setForegroundColor(ColorUtils.getColor(R.color.colorAccent))
                                    .setFontSize(ConvertUtils.dp2px(14))
                                    .create();

                            // Joins the hotel names with the list separator; every name gets a
                            // trailing separator, and the last one is cut off after the loop.
                            StringBuilder serviceHotelNameStr = new StringBuilder();
                            if (response.getContent().getHelperWorkExperienceVo().getServiceHotelNameList() != null) {
                                for (int i = 0; i < response.getContent().getHelperWorkExperienceVo().getServiceHotelNameList().size(); i++)
                                {
                                    serviceHotelNameStr.append(response.getContent().getHelperWorkExperienceVo().getServiceHotelNameList().get(i))
                                            .append("、");
                                }
                                // The length check skips the trim for an empty list; for names A
                                // and B the builder holds "A、B、" and the trim leaves "A、B".
                                if (serviceHotelNameStr.length() != 0) {
                                    serviceHotelNameStr = new StringBuilder(serviceHotelNameStr.substring(0, serviceHotelNameStr.length() - 1));
                                }
                            }
                            SpanUtils.with(tvOftenSeverHotel)
                                    .append("常服务酒店")
                                    .setForegroundColor(ColorUtils.getColor(R.color.color_black_65))
                                    .setFontSize(ConvertUtils.dp2px(14))
                                    .append("\t\t").append(serviceHotelNameStr.toString())
                                    .setForegroundColor(ColorUtils.getColor(R.color.colorAccent))
                                    .setFontSize(ConvertUtils.dp2px(14))
                                    .create();
                        } else {
                            statusWorkExpLayout.showEmptyContent();
                        }

                        //排除条件
                        if (response.getContent().getNegateTermList() == null
                                || response.getContent().getNegateTermList().size() == 0) {
                            // Null or empty exclusion terms switch the chip list to its empty
                            // view.
                            ryExclusionCondition.showEmpty();
                        } else {
                            ryExclusionCondition.setNewData(response.getContent().getNegateTermList());
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }

    @OnClick({R.id.tv_employ})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_employ:
                // Only status 0 sends the hire request, the same state in which the button is
                // visible.
                if (auditStatus == 0) {
                    requestEmployAudit(updateEmployAuditJson());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a hire audit for this worker alone: switch set to 1, the task number from the extras
     * and a one-element helper id list.
     */
    private EmployAuditJson updateEmployAuditJson() {
        EmployAuditJson json = new EmployAuditJson();
        json.setAuditSwitch(1);
        json.setTaskNumber(taskNumber);
        ArrayList<Integer> helperIdList = new ArrayList<>();
        helperIdList.add(id);
        json.setHelperIdList(helperIdList);
        return json;
    }

    /**
     * Posts the audit as a JSON string; a reply code of 0 shows a confirmation toast and closes
     * the screen, while any other code shows the server message and keeps the screen open.
     */
    private void requestEmployAudit(EmployAuditJson json) {
        HttpCompanyApi.requestEmployAudit(GsonUtils.toJson(json), new DefaultObserver<CommonBean>() {
            @Override
            public void onSuccess(CommonBean response) {
                if (response.getCode() == 0) {
                    ToastUtils.showShort("审核完成");
                    finish();
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }
}
