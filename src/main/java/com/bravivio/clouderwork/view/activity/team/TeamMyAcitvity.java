/*
 * Shows the signed-in user's teams: the first team they own as a detail card, and teams owned by
 * others in a grid. loadData fetches all teams using the stored session token. showTeamData splits
 * the teams by comparing each owner id with the stored user id, and setMyTaem and setMemberHeader
 * fill the card and its stacked avatars. Invite and edit events on the RxBus, and accepting or
 * refusing an invite, each rerun loadData, so the screen is rebuilt from the server rather than
 * patched. mMyTeamSize, set on every load, limits the create-team button.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.team.TeamMyAdapter;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.NonScrollGridView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.TeamBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.MyTeamBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamMyAcitvity extends BaseActivity {
    @BindView(R.id.tv_team_more)
    TextView tvTeamMore;
    @BindView(R.id.layout_team_info)
    RelativeLayout layoutTeamInfo;
    @BindView(R.id.img_team_header)
    ImageView imgTeamHeader;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_team_info)
    TextView tvTeamInfo;
    @BindView(R.id.tv_member_number)
    TextView tvMemberNumber;
    @BindView(R.id.gridview_taem_join)
    NonScrollGridView mGridViewJoin;
    @BindView(R.id.ll_layout_join)
    LinearLayout llLayoutJoin;

    @BindView(R.id.ll_layout_taem_join)
    LinearLayout llLayoutTaemJoin;
    @BindView(R.id.ScrollView)
    ScrollView mScrollView;
    @BindView(R.id.text_team_creation_all)
    TextView textTeamAll;
    @BindView(R.id.rl_member_header)
    RelativeLayout rlMemberHeader;
    @BindView(R.id.card_view)
    CardView cardView;
    /**
     * Replaced by a new adapter on every load that finds joined teams; it is never updated in
     * place.
     */
    private TeamMyAdapter mTeamMyAdapter;
    /**
     * Subscriptions for invite and edit events; both are disposed in onDestroy.
     */
    private Disposable rxSubscription;
    private Disposable rxSubscriptions;
    /**
     * Number of owned teams from the latest load; it stays 0 until the first response arrives, so
     * the create limit in onClick is not enforced before then.
     */
    private int mMyTeamSize;

    @BindView(R.id.img_team_add)
    RelativeLayout imgTeamAdd;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps run in this order: view setup, an asynchronous fetch, the event subscriptions,
        // and finally sizing of the owned-team card. Because the fetch returns later, the card is
        // resized before any data is shown.
        initView();
        loadData();
        initRxBus();
        setTeamView(cardView);
    }

    private void initView() {
        setTitle("我的团队");
        // FOCUS_BEFORE_DESCENDANTS lets the scroll view take focus ahead of its children, so no
        // child grabs focus on start and scrolls the content away from the top.
        mScrollView.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);
    }

    private void initRxBus() {
        // Events are moved to the main thread before reloading; the event contents are ignored and
        // the whole team list is fetched again.
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.TeamInviteEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusBean.TeamInviteEvent>() {
                    @Override
                    public void accept(RxBusBean.TeamInviteEvent mEvent) {
                        loadData();
                    }
                });
        rxSubscriptions = RxBus.getDefault().toObservable(RxBusBean.TeamEditEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusBean.TeamEditEvent>() {
                    @Override
                    public void accept(RxBusBean.TeamEditEvent mEvent) {
                        loadData();
                    }
                });

    }

    @OnClick({R.id.img_team_header, R.id.img_team_add, R.id.tv_team_more, R.id.text_team_creation_all})
    public void onClick(View view) {
        // Clicks on the header image and the more text are registered here but match no case, so
        // this method does nothing for them.
        switch (view.getId()) {
            case R.id.img_team_add:
                // Owners are capped at 10 teams, counted from the last load. With mMyTeamSize at
                // 10 the toast is shown and no screen opens; at 9 the create screen opens.
                if (mMyTeamSize >= 10) {
                    ToastUtils.showToast("创建团队最大数量为10个");
                    return;
                }
                Intent intent = new Intent(this, TeamCreateDescActivity.class);
                // The extra is true here and false when the same screen is opened from the toolbar
                // button set in setMyTaem.
                intent.putExtra("isShowCreate", true);
                startActivity(intent);
                break;
            case R.id.text_team_creation_all:
                startIntent(TeamJoinActivity.class);
                break;
        }
    }

    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // t is sent as all, and the response is split locally into owned and joined teams.
        params.put("t", "all");
        ClouderWorkApi.get_team(params, new DefaultObserver<MyTeamBean>() {
            @Override
            public void onSuccess(MyTeamBean mBean) {
                // A null body leaves the screen as it was.
                if (mBean == null) {
                    return;
                }
                showTeamData(mBean);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    private void showTeamData(MyTeamBean mBean) {
        llLayoutJoin.setVisibility(View.GONE);
        // Join cards added by setTaemJoin are cleared first so that a reload does not stack
        // duplicates.
        llLayoutTaemJoin.removeAllViews();

        List<TeamBean> mMyTeam = new ArrayList<>();
        List<TeamBean> mJoinTeam = new ArrayList<>();
        for (int i = 0; i < mBean.getTeams().size(); i++) {
            TeamBean teamsBean = mBean.getTeams().get(i);
            // A team goes to the owned list only when its owner id equals the stored user id;
            // every other team goes to the joined list.
            if (SharedPreferencesUtil.instance().getUUid().equals(teamsBean.getOwner().getId())) {
                mMyTeam.add(teamsBean);
            } else {
                mJoinTeam.add(teamsBean);
            }
        }
        mMyTeamSize = mMyTeam.size();
        if (mMyTeam.size() > 0) {
            // Only the first owned team gets the card; when two or more are owned, the all link
            // below is shown, and it opens TeamJoinActivity.
            setMyTaem(mMyTeam.get(0));
        } else {
            // The card is hidden when the user owns no team; setMyTaem shows it again on a later
            // load.
            layoutTeamInfo.setVisibility(View.GONE);
        }
        if (mMyTeam.size() > 1) {
            textTeamAll.setVisibility(View.VISIBLE);
        } else {
            textTeamAll.setVisibility(View.GONE);
        }
        if (mJoinTeam.size() > 0) {
            llLayoutJoin.setVisibility(View.VISIBLE);
            mGridViewJoin.setVisibility(View.VISIBLE);
            // A fresh adapter is built over the joined list on each load; with no joined teams,
            // the header and the grid are both hidden instead.
            mTeamMyAdapter = new TeamMyAdapter(this, mJoinTeam);
            mGridViewJoin.setAdapter(mTeamMyAdapter);
        } else {
            llLayoutJoin.setVisibility(View.GONE);
            mGridViewJoin.setVisibility(View.GONE);
        }
    }

    //我创建的第1个团队
    private void setMyTaem(TeamBean teamsBean) {
        // Fills the owned-team card. The owner is inserted at the front of the bean's own member
        // list before the avatars are drawn, so the owner's face comes first.
        layoutTeamInfo.setVisibility(View.VISIBLE);
        GlideUtils.loadImageCircle(teamsBean.getAvatar(), imgTeamHeader);
        tvTeamName.setText(teamsBean.getName());
        tvTeamInfo.setText(teamsBean.getOverview());
        tvMemberNumber.setText("共" + teamsBean.getTotal_num() + "名成员");

        UserProfileBean mUserProfileBean = new UserProfileBean();
        mUserProfileBean.setAvatar(teamsBean.getOwner().getAvatar());
        mUserProfileBean.setId(teamsBean.getOwner().getId());
        mUserProfileBean.setName(teamsBean.getOwner().getName());
        // Marked as a member so that setMemberHeader, which draws only entries with is_member set,
        // does not skip the owner.
        mUserProfileBean.setIs_member(true);
        teamsBean.getMember().add(0, mUserProfileBean);

        setMemberHeader(teamsBean.getMember(), rlMemberHeader);
        layoutTeamInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // true is passed for a team the user owns; setTaemJoin passes false for joined
                // teams.
                StartActivityUtil.gotoTeamDetil(TeamMyAcitvity.this, teamsBean.getId(), true);
            }
        });
        // The toolbar more button is installed only once an owned team has been loaded. It opens
        // the same screen as the add button, but with isShowCreate set to false.
        setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {//我的团队  更多
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TeamMyAcitvity.this, TeamCreateDescActivity.class);
                intent.putExtra("isShowCreate", false);
                startActivity(intent);
            }
        });
    }

    //加入的团队
    public void setTaemJoin(final TeamBean memberBean) {
        // Inflates a separate card for a joined team and appends it under llLayoutTaemJoin, which
        // showTeamData clears on each load. The card gets the same owner-first avatar row as
        // setMyTaem.
        tvTeamMore.setVisibility(View.GONE);//更多  隐藏
        if (llLayoutJoin.getVisibility() == View.GONE) {
            llLayoutJoin.setVisibility(View.VISIBLE);
        }
        View mView = ContextUtils.inflate(this, R.layout.layout_team_info);
        ImageView imgTeamHeader = mView.findViewById(R.id.img_team_header);
        CardView cardView = mView.findViewById(R.id.card_view);
        TextView tvTeamName = mView.findViewById(R.id.tv_team_name);
        TextView tvTeamInfo = mView.findViewById(R.id.tv_team_info);
        TextView tvMemberNumber = mView.findViewById(R.id.tv_member_number);
        RelativeLayout rlMemberHeader = mView.findViewById(R.id.rl_member_header);
        LinearLayout llLayoutMember = mView.findViewById(R.id.ll_layout_member);
        LinearLayout llLayoutInvite = mView.findViewById(R.id.ll_layout_invite);
        TextView tvInviteConsent = mView.findViewById(R.id.tv_invite_consent);
        TextView tvInviteRefuse = mView.findViewById(R.id.tv_invite_refuse);

        GlideUtils.loadImageCircle(memberBean.getAvatar(), imgTeamHeader);
        tvTeamName.setText(memberBean.getName());
        tvTeamInfo.setText(memberBean.getOverview());
        tvMemberNumber.setText("共" + memberBean.getTotal_num() + "名成员");

        UserProfileBean mUserProfileBean = new UserProfileBean();
        mUserProfileBean.setAvatar(memberBean.getOwner().getAvatar());
        mUserProfileBean.setId(memberBean.getOwner().getId());
        mUserProfileBean.setName(memberBean.getOwner().getName());
        mUserProfileBean.setIs_member(true);
        memberBean.getMember().add(0, mUserProfileBean);

        setMemberHeader(memberBean.getMember(), rlMemberHeader);
        // When the user is not yet a member, the member row is swapped for accept and refuse
        // buttons bound to this team's id.
        if (!memberBean.isIs_member()) {
            llLayoutMember.setVisibility(View.GONE);
            llLayoutInvite.setVisibility(View.VISIBLE);
            setlayoutInvite(memberBean, tvInviteConsent, tvInviteRefuse);
        }
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivityUtil.gotoTeamDetil(TeamMyAcitvity.this, memberBean.getId(), false);
            }
        });
        // Each inflated card is sized like the owned card before it is added.
        setTeamView(cardView);

        llLayoutTaemJoin.addView(mView);
    }

    private void setTeamView(View view) {
        // Makes the card half the screen wide minus a 20dp gutter, and 15dp taller than it is
        // wide. With a screen width of 1080, dip2px(20) returning 60 and dip2px(15) returning 45,
        // the width is 480 and the height is 525.
        int width = ScreenUtil.getScreenWidth() / 2 - ScreenUtil.instance(this).dip2px(20);
        // Reuses the view's existing layout params, so the view must already have them from its
        // layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = width + ScreenUtil.instance(this).dip2px(15);
        view.setLayoutParams(params);
    }

    private void setlayoutInvite(final TeamBean memberBean, TextView tvInviteConsent, TextView tvInviteRefuse) {
        tvInviteConsent.setOnClickListener(new View.OnClickListener() {//邀请  同意
            @Override
            public void onClick(View v) {
                putInviteConsent(memberBean.getId());
            }
        });
        tvInviteRefuse.setOnClickListener(new View.OnClickListener() {//邀请 拒绝
            @Override
            public void onClick(View v) {
                putInviteRefuse(memberBean.getId());
            }
        });
    }

    //邀请 拒绝
    public void putInviteRefuse(String team_id) {
        // On success the screen is reloaded so the cards reflect the new status; on failure only
        // the server's message is shown.
        Map<String, Object> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("team_id", team_id);
        params.put("status", "refuse");
        ClouderWorkApi.put_team_member(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBean) {
                loadData();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    //邀请 同意
    public void putInviteConsent(String team_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("status", "accept");
        params.put("team_id", team_id);
        ClouderWorkApi.put_team_member(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mBean) {
                loadData();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                // Unlike refuse, a failed accept also reloads, so the cards are rebuilt from the
                // server's current state either way.
                loadData();
            }
        });
    }

    public void setMemberHeader(List<UserProfileBean> memberBean, RelativeLayout rlMemberHeader) {
        if (memberBean == null) {
            return;
        }
        rlMemberHeader.removeAllViews();
        int size = memberBean.size();
        // At most three entries are considered, so at most three avatars plus the more icon are
        // drawn.
        if (size > 3) {
            size = 3;
        }
        for (int i = 0; i < size; i++) {
            if (memberBean.get(i).is_member()) {
                // Offsets come from the index, not from how many avatars were drawn, so a skipped
                // non-member leaves a gap. Entries 0, 1 and 2 sit at 0, 15 and 30dp; each is 22dp
                // wide, so each overlaps the one before it.
                int paddingLeft = i * (ScreenUtil.instance(this).dip2px(15));
                CircleImageView circleImgae = new CircleImageView(this);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ScreenUtil.instance(this).dip2px(22),
                        ScreenUtil.instance(this).dip2px(22));
                param.leftMargin = paddingLeft;
                circleImgae.setLayoutParams(param);
                circleImgae.setBorderColor(ContextCompat.getColor(this, bravivio.imui.R.color.white));
                circleImgae.setBorderWidth(ScreenUtil.instance(this).dip2px(1));
                // Even and odd positions get different placeholder images, set before the avatar
                // load from GlideUtils.
                if (i % 2 == 0) {
                    circleImgae.setImageResource(R.drawable.test_pro_big);
                } else {
                    circleImgae.setImageResource(R.drawable.test_rec);
                }
                GlideUtils.loadImageCacheStrategy(memberBean.get(i).getAvatar(), circleImgae);
                rlMemberHeader.addView(circleImgae);
                // i reaches 2 only when the list has at least three entries. The "more" icon is
                // drawn when the third entry is a member and further entries exist.
                // Added last at the same margin, it sits on top of the third avatar.
                if (i == 2 && memberBean.size() > 3) {
                    ImageView imgaeMoew = new ImageView(this);
                    param = new RelativeLayout.LayoutParams(ScreenUtil.instance(this).dip2px(22),
                            ScreenUtil.instance(this).dip2px(22));
                    param.leftMargin = paddingLeft;
                    imgaeMoew.setLayoutParams(param);
                    imgaeMoew.setImageResource(R.drawable.me_icon_tender_number);
                    rlMemberHeader.addView(imgaeMoew);
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing both subscriptions stops bus events from triggering loadData after the
        // activity is destroyed.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        if (rxSubscriptions != null && !rxSubscriptions.isDisposed()) {
            rxSubscriptions.dispose();
        }
    }
}
