/*
 * Shows every job in a list as a project card, using the same layout and holder as the capped
 * detail list. A caller-set finished flag greys the card. The image type picks between no image, a
 * small left image and a large top image, and is_first adds a VIP marker to whichever image is
 * shown. Each card shows the update time and a bid or view count, and a tap opens the job's detail
 * screen.
 */
package com.bravivio.clouderwork.view.adapter.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ImageUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.TimeZoneUtil;
import com.bravivio.clouderwork.view.holder.person.ProjectViewholder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskListAdapter extends RecyclerView.Adapter<ProjectViewholder> {
    Context context;
    boolean isFinish;
    /**
     * Live list handed out by getJobBeanList; rows reflect it only after the caller notifies.
     */
    List<JobBean> jobBeanList = new ArrayList<>();
    String wayStr ="首页";
    public TaskListAdapter(Context context) {
        this.context =context;
    }

    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    @Override
    public ProjectViewholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProjectViewholder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_project, viewGroup, false));
    }

    /**
     * Stores the flag only; rows already drawn keep their colours until they are rebound.
     */
    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    @Override
    public void onBindViewHolder(ProjectViewholder viewHolder, int i) {
        // Here the finished state changes only colours; the price line still shows the budget
        // range.
        if (isFinish) {
            viewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.hui6));
            viewHolder.bottomLine.setVisibility(View.INVISIBLE);
            viewHolder.adapterTaskhallProjectTitle.setTextColor(context.getResources().getColor(R.color.hui2));
            viewHolder.adapterTaskhallProjectDesc.setTextColor(context.getResources().getColor(R.color.hui4));
            viewHolder.adapterTaskhallProjectPrice.setTextColor(context.getResources().getColor(R.color.hui2));
        }else {
            viewHolder.layout.setBackgroundColor(context.getResources().getColor(bravivio.imui.R.color.white));
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
            viewHolder.adapterTaskhallProjectTitle.setTextColor(context.getResources().getColor(R.color.hui1));
            viewHolder.adapterTaskhallProjectDesc.setTextColor(context.getResources().getColor(R.color.hui4));
            viewHolder.adapterTaskhallProjectPrice.setTextColor(context.getResources().getColor(R.color.hui1));
        }
        final JobBean jobBean = jobBeanList.get(i);
        if (jobBean.getIs_ent() == 1) {
            viewHolder.img_taskhall_project_type_forcompany.setVisibility(View.VISIBLE);
        }else {
            viewHolder.img_taskhall_project_type_forcompany.setVisibility(View.GONE);
        }

        // All four image views are set in every branch, so a recycled card cannot keep a view from
        // its previous job. Type 2 and unknown types share the top-image branch.
        switch (jobBean.getImageType()) {
            case 0://无图片
                viewHolder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
                viewHolder.adapterTaskhallProjectBigImgVip.setVisibility(View.GONE);
                viewHolder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
                viewHolder.adapterTaskhallProjectVipIcon.setVisibility(View.GONE);
                break;
            case 1://有图，在左边
                viewHolder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
                viewHolder.adapterTaskhallProjectBigImgVip.setVisibility(View.GONE);
                viewHolder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
                // Any non-zero is_first shows the VIP icon beside the small image.
                if (jobBean.getIs_first() != 0) {
                    viewHolder.adapterTaskhallProjectVipIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.adapterTaskhallProjectVipIcon.setVisibility(View.GONE);
                }
                GlideUtils.loadImageFillet(jobBean.getCover(), viewHolder.adapterTaskhallProjectSmallImg);
                break;
            case 2://有图，在上面
            default:
                viewHolder.adapterTaskhallProjectBigImg.setVisibility(View.VISIBLE);
                // A non-zero is_first shows the VIP overlay on the large image; the side icon is
                // hidden in this branch.
                if (jobBean.getIs_first() != 0) {
                    viewHolder.adapterTaskhallProjectBigImgVip.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.adapterTaskhallProjectBigImgVip.setVisibility(View.GONE);
                }
                viewHolder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
                viewHolder.adapterTaskhallProjectVipIcon.setVisibility(View.GONE);
                GlideUtils.loadImageFillet(jobBean.getCover(), viewHolder.adapterTaskhallProjectBigImg);
                break;
        }

        viewHolder.adapterTaskhallProjectDesc.setText(jobBean.getSummary());
        viewHolder.adapterTaskhallProjectTitle.setText(jobBean.getName());
        // min and max 200 give "¥ 200"; 100 and 300 give "¥ 100 - 300".
        if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
            viewHolder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget());
        } else {
            viewHolder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
        }

        // The row shows the update time rather than the publish time used in TaskDetitleAdapter.
        String time = TimeZoneUtil.getCommentTime(jobBean.getUpdate_at());
        viewHolder.adapterTaskhallProjectTime.setText("  ·  " + time);
        // Shows the bid count once there is at least one applicant, else the view count.
        if (jobBean.getApplicants() > 0) {
            viewHolder.adapterBrowse.setText(jobBean.getApplicants() + "人投标");
        } else {
            viewHolder.adapterBrowse.setText(jobBean.getViews_count() + "人浏览");
        }

        viewHolder.adapterTaskhallProjectType.setText(jobBean.getPattern());

        // Visibility of the status views is left entirely to this helper call.
        ImageUtil.setProjectStatusImg(viewHolder.imgType, viewHolder.recommentTv,jobBean);

        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("打开方式",wayStr);
                // Only the job id is passed to the detail screen.
                StartActivityUtil.gotoJobDetil(context, jobBean.getId());
            }
        });

    }

    public void setWayStr(String wayStr) {
        this.wayStr = wayStr;
    }

    @Override
    public int getItemCount() {
        return jobBeanList.size();
    }
}
