/*
 * Stores one conversation row as plain fields and builds it either column by column or from a
 * server Chat. The Chat constructor copies scalar fields and turns is_outer and the subscription
 * flag into strings. It writes the nested objects (parent conversation, first offline message,
 * extra) as Gson JSON text. For one-to-one chats it picks the member other than the current user,
 * found through IMToken, as the target, and uses that member's avatar and name where the chat has
 * none. The is* helpers compare type against ChatType values and the string flags against
 * constants, so null fields give false.
 */
package com.bravivio.imsdk.bean.db;

import android.text.TextUtils;

import com.bravivio.imsdk.bean.AtCmd;
import com.bravivio.imsdk.enumdef.ChatBussType;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 会话表实体类 (table CONVERSATION, see ConversationDao). chatId is the server's conversation id
 * and is unique; Id is the local primary key.
 */
public class Conversation implements Serializable {
    private Long Id; //本地数据库主键
    private String chatId; //会话id
    private String name;
    private String headImg;
    private int type; //会话类型 ChatType
    /**
     * Neither content nor time is copied from Chat, so a converted conversation starts with null
     * content and time 0.
     */
    private String content; //列表中显示的最后一条消息
    private long time;
    /**
     * Copied from the chat's sid.
     */
    private long sid;
    /**
     * Taken from the chat's of_unread_count.
     */
    private int unreadCount;
    /**
     * Draft text; the Chat constructor leaves it null.
     */
    private String draft;
    /**
     * Gson JSON of the chat's extra; null when the chat had none.
     */
    private String extra;
    private String atInfo; //未确认的@消息, JSON list of AtCmd
    private String firstOfflineMsg; //第一条离线消息, JSON of Msg
    private int belong; //1: 当前用户是成员
    private int status;
    private int starat;
    private int topLevel;
    private String isOuter; //"0"内部 "1"外部
    private String subscibe; //"1"订阅 "0"未订阅
    /**
     * Copied from the chat's receive_status.
     */
    private int receiveMsgStatus;
    private String parentChatId;
    private String parentConversation; //父会话, JSON of Chat
    private String targetUserId; //单聊对方id
    private String targetUsergroupId; //单聊对方所在企业
    private String targetUsergroupName;
    /**
     * For one-to-one chats, the target member's score_adress.
     */
    private String avatarBg;
    /**
     * Compared with ChatBussType.project by isProjectConversation.
     */
    private String businessType;

    public Conversation() {
    }

    /**
     * Builds the stored form of a server conversation. For a one-to-one chat the other member
     * becomes the target user. A null chat leaves every field at its default.
     */
    public Conversation(Chat chat) {
        // A null chat gives an empty conversation instead of throwing.
        if (chat == null) return;
        chatId = chat.getConversation_id();
        name = chat.getName();
        headImg = chat.getHeadimage();
        type = chat.getConversation_type();
        sid = chat.getSid();
        unreadCount = chat.getOf_unread_count();
        belong = chat.getBelong();
        status = chat.getStatus();
        starat = chat.getStarat();
        topLevel = chat.getToplevel();
        // Stored as text; for example, an is_outer of 1 becomes "1".
        isOuter = String.valueOf(chat.getIs_outer());
        // Only "1" makes isSubscibe true later.
        subscibe = chat.isSubscibe() ? "1" : "0";
        receiveMsgStatus = chat.getReceive_status();
        parentChatId = chat.getParent_conversation_id();
        businessType = chat.getBusiness_type();
        // One Gson instance serves the three nested fields below.
        Gson gson = new Gson();
        // Each nested object is written only when present, so the matching field stays null
        // otherwise.
        if (chat.getParent_conversation() != null) {
            parentConversation = gson.toJson(chat.getParent_conversation());
        }
        if (chat.getFirst_offline_msg() != null) {
            firstOfflineMsg = gson.toJson(chat.getFirst_offline_msg());
        }
        if (chat.getExtra() != null) {
            extra = gson.toJson(chat.getExtra());
        }
        // Only one-to-one chats that come with a member list pick a target.
        if (type == ChatType.privat.value() && chat.getUsers() != null) {
            String uuid = IMToken.init().getUUID();
            Chat.UsersBean target = null;
            // Takes the first non-null member whose id differs from the current user; for example,
            // members [me, bob] give bob. If every member is the current user, the last one stays,
            // which isMe then reports. A null UUID picks the first non-null member.
            for (Chat.UsersBean user : chat.getUsers()) {
                if (user == null) continue;
                target = user;
                if (uuid == null || !uuid.equals(user.getUser_id())) {
                    break;
                }
            }
            // Stays null when the list holds only null entries, leaving all target fields unset.
            if (target != null) {
                targetUserId = target.getUser_id();
                targetUsergroupId = target.getUsergroup_id();
                targetUsergroupName = target.getUsergroup_name();
                avatarBg = target.getScore_adress();
                // The server-given image and name win; the member's avatar only fills an empty
                // value.
                if (TextUtils.isEmpty(headImg)) headImg = target.getAvatar();
                // Falls back to the nickname when the member's name is empty; for example, name ""
                // and nickname "nick" give "nick".
                if (TextUtils.isEmpty(name)) name = TextUtils.isEmpty(target.getName()) ? target.getNickname() : target.getName();
            }
        }
    }

    /**
     * Sets every field as passed, with no conversion, defaults or checks.
     */
    public Conversation(Long Id, String chatId, String name, String headImg, int type, String content, long time, long sid, int unreadCount, String draft, String extra, String atInfo, String firstOfflineMsg, int belong, int status, int starat, int topLevel, String isOuter, String subscibe, int receiveMsgStatus, String parentChatId, String parentConversation, String targetUserId, String targetUsergroupId, String targetUsergroupName, String avatarBg, String businessType) {
        this.Id = Id;
        this.chatId = chatId;
        this.name = name;
        this.headImg = headImg;
        this.type = type;
        this.content = content;
        this.time = time;
        this.sid = sid;
        this.unreadCount = unreadCount;
        this.draft = draft;
        this.extra = extra;
        this.atInfo = atInfo;
        this.firstOfflineMsg = firstOfflineMsg;
        this.belong = belong;
        this.status = status;
        this.starat = starat;
        this.topLevel = topLevel;
        this.isOuter = isOuter;
        this.subscibe = subscibe;
        this.receiveMsgStatus = receiveMsgStatus;
        this.parentChatId = parentChatId;
        this.parentConversation = parentConversation;
        this.targetUserId = targetUserId;
        this.targetUsergroupId = targetUsergroupId;
        this.targetUsergroupName = targetUsergroupName;
        this.avatarBg = avatarBg;
        this.businessType = businessType;
    }

    public boolean isPrivate() {
        return type == ChatType.privat.value();
    }

    /**
     * Like Message.isGroup: the four group types.
     */
    public boolean isGroup() {
        return type == ChatType.groupPrivate.value()
                || type == ChatType.groupPulic.value()
                || type == ChatType.groupTeamPersonal.value()
                || type == ChatType.groupTeamOrg.value();
    }

    public boolean isPrivateGroup() {
        return type == ChatType.groupPrivate.value();
    }

    public boolean isPublicGroup() {
        return type == ChatType.groupPulic.value();
    }

    /**
     * A one-to-one chat with oneself.
     */
    public boolean isMe() {
        // Reads the current UUID from IMToken on each call, and is false while targetUserId is
        // null.
        return isPrivate() && targetUserId != null && targetUserId.equals(IMToken.init().getUUID());
    }

    public boolean isJoinGroup() {
        // Only belong equal to 1 counts; 0 or any other value gives false.
        return belong == 1;
    }

    /**
     * A one-to-one chat with a user of a known company (enterprise chat).
     */
    public boolean isBussChat() {
        // A null or empty targetUsergroupId gives false.
        return isPrivate() && !TextUtils.isEmpty(targetUsergroupId);
    }

    public boolean isProjectConversation() {
        // A null businessType gives false.
        return ChatBussType.project.value().equals(businessType);
    }

    public boolean isSubscibe() {
        // Anything other than "1", including null or "0", gives false.
        return "1".equals(subscibe);
    }

    /**
     * Member details open from one-to-one and group chats only, not from service conversations.
     */
    public boolean isCanViewDetail(String userId) {
        // Relies on the numeric order of ChatType values: types from privat up to but not
        // including assistant pass, and an empty userId always fails.
        return !TextUtils.isEmpty(userId) && type >= ChatType.privat.value() && type < ChatType.assistant.value();
    }

    /**
     * Only one-to-one and group chats show the conversation header at the top of their history.
     */
    public boolean showConversationHeader() {
        return isPrivate() || isGroup();
    }

    public void setAtInfoList(List<AtCmd> atInfoList) {
        // A null or empty list stores "" rather than null, so readers of atInfo must treat both as
        // no mentions. For example, two AtCmd entries become a two-element JSON array.
        this.atInfo = atInfoList == null || atInfoList.isEmpty() ? "" : new Gson().toJson(atInfoList);
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getType() {
        return type;
    }

    /**
     * Every is* type check reads this value.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getAtInfo() {
        return atInfo;
    }

    /**
     * Raw setter; pass JSON of a List of AtCmd or "", as setAtInfoList writes.
     */
    public void setAtInfo(String atInfo) {
        this.atInfo = atInfo;
    }

    public String getFirstOfflineMsg() {
        return firstOfflineMsg;
    }

    /**
     * Expects the Gson JSON of a Msg, matching what the Chat constructor writes.
     */
    public void setFirstOfflineMsg(String firstOfflineMsg) {
        this.firstOfflineMsg = firstOfflineMsg;
    }

    public int getBelong() {
        return belong;
    }

    public void setBelong(int belong) {
        this.belong = belong;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStarat() {
        return starat;
    }

    public void setStarat(int starat) {
        this.starat = starat;
    }

    public int getTopLevel() {
        return topLevel;
    }

    public void setTopLevel(int topLevel) {
        this.topLevel = topLevel;
    }

    public String getIsOuter() {
        return isOuter;
    }

    /**
     * Kept as text, "0" or "1" per the field comment.
     */
    public void setIsOuter(String isOuter) {
        this.isOuter = isOuter;
    }

    public String getSubscibe() {
        return subscibe;
    }

    /**
     * isSubscibe treats only "1" as subscribed.
     */
    public void setSubscibe(String subscibe) {
        this.subscibe = subscibe;
    }

    public int getReceiveMsgStatus() {
        return receiveMsgStatus;
    }

    public void setReceiveMsgStatus(int receiveMsgStatus) {
        this.receiveMsgStatus = receiveMsgStatus;
    }

    public String getParentChatId() {
        return parentChatId;
    }

    public void setParentChatId(String parentChatId) {
        this.parentChatId = parentChatId;
    }

    public String getParentConversation() {
        return parentConversation;
    }

    /**
     * Holds JSON of a Chat, as the Chat constructor writes it.
     */
    public void setParentConversation(String parentConversation) {
        this.parentConversation = parentConversation;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    /**
     * isMe and isBussChat read this id, the latter together with targetUsergroupId.
     */
    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTargetUsergroupId() {
        return targetUsergroupId;
    }

    public void setTargetUsergroupId(String targetUsergroupId) {
        this.targetUsergroupId = targetUsergroupId;
    }

    public String getTargetUsergroupName() {
        return targetUsergroupName;
    }

    public void setTargetUsergroupName(String targetUsergroupName) {
        this.targetUsergroupName = targetUsergroupName;
    }

    public String getAvatarBg() {
        return avatarBg;
    }

    public void setAvatarBg(String avatarBg) {
        this.avatarBg = avatarBg;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
