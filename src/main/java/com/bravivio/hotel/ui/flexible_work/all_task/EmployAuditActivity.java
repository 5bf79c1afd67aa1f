/*
 * Drives the sign-up review screen for one task: it reads the task number and a starting filter
 * from the intent extras, loads applicants into a grouped list, and lets the user change the
 * filter, select rows, and send a hire or reject decision for the selection. The filter state
 * (selectTypeIndex and selectTypeId) is shared by the initial load, the filter picker and the
 * reload that follows a successful decision. Selection lives on the child beans inside the
 * adapter's data, so the select-all toggle, updateSelectAllStatus and the request builder all read
 * or write those same objects.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.enlogy.statusview.StatusFrameLayout;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.EmployAuditAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.CommonBean;
import com.bravivio.hotel.bean.DialogSingleSelectBean;
import com.bravivio.hotel.bean.EmployAuditJson;
import com.bravivio.hotel.bean.SignUpAuditListBean;
import com.bravivio.hotel.weight.SingleSelectDialog;
import com.bravivio.hotel.weight.ToolbarView;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 报名审核
 */
public class EmployAuditActivity extends BaseActivity {

    @BindView(R.id.toolbar_view)
    ToolbarView toolbarView;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.status_layout)
    StatusFrameLayout statusLayout;
    @BindView(R.id.ry_sign_up_audit)
    RecyclerView rySignUpAudit;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_un_pass)
    TextView tvUnPass;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;

    /**
     * Assigned from the checkbox inside the select-all branch before it is read, so its starting
     * value is never used.
     */
    private Boolean selectAll = false;
    private String taskNumber;
    private EmployAuditAdapter mSignUpAuditAdapter;
    /**
     * The code sent to the server, which differs from the picker position: index 0 maps to 3, 1 to
     * 0, 2 to 1 and 3 to 2.
     */
    private int selectTypeId = 3;    //筛选类型id
    private int selectTypeIndex = 0;
    ArrayList<DialogSingleSelectBean> dialogList = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_sign_up_audit;
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        // Without extras, taskNumber stays null, dialogList stays empty so the picker has no
        // options, and selectTypeId keeps 3.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskNumber = bundle.getString(Constants.BUNDLE_TASK_ID);
            toolbarView.setTitle(taskNumber + "报名审核");
            // Example: an index of 2 selects the third entry, so the label becomes its title and
            // selectTypeId becomes 1.
            selectTypeIndex = bundle.getInt(Constants.BUNDLE_INDEX, 0);
            dialogList.add(new DialogSingleSelectBean("全部", selectTypeIndex == 0, 3));
            dialogList.add(new DialogSingleSelectBean("未审核", selectTypeIndex == 1, 0));
            dialogList.add(new DialogSingleSelectBean("已录用", selectTypeIndex == 2, 1));
            dialogList.add(new DialogSingleSelectBean("未通过", selectTypeIndex == 3, 2));
            tvSelectType.setText(dialogList.get(selectTypeIndex).getTitle());
            selectTypeId = dialogList.get(selectTypeIndex).getId();
        }
        // The adapter receives the same taskNumber that is used for the requests.
        mSignUpAuditAdapter = new EmployAuditAdapter(taskNumber);
        rySignUpAudit.setLayoutManager(new LinearLayoutManager(this));
        rySignUpAudit.setAdapter(mSignUpAuditAdapter);

        // The first load uses the filter taken from the extras.
        requestSignUpAuditList();
    }

    private void requestSignUpAuditList() {
        HttpCompanyApi.requestSignUpAuditList(taskNumber, selectTypeId, new DefaultObserver<SignUpAuditListBean>() {
            @Override
            public void onSuccess(SignUpAuditListBean rsp) {
                // An empty result hides the footer holding the pass and reject buttons, so no
                // decision can be sent against an empty list.
                if (rsp.getContent() == null || rsp.getContent().size() == 0) {
                    statusLayout.showEmptyContent();
                    llFoot.setVisibility(View.GONE);
                } else {
                    llFoot.setVisibility(View.VISIBLE);
                    statusLayout.showContent();
                    mSignUpAuditAdapter.setNewData(rsp.getContent());
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    //验证全选并做修改
    public void updateSelectAllStatus(List<SignUpAuditListBean.ContentDTO.HelperUserVoListDTO> dto) {
        // Only unaudited rows (auditStatus 0) count here, matching what the request builder sends.
        // An empty list, or one with no unaudited rows, leaves the box checked.
        boolean allSelect = true;
        for (int k = 0; k < dto.size(); k++) {
            if (dto.get(k).getAuditStatus() == 0 && !dto.get(k).getSelect()) {
                allSelect = false;
                break;
            }
        }
        cbSelect.setChecked(allSelect);
    }

    @OnClick({R.id.ll_select_all, R.id.tv_pass, R.id.tv_un_pass, R.id.select_type})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.select_type:
                new XPopup.Builder(this).asCustom(new SingleSelectDialog(this).
                        setSelectListener(new SingleSelectDialog.SelectListener() {
                            @Override
                            public void onSelect(String data) {
                                tvSelectType.setText(data);
                                // The picker returns a title, so the filter is found by matching
                                // text. Titles are distinct, so exactly one entry matches and
                                // triggers one reload.
                                for (int i = 0; i < dialogList.size(); i++) {
                                    if (TextUtils.equals(data, dialogList.get(i).getTitle())) {
                                        selectTypeIndex = i;
                                        selectTypeId = dialogList.get(i).getId();
                                        requestSignUpAuditList();
                                    }
                                }
                            }
                        }).setData(dialogList)).show();
                break;
            case R.id.tv_pass:
                // 录用
                requestEmployAudit(updateEmployAuditJson(1));
                break;
            case R.id.ll_select_all:
                // This toggles from the checkbox state and marks every child, audited or not. The
                // request builder later keeps only auditStatus 0.
                selectAll = !cbSelect.isChecked();
                cbSelect.setChecked(selectAll);    //下面的全选按钮
                List<SignUpAuditListBean.ContentDTO> mDto = mSignUpAuditAdapter.getData();
                for (int i = 0; i < mDto.size(); i++) {
                    List<SignUpAuditListBean.ContentDTO.HelperUserVoListDTO> childList = mDto.get(i).getHelperUserVoList();
                    for (int j = 0; j < childList.size(); j++) {
                        childList.get(j).setSelect(selectAll);
                    }
                }
                mSignUpAuditAdapter.setNewData(mDto);
                break;
            case R.id.tv_un_pass:
                // 未通过
                requestEmployAudit(updateEmployAuditJson(2));
                break;
        }
    }

    //构建录用或者未通过的请求参数
    private EmployAuditJson updateEmployAuditJson(int type) {
        // Type 1 means hire and 2 means reject. The ids are collected from the current adapter
        // data, so a decision applies to whatever the last load showed.
        List<SignUpAuditListBean.ContentDTO> mDto = mSignUpAuditAdapter.getData();

        EmployAuditJson a = new EmployAuditJson();
        a.setAuditSwitch(type);
        a.setTaskNumber(taskNumber);

        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < mDto.size(); i++) {
            List<SignUpAuditListBean.ContentDTO.HelperUserVoListDTO> childList = mDto.get(i).getHelperUserVoList();
            for (int j = 0; j < childList.size(); j++) {
                // Example: if three children are selected but one already has auditStatus 1, only
                // the two unaudited ids are sent.
                if (childList.get(j).getSelect() && childList.get(j).getAuditStatus() == 0) {
                    list.add(childList.get(j).getId());
                }
            }
        }
        a.setHelperIdList(list);

        return a;
    }

    private void requestEmployAudit(EmployAuditJson auditJson) {
        // An empty selection stops here with a toast, and no request is made.
        if (auditJson.getHelperIdList().size() == 0) {
            ToastUtils.showShort("选择人数不能为0");
            return;
        }
        HttpCompanyApi.requestEmployAudit(GsonUtils.toJson(auditJson), new DefaultObserver<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Code 0 reloads the list under the current filter, so the decided rows show their
                // new status. Any other code shows the server message, and the list is left as it
                // was.
                if (bean.getCode() == 0) {
                    ToastUtils.showShort("审核完成");
                    requestSignUpAuditList();
                } else {
                    ToastUtils.showShort(bean.getMessage());
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
