/*
 * Declares HTTP endpoints that Retrofit turns into calls; each returns a cold RxJava Observable,
 * so nothing is sent until a subscriber subscribes, and each new subscription sends the request
 * again. The annotations fix the wire format: @Query and @QueryMap go into the URL, @FieldMap into
 * a form body under @FormUrlEncoded, @Body through the configured converter, and @Path fills the
 * named placeholder after URL-encoding. Paths with a leading slash resolve from the host root and
 * drop any path in the base URL, while relative ones append to it. A path taken from
 * HttpCompanyUrl must hold every placeholder that its @Path parameters name, or Retrofit rejects
 * the method when it first parses it.
 */
package com.bravivio.im.activity.company.mode;

import com.bravivio.hotel.bean.BillingStandardBean;
import com.bravivio.hotel.bean.CanteenChildTabMenuBean;
import com.bravivio.hotel.bean.CommentListBean;
import com.bravivio.hotel.bean.CommonBean;
import com.bravivio.hotel.bean.CommonPortraitBean;
import com.bravivio.hotel.bean.ConsumeStatisticsBean;
import com.bravivio.hotel.bean.CustomerDetailBean;
import com.bravivio.hotel.bean.CustomerDetailConsumeRecordListBean;
import com.bravivio.hotel.bean.CustomerDetailConsumeRecordYearBean;
import com.bravivio.hotel.bean.CustomerDetailFoodConsumeBean;
import com.bravivio.hotel.bean.CustomerDetailGuestRoomConsumeBean;
import com.bravivio.hotel.bean.CustomerEditLabelBean;
import com.bravivio.hotel.bean.FlexibleOverTaskBean;
import com.bravivio.hotel.bean.FlexibleServingTaskBean;
import com.bravivio.hotel.bean.FlexibleTodoBean;
import com.bravivio.hotel.bean.FlexibleUnStartTaskBean;
import com.bravivio.hotel.bean.FlexibleWelfareBean;
import com.bravivio.hotel.bean.FlexibleWorkTaskBroadcastBean;
import com.bravivio.hotel.bean.FunctionPermissionBean;
import com.bravivio.hotel.bean.InComePriceMonitorBean;
import com.bravivio.hotel.bean.NegateConditionListBean;
import com.bravivio.hotel.bean.ProxySourceBean;
import com.bravivio.hotel.bean.SalarySettlementBean;
import com.bravivio.hotel.bean.SalarySettlementDetailBean;
import com.bravivio.hotel.bean.SelectDepartmentBean;
import com.bravivio.hotel.bean.SelectWorkTypeBean;
import com.bravivio.hotel.bean.SignUpAuditListBean;
import com.bravivio.hotel.bean.SubmitPointsBean;
import com.bravivio.hotel.bean.TaskChargeDetailBean;
import com.bravivio.hotel.bean.VipStatisticsBean;
import com.bravivio.hotel.bean.WorkerInfoDetailBean;
import com.bravivio.hotel.bean.WriteCommentDetailBean;
import com.bravivio.im.activity.company.mode.bean.CitysBean;
import com.bravivio.im.activity.company.mode.bean.CompanyFinanceAndStuffsBean;
import com.bravivio.im.activity.company.mode.bean.CompanyInfoBean;
import com.bravivio.im.activity.company.mode.bean.CompanyIsRenZhengBean;
import com.bravivio.im.activity.company.mode.bean.CreateCompanyBean;
import com.bravivio.im.activity.company.mode.bean.SelectCompanyBean;
import com.bravivio.im.activity.company.mode.bean.UploadOrgFileBean;
import com.bravivio.tt.retrofit.model.clouderwork.DepartureTipBean;
import com.bravivio.tt.retrofit.model.clouderwork.OrgLoginInfoBean;
import com.bravivio.tt.retrofit.model.clouderwork.PayAppsBean;
import com.bravivio.im.activity.company.mode.bean.AppMenuPermissionBean;
import com.bravivio.im.activity.company.mode.bean.HuangDouUserInfoBean;
import com.bravivio.im.activity.company.mode.bean.JiXiaoManagerUserInfoBean;
import com.bravivio.im.activity.company.mode.bean.JiXiaoZhouBaoBean;
import com.bravivio.im.activity.company.mode.bean.MenusBean;
import com.bravivio.im.activity.company.mode.bean.PayPriceBean;
import com.bravivio.im.activity.company.mode.bean.WorkLineTaskDataBean;
import com.bravivio.im.activity.company.mode.bean.ZhaoPinTongJiBean;
import com.bravivio.im.activity.company.mode.bean.UserCompanyListBean;
import com.bravivio.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.bravivio.im.activity.company.org.bean.MemberListBean;
import com.bravivio.im.activity.company.org.bean.OrgGroupsMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgOriginalBean;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.im.activity.company.org.bean.SearchGroupBean;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.base.clouderwoek.CompanyBidStatusBean;
import com.bravivio.tt.retrofit.base.clouderwoek.CompanyInfoPersentBean;
import com.bravivio.tt.retrofit.base.clouderwoek.OkrTodoCountBean;
import com.bravivio.tt.retrofit.base.clouderwoek.OssFilePreviewBean;
import com.bravivio.tt.retrofit.base.clouderwoek.TemPlateNameBean;
import com.bravivio.tt.retrofit.model.CompeteHotelBean;
import com.bravivio.tt.retrofit.model.RevenueLineChartBean;
import com.bravivio.tt.retrofit.model.clouderwork.EfficiencyTimeBean;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.model.clouderwork.LoginNewBean;
import com.bravivio.tt.retrofit.model.clouderwork.NoticeBean;
import com.bravivio.tt.retrofit.model.clouderwork.OkrDetailBean;
import com.bravivio.tt.retrofit.model.clouderwork.SearchJobsBean;
import com.bravivio.tt.retrofit.model.hotel.CompanyInfoDetailBean;
import com.bravivio.tt.retrofit.model.hotel.CompeteListBean;
import com.bravivio.tt.retrofit.model.hotel.CurrentCompanyBean;
import com.bravivio.tt.retrofit.model.hotel.RestMonitor;
import com.bravivio.tt.retrofit.model.hotel.RevenueSheetBean;
import com.bravivio.tt.retrofit.model.hotel.RoomTypeListBean;
import com.bravivio.tt.retrofit.model.hotel.SwitchCompanyBean;
import com.bravivio.tt.retrofit.model.hotel.WorkBenchRestStatistics;
import io.reactivex.Observable;
import com.google.gson.JsonObject;
import java.util.Map;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit API of the company, organisation, workline and hotel services that HttpCompanyApi calls
 * (each client of HttpCompanyApi points it at one host). Bodies are the company module's beans.
 */
public interface CompanyApiBase {

    /**
     * Relative path with no parameters: with a base path of /gateway/ it resolves to
     * /gateway/digital/v1.0/permission/application/app.
     */
    @GET("digital/v1.0/permission/application/app")
    Observable<AppMenuPermissionBean> getAppMenuPermission();

    /**
     * applicationId is written into the path as a decimal number, so 12 requests
     * digital/v1.0/permission/seat/app/12.
     */
    @GET("digital/v1.0/permission/seat/app/{applicationId}")
    Observable<CommonBean> getAccountRolePermission(@Path("applicationId") int applicationId);

    /**
     * A null clientId leaves the query parameter out entirely instead of sending an empty value.
     */
    @GET("digital/v1.0/menu/queryByCurrUser")
    Observable<FunctionPermissionBean> getFunctionPermission(@Query("clientId") String clientId);

    /**
     * companyId is URL-encoded into the query string under that name; the switch result comes back
     * only as the SwitchCompanyBean.
     */
    @GET("auth/company/digital/switch")
    Observable<SwitchCompanyBean> requestSwitchCompany(@Query("companyId") String companyId);

    @GET("auth/company/digital/defaultCompanyId")
    Observable<CurrentCompanyBean> requestCurrentCompany();

    @GET("digital/v1.0/company/detail")
    Observable<CompanyInfoDetailBean> requestCompanyInfo();

    /**
     * The leading slash makes this resolve from the host root: even with a /gateway/ base path the
     * request goes to /api/v1/approval/apply/count, unlike the relative digital/ and auth/ paths
     * above.
     */
    @GET("/api/v1/approval/apply/count")
    Observable<ApproveBean> getUserApplyNumInfo(@Query("entityId") String entityId, @Query("userId") String userId);

    /**
     * Each map entry becomes one query parameter; Retrofit throws if a key or value is null, so
     * unset filters must be left out of the map rather than put in as null.
     */
    @GET("/api/v1/recruit/statistics")
    Observable<ZhaoPinTongJiBean> getZhaoPinTongJi(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/v1/user/switch_role")
    Observable<HuangDouUserInfoBean> switchJobShenFen(@FieldMap Map<String, Object> params);

    /**
     * Returns the same bean type as switchJobShenFen, but as a GET the map goes into the URL
     * instead of a form body.
     */
    @GET("/api/v1/user/info")
    Observable<HuangDouUserInfoBean> getCompanyAuthorizationInfo(@QueryMap Map<String, Object> params);

    /**
     * Same response type as getSearchGroupForJoin below; only the path differs.
     */
    @GET("/api/v1/conversations/search")
    Observable<SearchGroupBean> getSearchGroup(@QueryMap Map<String, Object> params);

    @GET("/api/v1/conversations/search_for_join")
    Observable<SearchGroupBean> getSearchGroupForJoin(@QueryMap Map<String, Object> params);

    /**
     * The path comes from HttpCompanyUrl.WORKLINE_TASK_DATA, so whether it resolves from the host
     * root or from the base path depends on that constant's first character.
     */
    @GET(com.bravivio.hotel.api.HttpCompanyUrl.WORKLINE_TASK_DATA)
    Observable<WorkLineTaskDataBean> getWorkLineTaskData();

    @GET("/api/v1/performance/weekly_report")
    Observable<JiXiaoZhouBaoBean> getJiXiaoZhouBaoData();

    @GET("/api/v1/performance/is_manager")
    Observable<JiXiaoManagerUserInfoBean> getJiXiaoXiaShuPanDing();

    /**
     * entityId is the only query value; null sends the request without it.
     */
    @GET("/api/v1/company/info_percent")
    Observable<CompanyInfoPersentBean> getCompanyInfoPersent(@Query("entityId") String entityId);

    /**
     * Form-encoded POST, so the same null-entry rule as switchJobShenFen applies to the map.
     */
    @FormUrlEncoded
    @POST("/api/v1/company/bid/send")
    Observable<CompanyBidStatusBean> companyBidSend(@FieldMap Map<String, Object> map);

    /**
     * Typed as Map<String, String>, so callers must turn numbers into strings before putting them
     * in.
     */
    @GET("/api/v1/jobs/recommend_for_company")
    Observable<SearchJobsBean> jobs_recommand_for_company(@QueryMap Map<String, String> map);

    /**
     * account and clientId travel in the query string, so they are part of the request URL rather
     * than a body.
     */
    @GET("auth/login/captcha/digital")
    Observable<BaseBean> getAuthCode(@Query("account") String account, @Query("clientId") String clientId);

    @FormUrlEncoded
    @POST("/api/v2/user/signin")
    Observable<LoginBean> login(@FieldMap Map<String, Object> map);

    @POST("/auth/login/digital")
    Observable<LoginNewBean> loginNew(@Body Map<String, Object> map);

    @FormUrlEncoded
    @POST("/api/v2/user/signin/quick")
    Observable<LoginBean> quickLogin(@FieldMap Map<String, Object> map);

    /**
     * Starts with api/ and not /api/, so unlike the /api/v1 paths this one appends to the base
     * path.
     */
    @GET("api/v1.0/entities/{entityUuid}/users/{userUuid}/hasRole")
    Observable<BaseBean> getCrmQuanXian(@Path("entityUuid") String entityUuid, @Path("userUuid") String userUuid);

    @GET("/api/v1/user/company_list")
    Observable<UserCompanyListBean> getUserCompanyListInfo(@Query("userUuid") String userUuid);

    /**
     * Overloaded with the next method on the same path: this form never sends deleteFlag, while
     * the other always does because an int query value cannot be null.
     */
    @GET(com.bravivio.hotel.api.HttpCompanyUrl.persion_detail)
    Observable<UserInfoInCompanyBean> getUserinfoInCompany(@Path("entityUuid") String entityUuid, @Path("uuid") String uuid);

    @GET(com.bravivio.hotel.api.HttpCompanyUrl.persion_detail)
    Observable<UserInfoInCompanyBean> getUserinfoInCompany(@Path("entityUuid") String entityUuid, @Path("uuid") String uuid, @Query("deleteFlag") int deleteFlag);

    /**
     * The constant's placeholders must be named entityUuid and groupUuid; params adds any further
     * query values.
     */
    @GET(com.bravivio.hotel.api.HttpCompanyUrl.user_company_info)
    Observable<OrgOriginalBean> getUserCompanyInfo(@Path("entityUuid") String entityUuid, @Path("groupUuid") String groupUuid, @QueryMap Map<String, Object> params);

    /**
     * memberType1 and memberType2 are always sent; putting the same keys into params as well would
     * send each key twice.
     */
    @GET(com.bravivio.hotel.api.HttpCompanyUrl.user_company_info_list)
    Observable<OrgMemberBean> getUserCompanyInfoList(@Path("entityUuid") String entityUuid, @Path("groupUuid") String groupUuid, @Query("memberType1") int memberType1, @Query("memberType2") int memberType2, @QueryMap Map<String, Object> params);

    /**
     * Same path as getUserCompanyInfoList with a third member type, also always sent.
     */
    @GET(com.bravivio.hotel.api.HttpCompanyUrl.user_company_info_list)
    Observable<OrgMemberBean> getOtherUserCompanyInfoList(@Path("entityUuid") String entityUuid, @Path("groupUuid") String groupUuid, @Query("memberType1") int memberType1, @Query("memberType2") int memberType2, @Query("memberType3") int memberType3, @QueryMap Map<String, Object> params);

    /**
     * Same path again with no fixed member types, so every filter comes only from params.
     */
    @GET(com.bravivio.hotel.api.HttpCompanyUrl.user_company_info_list)
    Observable<OrgMemberBean> getUserCompanyInfoSearch(@Path("entityUuid") String entityUuid, @Path("groupUuid") String groupUuid, @QueryMap Map<String, Object> params);

    /**
     * entityUuid fills the path and params supplies all query values.
     */
    @GET(com.bravivio.hotel.api.HttpCompanyUrl.members)
    Observable<MemberListBean> getMembers(@Path("entityUuid") String entityUuid, @QueryMap Map<String, Object> params);

    @GET(com.bravivio.hotel.api.HttpCompanyUrl.members1)
    Observable<OrgGroupsMemberBean> getMembers1(@Path("entityUuid") String entityUuid, @QueryMap Map<String, Object> params);

    /**
     * Two path placeholders from APP_LISTALL plus free query values from params.
     */
    @GET(com.bravivio.hotel.api.HttpCompanyUrl.APP_LISTALL)
    Observable<AppListAllBean> getAppListAll(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid, @QueryMap Map<String, Object> params);

    @GET(com.bravivio.hotel.api.HttpCompanyUrl.group_notie)
    Observable<NoticeBean> getGroupNotice(@QueryMap Map<String, Object> params);

    @GET(com.bravivio.hotel.api.HttpCompanyUrl.getEfficiency)
    Observable<EfficiencyTimeBean> getEfficiency(@QueryMap Map<String, Object> map);

    @GET(com.bravivio.hotel.api.HttpCompanyUrl.myTargets)
    Observable<OkrDetailBean> myTargets(@QueryMap Map<String, Object> params);

    @GET(com.bravivio.hotel.api.HttpCompanyUrl.getMenus)
    Observable<MenusBean> getMenus();

    @GET(com.bravivio.hotel.api.HttpCompanyUrl.getPayPrice)
    Observable<PayPriceBean> getPayPrice();

    /**
     * The constant must hold an {entityUuid} placeholder.
     */
    @GET(com.bravivio.hotel.api.HttpCompanyUrl.templateList)
    Observable<TemPlateNameBean> templateList(@Path("entityUuid") String entityUuid);

    @GET(com.bravivio.hotel.api.HttpCompanyUrl.okrTodoCount)
    Observable<OkrTodoCountBean> getOkrTodoCount();

    /**
     * Both values are URL-encoded by Retrofit into the query string; a null one is left out.
     */
    @GET(com.bravivio.hotel.api.HttpCompanyUrl.h5PreviewUrl)
    Observable<OssFilePreviewBean> h5PreviewUrl(@Query("filePath") String filePath, @Query("userInfo") String userInfo);

    /**
     * Relative revenue/ path with no inputs; the compete ids it returns feed the {competeId} calls
     * below.
     */
    @GET("revenue/v1.0/pc/compete/list")
    Observable<CompeteListBean> requestCompeteList();

    /**
     * competeId goes into the path as a decimal number.
     */
    @GET("revenue/v1.0/pc/room/list/{competeId}")
    Observable<RoomTypeListBean> requestRoomTypeList(@Path("competeId") int competeId);

    @GET("revenue/v1.0/pc/compete/hotel/list/{competeId}")
    Observable<CompeteHotelBean> requestCompeteHotelList(@Path("competeId") int competeId);

    /**
     * The Java parameter endOneDateChart is sent under the name end; competeIdList is one string,
     * so any list of ids must be joined by the caller before the call.
     */
    @GET("revenue/v1.0/pc/list/chart")
    Observable<RevenueLineChartBean> requestRevenueLineChart(@Query("begin") String begin, @Query("competeIdList") String competeIdList, @Query("dateHourSwitch") int dateHourSwitch, @Query("end") String endOneDateChart
            , @Query("roomId") int roomId);

    /**
     * Takes the same five query values as requestRevenueLineChart, so one set of inputs can fill
     * both chart and table.
     */
    @GET("revenue/v1.0/pc/list")
    Observable<RevenueSheetBean> requestRevenueSheet(@Query("begin") String begin, @Query("competeIdList") String competeIdList, @Query("dateHourSwitch") int dateHourSwitch, @Query("end") String endOneDateChart
            , @Query("roomId") int roomId);

    /**
     * The leading slash sends this profile path from the host root, whereas the other profile/
     * paths below append to the base path.
     */
    @GET("/profile/v1.0/room/agent/analysis/{agentId}")
    Observable<CommonPortraitBean> requestProxySourceAnalysis(@Path("agentId") int agentId, @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType, @Query("tab") int tab);

    @GET("revenue/v1.0/rule/detail/list")
    Observable<InComePriceMonitorBean> requestInComePriceWarningRules();

    /**
     * date is an int query value and is always sent, 0 included.
     */
    @GET("profile/v1.0/home/consume/customer/stat")
    Observable<ConsumeStatisticsBean> requestConsumeStatistics(@Query("date") int date);

    /**
     * Three int query values, all always sent.
     */
    @GET("profile/v1.0/home/consume/distribution")
    Observable<CommonPortraitBean> requestCustomerPortraitConsumeDistribution(@Query("date") int date, @Query("option") int option, @Query("tab") int tab);

    @GET("profile/v1.0/home/vip/analysis")
    Observable<VipStatisticsBean> requestVipStatistics();

    @GET("profile/v1.0/room/customer/survey")
    Observable<VipStatisticsBean> requestCustomerProfile(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("profile/v1.0/tags")
    Observable<CustomerEditLabelBean> requestCustomerLabel();

    /**
     * Like the other distribution calls here, it takes a begin/end range, dateType and a tab
     * number; the calls differ only in path, and null strings are left out of the URL.
     */
    @GET("profile/v1.0/room/consume/distribution")
    Observable<CustomerEditLabelBean> requestLiveInPortraitConsumeDistribution(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    @GET("profile/v1.0/room/rest/resident/consume/distribution")
    Observable<CustomerEditLabelBean> requestGuestRoomConsumeDistribution(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    @GET("profile/v1.0/room/rest/restaurant/consume/distribution")
    Observable<CustomerEditLabelBean> requestLiveInAndDinersConsumeDistribution(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    @GET("profile/v1.0/rest/consume/distribution")
    Observable<CustomerEditLabelBean> requestDinerPortraitConsumeDistribution(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    /**
     * Paged: pageNo and pageSize come first and are always sent, then the date range.
     */
    @GET("profile/v1.0/rest/consume/food")
    Observable<CustomerEditLabelBean> requestDinnerPortraitFoodFavorite(@Query("pageNo") int pageNo,@Query("pageSize") int pageSize,@Query("begin") String begin,@Query("end") String end,@Query("dateType") String dateType);

    @GET("profile/v1.0/room/customer/info")
    Observable<CustomerEditLabelBean> requestLiveInPortraitCustomerInfo(@Query("begin") String begin,@Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    @GET("profile/v1.0/rest/vip/info")
    Observable<CustomerEditLabelBean> requestDinerPortraitCustomerInfo(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    @GET("profile/v1.0/room/rest/vip/info")
    Observable<CustomerEditLabelBean> requestLiveAndDinerPortraitCustomerInfo(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    /**
     * The consume-top calls take the date range and dateType but no tab.
     */
    @GET("profile/v1.0/room/consume/top")
    Observable<CustomerEditLabelBean> requestLiveInPortraitConsumeTop(@Query("begin") String begin,@Query("end") String end,@Query("dateType") String dateType);

    @GET("profile/v1.0/rest/consume/top")
    Observable<CustomerEditLabelBean> requestDinerPortraitConsumeTop(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType);

    @GET("profile/v1.0/room/rest/consume/top")
    Observable<CustomerEditLabelBean> requestLiveInAndDinersPortraitConsumeTop(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType);

    /**
     * Uses the same four query values as the distribution calls above.
     */
    @GET("profile/v1.0/rest/consume/preference")
    Observable<CustomerEditLabelBean> requestDinerPortraitConsumeFavorite(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    @GET("profile/v1.0/room/customer/source")
    Observable<CustomerEditLabelBean> requestLiveInPortraitCustomerSource(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    /**
     * The ratio and province calls, like the top calls, take no tab value.
     */
    @GET("profile/v1.0/rest/customer/ratio")
    Observable<CustomerEditLabelBean> requestDinerPortraitCustomerProportion(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType);

    @GET("profile/v1.0/room/rest/customer/ratio")
    Observable<CustomerEditLabelBean> requestLiveAndDinerPortraitCustomerProportion(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType);

    @GET("profile/v1.0/rest/vip/province")
    Observable<CustomerEditLabelBean> requestDinerPortraitProvince(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType);

    @GET("profile/v1.0/room/customer/province")
    Observable<CustomerEditLabelBean> requestLiveInPortraitProvince(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType);

    @GET("profile/v1.0/room/rest/vip/province")
    Observable<CustomerEditLabelBean> requestLiveInAndDinerPortraitProvince(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType);

    /**
     * ProxySourceBean also types the three member analysis calls below, so the bean must hold
     * whatever any of these paths return.
     */
    @GET("profile/v1.0/room/agent/list")
    Observable<ProxySourceBean> requestProxySource();

    @GET("profile/v1.0/home/member/customerLachine")
    Observable<ProxySourceBean> requestVipAnalysisNewVip(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("profile/v1.0/home/member/customerSource")
    Observable<ProxySourceBean> requestVipAnalysisNewVipSource(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    @GET("profile/v1.0/home/member/customerConsumer")
    Observable<ProxySourceBean> requestVipAnalysisConsume(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * Only the end value is sent; there is no begin or dateType.
     */
    @GET("profile/v1.0/home/member/customerCycle")
    Observable<CommonPortraitBean> requestCustomerCycle(@Query("end") String end);

    /**
     * Seven query values: null strings such as customerName or type are dropped, while pageNo and
     * pageSize are always sent.
     */
    @GET("profile/v1.0/customer/listApp")
    Observable<CommonPortraitBean> requestCustomerList(@Query("customerName") String customerName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                     @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType,
                                                     @Query("type") String type);

    /**
     * customerId is written into the path, so 7 requests profile/v1.0/customer/detail/7.
     */
    @GET("profile/v1.0/customer/detail/{customerId}")
    Observable<CustomerDetailBean> requestCustomerDetailInfo(@Path("customerId")int customerId);

    @GET("profile/v1.0/customer/consumeRecordsYearList/{customerId}")
    Observable<CustomerDetailConsumeRecordYearBean> requestCustomerDetailConsumeRecordYearList(@Path("customerId")int customerId);

    /**
     * Mixes a path value with three always-sent int query values.
     */
    @GET("profile/v1.0/customer/consumeRecords/{customerId}")
    Observable<CustomerDetailConsumeRecordListBean> requestCustomerDetailConsumeRecordList(@Path("customerId")int customerId,@Query("dateYear") int dateYear, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("profile/v1.0/customer/roomRecords/{customerId}")
    Observable<CustomerDetailGuestRoomConsumeBean> requestCustomerDetailGuestRoomConsume(@Path("customerId")int customerId);

    @GET("profile/v1.0/customer/restRecords/{customerId}")
    Observable<CustomerDetailFoodConsumeBean> requestCustomerDetailFoodConsume(@Path("customerId")int customerId);

    @POST("profile/v1.0/tags/customerInfo")
    Observable<BaseBeanTwo> saveCustomerPortraitTag(@Body Map<String, Object> map);

    /**
     * Same path and query names as requestFlexibleWorkTaskType; the parameter dateHotel is sent as
     * applicationCode.
     */
    @GET("digital/v1.0/dataAccess/queryByCurrUser")
    Observable<CanteenChildTabMenuBean> requestDataCenterChildTabMenu(@Query("applicationCode") String dateHotel, @Query("type") int type);

    @GET("digital/v1.0/dataAccess/queryByCurrUser")
    Observable<CanteenChildTabMenuBean> requestFlexibleWorkTaskType(@Query("applicationCode") String applicationCode, @Query("type") int type);

    @GET
    Observable<RestMonitor> requestCanteenMonitor(@Url String url);

    @GET
    Observable<WorkBenchRestStatistics> requestCanteenYesterday(@Url String url);

    @GET("employ/v1.0/employ/hotel/work/list")
    Observable<SelectWorkTypeBean> requestSelectWorkType();

    /**
     * deptId goes into the path as a decimal number.
     */
    @GET("employ/v1.0/employ/dept/flexible/list/{deptId}")
    Observable<SelectDepartmentBean> requestWorkDepartment(@Path("deptId") int deptId);

    @GET("employ/v1.0/employ/common/welfare/list")
    Observable<FlexibleWelfareBean> requestFlexibleWelfare();

    /**
     * A RequestBody is sent as built, skipping the converter, so the caller sets its content and
     * content type.
     */
    @POST("employ/v1.0/employ/hotel/add")
    Observable<CommonBean> publishFlexibleWorkTask(@Body RequestBody body);

    /**
     * type and taskId are strings and drop out when null; workId, pageNo and pageSize are always
     * sent.
     */
    @GET("employ/v1.0/employ/hotel/task/not/started/list")
    Observable<FlexibleUnStartTaskBean> requestFlexibleUnStartTask(@Query("type") String type, @Query("taskId") String taskId, @Query("workId") int workId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * DELETE with only a path value, so no request body is sent.
     */
    @DELETE("employ/v1.0/employ/hotel/task/not/started/delete/{taskId}")
    Observable<CommonBean> deleteFlexibleTask(@Path("taskId") int taskId);

    /**
     * taskNumber is dropped when null, while auditStatus is always sent.
     */
    @GET("employ/v1.0/employ/hotel/audit/list")
    Observable<SignUpAuditListBean> requestSignUpAuditList(@Query("taskNumber") String taskNumber, @Query("auditStatus") int auditStatus);

    /**
     * helperId fills the path and taskNumber is added as a query value.
     */
    @GET("employ/v1.0/employ/hotel/audit/list/{helperId}")
    Observable<WorkerInfoDetailBean> requestWorkInfoDetail(@Path("helperId") int helperId, @Query("taskNumber") String taskNumber);

    /**
     * As with publishFlexibleWorkTask, the caller builds the whole body.
     */
    @POST("employ/v1.0/employ/hotel/audit/batch")
    Observable<CommonBean> requestEmployAudit(@Body RequestBody body);

    @GET("employ/v1.0/employ/hotel/task/in/service/list")
    Observable<FlexibleServingTaskBean> requestFlexibleServingTask(@Query("type") String type, @Query("taskId") String taskId, @Query("workId") int workId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("employ/v1.0/employ/hotel/helper/point/detail")
    Observable<SubmitPointsBean> requestSubmitPoints(@Query("taskNumber") String taskNumber, @Query("commitDate") String commitDate);

    /**
     * Despite the parameter name, the body is a ready-made RequestBody, not an array the converter
     * would write.
     */
    @POST("employ/v1.0/employ/hotel/helper/point/batch")
    Observable<CommonBean> requestFlexibleSubmitPoints(@Body RequestBody array);

    /**
     * Like the unstarted and serving task lists but with no type parameter.
     */
    @GET("employ/v1.0/employ/hotel/task/completed/list")
    Observable<FlexibleOverTaskBean> requestFlexibleOverTask(@Query("taskId") String taskId, @Query("workId") int workId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @PATCH("employ/v1.0/employ/hotel/task/completed/settlement/{taskId}")
    Observable<CommonBean> flexibleTaskSettlementFee(@Path("taskId") int taskId);

    /**
     * taskNumber is a string path segment and is URL-encoded.
     */
    @GET("employ/v1.0/employ/hotel/task/completed/cost/{taskNumber}")
    Observable<TaskChargeDetailBean> requestTaskChargeDetail(@Path("taskNumber") String taskNumber);

    @GET("employ/v1.0/employ/hotel/salary/settlement")
    Observable<SalarySettlementBean> requestSalarySettlement(@Query("beginDate") String beginDate, @Query("endDate") String endDate);

    @GET("employ/v1.0/employ/hotel/evaluate/completed/list")
    Observable<CommentListBean> requestWorkerCommentList(@Query("taskNumber") String taskNumber);

    /**
     * The Java parameter helperId is sent under the query name helperUserId.
     */
    @GET("employ/v1.0/employ/hotel/evaluate/completed/detail")
    Observable<WriteCommentDetailBean> requestWriteCommentDetail(@Query("taskNumber") String taskNumber, @Query("helperUserId") String helperId);

    @GET("employ/v1.0/employ/common/negate/list")
    Observable<NegateConditionListBean> requestNegateConditionList();

    @POST("employ/v1.0/employ/hotel/evaluate/batch")
    Observable<CommonBean> requestSubWriteComment(@Body RequestBody body);

    /**
     * Here helperId is an int but still goes out as helperUserId, always sent.
     */
    @GET("employ/v1.0/employ/hotel/salary/settlement/detail")
    Observable<SalarySettlementDetailBean> requestSalarySettlementDetail(@Query("beginDate") String beginDate, @Query("endDate") String endDate, @Query("helperUserId") int helperId);

    @GET("employ/v1.0/employ/hotel/counting/standard/list")
    Observable<BillingStandardBean> requestBillingStandard();

    @GET("employ/v1.0/employ/hotel/agency/item/list")
    Observable<FlexibleTodoBean> requestFlexibleTodo();

    @GET("employ/v1.0/employ/hotel/task/broadcast/list")
    Observable<FlexibleWorkTaskBroadcastBean> requestFlexibleTaskBroadcast();

    /**
     * City list path from CITY_LIST, with no inputs.
     */
    @GET(com.bravivio.hotel.api.HttpCompanyUrl.CITY_LIST)
    Observable<CitysBean> getCitysList();

    /**
     * The map is serialized by the converter as the body.
     */
    @POST(com.bravivio.hotel.api.HttpCompanyUrl.QUICK_CREATE_COMPANY)
    Observable<CreateCompanyBean> quickCreateCompany(@Body Map<String, Object> map);

    @POST(com.bravivio.hotel.api.HttpCompanyUrl.SELETE_COMPANY)
    Observable<SelectCompanyBean> selectCompany(@Path("userUuid") String userUuid, @Path("entityUuid") String entityUuid);

    @GET(com.bravivio.hotel.api.HttpCompanyUrl.loginInfos)
    Observable<OrgLoginInfoBean> loginInfos();

    @GET(com.bravivio.hotel.api.HttpCompanyUrl.COMPANY_IS_RENZHENG)
    Observable<CompanyIsRenZhengBean> getCompanyIsRenZheng(@Path("entityUuid") String entityUuid);

    /**
     * enumName fills the path, so each enum group needs its own request.
     */
    @GET(com.bravivio.hotel.api.HttpCompanyUrl.GET_COMPANY_INFO_ENUMS)
    Observable<CompanyFinanceAndStuffsBean> getCompanyInfoEnums(@Path("enumName") String enumName);

    /**
     * PATCH sends the map as the body; uuid names the target in the path.
     */
    @PATCH(com.bravivio.hotel.api.HttpCompanyUrl.UPDATE_COMPANY_INFO)
    Observable<CompanyInfoBean> updateCompanyInfo(@Path("uuid") String uuid, @Body Map<String, Object> map);

    /**
     * The caller supplies the complete upload body and its content type.
     */
    @POST(com.bravivio.hotel.api.HttpCompanyUrl.UPLOAD_FILE)
    Observable<UploadOrgFileBean> org2UploadFile(@Body RequestBody body);

    /**
     * Body map is typed String to String, so every value must already be a string.
     */
    @PATCH(com.bravivio.hotel.api.HttpCompanyUrl.modify_company_member_info)
    Observable<BaseBeanTwo> modifyCompanyMemberInfo(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid, @Body Map<String, String> map);

    /**
     * The fixed header declares JSON, and the whole JsonObject array is written as one body
     * through the converter; seqType is a third path segment.
     */
    @Headers("Content-Type:application/json")
    @PUT(com.bravivio.hotel.api.HttpCompanyUrl.seqTabs)
    Observable<BaseBeanTwo> seqTabs(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid, @Path("seqType") String seqType, @Body JsonObject[] array);

    @GET(com.bravivio.hotel.api.HttpCompanyUrl.payAppsList)
    Observable<PayAppsBean> getPayAppsList();

    /**
     * Two path values plus a converter-written map body.
     */
    @POST(com.bravivio.hotel.api.HttpCompanyUrl.setTips)
    Observable<BaseBeanTwo> setTips(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid, @Body Map<String, Object> map);

    @GET(com.bravivio.hotel.api.HttpCompanyUrl.getDefaultEntity)
    Observable<DepartureTipBean> getDefaultEntity(@Path("userId") String userId, @QueryMap Map<String, Object> map);
}
