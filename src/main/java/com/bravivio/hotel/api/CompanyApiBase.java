package com.bravivio.hotel.api;

import com.google.gson.JsonObject;
import com.bravivio.hotel.bean.AppMenuPermissionBean;
import com.bravivio.hotel.bean.BillingStandardBean;
import com.bravivio.hotel.bean.CanteenChildTabMenuBean;
import com.bravivio.hotel.bean.CheckHavePwdBean;
import com.bravivio.hotel.bean.CommentListBean;
import com.bravivio.hotel.bean.CommonBean;
import com.bravivio.hotel.bean.CommonPortraitBean;
import com.bravivio.hotel.bean.ConsumeStatisticsBean;
import com.bravivio.hotel.bean.ConsumeTopBean;
import com.bravivio.hotel.bean.CustomerDetailBean;
import com.bravivio.hotel.bean.CustomerDetailConsumeRecordListBean;
import com.bravivio.hotel.bean.CustomerDetailConsumeRecordYearBean;
import com.bravivio.hotel.bean.CustomerDetailFoodConsumeBean;
import com.bravivio.hotel.bean.CustomerDetailGuestRoomConsumeBean;
import com.bravivio.hotel.bean.CustomerEditLabelBean;
import com.bravivio.hotel.bean.CustomerListBean;
import com.bravivio.hotel.bean.FlexibleOverTaskBean;
import com.bravivio.hotel.bean.FlexibleServingTaskBean;
import com.bravivio.hotel.bean.FlexibleTodoBean;
import com.bravivio.hotel.bean.FlexibleUnStartTaskBean;
import com.bravivio.hotel.bean.FlexibleWelfareBean;
import com.bravivio.hotel.bean.FlexibleWorkTaskBroadcastBean;
import com.bravivio.hotel.bean.FoodFavoriteBean;
import com.bravivio.hotel.bean.FunctionPermissionBean;
import com.bravivio.hotel.bean.InComePriceMonitorBean;
import com.bravivio.hotel.bean.LiveInCustomerProfileBean;
import com.bravivio.hotel.bean.NegateConditionListBean;
import com.bravivio.hotel.bean.NewVipBean;
import com.bravivio.hotel.bean.ProxySourceBean;
import com.bravivio.hotel.bean.RestAllBoxMonitorBean;
import com.bravivio.hotel.bean.SalarySettlementBean;
import com.bravivio.hotel.bean.SalarySettlementDetailBean;
import com.bravivio.hotel.bean.SelectCompanyBean;
import com.bravivio.hotel.bean.SelectDepartmentBean;
import com.bravivio.hotel.bean.SelectWorkTypeBean;
import com.bravivio.hotel.bean.SignUpAuditListBean;
import com.bravivio.hotel.bean.SubmitPointsBean;
import com.bravivio.hotel.bean.TaskChargeDetailBean;
import com.bravivio.hotel.bean.VipStatisticsBean;
import com.bravivio.hotel.bean.WorkerInfoDetailBean;
import com.bravivio.hotel.bean.WriteCommentDetailBean;
import com.bravivio.tt.retrofit.model.BaseBean;
import com.bravivio.tt.retrofit.model.BaseBeanTwo;
import com.bravivio.tt.retrofit.model.CompeteHotelBean;
import com.bravivio.tt.retrofit.model.LoginBean;
import com.bravivio.tt.retrofit.model.LoginNewBean;
import com.bravivio.tt.retrofit.model.RevenueLineChartBean;
import com.bravivio.tt.retrofit.model.hotel.CompanyInfoDetailBean;
import com.bravivio.tt.retrofit.model.hotel.CompanyListBean;
import com.bravivio.tt.retrofit.model.hotel.CompeteListBean;
import com.bravivio.tt.retrofit.model.hotel.CurrentCompanyBean;
import com.bravivio.tt.retrofit.model.hotel.Province;
import com.bravivio.tt.retrofit.model.hotel.RestMonitor;
import com.bravivio.tt.retrofit.model.hotel.RevenueSheetBean;
import com.bravivio.tt.retrofit.model.hotel.RoomTypeListBean;
import com.bravivio.tt.retrofit.model.hotel.SwitchCompanyBean;
import com.bravivio.tt.retrofit.model.hotel.WorkBenchRestStatistics;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CompanyApiBase {

    /**
     * 获取申请多分店权限
     *
     * @param entityUuid 企业id
     * @return .
     */
    @GET("/api/v1.3/entities/{entityUuid}/charge/check")
    Observable<BaseBeanTwo> checkCompanyCharge(@Path("entityUuid") String entityUuid);

    /**
     * Both path values must be non-null. Each value is percent-encoded as a single segment, so a
     * "/" inside an id is sent as %2F and cannot add segments. This path has no leading slash,
     * while checkCompanyCharge above has one, so the two resolve to different places once the base
     * URL carries a path.
     */
    @GET("api/v1.0/entities/{entityUuid}/users/{userUuid}/hasRole")
    Observable<BaseBean> getCrmQuanXian(@Path("entityUuid") String entityUuid, @Path("userUuid") String userUuid);

    /**
     * 根据登录用户 查菜单
     *
     * @param clientId 客户端id
     * @return .
     */
    @GET("digital/v1.0/menu/queryByCurrUser")
    Observable<FunctionPermissionBean> getFunctionPermission(@Query("clientId") String clientId);

    /**
     * 获取全部食堂当日监控数据
     *
     * @return .
     */
    @GET("hotel/v1.0/restComplex/realtime/restAllBoxMonitor")
    Observable<RestAllBoxMonitorBean> getRestAllBoxMonitor();

    /**
     * 登录
     *
     * @param map 参数Map
     * @return 登录返回实体类
     */
    @FormUrlEncoded
    @POST("/api/v2/user/signin")
    Observable<LoginBean> login(@FieldMap Map<String, Object> map);

    @POST("/auth/login/digital")
    Observable<LoginNewBean> loginNew(@Body Map<String, Object> map);

    /**
     * 获取应用模块
     *
     * @return .
     */
    @GET("digital/v1.0/permission/application/app")
    Observable<AppMenuPermissionBean> getAppMenuPermission();

    /**
     * 判断账号是否设置密码，如果未设置跳转设置页面通过验证码认证跳转修改密码页面，如果设置了密码，跳转密码或者验证码登录切换页面
     *
     * @return .
     */
    @GET("digital/v1.0/user/password/exist")
    Observable<CheckHavePwdBean> checkHavePwd();

    /**
     * 通过手机号获取验证码
     *
     * @param account  手机号
     * @param clientId 客户端id
     * @return .
     */
    @GET("auth/login/captcha/digital")
    Observable<BaseBean> getAuthCode(@Query("account") String account, @Query("clientId") String clientId);

    /**
     * 快速登录
     *
     * @param map 参数
     * @return .
     */
    @FormUrlEncoded
    @POST("/api/v2/user/signin/quick")
    Observable<LoginBean> quickLogin(@FieldMap Map<String, Object> map);

    /**
     * 关联企业
     *
     * @param userUuid   用户id
     * @param entityUuid 企业id
     * @return .
     */
    @POST("/api/v1.0/users/{userUuid}/entities/{entityUuid}")
    Observable<SelectCompanyBean> selectCompany(@Path("userUuid") String userUuid, @Path("entityUuid") String entityUuid);

    /**
     * 修改企业成员基本信息
     *
     * @param entityUuid 企业id
     * @param memberUuid 成员id
     * @param map        参数
     * @return .
     */
    @PATCH("api/v1.3/entities/{entityUuid}/members/{memberUuid}")
    Observable<BaseBeanTwo> modifyCompanyMemberInfo(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid, @Body Map<String, String> map);

    /**
     * 设置tabs
     *
     * @param entityUuid 企业id
     * @param memberUuid 成员id
     * @param seqType    seqType
     * @param array      参数
     * @return .
     */
    @Headers("Content-Type:application/json")
    @PUT("api/v1.3/entities/{entityUuid}/members/{memberUuid}/seqApps/{seqType}")
    Observable<BaseBeanTwo> seqTabs(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid, @Path("seqType") String seqType, @Body JsonObject[] array);

    /**
     * 设置第一次登陆tips
     *
     * @param entityUuid 企业id
     * @param memberUuid 成员id
     * @param map        参数
     * @return .
     */
    @POST("api/v1.3/entities/{entityUuid}/members/{memberUuid}/tip")
    Observable<BaseBeanTwo> setTips(@Path("entityUuid") String entityUuid, @Path("memberUuid") String memberUuid, @Body Map<String, Object> map);


    /**
     * 重置密码
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @return .
     */
    @FormUrlEncoded
    @POST("digital/v1.0/user/password/reset")
    Observable<CommonBean> restPwd(@Field("newPassword") String newPassword, @Field("oldPassword") String oldPassword);

    /**
     * 设置新密码
     *
     * @param password 新密码
     * @return .
     */
    @FormUrlEncoded
    @POST("digital/v1.0/user/password/set")
    Observable<CommonBean> setNewPwd(@Field("password") String password);

    /**
     * 记录打开次数
     *
     * @return .
     */
    @GET("digital/v1.0/launch/app")
    Observable<BaseBeanTwo> recordLaunchTimes();

    /**
     * 当前企业信息
     *
     * @return .
     */
    @GET("auth/company/digital/defaultCompanyId")
    Observable<CurrentCompanyBean> requestCurrentCompany();

    /**
     * 切换企业
     *
     * @param companyId 企业id
     * @return .
     */
    @GET("auth/company/digital/switch")
    Observable<SwitchCompanyBean> requestSwitchCompany(@Query("companyId") String companyId);

    /**
     * 请求企业列表
     *
     * @return .
     */
    @GET("digital/v1.0/company/selectList")
    Observable<CompanyListBean> requestCompanyList();

    /**
     * 获取企业信息
     *
     * @return .
     */
    @GET("digital/v1.0/company/detail")
    Observable<CompanyInfoDetailBean> requestCompanyInfo();

    /**
     * 收益 竞对列表
     *
     * @return .
     */
    @GET("revenue/v1.0/pc/compete/list")
    Observable<CompeteListBean> requestCompeteList();

    /**
     * 收益 房型列表
     *
     * @param competeId 竞对id
     * @return .
     */
    @GET("revenue/v1.0/pc/room/list/{competeId}")
    Observable<RoomTypeListBean> requestRoomTypeList(@Path("competeId") int competeId);

    /**
     * 收益 竞对酒店列表
     *
     * @param competeId 竞对id
     * @return .
     */
    @GET("revenue/v1.0/pc/compete/hotel/list/{competeId}")
    Observable<CompeteHotelBean> requestCompeteHotelList(@Path("competeId") int competeId);

    /**
     * 获取竞对明细
     *
     * @param begin           开始时间
     * @param competeIdList   竞对id列表
     * @param dateHourSwitch  1:按日 2:按时
     * @param endOneDateChart 结束时间
     * @param roomId          房型id
     * @param hotelRoomType   含早状态，0：不含早，1：含早
     * @return .
     */
    @GET("revenue/v1.0/pc/list")
    Observable<RevenueSheetBean> requestRevenueSheet(@Query("begin") String begin, @Query("competeIdList") String competeIdList, @Query("dateHourSwitch") int dateHourSwitch, @Query("end") String endOneDateChart
            , @Query("roomId") int roomId, @Query("breakfastStatus") int hotelRoomType);

    /**
     * 获取竞对明细图表
     *
     * @param begin            开始时间
     * @param competeIdList    竞对id列表
     * @param dateHourSwitch   1:按日 2:按时
     * @param endOneDateChart  结束时间
     * @param roomId           房型id
     * @param priceFloatSwitch 价格浮动开关
     * @param hotelRoomType    含早状态，0：不含早，1：含早
     * @return .
     */
    @GET("revenue/v1.0/pc/list/chart")
    Observable<RevenueLineChartBean> requestRevenueLineChart(@Query("begin") String begin, @Query("competeIdList") String competeIdList, @Query("dateHourSwitch") int dateHourSwitch, @Query("end") String endOneDateChart
            , @Query("roomId") int roomId, @Query("priceFloatSwitch") int priceFloatSwitch, @Query("breakfastStatus") int hotelRoomType);

    /**
     * 消费统计
     *
     * @param date 日期
     * @return .
     */
    @GET("profile/v1.0/home/consume/customer/stat")
    Observable<ConsumeStatisticsBean> requestConsumeStatistics(@Query("date") int date);

    /**
     * 首页客户画像 消费分布
     *
     * @param date   日期
     * @param option 选项
     * @param tab    tab
     * @return .
     */
    @GET("profile/v1.0/home/consume/distribution")
    Observable<CommonPortraitBean> requestCustomerPortraitConsumeDistribution(@Query("date") int date, @Query("option") int option, @Query("tab") int tab);

    /**
     * 会员分析 新老会员
     *
     * @param begin    开始时间
     * @param end      结束时间
     * @param dateType 时间类型
     * @return .
     */
    @GET("profile/v1.0/home/member/customerLachine")
    Observable<NewVipBean> requestVipAnalysisNewVip(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * 新增会员来源
     *
     * @param begin    开始时间
     * @param end      结束时间
     * @param dateType 时间类型
     * @return .
     */
    @GET("profile/v1.0/home/member/customerSource")
    Observable<NewVipBean> requestVipAnalysisNewVipSource(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * 消费分析
     *
     * @param begin    开始时间
     * @param end      结束时间
     * @param dateType 时间类型
     * @return .
     */
    @GET("profile/v1.0/home/member/customerConsumer")
    Observable<NewVipBean> requestVipAnalysisConsume(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     * 会员等级明细
     *
     * @return .
     */
    @GET("profile/v1.0/home/vip/analysis")
    Observable<VipStatisticsBean> requestVipStatistics();

    /**
     * 会员周期
     *
     * @param end 结束时间
     * @return .
     */
    @GET("profile/v1.0/home/member/customerCycle")
    Observable<CommonPortraitBean> requestCustomerCycle(@Query("end") String end);

    /**
     * 灵活用工-待办事项
     *
     * @return .
     */
    @GET("employ/v1.0/employ/hotel/agency/item/list")
    Observable<FlexibleTodoBean> requestFlexibleTodo();

    /**
     * 灵活用工工作类型 食堂员工
     *
     * @param applicationCode 应用编码
     * @param type            类型
     * @return .
     */
    @GET("digital/v1.0/dataAccess/queryByCurrUser")
    Observable<CanteenChildTabMenuBean> requestFlexibleWorkTaskType(@Query("applicationCode") String applicationCode, @Query("type") int type);

    /**
     * 灵活用工福利
     *
     * @return .
     */
    @GET("employ/v1.0/employ/common/welfare/list")
    Observable<FlexibleWelfareBean> requestFlexibleWelfare();

    /**
     * 灵活用工 否决条件
     *
     * @return .
     */
    @GET("employ/v1.0/employ/common/negate/list")
    Observable<NegateConditionListBean> requestNegateConditionList();

    /**
     * 灵活用工 计费标准
     *
     * @return .
     */
    @GET("employ/v1.0/employ/hotel/counting/standard/list")
    Observable<BillingStandardBean> requestBillingStandard();

    /**
     * 灵活用工 发布任务
     *
     * @param body 参数
     * @return .
     */
    @POST("employ/v1.0/employ/hotel/add")
    Observable<CommonBean> publishFlexibleWorkTask(@Body RequestBody body);

    /**
     * 灵活用工 岗位挑选 列表
     *
     * @param applicationCode 应用编码
     * @param type      类型
     * @return .
     */
    @GET("digital/v1.0/dataAccess/queryByCurrUser")
    Observable<CanteenChildTabMenuBean> requestDataCenterChildTabMenu(@Query("applicationCode") String applicationCode, @Query("type") int type);

    /**
     * 灵活用工 岗位挑选 子级列表
     *
     * @param deptId deptId
     * @return .
     */
    @GET("employ/v1.0/employ/dept/flexible/list/{deptId}")
    Observable<SelectDepartmentBean> requestWorkDepartment(@Path("deptId") int deptId);

    /**
     * 灵活用工 员工资料 （管理员 审核摇人前）
     *
     * @param taskNumber taskNumber
     * @param helperId   helperId
     * @return .
     */
    @GET("employ/v1.0/employ/hotel/audit/list/{helperId}")
    Observable<WorkerInfoDetailBean> requestWorkInfoDetail(@Path("helperId") int helperId, @Query("taskNumber") String taskNumber);

    /**
     * 灵活用工 员工资料 （管理员 摇人）
     *
     * @param body 参数
     * @return .
     */
    @POST("employ/v1.0/employ/hotel/audit/batch")
    Observable<CommonBean> requestEmployAudit(@Body RequestBody body);

    /**
     * 灵活用工 待开始
     *
     * @param type     类型
     * @param taskId   任务id
     * @param workId   工作类型id
     * @param pageNo   页码
     * @param pageSize 每页数量
     * @return .
     */
    @GET("employ/v1.0/employ/hotel/task/not/started/list")
    Observable<FlexibleUnStartTaskBean> requestFlexibleUnStartTask(@Query("type") String type, @Query("taskId") String taskId, @Query("workId") int workId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 灵活用工 服务中
     *
     * @param type     类型
     * @param taskId   任务id
     * @param workId   工作类型id
     * @param pageNo   页码
     * @param pageSize 每页数量
     * @return .
     */
    @GET("employ/v1.0/employ/hotel/task/in/service/list")
    Observable<FlexibleServingTaskBean> requestFlexibleServingTask(@Query("type") String type, @Query("taskId") String taskId, @Query("workId") int workId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 灵活用工 已完成
     *
     * @param taskId   任务id
     * @param workId   工作类型id
     * @param pageNo   页码
     * @param pageSize 每页数量
     * @return .
     */
    @GET("employ/v1.0/employ/hotel/task/completed/list")
    Observable<FlexibleOverTaskBean> requestFlexibleOverTask(@Query("taskId") String taskId, @Query("workId") int workId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 灵活用工 已完成 任务费用明细
     *
     * @param taskNumber taskNumber
     * @return .
     */
    @GET("employ/v1.0/employ/hotel/task/completed/cost/{taskNumber}")
    Observable<TaskChargeDetailBean> requestTaskChargeDetail(@Path("taskNumber") String taskNumber);

    /**
     * 灵活用工 提交积分
     *
     * @param array 参数
     * @return .
     */
    @POST("employ/v1.0/employ/hotel/helper/point/batch")
    Observable<CommonBean> requestFlexibleSubmitPoints(@Body RequestBody array);

    /**
     * 积分提交详情
     *
     * @param taskNumber 任务编号
     * @param commitDate 时间
     * @return .
     */
    @GET("employ/v1.0/employ/hotel/helper/point/detail")
    Observable<SubmitPointsBean> requestSubmitPoints(@Query("taskNumber") String taskNumber, @Query("commitDate") String commitDate);

    /**
     * 结算工资
     *
     * @param beginDate beginDate
     * @param endDate   结束时间
     * @return .
     */
    @GET("employ/v1.0/employ/hotel/salary/settlement")
    Observable<SalarySettlementBean> requestSalarySettlement(@Query("beginDate") String beginDate, @Query("endDate") String endDate);

    /**
     * 结算工资 详情
     *
     * @param helperId  helperId
     * @param beginDate beginDate
     * @param endDate   结束时间
     * @return .
     */
    @GET("employ/v1.0/employ/hotel/salary/settlement/detail")
    Observable<SalarySettlementDetailBean> requestSalarySettlementDetail(@Query("beginDate") String beginDate, @Query("endDate") String endDate, @Query("helperUserId") int helperId);

    /**
     * 工作类型
     *
     * @return .
     */
    @GET("employ/v1.0/employ/hotel/work/list")
    Observable<SelectWorkTypeBean> requestSelectWorkType();

    /**
     * 获取摇人审核列表
     *
     * @param taskNumber  任务编号
     * @param auditStatus 审核状态
     * @return .
     */
    @GET("employ/v1.0/employ/hotel/audit/list")
    Observable<SignUpAuditListBean> requestSignUpAuditList(@Query("taskNumber") String taskNumber, @Query("auditStatus") int auditStatus);

    //---------------------------------------员工评价-------------------------------------

    /**
     * 待评价列表
     *
     * @param taskNumber taskNumber
     * @return .
     */
    @GET("employ/v1.0/employ/hotel/evaluate/completed/list")
    Observable<CommentListBean> requestWorkerCommentList(@Query("taskNumber") String taskNumber);

    /**
     * 获取评论资料
     *
     * @param taskNumber 待评论任务
     * @param helperId   员工id
     * @return .
     */
    @GET("employ/v1.0/employ/hotel/evaluate/completed/detail")
    Observable<WriteCommentDetailBean> requestWriteCommentDetail(@Query("taskNumber") String taskNumber, @Query("helperUserId") String helperId);

    /**
     * 提交评论
     *
     * @param body 参数
     * @return .
     */
    @POST("employ/v1.0/employ/hotel/evaluate/batch")
    Observable<CommonBean> requestSubWriteComment(@Body RequestBody body);

    //---------------------------------------灵活用工 任务列表-------------------------------------

    /**
     * 删除待开始任务
     *
     * @param taskId 任务id
     * @return .
     */
    @DELETE("employ/v1.0/employ/hotel/task/not/started/delete/{taskId}")
    Observable<CommonBean> deleteFlexibleTask(@Path("taskId") int taskId);

    /**
     * 已完成任务 结算费用
     *
     * @param taskId 任务id
     * @return .
     */
    @PATCH("employ/v1.0/employ/hotel/task/completed/settlement/{taskId}")
    Observable<CommonBean> flexibleTaskSettlementFee(@Path("taskId") int taskId);

    //--------------------------------公告-----------------------------
    /**
     * 获取公告列表
     *
     * @return .
     */
    @GET("employ/v1.0/employ/hotel/task/broadcast/list")
    Observable<FlexibleWorkTaskBroadcastBean> requestFlexibleTaskBroadcast();

    //--------------------------------个人中心-----------------------------

    /**
     * 获取按钮权限
     *
     * @param applicationId applicationId
     * @return .
     */
    @GET("digital/v1.0/permission/seat/app/{applicationId}")
    Observable<CommonBean> getAccountRolePermission(@Path("applicationId") int applicationId);

    /**
     * 注销账号验证码
     *
     * @param phoneNo 手机号
     * @return .
     */
    @GET("auth/v1.0/cancellation/captcha")
    Observable<CommonBean> requestCancelAccountCaptcha(@Query("phoneNo") String phoneNo);

    /**
     * 确认注销账号
     *
     * @param map 参数
     * @return .
     */
    @POST("auth/v1.0/cancellation")
    Observable<CommonBean> requestConfirmCancelAccount(@Body Map<String, Object> map);

    //--------------------------------食堂数字化3.0-----------------------------

    /**
     * 食堂首页监控
     *
     * @param url 请求地址
     * @return .
     */
    @GET
    Observable<RestMonitor> requestCanteenMonitor(@Url String url);

    /**
     * 昨日
     *
     * @param url 参数
     * @return .
     */
    @GET
    Observable<WorkBenchRestStatistics> requestCanteenYesterday(@Url String url);


    /**
     * 获取价格预警监控
     *
     * @return .
     */
    @GET("revenue/v1.0/rule/detail/list")
    Observable<InComePriceMonitorBean> requestInComePriceWarningRules();

    //--------------------------------客户数字化3.0-----------------------------

    /**
    * 新入住流量画像
    * @param begin 开始时间
    * @param end 结束时间
    * @param dateType 时间类型
    * @return
    */
    @GET("profile/v1.0/room/customer/survey")
    Observable<LiveInCustomerProfileBean> requestCustomerProfile(@Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType);

    /**
     *新入住消费画像
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @param tab tab
     * @return
     */
    @GET("profile/v1.0/room/consume/distribution")
    Observable<CommonPortraitBean> requestLiveInPortraitConsumeDistribution(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    /**
     * 新入住消费top10
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @return
     */
    @GET("profile/v1.0/room/consume/top")
    Observable<ConsumeTopBean> requestLiveInPortraitConsumeTop(@Query("begin") String begin,@Query("end") String end,@Query("dateType") String dateType);

    /**
     * 新入住客户信息
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @param tab tab
     * @return
     */
    @GET("profile/v1.0/room/customer/info")
    Observable<CommonPortraitBean> requestLiveInPortraitCustomerInfo(@Query("begin") String begin,@Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    /**
     * 新入住客户来源
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @param tab tab
     * @return
     */
    @GET("profile/v1.0/room/customer/source")
    Observable<CommonPortraitBean> requestLiveInPortraitCustomerSource(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    /**
     * 新入住客户省份
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @return
     */
    @GET("profile/v1.0/room/customer/province")
    Observable<Province> requestLiveInPortraitProvince(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType);

    /**
     * 在住飞跃画像客户占比
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @return
     */
    @GET("profile/v1.0/room/rest/customer/ratio")
    Observable<CommonPortraitBean> requestLiveAndDinerPortraitCustomerProportion(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType);

    /**
     * 在住飞跃画像会员占比
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @param tab tab
     * @return
     */
    @GET("profile/v1.0/room/rest/vip/info")
    Observable<CommonPortraitBean> requestLiveAndDinerPortraitCustomerInfo(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    /**
     * 在住飞跃画像消费类型top10
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @return
     */
    @GET("profile/v1.0/room/rest/consume/top")
    Observable<ConsumeTopBean> requestLiveInAndDinersPortraitConsumeTop(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType);

    /**
     * 食堂画像消费占比
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @return
     */
    @GET("profile/v1.0/rest/customer/ratio")
    Observable<CommonPortraitBean> requestDinerPortraitCustomerProportion(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType);

    /**
     * 在住飞跃画像-消费分布
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @param tab tab
     * @return
     */
    @GET("profile/v1.0/room/rest/restaurant/consume/distribution")
    Observable<CommonPortraitBean> requestLiveInAndDinersConsumeDistribution(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    /**
     * 在住飞跃画像-客房消费分布
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @param tab tab
     * @return
     */
    @GET("profile/v1.0/room/rest/resident/consume/distribution")
    Observable<CommonPortraitBean> requestGuestRoomConsumeDistribution(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    /**
     * 在住飞跃画像-在住飞跃省份
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @return
     */
    @GET("profile/v1.0/room/rest/vip/province")
    Observable<Province> requestLiveInAndDinerPortraitProvince(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType);

    /**
     * 食堂画像-消费分布
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @param tab tab
     * @return
     */
    @GET("profile/v1.0/rest/consume/distribution")
    Observable<CommonPortraitBean> requestDinerPortraitConsumeDistribution(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    /**
     * 食堂画像-消费偏好
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @param tab tab
     * @return
     */
    @GET("profile/v1.0/rest/consume/preference")
    Observable<CommonPortraitBean> requestDinerPortraitConsumeFavorite(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    /**
     * 食堂画像-日营业额 消费类型占比
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @return
     */
    @GET("profile/v1.0/rest/consume/top")
    Observable<ConsumeTopBean> requestDinerPortraitConsumeTop(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType);

    /**
     * 食堂画像-客户画像-来源客户
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @param tab tab
     * @return
     */
    @GET("profile/v1.0/rest/vip/info")
    Observable<CommonPortraitBean> requestDinerPortraitCustomerInfo(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);

    /**
     * 食堂画像-客户画像-来源省份
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @return
     */
    @GET("profile/v1.0/rest/vip/province")
    Observable<Province> requestDinerPortraitProvince(@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType);

    /**
     * 代理来源(获取在住客户可用的代理来源列表)
     * @return
     */
    @GET("profile/v1.0/room/agent/list")
    Observable<ProxySourceBean> requestProxySource();

    /**
     * 代理来源画像(客户来源画像分析)
     * @return
     */
    @GET("/profile/v1.0/room/agent/analysis/{agentId}")
    Observable<CommonPortraitBean> requestProxySourceAnalysis(@Path("agentId") int agentId,@Query("begin") String begin, @Query("end") String end,@Query("dateType") String dateType,@Query("tab") int tab);


    /**
     * 获取客户标签
     * @return
     */
    @GET("profile/v1.0/tags")
    Observable<CustomerEditLabelBean> requestCustomerLabel();

    /**
     * 保存客户标签
     * @return
     */
    @POST("profile/v1.0/tags/customerInfo")
    Observable<BaseBeanTwo> saveCustomerPortraitTag(@Body Map<String, Object> map);

    /**
     * 查询会员列表
     * @param customerName 客户名称
     * @param pageNo 页码
     * @return
     */
    @GET("profile/v1.0/customer/listApp")
    Observable<CustomerListBean> requestCustomerList(@Query("customerName") String customerName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                     @Query("begin") String begin, @Query("end") String end, @Query("dateType") String dateType,
                                                     @Query("type") String type);
    /**
     * 查会员详情
     * @param customerId 会员id
     * @return
     */
    @GET("profile/v1.0/customer/detail/{customerId}")
    Observable<CustomerDetailBean> requestCustomerDetailInfo(@Path("customerId")int customerId);

    /**
     * 会员住房记录
     * @param customerId 会员id
     * @return
     */
    @GET("profile/v1.0/customer/roomRecords/{customerId}")
    Observable<CustomerDetailGuestRoomConsumeBean> requestCustomerDetailGuestRoomConsume(@Path("customerId")int customerId);

    /**
     * 会员餐饮记录
     * @param customerId 会员id
     * @return
     */
    @GET("profile/v1.0/customer/restRecords/{customerId}")
    Observable<CustomerDetailFoodConsumeBean> requestCustomerDetailFoodConsume(@Path("customerId")int customerId);


    /**
     * 会员住房记录下的年月列表
     * @param customerId 会员id
     * @return
     */
    @GET("profile/v1.0/customer/consumeRecordsYearList/{customerId}")
    Observable<CustomerDetailConsumeRecordYearBean> requestCustomerDetailConsumeRecordYearList(@Path("customerId")int customerId);

    /**
     * 会员住房记录详情
     * @param customerId 会员id
     * @param dateYear 年份
     * @param pageNo 页码
     * @param pageSize 每页数量
     * @return
     */
    @GET("profile/v1.0/customer/consumeRecords/{customerId}")
    Observable<CustomerDetailConsumeRecordListBean> requestCustomerDetailConsumeRecordList(@Path("customerId")int customerId,@Query("dateYear") int dateYear, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 食堂画像-客户画像-喜爱菜色 top10
     * @param pageNo 页码
     * @param pageSize 每页数量
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 时间类型
     * @return
     */
    @GET("profile/v1.0/rest/consume/food")
    Observable<FoodFavoriteBean> requestDinnerPortraitFoodFavorite(@Query("pageNo") int pageNo,@Query("pageSize") int pageSize,@Query("begin") String begin,@Query("end") String end,@Query("dateType") String dateType);

}
