/*
 * Wraps the video conference API calls that start, join, leave and reject a call; each builds a
 * parameter map and sends it through IMApiBase with the application context. Results go out
 * through optional callbacks, toasts, or RxBus posts tagged SIP_START_VIDEO_CONFERENCE,
 * SIP_JOIN_VIDEO_CONFERENCE and SIP_LEAVE, which subscribers use to drive the call. Join, leave
 * and reject need non-empty conversation, room and user values and send nothing otherwise.
 */
package com.bravivio.im.network;

import android.text.TextUtils;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.VideoPushCmd;
import com.bravivio.tt.retrofit.model.im.bean.VideoConferenceBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class SipHttpClient {

    /**
     * audioOnly is sent as given under audio_only, the caller's id comes from IMToken's UUID
     * rather than a parameter, and the invitees array is sent as passed.
     */
    public static void startVideoconference(String conversationId,String[] userIdArray,int audioOnly,OnSipListener listener){
        Logger.d("startVideoconference conversationId:"+conversationId);
        Map<String,Object> map =new HashMap<>();
        map.put("conversation",conversationId);
        map.put("audio_only",audioOnly);
        // Seconds, not milliseconds: 12345678 ms becomes 12345 by integer division.
        map.put("timestamp", System.currentTimeMillis()/1000);
        map.put("user", IMToken.init().getUUID());
        map.put("name", "聊天室");
        map.put("invitees", userIdArray);

        IMApiBase.startVideoconference(IMContext.instance().get(), map, new DefaultObserver<VideoConferenceBean>() {
            // The subscriber toasts a failed request (not a 401, 403 or 503); nothing reaches the
            // listener or the bus.
            @Override
            public void onFail(int errCode, String errMsg) {

            }

            @Override
            public void onSuccess(VideoConferenceBean o) {
                if(o!=null){
                    // A non-zero error_code is a refused start: its message is shown instead.
                    if(o.getError_code()!=0){
                        Toast.makeText(IMContext.instance().get(),TextUtils.isEmpty(o.getMsg())?"发起通话失败":o.getMsg(),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A missing data block or an empty room ends the flow without any notice.
                    if(o.getData()!=null) {
                        String conferenceroomIp = o.getData().getRoom();
                        if (!TextUtils.isEmpty(conferenceroomIp)) {
                            // The listener takes priority and the bus post happens only when no
                            // listener was passed, so exactly one receiver gets the room.
                            if (listener != null) {
                                listener.startCall(conferenceroomIp);
                            } else {
                                RxBus.get().post("SIP_START_VIDEO_CONFERENCE", conferenceroomIp);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Receives the room of a started conference in place of the SIP_START_VIDEO_CONFERENCE post.
     */
    public interface OnSipListener{
        void startCall(String room);
    }

    /**
     * Passes a null callback, so failures show up only as toasts and SIP_LEAVE posts.
     */
    public static void joinVideoconference(String conversationId,String room,String uuid,String videoConferenceId){
        joinVideoconference(conversationId,room,uuid,videoConferenceId,null);
    }

    public static void joinVideoconference(final String conversationId,final String room, final String userId,String videoConferenceId, final JoinVideoconferenceCallback callback){
        Logger.d("joinVideoconference conversationId:"+conversationId+"-----room:"+room);
        // Missing identifiers are handled as an ended call: a toast, a SIP_LEAVE with an empty
        // command and the callback's onFail, with no request sent.
        if(TextUtils.isEmpty(conversationId)||TextUtils.isEmpty(room)||TextUtils.isEmpty(userId)){
            Toast.makeText(IMContext.instance().get(),"通话结束",Toast.LENGTH_SHORT).show();
            RxBus.get().post("SIP_LEAVE",new VideoPushCmd());
            if(callback!=null){
                callback.onFail();
            }
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("conversation", conversationId);
        map.put("room", room);
        // The device value is not checked and is sent even when null or empty.
        map.put("device", videoConferenceId);
        map.put("user", userId);
        IMApiBase.joinVideoconference(IMContext.instance().get(), map, new DefaultObserver<VideoConferenceBean>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                // The callback hears every request failure before the code-specific handling
                // below.
                if(callback!=null) {
                    callback.onFail();
                }
                // Code 96004 shows its own message and returns before any SIP_LEAVE post.
                if(errCode==96004) {
                    Toast.makeText(IMContext.instance().get(), "通话已在其它设备接听", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(IMContext.instance().get(),"通话结束",Toast.LENGTH_SHORT).show();
                // Only 96002 sends a SIP_LEAVE carrying this conversation, room and user; every
                // other code sends an empty command.
                if(errCode==96002){
                    VideoPushCmd inviterVideoCmd = new VideoPushCmd();
                    inviterVideoCmd.setConversation(conversationId);
                    inviterVideoCmd.setRoom(room);
                    inviterVideoCmd.setUser(userId);
                    RxBus.get().post("SIP_LEAVE",inviterVideoCmd);
                }else{
                    RxBus.get().post("SIP_LEAVE",new VideoPushCmd());
                }
            }

            @Override
            public void onSuccess(VideoConferenceBean videoConferenceBean) {
                // A refused join toasts the server message or a default and calls onFail, but
                // posts no SIP_LEAVE, unlike the onFail path.
                if(videoConferenceBean.getError_code()!=0){
                    String message="通话结束";
                    if(!TextUtils.isEmpty(videoConferenceBean.getMsg())){
                        message=videoConferenceBean.getMsg();
                    }
                    Toast.makeText(IMContext.instance().get(),message,Toast.LENGTH_SHORT).show();
                    if(callback!=null){
                        callback.onFail();
                    }
                    return;
                }
                // Success is reported only through the bus, since JoinVideoconferenceCallback has
                // no success method.
                if(!TextUtils.isEmpty(room)) {
                    RxBus.get().post("SIP_JOIN_VIDEO_CONFERENCE", room);
                }
            }
        });
    }
    public static void leaveVideoconference(String conversationId,String room,String uuid,String videoConferenceId){
        leaveVideoconference(conversationId,room,uuid,videoConferenceId,null);
    }


    /**
     * Whether the request is skipped, fails or succeeds, onFinish is called, so a caller can put
     * its cleanup there whatever the server answered.
     */
    public static void leaveVideoconference(final String conversationId,final String room, final String uuid,String videoConferenceId, final OnLeaveVideoMeetCallback onLeaveVideoMeetCallback){
        Logger.d("leaveVideoconference conversationId:"+conversationId+"-----room:"+room);
        // Missing identifiers return without sending, but onFinish is still called.
        if(TextUtils.isEmpty(conversationId)||TextUtils.isEmpty(room)||TextUtils.isEmpty(uuid)){
            if(onLeaveVideoMeetCallback!=null){
                onLeaveVideoMeetCallback.onFinish();
            }
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("conversation", conversationId);
        map.put("room", room);
        map.put("device", videoConferenceId);
        map.put("user", uuid);
        IMApiBase.leaveVideoconference(IMContext.instance().get(), map, new DefaultObserver<VideoConferenceBean>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                if(onLeaveVideoMeetCallback!=null){
                    onLeaveVideoMeetCallback.onFinish();
                }
            }

            @Override
            public void onSuccess(VideoConferenceBean videoConferenceBean) {
                if(onLeaveVideoMeetCallback!=null){
                    onLeaveVideoMeetCallback.onFinish();
                }
            }
        });
    }

    /**
     * Missing identifiers return quietly and both results are ignored, so the caller learns
     * nothing of the outcome.
     */
    public static void rejectVideoconference(String conversationId,String room,String uuid,String videoConferenceId){
       if(TextUtils.isEmpty(conversationId)||TextUtils.isEmpty(room)||TextUtils.isEmpty(uuid)){
           return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("conversation", conversationId);
        map.put("room", room);
        map.put("device", videoConferenceId);
        map.put("user", uuid);
        IMApiBase.rejectVideoconference(IMContext.instance().get(), map, new DefaultObserver<VideoConferenceBean>() {
            @Override
            public void onFail(int errCode, String errMsg) {

            }

            @Override
            public void onSuccess(VideoConferenceBean videoConferenceBean) {

            }
        });
    }

    /**
     * Reports only failures: the argument check, a failed request or a non-zero error_code.
     */
    public interface JoinVideoconferenceCallback{
        void onFail();
    }

    /**
     * Called once the leave attempt is over, with no result passed.
     */
    public interface OnLeaveVideoMeetCallback{
        void onFinish();
    }
}
