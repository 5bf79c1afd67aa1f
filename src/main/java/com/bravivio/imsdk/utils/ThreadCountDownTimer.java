package com.bravivio.imsdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Countdown whose onTick and onFinish run on a thread of its own with its own Looper, not on the
 * main thread. Both run while holding this timer's lock.
 */
public abstract class ThreadCountDownTimer {
    private static final int MSG = 1;
    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    private boolean mCancelled = false;
    private Handler mHandler;

    /**
     * 构造CountDownTimer对象
     *
     * @param millisInFuture    　　总的倒计时时间　　单位ms
     * @param countDownInterval 　　回调onTick的时间间隔　单位ms
     */
    public ThreadCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * 取消倒计时
     */
    public final synchronized void cancel() {
        // The flag also stops a tick that is already waiting for the lock, because handleMessage
        // checks it first.
        mCancelled = true;
        if (mHandler != null) {
            mHandler.removeMessages(MSG);
            mHandler.getLooper().quit();
        }
    }

    /**
     * 开始倒计时
     */
    public final synchronized ThreadCountDownTimer start() {
        mCancelled = false;
        // A non-positive duration calls onFinish at once on the caller's thread, with no tick.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        // Uses elapsedRealtime, so wall-clock changes do not move the end time.
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        // Each start runs a new thread and creates a new mHandler; a quit Looper can't be prepared
        // again on a pooled thread, so the thread ends with its Looper.
        new Thread(runnable).start();
        return this;
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //创建handler之前要添加Looper.prepare()函数
            Looper.prepare();
            mHandler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Holding the same lock as cancel and start means a cancel takes effect
                    // between ticks, never in the middle of one.
                    synchronized (ThreadCountDownTimer.this) {
                        if (mCancelled) {
                            getLooper().quit();
                            return;
                        }

                        final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                        if (millisLeft <= 0) {
                            onFinish();
                            getLooper().quit();
                        } else {
                            long lastTickStart = SystemClock.elapsedRealtime();
                            onTick(millisLeft);

                            // take into account user's onTick taking time to execute
                            long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                            long delay;
                            if (millisLeft < mCountdownInterval) {
                                // Final short wait. For example, with 300 ms left and a 50 ms
                                // tick, the next message comes after 250 ms, which lands on the
                                // finish.
                                delay = millisLeft - lastTickDuration;
                                if (delay < 0) {
                                    delay = 0;
                                }
                            } else {
                                delay = mCountdownInterval - lastTickDuration;
                                // Skips missed ticks instead of bursting. For example, with a 1000
                                // ms interval and a 2500 ms tick, -1500 becomes -500 and then 500.
                                while (delay < 0) {
                                    delay += mCountdownInterval;
                                }
                            }

                            sendMessageDelayed(obtainMessage(MSG), delay);
                        }
                    }
                }
            };
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
            // Keeps this thread until its looper quits.
            Looper.loop();
        }
    };

    /**
     * 定时倒计时结束时调用
     */
    public abstract void onFinish();

    /**
     * 间隔倒计时时调用
     *
     * @param millisUntilFinished millisUntilFinished
     */
    public abstract void onTick(long millisUntilFinished);
}
