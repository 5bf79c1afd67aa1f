/*
 * Holds string constants used as event tags; the class has no behaviour, each tag is identified
 * only by its string value, and no two constants share a value.
 */
package com.bravivio.hotel.utils;

/**
 * 事件类型管理类
 */

public class EventTag {
    public static final String GET_COMPANY_MEMBER_INFO_SUCCESS = "GET_COMPANY_MEMBER_INFO_SUCCESS";


    //更新公司列表展示
    public final static String UPDATE_COMPANY_LIST = "UPDATE_COMPANY_LIST";

    public static final String ORG_MEMBER_CHANGE = "ORG_MEMBER_CHANGE";
    public static final String ORG_DELETE_MEMBER = "ORG_DELETE_MEMBER";

    public static final String SEARCH_GROUP = "SEARCH_GROUP";
    public static final String SEARCH_MEMBER = "SEARCH_MEMBER";


    /**
     * Unlike most tags here, this value is lowercase; String comparison is case-sensitive, so
     * select_company and SELECT_COMPANY would not match.
     */
    public static final String SELECT_COMPANY = "select_company";//选择公司

    public static final String SELECT_DEPARTMENT = "select_department";//选择部门

    public static final String PUBLISH_TASK_SUCCESS = "publish_task_success";

    /**
     * This value and the plain data_center_account_permission tag below are distinct strings, so
     * they are separate tags.
     */
    public final static String DE_FU_DATA_CENTER_ACCOUNT_PERMISSION = "de_fu_data_center_account_permission";

    /**
     * The value get_company_info differs from the constant's name, so anything matching on the raw
     * string must use the value.
     */
    public final static String UPDATE_COMPANY_INFO = "get_company_info";

    /**
     * refresh_function_permission and REFRESH_PERMISSION below are separate tags with different
     * values.
     */
    public final static String REFRESH_FUNCTION_PERMISSION = "refresh_function_permission";
    public final static String MAIN_SWITCH_MESSAGE_TAB = "MAIN_SWITCH_MESSAGE_TAB";
    public final static String DATA_CENTER_ACCOUNT_PERMISSION = "data_center_account_permission";
    public final static String WORK_ACCOUNT_PERMISSION = "work_account_permission";
    public final static String CUSTOMER_PORTRAIT_ACCOUNT_PERMISSION = "customer_portrait_account_permission";
    public final static String INCOME_MANAGER_ACCOUNT_PERMISSION = "income_manager_account_permission";

    /**
     * 股权选择的类型
     */
    public static final String COMPANY_MY_SELECT_CLICK = "COMPANY_MY_SELECT_CLICK";
    /**
     * 股权选择的类型
     */
    public static final String COMPANY_WORKLIN_SELECT_CLICK = "COMPANY_WORKLIN_SELECT_CLICK";
    /**
     * 添加联系人的存储方式，是否同步到手机通讯录
     */
    public static final String ADDMEMBERMAP = "ADDMEMBERMAP";//是否同步到手机

    /**
     * 消息搜索的区分
     */
    public static final String SEARCH_STRING = "SEARCH_STRING";

    /**
     * 导航选择完停留的条目
     */
    public static final String NAVIGATION = "NAVIGATION";

    /**
     * 新增区分权限
     */
    public static final String REFRESH_PERMISSION = "REFRESH_PERMISSION";

    /**
     * 新建任务单类型选择
     */
    public final static String ALL_SELECT = "ALL_SELECT";

}
