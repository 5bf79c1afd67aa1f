/*
 * Runs the IM database work for one workspace as a singleton that funnels most reads and writes
 * onto a single background HandlerThread named "dbwork". Most public methods pack their arguments,
 * often into a MsgReqHolder, into an android.os.Message tagged with an integer code and send it to
 * the worker handler. handleMessage then resolves that code through getDispose, which builds the
 * matching MsgDispose once with the shared message and conversation managers and caches it in a
 * static map. Some lookups query the managers directly on the caller's thread instead, and offline
 * read state moves between a thread-pool query, an HTTP request and a dbwork update. The
 * constructor fetches the managers and then calls create, so the worker thread exists once
 * getInstance returns; destroy queues CLOSE_DB, while stopWorkThread clears caches, drops the
 * instance and quits the looper.
 */
package com.bravivio.imsdk.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.bravivio.imsdk.bean.AtCmd;
import com.bravivio.imsdk.bean.ReadCmd;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.DBManagerFactory;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.enumdef.ChatReceiveStatus;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.enumdef.MsgDirection;
import com.bravivio.imsdk.enumdef.MsgSendStatus;
import com.bravivio.imsdk.manager.dispose.CleanChatParentDispose;
import com.bravivio.imsdk.manager.dispose.ClearUnreadNumDispose;
import com.bravivio.imsdk.manager.dispose.CloseDBDispose;
import com.bravivio.imsdk.manager.dispose.DeleteChatAllMsgsDispose;
import com.bravivio.imsdk.manager.dispose.DeleteChatDispose;
import com.bravivio.imsdk.manager.dispose.DeleteMsgDispose;
import com.bravivio.imsdk.manager.dispose.GetChatMsgDispose;
import com.bravivio.imsdk.manager.dispose.GetChatServiceNotifyMsgDispose;
import com.bravivio.imsdk.manager.dispose.GetDBMsgDispose;
import com.bravivio.imsdk.manager.dispose.GetLocalChatDispose;
import com.bravivio.imsdk.manager.dispose.GetLocalChatMsgDispose;
import com.bravivio.imsdk.manager.dispose.GetSeqMsgDispose;
import com.bravivio.imsdk.manager.dispose.JoinChatDispose;
import com.bravivio.imsdk.manager.dispose.MemberChangeDispose;
import com.bravivio.imsdk.manager.dispose.MsgDealDispose;
import com.bravivio.imsdk.manager.dispose.MsgDispose;
import com.bravivio.imsdk.manager.dispose.MsgFileRenameDispose;
import com.bravivio.imsdk.manager.dispose.MsgLocationDispose;
import com.bravivio.imsdk.manager.dispose.MsgPinDispose;
import com.bravivio.imsdk.manager.dispose.PlayVoiceDispose;
import com.bravivio.imsdk.manager.dispose.PushChatDispose;
import com.bravivio.imsdk.manager.dispose.PushMsgDispose;
import com.bravivio.imsdk.manager.dispose.ResetChatUnReadDispose;
import com.bravivio.imsdk.manager.dispose.SaveChatMsgDispose;
import com.bravivio.imsdk.manager.dispose.SaveMsgDispose;
import com.bravivio.imsdk.manager.dispose.SaveReplyMsgDispose;
import com.bravivio.imsdk.manager.dispose.SaveSysMsgDispose;
import com.bravivio.imsdk.manager.dispose.StaratChangeDispose;
import com.bravivio.imsdk.manager.dispose.SyncPlayedVoiceDispose;
import com.bravivio.imsdk.manager.dispose.SyncReplyMsgDispose;
import com.bravivio.imsdk.manager.dispose.UpdateApplyContactExtraStatusDispose;
import com.bravivio.imsdk.manager.dispose.UpdateChatAtInfoDispose;
import com.bravivio.imsdk.manager.dispose.UpdateChatDispose;
import com.bravivio.imsdk.manager.dispose.UpdateChatReadStatusDispose;
import com.bravivio.imsdk.manager.dispose.UpdateChatsSubscibeDispose;
import com.bravivio.imsdk.manager.dispose.UpdateCollectDispose;
import com.bravivio.imsdk.manager.dispose.UpdateDraftDispose;
import com.bravivio.imsdk.manager.dispose.UpdateLocalChatDispose;
import com.bravivio.imsdk.manager.dispose.UpdateMocChatDispose;
import com.bravivio.imsdk.manager.dispose.UpdateMsgAndUIDispose;
import com.bravivio.imsdk.manager.dispose.UpdateMsgDataDispose;
import com.bravivio.imsdk.manager.dispose.UpdateMsgDispose;
import com.bravivio.imsdk.manager.dispose.UpdateMsgFollowStatusIDispose;
import com.bravivio.imsdk.manager.dispose.UpdateMsgOnlyDispose;
import com.bravivio.imsdk.manager.dispose.UpdateMsgReadStatusDispose;
import com.bravivio.imsdk.manager.dispose.UpdateUserMsgDispose;
import com.bravivio.imsdk.manager.dispose.UpdateWithdrawStatusDispose;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imsdk.utils.IMBuilder;
import com.bravivio.imsdk.utils.IMReporter;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.tt.retrofit.base.clouderwoek.ReadstatInfo;
import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Serves as the worker handler's Handler.Callback, so every queued request reaches handleMessage
 * one at a time on dbwork, in the order it was sent.
 */
public class IMDBService implements IIMService, Handler.Callback {

    /**
     * volatile makes the double-checked locking in getInstance see a fully constructed instance,
     * because the constructor itself starts the worker thread.
     */
    private static volatile IMDBService mInstance;

    //DISPOSE类型定义
    private static final int SAVE_MSG = 1000;
    /**
     * Each code is the msg.what value of a queued request and the key into sDisposeMap, so codes
     * must stay unique across both constant groups; 999, 1028 and 1040 to 1043 are declared
     * further down.
     */
    private static final int SAVE_REPLY_MSG = 1001;
    private static final int PUSH_MSG_MSG = 1002;
    private static final int PUSH_CHAT_MSG = 1003;
    private static final int GET_LOCAL_CHAT = 1004;
    private static final int GET_CHAT_MSG = 1005;
    private static final int PUSH_MSG_UPDATE_LOCAL_CHAT_MSG = 1006;
    private static final int GET_LOCAL_CHAT_MSG = 1007;
    private static final int SAVE_CHAT_MSG = 1008;
    private static final int UPDATE_CHAT_MSG = 1009;
    private static final int DELETE_CHAT_MSG = 1010;
    private static final int GET_MSG_BY_SEQ_MSG = 1011;
    private static final int UPDATE_MSG_MSG = 1012;
    private static final int DELETE_MSG_MSG = 1013;
    private static final int UPDATE_MSG_BY_USERID_MSG = 1014;
    private static final int CLEAR_UNREAD_NUM_MSG = 1015;
    private static final int UPDATE_CHAT_ATINFO_MSG = 1016;
    private static final int UPDATE_CHAT_READ_STATUS_MSG = 1017;
    private static final int UPDATE_WITHDRAW_STATUS_MSG = 1018;
    private static final int UPDATE_DRAFT_MSG = 1019;
    private static final int UPDATE_MESSAGE_ONLY = 1020;
    private static final int MEMBER_CHANGE = 1021;
    private static final int STARAT_CHANGE = 1022;
    private static final int UPDATE_COLLECT_STATUS = 1023;
    private static final int SAVE_SYS_MSG = 1024;
    private static final int UPDATE_MOC_CHAT = 1025;
    private static final int JOIN_CHAT = 1026;
    private static final int RESET_CHAT_UNREAD = 1027;
    private static final int GET_DB_MSG = 1029;
    private static final int SYNC_REPLY_MSG = 1030;
    private static final int UPDATE_MESSAGE_ONLY_AND_UI = 1031;
    private static final int UPDATE_MESSAGE_FOLLOW_STATUS = 1032;
    private static final int GET_CHAT_MSG_SERVICENOTIFY = 1033;
    private static final int DELETE_CHAT_MSG_RESERVED_SESSION = 1034;
    private static final int UPDATE_APPLY_CONTACT_EXTAR_STATUS = 1035;
    private static final int CLEAR_302_PARENT = 1036;
    private static final int UPDATE_CHATS = 1037;
    private static final int PLAY_VOICE_MSG = 1038;
    private static final int UPDATE_MESSAGE_READ_STATUS = 1044;
    private static final int SYNC_PLAY_VOICE_MSG = 1039;
    // 缓存 <序列号,id>
    private static HashMap<Integer,Long> sCacheMessageMap;
    /**
     * Started by initHandler and set to null only in stopWorkThread.
     */
    private HandlerThread mWorkerThread;
    /**
     * Every enqueue method dereferences this handler, so those methods can be used only after
     * create has run and before stopWorkThread clears the field.
     */
    private Handler mWorkHandler;

    /**
     * dispose map
     */
    private static ArrayMap<Integer, MsgDispose> sDisposeMap = new ArrayMap<Integer, MsgDispose>();
    /**
     * getDispose passes these two managers to each dispose it builds, and the direct query methods
     * below use them on the caller's thread.
     */
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    /**
     * Returns the live static map, not a copy, so the caller sees entries as updateMessage adds
     * them. The constructor replaces the map, so each new instance starts with it empty.
     */
    public static HashMap<Integer,Long> getCacheMessageMap(){
        return sCacheMessageMap;
    }

//=================================================================================DB Service start=================================================================================
    private static final int MSG_LOCATION = 1028;
    private static final int UPDATE_MESSAGE_DATA = 1040;
    /**
     * CLOSE_DB is the one code whose dispose is built without the two managers.
     */
    private static final int CLOSE_DB = 999;
    private static final int MESSAGE_DEAL = 1042;
    private static final int MESSAGE_FILE_RENAME = 1041;
    private static final int MESSAGE_PIN = 1043;

    /**
     * Creating the instance is enough to start the service, because the private constructor ends
     * by calling create.
     */
    public static void init(){
        getInstance();
    }

    /**
     * Goes through getInstance, so when no instance is live a new one is built first, starting its
     * worker thread, and then destroyed.
     */
    public static void exit(){
        IMDBService.getInstance().destroy();
    }

    /**
     * Lazy double-checked singleton: only the first caller takes the class lock and constructs,
     * and later calls return the cached reference without locking.
     */
    public static IMDBService getInstance() {
        if (mInstance == null) {
            synchronized (IMDBService.class) {
                if (mInstance == null) {
                    mInstance = new IMDBService();
                }
            }
        }
        return mInstance;
    }

    /**
     * Reports true only while no instance exists, that is, before the first getInstance or after
     * stopWorkThread. destroy alone leaves the instance set, so this still returns false after it.
     */
    public static boolean isDBServiceClose(){
        if(mInstance==null){
            return true;
        }
        return false;
    }

    /**
     * Returns the cached dispose for a code, or builds one, caches it and returns it. For example,
     * the first call with 1012 builds an UpdateMsgDispose and stores it, and every later 1012
     * reuses that object with the managers it captured. A code with no branch below returns null
     * and is not cached.
     */
    public MsgDispose getDispose(int msgType) {
        MsgDispose msgDispose = sDisposeMap.get(msgType);
        if (msgDispose != null) {
            return msgDispose;
        }
        if (SAVE_MSG == msgType) {
            msgDispose = new SaveMsgDispose(messageManager,conversationManager);
        } else if (SAVE_REPLY_MSG == msgType) {
            msgDispose = new SaveReplyMsgDispose(messageManager,conversationManager);
        } else if (PUSH_MSG_MSG == msgType) {
            msgDispose = new PushMsgDispose(messageManager,conversationManager);
        } else if(PUSH_CHAT_MSG==msgType){
            msgDispose = new PushChatDispose(messageManager,conversationManager);
        } else if(GET_LOCAL_CHAT==msgType){
            msgDispose = new GetLocalChatDispose(messageManager,conversationManager);
        } else if(GET_CHAT_MSG ==msgType){
            msgDispose = new GetChatMsgDispose(messageManager,conversationManager);
        } else if(PUSH_MSG_UPDATE_LOCAL_CHAT_MSG ==msgType){
            msgDispose = new UpdateLocalChatDispose(messageManager,conversationManager);
        } else if(GET_LOCAL_CHAT_MSG==msgType){
            msgDispose = new GetLocalChatMsgDispose(messageManager,conversationManager);
        } else if(SAVE_CHAT_MSG ==msgType){
            msgDispose = new SaveChatMsgDispose(messageManager,conversationManager);
        } else if(UPDATE_CHAT_MSG==msgType){
            msgDispose = new UpdateChatDispose(messageManager,conversationManager);
        } else if(DELETE_CHAT_MSG ==msgType){
           msgDispose = new DeleteChatDispose(messageManager,conversationManager);
        }else if(GET_MSG_BY_SEQ_MSG ==msgType){
            msgDispose = new GetSeqMsgDispose(messageManager,conversationManager);
        } else if(UPDATE_MSG_MSG ==msgType){
            msgDispose = new UpdateMsgDispose(messageManager,conversationManager);
        } else if(DELETE_MSG_MSG==msgType){
            msgDispose = new DeleteMsgDispose(messageManager,conversationManager);
        }else if(UPDATE_MSG_BY_USERID_MSG==msgType){
            msgDispose = new UpdateUserMsgDispose(messageManager,conversationManager);
        }else if(CLEAR_UNREAD_NUM_MSG ==msgType){
            msgDispose = new ClearUnreadNumDispose(messageManager,conversationManager);
        }else if(UPDATE_CHAT_ATINFO_MSG ==msgType){
            msgDispose = new UpdateChatAtInfoDispose(messageManager,conversationManager);
        }else if(UPDATE_CHAT_READ_STATUS_MSG ==msgType){
            msgDispose = new UpdateChatReadStatusDispose(messageManager,conversationManager);
        }else if(UPDATE_WITHDRAW_STATUS_MSG ==msgType){
            msgDispose = new UpdateWithdrawStatusDispose(messageManager,conversationManager);
        }else if(UPDATE_DRAFT_MSG ==msgType){
            msgDispose = new UpdateDraftDispose(messageManager,conversationManager);
        }else if(UPDATE_MESSAGE_ONLY ==msgType){
            msgDispose = new UpdateMsgOnlyDispose(messageManager,conversationManager);
        }else if(MEMBER_CHANGE ==msgType){
            msgDispose = new MemberChangeDispose(messageManager,conversationManager);
        }else if(STARAT_CHANGE ==msgType){
            msgDispose = new StaratChangeDispose(messageManager,conversationManager);
        }else if(UPDATE_COLLECT_STATUS ==msgType){
            msgDispose = new UpdateCollectDispose(messageManager,conversationManager);
        }else if(SAVE_SYS_MSG ==msgType){
            msgDispose = new SaveSysMsgDispose(messageManager,conversationManager);
        }else if(UPDATE_MOC_CHAT ==msgType){
            msgDispose = new UpdateMocChatDispose(messageManager,conversationManager);
        }else if(JOIN_CHAT ==msgType){
            msgDispose = new JoinChatDispose(messageManager,conversationManager);
        }else if(RESET_CHAT_UNREAD ==msgType){
            msgDispose = new ResetChatUnReadDispose(messageManager,conversationManager);
        }else if(CLOSE_DB ==msgType){
            msgDispose = new CloseDBDispose();
        }else if(MSG_LOCATION ==msgType){
            msgDispose = new MsgLocationDispose(messageManager,conversationManager);
        }else if(GET_DB_MSG ==msgType){
            msgDispose = new GetDBMsgDispose(messageManager,conversationManager);
        }else if(SYNC_REPLY_MSG ==msgType){
            msgDispose = new SyncReplyMsgDispose(messageManager,conversationManager);
        }else if(UPDATE_MESSAGE_ONLY_AND_UI ==msgType){
            msgDispose = new UpdateMsgAndUIDispose(messageManager,conversationManager);
        }else if(UPDATE_MESSAGE_FOLLOW_STATUS ==msgType){
            msgDispose = new UpdateMsgFollowStatusIDispose(messageManager,conversationManager);
        }else if(GET_CHAT_MSG_SERVICENOTIFY ==msgType){
            msgDispose = new GetChatServiceNotifyMsgDispose(messageManager,conversationManager);
        }else if(DELETE_CHAT_MSG_RESERVED_SESSION ==msgType){
            msgDispose = new DeleteChatAllMsgsDispose(messageManager,conversationManager);
        }else if(UPDATE_APPLY_CONTACT_EXTAR_STATUS ==msgType){
            msgDispose = new UpdateApplyContactExtraStatusDispose(messageManager,conversationManager);
        }else if(CLEAR_302_PARENT ==msgType){
            msgDispose = new CleanChatParentDispose(messageManager,conversationManager);
        }else if(UPDATE_CHATS ==msgType){
            msgDispose = new UpdateChatsSubscibeDispose(messageManager,conversationManager);
        }else if(PLAY_VOICE_MSG ==msgType){
            msgDispose = new PlayVoiceDispose(messageManager,conversationManager);
        }else if(SYNC_PLAY_VOICE_MSG ==msgType){
            //音频播放状态同步
            msgDispose = new SyncPlayedVoiceDispose(messageManager,conversationManager);
        }else if(UPDATE_MESSAGE_DATA ==msgType){
            msgDispose = new UpdateMsgDataDispose(messageManager,conversationManager);
        }else if(MESSAGE_FILE_RENAME ==msgType){
            msgDispose = new MsgFileRenameDispose(messageManager,conversationManager);
        }else if(MESSAGE_DEAL ==msgType){
            msgDispose = new MsgDealDispose(messageManager,conversationManager);
        }else if(MESSAGE_PIN==msgType){
            msgDispose = new MsgPinDispose(messageManager,conversationManager);
        }else if(UPDATE_MESSAGE_READ_STATUS ==msgType){
            msgDispose = new UpdateMsgReadStatusDispose(messageManager,conversationManager);
        }

        // Only a successful build goes into the cache, so an unknown code is checked again on
        // every call.
        if(msgDispose!=null){
            putDispose(msgType, msgDispose);
        }
        return msgDispose;
    }


    /**
     * Replaces any dispose already cached under the code, so a caller can install its own handler
     * for a code before the first request with that code arrives.
     */
    public void putDispose(int msgType, MsgDispose md) {
        sDisposeMap.put(msgType, md);
    }

    /**
     * After this, the next request for each code builds a new dispose from whatever managers the
     * fields then hold.
     */
    public void clearDispose(){
        sDisposeMap.clear();
    }


    /**
     * The handler is started before RxBus registration, so an UPDATE_MESSAGE event delivered
     * straight after registering already finds mWorkHandler set. IM_DB_CREATE_SUCCESS is posted
     * last so that listeners only hear of the service once it can take work.
     */
    @Override
    public void create() {
        initHandler();
        RxBus.get().register(this);
        RxBus.get().post("IM_DB_CREATE_SUCCESS","");
    }

    /**
     * Exceptions from unregister, such as the instance not being registered, are swallowed so that
     * closeDBHelp still runs. The instance and the worker thread are left in place here.
     */
    @Override
    public void destroy() {
        Logger.t("socket").d("IM数据库服务销毁");
        try{
            RxBus.get().unregister(this);
        }catch (Exception e){

        }

        closeDBHelp();
    }

    /**
     * The handler is bound to the worker's looper with this object as its callback, so each
     * message is handled serially on dbwork rather than on the thread that sent it.
     */
    private void initHandler() {
        mWorkerThread = new HandlerThread("dbwork");
        mWorkerThread.start();
        mWorkHandler = new Handler(mWorkerThread.getLooper(), this);
    }



    /**
     * The managers are fetched before create runs, because any dispose built later captures them
     * from these fields. The static message cache is replaced here, so a new instance never sees
     * entries left by an earlier one.
     */
    private IMDBService() {
        Logger.t("socket").d("IM数据库服务创建， 工作空间:"+ Workspace.WORKSPACE_USER);
        sCacheMessageMap = new HashMap<>();
        messageManager =  DBManagerFactory.getInstance().getMessageManager();
        conversationManager = DBManagerFactory.getInstance().getConversationManager();
        create();
    }

    /**
     * Tears the service down so that the next getInstance builds a fresh one. The dispose cache is
     * emptied before the manager fields are cleared, so no cached dispose survives. Pending work
     * is removed before the looper quits. RELOAD_MSG_LIST is then posted so listeners reload, and
     * the sync service is shut down after this one.
     */
    public void stopWorkThread(){
        sCacheMessageMap.clear();
        clearDispose();
        if(messageManager!=null){
            messageManager = null;
        }
        if(conversationManager!=null){
            conversationManager = null;
        }
        if(mInstance!=null){
            mInstance = null;
        }
        if(mWorkHandler!=null){
            // A null token removes every pending message and posted runnable on this handler
            // before its looper is told to quit.
            mWorkHandler.removeCallbacksAndMessages(null);
            mWorkHandler.getLooper().quit();
            mWorkHandler = null;
        }
        if(mWorkerThread!=null){
            mWorkerThread = null;
        }

        //加载新数据
        RxBus.get().post("RELOAD_MSG_LIST","");
        IMSyncChatService.exit();
    }


    /**
     * The dispose's return value is passed back to Handler as the handled flag for this message.
     */
    @Override
    public boolean handleMessage(android.os.Message msg) {
        MsgDispose msgDispose =  getDispose(msg.what);
        return msgDispose.dispose(msg);
    }

    /**
     * Pending requests are dropped first, so CLOSE_DB becomes the next item after whatever task
     * dbwork is running at that moment.
     */
    public void closeDBHelp(){
        mWorkHandler.removeCallbacksAndMessages(null);
        mWorkHandler.obtainMessage(CLOSE_DB).sendToTarget();
    }

    /**
     * 发送消息保存
     * @param sendMsg
     */
    public void sendMsgSave(Msg sendMsg) {
        // Gives the outgoing message a 32-character hex id, made from a random UUID with its
        // dashes removed, before anything else sees it.
        sendMsg.setMsg_id(UUID.randomUUID().toString().replaceAll("-",""));
        // Every locally sent message starts with this same fixed sid until later processing
        // changes it.
        sendMsg.setSid(9223372036854775806L);
        // The UI is told about the message on the caller's thread before the save is queued, so it
        // can show the message before the database write happens on dbwork.
        RxBus.get().post("SEND_MESSAGE_TAG",new Message(sendMsg));
        mWorkHandler.obtainMessage(SAVE_MSG,sendMsg).sendToTarget();


    }

    /**
     * 发送消息回执保存
     * @param sequenceId
     * @param status 消息状态
     * @param body
     */
    public void sendMsgReplySave(int sequenceId,MsgSendStatus status, Msg body) {
        // The sequence id travels in arg1 and the numeric send status in arg2, with the body as
        // obj.
        mWorkHandler.obtainMessage(SAVE_REPLY_MSG,sequenceId,status.value(),body).sendToTarget();
    }

    public void pushMsgSave(Msg pushedMsg) {
        mWorkHandler.obtainMessage(PUSH_MSG_MSG,pushedMsg).sendToTarget();
    }

    /**
     * The list is handed over by reference, so the caller must not change it after this call.
     */
    public void pushChatSave(List<Chat> sendChatDto) {
        mWorkHandler.obtainMessage(PUSH_CHAT_MSG,sendChatDto).sendToTarget();
    }

    /**
     * Both filters ride in a MsgReqHolder, since a handler Message carries only one object.
     */
    public void getConversationList(String parentConversationId,String is_outer) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setIsOuter(is_outer);
        msgReqHolder.setParentConversationId(parentConversationId);
        mWorkHandler.obtainMessage(GET_LOCAL_CHAT,msgReqHolder).sendToTarget();
    }

    /**
     * recordSid is stored next to sid in the holder, and the flag tells the dispose whether it may
     * also fetch from the network.
     */
    public void getConversationMsgList(Conversation conversation, long sid,long recordSid,boolean isGetNetWork) {
        MsgReqHolder msgReqHolder = new MsgReqHolder(conversation,sid,recordSid);
        msgReqHolder.setFromHttp(isGetNetWork);
        mWorkHandler.obtainMessage(GET_CHAT_MSG,msgReqHolder).sendToTarget();
    }

    public void getServiceNotifyConversationMsgList(ArrayList<Conversation> conversation, long sid, long recordSid) {
        MsgReqHolder msgReqHolder = new MsgReqHolder(conversation,sid,recordSid);
        mWorkHandler.obtainMessage(GET_CHAT_MSG_SERVICENOTIFY,msgReqHolder).sendToTarget();
    }


    public void deleteConversation(Conversation conversation) {
        mWorkHandler.obtainMessage(DELETE_CHAT_MSG,conversation).sendToTarget();
    }

    public void deleteConversationAllMsgs(Conversation conversation) {
        mWorkHandler.obtainMessage(DELETE_CHAT_MSG_RESERVED_SESSION,conversation).sendToTarget();
    }


    /**
     * 成员变化
     * @param conversationId
     */
    public void memberChange(String conversationId) {
        mWorkHandler.obtainMessage(MEMBER_CHANGE,conversationId).sendToTarget();
    }

    /**
     * Shares the UPDATE_CHAT_MSG code with the four-string overload below, so UpdateChatDispose
     * receives either a Conversation or a MsgReqHolder as obj.
     */
    public void updateConversation(Conversation conversation){
        mWorkHandler.obtainMessage(UPDATE_CHAT_MSG,conversation).sendToTarget();
    }

    public void updateMocConversation(Conversation conversation){
        mWorkHandler.obtainMessage(UPDATE_MOC_CHAT,conversation).sendToTarget();
    }

    /**
     * direct and withRecent are packed into the holder next to the anchor sid for
     * MsgLocationDispose.
     */
    public void locationMsg(Conversation conversation,long sid,int direct,int withRecent) {
        MsgReqHolder holder = new MsgReqHolder();
        holder.setConversation(conversation);
        holder.setSid(sid);
        holder.setDirect(direct);
        holder.setWith_recent(withRecent);
        mWorkHandler.obtainMessage(MSG_LOCATION,holder).sendToTarget();
    }

    public void getDBMsg(Conversation conversation,long sid) {
        MsgReqHolder holder = new MsgReqHolder();
        holder.setConversation(conversation);
        holder.setSid(sid);
        mWorkHandler.obtainMessage(GET_DB_MSG,holder).sendToTarget();
    }

    /**
     * 加入聊天
     * @param belong 加入方式
     */
    public void joinConversation(String conversationId,int belong) {
        MsgReqHolder holder = new MsgReqHolder();
        holder.setConversationId(conversationId);
        holder.setBelong(belong);
        mWorkHandler.obtainMessage(JOIN_CHAT,holder).sendToTarget();
    }

    /**
     * 清除未读
     */

    public void resetConversationUnRead(String chatId) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setConversationId(chatId);
        mWorkHandler.obtainMessage(RESET_CHAT_UNREAD,msgReqHolder).sendToTarget();
    }

    public void updateConversation(String conversationId, String conversationName, String conversationImg, String usergroupId) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setConversationId(conversationId);
        msgReqHolder.setConversationName(conversationName);
        msgReqHolder.setConversationImg(conversationImg);
        msgReqHolder.setUsergroupId(usergroupId);
        mWorkHandler.obtainMessage(UPDATE_CHAT_MSG,msgReqHolder).sendToTarget();
    }

    /**
     * Despite its name, this overload sends STARAT_CHANGE, not UPDATE_CHAT_MSG, so it reaches
     * StaratChangeDispose.
     */
    public void updateConversation(String conversationId, int startAt) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setConversationId(conversationId);
        msgReqHolder.setStartat(startAt);
        mWorkHandler.obtainMessage(STARAT_CHANGE,msgReqHolder).sendToTarget();
    }

    /**
     * The lock covers only building and enqueuing the holder; the at-info change itself is applied
     * later on dbwork.
     */
    public synchronized void updateConversationAtInfo(String conversationId, AtCmd atCmd) {
        MsgReqHolder reqHolder = new MsgReqHolder();
        reqHolder.setConversationId(conversationId);
        reqHolder.setAtInfo(atCmd);
        mWorkHandler.obtainMessage(UPDATE_CHAT_ATINFO_MSG,reqHolder).sendToTarget();
    }

    /**
     * As with the at-info update, the lock guards only the enqueue, and the read command is
     * handled later by UpdateChatReadStatusDispose.
     */
    public synchronized void updateConversationReadInfo(String conversationId, ReadCmd readCmd) {
        MsgReqHolder reqHolder = new MsgReqHolder();
        reqHolder.setConversationId(conversationId);
        reqHolder.setReadCmd(readCmd);
        mWorkHandler.obtainMessage(UPDATE_CHAT_READ_STATUS_MSG,reqHolder).sendToTarget();
    }



    /**
     * updateChat goes in arg1 and arg2 is unused.
     */
    public void deleteMessage(Message message, int updateChat) {
        mWorkHandler.obtainMessage(DELETE_MSG_MSG,updateChat,0,message).sendToTarget();
    }


    /**
     * uploadStatus is sent in arg1, while seqId is boxed into obj as an Integer.
     */
    public void getUploadFileMessageBySeqId(int seqId,int uploadStatus) {
        mWorkHandler.obtainMessage(GET_MSG_BY_SEQ_MSG,uploadStatus,0,seqId).sendToTarget();
    }

    /**
     * The sequence-id-to-row-id entry is recorded on the caller's thread before the update is
     * queued, so it is visible at once through getCacheMessageMap. It is recorded only when the
     * message already has a row id.
     */
    public void updateMessage(Message message) {
        if(message.getId()!=null){
            sCacheMessageMap.put(message.getSequenceId(),message.getId());
        }

        mWorkHandler.obtainMessage(UPDATE_MSG_MSG,message).sendToTarget();
    }

    /**
     * RxBus subscriber for the UPDATE_MESSAGE tag; it only forwards the event to dbwork, so the
     * write runs after any earlier queued requests.
     */
    @Subscribe(tags = {@Tag("UPDATE_MESSAGE")})
    public void updateMessageData(Message message){
        mWorkHandler.obtainMessage(UPDATE_MESSAGE_DATA,message).sendToTarget();
    }

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or this throws
     * ClassCastException. isFirst and firstSid are stored as with_first and sid.
     */
    public void saveConversationMsg(List<Message> messageList, int direct, int isFirst, long firstSid) {
        MsgReqHolder reqHolder = new MsgReqHolder();
        reqHolder.setDirect(direct);
        reqHolder.setWith_first(isFirst);
        reqHolder.setSid(firstSid);
        reqHolder.setMessages((ArrayList<Message>) messageList);
        mWorkHandler.obtainMessage(SAVE_CHAT_MSG,reqHolder).sendToTarget();
    }
    public void saveSystemMsg(Message message) {
        mWorkHandler.obtainMessage(SAVE_SYS_MSG,message).sendToTarget();
    }


    /**
     * The caller's holder is queued as is, so whatever fields it set decide what
     * GetLocalChatMsgDispose reads.
     */
    public void getLocalConversationMsg(MsgReqHolder msgReqHolder) {
        mWorkHandler.obtainMessage(GET_LOCAL_CHAT_MSG,msgReqHolder).sendToTarget();
    }


    /**
     * 更新用户头像，昵称（更新消息）
     * @param userId
     * @param avatar
     * @param nickName
     */
    public void updateMsgByUserId(String userId, String avatar, String nickName,String colors) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setUserId(userId);
        msgReqHolder.setAvatar(avatar);
        msgReqHolder.setNickName(nickName);
        msgReqHolder.setUserAvatarBg(colors);
        mWorkHandler.obtainMessage(UPDATE_MSG_BY_USERID_MSG,msgReqHolder).sendToTarget();
    }


    public void clearUnreadNum(String conversationId) {
        mWorkHandler.obtainMessage(CLEAR_UNREAD_NUM_MSG,conversationId).sendToTarget();
    }

    /**
     * 同步消息回执
     * @param sid
     */
    public void syncReplyMsg(long sid) {
        MsgReqHolder msgReqHolder = new MsgReqHolder();
        msgReqHolder.setSid(sid);
        mWorkHandler.obtainMessage(SYNC_REPLY_MSG,msgReqHolder).sendToTarget();
    }

    /**
     * 同步音频播放状态
     */
    public void syncPlayedVoice() {
        // Carries no payload, only the code.
        mWorkHandler.obtainMessage(SYNC_PLAY_VOICE_MSG).sendToTarget();
    }


    /**
     * 更新好友申请消息状态
     * @param msgId
     * @param status
     */
    public void updateApplyContactExtraStatusByMsgId(String msgId, String status) {
        MsgReqHolder holder = new MsgReqHolder();
        holder.setMsgId(msgId);
        holder.setStatus(status);
        mWorkHandler.obtainMessage(UPDATE_APPLY_CONTACT_EXTAR_STATUS,holder).sendToTarget();
    }

    /**
     * Never touches the database or the worker thread: the receive status is written straight to
     * preferences on the caller's thread.
     */
    public void muteConversation(String conversionId,ChatReceiveStatus chatReceiveStatus) {
        int status = chatReceiveStatus.value();
        IMSPUtil.instance().saveConversationRevStatus(conversionId,status);
    }
    /**
     * 通过对方id查询会话
     * @param userId
     * @param type 会话类型
     * @return
     */
    public Conversation getConversationByTargetId(String userId,int type,String usergroupId) {
        Conversation conversation = null;
        if(!TextUtils.isEmpty(usergroupId)){
            conversation = conversationManager.queryBuilder().where(ConversationDao.Properties.TargetUserId.eq(userId),
                    ConversationDao.Properties.Type.eq(type),ConversationDao.Properties.TargetUsergroupId.eq(usergroupId)).unique();
        }else{
            List<Conversation> conversationList = conversationManager.queryBuilder().where(ConversationDao.Properties.TargetUserId.eq(userId),
                    ConversationDao.Properties.Type.eq(type)).list();
            if(conversationList!=null&&!conversationList.isEmpty()){
                conversation = conversationList.get(0);
            }
        }

        return conversation;
    }

    /**
     * 通过服务器定义chatId查询会话
     * @param chatId
     * @return
     */
    public Conversation getConversationByChatId(String chatId) {
        // Synchronous lookup on the caller's thread, which returns null when no conversation has
        // this chat id.
        return conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(chatId)).unique();
    }

    /**
     * 通过服务器msgId查询消息
     * @param msgId
     * @return
     */
    public Message getMessageById(String msgId) {
        // Synchronous lookup by the server msgId, which returns null when no message matches.
        return messageManager.queryBuilder().where(MessageDao.Properties.MsgId.eq(msgId)).unique();
    }


    /**
     *  查询302子会话，按时间倒序返回
     * @return
     */
    public List<Conversation> getConversationByParentId(String chatId) {
        // Sorted by Time descending, so index 0 is the newest child conversation.
        return conversationManager.queryBuilder().where(ConversationDao.Properties.ParentChatId.eq(chatId)).orderDesc(ConversationDao.Properties.Time).list();
    }

    /**
     * Copies the newest child's content and time onto the parent conversation. With no children
     * the parent is still written back unchanged. An empty parentId or a missing parent row skips
     * everything. Runs on the caller's thread.
     */
    public void setParentConversationContent(String parentId) {
        if(!TextUtils.isEmpty(parentId)){
            Conversation conversation = getConversationByChatId(parentId);
            if(conversation!=null){
                List<Conversation> subConversationList = IMDBService.getInstance().getConversationByParentId(parentId);
                if(subConversationList!=null&&!subConversationList.isEmpty()){
                    conversation.setContent(subConversationList.get(0).getContent());
                    conversation.setTime(subConversationList.get(0).getTime());
                }
                conversationManager.update(conversation);

            }
        }
    }

    /**
     *  更新撤回消息
     * @param chatId
     * @param msgId
     */
    public void updateConversationWithdraw(String chatId, String msgId, String threadId, Msg.ReplyInfo replyInfo) {
        MsgReqHolder reqHolder = new MsgReqHolder();
        reqHolder.setConversationId(chatId);
        reqHolder.setMsgId(msgId);
        reqHolder.setThreadId(threadId);
        reqHolder.setReplyInfoBean(replyInfo);
        mWorkHandler.obtainMessage(UPDATE_WITHDRAW_STATUS_MSG,reqHolder).sendToTarget();
    }

    /**
     * 更新草稿
     * @param chatId
     * @param drafyText
     * @param atInfo
     */
    public void updateConversationDraft(String chatId, String drafyText, String atInfo) {
        MsgReqHolder reqHolder = new MsgReqHolder();
        reqHolder.setConversationId(chatId);
        reqHolder.setDraftText(drafyText);
        reqHolder.setAtInfoStr(atInfo);
        mWorkHandler.obtainMessage(UPDATE_DRAFT_MSG,reqHolder).sendToTarget();
    }


    /**
     * Both this and updateMessageAndUI take a whole Message but use different codes, so each
     * reaches its own dispose.
     */
    public void updateMessageOnly(Message message) {
        mWorkHandler.obtainMessage(UPDATE_MESSAGE_ONLY,message).sendToTarget();
    }

    /**
     * 消息已读未读
     * @param msgId
     */
    public void updateMessageReadStatus(String msgId, int read) {
        MsgReqHolder reqHolder = new MsgReqHolder();
        reqHolder.setMsgId(msgId);
        reqHolder.setReadStatus(read);
        mWorkHandler.obtainMessage(UPDATE_MESSAGE_READ_STATUS,reqHolder).sendToTarget();
    }

    /**
     * 更新消息及界面
     * @param msg
     */
    public void updateMessageAndUI(Message msg) {
        mWorkHandler.obtainMessage(UPDATE_MESSAGE_ONLY_AND_UI,msg).sendToTarget();
    }

    /**
     * 更新消息跟进状态
     * @param message
     */
    public void updateMessageFollowStatus(Message message) {
        mWorkHandler.obtainMessage(UPDATE_MESSAGE_FOLLOW_STATUS,message).sendToTarget();
    }

    /**
     * status goes in arg1, arg2 is unused, and msgId travels as obj.
     */
    public void updateCollectStatus(String msgId,int status) {
        mWorkHandler.obtainMessage(UPDATE_COLLECT_STATUS,status,0,msgId).sendToTarget();
    }

    /**
     * 清除业务会话中的302父会话
     */
    public void cleanBussConversationParent() {
        mWorkHandler.obtainMessage(CLEAR_302_PARENT).sendToTarget();
    }


    /**
     * The list of Chat objects is passed by reference as obj.
     */
    public void updateConversations(List<Chat> conversationList) {
        mWorkHandler.obtainMessage(UPDATE_CHATS,conversationList).sendToTarget();
    }

    public void playVoiceMsg(String msgId) {
        mWorkHandler.obtainMessage(PLAY_VOICE_MSG,msgId).sendToTarget();
    }

    /**
     * The single msgId goes into the holder through setMsgIds together with the handle status.
     */
    public void dealMsg(String msgId,int handleStatus) {
        MsgReqHolder reqHolder = new MsgReqHolder();
        reqHolder.setMsgIds(msgId);
        reqHolder.setHandleStatus(handleStatus);
        mWorkHandler.obtainMessage(MESSAGE_DEAL,reqHolder).sendToTarget();
    }
    /**
     * 消息置顶
     * @param msgId
     */
    public void pinMsg(String msgId,String pinUserName,String pinUserId) {
        MsgReqHolder reqHolder = new MsgReqHolder();
        reqHolder.setMsgId(msgId);
        reqHolder.setPinUserId(pinUserId);
        reqHolder.setPinUserName(pinUserName);
        mWorkHandler.obtainMessage(MESSAGE_PIN,reqHolder).sendToTarget();
    }

    /**
     * The map is handed over by reference inside the holder, so the caller must not change it
     * after this call.
     */
    public void fileRename(String msgId, Map<String, String> objectNameMap) {
        MsgReqHolder reqHolder = new MsgReqHolder();
        reqHolder.setMsgId(msgId);
        reqHolder.setFileNameMap(objectNameMap);
        mWorkHandler.obtainMessage(MESSAGE_FILE_RENAME,reqHolder).sendToTarget();
    }

    /**
     * Runs on the shared thread pool, not dbwork. It selects up to 100 sent, successful messages
     * that still have unread recipients and sid at most the given value, newest first, and asks
     * the server for their read state. For example, a page with sids 500 down to 401 sends 100 ids
     * and 401 as nextStartSid. A failed query is reported and treated as an empty page, which ends
     * the round.
     */
    public void updateOfflineReadStat(long sid){
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<Message> messageList = null;
                try {
                    QueryBuilder<Message> queryBuilder = messageManager.queryBuilder();
                    queryBuilder.where(MessageDao.Properties.Sid.le(sid),
                            MessageDao.Properties.Direction.eq(MsgDirection.send.value()),
                            MessageDao.Properties.Status.eq(MsgSendStatus.success.value()),
                            MessageDao.Properties.UnreadCount.gt(0));

                    messageList =  queryBuilder.limit(100).orderDesc(MessageDao.Properties.Sid).list();
                } catch (Exception e) {
                    IMReporter.reportDBException(e);
                }
                if(messageList==null ||messageList.isEmpty()){
                    return;
                }
                // The list is sorted by sid descending, so its last element holds the smallest sid
                // of the page.
                long nextStartSid = messageList.get(messageList.size()-1).getSid();
                List<String> msgIds = new ArrayList<>();
                for (Message message : messageList) {
                    msgIds.add(message.getMsgId());
                }
                IMHttpClient.getOfflineReadStatus(msgIds,nextStartSid);
            }
        });
    }


    /**
     * The lock covers only submitting the task. The runnable itself runs later on dbwork, in
     * order with the queued requests, outside the lock.
     */
    public synchronized void updateDBReadStat(HashMap<String, ReadstatInfo.DataBean.ReadstatInfoBean> readstatInfoBeanHashMap,long sid){
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only the map's keys are needed for the IN query; each bean is looked up again
                // per row below.
                List<String> msgIdList = new ArrayList<>();
                for (String msgId:readstatInfoBeanHashMap.keySet()) {
                    msgIdList.add(msgId);
                }

                List<Message> messageList = null;
                try {
                    // Only ids that exist locally come back, so messageList can be shorter than
                    // the map.
                    messageList = messageManager.queryBuilder().where(MessageDao.Properties.MsgId.in(msgIdList)).list();
                } catch (Exception e) {
                    IMReporter.reportDBException(e);
                }
                if(messageList==null || messageList.isEmpty()){
                    return;
                }
                for (Message message : messageList) {
                    String mId = message.getMsgId();
                    ReadstatInfo.DataBean.ReadstatInfoBean readstatInfoBean = readstatInfoBeanHashMap.get(mId);
                    // A row with no bean under its msgId is skipped and saved back unchanged.
                    if(readstatInfoBean == null){

                        continue;
                    }

                    // Conversation types above privat, and either below assistant or equal to
                    // bot_uniform, take the first branch. Within it only types at or above
                    // groupPrivate change. For example, unread_num 3 stores unreadCount 3 and read
                    // 0, while 0 marks the row read. Other types in that band are saved unchanged.
                    if(message.getConversationType() > ChatType.privat.value() && (message.getConversationType() < ChatType.assistant.value() || message.getConversationType() == ChatType.bot_uniform.value()) ){
                        if(message.getConversationType() >= ChatType.groupPrivate.value()){
                            if(readstatInfoBean.getUnread_num() == 0){
                                message.setRead(1);
                                message.setUnreadCount(0);
                            }else{
                                message.setRead(0);
                                message.setUnreadCount(readstatInfoBean.getUnread_num());
                            }
                        }
                    }else{
                        // Every other type keeps unreadCount as 0 or 1. For example, unread_num 3
                        // becomes unreadCount 1, and only a fully read message refreshes the
                        // conversation preview.
                        if(readstatInfoBean.getUnread_num() == 0){
                            message.setRead(1);
                            message.setUnreadCount(0);
                            updateConversation(message);
                        }else{
                            message.setRead(0);
                            message.setUnreadCount(1);
                        }
                    }
                }
                try {
                    // One batch write covers every row, including rows the loops left unchanged.
                    messageManager.saveOrUpdate(messageList);
                } catch (Exception e) {
                    IMReporter.reportDBException(e);
                }
                // 满一页时继续拉取下一页
                if(messageList.size() == 100){
                    updateOfflineReadStat(sid);
                }
            }
        });
    }

    /**
     * Rebuilds the conversation preview only when message is the newest row of its chat by sid and
     * the conversation is private. Otherwise it does nothing. It runs on the thread that calls
     * it.
     */
    private void updateConversation(Message message) {
        String chatId = message.getChatId();
        // Sorting by sid descending with limit 1 makes unique return the chat's newest row, or
        // null for an empty chat.
        Message lastMessage = messageManager.queryBuilder().where(MessageDao.Properties.ChatId.eq(chatId)).orderDesc(MessageDao.Properties.Sid).limit(1).unique();
        // Identity is compared by server msgId, so a message that has no msgId never matches.
        if(lastMessage!=null&&lastMessage.getMsgId()!=null&&lastMessage.getMsgId().equals(message.getMsgId())){
            Conversation conversation = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(chatId)).unique();
            if(conversation!=null&&conversation.isPrivate()){
                conversation.setContent(IMBuilder.buildConversationContent(lastMessage));
                conversationManager.saveOrUpdate(conversation);
                // Subscribers receive the same conversation object that was just saved.
                RxBus.get().post("UPDATE_CONVERSATION_TAG",conversation);
            }
        }

    }

    /**
     * Waits 800 ms on the worker handler, marks the holder as delayed, and then queues the normal
     * at-info update. That update runs only after anything already queued on dbwork when the delay
     * ends.
     */
    public void setAtInfo(MsgReqHolder msgReqHolder) {
        mWorkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                msgReqHolder.setDelay(true);
                mWorkHandler.obtainMessage(UPDATE_CHAT_ATINFO_MSG, msgReqHolder).sendToTarget();
            }
        },800);
    }


//=================================================================================DB Service end=================================================================================
}
