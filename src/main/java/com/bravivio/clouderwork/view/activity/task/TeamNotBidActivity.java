/*
 * Shows a readiness checklist for one team (profile completeness, member count, and client
 * verification when isZhuChang is set) and enables the bid button only when it passes. onCreate
 * reads the job, team, paymethod and flag extras and greys the button, because no profile is
 * loaded yet. onResume and pull-to-refresh both call loadData. loadData fetches the team profile,
 * stores it in teamProfileInsideBean, redraws the rows and reruns checkIsBid. isSendBid, written
 * only by checkIsBid, gates the send button in onClick. The other rows open the team detail, team
 * editing or enterprise verification screens.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.activity.team.TeamCompileActivity;
import com.bravivio.clouderwork.view.activity.wallet.EntenrpriseConmmonActivity;
import com.bravivio.clouderwork.view.activity.wallet.EnterpriseActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.TeamProfileInsideBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class TeamNotBidActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.team_not_bid_memberImg)
    ImageView memberImg;
    @BindView(R.id.team_not_bid_memberText)
    TextView memberText;
    @BindView(R.id.team_not_bid_renzhengImg)
    ImageView renzhengImg;
    @BindView(R.id.team_not_bid_renzhengText)
    TextView renzhengText;
    @BindView(R.id.team_not_bid_renzhengLayout)
    RelativeLayout renzhengLayout;
    @BindView(R.id.team_not_bid_sendText)
    TextView sendText;
    @BindView(R.id.activity_team_not_bid)
    SwipeRefreshLayout teamNotBidLayout;
    @BindView(R.id.team_not_bid_ziliaoImg)
    ImageView ziliaoImg;
    @BindView(R.id.team_not_bid_ziliaoduText)
    TextView ziliaoduText;
    /**
     * Last profile received; it stays null until the first successful load, and checkIsBid and
     * every click branch test it before use.
     */
    TeamProfileInsideBean teamProfileInsideBean;

    private boolean isZhuChang;
    private String job_id;
    private String team_id;
    /**
     * True only when checkIsBid last found completeness of at least 100, at least 2 members and,
     * if isZhuChang, a client_verify of exactly "success".
     */
    private boolean isSendBid;
    private String paymethod;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("团队投标");
        isZhuChang = getIntent().getBooleanExtra("isZhuChang", false);
        job_id = getIntent().getStringExtra("job_id");
        team_id = getIntent().getStringExtra("team_id");
        paymethod = getIntent().getStringExtra("paymethod");
        // The verification row is only shown when isZhuChang is set, matching the extra check
        // checkIsBid applies in that case.
        if (isZhuChang) {
            renzhengLayout.setVisibility(View.VISIBLE);
        } else {
            renzhengLayout.setVisibility(View.GONE);
        }

        teamNotBidLayout.setOnRefreshListener(this);

        checkIsBid();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the checklist after returning from the editing,
        // detail or verification screens this activity opens.
        loadData();

        super.onResume();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_not_bid;
    }

    private void loadData() {
        // Applies the previously loaded profile to the button before the request, so the button
        // shows the last known state while loading.
        checkIsBid();
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("team_id", team_id);
        ClouderWorkApi.get_team_profile_inside(params, new DefaultObserver<TeamProfileInsideBean>() {
            @Override
            public void onSuccess(TeamProfileInsideBean mBean) {
                // A null response only stops the refresh spinner and keeps whatever profile was
                // shown before.
                if (mBean == null) {
                    if (teamNotBidLayout != null) {
                        teamNotBidLayout.setRefreshing(false);
                    }
                    return;
                }
                // unbind sets teamNotBidLayout to null, so a null here means the views are gone
                // and the response is dropped.
                if (teamNotBidLayout == null) {
                    return;
                }
                initView(mBean);
                // Must follow initView, because checkIsBid reads the teamProfileInsideBean that
                // initView just stored.
                checkIsBid();
                if (teamNotBidLayout != null) {
                    teamNotBidLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (teamNotBidLayout != null) {
                    teamNotBidLayout.setRefreshing(false);
                }
            }

        });
    }


    private void initView(TeamProfileInsideBean mBean) {
        teamProfileInsideBean = mBean;
        //团队资料
        if (mBean.getProfile().getCompleteness() < 100) {
            ziliaoImg.setImageResource(R.drawable.me_icon_team_tender_arrow);
            ziliaoduText.setText("未完善");
            ziliaoduText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        } else {
            ziliaoImg.setImageResource(R.drawable.me_icon_team_tender_finish);
            ziliaoduText.setText("已完善");
            ziliaoduText.setBackgroundResource(R.drawable.layout_yuanjiao4_solidelv);
        }

        //团队成员
        memberText.setText("团队成员（" + mBean.getProfile().getTotal_num() + "）");
        // For example, total_num 1 gives the label with (1) and an arrow; 2 or more shows the
        // finished icon.
        if (mBean.getProfile().getTotal_num() < 2) {
            memberImg.setImageResource(R.drawable.me_icon_team_tender_arrow);
        } else {
            memberImg.setImageResource(R.drawable.me_icon_team_tender_finish);
        }

        //认证
        if (TextUtils.isEmpty(mBean.getProfile().getClient_verify())) {
            renzhengText.setText("未认证");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            renzhengImg.setImageResource(R.drawable.me_icon_team_tender_arrow);
        } else {
            if (mBean.getProfile().getClient_verify().equals("success")) {
                renzhengImg.setImageResource(R.drawable.me_icon_team_tender_finish);
                renzhengText.setText("已认证");
                renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_solidelv);
            } else if (mBean.getProfile().getClient_verify().equals("fail")) {
                renzhengImg.setImageResource(R.drawable.me_icon_team_tender_arrow);
                renzhengText.setText("认证失败");
                renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            } else {
                renzhengImg.setImageResource(R.drawable.me_icon_team_tender_arrow);
                renzhengText.setText("审核中");
                renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            }
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @OnClick({R.id.team_not_bid_renzhengLayout, R.id.team_not_bid_sendText, R.id.team_not_bid_ziliaoduLayout, R.id.team_not_bid_memberLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.team_not_bid_memberLayout:
                if (teamProfileInsideBean != null) {
                    StartActivityUtil.gotoTeamDetil(TeamNotBidActivity.this, teamProfileInsideBean.getProfile().getId(), true);
                }
                break;
            case R.id.team_not_bid_renzhengLayout:
                if (teamProfileInsideBean != null) {
                    // Empty or "fail" opens EnterpriseActivity to start verification; "checking"
                    // or "success" opens EntenrpriseConmmonActivity; any other value does nothing.
                    if (TextUtils.isEmpty(teamProfileInsideBean.getProfile().getClient_verify()) || teamProfileInsideBean.getProfile().getClient_verify().equals("fail")) {
                        startIntent(EnterpriseActivity.class);
                    } else if (teamProfileInsideBean.getProfile().getClient_verify().equals("checking") || teamProfileInsideBean.getProfile().getClient_verify().equals("success")) {
                        startIntent(EntenrpriseConmmonActivity.class);
                    }
                }
                break;
            case R.id.team_not_bid_sendText:    //去投标
                // While isSendBid is false the tap is ignored. Otherwise the bid screen for the
                // paymethod opens and this checklist closes. The fixed-price screen receives only
                // job_id, while the hourly one also gets team_id and the flag.
                if (isSendBid) {
                    if (paymethod.equals("fixed")) {    //固定价格
                        startActivity(new Intent(TeamNotBidActivity.this, TeamBidAcitvity.class).putExtra("job_id",job_id));
                    } else if (paymethod.equals("hour")) {
                        startActivity(new Intent(TeamNotBidActivity.this, BidSendTeamActivity.class).putExtra("job_id",job_id).putExtra("team_id",team_id).putExtra("isZhuchang",isZhuChang));
                    }
                    finish();
                }
                break;
            case R.id.team_not_bid_ziliaoduLayout:  //完善

                if (teamProfileInsideBean != null) {
                    startActivity(new Intent(TeamNotBidActivity.this, TeamCompileActivity.class).putExtra("team_id",teamProfileInsideBean.getProfile().getId()));
                }
                break;
        }
    }


    /**
     * 检查完善资料与成员
     */
    private void checkIsBid() {
        // Before the first load the button is always disabled and grey.
        if (teamProfileInsideBean == null) {
            isSendBid = false;
            sendText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        } else if (teamProfileInsideBean.getProfile().getCompleteness() < 100 || teamProfileInsideBean.getProfile().getTotal_num() < 2) {
            isSendBid = false;
            sendText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        } else {
            if (isZhuChang) {
                // Writing "success".equals(...) keeps a null client_verify from throwing; it
                // counts as unverified.
                if (!"success".equals(teamProfileInsideBean.getProfile().getClient_verify())) {
                    isSendBid = false;
                    sendText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
                } else {
                    isSendBid = true;
                    sendText.setBackgroundResource(R.drawable.layout_login_lan);
                }
            } else {
                isSendBid = true;
                sendText.setBackgroundResource(R.drawable.layout_login_lan);
            }
        }
    }
}
