/*
 * Builds the hotel work home screen: a header with the selected company's logo and name, and a row
 * of tabs over a ViewPager of pages filtered by function permissions, or an empty panel with a tip
 * when access is lacking. Once the view exists, the company list is fetched and the tabs are
 * built, and role results from AccountRoleManager then adjust which panel shows. RxBus events,
 * received between onCreate and onDestroy, re-request roles or reload the company list. Choosing a
 * company in the header popup switches it on the server, and the posted "select_company" event
 * returns here to reload the list and refresh pages when the selected id changed.
 */
package com.bravivio.hotel.ui.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.duke.dfileselector.util.SizeUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.WorkHotelHomeVPAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.activity.SkinManager;
import com.bravivio.hotel.ui.role_permission.AccountRoleManager;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.ui.role_permission.HotelMenuPermissionManager;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.hotel.utils.MMKVUtils;
import com.bravivio.hotel.weight.SelectCompanyDialog;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.CompanyListBean;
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

public class WorkHotelFragmentNew extends BaseImmersionFragment implements View.OnClickListener {

    /**
     * Set when the view is inflated; the company-list callback checks it before touching header
     * views.
     */
    private View mView;
    private ImageView mIcBg01;
    private ImageView mIcBg02;
    private ImageView mIcCompanyIcon;
    private TextView mTxtCompanyName;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private CommonNavigator mCommonNavigator;
    private WorkHotelHomeVPAdapter mAdapter;
    /**
     * Tab titles in display order; replaced on every checkPermission, and the navigator adapter
     * reads this field each time, so counts follow the latest list.
     */
    private List<String> titles = new ArrayList<>();
    private LinearLayout mLlRootContent;
    private LinearLayout mEmpty;
    private TextView tvPermissionTip;
    /**
     * Id of the company whose name and logo the header shows; null until the first successful
     * company-list load, which lets that load skip page refreshes.
     */
    private String shownCompanyId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the @Subscribe methods below; onDestroy unregisters them, so events arrive
        // only during this span.
        RxBus.get().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_work_hotel_new_layout, container, false);
        initView(mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both run on every new view: the company header is filled asynchronously while the tabs
        // are built at once from cached function permissions.
        getCompanyData();
        checkPermission();

        AccountRoleManager.getInstance().setAccountRoleDataCenterListener(mAccountRoleManagerListener);
    }

    @Override
    public void onDestroyView() {
        // Removed here because the listener touches views of this fragment's layout, which are
        // gone after the view is destroyed.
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


    public void checkSkinStyle(){
        // skin type 1 is the blue skin
        if(SkinManager.getInstance().getSkinType() == 1){
            mIcBg01.setBackgroundResource(R.drawable.hotel_ic_home_bg_blue);
            mIcBg02.setBackgroundResource(R.drawable.hotel_ic_home_bg2_blue);
        }else{
            mIcBg01.setBackgroundResource(R.drawable.hotel_ic_home_bg);
            mIcBg02.setBackgroundResource(R.drawable.hotel_ic_home_bg2);
        }
    }



    /**
     * Requests the data-center role result, applies the skin, then lists a tab per granted TDES01
     * to TDES07 permission in that fixed order; no grants shows only the empty panel.
     */
    public void checkPermission(){
        AccountRoleManager.getInstance().requestDataCenterAccountRole(HotelMenuPermissionManager.tab_data_center_id);
        checkSkinStyle();

        titles = new ArrayList<>();
        if(FunctionPermissionManager.getInstance().hasPermission("TDES01")){
            titles.add("总览");
        }
        if(FunctionPermissionManager.getInstance().hasPermission("TDES02")){
            titles.add("客房");
        }
        if(FunctionPermissionManager.getInstance().hasPermission("TDES03")){
            titles.add("餐饮");
        }
        if(FunctionPermissionManager.getInstance().hasPermission("TDES04")){
            titles.add(FunctionPermissionManager.permission_TDES04_name);
        }
        if(FunctionPermissionManager.getInstance().hasPermission("TDES05")){
            titles.add("人力");
        }
        if(FunctionPermissionManager.getInstance().hasPermission("TDES06")){
            titles.add("能耗");
        }
        if(FunctionPermissionManager.getInstance().hasPermission("TDES07")){
            titles.add("车位");
        }
        if(titles.size() == 0){
            mLlRootContent.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        }else{
            mLlRootContent.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            // The empty string passed here is forwarded to the page adapter as is; the adapter is
            // installed and the indicator built only when it produced pages.
            mAdapter = new WorkHotelHomeVPAdapter(getChildFragmentManager(), titles, "");
            if(mAdapter.fragments.size() > 0){
                mViewPager.setAdapter(mAdapter);
                initMagicIndicator();
            }
        }
        // Keeps every tab page alive, so the refresh loops below reach each one; for example,
        // three tabs give a limit of 3 and all three stay created.
        mViewPager.setOffscreenPageLimit(titles.size());
    }


    /**
     * Receives role results requested by checkPermission and refreshPermission; both callbacks
     * reuse the same two panels and only change which one shows and the tip text.
     */
    private final AccountRoleManager.AccountRoleDataCenterListener mAccountRoleManagerListener = new AccountRoleManager.AccountRoleDataCenterListener() {
        @Override
        public void hasPermission() {
            // Content is shown first when there are tabs, and hidden again when the account lacks
            // the TDES application code.
            boolean hasTabs = !titles.isEmpty();
            mLlRootContent.setVisibility(hasTabs ? View.VISIBLE : View.GONE);
            mEmpty.setVisibility(hasTabs ? View.GONE : View.VISIBLE);
            if(!FunctionPermissionManager.getInstance().hasApplicationCode("TDES")){
                mLlRootContent.setVisibility(View.GONE);
                mEmpty.setVisibility(View.VISIBLE);
                tvPermissionTip.setText("尚未设置角色，联系管理员开通");
            }
        }

        @Override
        public void noPermission() {
            // Without a role result the tabs stay hidden regardless of how many titles were built.
            mLlRootContent.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            tvPermissionTip.setText("尚未开通席位，联系管理员开通");
        }
    };

    @Subscribe(tags = {@Tag("data_center_account_permission")})
    public void refreshPermission(String from) {
        // Only re-requests the role; the visible change arrives later through
        // mAccountRoleManagerListener.
        AccountRoleManager.getInstance().requestDataCenterAccountRole(HotelMenuPermissionManager.tab_data_center_id);
    }


    private void initMagicIndicator(){
        mCommonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, tabs keep their own width and the row scrolls instead of
        // stretching to fill the screen.
        mCommonNavigator.setAdjustMode(false);
        mCommonNavigator.setIndicatorOnTop(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                View contentView = LayoutInflater.from(context).inflate(R.layout.common_magicindicator_home_layout, null);
                ImageView iv_bg = contentView.findViewById(R.id.iv_bg);
                ImageView iv_tab = contentView.findViewById(R.id.iv_tab);
                TextView tv_tab = contentView.findViewById(R.id.tv_tab);
                tv_tab.setText(titles.get(index));
                setTabIcon(iv_tab, titles.get(index));
                titleView.setContentView(contentView);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected background follows the current skin each time a tab is
                        // selected, while the unselected background is the same for every skin.
                        if(SkinManager.getInstance().getSkinType() == 1){
                            iv_bg.setImageResource(R.drawable.hotel_ic_home_tab_selected_blue);
                        }else{
                            iv_bg.setImageResource(R.drawable.hotel_ic_home_tab_selected);
                        }
                        tv_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        iv_bg.setImageResource(R.drawable.hotel_ic_home_tab_unselected);
                        tv_tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                        // A tap also forces the page to reload; this relies on the adapter's page
                        // list following the same order as titles, since both are indexed by the
                        // same position.
                        mAdapter.fragments.get(index).refreshDatas();
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Corner radius is half the line height, giving round ends: 3dp high yields a
                // 1.5dp radius on an 18dp-wide line.
                float lineHeight = SizeUtils.dp2px(context,3);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(SizeUtils.dp2px(context,18));
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight/2);
                // With the indicator placed on top and no offset, the white line sits flush
                // against the top edge of the tab row.
                indicator.setYOffset(0);
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Binding links page swipes and tab selection in both directions, so swiping updates the
        // selected tab and its styling.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * Titles are compared by their exact text; any title not listed falls through to the white
     * hotel logo.
     */
    private void setTabIcon(ImageView iv_tab, String title) {
        if("总览".equals(title)){
            iv_tab.setImageResource(R.drawable.hotel_ic_home_tab_01);
        }else if("餐饮".equals(title)){
            iv_tab.setImageResource(R.drawable.hotel_ic_home_tab_rest);
        }else if(FunctionPermissionManager.permission_TDES04_name.equals(title)){
            iv_tab.setImageResource(R.drawable.hotel_ic_home_tab_banquet);
        }else if("客房".equals(title)) {
            iv_tab.setImageResource(R.drawable.hotel_ic_home_tab_room);
        }else if("人力".equals(title)) {
            iv_tab.setImageResource(R.drawable.hotel_ic_home_tab_human);
        }else if("能耗".equals(title)) {
            iv_tab.setImageResource(R.drawable.hotel_ic_home_tab_energy);
        }else if("车位".equals(title)) {
            iv_tab.setImageResource(R.drawable.hotel_ic_home_tab_car);
        }else{
            iv_tab.setImageResource(R.drawable.hotel_ic_home_logo_hotel_white);
        }
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Called on view creation, on company events and after a failed switch; each call re-reads the
     * server's selected company instead of trusting the header.
     */
    private void getCompanyData() {
        // Returns without any request when the main activity was opened from a push, so the header
        // keeps whatever it shows.
        boolean openSuccess = CompanyMainActivity.isOpenFromPush();
        if (openSuccess) {
            return;
        }
        // The header shows the session's company and the pages reload their figures for it.
        HttpCompanyApi.requestCompanyList(getContext(), new DefaultObserver<CompanyListBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(CompanyListBean response) {
                // A missing company list or a fragment with no inflated view ends the callback
                // without saving or updating anything.
                if (response.getContent() == null || mView == null) {
                    return;
                }
                // The full list is cached before the loop, even when no entry is selected.
                MMKVUtils.setUserCompanyInfo(response.getContent());
                // The previous id is captured first because the loop overwrites shownCompanyId;
                // for example, previous "A" and selected "B" triggers page refreshes, while "A"
                // again does not.
                String shown = shownCompanyId;
                for (CompanyListBean.ContentDTO company : response.getContent()) {
                    // Every selected entry rewrites the header, so if several are selected the
                    // last one is shown.
                    if (company.getSelect()) {
                        if (!TextUtils.isEmpty(company.getCompanyLogo())) {
                            GlideUtil.showImage(company.getCompanyLogo(), mIcCompanyIcon);
                        } else {
                            mIcCompanyIcon.setImageResource(R.drawable.logo);
                        }
                        mTxtCompanyName.setText(company.getCompanyName());
                        shownCompanyId = company.getCompanyId();
                    }
                }
                // The pages load the first company's figures themselves when they are created.
                if (shown != null && !shown.equals(shownCompanyId) && mAdapter != null) {
                    for (WorkHotelFragmentNewPageItem page : mAdapter.fragments) {
                        // Pages whose view is not created yet are skipped; they load data when
                        // they are created.
                        if (page.getView() != null) {
                            page.refreshDatas();
                        }
                    }
                }
            }
        });
    }

    @Subscribe(tags = {@Tag("select_company")})
    public void selectCompany(String companyId){
        getCompanyData();
    }

    @Subscribe(tags = {@Tag("COMPANY_WORKLIN_SELECT_CLICK")})
    public void clickBottom(String from) {
        getCompanyData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_company_name) {
            // The company selector pops up anchored at the tapped name.
            new XPopup.Builder(getContext())
                    .atView(v)
                    .asCustom(new SelectCompanyDialog(getContext()).setUpdateListener(new SelectCompanyDialog.OnSelectListener() {
                        @Override
                        public void onSelectUpdate(String iconUrl, String companyName, String id) {
                            // The header is updated from the chosen entry before the server
                            // confirms the switch; switchCompany restores it on failure.
                            if (!TextUtils.isEmpty(iconUrl)) {
                                GlideUtil.showImage(iconUrl, mIcCompanyIcon);
                            } else {
                                mIcCompanyIcon.setImageResource(R.drawable.logo);
                            }
                            mTxtCompanyName.setText(companyName);
                            switchCompany(id);
                        }
                    }))
                    .show();
        }
    }

    private void switchCompany(String id) {
        // The progress dialog is hidden on both outcomes.
        MyProgressUtil.showProgress(getActivity());
        HttpCompanyApi.requestSwitchCompany(getContext(), id, new DefaultObserver<SwitchCompanyBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                // Restores the header to the session's company.
                getCompanyData();
            }

            @Override
            public void onSuccess(SwitchCompanyBean response) {
                MyProgressUtil.hideProgress();
                // The event is delivered back to selectCompany here, which reloads the list, sees
                // the new selected id and refreshes the pages.
                RxBus.get().post("select_company", "");
            }
        });
    }

}
