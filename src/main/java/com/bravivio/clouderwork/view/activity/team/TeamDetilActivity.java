/*
 * Displays a team's details. loadData fetches the team profile and then, chained on it, the team
 * resume. It stores the profile in teamProfilesBean and passes the resume to initView, which fills
 * in the name, avatar, verification state, member avatars and evaluation area. The same load runs
 * on create, on pull-to-refresh, and whenever a team edit or invite event arrives on the RxBus.
 * The is_owner intent flag decides which labels and actions appear, and onDestroy disposes all
 * three subscriptions.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.activity.wallet.EntenrpriseConmmonActivity;
import com.bravivio.clouderwork.view.activity.wallet.EnterpriseActivity;
import com.bravivio.clouderwork.view.holder.person.ScoreView;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.TeamProfileInsideBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamResumeBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamIdBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团队详情
 */

public class TeamDetilActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sent with every profile and resume request and passed to each screen opened from here.
     */
    private String team_id;
    /**
     * Read once from the intent; it switches labels, visibility, click targets and the width of
     * the member strip.
     */
    private boolean is_owner;
    @BindView(R.id.activity_team_detillayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.team_detil_avatar)
    CircleImageView teamAvatarImg;
    @BindView(R.id.team_detil_nameText)
    TextView teamNameText;
    @BindView(R.id.team_detil_inviteUser)
    ImageView teaminviteText;
    @BindView(R.id.team_detil_renzhengLabelImg)
    ImageView renzhengLabelImg;
    @BindView(R.id.team_detil_renzhengText)
    TextView renzhengText;
    @BindView(R.id.team_detil_editText)
    TextView teamEditText;
    @BindView(R.id.team_detil_memberNumText)
    TextView teamMemberNumText;
    @BindView(R.id.team_detil_eveText)
    TextView teamEveText;
    @BindView(R.id.team_detil_evelayout)
    RelativeLayout teamEvelayout;
    @BindView(R.id.team_detil_overviewText)
    TextView teamOverviewText;
    @BindView(R.id.team_detil_memberLayout)
    RelativeLayout teamMemberLayout;
    @BindView(R.id.team_detil_ownerAvatar)
    CircleImageView teamOwnerAvatar;
    @BindView(R.id.user_profile_evaluate_layout)
    RelativeLayout evaluateLayout;

    /**
     * Set on the io thread inside loadData, before the resume request. It stays null until the
     * first profile response, and the click handlers and message button check for that.
     */
    TeamProfileInsideBean teamProfilesBean;
    /**
     * Reloads on team edit events; disposed in onDestroy.
     */
    private Disposable rxSubscription;////自动创建订阅者
    /**
     * Reloads on team invite events; disposed in onDestroy.
     */
    private Disposable rxSubscriptions;////自动创建订阅者
    /**
     * The in-flight profile-then-resume load, replaced on each loadData call.
     */
    private Disposable loadDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        team_id = getIntent().getStringExtra("team_id");
        is_owner = getIntent().getBooleanExtra("is_owner", false);
        setTitle("团队详情");
        if (is_owner) {
            teamEditText.setText(getString(R.string.bianji));
            teaminviteText.setVisibility(View.VISIBLE);
            renzhengLabelImg.setVisibility(View.VISIBLE);
        } else {
            teamEditText.setText(getString(R.string.xianshiquanbu));
            teaminviteText.setVisibility(View.GONE);
            renzhengLabelImg.setVisibility(View.GONE);
        }
        // Both evaluation areas stay hidden until initView picks one based on the resume.
        teamEvelayout.setVisibility(View.GONE);
        evaluateLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The toolbar message button opens a chat only once the profile has loaded; taps made
        // before that do nothing.
        setRightButton(R.drawable.team_icon_xiaoxi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (teamProfilesBean != null && teamProfilesBean.getProfile() != null){
                    getConversationId(teamProfilesBean.getProfile().getId());
                }
            }
        });
        loadData();
        initRxBus();
    }

    /**
     * Requests this team's conversation, sending the profile id as uuid and the current company id
     * as the target group. On success it opens the chat screen with the returned conversation id.
     */
    private void getConversationId(String uuid){
        MyProgressUtil.showProgress(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("from", "1");
        map.put("uuid", uuid);
        map.put("to_usergroup_id", UserProvider.getCompanyId());
        IMApiBase.getTeamChange(this, map, new DefaultObserver<TeamIdBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Falls back to a fixed message when the server sends none, so the toast is never
                // blank.
                String errorMsg = msg;
                if(TextUtils.isEmpty(msg)){
                    errorMsg =  "失败";
                }
                Toast.makeText(TeamDetilActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(TeamIdBean mBean) {
                Log.d("conversationid=",mBean.getData().getConversation().getConversation_id());
                IMRouter.startChat(TeamDetilActivity.this, mBean.getData().getConversation().getConversation_id());
            }
        });
    }

    /**
     * Subscribes to two bus event types, and each one triggers a full reload on the main thread.
     * The error consumers do nothing, so an error simply ends that subscription.
     */
    private void initRxBus() {
        /**
         * 创建订阅者
         */
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.TeamEditEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<RxBusBean.TeamEditEvent>() {
            @Override
            public void accept(RxBusBean.TeamEditEvent mEvent) throws Exception {
                loadData();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

        /**
         * 创建订阅者
         */
        rxSubscriptions = RxBus.getDefault().toObservable(RxBusBean.TeamInviteEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<RxBusBean.TeamInviteEvent>() {
            @Override
            public void accept(RxBusBean.TeamInviteEvent mEvent) throws Exception {
                loadData();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_detil;
    }

    /**
     * Handles the five tappable areas listed in the annotation; other ids never reach this method.
     */
    @OnClick({R.id.team_detil_memberAllLayout, R.id.team_detil_evelayout, R.id.team_detil_inviteUser, R.id.team_detil_editText, R.id.team_detil_renzhenglayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.team_detil_memberAllLayout:
                startActivity(new Intent(this, TeamMemberActivity.class).putExtra("team_id", team_id)
                        .putExtra("is_owner", is_owner));
                break;
            case R.id.team_detil_evelayout:
                Intent intent = new Intent(this, TeamEvlsActivity.class);
                intent.putExtra("team_id", team_id);
                startActivity(intent);
                break;
            case R.id.team_detil_inviteUser:
                // Inviting needs the loaded member list, so the tap does nothing until the profile
                // has arrived.
                if (teamProfilesBean == null || teamProfilesBean.getProfile() == null || teamProfilesBean.getProfile().getMembers() == null) {
                    return;
                }
                // Only member ids are copied into fresh UserProfileBean objects; for example, 3
                // members give a list of 3 beans that hold just their ids.
                List<UserProfileBean> membersBean = new ArrayList<UserProfileBean>();
                for (int i = 0; i < teamProfilesBean.getProfile().getMembers().size(); i++) {
                    UserProfileBean m = new UserProfileBean();
                    m.setId(teamProfilesBean.getProfile().getMembers().get(i).getId());
                    membersBean.add(m);
                }
                Intent intentPut = new Intent(this, TeamInviteActivity.class);
                intentPut.putExtra("membersBean", (Serializable) membersBean);
                intentPut.putExtra("team_id", team_id);
                startActivity(intentPut);
                break;
            case R.id.team_detil_editText:
                // For owners this text leads to the compile screen. For anyone else it opens the
                // full team info, in line with the label set in onCreate.
                if (is_owner) {
                    startActivity(new Intent(this, TeamCompileActivity.class).putExtra("team_id", team_id));
                } else {
                    StartActivityUtil.gotoTeamInfo(this, team_id, false);
                }
                break;
            case R.id.team_detil_renzhenglayout:
                // Only owners can act on verification; for other users the tap is ignored.
                if (is_owner) {
                    if (teamProfilesBean == null || teamProfilesBean.getProfile() == null) {
                        return;
                    }
                    // A null, empty or fail state leads to the application screen, and checking or
                    // success leads to the status screen. Any other value does nothing.
                    if (TextUtils.isEmpty(teamProfilesBean.getProfile().getClient_verify()) || teamProfilesBean.getProfile().getClient_verify().equals("fail")) {
                        startIntent(EnterpriseActivity.class);
                    } else if (teamProfilesBean.getProfile().getClient_verify().equals("checking") || teamProfilesBean.getProfile().getClient_verify().equals("success")) {
                        startIntent(EntenrpriseConmmonActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * Chains two requests on one parameter map: the profile response is saved, the map gains
     * t=basic, and then the resume is requested. Both requests run on the io thread, and only the
     * resume is delivered on the main thread.
     */
    private void loadData() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        final Map<String, String> map = new HashMap<>();
        // The token is optional; without it only team_id, and later t, are sent.
        if (session_token != null) {
            map.put("session_token", session_token);
        }
        map.put("team_id", team_id);
        // Disposing the previous load stops a slow earlier response from overwriting a newer one
        // when a refresh and a bus event overlap.
        if (null != loadDisposable && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        loadDisposable = ClouderWorkApi.clouderWorkRestApi.get_team_profile_inside(map).flatMap(new Function<TeamProfileInsideBean, ObservableSource<TeamResumeBean>>() {
            @Override
            public ObservableSource<TeamResumeBean> apply(TeamProfileInsideBean teamProfileBean) throws Exception {
                teamProfilesBean = teamProfileBean;
                // Writes into the same map, so the resume request carries session_token, team_id
                // and t.
                map.put("t", "basic");
                return ClouderWorkApi.clouderWorkRestApi.get_team_resume(map);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<TeamResumeBean>() {
            @Override
            public void onComplete() {

            }

            // Stops the refresh spinner on failure as well; the screen keeps its previous content.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onNext(TeamResumeBean teamResumeBean) {
                initView(teamResumeBean);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Reads the teamProfilesBean saved by loadData together with the resume passed in, so it must
     * only run from that chain's onNext.
     */
    private void initView(TeamResumeBean teamResumeBean) {
        // The bound view fields can be null if a response arrives after the views are released;
        // nothing is drawn in that case.
        if(teamNameText == null){
            return;
        }
        TeamProfileInsideBean.ProfileBean teampro = teamProfilesBean.getProfile();
        if (teampro == null) {
            return;
        }
        GlideUtils.loadImageCacheStrategy(teampro.getAvatar(), teamAvatarImg);
        teamNameText.setText(teampro.getName());
        teamOverviewText.setText(teampro.getOverview());
        // Maps the verification state to a label, background and arrow. A value outside these four
        // cases leaves the previous display unchanged.
        if ("".equals(teampro.getClient_verify()) || teampro.getClient_verify() == null) {
            renzhengText.setText("未认证");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            renzhengLabelImg.setImageResource(R.drawable.me_icon_team_details_arrow);
        } else if (teampro.getClient_verify().equals("fail")) {
            renzhengText.setText("认证失败");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            renzhengLabelImg.setImageResource(R.drawable.me_icon_team_details_arrow);
        } else if (teampro.getClient_verify().equals("checking")) {
            renzhengText.setText("审核中");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            renzhengLabelImg.setImageResource(R.drawable.me_icon_team_details_arrow);
        } else if (teampro.getClient_verify().equals("success")) {
            renzhengText.setText("已认证");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_solidelv);
            renzhengLabelImg.setImageResource(R.drawable.me_icon_team_details_finish);
        }
        // Clears avatars left from an earlier load before adding new ones.
        teamMemberLayout.removeAllViews();
        List<TeamProfileInsideBean.ProfileBean.MembersBean> memberList = new ArrayList<TeamProfileInsideBean.ProfileBean.MembersBean>();
        //添加所有成员    不包含群主
        if (teampro.getMembers() != null) {
            for (TeamProfileInsideBean.ProfileBean.MembersBean member : teampro.getMembers()) {
                // The owner's avatar goes to its own slot; other entries are listed only when
                // flagged as members.
                if (member.getMtype().equals("owner")) {
                    GlideUtils.loadImageCacheStrategy(member.getAvatar(), teamOwnerAvatar);
                } else {
                    if (member.isIs_member()) {
                        memberList.add(member);
                    }
                }
            }
        }
        // The count shown comes from total_num, not from the number of avatars listed.
        teamMemberNumText.setText(String.format(getString(R.string.XXren), "" + teampro.getTotal_num()));

            //加载成员头像自定义控件
        int touxiangwidth = ScreenUtil.instance(this).dip2px(44);
        int totlewidth;
        // Owners subtract 141dp from the screen width and others subtract 97dp.
        if (is_owner) {
            totlewidth = ScreenUtil.getScreenWidth() - ScreenUtil.instance(this).dip2px(141);
        } else {
            totlewidth = ScreenUtil.getScreenWidth() - ScreenUtil.instance(this).dip2px(97);
        }

        // Integer division gives how many 44dp slots fit. For example, if dip2px scales by 3 on a
        // 1080px screen, an owner gets 1080-423=657 and 657/132=4 avatars, while a non-owner gets
        // 1080-291=789 and 789/132=5.
        int maxlength = totlewidth / touxiangwidth;
        int membercount = memberList.size();
        if (membercount > maxlength) {
            membercount = maxlength;
        }
        for (int i = 0; i < membercount; i++) {
            //填充view
            int leftPadding = i * ScreenUtil.instance(this).dip2px(44) + ScreenUtil.instance(this).dip2px(12);
            CircleImageView circleImgae = new CircleImageView(this);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ScreenUtil.instance(this).dip2px(32), ScreenUtil.instance(this).dip2px(32));
            param.leftMargin = leftPadding;
            circleImgae.setLayoutParams(param);
            circleImgae.setImageResource(R.drawable.login_icon_touxiang);
            GlideUtils.loadImageCacheStrategy(memberList.get(i).getAvatar(), circleImgae);
            teamMemberLayout.addView(circleImgae);
            // When members were cut off, a "more" icon is added at the same left margin as the
            // last avatar and is drawn over it.
            if (i == membercount - 1 && memberList.size() > membercount) {
                ImageView imgaeMoew = new ImageView(this);
                param = new RelativeLayout.LayoutParams(ScreenUtil.instance(this).dip2px(32), ScreenUtil.instance(this).dip2px(32));
                param.leftMargin = leftPadding;
                imgaeMoew.setLayoutParams(param);
                imgaeMoew.setImageResource(R.drawable.me_icon_tender_number);
                teamMemberLayout.addView(imgaeMoew);
            }
        }

        //加载团队评价
        if (teamResumeBean.getEvaluates().getSys_count() != 0 && teamResumeBean.getEvaluates().getSys_count() == teamResumeBean.getEvaluates().getTotal_count()) {
            teamEvelayout.setVisibility(View.GONE);
            evaluateLayout.setVisibility(View.VISIBLE);
            ScoreView scoreView = new ScoreView(evaluateLayout);
            scoreView.onBindScoreView(this, teamResumeBean.getEvaluates());
        } else if (teamResumeBean.getEvaluates().getContracts() == null || teamResumeBean.getEvaluates().getContracts().size() == 0) {
            if (teamResumeBean.getEvaluates().getTotal_count() == 0) {
                //隐藏
                teamEvelayout.setVisibility(View.GONE);
                evaluateLayout.setVisibility(View.GONE);
            }
        } else {
            teamEvelayout.setVisibility(View.VISIBLE);
            evaluateLayout.setVisibility(View.GONE);
            teamEveText.setText(String.format(getString(R.string.XXfen), "" + teamResumeBean.getEvaluates().getAver_score()));
        }

    }

    /**
     * Disposing all three subscriptions stops bus events and late responses from reaching this
     * activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != rxSubscription && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        if (null != rxSubscriptions && !rxSubscriptions.isDisposed()) {
            rxSubscriptions.dispose();
        }
        if (null != loadDisposable && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the full load; the spinner is cleared in loadData's onNext or
        // onError.
        loadData();
    }

}
