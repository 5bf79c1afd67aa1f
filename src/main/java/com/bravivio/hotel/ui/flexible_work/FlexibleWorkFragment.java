/*
 * Flexible-work home screen. It loads two lists independently, a to-do list capped at three rows
 * and a task broadcast list, once at bind time and again on every pull-down refresh. Whether the
 * lists or a permission tip are shown is decided by AccountRoleManager through a listener that is
 * registered in bindView and removed in onDestroy. Shortcut buttons open other screens after
 * function-permission checks. Two RxBus tags drive the rest: one re-requests the account role, and
 * the other closes the work-type dialog after a task is published and opens the task list.
 */
package com.bravivio.hotel.ui.flexible_work;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enlogy.statusview.StatusLinearLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.FlexibleWorkTaskBroadcastAdapter;
import com.bravivio.hotel.adapter.FlexibleWorkTodoAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.FlexibleTodoBean;
import com.bravivio.hotel.bean.FlexibleWorkTaskBroadcastBean;
import com.bravivio.hotel.bean.SelectWorkTypeBean;
import com.bravivio.hotel.ui.flexible_work.all_task.AllTaskActivity;
import com.bravivio.hotel.ui.flexible_work.all_task.EmployAuditActivity;
import com.bravivio.hotel.ui.flexible_work.all_task.SubmitPointsActivity;
import com.bravivio.hotel.ui.flexible_work.billing_standard.BillingStandardActivity;
import com.bravivio.hotel.ui.flexible_work.salary_settlement.SalarySettlementActivity;
import com.bravivio.hotel.ui.role_permission.AccountRoleManager;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.ui.role_permission.HotelMenuPermissionManager;
import com.bravivio.hotel.weight.SelectWorkTypeDialog;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.List;

public class FlexibleWorkFragment extends BaseFragment {

    @BindView(R.id.ry_todo)
    RecyclerView ryTodo;
    @BindView(R.id.ry_task_broadcast)
    RecyclerView ryTaskBroadcast;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_permission_tip)
    TextView tvPermissionTip;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.status_content)
    StatusLinearLayout statusContent;
    @BindView(R.id.status_todo)
    StatusLinearLayout statusTodo;
    @BindView(R.id.status_task_broadcast)
    StatusLinearLayout statusTaskBroadcast;
    /**
     * Both adapters are created in bindView and replaced wholesale through setNewData on each
     * successful response.
     */
    private FlexibleWorkTodoAdapter mFlexibleWorkTodoAdapter;
    private FlexibleWorkTaskBroadcastAdapter mFlexibleWorkTaskBroadcastAdapter;
    /**
     * Created lazily on the first successful work-type response and reused for later taps; null
     * until then.
     */
    private SelectWorkTypeDialog mSelectWorkTypeDialog;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_flexible_work;
    }

    /**
     * Only triggers a reload of the flexible-work account role. The outcome reaches the screen
     * later through mAccountRoleManagerListener, not through this method.
     */
    @Subscribe(
            tags = {
                    @Tag("work_account_permission")
            }
    )
    public void refreshPermission(String event) {
        AccountRoleManager.getInstance().requestFlexibleWorkAccountRole(HotelMenuPermissionManager.tab_flexible_work_id);
    }

    @Override

    protected void bindView(Bundle savedInstanceState) {
        // Registered before any request so the role result can toggle the layout; onDestroy
        // unregisters the same instance.
        AccountRoleManager.getInstance().setAccountRoleFlexibleWorkListener(mAccountRoleManagerListener);
        // Only pull-down refresh is used on this screen; neither list pages.
        refresh.setEnableLoadMore(false);
        mFlexibleWorkTodoAdapter = new FlexibleWorkTodoAdapter();
        ryTodo.setLayoutManager(new LinearLayoutManager(getContext()));
        ryTodo.setAdapter(mFlexibleWorkTodoAdapter);

        mFlexibleWorkTaskBroadcastAdapter = new FlexibleWorkTaskBroadcastAdapter();
        ryTaskBroadcast.setLayoutManager(new LinearLayoutManager(getContext()));
        ryTaskBroadcast.setAdapter(mFlexibleWorkTaskBroadcastAdapter);
        // The two requests run independently, and each one calls finishRefresh, so the refresh
        // indicator stops as soon as the first response arrives.
        requestFlexibleTodo();
        requestFlexibleTaskBroadcast();
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestFlexibleTodo();
                requestFlexibleTaskBroadcast();
            }
        });
        // Uses the same routing and permission codes as FlexibleTodoMoreActivity, but reads from
        // this adapter, which holds at most the first three to-do items.
        mFlexibleWorkTodoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.BUNDLE_ID, mFlexibleWorkTodoAdapter.getData().get(position).getId());
                bundle.putString(Constants.BUNDLE_TASK_ID, mFlexibleWorkTodoAdapter.getData().get(position).getTaskNumber());
                if (mFlexibleWorkTodoAdapter.getData().get(position).getRedirectType() == 1) {
                    if (FunctionPermissionManager.getInstance().hasPermission("TARM0101") || FunctionPermissionManager.getInstance().hasPermission("TARM0102")) {
                        ActivityUtils.startActivity(bundle, EmployAuditActivity.class);
                    } else {
                        ToastUtils.showShort("尚未开通功能权限，可联系管理员开通");
                    }
                }
                if (mFlexibleWorkTodoAdapter.getData().get(position).getRedirectType() == 2) {
                    if (FunctionPermissionManager.getInstance().hasPermission("TARM0102") || FunctionPermissionManager.getInstance().hasPermission("TARM0103")) {
                        ActivityUtils.startActivity(bundle, SubmitPointsActivity.class);
                    } else {
                        ToastUtils.showShort("尚未开通功能权限，可联系管理员开通");
                    }
                }
            }
        });
    }

    /**
     * tv_more opens the full list without a permission check, and release-task first fetches work
     * types. The other three buttons each check a single code: TARM02, TARM03 and TARM01. A
     * missing permission shows a short toast instead of opening the screen.
     */
    @OnClick({R.id.tv_more, R.id.tv_release_task, R.id.tv_salary_settlement, R.id.tv_billing_standard, R.id.tv_all_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                ActivityUtils.startActivity(FlexibleTodoMoreActivity.class);
                break;
            case R.id.tv_release_task:
                requestWorkType();
                break;
            case R.id.tv_salary_settlement:
                if (FunctionPermissionManager.getInstance().hasPermission("TARM02")) {
                    ActivityUtils.startActivity(SalarySettlementActivity.class);
                } else {
                    ToastUtils.showShort("尚未开通功能权限，可联系管理员开通");
                }
                break;
            case R.id.tv_billing_standard:
                if (FunctionPermissionManager.getInstance().hasPermission("TARM03")) {
                    ActivityUtils.startActivity(BillingStandardActivity.class);
                } else {
                    ToastUtils.showShort("尚未开通功能权限，可联系管理员开通");
                }
                break;
            case R.id.tv_all_task:
                if (FunctionPermissionManager.getInstance().hasPermission("TARM01")) {
                    ActivityUtils.startActivity(AllTaskActivity.class);
                } else {
                    ToastUtils.showShort("尚未开通功能权限，可联系管理员开通");
                }

                break;
        }
    }

    /**
     * Each successful response passes the current work types to the dialog and shows it. A failure
     * does nothing, so the tap produces no visible result.
     */
    private void requestWorkType() {
        HttpCompanyApi.requestSelectWorkType(new DefaultObserver<SelectWorkTypeBean>() {
            @Override
            public void onSuccess(SelectWorkTypeBean bean) {
                if (mSelectWorkTypeDialog == null) {
                    // The dialog is built through XPopup once and kept in the field, so repeated
                    // taps reuse the same instance instead of building a new popup.
                    mSelectWorkTypeDialog = (SelectWorkTypeDialog) new XPopup.Builder(requireContext()).asCustom(new SelectWorkTypeDialog(requireContext()));
                }
                if (mSelectWorkTypeDialog != null) {
                    mSelectWorkTypeDialog.setData(bean.getContent());
                    mSelectWorkTypeDialog.show();
                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Subscribe(
            tags = {
                    @Tag("publish_task_success")
            }
    )
    public void publishTaskSuccess(String event) {

        if (mSelectWorkTypeDialog != null) {
            mSelectWorkTypeDialog.dismiss();
        }
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.BUNDLE_INDEX, 0);
        ActivityUtils.startActivity(bundle, AllTaskActivity.class);
    }

    /**
     * A null or empty response shows the empty state. With more than three items, only the first
     * three are shown and tv_more becomes visible. For example, 5 items display items 0 to 2 with
     * the link shown, while exactly 3 items display all three and hide the link.
     */
    private void requestFlexibleTodo() {
        HttpCompanyApi.requestFlexibleTodo(new DefaultObserver<FlexibleTodoBean>() {
            @Override
            public void onSuccess(FlexibleTodoBean bean) {
                refresh.finishRefresh();
                if (bean.getContent() == null || bean.getContent().size() == 0) {
                    statusTodo.showEmptyContent();
                    return;
                }
                statusTodo.showContent();
                if (bean.getContent().size() > 3) {
                    tvMore.setVisibility(View.VISIBLE);
                    // subList returns a view over the response list rather than a copy, so the
                    // adapter holds entries backed by the bean's list.
                    List<FlexibleTodoBean.ContentDTO> contents = bean.getContent().subList(0, 3);
                    mFlexibleWorkTodoAdapter.setNewData(contents);
                } else {
                    tvMore.setVisibility(View.GONE);
                    mFlexibleWorkTodoAdapter.setNewData(bean.getContent());
                }

            }

            // An error produces the same empty state as an empty response, so the two cases look
            // identical on screen.
            @Override
            public void onFail(int code, String msg) {
                refresh.finishRefresh();
                statusTodo.showEmptyContent();
            }
        });
    }

    /**
     * Unlike the to-do list, the broadcast list has no cap and has no "more" link; every returned
     * item is shown.
     */
    private void requestFlexibleTaskBroadcast() {
        HttpCompanyApi.requestFlexibleTaskBroadcast(new DefaultObserver<FlexibleWorkTaskBroadcastBean>() {
            @Override
            public void onSuccess(FlexibleWorkTaskBroadcastBean bean) {
                refresh.finishRefresh();
                if (bean.getContent() == null || bean.getContent().size() == 0) {
                    statusTaskBroadcast.showEmptyContent();
                    return;
                }
                statusTaskBroadcast.showContent();
                mFlexibleWorkTaskBroadcastAdapter.setNewData(bean.getContent());
            }

            @Override
            public void onFail(int code, String msg) {
                refresh.finishRefresh();
                statusTaskBroadcast.showEmptyContent();
            }
        });
    }

    /**
     * Two different tip texts separate two cases. noPermission covers an account without access to
     * this tab, while hasPermission can still fall back to the empty view when the function
     * permissions lack the TARM application code.
     */
    private final AccountRoleManager.AccountRoleFlexibleWorkListener mAccountRoleManagerListener = new AccountRoleManager.AccountRoleFlexibleWorkListener() {
        @Override
        public void hasPermission() {
            statusContent.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            llBg.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.VISIBLE);
            // The content is first made visible and then hidden again here, so this check has the
            // final say over what is shown when the account has access but no TARM code.
            if (!FunctionPermissionManager.getInstance().hasApplicationCode("TARM")) {
                statusContent.setVisibility(View.GONE);
                llBg.setVisibility(View.GONE);
                llContent.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                tvPermissionTip.setText("尚未设置角色，联系管理员开通");
            }
        }

        @Override
        public void noPermission() {
            statusContent.setVisibility(View.GONE);
            llBg.setVisibility(View.GONE);
            llContent.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            tvPermissionTip.setText("尚未开通席位，联系管理员开通");
        }
    };

    /**
     * Unregistering before super.onDestroy stops the singleton manager from calling into views of
     * a destroyed fragment and from holding a reference to it.
     */
    @Override
    public void onDestroy() {
        AccountRoleManager.getInstance().removeListener(mAccountRoleManagerListener);
        super.onDestroy();
    }
}
