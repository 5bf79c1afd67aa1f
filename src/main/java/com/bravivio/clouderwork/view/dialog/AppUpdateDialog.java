/*
 * Shows an in-app update prompt for a VersionDataBean and runs the APK download and install flow.
 * newInstance puts the model and a fromType flag into the fragment arguments, onCreate reads them
 * back, and initView builds the title, the HTML description and the button states. Forced updates
 * hide the close and ignore controls. The update button checks storage permissions, then updateApp
 * starts an InstallUtils download whose callbacks show progress, post InstallApkEvent over RxBus
 * and reset the buttons through recoverView. The static helpers check install permission, chmod
 * the file and install it, falling back to a browser-install prompt, while the static
 * isDownloading flag is shared by every instance.
 */
package com.bravivio.clouderwork.view.dialog;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.hwangjr.rxbus.RxBus;
import com.maning.updatelibrary.InstallUtils;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.NotificationProgressUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.hotel.R;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.clouderwork.VersionDataBean;
import com.bravivio.tt.retrofit.utils.AppUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class AppUpdateDialog extends BaseFragmentDialog {

    private TextView btn_install;
    private ImageView btn_close;
    private TextView btn_update;
    private TextView btn_update2;
    /**
     * Static, so one flag covers all dialog instances and can be read through isDownloading()
     * without holding a dialog; it is set while a download runs and cleared by recoverView or the
     * early exits in updateApp.
     */
    private static boolean isDownloading = false;
    private static final String TAG = "AppUpdateDialog";
    public static final String APK_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Yunwoke/update.apk";

    private String apkPath;
    private VersionDataBean appUpdateModel;

    private LinearLayout ll_progress_view;
    private ProgressBar progressBar;
    private TextView tv_progress;
    private TextView tv_content;
    private TextView tv_title;

    private TextView btn_ignore_update;

    /**
     * 1 时不显示“忽略本次更新”按钮
     */
    private int fromType = 0;

    public static AppUpdateDialog newInstance(VersionDataBean model) {
        return newInstance(model, 0);
    }

    /**
     * Arguments go in a Bundle rather than fields so they survive the fragment being recreated;
     * the model must be Serializable, and onCreate reads it back under the same "IntentKeyModel"
     * key.
     */
    public static AppUpdateDialog newInstance(VersionDataBean model, int fromType) {
        AppUpdateDialog fragment = new AppUpdateDialog();
        Bundle args = new Bundle();
        args.putSerializable("IntentKeyModel", model);
        args.putInt("fromType", fromType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            appUpdateModel = (VersionDataBean) getArguments().getSerializable("IntentKeyModel");
            fromType = getArguments().getInt("fromType", 0);
            // Only when the description carries the test-environment marker phrase and the app is
            // a debug build is the download URL swapped for a fixed debug APK address; release
            // builds keep the server URL.
            if (appUpdateModel != null
                    && appUpdateModel.getDescription().contains("测试环境专用")
                    && AppUtils.isApkInDebug(getContext())) {
                appUpdateModel.setUrl("https://download.example/static/apk/debug.apk");
            }
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_update_version, null);
        btn_install = view.findViewById(R.id.btn_install);
        btn_close = view.findViewById(R.id.btn_close);
        btn_update = view.findViewById(R.id.btn_update);
        btn_update2 = view.findViewById(R.id.btn_update2);
        tv_content = view.findViewById(bravivio.imsdk.R.id.tv_content);
        tv_title = view.findViewById(bravivio.imsdk.R.id.tv_title);
        ll_progress_view = view.findViewById(R.id.ll_progress_view);
        progressBar = view.findViewById(R.id.progressbar);
        tv_progress = view.findViewById(R.id.tv_progress);
        btn_ignore_update = view.findViewById(R.id.btn_ignore_update);

        // Start state: only the update button is visible, with progress hidden and at zero;
        // recoverView later moves between this state and the install or browser-install states.
        btn_update.setVisibility(View.VISIBLE);
        btn_update2.setVisibility(View.GONE);
        btn_install.setVisibility(View.GONE);
        ll_progress_view.setVisibility(View.GONE);
        progressBar.setProgress(0);
        if (fromType == 1) {
            btn_ignore_update.setVisibility(View.GONE);
        } else {
            btn_ignore_update.setVisibility(View.VISIBLE);
            btn_ignore_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the ignore choice together with this version's code, so the skip is
                    // tied to this release.
                    SharedPreferencesUtil.instance().setIgnoreCurrentUpdate(true, appUpdateModel.getVersion_code());
                    dismiss();
                }
            });
        }

        tv_progress.setText("");
        tv_title.setText("");
        tv_content.setText("");
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions rxPermissions = new RxPermissions(mActivity);
                // Download starts at once only if both storage permissions are already held;
                // otherwise the combined request is made and the consumer starts the download when
                // its single combined result is emitted.
                if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    startDownloadApk();
                } else {
                    rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    startDownloadApk();
                                }
                            });
                }
            }
        });
        // btn_update2 is made visible only by recoverView(false) after a failed, cancelled or
        // rejected download, and it opens the download URL in a browser instead of retrying
        // in-app.
        btn_update2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appUpdateModel == null) return;
                InstallUtils.installAPKWithBrower(mActivity, appUpdateModel.getUrl());
            }
        });
        btn_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posts the same event onComplete posts, with apkPath set there, so installing can
                // be retried from the dialog after the download finished.
                RxBus.get().post("InstallApkEvent", new RxBusBean.InstallApkEvent(apkPath, appUpdateModel.getUrl(), true, -1));
            }
        });

        String version = appUpdateModel.getVersion();
        // With an up rate of 85 and version "2.1.0" this gives "已有 85% 的用户更新了新版本 V 2.1.0".
        String str = "已有 " + appUpdateModel.getUp_rate() + "% " + "的用户更新了新版本" + " V " + version;
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan foregroundPercent = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main));
        // Indices 3 to 6 (end exclusive) cover the characters right after "已有 "; with a two-digit
        // rate such as 85 that is exactly "85%".
        builder.setSpan(foregroundPercent, 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundVersion = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main));
        // Counts back version length plus two from the end, so for "2.1.0" the span covers the
        // last 7 characters, "V 2.1.0".
        builder.setSpan(foregroundVersion, str.length() - (version.length() + 2), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_title.setText(builder);
        // The flag-taking fromHtml overload exists only from Android N; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_content.setText(Html.fromHtml(appUpdateModel.getDescription(), Html.FROM_HTML_MODE_LEGACY, null, null));
        } else {
            tv_content.setText(Html.fromHtml(appUpdateModel.getDescription()));
        }

        // An update counts as mandatory either when flagged force or when the newest forced
        // version is above the installed one; for example, a last forced version code of 120
        // against an installed 115 hides close and ignore, so the user cannot dismiss the prompt
        // with those buttons.
        if (appUpdateModel.isForce()) {
            btn_close.setVisibility(View.INVISIBLE);
            btn_ignore_update.setVisibility(View.GONE);
        } else {
            int clientVersionCode = ContextUtils.getVersionCode(getActivity());
            if (appUpdateModel.getLast_force_version() > clientVersionCode) {
                btn_close.setVisibility(View.INVISIBLE);
                btn_ignore_update.setVisibility(View.GONE);
            } else {
                btn_close.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    /**
     * Any exception thrown while setting up the download is turned into the browser-install prompt
     * instead of reaching the caller.
     */
    private void startDownloadApk() {
        try{
            updateApp();
        } catch (Exception e){
            e.printStackTrace();
            installWithBrower(mActivity, appUpdateModel.getUrl());
        }
    }

    /**
     * Clears the shared flag before the detached check so the flag is reset even when the views
     * can no longer be touched. true shows only the install button; false brings back both the
     * update and browser-install buttons.
     */
    private void recoverView(boolean isComplete) {
        isDownloading = false;
        if (this.isDetached()) {
            return;
        }
        progressBar.setProgress(0);
        ll_progress_view.setVisibility(View.GONE);
        btn_update.setVisibility(View.VISIBLE);
        tv_progress.setText("");
        if (isComplete) {
            btn_update.setVisibility(View.GONE);
            btn_update2.setVisibility(View.GONE);
            btn_install.setVisibility(View.VISIBLE);
        } else {
            btn_update.setVisibility(View.VISIBLE);
            btn_update2.setVisibility(View.VISIBLE);
            btn_install.setVisibility(View.GONE);
        }

    }

    /**
     * Precondition: the fragment must be attached with an activity; otherwise it dismisses and
     * clears the flag without downloading. A missing network connection shows a toast and leaves
     * the buttons as they were.
     */
    private void updateApp() {
        if (isDetached() || mActivity == null) {
            dismiss();
            isDownloading = false;
            return;
        }

        // 检查网络
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast("网络连接已断开，请检查网络设置");
            isDownloading = false;
            return;
        }

        // Hides every action button while the progress row is visible so a second download cannot
        // be started from this dialog.
        btn_ignore_update.setVisibility(View.GONE);
        btn_update.setVisibility(View.GONE);
        btn_update2.setVisibility(View.GONE);
        ll_progress_view.setVisibility(View.VISIBLE);
        isDownloading = true;

        tv_progress.setText("正在下载中...");

        InstallUtils.with(mActivity)
                //必须-下载地址
                .setApkUrl(appUpdateModel.getUrl())
                //非必须-下载回调,包含进度回调
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(String path) {
                        // Any download notification is cancelled first, whether or not the file
                        // passes the size check below.
                        NotificationProgressUtils.cancleApkDownNotification(AndroidApplication.mContext);
                        File file = new File(path);
                        long fileLength = getFileSizes(file);
                        // Files of 10 × 1024 × 1024 = 10,485,760 bytes or less are treated as
                        // broken downloads: deleted, with the view reset to the retry state.
                        if (fileLength <= (10 * 1024 * 1024)) {
                            ToastUtils.showToast("文件异常，请稍后重试");
                            file.delete();
                            recoverView(false);
                            return;
                        }


                        // The path is kept so the install button can post it again later.
                        apkPath = path;
                        recoverView(true);
                        RxBus.get().post("InstallApkEvent", new RxBusBean.InstallApkEvent(path, appUpdateModel.getUrl(), true, -1));
                    }

                    @Override
                    public void onLoading(long total, long current) {
                        isDownloading = true;
                        // Integer percent of bytes received; for example, 5,242,880 of 20,971,520
                        // bytes gives 100 × 5,242,880 / 20,971,520 = 25.
                        int percent = (int) (100 * current / total);
                        if (progressBar != null && tv_progress != null) {
                            progressBar.setProgress(percent);
                            String fileSizeS = formatFileSize(current);
                            String fileSizeT = formatFileSize(total);
                            tv_progress.setText((fileSizeS + "/" + fileSizeT));
                        }
                        // Progress events carry a null path and false, unlike the completion
                        // event, which carries the path, true and -1.
                        RxBus.get().post("InstallApkEvent", new RxBusBean.InstallApkEvent(null, appUpdateModel.getUrl(), false, percent));
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.showToast("下载失败");
                        recoverView(false);
                        NotificationProgressUtils.cancleApkDownNotification(AndroidApplication.mContext);
                    }

                    @Override
                    public void cancle() {
                        recoverView(false);
                        NotificationProgressUtils.cancleApkDownNotification(AndroidApplication.mContext);
                    }

                })
                //开始下载
                .startDownload();
    }

    /**
     * Size comes from available() on a fresh stream, which for a local file is the bytes left to
     * read, here the whole file. A missing file gives 0, and any exception also returns 0, which
     * onComplete then treats as too small.
     */
    public long getFileSizes(File f) {
        long s = 0;
        try {
            if (f.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(f);
                s = fis.available();
                fis.close();
            }
        } catch (Exception e) {
            return 0;
        }
        return s;
    }

    public static boolean isDownloading() {
        return isDownloading;
    }

    /**
     * 字节数转合适内存大小
     */
    private String formatFileSize(long fileS) {
        // Picks the largest unit below which the value falls, using 1024 steps; for example, 1536
        // bytes gives 1536 / 1024 = 1.5, formatted as "1.50KB".
        DecimalFormat df = new DecimalFormat("#.00");
        //定义容量大小
        String wrongSize = "0B";
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            wrongSize = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            wrongSize = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            wrongSize = df.format((double) fileS / 1048576) + "MB";
        } else {
            wrongSize = df.format((double) fileS / 1073741824) + "GB";
        }
        return wrongSize;
    }

    /**
     * Installs directly when the install permission is already granted; otherwise it shows a
     * prompt whose confirm button opens the permission settings and installs only if permission is
     * granted there.
     */
    public static void checkInstallApkPer(FragmentActivity activity, String path, String downloadUrl) {
        InstallUtils.checkInstallPermission(activity, new InstallUtils.InstallPermissionCallBack() {
            @Override
            public void onGranted() {
                installApk(activity, path, downloadUrl);
            }

            @Override
            public void onDenied() {
                new IPhoneDialog.Builder()
                        .setContext(activity)
                        .setTitleText("提示")
                        .setCenterText("必须授权才能安装APK，请设置允许安装。")
                        .setCancelText("取消")
                        .setEnsureText("开启")
                        .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void ok() {
                                InstallUtils.openInstallPermissionSetting(activity, new InstallUtils.InstallPermissionCallBack() {
                                    @Override
                                    public void onGranted() {
                                        installApk(activity, path, downloadUrl);
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils.showToast("没有权限，安装失败");
                                    }
                                });
                            }
                        })
                        .build();
            }
        });
    }

    /**
     * 授予权限
     */
    public static void chmod(String permission, String path) {
        try {
            String[] command = {"chmod", permission, path};
            Runtime runtime = Runtime.getRuntime();
            Process process = runtime.exec(command);
            process.getOutputStream().close();
            process.waitFor();
            process.destroy();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    private static void installApk(FragmentActivity activity, String path, String downloadUrl) {
        try {
            // Mode 644 gives the owner read and write and everyone else read access, so processes
            // other than the app can read the APK.
            chmod("644", path);
            InstallUtils.installAPK(activity, path, new InstallUtils.InstallCallBack() {
                @Override
                public void onSuccess() {
                    // 安装成功回调
                }

                @Override
                public void onFail(Exception e) {
                    // 安装失败回调
                    installWithBrower(activity, downloadUrl);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("安装程序异常，请稍后再试");
            installWithBrower(activity, downloadUrl);
        }
    }

    /**
     * Does nothing without an activity; otherwise it offers to open the download URL in a browser,
     * and cancelling simply closes the prompt.
     */
    private static void installWithBrower(FragmentActivity activity, String downloadUrl) {
        if (activity == null) return;
        new IPhoneDialog.Builder()
                .setContext(activity)
                .setTitleText("提示")
                .setCenterText("更新安装出现异常？可以通过浏览器安装新版本。")
                .setCancelText("取消")
                .setEnsureText("浏览器安装")
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void ok() {
                        InstallUtils.installAPKWithBrower(activity, downloadUrl);
                    }
                })
                .build();
    }
}
