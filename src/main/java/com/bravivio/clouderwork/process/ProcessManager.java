/*
 * Client side of a Messenger link to WebMessengerService. init wraps the given callback in a
 * Messenger backed by ClientProcessHandler, binds the service, and once the connection is up sends
 * WHAT_PUT_CLIENTMESSENGER. Each outgoing call goes through MessengerUtils with the service
 * Messenger first and the client Messenger second. The static sendMessage2Client methods go the
 * other way, broadcasting to each Messenger that ServiceProcessHandler holds. destroy sends
 * WHAT_REMOVE_CLIENTMESSENGER before it unbinds.
 */
package com.bravivio.clouderwork.process;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import androidx.fragment.app.FragmentActivity;

import com.bravivio.clouderwork.process.abs.AbsClientCallback;
import com.bravivio.clouderwork.process.handler.ClientProcessHandler;
import com.bravivio.clouderwork.process.handler.ServiceProcessHandler;
import com.bravivio.clouderwork.process.service.WebMessengerService;
import com.bravivio.clouderwork.process.utils.MessengerUtils;

import java.util.ArrayList;

/*****************

 客户端管理


 ****************/



public class ProcessManager {

    /**
     * Owner of the binding; init sets it and destroy clears it.
     */
    private FragmentActivity activity;

    // 接收服务端消息回调的Messenger
    private Messenger   messengerClient;

    // 向服务端发送消息用的Messenger
    private Messenger   messengerService;

    // Service连接状态监听
    private ServiceConnection serviceConnection;

    /**
     * The bind completes asynchronously, so messengerService stays null until onServiceConnected
     * runs. The returned id comes from getRandomId and is not tied to this binding.
     */
    public String init(FragmentActivity act, AbsClientCallback callback) {
        this.activity = act;
        // 初始化客户端Messager监听回调
        messengerClient = new Messenger(new ClientProcessHandler(callback));

        // 初始化服务连接监听
        serviceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // Wraps the service's binder so that later sends reach the service process.
                messengerService = new Messenger(iBinder);
                // 连接成功后通知服务端
                sendMessage2Service(ServiceProcessHandler.WHAT_PUT_CLIENTMESSENGER);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // After a disconnect, getServiceMessenger returns null until onServiceConnected
                // runs again.
                messengerService  = null;
            }
        };


        // BIND_AUTO_CREATE creates the service if it is not already running; the binding is
        // released in destroy.
        activity.bindService(new Intent(act, WebMessengerService.class), serviceConnection, act.BIND_AUTO_CREATE);

        return getRandomId();
    }



    //randomid
    public static String getRandomId() {
        // Builds "h5_code_" followed by eight digits, each (int)(Math.random()*10) in 0..9, giving
        // for example h5_code_04918273. Nothing checks earlier ids, so two calls can return the
        // same value.
        StringBuilder strRand = new StringBuilder();
        strRand.append("h5_code_");
        for (int i = 0; i < 8; ++i) {
            strRand.append((int) (Math.random() * 10));
        }
        return strRand.toString();
    }

    /**
     * 解绑Service
     */
    public void destroy() {
        // Sent first so the removal message can still travel over the live connection before
        // unbindService drops it.
        sendMessage2Service(ServiceProcessHandler.WHAT_REMOVE_CLIENTMESSENGER);

        // serviceConnection is only set by init, so this skips unbinding when init never ran.
        if (serviceConnection != null) {
            activity.unbindService(serviceConnection);
        }

        // Dropping these references releases the activity and both messengers once unbinding is
        // done.
        messengerClient      = null;
        messengerService = null;
        activity         = null;
    }

    /**
     * 服务端Messenger
     * @return
     */
    public Messenger getServiceMessenger() {
        return messengerService;
    }

    /**
     * 客户端Messenger
     * @return
     */
    public Messenger getClientMessenger() {
        return messengerClient;
    }

    /**
     * 客户端发送消息到服务端
     * @param what
     */
    public void sendMessage2Service(int what) {
        sendMessage2Service(what, null);
    }

    /**
     * 客户端发送消息到服务端
     * @param what
     * @param data
     */
    public void sendMessage2Service(int what, Object data) {
        // The service Messenger is still null if this runs before onServiceConnected. The
        // arguments go target first, then this process's own Messenger, mirroring
        // sendMessage2Client.
        Messenger service = getServiceMessenger();
        Messenger client  = getClientMessenger();
        MessengerUtils.sendMessage(service, client, what, data);
    }

    /**
     * 服务端发送消息到客户端
     * @param what
     */
    public static void sendMessage2Client(int what) {
        sendMessage2Client(what, null);
    }

    /**
     * 服务端发送消息到客户端
     * @param what
     * @param data
     */
    public static void sendMessage2Client(int what, Object data) {
        // Nothing is sent when the list is null or empty.
        ArrayList<Messenger> clients = ServiceProcessHandler.getClientMessengers();
        if (clients != null && clients.size() > 0) {
            for (Messenger client : clients) {
                // Each client receives the same what and data, with the service's Messenger as the
                // second argument.
                MessengerUtils.sendMessage(client, WebMessengerService.getService(), what, data);
            }
        }
    }


}
