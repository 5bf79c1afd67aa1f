/*
 * Holds the server endpoint strings the app's network code combines with a host, and nothing else:
 * no methods and no mutable state. Segments in braces such as {entityUuid} or {memberUuid} are
 * placeholders that a caller must fill with the exact same name before a request is sent. Some
 * paths begin with a slash and some do not, so how each one resolves depends on how the caller
 * joins it to a base address. The avatar constant is the only one that is a complete address on
 * its own.
 */
package com.bravivio.hotel.api;

public class HttpCompanyUrl {
    /**
     * Needs both an entity and a member identifier, like most of the v1.3 member paths below.
     */
    public static final String APP_LISTALL = "api/v1.3/entities/{entityUuid}/members/{memberUuid}/apps/listall";
    public static final String jobs_recommand_for_company = "api/job/recommand";
    public static final String QUICK_SIGN_IN = "/api/v2/user/signin/quick";//快速登录
    public static final String SIGN_IN = "/api/v2/user/signin";
    public static final String COMPANY_IS_RENZHENG = "api/v1.1/entities/idents/{entityUuid}";//是否认证
    public static final String SELETE_COMPANY = "/api/v1.0/users/{userUuid}/entities/{entityUuid}";
    public static final String members = "api/v1.3/entities/{entityUuid}/group/members";
    public static final String members1 = "api/v1.3/entities/{entityUuid}/group/members/listall";
    public static final String group_notie = "/api/oa/v1.0/notice/list";
    /**
     * Takes a third placeholder, {seqType}, beyond the entity and member ones.
     */
    public static final String seqTabs = "api/v1.3/entities/{entityUuid}/members/{memberUuid}/seqApps/{seqType}";
    public static final String CREATE_COMPANY = "/api/v1.1/entities";
    /**
     * Same path as CREATE_COMPANY, so the address alone does not tell a quick creation from a
     * normal one.
     */
    public static final String QUICK_CREATE_COMPANY = "/api/v1.1/entities";
    public static final String SEARCH_GROUP = "api/v1/search/conversation.list";
    public static final String GET_COMPANY_INFO_ENUMS = "api/v1.3/sys/enums/{enumName}";
    public static final String UPDATE_COMPANY_INFO = "api/v1.1/entities/{uuid}";
    public static final String UPLOAD_FILE = "api/obj/v1.0/objects";
    /**
     * Same path as UPDATE_COMPANY_INFO; the two differ only by constant name.
     */
    public static final String GET_COMPANY_INFO = "api/v1.1/entities/{uuid}";
    /**
     * Scoped by both entity and group, as is the list path on the next line.
     */
    public static final String user_company_info = "api/v1.3/entities/{entityUuid}/group/{groupUuid}/members/stats";
    public static final String user_company_info_list = "api/v1.3/entities/{entityUuid}/group/{groupUuid}/members/list";
    /**
     * The member placeholder here is named {uuid}, not {memberUuid}, so a caller has to substitute
     * under that name.
     */
    public static final String persion_detail = "api/v1.1/entities/{entityUuid}/members/{uuid}";
    public static final String loginInfos = "api/v1.1/sys/loginInfos";
    public static final String payAppsList = "api/v1.3/apps/list";
    /**
     * Same text as JOB_SWTICH_PERSON except that this one has no leading slash.
     */
    public static final String JIXIAO_Subordinate = "api/user";
    /**
     * Uses {userId} rather than the {userUuid} spelling used elsewhere.
     */
    public static final String getDefaultEntity = "api/users/{userId}/getDefaultEntity";
    public static final String GET_AUTH_CODE = "auth/login/captcha/digital";
    public static final String SIGN_IN_NEW = "/auth/login/digital";
    public static final String getMenus = "/api/menus/new";
    public static final String GET_JIXIAOZHOUBAO_DATA = "api/setting/weekly/app/report";
    public static final String SEARCH_GROUP_FOR_JOIN = "/api/v1/search/conversation.sharelist";
    //发送招标
    public static final String COMPANY_BID_SEND = "/api/outsource/proposal";
    /**
     * Placeholder names here are lower case ({appname}, {memberuuid}) and must be filled with
     * exactly that spelling.
     */
    public final static String WORKLINE_IS_VISIBLE = "api/v1.3/app/entities/{entityUuid}/app/{appname}/members/{memberuuid}";//是否可见工作线
    public final static String WORKLINE_TASK_DATA = "api/tasks/app/count";//我负责的，我参与的数据
    /**
     * Placeholder uses underscores, {company_uuid}, unlike the camel-case names elsewhere.
     */
    public final static String COMPANY_INFO_PERSENT = "/api/company/qualification/proportion/{company_uuid}";
    public final static String COMPANY_LOGIN = "/sso/login";
    /**
     * Starts with a slash even though the other v1.3 entity paths do not.
     */
    public final static String CHECK_COMPANY_CHARGE="/api/v1.3/entities/{entityUuid}/charge/check";
    public final static String modify_company_member_info="api/v1.3/entities/{entityUuid}/members/{memberUuid}";
    public final static String myTargets="api/okr/targets";
    public final static String okrTodoCount="/api/okr/todo/count";
    public final static String setTips="api/v1.3/entities/{entityUuid}/members/{memberUuid}/tip";
    /**
     * Same path as setTips; only the constant name differs.
     */
    public final static String getTips="api/v1.3/entities/{entityUuid}/members/{memberUuid}/tip";
    public final static String getPayPrice="api/sys/config/price";
    public final static String crm_quanxian="api/v1.0/entities/{entityUuid}/users/{userUuid}/hasRole"; //crm权限
    public final static String getEfficiency="api/efficiency";//效能权限
    public final static String chargeStatus="api/v1.3/entities/{entityUuid}/chargeStatus";
    public static final String CITY_LIST = "/api/adc/v1.0/areadata";//查询所有城市列表
    //头像地址
    public final static String avatar= "https://www.avatar-host.example/api/v2/user/avatar/";
    public static final String ZHAOPING_TONGJI="/api/delivery/stat/app";
    public final static  String templateList="/api/oa/v1.0/app/approval/entities/{entityUuid}/attendance/type/template/list";
    public static final String h5PreviewUrl = "/v1/3rd/preview";
    //用户转岗查询，调职
    public final static  String JOB_SWTICH_PERSON="/api/user";

}
