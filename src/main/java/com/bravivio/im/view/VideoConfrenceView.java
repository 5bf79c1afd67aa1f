/*
 * Builds its three children in code rather than from a layout: a status text that takes the spare
 * width, a join button and a close button. Clicks go to one OnMenuClickListener, which may be
 * null. Closing hides the bar before the listener is told. setData decides both whether the bar
 * shows and which wording it uses.
 */
package com.bravivio.im.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.tt.retrofit.model.im.bean.VideoConferenceBean;

/**
 * Bar over a conversation list or chat telling that a video (or voice-only) meeting is going on,
 * with "加入" to join it and "×" to close the bar. Hidden until setData is given a meeting.
 */
public class VideoConfrenceView extends LinearLayout {
    private final TextView tvStatus;
    /**
     * Optional; each click checks it for null, so the bar works with no listener set.
     */
    private OnMenuClickListener onMenuClickListener;

    public VideoConfrenceView(Context context) {
        this(context, null);
    }

    public VideoConfrenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are given in dp and converted with dp(); 12 dp on a density-3 screen gives 36 px
        // of horizontal padding.
        int padding = dp(12);
        setPadding(padding, dp(8), padding, dp(8));
        setBackgroundColor(Color.parseColor("#FFF7E6"));
        tvStatus = text(context, "#D9000000");
        // Width 0 with weight 1 lets the status text fill whatever width the join and close
        // buttons leave.
        addView(tvStatus, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView tvJoin = text(context, "#F46A00");
        tvJoin.setText("加入");
        tvJoin.setPadding(padding, 0, padding, 0);
        tvJoin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuClickListener != null) {
                    onMenuClickListener.onJoinVideoconference();
                }
            }
        });
        addView(tvJoin);
        TextView tvClose = text(context, "#73000000");
        tvClose.setText("×");
        tvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding comes first, so the bar closes even with no listener and the listener
                // sees it already gone.
                hideVideoconferenceStatusView();
                if (onMenuClickListener != null) {
                    onMenuClickListener.onCloseClick();
                }
            }
        });
        addView(tvClose);
        setVisibility(GONE);
    }

    private TextView text(Context context, String color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor(color));
        return textView;
    }

    private int dp(int value) {
        // The cast truncates rather than rounds: 5 dp at density 1.5 gives 7 px, not 8.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    /** Shows the bar for the meeting; nothing is shown without a room. */
    public void setData(VideoConferenceBean.DataBean data) {
        // A null bean, a null room or an empty room all take this path, so setData also hides a
        // bar that is already showing.
        if (data == null || data.getRoom() == null || data.getRoom().isEmpty()) {
            hideVideoconferenceStatusView();
            return;
        }
        // Only audio_only equal to 1 picks the voice-meeting text; any other value, 0 included,
        // shows the video-meeting text.
        tvStatus.setText(data.getAudio_only() == 1 ? "语音会议进行中" : "视频会议进行中");
        setVisibility(VISIBLE);
    }

    public void hideVideoconferenceStatusView() {
        setVisibility(GONE);
    }

    public interface OnMenuClickListener {
        void onJoinVideoconference();

        void onCloseClick();
    }
}
