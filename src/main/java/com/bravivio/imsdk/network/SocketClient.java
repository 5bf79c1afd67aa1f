/*
 * Keeps one WebSocket connection to the IM server and carries the binary packet protocol over it.
 * Connect attempts run on a worker handler, are spaced at least SOCKET_DELAY apart, and either
 * build a new client with cookie and user-agent headers or reconnect a closed one. A volatile
 * status field, set by the callbacks, socketClose and the connect path, decides whether packets
 * are sent, whether a close counts as offline or as an error, and whether a reconnect is
 * scheduled. Outgoing packets get a 16-byte header before a UTF-8 body; incoming frames are
 * checked against the same header, split when the operation is raw, and handed to SocketBus.
 */
package com.bravivio.imsdk.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.Packable;
import com.bravivio.imsdk.enumdef.IMOperation;
import com.bravivio.imsdk.manager.IMAuthService;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.manager.IMOverTimerService;
import com.bravivio.imsdk.manager.thread.IMThreadCrator;
import com.bravivio.imsdk.service.WebSocketService;
import com.bravivio.imsdk.utils.AppUtils;
import com.bravivio.imsdk.utils.ByteConverUtils;
import com.bravivio.imsdk.utils.NetworkUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.ApiConnection;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class SocketClient {

    /**
     * Volatile so the double-checked locking in instance() never hands out a half-built object.
     */
    private static volatile SocketClient mInstance;

    /**
     * Used only when IMContext gives no socket URL.
     */
    private static final String SOCKET_HOST = "wss://im.service.example/sub";

    private Context mContext;
    /**
     * Null means no client exists, so socketConnect builds a new one; socketClose resets it to
     * null after every close.
     */
    private static WebSocketClient mClient;
    /**
     * Read and written from the worker handler, the socket callbacks and callers of sendMsg, hence
     * volatile.
     */
    private volatile SocketConnectStatus mConnectStatus = SocketConnectStatus.SocketDisconnected;//连接状态

    /**
     * Overwritten with Workspace.WORKSPACE_USER on each connect attempt; isSameWorkspace compares
     * it only for logging.
     */
    private String connectWorkspce = "yunxun_999999999";//当前连接的工作空间

    private Handler mWorkHandler;


    /**
     * Set by either callback of the token check and cleared in onOpen, so once a check has
     * answered no new check starts until the next successful open.
     */
    private boolean mIsCheckedToken = false;
    /**
     * Milliseconds of the last connect attempt; 0 lets the first attempt skip the throttle.
     */
    private long mLastConnectTime = 0;//上次连接时刻
    private boolean isAppFront = true;//默认App在前台，可以收到消息

    public SocketClient() {
        mContext = IMContext.instance().get();
        initHandler();
    }

    public static SocketClient instance() {
        if (mInstance == null) {
            synchronized (SocketClient.class) {
                if (mInstance == null) {
                    mInstance = new SocketClient();
                }
            }
        }
        return mInstance;
    }

    public void setConnectStatus(SocketConnectStatus socketConnectStatus) {
        this.mConnectStatus = socketConnectStatus;
    }

    public void setAppFront(boolean appFront) {
        isAppFront = appFront;
    }

    public boolean isConnected() {
        return mConnectStatus == SocketConnectStatus.SocketConnected;
    }

    public boolean isConnecting() {
        return mConnectStatus == SocketConnectStatus.SocketConnecting;
    }

    public boolean isDisconnected() {
        return mConnectStatus == SocketConnectStatus.SocketDisconnected;
    }

    public String getConnectWorkspce() {
        return connectWorkspce;
    }

    /**
     * For example, after logout the UUID is empty, so onClose and onError schedule no reconnect.
     */
    public boolean isNeedReConnect() {
        String userId = IMToken.init().getUUID();
        return !TextUtils.isEmpty(userId) && isAppFront;
    }

    private void initHandler() {
        mWorkHandler = IMThreadCrator.getThreadHandler();
    }

    /**
     * Closes as a logout, so the status becomes Disconnected, then drops any queued
     * connectRunnable so a pending attempt cannot reopen the socket.
     */
    public synchronized void stopWorker() {
        println("WebSocketClient stopWorker");
        socketClose(true);

        if (mWorkHandler != null) {
            mWorkHandler.removeCallbacks(connectRunnable);
        }
    }

    private boolean isSameWorkspace(){
        return Workspace.WORKSPACE_USER.equals(getConnectWorkspce());
    }

    /**
     * Removing first collapses repeated calls into one pending attempt at the latest delay; the
     * handler is fetched again on each call.
     */
    public synchronized void doConnect(long delay) {
        initHandler();
        mWorkHandler.removeCallbacks(connectRunnable);
        mWorkHandler.postDelayed(connectRunnable, delay);
    }

    /**
     * Throttle example: last attempt at 10000 ms and this run at 11000 ms gives an interval of
     * 1000 < 3000, so the attempt is moved 3000 ms later instead of connecting.
     */
    private Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            println("WebSocket 开始连接");
            long currentTime = System.currentTimeMillis();
            long interval = currentTime - mLastConnectTime;
            if (mLastConnectTime > 0 && interval < SocketCons.SOCKET_DELAY) {
                println("和上次重连的间隔过短，延时连接");
                doConnect(SocketCons.SOCKET_DELAY);
                return;
            }
            // The token check is asynchronous; the connection does not wait for its answer.
            checkLogin();
            // Stamped before connecting so the throttle counts from the attempt even when it
            // fails.
            mLastConnectTime = System.currentTimeMillis();
            socketConnect();
        }
    };

    /**
     * Three cases: no client, so one is built and connected; a closed or closing client while the
     * status is neither connected nor connecting, so it reconnects; otherwise nothing. Any
     * exception, such as a bad URI, is only logged.
     */
    private void socketConnect() {
        Map<String, String> requestHeader = new HashMap<>();
        requestHeader.put("Cookie", IMToken.init().getCwssoToken());
        requestHeader.put("User-Agent", ApiConnection.getInstance().getUser_Agent());
        try {
            String connectUrl = SOCKET_HOST;
            String socketConnetUrl = IMContext.instance().getSocketConnetUrl();
            if (!TextUtils.isEmpty(socketConnetUrl)) {
                connectUrl = socketConnetUrl;
            }
            println("WebSocket  连接地址：" + connectUrl + "，连接的工作空间:" + Workspace.WORKSPACE_USER+
                    "，memory addr:" + System.identityHashCode(mClient));
            // Recorded before the client exists so the callbacks and logs refer to the workspace
            // of this attempt.
            connectWorkspce = Workspace.WORKSPACE_USER;
            if (mClient == null) {
                // Set before taking the lock, so sendMsg refuses packets and the callbacks treat
                // errors as connection errors while the handshake runs.
                setConnectStatus(SocketConnectStatus.SocketConnecting);
                synchronized (SocketClient.class) {
                    if (mClient == null) {
                        mClient = new WebSocketClient(new URI(connectUrl), requestHeader) {
                            @Override
                            public void onOpen(ServerHandshake handshakedata) {
                                println("WebSocketClient  已连通，连接的工作空间是:"
                                        + Workspace.WORKSPACE_USER + "，memory addr:" + System.identityHashCode(this));
                                setConnectStatus(SocketConnectStatus.SocketConnected);
                                IMManager.userAuth();
                                mIsCheckedToken = false;
                            }

                            @Override
                            public void onMessage(String message) {
                            }

                            @Override
                            public void onMessage(ByteBuffer bytes) {
                                super.onMessage(bytes);
                                parseReceiveData(bytes);
                            }

                            @Override
                            public void onClose(int code, String reason, boolean remote) {
                                println("WebSocket 关闭 " +
                                        "\ncode:" + code +
                                        "\nreason:" + reason +
                                        "\nremote:" + remote +
                                        "\n工作空间:" + getConnectWorkspce()
                                        + "，memory addr:" + System.identityHashCode(this));
                                if (!isConnected() && !isConnecting()) { //不是连接中的，是已断开的状态
                                    println("onClose回调,断开状态，是否相同工作空间：" + isSameWorkspace()
                                            + "，重新连接的工作空间:" + Workspace.WORKSPACE_USER);

                                    //通知离线
                                    RxBus.get().post("SOCKET_CONNECT_STATUS","0");
                                } else {
                                    //连接状态（未回调断开时，接收到连接中的事件，暂时归为onError一类）
                                    println("onClose回调,连接状态，是否相同工作空间：" + isSameWorkspace()
                                            + "，重新连接的工作空间:" + Workspace.WORKSPACE_USER);

                                    IMManager.sendSocketError();
                                }
                                //被动的，断开就要尝试重连
                                if (isNeedReConnect()) {
                                    // Delay 0 still passes through the throttle in
                                    // connectRunnable.
                                    doConnect(0);
                                }
                            }

                            @Override
                            public void onError(Exception ex) {
                                if (!isConnected() && !isConnecting()) { //不是连接中的，是已断开的状态
                                    println("WebSocket error 断开：" + ex.toString());
                                    //被动的，断开就要尝试重连
                                    if (isNeedReConnect()) {
                                        doConnect(0);
                                    }
                                } else {
                                    println("WebSocket error 连接中：" + ex.toString());
                                    IMManager.sendSocketError();
                                }
                            }
                        };
                    }
                    println("WebSocketClient 准备连接 memory addr:"
                            + System.identityHashCode(mClient));
                    // connect() returns at once; the outcome arrives through onOpen, onClose or
                    // onError.
                    mClient.connect();
                }
            } else {
                if (mClient.isClosed() || mClient.isClosing()) { //已经关闭或者正在关闭了，就要连接
                    if (!isConnected() && !isConnecting()) { //不是连接中的，是已断开的状态
                        println("WebSocket 重新连接 ");
                        // reconnect() reuses this client, so the URL and headers given at its
                        // creation apply; the header map built above is not used in this branch.
                        mClient.reconnect();
                    }
                } else { //活着的，什么都不要做
                    println("WebSocket 已经连接，无需重复连接");
                }
            }
        } catch (Exception e) {
            Logger.e("WebSocket 连接异常: " + e.getMessage());
        }
    }

    /**
     * Status is set before closeConnection so that onClose sees a non-connected state and posts
     * offline instead of a socket error. A logout gives Disconnected and anything else
     * ConnectError; the log says "主动" only for a logout while connected.
     */
    public void socketClose(boolean isLogout) {
        try {
            IMAuthService.getInstance().stopHearbeat();
            String activeOrPassive = (mClient != null && isConnected() && isLogout)
                    ? "主动" : "被动";
            println("WebSocket " + activeOrPassive + "断开,工作空间" + getConnectWorkspce() +
                    ",devicesId:" + IMToken.init().getDEVICE() + ",time:"
                    + new Date().getTime() + "，memory addr:" + System.identityHashCode(mClient));
            if (isLogout) {
                mConnectStatus = SocketConnectStatus.SocketDisconnected;
            } else {
                mConnectStatus = SocketConnectStatus.SocketConnectError;
            }
            mClient.closeConnection(-1, "");
        } catch (Exception e) {
            println("WebSocket 主动关闭异常 工作空间: " + e.getMessage()
                    + ",devicesId:" + IMToken.init().getDEVICE() + ",time:" + new Date().getTime());
        } finally {
            // Runs even when closing threw, so the next socketConnect always builds a fresh
            // client.
            mClient = null;
            System.gc();
        }
    }

    /**
     * Returns 1 only when the frame was handed to the socket and 0 otherwise. When not connected,
     * the packet is reported through SocketBus.dispatchError and is not sent; if the app is in the
     * foreground, WebSocketService is started to bring the connection back.
     */
    public int sendMsg(Packable packable) {
        if (packable == null) {
            return 0;
        }
        if (!isConnected()) {
            //断开，连接中
            SocketBus.dispatchError(packable);

            //不在前台
            if (!AppUtils.isRunForeground(IMContext.instance().get())) {
                return 0;
            }

            //尝试连接
            mContext.startService(new Intent(mContext, WebSocketService.class));
            return 0;
        }
        IMOperation op = packable.getOperation();
        int sequenceId = packable.getSequenceId();

        String sendBody = packable == null ? "" : packable.getBodyData();

        // Frame layout: int package length, short header length, short version, int operation, int
        // sequence id, then the body. For body "abc" the length is 16 + 3 = 19.
        DataOutputSerializer dataOutputSerializer = DataOutputSerializer.bigEndianByteOrder(16);
        int packageLength = SocketCons.HEAD_LEN;
        short headLength = SocketCons.HEAD_LEN;
        short version = SocketCons.VER;
        int operation = op.value();
        try {
            // Counts UTF-8 bytes, not characters: "你" adds 3 to the length.
            packageLength += sendBody.getBytes("UTF-8").length;
            dataOutputSerializer.writeInt(packageLength);
            dataOutputSerializer.writeShort(headLength);
            dataOutputSerializer.writeShort(version);
            dataOutputSerializer.writeInt(operation);
            dataOutputSerializer.writeInt(sequenceId);
            dataOutputSerializer.write(sendBody.getBytes("UTF-8"));
            // Checked again because the status can change between the first check and this point.
            if (mClient != null&&isConnected()) {
                println("发送的Socket信息: \nsendOp:" + op.value()
                        + "\nsendBody:" + sendBody
                        + "\nworkspace:" + getConnectWorkspce());
                mClient.send(dataOutputSerializer.getSharedBuffer());

                //添加过期判断队列
                if (packable.getSendBody() != null
                        && packable.getSendBody() instanceof Msg) {
                    Msg sendMsg = (Msg) packable.getSendBody();
                    IMOverTimerService.getInstance().putReqMsg(sequenceId, sendMsg);
                }
                return 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public void parseReceiveData(ByteBuffer buffer) {
        byte[] src = ByteConverUtils.byteBufferToBytes(buffer);
        parseReceiveData(src);
    }

    /**
     * Empty input is dropped silently. A frame shorter than 16 bytes, a header length other than
     * 16, or a package length below 16 or beyond the array closes the socket as a non-logout and
     * is dropped. For example, 20 bytes that claim 24 are rejected. Bytes past the package length
     * are ignored.
     */
    public void parseReceiveData(byte[] src) {
        if (src == null) {
            return;
        }
        if (src.length == 0) {
            return;
        }
        if (src.length < SocketCons.HEAD_LEN) {
            socketClose(false);
            Logger.e("=====socket协议错误=====");
            return;
        }
        int headBegin = 0;

        // Header length sits after the 4-byte package length, at offset 4.
        int headLength = ByteConverUtils.bytesToShort(src,
                SocketCons.getHeadBegin(headBegin), SocketCons.HEAD_BYTE_COUNT);
        int packageLength = ByteConverUtils.bytesToInt(src, headBegin, SocketCons.PACKAGE_BYTE_COUNT);
        if (headLength != SocketCons.HEAD_LEN || packageLength < headLength
                || packageLength > src.length) {
            socketClose(false);
            Logger.e("=====socket协议错误=====");
            return;
        }

        int receiveOp = ByteConverUtils.bytesToInt(src, SocketCons.getOpBegin(headBegin),
                SocketCons.OP_BYTE_COUNT);
        // A raw frame carries several packets in its body; parseRow splits it within the outer
        // package length.
        if (receiveOp == IMOperation.raw.value()) {
            parseRow(src, packageLength);
            return;
        }

        // The sequence id sits at offset 12, after the operation.
        int receiveSequenceID = ByteConverUtils.bytesToInt(src, SocketCons.getSequenceIdBegin(headBegin),
                SocketCons.SEQ_BYTE_COUNT);

        int bodyLength = packageLength - headLength;
        String receiveBody = "";
        if (bodyLength > 0) {
            // A heartbeat reply body is read as an online count and turned into decimal text;
            // other bodies are decoded as strings from offset 16.
            if (receiveOp == IMOperation.heartbeatReply.value()) {
                int onlineCount = ByteConverUtils.bytesToInt(src,
                        SocketCons.getBodyBegin(headBegin), bodyLength);
                receiveBody = "" + onlineCount;
            } else {
                receiveBody = ByteConverUtils.bytesToString(src,
                        SocketCons.getBodyBegin(headBegin), bodyLength);
            }
        }

        // A frame with no body is dispatched with an empty string.
        SocketBus.dispatch(receiveOp, receiveSequenceID, receiveBody);
    }

    /**
     * 解析合并在一个包中的多个子包
     */
    private void parseRow(byte[] totalSrc, int totalLen) {
        // Starts after the outer 16-byte header and needs 6 bytes for length and header length.
        // Example: totalLen 54 holding packets of 20 and 18 bytes parses 16..35 and 36..53, then
        // stops at 54. A length of 0 or less, or one running past the end, stops the loop.
        int startIndex = SocketCons.RAW_START_INDEX;
        while (startIndex + SocketCons.PACKAGE_BYTE_COUNT + SocketCons.HEAD_BYTE_COUNT <= totalLen) {
            int packageLength = ByteConverUtils.bytesToInt(totalSrc, startIndex, SocketCons.PACKAGE_BYTE_COUNT);
            if (packageLength <= 0 || packageLength > totalLen - startIndex) {
                break;
            }
            int headLength = ByteConverUtils.bytesToShort(totalSrc, startIndex + SocketCons.PACKAGE_BYTE_COUNT,
                    SocketCons.HEAD_BYTE_COUNT);
            // A packet with a bad header is skipped by its stated length, so parseReceiveData
            // never sees it and the socket is not closed for one bad packet.
            if (headLength != SocketCons.HEAD_LEN || packageLength < headLength) {
                startIndex += packageLength;
                continue;
            }
            byte[] src = ByteConverUtils.subBytes(totalSrc, startIndex, packageLength);
            // Each packet goes through the full parser, so a nested raw packet is split again.
            parseReceiveData(src);
            startIndex += packageLength;
        }
    }

    /**
     * Runs only when no check has answered since the last open, the network is up and a token
     * value exists. Both callbacks count as a finished check.
     */
    private void checkLogin() {
        //有网络，且本轮尚未检测过才检测
        if (!mIsCheckedToken
                && NetworkUtils.isNetWorkAvailable(mContext)
                && !TextUtils.isEmpty(IMToken.init().getCwssoTokenVal())) {
            //检测token有效性
            println("Websocket 断开状态，开始检测token是否有效");
            IMApiBase.loginToReport(IMContext.instance().get(),
                    new DefaultObserver<BaseBean>() {
                        @Override
                        public void onFail(int code, String msg) {
                            mIsCheckedToken = true;
                            println("检测完成，回调onFail,token正常可用");
                        }

                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            mIsCheckedToken = true;
                            println("检测完成，回调成功,token正常可用");
                        }
                    });
        }
    }


    /**
     * All socket logs go under the tag "socket".
     */
    private void println(String log) {
        Logger.t("socket").d(log);
    }


}
