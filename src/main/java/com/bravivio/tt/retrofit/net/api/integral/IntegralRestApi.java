/*
 * Retrofit interface for the points endpoints: each method pairs an HTTP verb with a path from
 * IntegralUrlConstant and returns an RxJava Observable, which IntegralApi gets from the proxy and
 * hands to its request logic. Path templates are filled from @Path arguments, and @Query arguments
 * become URL query parameters.
 */
package com.bravivio.tt.retrofit.net.api.integral;

import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.clouderwork.DepartsmentRankBean;
import com.bravivio.tt.retrofit.model.clouderwork.IntegralCompanyOrg;
import com.bravivio.tt.retrofit.model.clouderwork.IntegralInfoBean;
import com.bravivio.tt.retrofit.model.clouderwork.IntegralRecordDataBean;
import com.bravivio.tt.retrofit.model.clouderwork.PerIntegralPreviewBean;
import com.bravivio.tt.retrofit.model.integral.IntegralAvatarsBean;
import com.bravivio.tt.retrofit.model.integral.IntegralBehaviorsBean;
import com.bravivio.tt.retrofit.model.integral.IntegralGradesBean;
import com.bravivio.tt.retrofit.model.integral.IntegralMedalsBean;
import com.bravivio.tt.retrofit.model.integral.IntegralTaskBean;
import com.bravivio.tt.retrofit.model.integral.IntegralWeeksBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IntegralRestApi {


    //获取首页日任务列表
    @GET(IntegralUrlConstant.day_task)
    Observable<IntegralTaskBean> getDayTaskList();


    //获取首页周任务列表
    @GET(IntegralUrlConstant.week_task)
    Observable<IntegralTaskBean> getWeekTaskList();

    //获取等级信息
    @GET(IntegralUrlConstant.grades)
    Observable<IntegralGradesBean> getGrades();


    //获取勋章列表
    @GET(IntegralUrlConstant.medals)
    Observable<IntegralMedalsBean> getMedalsList(@Path("user_uuid") String user_uuid);

    //获取积分明细列表
    @GET(IntegralUrlConstant.behaviors)
    Observable<IntegralBehaviorsBean> getBehaviorsList(@Path("user_uuid") String user_uuid);


    //获取头像采集列表
    @GET(IntegralUrlConstant.avatars)
    Observable<IntegralAvatarsBean> getAvatarsList();


    //更新个人头像
    @POST(IntegralUrlConstant.avatar_update)
    Observable<BaseBean> avatarUpdate(@Body Map<String, String> body);

    //积分记录
    @GET(IntegralUrlConstant.integral_record)
    Observable<IntegralRecordDataBean> getIntegralRecord();


    //积分预览 /api/integral/overview/{user_uuid}
    @GET(IntegralUrlConstant.per_record_detail)
    Observable<PerIntegralPreviewBean> getPerIntegralPreview(@Path("user_uuid") String user_uuid);


    //公司组织架构树形结构
    @GET(IntegralUrlConstant.get_company_org)
    Observable<IntegralCompanyOrg> getCompanyOrg(@Query("first_group") int first_group);


    //部门排名
    @GET(IntegralUrlConstant.departments_rank)
    Observable<DepartsmentRankBean> getDepartmentsRank(@Query("pagenum") int pagenum,
                                                       @Query("pagesize") int pagesize,
                                                       @Query("department") String department,
                                                       @Query("mode") String mode,
                                                       @Query("mode_value") String mode_value);


    //年 返回每周信息
    @GET(IntegralUrlConstant.week_for_year)
    Observable<IntegralWeeksBean> getWeeks(@Query("year") String year);


    //获取积分等级
    @GET(IntegralUrlConstant.getIntegralInfo)
    Observable<IntegralInfoBean> getIntegralInfo(@Path("uuid") String uuid);


}
