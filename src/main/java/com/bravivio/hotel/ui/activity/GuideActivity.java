/*
 * Shows a swipeable three-image introduction and lets the user continue to the login screen from
 * the last page. The enter button's visibility follows the selected page. On creation a privacy
 * agreement dialog is shown whenever SharedPreferencesUtil reports false for
 * isShowPrivacyAgreementDialog.
 */
package com.bravivio.hotel.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.GuideAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.presenter.LoginAndRegisterPresenter;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.hotel.utils.SharedPreferencesUtil;
import com.bravivio.hotel.utils.StatusBarUtils;
import com.bravivio.hotel.weight.dialog.PrivacyAgreementDialog;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.btn_enter)
    ImageView enterBtn;

    private GuideAdapter mGuideAdapter;
    private LoginAndRegisterPresenter loginAndRegisterPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        loginAndRegisterPresenter = new LoginAndRegisterPresenter();

        if (!SharedPreferencesUtil.instance().isShowPrivacyAgreementDialog()) {
            new PrivacyAgreementDialog().showDialog(this);
        }
    }

    @Override
    public void statusBar() {
        StatusBarUtils.setFullScreen(GuideActivity.this);
    }

    private void initView() {
        // The pages appear in list order, so the adapter receives exactly three images.
        List<Integer> imgList = new ArrayList<>();
        imgList.add(R.mipmap.ic_glide_one);
        imgList.add(R.drawable.guide_img_2);
        imgList.add(R.drawable.guide_img_3);
        mGuideAdapter = new GuideAdapter(imgList, this);
        mViewPager.setAdapter(mGuideAdapter);
        mViewPager.addOnPageChangeListener(this);
    }


    @OnClick({R.id.btn_enter})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_enter) {
            // The guide flag is cleared before the login screen opens. This activity does not
            // finish itself here.
            SharedPreferencesUtil.instance().setGuide_First(false);
            LoginNewActivity.open(mContext, 2);
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_guide;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The button appears only on the last page: with three images, that is position 2, and
        // every other position hides it.
        if (position == mGuideAdapter.getCount() - 1) {
            enterBtn.setVisibility(View.VISIBLE);
        } else {
            enterBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
