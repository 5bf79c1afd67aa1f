/*
 * Drives a three-step form for publishing a flexible-work task from a work type passed in as JSON
 * in the intent extras. Step one picks the department, service dates and time slots. Step two
 * takes the point value or head count, chosen by the work type's salary type. Step three edits the
 * work content and requirements. Pickers write their choices straight into TextViews, and
 * publishing reads those texts back into a PublishTaskJson. Department selection returns through
 * an RxBus event rather than a callback, so the activity registers with RxBus while its views
 * exist and unregisters in onDestroy.
 */
package com.bravivio.hotel.ui.flexible_work.creat_task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.CreateTaskSelectWelfareAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.CommonBean;
import com.bravivio.hotel.bean.CreateTaskSelectWelfareBean;
import com.bravivio.hotel.bean.FlexibleWelfareBean;
import com.bravivio.hotel.bean.PublishTaskJson;
import com.bravivio.hotel.bean.SelectDepartmentBean;
import com.bravivio.hotel.bean.SelectWorkTypeBean;
import com.bravivio.hotel.weight.CalendarRangSelectDialog;
import com.bravivio.hotel.weight.dialog.CommonInputDialog;
import com.bravivio.hotel.weight.dialog.FlexibleWorkWheelSelectDialog;
import com.bravivio.hotel.weight.dialog.OperationDialog;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class CreateTaskActivity extends BaseActivity {
    @BindView(R.id.ll_server_time)
    LinearLayout llServerTime;
    @BindView(R.id.step_progress)
    ProgressBar stepProgress;
    @BindView(R.id.step_one)
    LinearLayout stepOne;
    @BindView(R.id.step_two)
    LinearLayout stepTwo;
    @BindView(R.id.step_three)
    LinearLayout stepThree;
    @BindView(R.id.st_next_step)
    TextView stNextStep;
    /**
     * Current wizard page, kept between 1 and 3 by the next and previous handlers. It decides
     * which validations run on the next tap and which section updateStepUi shows.
     */
    private int currentStep = 1;
    @BindView(R.id.ry_welfare)
    RecyclerView ryWelfare;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Built on the first service-date tap and then reused, so later taps show the same dialog
     * instance.
     */
    private CalendarRangSelectDialog mCalendarRangSelectDialog;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_work_department)
    TextView tvWorkDepartment;

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        // Registration lets the tagged selectDepartment subscriber below receive department
        // choices; onDestroy undoes it.
        RxBus.get().register(this);
        mCreateTaskSelectWelfareAdapter = new CreateTaskSelectWelfareAdapter();
        // Row direction with wrap and start justification lays the welfare chips left to right,
        // moving to a new line when a row is full.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        ryWelfare.setLayoutManager(flexboxLayoutManager);
        ryWelfare.setAdapter(mCreateTaskSelectWelfareAdapter);
        // A tap flips the item's select flag in place; publishFlexibleWorkTask later sends the
        // titles of all items whose flag is set.
        mCreateTaskSelectWelfareAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCreateTaskSelectWelfareAdapter.getData().get(position).setSelect(!mCreateTaskSelectWelfareAdapter.getData().get(position).getSelect());
            mCreateTaskSelectWelfareAdapter.notifyDataSetChanged();
        });
    }

    @BindView(R.id.tv_work_type_name)
    TextView tvWorkTypeName;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.st_total_time)
    TextView stTotalTime;
    //选择的工种信息
    private SelectWorkTypeBean.ContentDTO bean;

    @Override
    protected void initData() {
        super.initData();
        // Without extras, bean stays null, the templates are not filled, and taskType keeps its
        // points default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bean = GsonUtils.fromJson(bundle.getString(Constants.BUNDLE_DATA), SelectWorkTypeBean.ContentDTO.class);
            taskType = bean.getSalaryType();
        }
        // Shows either the points block or the hours/days head-count block. A salary type outside
        // 1 to 3 matches no case and leaves both blocks as the layout defines them.
        switch (taskType) {
            case TASK_TYPE_POINTS:
                llPoints.setVisibility(View.VISIBLE);
                llHourDay.setVisibility(View.GONE);
                break;
            case TASK_TYPE_HOURS:
            case TASK_TYPE_DAYS:
                llPoints.setVisibility(View.GONE);
                llHourDay.setVisibility(View.VISIBLE);
                break;
        }
        if (bean != null) {
            tvWorkTypeName.setText(bean.getWorkName());
            tvCost.setText(bean.getUnitCost());
            // Content and requirement start from the work type's templates; the clear buttons
            // below can empty them after a confirmation.
            edtWorkContent.setText(bean.getWorkContentTemplate());
            edtWorkRequire.setText(bean.getJobRequireTemplate());
            tvPointsCost.setText(bean.getUnitCost());
        }
        // The welfare list loads asynchronously; its result replaces whatever data the adapter
        // holds when the response arrives.
        requestFlexibleWelfare();
    }

    @BindView(R.id.tv_work_start_time)
    TextView tvWorkStartTime;
    @BindView(R.id.tv_work_end_time)
    TextView tvWorkEndTime;
    @BindView(R.id.edt_input_point)
    EditText edtInputPoint;
    @BindView(R.id.edt_input_peoples)
    EditText edtInputPeoples;
    @BindView(R.id.edt_hour_people_num)
    EditText edtHourPeopleNum;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.ll_hour_day)
    LinearLayout llHourDay;
    @BindView(R.id.tv_points_cost)
    TextView tvPointsCost;
    @BindView(R.id.tv_server_time_select_tip)
    TextView tvServerTimeSelectTip;

    @OnClick({R.id.iv_back, R.id.ll_sex, R.id.tv_customize_welfare, R.id.rl_sever_time, R.id.ll_age, R.id.ll_height, R.id.ll_education,
            R.id.st_pre_step, R.id.st_next_step, R.id.tv_work_start_time, R.id.tv_work_end_time, R.id.rl_work_time, R.id.rl_select_department,
            R.id.tv_clear_work_require, R.id.tv_clear_work_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_height:
                // Range pickers show the start value alone when it contains the no-limit marker;
                // otherwise they join both ends with a tilde, so 160 and 180 display as "160~180".
                new XPopup.Builder(this).asCustom(new FlexibleWorkWheelSelectDialog(this).setTitle("身高").showHeightOnly()
                        .setListener(new FlexibleWorkWheelSelectDialog.FlexibleWorkWheelSelectListener() {
                            @Override
                            public void onSelect(int startPosition, int endPosition, String start, String end) {
                                if (start.contains("不限")) {
                                    tvHeight.setText(start);
                                } else {
                                    tvHeight.setText(start + "~" + end);
                                }
                            }
                        })).show();
                break;
            case R.id.ll_sex:
                // Single-choice pickers deliver one value through onSingleSelect, which is written
                // to the field unchanged.
                new XPopup.Builder(this).asCustom(new FlexibleWorkWheelSelectDialog(this).setTitle("性别").showSexOnly()
                        .setListener(new FlexibleWorkWheelSelectDialog.FlexibleWorkWheelSelectListener() {
                            @Override
                            public void onSingleSelect(int position, String sex) {
                                tvSex.setText(sex);
                            }
                        })).show();
                break;
            case R.id.ll_age:
                new XPopup.Builder(this).asCustom(new FlexibleWorkWheelSelectDialog(this).setTitle("年龄").showAgeOnly()
                        .setListener(new FlexibleWorkWheelSelectDialog.FlexibleWorkWheelSelectListener() {
                            @Override
                            public void onSelect(int startPosition, int endPosition, String start, String end) {
                                if (start.contains("不限")) {
                                    tvAge.setText(start);
                                } else {
                                    tvAge.setText(start + "~" + end);
                                }

                            }
                        })).show();
                break;
            case R.id.ll_education:
                new XPopup.Builder(this).asCustom(new FlexibleWorkWheelSelectDialog(this).setTitle("学历").showEducationOnly()
                        .setListener(new FlexibleWorkWheelSelectDialog.FlexibleWorkWheelSelectListener() {
                            @Override
                            public void onSingleSelect(int position, String sex) {
                                tvEducation.setText(sex);
                            }
                        })).show();
                break;
            case R.id.tv_customize_welfare:
                // A custom welfare entry is added already selected, so it is sent on publish
                // unless the user taps it off.
                new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(new CommonInputDialog(this).setListener(content -> {
                    CreateTaskSelectWelfareBean bean = new CreateTaskSelectWelfareBean(true, content);
                    mCreateTaskSelectWelfareAdapter.addData(bean);
                })).show();
                break;
            case R.id.rl_sever_time:
                // Creates the calendar dialog once, limited to the next 12 months and to dates not
                // yet passed; the separate null check below then shows it on every tap.
                if (mCalendarRangSelectDialog == null) {
                    mCalendarRangSelectDialog = (CalendarRangSelectDialog) new XPopup.Builder(this)
                            .asCustom(new CalendarRangSelectDialog(this).setDateAmount(0, 12).setSelectTimeLimit(false).setCanSelectPassDate(false)
                                    .setStartAndEndTimeDesc("开始", "结束")
                                    .setSelectListener(new CalendarRangSelectDialog.CalendarRangSelectListener() {
                                        @Override
                                        public void selected(String startTime, String endTime, long days) {
                                            // The hint is hidden and the date row shown, so an
                                            // empty tvStartTime means no range has been chosen
                                            // yet.
                                            tvServerTimeSelectTip.setVisibility(View.GONE);
                                            llServerTime.setVisibility(View.VISIBLE);
                                            tvStartTime.setText(startTime);
                                            tvEndTime.setText(endTime);
                                            // The shown day count adds one to the days value the
                                            // dialog reports, so a reported 2 reads as 3 days.
                                            stTotalTime.setText("共" + (days + 1) + "天");
                                        }
                                    }));
                }if (mCalendarRangSelectDialog != null) {
                    mCalendarRangSelectDialog.show();
                }
                break;
            case R.id.tv_work_start_time:
                // The two wheel values become "start:end", for example "08" and "30" give "08:30";
                // publishing appends ":00" to reach "08:30:00".
                new XPopup.Builder(this).asCustom(new FlexibleWorkWheelSelectDialog(this).setTitle("请选择开始时间").showHourMinOnly()
                        .setListener(new FlexibleWorkWheelSelectDialog.FlexibleWorkWheelSelectListener() {
                            @Override
                            public void onSelect(int startPosition, int endPosition, String start, String end) {
                                tvWorkStartTime.setText(start + ":" + end);
                            }
                        })).show();
                break;
            case R.id.tv_work_end_time:
                new XPopup.Builder(this).asCustom(new FlexibleWorkWheelSelectDialog(this).setTitle("请选择结束时间").showHourMinOnly()
                        .setListener(new FlexibleWorkWheelSelectDialog.FlexibleWorkWheelSelectListener() {
                            @Override
                            public void onSelect(int startPosition, int endPosition, String start, String end) {
                                tvWorkEndTime.setText(start + ":" + end);
                            }
                        })).show();
                break;
            case R.id.rl_work_time:
                new XPopup.Builder(this).asCustom(new FlexibleWorkWheelSelectDialog(this).setTitle("到岗时间").showHourMinOnly()
                        .setListener(new FlexibleWorkWheelSelectDialog.FlexibleWorkWheelSelectListener() {
                            @Override
                            public void onSelect(int startPosition, int endPosition, String start, String end) {
                                tvWorkTime.setText(start + ":" + end);
                            }
                        })).show();
                break;
            // Each check runs only for the page it belongs to, and the first failing one shows a
            // toast and returns without moving on. The step-two checks depend on taskType, so only
            // the visible people field is required.
            case R.id.st_next_step:
                if (currentStep == 1 && selectDeptId==0) {
                    ToastUtils.showShort("请选择用工部门!");
                    return;
                }
                if (currentStep == 1 && TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
                    ToastUtils.showShort("请选择服务日期!");
                    return;
                }
                if (currentStep == 2 && taskType == TASK_TYPE_POINTS && TextUtils.isEmpty(edtInputPoint.getText().toString().trim())) {
                    ToastUtils.showShort("请输入点数!");
                    return;
                }
                if (currentStep == 2 && taskType == TASK_TYPE_POINTS && TextUtils.isEmpty(edtInputPeoples.getText().toString().trim())) {
                    ToastUtils.showShort("请输入人数!");
                    return;
                }
                if (currentStep == 2 && taskType != TASK_TYPE_POINTS && TextUtils.isEmpty(edtHourPeopleNum.getText().toString().trim())) {
                    ToastUtils.showShort("请输入人数!");
                    return;
                }
                // Unlike the step-two fields, these texts are not trimmed, so content made only of
                // spaces passes.
                if (currentStep == 3 && TextUtils.isEmpty(edtWorkContent.getText().toString())) {
                    ToastUtils.showShort("请输入工作内容!");
                    return;
                }
                if (currentStep == 3 && TextUtils.isEmpty(edtWorkRequire.getText().toString())) {
                    ToastUtils.showShort("请输入岗位要求!");
                    return;
                }
                // The step never goes past 3, so tapping on the last page keeps it there and
                // reaches the publish check.
                if (currentStep < 3) {
                    currentStep++;
                }
                // The label is tested before updateStepUi runs, so it still holds the text of the
                // page the tap came from. Moving from 2 to 3, the label still reads the next-step
                // text and nothing is published; only a tap on page three, whose label
                // updateStepUi set to the publish text, sends the task.
                if (TextUtils.equals(stNextStep.getText().toString(), "立即发布")) {
                    publishFlexibleWorkTask();
                }
                updateStepUi();
                break;
            // On the first page, going back closes the activity instead of changing step.
            case R.id.st_pre_step:
                if (currentStep > 1) {
                    currentStep--;
                } else {
                    finish();
                }
                updateStepUi();
                break;
            case R.id.tv_clear_work_require:
                // Both clear buttons ask for confirmation first and empty their field only when
                // the confirm action runs.
                new XPopup.Builder(this).asCustom(new OperationDialog(this).setTitle("清空内容")
                        .setContent("将清空已编辑内容，请确认", 14,
                                ColorUtils.getColor(R.color.color_black_45), "取消", "确定")
                        .setListener(() -> {
                            edtWorkRequire.setText("");
                        })).show();
                break;
            case R.id.tv_clear_work_content:
                new XPopup.Builder(this).asCustom(new OperationDialog(this).setTitle("清空内容")
                        .setContent("将清空已编辑内容，请确认", 14,
                                ColorUtils.getColor(R.color.color_black_45), "取消", "确定")
                        .setListener(() -> {
                            edtWorkContent.setText("");
                        })).show();
                break;
            case R.id.rl_select_department:
                // Departments are fetched again on every tap; a response with no departments shows
                // a toast instead of the dialog.
                requestWorkDepartment();
                break;
        }
    }

    @BindView(R.id.edt_work_content)
    TextView edtWorkContent;
    @BindView(R.id.edt_work_require)
    TextView edtWorkRequire;
    /**
     * These values are compared directly with the work type's salary type to choose the pricing
     * mode.
     */
    public static final int TASK_TYPE_POINTS = 1;
    public static final int TASK_TYPE_HOURS = 2;
    public static final int TASK_TYPE_DAYS = 3;
    /**
     * Defaults to points, which holds whenever no work type arrived in the extras.
     */
    private int taskType = TASK_TYPE_POINTS;

    private void updateStepUi() {
        // Progress is the step times 33.3, rounded up: step 1 gives 34, step 2 gives 67, and step
        // 3 gives 100.
        int progress = (int) Math.ceil(currentStep * 33.3);
        stepProgress.setProgress(progress);
        switch (currentStep) {
            case 2:
                stepOne.setVisibility(View.GONE);
                stepTwo.setVisibility(View.VISIBLE);
                stepThree.setVisibility(View.GONE);
                stNextStep.setText("下一步");
                break;
            case 3:
                stepOne.setVisibility(View.GONE);
                stepTwo.setVisibility(View.GONE);
                stepThree.setVisibility(View.VISIBLE);
                stNextStep.setText("立即发布");
                break;
            // Step 1 falls under the default branch, which also covers any value outside 2 and 3.
            default:
                stepOne.setVisibility(View.VISIBLE);
                stepTwo.setVisibility(View.GONE);
                stepThree.setVisibility(View.GONE);
                stNextStep.setText("下一步");
                break;
        }
    }

    private CreateTaskSelectWelfareAdapter mCreateTaskSelectWelfareAdapter;
    /**
     * Reused buffer for the server welfare names; it is cleared and refilled on each welfare
     * response, then handed to the adapter.
     */
    private final List<CreateTaskSelectWelfareBean> createTaskSelectWelfareBeanList = new ArrayList<>();
    private SelectDepartmentDialog selectDepartmentDialog;
    /**
     * Zero means no department chosen yet, and the first-page check blocks progress on it;
     * selectDepartment sets the real id.
     */
    private int selectDeptId=0;

    /**
     * 获取用工部门
     */
    private void requestWorkDepartment() {
        HttpCompanyApi.requestWorkDepartment(0, new DefaultObserver<SelectDepartmentBean>() {
            @Override
            public void onSuccess(SelectDepartmentBean bean) {
                if (bean.getContent() == null || bean.getContent().size() == 0) {
                    ToastUtils.showShort("暂无部门可选择!");
                    return;
                }
                // The dialog is built from the first non-empty response only; later taps show the
                // same instance, and the newly fetched list is not given to it.
                if (selectDepartmentDialog == null) {
                    selectDepartmentDialog = new SelectDepartmentDialog(CreateTaskActivity.this).setData(bean.getContent());
                }
                new XPopup.Builder(CreateTaskActivity.this).asCustom(selectDepartmentDialog).show();
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    /**
     * Receives the department chosen in the dialog through the "select_department" RxBus tag. It
     * closes the dialog, stores the id for validation and publishing, and shows the name.
     */
    @Subscribe(tags = {@Tag("select_department")})
    public void selectDepartment(SelectDepartmentBean.EventBus event) {
        if (selectDepartmentDialog != null) {
            selectDepartmentDialog.dismiss();
        }
        selectDeptId=event.getDeptId();
        tvWorkDepartment.setText(event.getName());
    }

    /**
     * 获取灵活用工福利
     */
    private void requestFlexibleWelfare() {
        HttpCompanyApi.requestFlexibleWelfare(new DefaultObserver<FlexibleWelfareBean>() {
            @Override
            public void onSuccess(FlexibleWelfareBean bean) {
                // An empty or missing welfare list leaves the adapter unchanged, including any
                // custom entries already added.
                if (bean.getContent() == null || bean.getContent().size() == 0) return;
                createTaskSelectWelfareBeanList.clear();
                for (int i = 0; i < bean.getContent().size(); i++) {
                    // Server welfare entries start unselected; only user taps or custom additions
                    // mark entries for publishing.
                    CreateTaskSelectWelfareBean createTaskSelectWelfareBean
                            = new CreateTaskSelectWelfareBean(false, bean.getContent().get(i).getWelfareName());
                    createTaskSelectWelfareBeanList.add(createTaskSelectWelfareBean);
                }
                mCreateTaskSelectWelfareAdapter.setNewData(createTaskSelectWelfareBeanList);
            }

            @Override
            public void onFail(int errorCode, String msg) {
            }
        });
    }

    /**
     * 发布灵活用工任务
     */
    private void publishFlexibleWorkTask() {
        // The button is disabled while the request runs so repeated taps cannot send duplicate
        // tasks; both callbacks turn it back on.
        stNextStep.setClickable(false);
        stNextStep.setEnabled(false);
        PublishTaskJson publishTaskJson = new PublishTaskJson();
        publishTaskJson.setWorkId(bean.getId());
        publishTaskJson.setDeptId(selectDeptId);
        publishTaskJson.setServiceBeginDate(tvStartTime.getText().toString());
        publishTaskJson.setServiceEndDate(tvEndTime.getText().toString());
        // Time fields hold "HH:mm" text from the wheel pickers, and a seconds part is appended for
        // the request.
        publishTaskJson.setReachPostDate(tvWorkTime.getText().toString() + ":00");
        // The point text is always sent, even for hour or day tasks, where it keeps whatever the
        // hidden field holds.
        publishTaskJson.setTaskPoint(edtInputPoint.getText().toString().trim());
        // Points tasks take the head count from the points block; hour and day tasks take it from
        // their own field.
        if (taskType != TASK_TYPE_HOURS && taskType != TASK_TYPE_DAYS) {
            publishTaskJson.setTaskPeopleNumber(edtInputPeoples.getText().toString().trim());
        } else {
            publishTaskJson.setTaskPeopleNumber(edtHourPeopleNum.getText().toString().trim());
        }
        publishTaskJson.setBeginWorkingHours(tvWorkStartTime.getText().toString() + ":00");
        publishTaskJson.setEndWorkingHours(tvWorkEndTime.getText().toString() + ":00");
        publishTaskJson.setUnitCost(bean.getUnitCost());
        // Only entries whose select flag is set contribute their titles, in adapter order.
        List<String> welfareCommissionList = new ArrayList<>();
        for (int i = 0; i < mCreateTaskSelectWelfareAdapter.getData().size(); i++) {
            if (mCreateTaskSelectWelfareAdapter.getData().get(i).getSelect()) {
                welfareCommissionList.add(mCreateTaskSelectWelfareAdapter.getData().get(i).getTitle());
            }
        }
        publishTaskJson.setWelfareCommissionList(welfareCommissionList);
        //用工要求
        publishTaskJson.setAge(tvAge.getText().toString());
        publishTaskJson.setGender(tvSex.getText().toString());//性别
        publishTaskJson.setEducation(tvEducation.getText().toString());//学历
        publishTaskJson.setHeight(tvHeight.getText().toString().trim());//身高
        publishTaskJson.setJobRequire(edtWorkRequire.getText().toString().trim());//岗位要求
        publishTaskJson.setWorkContent(edtWorkContent.getText().toString());//工作内容
        // The request is serialized to a JSON string before sending.
        HttpCompanyApi.publishFlexibleWorkTask(GsonUtils.toJson(publishTaskJson), new DefaultObserver<CommonBean>() {
            @Override
            public void onFail(int code, String message) {
                stNextStep.setClickable(true);
                stNextStep.setEnabled(true);
                ToastUtils.showShort(message);
            }

            @Override
            public void onSuccess(CommonBean bean) {
                stNextStep.setClickable(true);
                stNextStep.setEnabled(true);
                // Only a response code of 0 counts as success; any other code shows the server
                // message and keeps the form open for another attempt.
                if (bean == null || bean.getCode() != 0) {
                    ToastUtils.showShort(bean.getMessage());
                    return;
                }
                ToastUtils.showShort("发布成功!");
                // Broadcasts the publish_task_success tag with an empty payload so RxBus
                // subscribers can react, then closes the form.
                RxBus.get().post("publish_task_success", "");
                finish();
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_create_task;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initWidgetView so RxBus stops delivering department events
        // to this destroyed activity.
        RxBus.get().unregister(this);
    }
}
