/*
 * List adapter for job offers, built on BaseQuickAdapter. Header, loading, footer and empty view
 * types go to the base class. Every other row becomes a JobListViewHolder inflated from the job
 * item layout, and binding is handed to that holder's own convert. The local list field is kept in
 * step with the base adapter's data through updateList.
 */
package com.bravivio.clouderwork.view.adapter.job;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.view.holder.job.JobBaseViewHolder;
import com.bravivio.clouderwork.view.holder.job.JobListViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.job.JobListBean;

import java.util.List;

public class JobListAdapter extends BaseQuickAdapter<JobListBean.OffersBean, BaseViewHolder> {


    private List<JobListBean.OffersBean> datas;

    private Context context;

    public interface OnItemClickListener {
        public void onItemClicked(int position);
    }


    public JobListAdapter(Context context, List<JobListBean.OffersBean> datas) {
        super(datas);
        this.context = context;
        this.datas = datas;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class's special rows keep its own holders, so only content rows get the job
        // item layout.
        if (HEADER_VIEW == viewType ||
                LOADING_VIEW == viewType ||
                FOOTER_VIEW == viewType ||
                EMPTY_VIEW == viewType) {
            return super.onCreateViewHolder(parent, viewType);
        }
        return new JobListViewHolder(context, LayoutInflater.from(context)
                .inflate(R.layout.adapter_job_list_item, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, JobListBean.OffersBean item) {
        // Content rows are created as JobListViewHolder above, and this cast expects them to be
        // JobBaseViewHolder instances.
        JobBaseViewHolder holder = (JobBaseViewHolder) helper;
        holder.convert(item);
    }

   /**
    * Replaces the list in both the local field and the base adapter; setNewData refreshes the
    * rows.
    */
   public void updateList(List<JobListBean.OffersBean> list){
        datas = list;
        setNewData(list);
    }

}
