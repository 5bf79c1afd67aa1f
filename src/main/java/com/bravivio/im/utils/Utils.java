/*
 * Static helpers for the IM screens: reading asset text, choosing names by the account's company
 * or personal role, masking names, checking identity and company-name input, counting activities
 * and debouncing clicks. The name helpers branch on UserProvider.isCompany, and isFastClick keeps
 * its last timestamp in shared static state across all callers.
 */
package com.bravivio.im.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.bravivio.clouderwork.UserProvider;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Line breaks are dropped while joining; on an IOException the trace is printed and whatever
     * was read so far, possibly "", is returned.
     */
    public static String getJson(String fileName, Context ctx) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = ctx.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 获取昵称或真实姓名
     *
     * @param nikeName
     * @param name
     * @return
     */
    public static String getName(String nikeName, String name) {
        // Company accounts show the real name only; personal accounts prefer the nickname, fall
        // back to the real name, and return "" when both are empty.
        if (UserProvider.isCompany()) {
            if (TextUtils.isEmpty(name)) {
                return "";
            }
            return name;
        }
        if (TextUtils.isEmpty(nikeName)) {
            return !TextUtils.isEmpty(name) ? name : "";
        }
        return nikeName;

    }

    /**
     * 对名字进行脱敏处理
     *
     * @param name
     * @return
     */
    public static String getHideName(String name) {
        // Null, empty and one-character names come back unchanged; a two-character name such as
        // "张三" becomes "张*".
        if (TextUtils.isEmpty(name) || (!TextUtils.isEmpty(name) && name.length() < 2)) {
            return name;
        }
        // Replaces the second character with "*". For example, "张三丰"
        // becomes "张*丰".
        return name.charAt(0) + "*" + name.substring(2);
    }

    /**
     * 判断是否是自己
     *
     * @param uuid
     * @return
     */
    public static boolean isSelf(String uuid) {
        String loginUuid = IMToken.init().getUUID();
        // Compares against the logged-in account's UUID; a null argument yields false.
        if (loginUuid.equals(uuid)) {
            return true;
        }
        return false;
    }


    /**
     * 判断是脱敏实体不
     *
     * @param entityUuid
     * @return
     */
    public static boolean isDesensitizationEntity(String entityUuid) {
        // Matches against exactly two fixed entity IDs.
        if (entityUuid.equals("52a21eb516f74b7fa88e81e0c62aadc5") || entityUuid.equals("3454061a5480409c815c7318e37d950e")) {
            return true;
        }
        return false;
    }

    /**
     * 返回真实姓名+昵称
     *
     * @param nickName
     * @param name
     * @return
     */
    public static String getNameBoth(String nickName, String name) {
        if (UserProvider.isCompany()) {
            return name;
        }
        if (TextUtils.isEmpty(name)) {
            return nickName;
        }
        // For personal accounts nickname and real name are joined with no separator, e.g. "Tom"
        // and "李四" give "Tom李四"; a null nickname contributes "".
        return (nickName == null ? "" : nickName) + name;
    }

    public static String getRole() {
        return UserProvider.isCompany() ? "company" : "person";
    }
    public static boolean isCompanyName(String companyName){

        // Checks run in order (length, allowed characters, banned words) and only the first
        // failure shows a toast.
        if(TextUtils.isEmpty(companyName)||(companyName.length()<4||companyName.length()>50)){
            ToastUtils.showToast("企业名称长度为4-50");
            return false;
        }
        if(!Utils.stringFilter(companyName)){
            ToastUtils.showToast("公司名称不合法，请重新输入");
            return false;
        }
        if(companyName.contains("送")||companyName.contains("元宝")||companyName.contains("领取")||companyName.contains("进入")||companyName.contains("豪礼")||
                companyName.contains("微博")||companyName.contains("月入")||companyName.contains("微信")||companyName.contains("元寶")||companyName.contains("領取")||companyName.contains("進入")||companyName.contains("豪禮")){
            ToastUtils.showToast("公司名称不合法，请重新输入");
            return false;
        }
        return true;
    }

    /*
     只允许英文字符、数字、中文以及括号
     */
    public static boolean stringFilter(String str) {
        String regEx1 = "[a-z0-9A-Z\u4e00-\u9fa5()（）]{4,50}";
        return Pattern.matches(regEx1, str);
    }

    public static int getActivitys(Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the top task only and reports how many activities it holds.
        ActivityManager.RunningTaskInfo runningTaskInfo =
                activityManager.getRunningTasks(1).get(0);
        return runningTaskInfo.numActivities;
    }
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 400;
    /**
     * 防双击
     * @return
     */
    public static boolean isFastClick() {
        // Returns true when this call comes within 400 ms of the previous one. The timestamp
        // updates on every call, so taps at 1000 and 1300 ms give true, then one at 1800 ms gives
        // false; the first call sees lastClickTime 0 and returns false.
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }
}
