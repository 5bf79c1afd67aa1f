/*
 * Shows project rows whose views are built in code rather than inflated: JobHolder makes a
 * vertical LinearLayout holding three TextViews. Binding reads the job at the position, chooses
 * colours from bgBlack, formats the budget and info lines, and sets a tap to open the project by
 * its id. Subclasses reuse all of this unchanged.
 */
package com.bravivio.clouderwork.view.adapter.task;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.TimeZoneUtil;
import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of projects: name, budget, pattern and update time; tapping one opens the project. The
 * owner fills getJobBeanList() and notifies.
 */
public class JobListAdapter extends RecyclerView.Adapter<JobListAdapter.JobHolder> {
    protected final Context context;
    private final List<JobBean> jobBeanList = new ArrayList<>();
    /**
     * False by default, which draws dark text for light backgrounds.
     */
    private boolean bgBlack;

    public JobListAdapter(Context context) {
        this.context = context;
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    /** Draws the rows light on dark, for lists on a dark background. */
    public void setBgBlack(boolean bgBlack) {
        this.bgBlack = bgBlack;
        // Notifies the whole list so rows already on screen are recoloured.
        notifyDataSetChanged();
    }

    @Override
    public JobHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JobHolder(context);
    }

    @Override
    public void onBindViewHolder(JobHolder holder, int position) {
        final JobBean job = jobBeanList.get(position);
        // main colours the name and sub the info line; both switch between translucent black and
        // white.
        int main = bgBlack ? Color.WHITE : Color.parseColor("#D9000000");
        int sub = bgBlack ? Color.parseColor("#B3FFFFFF") : Color.parseColor("#73000000");
        holder.name.setText(job.getName());
        holder.name.setTextColor(main);
        // Equal bounds show once. For example, min "500" and max "500" give "¥ 500", while "500"
        // and "1000" give "¥ 500 - 1000".
        String budget = job.getMin_budget() != null && job.getMin_budget().equals(job.getMax_budget())
                ? "¥ " + job.getMin_budget() : "¥ " + job.getMin_budget() + " - " + job.getMax_budget();
        holder.budget.setText(budget);
        holder.info.setText(job.getPattern() + "  " + TimeZoneUtil.getCommentTime(job.getUpdate_at()));
        holder.info.setTextColor(sub);
        // The lambda captures this bind's job; rebinding a recycled holder replaces the listener.
        holder.itemView.setOnClickListener(v -> StartActivityUtil.gotoJobDetil(context, job.getId()));
    }

    @Override
    public int getItemCount() {
        return jobBeanList.size();
    }

    static class JobHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView budget;
        final TextView info;

        JobHolder(Context context) {
            // Nothing is inflated here, so the root needs its own RecyclerView layout params: full
            // width and wrapped height.
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            // 16dp is converted to pixels, and the vertical padding is half of that. For example,
            // at density 2 this gives 32px on the sides and 16px on top and bottom.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            root.setPadding(padding, padding / 2, padding, padding / 2);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            budget = new TextView(context);
            // The budget keeps this fixed colour whatever bgBlack is.
            budget.setTextColor(Color.parseColor("#FD4A2E"));
            info = new TextView(context);
            root.addView(name);
            root.addView(budget);
            root.addView(info);
        }
    }
}
