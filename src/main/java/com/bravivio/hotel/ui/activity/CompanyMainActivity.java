/*
 * The activity builds a bottom tab bar and a matching set of pages for the console that funcType
 * selects. Three parallel lists hold the tab keys, page fragments and buttons, all kept at the
 * same index. initTabs removes the old pages, adds every new page to one container and picks the
 * start tab; switchFragment shows one page and hides the rest. postTabEvent then posts RxBus
 * events so the chosen page reloads. Company-switch and permission events, and onNewIntent,
 * compare consoleSignature() with the signature saved at build time and rebuild only when they
 * differ. The injected presenter receives the lifecycle callbacks.
 */
package com.bravivio.hotel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.interanl.component.DaggerMainComponet;
import com.bravivio.clouderwork.model.MainModule;
import com.bravivio.clouderwork.presenter.MainPresenter;
import com.bravivio.clouderwork.presenter.impl.MainContrack;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.AppVersionType;
import com.bravivio.hotel.ui.customer_portrait.CustomerPortraitFragment;
import com.bravivio.hotel.ui.data_center.de_fu.DeFuDataCenterFragment;
import com.bravivio.hotel.ui.flexible_work.FlexibleWorkFragment;
import com.bravivio.hotel.ui.fragment.WorkHotelFragmentNew;
import com.bravivio.hotel.ui.income_manager.InComeManagerFragment;
import com.bravivio.hotel.ui.my.MyFragment;
import com.bravivio.hotel.ui.role_permission.HotelMenuPermissionManager;
import com.bravivio.hotel.utils.EventTag;
import com.bravivio.hotel.weight.NaviTabButton;
import com.bravivio.im.fragment.CompanyMesseageFragment;
import com.bravivio.im.fragment.company.ConactsFragment;
import com.bravivio.im.fragment.company.WorkLineFragment;
import com.bravivio.im.fragment.onlineshop.ShopMyFragment;
import com.bravivio.im.fragment.onlineshop.WorklineOnShopFragment;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Main screen of a company workspace. The console it hosts follows funcType: 1 (e-commerce) shows
 * the online-shop workline and its "my" page; 3 (other trades) shows the IM workline, messages and
 * contacts; any other value shows the hotel console, whose tabs follow the menu permission codes
 * of HotelMenuPermissionManager. fragment_key holds the tag of the tab on show; the workline tab
 * of every console is "wokelin".
 */
public class CompanyMainActivity extends BaseActivity implements MainContrack.View {

    /**
     * Each tag is used twice: as the key in tabKeys that switchFragment and postTabEvent look up,
     * and as the FragmentManager tag given to the page in initTabs.
     */
    public static final String WORKLINE_TAG = "wokelin";
    public static final String MESSAGE_TAG = "message";
    public static final String CONACT_TAG = "conact";
    public static final String MY_TAG = "my";
    public static final String CUSTOMER_PORTRAIT_TAG = "customer_portrait";
    public static final String INCOME_MANAGER_TAG = "income_manager";
    public static final String FLEXIBLE_WORK_TAG = "flexible_work";

    /**
     * Function template of the current company (1 e-commerce, 2 IT/internet, 3 other trades, 0 not
     * chosen). Set from the open extra and by the company switchers.
     */
    public static int funcType;

    /**
     * Every readIntent call sets this from the "open_from_push" extra, which defaults to false. A
     * later intent without the extra therefore clears it.
     */
    private static boolean openFromPush;

    /**
     * Filled by the Dagger component in onCreate. Every call on it is null-checked, so if
     * injection leaves it null the presenter is simply skipped.
     */
    @Inject
    MainPresenter mainPresenter;

    /**
     * Key of the tab on show. It is null from the start of initTabs until the start tab is chosen,
     * and switchFragment updates it on every change.
     */
    public String fragment_key;

    private LinearLayout bottomLayout;
    /**
     * Index i of tabKeys, tabFragments and tabButtons always describes the same tab. addTab
     * appends to all three and initTabs clears all three, so they stay the same length.
     */
    private final List<String> tabKeys = new ArrayList<>();
    private final List<Fragment> tabFragments = new ArrayList<>();
    private final List<NaviTabButton> tabButtons = new ArrayList<>();
    /** The console the current tabs were built for, so a company switch rebuilds only on change. */
    private String consoleSignature;

    /**
     * Reuses the static funcType, so the console type stays whatever was set last.
     */
    public static void open(Context context, String workSpaceId) {
        open(context, workSpaceId, funcType);
    }

    /**
     * workConsoleType is the function template of the company, stored in funcType.
     */
    public static void open(Context context, String workSpaceId, int workConsoleType) {
        Intent intent = new Intent(context, CompanyMainActivity.class);
        intent.putExtra("workspace_id", workSpaceId);
        intent.putExtra("work_console_type", workConsoleType);
        context.startActivity(intent);
    }

    /**
     * True while the screen was opened by tapping a notification; the workline pages then skip
     * their own refresh.
     */
    public static boolean isOpenFromPush() {
        return openFromPush;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_company_main;
    }

    @Override
    protected boolean isInitStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntent must run before initTabs, because the funcType it sets picks which console is
        // built.
        readIntent(getIntent());
        bottomLayout = findViewById(R.id.company_main_bottom_layout);
        // The registration is undone in onDestroy.
        RxBus.get().register(this);
        DaggerMainComponet.builder().mainModule(new MainModule(this, this)).build().inject(this);
        initTabs();
        if (mainPresenter != null) {
            mainPresenter.onCreate();
            mainPresenter.initPushBundle(getIntent());
        }
        // Fragment views exist only once the activity has started, so the first tab's events go
        // out after that.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                postTabEvent(fragment_key);
            }
        });
    }

    private void readIntent(Intent intent) {
        openFromPush = intent.getBooleanExtra("open_from_push", false);
        // funcType is overwritten only when the extra is present. An intent without it keeps the
        // value left by open or by a company switcher.
        if (intent.hasExtra("work_console_type")) {
            funcType = intent.getIntExtra("work_console_type", funcType);
        }
        String workSpaceId = intent.getStringExtra("workspace_id");
        // The global workspace id changes only for a non-empty id that differs from
        // Workspace.WORKSPACE_USER.
        if (!TextUtils.isEmpty(workSpaceId) && !workSpaceId.equals(Workspace.WORKSPACE_USER)) {
            AndroidApplication.initGlobalWorkSpaceIdConfig(AppVersionType.company.value(), workSpaceId);
        }
    }

    /**
     * Builds the signature of the console. funcType 1 gives "1". funcType 0 with codes [a, b]
     * gives "hotel[a, b]", because the list's toString is appended. Types 0 and 2 both build the
     * hotel console, so switching between them gives equal signatures and no rebuild. Any change
     * in the codes' content or order gives a new signature.
     */
    private String consoleSignature() {
        if (funcType == 1 || funcType == 3) {
            return String.valueOf(funcType);
        }
        return "hotel" + HotelMenuPermissionManager.getInstance().menuPermissionCodes;
    }

    /**
     * Drops the tabs of the previous console and adds the current one's, all in one transaction;
     * every fragment stays added and only the selected one is shown.
     */
    private void initTabs() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Queues removal of the pages this activity added last time.
        for (Fragment fragment : tabFragments) {
            ft.remove(fragment);
        }
        // Also removes any other page sitting in the tab container that tabFragments never held,
        // such as pages the FragmentManager brought back from saved state. Without this, a stale
        // page could stay under the new ones.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment.getId() == R.id.company_main_framelayout && !tabFragments.contains(fragment)) {
                ft.remove(fragment);
            }
        }
        // The lists and buttons are cleared only after their fragments have been queued for
        // removal above.
        tabKeys.clear();
        tabFragments.clear();
        tabButtons.clear();
        bottomLayout.removeAllViews();
        // The signature is stored here so that rebuildIfChanged and onNewIntent compare against
        // the console actually built.
        consoleSignature = consoleSignature();
        if (funcType == 1) {
            addTab(WORKLINE_TAG, new WorklineOnShopFragment(), "工作台", R.drawable.tabbar_icon_work_s, R.drawable.tabbar_icon_work_default);
            addTab(MY_TAG, new ShopMyFragment(), getString(R.string.wode), R.drawable.tabbar_icon_me_s, R.drawable.tabbar_icon_me_default);
        } else if (funcType == 3) {
            addTab(MESSAGE_TAG, new CompanyMesseageFragment(), getString(R.string.xiaoxi), R.drawable.tabbar_icon_msg_s, R.drawable.tabbar_icon_msg_default);
            addTab(WORKLINE_TAG, new WorkLineFragment(), "工作台", R.drawable.tabbar_icon_work_s, R.drawable.tabbar_icon_work_default);
            addTab(CONACT_TAG, new ConactsFragment(), "通讯录", R.drawable.tabbar_icon_contact_s, R.drawable.tabbar_icon_contact_default);
            addTab(MY_TAG, new MyFragment(), getString(R.string.wode), R.drawable.tabbar_icon_me_s, R.drawable.tabbar_icon_me_default);
        } else {
            // The hotel console always starts with the workline tab and ends with "my", with up to
            // three permission tabs between them. For example, codes holding only the
            // customer-portrait permission give the tabs wokelin, customer_portrait and my.
            List<String> codes = HotelMenuPermissionManager.getInstance().menuPermissionCodes;
            if (codes.contains(HotelMenuPermissionManager.permission_tab_deFu_data_center)) {
                addTab(WORKLINE_TAG, new DeFuDataCenterFragment(), "数据中心", R.drawable.tabbar_icon_work_s, R.drawable.tabbar_icon_work_default);
            } else {
                addTab(WORKLINE_TAG, new WorkHotelFragmentNew(), "数据中心", R.drawable.tabbar_icon_work_s, R.drawable.tabbar_icon_work_default);
            }
            if (codes.contains(HotelMenuPermissionManager.permission_tab_customer_portrait)) {
                addTab(CUSTOMER_PORTRAIT_TAG, new CustomerPortraitFragment(), "客户画像", R.drawable.tabbar_icon_customer_s, R.drawable.tabbar_icon_customer_default);
            }
            if (codes.contains(HotelMenuPermissionManager.permission_tab_income_manager)) {
                addTab(INCOME_MANAGER_TAG, new InComeManagerFragment(), "收益经理", R.drawable.tabbar_icon_income_s, R.drawable.tabbar_icon_income_default);
            }
            if (codes.contains(HotelMenuPermissionManager.permission_tab_flexible_work)) {
                addTab(FLEXIBLE_WORK_TAG, new FlexibleWorkFragment(), "灵活用工", R.drawable.tabbar_icon_flexible_s, R.drawable.tabbar_icon_flexible_default);
            }
            addTab(MY_TAG, new MyFragment(), getString(R.string.wode), R.drawable.tabbar_icon_me_s, R.drawable.tabbar_icon_me_default);
        }
        // Before the activity has started the pages have no views yet, and the IM pages stop
        // their views when hidden or told they are out of sight; they are hidden once started.
        final boolean started = getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
        // Every page is added to the same container under its key as its tag. Order matches
        // tabKeys.
        for (int i = 0; i < tabFragments.size(); i++) {
            ft.add(R.id.company_main_framelayout, tabFragments.get(i), tabKeys.get(i));
            if (started) {
                ft.hide(tabFragments.get(i));
            }
        }
        // commitNow runs the removes and adds at once, so the pages are attached before
        // switchFragment's own show/hide transaction. The state-loss variant does not throw if
        // state was already saved.
        ft.commitNowAllowingStateLoss();
        // Cleared so the key cannot name a tab of the console that was just removed.
        fragment_key = null;
        // The start tab comes from a page index in the intent, checked against the new tab count.
        // For example, funcType 3 with page 2 gives tabKeys [message, wokelin, conact, my] and so
        // "conact". Page -1 or 5 falls back to the workline. In the hotel console, positions shift
        // with the permissions.
        int page = getIntent().getIntExtra(Constants.BUNDLE_MAIN_NAV_PAGE, -1);
        final String key = page >= 0 && page < tabKeys.size() ? tabKeys.get(page) : WORKLINE_TAG;
        // Once started, the switch happens at once. During onCreate the key is stored first,
        // because onCreate's own posted postTabEvent reads fragment_key. The switch posted here is
        // queued before that one, so the page is shown before its event is sent.
        if (started) {
            switchFragment(key);
        } else {
            fragment_key = key;
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    switchFragment(key);
                }
            });
        }
    }

    /**
     * Each button gets zero width and weight 1, so all tabs share the bar equally. A tap both
     * shows the page and posts its reload event.
     */
    private void addTab(final String key, Fragment fragment, String title, int selected, int unselected) {
        NaviTabButton button = new NaviTabButton(this);
        button.setInfo(title, selected, unselected);
        button.setSelectedButton(false);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchFragment(key);
                postTabEvent(key);
            }
        });
        bottomLayout.addView(button);
        tabKeys.add(key);
        tabFragments.add(fragment);
        tabButtons.add(button);
    }

    /**
     * Shows the tab under key and hides the others. An unknown or empty key does nothing.
     */
    public void switchFragment(String key) {
        // An unknown key, including null, gives -1 because tabKeys never holds null.
        int index = tabKeys.indexOf(key);
        if (index < 0) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabFragments.size(); i++) {
            boolean selected = i == index;
            tabButtons.get(i).setSelectedButton(selected);
            if (selected) {
                ft.show(tabFragments.get(i));
            } else {
                ft.hide(tabFragments.get(i));
            }
            // Each page is told whether it is the one in view, so pages that use the hint can
            // react to it.
            tabFragments.get(i).setUserVisibleHint(selected);
        }
        // fragment_key changes at once, while the transaction below runs later on the main thread.
        fragment_key = key;
        ft.commitAllowingStateLoss();
    }

    /**
     * Tells the page under key that its tab was chosen: the workline and "my" pages reload, the
     * hotel pages ask again for the account role of their menu.
     */
    private void postTabEvent(String key) {
        // The index check also guards the switch below, which would throw on a null key.
        // MESSAGE_TAG has no case, so choosing the message tab posts nothing.
        int index = tabKeys.indexOf(key);
        if (index < 0) {
            return;
        }
        Fragment fragment = tabFragments.get(index);
        switch (key) {
            case WORKLINE_TAG:
                RxBus.get().post(EventTag.COMPANY_WORKLIN_SELECT_CLICK, "");
                // Only the two hotel data-center pages get an extra permission event. The workline
                // pages of consoles 1 and 3 get just the select event.
                if (fragment instanceof WorkHotelFragmentNew) {
                    RxBus.get().post(EventTag.DATA_CENTER_ACCOUNT_PERMISSION, "");
                } else if (fragment instanceof DeFuDataCenterFragment) {
                    RxBus.get().post(EventTag.DE_FU_DATA_CENTER_ACCOUNT_PERMISSION, "");
                }
                break;
            case CONACT_TAG:
                // Posted under this literal tag, so a receiver must subscribe to exactly this
                // string.
                RxBus.get().post("COMPANY_CONACT_SELECT_CLICK", "");
                break;
            case MY_TAG:
                RxBus.get().post(EventTag.COMPANY_MY_SELECT_CLICK, "");
                break;
            case CUSTOMER_PORTRAIT_TAG:
                RxBus.get().post(EventTag.CUSTOMER_PORTRAIT_ACCOUNT_PERMISSION, "");
                break;
            case INCOME_MANAGER_TAG:
                RxBus.get().post(EventTag.INCOME_MANAGER_ACCOUNT_PERMISSION, "");
                break;
            case FLEXIBLE_WORK_TAG:
                RxBus.get().post(EventTag.WORK_ACCOUNT_PERMISSION, "");
                break;
        }
    }

    /**
     * A company switch that changes the function template, or new menu permissions, rebuild the
     * console; otherwise the pages reload themselves.
     */
    @Subscribe(tags = {@Tag("select_company")})
    public void selectCompany(String companyId) {
        // companyId is not read. A rebuild happens only if funcType or the permission codes
        // already differ when the event arrives.
        rebuildIfChanged();
    }

    @Subscribe(tags = {@Tag("REFRESH_PERMISSION")})
    public void refreshPermission(String s) {
        rebuildIfChanged();
    }

    private void rebuildIfChanged() {
        // After a rebuild, fragment_key already names the start tab, so the new page receives its
        // reload event.
        if (!consoleSignature().equals(consoleSignature)) {
            initTabs();
            postTabEvent(fragment_key);
        }
    }

    @Subscribe(tags = {@Tag("MAIN_SWITCH_MESSAGE_TAB")})
    public void switchMessageTab(String s) {
        // Only the funcType 3 console has a message tab. Elsewhere switchFragment finds no index
        // and does nothing.
        switchFragment(MESSAGE_TAG);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Saved before readIntent may overwrite the static funcType.
        int oldFuncType = funcType;
        readIntent(intent);
        if (mainPresenter != null) {
            mainPresenter.onNewIntent(intent);
        }
        // A rebuild needs both a new funcType and a new signature. For example, old 0 and new 2
        // differ in funcType but share the hotel signature, so the tabs stay and only the
        // requested page is selected. A change of permissions alone is left to the
        // REFRESH_PERMISSION event.
        if (oldFuncType != funcType && !consoleSignature().equals(consoleSignature)) {
            rebuildIfChanged();
        } else {
            // The page index is applied to the current tabs and ignored when it is out of range.
            int page = intent.getIntExtra(Constants.BUNDLE_MAIN_NAV_PAGE, -1);
            if (page >= 0 && page < tabKeys.size()) {
                switchFragment(tabKeys.get(page));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mainPresenter != null) {
            mainPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mainPresenter != null) {
            mainPresenter.onPause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the base class and any fragments do.
        if (mainPresenter != null) {
            mainPresenter.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Goes to the home screen instead of finishing, so the console stays alive.
     */
    @Override
    public void onBackPressed() {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        startActivity(homeIntent);
    }

    /**
     * The presenter is injected, so the one passed here is not kept.
     */
    @Override
    public void setPresenter(MainContrack.Presenter presenter) {
    }

    @Override
    public void showUserprofile() {
    }

    @Override
    public void showPunlishSuccess() {
        // Every console adds a MY_TAG tab, so this switch always finds its page.
        switchFragment(MY_TAG);
    }

    @Override
    public void isLogin(boolean loginStatus) {
    }

    @Override
    public void loadAd() {
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed and the bus registration removed before the base class tears
        // down.
        if (mainPresenter != null) {
            mainPresenter.onDestroy();
        }
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
