/*
 * Shows the incoming-call screen for one video or voice invite, which is read from the intent
 * extra "inviterVideoCmd". It lights the screen over the lock screen and rings unless the device
 * is in vibrate or silent mode. Answering calls joinVideoconference, while hanging up, pressing
 * back or the CALL_STATE_OFFHOOK event calls rejectVideoconference. RxBus events do the rest:
 * SIP_JOIN_VIDEO_CONFERENCE starts the meeting through JitsiMeetHelper, and SIP_JOIN, GROUP_JOIN
 * and SIP_LEAVE close the screen when they carry this invite's conversation and room. Registration
 * on RxBus in onCreate is undone in onDestroy.
 */
package com.bravivio.im.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.controller.AudioPlayController;
import com.bravivio.im.network.SipHttpClient;
import com.bravivio.im.utils.JitsiMeetHelper;
import com.bravivio.imsdk.bean.VideoPushCmd;
import com.bravivio.imsdk.bean.VideoUserInfoBean;
import com.bravivio.imsdk.enumdef.VideoAction;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.tt.push.PushManager;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

public class VideoInCallActivity extends BaseAppCompatActivityFixOBug {
    private Unbinder unbinder;

    @BindView(R.id.iv_hangup)
    ImageView ivHangup;
    @BindView(R.id.iv_up)
    ImageView ivNormalVideo;

    @BindView(R.id.iv_head)
    CircleImageView headView;

    @BindView(R.id.tv_title)
    TextView titleView;

    @BindView(R.id.tv_name)
    TextView nameView;

    @BindView(R.id.tv_type)
    TextView typeView;

    /**
     * The invite this screen answers. It is null when the extra is missing, and then the handlers
     * either do nothing or just finish.
     */
    private VideoPushCmd inviterVideoCmd;



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the screen show above the keyguard, turn the display on and keep it on
        // while the call rings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registering here lets the annotated handlers below receive events. It must be paired
        // with the unregister in onDestroy, or the bus keeps a reference to a finished activity.
        RxBus.get().register(this);
        setContentView(R.layout.activity_voice_call);

        unbinder = ButterKnife.bind(this);
        // A missing extra gives null, which later code checks for.
        inviterVideoCmd = (VideoPushCmd) getIntent().getSerializableExtra("inviterVideoCmd");

        //播放铃声
        if (!AudioPlayController.isVibrateMode(this) && !AudioPlayController.isSilentMode(this))
            mAudioplayer = new AudioPlayController(this);
        initInCallInfo();
    }

    @Override
    protected boolean isInitStatusBar() {
        return false;
    }

    public void statusBar() {
        this.statusBar(R.color.black);
    }

    private void initInCallInfo() {
        if(inviterVideoCmd != null) {
            GlideUtils.loadImage(inviterVideoCmd.getInviter_avatar(), headView);
            titleView.setText(inviterVideoCmd.getInviter_name());
            nameView.setText(inviterVideoCmd.getInviter_name());
            // An audio_only value of 0 gets the video label; any other value gets the voice label.
            if(inviterVideoCmd.getAudio_only() == 0) {
                typeView.setText("邀请你视频通话");
            } else {
                typeView.setText("邀请你语音通话");
            }
        }
    }

    /**
     * Rejects the pending invite on the server and closes the screen. Unlike finishPage, this path
     * does not post CLEAR_VIDEO_IN_CALL.
     */
    @Subscribe(tags = {@Tag("CALL_STATE_OFFHOOK")})
    public void call_state_offhook(String event) {
        Log.e("call_state_offhook>>>", "call_state_offhook--VideoInCallActivity");
        if (inviterVideoCmd != null)
            SipHttpClient.rejectVideoconference(inviterVideoCmd.getConversation(), inviterVideoCmd.getRoom(), IMToken.init().getUUID(), IMToken.init().getDEVICE());
        finish();
    }

    /**
     * Starts the meeting with the invite's conversation and room and the local user's identity.
     * Audio-only is used only when audio_only is 1. Only a single chat (conversation_type 1)
     * passes the inviter as peer info; a group chat passes null. The screen then finishes.
     */
    @Subscribe(tags = {@Tag("SIP_JOIN_VIDEO_CONFERENCE")})
    public void joinCallConfernce(String msg) {
        if (inviterVideoCmd == null) return;
        String conversationId  = inviterVideoCmd.getConversation();
        String room            = inviterVideoCmd.getRoom();
        String device          = IMToken.init().getDEVICE();
        String uuid            = IMToken.init().getUUID();
        boolean audioOnlyBol   = inviterVideoCmd.getAudio_only() == 1;
        boolean isSingleChat   = inviterVideoCmd.getConversation_type() == 1;

        JitsiMeetHelper.startCall(this, conversationId, room, device, uuid, IMToken.init().getUserAvatar(), IMToken.init().getUserName(),
                audioOnlyBol,
                isSingleChat,
                false,
                !isSingleChat ? null : new VideoUserInfoBean(inviterVideoCmd.getInviter(), inviterVideoCmd.getInviter_name(), inviterVideoCmd.getInviter_avatar())
                );

        //结束页面
        finish();
    }

    @Subscribe(tags = {@Tag("SIP_JOIN")})
    public void joinCall(VideoPushCmd cmd) {
        // Events for another conversation or room are ignored.
        if(!checkCmd(cmd)) {
            return;
        }

        String action = cmd.getAction();
        // A join from this same device is ignored, so answering here does not close the screen
        // through this path. A join from another device shows a toast and closes the screen.
        if(VideoAction.join.value().equals(action) && !IMToken.init().getDEVICE().equals(cmd.getDevice())) {
            ToastUtils.showToast("通话已在其它设备接听");
            finishPage();
        }
    }

    //群聊接听通知
    @Subscribe(tags = {@Tag("GROUP_JOIN")})
    public void groupJoinCall(VideoPushCmd cmd) {
        // A group join is handled the same way as a direct join.
        joinCall(cmd);
    }

    /**
     * Returns true only when both commands exist and the conversation and room are non-empty and
     * equal to the invite's. For example, the same conversation with a different room gives false.
     */
    private boolean checkCmd(VideoPushCmd cmd) {
        if(cmd == null || inviterVideoCmd == null) {
            return false;
        }
        String conversationId  = cmd.getConversation();
        String room            = cmd.getRoom();
        if(TextUtils.isEmpty(conversationId) || !conversationId.equals(inviterVideoCmd.getConversation())) {
            return false;
        }

        if(TextUtils.isEmpty(room) || !room.equals(inviterVideoCmd.getRoom())) {
            return false;
        }
        return true;
    }

    /**
     * Set by finishPage, so a later SIP_LEAVE for the same call neither shows a toast nor finishes
     * the screen again.
     */
    private boolean flagFinish = false;

    @Subscribe(tags = {@Tag("SIP_LEAVE")})
    //离开会议
    public void leaveCall(VideoPushCmd cmd) {
        if (!checkCmd(cmd)) return;
        if(flagFinish) return;
        String action = cmd.getAction();
        // "close" means cancelled, "timeout" means timed out, and "reject" from another device
        // gets its own toast. A reject from this device, or any other action, closes the screen
        // without a toast.
        if(VideoAction.close.value().equals(action)) {
            ToastUtils.showToast("通话已取消");
        } else if(VideoAction.timeout.value().equals(action)) {
            ToastUtils.showToast("通话连接超时");
        } else if(VideoAction.reject.value().equals(action) && !IMToken.init().getDEVICE().equals(cmd.getDevice())){
            ToastUtils.showToast("通话已在其它设备拒绝");
        }
        finishPage();
    }

    private void finishPage() {
        flagFinish = true;
        // Posted before finish so listeners clear the pending-call state.
        RxBus.get().post("CLEAR_VIDEO_IN_CALL","");
        finish();
    }

    protected void onResume() {
        super.onResume();
        // This checks the static invite held by PushManager, not this activity's copy. If that
        // invite was cleared while the screen was hidden, the screen closes on return.
        if (PushManager.inviterVideoCmd == null) {
            finish();
        }
    }

    private Handler UIHandler = new Handler(Looper.getMainLooper());
    private AudioPlayController mAudioplayer;

    protected void onStop() {
        super.onStop();
    }


    protected void onDestroy() {
        // Pending main-thread work is dropped before teardown.
        UIHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        RxBus.get().unregister(this);
        // The player exists only when ringing was started in onCreate.
        if (mAudioplayer != null) {
            mAudioplayer.release();
        }
        // Unbinding runs last, so the view fields are null after it.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_hangup, R.id.iv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hangup:
                if (inviterVideoCmd != null)
                    SipHttpClient.rejectVideoconference(inviterVideoCmd.getConversation(), inviterVideoCmd.getRoom(), IMToken.init().getUUID(), IMToken.init().getDEVICE());
                finish();
                break;
            case R.id.iv_up:
                if (inviterVideoCmd == null) break;
                // The answer button is disabled to stop repeated join requests. It is turned back
                // on only when the join fails.
                ivNormalVideo.setClickable(false);
                SipHttpClient.joinVideoconference(inviterVideoCmd.getConversation(),
                        inviterVideoCmd.getRoom(), IMToken.init().getUUID(),
                        IMToken.init().getDEVICE(), new SipHttpClient.JoinVideoconferenceCallback() {
                            @Override
                            public void onFail() {
                                ivNormalVideo.setClickable(true);
                            }
                        });
                break;
        }
        // Both buttons post CLEAR_VIDEO_IN_CALL. After answering, the screen stays open until an
        // event closes it.
        clearNotification();
        RxBus.get().post("CLEAR_VIDEO_IN_CALL","");
    }

    @Override
    public void onBackPressed() {
        // The superclass finishes the activity first; the reject request and the clear event
        // follow.
        super.onBackPressed();
        if (inviterVideoCmd != null)
            SipHttpClient.rejectVideoconference(inviterVideoCmd.getConversation(), inviterVideoCmd.getRoom(), IMToken.init().getUUID(), IMToken.init().getDEVICE());
        RxBus.get().post("CLEAR_VIDEO_IN_CALL","");
    }

    private void clearNotification() {
    }
}
