/*
 * Hosts the attendance screen as three bottom tabs (clock-in, apply, statistics) that swap
 * fragments inside one container. The static open entry point first asks the server whether
 * clocking in is limited to attendance machines; if not, it obtains location and phone-state
 * permissions before launching. The tab handler, setFragmentSelection, changeBottomBarState and
 * hideFragments share currentPage and the three lazily created fragment fields. A "face
 * management" action in the top bar appears only on the clock-in tab and only after queryMchList
 * finds machines and queryFaceManageAuth grants the right. Back presses on the statistics tab go
 * to that fragment instead of closing the screen.
 */
package com.bravivio.im.activity.attendance;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.attendance.fragment.ApplyFragment;
import com.bravivio.im.activity.attendance.fragment.ClockinFragment;
import com.bravivio.im.activity.attendance.fragment.StatisticsFragment;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.model.hotel.OAFaceMachineBean;
import com.bravivio.tt.retrofit.model.hotel.OAFaceManageBean;
import com.bravivio.tt.retrofit.model.hotel.OASignRuleOnlyMachineBean;
import com.bravivio.tt.retrofit.net.api.attendance.AttendanceApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AttendanceActivity extends BaseActivity implements View.OnClickListener {

    // 定义Tab位置
    public static final int TAB_POSITION_CLOCK_IN = 0;
    /**
     * These values are stored in currentPage and chosen between in the tab switches; any other
     * value selects no fragment and highlights no tab.
     */
    public static final int TAB_POSITION_APPLY = 1;
    public static final int TAB_POSITION_STATISTICS = 2;

    /**
     * Starts at -1, matching no tab, so the first setFragmentSelection call in onCreate is not
     * skipped by its same-tab early return.
     */
    private int currentPage = -1;
    private FrameLayout mFrameContent;
    private ImageView mIvTabBar01;
    private TextView mTvTabBar01;
    private LinearLayout mBtnTabBar01;
    private ImageView mIvTabBar02;
    private TextView mTvTabBar02;
    private LinearLayout mBtnTabBar02;
    private ImageView mIvTabBar03;
    private TextView mTvTabBar03;
    private LinearLayout mBtnTabBar03;
    private ClockinFragment clockinFragment;
    private ApplyFragment applyFragment;
    private StatisticsFragment statisticsFragment;
    private LinearLayout mLlBottomBar;
    private TextView mFaceManageTv;
    /**
     * Only queryFaceManageAuth sets this, and only to true; nothing here resets it.
     */
    private boolean mHasFaceManageRight;
    /**
     * Read from the launch intent, and false when the extra is absent.
     */
    private boolean mSignRuleOnlyMachine;

    /**
     * Shows a confirm dialog whose button opens the system location settings and then dismisses
     * the dialog.
     */
    private void showDialog(Context mContext, String msg) {
        View view = ContextUtils.inflate(mContext, R.layout.dialog_ensure);
        final Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        TextView tv_ensure = (TextView) view.findViewById(R.id.tv_ensure);
        tv_msg.setText(msg);
        // The dialog view is 70% of the screen width; for a 1080 px wide screen that is (int)(1080
        // * 0.7) = 756 px.
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth() * 0.7), FrameLayout.LayoutParams.WRAP_CONTENT));
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mContext.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * When the server reports content 1, the screen opens at once with the machine-only flag set,
     * skipping permissions. Any other result, including a failed request, opens it without the
     * flag. The permission route is used only when the context is a FragmentActivity; otherwise
     * the screen starts directly.
     */
    public static void open(final Context context) {
        String uuid = SharedPreferencesUtil.instance().getUUid();
        String entityUuid = UserProvider.getCompanyId();
        AttendanceApi.signRuleOnlyMachine(entityUuid, uuid, new DefaultObserver<OASignRuleOnlyMachineBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (context instanceof FragmentActivity) {
                    openWithPermission(context);
                } else {
                    context.startActivity(new Intent(context, AttendanceActivity.class).putExtra("SignRuleOnlyMachine", false));
                }
            }

            @Override
            public void onSuccess(OASignRuleOnlyMachineBean stringBase) {
                if (stringBase.getContent() == 1) { // 仅限考勤机打卡，无需申请权限
                    context.startActivity(new Intent(context, AttendanceActivity.class).putExtra("SignRuleOnlyMachine", true));
                } else {
                    if (context instanceof FragmentActivity) {
                        openWithPermission(context);
                    } else {
                        context.startActivity(new Intent(context, AttendanceActivity.class).putExtra("SignRuleOnlyMachine", false));
                    }
                }
            }
        });
    }

    /**
     * Precondition: context must be a FragmentActivity, since it is cast for RxPermissions and for
     * the denial dialog. The screen opens directly when all three permissions are already granted.
     * Otherwise it requests them, opens the screen when the emitted value is true, and shows a
     * dialog pointing to settings when it is false.
     */
    private static void openWithPermission(final Context context) {
        // 打卡需要定位及手机状态权限
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)
        ) {
            context.startActivity(new Intent(context, AttendanceActivity.class).putExtra("SignRuleOnlyMachine", false));
        } else {
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE
            )
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                context.startActivity(new Intent(context, AttendanceActivity.class).putExtra("SignRuleOnlyMachine", false));
                            } else {
                                PermissionDialog.showPermissionDialog(
                                        (FragmentActivity) context
                                        , "定位或手机状态权限被拒绝,请前往设置开启");
                            }
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy; it lets onNetworkChange receive
        // bus events.
        RxBus.get().register(this);
        initIntent();
        initTitle();
        initView();
        if (savedInstanceState != null) {
            // Runs before the default selection so that fragments kept by the fragment manager
            // after recreation are reused. Without it the fields would be null and
            // setFragmentSelection would add a second instance of each.
            restoreFragments();
        }
        setDefaultFragment(TAB_POSITION_CLOCK_IN);
    }

    private void initIntent() {
        mSignRuleOnlyMachine = getIntent().getBooleanExtra("SignRuleOnlyMachine", false);
    }

    private void restoreFragments() {
        // Fills the fields from whatever fragments the manager kept; a fragment type not present
        // stays null and is created on its first visit.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClockinFragment) {
                clockinFragment = (ClockinFragment) fragment;
            } else if (fragment instanceof ApplyFragment) {
                applyFragment = (ApplyFragment) fragment;
            } else if (fragment instanceof StatisticsFragment) {
                statisticsFragment = (StatisticsFragment) fragment;
            }
        }
    }

    public boolean isSignRuleOnlyMachine() {
        return mSignRuleOnlyMachine;
    }

    private void initTitle() {
        setTitle("打卡");
        setTopLineVisible(View.GONE);
        setRightViewStyle();
    }

    private void setRightViewStyle() {
        // The right-hand toolbar text becomes the face-management action; it starts hidden and
        // only setFaceManageVisible shows it.
        mFaceManageTv = getRightText();
        mFaceManageTv.setVisibility(View.GONE);
        mFaceManageTv.setText("人脸管理");
        mFaceManageTv.setTextSize(14);
        mFaceManageTv.setTextColor(ContextCompat.getColor(this, R.color.color_black_85));
        TextViewUtils.setTextDrawable(this, R.drawable.face_manager, mFaceManageTv, 0);
        // Sets a 4 dp gap, converted to pixels, between the drawable and the text.
        mFaceManageTv.setCompoundDrawablePadding(DisplayUtil.dp2px(this, 4));
        mFaceManageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceManageActivity.open(AttendanceActivity.this);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_attendance;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initView() {
        mFrameContent = (FrameLayout) findViewById(R.id.frame_content);
        //第一个 打卡
        mIvTabBar01 = (ImageView) findViewById(R.id.iv_tab_bar_01);
        mTvTabBar01 = (TextView) findViewById(R.id.tv_tab_bar_01);
        mBtnTabBar01 = (LinearLayout) findViewById(R.id.btn_tab_bar_01);
        mBtnTabBar01.setOnClickListener(this);

        //第二个 申请
        mIvTabBar02 = (ImageView) findViewById(R.id.iv_tab_bar_02);
        mTvTabBar02 = (TextView) findViewById(R.id.tv_tab_bar_02);
        mBtnTabBar02 = (LinearLayout) findViewById(R.id.btn_tab_bar_02);
        mBtnTabBar02.setOnClickListener(this);

        //第三个 统计
        mIvTabBar03 = (ImageView) findViewById(R.id.iv_tab_bar_03);
        mTvTabBar03 = (TextView) findViewById(R.id.tv_tab_bar_03);
        mBtnTabBar03 = (LinearLayout) findViewById(R.id.btn_tab_bar_03);
        mBtnTabBar03.setOnClickListener(this);

        mLlBottomBar = (LinearLayout) findViewById(R.id.ll_bottom_bar);
        // Mirrors onKeyDown: on the statistics tab the toolbar back button goes to the fragment;
        // on other tabs it closes the activity.
        topBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage != AttendanceActivity.TAB_POSITION_STATISTICS) {
                    finish();
                } else {
                    statisticsFragment.onKeyDown();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tab_bar_01:
                // The top bar shows on the clock-in and apply tabs and is hidden on the statistics
                // tab.
                topBarLayout.setVisibility(View.VISIBLE);
                setFragmentSelection(TAB_POSITION_CLOCK_IN);
                break;
            case R.id.btn_tab_bar_02:
                topBarLayout.setVisibility(View.VISIBLE);
                setFragmentSelection(TAB_POSITION_APPLY);
                break;
            case R.id.btn_tab_bar_03:
                topBarLayout.setVisibility(View.GONE);
                setFragmentSelection(TAB_POSITION_STATISTICS);
                break;
            default:
                break;
        }
    }

    //默认情况，展示第一个fragment
    private void setDefaultFragment(int defaultFragmentValue) {
        setFragmentSelection(defaultFragmentValue);
    }

    /**
     * fragment显示逻辑判断
     */
    private void setFragmentSelection(int tabPosition) {
        // Tapping the tab that is already selected does nothing, so no duplicate transaction runs.
        if (currentPage == tabPosition) {
            return;
        }
        // currentPage must be updated first because setFaceManageVisible reads it.
        currentPage = tabPosition;
        setFaceManageVisible();
        // hideFragments commits its hides at once, before the show/add transaction below is built.
        hideFragments();
        changeBottomBarState(tabPosition);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Each fragment is created and added on its first visit, then only shown on later visits,
        // so its state survives tab switches.
        switch (tabPosition) {
            case TAB_POSITION_CLOCK_IN:
                if (clockinFragment == null) {
                    // The clock-in fragment receives this activity when created, unlike the other
                    // two.
                    clockinFragment = ClockinFragment.newInstance(this);
                    fragmentTransaction.add(R.id.frame_content, clockinFragment);
                } else {
                    fragmentTransaction.show(clockinFragment);
                }
                break;
            case TAB_POSITION_APPLY:
                if (applyFragment == null) {
                    applyFragment = ApplyFragment.newInstance();
                    fragmentTransaction.add(R.id.frame_content, applyFragment);
                } else {
                    fragmentTransaction.show(applyFragment);
                }
                break;
            case TAB_POSITION_STATISTICS:
                if (statisticsFragment == null) {
                    statisticsFragment = StatisticsFragment.newInstance();
                    fragmentTransaction.add(R.id.frame_content, statisticsFragment);
                } else {
                    fragmentTransaction.show(statisticsFragment);
                }
                break;
        }
        // Unlike commit, this does not throw if state is already saved; the change may be lost if
        // the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Resets all three tabs to the grey unselected colour and icons, then highlights only the
     * chosen tab and sets the matching title.
     */
    private void changeBottomBarState(int tabPosition) {
        mTvTabBar01.setTextColor(Color.parseColor("#FFD0CDCD"));
        mTvTabBar02.setTextColor(Color.parseColor("#FFD0CDCD"));
        mTvTabBar03.setTextColor(Color.parseColor("#FFD0CDCD"));
        mIvTabBar01.setBackgroundResource(R.drawable.icon_attendance_tab_01);
        mIvTabBar02.setBackgroundResource(R.drawable.icon_attendance_tab_02);
        mIvTabBar03.setBackgroundResource(R.drawable.icon_attendance_tab_03);
        switch (tabPosition) {
            case TAB_POSITION_CLOCK_IN:
                mTvTabBar01.setTextColor(ContextCompat.getColor(mContext, R.color.main));
                mIvTabBar01.setBackgroundResource(R.drawable.icon_attendance_tab_01_selected);
                setTitle("打卡");
                break;
            case TAB_POSITION_APPLY:
                mTvTabBar02.setTextColor(ContextCompat.getColor(mContext, R.color.main));
                mIvTabBar02.setBackgroundResource(R.drawable.icon_attendance_tab_02_selected);
                setTitle("申请");
                break;
            case TAB_POSITION_STATISTICS:
                mTvTabBar03.setTextColor(ContextCompat.getColor(mContext, R.color.main));
                mIvTabBar03.setBackgroundResource(R.drawable.icon_attendance_tab_03_selected);
                setTitle("统计");
                break;
        }
    }

    //隐藏之前所有的fragment
    private void hideFragments() {
        // Hides every fragment created so far; null fields are skipped, since those fragments
        // don't exist yet.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (null != clockinFragment) {
            transaction.hide(clockinFragment);
        }
        if (null != applyFragment) {
            transaction.hide(applyFragment);
        }
        if (null != statisticsFragment) {
            transaction.hide(statisticsFragment);
        }
        // commitNow applies the hides at once instead of queuing them behind the later show
        // transaction.
        transaction.commitNow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On the statistics tab, back is passed to the fragment and consumed by returning
            // true, so the activity stays open.
            if (currentPage == TAB_POSITION_STATISTICS) {
                statisticsFragment.onKeyDown();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the clock-in fragment's time, or 0 if that fragment has not been created yet.
     */
    public long getCurrentTime() {
        if (clockinFragment != null) {
            return clockinFragment.getCurrentTime();
        }
        return 0;
    }

    /**
     * The action shows only when both the clock-in tab is current and the right has been granted;
     * it is called on every tab change and after the auth query.
     */
    private void setFaceManageVisible() {
        if (currentPage == TAB_POSITION_CLOCK_IN && mHasFaceManageRight) {
            mFaceManageTv.setVisibility(View.VISIBLE);
        } else {
            mFaceManageTv.setVisibility(View.GONE);
        }
    }

    private void queryFaceManageAuth() {
        String uuid = SharedPreferencesUtil.instance().getUUid();
        String entityUuid = UserProvider.getCompanyId();
        // A failed request is ignored, so the right stays false and the action stays hidden.
        AttendanceApi.faceManageAuth(entityUuid, uuid, new DefaultObserver<OAFaceManageBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(OAFaceManageBean baseBean) {
                if (baseBean != null && baseBean.getContent() != null && baseBean.getContent().getList() != null && !baseBean.getContent().getList().isEmpty()) {
                    List<String> authList = baseBean.getContent().getList();
                    // Either the "appManager" or the "admin" entry grants the right; any other
                    // list leaves the flag unchanged.
                    if (authList.contains("appManager") || authList.contains("admin")) {
                        mHasFaceManageRight = true;
                    }
                }
                // Runs even when no right was found, so visibility always matches the current tab
                // and flag.
                setFaceManageVisible();
            }
        });
    }

    /**
     * Tells the clock-in fragment about the face record: 0 on success, or the request's error code
     * on failure.
     */
    private void queryFaceInfo() {
        String uuid = SharedPreferencesUtil.instance().getUUid();
        String entityUuid = UserProvider.getCompanyId();
        AttendanceApi.faceInfo(entityUuid, uuid, new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onFail(int code, String msg) {
                clockinFragment.setFaceRecordStyle(code);
            }

            @Override
            public void onSuccess(BaseBeanTwo baseBean) {
                clockinFragment.setFaceRecordStyle(0);
            }
        });
    }

    /**
     * Only when the machine list is non-empty does it query the face-management right and face
     * info. An empty list or a failed request leaves the face-management action hidden.
     */
    public void queryMchList() {
        String entityUuid = UserProvider.getCompanyId();
        AttendanceApi.mchSelectList(entityUuid, new DefaultObserver<OAFaceMachineBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(OAFaceMachineBean machineBean) {
                if (machineBean.getContent() != null && !machineBean.getContent().isEmpty()) {
                    queryFaceManageAuth();
                    queryFaceInfo();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus that onCreate registered, so no events arrive after the screen
        // is gone.
        RxBus.get().unregister(this);
    }

    /**
     * Only the status "on" reloads today's clock-in data, passing true; other statuses are
     * ignored, as is any event before the clock-in fragment exists.
     */
    @Subscribe(tags = {@Tag("NETWORK_CHANGE_NOTICE")})
    public void onNetworkChange(String status) {
        if ("on".equals(status)) {
            if (clockinFragment != null) {
                clockinFragment.getCurrentDayClockInData(true);
            }
        }
    }
}
