/*
 * Keeps the projects in mBean, which callers fill through getmBean and then notify themselves. An
 * empty list gives one TYPE_EMPTY row whose message depends on isFinish. Otherwise each item binds
 * a ProjectHolder with name, status, role and bid count, and its tap starts FlowActivity with the
 * job id, ftype, job name, feed id and bid count as extras.
 */
package com.bravivio.clouderwork.view.adapter.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.activity.task.FlowActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.UserProjectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards of the user's projects, ongoing or finished. A tap opens the project's flow. With no
 * project the list shows one empty card instead.
 */
public class MyProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_EMPTY = 0, TYPE_PROJECT = 1;

    private final Context context;
    /**
     * Never replaced, so changes made through getmBean show only after the caller's notify call.
     */
    private final List<UserProjectBean.FeedsBean> mBean = new ArrayList<>();
    /**
     * Only chooses the empty-card message, so it must be set before the empty list is bound.
     */
    private boolean isFinish;

    public MyProjectAdapter(Context context) {
        this.context = context;
    }

    public List<UserProjectBean.FeedsBean> getmBean() {
        return mBean;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the whole list, not on position: with no items the single row is the
        // empty card.
        return mBean.isEmpty() ? TYPE_EMPTY : TYPE_PROJECT;
    }

    @Override
    public int getItemCount() {
        // Returns 1, not 0, for an empty list, so the empty card gets its row.
        return mBean.isEmpty() ? 1 : mBean.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new EmptyHolder(LayoutInflater.from(context).inflate(R.layout.adapter_my_project_empty, parent, false));
        }
        return new ProjectHolder(LayoutInflater.from(context).inflate(R.layout.adapter_my_project, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).text.setText(isFinish ? "暂无已完成的项目" : "暂无进行中的项目");
            return;
        }
        final UserProjectBean.FeedsBean bean = mBean.get(position);
        ProjectHolder projectHolder = (ProjectHolder) holder;
        projectHolder.name.setText(bean.getJob_name());
        projectHolder.status.setText(bean.getStatus_text());
        // An ftype of "c" means the user published the project; any other value, null included,
        // means the user joined it.
        projectHolder.role.setText("c".equals(bean.getFtype()) ? "我发布的" : "我参与的");
        // e.g. a bid count of 3 becomes "3人投标".
        projectHolder.proposal.setText(bean.getProposal_num() + "人投标");
        // Each bind sets a new listener, so a reused row opens the project it shows now and not
        // its earlier one.
        projectHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flow reads the feed id and the bid count as ints.
                int feedId = bean.getId();
                int proposalNum = bean.getProposal_num();
                Intent intent = new Intent(context, FlowActivity.class);
                intent.putExtra("job_id", bean.getJob_id());
                intent.putExtra("ftype", bean.getFtype());
                intent.putExtra("job_name", bean.getJob_name());
                intent.putExtra("feed_id", feedId);
                intent.putExtra("proposal_num", proposalNum);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Looks up the four text views once, when the row is created, so binds only set their text.
     */
    static class ProjectHolder extends RecyclerView.ViewHolder {
        TextView name, status, role, proposal;

        ProjectHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.my_project_name);
            status = (TextView) itemView.findViewById(R.id.my_project_status);
            role = (TextView) itemView.findViewById(R.id.my_project_role);
            proposal = (TextView) itemView.findViewById(R.id.my_project_proposal);
        }
    }

    /**
     * The empty card holds just one text view, filled in at bind time.
     */
    static class EmptyHolder extends RecyclerView.ViewHolder {
        TextView text;

        EmptyHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.my_project_empty_text);
        }
    }
}
