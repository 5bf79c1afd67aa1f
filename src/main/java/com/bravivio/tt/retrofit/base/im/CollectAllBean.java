package com.bravivio.tt.retrofit.base.im;

import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

/**
 * Gathers one collected item from a chat: conversation data, creator and sharer names, file
 * fields, message text, ids, timestamps and reply info. It holds both a Message and a Msg-based
 * ReplyInfo. Most fields are filled through setters, one per field. buildReplyInfo fills
 * reply_info from a Message without storing that Message, so setMessage and buildReplyInfo are
 * independent: calling one does not update the field set by the other.
 */
public class CollectAllBean {
    private String conversation_id;
    private String conversation_name;
    private int conversation_type;
    private long createat;
    private String creator_avatar;
    private String creator_name;
    private String desc;
    /**
     * duration is a boxed Long, so it can be null, unlike the primitive long fields that default
     * to 0.
     */
    private Long duration;
    private String file_id;
    private String file_name;
    private long file_size;
    private Msg.MultiFileList files;
    /**
     * isCollect is an int, not a boolean, so callers test numeric values.
     */
    private int isCollect;
    private Message message;
    private String msg_id;
    private int msg_type;
    /**
     * privateChat and publicChat are separate booleans with getters but no setters, so both read
     * false unless filled outside these methods, and nothing stops both from being true.
     */
    private boolean privateChat;
    private boolean publicChat;
    private Msg.ReplyInfo reply_info;
    private String share_creator_avatar;
    private String share_creator_name;
    /**
     * sid, createat and starat are three independent long fields, and no method derives one from
     * another.
     */
    private long sid;
    private int sourceType;
    private long starat;
    private String stars_id;
    private String text;
    private String thread_id;
    private String thumbnail_url;

    public String getConversation_id() {
        return conversation_id;
    }

    public String getConversation_name() {
        return conversation_name;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public long getFile_size() {
        return file_size;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public Message getMessage() {
        return message;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public boolean isPrivateChat() {
        return privateChat;
    }

    public boolean isPublicChat() {
        return publicChat;
    }

    public Msg.ReplyInfo getReply_info() {
        return reply_info;
    }

    public long getSid() {
        return sid;
    }

    public int getSourceType() {
        return sourceType;
    }

    public long getStarat() {
        return starat;
    }

    public String getStars_id() {
        return stars_id;
    }

    public String getText() {
        return text;
    }

    public String getThread_id() {
        return thread_id;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public void setConversation_name(String conversation_name) {
        this.conversation_name = conversation_name;
    }

    public void setConversation_type(int conversation_type) {
        this.conversation_type = conversation_type;
    }

    public void setCreateat(long createat) {
        this.createat = createat;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    /**
     * files, desc, duration, createat, conversation_type and the share_creator fields have setters
     * but no getters in this class.
     */
    public void setFiles(Msg.MultiFileList files) {
        this.files = files;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setReply_info(Msg.ReplyInfo reply_info) {
        this.reply_info = reply_info;
    }

    public void setShare_creator_avatar(String share_creator_avatar) {
        this.share_creator_avatar = share_creator_avatar;
    }

    public void setShare_creator_name(String share_creator_name) {
        this.share_creator_name = share_creator_name;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setStarat(long starat) {
        this.starat = starat;
    }

    public void setStars_id(String stars_id) {
        this.stars_id = stars_id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThread_id(String thread_id) {
        this.thread_id = thread_id;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    /**
     * Takes the reply count and repliers of a thread from its newest message.
     */
    public void buildReplyInfo(Message message) {
        // Replaces whatever setReply_info stored earlier. message must not be null, or this call
        // throws a NullPointerException.
        this.reply_info = message.getReplyInfoBean();
    }
}
