/*
 * Bottom popup that lets the user choose between a video meeting and a voice meeting. Tapping the
 * background or either option closes the popup, and each option then reports the choice through
 * PopupWindowInterface. The listener is read only at click time, so it can be set at any point
 * before a tap. show places the popup at the bottom of the given anchor view with no offset.
 */
package com.bravivio.im.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravivio.hotel.R;
import com.bravivio.imui.view.easypopup.BasePopup;

/**
 * 选择音视频popwindow
 */
public class VideoMeetChoosePopwindow extends BasePopup<VideoMeetChoosePopwindow> {

    private Context mContext;

    /**
     * Optional; when it is null, tapping an option only closes the popup.
     */
    private VideoMeetChoosePopwindow.PopupWindowInterface popupWindowInterface;

    public void setPopupWindowInterface(VideoMeetChoosePopwindow.PopupWindowInterface popupWindowInterface) {
        this.popupWindowInterface = popupWindowInterface;
    }

    public VideoMeetChoosePopwindow(Context context) {
        super();
        setContext(context);
        apply();
        this.mContext = context;
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.pop_video_meet_choose, -1, -2);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.8f);

    }

    @Override
    protected void initViews(View view, VideoMeetChoosePopwindow popwindow) {
        FrameLayout bg_view = (FrameLayout) view.findViewById(R.id.bg_view);
        TextView tv_video = (TextView) view.findViewById(R.id.tv_video);
        TextView tv_voice = (TextView) view.findViewById(R.id.tv_voice);

        //点击空白区域隐藏popwindow
        bg_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoMeetChoosePopwindow.this.dismiss();
            }
        });

        //视频会议
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is closed before the callback runs, so the host's reaction happens
                // with the popup already gone.
                VideoMeetChoosePopwindow.this.dismiss();
                if (popupWindowInterface != null) {
                    popupWindowInterface.onVideo();
                }
            }
        });

        //音频会议
        tv_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoMeetChoosePopwindow.this.dismiss();
                if (popupWindowInterface != null) {
                    popupWindowInterface.onVoice();
                }
            }
        });
    }

    public void show(View anchorView) {
        VideoMeetChoosePopwindow.this.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The host implements one method per meeting type; each is called at most once per tap, after
     * dismissal.
     */
    public interface PopupWindowInterface {
        void onVideo();
        void onVoice();
    }
}
