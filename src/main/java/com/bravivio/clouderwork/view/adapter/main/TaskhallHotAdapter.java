/*
 * Lists up to six recommended jobs in a RecyclerView, whose contents change only through the list
 * returned by getJobBeanList, since no setter replaces it. onBindViewHolder first colours the card
 * for a dark or light background chosen by setBgBlack, then fills title, summary, budget, view
 * count, cover image and tag from the JobBean at that position. Tapping an item opens the job
 * detail screen through StartActivityUtil with the job id.
 */
package com.bravivio.clouderwork.view.adapter.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskhallHotAdapter extends RecyclerView.Adapter<TaskhallHotAdapter.RecommentViewHolder> {
    List<JobBean> jobBeanList=new ArrayList<>();
    /**
     * Read on every bind, so a change takes effect only for items bound afterwards unless the
     * adapter is notified.
     */
    boolean isBgBlack;
    Context context;

    public TaskhallHotAdapter(Context context) {
        this.context = context;
    }

    public void setBgBlack(boolean bgBlack) {
        isBgBlack = bgBlack;
    }

    /**
     * Returns the adapter's own list, not a copy; after changing it the caller must notify the
     * adapter for the RecyclerView to redraw.
     */
    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    @Override
    public RecommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_recomment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommentViewHolder holder, int position) {
        // Both branches set the same four properties, so a recycled holder never keeps colours
        // from the other mode.
        if (isBgBlack){
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.hui6));
            holder.recTitle.setTextColor(context.getResources().getColor(R.color.hui4));
            holder.recContent.setTextColor(context.getResources().getColor(R.color.hui5));
            holder.recPrice.setTextColor(context.getResources().getColor(R.color.hui4));
        }else {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(bravivio.imui.R.color.white));
            holder.recTitle.setTextColor(context.getResources().getColor(R.color.hui1));
            holder.recContent.setTextColor(context.getResources().getColor(R.color.hui4));
            holder.recPrice.setTextColor(context.getResources().getColor(R.color.red));
        }

        final JobBean jobBean = jobBeanList.get(position);
        holder.recTitle.setText(jobBean.getName());
        holder.recContent.setText(jobBean.getSummary());
        // Equal budgets show one figure, e.g. ¥500, while different ones show a range such as
        // ¥500-800; the two values are compared with equals, not by reference.
        if (jobBean.getMin_budget().equals(jobBean.getMax_budget())){
            holder.recPrice.setText("¥"+jobBean.getMin_budget());
        }else {
            holder.recPrice.setText("¥"+jobBean.getMin_budget()+"-"+jobBean.getMax_budget());
        }
        holder.recScope.setText(jobBean.getViews_count() + "人围观");
        // Image type 0 always shows the bundled picture; any other type loads the cover as a
        // bitmap with placeholder and error drawables and full disk caching.
        if (jobBean.getImageType() == 0) {
            Glide.with(context).load(R.drawable.test_rec).into(holder.recImage);
        } else {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .fitCenter()
                    .placeholder(R.drawable.test_rec)//图片加载出来前，显示的图片
                    .error(R.drawable.ic_loading_error)//图片加载失败后，显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸
            Glide.with(context)
                    .asBitmap()
                    .load(jobBean.getCover())
                    .apply(options)
                    .into(holder.recImage);
        }
        // The tag view is hidden when there is no tag name and shown otherwise; both states are
        // set so a recycled holder doesn't keep a stale tag.
        if (TextUtils.isEmpty(jobBean.getJob_tag_name())){
            holder.recommentTv.setVisibility(View.GONE);
        }else {
            holder.recommentTv.setVisibility(View.VISIBLE);
            holder.recommentTv.setText(jobBean.getJob_tag_name());
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("打开方式","推荐");
                StartActivityUtil.gotoJobDetil(context,jobBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the list at six, e.g. 10 jobs show the first 6 and 4 jobs show all 4.
        return jobBeanList.size()<= 6 ?jobBeanList.size(): 6;
    }

    class RecommentViewHolder extends RecyclerView.ViewHolder {
        View layout;
        @BindView(R.id.adapter_recomment_image)
        ImageView recImage;
        @BindView(R.id.adapter_recomment_title)
        TextView recTitle;
        @BindView(R.id.adapter_recomment_content)
        TextView recContent;
        @BindView(R.id.adapter_recomment_price)
        TextView recPrice;
        @BindView(R.id.adapter_recomment_scope)
        TextView recScope;
        @BindView(R.id.adapter_recomment_cardView)
        CardView cardView;
        @BindView(R.id.iv_recomment)
        TextView recommentTv;


        public RecommentViewHolder(View itemView) {
            super(itemView);
            layout = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
