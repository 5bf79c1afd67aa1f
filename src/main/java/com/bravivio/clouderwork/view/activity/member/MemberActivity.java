/*
 * Builds the member centre. onCreate fills the avatar and VIP state from intent extras, and every
 * onResume requests the member profile and the medal list again. Both requests go out together and
 * their callbacks touch separate views, so neither depends on which reply arrives first. The
 * profile reply is kept in mMemberBean, which onClick later reads to pass level, growth and score
 * to the screens it opens. Medals are filtered down to the earned ones before the section is
 * drawn.
 */
package com.bravivio.clouderwork.view.activity.member;

import com.bravivio.tt.retrofit.ToastUtils;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.fragment.member.AchievementFragment;
import com.bravivio.clouderwork.widget.NonScrollGridView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.MedalBean;
import com.bravivio.tt.retrofit.base.clouderwoek.MemberBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The member centre: VIP state from the extras ("user_avatar", "vip_name", "vip_type",
 * "vip_expire"), then level, growth and points from the member profile and the medals earned.
 * Each section opens its own screen: level, coupons, sign-in, points, sharing and all medals.
 */
public class MemberActivity extends BaseActivity {

    /**
     * These views are used in onCreate and in the reply callbacks with no null check, so they must
     * be assigned before onCreate's body runs.
     */
    ImageView imgGrowHerder;
    TextView tvGrowClass;
    TextView butPrivilege;
    SeekBar mClassSeekBar;
    TextView pbarIconNum;
    ImageView imgAchievementHerder;
    TextView tvAchievementGet;
    TextView tvAchievementName;
    TextView tvAchievementDescribe;
    TextView tvShare;
    TextView tvCouponName;
    TextView tvMemberName;
    TextView textClassAt;
    TextView tvIntegralNum;
    NonScrollGridView mCommodityGridView;
    LinearLayout mMedalLayout;
    ImageView imageMedal1;
    ImageView imageMedal2;
    TextView textMedalAll;
    FrameLayout mAchievementLayout;
    View viewCouponDiscount;
    View viewMemberSing;
    ImageView imageAchievementBg;
    ImageView imageMemberBg;
    ImageView imageIntegralBg;
    TextView textMemberNums;
    TextView textVipState;
    TextView textVipEnd;
    ImageView imageVipIcon;

    /**
     * Kept from the "user_avatar" extra so onClick can pass the same avatar on to the level
     * screen.
     */
    private String mUserAvatar;
    /**
     * Null until the first profile reply succeeds. A failed reply leaves the last good value in
     * place, and onClick checks for null before reading it.
     */
    private MemberBean mMemberBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_member;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会员中心");
        mUserAvatar = getIntent().getStringExtra("user_avatar");
        // Loaded once here; the later profile reply does not change the avatar.
        GlideUtils.loadImageCircle(mUserAvatar, imgGrowHerder);
        // A vip_type of 0 means no membership.
        if (getIntent().getIntExtra("vip_type", 0) > 0) {
            // A positive vip_type shows the VIP name and icon. An empty or missing expiry date
            // leaves the end text blank rather than showing the label alone.
            textVipState.setText(getIntent().getStringExtra("vip_name"));
            String expire = getIntent().getStringExtra("vip_expire");
            textVipEnd.setText(TextUtils.isEmpty(expire) ? "" : "到期时间：" + expire);
            imageVipIcon.setVisibility(View.VISIBLE);
        } else {
            textVipState.setText("未开通会员");
            textVipEnd.setText("");
            imageVipIcon.setVisibility(View.GONE);
        }
        // The commodity grid is hidden at every start and nothing in this class makes it visible
        // again.
        mCommodityGridView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points, sign-in and coupons change on the screens opened from here.
        loadMember();
        // Fired straight after the profile request without waiting for it. The two requests run
        // independently.
        loadMedal();
    }

    private void loadMember() {
        // The session token is read at call time, so a token that has changed since the last
        // resume is used here.
        ClouderWorkApi.get_member_profile(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<MemberBean>() {
            @Override
            public void onSuccess(MemberBean memberBean) {
                mMemberBean = memberBean;
                tvGrowClass.setText("LV" + memberBean.getLevel());
                textClassAt.setText(memberBean.getLevel_name());
                pbarIconNum.setText(String.valueOf(memberBean.getGrowth()));
                // The cast drops the fraction, so a new growth of 45.8 sets progress 45. The
                // SeekBar clamps any value outside its own range.
                mClassSeekBar.setProgress((int) memberBean.getNew_growth());
                // Disabled so the bar only displays progress and cannot be dragged.
                mClassSeekBar.setEnabled(false);
                tvIntegralNum.setText(String.valueOf(memberBean.getScore()));
                // The same score fills both the points number and the "积分" label.
                textMemberNums.setText(memberBean.getScore() + "积分");
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure only a toast is shown; the views keep whatever the last successful
                // reply set.
                ToastUtils.showToast(msg);
            }
        });
    }

    private void loadMedal() {
        ClouderWorkApi.get_member_medal(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<MedalBean>() {
            @Override
            public void onSuccess(MedalBean medalBean) {
                showMedals(medalBean.getMedals());
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * The last medal earned heads the section; the first two earned show as icons.
     */
    private void showMedals(List<MedalBean.MedalsBean> medals) {
        // Earned medals are collected in the server's order. A null list is handled as empty, so
        // both counts then read 0.
        List<MedalBean.MedalsBean> earned = new ArrayList<>();
        if (medals != null) {
            for (MedalBean.MedalsBean medal : medals) {
                if (medal.isIs_get()) earned.add(medal);
            }
        }
        tvAchievementGet.setText("已获得 " + earned.size() + " 枚勋章");
        // The total counts every medal, earned or not. For example, with four medals of which A, C
        // and D are earned, this shows 全部4 while the line above reads 已获得 3 枚勋章.
        textMedalAll.setText("全部" + (medals == null ? 0 : medals.size()));
        // With nothing earned, both small icons are hidden and the header text says there are no
        // medals. The header image is not touched on this path.
        if (earned.isEmpty()) {
            tvAchievementName.setText("暂无勋章");
            tvAchievementDescribe.setText("");
            imageMedal1.setVisibility(View.GONE);
            imageMedal2.setVisibility(View.GONE);
            return;
        }
        // In the four-medal example this is D. The small icons below show A and C, the first two
        // earned.
        MedalBean.MedalsBean last = earned.get(earned.size() - 1);
        GlideUtils.loadImageCircle(last.getIcon_s(), imgAchievementHerder);
        tvAchievementName.setText(last.getName());
        tvAchievementDescribe.setText(last.getContent());
        imageMedal1.setVisibility(View.VISIBLE);
        GlideUtils.loadImageCircle(earned.get(0).getIcon_s(), imageMedal1);
        // With exactly one earned medal, that medal appears both as the header and as the first
        // icon, and the second icon is hidden.
        if (earned.size() > 1) {
            imageMedal2.setVisibility(View.VISIBLE);
            GlideUtils.loadImageCircle(earned.get(1).getIcon_s(), imageMedal2);
        } else {
            imageMedal2.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the tapped view's id. An id not listed here is ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_member_share) {
            startIntent(ShareAwardActivity.class);
        } else if (id == R.id.grow_class_layout) {
            Intent intent = new Intent(this, MyClassActivity.class);
            intent.putExtra("user_avatar", mUserAvatar);
            // When the profile has not loaded yet, only the avatar is sent, and the level screen
            // gets none of the level or growth extras.
            if (mMemberBean != null) {
                int level = mMemberBean.getLevel();
                int growth = mMemberBean.getGrowth();
                // The level screen reads the growth towards the next level as a float percentage.
                float newGrowth = mMemberBean.getNew_growth();
                // Level and growth go as ints and new growth as a float, so the receiver has to
                // read them back with those same types.
                intent.putExtra("user_level", level);
                intent.putExtra("user_growth", growth);
                intent.putExtra("user_new_growth", newGrowth);
            }
            startActivity(intent);
        } else if (id == R.id.member_coupon_layout) {
            startIntent(CouponActivity.class);
        } else if (id == R.id.member_sing_layout) {
            startIntent(SignInActivity.class);
        } else if (id == R.id.member_integral_layout) {
            Intent intent = new Intent(this, ScoreActivity.class);
            // The score extra is added only once the profile has loaded.
            if (mMemberBean != null) intent.putExtra("member_score", mMemberBean.getScore());
            startActivity(intent);
        } else if (id == R.id.image_achievement_medal_all_layout || id == R.id.achievement_medal_all_layout) {
            showAllMedals();
        }
    }

    /**
     * All the medals, earned or not, over this screen; back returns to it.
     */
    private void showAllMedals() {
        // Each call adds another fragment and back-stack entry, so every tap stacks a new copy of
        // the list.
        AchievementFragment fragment = new AchievementFragment();
        Bundle bundle = new Bundle();
        // The fragment reads this argument; the value 0 is what this screen always passes.
        bundle.putInt("achievement_i", 0);
        fragment.setArguments(bundle);
        // Added over android.R.id.content, so the list covers the whole content area. Back pops
        // the entry and shows this screen again. commitAllowingStateLoss lets the commit go
        // through even after state has been saved, at the cost that the transaction may not
        // survive a state restore.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
