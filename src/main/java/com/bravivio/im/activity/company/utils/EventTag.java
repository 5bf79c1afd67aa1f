/*
 * Holds string constants that name events shared between senders and listeners, so both sides
 * refer to the same value instead of repeating literals.
 */
package com.bravivio.im.activity.company.utils;

public class EventTag {
    /**
     * Each value must stay distinct from the others, or two events would share one name.
     */
    public static final String SELECT_COMPANY = "select_company";
    public static final String SELECT_DEPARTMENT = "select_department";
    public static final String UPDATE_COMPANY_LIST = "UPDATE_COMPANY_LIST";
    /**
     * The string value differs from the constant's name; anything that matches on the raw text
     * must use get_company_info.
     */
    public static final String UPDATE_COMPANY_INFO = "get_company_info";//更新公司信息
    public final static String ORG_DELETE_MEMBER = "ORG_DELETE_MEMBER";
    public final static String ORG_MEMBER_CHANGE = "ORG_MEMBER_CHANGE";//当成员有变化的时候
    public final static String COMPANY_MY_SELECT_CLICK = "COMPANY_MY_SELECT_CLICK";
    public final static String ALL_SELECT = "ALL_SELECT";
    public final static String NAVIGATION = "NAVIGATION";
    public final static String PUBLISH_TASK_SUCCESS = "publish_task_success";
    public final static String MAIN_SWITCH_MESSAGE_TAB = "MAIN_SWITCH_MESSAGE_TAB";
    public final static String CUSTOMER_PORTRAIT_ACCOUNT_PERMISSION = "customer_portrait_account_permission";
    public final static String DATA_CENTER_ACCOUNT_PERMISSION = "data_center_account_permission";
    public final static String INCOME_MANAGER_ACCOUNT_PERMISSION = "income_manager_account_permission";
    public final static String WORK_ACCOUNT_PERMISSION = "work_account_permission";
    public final static String SEARCH_GROUP = "SEARCH_GROUP";
    public final static String SEARCH_MEMBER = "SEARCH_MEMBER";
    public final static String SEARCH_STRING = "SEARCH_STRING";
    public static final String REFRESH_PERMISSION = "REFRESH_PERMISSION";
    public static final String ADDMEMBERMAP = "ADDMEMBERMAP";

    //刷新功能权限
    public static final String REFRESH_FUNCTION_PERMISSION = "refresh_function_permission";
    public static final String GET_COMPANY_MEMBER_INFO_SUCCESS = "GET_COMPANY_MEMBER_INFO_SUCCESS";
}
