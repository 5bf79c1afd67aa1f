/*
 * Declares the HTTP contract that Retrofit turns into the proxy AttendanceApi holds. Each method
 * pairs a verb with a relative path from AttendanceUrlConstant and says where each argument goes:
 * @Path fills a {name} placeholder, @Query and @QueryMap add query parameters, and @Body becomes
 * the request body. Map bodies are serialized by the configured converter, while a RequestBody is
 * sent unchanged. Each call returns an RxJava Observable whose response is converted into the
 * named bean type, and the request runs once that Observable is subscribed.
 */
package com.bravivio.tt.retrofit.net.api.attendance;

import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.model.clouderwork.DayClockInRecordBean;
import com.bravivio.tt.retrofit.model.clouderwork.OAServerTimeBean;
import com.bravivio.tt.retrofit.model.clouderwork.OASignRuleBean;
import com.bravivio.tt.retrofit.model.hotel.OAFaceMachineBean;
import com.bravivio.tt.retrofit.model.hotel.OAFaceManageBean;
import com.bravivio.tt.retrofit.model.hotel.OASignRuleOnlyMachineBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AttendanceRestApi {
    /**
     * 获取当日考勤数据
     */
    @GET(AttendanceUrlConstant.current_day_data)
    Observable<DayClockInRecordBean> getCurrentDayData(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid, @QueryMap Map<String, Object> params);

    /**
     * 提交考勤数据
     */
    @POST(AttendanceUrlConstant.sign_clock_in)
    Observable<BaseBeanTwo> signClockIn(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid, @Body RequestBody params);

    /**
     * 获取服务器时间
     */
    @GET(AttendanceUrlConstant.server_time)
    Observable<OAServerTimeBean> getServerTime(@Path("entityUuid") String entityUUid);

    /**
     * 获取考勤规则详情
     */
    @GET(AttendanceUrlConstant.sign_rule_detail)
    Observable<OASignRuleBean> getSignRuleDetail(@Path("entityUuid") String entityUuid, @Query("id") String id);

    /**
     * 获取补卡审批模板id
     */
    @GET(AttendanceUrlConstant.replace_card_id)
    Observable<BaseBean<String>> getReplaceCardId(@Path("entityUuid") String entityUUid);

    /**
     * 获取短信验证码
     */
    @Headers({"Content-Type: application/json"})
    @POST(AttendanceUrlConstant.get_sms_code)
    Observable<BaseBeanTwo> getSmsCode(@Body Map<String, Object> json);

    //    ======================================================================================================================人脸

    /**
     * 校验设备号
     */
    @Headers({"Content-Type: application/json"})
    @POST(AttendanceUrlConstant.check_device_code)
    Observable<BaseBean> checkDeviceCode(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid, @Body Map<String, Object> json);

    /**
     * 按排班生成打卡记录
     */
    @Headers({"Content-Type: application/json"})
    @POST(AttendanceUrlConstant.self_gen_sign_record_bysch)
    Observable<BaseBean> selfGenSignRecordBySch(@Path("entityUuid") String entityUuid,
                                                @Path("memberUuid") String memberUuid,
                                                @Path("schId") String schId,
                                                @Path("signInfoId") String signInfoId);

    /**
     * 查询人脸信息
     */
    @Headers({"Content-Type: application/json"})
    @GET(AttendanceUrlConstant.face_info)
    Observable<BaseBeanTwo> faceInfo(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid);

    /**
     * 录入人脸
     */
    @Headers({"Content-Type: application/json"})
    @POST(AttendanceUrlConstant.add_face_info)
    Observable<BaseBeanTwo> addFaceInfo(@Path("entityUuid") String entityUuid, @Body Map<String, Object> json);

    /**
     * 查看是否人脸权限
     */
    @Headers({"Content-Type: application/json"})
    @GET(AttendanceUrlConstant.face_auth)
    Observable<OAFaceManageBean> faceManageAuth(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid);

    /**
     * 获取考勤机列表
     */
    @Headers({"Content-Type: application/json"})
    @GET(AttendanceUrlConstant.mch_selectList)
    Observable<OAFaceMachineBean> mchSelectList(@Path("entityUuid") String entityUuid);

    /**
     * 获取仅限考勤机打卡规则
     */
    @Headers({"Content-Type: application/json"})
    @GET(AttendanceUrlConstant.signRuleOnlyMachine)
    Observable<OASignRuleOnlyMachineBean> signRuleOnlyMachine(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid);
}
