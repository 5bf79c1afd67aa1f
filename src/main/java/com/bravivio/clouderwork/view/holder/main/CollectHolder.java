/*
 * Fills one row of the favorites list, which holds either a saved person or team or a saved job,
 * and reacts to taps on it. setData picks the user branch when the item has a user and the job
 * branch only when it does not. Each branch shows its own layout and hides the other, fills the
 * views and sets a click listener. Every listener first closes an open swipe item if one exists;
 * only when none is open does it navigate and hand the item to the hosting MyCollectActivity
 * through setDateItem. Because of that cast, the holder's context must be a MyCollectActivity. An
 * item with neither a user nor a job changes nothing, so the row keeps whatever it showed before.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ImageUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.SwipeItemLayoutUtil;
import com.bravivio.clouderwork.utils.TimeZoneUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.task.TaskNotOpenActivity;
import com.bravivio.clouderwork.view.activity.user.MyCollectActivity;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.clouderwork.widget.taglistview.TagListView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.FavoriteListBean;

import java.util.HashMap;

/**
 * 类说明：收藏列表 ViewHolder（用户或项目）
 */

public class CollectHolder extends BaseHolder<FavoriteListBean.FavoriteBean>  {

    /**
     * Views of the job layout, ll_layout_favorite_task, which the job branch of setData fills.
     */
    @BindView(R.id.adapter_taskhall_project_type)TextView adapterProjectType;
    @BindView(R.id.adapter_favorite_project_price)TextView adapterFavoriteProjectPrice ;
    @BindView(R.id.adapter_taskhall_project_time)TextView adapterProjectTime ;
    @BindView(R.id.img_taskhall_project_type) ImageView imgType ;
    @BindView(R.id.project_recomment) TextView recommentTv ;
    @BindView(R.id.adapter_favorite_project_title)TextView adapterFavoriteProjectTitle ;
    @BindView(R.id.adapter_favorite_project_desc)TextView adapterFavoriteProjectDesc;
    @BindView(R.id.adapter_favorite_project_smallImg)ImageView adapterFavoriteProjectSmallImg ;
    @BindView(R.id.adapter_favorite_project_status)TextView adapterFavoriteProjectStatus ;
    @BindView(R.id.ll_layout_favorite_task)LinearLayout llLayoutFavoriteTask;
    /*用戶*/
    @BindView(R.id.img_user_head)ImageView imgUserHead;
    /**
     * Views of the person/team layout, ll_layout_user, which the user branch fills.
     */
    @BindView(R.id.tv_user_name)TextView tvUserName;
    @BindView(R.id.tv_user_position)TextView tvUserPosition;
    @BindView(R.id.tv_time)TextView tvTime;
    @BindView(R.id.tv_user_intro)TextView tvUserIntro;
    @BindView(R.id.tag_user_skill)TagListView tagUserSkill;
    @BindView(R.id.ll_layout_user)LinearLayout llLayoutUser;

    public CollectHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
        // OnViewListener has an empty onClick, so tapping the root view does nothing; real
        // navigation comes from the listeners that setData puts on the inner layouts.
        mView.setOnClickListener(new OnViewListener());

    }

    @Override
    public void setData(FavoriteListBean.FavoriteBean mData) {
        super.setData(mData);
        if (mData.getUser() != null) {
            final UserProfileBean mUserBean = mData.getUser();

            GlideUtils.loadImageCircle(mUserBean.getAvatar(),imgUserHead);
            tvUserName.setText(mUserBean.getName());
            // Removes any icon left over from an earlier bind, since the team icon is added only
            // in one sub-case below.
            tvUserPosition.setCompoundDrawables(null,null,null,null);
            // The first scope's name is shown as the position; if there is no scope list or it is
            // empty, the text is cleared instead.
            if(mUserBean.getScopes() != null && mUserBean.getScopes().size()>0) {
                tvUserPosition.setText(mUserBean.getScopes().get(0).getName());
            }else{
                tvUserPosition.setText("");
                // An ftype of 3 marks a team; only then is the team tag drawable drawn on the
                // empty position text.
                if (mData.getFtype() == 3) {//团队
                    Tools.setTextDrawable(mContext,R.drawable.me_icon_tender_tag_team,tvUserPosition,2);
                }
            }

            tvUserIntro.setText(mUserBean.getOverview());
            tagUserSkill.setTags(mUserBean.getSkills(),R.layout.layout_disconver_taglistview_item);
            // The favorite's creation time, not the user's, is formatted for display.
            String time =TimeZoneUtil.getCommentTime(mData.getCreate_at());
            tvTime.setText(time);
            llLayoutFavoriteTask.setVisibility(View.GONE);
            llLayoutUser.setVisibility(View.VISIBLE);
            llLayoutUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While any swipe item is open, a tap only closes it with an animation; a
                    // second tap is needed to open the profile.
                    if (SwipeItemLayoutUtil.getmOpenedSil().size() != 0) {
                        SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
                    } else {
                        HashMap<String,String> map = new HashMap<>();
                        map.put("打开方式","收藏");
                        // The profile screen gets "t" for a team (ftype 3) and "f" for anything
                        // else.
                        String ftype = "f";//个人
                        if (mData.getFtype() == 3) {//团队
                            ftype = "t";
                        }
                        // The profile is opened with the user's id and name, true, and the ftype
                        // letter chosen above.
                        StartActivityUtil.gotoUserprofileDetil(mContext,mData.getUser().getId(),mData.getUser().getName(),true,ftype);
                        ((MyCollectActivity)mContext).setDateItem(mData);
                    }
                }
            });
        }else if (mData.getJob() != null) {
            final JobBean mJobBean = mData.getJob();

            adapterProjectType.setText(mJobBean.getPattern());
            adapterFavoriteProjectDesc.setText(mJobBean.getSummary());
            // An empty or null cover hides the thumbnail, so a recycled row does not show the
            // previous job's image.
            if(TextUtils.isEmpty(mJobBean.getCover())){
                adapterFavoriteProjectSmallImg.setVisibility(View.GONE);
            }else{
                adapterFavoriteProjectSmallImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImageFillet(mJobBean.getCover(),adapterFavoriteProjectSmallImg);
            }
            // A job without a name is shown with a fixed placeholder title.
            adapterFavoriteProjectTitle.setText(TextUtils.isEmpty(mJobBean.getName()) ? "项目无名" : mJobBean.getName());
            // Equal budgets show a single amount and unequal ones show a range, e.g. 500/500 gives
            // "¥ 500" and 500/1000 gives "¥ 500 - 1000". getMin_budget() must be non-null because
            // equals is called on it.
            if(mJobBean.getMin_budget().equals(mJobBean.getMax_budget())) {
                adapterFavoriteProjectPrice.setText("¥ "+mJobBean.getMin_budget());
            }else{
                adapterFavoriteProjectPrice.setText("¥ "+mJobBean.getMin_budget()+" - "+mJobBean.getMax_budget());
            }

            String time = TimeZoneUtil.getCommentTime(mData.getCreate_at());
            // The time is prefixed with a spaced dot so it reads as a continuation of the project
            // type text beside it.
            adapterProjectTime.setText("  ·  "+time);

            ImageUtil.setProjectStatusImg(imgType, recommentTv,mJobBean);

            // Only the status "normal" hides the label; any other status shows its getStatus_Str
            // text. The status must be non-null.
            if (mJobBean.getStatus().equals("normal")) {
                adapterFavoriteProjectStatus.setVisibility(View.GONE);
            }else {
                adapterFavoriteProjectStatus.setVisibility(View.VISIBLE);
                adapterFavoriteProjectStatus.setText(mJobBean.getStatus_Str());
            }

            // Visibility is set both ways on every bind because a recycled row may last have shown
            // the other layout.
            llLayoutFavoriteTask.setVisibility(View.VISIBLE);
            llLayoutUser.setVisibility(View.GONE);

            llLayoutFavoriteTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SwipeItemLayoutUtil.getmOpenedSil().size() != 0) {
                        SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
                    } else {
                        // Closed and private jobs open TaskNotOpenActivity with a fixed message
                        // and icon instead of the detail page; every other status opens the job
                        // detail by id.
                        if (mJobBean.getStatus().equals("close")) {
                            Intent intent  = new Intent(mContext, TaskNotOpenActivity.class);
                            intent.putExtra("text_content", "此项目已被需求方关闭");
                            intent.putExtra("img_src", R.drawable.collect_icon_close);
                            mContext.startActivity(intent);
                        }else if (mJobBean.getStatus().equals("private")){
                            Intent intent  = new Intent(mContext, TaskNotOpenActivity.class);
                            intent.putExtra("text_content", "此项目已被需求方私有");
                            intent.putExtra("img_src", R.drawable.collect_icon_private);
                            mContext.startActivity(intent);
                        }else {
                            HashMap<String,String> map = new HashMap<>();
                            map.put("打开方式","收藏");
                            StartActivityUtil.gotoJobDetil(mContext,mJobBean.getId());
                            ((MyCollectActivity)mContext).setDateItem(mData);
                        }

                    }
                }
            });
        }
    }

    /**
     * Attached to the root view in initView; its onClick has no body.
     */
    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }
}
