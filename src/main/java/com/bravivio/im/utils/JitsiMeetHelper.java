package com.bravivio.im.utils;

import android.content.Context;

import com.bravivio.hotel.R;
import com.bravivio.imsdk.bean.VideoUserInfoBean;
import com.bravivio.tt.retrofit.ToastUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Holds the conference server address; the startCall overloads only fill in default flags. Calls and
 * meetings are a host service that is not rebuilt: startCall says they are not available.
 */
public class JitsiMeetHelper {

    /**
     * JistsMeet服务器地址
     */
    public static final String VIDEO_URL = "https://conference.example:8443";

    /**
     * 初始化视频通话，校验服务器地址
     */
    public static void initJitsiMeet() {
        try {
            new URL(VIDEO_URL);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Invalid server URL!");
        }
    }

    /**
     * 启动视频通话
     *
     * @param context
     * @param roomId
     * @param audioOnly 是否是语音通话
     * @param otherUserInfo
     */
    public static void startCall(Context context, String conversationId, String roomId, String device, String userId, String avatarImage ,String username, boolean audioOnly ,VideoUserInfoBean otherUserInfo) {
        // Defaults isSingleChat and isInviter to true.
        startCall(context,conversationId,roomId, device, userId,avatarImage ,username,audioOnly,true,true, otherUserInfo);
    }

        /**
         * 启动视频通话
         *  @param context
         * @param roomId
         * @param audioOnly            是否是语音通话
         * @param isSingleChat
         */
        public static void startCall(Context context, String conversationId, String roomId, String device, String userId, String avatarImage ,String username, boolean audioOnly, boolean isSingleChat) {
            // Defaults isInviter to true and passes no other-user info.
            startCall(context,conversationId,roomId,device,userId,avatarImage ,username,audioOnly,isSingleChat,true,null);
        }

    /**
     * 启动视频通话
     *  @param context
     * @param roomId
     * @param audioOnly            是否是语音通话
     * @param isSingleChat
     * @param isInviter
     * @param otherUserInfo
     */
    public static void startCall(Context context, String conversationId, String roomId, String device, String userId, String avatarImage ,String username, boolean audioOnly, boolean isSingleChat, boolean isInviter, VideoUserInfoBean otherUserInfo) {
        // The conference host service (Jitsi Meet) is not rebuilt: a plain stand-in that says so.
        ToastUtils.showToast(context.getString(R.string.im_call_unavailable));
    }


}
