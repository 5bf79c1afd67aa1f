/*
 * Lists the current user's own teams for one job and sends a tap on a team card to the matching
 * bidding screen. onCreate reads the job id, paymethod and isZhuchang flag from the launching
 * intent. It then builds a two-column grid with a single header view, installs the click router,
 * and requests the job's team proposals. showData adds only teams whose owner id equals the stored
 * user id to mMyTeam. The adapter was built on that same list, so one notifyDataSetChanged redraws
 * it.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.HeaderAndFooterAdapter;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.TeamBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.MyNewTeamBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bravivio.imsdk.R;

public class TeamBidsActivity extends BaseActivity {


    /**
     * Filled once in onCreate from the intent extras of the same names; job_id goes into the team
     * request and into the extras of each screen a card opens.
     */
    public String job_id;
    public String team_id;
    public boolean isZhuchang;
    public String paymethod;

    /**
     * Shared by reference with mAdapter: showData appends to it and the click handler indexes into
     * it, so replacing the instance would disconnect the grid from the data.
     */
    private List<TeamBean> mMyTeam;
    private StaggeredGridLayoutManager mLayoutManager;
    private HeaderAndFooterAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_team_join;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        job_id = getIntent().getStringExtra("job_id");
        team_id = getIntent().getStringExtra("team_id");
        isZhuchang = getIntent().getBooleanExtra("isZhuchang", false);
        paymethod = getIntent().getStringExtra("paymethod");

        // Order matters: initListener attaches to the mAdapter that initView creates, and showData
        // fills the list that adapter already holds.
        initView();
        initListener();
        showData();
    }

    private void initView() {
        setTitle("团队投标");
        mMyTeam = new ArrayList<>();
        // The parent is passed only so the header gets correct layout params; attachToRoot is
        // false because addHeaderView inserts it into the grid.
        View mHeaderView = getLayoutInflater().inflate(com.bravivio.hotel.R.layout.adapter_team_header, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter = new HeaderAndFooterAdapter(mMyTeam, TeamBidsActivity.this);
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter.addHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped team is looked up in mMyTeam by the position the adapter reports.
                TeamBean memberBean = mMyTeam.get(position);
                // Only taps on frame_layout inside a card are handled; other child views fall
                // through with no action.
                if (view.getId() == com.uuch.adlibrary.R.id.frame_layout) {
                    // A team with fewer than 2 members or completeness below 100 cannot bid yet
                    // and goes to the checklist screen. For example, total_num 1 with completeness
                    // 100 still lands here. The flag is sent under the "isZhuChang" key that
                    // TeamNotBidActivity reads.
                    if (memberBean.getTotal_num() < 2 || memberBean.getCompleteness() < 100) {
                        startActivity(new Intent(TeamBidsActivity.this, TeamNotBidActivity.class).putExtra("job_id",job_id).putExtra("team_id",memberBean.getId()).putExtra("paymethod",paymethod).putExtra("isZhuChang",isZhuchang));
                    } else {
                        if (isZhuchang) {   //主场
                            // If no sticky UserProfileBean has been posted on RxBus, the tap does
                            // nothing.
                            UserProfileBean userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
                            if (userProfileBean != null) {
                                // Without a "success" client_verify the user is sent to the
                                // checklist screen instead of bidding.
                                if (userProfileBean.getClient_verify().equals("success")) {  //企业用户
                                    if (paymethod.equals("fixed")) {    //固定价格
                                        // An empty proposal_status means the team has not bid, so
                                        // the fixed-price form opens; otherwise only a toast is
                                        // shown.
                                        if (TextUtils.isEmpty(memberBean.getProposal_status())) {
                                            startActivity(new Intent(TeamBidsActivity.this, TeamBidAcitvity.class).putExtra("team_id",memberBean.getId()).putExtra("job_id",job_id));
                                        } else {
                                            ToastUtils.showToast("该团队已进行过投标。");
                                        }

                                    } else if (paymethod.equals("hour")) {
                                        startActivity(new Intent(TeamBidsActivity.this, BidSendTeamActivity.class).putExtra("job_id",job_id).putExtra("team_id",memberBean.getId()).putExtra("isZhuchang",isZhuchang));
                                    }
                                } else {
                                    startActivity(new Intent(TeamBidsActivity.this, TeamNotBidActivity.class).putExtra("job_id",job_id).putExtra("team_id",memberBean.getId()).putExtra("paymethod",paymethod).putExtra("isZhuChang",isZhuchang));
                                }
                            }


                        } else {    //客场
                            // Same fixed/hour routing as above, but without the client
                            // verification check; a paymethod other than "fixed" or "hour" leads
                            // nowhere.
                            if (paymethod.equals("fixed")) {    //固定价格
                                if (TextUtils.isEmpty(memberBean.getProposal_status())) {
                                    startActivity(new Intent(TeamBidsActivity.this, TeamBidAcitvity.class).putExtra("team_id",memberBean.getId()).putExtra("job_id",job_id));
                                } else {
                                    ToastUtils.showToast("该团队已进行过投标。");
                                }

                            } else if (paymethod.equals("hour")) {
                                startActivity(new Intent(TeamBidsActivity.this, BidSendTeamActivity.class).putExtra("job_id",job_id).putExtra("team_id",memberBean.getId()).putExtra("isZhuchang",isZhuchang));
                            }
                        }
                    }
                }
            }
        });
    }


    public void showData() {
        Map<String, String> params = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        params.put("session_token", session_token);
        params.put("job_id", job_id);
        ClouderWorkApi.get_teamProposal(params, new DefaultObserver<MyNewTeamBean>() {
            @Override
            public void onSuccess(MyNewTeamBean mBean) {
                // A null response leaves the list and grid unchanged.
                if (mBean == null) {
                    return;
                }
                //这里处理成功的请求
                for (int i = 0; i < mBean.getData().getTeams().size(); i++) {
                    TeamBean teamsBean = mBean.getData().getTeams().get(i);
                    // Keeps only teams owned by the logged-in user, comparing the stored UUid with
                    // each team's owner id.
                    if (SharedPreferencesUtil.instance().getUUid().equals(teamsBean.getOwner().getId())) {
                        mMyTeam.add(teamsBean);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            // On failure a toast shows the error; the list shows only the header.
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(TextUtils.isEmpty(msg) ? "加载团队失败，请稍后重试。" : msg);
            }

        });
    }
}
