/*
 * Holds one chat message as flat strings and numbers and exposes it to the message UI through
 * IMessage, deriving most display values from the JSON text kept in `data`. A Message is built
 * either from a socket Msg, where direction is worked out against the current user, or from the
 * full field list, and `buildMsg` turns it back into a Msg. Nearly every content accessor parses
 * `data` into Msg.DataBean again on each call, so repeated calls repeat the parse and no parsed
 * copy is cached. `getRealType` maps direction and content subtype to a MessageType ordinal.
 * `getType` layers withdrawal and thread-reply handling on top of it, and equality and hashing use
 * msgId alone.
 */
package com.bravivio.imsdk.bean.db;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.enumdef.MsgContentType;
import com.bravivio.imsdk.enumdef.MsgDirection;
import com.bravivio.imsdk.enumdef.MsgPlatform;
import com.bravivio.imsdk.enumdef.MsgSectionType;
import com.bravivio.imsdk.enumdef.MsgSendStatus;
import com.bravivio.imui.messages.view.MsgOfferInterviewType;
import com.bravivio.tt.retrofit.model.im.bean.ApplyContactBean;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 消息表实体类
 */
public class Message implements IMessage, Serializable {
    /**
     * Boxed so it can be null for a message that has no row yet; `buildMsg` copies it into the Msg
     * only when it is non-null.
     */
    private Long Id; //本地数据库主键
    //消息id
    protected String msgId;
    //会话id
    private String chatId;
    /**
     * Copied as is from Msg and returned by getMsgSid; nothing in this class reads it otherwise.
     */
    private long sid;
    //子类型
    private String contentType; // 消息的子类型
    //接受/发送
    private String direction;
    /**
     * Written only through setDesc; `getDesc` ignores this field and reads the desc key inside
     * `data` instead.
     */
    private String desc; // 消息描述
    //发送者id
    private String senderId;
    //发送者名字
    private String senderName;
    //消息创建时间
    private long time; // 消息的创建时间即发送时间
    //数据消息
    private String data; // 消息内容
    //发送号消息跟是否发送成功
    private int status;

    /**
     * JSON of the Msg extra object; `getApplyContactExtraStatus` parses it as an ApplyContactBean
     * to read its status.
     */
    private String extra;   // 附加字段
    /**
     * Set to an empty string rather than null when the source Msg has no at_info.
     */
    private String atInfo;   // 群聊@信息
    //小红点
    private int unreadCount;
    //默认内容
    private String defaultContent;
    //发送者头像
    private String senderHeadImg; // 发送者头像
    //阅读
    private int read;
    //推送内容
    private String pushContent;
    //会话类型
    private int conversationType;
    /**
     * Kept as an int and widened to long by getMsgSeqId. The long constructor takes no value for
     * it, so a row rebuilt that way keeps 0 until setSequenceId is called.
     */
    private int sequenceId; //消息序号
    private String usergroupId;
    /**
     * Stored as 1 or 0 from the Msg boolean, and buildMsg treats only exactly 1 as starred.
     */
    private int starred; // 是否星标
    /**
     * When this is 1, getType returns the real content type and skips the reply-message types.
     */
    private int withdraw;
    private String conversationName;
    /**
     * Textual form of the Msg integer flag. isHandle() is true only for "1", and buildMsg parses
     * the text back to an int.
     */
    private String isHandle;
    private long withdrawTime; // 撤回时间
    /**
     * Compared with msgId by isMainMsg to decide whether the message starts a thread or replies
     * inside one.
     */
    private String threadId; //串id，用于消息回复
    /**
     * String form of the related Msg, or an empty string when there is none; getRelatedMsgBean and
     * buildMsg parse it back as JSON.
     */
    private String relatedMsg;//关联消息
    //是否跟进
    private Integer followThreadStatus;
    //是否参与
    private String isAddThread;
    private String relatedConversationId;
    /**
     * String form of the Msg reply info, or an empty string; getReplyInfoBean parses it back into
     * Msg.ReplyInfo.
     */
    private String replyInfo;//回复消息信息
    //获取推送标题
    private String pushTitle;
    /**
     * Nullable. getIsPlayed reports null as 0, so isUnPlayVoice treats a missing flag as not yet
     * played.
     */
    private Integer isPlayed;
    private String conversationImage;
    /**
     * A non-empty value is what makes isPin return true.
     */
    private String pinUserId;
    private String pinUserName;

    //pin顶部的人id
    @Override
    public String getPinUserId() {
        return pinUserId;
    }

    public void setPinUserId(String pinUserId) {
        this.pinUserId = pinUserId;
    }

    //pin顶部的人name
    @Override
    public String getPinUserName() {
        return pinUserName;
    }

    public void setPinUserName(String pinUserName) {
        this.pinUserName = pinUserName;
    }

    public String getIsHandle() {
        return isHandle;
    }

    public void setIsHandle(String isHandle) {
        this.isHandle = isHandle;
    }

    /**
     * Neither constructor sets it, so it stays false until setTopMsg is called.
     */
    private boolean isTopMsg;

    @Override
    public boolean isTopMsg() {
        return isTopMsg;
    }

    public void setTopMsg(boolean topMsg) {
        isTopMsg = topMsg;
    }

    public int getIsPlayed() {
        // Unboxes with a default so that callers comparing against 0 never see a null.
        return isPlayed == null?0:isPlayed;
    }

    /**
     * There are two overloads, taking int and Integer. An int argument picks this one, and a null
     * Integer only fits the Integer overload further down.
     */
    public void setIsPlayed(int isPlayed) {
        this.isPlayed = isPlayed;
    }

    @Override
    public String getConversationImage(){
        return conversationImage;
    }

    public void setConversationImage(String conversationImage) {
        this.conversationImage = conversationImage;
    }

    
    @Override
    public boolean isPrivateChat() {
        // True for the two ChatType values groupPrivate and groupTeamPersonal. Both are also in
        // isGroup's list, so every private chat counts as a group too.
        return ChatType.groupPrivate.value() == conversationType || ChatType.groupTeamPersonal.value() == conversationType;
    }

    @Override
    public boolean isSelfChat() {
        // Compares against ChatType.unsport only; every other conversation type returns false.
        return ChatType.unsport.value() == conversationType;
    }

    @Override
    public List<Msg.MultiFileBean> getFilesList() {
        // A fresh list is created first so that the result is never null.
        List<Msg.MultiFileBean> list = new ArrayList<>();
        try {
            // When the parse yields null or the bean has no files list, the dereference or addAll
            // throws inside the try, and the empty list comes back.
            list.addAll(GsonUtils.fromJson(getData(), Msg.DataBean.class).getFiles());
        } catch (Exception e) {
        }
        return list;
    }

    @Override
    public boolean isSelfMessasge() {
        // The null check on the current user's UUID means that with no signed-in UUID every
        // message reports as not sent by self.
        return IMToken.init().getUUID() != null && IMToken.init().getUUID().equals(getSenderId());
    }

    @Override
    public Msg.DataBean.OfferInterviewBean getOfferInterviewData() {
        try {
            // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
            // builds the detail as an OfferInterviewBean instead of a generic map.
            Type dataType = new TypeToken<Msg.DataBean<Msg.DataBean.OfferInterviewBean>>() {
            }.getType();
            Msg.DataBean<Msg.DataBean.OfferInterviewBean> dataBean = GsonUtils.fromJson(getData(), dataType);
            if (dataBean != null) {
                // Returns null when the parse yields null or when data carries no detail.
                return dataBean.getDetail();
            }

        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public ApplyContactBean getApplyContactData() {
        try {
            Type dataType = new TypeToken<ApplyContactBean>() {
            }.getType();
            // The whole `data` text is read as an ApplyContactBean; any parse exception becomes
            // null.
            return GsonUtils.fromJson(getData(), dataType);
        } catch (Exception e) {
            return null;
        }

    }

    @Override
    public String getApplyContactExtraStatus() {
        ApplyContactBean applyContactBean = null;

        try {
            Type dataType = new TypeToken<ApplyContactBean>() {
            }.getType();
            // Reads from `extra`, not from `data`. A parse failure leaves the bean null, so the
            // method returns null.
            applyContactBean = GsonUtils.fromJson(getExtra(), dataType);
        } catch (Exception e) {
        }

        if (applyContactBean != null) {
            return applyContactBean.getStatus();
        }
        return null;
    }

    @Override
    public String getOfferUUID() {
        try {
            // If the parse yields null, the dereference throws inside the try and the method falls
            // through to null.
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            return dataBean.getUuid();
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public String getResumeUUID() {
        try {
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            // Null when there is no resume_info, when the parse yields null, or when the parse
            // throws.
            if (dataBean.getResume_info() != null)
                return dataBean.getResume_info().getUuid();
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public String getConversationName() {
        return conversationName;
    }

    public void setConversationName(String conversationName) {
        this.conversationName = conversationName;
    }

    @Override
    public int getStarred() {
        return starred;
    }

    public void setStarred(int starred) {
        this.starred = starred;
    }

    private int locationMsg;


    @Override
    public int getLocationMsg() {
        return locationMsg;
    }

    @Override
    public void setLocationMsg(int locationMsg) {
        this.locationMsg = locationMsg;
    }

    //撤回
    @Override
    public int getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(int withdraw) {
        this.withdraw = withdraw;
    }

    //撤回时间
    @Override
    public long getWithdrawTime() {
        return withdrawTime;
    }

    @Override
    public String getDataString() {
        // Returns the same raw JSON text as getData.
        return data;
    }

    public void setWithdrawTime(long withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    @Override
    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getRelatedMsg() {
        return relatedMsg;
    }

    @Override
    public IMessage getRelatedMsgBean() {
        // Both null and empty relatedMsg strings return null without parsing.
        if (!TextUtils.isEmpty(relatedMsg)) {
            Msg msg = GsonUtils.fromJson(relatedMsg, Msg.class);
            if (msg == null) {
                return null;
            }
            // The nested message is forced to the success status so that its getMessageStatus
            // reports a finished send or receive instead of a going or failed state.
            msg.setStatus(MsgSendStatus.success.value());
            // The new Message derives its own direction from the related message's creator and the
            // current user.
            return new Message(msg);
        }
        return null;
    }

    public void setRelatedMsg(String relatedMsg) {
        this.relatedMsg = relatedMsg;
    }

    //是否跟进
    public Integer getFollowThreadStatus() {
        return followThreadStatus == null ? 0 : followThreadStatus;
    }

    public void setFollowThreadStatus(Integer followThreadStatus) {
        this.followThreadStatus = followThreadStatus;
    }

    //是否参与
    public String getIsAddThread() {
        return isAddThread;
    }

    public void setIsAddThread(String isAddThread) {
        this.isAddThread = isAddThread;
    }

    public String getRelatedConversationId() {
        return relatedConversationId;
    }

    public void setRelatedConversationId(String relatedConversationId) {
        this.relatedConversationId = relatedConversationId;
    }

    @Override
    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    @Override
    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }


    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public long getTime() {
        return time;
    }


    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String getDefaultContent() {
        return defaultContent;
    }

    public void setDefaultContent(String defaultContent) {
        this.defaultContent = defaultContent;
    }

    /**
     * Raw JSON text. The accessors below parse it, and the result can be null or empty.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setData(Msg.DataBean dataBean) {
        // A null bean leaves the current `data` unchanged instead of clearing it.
        if (dataBean != null) {
            this.data = GsonUtils.toJson(dataBean);
        }
    }

    public void updateData(Msg msg) {
        // Keeps the existing `data` when the Msg yields no non-empty replacement text.
        String dataBeanString = msg.updateMsgData();
        if (!TextUtils.isEmpty(dataBeanString)) {
            setData(dataBeanString);
        }
    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public boolean isUnPlayVoice() {
        // Only a received voice message qualifies. For example, direction receive, voice content
        // and an isPlayed of null give getIsPlayed 0, so the result is true.
        if (MsgDirection.receive.value().equals(direction) && MsgContentType.voice.value().equals(contentType)) {
            if (getIsPlayed() == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isHrefMsg() {
        // Uses the real content type, so a withdrawn or reply href message is still recognised.
        return getRealType() == MessageType.SEND_HREF.ordinal() || getRealType() == MessageType.RECEIVE_HREF.ordinal();
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAtInfo() {
        return atInfo;
    }

    public void setAtInfo(String atInfo) {
        this.atInfo = atInfo;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderHeadImg() {
        return senderHeadImg;
    }

    public void setSenderHeadImg(String senderHeadImg) {
        this.senderHeadImg = senderHeadImg;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    public String getUsergroupId() {
        return usergroupId;
    }

    public void setUsergroupId(String usergroupId) {
        this.usergroupId = usergroupId;
    }

    public String getReplyInfo() {
        return replyInfo;
    }

    public void setReplyInfo(String replyInfo) {
        this.replyInfo = replyInfo;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    @Override
    public Msg.ReplyInfo getReplyInfoBean() {
        if (!TextUtils.isEmpty(replyInfo)) {
            // Both null and empty reply info return null without parsing.
            return GsonUtils.fromJson(replyInfo, Msg.ReplyInfo.class);
        }
        return null;
    }

    /**
     * Leaves every field at its Java default, with Id and the boxed flags null.
     */
    public Message() {
    }

    /**
     * Because equals and hashCode look only at msgId, an instance built this way equals any fully
     * filled Message that has the same id.
     */
    public Message(String msgId) {
        this.msgId = msgId;
    }

    public Message(Msg msg) {
        // A null Msg produces a message whose fields all keep their defaults; getOriginal relies
        // on this when no original is present.
        if (msg == null) return;
        this.Id = msg.getId();
        msgId = msg.getMsg_id();
        sid = msg.getSid();
        // Direction is decided by whether the creator is the current user: the same id gives send,
        // anything else gives receive.
        if (msg.getCreator_id().equals(IMToken.init().getUUID())) {
            direction = MsgDirection.send.value();

        } else {
            direction = MsgDirection.receive.value();

        }
        contentType = msg.getSubtype();
        time = msg.getCreateat();
        defaultContent = msg.getDefault_content();
        // A missing data object becomes an empty string here, and updateMsgData may still replace
        // it a few steps later.
        if (msg.getData() != null) {
            data = msg.getDataString();
        } else {
            data = "";
        }
        chatId = msg.getConversation_id();
        read = msg.getRead();
        unreadCount = msg.getUnread_num();
        status = msg.getStatus();
        if (msg.getExtra() != null) {
            // Serialised to JSON so that getApplyContactExtraStatus can parse it back later.
            extra = GsonUtils.toJson(msg.getExtra());
        }
        if (msg.getExtra() != null && msg.getExtra().getAt_info() != null) {
            atInfo = msg.getExtra().getAt_info().toString();
        } else {
            atInfo = "";
        }
        // This runs after the plain copy of data, so a non-empty result from updateMsgData wins
        // over the text assigned above.
        String dataBeanString = msg.updateMsgData();
        if (!TextUtils.isEmpty(dataBeanString)) {
            setData(dataBeanString);
        }
        senderId = msg.getCreator_id();
        senderName = msg.getCreator_name();
        senderHeadImg = msg.getCreator_avatar();
        pushContent = msg.getPush_content();
        conversationType = msg.getConversation_type();
        sequenceId = msg.getSequenceId();
        usergroupId = msg.getUsergroup_id();
        // The boolean is stored as 1 or 0 to match the int field.
        starred = msg.isIs_starred() ? 1 : 0;
        conversationName = msg.getConversation_name();

        threadId = msg.getThread_id();
        if (msg.getRelated_msg() != null) {
            relatedMsg = msg.getRelated_msg().toString();
        } else {
            relatedMsg = "";
        }
        followThreadStatus = msg.getFollow_thread_status();
        // The boolean becomes "1" or "0", which buildMsg maps back.
        isAddThread = msg.isIs_add_thread() ? "1" : "0";
        relatedConversationId = msg.getRelated_conversation_id();
        if (msg.getReply_info() != null) {
            replyInfo = msg.getReply_info().toString();
        } else {
            replyInfo = "";
        }
        pushTitle = msg.getPush_title();
        isPlayed = msg.getIs_played();
        pinUserId = msg.getPin_user_id();
        pinUserName = msg.getPin_user_name();
        // Withdraw, withdrawTime, conversationImage, desc, locationMsg and isTopMsg are not taken
        // from the Msg, so they keep their defaults here.
        this.isHandle = String.valueOf(msg.getIs_handle());
    }

    /**
     * Assigns every argument directly without parsing or deriving anything. sequenceId,
     * locationMsg, desc and isTopMsg are not among the parameters, so they keep their defaults.
     */
    public Message(Long Id, String msgId, long sid, String direction, String contentType, long time, String defaultContent, String data, String extra, String atInfo, String chatId, String senderId, int read, int unreadCount, int status, String senderName, String senderHeadImg, String pushContent, int conversationType, String usergroupId, int withdraw, long withdrawTime, int starred, String conversationName, String threadId, String relatedMsg, Integer followThreadStatus, String isAddThread, String relatedConversationId, String replyInfo, String pushTitle, String conversationImage, Integer isPlayed, String pinUserId, String pinUserName, String isHandle) {
        this.Id = Id;
        this.msgId = msgId;
        this.sid = sid;
        this.direction = direction;
        this.contentType = contentType;
        this.time = time;
        this.defaultContent = defaultContent;
        this.data = data;
        this.extra = extra;
        this.atInfo = atInfo;
        this.chatId = chatId;
        this.senderId = senderId;
        this.read = read;
        this.unreadCount = unreadCount;
        this.status = status;
        this.senderName = senderName;
        this.senderHeadImg = senderHeadImg;
        this.pushContent = pushContent;
        this.conversationType = conversationType;
        this.usergroupId = usergroupId;
        this.withdraw = withdraw;
        this.withdrawTime = withdrawTime;
        this.starred = starred;
        this.conversationName = conversationName;
        this.threadId = threadId;
        this.relatedMsg = relatedMsg;
        this.followThreadStatus = followThreadStatus;
        this.isAddThread = isAddThread;
        this.relatedConversationId = relatedConversationId;
        this.replyInfo = replyInfo;
        this.pushTitle = pushTitle;
        this.conversationImage = conversationImage;
        this.isPlayed = isPlayed;
        this.pinUserId = pinUserId;
        this.pinUserName = pinUserName;
        this.isHandle = isHandle;
    }


    @Override
    public boolean isGroup() {
        // A conversation counts as a group when its type is one of four ChatType values:
        // groupPrivate, groupPulic, groupTeamPersonal or groupTeamOrg.
        return conversationType == ChatType.groupPrivate.value()
                || conversationType == ChatType.groupPulic.value()
                || conversationType == ChatType.groupTeamPersonal.value()
                || conversationType == ChatType.groupTeamOrg.value();
    }

    @Override
    public String getTimeString() {
        // The creation time as a decimal string, with no formatting applied.
        return String.valueOf(time);
    }

    @Override
    public String getSenderUserId() {
        return senderId;
    }

    @Override
    public String getSenderDisplayName() {
        return senderName;
    }

    @Override
    public String getSenderAvatarFilePath() {
        return senderHeadImg;
    }

    @Override
    public long getMsgSeqId() {
        return sequenceId;
    }

    @Override
    public long getMsgSid() {
        return sid;
    }

    @Override
    public String getMsgThreadId() {
        return threadId;
    }

    @Override
    public long getCreatAt() {
        return time;
    }

    @Override
    public boolean isReplyMsg() {
        // Defined as the negation of isMainMsg. A message with an empty msgId therefore counts as
        // a reply.
        return !isMainMsg();
    }



    @Override
    public int getRealType() {
        // This starting value survives only on the residentDelivery path, when data does not
        // resolve to exam, to interview with imode "1" or "0", or to entry; every other branch
        // assigns a type.
        int type = MessageType.EVENT.ordinal();


        // Branches are tested in order, with direction-specific pairs first for each subtype. For
        // example, direction send with txt content gives SEND_TEXT.
        if (MsgDirection.send.value().equals(direction) && MsgContentType.txt.value().equals(contentType)) {

            type = MessageType.SEND_TEXT.ordinal();

        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.txt.value().equals(contentType)) {

            type = MessageType.RECEIVE_TEXT.ordinal();

        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.image.value().equals(contentType)) {

            type = MessageType.SEND_IMAGE.ordinal();

        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.image.value().equals(contentType)) {

            type = MessageType.RECEIVE_IMAGE.ordinal();

        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.file.value().equals(contentType)) {

            type = MessageType.SEND_FILE.ordinal();

        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.file.value().equals(contentType)) {

            type = MessageType.RECEIVE_FILE.ordinal();

        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.files.value().equals(contentType)) {

            type = MessageType.SEND_FILE_S.ordinal();

        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.files.value().equals(contentType)) {

            type = MessageType.RECEIVE_FILE_S.ordinal();

        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.section.value().equals(contentType)) {

            // A section whose data type is file or image renders with the plain file type, share
            // gets its own type, and any other section type, including an empty one, becomes the
            // section type.
            if ("file".equals(getSectionType()) || "image".equals(getSectionType())) {

                type = MessageType.SEND_FILE.ordinal();

            } else if ("share".equals(getSectionType())) {

                type = MessageType.SEND_SHARE.ordinal();

            } else {
                type = MessageType.SEND_SECTION.ordinal();

            }
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.section.value().equals(contentType)) {

            if ("file".equals(getSectionType()) || "image".equals(getSectionType())) {

                type = MessageType.RECEIVE_FILE.ordinal();

            } else if ("share".equals(getSectionType())) {

                type = MessageType.RECEIVE_SHARE.ordinal();

            } else {
                type = MessageType.RECEIVE_SECTION.ordinal();

            }

        } else if (MsgDirection.send.value().equals(direction) && (MsgContentType.facetimeStart.value().equals(contentType) || MsgContentType.facetimeClose.value().equals(contentType))) {

            // Parsed outside any try, and audio_only equal to 1 picks the voice-only call type. A
            // null bean or any other value gives the video type.
            Msg.DataBean m = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (m != null && m.getAudio_only() == 1) {

                type = MessageType.SEND_VIDEO_VOICE.ordinal();

            } else {

                type = MessageType.SEND_VIDEO.ordinal();
            }
        } else if (MsgDirection.receive.value().equals(direction) && (MsgContentType.facetimeStart.value().equals(contentType) || MsgContentType.facetimeClose.value().equals(contentType))) {

            Msg.DataBean m = GsonUtils.fromJson(getData(), Msg.DataBean.class);

            if (m != null && m.getAudio_only() == 1) {
                type = MessageType.RECEIVE_VIDEO_VOICE.ordinal();

            } else {

                type = MessageType.RECEIVE_VIDEO.ordinal();
            }

        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.voice.value().equals(contentType)) {

            type = MessageType.SEND_VOICE.ordinal();

        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.voice.value().equals(contentType)) {

            type = MessageType.RECEIVE_VOICE.ordinal();

        } else if (MsgContentType.header.value().equals(contentType)) {

            // From here, several subtypes map to one type whatever the direction.
            type = MessageType.HEADER.ordinal();

        } else if (MsgContentType.residentDelivery.value().equals(contentType)) {

            Type dataType = new TypeToken<Msg.DataBean<Msg.DataBean.OfferInterviewBean>>() {
            }.getType();
            // Parsed with the generic TypeToken so that getDetail returns an OfferInterviewBean.
            Msg.DataBean<Msg.DataBean.OfferInterviewBean> m = GsonUtils.fromJson(getData(), dataType);
            if (m != null && !TextUtils.isEmpty(m.getType())) {
                if (MsgOfferInterviewType.exam.value().equals(m.getType())) {

                    type = MessageType.OFFER_EXAM.ordinal();

                } else if (MsgOfferInterviewType.interview.value().equals(m.getType())) {

                    if (m.getDetail() != null) {
                        Msg.DataBean.OfferInterviewBean offerInterviewBean = m.getDetail();
                        // For interviews, imode "1" gives OFFER_INTERVIEW_SITE and "0" gives
                        // OFFER_INTERVIEW_VIDEO. Any other imode, or a missing detail, leaves
                        // EVENT.
                        if (offerInterviewBean != null && "1".equals(offerInterviewBean.getImode())) {

                            type = MessageType.OFFER_INTERVIEW_SITE.ordinal();

                        } else if (offerInterviewBean != null && "0".equals(offerInterviewBean.getImode())) {

                            type = MessageType.OFFER_INTERVIEW_VIDEO.ordinal();
                        }
                    }
                } else if (MsgOfferInterviewType.entry.value().equals(m.getType())) {

                    type = MessageType.OFFER_ENTRY.ordinal();
                }
            }
        } else if (MsgContentType.offerInfo.value().equals(contentType)) {

            type = MessageType.OFFER.ordinal();

        } else if (MsgContentType.botUniform.value().equals(contentType)) {

            type = MessageType.BOT_UNIFORM.ordinal();

        } else if (MsgContentType.system.value().equals(contentType)) {

            type = MessageType.SYSTEM.ordinal();

        } else if (MsgContentType.projectInfo.value().equals(contentType)) {

            type = MessageType.PROJECT_INFO.ordinal();

        } else if (MsgContentType.bot_uniform_recruit.value().equals(contentType)) {

            type = MessageType.BOT_UNIFORM_RECRUIT.ordinal();

        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.cardProjectTask.value().equals(contentType)) {
            // task
            type = MessageType.SEND_TASK.ordinal();

        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.cardProjectTask.value().equals(contentType)) {
            // task
            type = MessageType.RECEIVE_TASK.ordinal();

        } else if (MsgContentType.botMonitorWeeklyReport.value().equals(contentType)) {
            // 周报
            type = MessageType.MONITORWEEKLYREPORT.ordinal();

        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.notice.value().equals(contentType)) {
            // 群公告
            type = MessageType.RECEIVE_GROUP_NOTICE.ordinal();

        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.notice.value().equals(contentType)) {
            // 群公告
            type = MessageType.SEND_GROUP_NOTICE.ordinal();

        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.resume_recommend.value().equals(contentType)) {
            // 推荐简历
            type = MessageType.RECEIVE_RECOMMEND_RESUME.ordinal();

        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.resume_recommend.value().equals(contentType)) {
            // 推荐简历
            type = MessageType.SEND_RECOMMEND_RESUME.ordinal();

        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.resident_apply_contact.value().equals(contentType)) {
            // 求联系方式
            type = MessageType.RECEIVE_APPLICATION_CONTACT.ordinal();

        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.resident_apply_contact.value().equals(contentType)) {
            // 求联系方式
            type = MessageType.SEND_APPLICATION_CONTACT.ordinal();

        } else if (MsgContentType.bot_uniform_project.value().equals(contentType)) {
            // 项目信息通知
            type = MessageType.BOT_UNIFORM_PROJECT.ordinal();

        } else if (MsgContentType.bot_uniform_offer.value().equals(contentType)) {
            // 项目offer信息通知
            type = MessageType.BOT_UNIFORM_OFFER.ordinal();

        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.project_progress.value().equals(contentType)) {
            // 项目进度
            type = MessageType.SEND_PROJECT_PROGRESS.ordinal();

        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.project_progress.value().equals(contentType)) {
            // 项目进度
            type = MessageType.RECEIVE_PROJECT_PROGRESS.ordinal();

        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.href.value().equals(contentType)) {

            type = MessageType.SEND_HREF.ordinal();
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.href.value().equals(contentType)) {

            type = MessageType.RECEIVE_HREF.ordinal();
        } else if (MsgDirection.send.value().equals(direction) && MsgContentType.common.value().equals(contentType)) {

            type = MessageType.SEND_COMMON_CARD.ordinal();
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.common.value().equals(contentType)) {
            type = MessageType.RECEIVE_COMMON_CARD.ordinal();
        } else if (MsgDirection.receive.value().equals(direction) && MsgContentType.bot_www_notify.value().equals(contentType)) {

            type = MessageType.BOT_WWW_NOTIFY.ordinal();
        }else if(MsgContentType.common_notice.value().equals(contentType)){
            type = MessageType.COMMON_NOTICE.ordinal();

        } else if (MsgDirection.send.value().equals(direction)) {
            type = MessageType.SEND_UNKNOW.ordinal();

        } else {
            type = MessageType.RECEIVE_UNKNOW.ordinal();

        }
        return type;
    }

    @Override
    public int getType() {
        int type = MessageType.EVENT.ordinal();
        // A withdrawn message shows its real type even when it sits inside a thread, so the reply
        // layout is skipped.
        if (getWithdraw() == 1) {

            return getRealType();

        }
        // Replies inside a thread all share one send or receive reply type, whatever their
        // content. For example, msgId "b" with threadId "a" sent by the current user gives
        // SEND_REPLY_MSG.
        if (isReplyMsg()) {
            if (MsgDirection.send.value().equals(direction)) {

                type = MessageType.SEND_REPLY_MSG.ordinal();
            } else {

                type = MessageType.RECEIVE_REPLY_MSG.ordinal();
            }
        } else {
            type = getRealType();

        }

        return type;
    }

    @Override
    public MessageStatus getMessageStatus() {
        // Stays CREATED when the direction or status matches none of the six pairs below.
        MessageStatus messageStatus = MessageStatus.CREATED;

        if (MsgDirection.send.value().equals(direction) && status == MsgSendStatus.sending.value()) {

            messageStatus = MessageStatus.SEND_GOING;

        } else if (MsgDirection.send.value().equals(direction) && status == MsgSendStatus.success.value()) {

            messageStatus = MessageStatus.SEND_SUCCEED;

        } else if (MsgDirection.send.value().equals(direction) && status == MsgSendStatus.failded.value()) {

            messageStatus = MessageStatus.SEND_FAILED;

        } else if (MsgDirection.receive.value().equals(direction) && status == MsgSendStatus.sending.value()) {

            messageStatus = MessageStatus.RECEIVE_GOING;

        } else if (MsgDirection.receive.value().equals(direction) && status == MsgSendStatus.success.value()) {

            messageStatus = MessageStatus.RECEIVE_SUCCEED;

        } else if (MsgDirection.receive.value().equals(direction) && status == MsgSendStatus.failded.value()) {

            messageStatus = MessageStatus.RECEIVE_FAILED;
        }
        return messageStatus;
    }

    @Override
    public String getText() {
        //普通文本消息的文本内容保存在 data集合的 text字段
        try {
            // A null bean returns an empty string, and a parse exception returns the raw `data`
            // text, so plain non-JSON text still shows.
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean != null) {
                return dataBean.getText();
            }
        } catch (Exception e) {
            return getData();
        }
        return "";
    }

    @Override
    public void setVoicePath(String voicePath) {

        // Does nothing when data is null or parses to null. Otherwise it re-serialises the whole
        // bean with the new path, and any JSON keys DataBean does not map are lost in the rewrite.
        if (getData() != null) {
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean == null) {
                return;
            }
            dataBean.setPath(voicePath);
            setData(GsonUtils.toJson(dataBean));
        }
    }

    @Override
    public String getSectionType() {
        //如果是要获取章节的话就用这个方法  根据type字段 类型来判断
        if (getData() != null) {
            // Only file, image and share are recognised. Anything else, including a section type,
            // gives an empty string, which getRealType turns into the section message type.
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean == null || TextUtils.isEmpty(dataBean.getType())) {
                return "";
            } else if (dataBean.getType().equals(MsgSectionType.file.value())) {
                return MsgSectionType.file.value();

            } else if (dataBean.getType().equals(MsgSectionType.image.value())) {
                return MsgSectionType.image.value();
            } else if (dataBean.getType().equals("share")) {
                return MsgSectionType.share.value();
            }
        }
        return "";
    }

    @Override
    public String getSpecificSectionType() {

        if (getData() != null) {
            // Unlike getSectionType, this one also recognises "section"; an unknown type leaves
            // res as the empty string.
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean == null || TextUtils.isEmpty(dataBean.getType())) {
                return "";
            } else {

                String res = "";
                String type = dataBean.getType();

                switch (type) {
                    case "file":
                        res = MsgSectionType.file.value();
                        break;
                    case "share":
                        res = MsgSectionType.share.value();
                        break;
                    case "section":
                        res = MsgSectionType.section.value();
                        break;
                    case "image":
                        res = MsgSectionType.image.value();
                        break;
                }
                return res;
            }
        }
        return "";
    }

    @Override
    public String getDesc() {

        try {
            // Same fallback as getText: the raw `data` on a parse exception, and an empty string
            // when the parse yields null.
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean != null) {
                return dataBean.getDesc();
            }
        } catch (Exception e) {
            return getData();
        }
        return "";
    }


    @Override
    public String getFileName() {
        if (getData() != null) {


            // Returns the file_name as stored, which may be null even though the null-bean case
            // gives an empty string.
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean == null) {
                return "";
            }

            return dataBean.getFile_name();
        }
        return "";
    }

    @Override
    public String getFileName(int filePosition) {
        if (getData() != null) {

            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean == null) {
                return "";
            }

            // For single image or file messages this returns file_id, not a name. Only multi-file
            // messages look up a file_name by position.
            if (getRealType() == MessageType.SEND_IMAGE.ordinal() || getRealType() == MessageType.RECEIVE_IMAGE.ordinal() || getRealType() == MessageType.SEND_FILE.ordinal() || getRealType() == MessageType.RECEIVE_FILE.ordinal()) {

                if (!TextUtils.isEmpty(dataBean.getFile_id())) {
                    return dataBean.getFile_id();
                }

            } else if (getRealType() == MessageType.SEND_FILE_S.ordinal() || getRealType() == MessageType.RECEIVE_FILE_S.ordinal()) {
                // The position must lie within the files list; an out-of-range index or a missing
                // list throws, because no try surrounds this call.
                if (!TextUtils.isEmpty(dataBean.getFiles().get(filePosition).getFile_name())) {
                    return dataBean.getFiles().get(filePosition).getFile_name();
                }
            }

        }
        return "";
    }

    @Override
    public int getFileSize() {
        if (getData() != null) {

            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean == null) {
                return 0;
            }
            // 0 when data is null or parses to null; otherwise the size field as stored.
            return dataBean.getSize();
        }
        return 0;
    }

    @Override
    public String getFileType() {
        if (getData() != null) {

            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean == null) {
                return "";
            }
            // Returns the bean's raw type string, which may be null.
            return dataBean.getType();
        }
        return "";
    }


    @Override
    public int getWidth() {
        try {
            // Any parse exception or null bean gives 0. The same pattern holds for the thumb
            // width, thumb height and height below.
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean != null) {
                return dataBean.getWidth();
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    @Override
    public int getThumbWidth() {

        try {
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean != null) {
                return dataBean.getThumdWidth();
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    @Override
    public int getThumbHeight() {

        try {
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean != null) {
                return dataBean.getThumdHeight();
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }


    @Override
    public int getHeight() {
        try {
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean != null) {
                return dataBean.getHeight();
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }


    @Override
    public String getFilePath() {
        if (getData() != null) {

            Msg.DataBean dataBean;
            dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean == null) {
                return "";
            }
            // Returns the path field unchanged, with no check that the file exists; compare
            // getSendFilePath.
            return dataBean.getPath();
        }
        return "";
    }

    @Override
    public int getReadStatus() {
        return read;
    }


    @Override
    public String getVoiceLocalPath() {
        if (getData() != null) {
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean == null) {
                return "";
            }
            // An empty path falls through to an empty string, never null.
            if (!TextUtils.isEmpty(dataBean.getPath())) {
                return dataBean.getPath();
            }
        }
        return "";
    }

    @Override
    public String getVoiceRemotePath() {
        if (getData() != null) {
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean == null) {
                return "";
            }
            // file_url is preferred and url is the fallback. For example, an empty file_url with
            // url "u" returns "u".
            if (!TextUtils.isEmpty(dataBean.getFile_url())) {
                return dataBean.getFile_url();
            } else if (!TextUtils.isEmpty(dataBean.getUrl())) {
                return dataBean.getUrl();
            }
        }
        return "";
    }

    @Override
    public String getReceiveFilePath() {
        if (getData() != null) {
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean == null) {
                return "";
            }

            // Only file_url is consulted here, without the url fallback that the voice lookup
            // uses.
            if (!TextUtils.isEmpty(dataBean.getFile_url())) {
                return dataBean.getFile_url();
            }
        }
        return "";
    }

    @Override
    public String getSendFilePath() {
        if (getData() != null) {
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean == null) {
                return "";
            }

            // 本地文件存在时优先用本地路径
            if (!TextUtils.isEmpty(dataBean.getPath())) {
                File file = new File(dataBean.getPath());
                if (file.exists()) {
                    return dataBean.getPath();
                }
            }

            if (!TextUtils.isEmpty(dataBean.getFile_url())) {
                return dataBean.getFile_url();
            }
        }
        return "";
    }


    @Override
    public String getFileImageThumbUrl() {
        if (getData() != null) {

            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);

            if (dataBean == null) {
                return "";
            }
            // Returns an empty string rather than null when the thumbnail URL is missing.
            if (!TextUtils.isEmpty(dataBean.getThumbnail_url())) {
                return dataBean.getThumbnail_url();
            }

        }
        return "";
    }

    @Override
    public String getFileId() {
        if (getData() != null) {
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean == null) {
                return "";
            }
            // Reads only the top-level file_id and ignores any files list.
            if (!TextUtils.isEmpty(dataBean.getFile_id())) {
                return dataBean.getFile_id();
            }
        }
        return "";
    }

    @Override
    public String getFileId(int position) {
        if (getData() != null) {

            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean == null) {
                return "";
            }

            // Single image or file messages use the top-level file_id. Multi-file messages index
            // into files, where the position must be in range or the lookup throws.
            if (getRealType() == MessageType.SEND_IMAGE.ordinal() || getRealType() == MessageType.RECEIVE_IMAGE.ordinal() || getRealType() == MessageType.SEND_FILE.ordinal() || getRealType() == MessageType.RECEIVE_FILE.ordinal()) {
                if (!TextUtils.isEmpty(dataBean.getFile_id())) {

                    return dataBean.getFile_id();
                }
            } else if (getRealType() == MessageType.SEND_FILE_S.ordinal() || getRealType() == MessageType.RECEIVE_FILE_S.ordinal()) {
                if (!TextUtils.isEmpty(dataBean.getFiles().get(position).getFile_id())) {

                    return dataBean.getFiles().get(position).getFile_id();
                }
            }

        }
        return "";
    }

    @Override
    public long getDuration() {
        if (getData() != null) {
            // The type is resolved before parsing, and only voice and call types have a duration;
            // all others return 0.
            int msgType = getRealType();
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (msgType == MessageType.SEND_VOICE.ordinal() || msgType == MessageType.RECEIVE_VOICE.ordinal()) {
                if (dataBean != null && dataBean.getDuration() != null) {

                    return dataBean.getDuration();
                }
                return 0L;
            } else if (msgType == MessageType.SEND_VIDEO.ordinal() || msgType == MessageType.RECEIVE_VIDEO.ordinal() || msgType == MessageType.SEND_VIDEO_VOICE.ordinal() || msgType == MessageType.RECEIVE_VIDEO_VOICE.ordinal()) {
                // Call length is close_time minus start_time in the stored unit. For example,
                // start 1000 and close 4500 give 3500, and a close earlier than the start, or a
                // missing value, gives 0.
                if (dataBean != null && dataBean.getStart_time() != null && dataBean.getClose_time() != null && dataBean.getStart_time() <= dataBean.getClose_time()) {
                    long vidoeDuration = dataBean.getClose_time() - dataBean.getStart_time();

                    return vidoeDuration;
                }
                return 0;
            }


        }
        return 0L;
    }

    @Override
    public String getProgress() {
        // Always null, and getExtras below is null as well, so callers must handle null.
        return null;
    }

    @Override
    public HashMap<String, String> getExtras() {
        return null;

    }

    @Override
    public long getPrimaryKey() {


        // Unboxes Id to a primitive long.
        return Id;
    }

    @Override
    public String getShareText() {
        String res = "";
        try {
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            // Text and notice messages share their text, section and multi-file messages share
            // their desc, and href messages share og_url. Other subtypes, or a parse failure
            // caught below, leave the empty string.
            if (MsgContentType.txt.value().equals(contentType) || MsgContentType.notice.value().equals(contentType)) {
                res = dataBean.getText();
            } else if (MsgContentType.section.value().equals(contentType) || MsgContentType.files.value().equals(contentType)) {
                res = dataBean.getDesc();
            } else if (MsgContentType.href.value().equals(contentType)) {
                res = dataBean.getOg_url();
            }
        } catch (Exception e) {
        }
        return res;
    }

    @Override
    public IMessage getOriginal() {
        try {
            // When data has no original, Message(null) yields a blank message rather than null.
            // Null is returned only when the bean itself is null or parsing throws.
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            if (dataBean != null) {
                Message message = new Message(dataBean.getOriginal());
                // The copy is marked success so that it does not show a sending or failed state.
                message.setStatus(MsgSendStatus.success.value());
                return message;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    @Override
    public Object getOriginalShareText() {
        try {
            Msg.DataBean dataBean = GsonUtils.fromJson(getData(), Msg.DataBean.class);
            String type = dataBean.getType();

            if (MsgContentType.txt.value().equals(contentType)) {
                return "";
            } else if (MsgContentType.section.value().equals(contentType)) {
                // Only image and file sections return a file name; other section types fall
                // through to the empty string.
                if (MsgSectionType.image.value().equals(type) || MsgSectionType.file.value().equals(type)) {
                    return dataBean.getFile_name();
                }
            } else if (MsgContentType.image.value().equals(contentType)) {
                return dataBean.getFile_name();
            } else if (MsgContentType.files.value().equals(contentType)) {
                List<Msg.MultiFileBean> multiFileBeans = dataBean.getFiles();
                StringBuilder fileName = new StringBuilder();
                if (multiFileBeans != null && !multiFileBeans.isEmpty()) {
                    for (int i = 0; i < multiFileBeans.size(); i++) {
                        fileName.append(multiFileBeans.get(i).getFile_name());
                        if (i < multiFileBeans.size() - 1) {
                            fileName.append("\n");
                        }
                    }
                }
                // Returns the list, which may be null when data has no files.
                return multiFileBeans;
            }
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    public boolean isHandle() {
        //是否处理了
        return "1".equals(getIsHandle());
    }

    @Override
    public boolean isPin() {
        // Pinned means some pin user id is present; the pin user name is not checked.
        return !TextUtils.isEmpty(getPinUserId());
    }

    /**
     * Reverses the Msg constructor. clazz chooses the type Gson uses to rebuild the data object,
     * and platform is always set to the android value. Extra, atInfo, withdraw, withdrawTime and
     * conversationImage are not carried over.
     */
    public static Msg buildMsg(Message message, Class clazz) {
        Msg msg = new Msg();
        if (message.getId() != null) {
            msg.setId(message.getId());
        }
        msg.setSubtype(message.getContentType());
        msg.setPlatform(MsgPlatform.android.value());
        msg.setConversation_id(message.getChatId());
        msg.setMsg_id(message.getMsgId());
        msg.setUnread_num(message.getUnreadCount());
        msg.setRead(message.getRead());
        msg.setCreateat(message.getTime());
        msg.setCreator_id(message.getSenderId());
        msg.setCreator_name(message.getSenderName());
        msg.setSid(message.getSid());
        msg.setDefault_content(message.getDefaultContent());
        msg.setSequenceId(message.getSequenceId());
        msg.setStatus(message.getStatus());
        msg.setDirection(message.getDirection());
        msg.setConversation_type(message.getConversationType());
        msg.setPush_content(message.getPushContent());
        if (!TextUtils.isEmpty(message.getData())) {
            // Empty data leaves the Msg data unset instead of parsing an empty string.
            msg.setData(GsonUtils.fromJson(message.getData(), clazz));
        }
        msg.setUsergroup_id(message.getUsergroupId());
        msg.setIs_starred(message.getStarred() == 1);
        msg.setConversation_name(message.getConversationName());
        msg.setThread_id(message.getThreadId());
        // Related message and reply info are parsed from their stored string forms; the
        // constructor stores empty strings when these were absent.
        msg.setRelated_msg(GsonUtils.fromJson(message.getRelatedMsg(), Msg.class));
        msg.setIs_add_thread("1".equals(message.getIsAddThread()));
        msg.setFollow_thread_status(message.getFollowThreadStatus());
        msg.setRelated_conversation_id(message.getRelatedConversationId());
        msg.setReply_info(GsonUtils.fromJson(message.getReplyInfo(), Msg.ReplyInfo.class));
        msg.setPush_title(message.getPushTitle());
        msg.setCreator_avatar(message.getSenderHeadImg());
        msg.setIs_played(message.getIsPlayed());
        msg.setPin_user_id(message.getPinUserId());
        msg.setPin_user_name(message.getPinUserName());
        // A non-numeric isHandle text is ignored, which leaves the Msg value at its default.
        if (!TextUtils.isEmpty(message.getIsHandle())) {
            try {
                int isHandle = Integer.parseInt(message.getIsHandle());
                msg.setIs_handle(isHandle);
            } catch (Exception e) {

            }
        }

        return msg;
    }

    public static Msg buildMsg(Message message) {
        // With Object.class, Gson rebuilds data as generic maps and lists rather than a typed
        // DataBean.
        return buildMsg(message, Object.class);
    }


    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isMainMsg() {
        // A message is the main one when it has a msgId and either has no threadId or its threadId
        // equals its own msgId. For example, msgId "a" with threadId "a" or "" is main, threadId
        // "b" is a reply, and an empty msgId is never main.
        return !TextUtils.isEmpty(getMsgId()) && getMsgId().equals(getThreadId()) || !TextUtils.isEmpty(getMsgId()) && TextUtils.isEmpty(getThreadId());
    }

    public boolean isReplyMsgAndSend2All() {
        // True whenever both threadId and chatId are non-empty. It does not check whether this is
        // the thread's main message.
        return !TextUtils.isEmpty(getThreadId()) && !TextUtils.isEmpty(getChatId());
    }

    /**
     * Unlike the int overload, this accepts null, which getIsPlayed then reports as 0.
     */
    public void setIsPlayed(Integer isPlayed) {
        this.isPlayed = isPlayed;
    }

    public boolean isOfferMsg() {
        // Goes through getType, so an offer message that is a thread reply and not withdrawn
        // returns false.
        return getType()== MessageType.OFFER.ordinal();
    }

    public Msg.DataBean getDataBean() {
        String data = getData();
        // Null or empty data returns null without parsing; the generic overload below follows the
        // same rule.
        if (!TextUtils.isEmpty(data)) {
            return GsonUtils.fromJson(data, Msg.DataBean.class);
        }
        return null;
    }
    public <T> T getDataBean(Class<T> clazz) {
        String data = getData();
        if (!TextUtils.isEmpty(data)) {
            return GsonUtils.fromJson(data, clazz);
        }
        return null;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check keeps a subclass instance from ever being equal to a plain
        // Message.
        if (o == null || getClass() != o.getClass()) return false;
        Message message = (Message) o;
        // Identity is msgId alone. Two messages whose msgId is null compare equal, whatever their
        // other fields.
        return Objects.equals ( msgId, message.msgId );
    }

    @Override
    public int hashCode() {
        // Hashes only msgId, which keeps it consistent with equals for hash-based collections.
        return Objects.hash ( msgId );
    }
}
