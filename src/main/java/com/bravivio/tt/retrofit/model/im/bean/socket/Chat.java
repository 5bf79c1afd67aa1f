/*
 * Carries one conversation's data: ids, names, type, status and count codes, the creator, the
 * users, offline messages and the parent conversation. It has plain getters and setters and no
 * logic of its own. Two nested types hold the parent conversation and each user, and only the
 * parent conversation type formats itself, as JSON through GsonUtils. Several values are stored
 * twice under different names, and nothing here keeps the pairs in step.
 */
package com.bravivio.tt.retrofit.model.im.bean.socket;

import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.List;

public class Chat {
    private String conversation_id;
    private String purpose;
    private int starat;
    private String topic;
    private int status;
    /**
     * Typed Object, so it holds whatever was assigned, and callers must check its runtime type
     * before casting.
     */
    private Object extra;
    private boolean subscibe;
    /**
     * An int here but a String in ParentConversationBean, so the two can't be compared without
     * converting one of them.
     */
    private int conversation_type;
    private String name;
    /**
     * memberCount and member_num are separate ints with their own accessors; setting one leaves
     * the other unchanged.
     */
    private int memberCount;
    private String desc;
    private int belong;
    private String headimage;
    /**
     * first_offline_msg is its own field, and nothing here ties it to the first element of
     * offline_msgs.
     */
    private List<Msg> offline_msgs;
    private Msg first_offline_msg;
    private int member_num;
    /**
     * memberTitle and member_title are separate fields; each accessor pair reads and writes only
     * its own field.
     */
    private String memberTitle;
    private String member_title;
    private String parent_conversation_id;//公告频道转讨论组
    private int receive_status;//当前用户接收推送类型（0为仅@消息，5为任何消息）
    /**
     * users and creator both hold UsersBean values, while creator_id is a separate String that
     * isn't derived from creator.
     */
    private List<UsersBean> users;
    private int toplevel;
    /**
     * An int, unlike sid, so values above 2147483647 can't be stored here.
     */
    private int createat;
    private String creator_id;
    private UsersBean creator;
    private int of_unread_count;//离线未读消息条数
    /**
     * Stored as a String, so the code 9 in its comment must be matched as "9", not as the number
     * 9; member_type below works the same way.
     */
    private String business_type;//团队类型  9 企业通讯录
    /**
     * UsersBean also has its own usergroup_id, and neither value is filled from the other.
     */
    private String usergroup_id;
    private String member_type; //成员类型（0为普通成员，5为子管理员，7为机器人，9为管理员）
    //如果是企业通讯录 判断是否外部
    private int is_outer;//外部

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public boolean isSubscibe() {
        return subscibe;
    }

    public void setSubscibe(boolean subscibe) {
        this.subscibe = subscibe;
    }

    public int getIs_outer() {
        return is_outer;
    }

    public void setIs_outer(int is_outer) {
        this.is_outer = is_outer;
    }

    /**
     * Summary of a parent conversation with its id, type (a String here), name and head image.
     */
    public static class ParentConversationBean {

        private String conversation_id;
        private String conversation_type;
        private String name;
        private String headimage;

        public String getConversation_id() {
            return conversation_id;
        }

        public void setConversation_id(String conversation_id) {
            this.conversation_id = conversation_id;
        }

        public String getConversation_type() {
            return conversation_type;
        }

        public void setConversation_type(String conversation_type) {
            this.conversation_type = conversation_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadimage() {
            return headimage;
        }

        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }

        @Override
        public String toString() {
            // Returns JSON through GsonUtils instead of Object's default text, so logging or
            // string concatenation shows the field values.
            return GsonUtils.toJson(this);
        }
    }

    /**
     * Stored apart from parent_conversation_id; setting either one leaves the other unchanged.
     */
    private ParentConversationBean parent_conversation;

    public ParentConversationBean getParent_conversation() {
        return parent_conversation;
    }

    public void setParent_conversation(ParentConversationBean parent_conversation) {
        this.parent_conversation = parent_conversation;
    }


    public Msg getFirst_offline_msg() {
        return first_offline_msg;
    }

    public void setFirst_offline_msg(Msg first_offline_msg) {
        this.first_offline_msg = first_offline_msg;
    }

    public int getStarat() {
        return starat;
    }

    public void setStarat(int starat) {
        this.starat = starat;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    private long sid;


    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public String getParent_conversation_id() {
        return parent_conversation_id;
    }

    public void setParent_conversation_id(String parent_conversation_id) {
        this.parent_conversation_id = parent_conversation_id;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    public void setConversation_type(int conversation_type) {
        this.conversation_type = conversation_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getOf_unread_count() {
        return of_unread_count;
    }

    public void setOf_unread_count(int of_unread_count) {
        this.of_unread_count = of_unread_count;
    }

    public int getCreateat() {
        return createat;
    }

    public void setCreateat(int createat) {
        this.createat = createat;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public UsersBean getCreator() {
        return creator;
    }

    public void setCreator(UsersBean creator) {
        this.creator = creator;
    }

    public int getMember_num() {
        return member_num;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBelong() {
        return belong;
    }

    public void setBelong(int belong) {
        this.belong = belong;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public int getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }

    public String getMember_title() {
        return member_title;
    }

    public void setMember_title(String member_title) {
        this.member_title = member_title;
    }

    public String getMember_type() {
        return member_type;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public int getToplevel() {
        return toplevel;
    }

    public void setToplevel(int toplevel) {
        this.toplevel = toplevel;
    }

    public List<Msg> getOffline_msgs() {
        // Returns the stored list itself, so changes a caller makes to it also show up in this
        // Chat.
        return offline_msgs;
    }

    public void setOffline_msgs(List<Msg> offline_msgs) {
        this.offline_msgs = offline_msgs;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getMemberTitle() {
        return memberTitle;
    }

    public void setMemberTitle(String memberTitle) {
        this.memberTitle = memberTitle;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getUsergroup_id() {
        return usergroup_id;
    }

    public void setUsergroup_id(String usergroup_id) {
        this.usergroup_id = usergroup_id;
    }

    /**
     * One user entry, used both for the users list and for creator: ids, names, avatar, an online
     * value and the user's group name and id.
     */
    public static class UsersBean {
        private String user_id;
        private String name;
        private String nickname;
        private String avatar;
        private int workonline;
        private String usergroup_name;
        private String usergroup_id;
        private String score_adress;

        public String getScore_adress() {
            return score_adress;
        }

        public void setScore_adress(String score_adress) {
            this.score_adress = score_adress;
        }

        public String getUsergroup_id() {
            return usergroup_id;
        }

        public void setUsergroup_id(String usergroup_id) {
            this.usergroup_id = usergroup_id;
        }

        public String getUsergroup_name() {
            return usergroup_name;
        }

        public void setUsergroup_name(String usergroup_name) {
            this.usergroup_name = usergroup_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getWorkonline() {
            return workonline;
        }

        public void setWorkonline(int workonline) {
            this.workonline = workonline;
        }
    }
}
