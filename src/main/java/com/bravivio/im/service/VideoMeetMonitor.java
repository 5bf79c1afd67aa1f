/*
 * Watches a running audio or video call and leaves the conference when the call screen has died.
 * onStart stores the call identifiers and marks the app as on a call. onHandleIntent then polls
 * checkAlive once a second on the IntentService worker thread until it returns false or the
 * service is destroyed. Heartbeat events arriving over RxBus refresh mRecordTime. App background
 * and foreground events offer a second way to detect that the call activity is gone. onDestroy
 * unregisters from RxBus, clears the on-call flag and stops ForegroundService.
 */
package com.bravivio.im.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.AppManager;
import com.bravivio.im.network.SipHttpClient;
import com.bravivio.im.utils.OnCallingUtils;

/**
 * 音视频通话监听，通话页面不存活时调取退出音视频通话接口
 */
public class VideoMeetMonitor extends IntentService {

    public static final String TAG = ">>>>>>>MeetActivity";
    //上一次心跳时间
    private volatile long mRecordTime = 0;
    public static final long S_TIMEOUT = 10 * 1000;//超时时长
    private String mConversationId;
    private String mRoom;
    private String mDevice;
    private String mUserId;
    private String mActivityName = "";
    private boolean mIsActivityBackground = false;

    private volatile boolean isRunning;//循环标志位

    public VideoMeetMonitor() {
        super("VideoMeet Monitor");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration must happen before events arrive and must be undone in onDestroy, or the
        // subscriber methods keep receiving events.
        RxBus.get().register(this);
        isRunning = true;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        mActivityName = intent.getStringExtra("activityName");
        mConversationId = intent.getStringExtra("conversationId");
        mRoom = intent.getStringExtra("room");
        mDevice = intent.getStringExtra("device");
        mUserId = intent.getStringExtra("userId");
        mRecordTime = System.currentTimeMillis();
        OnCallingUtils.setIsOnCalling(true);
    }

    // 注意返回值
    public boolean checkAlive() {
        // If the loop reads the field before onStart sets it, timing starts now, because comparing
        // against zero would trip the timeout at once.
        if (mRecordTime == 0) {
            mRecordTime = System.currentTimeMillis();
        }
        long current = System.currentTimeMillis();
        if (current - mRecordTime >= S_TIMEOUT) {
            Activity activity = AppManager.getAppManager().getLastActivity();
            // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
            if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                Log.d(TAG, "activity 不存活");
                AppManager.getAppManager().removeActivity(activity);
                SipHttpClient.leaveVideoconference(mConversationId, mRoom, mUserId, mDevice);
                return false;
            } else {
                Log.d(TAG, "activity 存活");
            }
        }
        return true;
    }


    @Subscribe(tags = {@Tag(value = "VIDEO_HEARTBEAT")})
    public void heartbeat(String time) {
        // The event payload is a millisecond timestamp sent as a string. A non-numeric value makes
        // Long.valueOf throw.
        mRecordTime = Long.valueOf(time);
    }

    @Subscribe(tags = {@Tag(value = "APP_BACKGROUND")})
    public void appBackGround(String activityName) {
        if (activityName.equals(mActivityName)) {
            mIsActivityBackground = true;
            Log.d(TAG, "音视频进入后台了");
        }
    }

    @Subscribe(tags = {@Tag(value = "APP_FOREGROUND")})
    public void appForeGround(String activityName) {
        // Fires when the call page went to the background and a different activity later comes
        // forward. If AppManager no longer holds the call activity, the conference is left.
        if (mIsActivityBackground && !activityName.equals(mActivityName)) {
            Activity activity = AppManager.getAppManager().findActivity(mActivityName);
            Log.d(TAG, "音视频回到前台，音视频页面销毁了" + activity);
            if (activity == null) {
                SipHttpClient.leaveVideoconference(mConversationId, mRoom, mUserId, mDevice);
            }

        } else {
            Log.d(TAG, "音视频回到前台");
        }
        mIsActivityBackground = false;
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        // The loop runs on the IntentService worker thread. When it ends, the intent is done and
        // the service stops itself, which triggers onDestroy.
        while (checkAlive() && isRunning) {
            try {
                Thread.sleep(1000);
                Log.d(TAG, "video activity 正常运行");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        Log.d(TAG, "VideoMeetMonitor onDestroy");
        // Stops the polling loop if onDestroy runs while it is still going.
        isRunning = false;
        OnCallingUtils.setIsOnCalling(false);

        //关闭前台服务
        ForegroundService.stop(this);
    }


}
