/*
 * Carries one request to the dispose handlers, which take it from an Android Message's obj field.
 * Each handler reads only the fields its request needs. The read-status handler uses the message
 * id and read status. The profile handler uses the user id, avatar, nickname and avatar
 * background. The withdraw handler uses the message, conversation and thread ids plus the reply
 * info. Fields that are never set keep Java defaults: null for references, 0 for numbers and false
 * for booleans.
 */
package com.bravivio.imsdk.manager.hold;

import com.bravivio.imsdk.bean.AtCmd;
import com.bravivio.imsdk.bean.ReadCmd;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.ArrayList;
import java.util.Map;

public class MsgReqHolder {

    private String usergroupId;
    /**
     * Sender and target user id for profile updates; conversation backgrounds are changed only
     * when this and userAvatarBg are both non-empty.
     */
    private String userId;
    /**
     * Applied to messages by this sender only when non-empty, like nickName.
     */
    private String avatar;
    private String nickName;
    /**
     * An empty value leaves stored conversation backgrounds unchanged.
     */
    private String userAvatarBg;

    private String status;

    /**
     * Thread root id for withdraw requests; it equals msgId or is empty when the target is itself
     * a root.
     */
    private String threadId;

    /**
     * Serialized as JSON onto the thread root message when a reply is withdrawn.
     */
    private Msg.ReplyInfo replyInfoBean;
    private String parentConversationId;
    private String isOuter;
    private int direct;
    private String targetUserId;

    private String from;
    private String to_usergroup_id;
    private int belong;
    private int startat;
    /**
     * Public as well as reachable through its getter and setter; set by the single-conversation
     * constructor.
     */
    public Conversation conversation;
    /**
     * Chat id of the conversation refreshed after a withdrawal; an empty value skips that refresh.
     */
    private String conversationId;

    private String conversationName;
    private String conversationImg;
    /**
     * sid and time are public and are set together by both argument constructors; the no-argument
     * constructor leaves them at 0.
     */
    public long sid;
    public long time;

    /**
     * Id of the message a request targets. Read-status and withdraw handlers look up the stored
     * message by it, and withdrawals also compare it with threadId.
     */
    private String msgId;

    /**
     * Exposed through isDelay and setDelay, following bean naming for a boolean field.
     */
    private boolean isDelay;

    /**
     * Set by the list constructor; in that case the single conversation field stays null, and the
     * other constructor does the reverse.
     */
    public ArrayList<Conversation> conversations;
    private ArrayList<Message> messages;

    private ReadCmd readCmd;
    private AtCmd atInfo;
    //未发送草稿
    private String draftText;
    //会话at人相关文本
    private String atInfoStr;

    private int with_first;
    private int with_recent;

    /**
     * Copied unchanged onto the stored message's read field; it is 0 when never set.
     */
    private int readStatus;

    private String fileId;
    private String fileName;

    /**
     * Stored by reference: the setter keeps the caller's map, so later changes to it are seen
     * here.
     */
    private Map<String,String> fileNameMap;
    private boolean fromHttp;
    //消息是否已经被处理过了
    private int handleStatus;

    private String msgIds;

    //置顶用户名称
    private String pinUserName;

    private String pinUserId;

    /**
     * Returns the held list itself, so a caller that changes it also changes this holder.
     */
    public ArrayList<Message> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<Message> messages) {
        this.messages = messages;
    }

    public int getWith_first() {
        return with_first;
    }

    public void setWith_first(int with_first) {
        this.with_first = with_first;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getWith_recent() {
        return with_recent;
    }

    public void setWith_recent(int with_recent) {
        this.with_recent = with_recent;
    }

    public String getPinUserName() {
        return pinUserName;
    }

    public void setPinUserName(String pinUserName) {
        this.pinUserName = pinUserName;
    }

    public String getPinUserId() {
        return pinUserId;
    }

    public void setPinUserId(String pinUserId) {
        this.pinUserId = pinUserId;
    }

    public String getMsgIds() {
        return msgIds;
    }

    public void setMsgIds(String msgIds) {
        this.msgIds = msgIds;
    }

    public int getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(int handleStatus) {
        this.handleStatus = handleStatus;
    }

    public boolean isFromHttp() {
        return fromHttp;
    }

    public void setFromHttp(boolean fromHttp) {
        this.fromHttp = fromHttp;
    }

    public Map<String, String> getFileNameMap() {
        return fileNameMap;
    }

    public void setFileNameMap(Map<String, String> fileNameMap) {
        this.fileNameMap = fileNameMap;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getUsergroupId() {
        return usergroupId;
    }

    public void setUsergroupId(String usergroupId) {
        this.usergroupId = usergroupId;
    }

    public String getUserAvatarBg() {
        return userAvatarBg;
    }

    public void setUserAvatarBg(String userAvatarBg) {
        this.userAvatarBg = userAvatarBg;
    }

    public boolean isDelay() {
        return isDelay;
    }

    public void setDelay(boolean delay) {
        isDelay = delay;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public Msg.ReplyInfo getReplyInfoBean() {
        return replyInfoBean;
    }

    public void setReplyInfoBean(Msg.ReplyInfo replyInfoBean) {
        this.replyInfoBean = replyInfoBean;
    }

    public String getParentConversationId() {
        return parentConversationId;
    }

    public void setParentConversationId(String parentConversationId) {
        this.parentConversationId = parentConversationId;
    }

    public String getIsOuter() {
        return isOuter;
    }

    public void setIsOuter(String isOuter) {
        this.isOuter = isOuter;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public int getBelong() {
        return belong;
    }

    public void setBelong(int belong) {
        this.belong = belong;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTo_usergroup_id() {
        return to_usergroup_id;
    }

    public void setTo_usergroup_id(String to_usergroup_id) {
        this.to_usergroup_id = to_usergroup_id;
    }

    public int getStartat() {
        return startat;
    }

    public void setStartat(int startat) {
        this.startat = startat;
    }

    /**
     * Leaves every field at its default, so a caller sets only what its handler reads.
     */
    public MsgReqHolder() {
    }

    /**
     * Builds a holder for one conversation, together with its sid and time; the conversations list
     * stays null.
     */
    public MsgReqHolder(Conversation conversation, long sid, long time) {
        this.conversation = conversation;
        this.sid = sid;
        this.time = time;
    }

    /**
     * Builds a holder for a list of conversations, sharing one sid and time; the single
     * conversation stays null.
     */
    public MsgReqHolder(ArrayList<Conversation> conversations,long sid,long time ) {
        this.conversations = conversations;
        this.sid = sid;
        this.time = time;
    }

    public String getAtInfoStr() {
        return atInfoStr;
    }

    public void setAtInfoStr(String atInfoStr) {
        this.atInfoStr = atInfoStr;
    }

    public String getDraftText() {
        return draftText;
    }

    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public ReadCmd getReadCmd() {
        return readCmd;
    }

    public void setReadCmd(ReadCmd readCmd) {
        this.readCmd = readCmd;
    }

    public AtCmd getAtInfo() {
        return atInfo;
    }

    public void setAtInfo(AtCmd atInfo) {
        this.atInfo = atInfo;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    public String getConversationImg() {
        return conversationImg;
    }

    public void setConversationImg(String conversationImg) {
        this.conversationImg = conversationImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
