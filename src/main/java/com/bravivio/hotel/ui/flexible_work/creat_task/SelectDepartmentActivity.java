/*
 * Shows one level of a department tree: the parent department named in the intent extras, with its
 * child departments loaded from HttpCompanyApi below it. The user picks either the parent checkbox
 * or one child, and the pick is held in selectDeptId/selectDeptName, which every click handler
 * overwrites. Tapping a child row that has children starts another instance of this same activity
 * for that child, so levels stack up. The confirm button posts the current pick on RxBus under
 * "select_department" and finishes every stacked instance.
 */
package com.bravivio.hotel.ui.flexible_work.creat_task;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.SelectDepartmentBean;
import com.bravivio.hotel.weight.common.CommonListAdapter;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentActivity extends BaseActivity {

    @BindView(R.id.ry_select_department)
    CommonListLayout rySelectDepartment;
    @BindView(R.id.tv_parent_department_name)
    TextView tvParentDepartmentName;
    @BindView(R.id.cb_parent_department)
    CheckBox cbParentDepartment;
    /**
     * Only the dialog puts BUNDLE_SELECT; a level opened from this activity gets getBoolean's
     * default of false, so its parent starts unticked.
     */
    private Boolean select;
    private final List<SelectDepartmentBean.ContentDTO> mList = new ArrayList<>();
    private String deptName;
    /**
     * Id of the department whose children this level lists; stays 0 when no extras arrive.
     */
    private int deptId = 0;
    /**
     * Current pick, returned on confirm. It starts as the parent and is replaced by any tap on a
     * child.
     */
    private int selectDeptId;
    private String selectDeptName;

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deptId = bundle.getInt(Constants.BUNDLE_ID);
            deptName = bundle.getString(Constants.BUNDLE_NAME);
            select = bundle.getBoolean(Constants.BUNDLE_SELECT);
            // Seeding the pick with the parent means confirming without touching anything returns
            // the parent department.
            selectDeptId = deptId;
            selectDeptName = deptName;
            tvParentDepartmentName.setText(selectDeptName);
        }
        cbParentDepartment.setChecked(select);
        rySelectDepartment.configLayoutHolder(R.layout.item_select_child_department, new CommonListAdapter.CommonListHolder<SelectDepartmentBean.ContentDTO>() {
            @Override
            public void convert(BaseViewHolder helper, SelectDepartmentBean.ContentDTO item) {
                helper.setText(R.id.tv_name, item.getDeptName());
                helper.addOnClickListener(R.id.ll_select_item);
                helper.setChecked(R.id.cb_select, item.getSelect());
                // The arrow shows only when childrenStatus is not 0, matching the row-tap handler,
                // which ignores taps on such rows.
                helper.setGone(R.id.iv_arrow_right, !(item.getChildrenStatus() == 0));
                helper.addOnClickListener(R.id.cb_select);
            }
        });
        rySelectDepartment.setEnableLoadMore(false);
        rySelectDepartment.setEnableRefresh(false);
        rySelectDepartment.setItemDecoration(0, 0, ColorUtils.getColor(R.color.line_color), 1.0F);
        rySelectDepartment.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Checkbox and row taps both move the pick to this child before the view id is
                // tested. A row tap on a child with childrenStatus 0 therefore changes
                // selectDeptId without ticking its checkbox.
                cbParentDepartment.setChecked(false);
                selectDeptId = mList.get(position).getId();
                selectDeptName = mList.get(position).getDeptName();
                if (view.getId() == R.id.cb_select) {
                    // Keeps exactly one child ticked. For example, a tap at position 2 of 4 leaves
                    // only item 2 true.
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelect(i == position);
                    }
                    rySelectDepartment.setNewData(mList);

                }
                if (view.getId() == R.id.ll_select_item) {
                    if (mList.get(position).getChildrenStatus() == 0) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constants.BUNDLE_ID, selectDeptId);
                    bundle.putString(Constants.BUNDLE_NAME, selectDeptName);
                    // The new level receives the child as its parent. The pick made here stays in
                    // this instance's fields.
                    ActivityUtils.startActivity(bundle, SelectDepartmentActivity.class);
                }
            }
        });

        cbParentDepartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking the parent clears every child. Unticking it leaves the children as they
                // are.
                if (cbParentDepartment.isChecked()) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelect(false);
                    }
                }
                // Whatever the new checked state, the pick reverts to the parent.
                selectDeptId = deptId;
                selectDeptName = deptName;
                rySelectDepartment.setNewData(mList);
            }
        });
        // Loads the children of the parent; at this point selectDeptId still equals deptId.
        requestWorkDepartment(selectDeptId);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_select_department;
    }

    private void requestWorkDepartment(int deptId) {
        HttpCompanyApi.requestWorkDepartment(deptId, new DefaultObserver<SelectDepartmentBean>() {
            @Override
            public void onSuccess(SelectDepartmentBean arg) {
                // A null or empty result keeps the previous rows and only shows a toast saying no
                // department is available. onFail does nothing.
                if (arg.getContent() != null && arg.getContent().size() != 0) {
                    mList.clear();
                    mList.addAll(arg.getContent());
                    // The adapter gets the response list itself, while mList holds a copy of the
                    // same item objects. Later setNewData(mList) calls swap in the copy.
                    rySelectDepartment.setNewData(arg.getContent());
                } else {
                    ToastUtils.showToast("暂无部门可选择!");
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @OnClick(R.id.tv_sure)
    public void click(View view) {
        if (view.getId() == R.id.tv_sure) {
            RxBus.get().post("select_department", new SelectDepartmentBean.EventBus(selectDeptId, selectDeptName));
            // Close every stacked level of the department picker
            for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
                if (ActivityUtils.getActivityList().get(i) instanceof SelectDepartmentActivity) {
                    ActivityUtils.getActivityList().get(i).finish();
                }
            }
        }
    }
}
