/*
 * Shows a time of day that counts up once per second from a start time given by the caller. init
 * seeds the time and starts a self-rescheduling loop on a handler. Each tick formats the time,
 * reports it to an optional listener, shows it and adds one second. destroyView stops the loop and
 * resets the running flag, which must happen before init can start the loop again.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClockView extends AppCompatTextView {

    private boolean isRunning = false;
    private long mTime;
    private WeakHandler mHandler;
    private OnTimeChangeListener onTimeChangeListener;

    public void setOnTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
        this.onTimeChangeListener = onTimeChangeListener;
    }

    public ClockView(Context context) {
        super(context);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnTimeChangeListener{
        void onChange(long ms,String text);
    }

    /**
     * Holds the view weakly, so pending tick messages don't keep a detached view alive; a tick
     * that arrives after the view is collected is dropped.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<ClockView> reference;

        public WeakHandler(ClockView v) {
            this.reference = new WeakReference<ClockView>(v);
        }

        @Override
        public void handleMessage(Message msg) {
            ClockView v = reference.get();
            if (v != null) {
                v.updateTime();
            }
        }
    }

    private void updateTime() {
        String ms2Date = ms2Date(mTime);
        if (onTimeChangeListener!=null){
            onTimeChangeListener.onChange(mTime, ms2Date);
        }
        Log.e("ClockView---", "ClockView--onChange："+mTime);
        setText(ms2Date);
        // Time advances by counting ticks rather than by reading the system clock, so any delay in
        // delivering messages makes the shown time fall behind.
        mTime += 1000;
        mHandler.sendEmptyMessageDelayed(1, 1000l);
    }

    private String ms2Date(long second) {
        Date date = new Date(second);
        // Formats in the device's default time zone and locale, with hours from 00 to 23.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return sdf.format(date);
    }

    public void init(long currentTime) {

        mTime = currentTime;
        // A second init while running only replaces mTime; the running loop shows the new value on
        // its next tick.
        if (isRunning) {
            return;
        }
        isRunning = true;
        if (mHandler == null)
            mHandler = new WeakHandler(this);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(1, 0);
    }

    public void destroyView() {
        Log.e("ClockView---", "ClockView--destroyView");
        if (mHandler!=null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler=null;
        }
        onTimeChangeListener=null;
        isRunning = false;
    }
}
