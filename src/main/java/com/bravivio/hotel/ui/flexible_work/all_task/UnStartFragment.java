/*
 * Shows the paged list of flexible-work tasks that have not yet started, fetched from
 * HttpCompanyApi.requestFlexibleUnStartTask with filters taken from the fragment arguments.
 * bindView sets up row binding, child clicks and the refresh and load-more listeners. updateData
 * then loads page 1, and every later request goes through requestData, whose callbacks keep pageNo
 * in step with the pages shown. Each row shows hiring counts and an employment progress bar. From
 * a row the user can open the audit screen, copy the task number, or delete the task after a
 * confirmation dialog. A successful delete reloads the list from page 1.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.CommonBean;
import com.bravivio.hotel.bean.FlexibleUnStartTaskBean;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.weight.ValueTitleLayout;
import com.bravivio.hotel.weight.common.CommonListAdapter;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.hotel.weight.dialog.OperationDialog;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class UnStartFragment extends BaseFragment {
    @BindView(R.id.un_start_list_layout)
    CommonListLayout unStartListLayout;

    /**
     * Query filters filled in by updateData. Until then workId stays 0 and search and deptType
     * stay null, and all three are sent with every page request.
     */
    private int workId = 0;
    private String search = null;
    /**
     * pageNo is 1-based and changed before each request. The response handlers step it back when a
     * later page fails or returns nothing, so the next load-more retries that page.
     */
    private int pageNo = 1;
    private final int pageSize = 20;

    /**
     * Always prints two decimals, so 50 shows as "50.00" and 66.666 as "66.67".
     */
    private final DecimalFormat format = new DecimalFormat("0.00");
    private String deptType = null;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // The loading state stays up until a response arrives, because bindView sends no request
        // and the list waits for updateData.
        unStartListLayout.showLoading();
        // Binds one task row: name, task number, service dates, day count with a smaller unit, a
        // three-column strip of hiring count, applicants and employees, and the progress label and
        // bar.
        unStartListLayout.configLayoutHolder(R.layout.item_un_start_layout, new CommonListAdapter.CommonListHolder<FlexibleUnStartTaskBean.ContentDTO.DataDTO>() {
            @Override
            public void convert(BaseViewHolder baseViewHolder, FlexibleUnStartTaskBean.ContentDTO.DataDTO dataDTO) {
                baseViewHolder.setText(R.id.tv_work_name, dataDTO.getWorkName());
                baseViewHolder.setText(R.id.tv_task_id, "任务ID：" + dataDTO.getTaskNumber());
                baseViewHolder.setText(R.id.tv_server_time, "服务日期：" + dataDTO.getServiceBeginDate() + "至" + dataDTO.getServiceEndDate());
                SpanUtils.with((TextView) baseViewHolder.getView(R.id.tv_server_day))
                        .append(dataDTO.getServiceDayNumber())
                        .setFontSize(ConvertUtils.sp2px(17))
                        .append("天")
                        .setFontSize(ConvertUtils.sp2px(12))
                        .create();
                ValueTitleLayout valueTitleLayout = baseViewHolder.getView(R.id.value_title_layout);
                List<ValueTitleBean> valueTitleBeans = new ArrayList<>();
                valueTitleBeans.add(new ValueTitleBean("招聘人数", dataDTO.getTaskPeopleNumber(), DataValueType.NORMAL));
                valueTitleBeans.add(new ValueTitleBean("报名", dataDTO.getNumberOfApplicants(), false, DataValueType.NORMAL));
                valueTitleBeans.add(new ValueTitleBean("录用", dataDTO.getNumberOfEmployees(), true, DataValueType.NORMAL));
                valueTitleLayout.setData(valueTitleBeans, 3);
                // The listener captures this row's dataDTO and is set again on every bind. A click
                // reported at position 3 opens the audit screen with BUNDLE_INDEX 2 alongside the
                // task number.
                valueTitleLayout.setOnItemClickListener(new ValueTitleLayout.ItemClickListener() {
                    @Override
                    public void setOnItemClickListener(int position) {
                        if (position == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putString(Constants.BUNDLE_TASK_ID, dataDTO.getTaskNumber());
                            bundle.putInt(Constants.BUNDLE_INDEX, 2);
                            ActivityUtils.startActivity(bundle, EmployAuditActivity.class);
                        }
                    }
                });
                TextView descTv = baseViewHolder.getView(R.id.tv_progress_desc);
                ProgressBar progressBar = baseViewHolder.getView(R.id.progress_task);
                descTv.setText(format.format(dataDTO.getEmploymentProgress()) + "%");
                // The int cast drops the fraction, so a progress of 66.666 sets the bar to 66
                // while the label reads "66.67%".
                progressBar.setProgress((int) dataDTO.getEmploymentProgress());
                // Only these three child views reach the child-click listener below.
                baseViewHolder.addOnClickListener(R.id.st_audit, R.id.tv_delete, R.id.tv_copy);
            }
        });
        unStartListLayout.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is looked up by adapter position in the adapter's current data
                // list.
                FlexibleUnStartTaskBean.ContentDTO.DataDTO bean = (FlexibleUnStartTaskBean.ContentDTO.DataDTO) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.st_audit:
                        Bundle bundle = new Bundle();
                        bundle.putString(Constants.BUNDLE_TASK_ID, bean.getTaskNumber());
                        ActivityUtils.startActivity(bundle, EmployAuditActivity.class);
                        break;
                    case R.id.tv_delete:
                        String content;
                        // The applicant count arrives as a string and must be a decimal integer
                        // for parseInt. Any nonzero count picks the warning that helpers have
                        // already signed up, and zero picks the plain confirmation.
                        if (Integer.parseInt(bean.getNumberOfApplicants()) != 0) {
                            content = "已有帮工报名，\n是否确认删除该任务？";
                        } else {
                            content = "确定删除该任务吗?";
                        }
                        // Only the dialog's confirm callback is handled. It deletes by the task's
                        // numeric id, not by its task number.
                        new XPopup.Builder(getContext()).asCustom(new OperationDialog(getContext())
                                .setContent(content,
                                        Gravity.CENTER,
                                        ColorUtils.getColor(R.color.color_black_85), "取消", "确认")
                                .setListener(new OperationDialog.OperationDialogListener() {
                                    @Override
                                    public void confirm() {
                                        // The delete request is sent only while the list adapter
                                        // exists.
                                        if (unStartListLayout.getCommonListAdapter() != null) {
                                            deleteFlexibleTask(bean.getId());
                                        }
                                    }
                                })).show();
                        break;
                    case R.id.tv_copy:
                        ClipboardUtils.copyText(bean.getTaskNumber());
                        ToastUtils.showShort("复制成功!");
                        break;
                }
            }
        });
        unStartListLayout.getRefresh().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, whose result replaces the list.
                pageNo = 1;
                requestData();
            }
        });
        unStartListLayout.getRefresh().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, and the callbacks undo it on
                // failure or on an empty page.
                pageNo++;
                requestData();
            }
        });
    }

    /**
     * Reads the filters again from the arguments and reloads from page 1. If there is no argument
     * bundle, the previous filters are kept.
     */
    public void updateData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            workId = bundle.getInt(Constants.BUNDLE_WORK_ID);
            search = bundle.getString(Constants.BUNDLE_SEARCH);
            deptType = bundle.getString(Constants.BUNDLE_TYPE, null);
        }
        pageNo = 1;
        requestData();
    }

    private void requestData() {
        HttpCompanyApi.requestFlexibleUnStartTask(deptType, search, workId, pageNo, pageSize, new DefaultObserver<FlexibleUnStartTaskBean>() {
            @Override
            public void onFail(int code, String msg) {
                // A page 1 failure shows the empty state only when no rows are held yet, so a
                // failed refresh leaves the old list in place. A later page steps pageNo back; for
                // example, a failed page 2 returns it to 1.
                if (pageNo == 1) {
                    unStartListLayout.finishRefresh();
                    if (unStartListLayout.getCommonListAdapter() == null || unStartListLayout.getCommonListAdapter().getData().isEmpty()) {
                        unStartListLayout.showEmpty();
                    }
                } else {
                    pageNo--;
                    unStartListLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(FlexibleUnStartTaskBean bean) {
                // Null content, null data or an empty page show the empty state on page 1, and end
                // load-more on later pages.
                if (bean.getContent() == null || bean.getContent().getData() == null || bean.getContent().getData().size() == 0) {
                    if (pageNo != 1) {
                        pageNo--;
                        unStartListLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    unStartListLayout.finishRefresh();
                    unStartListLayout.showEmpty();
                    return;
                }
                // Page 1 replaces the adapter data and ends the refresh, and later pages append
                // and end the load-more.
                unStartListLayout.showContent();
                if (pageNo == 1) {
                    unStartListLayout.setNewData(bean.getContent().getData());
                    unStartListLayout.finishRefresh();
                } else {
                    unStartListLayout.addData(bean.getContent().getData());
                    unStartListLayout.finishLoadMore();
                }
                // For example, 7 rows end paging at once. A full 20 keeps load-more on until a
                // later page comes back short or empty.
                if (bean.getContent().getData().size() < pageSize) {
                    unStartListLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Deletes the task by id. On response code 0 the whole list reloads from page 1, which drops
     * any later pages already loaded. Any other code only shows a retry toast.
     */
    private void deleteFlexibleTask(int taskId) {
        HttpCompanyApi.deleteFlexibleTask(taskId, new DefaultObserver<CommonBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    ToastUtils.showShort("删除成功!");
                    pageNo = 1;
                    requestData();
                } else {
                    ToastUtils.showShort("删除失败，请稍后重试");
                }
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_un_start;
    }
}
