/*
 * Supplies the host and the relative paths, with {name} placeholders, that AttendanceRestApi's
 * annotations and AttendanceApi's proxy are built from. Most paths extend one private prefix,
 * while the approval-template and SMS paths stand outside it. Every path starts with a slash, so
 * each is resolved from the host root. Every placeholder name must match an @Path name exactly.
 */
package com.bravivio.tt.retrofit.net.api.attendance;

/**
 * All values are compile-time constants, as annotation arguments require. The private prefix is
 * folded into each public value, so current_day_data reads
 * /api/sign/v2.2/app/sign/entities/{entityUuid}/member/{memberUuid}/current/day/sign/data. Classes
 * compiled against these values keep the inlined strings until they are recompiled.
 */
public class AttendanceUrlConstant {
    /**
     * 考勤接口公共路径
     */
    private static final String sign_common_url = "/api/sign";

    /**
     * base_url
     */
    public static final String attendance_api_baseUrl = "https://oahub.clouderwork.com";

    /**
     * 获取当日考勤数据
     */
    public static final String current_day_data = sign_common_url + "/v2.2/app/sign/entities/{entityUuid}/member/{memberUuid}/current/day/sign/data";

    /**
     * 提交考勤数据
     */
    public static final String sign_clock_in = sign_common_url + "/v2.1/app/sign/entities/{entityUuid}/member/{memberUuid}/sign";

    /**
     * 获取服务器时间
     */
    public static final String server_time = sign_common_url + "/v1.0/app/sign/entities/{entityUuid}/get/serverTime";

    /**
     * 获取考勤规则详情
     */
    public static final String sign_rule_detail = sign_common_url + "/v1.0/app/sign/entities/{entityUuid}/sign/rule/detail";

    /**
     * 获取补卡审批模板id
     */
    public static final String replace_card_id = "/api/oa/v1.0/app/approval/entities/{entityUuid}/get/patch/card/template/id";

    /**
     * 获取短信验证码
     */
    public static final String get_sms_code = "/api/sms/v1.0/verifycodes";

    //    ======================================================================================================================人脸

    /**
     * 校验设备号
     */
    public static final String check_device_code = sign_common_url + "/v2.0/app/sign/entities/{entityUuid}/member/{memberUuid}/checkDeviceCode";

    /**
     * 按排班生成打卡记录
     */
    public static final String self_gen_sign_record_bysch = sign_common_url+"/v2.2/entities/{entityUuid}/memberUuid/{memberUuid}/schId/{schId}/signInfoId/{signInfoId}/selfGenSignRecordBySch";

    /**
     * 查询人脸信息
     */
    public static final String face_info = sign_common_url + "/v1.0/entities/{entityUuid}/member/{memberUuid}/faceInfo";

    /**
     * 录入人脸
     */
    public static final String add_face_info = sign_common_url + "/v1.0/entities/{entityUuid}/addFaceInfo";

    /**
     * 查看是否人脸权限
     */
    public static final String face_auth = sign_common_url+"/v2.2/entities/{entityUuid}/member/{memberUuid}/auth";


    /**
     * 获取考勤机列表
     */
    public static final String mch_selectList = sign_common_url+"/v1.0/entities/{entityUuid}/mchSelectList";


    /**
     * 获取仅限考勤机打卡规则
     */
    public static final String signRuleOnlyMachine = sign_common_url+"/v1.0/entityUuid/{entityUuid}/memberUuid/{memberUuid}/signRuleOnlyMachine";
}
