/*
 * Hosts a data-center screen with a company header, a row of five fixed tabs drawn by a
 * MagicIndicator, and a ViewPager of pages built by DeFuHotelHomeVPAdapter. An account-role
 * listener toggles between the content and an empty view with a tip. The fragment registers on
 * RxBus in onCreate and unregisters in onDestroy, while the role listener is attached in
 * onViewCreated and removed in onDestroyView. Switching company runs in a fixed order: tapping the
 * name opens a popup, the choice is kept in pending fields, and switchCompany sends the request.
 * Only on success does it update the header and post "select_company".
 */
package com.bravivio.hotel.ui.data_center.de_fu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.duke.dfileselector.util.SizeUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.DeFuHotelHomeVPAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.activity.SkinManager;
import com.bravivio.hotel.ui.fragment.BaseImmersionFragment;
import com.bravivio.hotel.ui.role_permission.AccountRoleManager;
import com.bravivio.hotel.ui.role_permission.HotelMenuPermissionManager;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.hotel.weight.SelectCompanyDialog;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.SwitchCompanyBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Implements View.OnClickListener only for the company-name text, the one view given this fragment
 * as its listener.
 */
public class DeFuDataCenterFragment extends BaseImmersionFragment implements View.OnClickListener {
    private View mView;
    private MagicIndicator mMagicIndicator;
    private CommonNavigator mCommonNavigator;
    private ViewPager mViewPager;
    private ImageView mIcBg01;
    private ImageView mIcBg02;
    private TextView mTxtCompanyName;
    private LinearLayout mEmpty;
    private LinearLayout mLlRootContent;
    private TextView tvPermissionTip;

    private DeFuHotelHomeVPAdapter mAdapter;

    /**
     * Drives the tab count, tab labels, tab icons and the pager's offscreen limit; checkPermission
     * replaces it with a new list.
     */
    private List<String> titles = new ArrayList<>();

    private ImageView mIcCompanyIcon;

    /**
     * These two fields hold the popup choice between the user picking a company and the switch
     * request succeeding; they are read only in switchCompany's onSuccess.
     */
    private String mPendingImgUrl;
    private String mPendingCompanyName;

    public DeFuDataCenterFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, with unregistering in onDestroy, makes the RxBus subscriptions last
        // for the whole fragment, not just for the lifetime of its view.
        RxBus.get().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_work_hotel_new_layout, container, false);
        initView(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //设置权限监听
        AccountRoleManager.getInstance().setAccountRoleDeFuDataCenterListener(mAccountRoleManagerListener);
        // The role listener is set before checkPermission sends its request, so the reply has
        // somewhere to go.
        getCompanyData();
        checkPermission();
    }

    @Override
    public void onDestroyView() {
        // Removes the same final listener instance that onViewCreated registered, so registration
        // and removal match.
        AccountRoleManager.getInstance().removeListener(mAccountRoleManagerListener);
        super.onDestroyView();
    }

    private void initView(View view) {
        mIcBg01 = view.findViewById(R.id.ic_bg_01);
        mIcBg02 = view.findViewById(R.id.ic_bg_02);
        mIcCompanyIcon = view.findViewById(R.id.ic_company_icon);
        mTxtCompanyName = view.findViewById(R.id.txt_company_name);
        mMagicIndicator = view.findViewById(R.id.magicIndicator);
        mViewPager = view.findViewById(R.id.viewPager);
        tvPermissionTip = view.findViewById(R.id.tv_permission_tip);

        mTxtCompanyName.setOnClickListener(this);

        mLlRootContent = view.findViewById(R.id.ll_root_content);
        mEmpty = view.findViewById(R.id.empty);
    }

    /**
     * Skin type 1 selects the blue backgrounds; any other value falls back to the default pair.
     */
    public void checkSkinStyle() {
        if (SkinManager.getInstance().getSkinType() == 1) {
            mIcBg01.setBackgroundResource(R.drawable.hotel_ic_home_bg_blue);
            mIcBg02.setBackgroundResource(R.drawable.hotel_ic_home_bg2_blue);
        } else {
            mIcBg01.setBackgroundResource(R.drawable.hotel_ic_home_bg);
            mIcBg02.setBackgroundResource(R.drawable.hotel_ic_home_bg2);
        }
    }

    /**
     * The role request is asynchronous and the tabs are built without waiting for it, so content
     * is shown at first and noPermission may hide it later.
     */
    public void checkPermission() {
        //发起权限请求
        AccountRoleManager.getInstance().requestDeFuDataCenterAccountRole(HotelMenuPermissionManager.tab_deFu_data_center_id);

        //检查皮肤
        checkSkinStyle();

        // A fresh list on each call keeps repeated calls from duplicating the tab titles.
        titles = new ArrayList<>();
        titles.add("客户");
        titles.add("研发");
        titles.add("生产");
        titles.add("业绩");
        titles.add("问题");

        if (titles.size() == 0) {
            mLlRootContent.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mLlRootContent.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            mAdapter = new DeFuHotelHomeVPAdapter(getChildFragmentManager(), titles, "");
            // The pager adapter and the indicator are set only when the adapter produced at least
            // one page.
            if (mAdapter.fragments.size() > 0) {
                mViewPager.setAdapter(mAdapter);
                //初始化指示器
                initMagicIndicator();
            }

        }

        // The limit equals the title count (5 here), so every page stays alive and switching tabs
        // does not recreate them.
        mViewPager.setOffscreenPageLimit(titles.size());
    }

    /**
     * 监测权限变化
     */
    @Subscribe(tags = {
            @Tag("de_fu_data_center_account_permission")
    })
    public void refreshPermission(String str) {
        //发起权限请求
        AccountRoleManager.getInstance().requestDeFuDataCenterAccountRole(HotelMenuPermissionManager.tab_deFu_data_center_id);
    }

    private void initMagicIndicator() {
        mCommonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their own width and the row can scroll instead of
        // splitting the width evenly.
        mCommonNavigator.setAdjustMode(false);
        mCommonNavigator.setIndicatorOnTop(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read from the titles field each time the navigator asks, so it
                // follows the current list.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);

                // Each tab inflates its own layout, and the final view references let the
                // listeners below change only that tab.
                final View inflate = LayoutInflater.from(context).inflate(R.layout.common_magicindicator_home_layout, null);
                final ImageView iv_bg = inflate.findViewById(R.id.iv_bg);
                final ImageView ivTab = inflate.findViewById(R.id.iv_tab);
                final TextView tv_tab = inflate.findViewById(R.id.tv_tab);
                tv_tab.setText(titles.get(index));
                setTabIcon(ivTab, titles.get(index));
                titleView.setContentView(inflate);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {

                        // The selected background follows the skin type, while the deselected
                        // state always uses one drawable, whatever the skin.
                        if (SkinManager.getInstance().getSkinType() == 1) {
                            iv_bg.setImageResource(R.drawable.hotel_ic_home_tab_selected_blue);
                        } else {
                            iv_bg.setImageResource(R.drawable.hotel_ic_home_tab_selected);
                        }

                        tv_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

                        iv_bg.setImageResource(R.drawable.hotel_ic_home_tab_unselected);
                        tv_tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    }

                    // onLeave and onEnter are left empty, so nothing changes mid-swipe; tab looks
                    // change only on select and deselect.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap switches the page and then refreshes that page's fragment; index
                        // must be valid in mAdapter.fragments, which the adapter built from the
                        // same titles.
                        mViewPager.setCurrentItem(index);
                        mAdapter.fragments.get(index).refreshDatas();
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is 3dp high and a fixed 18dp wide under MODE_EXACTLY; a radius of half
                // the height (1.5dp) rounds both ends fully.
                float indicatorHeight = SizeUtils.dp2px(context, 3);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(SizeUtils.dp2px(context, 18));
                indicator.setLineHeight(indicatorHeight);
                //设置圆角大小
                indicator.setRoundRadius(indicatorHeight / 2);
                indicator.setYOffset(0);
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        });
        //绑定
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so swiping
        // the pager also moves the highlighted tab.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * A title with no match leaves the icon view unchanged.
     */
    private void setTabIcon(ImageView ivTab, String title) {
        if ("客户".equals(title)) {
            ivTab.setImageResource(R.drawable.ic_defu_tab_customer);
        }else if ("研发".equals(title)) {
            ivTab.setImageResource(R.drawable.ic_defu_tab_develop);
        }else if ("生产".equals(title)) {
            ivTab.setImageResource(R.drawable.ic_defu_tab_product);
        }else if ("业绩".equals(title)) {
            ivTab.setImageResource(R.drawable.ic_defu_tab_sale);
        }else if ("问题".equals(title)) {
            ivTab.setImageResource(R.drawable.ic_defu_tab_feedback);
        }
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }


    private void getCompanyData() {
        if (CompanyMainActivity.isOpenFromPush()) {
        }
    }

    /**
     * switchCompany posts this tag too, so a successful switch also reaches this subscriber.
     */
    @Subscribe(tags = {
            @Tag("select_company")
    })
    public void selectCompany(String fragment) {
        getCompanyData();
    }

    @Subscribe(tags = {
            @Tag("COMPANY_WORKLIN_SELECT_CLICK")
    })
    public void clickBottom(String fragment) {
        getCompanyData();
    }

    @Override
    public void onClick(View view) {
        // The id check keeps other views out, though only the company name is wired to this
        // listener.
        if (view.getId() == R.id.txt_company_name) {
            //切换企业
            new XPopup.Builder(getContext())
                    .atView(view)//依附于哪个View展示泡泡
                    .asCustom(new SelectCompanyDialog(getContext())
                            .setUpdateListener(new SelectCompanyDialog.OnSelectListener() {
                                @Override
                                public void onSelectUpdate(String imgUrl, String companyName, String companyId) {

                                    mPendingImgUrl = imgUrl;
                                    mPendingCompanyName = companyName;
                                    // The header is updated only after the switch request
                                    // succeeds.
                                    switchCompany(companyId);
                                }
                            }))
                    .show();
        }
    }

    /**
     * The progress dialog is shown before the request and hidden in both callbacks; on failure the
     * header and pending values stay as they were until the next pick overwrites them.
     */
    private void switchCompany(String id) {
        MyProgressUtil.showProgress(getActivity());
        HttpCompanyApi.requestSwitchCompany(getContext(), id, new DefaultObserver<SwitchCompanyBean>() {
            @Override
            public void onFail(int i, String s) {
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(SwitchCompanyBean switchCompanyBean) {
                MyProgressUtil.hideProgress();
                // A null or empty image URL falls back to the bundled logo.
                if (!TextUtils.isEmpty(mPendingImgUrl)) {
                    GlideUtil.showImage(mPendingImgUrl, mIcCompanyIcon);
                } else {
                    mIcCompanyIcon.setImageResource(R.drawable.logo);
                }
                mTxtCompanyName.setText(mPendingCompanyName);
                // Posted after the header is updated, so subscribers, including selectCompany
                // here, run once the new company is already shown.
                RxBus.get().post("select_company", "");
            }
        });
    }

    /**
     * A final field, so the instance given to AccountRoleManager is the same one removed in
     * onDestroyView.
     */
    private final AccountRoleManager.AccountRoleDeFuDataCenterListener mAccountRoleManagerListener = new AccountRoleManager.AccountRoleDeFuDataCenterListener() {
        @Override
        public void hasPermission() {
            mLlRootContent.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
        }

        @Override
        public void noPermission() {
            // Hides the content and shows the empty view with a fixed tip text; hasPermission
            // reverses only the visibility and leaves that text as it is.
            mLlRootContent.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            tvPermissionTip.setText("尚未开通席位，联系管理员开通");
        }
    };
}
