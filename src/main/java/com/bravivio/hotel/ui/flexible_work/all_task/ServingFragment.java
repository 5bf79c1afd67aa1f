/*
 * Shows the paged list of flexible-work tasks that are in service. The rows come from
 * HttpCompanyApi.requestFlexibleServingTask, filtered by the fragment arguments. bindView only
 * sets up row binding, child clicks and the refresh and load-more listeners. Data first arrives
 * when updateData is called. Every request goes through requestFlexibleServingTask, whose
 * callbacks keep pageNo in step with the pages actually shown. From a row the user can open the
 * audit screen, open points submission or copy the task number.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.FlexibleServingTaskBean;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.weight.ValueTitleLayout;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class ServingFragment extends BaseFragment {

    @BindView(R.id.serving_list_layout)
    CommonListLayout servingListLayout;

    /**
     * Query filters copied from the fragment arguments by updateData. Until then workId stays 0
     * and search and deptType stay null, and all three are sent unchanged with every page request.
     */
    private int workId = 0;
    private String search = null;
    /**
     * pageNo is 1-based and is changed before the request goes out. Refresh sets it to 1 and
     * load-more raises it, while the response handlers lower it again when a later page fails or
     * comes back empty.
     */
    private int pageNo = 1;
    /**
     * A page shorter than these 20 rows is taken as the last one in onSuccess.
     */
    private final int pageSize = 20;

    private String deptType = null;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // The loading state stays up until a response arrives, because bindView sends no request
        // itself and the list waits for updateData.
        servingListLayout.showLoading();
        // Binds one task row: name, task number, service date range, the day count in 17sp
        // followed by a 12sp unit, and a three-column strip of yesterday's points, yesterday's
        // attendance and total points.
        servingListLayout.<FlexibleServingTaskBean.ContentDTO.DataDTO>configLayoutHolder(R.layout.item_serving_layout, (baseViewHolder, dataDTO) -> {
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
            valueTitleBeans.add(new ValueTitleBean("昨日点数", dataDTO.getYesterdayNumber(), DataValueType.NORMAL));
            valueTitleBeans.add(new ValueTitleBean("昨日出勤", dataDTO.getYesterdayAttendance(), DataValueType.NORMAL));
            valueTitleBeans.add(new ValueTitleBean("累计点数", dataDTO.getTotalNumber(), DataValueType.NORMAL));
            valueTitleLayout.setData(valueTitleBeans, 3);
            // Only these three child views are registered, so only they reach the child-click
            // listener below.
            baseViewHolder.addOnClickListener(R.id.st_audit, R.id.st_sub_point, R.id.tv_copy);
        });
        servingListLayout.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is looked up by adapter position in the adapter's current data
                // list.
                FlexibleServingTaskBean.ContentDTO.DataDTO dataDTO = (FlexibleServingTaskBean.ContentDTO.DataDTO) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.st_audit:
                        Bundle bundle = new Bundle();
                        bundle.putString(Constants.BUNDLE_TASK_ID, dataDTO.getTaskNumber());
                        ActivityUtils.startActivity(bundle, EmployAuditActivity.class);
                        break;
                    case R.id.st_sub_point:
                        Bundle subPointBundle = new Bundle();
                        subPointBundle.putString(Constants.BUNDLE_TASK_ID, dataDTO.getTaskNumber());
                        // Besides the task number, SubmitPointsActivity also receives the task's
                        // salary type under BUNDLE_TYPE.
                        subPointBundle.putInt(Constants.BUNDLE_TYPE, dataDTO.getSalaryType());
                        ActivityUtils.startActivity(subPointBundle, SubmitPointsActivity.class);
                        break;
                    case R.id.tv_copy:
                        ClipboardUtils.copyText(dataDTO.getTaskNumber());
                        ToastUtils.showShort("复制成功!");
                        break;
                }
            }
        });
        servingListLayout.getRefresh().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over at page 1, whose result replaces the list in
                // onSuccess.
                pageNo = 1;
                requestFlexibleServingTask();
            }
        });
        servingListLayout.getRefresh().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, and onFail or the empty branch of
                // onSuccess undo it. For example, a failed page 3 sets pageNo back to 2, so the
                // next load-more asks for page 3 again.
                pageNo++;
                requestFlexibleServingTask();
            }
        });
    }


    /**
     * Reads the filters again from the arguments on each call and reloads from page 1. If there is
     * no argument bundle, the previous filters are kept.
     */
    public void updateData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            workId = bundle.getInt(Constants.BUNDLE_WORK_ID);
            search = bundle.getString(Constants.BUNDLE_SEARCH);
            deptType = bundle.getString(Constants.BUNDLE_TYPE, null);
        }
        pageNo = 1;
        requestFlexibleServingTask();
    }

    private void requestFlexibleServingTask() {
        HttpCompanyApi.requestFlexibleServingTask(deptType, search, workId, pageNo, pageSize, new DefaultObserver<FlexibleServingTaskBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (pageNo > 1) {
                    pageNo--;
                    servingListLayout.finishLoadMore();
                    return;
                }
                // The refresh state is read before finishRefresh changes it. A failed
                // pull-to-refresh keeps the rows already shown, while a failed first load switches
                // to the empty state.
                boolean refreshing = servingListLayout.getRefresh().getState() == RefreshState.Refreshing;
                servingListLayout.finishRefresh();
                if (!refreshing) {
                    servingListLayout.showEmpty();
                }
            }

            @Override
            public void onSuccess(FlexibleServingTaskBean bean) {
                // This check runs for every page. Null content, null data or an empty list end
                // in the empty state on page 1 and end paging on later pages.
                if (bean.getContent() == null || bean.getContent().getData() == null || bean.getContent().getData().size() == 0) {
                    if (pageNo > 1) {
                        pageNo--;
                        servingListLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    servingListLayout.finishRefresh();
                    servingListLayout.showEmpty();
                    return;
                }
                // Page 1 replaces the adapter data and ends the refresh, and later pages append
                // and end the load-more.
                servingListLayout.showContent();
                if (pageNo == 1) {
                    servingListLayout.setNewData(bean.getContent().getData());
                    servingListLayout.finishRefresh();
                } else {
                    servingListLayout.addData(bean.getContent().getData());
                    servingListLayout.finishLoadMore();
                }

                // For example, 12 rows on any page end paging at once. Exactly 20 rows leave
                // load-more on, and if the next page is empty the branch above steps pageNo back
                // and ends paging.
                if (bean.getContent().getData().size() < pageSize) {
                    servingListLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_serving;
    }
}
