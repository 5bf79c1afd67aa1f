/*
 * Builds the company workbench screen: a header with the user's avatar, name, level and active
 * company, an app grid, a bottom tab bar whose tabs swap child fragments inside the frame layout,
 * an announcement strip and a push-notification strip. Loading runs through getData, which asks
 * the presenter for the company list, notices and points info. The company-list callback then
 * requests the app list, so the app grid and tabs are filled only after a company list has been
 * received. Reloads come from resume, visibility changes and RxBus tags, and pass through the
 * isCloseRefresh flag and a 700 ms throttle on lastTime. Push messages that arrive while the
 * fragment is hidden wait in waitForHandlerMsg until it becomes visible.
 */
package com.bravivio.im.fragment.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.process.utils.MMKVUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.LogUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.integral.IntegralActivity;
import com.bravivio.clouderwork.view.fragment.BaseWorkLineFragmentLazy;
import com.bravivio.clouderwork.view.workconsole.WorkLineAppStoreView;
import com.bravivio.clouderwork.view.workconsole.WorkLineManagerViewNew;
import com.bravivio.clouderwork.view.workconsole.WorkLineNoticeView;
import com.bravivio.clouderwork.view.workconsole.WorkLineNotifycationView;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.hotel.ui.activity.SkinManager;
import com.bravivio.hotel.ui.fragment.AnalysisFragment;
import com.bravivio.im.activity.company.PlateEditActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.company.mode.bean.UserCompanyListBean;
import com.bravivio.im.activity.company.present.WorkLinePresent;
import com.bravivio.im.activity.company.present.view.APPListAllView;
import com.bravivio.im.activity.company.present.view.CompanyAllListInfoView;
import com.bravivio.im.activity.company.present.view.IntegralInfoView;
import com.bravivio.im.activity.company.present.view.NoticeView;
import com.bravivio.im.activity.company.view.CompanyListPop;
import com.bravivio.im.fragment.company.utils.WorkLineProx;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.model.clouderwork.IntegralInfoBean;
import com.bravivio.tt.retrofit.model.clouderwork.NoticeBean;
import com.bravivio.tt.retrofit.model.im.bean.CommonCardBean;
import com.bravivio.tt.retrofit.model.im.bean.MsgListBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkLineFragment extends WorkBaseFragment implements CompanyAllListInfoView, APPListAllView, NoticeView, IntegralInfoView {
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;
    @BindView(R.id.txt_company_name)
    TextView txtCompanyName;
    @BindView(R.id.worklin_manager)
    WorkLineManagerViewNew worklinManager;
    @BindView(R.id.workline_app_store)
    WorkLineAppStoreView worklineAppStore;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.workline_notice)
    WorkLineNoticeView worklineNotice;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.workline_notify)
    WorkLineNotifycationView worklineNotify;

    @BindView(R.id.bg_workLine)
    ImageView mBgHead;

    private View mView;

    /**
     * Top grid entries, cleared and rebuilt on every app-list response, with a synthetic "全部"
     * entry always appended last.
     */
    private List<AppListAllBean.ContentBean> appListData = new ArrayList<>();
    /**
     * Tab descriptors for the bottom bar, taken from each app whose showTab is 1, and rebuilt on
     * every app-list response.
     */
    private List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> managerListData = new ArrayList<>();
    /**
     * Link of the "全部目标" sub-app, empty until an app-list response contains it; switchFragment
     * hands it to the OKR fragment on each switch, so a fragment created later still receives it.
     */
    private String okrMoreUrl = "";

    private TaskOperationFragment taskOperationFragment;
    private AnalysisFragment analysisFragment;
    private EfficiencyManagerFragment efficiencyManagerFragment;
    private OkrMangerFragment okrMangerFragment;
    private RecruitFragment recruitFragment;
    private ApproveFragment approveFragment;
    /**
     * Child fragment now shown in the frame layout; null until the first tab switch, which decides
     * whether switchFragment adds or hides and shows.
     */
    private BaseWorkLineFragmentLazy currentFragment;
    /**
     * Push messages held while the fragment is not visible, keyed by RxBus tag; a new message
     * under the same key replaces the older one, so only the latest is kept.
     */
    private Map<String, Object> waitForHandlerMsg = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Registration happens here but is undone only in onDestroy, so the tag subscribers below
        // can still fire while the view is gone.
        RxBus.get().register(this);
        mView = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_worklin, container, false);
        ButterKnife.bind(this, mView);
        initbg();
        initView();
        initPopwindow();
        getMessageNocticesList();
        // The status-bar setup runs 100 ms after the view is inflated rather than immediately.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                initImmersionBar();
            }
        }, 100);
        // The first load happens either here or in setUserVisibleHint, whichever runs first;
        // clearing the flag stops the other path and onResume from treating the fragment as new.
        if (isFirstCreate) {
            getData();
            isFirstCreate = false;
        }
        return mView;
    }

    private void initbg() {
        mBgHead.setBackgroundResource(R.drawable.bg_workline);
    }

    @Override
    public void initPopwindow() {
        // The company switcher popup is anchored to the company name text and spans the full
        // width.
        companyListPop = new CompanyListPop(this.getContext(), txtCompanyName, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        companyListPop.setActivity(getActivity());
        companyListPop.setListPopListener(new CompanyListPop.ListPopListener() {
            @Override
            public void show() {

            }

            @Override
            public void dismiss() {

            }

        });
    }

    @Override
    public void bindPresenter() {
        // A single presenter delivers all four callback interfaces back to this fragment; it is
        // created from initView, so every onCreateView makes a new one.
        workLinePresent = new WorkLinePresent();
        workLinePresent.setmAPPListAllView(this);
        workLinePresent.setCompanyInfoView(this);
        workLinePresent.setmNoticeView(this);
        workLinePresent.setIntegralInfoView(this);
    }

    @Override
    public void unbindPresenter() {
        workLinePresent.onDestory();
    }

    /**
     * Lazily creates one child fragment per tab key and reuses it afterwards; "okr" and any
     * unrecognised key fall into the default branch, which also passes the OKR link. The first
     * call adds the target; a later call with a different key hides the current one and either
     * adds the target or, if it is already added, shows it and calls reqData so it refreshes.
     * Repeating the current key does nothing.
     */
    private void switchFragment(String key) {
        BaseWorkLineFragmentLazy target;
        switch (key) {
            case "resident":
                if (recruitFragment == null)
                    recruitFragment = new RecruitFragment();
                target = recruitFragment;
                break;
            case "project":
                if (taskOperationFragment == null)
                    taskOperationFragment = new TaskOperationFragment();
                target = taskOperationFragment;
                break;
            case "hotel":

                if (analysisFragment == null)
                    analysisFragment = new AnalysisFragment();
                target = analysisFragment;
                break;
            case "approval":
                if (approveFragment == null)
                    approveFragment = new ApproveFragment();
                target = approveFragment;
                break;
            case "monitor":
                if (efficiencyManagerFragment == null)
                    efficiencyManagerFragment = new EfficiencyManagerFragment();
                target = efficiencyManagerFragment;
                break;
            default:
                if (okrMangerFragment == null)
                    okrMangerFragment = new OkrMangerFragment();
                okrMangerFragment.setAllUrl(okrMoreUrl);
                target = okrMangerFragment;
                break;
        }
        // With nothing shown yet there is nothing to hide, so the target is simply added.
        if (currentFragment == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            currentFragment = target;
            transaction.add(R.id.framelayout, currentFragment).commit();
            return;
        }
        if (currentFragment != target) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!target.isAdded()) {
                transaction.hide(currentFragment).add(R.id.framelayout, target).commit();
            } else {
                transaction.hide(currentFragment).show(target).commit();
                target.reqData();
            }
            currentFragment = target;
        }
    }

    private void initView() {
        bindPresenter();
        workLineProx = new WorkLineProx(this.getContext());
        worklineAppStore.setAppListClick(workLineProx);
        worklinManager.setCallBack(new WorkLineManagerViewNew.CallBack() {
            @Override
            public void onTabClikc(String appm, AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean) {
                switch (appm) {
                    case "okr":
                        switchFragment(appm);
                        okrMangerFragment.setOrgAppEntityTabVoBean(orgAppEntityTabVoBean);
                        break;
                    case "monitor":
                        switchFragment(appm);
                        efficiencyManagerFragment.setOrgAppEntityTabVoBean(orgAppEntityTabVoBean);
                        break;
                    case "hotel":
                        switchFragment(appm);
                        break;
                    case "resident":
                        switchFragment(appm);
                        break;
                    case "project":
                        switchFragment(appm);
                        taskOperationFragment.setOrgAppEntityTabVoBean(orgAppEntityTabVoBean);
                        break;
                    case "approval":
                        switchFragment(appm);
                        break;
                    case "menu":
                        PlateEditActivity.open(getContext());
                        break;
                    default:

                        break;
                }
            }

        });
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the points page for the user id stored in shared preferences.
                IntegralActivity.open(getContext(), SharedPreferencesUtil.instance().getUUid());
            }
        });
        txtCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dropdown opens only when the user belongs to more than one company; with one
                // company a tap does nothing.
                if (companyListPop.getDataList().size() > 1) {
                    companyListPop.showAsDropDown(txtCompanyName);
                }
            }
        });
    }

    /**
     * True until the first load is triggered from onCreateView or setUserVisibleHint.
     */
    private boolean isFirstCreate = true;

    /**
     * resume 时刷新数据
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("WorkLine", "WorkLineFragment_onResume");
        // Skips the resume that follows creation, because the first load is already driven by
        // onCreateView or visibility.
        if (isFirstCreate) {
            return;
        }
        // Restarts both scrolling strips and shows any push message queued while the fragment was
        // hidden.
        if (isVisible()) {
            worklineNotify.start();
            worklineNotice.start();
            handlerMsg();
        }
        // Assumes the host is CompanyMainActivity, so the cast fails under any other activity. The
        // reload runs only when the activity's current key is "wokelin".
        if (((CompanyMainActivity) getActivity()).fragment_key.equals("wokelin")) {
            LogUtils.e("WorkLine", "onResume_getData");
            getData();
        }
    }

    /**
     * 1. 判断是否点击了通知
     * 2. 判断否是点击底部工作台 已经是工作台
     * 3. 防止快速点击
     */
    public void getData() {
        //点通知进来
        if (CompanyMainActivity.isOpenFromPush()) return;
        //不应该刷新
        if (CompanyMainActivity.funcType == 1) return;
        // Once a load starts this flag stays true, so later calls stop here; in this class only
        // selectCompany and clickBottom set it back to false.
        if (isCloseRefresh) {
            return;
        }
        long curTime = System.currentTimeMillis();
        // A call within 700 ms of the last accepted one returns here without setting
        // isCloseRefresh, so a later call can still load.
        if (curTime - lastTime < 700) {
            return;
        }
        // Example: a load accepted at t = 1000 stores lastTime = 1000. After clickBottom clears
        // isCloseRefresh, a call at t = 1500 gives 500 < 700 and returns, while a call at t = 1800
        // passes.
        lastTime = curTime;
        isCloseRefresh = true;
        if (currentFragment != null) {
            // The visible child fragment is refreshed together with the header data.
            currentFragment.reqData();
        }
        LogUtils.e("WorkLine", "WorkLineFragment_getData");
        workLinePresent.getCompanyListInfo(getContext());
        workLinePresent.getNotice(getContext());
        workLinePresent.getIntegralInfo(getContext());
    }

    @Override
    public void companyInfoFail() {

    }

    @Override
    public void onIntegralInfoSuccess(IntegralInfoBean integralInfoBean) {
        if (integralInfoBean == null || integralInfoBean.getResult() == null) {
            return;
        }
        // The avatar is always loaded, but the name and level are shown only when non-empty, so an
        // empty value leaves the previous text and visibility unchanged.
        GlideUtils.loadImage(integralInfoBean.getResult().getAvatar(), avatar);
        if (!TextUtils.isEmpty(integralInfoBean.getResult().getReal_name())) {
            txtName.setText(integralInfoBean.getResult().getReal_name());
            txtName.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(integralInfoBean.getResult().getLevel_name())) {
            txtIntegral.setText(integralInfoBean.getResult().getLevel_name());
            txtIntegral.setVisibility(View.VISIBLE);
        }
        // Persists the name and avatar with the stored phone number, plus the member type, and
        // mirrors the name into MMKV.
        UserProvider.savaPersonInfo(integralInfoBean.getResult().getReal_name(), integralInfoBean.getResult().getAvatar(), SharedPreferencesUtil.instance().getPhoneNum());
        UserProvider.savaPersonMemberType(integralInfoBean.getResult().getMemberType());
        MMKVUtils.putString(MMKVUtils.mmapId, MMKVUtils.USERNAME, integralInfoBean.getResult().getReal_name());
        LogUtils.e("WorkLine", "主进程获取MMKV中的值:" + MMKVUtils.getString(MMKVUtils.mmapId, MMKVUtils.PHONE));
    }

    @Override
    public void companyInfoSuccess(UserCompanyListBean data) {
        // A null or empty company list leaves the header, the popup and the app list untouched,
        // and the app list is not requested.
        if (data == null || data.getContent() == null || data.getContent().isEmpty()) {
            return;
        }
        String workSpaceid = "";
        UserCompanyListBean.ContentBean contentBean = null;
        // Picks the first company whose entityActivated is 1. If none is, workSpaceid stays empty,
        // contentBean stays null, companyName keeps its old value and the workspace block below is
        // skipped.
        for (UserCompanyListBean.ContentBean contentBean1 : data.getContent()) {
            if (contentBean1.getEntityActivated() == 1) {
                workSpaceid = contentBean1.getEntityUuid();
                contentBean = contentBean1;
                Workspace.companyName = contentBean1.getEntityName();
                break;
            }
        }
        //公司有变化
        if (contentBean != null && !Workspace.WORKSPACE_USER.equals(workSpaceid)) {
            Workspace.WORKSPACE_USER = workSpaceid;
            //功能不一样
            if (CompanyMainActivity.funcType != contentBean.getFuncTemplate()) {
                CompanyMainActivity.funcType = contentBean.getFuncTemplate();
                String fragment_key = ((CompanyMainActivity) getActivity()).fragment_key;
                CompanyMainActivity activity = (CompanyMainActivity) getActivity();
                //当前是工作台
                if (fragment_key.equals("wokelin")) {
                    RxBus.get().post("select_company", workSpaceid);
                }
            }
            // 功能没有变
            else {
                // Same template: only the global workspace config is updated to the new id, with
                // no reload.
                AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.company.value(),
                        Workspace.WORKSPACE_USER);
            }
        }
        companyListPop.setRecyclerData(data.getContent());
        txtCompanyName.setText(Workspace.companyName);
        txtCompanyName.setVisibility(View.VISIBLE);
        // The switch drawable call uses a last argument of 0 when there are several companies and
        // 4 for a single one.
        if (data.getContent().size() > 1) {
            TextViewUtils.setTextDrawable(this.getContext(),
                    R.drawable.wokline_switch_company,
                    txtCompanyName,
                    0);
        } else {
            TextViewUtils.setTextDrawable(this.getContext(),
                    R.drawable.wokline_switch_company,
                    txtCompanyName,
                    4);

        }
        // Posts the chosen company to other subscribers; this is null when no entry was activated.
        // The app list is then requested, so it follows every non-empty company response.
        RxBus.get().post("get_company_info", contentBean);
        workLinePresent.getAppListAll(getContext());
    }

    @Override
    public void getAppListAllSuccess(AppListAllBean data) {
        appListData.clear();
        managerListData.clear();
        //top数据
        for (AppListAllBean.ContentBean bean : data.getContent()) {
            // Only apps flagged showOnHome equal to 1 go to the top grid, in response order.
            if (bean.getShowOnHome() == 1) {
                appListData.add(bean);
            }
        }
        //全部的数据
        AppListAllBean.ContentBean quanbu = new AppListAllBean.ContentBean();
        quanbu.setAppName("全部");
        quanbu.setAppTitle("全部");
        quanbu.setDrawAbleId(R.drawable.shop_apps_all);
        appListData.add(quanbu);

        //底部tab数据
        for (AppListAllBean.ContentBean bean : data.getContent()) {
            if (bean.getShowTab() == 1) {
                // The tab descriptor takes the parent app's service type before being handed to
                // the tab bar.
                bean.getOrgAppEntityTabVo().setAppServiceType(bean.getAppServiceType());
                managerListData.add(bean.getOrgAppEntityTabVo());
            }
        }

        //工作台 top 数据
        worklineAppStore.setData(appListData);
        //底部tab数据
        worklinManager.setData(managerListData);
        worklinManager.setVisibility(View.VISIBLE);

        //取全部目标的链接给okr
        for (AppListAllBean.ContentBean bean : data.getContent()) {
            if (bean.getShowTab() == 1) {
                bean.getOrgAppEntityTabVo().setAppServiceType(bean.getAppServiceType());
                // Scans the sub-apps of every tab app for the name "全部目标". When several match, the
                // last one wins, and an OKR fragment that already exists receives the link at
                // once.
                for (AppListAllBean.ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean subBean : bean.getOrgAppEntityTabVo().getOrgAppTabSubVoList()) {
                    if (subBean.getSubAppName().equals("全部目标")) {
                        okrMoreUrl = subBean.getSubAppLink();
                        if (okrMangerFragment != null) {
                            okrMangerFragment.setAllUrl(okrMoreUrl);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onNoticeSuccess(NoticeBean data) {
        List<NoticeBean.ContentBean.ListBean> mNoticeBeans = new ArrayList<>();
        // Code 101 hides the announcement strip entirely instead of showing a placeholder.
        if (data != null && data.getCode() == 101) {
            worklineNotice.setVisibility(View.GONE);
            return;
        }
        // A null or empty notice list shows one placeholder entry prompting the user to try
        // announcements, so the strip never renders empty.
        if (data == null || null == data.getContent() || data.getContent().getList() == null
                || data.getContent().getList().isEmpty()) {
            NoticeBean.ContentBean.ListBean bean = new NoticeBean.ContentBean.ListBean();
            bean.setNoticeName("重要消息传达不到位？试试用公告");
            mNoticeBeans.add(bean);
            worklineNotice.setData(mNoticeBeans);
            return;
        }
        if (data.getContent().getList().size() == 0) {
            NoticeBean.ContentBean.ListBean bean = new NoticeBean.ContentBean.ListBean();
            mNoticeBeans.add(bean);
            bean.setNoticeName("重要消息传达不到位？试试用公告");
        } else {
            mNoticeBeans.addAll(data.getContent().getList());
        }
        worklineNotice.setData(mNoticeBeans);
    }

    /**
     * 板块编辑回调
     *
     * @param data
     */
    @Subscribe(tags = {
            @Tag("PLATE_EDIT")
    })
    public void plate_edit(String data) {
        // Passes through the same guards as any other reload, so it loads only if isCloseRefresh
        // has been cleared and 700 ms have passed.
        getData();
    }

    /**
     * 修改皮肤调用
     *
     * @param data
     */
    @Subscribe(tags = {
            @Tag("refreshSkin")
    })
    public void refreshSkin(String data) {
        // Re-applies the skin's theme colour to the status bar. Any exception is swallowed so that
        // the header background below is still reset.
        try {
            String color = SkinManager.getInstance().getThemeColor();
            ImmersionBar.with(this)
                    .reset()
                    .statusBarColor(color)
                    .autoDarkModeEnable(true) //自动状态栏字体变色
                    .fitsSystemWindows(true)//解决状态栏和布局重叠问题
                    .keyboardEnable(false)//解决软键盘与底部输入框冲突问题
                    .init();
        } catch (Exception e) {
        }
        initbg();
    }

    /**
     * 选择公司调用
     *
     * @param data
     */
    @Subscribe(tags = {
            @Tag("select_company")
    })
    public void selectCompany(String data) {
        // Clearing both guards means only the push-open and funcType checks can stop this reload,
        // because lastTime = 0 always passes the 700 ms test.
        isCloseRefresh = false;
        lastTime = 0;
        getData();
    }

    /**
     * 选择底部导航调用，并且当前是工作台是刷新
     *
     * @param data
     */
    @Subscribe(tags = {
            @Tag("COMPANY_WORKLIN_SELECT_CLICK")
    })
    public void clickBottom(String data) {
        // Unlike selectCompany, lastTime is kept, so taps within 700 ms of the last accepted load
        // are ignored.
        isCloseRefresh = false;
        getData();
    }

    @Subscribe(tags = {@Tag("GET_SERVICE_NOTIFY_MSG_TAG")})
    public void GET_SERVICE_NOTIFY_MSG_TAG(Msg pushMsg) {
        Logger.i("GET_SERVICE_NOTIFY_MSG_TAG:" + pushMsg.toString());
        CommonCardBean commonCardBean = pushMsg.getData(CommonCardBean.class);
        // Messages without a card or with empty push content are dropped; the rest go straight to
        // the strip when visible, otherwise they are queued.
        if (commonCardBean != null) {
            String msg_push_content = commonCardBean.getMsg_push_content();
            if (!TextUtils.isEmpty(msg_push_content)) {
                if (isVisible()) {
                    worklineNotify.updateData(pushMsg);
                } else {
                    waitForHandlerMsg.put("GET_SERVICE_NOTIFY_MSG_TAG", pushMsg);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e("WorkLine", "WorkLineFragment是否显示:" + isVisibleToUser);
        // The first time the fragment becomes visible it also triggers the initial load. Every
        // show flushes queued messages and starts both strips, and every hide stops them.
        if (isVisibleToUser) {
            if (isFirstCreate) {
                getData();
                isFirstCreate = false;
            }
            handlerMsg();
            worklineNotify.start();
            worklineNotice.start();
        } else {
            worklineNotify.stop();
            worklineNotice.stop();
        }
    }

    /**
     * Delivers the queued push message, if any, to the notification strip and removes it so it is
     * shown only once.
     */
    private void handlerMsg() {
        if (waitForHandlerMsg.size() == 0) {
            return;
        }
        if (waitForHandlerMsg.containsKey("GET_SERVICE_NOTIFY_MSG_TAG")) {
            Msg pushMsg = (Msg) waitForHandlerMsg.get("GET_SERVICE_NOTIFY_MSG_TAG");
            worklineNotify.updateData(pushMsg);
            waitForHandlerMsg.remove("GET_SERVICE_NOTIFY_MSG_TAG");
        }
    }

    /**
     * Loads the initial notification list once per view creation. A failure shows the server
     * message as a toast. The strip becomes visible only for a non-empty list.
     */
    private void getMessageNocticesList() {
        IMApiBase.getMessageNocticesList(new DefaultObserver<MsgListBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(MsgListBean data) {
                if (data == null ||
                        data.getData() == null ||
                        data.getData().getMessages() == null ||
                        data.getData().getMessages().isEmpty()) {
                    return;
                }
                List<Msg> list = data.getData().getMessages();
                worklineNotify.setVisibility(View.VISIBLE);
                worklineNotify.setData(list);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both strips stop when the fragment leaves the screen; onResume or a visibility change
        // starts them again.
        worklineNotify.stop();
        worklineNotice.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("WorkLine", "onDestroyView: worklinefragment被移除");
    }

    @Override
    public void onDestroy() {
        // Unregisters from RxBus and destroys the presenter together.
        RxBus.get().unregister(this);
        unbindPresenter();
        super.onDestroy();
    }
}
