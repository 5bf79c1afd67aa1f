/*
 * Lists sign-up audits grouped by company: each row shows the company logo, the applicant and hire
 * counts, and a nested list of applicants. Tapping an applicant's content area opens the worker
 * detail screen with that applicant's data and this adapter's task number. Tapping the checkbox
 * flips that applicant's selection and reports the group's list to the hosting
 * EmployAuditActivity.
 */
package com.bravivio.hotel.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.SignUpAuditListBean;
import com.bravivio.hotel.ui.flexible_work.all_task.EmployAuditActivity;
import com.bravivio.hotel.ui.flexible_work.all_task.WorkerInfoDetailActivity;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.tt.retrofit.common.Constants;

public class EmployAuditAdapter extends BaseQuickAdapter<SignUpAuditListBean.ContentDTO, BaseViewHolder> {
    /**
     * Task number fixed at construction and put into every worker detail screen opened from this
     * list.
     */
    private final String mTaskNumber;

    public EmployAuditAdapter(String taskNumber) {
        super(R.layout.item_employ_audit);
        mTaskNumber = taskNumber;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignUpAuditListBean.ContentDTO item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getCompanyName() + " \t\t " + item.getNumberOfApplicants() + "人报名\t\t " + item.getNumberOfEmployees() + "人录用");
        GlideUtil.showImage(item.getCompanyLogo(), (ImageView) helper.getView(R.id.iv_company_logo), ResourceUtils.getDrawable(R.mipmap.ic_company_tag));
        RecyclerView rvEmployAudit = helper.getView(R.id.item_ry_employ_audit);
        // A new nested adapter is made on every bind, so the inner list always shows the current
        // company's applicants, even when the outer holder is recycled.
        ItemEmployAuditAdapter itemEmployAuditAdapter = new ItemEmployAuditAdapter();
        rvEmployAudit.setLayoutManager(new LinearLayoutManager(mContext));
        rvEmployAudit.setAdapter(itemEmployAuditAdapter);
        itemEmployAuditAdapter.setNewData(item.getHelperUserVoList());
        itemEmployAuditAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The two id checks are independent ifs, and position indexes the current
                // company's helper list, the same list given to the nested adapter.
                if (view.getId() == R.id.ll_content) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.BUNDLE_NAME, item.getHelperUserVoList().get(position).getHelperName());
                    bundle.putInt(Constants.BUNDLE_ID, item.getHelperUserVoList().get(position).getId());
                    bundle.putInt(Constants.BUNDLE_WORK_AGE, item.getHelperUserVoList().get(position).getWorkExperience());
                    bundle.putString(Constants.BUNDLE_TASK_ID, mTaskNumber);
                    bundle.putInt(Constants.BUNDLE_STATUS, item.getHelperUserVoList().get(position).getAuditStatus());
                    ActivityUtils.startActivity(bundle, WorkerInfoDetailActivity.class);
                }
                if (view.getId() == R.id.cb_select) {
                    // The toggle changes the bean in place, then the same list is set again to
                    // redraw the checkboxes; the cast needs this adapter's context to be an
                    // EmployAuditActivity, or a ClassCastException is thrown.
                    item.getHelperUserVoList().get(position).setSelect(!item.getHelperUserVoList().get(position).getSelect());
                    itemEmployAuditAdapter.setNewData(item.getHelperUserVoList());
                    ((EmployAuditActivity) mContext).updateSelectAllStatus(item.getHelperUserVoList());
                }
            }
        });
    }
}
