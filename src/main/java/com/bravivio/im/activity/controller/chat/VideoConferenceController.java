/*
 * Shows video conference status in a chat and lets the user join. initConversation stores the
 * conversation and fetches conference data through IMApiBase. Each successful fetch attaches the
 * menu listener to the activity's VideoConfrenceView, then either hides the status view or stores
 * and shows the new data. Joining is a two-step handshake: joinVideoconference sets
 * startJoinVideoconference and sends the request through SipHttpClient. Only when
 * SIP_JOIN_VIDEO_CONFERENCE arrives for the same room while that flag is set does joinCall clear
 * it and start the call with JitsiMeetHelper. The four group events refetch data when they match
 * this conversation and room.
 */
package com.bravivio.im.activity.controller.chat;

import android.content.Intent;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.network.SipHttpClient;
import com.bravivio.im.utils.JitsiMeetHelper;
import com.bravivio.im.view.VideoConfrenceView;
import com.bravivio.imsdk.bean.VideoPushCmd;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.tt.retrofit.model.im.bean.VideoConferenceBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class VideoConferenceController extends BaseChatController {
    /**
     * Set by initConversation; getVideoConferenceMembers does nothing while it is null.
     */
    private Conversation mConversation;
    private int mChatType;
    private String mConversationId;
    private Intent mIntent;
    private VideoConfrenceView videoConfrenceView;
    /**
     * Holds the last non-null conference data. Joins and events are ignored until the first
     * successful fetch sets it, and an empty response hides the view but keeps the old value.
     */
    private VideoConferenceBean.DataBean videoConferenceBeanData;

    /**
     * True from a join request until the matching room event or a failure, so a room event without
     * a request starts no call.
     */
    private boolean startJoinVideoconference = false;

    public VideoConferenceController(ChatActivity context) {
        RxBus.get().register(this);
        this.context = context;
    }

    /**
     * 加入视频会议
     */
    public void joinVideoconference() {
        // Both the conversation id and loaded conference data are required; otherwise the tap is
        // ignored.
        if (TextUtils.isEmpty(mConversationId)) return;
        if (videoConferenceBeanData == null) return;
        startJoinVideoconference = true;
        SipHttpClient.joinVideoconference(mConversationId, videoConferenceBeanData.getRoom(),
                IMToken.init().getUUID(), IMToken.init().getDEVICE(), new SipHttpClient.JoinVideoconferenceCallback() {
                    @Override
                    public void onFail() {
                        //加入失败
                        startJoinVideoconference = false;
                    }
                });
    }

    @Subscribe(tags = {@Tag("SIP_JOIN_VIDEO_CONFERENCE")})
    public void joinCall(String roomId) {
        if (TextUtils.isEmpty(mConversationId)) return;
        if (videoConferenceBeanData == null) return;
        String room = videoConferenceBeanData.getRoom();
        // Events for other rooms return here, before the pending flag is checked or cleared.
        if (!room.equals(roomId)) return;
        String device = IMToken.init().getDEVICE();
        String userId = IMToken.init().getUUID();
        // An audio_only value of 1 passes true as the audio-only argument; any other value passes
        // false.
        boolean audioOnlyBol = videoConferenceBeanData.getAudio_only() == 1 ? true : false;
        if (!startJoinVideoconference) {
            return;
        }
        // Cleared before starting, so a repeated event for the same room does not start a second
        // call.
        startJoinVideoconference = false;
        JitsiMeetHelper.startCall(context, mConversationId, room, device, userId,
                IMToken.init().getUserAvatar(), IMToken.init().getUserName(),
                audioOnlyBol, false, false, null);
    }

    @Subscribe(tags = {@Tag("GROUP_JOIN")})
    public void groupJoin(VideoPushCmd cmd) {
        updateUI(cmd);
    }

    @Subscribe(tags = {@Tag("GROUP_CLOSE")})
    public void groupClose(VideoPushCmd cmd) {
        updateUI(cmd);
    }

    @Subscribe(tags = {@Tag("GROUP_LEAVE")})
    public void groupLeave(VideoPushCmd cmd) {
        updateUI(cmd);
    }

    @Subscribe(tags = {@Tag("GROUP_VIDEO_MEMBER_CHANGE")})
    public void groupVideoMemberChange(VideoPushCmd cmd) {
        updateUI(cmd);
    }

    /**
     * Refetches only when both the event's conversation and room equal the current ones. A null or
     * empty field drops the event.
     */
    private void updateUI(VideoPushCmd cmd) {

        if (TextUtils.isEmpty(mConversationId) || videoConferenceBeanData == null) {
            return;
        }
        if (cmd == null) return;
        String conversationId = cmd.getConversation();
        String roomId = cmd.getRoom();
        if (TextUtils.isEmpty(conversationId) || !conversationId.equals(mConversationId)) {
            return;
        }
        if (TextUtils.isEmpty(roomId) || !roomId.equals(videoConferenceBeanData.getRoom())) {
            return;
        }
        getVideoConferenceMembers();
    }

    public void initConversation(Conversation conversation) {
        if (conversation == null) {
            return;
        }
        mConversation = conversation;
        mChatType = conversation.getType();
        mConversationId = conversation.getChatId();
        getVideoConferenceMembers();
    }

    //视频会议成员
    public void getVideoConferenceMembers() {
        if (mConversation == null) return;
        if (TextUtils.isEmpty(mConversationId)) return;
        // Unsupported and private chat types show no conference status, so nothing is fetched.
        if (ChatType.unsport.value() == mChatType || ChatType.privat.value() == mChatType) {
            //不需要显示
            return;
        }
        IMApiBase.videoConferenceMembers(context, mConversationId, new DefaultObserver<VideoConferenceBean>() {
            @Override
            public void onSuccess(VideoConferenceBean videoConferenceBean) {
                // videoConfrenceView is assigned here, before the hide calls below use it.
                initClickEvent();
                if (videoConferenceBean == null) {
                    videoConfrenceView.hideVideoconferenceStatusView();
                    return;
                }
                VideoConferenceBean.DataBean data = videoConferenceBean.getData();
                if (data == null) {
                    videoConfrenceView.hideVideoconferenceStatusView();
                    return;
                } else {

                    videoConferenceBeanData = data;
                }
                videoConfrenceView.setData(videoConferenceBeanData);
            }

            // Failures are ignored, so the current view and data stay as they were.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Reads the activity's view each time and routes its join tap to joinVideoconference. The
     * close tap does nothing here.
     */
    private void initClickEvent() {
        videoConfrenceView = context.getVideoConfrenceView();
        videoConfrenceView.setOnMenuClickListener(new VideoConfrenceView.OnMenuClickListener() {
            @Override
            public void onJoinVideoconference() {
                joinVideoconference();
            }

            @Override
            public void onCloseClick() {

            }
        });
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
    }
}
