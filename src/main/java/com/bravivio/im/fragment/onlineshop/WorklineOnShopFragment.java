/*
 * Work-console screen for the online-shop mode: a RecyclerView with two fixed items, a summary
 * header at position 0 and a pager item at position 1, both rendered by WorkLineOnShopAdapter.
 * Loading starts the first time the fragment becomes visible and runs again on onResume or on a
 * select_company RxBus event. Each pass goes through the gated and throttled getData, which asks
 * the presenter for the company list and fetches the account overview for the chosen month.
 * companyInfoSuccess picks the activated company, updates workspace globals, fills the company
 * popup and the header, then requests the app list, whose callback fills the header's shortcut
 * grid. currentYear and currentMonth are shared with the month picker and select the month the
 * overview covers.
 */
package com.bravivio.im.fragment.onlineshop;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.model.WorkLineOnShopViewPagerBean;
import com.bravivio.clouderwork.model.WorklineOnShopNormalBean;
import com.bravivio.clouderwork.process.utils.MMKVUtils;
import com.bravivio.clouderwork.utils.LogUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.workconsole.WorkLineTitleView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.UserCompanyListBean;
import com.bravivio.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.bravivio.im.activity.company.present.WorkLinePresent;
import com.bravivio.im.activity.company.present.view.APPListAllView;
import com.bravivio.im.activity.company.present.view.CompanyAllListInfoView;
import com.bravivio.im.activity.company.utils.CpySharedPreferencesUtil;
import com.bravivio.im.activity.company.view.CompanyListPop;
import com.bravivio.im.activity.onlineshop.InOutChartActivity;
import com.bravivio.im.activity.onlineshop.adpater.WorkLineOnShopAdapter;
import com.bravivio.im.activity.onlineshop.view.NestedScrollingParent2LayoutImpl3;
import com.bravivio.im.fragment.company.WorkBaseFragment;
import com.bravivio.im.fragment.company.utils.WorkLineProx;
import com.bravivio.im.utils.Utils;
import com.bravivio.imui.utils.DateUtil;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.model.shop.AccountOverviewBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WorklineOnShopFragment extends WorkBaseFragment implements CompanyAllListInfoView,
        APPListAllView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.nested_scrolling_parent2_layout_impl1)
    NestedScrollingParent2LayoutImpl3 nestedScrollingParent2LayoutImpl1;

    WorkLineOnShopAdapter workLineOnShopAdapter;
    /**
     * Always holds exactly two entries, which is why header updates call notifyItemChanged(0).
     */
    ArrayList<MultiItemEntity> list = new ArrayList<>();

    private WorklineOnShopNormalBean worklineOnShopNormalBean;
    private WorkLineOnShopViewPagerBean workLineOnShopViewPagerBean;
    private int currentYear;
    /**
     * 1-based month (Calendar.MONTH + 1), as passed to DateUtil and to the adapter.
     */
    private int currentMonth;
    /**
     * Stays true until the fragment is first shown, and onResume makes no request while it is
     * true.
     */
    private boolean isFirstCreate = true;


    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept across view recreation, so binding, initView, the month reset
        // and the RxBus registration run only once. The user-info request runs on every call.
        if (mView == null) {
            mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_workline_onshop1, container, false);
            ButterKnife.bind(this, mView);
            initView();
            currentYear = Calendar.getInstance().get(Calendar.YEAR);
            currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            RxBus.get().register(this);
        }
        getUserInfo();
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first call with isVisibleToUser true starts the initial load; later visibility
        // changes do nothing here.
        if (isVisibleToUser && isFirstCreate) {
            LogUtils.e("worklog", "WorklineOnShopFragment_首次创建");
            isFirstCreate = false;
            getData();
        }
    }

    private void initView() {

        // Animations are switched off with zero durations, so the frequent notifyItemChanged(0)
        // header refreshes redraw in place without a change animation.
        SimpleItemAnimator simpleItemAnimator = new DefaultItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        simpleItemAnimator.setRemoveDuration(0);
        simpleItemAnimator.setChangeDuration(0);
        simpleItemAnimator.setAddDuration(0);
        simpleItemAnimator.setMoveDuration(0);
        recycler.setItemAnimator(simpleItemAnimator);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The assignment inside add keeps these fields pointing at the very objects in list, so
        // setting values on them changes what the adapter renders.
        list.add(worklineOnShopNormalBean = new WorklineOnShopNormalBean());
        list.add(workLineOnShopViewPagerBean = new WorkLineOnShopViewPagerBean());
        workLineOnShopAdapter = new WorkLineOnShopAdapter(this, list, nestedScrollingParent2LayoutImpl1);
        workLineOnShopAdapter.bindToRecyclerView(recycler);
        // The presenter must exist before getData or companyInfoSuccess use it; workLineProx
        // handles app shortcut clicks.
        bindPresenter();
        workLineProx = new WorkLineProx(getContext());
        workLineOnShopAdapter.setNestAdapterCallBack(new WorkLineOnShopAdapter.NestAdapterCallBack() {

            @Override
            public void onMonthClick(int position) {
                // Position 0 opens the month picker; positions 1 and 2 open InOutChartActivity
                // with the arguments 2 and 1 respectively.
                switch (position) {
                    case 0:
                        showTimer();
                        break;
                    case 1:
                        InOutChartActivity.open(getContext(), 2);
                        break;
                    case 2:
                        InOutChartActivity.open(getContext(), 1);
                        break;
                }
            }

            @Override
            public void onClick(AppListAllBean.ContentBean contentBean) {
                workLineProx.onClick(contentBean);
            }
        });


    }

    private void getUserInfo() {

        // The member profile is fetched only when funcType is 1.
        if (CompanyMainActivity.funcType == 1) {

            HttpCompanyApi.getUserinfoInCompany(getContext(), UserProvider.getCompanyId(),
                    SharedPreferencesUtil.instance().getUUid(), new DefaultObserver<UserInfoInCompanyBean>() {
                        @Override
                        public void onFail(int code, String msg) {
                            ToastUtils.showToast(code + ":" + msg);
                        }

                        @Override
                        public void onSuccess(UserInfoInCompanyBean userInfoBean) {
                            // A response without content stores nothing, so the previously cached
                            // profile stays in place.
                            if (userInfoBean == null || userInfoBean.getContent() == null) {
                                return;
                            }
                            UserProfileBean userProfile = new UserProfileBean();
                            // The chosen display name is stored on the IM token's profile and in
                            // MMKV, and the member type is cached in the company preferences.
                            String name = Utils.getName(userInfoBean.getContent().getMemberNickname(), userInfoBean.getContent().getMemberName());
                            userProfile.setName(name);
                            userProfile.setAvatar(userInfoBean.getContent().getMemberHeadUrl());
                            userProfile.setPhone(userInfoBean.getContent().getMemberPhone());
                            IMToken.init().setPersonInfoBean(userProfile);
                            CpySharedPreferencesUtil.instance().setCompanyMemberType(userInfoBean.getContent().getMemberType());
                            MMKVUtils.putString(MMKVUtils.mmapId, MMKVUtils.USERNAME, name);
                        }
                    });
        }
    }

    public void getData() {

        if (CompanyMainActivity.isOpenFromPush()) {
            return;
        }

        // The gate is closed before the throttle check, so a call rejected by the throttle still
        // leaves it closed; in this class only selectCompany reopens it.
        if (isCloseRefresh) {
            return;
        }
        isCloseRefresh = true;

        long currentTime = System.currentTimeMillis();
        // Example: with lastTime at 10000 a call at 10500 is 500 ms later, which is under 700, so
        // it returns; a call at 10800 goes through.
        if (currentTime - lastTime < 700) {
            return;
        }
        lastTime = currentTime;

        if (CompanyMainActivity.funcType == 1) {

            LogUtils.e("worklog", "WorklineOnShopFragment_getData");

            // Refreshes the pager's current page alongside the header data.
            if (workLineOnShopAdapter.getCurrentFragment() != null) {
                workLineOnShopAdapter.getCurrentFragment().getResq();
            }
            // The result arrives in companyInfoSuccess or companyInfoFail; a success goes on to
            // request the app list.
            workLinePresent.getCompanyListInfo(getContext());
            getAccountShouRu();

        }
    }

    private void getAccountShouRu() {

        String endDate = DateUtil.getMonthEnd(currentYear, currentMonth);
        String startDate = DateUtil.getMonthStart(currentYear, currentMonth);
        // The range is sent as "start,end" for the selected month. Failures are shown as a toast;
        // item 0 keeps its previous figures.
        ShopApi.getAccountOverview(startDate + "," + endDate, new DefaultObserver<AccountOverviewBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(AccountOverviewBean accountOverviewBean) {

                if (accountOverviewBean == null || accountOverviewBean.getResult() == null) {
                    return;
                }
                // The overview is kept on the header bean, and only item 0 is redrawn.
                worklineOnShopNormalBean.setAccountOverviewBean(accountOverviewBean);
                workLineOnShopAdapter.notifyItemChanged(0);

            }
        });
    }


    private void showTimer() {

        // Calendar months are 0-based, so month 1 here is February: the selectable range runs from
        // February 2000 to February 2099.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 1, 1);

        // Only the year and month wheels are shown, so the chosen Date identifies a month.
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Converts the 0-based month to the 1-based value used everywhere else, then hands
                // the month and year to the adapter for its label and reloads the overview for
                // that month.
                currentMonth = calendar.get(Calendar.MONTH) + 1;
                currentYear = calendar.get(Calendar.YEAR);

                workLineOnShopAdapter.setCurrentMonth(currentMonth);
                workLineOnShopAdapter.setCurrentYear(currentYear);

                getAccountShouRu();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#73000000"))
                .setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#FF6710"))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTitleText("选择月份")
                .setTitleColor(Color.parseColor("#d9000000"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setRangDate(startDate, endDate) //设置选择范围
                .setDate(Calendar.getInstance()) //设置选择的当前日期
                .build();
        pvTime.show();

    }


    @Override
    public void initPopwindow() {

        // Runs on each company-list success and builds a new popup each time, anchored to the
        // adapter's title view.
        companyListPop = new CompanyListPop(getContext(), workLineOnShopAdapter.getWorkLineTitleView(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        companyListPop.setActivity(getActivity());
        companyListPop.setListPopListener(new CompanyListPop.ListPopListener() {
            @Override
            public void show() {
            }

            @Override
            public void dismiss() {

            }
        });


        workLineOnShopAdapter.getWorkLineTitleView().setWorkTitleClick(new WorkLineTitleView.WorkTitleClick() {
            @Override
            public void onCompanyClick() {
                // The dropdown opens only when more than one company is listed.
                if (companyListPop.getDataList().size() > 1) {
                    companyListPop.showAsDropDown(workLineOnShopAdapter.getWorkLineTitleView());
                }
            }
        });
    }


    @Override
    public void getAppListAllSuccess(AppListAllBean appListAllBean) {
        // Keeps only apps whose showOnHome is 1, in server order, then appends a local "全部" entry
        // with its own icon as the last tile.
        List<AppListAllBean.ContentBean> appListData = new ArrayList<>();

        appListData.clear();
        for (AppListAllBean.ContentBean contentBean : appListAllBean.getContent()) {
            if (contentBean.getShowOnHome() == 1) {
                appListData.add(contentBean);
            }
        }


        AppListAllBean.ContentBean contentBean = new AppListAllBean.ContentBean();
        contentBean.setAppName("全部");
        contentBean.setAppTitle("全部");
        contentBean.setDrawAbleId(R.drawable.shop_apps_all);
        appListData.add(contentBean);


        // Each app is routed by appName: "stats" goes to the sales fragment and "account" to both
        // the money-overview and account-list fragments. Other names, including the appended "全部"
        // entry, reach no fragment.
        workLineOnShopAdapter.accountInfoListFragment.setIsOnShopLine(true);
        for (AppListAllBean.ContentBean listBean: appListData) {
            switch (listBean.getAppName()) {
                case "stats":
                    workLineOnShopAdapter.saleDatasFragment.setAppContentBean(listBean);


              break;
                case "account":
                    workLineOnShopAdapter.moneyOverviewFragment.setAppContentBean(listBean);
                    workLineOnShopAdapter.accountInfoListFragment.setAppContentBean(listBean);

                    break;
            }
        }
        // The filtered list becomes the header's shortcut grid, and item 0 is redrawn.
        worklineOnShopNormalBean.setAppListData(appListData);
        workLineOnShopAdapter.notifyItemChanged(0);
    }

    @Override
    public void companyInfoSuccess(UserCompanyListBean companyInfo) {
        String tempId = "";
        UserCompanyListBean.ContentBean contentBean = null;
        if (companyInfo == null) {
            return;
        }
        if (companyInfo.getContent() != null && !companyInfo.getContent().isEmpty()) {
            // The first company with entityActivated == 1 is chosen and its name is stored in
            // Workspace.companyName; if none is activated, contentBean stays null.
            for (UserCompanyListBean.ContentBean contentBean1 : companyInfo.getContent()) {
                if (contentBean1.getEntityActivated() == 1) {
                    tempId = contentBean1.getEntityUuid();
                    contentBean = contentBean1;
                    Workspace.companyName = contentBean1.getEntityName();
                    break;
                }
            }

            // Workspace state changes only when the activated company differs from the current
            // WORKSPACE_USER.
            if (contentBean != null && !Workspace.WORKSPACE_USER.equals(tempId)) {
                Workspace.WORKSPACE_USER = tempId;
                // When the new company uses a different function template, funcType is updated,
                // and if the activity's fragment_key is "wokelin" a select_company event is
                // posted, which selectCompany in this class also receives. Otherwise the global
                // workspace config is re-initialised for the new id.
                if (CompanyMainActivity.funcType != contentBean.getFuncTemplate()) {
                    CompanyMainActivity.funcType = contentBean.getFuncTemplate();
                    String current_apk_type = ((CompanyMainActivity) getActivity()).fragment_key;
                    CompanyMainActivity companyMainActivity = (CompanyMainActivity) getActivity();
                    if (current_apk_type.equals("wokelin")) {
                        RxBus.get().post("select_company", tempId);
                    }
                } else {
                    Workspace.WORKSPACE_USER = tempId;
                    AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.company.value(), Workspace.WORKSPACE_USER);
                }
            }
            // Runs even when no company is activated: the header then gets an empty name, and
            // get_company_info is posted with null.
            initPopwindow();
            companyListPop.setRecyclerData(companyInfo.getContent());
            worklineOnShopNormalBean.setCompanyName(contentBean != null && !TextUtils.isEmpty(contentBean.getEntityName()) ?
                    contentBean.getEntityName() : "");
            // The company count, together with the popup's list size, governs whether the title
            // opens the dropdown.
            worklineOnShopNormalBean.setCompanyCount(companyInfo.getContent().size());
            RxBus.get().post("get_company_info", contentBean);
            workLineOnShopAdapter.notifyItemChanged(0);

            // Chains the app-list request, whose result arrives in getAppListAllSuccess.
            workLinePresent.getAppListAll(getContext());

        }


    }


    @Override
    public void onResume() {
        super.onResume();

        // Before the first visible load has run, onResume makes no request; after it, a reload
        // happens only while the activity's fragment_key is "wokelin".
        if (isFirstCreate) {
            return;
        }
        if (((CompanyMainActivity) getActivity()).fragment_key.equals("wokelin")) {
            LogUtils.e("worklog", "onResume_getData");
            getData();
        }
    }

    @Override
    public void companyInfoFail() {

    }

    @Subscribe(tags = {@Tag("select_company")})
    public void selectCompany(String entityId) {
        // Reopens the refresh gate and clears the 700 ms throttle so the following getData runs.
        isCloseRefresh = false;
        lastTime = 0;
        getData();
    }


    @Override
    public void bindPresenter() {
        // The presenter reports results back through the two view interfaces this fragment
        // implements.
        workLinePresent = new WorkLinePresent();
        workLinePresent.setmAPPListAllView(this);
        workLinePresent.setCompanyInfoView(this);
    }

    @Override
    public void unbindPresenter() {
        workLinePresent.onDestory();
    }

    @Override
    public void onDestroy() {
        // Stops receiving RxBus events before the presenter is released.
        RxBus.get().unregister(this);
        unbindPresenter();
        super.onDestroy();
    }



}
