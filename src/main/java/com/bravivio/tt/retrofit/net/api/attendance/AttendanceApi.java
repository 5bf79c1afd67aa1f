/*
 * Wraps the attendance and face endpoints as static calls that return nothing. Each method takes
 * the matching Observable from one shared AttendanceRestApi proxy, sometimes after building a
 * request body first. It then passes that Observable and the caller's DefaultObserver to the
 * inherited request helper, so results and errors reach the caller only through the observer.
 * Methods that take a Context pass it as a third argument, while the face methods use the overload
 * without it.
 */
package com.bravivio.tt.retrofit.net.api.attendance;

import android.content.Context;

import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.model.clouderwork.DayClockInRecordBean;
import com.bravivio.tt.retrofit.model.clouderwork.OAServerTimeBean;
import com.bravivio.tt.retrofit.model.clouderwork.OASignRuleBean;
import com.bravivio.tt.retrofit.model.hotel.OAFaceMachineBean;
import com.bravivio.tt.retrofit.model.hotel.OAFaceManageBean;
import com.bravivio.tt.retrofit.model.hotel.OASignRuleOnlyMachineBean;
import com.bravivio.tt.retrofit.net.ApiConnection;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.net.interactor.UseCase;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The request helpers are called unqualified from static methods, so they must be static members
 * of UseCase. The class keeps no instance state.
 */
public class AttendanceApi extends UseCase {
    /**
     * Built once when the class is first initialized and reused by every method. It is public and
     * not final, so assigning another proxy here redirects every call in this class.
     */
    public static AttendanceRestApi attendanceRestApi = ApiConnection.getInstance()
            .getInterface(AttendanceUrlConstant.attendance_api_baseUrl, AttendanceRestApi.class);

    /**
     * 获取当日考勤数据
     */
    public static void getCurrentDayData(Context context, String entityUuid, String memberUuid, Map<String, Object> map, DefaultObserver<DayClockInRecordBean> observer) {
        // The map's entries become query parameters on the day-data path. Retrofit rejects a null
        // map, or a null value in it, instead of dropping the entry.
        request(attendanceRestApi.getCurrentDayData(entityUuid, memberUuid, map), observer, context);
    }

    /**
     * 提交考勤数据
     */
    public static void signClockIn(Context context, String entityUuid, String memberUuid, String reqJson, DefaultObserver<BaseBeanTwo> observer) {
        // The caller's JSON string is sent as the body exactly as given, encoded as UTF-8 from the
        // declared charset. It is not serialized from an object the way the map bodies elsewhere
        // are.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), reqJson);
        request(attendanceRestApi.signClockIn(entityUuid, memberUuid, requestBody), observer, context);
    }

    /**
     * 获取服务器时间
     */
    public static void getServerTime(Context context, String entityUuid, DefaultObserver<OAServerTimeBean> observer) {
        request(attendanceRestApi.getServerTime(entityUuid), observer, context);
    }

    /**
     * 获取考勤规则详情
     */
    public static void getSignRuleDetail(Context context, String entityUuid, String id, DefaultObserver<OASignRuleBean> observer) {
        // The id goes out as an id query parameter, which Retrofit leaves out when it is null. A
        // null entityUuid fails instead, because it fills a path placeholder.
        request(attendanceRestApi.getSignRuleDetail(entityUuid, id), observer, context);
    }

    /**
     * 获取补卡审批模板id
     */
    public static void getReplaceCardId(Context context, String entityUUid, DefaultObserver<BaseBean<String>> observer) {
        request(attendanceRestApi.getReplaceCardId(entityUUid), observer, context);
    }

    /**
     * 获取短信验证码
     */
    public static void getSmsCode(Context context, String smsPhone, DefaultObserver<BaseBeanTwo> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("smsPhone", smsPhone);
        // Every code request carries app set to hotel. A call for phone p therefore sends a body
        // with exactly two entries, smsPhone=p and app=hotel.
        params.put("app", "hotel");
        request(attendanceRestApi.getSmsCode(params), observer, context);
    }

    //    ======================================================================================================================人脸
    /**
     * 校验设备号
     */
    public static void checkDeviceCode(Context context, String entityUuid, String memberUuid, Map<String, Object> deviceMap, DefaultObserver<BaseBean> observer) {
        request(attendanceRestApi.checkDeviceCode(entityUuid, memberUuid, deviceMap), observer, context);
    }

    /**
     * 按排班生成打卡记录
     */
    public static void selfGenSignRecordBySch(Context context, String entityUuid, String memberUuid, String schId, String signInfoId, DefaultObserver<BaseBean> observer) {
        // All four identifiers go into the path and no body is supplied, so this POST is sent with
        // an empty body.
        request(attendanceRestApi.selfGenSignRecordBySch(entityUuid, memberUuid, schId, signInfoId), observer, context);
    }

    /**
     * 查询人脸信息
     */
    public static void faceInfo(String entityUuid, String memberUuid, DefaultObserver<BaseBeanTwo> observer) {
        // No Context is taken here. This call and the face calls after it use the two-argument
        // request overload.
        request(attendanceRestApi.faceInfo(entityUuid, memberUuid), observer);
    }

    /**
     * 录入人脸
     */
    public static void addFaceInfo(String entityUuid, Map<String, Object> requestMap, DefaultObserver<BaseBeanTwo> observer) {
        request(attendanceRestApi.addFaceInfo(entityUuid, requestMap), observer);
    }

    /**
     * 查看是否人脸权限
     */
    public static void faceManageAuth(String entityUuid, String memberUuid, DefaultObserver<OAFaceManageBean> observer) {
        request(attendanceRestApi.faceManageAuth(entityUuid, memberUuid), observer);
    }

    /**
     * 获取考勤机列表
     */
    public static void mchSelectList(String entityUuid, DefaultObserver<OAFaceMachineBean> observer) {
        request(attendanceRestApi.mchSelectList(entityUuid), observer);
    }

    /**
     * 获取仅限考勤机打卡规则
     */
    public static void signRuleOnlyMachine(String entityUuid, String memberUuid, DefaultObserver<OASignRuleOnlyMachineBean> observer) {
        request(attendanceRestApi.signRuleOnlyMachine(entityUuid, memberUuid), observer);
    }
}
