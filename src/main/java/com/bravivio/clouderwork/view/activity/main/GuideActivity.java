/*
 * Shows a full-screen, swipeable guide of four images and then routes the user onward. onCreate
 * fills the ViewPager through initView and may open the privacy agreement dialog. Swiping drives
 * onPageSelected, which shows the enter button only on the last page. Tapping the button clears
 * the first-run guide flag and picks the next screen: with a non-empty stored token, the app
 * version type for the saved phone number decides; without one, the login screen opens.
 */
package com.bravivio.clouderwork.view.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.presenter.LoginAndRegisterPresenter;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.adapter.GuideAdapter;
import com.bravivio.clouderwork.view.dialog.PrivacyAgreementDialog;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.hotel.weight.ShapeTextView;
import com.bravivio.im.activity.company.LoadingSwitchActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.common.PersonInfoHelper;
import com.bravivio.im.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 引导页
 *
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private GuideAdapter mGuideAdapter;

    private LoginAndRegisterPresenter loginAndRegisterPresenter;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.btn_enter)
    ShapeTextView enterBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loginAndRegisterPresenter = new LoginAndRegisterPresenter();
        // The dialog opens only while this preference reads false.
        if (!SharedPreferencesUtil.instance().isShowPrivacyAgreementDialog()) {
            new PrivacyAgreementDialog().showDialog(this);
        }
    }

    @Override
    public void statusBar() {
        StatusBarUtils.setFullScreen(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_guide;
    }

    private void initView() {
        // The list order is the page order, and adding or removing images changes which page
        // onPageSelected treats as last, because it compares against the adapter count.
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.guide_img_1);
        images.add(R.drawable.guide_img_2);
        images.add(R.drawable.guide_img_3);
        images.add(R.drawable.guide_img_4);
        mGuideAdapter = new GuideAdapter(images,this);
        mViewPager.setAdapter(mGuideAdapter);
        // Registering this activity as a listener is what lets onPageSelected toggle the enter
        // button.
        mViewPager.addOnPageChangeListener(this);
    }

    @OnClick({R.id.btn_enter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_enter:
                // The flag is cleared before routing, so it is written whichever screen opens
                // next.
                SharedPreferencesUtil.instance().setGuide_First(false);
                if(!TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())){
                    AppVersionType isOpenType = PersonInfoHelper.instance().getAppVersion(SharedPreferencesUtil.instance().getPhoneNum());
                    // The company type opens login with the same argument as the no-token path,
                    // while person and unknown both open the loading screen as the person type.
                    switch (isOpenType){
                        case company:
                            LoginNewActivity.open(mContext, 2);
                            break;

                        case person:
                        case unknown:
                            LoadingSwitchActivity.open(mContext, AppVersionType.person, "yunxun_999999999");
                            break;
                    }
                } else {
                    LoginNewActivity.open(mContext, 2);
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position) {
        // With four images getCount() is 4, so only position 3 shows the button and positions 0 to
        // 2 hide it.
        if (position == mGuideAdapter.getCount() - 1)
        {
            enterBtn.setVisibility(View.VISIBLE);
        } else {
            enterBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }
}
