/*
 * Asks the server for the latest version, decides whether this install should be offered an
 * update, and reports the result through CallBack. It returns early without a request when
 * AppUpdateDialog says a download is already running. Otherwise it can show a progress indicator
 * and then calls ClouderWorkApi.checkVersionv2. On success it compares the installed version code
 * with the server's version, works out whether the update is forced, and respects a version the
 * user chose to ignore. The static appUpdateDialog is shared across calls and activities, so a new
 * dialog is created only when none is currently showing.
 */
package com.bravivio.clouderwork.utils;

import androidx.fragment.app.FragmentActivity;

import com.bravivio.clouderwork.view.activity.setting.AboutUsActivity;
import com.bravivio.clouderwork.view.dialog.AppUpdateDialog;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.VersionBean;
import com.bravivio.tt.retrofit.model.clouderwork.VersionDataBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class AppUpdateCheckUtils {
    /**
     * Holds the last dialog created by checkUpdate; getAppUpdateDialog exposes it so other screens
     * can see it.
     */
    private static AppUpdateDialog appUpdateDialog;

    public static void checkUpdate(FragmentActivity mActivity, boolean showLoadingDialog, CallBack callBack) {
        // Shortcut that always allows the update dialog to be shown.
        checkUpdate(mActivity, showLoadingDialog, true, callBack);
    }

    //AppUpdateDialog.isDownloading()为ture 代表APP正在后台下载新版本
    public static AppUpdateDialog getAppUpdateDialog() {
        return appUpdateDialog;
    }


    public static void checkUpdate(FragmentActivity mActivity,
                                   boolean showLoadingDialog,
                                   boolean showUpdateDialog,
                                   CallBack callBack) {

        // While a download is running, the callback is never called. The toast appears only for
        // user-started checks (showLoadingDialog true), so background checks stay silent.
        if (AppUpdateDialog.isDownloading()) {
            if (showLoadingDialog) {
                ToastUtils.showToast("后台正在下载新版本...");
            }
            return;
        }

        if (showLoadingDialog) {
            MyProgressUtil.showProgress(mActivity);
        }

        ClouderWorkApi.checkVersionv2(mActivity, new DefaultObserver<VersionBean>(){
            @Override
            public void onFail(int code, String msg) {
                // On failure the callback is not called. The progress indicator is hidden and the
                // message shown only when it was shown at the start.
                if (showLoadingDialog) {
                    MyProgressUtil.hideProgress();
                    ToastUtils.showToast(msg);
                }
            }

            @Override
            public void onSuccess(VersionBean versionBean) {
                if (showLoadingDialog) {
                    MyProgressUtil.hideProgress();
                }

                // A missing response or missing data is reported as no update.
                if(versionBean==null||versionBean.getData()==null){
                    if (callBack != null) {
                        callBack.onResult(false, false, null);
                    }
                    return;
                }
                // An update is offered only when the server version_code is above the installed
                // code and version_show is true. Every other case goes to the final else and
                // reports no update.
                VersionDataBean versionDataBean = versionBean.getData();
                //新版本比已安装的版本高 &&  本次检测版本开关versionShow状态为true，则代表有新版本，提示更新
                if(ContextUtils.getVersionCode(mActivity)<versionDataBean.getVersion_code() && versionDataBean.isVersion_show() ) {

                    // Starts from the server's force flag, which the last_force_version check can
                    // then turn on. Example: installed 10, version_code 12, last_force_version 11;
                    // 11 > 10, so the update is forced even if force is false.
                    boolean isForceUpdate = versionDataBean.isForce();
                    int appVersionCode = ContextUtils.getVersionCode(mActivity);

                    //(判断如果强制最低版本号versionForce>已安装版本号，则强制更新)
                    if (versionDataBean.getLast_force_version() > appVersionCode) {
                        isForceUpdate = true;
                    }

                    //忽略当前版本（关于页面和强制更新时不忽略）
                    if (!(mActivity instanceof AboutUsActivity) &&
                            SharedPreferencesUtil.instance().isIgnoreCurrentUpdate(versionDataBean.getVersion_code()) &&
                            !isForceUpdate) {
                        // The user ignored this exact version_code earlier. That choice is not
                        // honoured on AboutUsActivity or for a forced update.
                        if (callBack != null) {
                            callBack.onResult(false, false, null);
                        }
                        return;
                    }

                    //用户没有点 忽略本次更新
                    saveLastUpdateModel(versionDataBean);
                    //showUpdateDialog true 显示dialog
                    if (showUpdateDialog
                            && (appUpdateDialog == null || !appUpdateDialog.isShowing())) {
                        // The second argument is 1 when called from AboutUsActivity and 0
                        // otherwise, and the dialog keeps it. The new dialog replaces the static
                        // reference.
                        appUpdateDialog = AppUpdateDialog.newInstance(versionDataBean, mActivity instanceof AboutUsActivity ? 1 : 0);
                        appUpdateDialog.showDialog(mActivity);
                        if (callBack != null) {
                            callBack.onResult(true, true, versionDataBean);
                        }
                        return;
                    }

                    // Reached when showUpdateDialog is false or a dialog is already showing; the
                    // update is reported but not displayed.
                    if (callBack != null) {
                        callBack.onResult(true, false, versionDataBean);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onResult(false, false, null);
                    }
                }
            }
        });


    }


    //保存查看app信息Model
    public static void saveLastUpdateModel(VersionDataBean model) {

    }

    //获取查看app信息Model
    public static VersionDataBean getLastUpdateModel() {

        return null;
    }

    public interface CallBack {
        /**
         * appUpdateDialogShowNow is true only when this call created and showed the dialog.
         * mUpdateModel is non-null only when hasUpdate is true.
         */
        void onResult(boolean hasUpdate, boolean appUpdateDialogShowNow, VersionDataBean mUpdateModel);
    }

}
