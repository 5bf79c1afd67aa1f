/*
 * Runs the IM layer as a started Android service. Creation registers with the RxBus event bus,
 * sets up the UI layer's settings and message context, and initialises each IM manager. Every
 * start request checks the shared socket client: it connects the client, or sends a logout request
 * when the client is connected to a workspace other than the current user's. Destruction clears
 * pending handler messages and shuts the managers down in the same order they were initialised.
 */
package com.bravivio.imsdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.bravivio.imsdk.manager.IMActionService;
import com.bravivio.imsdk.manager.IMAuthService;
import com.bravivio.imsdk.manager.IMDBService;
import com.bravivio.imsdk.manager.IMFileMessageService;
import com.bravivio.imsdk.manager.IMHttpService;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.manager.IMMessageService;
import com.bravivio.imsdk.manager.IMOverTimerService;
import com.bravivio.imsdk.manager.IMSyncChatService;
import com.bravivio.imsdk.manager.IMTimerService;
import com.bravivio.imsdk.manager.thread.IMThreadCrator;
import com.bravivio.imsdk.network.SocketClient;
import com.bravivio.tt.retrofit.utils.Workspace;

public class WebSocketService extends Service {
    private SocketClient mSocketClient;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is reached only through start requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        println("启动IM相关服务");
        RxBus.get().register(this);
        // The IM layer's own settings (sync sids, unread counts, avatars) are read from here on.
        com.bravivio.imui.utils.IMSPUtil.instance().init(getApplicationContext());
        com.bravivio.imui.messages.msgview.MsgSoupportMode.getInstance().setContext(getApplicationContext());
        // Kept so that onStartCommand queries and drives the same client that was obtained at
        // creation.
        mSocketClient = SocketClient.instance();
        IMAuthService.init();

        IMMessageService.init();
        IMDBService.init();
        IMFileMessageService.init();
        IMHttpService.init();
        IMActionService.init();
        IMTimerService.init();
        IMSyncChatService.init();
        IMOverTimerService.init();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        println("IM服务启动时，Socket是否已连接：" + mSocketClient.isConnected());
        // Connects only when the client is neither connected nor mid-connect, so repeated start
        // requests don't begin a second attempt.
        if (!mSocketClient.isConnected() && !mSocketClient.isConnecting()) {
            println("Socket没有连接时，重新连接");
            mSocketClient.doConnect(0);


        } else {
            if (!Workspace.WORKSPACE_USER.equals(mSocketClient.getConnectWorkspce())) {
                println("Socket已连接时，工作空间不匹配，退出，用新的workspaceid重连");
                // A workspace mismatch is handled by sending a logout request; this method makes
                // no connect call on that path.
                IMManager.sendLogoutReq();

            } else {
                println("Socket已连接，工作空间一致");
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent, which this method never reads.
        return START_STICKY;
    }

    private void println(String msg) {
        Logger.t("socket").d(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        println("关闭IM服务");
        // Pending handler messages are cleared first so queued work does not run against managers
        // that are about to exit.
        IMThreadCrator.clearHandlerMsg();
        stopForeground(true);
        RxBus.get().unregister(this);
        IMAuthService.exit();
        IMMessageService.exit();
        IMDBService.exit();
        IMFileMessageService.exit();
        IMHttpService.exit();
        IMActionService.exit();
        IMTimerService.exit();
        IMSyncChatService.exit();
        IMOverTimerService.exit();
    }
}
