/*
 * Base for job-offer rows on the adapter library's BaseViewHolder; the context argument is
 * dropped, and subclasses draw one offer in convert.
 */
package com.bravivio.clouderwork.view.holder.job;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.tt.retrofit.model.job.JobListBean;

public abstract class JobBaseViewHolder extends BaseViewHolder {
    public JobBaseViewHolder(Context context , View itemView) {
        super(itemView);
    }

    public abstract void convert(JobListBean.OffersBean offersBean);
}
