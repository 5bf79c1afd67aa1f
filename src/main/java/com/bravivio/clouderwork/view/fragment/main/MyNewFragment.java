/*
 * Builds the profile tab: onCreateView inflates the layout, binds views with ButterKnife,
 * registers with RxBus and sets up the title bar and swipe refresh. reqData reloads everything on
 * resume and on the login, tab-select and profile-update bus events, but only when a stored SSO
 * token is non-empty. It creates the MyPresenter lazily and starts three requests: the avatar
 * request and the completeness request update their views directly, while the profile is rendered
 * by the MyView callback onGetProfile. onGetProfile caches the profile in userProfilesBean, which
 * the name click and the member-center title link check before opening their screens.
 * onDestroyView unregisters from the bus and stops the invite animation.
 */
package com.bravivio.clouderwork.view.fragment.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.presenter.MyPresenter;
import com.bravivio.clouderwork.presenter.impl.MyContrack;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.main.MyProjectActivity;
import com.bravivio.clouderwork.view.activity.member.MemberActivity;
import com.bravivio.clouderwork.view.activity.setting.Setting2Activity;
import com.bravivio.clouderwork.view.activity.team.TeamMyAcitvity;
import com.bravivio.clouderwork.view.activity.user.CollectActivity;
import com.bravivio.clouderwork.view.activity.user.MyPersonZxActivity;
import com.bravivio.clouderwork.view.activity.user.MyResumeActivity;
import com.bravivio.clouderwork.view.activity.wallet.MyWalletActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.InviteGiftView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.ModifyPersonInfoActivity;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.HuangDouUserInfoBean;
import com.bravivio.im.common.IMRouter;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserProfileMsgBean;
import com.bravivio.tt.retrofit.model.im.UserProfilesBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 新的我的界面
 */

public class MyNewFragment extends SimpleImmersionFragment implements MyContrack.MyView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Root view inflated in onCreateView and handed back to the fragment manager.
     */
    View currView;
    @BindView(R.id.top_bat_title)
    TextView top_bat_title;
    @BindView(R.id.top_bat_right)
    ImageView setting;
    @BindView(R.id.top_bat_left_text)
    TextView top_bat_left_text;
    @BindView(R.id.top_bar_left)
    ImageView top_bar_left;
    /**
     * Last profile passed to onGetProfile; null until the first one arrives, so screens that need
     * it are blocked until then.
     */
    UserProfileMsgBean userProfilesBean;

    @BindView(R.id.my_bottom_refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.top_bar_line)
    View topbarLine;
    @BindView(R.id.my_image_type)
    ImageView mImageType;
    @BindView(R.id.my_bottom_wanshandu)
    TextView myBottomWanshandu;
    @BindView(R.id.my_avatar)
    CircleImageView avatarImg;
    @BindView(R.id.my_name)
    TextView my_name;
    @BindView(R.id.my_bottom_mytoudi)
    TextView myBottomMytoudi;
    @BindView(R.id.my_bottom_jianli)
    RelativeLayout myBottomJianli;
    @BindView(R.id.xiangmujingyan_txt)
    TextView xiangmujingyan_txt;
    @BindView(R.id.my_bottom_liezhiwei)
    TextView my_bottom_liezhiwei;
    @BindView(R.id.title_layout)
    RelativeLayout title_layout;
    /**
     * Shown or hidden by showPromotion according to the link, with its animation following the
     * fragment's hidden state.
     */
    @BindView(R.id.iv_invite)
    InviteGiftView inviteGiftView;
    /**
     * Created lazily by the first reqData call that finds a token, so it stays null while no token
     * has been stored; onRefresh checks for that.
     */
    MyContrack.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        currView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_bottom, container, false);
        // Fills the @BindView fields and wires the @OnClick handler; it must run before initView,
        // which reads those fields.
        ButterKnife.bind(this, currView);
        // Registration lets the @Subscribe methods receive tagged events; it is undone in
        // onDestroyView, so events only arrive while the view exists.
        RxBus.get().register(this);
        initView();
        return currView;
    }

    /**
     * Sets up the shared title bar: title text and settings icon on the right, the left text
     * turned into a visible orange member-center link, and the left icon and divider hidden.
     */
    public void initView() {
        top_bat_title.setText("我");
        setting.setImageResource(R.drawable.nav_icon_setting);

        top_bat_left_text.setVisibility(View.VISIBLE);
        top_bat_left_text.setText("会员中心");
        top_bat_left_text.setTextColor(Color.parseColor("#FF6710"));
        // Clicks on the left title text go to OnTitleRightClickListener, which needs a loaded
        // profile.
        top_bat_left_text.setOnClickListener(new OnTitleRightClickListener());

        refreshLayout.setOnRefreshListener(this);
        // Colors the refresh spinner; getActivity must be non-null here, which holds while
        // onCreateView runs.
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.lan));
        topbarLine.setVisibility(View.GONE);
        top_bar_left.setVisibility(View.GONE);
    }

    @Override
    public void initImmersionBar() {
        // reset clears earlier bar settings before applying a white status bar with automatic dark
        // icons; fitsSystemWindows keeps the content below the status bar.
        ImmersionBar.with(this).reset()
                .statusBarColor(bravivio.imui.R.color.white).autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false).init();
    }

    /**
     * Reloads the avatar, profile and completeness; called from onResume and three bus events, so
     * several loads can overlap.
     */
    private void reqData() {
        // With no token none of the requests run, and the views keep whatever they last showed.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
            if (presenter == null)
                presenter = new MyPresenter(this);
            getPersonAvatarData();
            presenter.getProfile();
            getMyJianLiInfo();
        }
    }

    /**
     * The LoginBean is not read; the event only triggers a reload.
     */
    @Subscribe(tags = {@Tag("loginsuccess")})
    public void OnLoginSuccess(LoginBean loginBean) {
        reqData();
    }

    /**
     * Fired when this tab is selected; the string payload is ignored.
     */
    @Subscribe(tags = {@Tag("PERSON_MY_SELECT_CLICK")})
    public void clickBottom(String string) {
        reqData();
    }

    /**
     * An empty or null link hides the gift view, since TextUtils.isEmpty treats null as empty; any
     * other link shows it.
     */
    @Subscribe(tags = {@Tag("PROMOTION_INFO")})
    public void showPromotion(String link) {
        inviteGiftView.setPromotionLink(link);
        inviteGiftView.setVisibility(TextUtils.isEmpty(link) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        reqData();
    }

    /**
     * Hiding or showing this fragment does not by itself trigger onResume, so the invite animation
     * is paused and resumed here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            inviteGiftView.stopWholeAnima();
        } else {
            inviteGiftView.startWholeAnima();
        }
    }

    /**
     * Reloads only the profile, not the avatar or the completeness label.
     */
    @Subscribe(tags = {@Tag("modify_user_info_success")})
    public void updateUserInfo(String string) {
        presenter.getProfile();
    }

    /**
     * Fetches user info and writes its completeness into myBottomWanshandu; on failure the label
     * is left unchanged.
     */
    private void getMyJianLiInfo() {
        HttpCompanyApi.getHuangDouUserInfo(getContext(), new DefaultObserver<HuangDouUserInfoBean>() {

            @Override
            public void onFail(int errorCode, String message) {

            }

            @Override
            public void onSuccess(HuangDouUserInfoBean bean) {
                // For a completeness of 80 the label reads the prefix followed by "80%".
                myBottomWanshandu.setText("完善度" + bean.getUser().getCompleteness() + "%");
            }
        });
    }

    /**
     * Twelve ids share this handler, and the switch on view.getId picks the screen to open.
     */
    @OnClick({R.id.my_project, R.id.my_mingpian, R.id.my_wallet, R.id.my_bottom_liezhiwei, R.id.my_tuandui, R.id.top_bat_right, R.id.my_bottom_mytoudi, R.id.my_bottom_jianli, R.id.my_name, R.id.my_shoucang, R.id.project_jinyan_rl, R.id.my_bottom_atta_jianli})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_bat_right:
                Intent intent = new Intent(getActivity(), Setting2Activity.class);
                startActivity(intent);
                break;
            case R.id.my_wallet:
                startActivity(new Intent(getActivity(), MyWalletActivity.class));

                break;
            //项目经验
            case R.id.project_jinyan_rl:
                startActivity(new Intent(getContext(), MyResumeActivity.class));
                break;
            case R.id.my_project:
                Intent intent1 = new Intent(getActivity(), MyProjectActivity.class);
                // "over" is sent as false to the project list.
                intent1.putExtra("over", false);
                startActivity(intent1);
                break;
            case R.id.my_bottom_liezhiwei:
                // These four rows open web pages through IMRouter, each with its own WebUrl
                // constant.
                IMRouter.startWorkLineWebActivity(getContext(), WebUrl.my_liezhiwei);
                break;
            case R.id.my_bottom_mytoudi:
                IMRouter.startWorkLineWebActivity(getContext(), WebUrl.mytoudi);
                break;
            case R.id.my_bottom_jianli:
                IMRouter.startWorkLineWebActivity(getContext(), WebUrl.myjianli_preview);
                break;
            case R.id.my_bottom_atta_jianli:
                IMRouter.startWorkLineWebActivity(getContext(), WebUrl.myjianli_atta);
                break;
            case R.id.my_name:
                // Before a profile has loaded, tapping the name does nothing.
                if (userProfilesBean != null){
                    Intent intent2 = new Intent(getActivity(), ModifyPersonInfoActivity.class);
                    startActivity(intent2);
                }
                break;
            //我的收藏
            case R.id.my_shoucang:
                Intent intent3 = new Intent(getActivity(), CollectActivity.class);
                // sourceType 1 is passed to the collection screen.
                intent3.putExtra("sourceType", 1);
                startActivity(intent3);
                break;
            //我的团队
            case R.id.my_tuandui:
                startActivity(new Intent(getActivity(), TeamMyAcitvity.class));
                break;
            //个人名片
            case R.id.my_mingpian:
                startActivity(new Intent(getActivity(), MyPersonZxActivity.class));
                break;
            default:
                break;
        }
    }

    /***
     * 获取个人信息
     * **/
    private void getPersonAvatarData() {
        // The request asks for the current user by the UUID held in IMToken.
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("user_id", IMToken.init().getUUID());
        IMApiBase.getPersonInfo(getContext(), paraMap, new DefaultObserver<PersonInfoBean>() {
            @Override
            public void onFail(int code, String message) {
                // The server message is shown as a toast; the avatar keeps its previous image.
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(PersonInfoBean bean) {
                // The default head drawable shows while loading and again if the load fails.
                Glide.with(getContext()).load(bean.getData().getUserinfo().getAvatar()).apply(new RequestOptions().error(R.drawable.msg_img_touxiang).placeholder(R.drawable.msg_img_touxiang)).into(avatarImg);
            }
        });
    }

    /***
     * 接收通知刷新个人信息
     * ***/
    @Subscribe(tags = {@Tag("UPDATE_PERSON_INFO")})
    public void updatePersonInfo(String string) {
        getPersonAvatarData();
        presenter.getProfile();
    }

    @Override
    public void onGetProfile(UserProfileMsgBean userProfilesBean) {
        this.userProfilesBean = userProfilesBean;
        // Stores the profile in the IMToken singleton, where other code can read it.
        IMToken.init().setPersonInfoBean(userProfilesBean.getProfile());
        my_name.setText(userProfilesBean.getProfile().getName());
        // A vip_type of 0 hides the badge. Any other value shows one chosen by the first vip_name
        // substring match, checked in order; a platinum-tier name gets icon 2, and a name matching
        // no tier gets icon 5.
        if (userProfilesBean.getProfile().getVip_type() == 0) {//普通用户
            mImageType.setVisibility(View.GONE);
        } else {
            mImageType.setVisibility(View.VISIBLE);
            if (userProfilesBean.getProfile().getVip_name().contains("企业黄金VIP") || userProfilesBean.getProfile().getVip_name().contains("非企业黄金VIP")) {
                GlideUtils.loadImage(R.drawable.me_resume_icon_shenfen_1, mImageType);
            } else if (userProfilesBean.getProfile().getVip_name().contains("企业白金VIP") || userProfilesBean.getProfile().getVip_name().contains("非企业白金VIP")) {
                GlideUtils.loadImage(R.drawable.me_resume_icon_shenfen_2, mImageType);
            } else if (userProfilesBean.getProfile().getVip_name().contains("企业钻石VIP") || userProfilesBean.getProfile().getVip_name().contains("非企业钻石VIP")) {
                GlideUtils.loadImage(R.drawable.me_resume_icon_shenfen_3, mImageType);
            } else if (userProfilesBean.getProfile().getVip_name().contains("企业超级VIP") || userProfilesBean.getProfile().getVip_name().contains("非企业超级VIP")) {
                GlideUtils.loadImage(R.drawable.me_resume_icon_shenfen_4, mImageType);
            } else {
                GlideUtils.loadImage(R.drawable.me_resume_icon_shenfens_5, mImageType);
            }
        }
        // Clears a sticky UserProfilesBean event on the app's own RxBus, then posts the profile as
        // sticky, so subscribers registering later still receive the latest one.
        if (userProfilesBean != null) {
            com.bravivio.clouderwork.utils.rxbus.RxBus.getDefault().removeStickyEvent(UserProfilesBean.class);
            com.bravivio.clouderwork.utils.rxbus.RxBus.getDefault().postSticky(userProfilesBean.getProfile());
        }
        // Stops the spinner that a swipe started; onRefresh relies on this to end the refresh.
        refreshLayout.setRefreshing(false);
        // The profile's completeness also fills the project-experience label.
        xiangmujingyan_txt.setText("完善度" + userProfilesBean.getProfile().getCompleteness() + "%");
    }

    /**
     * Opens the member screen with the avatar and the VIP name, type and expiry as extras; without
     * a loaded profile it only shows an error toast.
     */
    private class OnTitleRightClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (userProfilesBean != null && userProfilesBean.getProfile() != null){
                startActivity(new Intent(getActivity(), MemberActivity.class)
                        .putExtra("user_avatar", userProfilesBean.getProfile().getAvatar())
                        .putExtra("vip_name", userProfilesBean.getProfile().getVip_name())
                        .putExtra("vip_type", userProfilesBean.getProfile().getVip_type())
                        .putExtra("vip_expire", userProfilesBean.getProfile().getVip_expire()));
            } else {
                ToastUtils.showToast("网络异常，请重新登录");
            }
        }
    }

    /**
     * A swipe reloads only the profile; the spinner stops once onGetProfile runs.
     */
    @Override
    public void onRefresh() {
        // A swipe before reqData has created the presenter only stops the spinner.
        if (presenter != null)
            presenter.getProfile();
        else
            refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops bus events from reaching a fragment whose views are gone; the
        // animation is stopped before super tears the view down.
        RxBus.get().unregister(this);
        inviteGiftView.stopWholeAnima();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.d("dongy", "MyNewFragment_onDestroy");
        super.onDestroy();
    }
}
