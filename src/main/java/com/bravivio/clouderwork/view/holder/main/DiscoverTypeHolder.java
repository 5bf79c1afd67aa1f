/*
 * Renders one user or team card in a category or search list, with a round avatar, name, overview,
 * skill tags and a VIP badge. Tapping the card opens the profile through StartActivityUtil, and
 * the hire button starts the invite flow. That flow needs a session token: without one the user is
 * sent to login. With a token, get_jobs_invite is called, and the invite screen opens when jobs
 * come back. Otherwise a dialog offers to publish a project.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.view.activity.person.DiscoverTypeActivity;
import com.bravivio.clouderwork.view.activity.publish.PublishActivity;
import com.bravivio.clouderwork.view.activity.task.SearchTaskActivity;
import com.bravivio.clouderwork.view.dialog.AlertDialog;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.clouderwork.widget.taglistview.TagListView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.DiscoverTypeBean;
import com.bravivio.tt.retrofit.model.clouderwork.JobsInviteBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类、搜索热门用户列表
 */
public class DiscoverTypeHolder extends BaseHolder<DiscoverTypeBean.UsersBean> {

    @BindView(R.id.img_head_portrait)
    ImageView imgHeadPortrait;
    @BindView(R.id.img_user_vip)
    ImageView imgUserVip;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * This id comes from bravivio.imsdk.R, not the app's R.
     */
    @BindView(bravivio.imsdk.R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_hire)
    TextView btHire;
    @BindView(R.id.tag_skill)
    TagListView tagSkill;

    public DiscoverTypeHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setData(DiscoverTypeBean.UsersBean mData) {
        super.setData(mData);
        GlideUtils.loadImageCircle(mData.getAvatar(), imgHeadPortrait);
        tvUserName.setText(mData.getName());
        tvContent.setText(mData.getOverview());
        tagSkill.setTagsLine(mData.getSkills(), R.layout.layout_disconver_taglistview_item);
        // A vip_expire of 0 hides the badge; any other value shows it.
        imgUserVip.setVisibility(mData.getVip_expire() == 0 ? View.GONE : View.VISIBLE);

        // Both listeners are set again on every bind, replacing the ones set for the previously
        // bound item.
        btHire.setOnClickListener(new OnLinkListener());

        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                // The map only records how the list was opened, either from a home-screen category
                // or from a search; any other host leaves it empty.
                if (mContext instanceof DiscoverTypeActivity) {//通过首页的分类名字，查看分类下的用户列表
                    map.put("打开方式", "分类");
                } else if (mContext instanceof SearchTaskActivity) {
                    map.put("打开方式", "搜索");
                }
                // Opens the profile with the item's id, name and ftype; elsewhere in this class,
                // an ftype of "t" marks a team.
                StartActivityUtil.gotoUserprofileDetil(mContext, mData.getId(), mData.getName(), true, mData.getFtype());
            }
        });
    }

    private class OnLinkListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // An empty or missing token counts as logged out, so the user goes to login and no
            // request is sent.
            String session_token = SharedPreferencesUtil.instance().getSession_token();
            if (TextUtils.isEmpty(session_token)) {
                Map<String, String> map = new HashMap<>();
                map.put("邀请", "未登录");
                //去登录
                StartActivityUtil.gotoLoginFirst(mContext);
                return;
            }
            loadData(session_token);
        }
    }

    void loadData(String session_token) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        // An ftype of "t" marks a team, so its id is sent as team_id; every other value sends the
        // id as user_id. A null ftype throws NullPointerException here.
        if (mData.getFtype().equals("t"))//如果是团队发起邀请，就传递团队的id
            map.put("team_id", mData.getId());
        else
            map.put("user_id", mData.getId());//如果是个人发起邀请，就传递个人的id
        ClouderWorkApi.get_jobs_invite(map, new DefaultObserver<JobsInviteBean>() {
            @Override
            public void onSuccess(JobsInviteBean jobsInviteBean) {
                Map<String, String> map = new HashMap<>();
                // An empty jobs list means there is nothing to invite to, so the publish prompt
                // appears. Otherwise the invite screen opens with the same ftype and id used in
                // the request.
                if (jobsInviteBean.getJobs().size() == 0) {//如果返回的集合条数无，就提示发布项目
                    showDialog();
                    map.put("邀请", "无可邀请项目");
                } else {//如果返回的集合条数有，就跳转到邀请者的对应的项目
                    map.put("邀请", "可以邀请");
                    StartActivityUtil.gotoInviteUser(mContext, mData.getFtype(), mData.getId());
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Builds the "no project" prompt from dialog_whether_project and fills its four texts from
     * string resources. The close icon and the cancel text only dismiss the dialog, while the
     * confirm text opens PublishActivity and then dismisses it.
     */
    private void showDialog() {
        final View layout = ContextUtils.inflate(mContext, R.layout.dialog_whether_project);
        final AlertDialog dialog = new AlertDialog(mContext, layout);
        // The title id comes from bravivio.imsdk.R. The other ids come from the app's R.
        TextView tvTitle = (TextView) layout.findViewById(bravivio.imsdk.R.id.tv_title);
        TextView tvNot = (TextView) layout.findViewById(R.id.tv_not);
        TextView tvconfirm = (TextView) layout.findViewById(R.id.tv_confirm);
        TextView tvDescribe = (TextView) layout.findViewById(R.id.tv_describe);
        tvTitle.setText(mContext.getResources().getString(R.string.dialog_project_title));
        tvNot.setText(mContext.getResources().getString(R.string.dialog_project_cancel));
        tvconfirm.setText(mContext.getResources().getString(R.string.dialog_project_confirm));
        tvDescribe.setText(mContext.getResources().getString(R.string.dialog_project_describe));
        layout.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {//关闭点击
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        layout.findViewById(R.id.tv_not).setOnClickListener(new View.OnClickListener() {//取消点击
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        layout.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {//立即发布点击
            @Override
            public void onClick(View view) {
                startIntent(PublishActivity.class);
                dialog.dismiss();
            }
        });
        // A new layout and dialog are created on each call, so every empty result shows a separate
        // dialog.
        dialog.builder().show();
    }
}
