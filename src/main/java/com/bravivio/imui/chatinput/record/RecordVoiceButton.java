/*
 * Touch handling and MediaRecorder lifecycle for hold-to-talk voice recording. ACTION_DOWN checks
 * permission and starts the recorder. Moves and releases go to the RecordControllerView when one
 * is set; otherwise a release finishes the recording directly. A main-thread ticker runs every 200
 * ms to feed the volume level, the last-ten-second countdown and the 60 s limit. finishRecord is
 * the single exit point: it stops the ticker and the recorder, then either deletes the file or
 * hands it to the listener.
 */
package com.bravivio.imui.chatinput.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.bravivio.imui.chatinput.listener.RecordVoiceListener;

import java.io.File;

/**
 * 按住说话: records a voice message while pressed. Releasing inside the button sends it, sliding
 * above the cancel line (RecordControllerView) and releasing discards it. A recording stops by
 * itself after 60 s; the last 10 s are counted down. Recordings shorter than 1 s are dropped.
 */
public class RecordVoiceButton extends AppCompatButton {
    private static final int MAX_SECONDS = 60;
    private static final int COUNTDOWN_SECONDS = 10;
    private static final long MIN_MILLIS = 1000;

    private RecordControllerView mController;
    private RecordVoiceListener mListener;
    private String mVoiceDir;
    private String mVoiceName;
    private File mRecordFile;
    private MediaRecorder mRecorder;
    private long mStartTime;
    /**
     * Guards start and finish. Because of it, a second ACTION_DOWN or a repeated finish does
     * nothing.
     */
    private boolean mIsRecording;
    /**
     * Bound to the main looper, so the ticker and the controller calls run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public RecordVoiceButton(Context context) {
        super(context);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRecordController(RecordControllerView controller) {
        mController = controller;
    }

    public void setRecordVoiceListener(RecordVoiceListener listener) {
        mListener = listener;
    }

    /**
     * Directory and file name of the next recording.
     */
    public void setVoiceFilePath(String dir, String name) {
        mVoiceDir = dir;
        mVoiceName = name;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without permission the touch is consumed but no recording starts.
                if (mListener != null && !mListener.hasVoicePermission()) {
                    return true;
                }
                // The controller is told only when the recorder actually started.
                if (startRecord() && mController != null) {
                    mController.setRecordButton(this);
                    mController.onActionDown();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mIsRecording && mController != null) {
                    // getTop() shifts y into the parent's coordinates. x stays relative to the
                    // button.
                    mController.onActionMove(event.getX(), getTop() + event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsRecording && mController != null) {
                    mController.onActionUp();
                } else if (mIsRecording) {
                    // Without a controller, a release sends the recording through
                    // finishRecord(false).
                    setRecording(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean startRecord() {
        if (mIsRecording) return false;
        // Defaults are the app cache directory and the current time in milliseconds as the file
        // name.
        String dir = mVoiceDir != null ? mVoiceDir : getContext().getCacheDir().getAbsolutePath();
        String name = mVoiceName != null ? mVoiceName : String.valueOf(System.currentTimeMillis());
        File folder = new File(dir);
        if (!folder.exists()) folder.mkdirs();
        // ".mp3" is appended unless the name already ends in .mp3 or .amr, so "v1" becomes
        // "v1.mp3".
        mRecordFile = new File(folder, name.endsWith(".mp3") || name.endsWith(".amr") ? name : name + ".mp3");
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // If any setup step fails, the recorder is released and mIsRecording stays false, so
            // no touch state is left behind.
            releaseRecorder();
            return false;
        }
        mIsRecording = true;
        // elapsedRealtime is monotonic, so a change of the wall clock does not change the measured
        // length.
        mStartTime = SystemClock.elapsedRealtime();
        if (mListener != null) mListener.onStartRecord();
        mHandler.post(mTicker);
        return true;
    }

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (!mIsRecording) return;
            int seconds = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
            if (mController != null) {
                if (mRecorder != null) {
                    int amplitude = 0;
                    try {
                        amplitude = mRecorder.getMaxAmplitude();
                    } catch (Exception ignored) {
                    }
                    // Amplitude (0 to 32767) is scaled to a level from 0 to 6. For example, 16384
                    // × 7 / 32768 = 3, and 32767 gives 6.
                    mController.onReceiveMaxVolume(Math.min(6, amplitude * 7 / 32768));
                }
                if (seconds >= MAX_SECONDS) {
                    // At 60 s the ticker tells the controller and stops rescheduling. The recorder
                    // itself is not stopped here.
                    mController.countUp();
                    return;
                }
                if (seconds >= MAX_SECONDS - COUNTDOWN_SECONDS) {
                    // From 50 s on, the remaining seconds are shown; at 53 s this is "7".
                    mController.onCountdown(String.valueOf(MAX_SECONDS - seconds));
                }
            } else if (seconds >= MAX_SECONDS) {
                // With no controller, the recording is sent automatically at 60 s.
                finishRecord(false);
                return;
            }
            mHandler.postDelayed(this, 200);
        }
    };

    /**
     * false stops the recording and sends it (see finishRecord); true keeps recording.
     */
    public void setRecording(boolean recording) {
        // Passing true has no effect.
        if (!recording) {
            finishRecord(false);
        }
    }

    public boolean isRecording() {
        return mIsRecording;
    }

    /**
     * Stops the recording; with cancel the file is dropped, otherwise it goes to the listener
     * (unless it is shorter than a second).
     */
    public void finishRecord(boolean cancel) {
        if (!mIsRecording) return;
        mIsRecording = false;
        mHandler.removeCallbacks(mTicker);
        long millis = SystemClock.elapsedRealtime() - mStartTime;
        // The recorder is stopped before the decision so that a failed stop also discards the
        // file.
        boolean stopped = stopRecorder();
        // 800 ms of audio is deleted and reported as cancelled. 1000 ms or more is kept.
        if (cancel || !stopped || millis < MIN_MILLIS) {
            if (mRecordFile != null) mRecordFile.delete();
            if (mListener != null) mListener.onCancelRecord();
            if (mController != null) mController.resetState();
            return;
        }
        if (mListener != null) {
            // Whole seconds, rounded down with a minimum of 1: 1999 ms gives 1, and 59,900 ms
            // gives 59.
            mListener.onFinishRecord(mRecordFile, (int) Math.max(1, millis / 1000));
        }
    }

    public void cancelRecord() {
        finishRecord(true);
    }

    private boolean stopRecorder() {
        boolean ok = true;
        try {
            // MediaRecorder.stop throws when no valid audio was captured; this is reported as a
            // failed stop.
            if (mRecorder != null) mRecorder.stop();
        } catch (Exception e) {
            ok = false;
        }
        releaseRecorder();
        return ok;
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            try {
                mRecorder.release();
            } catch (Exception ignored) {
            }
            // Nulling the field makes a second release a no-op.
            mRecorder = null;
        }
    }
}
