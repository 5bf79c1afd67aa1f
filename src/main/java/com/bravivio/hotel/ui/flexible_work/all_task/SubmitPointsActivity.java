/*
 * Shows the helpers of one task with their points for one date, lets the user change those points
 * one row at a time or in bulk, and posts the whole list back to the server. The task id and a
 * salary type come from the launch extras. initTime sets today's date and starts the first fetch,
 * and picking another date fetches again. The edit toggle flips isModify, which each row reads
 * when it is bound, to show either the plain point value or the checkbox with minus, input and
 * plus controls. Row edits are written straight into the adapter's item objects, so submitting
 * reads the current values from the adapter data and not from the views.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.CommonBean;
import com.bravivio.hotel.bean.SubmitPointsBean;
import com.bravivio.hotel.bean.SubmitPointsJson;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.ToolbarView;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.hotel.weight.dialog.CommonInputDialog;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SubmitPointsActivity extends BaseActivity {

    @BindView(R.id.toolbar_view)
    ToolbarView toolbarView;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.ry_point)
    CommonListLayout ryPoint;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.fl_foot)
    FrameLayout flFoot;
    @BindView(R.id.ll_modify)
    LinearLayout llModify;

    /**
     * Set only by the select-all row, to the opposite of cbSelectAll. Toggling a single row updates cbSelectAll through
     * updateSelectAllStatus but leaves this flag unchanged.
     */
    private Boolean selectAll = false;
    /**
     * When true, rows show the selection checkbox and point-editing controls instead of the
     * read-only value; flipped by the edit button and again after a successful submit.
     */
    private Boolean isModify = false;
    /**
     * The date sent with both the fetch and the submit; set to today in initTime or to the
     * picker's choice.
     */
    private String selectTime;
    /**
     * Task id from the launch extras; it is also the toolbar title and is sent with both requests.
     */
    private String taskNumber;
    /**
     * Starts as the launch extra, is replaced by the value in each fetch that returns rows, and is
     * sent back on submit.
     */
    private int salaryType = 0;

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        Bundle bundle = getIntent().getExtras();
        // Without extras the task id stays null and the salary type stays 0, yet the fetch still
        // runs.
        if (bundle != null) {
            taskNumber = bundle.getString(Constants.BUNDLE_TASK_ID);
            salaryType = bundle.getInt(Constants.BUNDLE_TYPE);
            toolbarView.setTitle(taskNumber);
        }
        initTime();
        // The list holds one date's whole set of helpers, so pull-to-refresh and paging are both
        // off.
        ryPoint.setEnableRefresh(false);
        ryPoint.setEnableLoadMore(false);
        // Each bind reads isModify, so a change of edit mode shows only after notifyAdapter
        // redraws the rows.
        ryPoint.<SubmitPointsBean.ContentDTO.HotelHelperPointVoListDTO>configLayoutHolder(R.layout.item_submit_points, (helper, item) -> {
                    CheckBox cbSelect = helper.getView(R.id.cb_point_select);
                    TextView tvScorePoint = helper.getView(R.id.tv_points);
                    LinearLayout llEditData = helper.getView(R.id.ll_edit_point);
                    // The checkbox state comes from the item, so a reused row shows the selection
                    // of the item now bound to it.
                    cbSelect.setChecked(item.getSelect());
                    if (isModify) {
                        cbSelect.setVisibility(View.VISIBLE);
                        tvScorePoint.setVisibility(View.GONE);
                        llEditData.setVisibility(View.VISIBLE);
                    } else {
                        cbSelect.setVisibility(View.GONE);
                        tvScorePoint.setVisibility(View.VISIBLE);
                        llEditData.setVisibility(View.GONE);
                    }
                    ImageView ivAvatar = helper.getView(R.id.iv_avatar);
                    GlideUtil.showCircle(item.getHelperAvatar(), ivAvatar);
                    helper.setText(R.id.tv_name, item.getHelperName());
                    helper.setText(R.id.tv_points, String.valueOf(item.getHelperUserPoint()));
                    // The input is refilled from the item on every bind, so after plus, minus or a
                    // batch set the field matches the stored value.
                    helper.setText(R.id.edt_modify_points, String.valueOf(item.getHelperUserPoint()));
                    EditText mEdtPoint = helper.getView(R.id.edt_modify_points);
                    // Each bind adds a new watcher, so the one stored in the view tag by the
                    // previous bind is removed first; otherwise watchers would pile up on a reused
                    // row and every edit would run all of them.
                    Object oldWatcher = mEdtPoint.getTag(R.id.edt_modify_points);
                    if (oldWatcher instanceof TextWatcher) {
                        mEdtPoint.removeTextChangedListener((TextWatcher) oldWatcher);
                    }
                    TextWatcher pointWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // An empty field leaves the item unchanged, so deleting digit by digit
                            // keeps the last non-empty value. For example, 12 becomes 1 and then
                            // stays 1. The position is read when the text changes, not when the
                            // row is bound.
                            if (!TextUtils.isEmpty(s.toString())) {
                                ((SubmitPointsBean.ContentDTO.HotelHelperPointVoListDTO) ryPoint.getCommonListAdapter().getData().get(helper.getAbsoluteAdapterPosition())).setHelperUserPoint(Integer.parseInt(s.toString()));
                            }
                        }
                    };
                    mEdtPoint.addTextChangedListener(pointWatcher);
                    // Stored so that the next bind of this row can find the watcher and remove it.
                    mEdtPoint.setTag(R.id.edt_modify_points, pointWatcher);
                    // Clicks on the checkbox, minus and plus go to the item-child listener below.
                    helper.addOnClickListener(R.id.cb_point_select, R.id.st_min, R.id.st_add);
                }
        );
        ryPoint.setItemDecoration(94, 16, ColorUtils.getColor(R.color.line_color), 1f);
        ryPoint.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SubmitPointsBean.ContentDTO.HotelHelperPointVoListDTO info = (SubmitPointsBean.ContentDTO.HotelHelperPointVoListDTO) adapter.getData().get(position);
                // This may be null; plus and minus then leave the item unchanged but still refresh
                // the list.
                EditText mEdtPoint = (EditText) adapter.getViewByPosition(position, R.id.edt_modify_points);
                switch (view.getId()) {
                    case R.id.cb_point_select:
                        info.setSelect(!info.getSelect());
                        // Recomputes the select-all box after every single-row toggle.
                        updateSelectAllStatus(ryPoint.getCommonListAdapter().getData());
                        ryPoint.notifyAdapter();
                        break;
                    case R.id.st_add:
                        // The new value is the typed text plus one, and both the typed and the
                        // stored values must be below 9999, so the result is at most 9999. For
                        // example, text 9998 gives 9999, and a further tap does nothing.
                        if (mEdtPoint != null && !TextUtils.isEmpty(mEdtPoint.getText()) && info.getHelperUserPoint() < 9999 && Integer.parseInt(mEdtPoint.getText().toString()) < 9999) {
                            info.setHelperUserPoint(Integer.parseInt(mEdtPoint.getText().toString()) + 1);
                        }
                        ryPoint.notifyAdapter();
                        break;
                    case R.id.st_min:
                        // Mirrors plus: both the typed and the stored values must be above 0, so
                        // points never drop below 0. Text 1 becomes 0, and a further tap does
                        // nothing.
                        if (mEdtPoint != null && !TextUtils.isEmpty(mEdtPoint.getText()) && info.getHelperUserPoint() > 0 && Integer.parseInt(mEdtPoint.getText().toString()) > 0) {
                            info.setHelperUserPoint(Integer.parseInt(mEdtPoint.getText().toString()) - 1);
                        }
                        ryPoint.notifyAdapter();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Stops at the first unselected item; an empty list counts as all selected and ticks the box.
     */
    public void updateSelectAllStatus(List<SubmitPointsBean.ContentDTO.HotelHelperPointVoListDTO> data) {
        boolean isAllSelected = true;
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).getSelect()) {
                isAllSelected = false;
                break;
            }
        }
        cbSelectAll.setChecked(isAllSelected);
    }

    private void initTime() {
        // selectTime comes from getDate while the label uses dayFormat, so the text shown and the
        // value sent may be formatted differently until the picker sets both from its own date
        // string.
        Date today = HotelTimeUtil.getTodayDay();
        selectTime = HotelTimeUtil.getDate(today);
        mTvTime.setText(HotelTimeUtil.dayFormat.format(today));
        requestSubmitPoints();
    }

    @OnClick({R.id.ll_select_all, R.id.time_select, R.id.tv_batch_set, R.id.tv_edit, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_all:
                // Inverting the checkbox state rather than selectAll means that after row taps
                // have ticked the box through updateSelectAllStatus, this tap clears every row.
                selectAll = !cbSelectAll.isChecked();
                cbSelectAll.setChecked(selectAll);
                if (ryPoint.getCommonListAdapter() != null) {
                    List<SubmitPointsBean.ContentDTO.HotelHelperPointVoListDTO> beans = ryPoint.getCommonListAdapter().getData();
                    for (int i = 0; i < beans.size(); i++) {
                        beans.get(i).setSelect(selectAll);
                    }
                    // Handing the adapter its own list back redraws every row with the new
                    // selection.
                    ryPoint.setNewData(beans);
                }
                break;
            case R.id.time_select:
                // Day-only picker. Confirming refetches for the picked date, and a fetch that
                // returns rows replaces the list, so unsubmitted edits for the old date are lost.
                HotelTimePicker picker = new HotelTimePicker(this).showDayOnly().haveTodayDate()
                        .setTimePickerListener(new TimePickerListener() {
                            @Override
                            public void onTimeConfirm(String date, String startTime, String endTime, String intTime) {
                                selectTime = date;
                                mTvTime.setText(selectTime);
                                requestSubmitPoints();
                            }
                        });
                new XPopup.Builder(SubmitPointsActivity.this)
                        .asCustom(picker).show();
                break;
            case R.id.tv_batch_set:
                //批量设置
                if (!checkSelectEmploy()) {
                    ToastUtils.showShort("请选择员工");
                    return;
                }
                CommonInputDialog inputDialog = new CommonInputDialog(this).setTitle("请输入点数").setInputHint("请输入点数").setInputLimit(4).onlyInputNum().showInputLimitTip(false);
                new XPopup.Builder(this).autoOpenSoftInput(true)
                        .asCustom(inputDialog.setListener((String text) -> {
                            if (ryPoint.getCommonListAdapter() != null) {
                                List<SubmitPointsBean.ContentDTO.HotelHelperPointVoListDTO> beans = ryPoint.getCommonListAdapter().getData();
                                for (int i = 0; i < beans.size(); i++) {
                                    if (beans.get(i).getSelect()) {
                                        // Every ticked row gets the same value, and unticked rows
                                        // keep their points.
                                        beans.get(i).setHelperUserPoint(Integer.parseInt(text));
                                    }
                                }
                                ryPoint.setNewData(beans);
                            }
                        })).show();
                break;
            case R.id.tv_edit:
                // The edit toggle swaps the footer controls and redraws; selections and edited
                // points are kept.
                isModify = !isModify;
                if (isModify) {
                    tvEdit.setVisibility(View.GONE);
                    llModify.setVisibility(View.VISIBLE);
                } else {
                    tvEdit.setVisibility(View.VISIBLE);
                    llModify.setVisibility(View.GONE);
                }
                ryPoint.notifyAdapter();
                break;
            case R.id.tv_submit:
                requestFlexibleSubmitPoints();
                break;
            default:
                break;
        }
    }

    //检查是否请选择员工
    private boolean checkSelectEmploy() {
        // Scans the whole list without stopping at the first match and returns true if any row is
        // ticked.
        boolean haveSelect = false;
        List<SubmitPointsBean.ContentDTO.HotelHelperPointVoListDTO> data = ryPoint.getCommonListAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getSelect()) {
                haveSelect = true;
            }
        }
        return haveSelect;
    }

    /**
     * 灵活用工提交点数列表
     */
    private void requestSubmitPoints() {
        // On failure the empty state shows and the footer is hidden.
        HttpCompanyApi.requestSubmitPoints(taskNumber, selectTime, new DefaultObserver<SubmitPointsBean>() {
            @Override
            public void onFail(int code, String msg) {
                ryPoint.showEmpty();
                flFoot.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(SubmitPointsBean mBean) {
                // A missing content block, a missing list and an empty list are all treated as no
                // data.
                if (mBean.getContent() == null || mBean.getContent().getHotelHelperPointVoList() == null || mBean.getContent().getHotelHelperPointVoList().size() == 0) {
                    ryPoint.showEmpty();
                    flFoot.setVisibility(View.GONE);
                } else {
                    // The server's salary type replaces the one from the launch extras and is the
                    // value sent on submit.
                    salaryType = mBean.getContent().getSalaryType();
                    flFoot.setVisibility(View.VISIBLE);
                    ryPoint.showContent();
                    ryPoint.setNewData(mBean.getContent().getHotelHelperPointVoList());
                }
            }
        });
    }

    /**
     * 灵活用工提交点数
     */
    private void requestFlexibleSubmitPoints() {
        if (ryPoint.getCommonListAdapter() != null) {
            // Every row is sent with its current points and helper id, whether ticked or not; the
            // ticks matter only for batch setting.
            ArrayList<SubmitPointsJson.HelperPointBeanListDTO> list = new ArrayList<SubmitPointsJson.HelperPointBeanListDTO>();
            List<SubmitPointsBean.ContentDTO.HotelHelperPointVoListDTO> beans = ryPoint.getCommonListAdapter().getData();
            for (int i = 0; i < beans.size(); i++) {
                list.add(new SubmitPointsJson.HelperPointBeanListDTO(beans.get(i).getHelperUserPoint(), beans.get(i).getHelperUserId()));
            }
            // The body carries the date, the task id and the salary type from the latest fetch
            // together with the rows, turned into JSON by Gson.
            SubmitPointsJson json = new SubmitPointsJson();
            json.setCommitDate(selectTime);
            json.setHelperPointBeanList(list);
            json.setSalaryType(salaryType);
            json.setTaskNumber(taskNumber);
            HttpCompanyApi.requestFlexibleSubmitPoints(GsonUtils.toJson(json), new DefaultObserver<CommonBean>() {
                @Override
                public void onSuccess(CommonBean mBean) {
                    // A code of 0 counts as success; any other code shows the server's message and
                    // leaves the mode unchanged.
                    if (mBean.getCode() == 0) {
                        ToastUtils.showShort("提交成功");
                        // On success the mode flips just as the edit button flips it, so
                        // submitting from edit mode returns the rows to read-only view.
                        isModify = !isModify;
                        if (isModify) {
                            tvEdit.setVisibility(View.GONE);
                            llModify.setVisibility(View.VISIBLE);
                        } else {
                            tvEdit.setVisibility(View.VISIBLE);
                            llModify.setVisibility(View.GONE);
                        }
                        ryPoint.notifyAdapter();
                    } else {
                        ToastUtils.showShort(mBean.getMessage());
                    }
                }

                @Override
                public void onFail(int code, String msg) {

                }
            });
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_submit_points;
    }
}
