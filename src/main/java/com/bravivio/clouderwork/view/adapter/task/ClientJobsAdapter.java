package com.bravivio.clouderwork.view.adapter.task;

import android.content.Context;

/**
 * The projects a client published. See JobListAdapter.
 */
public class ClientJobsAdapter extends JobListAdapter {
    public ClientJobsAdapter(Context context) {
        super(context);
    }
}
