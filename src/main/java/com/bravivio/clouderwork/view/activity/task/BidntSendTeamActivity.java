/*
 * Lists a team's member profiles for one job in a recycler view, and shows the profiles whose
 * member flag is false as a count and a row of round avatars. onCreate reads the job, team, title
 * and a flag from the launching intent, sets up the list, then calls loadData. loadData requests
 * the team data with the stored session token and hands a successful result to initView. initView
 * filters and orders the profiles in two passes, using a completeness threshold chosen by the
 * flag.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.task.BidntSendTeamAdapter;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.ProposalTeamBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BidntSendTeamActivity extends BaseActivity {


    /**
     * Shows how many profiles are not flagged as members, formatted through the XXren string.
     */
    @BindView(R.id.bidnt_team_daijiaruText)
    TextView jiaruText;
    /**
     * Row that holds one avatar per non-member profile; it is emptied before each fill.
     */
    @BindView(R.id.bidnt_team_daijiaruLayout)
    LinearLayout jjiaruLayout;
    @BindView(R.id.bidnt_recyclerview)
    RecyclerView recyclerview;
    /**
     * Container that is hidden when there are no non-member profiles. Its id differs from the one
     * above only in letter case, so the two are separate views.
     */
    @BindView(R.id.bidnt_team_daijiarulayout)
    LinearLayout daiJiaRuLayout;


    BidntSendTeamAdapter adapter;


    /**
     * Sent as a request parameter together with team_id.
     */
    private String job_id;
    private String team_id;
    /**
     * Chooses the completeness threshold in initView: 100 when true, 70 otherwise.
     */
    private boolean isZhuchang;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null for an absent extra, and that null is put into the request
        // map unchanged.
        job_id = this.getIntent().getStringExtra("job_id");

        title = this.getIntent().getStringExtra("title");

        team_id = this.getIntent().getStringExtra("team_id");

        isZhuchang = this.getIntent().getBooleanExtra("isZhuchang", false);

        setTitle(title);

        // The layout manager and adapter are set before loadData, because the success callback
        // writes into this adapter.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new BidntSendTeamAdapter(this);

        recyclerview.setAdapter(adapter);

        loadData();

    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bidnt_send_team;
    }

    /**
     * Both layouts are bound to this handler, and its empty body means a tap on either has no
     * effect.
     */
    @OnClick({R.id.bidnt_team_daijiaruLayout, R.id.bidnt_team_daijiarulayout
    })
    public void onClick() {

    }


    private void loadData() {
        // session_token comes from stored preferences and is sent even if it is empty.
        Map<String, String> map = new HashMap<>();
        map.put("job_id", job_id);
        map.put("team_id", team_id);
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());

        // Only onSuccess changes the screen, so a failed request leaves the list, label and
        // avatars as they were.
        ClouderWorkApi.get_proposal_team(map, new DefaultObserver<ProposalTeamBean>() {
            @Override
            public void onFail(int code, String msg) {
                
            }

            @Override
            public void onSuccess(ProposalTeamBean proposalTeamBean) {
                initView(proposalTeamBean);

            }
        });
    }

    private void initView(ProposalTeamBean proposalTeamBean) {
        List<UserProfileBean> daijiarulist = new ArrayList<>();
        // Always equals daijiarulist.size(); it is kept as a separate count for the label.
        int daijiaru = 0;
        int completeness;
        if (isZhuchang) {
            completeness = 100;
        } else {
            completeness = 70;
        }
        // Members are listed in two passes; non-members are collected separately
        List<UserProfileBean> list = new ArrayList<>();
        for (UserProfileBean bean : proposalTeamBean.getData()) {
            // A member at or above the threshold with an empty proposal status is dropped in both
            // passes. With the threshold at 70, a member at 80 with no status is dropped, but the
            // same member at 60 is not.
            if ((bean.is_member() && bean.getCompleteness() >= completeness) && TextUtils.isEmpty(bean.getProposal_status())) {
                continue;
            } else {
                // A profile not flagged as a member counts only toward the label and avatars. A
                // member goes into the first group if its status is active or revoke, or if its
                // completeness is below 100.
                if (!bean.is_member()) {
                    daijiaru++;
                    daijiarulist.add(bean);
                } else if ("active".equals(bean.getProposal_status()) || bean.getCompleteness() < 100 || "revoke".equals(bean.getProposal_status())) {
                    list.add(bean);
                } else {
                    continue;
                }
            }
        }
        // The second pass appends, after the first group, the members that have completeness of at
        // least 100 and a non-empty status other than active or revoke.
        for (UserProfileBean bean : proposalTeamBean.getData()) {
            if ((bean.is_member() && bean.getCompleteness() >= completeness) && TextUtils.isEmpty(bean.getProposal_status())) {
                continue;
            } else {
                if (!bean.is_member()) {
                } else if ("active".equals(bean.getProposal_status()) || "revoke".equals(bean.getProposal_status()) || bean.getCompleteness() < 100) {
                    continue;
                } else {
                    list.add(bean);
                }
            }
        }
        // This adds to whatever the adapter already holds; it does not replace it.
        adapter.getUserProfileBeanList().addAll(list);
        adapter.notifyDataSetChanged();
        // The label is set before the empty check, so a count of zero is written even though its
        // container is then hidden.
        jiaruText.setText(String.format(getString(R.string.XXren), daijiaru + ""));
        jjiaruLayout.removeAllViews();
        // With no non-member profiles the method returns here and no avatars are built.
        if (daijiarulist.size() == 0) {
            daiJiaRuLayout.setVisibility(View.GONE);
            return;
        }
        daiJiaRuLayout.setVisibility(View.VISIBLE);

        /**
         * 未加入团队成员列表
         */
        int paddingleft;
        // Each avatar slot is 56 dp wide and the row gets the screen width less 40 dp. If 56 dp
        // and 40 dp convert to 168 px and 120 px on a 1080 px screen, then 960 / 168 gives 5
        // slots.
        int touxiangwidth = ScreenUtil.instance(this).dip2px(56);

        int screenwidth = ScreenUtil.getScreenWidth();
        int totlewidth = screenwidth - ScreenUtil.instance(this).dip2px(40);

        int maxlength = totlewidth / touxiangwidth;

        int membercount;
        // Extra profiles beyond the slots that fit are not drawn, though the label still counts
        // them.
        if (daijiarulist.size() > maxlength) {
            membercount = maxlength;
        } else {
            membercount = daijiarulist.size();
        }
        for (int i = 0; i < membercount; i++) {
            // Each avatar is 40 dp plus a 16 dp left margin, which fills the 56 dp slot. The first
            // avatar has no margin, so it sits flush with the row's start.
            if (i == 0) {
                paddingleft = 0;
            } else {
                paddingleft = ScreenUtil.instance(this).dip2px(16);
            }
            CircleImageView circleImgae = new CircleImageView(this);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ScreenUtil.instance(this).dip2px(40), ScreenUtil.instance(this).dip2px(40));
            param.leftMargin = paddingleft;
            circleImgae.setLayoutParams(param);
            // The default image shows until Glide replaces it with the avatar URL's image.
            circleImgae.setImageResource(R.drawable.login_icon_touxiang);
            GlideUtils.loadImageCacheStrategy(daijiarulist.get(i).getAvatar(), circleImgae);
            jjiaruLayout.addView(circleImgae);
        }
    }
}
