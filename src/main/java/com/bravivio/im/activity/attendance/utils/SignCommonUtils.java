/*
 * Static helpers for an attendance clock-in flow. They test the device's position and Wi-Fi
 * against a list of sign-in rules, upload a photo to Alibaba Cloud OSS, submit the clock-in
 * record, and show a dialog for applying to reissue a missed punch. Each rule check comes as three
 * overloads: the day-record and rule-bean forms null-check their wrapper and hand the rule list to
 * the list form, which does the work. sign2Server reads a SignCache filled by the caller, uses
 * checkWifi and getSignAddressFromRuleList to build the request, then posts it through
 * AttendanceApi. Results go back through the nested callback interfaces, and each network call
 * shows a progress dialog that both of its result handlers hide.
 */
package com.bravivio.im.activity.attendance.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.utils.AppTool;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.dialog.MyProgressTwoUtil;
import com.bravivio.tt.retrofit.model.clouderwork.AddSignParamBean;
import com.bravivio.tt.retrofit.model.clouderwork.DayClockInRecordBean;
import com.bravivio.tt.retrofit.model.clouderwork.OASignRuleBean;
import com.bravivio.tt.retrofit.model.im.bean.AliToken;
import com.bravivio.tt.retrofit.net.api.attendance.AttendanceApi;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.XLogUtils;

import java.util.List;

/**
 * 打卡通用工具类
 */
public class SignCommonUtils {

    /**
     * 判断是否是在Wifi规则内
     *
     * @return true 代表在考勤Wifi内
     */
    public static boolean checkWifi(DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity appSignInfoVoEntity, String wifiBSSID, String wifiSSID) {
        // A null record or a null rule list counts as outside the Wi-Fi rules, so the list
        // overload is never reached with a null list from here.
        boolean withinWifi = false;
        if (appSignInfoVoEntity == null || appSignInfoVoEntity.getOaSigninInfoModes() == null) {
            return withinWifi;
        }
        return checkWifi(appSignInfoVoEntity.getOaSigninInfoModes(),wifiBSSID, wifiSSID);
    }

    /**
     * 判断是否是在Wifi规则内
     *
     * @return true 代表在考勤Wifi内
     */
    public static boolean checkWifi(OASignRuleBean oaSignRuleBean, String wifiBSSID, String wifiSSID) {
        // A missing level (bean, content or rule list) yields false before the list overload runs.
        boolean withinWifi = false;
        if (oaSignRuleBean == null || oaSignRuleBean.getContent() == null || oaSignRuleBean.getContent().getOaSigninInfoModes() == null) {
            return withinWifi;
        }
        return checkWifi(oaSignRuleBean.getContent().getOaSigninInfoModes(),wifiBSSID, wifiSSID);
    }

    /**
     * 判断是否是在Wifi规则内
     *
     * @return true 代表在考勤Wifi内
     */
    public static boolean checkWifi(List<OASignRuleBean.Content.OaSigninInfoModesEntity> signinInfoModes, String wifiBSSID, String wifiSSID) {
        // Matching uses the BSSID alone. Each non-null rule with a non-blank BSSID is compared
        // after trimming both sides and ignoring case, and the first hit returns true. For
        // example, rule ' AA:BB:CC:DD:EE:FF' matches device 'aa:bb:cc:dd:ee:ff'.
        boolean withinWifi = false;
        // With no current BSSID, whether empty or null, nothing can match. The early return also
        // keeps the trim() below from running on null.
        if (TextUtils.isEmpty(wifiBSSID)) {
            return withinWifi;
        }
        if (signinInfoModes != null && signinInfoModes.size() > 0) {
            for (OASignRuleBean.Content.OaSigninInfoModesEntity signinInfoModesEntity : signinInfoModes) {
                if (signinInfoModesEntity == null) {
                    continue;
                }
                String bssid = signinInfoModesEntity.getBssid();
                if (TextUtils.isEmpty(bssid)) {
                    continue;
                }
                if (bssid.trim().equalsIgnoreCase(wifiBSSID.trim())) {
                    return true;
                }
            }
        }
        return withinWifi;
    }

    /**
     * Returns the matched rule's place name, or an empty string when the record or its rule list
     * is null. The parameters take longitude before latitude, the reverse of isInLocationList.
     */
    public static String getSignAddressFromRuleList(DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity appSignInfoVoEntity,
                                                    double longitude, double latitude) {
        if (appSignInfoVoEntity == null || appSignInfoVoEntity.getOaSigninInfoModes() == null) {
            return "";
        }
        return getSignAddressFromRuleList(appSignInfoVoEntity.getOaSigninInfoModes(), longitude, latitude);
    }

    public static String getSignAddressFromRuleList(OASignRuleBean oaSignRuleBean, double longitude, double latitude) {
        if (oaSignRuleBean == null || oaSignRuleBean.getContent() == null ||
                oaSignRuleBean.getContent().getOaSigninInfoModes() == null) {
            return "";
        }
        return getSignAddressFromRuleList(oaSignRuleBean.getContent().getOaSigninInfoModes(), longitude, latitude);
    }

    /**
     * @return 如果存在, 表示在考勤地址内, 返回地址描述, 不存在返回 ""
     */
    public static String getSignAddressFromRuleList(List<OASignRuleBean.Content.OaSigninInfoModesEntity> signinInfoModes,
                                                    double longitude, double latitude) {
        // Scans the rules in list order and returns the place of the first location rule whose
        // radius contains the point, so overlapping rules resolve to the earlier one. A null or
        // empty list, or no hit, gives an empty string, which sign2Server treats as not inside any
        // rule.
        if (signinInfoModes != null && signinInfoModes.size() > 0) {
            for (OASignRuleBean.Content.OaSigninInfoModesEntity signinInfoModesEntity : signinInfoModes) {
                if (signinInfoModesEntity == null) {
                    continue;
                }
                // Rules whose type is not 1 are skipped by this radius test.
                int signinType = signinInfoModesEntity.getSigninType();
                // 1: 定位规则
                if (signinType == 1) {
                    double longitudeRule = signinInfoModesEntity.getLongitude();
                    double latitudeRule = signinInfoModesEntity.getLatitude();
                    int signinRange = signinInfoModesEntity.getSigninRange();
                    // DPoint takes latitude first, so the longitude and latitude arguments are put
                    // into that order here.
                    DPoint dPointLocationUser = new DPoint(latitude, longitude);
                    DPoint dPointLocationRule = new DPoint(latitudeRule, longitudeRule);
                    float distance = CoordinateConverter.calculateLineDistance(dPointLocationUser, dPointLocationRule);
                    // The bound is inclusive: with signinRange 200, a distance of 200.0 still
                    // matches and 200.5 does not.
                    if (distance <= signinRange) {
                        return  signinInfoModesEntity.getSigninPlace();
                    }
                }
            }
        }
        return "";
    }


    public static boolean isInLocationList(DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity appSignInfoVoEntity, double latitude, double longitude) {
        if (appSignInfoVoEntity == null || appSignInfoVoEntity.getOaSigninInfoModes() == null) {
            return false;
        }
        return isInLocationList(appSignInfoVoEntity.getOaSigninInfoModes(), latitude, longitude);
    }

    /**
     * Like the other wrappers, a missing bean, content or rule list means not in range.
     */
    public static boolean isInLocationList(OASignRuleBean mSignRuleBean, double latitude, double longitude) {
        if (mSignRuleBean == null || mSignRuleBean.getContent() == null || mSignRuleBean.getContent().getOaSigninInfoModes() == null) {
            return false;
        }
        return isInLocationList(mSignRuleBean.getContent().getOaSigninInfoModes(), latitude, longitude);

    }

    /**
     * Uses the same radius test as getSignAddressFromRuleList but takes latitude before longitude.
     * It reports only whether some location rule contains the point, and the first match logs and
     * returns true.
     */
    public static boolean isInLocationList(List<OASignRuleBean.Content.OaSigninInfoModesEntity> signinInfoModes, double latitude, double longitude) {
        if (signinInfoModes != null && signinInfoModes.size() > 0) {
            for (OASignRuleBean.Content.OaSigninInfoModesEntity signinInfoModesEntity : signinInfoModes) {
                if (signinInfoModesEntity == null) {
                    continue;
                }
                int signinType = signinInfoModesEntity.getSigninType();
                // 1: 定位规则
                if (signinType == 1) {
                    double longitudeRule = signinInfoModesEntity.getLongitude();
                    double latitudeRule = signinInfoModesEntity.getLatitude();
                    int signinRange = signinInfoModesEntity.getSigninRange();
                    DPoint dPointLocationUser = new DPoint(latitude, longitude);
                    DPoint dPointLocationRule = new DPoint(latitudeRule, longitudeRule);
                    float distance = CoordinateConverter.calculateLineDistance(dPointLocationUser, dPointLocationRule);
                    if (distance <= signinRange) {
                        Logger.i("在定位范围内");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Unlike checkWifi, this family reads the current SSID and BSSID from the device inside the
     * list overload instead of taking them as arguments.
     */
    public static boolean isInWifiList(Context context, DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity appSignInfoVoEntity) {
        if (appSignInfoVoEntity == null || appSignInfoVoEntity.getOaSigninInfoModes() == null) {
            return false;
        }
        return isInWifiList(context, appSignInfoVoEntity.getOaSigninInfoModes());
    }

    public static boolean isInWifiList(Context context, OASignRuleBean mSignRuleBean) {
        if (mSignRuleBean == null || mSignRuleBean.getContent() == null || mSignRuleBean.getContent().getOaSigninInfoModes() == null) {
            return false;
        }
        return isInWifiList(context, mSignRuleBean.getContent().getOaSigninInfoModes());
    }

    public static boolean isInWifiList(Context context, List<OASignRuleBean.Content.OaSigninInfoModesEntity> signinInfoModes) {
        if (signinInfoModes != null && signinInfoModes.size() > 0) {
            // Both values are read once, before the loop, so every rule is compared against the
            // same snapshot of the connected network.
            String wifiBSSID = Tools.getWifiBSSID(context);
            String wifiSSID = Tools.getWifiSSID(context);
            for (OASignRuleBean.Content.OaSigninInfoModesEntity signinInfoModesEntity : signinInfoModes) {
                if (signinInfoModesEntity == null) {
                    continue;
                }
                String ssid = signinInfoModesEntity.getSsid();
                String bssid = signinInfoModesEntity.getBssid();
                // A rule counts only if it names both an SSID and a BSSID. Both must then equal
                // the device values exactly, with case and whitespace significant.
                if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(bssid)) {
                    if (ssid.equals(wifiSSID) && bssid.equals(wifiBSSID)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 上传文件到 aliYun
     *
     * @param fileUri          本地文件路径
     */
    public static void uploadFile(Activity mActivity, String fileUri, OnUploadCallback onUploadCallback) {
        // This progress dialog covers the token request. Both token handlers hide it, and it is
        // shown again for the upload itself.
        MyProgressTwoUtil.showProgress(mActivity);
        IMApiBase.getAliToken(mActivity, new DefaultObserver<AliToken>() {
            @Override
            public void onFail(int code, String msg) {

                // On a token failure onUploadCallback.onFail is called, so callers get a result
                // for this path.
                Logger.e("文件上传getAliToken失败:" + msg);
                MyProgressTwoUtil.hideProgress();
                if (onUploadCallback != null) {
                    onUploadCallback.onFail();
                }
            }

            @Override
            public void onSuccess(AliToken aliToken) {
                MyProgressTwoUtil.hideProgress();

                // Only error_code 0 with non-null data continues. Any other reply leaves the
                // progress hidden and calls onUploadCallback.onFail.
                if (aliToken.getError_code() == 0 && aliToken.getData() != null) {
                    String accessKeyId = aliToken.getData().getAccess_key_id();
                    String accessKeySecret = aliToken.getData().getAccess_key_secret();
                    String securityToken = aliToken.getData().getSecurity_token();
                    String endPoint = aliToken.getData().getEnd_point();
                    String bucket = aliToken.getData().getBucket();

                    // The temporary key id, secret and security token from the token reply sign
                    // the OSS requests. The endPoint and bucket from the same reply decide where
                    // the object is stored.
                    OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId,
                            accessKeySecret, securityToken);
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000);// 连接超时 15 秒
                    conf.setSocketTimeout(15 * 1000);// Socket 超时 15 秒
                    conf.setMaxConcurrentRequest(5);// 最大并发请求数
                    conf.setMaxErrorRetry(2);// 失败后最大重试次数

                    String fileSuffix = FileUtils.getFileSuffix(fileUri);
                    // The object key is the current time in milliseconds plus the source file's
                    // suffix, for example 1234567890123.jpg for a .jpg path. The key has no slash,
                    // so the object sits at the bucket root.
                    String fileName = System.currentTimeMillis() + "." + fileSuffix;
                    PutObjectRequest put = new PutObjectRequest(bucket, fileName, fileUri);
                    // 开启 CRC64 数据完整性校验
                    put.setCRC64(OSSRequest.CRC64Config.YES);
                    // This second progress dialog covers the upload, and both OSS callbacks hide
                    // it on the UI thread.
                    MyProgressTwoUtil.showProgress(mActivity);
                    // The OSS client is created on a pool thread. Both upload outcomes are posted
                    // back with runOnUiThread, so the dialog, the toast and the caller's callback
                    // run on the main thread.
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {

                            OSS oss = new OSSClient(mActivity.getApplicationContext(), endPoint, credentialProvider, conf);
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // The public URL is the token's host joined to the object key
                                    // with a slash. For example, host H and key 123.jpg give
                                    // H/123.jpg.
                                    String netPathUrl = aliToken.getData().getHost() + "/" + fileName;
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyProgressTwoUtil.hideProgress();
                                            if (onUploadCallback != null) {
                                                onUploadCallback.onSuccess(netPathUrl);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                    // Client errors and service errors take this one path. The
                                    // failure toast is shown here, so a caller's onFail does not
                                    // need to show another.
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyProgressTwoUtil.hideProgress();
                                            ToastUtils.showToast("图片上传失败");
                                            if (onUploadCallback != null) {
                                                onUploadCallback.onFail();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    });
                } else {
                    // Reached for a non-zero error_code or missing data. No toast is shown on this
                    // path.
                    if (onUploadCallback != null) {
                        onUploadCallback.onFail();
                    }
                }
            }
        });
    }

    /**
     * Holds everything sign2Server needs for one clock-in: the day's rule set, the punch slot
     * being signed, the position and its looked-up address, the connected Wi-Fi, and the optional
     * remark and photo URL.
     */
    public static class SignCache {
        public DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity mAppSignInfoVoEntity;
        public DayClockInRecordBean.ContentEntity.OnceSignVosEntity mOnceSignVosBean;
        // 定位经纬度
        public double latitude;
        public double longitude;
        // 定位周边地址
        public String detailAddress;
        public String remark;
        public String picNetPath;
        public String wifiBSSID;
        public String wifiSSID;
        /**
         * The constructor does not set this flag, so it stays false unless the caller assigns it
         * afterwards. When it is true, sign2Server sends no place description.
         */
        public boolean signRuleOnlyMachine = false;

        /**
         * Argument order is BSSID before SSID, and remark before the photo URL.
         */
        public SignCache(DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity mAppSignInfoVoEntity,
                         DayClockInRecordBean.ContentEntity.OnceSignVosEntity mOnceSignVosBean,
                         double latitude,
                         double longitude,
                         String detailAddress,
                         String wifiBSsid,
                         String wifiSsid,
                         String remark,
                         String picNetPath) {
            this.mAppSignInfoVoEntity = mAppSignInfoVoEntity;
            this.mOnceSignVosBean = mOnceSignVosBean;
            this.latitude = latitude;
            this.longitude = longitude;
            this.detailAddress = detailAddress;
            this.wifiBSSID = wifiBSsid;
            this.wifiSSID = wifiSsid;
            this.remark = remark;
            this.picNetPath = picNetPath;
        }
    }

    /**
     * Builds an AddSignParamBean from the cache and posts it as JSON. signCache and its
     * mOnceSignVosBean must be non-null, because both are dereferenced without checks. If an
     * address is needed but not yet known, the method shows a toast and returns without showing
     * progress or calling onSignCallback.
     */
    public static void sign2Server(Context context, SignCache signCache, String companyId, String userUUid, OnSignCallback onSignCallback) {

        String detailAddress = signCache.detailAddress;
        double latitude = signCache.latitude;
        double longitude = signCache.longitude;

        String wifiBSSID = signCache.wifiBSSID;
        String wifiSSID = signCache.wifiSSID;
        String remark = signCache.remark;
        String picNetPath = signCache.picNetPath;
        boolean signRuleOnlyMachine = signCache.signRuleOnlyMachine;
        DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity mAppSignInfoVoEntity = signCache.mAppSignInfoVoEntity;
        DayClockInRecordBean.ContentEntity.OnceSignVosEntity mOnceSignVosBean = signCache.mOnceSignVosBean;

        // 存在更新记录时使用更新记录
        DayClockInRecordBean.ContentEntity.OnceSignVosEntity item = mOnceSignVosBean;
        // When the slot already has an update record, that record's id, leave flag and location
        // result are sent, and the success toast then reports an update.
        if (mOnceSignVosBean.getUpdateOnceSignVo() != null) {
            item = mOnceSignVosBean.getUpdateOnceSignVo();
        }
        // 是否在考勤wifi内
        boolean withinWifi = checkWifi(mAppSignInfoVoEntity,wifiBSSID, wifiSSID);
        AddSignParamBean addSignParamBean = new AddSignParamBean();
        addSignParamBean.setId(item.getId());
        addSignParamBean.setIsLeave(item.getIsLeave());
        addSignParamBean.setLocationResult(item.getSignLocationResult());
        // The Wi-Fi identity is attached only when the current BSSID matches a rule; otherwise
        // both fields stay unset.
        if (withinWifi) {
            addSignParamBean.setSignBssid(wifiBSSID);
            addSignParamBean.setSignSsid(wifiSSID);
        }
        addSignParamBean.setSignDeviceId(AppTool.getid(context));
        // The device name is the brand and model joined by two spaces.
        addSignParamBean.setSignDeviceName(Build.BRAND+"  "+Build.MODEL);
        addSignParamBean.setSignLat(latitude);
        addSignParamBean.setSignLon(longitude);

        // The place description depends on the slot's location result. A result of 2 always needs
        // the looked-up address. Any other value first tries a matching rule's place name and
        // falls back to the looked-up address. For example, a point 50 from a rule of range 100
        // sends that rule's place even before any address has been looked up.
        if (!signRuleOnlyMachine) {
            int signLocationResult = item.getSignLocationResult();
            if (signLocationResult == 2) {
                if (TextUtils.isEmpty(detailAddress)) {
                    ToastUtils.showToast("地址获取中, 请稍候");
                    return;
                }
                addSignParamBean.setSignPlaceDesc(detailAddress);
            } else {
                // 先判断规则地址列表, 查看是否在地址列表内
                String signAddressFromRuleList = getSignAddressFromRuleList(mAppSignInfoVoEntity, longitude, latitude);
                if (!TextUtils.isEmpty(signAddressFromRuleList)) {
                    addSignParamBean.setSignPlaceDesc(signAddressFromRuleList);
                } else {
                    if(TextUtils.isEmpty(detailAddress)){
                        ToastUtils.showToast("地址获取中, 请稍候");
                        return;
                    }
                    addSignParamBean.setSignPlaceDesc(detailAddress);
                }
            }
        }

        addSignParamBean.setSignRemark(remark);
        addSignParamBean.setSignRemarkImg(picNetPath);
        // The source type is fixed at 1 for every submission made by this method.
        addSignParamBean.setSignSourceType(1);

        XLogUtils.i("开始打卡--addSignParamBean：" + addSignParamBean.toString());
        MyProgressTwoUtil.showProgress(context);
        // On failure, the server message is shown as a toast and code and msg are passed to
        // onFail. On success, '打卡成功' is shown, or '更新打卡成功' when an update record existed, before
        // onSuccess is called.
        AttendanceApi.signClockIn(context, companyId, userUUid, new Gson().toJson(addSignParamBean), new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onFail(int code, String msg) {
                XLogUtils.i("打卡失败：" + msg, true);
                MyProgressTwoUtil.hideProgress();
                ToastUtils.showToast(msg);
                if (onSignCallback != null) {
                    onSignCallback.onFail(code, msg);
                }
            }

            @Override
            public void onSuccess(BaseBeanTwo baseBeanTwo) {
                XLogUtils.i("打卡成功", true);
                MyProgressTwoUtil.hideProgress();

                ToastUtils.showToast(mOnceSignVosBean.getUpdateOnceSignVo() == null ? "打卡成功" : "更新打卡成功");
                if (onSignCallback != null) {
                    onSignCallback.onSuccess();
                }
            }
        });
    }

    /**
     * Builds the missed-punch dialog. The apply button opens the approval page for replaceCardId,
     * fetching the template id for sCompId first when none is given; the cancel button only
     * reports onCancle.
     */
    public static void showApplyReissueCardDialog(Context mContext,String replaceCardId,String sCompId,OnApplyReissueCardCallback onApplyReissueCardCallback) {
        new IPhoneDialog.Builder()
                .setContext(mContext)
                .setTitleText("打卡提示")
                .setCenterText("您已超出规定打卡时间，已为缺卡，请前往申请补卡")
                .setCancelText("暂不处理")
                .setIosStyle(true)
                .setEnsureText("申请补卡")
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void cancel() {
                        if (onApplyReissueCardCallback != null) {
                            onApplyReissueCardCallback.onCancle();
                        }
                    }

                    @Override
                    public void ok() {
                        if (!TextUtils.isEmpty(replaceCardId)) {
                            // The current time in milliseconds is appended as the time query
                            // parameter, so each opened URL differs.
                            String webUrl = "https://oa.example/oa/app/h5/InitiateApproval/" + replaceCardId + "/wkx?time=" + System.currentTimeMillis();
                            IMRouter.startWorkLineWebActivity(mContext, webUrl);
                            if (onApplyReissueCardCallback != null) {
                                onApplyReissueCardCallback.onApply();
                            }
                        } else {
                            // With no known id, the template id is fetched first. If that request
                            // fails, the message is shown as a toast and onCancle is reported.
                            MyProgressTwoUtil.showProgress(mContext);
                            AttendanceApi.getReplaceCardId(mContext, sCompId, new DefaultObserver<BaseBean<String>>() {
                                @Override
                                public void onFail(int code, String msg) {
                                    MyProgressTwoUtil.hideProgress();
                                    ToastUtils.showToast(msg);
                                    if (onApplyReissueCardCallback != null) {
                                        onApplyReissueCardCallback.onCancle();
                                    }
                                }

                                @Override
                                public void onSuccess(BaseBean<String> baseBean) {
                                    MyProgressTwoUtil.hideProgress();
                                    // The approval page opens and onApply is reported only when
                                    // the reply carries a non-empty content value.
                                    if (baseBean != null && !TextUtils.isEmpty(baseBean.getContent())) {
                                        String replaceCardId = baseBean.getContent();
                                        if (!TextUtils.isEmpty(replaceCardId)) {
                                            String webUrl = "https://oa.example/oa/app/h5/InitiateApproval/" + replaceCardId + "/wkx?time=" + System.currentTimeMillis();
                                            IMRouter.startWorkLineWebActivity(mContext, webUrl);
                                            if (onApplyReissueCardCallback != null) {
                                                onApplyReissueCardCallback.onApply();
                                            }
                                        } else {
                                            ToastUtils.showToast("补卡申请模板id获取失败");
                                            if (onApplyReissueCardCallback != null) {
                                                onApplyReissueCardCallback.onCancle();
                                            }
                                        }
                                    }
                                }
                            });

                        }
                    }
                })
                .build();
    }



    /**
     * Reports the outcome of the reissue dialog: onApply after the approval page opens, and
     * onCancle on dismissal or when the template id cannot be fetched.
     */
    public interface OnApplyReissueCardCallback {
        void onApply();

        void onCancle();
    }

    /**
     * onFail carries the server's code and message. Neither method runs when sign2Server returns
     * early for a missing address.
     */
    public interface OnSignCallback {
        void onSuccess();
        void onFail(int code, String msg);
    }

    /**
     * onSuccess receives the public URL of the uploaded object. onFail carries no details and
     * follows either a token failure or an upload failure.
     */
    public interface OnUploadCallback {
        void onSuccess(String netPathUrl);

        void onFail();
    }
}
