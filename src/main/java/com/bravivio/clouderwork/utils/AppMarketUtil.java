package com.bravivio.clouderwork.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

/**
 * 启动到app详情界面
 *
 */
public class AppMarketUtil {
    /**
     * 华为
     */
    private  static final  String HUAWEI="com.huawei.appmarket";
    /**
     * oppo
     */
    private   static final String OPPO= "com.oppo.market";
    /**
     * vivo
     */
    private   static final String VIVO= "com.bbk.appstore";
    /**
     * 应用宝
     */
    private static final String QQ= "com.tencent.android.qqdownloader";
    /**
     * 联想
     */
    private static final String LENOVO= "com.lenovo.leos.appstore";
    /**
     * 小米
     */
    private  static final String XIAOMI= "com.xiaomi.market";
    /**
     * 百度市场
     */
    private  static final String BAIDU= "com.baidu.appsearch";
    /**
     * 360市场
     */
    private  static final String QIHOO= "com.qihoo.appstore";
    /**
     * 三星市场
     */
    private  static final String SAMSUNG= "com.sec.android.app.samsungapps";
    /**
     * 手机厂商标示
     */
    private static final String MARK = Build.MANUFACTURER.toLowerCase();

    /**
     * 启动到已安装的应用市场，都未找到时交给系统选择
     *
     * @param context 上下文
     */
    public static void gotoMarket(Context context) {
        // The order of the branches sets priority, because the first match wins. For example, a
        // device whose manufacturer matches the first check but has no such store installed falls
        // through to the next branches.
        if(isHUAWEI() && isApplicationAvilible(context, HUAWEI)) {
            gotoMarket(context,HUAWEI);
        }else if(isXIAOMI() && isApplicationAvilible(context, XIAOMI)) {
            gotoMarket(context,XIAOMI);
        }else if(isOPPO() && isApplicationAvilible(context, OPPO)) {
            gotoMarket(context,OPPO);
        }else if(isVIVO() && isApplicationAvilible(context, VIVO)) {
            gotoMarket(context,VIVO);
        }else if(isApplicationAvilible(context, QQ)) {
            gotoMarket(context,QQ);
        }else if(isApplicationAvilible(context, QIHOO)) {
            gotoMarket(context,QIHOO);
        }else if(isApplicationAvilible(context, BAIDU)) {
            gotoMarket(context,BAIDU);
        }else if(isSAMSUNG() && isApplicationAvilible(context, SAMSUNG)){
            goToSamsungMarket(context);
        }else if(isLENOVO() && isApplicationAvilible(context, LENOVO)){
            gotoMarket(context,LENOVO);
        }else{
            gotoMarket(context,null);
        }


    }

    /**
     * 启动应用市场中本应用详情界面
     *
     * @param context 上下文
     */
    public static void gotoMarket(Context context, String pkg) {
        // If the targeted store cannot take the intent, the catch tries again with no package so
        // the system can choose. The retry sits outside the try, so an exception from it reaches
        // the caller.
        try {
            context.startActivity(gotoMarketIntent(context,pkg));
        }catch (Exception e){
            e.printStackTrace();
            context.startActivity(gotoMarketIntent(context,null));
        }
    }

    public static Intent gotoMarketIntent(Context context,String pkg) {
        // The id is this app's own package name, so the store shows this app's page rather than
        // the store's own.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Null or empty pkg skips setPackage, which gives the unbound intent used as the fallback.
        if (!TextUtils.isEmpty(pkg))
        intent.setPackage(pkg);
        // 使用FLAG_ACTIVITY_NEW_TASK标记，它能够允许应用连接一个新的任务流以便于和其他应用通信
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    /**
     * 启动到三星应用市场
     *
     * @param context
     */
    public static void goToSamsungMarket(Context context) {
        Uri uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + context.getPackageName());
        Intent intent = new Intent();
        // A fixed class name means only that activity can receive the intent. If it is missing,
        // the catch below only logs, and unlike gotoMarket(Context, String) it does not fall back
        // to a system choice.
        intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
        intent.setData(uri);

        try {
            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * 判断应用是否已经安装
     *
     * @param context 上下文
     * @param appPackageName 应用包名
     * @return true已安装
     */
    public static boolean isApplicationAvilible(Context context, String appPackageName) {
        PackageManager packageManager = context.getPackageManager();
        // Reads the installed package list with flags 0 and compares names one by one. A null list
        // counts as not installed.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);

        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                // Calling equals on appPackageName means a null argument would throw. Every caller
                // in this class passes a non-null constant.
                if (appPackageName.equals(pn)) {
                    return true;
                }

            }

        }

        return false;
    }

    /**
     * Each isXxx check tests for a substring in the lower-cased manufacturer. For example, a
     * manufacturer reported as "ABC Mobile" becomes "abc mobile", which contains "abc".
     */
    public static boolean isOPPO() {
        if (MARK.contains("oppo")) {
            return true;
        }
        return false;
    }
    public static boolean isVIVO() {
        if (MARK.contains("vivo")) {
            return true;
        }
        return false;
    }

    public static boolean isHUAWEI() {
        if (MARK.contains("huawei")) {
            return true;
        }
        return false;
    }

    public static boolean isXIAOMI() {
        if (MARK.contains("xiaomi")) {
            return true;
        }
        return false;
    }
    public static boolean isLENOVO() {
        if (MARK.contains("lenovo")) {
            return true;
        }
        return false;
    }
    public static boolean isSAMSUNG() {
        if (MARK.contains("samsung")) {
            return true;
        }
        return false;
    }

}
