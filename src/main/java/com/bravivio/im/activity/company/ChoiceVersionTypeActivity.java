/*
 * Full-screen start screen where the user chooses between company and personal modes. The company
 * row opens SelectCompanyActivity with a null argument. The person row opens LoadingSwitchActivity
 * with AppVersionType.person and a fixed string. onCreate registers the screen on RxBus and
 * onDestroy unregisters it. While it is registered, a "KICKEDOUT_TAG" event shows its message and
 * logs out through LoginAndRegisterPresenter.loginOut.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.presenter.LoginAndRegisterPresenter;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.utils.StatusBarUtils;
import com.bravivio.tt.retrofit.ToastUtils;

/**
 * @description 选择版本类型
 */
public class ChoiceVersionTypeActivity extends BaseActivity {


    @BindView(R.id.company_icon)
    ImageView companyIcon;
    @BindView(R.id.company_icon_more)
    ImageView companyIconMore;
    @BindView(R.id.company_txt_divider)
    TextView companyTxtDivider;
    @BindView(R.id.choice_company_rl)
    RelativeLayout choiceCompanyRl;
    @BindView(R.id.person_icon)
    ImageView personIcon;
    @BindView(R.id.person_icon_more)
    ImageView personIconMore;
    @BindView(R.id.person_txt_divider)
    TextView personTxtDivider;
    @BindView(R.id.choice_person_rl)
    RelativeLayout choicePersonRl;
    @BindView(R.id.img_icon)
    ImageView img_icon;

    private LoginAndRegisterPresenter loginAndRegisterPresenter;

    /**
     * Starts the screen with a plain intent carrying no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ChoiceVersionTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be paired with the unregister call in onDestroy, or the bus would keep delivering
        // events to this finished activity.
        RxBus.get().register(this);
        loginAndRegisterPresenter = new LoginAndRegisterPresenter();
        // Top and bottom padding are equal: the dip2px value for 60 plus the status bar height.
        // Both are computed once, when the screen is created.
        img_icon.setPadding(0, ScreenUtil.dip2px(60) + StatusBarUtils.getStatusBarHeight(mContext), 0, ScreenUtil.dip2px(60) + StatusBarUtils.getStatusBarHeight(mContext));
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choiceversintype;
    }

    /**
     * Replaces the base status bar setup with StatusBarUtils.setFullScreen for this screen.
     */
    @Override
    public void statusBar() {
        StatusBarUtils.setFullScreen(this);
    }


    @OnClick({R.id.choice_company_rl, R.id.choice_person_rl})
    public void click(View view) {
        switch (view.getId()) {
            // Opens the user's company list, where a company is picked and entered.
            case R.id.choice_company_rl:
                SelectCompanyActivity.open(mContext, null);

                break;
            case R.id.choice_person_rl:
                // Passes the person mode together with a fixed string literal as the third
                // argument.
                LoadingSwitchActivity.open(mContext, AppVersionType.person, "yunxun_999999999");

                break;
        }
    }

    /**
     * Receives only string events posted under this tag, and only between register and unregister.
     */
    @Subscribe(tags = {@Tag("KICKEDOUT_TAG")})
    public void kickedout(String msg) {
        ToastUtils.showToast(msg);
        LoginAndRegisterPresenter.loginOut(mContext);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
