/*
 * Runs socket-level session control as a lazily created singleton: authentication, a repeating
 * heartbeat, logout and kick-out. sendAuthReq packs the user's UUID into an auth packet; when the
 * reply arrives, onAuthMsgReceive schedules the heartbeat, posts the connected status and starts
 * conversation and offline-read sync. The heartbeat runnable sends one heartbeat through IMManager
 * and reposts itself on the worker handler every 30 s until stopHearbeat removes it.
 */
package com.bravivio.imsdk.manager;

import android.os.Handler;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.bravivio.imsdk.bean.AuthInfo;
import com.bravivio.imsdk.bean.Packable;
import com.bravivio.imsdk.bean.Unpackable;
import com.bravivio.imsdk.enumdef.IMOperation;
import com.bravivio.imsdk.event.EventTagDef;
import com.bravivio.imsdk.manager.thread.IMThreadCrator;
import com.bravivio.imsdk.network.SocketClient;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

public class IMAuthService implements IIMService {
    /**
     * Created on the first getInstance call, whose constructor fetches the worker handler.
     */
    private static IMAuthService mInstance;
    // 心跳时间
    private static final int HEARTBEAT_TIME = 30 * 1000;
    private Handler mWorkHandler;


    public static void init() {
        getInstance();
    }

    public static void exit() {
        getInstance().destroy();
    }

    public static IMAuthService getInstance() {
        if (mInstance == null) {
            synchronized (IMAuthService.class) {
                if (mInstance == null) {
                    mInstance = new IMAuthService();
                }
            }
        }
        return mInstance;
    }

    private IMAuthService() {
        create();
    }

    private void initHandler() {
        // Fetched again on every heartbeat call, so posting always targets whichever handler
        // IMThreadCrator returns at that moment.
        mWorkHandler = IMThreadCrator.getThreadHandler();
    }

    public void heartbeat(int time) {
        initHandler();
        try {
            // Removing before posting keeps at most one pending heartbeat on this handler;
            // startHearbeat followed by an auth reply leaves a single run 30 s out rather than
            // two.
            mWorkHandler.removeCallbacks(hearbeatRunnable);
            mWorkHandler.postDelayed(hearbeatRunnable, time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopHearbeat() {
        if (mWorkHandler != null) {
            mWorkHandler.removeCallbacks(hearbeatRunnable);
        }
    }

    @Override
    public void create() {
        initHandler();
    }

    @Override
    public void destroy() {

    }

    public void startHearbeat() {
        if (SocketClient.instance().isConnected()) {
            // A delay of 0 runs the runnable at once, sending one heartbeat immediately and then
            // rescheduling every 30 s.
            heartbeat(0);
        }
    }

    public int sendAuthReq() {
        AuthInfo authInfo = new AuthInfo.Builder()
                .setUserId(IMToken.init().getUUID())
                .build();
        Logger.d("sendAuthReq deviceId:"+authInfo.getKey());
        Packable<AuthInfo> packable = new Packable<>(IMManager.getSequenceId(), IMOperation.auth, authInfo);
        return SocketClient.instance().sendMsg(packable);
    }

    public int sendHeartbeatReq() {
        Packable<Object> packable = new Packable<>(IMManager.getSequenceId(), IMOperation.heartbeat, null);
        return SocketClient.instance().sendMsg(packable);
    }

    public int sendLogoutReq() {
        // Stays 0 when the socket is not connected, yet handler messages are still cleared and the
        // socket closed with true.
        int seqId = 0;
        if (IMManager.isSocketConnect()) {
            Packable<Object> packable = new Packable<>(IMManager.getSequenceId(), IMOperation.loginout, null);
            seqId = SocketClient.instance().sendMsg(packable);
        }
        IMThreadCrator.clearHandlerMsg();
        SocketClient.instance().socketClose(true);
        return seqId;
    }

    public int sendSocketError() {
        // Unlike sendLogoutReq, nothing is cleared or closed when disconnected, and the close
        // passes false.
        if (IMManager.isSocketConnect()) {
            Packable<Object> packable = new Packable<>(IMManager.getSequenceId(), IMOperation.loginout, null);
            int seqId = SocketClient.instance().sendMsg(packable);
            IMThreadCrator.clearHandlerMsg();
            SocketClient.instance().socketClose(false);
            return seqId;
        }
        return 0;
    }

    public void onAuthMsgReceive(int sequenceId) {
        Unpackable<Object> unpackable = new Unpackable<>(sequenceId, IMOperation.authReply);
        // The heartbeat is scheduled first, then connected status "1" is posted, then sync
        // requests go out.
        heartbeat(HEARTBEAT_TIME);
        RxBus.get().post(EventTagDef.SOCKET_CONNECT_STATUS, "1");
        IMManager.sendSyncConversationReq();
        IMManager.getOfflineReadStat();
    }

    public void onHeartbeatMsgReceive(int sequenceId) {
        Unpackable<Object> unpackable = new Unpackable<>(sequenceId, IMOperation.heartbeatReply);
    }

    public void onKickedoutReceive(int sequenceId, String data) {
        Unpackable<Object> unpackable = new Unpackable<>(sequenceId, IMOperation.kickedout);
        RxBus.get().post(EventTagDef.KICKEDOUT_TAG, data);
    }

    private Runnable hearbeatRunnable = new Runnable() {

        @Override
        public void run() {
            IMManager.heartbeat();
            // Reposting from inside run keeps the heartbeat chain alive.
            heartbeat(HEARTBEAT_TIME);
        }
    };


}
