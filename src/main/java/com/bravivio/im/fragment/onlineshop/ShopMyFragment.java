/*
 * Shows the signed-in user's avatar, display name and organisation/position line, and opens the
 * shop management, team, favourites and settings screens. The profile is fetched the first time
 * the fragment becomes visible to the user. After that, RxBus events only record a pending marker
 * in waitForHandlerMsg, and the fetch is repeated when the fragment is shown again or resumed
 * while visible and a marker is present. The map is cleared after each fetch, so several events
 * collapse into one request. No request is made unless CompanyMainActivity.funcType is 1.
 */
package com.bravivio.im.fragment.onlineshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.setting.Setting2Activity;
import com.bravivio.clouderwork.view.activity.user.CollectActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.UserCompanyListBean;
import com.bravivio.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.bravivio.im.activity.onlineshop.ShopManageActivity;
import com.bravivio.im.activity.onlineshop.ShopTeamManageActiviity;
import com.bravivio.im.fragment.BaseImmersionFragment;
import com.bravivio.im.utils.Utils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class ShopMyFragment extends BaseImmersionFragment {
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_company)
    TextView userCompany;
    private View mView;
    /**
     * Stays true until the first visible-to-user callback issues the initial fetch; later
     * visibility changes only drain pending events.
     */
    private boolean isFirstCreate = true;
    /**
     * Keys are RxBus tag names. handlerMsg only checks whether a key is present, so a repeated
     * event just overwrites its entry.
     */
    private Map<String, Object> waitForHandlerMsg = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_shop_my, container, false);
        ButterKnife.bind(this, mView);
        // Registration lets the @Subscribe methods below receive events; it is paired with the
        // unregister in onDestroyView.
        RxBus.get().register(this);
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstCreate) {
                getUserInfo(UserProvider.getCompanyId(), SharedPreferencesUtil.instance().getUUid());
                isFirstCreate = false;
                // Events that arrived before first visibility are dropped, because the fetch just
                // issued already reflects the current state.
                waitForHandlerMsg.clear();
            } else {
                // On later visits the profile is reloaded only if an event was recorded while the
                // fragment was away.
                handlerMsg();
            }
        }
    }

    private void getUserInfo(String entityId, String uuid) {
        // For any other funcType nothing is requested and the header keeps whatever it already
        // shows.
        if (CompanyMainActivity.funcType == 1) {
            HttpCompanyApi.getUserinfoInCompany(getContext(), entityId, uuid, new DefaultObserver<UserInfoInCompanyBean>() {
                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.showToast(code + ":" + msg);
                }

                @Override
                public void onSuccess(UserInfoInCompanyBean userInfoBean) {
                    // A null bean or null content is ignored without any message to the user.
                    if (userInfoBean != null && userInfoBean.getContent() != null) {
                        String name = Utils.getName(userInfoBean.getContent().getMemberNickname(), userInfoBean.getContent().getMemberName());
                        GlideUtils.loadImage(userInfoBean.getContent().getMemberHeadUrl(), avatar);
                        userName.setText(name);
                        // With entity name "Store A" and positions "Manager" the line reads "Store
                        // A/Manager"; with empty positions it reads just "Store A".
                        if (!TextUtils.isEmpty(userInfoBean.getContent().getPositions())) {
                            userCompany.setText(userInfoBean.getContent().getEntityName() + "/" + userInfoBean.getContent().getPositions());
                        } else {
                            userCompany.setText(userInfoBean.getContent().getEntityName());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()//重置所有的设置
                .statusBarColor(R.color.add_shop_my_status_bar)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();

    }

    @OnClick({R.id.shop_manage, R.id.shop_member, R.id.shop_collect, R.id.shop_setting})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.shop_manage:
                startActivity(new Intent(getContext(), ShopManageActivity.class));
                break;
            case R.id.shop_member:
                startActivity(new Intent(getContext(), ShopTeamManageActiviity.class));
                break;
            case R.id.shop_collect:
                Intent intent = new Intent(getContext(), CollectActivity.class);
                // sourceType 2 is passed so CollectActivity can tell which caller opened it.
                intent.putExtra("sourceType", 2);
                startActivity(intent);
                break;
            case R.id.shop_setting:
                startActivity(new Intent(getContext(), Setting2Activity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can also run while this page is not the one shown, so pending events are
        // drained only when the fragment is both visible and hinted visible.
        if (isVisible() && getUserVisibleHint()) {
            handlerMsg();
        }
    }

    private void handlerMsg() {
        // Any one of the three tags is enough to trigger a reload. Clearing afterwards makes the
        // next reload wait for a new event.
        if (waitForHandlerMsg.containsKey("COMPANY_MY_SELECT_CLICK") || waitForHandlerMsg.containsKey("get_company_info")
                || waitForHandlerMsg.containsKey("modify_user_info_success")
        ) {
            getUserInfo(UserProvider.getCompanyId(), SharedPreferencesUtil.instance().getUUid());
            waitForHandlerMsg.clear();
        }
    }

    @Subscribe(tags = {@Tag("COMPANY_MY_SELECT_CLICK")})
    public void clickBottom(String string) {
        // Subscribers do no UI work when the event arrives; they only mark it, and the reload is
        // deferred to the next visibility or resume.
        waitForHandlerMsg.put("COMPANY_MY_SELECT_CLICK", string);
    }

    @Subscribe(tags = {@Tag("get_company_info")})
    public void getUserinfo(UserCompanyListBean.ContentBean usr) {
        waitForHandlerMsg.put("get_company_info", usr);
    }

    @Subscribe(tags = {@Tag("modify_user_info_success")})
    public void updateUserInfo(String s) {
        waitForHandlerMsg.put("modify_user_info_success", s);
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }
}
