/*
 * Fills one team card from a TeamBean: the avatar, name, overview, total member count, up to three
 * overlapping member avatars with the owner first, and a card size based on screen width. Tapping
 * the card opens the team detail screen for the bound team id. putInviteConsent and
 * putInviteRefuse send the same team-member request with a different status. On success they
 * refresh the hosting TeamJoinActivity and post a TeamInviteEvent on RxBus. Both cast the context
 * to TeamJoinActivity, so they need the holder to live inside that activity.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.team.TeamJoinActivity;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.TeamBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamJoinHolder extends BaseHolder<TeamBean> {


    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_team_info)
    TextView tvTeamInfo;
    @BindView(R.id.rl_member_header)
    RelativeLayout rlMemberHeader;
    @BindView(R.id.tv_member_number)
    TextView tvMemberNumber;
    @BindView(R.id.ll_layout_member)
    LinearLayout llLayoutMember;
    @BindView(R.id.tv_invite_consent)
    TextView tvInviteConsent;
    @BindView(R.id.tv_invite_refuse)
    TextView tvInviteRefuse;
    @BindView(R.id.ll_layout_invite)
    LinearLayout llLayoutInvite;
    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.img_team_header)
    ImageView imgTeamHeader;
    @BindView(R.id.layout_team_info)
    RelativeLayout layoutTeamInfo;

    public TeamJoinHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
        // The listener reads mData only when the card is tapped, so it always opens whatever team
        // the holder was last bound to, even after recycling.
        mView.setOnClickListener(new OnViewListener());

    }

    @Override
    public void setData(TeamBean memberBean) {
        // The base call runs first so that mData, which the click listener reads, points at this
        // bean.
        super.setData(memberBean);
        GlideUtils.loadImageCircle(memberBean.getAvatar(), imgTeamHeader);
        tvTeamName.setText(memberBean.getName());
        tvTeamInfo.setText(memberBean.getOverview());
        tvMemberNumber.setText("共" + memberBean.getTotal_num() + "名成员");


        UserProfileBean mUserProfileBean = new UserProfileBean();
        mUserProfileBean.setAvatar(memberBean.getOwner().getAvatar());
        mUserProfileBean.setId(memberBean.getOwner().getId());
        mUserProfileBean.setName(memberBean.getOwner().getName());
        // The owner is marked as a member because setMemberHeader only draws entries whose
        // is_member is true; without this flag the owner would never appear.
        mUserProfileBean.setIs_member(true);

        // This inserts into a copy of the bean's member list, so the owner sits at index 0
        // before the avatars are laid out.
        List<UserProfileBean> members = new ArrayList<>(memberBean.getMember());
        members.add(0, mUserProfileBean);

        setMemberHeader(members, rlMemberHeader);

        // The invite buttons are hidden, so setlayoutInvite's listeners are not reachable from
        // this bind.
        llLayoutMember.setVisibility(View.VISIBLE);
        llLayoutInvite.setVisibility(View.GONE);

        // The card takes half the screen width minus dip2px(30), and is dip2px(15) taller than it
        // is wide. For example, with a 1080 px screen and dip2px(30) returning 90, the width is
        // 540 - 90 = 450. The height is then 450 plus dip2px(15).
        int width = ScreenUtil.getScreenWidth() / 2 - ScreenUtil.instance(mContext).dip2px(30);
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        params.width = width;
        params.height = width + ScreenUtil.instance(mContext).dip2px(15); //设置子元素的高度
        cardView.setLayoutParams(params);
    }

    //设置团队成员头像
    private void setMemberHeader(List<UserProfileBean> memberBean, RelativeLayout rlMemberHeader) {

        if (memberBean == null) {
            return;
        }

        // Holders are reused for other teams, so old avatars are removed first; otherwise each
        // bind would stack more views on top.
        rlMemberHeader.removeAllViews();

        CircleImageView circleImgae;
        ImageView imgaeMoew;

        RelativeLayout.LayoutParams param = null;
        int leftMargin = 0;
        int size = memberBean.size();
        // At most three avatars are drawn. For example, a list of owner plus five members gives
        // size 3.
        if (size > 3) {
            size = 3;
        }
        for (int i = 0; i < size; i++) {
            // Entries that are not members are skipped, but i still advances, so a skipped slot
            // leaves an empty gap at its offset.
            if (memberBean.get(i).is_member()) {
                // Each avatar is 22 dp wide but moves only 15 dp per index, so neighbours overlap
                // by 7 dp. The offsets come out as 0, 15 and 30 dp for i = 0, 1, 2.
                leftMargin = ScreenUtil.instance(mContext).dip2px(15) * i;

                circleImgae = new CircleImageView(mContext);
                param = new RelativeLayout.LayoutParams(ScreenUtil.instance(mContext).dip2px(22), ScreenUtil.instance(mContext).dip2px(22));
                param.leftMargin = leftMargin;
                circleImgae.setLayoutParams(param);
                circleImgae.setBorderColor(mContext.getResources().getColor(bravivio.imui.R.color.white));
                circleImgae.setBorderWidth(ScreenUtil.instance(mContext).dip2px(1));

                // The placeholder image alternates by index parity and shows until the Glide load
                // below replaces it with the member's avatar.
                if (i % 2 == 0) {
                    circleImgae.setImageResource(R.drawable.test_pro_big);
                } else {
                    circleImgae.setImageResource(R.drawable.test_rec);
                }

                GlideUtils.loadImageCacheStrategy(memberBean.get(i).getAvatar(), circleImgae);

                rlMemberHeader.addView(circleImgae);

                // When there are more than three entries, the extra icon is added at the same
                // margin as the third avatar. Because a RelativeLayout draws later children on
                // top, the icon covers that avatar. This only happens if the third entry passed
                // the member check.
                if (i == 2 && memberBean.size() > 3) {
                    imgaeMoew = new ImageView(mContext);
                    param = new RelativeLayout.LayoutParams(ScreenUtil.instance(mContext).dip2px(22), ScreenUtil.instance(mContext).dip2px(22));
                    param.leftMargin = leftMargin;
                    imgaeMoew.setLayoutParams(param);  //相对布局里用这个
                    imgaeMoew.setImageResource(R.drawable.me_icon_tender_number);
                    rlMemberHeader.addView(imgaeMoew);
                }

            }

        }


    }

    /**
     * Binds the accept and refuse buttons to the bean's team id. The id is captured in the
     * closures, so each button acts on the team that was bound when the listeners were set.
     */
    private void setlayoutInvite(TeamBean memberBean, TextView tvInviteConsent, TextView tvInviteRefuse) {
        tvInviteConsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putInviteConsent(memberBean.getId());
            }
        });
        tvInviteRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putInviteRefuse(memberBean.getId());
            }
        });


    }


    public void putInviteRefuse(String team_id) {

        Map<String, Object> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("team_id", team_id);
        params.put("status", "refuse");
        // The request carries session_token, team_id and status "refuse". A failed request changes
        // nothing on screen.
        ClouderWorkApi.put_team_member(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            // On success the activity reloads its list. The event lets other RxBus subscribers
            // react to the invite having been handled.
            @Override
            public void onSuccess(BaseBean mBean) {
                ((TeamJoinActivity) mContext).showData();
                RxBus.getDefault().post(new RxBusBean.TeamInviteEvent());
            }
        });

    }

    public void putInviteConsent(String team_id) {
        //同意加入
        Map<String, Object> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("status", "accept");
        params.put("team_id", team_id);
        // This is the same request and success path as putInviteRefuse, with only the status value
        // changed to "accept".
        ClouderWorkApi.put_team_member(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean mBean) {
                ((TeamJoinActivity) mContext).showData();
                RxBus.getDefault().post(new RxBusBean.TeamInviteEvent());
            }
        });

    }


    private class OnViewListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            // The true flag is passed through to StartActivityUtil.gotoTeamDetil along with the
            // team id.
            StartActivityUtil.gotoTeamDetil(mContext, mData.getId(), true);
        }
    }
}
