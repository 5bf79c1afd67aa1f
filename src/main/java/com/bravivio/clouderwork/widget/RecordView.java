/*
 * Turns a press-and-hold on a button into voice-recording callbacks on a TouchViewListener. A
 * press records its start time, switches the label and background to the pressed look and calls
 * startRecord. Each move reports, through cancelRecord, whether the finger is above the top edge.
 * Release or cancel restores the idle look and, from the held time, reports either recordTimeShort
 * or completeVoice. When recording is disabled, a press only reports unableRecord.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import java.io.IOException;

import bravivio.imui.R;

public class RecordView extends AppCompatButton {

    /**
     * Wall-clock time in milliseconds of the last accepted press; release subtracts it to get the
     * held duration.
     */
    private long mDownTime;

    private MotionEvent mMotionEvent;

    /**
     * When false, a press calls unableRecord and is refused, so the rest of that gesture is not
     * delivered here.
     */
    private boolean mCanRecorde = true;

    public boolean isCanRecorde() {
        return mCanRecorde;
    }

    public void setCanRecorde(boolean canRecorde) {
        mCanRecorde = canRecorde;
    }

    private TouchViewListener mTouchViewListener;

    public TouchViewListener getTouchViewListener() {
        return mTouchViewListener;
    }

    public void setTouchViewListener(TouchViewListener touchViewListener) {
        mTouchViewListener = touchViewListener;
    }

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mMotionEvent = event;
            if (!mCanRecorde) {
                if (mTouchViewListener != null)
                    mTouchViewListener.unableRecord();
                // Returning false from ACTION_DOWN makes Android send no further events of this
                // gesture to the view.
                return false;
            }

            mDownTime = System.currentTimeMillis();

            setText(R.string.im_record_press_tips);
            setBackgroundResource(com.bravivio.hotel.R.drawable.im_record_shape_line_bg_grey);
            if (mTouchViewListener != null) {
                try {
                    mTouchViewListener.startRecord();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (event.getAction() == MotionEvent.ACTION_CANCEL && mTouchViewListener != null)
                mTouchViewListener.cancelRecord(true);
            setText(bravivio.imsdk.R.string.im_press_speak);
            setBackgroundResource(com.bravivio.hotel.R.drawable.im_record_shape_line_bg_white);
            long mUpTime = System.currentTimeMillis();
            // Holds under 900 ms count as too short. Pressed at 1000 and released at 1500 gives
            // 500, so only recordTimeShort runs; released at 2200 gives 1200 and
            // completeVoice(1200).
            if (mUpTime - mDownTime < 900) {
                if (mTouchViewListener != null)
                    mTouchViewListener.recordTimeShort();
                return true;
            }
            //发送语音
            if (mTouchViewListener != null)
                mTouchViewListener.completeVoice(mUpTime - mDownTime);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mCanRecorde) {
                // Y is relative to the view, so a negative value means the finger has slid above
                // its top edge.
                if (event.getY() < 0) {
                    if (mTouchViewListener != null)
                        mTouchViewListener.cancelRecord(true);
                } else {
                    if (mTouchViewListener != null)
                        mTouchViewListener.cancelRecord(false);
                }
            }
            mMotionEvent = null;
        }

        return true;
    }

    public interface TouchViewListener {

        void startRecord() throws IOException;

        void cancelRecord(boolean isCanceled);

        void completeVoice(long recordTime);

        void recordTimeShort();

        void unableRecord();
    }

}
