/*
 * Defines only public static final String constants, each naming an event or action. Most values
 * are the same as their constant names. Those from GROUP_GUIDANG_SUCCESS to ADD_CONTACT_SUCCESS
 * are lower-case strings instead, and some of them differ from their names.
 */
package com.bravivio.im.eventbus;

/**
 * Every constant here is a compile-time String constant, so classes that use one get its value
 * copied into them when they are compiled. Changing a value means those classes must be recompiled
 * to see it.
 */
public class EventTag {
    public static final String APP_FOREGROUND = "APP_FOREGROUND";
    public static final String APP_BACKGROUND = "APP_BACKGROUND";
    public static final String JOB_SEARCH = "JOB_SEARCH";
    public static final String FACE_UPLOAD_SUCCESS = "FACE_UPLOAD_SUCCESS";

    public static final String CHECK_LOGIN_SUCCESS = "CHECK_LOGIN_SUCCESS";
    public final static String SEND_IMG = "SEND_IMG"; //发送消息
    public final static String ACCOUNT_CREATE_DONE = "ACCOUNT_CREATE_DONE"; // 账号创建完毕

    /**
     * The name and the value both keep the spelling CREAT_GROUP_SUCCES. Code that compares tags by
     * value must use this constant, because a correctly spelled literal would not match it.
     */
    public static final String CREAT_GROUP_SUCCES = "CREAT_GROUP_SUCCES";

    public static final String UPDATE_RED_POINT = "UPDATE_RED_POINT";
    public static final String SELETE_COMPANY_MANAGER_TYPE = "SELETE_COMPANY_MANAGER_TYPE";

    //个人选择项目
    public static final String PERSON_MESSEAGE_SELECT_CLICK = "PERSON_MESSEAGE_SELECT_CLICK";
    public static final String PERSON_PROJECT_SELECT_CLICK = "PERSON_PROJECT_SELECT_CLICK";
    public static final String PERSON_JOB_SELECT_CLICK = "PERSON_JOB_SELECT_CLICK";
    public static final String PERSON_MY_SELECT_CLICK = "PERSON_MY_SELECT_CLICK";
    //企业选择项目
    public static final String COMPANY_MESSEAGE_SELECT_CLICK = "COMPANY_MESSEAGE_SELECT_CLICK";
    public static final String COMPANY_WORKLIN_SELECT_CLICK = "COMPANY_WORKLIN_SELECT_CLICK";
    public static final String COMPANY_CONACT_SELECT_CLICK = "COMPANY_CONACT_SELECT_CLICK";
    public static final String COMPANY_MY_SELECT_CLICK = "COMPANY_MY_SELECT_CLICK";

    public static final String CALL_STATE_OFFHOOK = "CALL_STATE_OFFHOOK";

    public final static String CLEAR_VIDEO_IN_CALL = "CLEAR_VIDEO_IN_CALL";

    public final static String VIDEO_HEARTBEAT = "VIDEO_HEARTBEAT";

    //开始视频会议 异步操作同步 开始视频会议 回调
    public final static String SIP_START_VIDEO_CONFERENCE = "SIP_START_VIDEO_CONFERENCE";

    //加入会议
    public final static String SIP_JOIN_VIDEO_CONFERENCE = "SIP_JOIN_VIDEO_CONFERENCE";

    public static final String BILL_DELETE_DONE = "BILL_DELETE_DONE";// 删除消息
    public static final String BILL_UPDATE_DONE = "BILL_UPDATE_DONE";// 更新消息

    /**
     * From here the values are lower case and need not repeat the name; GROUP_GUIDANG_CANCEL, for
     * example, carries a different suffix from its name. Search for the value, not the name, when
     * tracing where one of these tags is used.
     */
    public static final String GROUP_GUIDANG_SUCCESS = "group_guidang_success";
    public static final String GROUP_GUIDANG_CANCEL = "group_guidang_quxiao";
    public final static String JOIN_CONVERSATION = "join_conversation";
    public final static String CLOSE_CONVERSATION = "close_conversation";
    public static final String MODIFY_USER_INFO_SUCCESS = "modify_user_info_success";
    public static final String SYNC_USER_INFO_SUCCESS = "sync_user_info_success";
    public static final String ADD_CONTACT_SUCCESS = "add_contact_success";
    public static final String EXMAIL_BIND_SUCCESS = "EXMAIL_BIND_SUCCESS";

    public static final String MAIN_SWITCH_MESSAGE_TAB = "MAIN_SWITCH_MESSAGE_TAB";

    public static final String SEARCH_GROUP = "SEARCH_GROUP";
    public final static String WEB_VIEW_PAGENOTICE = "WEB_VIEW_PAGENOTICE";
    public final static String PROMOTION_INFO = "PROMOTION_INFO";
}
