/*
 * Shows the completed tasks as a paged list, 20 rows per page, with row buttons to copy the task
 * id, open comments, settle fees or view fee details, and submit points. One request method serves
 * the first load, pull-to-refresh, load-more, filter changes and the reload after a settlement;
 * each caller sets pageNo first, and the response handler uses pageNo to choose between replacing
 * and appending rows. The first load waits for the first onResume, and filter values from the
 * arguments are applied through updateData.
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
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.CommonBean;
import com.bravivio.hotel.bean.FlexibleOverTaskBean;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.weight.ValueTitleLayout;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.hotel.weight.dialog.OperationDialog;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;

/**
 * @Description: 已完成
 */
public class OverFragment extends BaseFragment {

    @BindView(R.id.over_list_layout)
    CommonListLayout overListLayout;

    /**
     * 0 and null are the defaults until updateData reads the fragment arguments.
     */
    private int workId = 0;
    private String search = null;
    /**
     * The next page to request. It is reset to 1 for a full reload, raised for load-more, and
     * lowered again when a load-more fails.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    /**
     * Stays true until the first onResume requests data, and it tells updateData whether a reload
     * is needed yet.
     */
    private Boolean isFirstLoad = true;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_over;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        overListLayout.showLoading();

        // Binds one task row. The three figures go into a ValueTitleLayout together with the value
        // 3, and the buttons below depend on costStatus.
        overListLayout.configLayoutHolder(R.layout.item_over_layout, (BaseViewHolder helper, FlexibleOverTaskBean.ContentDTO.DataDTO item) -> {
            helper.setText(R.id.tv_work_name, item.getWorkName());
            helper.setText(R.id.tv_task_id, "任务ID：" + item.getTaskNumber());
            helper.setText(R.id.tv_server_time, "服务日期：" + item.getServiceBeginDate() + "至" + item.getServiceEndDate());
            // The day count is drawn at 17sp and the trailing unit at 12sp in the same text view.
            SpanUtils.with((TextView) helper.getView(R.id.tv_server_day))
                    .append(item.getServiceDayNumber()).setFontSize(ConvertUtils.sp2px(17)).append("天").setFontSize(ConvertUtils.sp2px(12)).create();
            ValueTitleLayout vtValue = helper.getView(R.id.value_title_layout);
            ArrayList<ValueTitleBean> valueTitleList = new ArrayList<>();
            valueTitleList.add(new ValueTitleBean("累计点数", item.getTotalNumber(), DataValueType.NORMAL));
            valueTitleList.add(new ValueTitleBean("出勤人数", item.getAttendanceNumber(), DataValueType.NORMAL));
            valueTitleList.add(new ValueTitleBean("出勤天数", item.getAttendanceDays(), DataValueType.NORMAL));
            vtValue.setData(valueTitleList, 3);

            helper.addOnClickListener(R.id.tv_copy, R.id.st_comment, R.id.st_cost_operation, R.id.st_sub_point);
            // The submit-points button is visible only while costStatus is 1; other statuses hide
            // it.
            helper.setGone(R.id.st_sub_point, item.getCostStatus() == 1);
            TextView st_cost_operation = helper.getView(R.id.st_cost_operation);
            if (item.getCostStatus() == 1) {
                st_cost_operation.setText("结算费用");
            } else {
                st_cost_operation.setText("费用明细");
            }
        });

        overListLayout.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row bean is read from the adapter's data at the clicked position.
                FlexibleOverTaskBean.ContentDTO.DataDTO dto = (FlexibleOverTaskBean.ContentDTO.DataDTO) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_copy:
                        ClipboardUtils.copyText(dto.getTaskNumber());
                        ToastUtils.showShort("复制成功");
                        break;
                    case R.id.st_comment:
                        // 评价
                        Bundle bundle = new Bundle();
                        bundle.putString(Constants.BUNDLE_TASK_ID, dto.getTaskNumber());
                        ActivityUtils.startActivity(bundle, WorkerCommentActivity.class);
                        break;
                    case R.id.st_cost_operation:
                        // The same button does two things: with costStatus 1 it settles after a
                        // confirmation dialog, and otherwise it opens the fee details.
                        if (dto.getCostStatus() == 1) {
                            //结算费用
                            new XPopup.Builder(getContext()).asCustom(new OperationDialog(getContext())
                                    .setContent("结算费用后不能再修改任务点数，请确认是否开始结算")
                                    .setListener(new OperationDialog.OperationDialogListener() {
                                        @Override
                                        public void confirm() {
                                            flexibleTaskSettlementFee(dto.getId());
                                        }
                                    })).show();
                        } else {
                            //费用明细
                            Bundle bundle2 = new Bundle();
                            bundle2.putString(Constants.BUNDLE_TASK_ID, dto.getTaskNumber());
                            ActivityUtils.startActivity(bundle2, ChargeDetailsActivity.class);
                        }

                        break;
                    case R.id.st_sub_point:
                        // 提交点数
                        Bundle bundle3 = new Bundle();
                        bundle3.putString(Constants.BUNDLE_TASK_ID, dto.getTaskNumber());
                        // The salary type goes with the task id, so the points screen can tell how
                        // the task is paid.
                        bundle3.putInt(Constants.BUNDLE_TYPE, dto.getSalaryType());
                        ActivityUtils.startActivity(bundle3, SubmitPointsActivity.class);
                        break;
                }
            }
        });

        overListLayout.getRefresh().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts over from page 1, so the response replaces the rows
                // instead of appending.
                pageNo = 1;
                requestFlexibleOverTask();
            }
        });
        overListLayout.getRefresh().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; if the request fails, onFail lowers it again.
                pageNo++;
                requestFlexibleOverTask();
            }
        });
    }

    //临时任务-结算费用
    private void flexibleTaskSettlementFee(int id) {
        HttpCompanyApi.flexibleTaskSettlementFee(id, new DefaultObserver<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    ToastUtils.showShort("结算成功");
                    // After a settlement the list is reloaded from page 1, so the settled row
                    // shows its new cost status and buttons.
                    pageNo = 1;
                    requestFlexibleOverTask();
                } else {
                    ToastUtils.showShort(bean.getMessage());
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only on the first resume. Later resumes keep the current rows until a refresh or a
        // filter update.
        if (isFirstLoad) {
            requestFlexibleOverTask();
            isFirstLoad = false;
        }
    }

    /**
     * 筛选更新
     */
    public void updateData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            workId = bundle.getInt(Constants.BUNDLE_WORK_ID);
            search = bundle.getString(Constants.BUNDLE_SEARCH);
        }
        // Before the first load this only stores the values, and the first onResume request picks
        // them up. After that, it reloads from page 1 at once.
        if (!isFirstLoad) {
            pageNo = 1;
            requestFlexibleOverTask();
        }
    }

    private void requestFlexibleOverTask() {
        HttpCompanyApi.requestFlexibleOverTask(search, workId, pageNo, pageSize, new DefaultObserver<FlexibleOverTaskBean>() {
            @Override
            public void onSuccess(FlexibleOverTaskBean rsp) {
                // Null content, null data or an empty list show the empty state on page 1 and end
                // paging on later pages.
                if (rsp.getContent() == null || rsp.getContent().getData() == null || rsp.getContent().getData().size() == 0) {
                    if (pageNo == 1) {
                        overListLayout.showEmpty();
                        overListLayout.finishRefresh();
                    } else {
                        overListLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    overListLayout.showContent();
                    if (pageNo == 1) {
                        overListLayout.setNewData(rsp.getContent().getData());
                        overListLayout.finishRefresh();
                    } else {
                        overListLayout.addData(rsp.getContent().getData());
                        overListLayout.finishLoadMore();
                    }
                    // A short page ends paging. Example: 13 rows on page 2 are appended and then
                    // no more data is flagged. If the last page has exactly 20 rows, the next
                    // empty response flags no more data instead.
                    if (rsp.getContent().getData().size() < pageSize) {
                        overListLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showShort(msg);
                // If page 1 fails, any rows already shown are kept and the refresh spinner stops.
                if (pageNo == 1) {
                    overListLayout.showContent();
                    overListLayout.finishRefresh();
                } else {
                    // If load-more fails, pageNo goes back down, so the next load-more asks for
                    // the same page again.
                    pageNo--;
                    overListLayout.finishLoadMore();
                }
            }
        });
    }
}
