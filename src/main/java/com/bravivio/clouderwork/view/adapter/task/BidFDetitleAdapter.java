/*
 * Always shows one more row than there are proposals. Position 0 is the job header, bound from
 * jobBean, and position n is bound from proposalBeanList entry n−1. The owner changes the
 * proposals through getProposalBeanList() and then notifies. An active bid's revoke button hands
 * the proposal to the host screen's dialog.
 */
package com.bravivio.clouderwork.view.adapter.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.task.BidFreelancerLookActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ProposalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The freelancer's own bids on one job: the job as the first row, then one row per bid with its
 * quote, period and message. An active bid can be revoked through the host screen.
 */
public class BidFDetitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_JOB = 0, TYPE_BID = 1;

    private final Context context;
    private JobBean jobBean;
    private final List<ProposalBean> proposalBeanList = new ArrayList<>();

    public BidFDetitleAdapter(Context context) {
        this.context = context;
    }

    public void setJobBean(JobBean jobBean) {
        this.jobBean = jobBean;
    }

    public List<ProposalBean> getProposalBeanList() {
        return proposalBeanList;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the job row even when there are no proposals.
        return position == 0 ? TYPE_JOB : TYPE_BID;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the job header, so an empty list still shows one row.
        return proposalBeanList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_JOB) {
            return new JobHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bid_f_detitle_job, parent, false));
        }
        return new BidHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bid_f_detitle, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof JobHolder) {
            JobHolder jobHolder = (JobHolder) holder;
            // With no job set, the header keeps its inflated texts.
            if (jobBean != null) {
                jobHolder.name.setText(jobBean.getName());
                // Minimum and maximum are always both shown here, even when they are equal.
                jobHolder.budget.setText("预算：" + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
                jobHolder.status.setText(jobBean.getStatus_Str());
            }
            return;
        }
        // Offset by the header: position 1 reads proposal 0.
        final ProposalBean proposalBean = proposalBeanList.get(position - 1);
        BidHolder bidHolder = (BidHolder) holder;
        // Without a user, the avatar and name are not touched.
        if (proposalBean.getUser() != null) {
            GlideUtils.loadImageCacheStrategy(proposalBean.getUser().getAvatar(), bidHolder.avatar);
            bidHolder.name.setText(proposalBean.getUser().getName());
        }
        bidHolder.amount.setText("报价：¥" + proposalBean.getAmount());
        bidHolder.period.setText("周期：" + proposalBean.getPeriod() + "天");
        bidHolder.message.setText(proposalBean.getMessage());
        // Only the status "active" shows the button. The listener captures this row's proposal, so
        // a tap acts on that bid.
        if ("active".equals(proposalBean.getStatus())) {
            bidHolder.revoke.setVisibility(View.VISIBLE);
            bidHolder.revoke.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Outside BidFreelancerLookActivity the tap does nothing.
                    if (context instanceof BidFreelancerLookActivity) {
                        ((BidFreelancerLookActivity) context).showRevokeDialog(proposalBean);
                    }
                }
            });
        } else {
            // Hiding the button and clearing its listener stops a recycled holder from keeping an
            // earlier active row's listener.
            bidHolder.revoke.setVisibility(View.GONE);
            bidHolder.revoke.setOnClickListener(null);
        }
    }

    /**
     * Header holder; its three text views are looked up once, by id.
     */
    static class JobHolder extends RecyclerView.ViewHolder {
        TextView name, budget, status;

        JobHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.bid_f_detitle_job_name);
            budget = (TextView) itemView.findViewById(R.id.bid_f_detitle_job_budget);
            status = (TextView) itemView.findViewById(R.id.bid_f_detitle_job_status);
        }
    }

    /**
     * Bid row holder; all its views are looked up once, by id.
     */
    static class BidHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView name, amount, period, message, revoke;

        BidHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.bid_f_detitle_avatar);
            name = (TextView) itemView.findViewById(R.id.bid_f_detitle_name);
            amount = (TextView) itemView.findViewById(R.id.bid_f_detitle_amount);
            period = (TextView) itemView.findViewById(R.id.bid_f_detitle_period);
            message = (TextView) itemView.findViewById(R.id.bid_f_detitle_message);
            revoke = (TextView) itemView.findViewById(R.id.bid_f_detitle_revoke);
        }
    }
}
