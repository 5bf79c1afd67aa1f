/*
 * Drives the main screen: after onCreate it listens on the RxBus for app-wide tagged events and
 * reacts by logging out, starting or closing the video-call screen, showing tips or install
 * progress, or suppressing message alerts. onCreate registers this presenter on the bus, syncs
 * cookies when a token is stored, may log in the IM client, and registers a connectivity receiver
 * and a screen listener; onDestroy releases all three, so it needs a prior onCreate. Several
 * handlers cast context to FragmentActivity or MainActivity, so it must be an activity. It writes
 * process-wide static state that other code reads: PushManager.inviterVideoCmd, Tools.pushToken
 * and Constants.file_icon_uri.
 */
package com.bravivio.clouderwork.presenter;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.tencent.mmkv.MMKV;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.crash.MCrashHandler;
import com.bravivio.clouderwork.presenter.impl.BaseView;
import com.bravivio.clouderwork.presenter.impl.MainContrack;
import com.bravivio.clouderwork.utils.AppManager;
import com.bravivio.clouderwork.utils.AppUpdateCheckUtils;
import com.bravivio.clouderwork.utils.NotificationProgressUtils;
import com.bravivio.clouderwork.utils.ScreenListenerManager;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.SystemTypeUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.utils.WindowManagerDialogUtils;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.main.MainActivity;
import com.bravivio.clouderwork.view.dialog.AppUpdateDialog;
import com.bravivio.clouderwork.view.dialog.PushNotificationDialog;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.VideoInCallActivity;
import com.bravivio.im.broadcast.NetBroadcastReceiver;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.CrmCmd;
import com.bravivio.imsdk.bean.VideoPushCmd;
import com.bravivio.imsdk.enumdef.MsgContentType;
import com.bravivio.imsdk.utils.AppUtils;
import com.bravivio.imsdk.enumdef.ChatReceiveStatus;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.imui.utils.ScreenUtil;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.tt.push.PushManager;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.FileIconPath;
import com.bravivio.tt.retrofit.base.im.NoticeBean;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.model.clouderwork.ScopeListBean;
import com.bravivio.tt.retrofit.model.im.bean.CommonCardBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class MainPresenter implements MainContrack.Presenter {

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    private static Handler UIHandler = new Handler(Looper.getMainLooper());
    /**
     * Created in rigisterReceiver and kept so that onDestroy unregisters the same instance that
     * was registered.
     */
    private NetBroadcastReceiver netBroadcastReceiver;
    Context context;
    /**
     * Stays null when the injected view does not implement MainContrack.View, or when the
     * one-argument constructor is used; OnPunlishSuccess and initNewGuideView call it directly and
     * rely on it being set.
     */
    MainContrack.View mainView;
    /**
     * Set once the new-user guide has been shown by this presenter, so a later call to
     * initNewGuideView loads the ad instead.
     */
    private boolean hasShowNewGuide = false;
    /**
     * Latch so that only the first token-error event logs the user out; nothing shown here resets
     * it.
     */
    private boolean hasReceiveTokenErrorBus = false;


    /**
     * Keeps the view only when it also implements the main contract; any other BaseView leaves
     * mainView null.
     */
    @Inject
    public MainPresenter(Context context, BaseView mainView) {
        this.context = context;
        if (mainView instanceof MainContrack.View) {
            this.mainView = (MainContrack.View) mainView;
        }
    }

    /**
     * Leaves mainView null, so the handlers that use the view must not be reached through this
     * constructor.
     */
    public MainPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        RxBus.get().register(this);
        String system = SystemTypeUtil.getSystem();
        Log.e("Yunzujia_socket", "onCreate:" + system);
        // Created before the cookie sync below, which runs on this instance.
        loginAndRegisterPresenter = new LoginAndRegisterPresenter();
        // An empty default means no stored login, and the cookie sync is skipped.
        String token = MMKV.defaultMMKV().getString("token", "");
        if (!TextUtils.isEmpty(token)) {
            loginAndRegisterPresenter.synCookies2();
        }
        // Attempts the IM login at startup as well as on every loginsuccess event.
        loginSucces();
        rigisterReceiver();
        ScreenListenerManager.getInstance().register(context);
    }

    /**
     * Assigned in onCreate, so it is null before that call.
     */
    private LoginAndRegisterPresenter loginAndRegisterPresenter;

    /**
     * 切换环境上报
     */
    private void loginToReport() {
        // Reports the switch to the server; a failure is ignored and a success is only logged.
        IMApiBase.loginToReport(AndroidApplication.getContext(), new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                Logger.e("devname--切换企业上报成功");
            }
        });
    }

    /**
     * Sets the flag only if it is not already set, so only the first call changes anything.
     */
    public void clean302Conversation() {
        boolean cleanParent = SharedPreferencesUtil.instance().isCleanParent();
        if (!cleanParent) {
            SharedPreferencesUtil.instance().setCleanParent(true);
        }
    }

    /**
     * The saved notification mode is what getSettingNotifyStatus later returns, and it is logged
     * in the finally block of MSG_VIBARTOR_VOICE.
     */
    private void initNoticeStatus() {
        IMApiBase.getNotice(context, new DefaultObserver<NoticeBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(NoticeBean noticeBean) {
                if (noticeBean != null && noticeBean.getData() != null) {
                    int way = noticeBean.getData().getWay();
                    IMSPUtil.instance().saveSettingNotifyStatus(way);
                }
            }
        });
    }

    /**
     * Has no body; calling it does nothing.
     */
    public void checkStoragePermission(RxPermissions rxPermissions) {

    }

    /**
     * The self-start check always follows: at once when the notification dialog may not be shown,
     * otherwise when that dialog is dismissed.
     */
    private void checkNotification() {
        boolean canShowDialog = PushNotificationDialog.canShowDialog();
        if (!canShowDialog) {
            checkSelfStart();
            return;
        }

        PushNotificationDialog pushNotificationDialog =
                PushNotificationDialog.newInstance();
        pushNotificationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                checkSelfStart();
            }
        });
        // Requires context to be a FragmentActivity; any other context throws ClassCastException.
        pushNotificationDialog.showDialog(((FragmentActivity)context));
    }

    private void checkSelfStart() {
        // A stored value of 1 means the prompt was already handled; the first call stores 1, so
        // later calls return at once.
        int prompt = SharedPreferencesUtil.instance().getSelfStartPrompt();
        if (prompt == 1) {
            return;
        }
        SharedPreferencesUtil.instance().setSelfStartPrompt(1);
    }

    /**
     * 网络监听
     */
    private void rigisterReceiver() {
        // Routes CONNECTIVITY_ACTION broadcasts to NetBroadcastReceiver while the presenter is
        // alive.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netBroadcastReceiver = new NetBroadcastReceiver();
        context.registerReceiver(netBroadcastReceiver, filter);
    }

    private void UnregisterReceiver() {
        // Throws if no receiver was registered, so onDestroy needs a prior onCreate.
        context.unregisterReceiver(netBroadcastReceiver);
    }

    private void getFileIconUrl() {
        // Skips the request when the path is already cached in the static field.
        if (!TextUtils.isEmpty(Constants.file_icon_uri)) {
            return;
        }
        IMApiBase.getFileIconPath(context, new DefaultObserver<FileIconPath>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(FileIconPath fileIconPath) {
                // The cached value is replaced only by a non-empty path, so a bad response keeps
                // the field empty and a later call fetches again.
                if (fileIconPath != null && fileIconPath.getData() != null
                        && !TextUtils.isEmpty(fileIconPath.getData().getFile_icon_path())) {
                    Constants.file_icon_uri = fileIconPath.getData().getFile_icon_path();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        ScreenListenerManager.getInstance().release();
        // Any exception from unregistering the bus is swallowed, so the receiver below is still
        // unregistered.
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {
        }
        UnregisterReceiver();
    }

    @Subscribe(tags = {@Tag("InstallApkEvent")})
    public void InstallApkEvent(RxBusBean.InstallApkEvent bean) {
        if (bean == null) {
            return;
        }
        // A finished download leads to the install-permission check; otherwise the progress value
        // updates the download notification.
        if (bean.isComplete) {
            AppUpdateDialog.checkInstallApkPer((FragmentActivity) context, bean.path, bean.url);
        } else {
            NotificationProgressUtils.showNotificationProgressApkDown(AndroidApplication.mContext, bean.progress);
        }
    }

    @Subscribe(tags = {@Tag("loginsuccess")})
    public void OnLoginSuccess(LoginBean beans) {
        // Flags the project list for refresh, then retries the IM login with the new token.
        Tools.setIsRefreshMyProject(true);
        loginSucces();
    }

    @Subscribe(tags = {@Tag("PunlishSuccess")})
    public void OnPunlishSuccess(String punlish_success) {
        // Needs mainView to be set; see the field.
        mainView.showPunlishSuccess();
    }

    @Subscribe(tags = {@Tag("onGetPushToken")})
    public void OnGetPushToken(String token) {
        // Stores the token in a static field for other code to read.
        Tools.pushToken = token;
    }

    private void getScope() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // Sends the session token as it is stored, even when it is empty.
        ClouderWorkApi.get_scopes(session_token, new DefaultObserver<ScopeListBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(ScopeListBean mBean) {
                // Removing the old sticky event first leaves only the newest scope list, and that
                // list is handed to later subscribers.
                com.bravivio.clouderwork.utils.rxbus.RxBus.getDefault().removeStickyEvent(ScopeListBean.class);
                com.bravivio.clouderwork.utils.rxbus.RxBus.getDefault().postSticky(mBean);
            }
        });
    }

    private void loginSucces() {
        // The IM login needs a non-empty CWSSO token as well as console type 3; if either is
        // missing, nothing happens.
        boolean empty = TextUtils.isEmpty(SharedPreferencesUtil.instance().getCwssoToken());
        // The IM client serves the console whose pages use it: the other-trades console (type 3).
        if (!empty && com.bravivio.hotel.ui.activity.CompanyMainActivity.funcType == 3) {
            com.bravivio.imsdk.manager.IMManager.login();
        }
    }

    @Subscribe(tags = {@Tag("Token_Error_Tag")})
    public void tokenError(String error) {
        if (hasReceiveTokenErrorBus) {
            return;
        }
        hasReceiveTokenErrorBus = true;
        // Logs out with a fixed message and records the error in the crash log.
        LoginAndRegisterPresenter.loginOut(context, "登录已失效,请重新登录");
        MCrashHandler.getInstance().recordLog("Token失效，错误码80001");
    }

    @Subscribe(tags = {@Tag("SOCKET_CONNECT_STATUS")})
    public void onConnectStatusChange(String status) {
        // Only status "1" reacts, and it only logs a line after 5000 ms; every other status is
        // ignored.
        if ("1".equals(status)) {
            AndroidApplication.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("PushManager", "onConnectStatusChange---成功-延时上报设备Id绑定");
                }
            }, 5000);
        }
    }

    @Subscribe(tags = {@Tag("KICKEDOUT_TAG")})
    public void kickedout(String msg) {
        // Uses the kick-out message from the event, with the extra true flag, where tokenError
        // uses a fixed text.
        LoginAndRegisterPresenter.loginOut(context, msg, true);
    }

    @Subscribe(tags = {@Tag("CLEAR_VIDEO_IN_CALL")})
    public void clearVideoCmd(String curedId) {
        Log.e("MainPresenter", "clearVideoCmd");
        //清空当前视频通知消息
        PushManager.inviterVideoCmd = null;
        AppManager.getAppManager().finishVideoInCallActivity();

    }

    @Subscribe(tags = {@Tag("CLOSE_VIDEO_IN_CALL")})
    public void closeVideo(String curedId) {
        Log.e("MainPresenter", "closeVideo");
        //清空当前视频通知消息
        PushManager.inviterVideoCmd = null;
        AppManager.getAppManager().finishVideoInCallActivity();
    }

    @Subscribe(tags = {@Tag("START_VIDEO_IN_CALL")})
    public void startInCall(VideoPushCmd inviterVideoCmd) {
        // Calls toString on the command, so a null command throws before the try block and is not
        // caught.
        Log.e("MainPresenter", "startInCall:" + inviterVideoCmd.toString());
        try {
            // Stored before any check, so the invite stays pending even when the screen is not
            // started below.
            PushManager.inviterVideoCmd = inviterVideoCmd;

            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
            boolean result = rxPermissions.isGranted(Manifest.permission.DISABLE_KEYGUARD);
            // When the permission is missing it is requested, but the answer is not awaited and
            // both callbacks are empty; the wake-up below runs either way.
            if (!result) {
                rxPermissions.requestEachCombined(Manifest.permission.DISABLE_KEYGUARD).subscribe(new Consumer<Permission>() {
                    @Override public void accept(Permission permission) {
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {
                    }
                });
            }
            ScreenUtil.wakeUpAndUnlock(context);
            //获取锁屏管理服务
            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            // True while the lock screen is showing; the call screen is started only when it is
            // false and the app is in the foreground.
            boolean showingLocked = km.inKeyguardRestrictedInputMode();
            if (!showingLocked) { //为true则说明是锁屏了
                if (AndroidApplication.isApplicationFront()) { //此APP前台运行
                    Intent intent = new Intent(context, VideoInCallActivity.class);
                    //启动VideoInCallActivity
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Also passes the invite to the activity as an intent extra, alongside the
                    // static copy.
                    intent.putExtra("inviterVideoCmd", inviterVideoCmd);
                    context.startActivity(intent);
                } else { //此APP后台运行
                    Logger.t("MainPresenter").d("----后台来电---");
                }
            }
        } catch (Exception e) {
            // Any failure in the steps above, such as a non-FragmentActivity context, is only
            // logged.
            Log.e("MainPresenter", "startInCall error", e);
        }
    }

    @Subscribe(tags = {@Tag("CRM_TAG")})
    public void crmTips(CrmCmd crmCmd) {
        // A null crm_data throws NullPointerException here, before any tip is shown.
        CommonCardBean crm_data = crmCmd.getCrm_data();
        List<CommonCardBean.ButtonListEntity> button_list = crm_data.getButton_list();
        // Shows the tip over the last activity tracked by AppManager, not over context.
        WindowManagerDialogUtils.showCrmTips(AppManager.getAppManager().getLastActivity(), crm_data.getHead_title(),
                crm_data.getTitle(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the first button counts, and its URL must start with "http", so an
                        // https value opens a page while a tel: value or an empty list does
                        // nothing.
                        if (button_list != null && button_list.size() != 0) {
                            String action_url = button_list.get(0).getAction_url();
                            //只打开网页链接
                            if (!TextUtils.isEmpty(action_url) && action_url.startsWith("http")) {
                                IMRouter.startCommonWebActivity(context, action_url);
                            }
                        }
                    }
                });
    }

    /**
     * The hooks here and below have empty bodies; calling them does nothing.
     */
    public void onPause() {

    }


    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    public void initPushBundle(Intent intent) {
    }

    @Subscribe(tags = {@Tag("MSG_VIBARTOR_VOICE")})
    public void MSG_VIBARTOR_VOICE(Msg msg) {
        try {
            // Returns when the app is not in the foreground.
            boolean running = AppUtils.isRunForeground(IMContext.instance().get());
            if (!running) {
                return;
            }

            if (msg == null || TextUtils.isEmpty(msg.getConversation_id())) {
                return;
            }

            String conversationId = msg.getConversation_id();
            Activity topActivity = AndroidApplication.getTopActivity();
            if (topActivity instanceof ChatActivity) {
                ChatActivity chatActivity = (ChatActivity) topActivity;
                // Returns when the chat for this conversation is already the top activity.
                if (conversationId.equals(chatActivity.getConversationId())) {
                    //当前正在该会话的聊天页面
                    return;
                }
            }


            String push_content = msg.getPush_content();
            String at_info = null;
            // The mention text is taken from the message body only when no push content exists:
            // from the text for txt messages, from the description for files messages, and from
            // nothing for other subtypes.
            if (TextUtils.isEmpty(push_content)) {
                String subtype = msg.getSubtype();
                if (MsgContentType.txt.value().equals(subtype)) {
                    String text = msg.getData().getText();
                    if (TextSpan.isContainAt(text)) {
                        at_info = String.valueOf(TextSpan.converseAtInfo(text));
                    }
                } else if (MsgContentType.files.value().equals(subtype)) {
                    String text = msg.getData().getDesc();
                    if (TextSpan.isContainAt(text)) {
                        at_info = String.valueOf(TextSpan.converseAtInfo(text));
                    }
                }
            }
            // True when push content or mention text exists; a plain message with neither skips
            // both checks below.
            if (!(TextUtils.isEmpty(push_content) && TextUtils.isEmpty(at_info))) { //@我


                boolean atMe = false;
                String name = IMToken.init().getPersonInfoBean().getName();
                if (!TextUtils.isEmpty(at_info)) {
                    // Either text counts as a mention of the user when it contains "@" plus their
                    // profile name or the everyone tag; for example, name X and push content with
                    // "@X hi" sets atMe, and the method returns.
                    if (at_info.contains("@" + name) || at_info.contains("@所有人")) {
                        atMe = true;
                    }
                }
                if (!TextUtils.isEmpty(push_content)) {
                    if (push_content.contains("@" + name) || push_content.contains("@所有人")) {
                        atMe = true;
                    }
                }
                if (atMe) {
                    return;
                }

                // True when the conversation's receive status is anything other than notify, and
                // then the method returns.
                boolean conversationRevStatus = IMSPUtil.instance().getConversationRevStatus(msg.getConversation_id()) != ChatReceiveStatus.notify.value();
                if (conversationRevStatus) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early returns and a caught exception, and only
            // logs the global notification mode.
            int settingNotifyStatus = IMSPUtil.instance().getSettingNotifyStatus();
            Log.e("=========", "消息通知状态：" + settingNotifyStatus);
        }
    }

    public void onNewIntent(Intent intent) {
    }

    /**
     * 检测更新
     */
    private void checkVersion() {
        // Goes on to the guide only when an update dialog exists; otherwise nothing happens.
        if (AppUpdateCheckUtils.getAppUpdateDialog() != null) {
            initNewGuideView();
            return;
        }
    }

    private void initNewGuideView() {

        // Only a MainActivity context is handled. The guide is shown the first time, when it has
        // not been shown here and the stored flag is false. Every later call loads the ad instead.
        if (context instanceof MainActivity) {
            if (hasShowNewGuide || SharedPreferencesUtil.instance().isShowNewGuideView()) {
                mainView.loadAd();
                return;
            } else {
                hasShowNewGuide = true;
            }
            ((MainActivity) context).initNewGuideView();
        }
    }

}
