/*
 * Tracks live activities in one static stack so that code anywhere can find, finish or check them.
 * Activities are pushed with addActivity and taken out with removeActivity or finishActivity. The
 * bulk finish methods walk the stack from oldest to newest and finish matches; only
 * finishActivity(Class) also removes them. getAppManager must be called first, since it creates
 * the stack that every instance method uses.
 */
package com.bravivio.clouderwork.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bravivio.clouderwork.view.activity.main.MainActivity;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.im.activity.VideoInCallActivity;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * 应用程序Activity管理类
 */
public class AppManager {
    private static AppManager instance;
    /**
     * Null until getAppManager first runs; Stack iterates oldest-first, with the newest activity
     * at lastElement.
     */
    private static Stack<Activity> activityStack = null;

    private AppManager() {
    }

    /**
     * Lazily creates both the instance and the stack; the stack is recreated only if it is null.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activity != null) {
            activityStack.add(activity);
        }
    }

    /**
     * Newest pushed activity, or null if the stack is empty.
     */
    public Activity currentActivity() {
        try {
            return activityStack.lastElement();
        } catch (NoSuchElementException e) {
        }
        return null;
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        // An empty stack throws NoSuchElementException, which is swallowed, so the call does
        // nothing.
        try {
            Activity activity = activityStack.lastElement();
            finishActivity(activity);
        } catch (NoSuchElementException e) {
        }
    }

    public Activity getLastActivity() {
        Activity activity = null;
        try {
            activity = activityStack.lastElement();
        } catch (NoSuchElementException e) {
        }
        return activity;
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed before finishing; removing it again later just returns false.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Stops tracking without finishing.
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    public void finishActivity(Class<?> cls) {
        if (activityStack == null || activityStack.empty()) {
            return;
        }
        // The iterator's remove drops entries mid-loop without ConcurrentModificationException;
        // matching is by exact class, so subclasses of cls stay open.
        for (Iterator<Activity> iterator = activityStack.iterator(); iterator.hasNext(); ) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        if (activityStack == null || activityStack.empty()) {
            return;
        }
        // Finishes every tracked activity but leaves them all in the stack.
        for (Iterator<Activity> iterator = activityStack.iterator(); iterator.hasNext(); ) {
            Activity activity = iterator.next();
            activity.finish();
        }
    }

    //关闭出了当前activity的其它的所有activity
    public void finishOtherActivity(Activity activity) {
        if (activityStack == null || activityStack.empty()) {
            return;
        }
        for (Iterator<Activity> iterator = activityStack.iterator(); iterator.hasNext(); ) {
            Activity mActivity = iterator.next();
            // Identity comparison keeps the given activity, and activities named as the video
            // meeting page are also kept; finished entries stay in the stack.
            if (activity != mActivity && !isVideoClass(mActivity)) {
                mActivity.finish();
            }
        }
    }

    //关闭出了CompanyMainActivity的activity
    public void finishOtherActivity() {
        if (activityStack == null || activityStack.empty()) {
            return;
        }
        for (Iterator<Activity> iterator = activityStack.iterator(); iterator.hasNext(); ) {
            Activity mActivity = iterator.next();
            // Compared by fully qualified name, so only exact CompanyMainActivity instances
            // survive.
            if (!mActivity.getClass().getName().equals(CompanyMainActivity.class.getName())) {
                mActivity.finish();
            }
        }
    }

    /**
     * 结束视频通话页面
     */
    public void finishVideoInCallActivity() {
        if (activityStack == null || activityStack.empty()) {
            return;
        }
        for (Iterator<Activity> iterator = activityStack.iterator(); iterator.hasNext(); ) {
            Activity mActivity = iterator.next();
            // Finishes every tracked VideoInCallActivity, matched by full class name, without
            // removing it from the stack.
            if (mActivity.getClass().getName().equals(VideoInCallActivity.class.getName())) {
                mActivity.finish();
            }
        }
    }

    public void finishVideoMeetActivity() {
        if (activityStack == null || activityStack.empty()) {
            return;
        }
    }

    /**
     * 判断是否是视频页面
     */
    private boolean isVideoClass(Activity activity) {
        // True only for a non-null activity whose getLocalClassName equals that exact string.
        return !(activity == null || TextUtils.isEmpty(activity.getLocalClassName()))
                && activity.getLocalClassName()
                .equals("com.bravivio.im.activity.VideoMeetActivity");
    }

    /**
     * 查询页面
     */
    public Activity findActivity(String clsName) {
        if (activityStack == null || activityStack.empty()) {
            return null;
        }
        for (Iterator<Activity> iterator = activityStack.iterator(); iterator.hasNext(); ) {
            Activity activity = iterator.next();
            // clsName must match getLocalClassName, not getName; the oldest match is returned.
            if (activity.getLocalClassName().equals(clsName)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Returns the live stack itself, so changes made by the caller affect tracking.
     */
    public Stack<Activity> getStack() {
        return activityStack;
    }

    /**
     * context is not read; the check scans the shared stack for MainActivity or
     * CompanyMainActivity by exact class.
     */
    public boolean isMainActivityExist(Context context) {
        boolean isMainActivityExist = false;
        Stack<Activity> activityStack = AppManager.getAppManager().getStack();
        if (activityStack == null || activityStack.empty()) {
            return isMainActivityExist;
        }
        for (Iterator<Activity> iterator = activityStack.iterator(); iterator.hasNext(); ) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(MainActivity.class) || activity.getClass().equals(CompanyMainActivity.class)) {
                isMainActivityExist = true;
                break;
            }
        }
        return isMainActivityExist;
    }

    public boolean isVideoMeetActivityExist() {
        boolean isVideoActivityExist = false;
        Stack<Activity> activityStack = AppManager.getAppManager().getStack();
        if (activityStack == null || activityStack.empty()) {
            return isVideoActivityExist;
        }
        for (Iterator<Activity> iterator = activityStack.iterator(); iterator.hasNext(); ) {
            Activity activity = iterator.next();
        }
        return isVideoActivityExist;
    }

    /**
     * 查找首页
     */
    public Activity findMainActivity() {
        // Reads the stack through the singleton, which also creates it if needed.
        Stack<Activity> activityStack = AppManager.getAppManager().getStack();
        if (activityStack == null || activityStack.empty()) {
            return null;
        }
        for (Iterator<Activity> iterator = activityStack.iterator(); iterator.hasNext(); ) {
            Activity activity = iterator.next();
            // Returns the oldest matching home activity when several are tracked.
            if (activity.getClass().equals(MainActivity.class) || activity.getClass().equals(CompanyMainActivity.class)) {
                return activity;
            }
        }
        return null;
    }
}
