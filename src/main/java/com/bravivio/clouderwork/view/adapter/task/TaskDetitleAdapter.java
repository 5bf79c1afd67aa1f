/*
 * Shows at most five jobs as project cards in a RecyclerView, and every row uses the same project
 * layout and holder. Two caller-set flags shape each card. isFinish switches to grey colours and
 * shows the deal amount instead of the budget range, and isSearch moves a top image into the small
 * side slot. The public bind method hands ProjectViewholder rows to a private overload that fills
 * the card and makes a tap open the job's detail screen.
 */
package com.bravivio.clouderwork.view.adapter.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ImageUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.TimeZoneUtil;
import com.bravivio.clouderwork.view.holder.person.ProjectViewholder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskDetitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<JobBean> jobBeanList = new ArrayList<>();
    /**
     * Set through setisSearch; decides image placement for image type 2 and any unknown type.
     */
    boolean isSearch;

    public TaskDetitleAdapter(Context context) {
        this.context = context;
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectViewholder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_project, parent, false));
    }

    /**
     * Set through setFinish. Neither setter redraws rows, so a change reaches only rows bound
     * afterwards.
     */
    boolean isFinish;

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ProjectViewholder, so this check passes for every row;
        // the cast selects the private overload below.
        if (holder instanceof ProjectViewholder) {
            onBindViewHolder((ProjectViewholder) holder, position);
        }
    }

    private void onBindViewHolder(ProjectViewholder holder, int position) {
        // Colours are set in both branches so a recycled card never keeps the look of the other
        // state.
        if (isFinish) {
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.hui6));
            holder.bottomLine.setVisibility(View.INVISIBLE);
            holder.adapterTaskhallProjectTitle.setTextColor(context.getResources().getColor(R.color.hui2));
            holder.adapterTaskhallProjectDesc.setTextColor(context.getResources().getColor(R.color.hui4));
            holder.adapterTaskhallProjectPrice.setTextColor(context.getResources().getColor(R.color.hui2));
        } else {
            holder.layout.setBackgroundColor(context.getResources().getColor(bravivio.imui.R.color.white));
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.adapterTaskhallProjectTitle.setTextColor(context.getResources().getColor(R.color.hui1));
            holder.adapterTaskhallProjectDesc.setTextColor(context.getResources().getColor(R.color.hui4));
            holder.adapterTaskhallProjectPrice.setTextColor(context.getResources().getColor(R.color.hui1));
        }

        final JobBean jobBean = jobBeanList.get(position);

        // Type 2 and any unknown value fall to the last branch; e.g. type 5 is drawn like type 2.
        switch (jobBean.getImageType()) {
            case 0://无图片
                holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
                holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
                break;
            case 1://有图，在左边
                holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
                holder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImageFillet(jobBean.getCover(), holder.adapterTaskhallProjectSmallImg);
                break;
            case 2://有图，在上面
            default:
                // In search mode the cover goes into the small slot through loadImage rather than
                // loadImageFillet.
                if (isSearch) {
                    holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
                    holder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(jobBean.getCover(), holder.adapterTaskhallProjectSmallImg);
                } else {
                    holder.adapterTaskhallProjectBigImg.setVisibility(View.VISIBLE);
                    holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
                    GlideUtils.loadImageFillet(jobBean.getCover(), holder.adapterTaskhallProjectBigImg);
                }
                break;
        }
        // Only value 1 shows the company badge; 0 or any other value hides it.
        if (jobBean.getIs_ent() == 1) {
            holder.img_taskhall_project_type_forcompany.setVisibility(View.VISIBLE);
        } else {
            holder.img_taskhall_project_type_forcompany.setVisibility(View.GONE);
        }

        holder.adapterTaskhallProjectDesc.setText(jobBean.getSummary());
        holder.adapterTaskhallProjectTitle.setText(jobBean.getName());
        if (!isFinish) {
            if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
                holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget());
            } else {
                holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
            }
        } else {
            // Pattern "#0.00" keeps two decimals and at least one integer digit: 1234.5 becomes
            // "1234.50" and 0.5 becomes "0.50".
            DecimalFormat format = new DecimalFormat("#0.00");
            holder.adapterTaskhallProjectPrice.setText("【成交金额】¥ " + format.format(jobBean.getAmount()));
        }
        // The milliseconds are divided by 1000, e.g. 1600000000000 becomes 1600000000.
        // TaskListAdapter passes update_at without scaling.
        String time = TimeZoneUtil.getCommentTime(jobBean.getPublish_at()/1000);//发布时间毫秒
        holder.adapterTaskhallProjectTime.setText("  ·  " + time);
        // The bid count replaces the view count once anyone has bid: 3 applicants give "3人投标", and
        // 0 falls back to the view count.
        if (jobBean.getApplicants() > 0) {
            holder.adapterBrowse.setText(jobBean.getApplicants() + "人投标");
        } else {
            holder.adapterBrowse.setText(jobBean.getViews_count() + "人浏览");
        }
        holder.adapterTaskhallProjectType.setText(jobBean.getPattern());
        holder.adapterTaskhallProjectType.setTextColor(ContextCompat.getColor(context, R.color.main));
        // Hidden first, so the row starts from hidden before the status helper applies its own
        // settings.
        holder.imgType.setVisibility(View.GONE);
        ImageUtil.setProjectStatusImg(holder.imgType, holder.recommentTv,jobBean);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSearch) {
                    Map<String, String> map = new HashMap<>();
                    map.put("打开方式","搜索");
                }else {
                    Map<String, String> map = new HashMap<>();
                    map.put("打开方式","分类");
                }
                // Navigation uses only the job id; isSearch does not change where the tap leads.
                StartActivityUtil.gotoJobDetil(context, jobBean.getId());
            }
        });
    }

    public void setisSearch(boolean b) {
        isSearch = b;
    }

    @Override
    public int getItemCount() {
        // Caps the row count: 8 jobs show 5 rows and 3 jobs show 3, while getJobBeanList still
        // holds all of them.
        return jobBeanList.size() <= 5 ? jobBeanList.size() : 5;
    }


}
