/*
 * A full-screen popup that lists the top-level departments passed to setData and lets the user
 * tick one of them. Tapping a row that has children opens SelectDepartmentActivity for that
 * branch, and that activity reports its pick on the same "select_department" RxBus tag. The
 * confirm button posts the ticked department and dismisses the popup. With nothing ticked, it
 * shows a toast and the popup stays open.
 */
package com.bravivio.hotel.ui.flexible_work.creat_task;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.SelectDepartmentBean;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.common.Constants;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentDialog extends FullScreenPopupView {

    private final ArrayList<SelectDepartmentBean.ContentDTO> mList = new ArrayList<>();

    private CommonListLayout ryDepartment;

    public SelectDepartmentDialog(Context context) {
        super(context);
    }

    /**
     * Copies the list and returns this so calls can be chained. onCreate displays mList, so data
     * set after the popup is created does not show until the list is refreshed.
     */
    public SelectDepartmentDialog setData(List<SelectDepartmentBean.ContentDTO> list) {
        mList.clear();
        mList.addAll(list);
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ryDepartment = findViewById(R.id.ry_department);
        findViewById(R.id.mBackIv).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Scans every item and keeps the last one ticked. Only one can be ticked, because
            // checkbox taps clear all the others.
            String deptName = null;
            int deptId = 0;
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getSelect()) {
                    deptId = mList.get(i).getId();
                    deptName = mList.get(i).getDeptName();
                }
            }
            // An id of 0 or a null name counts as no selection, so a department whose id is 0
            // cannot be confirmed. The toast asks the user to pick the employing department.
            if (deptId == 0 || deptName == null) {
                ToastUtils.showToast("请选择用工部门");
                return;
            }
            RxBus.get().post("select_department", new SelectDepartmentBean.EventBus(deptId, deptName));
            dismiss();
        });
        ryDepartment.configLayoutHolder(R.layout.item_select_department_layout, (BaseViewHolder helper, SelectDepartmentBean.ContentDTO item) -> {
            ((CheckBox) helper.getView(R.id.cb_select)).setChecked(item.getSelect());
            helper.setText(R.id.tv_name, item.getDeptName());
            helper.addOnClickListener(R.id.ll_select_item);
            helper.addOnClickListener(R.id.cb_select);
            helper.setGone(R.id.iv_arrow_right, !(item.getChildrenStatus() == 0));
        });
        ryDepartment.setEnableLoadMore(false);
        ryDepartment.setEnableRefresh(false);
        ryDepartment.setItemDecoration(0, 0, ColorUtils.getColor(R.color.line_color), 1.0F);
        ryDepartment.setNewData(mList);
        // Unlike the activity, only checkbox taps change the selection here. Row taps only
        // navigate.
        ryDepartment.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.cb_select) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelect(i == position);
                }
                ryDepartment.setNewData(mList);
            }
            if (view.getId() == R.id.ll_select_item) {
                if (mList.get(position).getChildrenStatus() == 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.BUNDLE_ID, mList.get(position).getId());
                bundle.putString(Constants.BUNDLE_NAME, mList.get(position).getDeptName());
                // Passes the row's tick state so that the next level opens with its parent
                // checkbox matching the row.
                bundle.putBoolean(Constants.BUNDLE_SELECT, mList.get(position).getSelect());
                ActivityUtils.startActivity(bundle, SelectDepartmentActivity.class);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_department_layout;
    }
}
