/*
 * Shows the complete list of flexible-work to-do items in a CommonListLayout, loaded by a single
 * requestFlexibleTodo call once the list is configured. Each row shows only the item's content
 * text. Tapping a row packs the item's id and task number into a Bundle, then opens
 * EmployAuditActivity or SubmitPointsActivity depending on the item's redirect type, after a
 * function-permission check.
 */
package com.bravivio.hotel.ui.flexible_work;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.FlexibleTodoBean;
import com.bravivio.hotel.ui.flexible_work.all_task.EmployAuditActivity;
import com.bravivio.hotel.ui.flexible_work.all_task.SubmitPointsActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.weight.common.CommonListAdapter;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class FlexibleTodoMoreActivity extends BaseActivity {

    @BindView(R.id.ry_todo_more)
    CommonListLayout ryTodoMore;

    @Override
    protected int getViewId() {
        return R.layout.activity_flexible_todo_more;
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        // Each row binds only getContent() to tv_content; no other field of the item is displayed.
        ryTodoMore.configLayoutHolder(R.layout.item_todo_more_layout, new CommonListAdapter.CommonListHolder<FlexibleTodoBean.ContentDTO>() {
            @Override
            public void convert(BaseViewHolder helper, FlexibleTodoBean.ContentDTO item) {
                helper.setText(R.id.tv_content, item.getContent());
            }
        });
        // Paging and pull-to-refresh are both off, so the list is filled once per activity
        // instance and is not reloaded while it stays open.
        ryTodoMore.setEnableLoadMore(false);
        ryTodoMore.setEnableRefresh(false);
        ryTodoMore.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both target screens receive the same two extras: the item id under BUNDLE_ID and
                // the task number under BUNDLE_TASK_ID.
                FlexibleTodoBean.ContentDTO contentDTO= (FlexibleTodoBean.ContentDTO)adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.BUNDLE_ID, contentDTO.getId());
                bundle.putString(Constants.BUNDLE_TASK_ID, contentDTO.getTaskNumber());
                // Redirect type 1 requires TARM0101 or TARM0102. Type 2 requires TARM0102 or
                // TARM0103, so holding TARM0102 opens either screen. Any other redirect value
                // makes the tap do nothing.
                if (contentDTO.getRedirectType()==1){
                    if (FunctionPermissionManager.getInstance().hasPermission("TARM0101") || FunctionPermissionManager.getInstance().hasPermission("TARM0102")) {
                        ActivityUtils.startActivity(bundle, EmployAuditActivity.class);
                    }else {
                        ToastUtils.showShort("尚未开通功能权限，可联系管理员开通");
                    }
                }
                if (contentDTO.getRedirectType()==2){
                    if (FunctionPermissionManager.getInstance().hasPermission("TARM0102") || FunctionPermissionManager.getInstance().hasPermission("TARM0103")) {
                        ActivityUtils.startActivity(bundle, SubmitPointsActivity.class);
                    }else {
                        ToastUtils.showShort("尚未开通功能权限，可联系管理员开通");
                    }
                }
            }
        });
        ryTodoMore.setItemDecoration(0,0, ColorUtils.getColor(R.color.line_color),1);
        // The request is sent last, so the response always lands in a list whose holder and click
        // listener are already set.
        requestFlexibleTodo();
    }

    private void requestFlexibleTodo() {
        HttpCompanyApi.requestFlexibleTodo(new DefaultObserver<FlexibleTodoBean>() {
            @Override
            public void onSuccess(FlexibleTodoBean bean) {
                ryTodoMore.setNewData(bean.getContent());
            }

            // A failed request leaves the list empty and shows no message.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
