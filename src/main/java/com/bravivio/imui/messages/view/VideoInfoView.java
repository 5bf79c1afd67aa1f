/*
 * Lays out a chat video preview box and its duration label. The constructor inflates the layout
 * and caches the box and the time text. init then sizes the box from the video's width and height
 * and writes the duration as mm:ss.
 */
package com.bravivio.imui.messages.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravivio.imui.utils.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import bravivio.imui.R;

public class VideoInfoView extends FrameLayout {
    private Context mContext;
    private RelativeLayout rl_video_item;
    private TextView tv_video_time;

    public VideoInfoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_video_info_view, this);
        rl_video_item = view.findViewById(R.id.rl_video_item);
        tv_video_time = view.findViewById(R.id.tv_video_time);
    }

    public void init(String videoPath, int videoWidth, int videoHeight) {
        // Passes a duration of 0, so the label reads "00:00".
        this.init(videoPath, videoWidth, videoHeight, 0);
    }

    public void init(String videoPath, int videoWidth, int videoHeight, int duration) {
        initVideoViewLp(videoWidth, videoHeight);
        initVideoTime(duration);
    }

    /**
     * A zero width or height is replaced by 120dp. A landscape video (width greater than height)
     * gets a 160dp-wide box, anything else 120dp. The height keeps the video's aspect ratio. At a
     * density of 2, 1920x1080 gives a width of 320 px and a height of 320*1080/1920 = 180 px.
     */
    private ViewGroup.LayoutParams initVideoViewLp(int mVideoWidth, int mVideoHeight) {
        if (mVideoWidth == 0) {
            mVideoWidth = DisplayUtil.dp2px(mContext, 120);
        }
        if (mVideoHeight == 0) {
            mVideoHeight = DisplayUtil.dp2px(mContext, 120);
        }
        //根据视频的属性调整显示的比例
        int sw;
        if (mVideoWidth > mVideoHeight) {
            sw = DisplayUtil.dp2px(mContext, 160);
        } else {
            sw = DisplayUtil.dp2px(mContext, 120);
        }
        // Multiplying before dividing keeps integer precision. For 720x1280 at density 2 this
        // gives 240*1280/720 = 426 px, with the fraction dropped.
        int sh = sw * mVideoHeight / mVideoWidth;
        ViewGroup.LayoutParams lpVideo = rl_video_item.getLayoutParams();
        lpVideo.width = sw;
        lpVideo.height = sh;
        rl_video_item.setLayoutParams(lpVideo);
        return lpVideo;
    }

    private void initVideoTime(int duration) {
        // Treats duration as seconds and turns it into milliseconds from the epoch. Using GMT
        // means no local offset is added, so 95 prints "01:35". The mm field wraps past an hour,
        // so 3725 prints "02:05".
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.CHINA);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String time = formatter.format(new Date(duration * 1000));
        tv_video_time.setText(time);
    }
}
