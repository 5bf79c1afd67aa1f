/*
 * Runs the app's main screen: four tab fragments stacked in one frame layout, a bottom bar that
 * picks which one is visible, a company entry button and a timed first-run guide overlay. onCreate
 * binds the views, creates or restores the fragments, injects the presenter and shows a starting
 * tab. App links or an "index" extra, read by getSchemeDetail from onCreate and onNewIntent, can
 * then move to another tab or open a web page. Every tab change goes through switchFragment. The
 * shared fragment_key field holds the current or pending tab, survives recreation through the
 * saved state, and is reused after an RxBus "loginsuccess" event.
 */
package com.bravivio.clouderwork.view.activity.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.interanl.component.DaggerMainComponet;
import com.bravivio.clouderwork.model.MainModule;
import com.bravivio.clouderwork.presenter.LoginAndRegisterPresenter;
import com.bravivio.clouderwork.presenter.MainPresenter;
import com.bravivio.clouderwork.presenter.impl.MainContrack;
import com.bravivio.clouderwork.utils.AppManager;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.clouderwork.view.fragment.main.JobFragment;
import com.bravivio.clouderwork.view.fragment.main.MyNewFragment;
import com.bravivio.clouderwork.view.fragment.main.TaskHallFragment;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.NaviTabButton;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.fragment.PersonMesseageFragment;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.Utils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.DepartureTipBean;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import javax.inject.Inject;

public class MainActivity extends BaseAppCompatActivityFixOBug implements
        MainContrack.View {

    @BindView(R.id.activity_main_framelayout)
    FrameLayout activityMainFramelayout;
    @Inject
    MainPresenter mainPresenter;
    @BindView(R.id.activity_main_bottom_task)
    NaviTabButton activityMainBottomTask;
    @BindView(R.id.activity_main_bottom_publish)
    NaviTabButton activityMainBottomPublish;
    @BindView(R.id.activity_main_bottom_message)
    NaviTabButton activityMainBottomMessage;
    @BindView(R.id.activity_main_bottom_my)
    NaviTabButton activityMainBottomMy;
    @BindView(R.id.activity_main_bottom_find)
    NaviTabButton activityMainBottomFind;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    @BindView(R.id.activity_main_bottom_layout)
    LinearLayout activityMainBottomLayout;

    /**
     * Created in onCreate but not read anywhere in this class; logging out goes through the static
     * LoginAndRegisterPresenter.loginOut.
     */
    private LoginAndRegisterPresenter loginAndRegisterPresenter;
    /**
     * The four fragment fields are filled by initFragment, either found by tag after recreation or
     * newly added. switchFragment hides all four in one transaction, so none of them may be null
     * by then.
     */
    private TaskHallFragment taskHallFragment;
    private PersonMesseageFragment messageFragment;
    private JobFragment mJobFragment;

    private MyNewFragment myFragment;

    private String TAG="MainActivity";
    /**
     * These tag strings serve as both the FragmentManager tags and the values kept in
     * fragment_key, so a saved key can be matched straight against switchFragment's cases.
     */
    public static final String MESSAGE_TAG = "message";
    public static final String JOB_TAG = "job";
    public static final String TASKHALL_TAG = "taskhall";
    public static final String MY_TAG = "my";
    private RxPermissions rxPermissions;

    /**
     * Tab that is shown, or that should be shown once login finishes. Starts as JOB_TAG, is
     * written by switchFragment and by the logged-out message/my clicks, and is saved in
     * onSaveInstanceState.
     */
    private String fragment_key;


    /**
     * The index is read back in getSchemeDetail with a default of 1: 0 gives task hall, 1 job, 3
     * message and 4 my. An index of 2, or any other value, matches no case and leaves the tab
     * unchanged.
     */
    public static void open(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts the activity with no extras, so getSchemeDetail falls back to index 1 (the job tab).
     */
    public static void open(Context context, String pushContent) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }


    private Context mContext;


    @BindView(R.id.company_logo)
    CircleImageView companyLogo;
    @BindView(R.id.company_rl)
    RelativeLayout companyRl;
    @BindView(R.id.company_nikeName)
    TextView companyNikeName;

    @BindView(R.id.iv_guide_01)
    ImageView iv_guide_01;
    @BindView(R.id.iv_guide_02)
    ImageView iv_guide_02;
    @BindView(R.id.iv_guide_03)
    ImageView iv_guide_03;
    @BindView(R.id.iv_guide_04)
    ImageView iv_guide_04;
    @BindView(R.id.view_guide)
    RelativeLayout view_guide;
    @BindView(R.id.iv_guide_05)
    ImageView iv_guide_05;

    @BindView(R.id.tv_guide_jump)
    TextView tv_guide_jump;
    @BindView(R.id.iv_guide_next)
    ImageView iv_guide_next;
    @BindView(R.id.iv_guide_ok)
    ImageView iv_guide_ok;

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the activity, and its view updates run there. Messages 0 to 3 each reveal one
     * guide image and queue the next message one second later. Message 3 queues nothing, so the
     * chain stops after it. Example: after initNewGuideView's 500 ms delay, image 01 appears at
     * about 0.5 s, 02 at 1.5 s, 03 at 2.5 s, and 04 with the next and skip controls at 3.5 s.
     */
    private Handler guideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    iv_guide_01.setVisibility(View.VISIBLE);
                    guideHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
                case 1:
                    iv_guide_02.setVisibility(View.VISIBLE);
                    guideHandler.sendEmptyMessageDelayed(2, 1000);
                    break;
                case 2:
                    iv_guide_03.setVisibility(View.VISIBLE);
                    guideHandler.sendEmptyMessageDelayed(3, 1000);
                    break;
                case 3:
                    iv_guide_04.setVisibility(View.VISIBLE);
                    iv_guide_next.setVisibility(View.VISIBLE);
                    tv_guide_jump.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns false to the base activity's status-bar hook.
     */
    @Override
    protected boolean isInitStatusBar() {


        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Other activities are finished before this screen builds its content, so the main screen
        // is left as the remaining activity the AppManager tracks.
        AppManager.getAppManager().finishOtherActivity(this);
        setContentView(R.layout.activity_main);
        loginAndRegisterPresenter = new LoginAndRegisterPresenter();
        // Binding must come before initBottomButton and switchFragment, which touch the bound tab
        // buttons. mContext is set before initBottomButton because getCompanyInfo passes it to the
        // HTTP call.
        ButterKnife.bind(this);
        mContext = this;
        rxPermissions = new RxPermissions(this);
        // Registration lets OnLoginSuccess receive "loginsuccess" posts. It is undone in
        // onDestroy.
        RxBus.get().register(this);
        initFragment(savedInstanceState);
        // Injection fills mainPresenter, so it has to run before the presenter calls below. The
        // null check there skips them if injection left the field empty.
        initDaggerComponet();
        initBottomButton();
        // fragment_key is JOB_TAG or the saved tab at this point, and that tab is shown first.
        switchFragment(fragment_key);
        if (mainPresenter != null) {
            mainPresenter.onCreate();
            // The presenter gets the RxPermissions created above for its storage-permission
            // request, and gets the launching intent so it can read any push payload.
            mainPresenter.checkStoragePermission(rxPermissions);
            mainPresenter.initPushBundle(getIntent());
        }

        // Runs after the default tab is chosen, so a link or index extra overrides it. A restored
        // activity keeps its saved tab.
        if (savedInstanceState == null) {
            getSchemeDetail(getIntent());
        }
        // With a stored SSO token, the same workspace configuration that OnLoginSuccess applies
        // after a fresh login is applied here at start-up.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
            AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.person.value(), "yunxun_999999999");
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Two routes. An intent with a data URI is treated as an app link and routed by its path.
     * Without one, the "index" extra picks a tab.
     */
    private void getSchemeDetail(final Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            // An app link that arrives with no stored token logs the user out and returns before
            // any path is routed.
            if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
                LoginAndRegisterPresenter.loginOut(mContext);
                return;
            }

            uri.toString();
            uri.getScheme();
            uri.getHost();
            uri.getPort();

            String path = uri.getPath();

            // Paths not listed below match no case, so the link does nothing.
            switch (path) {
                case "/ent/home":  //公司详情
                    // Fires the company button's click binding, so the link follows the same login
                    // check as tapping that button.
                    companyRl.performClick();
                    break;
                case "/huntjob/person":  //猎职位
                    IMRouter.startWorkLineWebActivity(mContext, WebUrl.my_liezhiwei);
                    break;
                case "/resident/home":   //驻岗服务
                    // Scrolls the job fragment to the top before showing its tab.
                    mJobFragment.gotoTop();
                    switchFragment("job");
                    break;
                case "/resume":  //简历
                    String resumeUid = uri.getQueryParameter("resumeUid");
                    // The resumeUid query parameter is inserted into the WebUrl.myjianli format
                    // string to build the page address.
                    IMRouter.startWorkLineWebActivity(mContext, String.format(WebUrl.myjianli, resumeUid));
                    break;
                case "/offer":  //职位详情
                    String query = uri.getQuery();
                    Log.e(TAG, "query: " + query);
                    // Example: a URI with path "/offer" and query "offerId=42" opens the
                    // zhiweixiangqin page formatted with "42".
                    String offerId = uri.getQueryParameter("offerId");
                    Log.e(TAG, "goodsId: " + offerId);
                    IMRouter.startWorkLineWebActivity(mContext, String.format(WebUrl.zhiweixiangqin, offerId));

                    break;
                case "/resume/mine":  //我的简历
                    IMRouter.startWorkLineWebActivity(mContext, WebUrl.myjianli_preview);
                    break;
                case "/delivery/mine":  //我的投递
                    IMRouter.startWorkLineWebActivity(mContext, WebUrl.mytoudi);
                    break;
            }
        } else {
            // A missing extra counts as 1. If the activity is already on the job tab, this
            // re-selects it, and switchFragment then scrolls that tab to the top.
            int type = intent.getIntExtra("index", 1);
            switch (type) {
                case 0:
                    switchFragment(TASKHALL_TAG);
                    break;
                case 1:
                    switchFragment(JOB_TAG);
                    break;
                case 3:
                    switchFragment(MESSAGE_TAG);
                    break;
                case 4:
                    switchFragment(MY_TAG);
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A newly delivered intent goes to the presenter first and is then routed like the launch
        // intent. Here there is no saved-state guard, so each new intent can change the tab.
        if (mainPresenter != null) {
            mainPresenter.onNewIntent(intent);
        }
         /*添加appLink跳转功能*/
        getSchemeDetail(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainPresenter.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("dongya--mainActivity_onResume");
        mainPresenter.onResume();
    }



    private void initDaggerComponet() {
        DaggerMainComponet.builder().mainModule(new MainModule(this, this)).build().inject(this);
    }

    /**
     * Defaults to the job tab. After recreation, the existing fragments are reused, along with the
     * saved key, only when all four are found by their tags. Otherwise four new fragments are
     * added to the frame layout.
     */
    private void initFragment(Bundle savedInstanceState) {
        fragment_key = MainActivity.JOB_TAG;
        FragmentManager fm = getSupportFragmentManager();
        if (savedInstanceState != null) {
            taskHallFragment = (TaskHallFragment) fm.findFragmentByTag(TASKHALL_TAG);
            messageFragment = (PersonMesseageFragment) fm.findFragmentByTag(MESSAGE_TAG);
            myFragment = (MyNewFragment) fm.findFragmentByTag(MY_TAG);
            mJobFragment = (JobFragment) fm.findFragmentByTag(JOB_TAG);
            if (taskHallFragment != null && messageFragment != null && myFragment != null && mJobFragment != null) {
                String savedKey = savedInstanceState.getString("fragment_key");
                if (!TextUtils.isEmpty(savedKey)) {
                    fragment_key = savedKey;
                }
                // Returning here skips the add transaction, so restored fragments are not added a
                // second time.
                return;
            }
        }
        // 添加显示第一个fragment
        FragmentTransaction ft = fm.beginTransaction();
        taskHallFragment = new TaskHallFragment();
        messageFragment = new PersonMesseageFragment();
        myFragment = new MyNewFragment();
        mJobFragment = new JobFragment();
        // All four fragments are added at once and later only hidden or shown, so each keeps its
        // state across tab switches.
        ft.add(R.id.activity_main_framelayout, taskHallFragment, TASKHALL_TAG).
                        add(R.id.activity_main_framelayout, messageFragment, MESSAGE_TAG).
                        add(R.id.activity_main_framelayout, mJobFragment, JOB_TAG).
                        add(R.id.activity_main_framelayout, myFragment, MY_TAG).
                        commit();
    }

    /**
     * 获取企业详情
     *
     */
    private void getCompanyInfo() {
        // Without a token the default company-edition button is shown and no request is made.
        if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
            companyInfoFail();
            return;
        }
        HttpCompanyApi.getDefaultEntity(mContext, new DefaultObserver<DepartureTipBean>() {
            @Override
            public void onFail(int code, String msg) {
                MainActivity.this.companyInfoFail();
            }

            @Override
            public void onSuccess(DepartureTipBean result) {
                MyProgressUtil.hideProgress();
                // Success only counts when the response has content and a non-empty entity UUID. A
                // deleteFlag of 1 also falls back to the default button.
                if (result == null || result.getContent() == null || TextUtils.isEmpty(result.getContent().getDefaultEntity().getEntityUuid())) {
                    MainActivity.this.companyInfoFail();
                } else {
                    if (result.getContent().getDefaultEntity().getDeleteFlag() == 1) {
                        companyInfoFail();
                    } else {
                        MainActivity.this.companyInfoSuccess(result.getContent().getDefaultEntity());
                    }
                }
            }
        });
    }

    /**
     * Each tab gets a label and two drawables. getCompanyInfo then decides whether the publish tab
     * or the company logo button is shown.
     */
    private void initBottomButton() {
        activityMainBottomTask.setInfo("在线商机",R.drawable.xiangmudating_s,R.drawable.xiangmudating_d);
        activityMainBottomFind.setInfo("黄豆纳才", R.drawable.huangdou_icon_s,R.drawable.huangdou_icon_d);
        getCompanyInfo();
        activityMainBottomMessage.setInfo(getResources().getString(R.string.xiaoxi), R.drawable.tabbar_icon_msg_s, R.drawable.tabbar_icon_msg_default);
        activityMainBottomMy.setInfo(getResources().getString(R.string.wode), R.drawable.tabbar_icon_me_s, R.drawable.tabbar_icon_me_default);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so initFragment can read it back from the restored bundle.
        outState.putString("fragment_key", fragment_key);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.activity_main_bottom_task, R.id.activity_main_bottom_find, R.id.activity_main_bottom_message, R.id.activity_main_bottom_my, R.id.activity_main_bottom_publish, R.id.company_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_main_bottom_task:
                // The fast-click check is only applied when the tapped tab is already current: if
                // Utils.isFastClick() returns true, the repeat tap is dropped. Switching to a
                // different tab is never throttled.
                if (fragment_key.equals(TASKHALL_TAG)) {
                    if (Utils.isFastClick()) {
                        return;
                    }
                }
                // A tap on a tab whose button reports itself selected also posts a tag-specific
                // RxBus event with an empty payload, so listeners can react to the repeat tap.
                if (activityMainBottomTask.getIsSelect()) {
                    RxBus.get().post("PERSON_PROJECT_SELECT_CLICK", "");
                }
                switchFragment(TASKHALL_TAG);
                break;
            case R.id.activity_main_bottom_find:
                if (fragment_key.equals(JOB_TAG)) {
                    if (Utils.isFastClick()) {
                        return;
                    }
                }
                if (activityMainBottomFind.getIsSelect()) {
                    RxBus.get().post("PERSON_JOB_SELECT_CLICK", "");
                }
                switchFragment(JOB_TAG);
                break;
            case R.id.company_rl:
            case R.id.activity_main_bottom_publish:  //企业版
                // Opens login with argument 2 when either the token or the UUID is missing. With
                // both present, this method does nothing more for the click.
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken()) || TextUtils.isEmpty(SharedPreferencesUtil.instance().getUUid())) {
                    LoginNewActivity.open(mContext, 2);

                }
                break;
            case R.id.activity_main_bottom_message:  //消息
                if (fragment_key.equals(MESSAGE_TAG)) {
                    if (Utils.isFastClick()) {
                        return;
                    }
                }
                // When logged out, the login screen opens and fragment_key records the message tab
                // without switching, so OnLoginSuccess can show that tab once login succeeds.
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
                    LoginNewActivity.open(MainActivity.this);
                    fragment_key = MESSAGE_TAG;

                } else {
                    if (activityMainBottomMessage.getIsSelect()) {
                        RxBus.get().post("PERSON_MESSEAGE_SELECT_CLICK", "");
                    }
                    switchFragment(MESSAGE_TAG);

                }
                break;

            case R.id.activity_main_bottom_my:
                if (fragment_key.equals(MY_TAG)) {
                    if (Utils.isFastClick()) {
                        return;
                    }
                }
                // Same deferred-tab handling as the message tab: the my tab is remembered and
                // shown after the "loginsuccess" event.
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken())) {
                    LoginNewActivity.open(mContext);
                    fragment_key = MY_TAG;
                } else {
                    if (activityMainBottomMy.getIsSelect()) {
                        RxBus.get().post("PERSON_MY_SELECT_CLICK", "");
                    }
                    switchFragment(MY_TAG);
                }
                break;
        }
    }

    /**
     * An empty key returns with nothing changed. All four tab buttons are cleared and then exactly
     * one is selected, so only one ever shows as selected. An unrecognised key shows the task hall
     * fragment and its button.
     */
    public void switchFragment(String key) {
        if (TextUtils.isEmpty(key))
            return;
        activityMainBottomTask.setSelectedButton(false);
        activityMainBottomFind.setSelectedButton(false);
        activityMainBottomMessage.setSelectedButton(false);
        activityMainBottomMy.setSelectedButton(false);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment;
        switch (key) {
            case TASKHALL_TAG:
                fragment = taskHallFragment;
                activityMainBottomTask.setSelectedButton(true);
                break;
            case JOB_TAG:
                fragment = mJobFragment;
                key = MainActivity.JOB_TAG;
                activityMainBottomFind.setSelectedButton(true);
                break;
            case MESSAGE_TAG:
                fragment = messageFragment;
                activityMainBottomMessage.setSelectedButton(true);

                break;
            case MY_TAG:
                fragment = myFragment;
                activityMainBottomMy.setSelectedButton(true);
                break;
            default:
                fragment = taskHallFragment;
                activityMainBottomTask.setSelectedButton(true);
        }

        //判断是否tag值相同，点击同一个tab返回顶部
        if (fragment_key.equals(key)) {
            switch (fragment_key) {
                case TASKHALL_TAG:
                    taskHallFragment.gotoTop();
                    break;
                case JOB_TAG:
                    mJobFragment.gotoTop();
                    break;
                case MESSAGE_TAG:
                    messageFragment.gotoTop();
                    break;
                case MY_TAG:
                    break;
            }
        }
        fragment_key = key;
        // Hiding all four and then showing the target in one transaction means exactly one
        // fragment is visible afterwards. commitAllowingStateLoss avoids the exception a plain
        // commit throws after onSaveInstanceState, because switches can also come from onNewIntent
        // or RxBus callbacks.
        ft.hide(taskHallFragment).hide(messageFragment).hide(mJobFragment).hide(myFragment).show(fragment).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
        mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mHomeIntent.addCategory(Intent.CATEGORY_HOME);
        startActivity(mHomeIntent);
    }

    @Override
    public void setPresenter(MainContrack.Presenter presenter) {

    }

    @Override
    public void isLogin(boolean isLogin) {
    }



    @Override
    public void showPunlishSuccess() {
        // After a successful publish, the view moves to the my tab.
        switchFragment(MY_TAG);
    }

    @Override
    public void loadAd() {
        // Guarded because this can run before initFragment has set the task hall fragment.
        if (taskHallFragment != null) {
            taskHallFragment.loadAdData();
            taskHallFragment.loadExtend();
        }
    }

    @Override
    public void showUserprofile() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter handles the result before super passes it on through the normal activity
        // path.
        if (mainPresenter != null) {
            mainPresenter.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void setMessageNum(int num) {
        // Passes the unread count to the message tab button.
        activityMainBottomMessage.setMesseageNum(num);
    }

    public void companyInfoSuccess(DepartureTipBean.DefaultEntity content) {

        // Without a logo URL, the publish tab is shown as a labelled button. With one, the
        // circular logo button is shown instead. In both cases the entity's short name is used, or
        // "企业版" when that is empty.
        if (TextUtils.isEmpty(content.getEntityLogoUrl())) {
            activityMainBottomPublish.setVisibility(View.VISIBLE);
            companyRl.setVisibility(View.GONE);
            activityMainBottomPublish.setInfo(TextUtils.isEmpty(content.getShortName()) ? "企业版" : content.getShortName(), R.drawable.swtich_qiye,R.drawable.swtich_qiye);
            activityMainBottomPublish.setSelectedButton(false);
            activityMainBottomPublish.tab_btn_layout.setBackgroundResource(R.drawable.tab_btn_container_yingyin);
        } else {
            activityMainBottomPublish.setVisibility(View.GONE);
            companyRl.setVisibility(View.VISIBLE);
            companyNikeName.setText(TextUtils.isEmpty(content.getShortName()) ? "企业版" : content.getShortName());
            // Loads the logo into the circular image view, passing R.drawable.swtich_qiye
            // alongside the URL.
            GlideUtils.loadImage(content.getEntityLogoUrl(), R.drawable.swtich_qiye, companyLogo);
        }

    }

    /**
     * Default state used when there is no token, the request fails, or there is no usable entity:
     * the publish tab is shown with the fixed label and the logo button is hidden.
     */
    private void companyInfoFail() {
        activityMainBottomPublish.setVisibility(View.VISIBLE);
        companyRl.setVisibility(View.GONE);
        activityMainBottomPublish.setInfo("企业版", R.drawable.swtich_qiye,R.drawable.swtich_qiye);
        activityMainBottomPublish.setSelectedButton(false);
        activityMainBottomPublish.tab_btn_layout.setBackgroundResource(R.drawable.tab_btn_container_yingyin);

    }

    /**
     * Shows the overlay with every guide image and control hidden. After 500 ms, message 0 starts
     * guideHandler's one-second reveal chain.
     */
    public void initNewGuideView() {

        view_guide.setVisibility(View.VISIBLE);
        iv_guide_next.setVisibility(View.GONE);
        iv_guide_ok.setVisibility(View.GONE);
        tv_guide_jump.setVisibility(View.GONE);
        iv_guide_01.setVisibility(View.INVISIBLE);
        iv_guide_ok.setVisibility(View.INVISIBLE);
        iv_guide_02.setVisibility(View.INVISIBLE);
        iv_guide_03.setVisibility(View.INVISIBLE);
        iv_guide_04.setVisibility(View.INVISIBLE);
        iv_guide_05.setVisibility(View.INVISIBLE);
        guideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                guideHandler.sendEmptyMessageDelayed(0, 0);
            }
        }, 500);

    }

    /**
     * Binding a listener to view_guide makes the overlay clickable. Its own id matches no case
     * here, so taps on the overlay are used up without effect.
     */
    @OnClick({R.id.iv_guide_next, R.id.iv_guide_ok, R.id.tv_guide_jump, R.id.view_guide})
    public void onClickGuide(View view) {
        switch (view.getId()) {
            case R.id.tv_guide_jump:
            case R.id.iv_guide_ok:
                // Skipping or confirming closes the overlay, records that the guide has been seen,
                // and only then loads the task hall data.
                view_guide.setVisibility(View.GONE);
                SharedPreferencesUtil.instance().setShowNewGuideView(true);
                loadAd();
                break;
            case R.id.iv_guide_next:
                // The seen flag is saved already at this step, so leaving before pressing OK does
                // not bring the guide back. The four step images are replaced by the final image
                // and the OK button.
                SharedPreferencesUtil.instance().setShowNewGuideView(true);
                tv_guide_jump.setVisibility(View.GONE);
                iv_guide_next.setVisibility(View.GONE);
                iv_guide_ok.setVisibility(View.VISIBLE);
                iv_guide_01.setVisibility(View.GONE);
                iv_guide_02.setVisibility(View.GONE);
                iv_guide_03.setVisibility(View.GONE);
                iv_guide_04.setVisibility(View.GONE);
                iv_guide_05.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Runs for RxBus posts tagged "loginsuccess" while this activity is registered. It applies the
     * workspace configuration, refreshes the company button, and shows fragment_key, which may be
     * the tab the user tapped while logged out.
     */
    @Subscribe(tags = {
            @Tag("loginsuccess")
    })
    public void OnLoginSuccess(LoginBean data) {
        AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.person.value(), "yunxun_999999999");
        getCompanyInfo();
        switchFragment(fragment_key);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and RxBus is unregistered before super, so no "loginsuccess"
        // event reaches the activity while it is being destroyed.
        if (mainPresenter != null) {
            mainPresenter.onDestroy();
        }
        RxBus.get().unregister(this);
        Logger.e("dongya--MainActivity_onDestroy");
        super.onDestroy();
    }
}
