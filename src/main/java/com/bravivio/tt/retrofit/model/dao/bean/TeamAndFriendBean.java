/*
 * One contact or conversation entry, shared by the friend, group and attention wrappers. It holds
 * ids, a conversation type, names with pinyin forms, avatar images, status, online state, a
 * creator and a user list. It is Serializable together with its nested CreatorBean, so the whole
 * object graph can be serialized. Getters and setters are not paired: some fields can only be
 * read, and others can only be written.
 */
package com.bravivio.tt.retrofit.model.dao.bean;

import java.io.Serializable;
import java.util.List;

public class TeamAndFriendBean implements Serializable {
    private String avatar;
    private String business_type;
    private String conversation_id;
    private int conversation_type;
    /**
     * CreatorBean serves both as the single creator and as each element of users, carrying a user
     * id and an online state.
     */
    private CreatorBean creator;
    private boolean group;
    private boolean guanZhu;
    private String headimage;
    private String initials;
    private String name;
    /**
     * The four pinyin fields are write-only here: they have setters but no getters.
     */
    private String name_pinyin_all;
    private String name_pinyin_short;
    private String nickname;
    private String nickname_pingyin_all;
    private String nickname_pingyin_short;
    /**
     * staff_type, status and workonline are plain int codes with no meaning defined in this class;
     * each reads 0 until set.
     */
    private int staff_type;
    private int status;
    private String user_id;
    private String usergroup_name;
    private List<CreatorBean> users;
    private int workonline;

    public String getAvatar() {
        return avatar;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    public CreatorBean getCreator() {
        return creator;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isGuanZhu() {
        return guanZhu;
    }

    public String getHeadimage() {
        return headimage;
    }

    public String getInitials() {
        return initials;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStaff_type() {
        return staff_type;
    }

    public int getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsergroup_name() {
        return usergroup_name;
    }

    public List<CreatorBean> getUsers() {
        return users;
    }

    public int getWorkonline() {
        return workonline;
    }

    /**
     * Setters cover only some fields; creator, users, group, guanZhu, headimage, business_type,
     * staff_type and usergroup_name have none, so they change only through reflection or
     * deserialization.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public void setConversation_type(int conversation_type) {
        this.conversation_type = conversation_type;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_pinyin_all(String name_pinyin_all) {
        this.name_pinyin_all = name_pinyin_all;
    }

    public void setName_pinyin_short(String name_pinyin_short) {
        this.name_pinyin_short = name_pinyin_short;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNickname_pingyin_all(String nickname_pingyin_all) {
        this.nickname_pingyin_all = nickname_pingyin_all;
    }

    public void setNickname_pingyin_short(String nickname_pingyin_short) {
        this.nickname_pingyin_short = nickname_pingyin_short;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWorkonline(int workonline) {
        this.workonline = workonline;
    }

    /**
     * This class is Serializable as well, which Java serialization of the outer bean needs, since
     * creator and users hold these objects.
     */
    public static class CreatorBean implements Serializable {
        private String user_id;
        private int workonline;

        public String getUser_id() {
            return user_id;
        }

        public int getWorkonline() {
            return workonline;
        }
    }

}
