/*
 * Static entry points for the points service: every method asks the shared IntegralRestApi proxy
 * for an Observable and passes it, with the caller's observer and Context, to the request method
 * inherited from UseCase. The proxy is built once, when the class is first loaded, from the base
 * URL in IntegralUrlConstant, so all calls share one client. Callers get results only through the
 * DefaultObserver they supply, since the methods themselves return nothing.
 */
package com.bravivio.tt.retrofit.net.api.integral;

import android.content.Context;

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
import com.bravivio.tt.retrofit.net.ApiConnection;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.net.interactor.UseCase;

import java.util.Map;

public class IntegralApi extends UseCase {
    /**
     * Created during static initialization through ApiConnection. Because the field has the same
     * name as the interface type, the unqualified IntegralRestApi in the methods below resolves to
     * this field, so each call goes through this proxy instance rather than being read as a static
     * interface call.
     */
    public static IntegralRestApi IntegralRestApi = ApiConnection
            .getInstance()
            .getInterface(
                    IntegralUrlConstant.integral_api_baseUrl, IntegralRestApi.class);


    //任务列表
    public static void getTaskList(Context context,int type,
                                   DefaultObserver<IntegralTaskBean> defaultObserver) {
        // Only 0 selects the daily list; any other value, such as 1 or -1, falls through to the
        // weekly list.
        if (type==0){
            request(IntegralRestApi.getDayTaskList(), defaultObserver,context);
        }else {
            request(IntegralRestApi.getWeekTaskList(), defaultObserver,context);
        }

    }

    //积分等级列表
    public static void getGrades(Context context,
                                 DefaultObserver<IntegralGradesBean> defaultObserver) {
        request(  IntegralRestApi.getGrades(), defaultObserver,context);
    }


    //勋章列表
    public static void getMedalsList(Context context, String user_uuid,
                                     DefaultObserver<IntegralMedalsBean> defaultObserver) {
        request(  IntegralRestApi.getMedalsList(user_uuid), defaultObserver,context);
    }


    //积分明细列表
    public static void getBehaviorsList(Context context,String user_uuid,
                                 DefaultObserver<IntegralBehaviorsBean> defaultObserver) {
        request( IntegralRestApi.getBehaviorsList(user_uuid), defaultObserver,context);
    }


    //获取可用头像列表
    public static void getAvatarsList(Context context,
                                      DefaultObserver<IntegralAvatarsBean> defaultObserver) {
        request( IntegralRestApi.getAvatarsList(), defaultObserver,context);
    }

    //更新个人头像
    public static void avatarUpdate(Context context, Map<String, String> mapBody,
                                    DefaultObserver<BaseBean> defaultObserver) {
        // The map is passed unchanged to become the POST body.
        request( IntegralRestApi.avatarUpdate(mapBody), defaultObserver,context);
    }

    //获取积分记录
    public static void getIntegralRecord(Context context, DefaultObserver<IntegralRecordDataBean> defaultObserver) {
        request(  IntegralRestApi.getIntegralRecord(), defaultObserver,context);
    }

    //获取个人积分概况
    public static void getPerIntegralPreview(Context context,String user_uuid, DefaultObserver<PerIntegralPreviewBean> defaultObserver) {
        request(  IntegralRestApi.getPerIntegralPreview(user_uuid), defaultObserver,context);
    }

    //获取公司组织架构
    public static void getIntegralCompanyOrg(Context context, DefaultObserver<IntegralCompanyOrg> defaultObserver) {
        // first_group is fixed at 1, so this method gives callers no way to ask for another value.
        request(  IntegralRestApi.getCompanyOrg(1), defaultObserver,context);
    }

    //获取部门排名
    public static void getDepartmentsRank(Context context, int pagenum,int pagesize,String department,String mode,String mode_value, DefaultObserver<DepartsmentRankBean> defaultObserver) {
        // Arguments are forwarded in the same order as the query parameters; a null String leaves
        // its parameter out of the URL, as Retrofit does for null @Query values.
        request(  IntegralRestApi.getDepartmentsRank(pagenum,pagesize,department,mode,mode_value), defaultObserver,context);
    }

    //获取周信息
    public static void getWeeks(Context context, String year, DefaultObserver<IntegralWeeksBean> defaultObserver) {
        request(  IntegralRestApi.getWeeks(year), defaultObserver,context);
    }

    //获取积分等级
    public static void getIntegralInfo(Context context, String uuid, DefaultObserver<IntegralInfoBean> defaultObserver) {
        request(  IntegralRestApi.getIntegralInfo(uuid), defaultObserver,context);
    }

}
