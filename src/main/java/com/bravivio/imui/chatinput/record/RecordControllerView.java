/*
 * Drives the hold-to-talk overlay: a full-screen dialog that shows either a volume image or a
 * countdown, along with the record button's label. The button's touch events come in through
 * onActionDown, onActionMove and onActionUp. These move a five-value state between in-bounds and
 * cancel-zone variants, each with or without a running countdown. On release, that state decides
 * whether the button keeps the recording through setRecording(false) or cancels it. Countdown text
 * is posted through a Handler, and handleMessage switches the overlay to countdown mode.
 * setRecordButton must be called before any touch method, because every one of them uses the
 * button.
 */
package com.bravivio.imui.chatinput.record;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravivio.imui.utils.DisplayUtil;

import bravivio.imui.R;

/**
 * Describe: 录音功能UI上的控制实现
 */
public class RecordControllerView extends View implements Handler.Callback {
    private static final String TAG = RecordControllerView.class.getSimpleName();

    /**
     * The COUNT_DOWN pair means countdown text has already arrived. MOVE_OUT and COUNT_DOWN_OUT
     * mean the finger is above the cancel threshold. INIT_STATE means no gesture is being tracked.
     */
    private static final int INIT_STATE = 0;
    private static final int MOVE_IN = 1;
    private static final int MOVE_OUT = 2;
    private static final int COUNT_DOWN = 3;
    private static final int COUNT_DOWN_OUT = 4;

    private int mCurrentState = INIT_STATE;
    private Context mContext;
    private RecordVoiceButton mRecordVoiceBtn;
    private ImageView soundVolumeImg;
    private LinearLayout soundVolumeLayout;
    /**
     * 按钮和布局切换上下临界值
     */
    private int mRecordBtnTop;
    private Dialog soundVolumeDialog = null;
    private RelativeLayout rlCountdown;
    private TextView tvCountdown;
    private Handler mUIHandler;

    public RecordControllerView(Context context) {
        super(context);
        init(context);
    }

    public RecordControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        initSoundVolumeDlg(context);
        // The Handler binds to the looper of the thread that builds this view and passes its
        // messages to handleMessage below.
        mUIHandler = new Handler(this);
    }

    private void initSoundVolumeDlg(Context context) {
        soundVolumeDialog = new Dialog(context, R.style.IMSoundVolumeStyle);
        soundVolumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        soundVolumeDialog.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        soundVolumeDialog.setContentView(R.layout.sound_volume_dialog);
        soundVolumeDialog.setCanceledOnTouchOutside(true);
        soundVolumeImg = (ImageView) soundVolumeDialog.findViewById(R.id.sound_volume_img);
        soundVolumeLayout = (LinearLayout) soundVolumeDialog.findViewById(R.id.sound_volume_bk);
        rlCountdown = (RelativeLayout)soundVolumeDialog.findViewById(R.id.rl_countdown);
        tvCountdown = (TextView)soundVolumeDialog.findViewById(R.id.tv_countdown);
    }

    /**
     * 开始开录音
     */
    public void onActionDown() {
        // Every press starts in the in-bounds state with the quietest volume image, whatever the
        // previous gesture left behind.
        mCurrentState = MOVE_IN;
        soundVolumeImg.setImageResource(R.drawable.sound_volume_01);
        soundVolumeImg.setVisibility(View.VISIBLE);
        soundVolumeDialog.show();
        mRecordVoiceBtn.setText(mContext.getString(R.string.im_recording_cancel_send1));
    }

    public void onActionMove(float x, float y) {
        // The threshold sits 30dp above the button top. For example, if the top is 500px and dp2px
        // returns 90, the threshold is 410, so y=400 enters the cancel zone and y=420 stays in
        // bounds.
        if (y < mRecordBtnTop) {//取消录音
            soundVolumeLayout.setVisibility(View.VISIBLE);
            rlCountdown.setVisibility(View.GONE);
            soundVolumeImg.setVisibility(View.GONE);
            soundVolumeLayout.setBackgroundResource(R.drawable.sound_volume_cancel_bk);

            // Once a countdown has started, leaving the button keeps the countdown variant. Moving
            // back in then restores the countdown panel instead of the volume image.
            if(mCurrentState == COUNT_DOWN_OUT || mCurrentState == COUNT_DOWN) {
                mCurrentState = COUNT_DOWN_OUT;
            } else {
                mCurrentState = MOVE_OUT;
            }
            mRecordVoiceBtn.setText(mContext.getString(R.string.im_recording_cancel_send2));
        } else {//距离不够不取消录音
            // In bounds, the countdown variant shows only the countdown panel, while the plain
            // variant restores the volume image and the normal background.
            if (mCurrentState == COUNT_DOWN_OUT || mCurrentState == COUNT_DOWN) {
                mCurrentState = COUNT_DOWN;
                soundVolumeLayout.setVisibility(View.GONE);
                rlCountdown.setVisibility(View.VISIBLE);
            } else {
                soundVolumeLayout.setVisibility(View.VISIBLE);
                rlCountdown.setVisibility(View.GONE);
                mCurrentState = MOVE_IN;
                soundVolumeImg.setVisibility(View.VISIBLE);
                soundVolumeLayout.setBackgroundResource(R.drawable.sound_volume_default_bk);
            }
            mRecordVoiceBtn.setText(mContext.getString(R.string.im_recording_cancel_send1));
        }
    }

    public void onActionUp() {
        // The in-bounds states keep the recording and the cancel-zone states discard it.
        // INIT_STATE does nothing, which is the case when countUp or resetState already ended the
        // gesture.
        switch (mCurrentState) {
            case MOVE_IN:
                mRecordVoiceBtn.setRecording(false);
                break;
            case MOVE_OUT:
                mRecordVoiceBtn.cancelRecord();
                break;
            case COUNT_DOWN:
                mRecordVoiceBtn.setRecording(false);
                break;
            case COUNT_DOWN_OUT:
                mRecordVoiceBtn.cancelRecord();
                break;
            case INIT_STATE:
        }
        mCurrentState = INIT_STATE;
        soundVolumeDialog.dismiss();
        mRecordVoiceBtn.setText(mContext.getString(R.string.im_press_speak));
    }

    /**
     * 倒计时结束，自动结束录音
     */
    public void countUp() {
        // The state is cleared first so that a later onActionUp falls into INIT_STATE and does not
        // stop or cancel the recording a second time. The label update is posted to this view's
        // message queue.
        mCurrentState = INIT_STATE;
        soundVolumeDialog.dismiss();
        post(new Runnable() {
            @Override
            public void run() {
                mRecordVoiceBtn.setText(mContext.getString(R.string.im_press_speak));
            }
        });
        mRecordVoiceBtn.finishRecord(false);
    }

    public void onCountdown(String countdown) {
        // What value 0 matches case 0 in handleMessage, and the countdown string travels as the
        // message object.
        Message msg = mUIHandler.obtainMessage(0, countdown);
        mUIHandler.sendMessage(msg);
    }

    public void resetState() {
        mCurrentState = INIT_STATE;
        soundVolumeDialog.dismiss();
        mRecordVoiceBtn.setText(mContext.getString(R.string.im_press_speak));
    }

    public void setRecordButton(RecordVoiceButton button) {
        // The threshold is computed once from the button's current top, so later layout changes do
        // not move it.
        mRecordBtnTop = button.getTop() - DisplayUtil.dp2px(getContext(), 30);
        mRecordVoiceBtn = button;
    }

    /**
     * Levels 0 through 6 map to seven images. Any other value leaves the current image unchanged.
     */
    public void onReceiveMaxVolume(int vlenght) {
        if (vlenght == 0) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_01);
        } else if (vlenght == 1) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_02);
        } else if (vlenght == 2) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_03);
        } else if (vlenght == 3) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_04);
        } else if (vlenght == 4) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_05);
        } else if (vlenght == 5) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_06);
        } else if (vlenght == 6) {
            soundVolumeImg.setImageResource(R.drawable.sound_volume_07);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String resTxt = msg.obj.toString();
                // The first tick switches the in-bounds state to its countdown variant and swaps
                // the panels. In the cancel zone only the state changes, so the cancel background
                // stays visible while the text still updates.
                if (mCurrentState == MOVE_IN) {
                    mCurrentState = COUNT_DOWN;
                    soundVolumeLayout.setVisibility(View.GONE);
                    rlCountdown.setVisibility(View.VISIBLE);
                } else if (mCurrentState == MOVE_OUT) {
                    mCurrentState = COUNT_DOWN_OUT;
                }
                tvCountdown.setText(resTxt);
                break;
        }
        // Returning false marks the message as not handled by this callback, so the Handler's own
        // handleMessage also runs.
        return false;
    }
}
