/*
 * Static helpers shared by many screens. They read entries from the COMMONS object of the
 * configuration JSON held by ApiConnection. They build and show confirm, notice, text-input,
 * version-update, exit-edit and bottom avatar dialogs. They also fill a payment request from a
 * ChargeBean, place compound drawables, relaunch the app from a push, check for installed
 * packages, and read the current Wi-Fi SSID and BSSID. Each dialog method inflates its own layout,
 * wires its buttons so that a click first dismisses the dialog and then calls the caller's
 * listener, and finally shows it; nothing is kept between calls. The only shared state is three
 * public or static fields (the push token, the project-list refresh flag and the verification-code
 * send time), which other code reads and writes directly.
 */
package com.bravivio.clouderwork.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.bravivio.clouderwork.view.dialog.AlertDialog;
import com.bravivio.clouderwork.view.dialog.BottomDialog;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.ChargeBean;
import com.bravivio.tt.retrofit.net.ApiConnection;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tools {

    public static String pushToken;

    //刷新我的项目列表
    private static boolean isRefreshMyProject = false;

    /**
     * Reading the flag does not reset it, so a caller that acts on it has to clear it with
     * setIsRefreshMyProject(false) itself.
     */
    public static boolean isRefreshMyProject() {
        return isRefreshMyProject;
    }

    public static synchronized void setIsRefreshMyProject(boolean isRefreshProject) {
        Tools.isRefreshMyProject = isRefreshProject;
    }

    //验证码发送时间
    public static long vcodeSendTime=0l;

    //  通用系统参数提取
    public static String getConfigCommonsString(String name, String value) {
        // Starts as "" and stays so when no configuration JSON is loaded yet. It also stays ""
        // when COMMONS, the name object or the value key is missing, because each getJSONObject or
        // getString call then throws a JSONException, which is caught and logged. Example: with
        // COMMONS {"A":{"x":"y"}}, ("A","x") returns "y" and ("A","z") returns "".
        String data = "";
        JSONObject resultJson = ApiConnection.getInstance().getCode_json();
        if (resultJson != null) {
            JSONObject commonsJson;
            try {
                commonsJson = resultJson.getJSONObject("COMMONS");
                JSONObject typeJson = commonsJson.getJSONObject(name);
                data = typeJson.getString(value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Walks the same COMMONS path as getConfigCommonsString, with type as the inner object name
     * and key as the field. It returns "" when a level is missing or no configuration JSON is
     * present.
     */
    public static String getConfigDegreeString(String type, String key) {
        String data = "";
        JSONObject resultJson = ApiConnection.getInstance().getCode_json();
        if (resultJson != null) {
            JSONObject commonsJson;
            try {
                commonsJson = resultJson.getJSONObject("COMMONS");
                JSONObject typeJson = commonsJson.getJSONObject(type);
                data = typeJson.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * 通用确认弹窗，可按返回键关闭
     *
     * @param title
     * @param buttoncancleStr
     * @param cancleListener
     * @param okclickListener
     */
    public static void showAlertDialog(Context context,String title, String content, String buttoncancleStr, String buttonOkStr, View.OnClickListener cancleListener, View.OnClickListener okclickListener) {
        // Passes isBack as true, so the dialog's builder is told that the dialog may be cancelled.
        showAlertDialog( context, title,  content,  buttoncancleStr,  buttonOkStr,  cancleListener,  okclickListener,true);
    }

    // 根据参数isBack判断按返回键是否退出
    public static void showAlertDialog(Context context,String title, String content, String buttoncancleStr, String buttonOkStr, View.OnClickListener cancleListener, View.OnClickListener okclickListener, boolean isBack) {
        // The dialog_common_add layout must contain tv_msg_title, tv_cancel, tv_ok and tv_msg,
        // since the found views are used without null checks.
        View layout =  ContextUtils.inflate(context,R.layout.dialog_common_add);
        AlertDialog dialog = new AlertDialog(context, layout);
        TextView tvTitle = layout.findViewById(R.id.tv_msg_title);
        TextView tvCancel = layout.findViewById(R.id.tv_cancel);
        TextView tvOk = layout.findViewById(R.id.tv_ok);
        TextView tvMsg = layout.findViewById(R.id.tv_msg);

        // TextUtils.isEmpty treats null like "", so a null or empty title hides the header row
        // instead of showing it blank.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvMsg.setText(content);
        if (TextUtils.isEmpty(content)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
        }
        // Without a cancel label the cancel button is hidden and never gets a click handler, which
        // leaves OK as the only button; cancleListener is then never called.
        if (TextUtils.isEmpty(buttoncancleStr)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(buttoncancleStr);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the caller's listener runs, so the listener
                    // always sees this dialog already closing.
                    dialog.dismiss();
                    if (cancleListener != null) {
                        cancleListener.onClick(v);
                    }
                }
            });
        }
        // The OK button is never hidden here; a null or empty buttonOkStr only leaves it without a
        // label.
        tvOk.setText(buttonOkStr);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okclickListener != null)
                    okclickListener.onClick(v);
            }
        });

        // isBack is passed to the builder as its cancelable setting right before the dialog is
        // shown.
        dialog.builder().setCancelable(isBack).show();
    }

    /**
     * 提示性弹窗
     *
     * @param title
     * @param buttoncancleStr
     * @param cancleListener
     * @param okclickListener
     */
    public static void showAlertDialogCommon(Context context,String title, String content, String buttoncancleStr, String buttonOkStr, View.OnClickListener cancleListener, View.OnClickListener okclickListener) {
        // Handles title and cancel in the same way as showAlertDialog, but uses the dialog_common
        // layout. It sets the message text only when it is non-empty and never calls
        // setCancelable, so the builder's default applies.
        View layout = ContextUtils.inflate(context, R.layout.dialog_common);
        AlertDialog dialog = new AlertDialog(context, layout);
        TextView tvTitle = layout.findViewById(R.id.tv_msg_title);
        TextView tvCancel = layout.findViewById(R.id.tv_cancel);
        TextView tvOk = layout.findViewById(R.id.tv_ok);
        TextView tvMsg = layout.findViewById(R.id.tv_msg);

        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(content);
            tvMsg.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(buttoncancleStr)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(buttoncancleStr);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (cancleListener != null) {
                        cancleListener.onClick(v);
                    }
                }
            });
        }
        tvOk.setText(buttonOkStr);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okclickListener != null) {
                    okclickListener.onClick(v);
                }
            }
        });
        dialog.builder().show();
    }

    /**
     * 带输入框的弹窗，输入内容通过确认按钮的tag传出
     *
     * @param title
     * @param buttoncancleStr
     * @param cancleListener
     * @param okclickListener
     */
    public static void showAlertDialogEdit(Context context,String title, String content, String EditHint, String buttoncancleStr, String buttonOkStr, View.OnClickListener cancleListener, View.OnClickListener okclickListener) {
        // Uses dialog_common_edit, which must also hold an EditText with id ed_msg. Unlike the
        // other dialogs, the title view is set unconditionally and never hidden.
        View layout = ContextUtils.inflate(context, R.layout.dialog_common_edit);
        AlertDialog dialog = new AlertDialog(context, layout);
        TextView tvTitle = layout.findViewById(R.id.tv_msg_title);
        TextView tvCancel = layout.findViewById(R.id.tv_cancel);
        TextView tvOk = layout.findViewById(R.id.tv_ok);
        TextView tvMsg= layout.findViewById(R.id.tv_msg);

        tvTitle.setText(title);
        tvMsg.setText(content);
        if (TextUtils.isEmpty(content)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(buttoncancleStr)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(buttoncancleStr);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (cancleListener != null) {
                        cancleListener.onClick(v);
                    }
                }
            });
        }
       final EditText editText = layout.findViewById(R.id.ed_msg);
        // An empty hint is written as "", so any hint set in the layout is replaced.
        if (TextUtils.isEmpty(EditHint)) {
            editText.setHint("");
        } else {
            editText.setHint(EditHint);
        }
        tvOk.setText(buttonOkStr);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The typed text is stored as the OK view's tag before the listener runs, so the
                // listener reads it as a String through v.getTag(). It may be "".
                v.setTag(editText.getText().toString());
                if (okclickListener != null) {
                    okclickListener.onClick(v);
                }
            }
        });
        dialog.builder().show();
    }

    /**
     * 版本更新弹窗
     * @param context
     * @param versionStr
     * @param up_rate
     * @param describeStr
     * @param okclickListener
     */
    public static void showVersionDialog(Context context, String versionStr, int up_rate, String describeStr, View.OnClickListener okclickListener) {
        View layout = ContextUtils.inflate(context, R.layout.dialog_update_version);
        AlertDialog dialog = new AlertDialog(context, layout);
        TextView tvTitle = layout.findViewById(bravivio.imsdk.R.id.tv_title);
        TextView tvDescribe = layout.findViewById(R.id.tv_describe);
        TextView tvConfirm = layout.findViewById(R.id.tv_confirm);
        // "已有 " is 3 characters, so index 3 is where the rate digits begin. The first span covers
        // indices 3–5: with up_rate 85 that is "85%", with 5 it is "5% ", and with 100 it is
        // "100" only.
        if (!TextUtils.isEmpty(versionStr)) {
            String title = "已有 " + up_rate +  "% 的用户更新了新版本 V " + versionStr;
            SpannableStringBuilder builder = new SpannableStringBuilder(title);
            //        ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            //文字颜色
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main));
            builder.setSpan(greenSpan, 3, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan allGreenSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main));
            // The second span covers the last versionStr.length() + 2 characters, meaning "V "
            // plus the version. For versionStr "2.1" the title ends in "V 2.1", and those 5
            // characters are coloured.
            builder.setSpan(allGreenSpan, title.length() - (versionStr.length() + 2), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(builder);
        }
        // With no description, tv_describe keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(describeStr)) {
            tvDescribe.setText(describeStr);
        }
        // The back image only closes the dialog; okclickListener is not called.
        layout.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okclickListener != null) {
                    okclickListener.onClick(v);
                }
            }
        });
        dialog.builder().setCancelable(true).show();

    }

    /**
     * 微信支付
     * @param data
     * @return
     */
    public static PayReq getWinXinPayReq(ChargeBean data){
        // Copies the prepay id, nonce string, timestamp and signature from data.getData(); appId,
        // partnerId and packageValue are fixed strings. Both data and data.getData() must be
        // non-null.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        req.prepayId = data.getData().getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.getData().getNoncestr();
        req.timeStamp = data.getData().getTimestamp();
        req.sign = data.getData().getSign();
        return  req;
    }
    /**
     * 设置Drawable
     * @param Location 0 左 1 上 2 右 3 底
     */
    public static void setTextDrawable(Context context, int drawableId, TextView textView, int Location) {

        // Returns without any change when context or textView is null.
        if (context == null || textView == null) {
            return;
        }

        Drawable drawable = context.getResources().getDrawable(drawableId);
        if (drawable == null) return;
        // setCompoundDrawables draws nothing for a drawable without bounds, unlike
        // setCompoundDrawablesWithIntrinsicBounds, so the bounds are set to the drawable's minimum
        // width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Each branch sets one side and clears the other three. Any Location outside 0 to 3 clears
        // all four sides; for example, 4 removes any existing icons.
        if (Location == 0) {
            textView.setCompoundDrawables(drawable, null, null, null);
        } else if (Location == 1) {
            textView.setCompoundDrawables(null, drawable, null, null);

        } else if (Location == 2) {
            textView.setCompoundDrawables(null, null, drawable, null);
        } else if (Location == 3) {
            textView.setCompoundDrawables(null, null, null, drawable);
        }else{
            textView.setCompoundDrawables(null, null, null, null);
        }

    }

    /**
     * 推送的跳转
     *
     * @param context
     */
    public static void pushGotoMain(Context context) {
        // The launch intent is looked up for the package name written here, not for context's
        // package. FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context such as a
        // push receiver, and RESET_TASK_IF_NEEDED brings an existing task of that app to the
        // front.
        String PACKAGE_CURRENT="com.bravivio.hotel";
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(PACKAGE_CURRENT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    /**
     * 检测微信安装客户端
     *
     * @param context
     * @return
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // Compares each installed package name with com.tencent.mm exactly and returns at the
        // first match; a null list or no match gives false. On newer Android versions the list
        // only holds packages that are visible to this app.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * 检测QQ安装客户端
     * @param context
     * @return
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // Same scan as isWeixinAvilible, matching com.tencent.mobileqq instead.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 编辑弹窗
     * @param context
     * @param title
     * @param cancelContent
     * @param okContent
     * @param cancleListener
     * @param okclickListener
     * @param isBack
     */
    public static void showExitEditDialog(Context context, String title, String cancelContent, String okContent, View.OnClickListener cancleListener, View.OnClickListener okclickListener, boolean isBack) {
        // Uses dialog_exit_edit, whose views come from the R classes of three modules. The title
        // and both button labels are set as given and never hidden.
        View layout = ContextUtils.inflate(context, R.layout.dialog_exit_edit);
        AlertDialog dialog = new AlertDialog(context, layout);
        TextView tvTitle = layout.findViewById(com.necer.R.id.title);
        TextView tvCancel = layout.findViewById(R.id.tv_exit);
        TextView tvOk = layout.findViewById(bravivio.imui.R.id.tv_edit);
        tvTitle.setText(title);
        tvCancel.setText(cancelContent);
        tvOk.setText(okContent);
        // Both buttons dismiss first and then call their listener when it is non-null. isBack
        // becomes the builder's cancelable setting.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancleListener != null) {
                    cancleListener.onClick(v);
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okclickListener != null) {
                    okclickListener.onClick(v);
                }
            }
        });
        dialog.builder().setCancelable(isBack).show();
    }

    /**
     * 底部弹窗——更换头像弹窗
     */
    public static void ChangeAvatarDialog(Context context, String desc, boolean isCancel, View.OnClickListener avatarOnClick) {
        // The view is inflated with a null parent, so the inflater does not apply the root's
        // layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_change_avatar, null);

        BottomDialog dialog = new BottomDialog(context, inflate);

        TextView cancel = inflate.findViewById(R.id.tv_cancel);
        TextView photo = inflate.findViewById(R.id.tv_photo);
        TextView take_photo = inflate.findViewById(R.id.tv_take_photo);
        TextView tv_name = inflate.findViewById(bravivio.imsdk.R.id.tv_name);
        TextView tv_file=inflate.findViewById(R.id.tv_take_file);
        TextView tv_cloud_disk=inflate.findViewById(R.id.tv_cloud_disk);
        tv_name.setText(desc);
        // Cancel only closes the dialog and does not call avatarOnClick.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // All four choices share avatarOnClick, which receives the clicked view, so the caller can
        // tell tv_photo, tv_take_photo, tv_take_file and tv_cloud_disk apart by id. avatarOnClick
        // is called without a null check, so it must be non-null.
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                avatarOnClick.onClick(v);
            }
        });
        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                avatarOnClick.onClick(v);
            }
        });
        tv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                avatarOnClick.onClick(v);
            }
        });
        tv_cloud_disk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                avatarOnClick.onClick(v);
            }
        });

        // isCancel drives both back-key cancelling and outside-touch cancelling together.
        dialog.builder().setCancelable(isCancel).setCanceledOnTouchOutside(isCancel).show();
    }

    /**
     * 获取wifi名字
     * @param context
     * @return
     */
    public static String getWifiSSID(Context context) {
        // The application context is used to get WIFI_SERVICE, so the system service never holds
        // on to an Activity.
        WifiManager mWifi = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        // Returns "" whenever Wi-Fi is switched off, without reading any connection info.
        if (mWifi.isWifiEnabled()) {
            WifiInfo wifiInfo = mWifi.getConnectionInfo();
            String rawSsid = wifiInfo.getSSID();
            // The framework reports "<unknown ssid>" when no network is connected or when the app
            // may not read the SSID; both cases become "", as does null.
            if (rawSsid == null || "<unknown ssid>".equals(rawSsid)) return "";

            // 去掉SSID两端的引号
            String ssid = rawSsid;
            // A quoted name loses its surrounding quotes, so "\"Lab\"" becomes "Lab". An unquoted
            // value, such as a hex string for a non-UTF-8 SSID, is returned as it is.
            if (rawSsid.length() >= 2 && rawSsid.startsWith("\"") && rawSsid.endsWith("\"")) {
                ssid = rawSsid.substring(1, rawSsid.length() - 1);
            }
            return ssid;
        }
        return "";

    }

    /**
     * 获取bssid
     * @param context
     * @return
     */
    public static  String getWifiBSSID(Context context){
        WifiManager mWifi = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        if (mWifi.isWifiEnabled()) {
            WifiInfo wifiInfo = mWifi.getConnectionInfo();
            // A null BSSID, for example when not connected, becomes ""; otherwise the value is
            // returned as the framework gives it.
            String bssid = wifiInfo.getBSSID();
            if (bssid==null) return "";
            return  bssid;
        }
        return "";
    }

}
