/*
 * Defines the interface the chat screens use to read a message: conversation details, sender,
 * content and files, send or receive status, withdrawal, pinning and replies. Two nested enums fix
 * the row kinds and the delivery states. Only setLocationMsg and setVoicePath change state; every
 * other method reads. Related, original and reply messages are reached through the same interface,
 * so code can follow them without knowing the class behind them.
 */
package com.bravivio.tt.retrofit.model.im.bean;

import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.HashMap;
import java.util.List;

/**
 * A chat message as the message list and chat screens see it; com.bravivio.imsdk.bean.db.Message
 * is the implementation. getType()/getRealType() give a MessageType ordinal, which the list uses
 * as its view type.
 */
public interface IMessage {

    /**
     * Kinds of rows in the message list; the ordinal is the view type, so new kinds go at the end.
     */
    enum MessageType {
        /**
         * Ordinals follow declaration order: EVENT is 0, SEND_TEXT is 1 and RECEIVE_TEXT is 2.
         * Each SEND_ kind is directly followed by its RECEIVE_ kind, whose ordinal is one higher.
         */
        EVENT, SEND_TEXT, RECEIVE_TEXT, SEND_IMAGE, RECEIVE_IMAGE, SEND_VOICE, RECEIVE_VOICE, SEND_VIDEO, RECEIVE_VIDEO,
        SEND_VIDEO_VOICE, RECEIVE_VIDEO_VOICE, SEND_FILE, RECEIVE_FILE, SEND_FILE_S, RECEIVE_FILE_S, SEND_SHARE, RECEIVE_SHARE,
        SEND_SECTION, RECEIVE_SECTION, SEND_HREF, RECEIVE_HREF, SEND_REPLY_MSG, RECEIVE_REPLY_MSG, SEND_TASK, RECEIVE_TASK,
        SEND_PROJECT_PROGRESS, RECEIVE_PROJECT_PROGRESS, SEND_GROUP_NOTICE, RECEIVE_GROUP_NOTICE, SEND_COMMON_CARD,
        RECEIVE_COMMON_CARD, SEND_APPLICATION_CONTACT, RECEIVE_APPLICATION_CONTACT, SEND_RECOMMEND_RESUME,
        RECEIVE_RECOMMEND_RESUME, SEND_UNKNOW, RECEIVE_UNKNOW, SYSTEM, HEADER, PROJECT_INFO, OFFER, OFFER_ENTRY, OFFER_EXAM,
        OFFER_INTERVIEW_SITE, OFFER_INTERVIEW_VIDEO, COMMON_NOTICE, MONITORWEEKLYREPORT, BOT_UNIFORM, BOT_UNIFORM_OFFER,
        BOT_UNIFORM_PROJECT, BOT_UNIFORM_RECRUIT, BOT_WWW_NOTIFY
    }

    /**
     * Sending states come before receiving states, so CREATED is 0 and RECEIVE_FAILED is 6.
     */
    enum MessageStatus {
        CREATED, SEND_GOING, SEND_SUCCEED, SEND_FAILED, RECEIVE_GOING, RECEIVE_SUCCEED, RECEIVE_FAILED
    }

    String getPinUserId();

    String getPinUserName();

    boolean isTopMsg();

    String getConversationImage();

    boolean isPrivateChat();

    boolean isSelfChat();

    List<Msg.MultiFileBean> getFilesList();

    boolean isSelfMessasge();

    Msg.DataBean.OfferInterviewBean getOfferInterviewData();

    ApplyContactBean getApplyContactData();

    String getApplyContactExtraStatus();

    String getOfferUUID();

    String getResumeUUID();

    String getConversationName();

    int getStarred();

    int getLocationMsg();

    void setLocationMsg(int locationMsg);

    int getWithdraw();

    long getWithdrawTime();

    String getDataString();

    String getThreadId();

    /**
     * Returns another IMessage, so a related message exposes the same methods as this one.
     */
    IMessage getRelatedMsgBean();

    /**
     * This is a boxed Long, so it can be null, unlike getPrimaryKey, which returns a primitive
     * long.
     */
    Long getId();

    String getMsgId();

    String getContentType();

    long getTime();

    String getDefaultContent();

    String getExtra();

    boolean isUnPlayVoice();

    boolean isHrefMsg();

    String getChatId();

    int getUnreadCount();

    int getStatus();

    int getConversationType();

    Msg.ReplyInfo getReplyInfoBean();

    boolean isGroup();

    String getTimeString();

    String getSenderUserId();

    String getSenderDisplayName();

    String getSenderAvatarFilePath();

    long getMsgSeqId();

    long getMsgSid();

    String getMsgThreadId();

    long getCreatAt();

    boolean isReplyMsg();

    int getRealType();

    int getType();

    MessageStatus getMessageStatus();

    String getText();

    void setVoicePath(String voicePath);

    String getSectionType();

    String getSpecificSectionType();

    String getDesc();

    String getFileName();

    /**
     * This overload takes a position, alongside getFileName() without one; getFileId has the same
     * pair of forms.
     */
    String getFileName(int filePosition);

    int getFileSize();

    String getFileType();

    int getWidth();

    int getThumbWidth();

    int getThumbHeight();

    int getHeight();

    String getFilePath();

    int getReadStatus();

    String getVoiceLocalPath();

    String getVoiceRemotePath();

    String getReceiveFilePath();

    String getSendFilePath();

    String getFileImageThumbUrl();

    String getFileId();

    String getFileId(int position);

    long getDuration();

    String getProgress();

    /**
     * Declared to return HashMap rather than Map, so every implementation must supply that
     * concrete class.
     */
    HashMap<String, String> getExtras();

    long getPrimaryKey();

    String getShareText();

    IMessage getOriginal();

    Object getOriginalShareText();

    boolean isHandle();

    boolean isPin();
}
