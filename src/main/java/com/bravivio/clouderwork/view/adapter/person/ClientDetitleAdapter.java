/*
 * Extends the freelancer profile list so that JobBean entries in mdata become job rows. Those rows
 * are created and bound by an internal TaskListAdapter, and every other entry falls through to the
 * parent. Taps on "more" rows open screens keyed by the id of the profile the owner set.
 */
package com.bravivio.clouderwork.view.adapter.person;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.activity.person.PersonEvlsListActivity;
import com.bravivio.clouderwork.view.activity.task.ClientJobsActivity;
import com.bravivio.clouderwork.view.adapter.task.TaskListAdapter;
import com.bravivio.clouderwork.view.holder.person.ProjectViewholder;
import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;

/**
 * A client's profile: the freelancer profile rows plus the client's published jobs, shown as in
 * the task list. Marker 3 opens all of the client's jobs; marker 2 all the evaluations received.
 */
public class ClientDetitleAdapter extends PersonDetitleAdapter {

    /**
     * The number lies outside the parent's view types 0 to 10, so job rows never collide with a
     * profile row type.
     */
    private static final int JOB = 20;
    /**
     * Binds the job rows the same way as the task list.
     */
    private final TaskListAdapter jobAdapter;

    public ClientDetitleAdapter(Context context) {
        super(context);
        // This delegate is used only as a factory and binder for job rows; its own list is
        // overwritten on every bind.
        jobAdapter = new TaskListAdapter(context);
        jobAdapter.setWayStr("发包人主页");
    }

    @Override
    public int getItemViewType(int position) {
        // The type check on the entry runs before the parent's mapping, because the parent would
        // turn an unknown object into a MORE row.
        if (mdata.get(position) instanceof JobBean) return JOB;
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == JOB) return jobAdapter.onCreateViewHolder(parent, viewType);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Job rows are recognised by their holder class; any other holder goes to the parent's
        // binding.
        if (holder instanceof ProjectViewholder) {
            // The delegate binds by list index, so the current job is put into its one-element
            // list and bound at position 0. After any bind, that list holds only the job bound
            // last.
            jobAdapter.getJobBeanList().clear();
            jobAdapter.getJobBeanList().add((JobBean) mdata.get(position));
            jobAdapter.onBindViewHolder((ProjectViewholder) holder, 0);
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void onMoreClick(Object marker, int position) {
        // Both screens need the user id, so a tap does nothing until a profile has been set.
        if (userProfileBean == null) return;
        Intent intent;
        // Comparing through Integer.valueOf avoids a cast on non-Integer markers. Any marker other
        // than 3, including 2, falls to the evaluation branch.
        if (Integer.valueOf(3).equals(marker)) {
            intent = new Intent(context, ClientJobsActivity.class);
            intent.putExtra("user_id", userProfileBean.getId());
        } else {
            intent = new Intent(context, PersonEvlsListActivity.class);
            intent.putExtra("user_id", userProfileBean.getId());
            intent.putExtra("ftype", "c");
        }
        context.startActivity(intent);
    }
}
