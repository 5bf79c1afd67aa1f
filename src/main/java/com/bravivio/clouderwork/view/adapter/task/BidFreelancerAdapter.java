package com.bravivio.clouderwork.view.adapter.task;

import android.content.Context;

/**
 * Projects recommended beside a bid. See JobListAdapter.
 */
public class BidFreelancerAdapter extends JobListAdapter {
    public BidFreelancerAdapter(Context context) {
        super(context);
    }
}
