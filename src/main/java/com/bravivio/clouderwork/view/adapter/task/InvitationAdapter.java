/*
 * Shows a list of jobs as selectable rows in a RecyclerView, where the user picks one job that has
 * not been invited yet. Rows with image type 2 use an image layout and all others use a plain
 * layout: getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. The selected job id is the shared state. Tapping a row stores that id
 * through setSelectJobId, which refreshes the hosting InvitationActivity's right button and
 * rebinds every row so that only the matching row shows the selected icon.
 */
package com.bravivio.clouderwork.view.adapter.task;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.task.InvitationActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;

import java.util.ArrayList;
import java.util.List;

public class InvitationAdapter extends RecyclerView.Adapter<InvitationAdapter.InvitationView>{
    Context context;
    /**
     * Live list returned by getJobBeanList; callers add jobs to it directly, so their changes show
     * only after a notify call.
     */
    List<JobBean> jobBeanList = new ArrayList<>();
    /**
     * Id of the chosen job, compared with each row's id during binding; setSelectJobId may store
     * null, which the bind check allows.
     */
    String selectJobId = "";
    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder.
     */
    final int HAVE_IMG = 0;
    final int NO_IMG = 1;

    public InvitationAdapter(Context context) {
        this.context =context;
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    public String getSelectJobId() {
        return selectJobId;
    }

    /**
     * Stores the choice and lets the hosting InvitationActivity refresh its right button, which is
     * skipped for any other context. It then redraws every row, so the old selection loses its
     * checked icon and the new one gains it.
     */
    public void setSelectJobId(String job_id) {
        this.selectJobId = job_id;
        if (context instanceof InvitationActivity){
            InvitationActivity activity = (InvitationActivity) context;
            activity.setRightButton();
        }
        notifyDataSetChanged();
    }

    @Override
    public InvitationView onCreateViewHolder(ViewGroup viewGroup, int i) {
        InvitationView viewHolder;
        // i is the view type from getItemViewType, not a position.
        if (i == HAVE_IMG) {
            viewHolder = new InvitationView(LayoutInflater.from(context).inflate(R.layout.adapter_invitation_img, viewGroup, false));
        }else {
            viewHolder = new InvitationView(LayoutInflater.from(context).inflate(R.layout.adapter_invitation_noimg, viewGroup, false));
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only image type 2 gets the image layout.
        if (jobBeanList.get(position).getImageType() == 2) {
            return HAVE_IMG;
        }else {
            return NO_IMG;
        }
    }

    @Override
    public void onBindViewHolder(InvitationView viewHolder, int i) {
        final JobBean jobBean = jobBeanList.get(i);
        viewHolder.jobname.setText(jobBean.getName());
        String scope_pattern;
        // Builds the category line: pattern "Design" with scope "Logo" gives "Design > Logo",
        // while an empty or null scope leaves just the pattern.
        if (TextUtils.isEmpty(jobBean.getScope())) {
            scope_pattern = jobBean.getPattern();
        }else {
            scope_pattern = jobBean.getPattern() + " > " +jobBean.getScope();
        }

        viewHolder.jobMessage.setText(scope_pattern);
        viewHolder.jobDesc.setText(jobBean.getDescription());
        // Equal budgets print one value, e.g. min and max 500 give "¥ 500"; otherwise 300 and 500
        // give "¥ 300 - 500".
        if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
            viewHolder.jobprice.setText("¥ " + jobBean.getMin_budget());
        } else {
            viewHolder.jobprice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
        }
        // Jobs already invited show the text label instead of the check icon, and the click
        // handler below ignores them.
        if (jobBean.is_invite()) {
            viewHolder.checkImg.setVisibility(View.GONE);
            viewHolder.checkText.setVisibility(View.VISIBLE);
        }else {
            viewHolder.checkImg.setVisibility(View.VISIBLE);
            viewHolder.checkText.setVisibility(View.GONE);
        }
        // Every row is rebound after a selection change, so each row resets its own icon here, not
        // only the tapped one.
        if (selectJobId != null&& selectJobId.equals(jobBean.getId())){
            viewHolder.checkImg.setImageResource(R.drawable.me_icon_contract_circle_s);
        }else {
            viewHolder.checkImg.setImageResource(R.drawable.me_icon_contract_reason_choose);
        }
        // Same test as getItemViewType, so the image view is shown only in rows built from the
        // image layout.
        if (jobBean.getImageType() == 2) {
            // 有图
            viewHolder.jobImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(jobBean.getCover(), viewHolder.jobImg);
        }else {
            // 无图
            viewHolder.jobImg.setVisibility(View.GONE);
        }
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on invited jobs do nothing; any other job becomes the selection and
                // triggers a full rebind.
                if (!jobBean.is_invite()) {
                    setSelectJobId(jobBean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return jobBeanList.size();
    }

    class InvitationView extends RecyclerView.ViewHolder {
        View layout;
        ImageView jobImg;
        TextView jobMessage;
        TextView jobname;
        TextView jobDesc;
        TextView jobprice;
        ImageView checkImg;
        TextView checkText;

        public InvitationView(View itemView) {
            super(itemView);
            layout =itemView;
            jobImg =itemView.findViewById(R.id.adapter_invitation_jobImg);
            jobMessage =itemView.findViewById(R.id.adapter_invitation_jobMessage);
            jobname =itemView.findViewById(R.id.adapter_invitation_jobname);
            jobDesc =itemView.findViewById(R.id.adapter_invitation_jobDesc);
            jobprice =itemView.findViewById(R.id.adapter_invitation_jobprice);
            checkImg =itemView.findViewById(R.id.adapter_invitation_check);
            checkText =itemView.findViewById(R.id.adapter_invitation_checkText);
        }
    }
}
