package com.bravivio.clouderwork.view.adapter.main;

import android.content.Context;

import com.bravivio.clouderwork.view.adapter.task.JobListAdapter;

/**
 * Recommended and finished projects in the task hall. See JobListAdapter.
 */
public class TaskhallRecommentAdapter extends JobListAdapter {
    public TaskhallRecommentAdapter(Context context) {
        super(context);
    }
}
