/*
 * Shows the current user's attendance punch screen. It gets a position (or uses fixed coordinates
 * when the host reports a machine-only rule), sends it with Wi-Fi details to the attendance API,
 * and draws the returned day record as a rule header plus one of three things: a no-rule panel, a
 * rest/unscheduled panel, or a list of punch slots. A ClockView ticker, seeded from the server
 * time, advances currentTime; a tick that lands exactly on a rule time reloads the day record.
 * Each location result runs checkTime and checkLocationAndWifi, which reload when button states,
 * the calendar day, the Wi-Fi or the position no longer match the last request. Punch taps lead to
 * a map screen, a hint dialog, or a direct submit that may need a camera photo first, and these
 * flows return through onActivityResult by request code.
 */
package com.bravivio.im.activity.attendance.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.AppManager;
import com.bravivio.clouderwork.utils.CommonUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.ClockView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.attendance.AttendanceActivity;
import com.bravivio.im.activity.attendance.FaceRecordPromptActivity;
import com.bravivio.im.activity.attendance.MapClockInActivity;
import com.bravivio.im.activity.attendance.SignVerifyCodeActivity;
import com.bravivio.im.activity.attendance.adapter.ClockInAdapter;
import com.bravivio.im.activity.attendance.utils.SignCommonUtils;
import com.bravivio.im.activity.attendance.view.ChooseScheduleDialog;
import com.bravivio.im.activity.attendance.view.LeaveEarlyHintDialog;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.AppTool;
import com.bravivio.im.utils.FastClickUtils;
import com.bravivio.im.utils.LocationUtils;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.im.utils.Utils;
import com.bravivio.im.widget.bean.LocationInfoBean;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.debug.DeveloperUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.dialog.MyProgressTwoUtil;
import com.bravivio.tt.retrofit.model.clouderwork.DayClockInRecordBean;
import com.bravivio.tt.retrofit.net.api.attendance.AttendanceApi;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.XLogUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClockinFragment extends Fragment implements View.OnClickListener {
    /**
     * Format patterns handed to TimeUtils; the date-only pattern is used to compare calendar days,
     * the others to parse or format full timestamps.
     */
    private static final String yyyymmdd = "yyyy-MM-dd";
    private static final String yyyymmdd_hhmm = "yyyy-MM-dd HH:mm";
    /**
     * Every rule time from the server is parsed with this seconds-precision pattern, and the tick
     * time is formatted and reparsed with it as well, so both sides of a comparison lose their
     * milliseconds.
     */
    private static final String yyyymmdd_hhmmss = "yyyy-MM-dd HH:mm:ss";
    private static final String TAG = "ClockinFragment---";

    private CircleImageView mIvAvatar;
    private TextView mTvUserName;
    private TextView mTvRule;
    private TextView mTvLookRule;
    /**
     * Full rule times of the slots in the last non-empty response, rebuilt in handlerClockInRecord
     * and scanned on every tick of the ticker.
     */
    private ArrayList<String> mRuleSignTimeList = new ArrayList<>();
    private LinearLayout mLlClockinRecord;

    private RecyclerView mRecyclerView;
    private ClockInAdapter mAdapter;
    /**
     * Slots from the last response; checkTime reads them and the adapter shows them. It may be
     * null when a response carried no slot list.
     */
    private List<DayClockInRecordBean.ContentEntity.OnceSignVosEntity> mDatas;
    /**
     * Last reported position, or the fixed pair set in initDatas; sent with every day-data request
     * and passed on to the map screen, the hint dialog and SignCache.
     */
    private double longitude, latitude;
    private ClockView clockView;
    private LinearLayout ll_no_signinfo;
    private RelativeLayout rl_root_sign_rule;
    private LinearLayout mLllMySchedule;
    private RelativeLayout mRlRootRestNoScheduling;
    private LinearLayout mLlRest;
    private LinearLayout mLlNoScheduling;
    private LinearLayout mLlRootChange;
    private TextView mTvCurrentSchedule;
    private LinearLayout mLlChoose;
    private LinearLayout mLlFace;
    private TextView mTvVerify;
    private TextView mTvFaceRecord;
    private String companyId;
    private String userUUid;
    private AttendanceActivity mActivity;
    private DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity appSignInfoVo;
    private String replaceCardTemplateId;
    private String detailAddress;
    /**
     * Server-based clock in milliseconds, set from the response time plus 1000 and then advanced
     * by the ClockView listener; it does not read the device clock.
     */
    private long currentTime;
    private RxPermissions rxPermissions;
    /**
     * Wi-Fi BSSID and coordinates taken when the last day-data request was sent;
     * checkLocationAndWifi measures drift against them.
     */
    private String cacheWifiBSsid = "";
    private double cacheLatitude, cacheLongitude;
    /**
     * Content of the last successful response; while it is null, checkTime does nothing but start
     * a load with a spinner.
     */
    private DayClockInRecordBean.ContentEntity signContent;
    /**
     * Non-null only while the hint dialog is open, because its dismiss listener clears it; used to
     * forward new positions, refreshed slot data and activity results to that dialog.
     */
    private LeaveEarlyHintDialog leaveEarlyHintDialog;
    private boolean isCheckDeviceChange = false;//是否检查过设备更换 防止重复跳转的
    /**
     * While true, getCurrentDayClockInData returns at once, so ticks, location results and taps
     * that overlap a pending request are dropped, not queued. The flag is cleared in the fail
     * callback and in both success branches.
     */
    private boolean isLoadingClockData = false;//默认 非正在加载数据中

    /**
     * The host reference is stored in a field, not in the Bundle, so a fragment the system
     * recreates depends on the getActivity fallback in onCreateView.
     */
    public static ClockinFragment newInstance(AttendanceActivity attendanceActivity) {
        ClockinFragment fragment = new ClockinFragment();
        fragment.setActivity(attendanceActivity);

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setActivity(AttendanceActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_attendance_clockin, container, false);
        RxBus.get().register(this);
        // Read before initDatas, which uses it to choose between the fixed coordinates and real
        // location.
        mSignRuleOnlyMachine = ((AttendanceActivity) getActivity()).isSignRuleOnlyMachine();
        if (mActivity == null) {
            mActivity = (AttendanceActivity) getActivity();
        }
        // Created before initDatas because checkLocationPermission and clickSignBtn both use it.
        rxPermissions = new RxPermissions(this);
        initView(inflate);
        initDatas();
        return inflate;
    }


    /**
     * Loads the company and user ids that every request needs. It stores the current BSSID so
     * later drift checks compare against the startup Wi-Fi, and fills the header. It then starts
     * the first day-data load, either at once or through location.
     */
    private void initDatas() {
        companyId = UserProvider.getCompanyId();
        userUUid = SharedPreferencesUtil.instance().getUUid();
        cacheWifiBSsid = Tools.getWifiBSSID(AndroidApplication.getContext());
        XLogUtils.i("WifiBSsid:" + cacheWifiBSsid, true);
        initUserInfo();
        // In machine-only mode no location is requested at all. The fixed coordinates go out with
        // the first request, which shows the spinner.
        if (mSignRuleOnlyMachine) {
            longitude = 112.984197;
            latitude = 9.622027;
            getCurrentDayClockInData(true);
        } else {
            // Here the first load waits for the first location result: that result calls
            // checkTime, which sees signContent still null and loads with the spinner.
            checkLocationPermission();
        }
        // Needs mActivity, set through newInstance or setActivity, or taken from the host in onCreateView.
        mActivity.queryMchList();
    }

    /**
     * Creates the ClockView only once and keeps a single listener on it. Later responses only
     * re-init it with the new server time, so ticks do not double up. The view serves only as a
     * tick source here.
     */
    private void initTimer(long time) {
        if (clockView == null) {
            clockView = new ClockView(getContext());
            clockView.init(time);
            clockView.setOnTimeChangeListener(new ClockView.OnTimeChangeListener() {
                @Override
                public void onChange(long time, String dateStr) {
                    // Every tick copies the ticker time into currentTime, which checkTime,
                    // clickSignBtn and the map-screen intents then read.
                    currentTime = time;
                    // Both sides are cut to whole seconds, so a match happens only on the tick
                    // whose second equals a rule time. Example: rule 09:00:00 and a tick at
                    // 09:00:00.800 give a difference of 0, which triggers a silent reload. Two
                    // equal rule times would fire twice, but the loading flag drops the second
                    // call.
                    if (mRuleSignTimeList != null && mRuleSignTimeList.size() > 0) {
                        for (String signInTime : mRuleSignTimeList) {
                            long signInDateTime = TimeUtils.date2TimeStamp(signInTime, yyyymmdd_hhmmss);
                            String currentTimeStr = TimeUtils.format(new Date(currentTime),yyyymmdd_hhmmss);
                            long currentDateTime = TimeUtils.date2TimeStamp(currentTimeStr, yyyymmdd_hhmmss);
                            if (currentDateTime - signInDateTime == 0) {
                                XLogUtils.i("时间刚好是临界时间，刷新接口:" + signInTime, true);
                                getCurrentDayClockInData();
                            }
                        }
                    }
                }
            });
        } else {
            clockView.init(time);
        }
    }

    /**
     * Checks each visible slot's button type against the given time. The first mismatch found
     * triggers one silent reload and ends the check. The calendar-day rollover is checked only
     * when no slot mismatched.
     */
    private void checkTime(long time) {
        // Reached from a location result before any response has arrived, so this is the path of
        // the first load.
        if (signContent == null) {
            getCurrentDayClockInData(true);
            return;
        }
        // While the no-rule panel or the rest/unscheduled panel is showing there are no slot
        // buttons to check.
        if (ll_no_signinfo.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mRlRootRestNoScheduling.getVisibility() == View.VISIBLE) {
            return;
        }
        // A null slot list is replaced by an empty one, so the loop is skipped and only the day
        // check runs.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // Calendar day of the given time, compared at the end with the day of the last response's
        // server time.
        String yyyymmddCurrent = TimeUtils.format(new Date(time), yyyymmdd);
        for (int i = 0; i < mDatas.size(); i++) {
            DayClockInRecordBean.ContentEntity.OnceSignVosEntity onceSignVosEntity = mDatas.get(i);
            String fullRuleSignTime = onceSignVosEntity.getFullRuleSignTime();
            if (!TextUtils.isEmpty(fullRuleSignTime)) {
                int showSignBtn = onceSignVosEntity.getShowSignBtn();//是否展示打卡按钮  0 不展示
                if (showSignBtn != 0) {
                    int signBtnType = onceSignVosEntity.getSignBtnType();//打卡按钮的状态
                    int signResult = onceSignVosEntity.getSignResult();//5：补卡
                    int signRuleType = onceSignVosEntity.getSignRuleType();//打卡规则时间类型 1：上班打卡时间
                    long fullRuleTime = TimeUtils.date2TimeStamp(fullRuleSignTime, yyyymmdd_hhmmss);
                    if (signRuleType == 1) {//上班打卡
                        // A start-of-work slot more than 59 seconds past its rule time that still
                        // shows type 1 or 4 gets a reload. Example: rule 09:00:00 and time
                        // 09:00:59.500 gives 59500 > 59000, so it reloads; at 09:00:30 it does
                        // not. Between 0 and 59 seconds after the rule time neither of these two
                        // branches applies.
                        if (time - fullRuleTime > 59000) {//超过规则时间 下发的按钮 还是正常或外勤打卡按钮 所以需要刷新接口
                            if (signBtnType == 1 || signBtnType == 4) {
                                XLogUtils.i("上班时间不正常,按钮状态正常", true);
                                getCurrentDayClockInData();
                                return;
                            }
                        } else if (time <= fullRuleTime) {
                            // At or before the rule time the code expects type 1 or 4; any other
                            // type means the displayed state is stale.
                            if (signBtnType != 1 && signBtnType !=4) {
                                //没有超过上班时间 却不是正常或外勤打卡按钮
                                // 此时不能打卡  所以需要刷新接口拿一份新的数据的
                                XLogUtils.i("上班时间不正常,按钮状态不正确", true);
                                getCurrentDayClockInData();
                                return;
                            }
                        }
                        // Minutes from the server converted to milliseconds with int arithmetic;
                        // for example, 30 becomes 1,800,000. Past rule time plus this window, any
                        // signResult other than 5 triggers a reload.
                        int missCardStart = onceSignVosEntity.getMissCardStart() * 60 * 1000;
                        if (time > fullRuleTime + missCardStart && signResult != 5) {//现在的时间 已经超过打卡结束时间 却不是补卡状态 就需要刷新接口----迟到
                            XLogUtils.i("超过上班时间,不是补卡状态", true);
                            getCurrentDayClockInData();
                            return;
                        }
                    } else {//下班打卡 可能是下班打卡 可能是外拜
                        // For every other slot the expectation is reversed: before the rule time
                        // the button must not be 1 or 4, and from the rule time on it must be.
                        if (time < fullRuleTime) {//如果现在时间还在下班之前 按钮却是正常或外勤打卡按钮 则刷新接口
                            if (signBtnType == 1 || signBtnType == 4) {
                                XLogUtils.i("下班时间不正常,按钮状态正常", true);
                                getCurrentDayClockInData();
                                return;
                            }
                        } else {
                            if (signBtnType != 1 && signBtnType != 4) {
                                XLogUtils.i("下班时间不正常,按钮状态不正确", true);
                                getCurrentDayClockInData();
                                return;
                            }
                        }

                        // End window in milliseconds plus a 59-second grace period. Example:
                        // missCardEnd 60 with rule 18:00:00 gives a threshold of 19:00:59, after
                        // which a type 1 or 4 button triggers a reload.
                        int missCardEnd = onceSignVosEntity.getMissCardEnd() * 60 * 1000;
                        if (time > fullRuleTime + missCardEnd + 59000 && (signBtnType == 1 || signBtnType == 4)) {//按钮为正常或外勤 且超过了下班时间 刷新接口
                            XLogUtils.i("超过下班时间,按钮是正常或者外勤，需要重新刷新数据", true);
                            getCurrentDayClockInData();
                            return;
                        }
                    }
                }
            }
        }

        // Catches midnight rollover. Example: a response stamped 23:59:50 and a later tick at
        // 00:00:01 format to different days, so the next day's record is loaded.
        long currentServerTime = signContent.getCurrentServerTime() ;
        String yyyymmddHttp = TimeUtils.format(new Date(currentServerTime), yyyymmdd);
        if(!yyyymmddHttp.equals(yyyymmddCurrent)){
            XLogUtils.i("现在时间是第二天了，需要刷新接口-----接口调用时间："+yyyymmddHttp+"，当前时间："+yyyymmddCurrent, true);
            getCurrentDayClockInData();
            return;
        }
    }

    /**
     * 检查位置 和 wifi是否切换
     */
    private void checkLocationAndWifi() {
        if (ll_no_signinfo.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mRlRootRestNoScheduling.getVisibility() == View.VISIBLE) {
            return;
        }
        String wifiBSSID = Tools.getWifiBSSID(AndroidApplication.getContext());
        // Turns a null or empty cached BSSID into an empty string so the equals call below cannot
        // throw.
        if (TextUtils.isEmpty(cacheWifiBSsid)) {
            cacheWifiBSsid = "";
        }
        if (!cacheWifiBSsid.equals(wifiBSSID)) {
            XLogUtils.i("当前wifi和上次缓存wifi不一样，重新刷新数据", true);
            getCurrentDayClockInData();
        } else {
            // Zero or negative cached coordinates are treated as no position having been known at
            // request time, so the next check always reloads.
            if (cacheLatitude <= 0 || cacheLongitude <= 0) {
                getCurrentDayClockInData();
            } else {
                DPoint curr = new DPoint(latitude, longitude);
                DPoint cache = new DPoint(cacheLatitude, cacheLongitude);
                // AMap straight-line distance in meters; for example, a move of 4.8 m causes no
                // reload, while 5 m or more does.
                if (CoordinateConverter.calculateLineDistance(curr, cache) >= 5) {
                    XLogUtils.i("两次位置间距超过5米就重新请求数据", true);
                    getCurrentDayClockInData();
                }
            }
        }
    }

    /**
     * Uses the profile cached in IMToken when there is one. Otherwise it fetches the company
     * member info and writes a profile back into IMToken, so later screens can skip the request.
     */
    private void initUserInfo() {
        UserProfileBean personInfoBean = IMToken.init().getPersonInfoBean();
        if (personInfoBean != null) {
            String avatar = personInfoBean.getAvatar();
            String name = personInfoBean.getName();
            updateUserInfo(avatar, name);
        } else {
            HttpCompanyApi.getUserinfoInCompany(getContext(), companyId, userUUid, new DefaultObserver<UserInfoInCompanyBean>() {

                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccess(UserInfoInCompanyBean bean) {
                    if (bean == null || bean.getContent() == null) {
                        return;
                    }
                    UserProfileBean profileBean = new UserProfileBean();
                    // Utils.getName receives the nickname and the member name; which one it
                    // prefers is decided inside it.
                    String name = Utils.getName(bean.getContent().getMemberNickname(), bean.getContent().getMemberName());
                    String memberHeadUrl = bean.getContent().getMemberHeadUrl();
                    bean.getContent().getMemberPhone();
                    profileBean.setName(name);
                    profileBean.setAvatar(memberHeadUrl);
                    profileBean.setPhone(bean.getContent().getMemberPhone());
                    IMToken.init().setPersonInfoBean(profileBean);
                    updateUserInfo(memberHeadUrl, name);
                }
            });
        }
    }

    private void updateUserInfo(String avatar, String name) {
        GlideUtils.loadImage(avatar, mIvAvatar);
        mTvUserName.setText(name);
    }

    /**
     * Binds the views and their click listeners. All four state areas start hidden so nothing
     * shows until handlerClockInRecord picks one.
     */
    private void initView(View inflate) {
        mIvAvatar = ((CircleImageView) inflate.findViewById(bravivio.imsdk.R.id.iv_avatar));
        mTvUserName = ((TextView) inflate.findViewById(R.id.tv_user_name));
        mTvRule = ((TextView) inflate.findViewById(R.id.tv_rule));
        mTvLookRule = ((TextView) inflate.findViewById(R.id.tv_look_rule));
        mLlClockinRecord = ((LinearLayout) inflate.findViewById(R.id.ll_clockin_record));
        mLllMySchedule = ((LinearLayout) inflate.findViewById(R.id.ll_my_schedule));
        mTvLookRule.setOnClickListener(this);
        mLlClockinRecord.setOnClickListener(this);
        mLllMySchedule.setOnClickListener(this);
        mRecyclerView = ((RecyclerView) inflate.findViewById(bravivio.imsdk.R.id.recyclerView));
        mRlRootRestNoScheduling = ((RelativeLayout) inflate.findViewById(R.id.rl_root_rest_no_scheduling));
        mLlRest = ((LinearLayout) inflate.findViewById(R.id.ll_rest));
        mLlNoScheduling = ((LinearLayout) inflate.findViewById(R.id.ll_no_scheduling));
        mLlRootChange = ((LinearLayout) inflate.findViewById(R.id.ll_root_change));
        mTvCurrentSchedule = ((TextView) inflate.findViewById(R.id.tv_current_schedule));
        mLlChoose = ((LinearLayout) inflate.findViewById(R.id.ll_choose));
        mLlChoose.setOnClickListener(this);
        mLlRootChange.setOnClickListener(this);
        ll_no_signinfo = ((LinearLayout) inflate.findViewById(R.id.ll_no_signinfo));
        rl_root_sign_rule = ((RelativeLayout) inflate.findViewById(R.id.rl_root_sign_rule));
        mLlFace = ((LinearLayout) inflate.findViewById(R.id.ll_face));
        mTvVerify = (TextView) inflate.findViewById(R.id.tv_verify);
        mTvFaceRecord = ((TextView) inflate.findViewById(R.id.tv_face_record));
        mTvFaceRecord.setOnClickListener(this);
        mRecyclerView.setVisibility(View.GONE);
        mRlRootRestNoScheduling.setVisibility(View.GONE);
        ll_no_signinfo.setVisibility(View.GONE);
        rl_root_sign_rule.setVisibility(View.GONE);

    }

    /**
     * Starts location at once when both location permissions are already granted; otherwise it
     * asks for both together and starts location from the result callback.
     */
    public void checkLocationPermission() {
        if(rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)){
            initLocation();
        }else {
            rxPermissions.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            initLocation();
                        }
                    });
        }
    }

    /**
     * Each result parses the latitude and longitude strings into the fields, keeps a non-empty
     * city-plus-address string, and then switches to the UI thread because the dialog and views
     * are touched there.
     */
    private void initLocation() {
        LocationUtils.instance().startLocation(2*1000, new LocationUtils.OnLocationSuccess() {
            @Override
            public void onSuccess(final LocationInfoBean amapLocation) {
                //定位完成
                latitude = Double.parseDouble(amapLocation.getLat());
                longitude = Double.parseDouble(amapLocation.getLongt());

                String address = amapLocation.getCity() + amapLocation.getDetailAddress();
                if(!TextUtils.isEmpty(address)){
                    detailAddress = address;
                }
                XLogUtils.i("定位结果返回-latitude：" + latitude+"，longitude："+longitude+"，address："+address, true);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (leaveEarlyHintDialog != null) {
                            leaveEarlyHintDialog.initLocationInfo(latitude,longitude,detailAddress);
                        }
                        // checkTime runs first so the very first result starts the spinner load.
                        // checkLocationAndWifi then sees a snapshot that matches, or is dropped by
                        // the loading flag.
                        checkTime(currentTime);
                        checkLocationAndWifi();
                        // With developer location logging on, each result is also shown in a
                        // dialog, labelled as a native result or an AMap result.
                        if (DeveloperUtils.isOpenLocationLogger()) {
                            String locationData = "";
                            if (amapLocation.isNative()) {
                                locationData = "原生定位结果-Latitude:"+amapLocation.getLat()+", Longitude:"+amapLocation.getLongt();
                                PermissionDialog.showDebugInfoDialog(getActivity(),locationData);
                            } else {
                                locationData = "高德定位结果-Latitude:"+amapLocation.getLat()+", Longitude:"+amapLocation.getLongt()+"，"+amapLocation.getDetailAddress();
                                PermissionDialog.showDebugInfoDialog(getActivity(),locationData);
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * 获取当前工作考勤信息
     */
    public void getCurrentDayClockInData() {
        getCurrentDayClockInData(false);
    }

    /**
     * 获取当前工作考勤信息
     *
     * @param showLoading 是否尚需显示加载中 true 显示
     */
    public void getCurrentDayClockInData(final boolean showLoading) {
        if(isLoadingClockData){
            XLogUtils.i("---正在请求数据中---"+isLoadingClockData, true);
            return;
        }
        isLoadingClockData = true;
        if (showLoading) {
            MyProgressTwoUtil.showProgress(getActivity());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("signDeviceId", AppTool.getid(AndroidApplication.getContext()));
        map.put("userLat", latitude);
        map.put("userLon", longitude);
        String wifiSSID = Tools.getWifiSSID(AndroidApplication.getContext());
        if (!TextUtils.isEmpty(wifiSSID)) {
            map.put("wifiSsid", wifiSSID);
        }
        String wifiBSSID = Tools.getWifiBSSID(AndroidApplication.getContext());
        if (!TextUtils.isEmpty(wifiBSSID)) {
            map.put("wifiBssid", wifiBSSID);
        }
        XLogUtils.i("getCurrentDayClockInData-"+showLoading+"，map："+map.toString(), true);
        // The snapshot is taken when the request is sent, not when it is answered, so drift checks
        // measure against what the server was asked about. It stays even if the request fails.
        cacheWifiBSsid = wifiBSSID;
        cacheLatitude = latitude;
        cacheLongitude = longitude;
        AttendanceApi.getCurrentDayData(getActivity(), companyId, userUUid, map, new DefaultObserver<DayClockInRecordBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (showLoading) {
                    MyProgressTwoUtil.hideProgress();
                }
                ToastUtils.showToast(msg);
                isLoadingClockData = false;
            }

            @Override
            public void onSuccess(DayClockInRecordBean bean) {
                if (showLoading) {
                    MyProgressTwoUtil.hideProgress();
                }
                // An empty response still clears the flag and leaves the screen as it was.
                if (bean == null || bean.getContent() == null) {
                    isLoadingClockData = false;
                    return;
                }
                XLogUtils.i("getCurrentDayClockInData-onSuccess:"+bean.toString(), true);
                handlerClockInRecord(bean.getContent());
                isLoadingClockData = false;
            }
        });
    }

    /**
     * Stores the response and then chooses one screen state: a no-rule panel, a device
     * verification redirect, a rest/unscheduled panel, or the slot list. Each later response
     * passes through here again.
     */
    private void handlerClockInRecord(DayClockInRecordBean.ContentEntity content) {
        signContent = content;
        appSignInfoVo = content.getAppSignInfoVo();
        // Without sign info only the no-rule panel and the record link are shown, and the ticker
        // is not restarted.
        if (appSignInfoVo == null) {
            ll_no_signinfo.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            rl_root_sign_rule.setVisibility(View.GONE);
            mLlClockinRecord.setVisibility(View.VISIBLE);
            mLllMySchedule.setVisibility(View.GONE);//我的排班不展示
            return;
        }
        ll_no_signinfo.setVisibility(View.GONE);
        currentTime = content.getCurrentServerTime();
        // The clock starts one second after the server stamp. Example: a stamp of 08:59:59.000
        // starts the ticker at 09:00:00.000.
        currentTime = currentTime + 1000;
        initTimer(currentTime);
        mDatas = content.getOnceSignVos();
        // The verification screen opens at most once per fragment instance, and only while an
        // AttendanceActivity is the last activity. The early return leaves the rule header and
        // list untouched until result 10087 reloads or cancels.
        if (content.getIsDeviceChange() == 1 && isCheckDeviceChange == false) {
            if (AppManager.getAppManager().getLastActivity() instanceof AttendanceActivity) {
                isCheckDeviceChange = true;
                Intent intent = new Intent(getActivity(), SignVerifyCodeActivity.class);
                startActivityForResult(intent, 10087);
                return;
            }
        }
        rl_root_sign_rule.setVisibility(View.VISIBLE);
        if (appSignInfoVo != null) {
            String ruleName = appSignInfoVo.getRuleName();
            mTvRule.setText(ruleName);
        }

        // The schedule link replaces the record link only for ruleType 2.
        int ruleType = appSignInfoVo.getRuleType();//2：自由排班
        if(ruleType == 2){
            mLlClockinRecord.setVisibility(View.GONE);
            mLllMySchedule.setVisibility(View.VISIBLE);//我的排班展示
        }else{
            mLlClockinRecord.setVisibility(View.VISIBLE);
            mLllMySchedule.setVisibility(View.GONE);//我的排班不展示
        }

        //仅自由排班才判断排班情况
        int scheduleResult = signContent.getScheduleResult();
        //scheduleResult  1：上班 2：休息 3：未排班
        if (ruleType == 2 && scheduleResult != 1) {
            mLlChoose.setVisibility(View.GONE);
            mLlRootChange.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRlRootRestNoScheduling.setVisibility(View.VISIBLE);
            int isAllowSelfChoose = appSignInfoVo.getIsAllowSelfChoose();
            if (scheduleResult == 2) {//休息
                mLlRest.setVisibility(View.VISIBLE);
                mLlNoScheduling.setVisibility(View.GONE);
                if (isAllowSelfChoose == 1) {//可切换
                    mLlRootChange.setVisibility(View.VISIBLE);
                    mTvCurrentSchedule.setText("当前排班：休息");
                }
            } else if (scheduleResult == 3) {//未排班
                mLlRest.setVisibility(View.GONE);
                mLlNoScheduling.setVisibility(View.VISIBLE);
                if (isAllowSelfChoose == 1) {//可切换
                    mLlChoose.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mRlRootRestNoScheduling.setVisibility(View.GONE);
            // When the slot list is null or empty, the rule-time list and the adapter keep their
            // previous contents.
            if (mDatas != null && mDatas.size() > 0) {

                // Rebuilt from scratch so the ticker watches only the times of the current
                // response.
                mRuleSignTimeList = new ArrayList<>();
                //提取打卡时间
                for (DayClockInRecordBean.ContentEntity.OnceSignVosEntity onceSignVosEntity : mDatas) {
                    String fullSignTime = onceSignVosEntity.getFullRuleSignTime();
                    mRuleSignTimeList.add(fullSignTime);
                }
                // An open hint dialog receives the refreshed copy of the slot whose id matches its
                // own.
                if (leaveEarlyHintDialog != null) {
                    String onceSignId = leaveEarlyHintDialog.getOnceSignId();
                    if (!TextUtils.isEmpty(onceSignId)) {
                        for (DayClockInRecordBean.ContentEntity.OnceSignVosEntity onceSignVosEntity : mDatas) {
                            String id = onceSignVosEntity.getId();
                            if (onceSignId.equals(id)) {
                                leaveEarlyHintDialog.updateOnceSignData(onceSignVosEntity);
                                break;
                            }
                        }
                    }
                }

                // The adapter and its listener are created once; later responses only push the new
                // time and data into it.
                if (mAdapter == null) {
                    mAdapter = new ClockInAdapter(mDatas, currentTime);
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.setOnClockInClickListener(new ClockInAdapter.OnClockInClickListener() {
                        @Override
                        public void onClick(int position, final DayClockInRecordBean.ContentEntity.OnceSignVosEntity signInfo) {
                            // Repeated taps within the FastClickUtils window are ignored.
                            if(FastClickUtils.isFastClick()){
                                return;
                            }

                            // Location permission is checked again before each punch; if it is
                            // refused, the user is pointed to settings instead.
                            if (rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) && rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)){
                                clickSignBtn(signInfo);
                            } else {
                                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            clickSignBtn(signInfo);
                                        } else {
                                            PermissionDialog.showPermissionDialog(getActivity(), "定位或手机状态权限被拒绝,请前往设置开启");
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onReplaceCardDetails(String content) {
                            if (TextUtils.isEmpty(content)) {
                                return;
                            }
                            // The content is used as a path segment of the approval detail page
                            // opened in the in-app web view.
                            IMRouter.startWorkLineWebActivity(getContext(), "https://oa.example/oa/app/h5/myapproval/3/" + content + "/h5/wkx");
                        }

                        @Override
                        public void onReplaceCard() {
                            // The template id is fetched once, behind a spinner, and then reused.
                            // The time query value changes on every open.
                            if (!TextUtils.isEmpty(replaceCardTemplateId)) {
                                IMRouter.startWorkLineWebActivity(getContext(), "https://oa.example/oa/app/h5/InitiateApproval/" + replaceCardTemplateId + "/wkx?time=" + System.currentTimeMillis());
                            } else {
                                MyProgressTwoUtil.showProgress(getContext());
                                AttendanceApi.getReplaceCardId(getContext(), companyId, new DefaultObserver<BaseBean<String>>() {
                                    @Override
                                    public void onFail(int code, String msg) {
                                        ToastUtils.showToast(msg);
                                        MyProgressTwoUtil.hideProgress();
                                    }

                                    @Override
                                    public void onSuccess(BaseBean<String> bean) {
                                        MyProgressTwoUtil.hideProgress();
                                        if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
                                            replaceCardTemplateId = bean.getContent();
                                            IMRouter.startWorkLineWebActivity(getContext(), "https://oa.example/oa/app/h5/InitiateApproval/" + replaceCardTemplateId + "/wkx?time=" + System.currentTimeMillis());
                                        }
                                    }
                                });
                            }
                        }
                    });
                } else {
                    mAdapter.setCurrentTime(currentTime);
                    mAdapter.replaceData(mDatas);
                }
            }
        }
    }


    /**
     * An update record with a sign time blocks a new punch until 60 seconds after that time,
     * measured on the ticker clock. Example: sign time 09:00:10 and ticker at 09:00:50 gives 40000
     * ≤ 60000, so a toast is shown and nothing is sent.
     */
    private void clickSignBtn(DayClockInRecordBean.ContentEntity.OnceSignVosEntity signInfo) {
        boolean hasUpdateSign = signInfo.getUpdateOnceSignVo() != null ? true : false;
        if (hasUpdateSign) {
            if (!TextUtils.isEmpty(signInfo.getUpdateOnceSignVo().getFullSignTime())) {
                long currentTime = getCurrentTime();
                long signInTime = TimeUtils.date2TimeStamp(signInfo.getUpdateOnceSignVo().getFullSignTime(), yyyymmdd_hhmmss);
                if (currentTime > signInTime && currentTime - signInTime <= 60000) {
                    ToastUtils.showToast("更新打卡需要间隔60s，请稍后再试");
                    return;
                }
            }
        }

        // When an update record exists it replaces the slot for the button-type check and for the
        // submit. The map screen below still receives the original slot.
        DayClockInRecordBean.ContentEntity.OnceSignVosEntity jump2FillSignParam = hasUpdateSign?signInfo.getUpdateOnceSignVo():signInfo;

        int signBtnType = jump2FillSignParam.getSignBtnType();//打卡按钮的状态
        // Types 4, 5 and 6 go to the map screen, and its OK result 10086 reloads the day record.
        if(signBtnType == 4 || signBtnType == 5 || signBtnType == 6){
            Intent intent = new Intent(getActivity(), MapClockInActivity.class);
            intent.putExtra("intent_key_appsigninfovo", appSignInfoVo);
            intent.putExtra("intent_key_oncesignvos", signInfo);
            intent.putExtra("intent_key_servertime", currentTime);
            intent.putExtra("intent_key_replacecardid",replaceCardTemplateId);
            intent.putExtra("intent_key_detailaddress",detailAddress);
            intent.putExtra("intent_key_longitude",longitude);
            intent.putExtra("intent_key_latitude",latitude);
            startActivityForResult(intent, 10086);
            return;
        }else if(signBtnType == 2 || signBtnType == 3){
            leaveEarlyHintDialog = LeaveEarlyHintDialog.newInstance(appSignInfoVo,jump2FillSignParam,companyId,userUUid);
            leaveEarlyHintDialog.setOnSignClickListener(new LeaveEarlyHintDialog.OnSignClickListener() {
                @Override
                public void onMapSign(DayClockInRecordBean.ContentEntity.OnceSignVosEntity onceSignVos,String remark,String picNetPath) {
                    //外勤
                    Intent intent = new Intent(getActivity(), MapClockInActivity.class);
                    intent.putExtra("intent_key_appsigninfovo", appSignInfoVo);
                    intent.putExtra("intent_key_oncesignvos", onceSignVos);
                    intent.putExtra("intent_key_servertime", currentTime);
                    intent.putExtra("intent_key_replacecardid",replaceCardTemplateId);
                    intent.putExtra("intent_key_detailaddress",detailAddress);
                    intent.putExtra("intent_key_longitude",longitude);
                    intent.putExtra("intent_key_latitude",latitude);
                    intent.putExtra("intent_key_remark",remark);
                    intent.putExtra("intent_key_picnetpath",picNetPath);
                    startActivityForResult(intent, 10086);
                }

                @Override
                public void onSignSuccess() {
                    getCurrentDayClockInData(true);
                }

                @Override
                public void onShowApplyReissueCardDialog() {
                    showApplyReissueCardDialog();
                }
            });
            // Clearing the field on dismiss stops later positions, responses and activity results
            // from reaching a closed dialog.
            leaveEarlyHintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    leaveEarlyHintDialog = null;
                }
            });
            leaveEarlyHintDialog.showDialog(getActivity());
            return;
        }

        // Every other type submits directly. The cache captures the current Wi-Fi and position,
        // and its last two values start empty.
        String wifiBSSID = Tools.getWifiBSSID(AndroidApplication.getContext());
        String wifiSSID = Tools.getWifiSSID(AndroidApplication.getContext());
        signCache = new SignCommonUtils.SignCache(appSignInfoVo,jump2FillSignParam,latitude,longitude,detailAddress,wifiBSSID,wifiSSID,"","");
        // When a photo is required, the submit waits for the camera: result 10088 uploads the
        // picture, sets picNetPath on this cache and only then calls sign2Server.
        if (appSignInfoVo.getIsPhoto() == 1) {
            if(rxPermissions == null){
                rxPermissions = new RxPermissions(this);
            }
            rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted) {
                                openCamera(10088);
                            }else{
                                PermissionDialog.showPermissionDialog(getActivity(),"拍照权限被拒绝,请前往应用设置中开启");
                            }
                        }
                    });
        } else {
            sign2Server(signCache);
        }
    }


    /**
     * signCache must survive the camera round trip. pathUrl is the local file written by the
     * camera, and netPathUrl is the uploaded path.
     */
    private SignCommonUtils.SignCache signCache;
    private String netPathUrl,pathUrl;
    /**
     * A successful submit reloads with the spinner. Only failure code 1 with that exact message
     * opens the reissue dialog; other failures get no handling here.
     */
    private void sign2Server(SignCommonUtils.SignCache signCache) {
        SignCommonUtils.sign2Server(getActivity(), signCache,companyId,userUUid, new SignCommonUtils.OnSignCallback() {
            @Override
            public void onSuccess() {
                getCurrentDayClockInData(true);
            }

            @Override
            public void onFail(int code,String msg) {
                if(code == 1 && "已超过打卡时间，请申请补卡".equals(msg)){//点击上下班按钮 打卡失败  超过打卡时间  则提示补卡弹窗
                    showApplyReissueCardDialog();
                }
            }
        });
    }

    /**
     * Both applying and cancelling reload the day record so the slot states match the server.
     */
    private void showApplyReissueCardDialog(){
        SignCommonUtils.showApplyReissueCardDialog(getActivity(),replaceCardTemplateId,companyId, new SignCommonUtils.OnApplyReissueCardCallback() {
            @Override
            public void onApply() {
                getCurrentDayClockInData(true);
            }

            @Override
            public void onCancle() {
                getCurrentDayClockInData(true);
            }
        });
    }


    /**
     * Set once from the host in onCreateView.
     */
    private boolean mSignRuleOnlyMachine;

    /**
     * Bus event, active between the register call in onCreateView and the unregister call in
     * onDestroyView; it hides the face prompt.
     */
    @Subscribe(tags = @Tag("FACE_UPLOAD_SUCCESS"))
    public void faceUploadSuccess(String content) {
        mLlFace.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_look_rule:
                String ruleId;
                String ruleName = "";
                if (appSignInfoVo != null) {
                    ruleName = appSignInfoVo.getRuleName();
                    if (appSignInfoVo != null && !TextUtils.isEmpty(appSignInfoVo.getRuleName())) {
                        try {
                            ruleName = URLEncoder.encode(appSignInfoVo.getRuleName(), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    ruleId = appSignInfoVo.getId();
                    IMRouter.startWorkLineWebActivity(getActivity(), "https://oa.example/oa/app/h5/punch-clock/rule/wkx?id=" + ruleId + "&ruleName=" + ruleName);

                }
                break;
            //选班
            case R.id.ll_root_change:
            // Both rows open the schedule picker with the last response, and a choice reloads the
            // day record.
            case R.id.ll_choose:
                ChooseScheduleDialog chooseScheduleDialog = ChooseScheduleDialog.newInstance(signContent, companyId, userUUid);
                chooseScheduleDialog.setOnChooseScheduleCallback(new ChooseScheduleDialog.OnChooseScheduleCallback() {
                    @Override
                    public void onChoose(DayClockInRecordBean.ContentEntity.ScheduleParamsEntity item) {
                        getCurrentDayClockInData(true);
                    }
                });
                chooseScheduleDialog.showDialog(getActivity());
                break;
            case R.id.ll_clockin_record:
            // The record link and the schedule link open the same web page.
            case R.id.ll_my_schedule:
                IMRouter.startWorkLineWebActivity(getActivity(), "https://oa.example/oa/app/h5/punch-clock/record/wkx");
                break;
            case R.id.tv_face_record:
                FaceRecordPromptActivity.open(getContext());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocationUtils.instance().destroy();
        if (clockView != null) {
            clockView.destroyView();
            clockView = null;
        }
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View childAt = mRecyclerView.getChildAt(i);
            if (childAt != null) {
                ClockView clockView = ((ClockView) childAt.findViewById(R.id.tv_clockin_time));
                if (clockView != null) {
                    clockView.destroyView();
                }
            }
        }
        RxBus.get().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (leaveEarlyHintDialog != null) {
            leaveEarlyHintDialog.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 10087) {//设备认证取消 则关闭当前页面
                getActivity().finish();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10086) {
                getCurrentDayClockInData(true);
            }else if (requestCode == 10087) {//设备认证成功
                getCurrentDayClockInData(true);
            }else if(requestCode == 10088){//拍照成功
                // A photo result is used only if the file recorded by openCamera exists. It is
                // compressed in place and then uploaded.
                if(TextUtils.isEmpty(pathUrl)){
                    return;
                }
                File file = new File(pathUrl);
                if(!file.exists()){
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(pathUrl);
                FileUtils.compressImage(bitmap, file);

                SignCommonUtils.uploadFile(getActivity(),pathUrl, new SignCommonUtils.OnUploadCallback() {
                    @Override
                    public void onSuccess(String netPath) {
                        netPathUrl = netPath;
                        if(signCache!=null){
                            signCache.picNetPath = netPathUrl;
                            sign2Server(signCache);
                        }
                    }

                    @Override
                    public void onFail() {
                        // A failed upload clears both paths and submits nothing, so the user has
                        // to tap again.
                        pathUrl = "";
                        netPathUrl = "";
                    }
                });

            }
        }
    }

    /**
     * Returns the ticker-based server time, not the device time.
     */
    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * Returns without doing anything when external storage is not mounted. Otherwise it sets
     * pathUrl to a new time-named file, which onActivityResult reads back.
     */
    public void openCamera(int requestCode) {
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            return;
        }
        Intent captureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // 设置图片质量 1 为高质量
        captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        pathUrl = CommonUtil.getImageSavePath().getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
        XLogUtils.i("拍照图片的存储路径:"+pathUrl);
        File pathFile = new File(pathUrl);
        // The authority string has to match a FileProvider declared in the manifest, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(getContext(), "com.bravivio.im.utils.provider.MyFileProvider", pathFile);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to and read the shared content URI.
        captureIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(captureIntent, requestCode);
    }

    /**
     * 0 hides the face prompt, 1 shows it without the verify text, and 2 shows both. Any other
     * value hides it.
     */
    public void setFaceRecordStyle(int faceRecord){
        if (faceRecord == 0) {
            mLlFace.setVisibility(View.GONE);
        } else if (faceRecord == 1) {
            mLlFace.setVisibility(View.VISIBLE);
            mTvVerify.setVisibility(View.GONE);
        } else if (faceRecord == 2) {
            mTvVerify.setVisibility(View.VISIBLE);
            mLlFace.setVisibility(View.VISIBLE);
        } else {
            mLlFace.setVisibility(View.GONE);
        }
    }
}
