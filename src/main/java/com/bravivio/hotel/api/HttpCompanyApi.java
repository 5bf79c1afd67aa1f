/*
 * Static wrappers that each turn one backend operation into a call on a CompanyApiBase proxy. Each
 * wrapper hands that call, with the caller's DefaultObserver, to the request helper inherited from
 * UseCase. The proxies are built once, when the class is first loaded, through ApiConnection, one
 * per base URL. Most wrappers use baseApi, the username/password and phone-code logins use
 * mainApi, and getCrmQuanXian uses crmApi. Arguments usually pass straight through; some wrappers
 * pack them into a map, turn a JSON string into a request body, or add fixed values the caller
 * never supplies. Every wrapper returns void, so any result reaches the caller only through its
 * observer.
 */
package com.bravivio.hotel.api;

import android.content.Context;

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
import com.bravivio.hotel.bean.SelectDepartmentBean;
import com.bravivio.hotel.bean.SelectWorkTypeBean;
import com.bravivio.hotel.bean.SignUpAuditListBean;
import com.bravivio.hotel.bean.SubmitPointsBean;
import com.bravivio.hotel.bean.TaskChargeDetailBean;
import com.bravivio.hotel.bean.VipStatisticsBean;
import com.bravivio.hotel.bean.WorkerInfoDetailBean;
import com.bravivio.hotel.bean.WriteCommentDetailBean;
import com.bravivio.hotel.utils.CreateBody;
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
import com.bravivio.tt.retrofit.net.ApiConnection;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.net.interactor.UseCase;

import java.util.HashMap;
import java.util.Map;

/**
 * Inherits the request helper from UseCase, which the wrappers call. All fields and methods are
 * static, so callers use the class directly without creating an instance.
 */
public class HttpCompanyApi extends UseCase {

    /**
     * Each field is a proxy of the same CompanyApiBase interface bound to a different base URL, so
     * any interface method can be called against whichever host a wrapper reads. The proxies come
     * from ApiConnection's singleton during class initialisation. They are public and non-final,
     * so reassigning one changes the host for every wrapper that reads that field afterwards.
     */
    public static CompanyApiBase httpApi = ApiConnection.getInstance().getInterface("https://e.workplatform.example/", CompanyApiBase.class);
    /**
     * Read by login and quickLogin, so those two requests go to this host rather than to baseApi.
     */
    public static CompanyApiBase mainApi = ApiConnection.getInstance().getInterface("https://passport.workplatform.example/", CompanyApiBase.class);
    /**
     * Read by nearly every wrapper below, including loginNew, so the newer login and the two older
     * logins go to different hosts.
     */
    public static CompanyApiBase baseApi = ApiConnection.getInstance().getInterface("https://gateway.hotelplatform.example", CompanyApiBase.class);
    public static CompanyApiBase huangdounacaiApi = ApiConnection.getInstance().getInterface("https://zhaopin.workplatform.example/", CompanyApiBase.class);
    public static CompanyApiBase performanceApi = ApiConnection.getInstance().getInterface("https://em.workplatform.example/", CompanyApiBase.class);
    /**
     * Read only by getCrmQuanXian in this class.
     */
    public static CompanyApiBase crmApi = ApiConnection.getInstance().getInterface("https://h5-crm2.workplatform.example", CompanyApiBase.class);
    public static CompanyApiBase OAHub = ApiConnection.getInstance().getInterface("https://oahub.workplatform.example", CompanyApiBase.class);
    public static CompanyApiBase ossUrl = ApiConnection.getInstance().getInterface("https://oss.workplatform.example", CompanyApiBase.class);


    /**
     * 获取应用菜单权限
     */
    public static void getAppMenuPermission(Context context, DefaultObserver<AppMenuPermissionBean> observer) {
        // The wrappers from here through getCrmQuanXian pass the Context to request as a third
        // argument. The wrappers from requestCompeteList onward call the two-argument overload and
        // take no Context.
        request(baseApi.getAppMenuPermission(), observer, context);
    }

    /**
     * 获取账号角色权限
     */
    public static void getAccountRolePermission(Context context, int companyId, DefaultObserver<CommonBean> observer) {
        // The caller must supply companyId as an int. requestSwitchCompany takes a company id as a
        // String, so convert deliberately when feeding one into the other.
        request(baseApi.getAccountRolePermission(companyId), observer, context);
    }

    /**
     * 获取功能列表
     */
    public static void getFunctionPermission(Context context, String permissionType, DefaultObserver<FunctionPermissionBean> observer) {
        // permissionType is forwarded unchanged, with no check or default applied here, so a null
        // or empty value reaches the interface method as given.
        request(baseApi.getFunctionPermission(permissionType), observer, context);
    }


    /**
     * 请求--切换公司
     */
    public static void requestSwitchCompany(Context context, String id, DefaultObserver<SwitchCompanyBean> observer) {
        // The company id travels as a String here, unlike the int company ids used by
        // getAccountRolePermission and the competitor wrappers.
        request(baseApi.requestSwitchCompany(id), observer, context);
    }

    /**
     * 请求 - 获取当前账户
     */
    public static void requestCurrentCompany(Context context, DefaultObserver<CurrentCompanyBean> observer) {
        // This call and requestSwitchCompany are independent requests. Nothing here orders a
        // current-company read after a switch, so a caller that needs the new value must start
        // this call from the switch's observer.
        request(baseApi.requestCurrentCompany(), observer, context);
    }

    /**
     * 获取公司列表
     */
    public static void requestCompanyList(Context context, DefaultObserver<CompanyListBean> observer) {
        // Sends no arguments, so this wrapper offers no paging or filtering of the company list.
        request(baseApi.requestCompanyList(), observer, context);
    }


    /**
     * 请求 -- 获取公司信息
     */
    public static void requestCompanyInfo(Context context, DefaultObserver<CompanyInfoDetailBean> observer) {
        // No company id is passed, so this wrapper does not choose which company's details come
        // back.
        request(baseApi.requestCompanyInfo(), observer, context);
    }


    public static void getAuthCode(Context context, String phoneNo, DefaultObserver<BaseBean> observer) {
        // Appends the fixed client identifier "client-app", the same literal that loginNew sends
        // as clientId. Change both together if the identifier ever changes.
        request(baseApi.getAuthCode(phoneNo, "client-app"), observer, context);
    }

    public static void login(Context context, String username, String password, DefaultObserver<LoginBean> observer) {
        // A fresh map is built on each call with exactly two keys, username and password. Separate
        // calls therefore never share or overwrite each other's body.
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        // Goes to mainApi, not baseApi, and yields a LoginBean, the same type quickLogin returns.
        // loginNew returns a LoginNewBean instead.
        request(mainApi.login(map), observer, context);

    }

    public static void loginNew(Context context, String account, String password, int loginType, String captcha, DefaultObserver<LoginNewBean> observer) {
        // Builds the loginNew body with six keys. Besides the caller's account, password, captcha
        // and loginType, it always sends clientId "client-app" and rememberMe true.
        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("password", password);
        map.put("clientId", "client-app");
        // rememberMe is stored as a boolean rather than a string because the map holds Object
        // values.
        map.put("rememberMe", true);
        // captcha is put even when it is null or empty, so the key is always present. Whether a
        // given loginType needs it is not decided in this method.
        map.put("captcha", captcha);
        // loginType is boxed into the map as an Integer, with no range check here.
        map.put("loginType", loginType);
        request(baseApi.loginNew(map), observer, context);
    }

    /**
     * The parameters are the phone number and the verification code, sent as `phone` and
     * `vcode`.
     */
    public static void quickLogin(Context context, String phone, String vcode, DefaultObserver<LoginBean> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("vcode", vcode);
        // Goes to mainApi like login and yields the same LoginBean, so one observer type can
        // handle the result of either login route.
        request(mainApi.quickLogin(map), observer, context);
    }

    public static void getCrmQuanXian(Context context, String phone, String id, DefaultObserver<BaseBean> observer) {
        // phone and id are both Strings passed by position, so swapping them at a call site still
        // compiles.
        request(crmApi.getCrmQuanXian(phone, id), observer, context);
    }

    public static void setTips(final String entityId, final String userId, final int tipsId, final DefaultObserver<BaseBeanTwo> observer) {
        final HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("isTippedCharge", tipsId);
    }


    public static void modifyCompanyMemberInfo(Context context, String gender, String from, final Map<String, String> map, DefaultObserver<BaseBeanTwo> observer) {
    }


    /**********************************************************竞店调整*****************************************************/
    /**
     * 请求--竞对酒店列表
     */
    public static void requestCompeteList(DefaultObserver<CompeteListBean> observer) {
        // Takes no company id and no Context, unlike requestRoomTypeList and
        // requestCompeteHotelList just below.
        request(baseApi.requestCompeteList(), observer);
    }

    /**
     * 请求--自有房型
     */
    public static void requestRoomTypeList(int companyId, DefaultObserver<RoomTypeListBean> observer) {
        // companyId is an int forwarded as the only argument, matching the type used by
        // getAccountRolePermission.
        request(baseApi.requestRoomTypeList(companyId), observer);
    }

    /**
     * 请求--竞对分析--酒店列表
     */
    public static void requestCompeteHotelList(int companyId, DefaultObserver<CompeteHotelBean> observer) {
        // The result is a CompeteHotelBean, a different type from the CompeteListBean that
        // requestCompeteList returns, so the two lists need separate observers.
        request(baseApi.requestCompeteHotelList(companyId), observer);
    }

    /**
     * 请求--竞对分析 - 收益对比 - 折线图
     */
    public static void requestRevenueLineChart(String startDate, String endDate, int roomTypeId, String hotelCodes, int priceFloatSwitch, int breakfastStatus, DefaultObserver<RevenueLineChartBean> observer) {
        // The wrapper takes its arguments as start, end, room type, hotel codes, but the interface
        // receives them as start, hotel codes, a fixed 2, end, room type, price/float switch,
        // breakfast status.
        // Match by position when changing either signature, because swapping two Strings still
        // compiles.
        request(baseApi.requestRevenueLineChart(startDate, hotelCodes, 2, endDate, roomTypeId, priceFloatSwitch, breakfastStatus), observer);
    }

    /**
     * 请求--竞对分析 - 收益对比 - 列表
     */
    public static void requestRevenueSheet(String startDate, String endDate, int roomTypeId, String hotelCodes, int breakfastStatus, DefaultObserver<RevenueSheetBean> observer) {
        // Same reordering as the line chart call, with the same fixed 2 in third place. This
        // variant has no price/float switch, only the breakfast status.
        request(baseApi.requestRevenueSheet(startDate, hotelCodes, 2, endDate, roomTypeId, breakfastStatus), observer);
    }

    /*******************************************************经济数据*******************************************************/
    /**
     * 请求 - 经济数据 - 营收价格预警规则
     */
    public static void requestInComePriceWarningRules(DefaultObserver<InComePriceMonitorBean> observer) {
        // Sends no arguments, so the caller supplies no date range or company filter for these
        // rules.
        request(baseApi.requestInComePriceWarningRules(), observer);
    }


    /**
     * *****************************************************客户画像***********************************************************
     */

    /**
     * 获取消费统计
     */
    public static void requestConsumeStatistics(int type, DefaultObserver<ConsumeStatisticsBean> observer) {
        // type is an int forwarded unchanged. This wrapper neither checks nor converts it.
        request(baseApi.requestConsumeStatistics(type), observer);
    }

    /**
     * 客户画像 -- 消费分布
     */
    public static void requestCustomerPortraitConsumeDistribution(int date, int option, int tab, DefaultObserver<CommonPortraitBean> observer) {
        // `tab` is an int and goes through unchanged. It is not checked or converted here.
        request(baseApi.requestCustomerPortraitConsumeDistribution(date, option, tab), observer);

    }

    /**
     * VIP统计
     */
    public static void requestVipStatistics(DefaultObserver<VipStatisticsBean> observer) {
        // Takes no date range, unlike the VIP analysis wrappers further down, which each pass
        // startTime, endTime and dateType.
        request(baseApi.requestVipStatistics(), observer);
    }


    /**
     * 住客画像--消费统计显示隐藏
     */

    public static void requestCustomerProfile(String startTime, String endTime, String dateType, DefaultObserver<LiveInCustomerProfileBean> observer) {
        // The time range and dateType are Strings forwarded in the same order. Nothing is parsed
        // or validated here, so their format must already match what the interface method expects.
        request(baseApi.requestCustomerProfile(startTime, endTime, dateType), observer);
    }

    /**
     * 客户标签
     */

    public static void requestCustomerLabel(DefaultObserver<CustomerEditLabelBean> observer) {
        // Fetches labels without a customer id. Saving tags goes through saveCustomerPortraitTag
        // with a map the caller builds.
        request(baseApi.requestCustomerLabel(), observer);
    }

    /**
     * 客户画像 -- 消费分布
     */
    public static void requestLiveInPortraitConsumeDistribution(String startTime, String endTime, String dateType, int type, DefaultObserver<CommonPortraitBean> observer) {
        // The live-in, guest-room, combined and diner distribution wrappers share one shape. Each
        // takes three Strings for range and date type plus an int type, forwards them in that
        // order, and reports through a CommonPortraitBean.
        request(baseApi.requestLiveInPortraitConsumeDistribution(startTime, endTime, dateType, type), observer);
    }

    /**
     * 客户画像 -- 消费分布
     */
    public static void requestGuestRoomConsumeDistribution(String startTime, String endTime, String dateType, int type, DefaultObserver<CommonPortraitBean> observer) {
        // Same parameters and order as the live-in variant; only the interface method called
        // differs.
        request(baseApi.requestGuestRoomConsumeDistribution(startTime, endTime, dateType, type), observer);
    }

    /**
     * 客户画像 -- 消费分布
     */
    public static void requestLiveInAndDinersConsumeDistribution(String startTime, String endTime, String dateType, int type, DefaultObserver<CommonPortraitBean> observer) {
        // Combined live-in and diner variant with the same four forwarded arguments.
        request(baseApi.requestLiveInAndDinersConsumeDistribution(startTime, endTime, dateType, type), observer);
    }

    /**
     * 食客画像 -- 消费分布
     */
    public static void requestDinerPortraitConsumeDistribution(String startTime, String endTime, String dateType, int type, DefaultObserver<CommonPortraitBean> observer) {
        request(baseApi.requestDinerPortraitConsumeDistribution(startTime, endTime, dateType, type), observer);
    }

    /**
     * 食客画像 -- 食客偏好
     */
    public static void requestDinnerPortraitFoodFavorite(int pageNo, int pageSize, String startTime, String endTime, String dateType, DefaultObserver<FoodFavoriteBean> observer) {
        // The page number and page size come before the time range and date type in both
        // signatures.
        request(baseApi.requestDinnerPortraitFoodFavorite(pageNo, pageSize, startTime, endTime, dateType), observer);
    }

    /**
     * 住客画像 -- 客户信息
     */
    public static void requestLiveInPortraitCustomerInfo(String startTime, String endTime, String dateType, int type, DefaultObserver<CommonPortraitBean> observer) {
        // The three customer-info wrappers mirror the distribution ones: same parameters, same
        // CommonPortraitBean result, different interface method.
        request(baseApi.requestLiveInPortraitCustomerInfo(startTime, endTime, dateType, type), observer);
    }

    /**
     * 食客画像 -- 客户信息
     */
    public static void requestDinerPortraitCustomerInfo(String startTime, String endTime, String dateType, int type, DefaultObserver<CommonPortraitBean> observer) {
        request(baseApi.requestDinerPortraitCustomerInfo(startTime, endTime, dateType, type), observer);
    }

    /**
     * 住客及食客画像 -- 客户信息
     */
    public static void requestLiveAndDinerPortraitCustomerInfo(String startTime, String endTime, String dateType, int type, DefaultObserver<CommonPortraitBean> observer) {
        request(baseApi.requestLiveAndDinerPortraitCustomerInfo(startTime, endTime, dateType, type), observer);
    }

    /**
     * 住客画像 -- 消费偏好top
     */
    public static void requestLiveInPortraitConsumeTop(String startTime, String endTime, String dateType, DefaultObserver<ConsumeTopBean> observer) {
        // The three consume-top wrappers take no type argument and all yield a ConsumeTopBean.
        request(baseApi.requestLiveInPortraitConsumeTop(startTime, endTime, dateType), observer);
    }

    /**
     * 消费偏好
     */
    public static void requestDinerPortraitConsumeTop(String startTime, String endTime, String dateType, DefaultObserver<ConsumeTopBean> observer) {
        request(baseApi.requestDinerPortraitConsumeTop(startTime, endTime, dateType), observer);
    }

    /**
     * 消费偏好top
     */
    public static void requestLiveInAndDinersPortraitConsumeTop(String startTime, String endTime, String dateType, DefaultObserver<ConsumeTopBean> observer) {
        request(baseApi.requestLiveInAndDinersPortraitConsumeTop(startTime, endTime, dateType), observer);
    }

    /**
     * 食客画像 -- 消费偏好
     */
    public static void requestDinerPortraitConsumeFavorite(String startTime, String endTime, String dateType, int type, DefaultObserver<CommonPortraitBean> observer) {
        // Adds the int type after dateType, whereas requestDinerPortraitConsumeTop sends no type.
        request(baseApi.requestDinerPortraitConsumeFavorite(startTime, endTime, dateType, type), observer);
    }

    /**
     * 住客画像 -- 客源
     */
    public static void requestLiveInPortraitCustomerSource(String startTime, String endTime, String dateType, int type, DefaultObserver<CommonPortraitBean> observer) {
        // Same four-argument shape as the other live-in portrait wrappers.
        request(baseApi.requestLiveInPortraitCustomerSource(startTime, endTime, dateType, type), observer);
    }

    /**
     * 客源分析占比
     */
    public static void requestDinerPortraitCustomerProportion(String startTime, String endTime, String dateType, DefaultObserver<CommonPortraitBean> observer) {
        // No type argument. The live-and-diner proportion wrapper right below has the same
        // three-String shape.
        request(baseApi.requestDinerPortraitCustomerProportion(startTime, endTime, dateType), observer);
    }

    public static void requestLiveAndDinerPortraitCustomerProportion(String startTime, String endTime, String dateType, DefaultObserver<CommonPortraitBean> observer) {
        request(baseApi.requestLiveAndDinerPortraitCustomerProportion(startTime, endTime, dateType), observer);
    }

    /**
     * 食客画像 -- 省份分布
     */
    public static void requestDinerPortraitProvince(String startTime, String endTime, String dateType, DefaultObserver<Province> observer) {
        // The three province wrappers share parameters and the Province result type. They differ
        // only in the interface method they call.
        request(baseApi.requestDinerPortraitProvince(startTime, endTime, dateType), observer);
    }

    public static void requestLiveInPortraitProvince(String startTime, String endTime, String dateType, DefaultObserver<Province> observer) {
        request(baseApi.requestLiveInPortraitProvince(startTime, endTime, dateType), observer);
    }

    public static void requestLiveInAndDinerPortraitProvince(String startTime, String endTime, String dateType, DefaultObserver<Province> observer) {
        request(baseApi.requestLiveInAndDinerPortraitProvince(startTime, endTime, dateType), observer);
    }

    /**
     * 代理来源
     */
    public static void requestProxySource(DefaultObserver<ProxySourceBean> observer) {
        // Takes no arguments. requestProxySourceAnalysis takes its source filter as an int.
        request(baseApi.requestProxySource(), observer);
    }

    /**
     * 代理分析
     */
    public static void requestProxySourceAnalysis(String startTime, String endTime, String dateType, int source, int type, DefaultObserver<CommonPortraitBean> observer) {
        // The order changes between wrapper and interface: source moves from fourth place to
        // first, ahead of the time range, and type stays last. startTime, endTime and dateType are
        // all Strings, so a mix-up among them still compiles; keep positions aligned when editing
        // either signature.
        request(baseApi.requestProxySourceAnalysis(source, startTime, endTime, dateType, type), observer);
    }


    /*******************************************************VIP分析*******************************************************/
    /**
     * VIP分析 - 新开VIP
     */

    public static void requestVipAnalysisNewVip(String startTime, String endTime, String dateType, DefaultObserver<NewVipBean> observer) {
        // All three VIP analysis wrappers yield NewVipBean, including the consumption one, so a
        // single observer type can serve all three.
        request(baseApi.requestVipAnalysisNewVip(startTime, endTime, dateType), observer);
    }

    /**
     * 新开vip来源
     */
    public static void requestVipAnalysisNewVipSource(String startTime, String endTime, String dateType, DefaultObserver<NewVipBean> observer) {
        // Same three-String range and date type as the new-VIP call, forwarded in order.
        request(baseApi.requestVipAnalysisNewVipSource(startTime, endTime, dateType), observer);
    }

    /**
     * VIP分析 - vip消费
     */
    public static void requestVipAnalysisConsume(String startTime, String endTime, String dateType, DefaultObserver<NewVipBean> observer) {
        request(baseApi.requestVipAnalysisConsume(startTime, endTime, dateType), observer);
    }

    /**
     * 客户周期
     */
    public static void requestCustomerCycle(String beginTime, DefaultObserver<CommonPortraitBean> observer) {
        // Sends only a begin time, with no end time or date type, unlike the other portrait calls.
        request(baseApi.requestCustomerCycle(beginTime), observer);
    }

    /*************************************************客户列表********************************************/
    public static void requestCustomerList(String searchKey, int pageNo, int pageSize, String start, String end, String dateType, String type, DefaultObserver<CustomerListBean> observer) {
        // The argument order matches the interface call one to one. pageNo is the page index,
        // next to the page size.
        request(baseApi.requestCustomerList(searchKey, pageNo, pageSize, start, end, dateType, type), observer);
    }

    /**************************************************客户详情****************************************/
    public static void requestCustomerDetailInfo(int customerId, DefaultObserver<CustomerDetailBean> observer) {
        // Each customer-detail wrapper takes the customer id as an int and forwards it as the
        // first argument.
        request(baseApi.requestCustomerDetailInfo(customerId), observer);
    }

    /**
     * 客户详情 - 年度消费记录
     */
    public static void requestCustomerDetailConsumeRecordYearList(int customerId, DefaultObserver<CustomerDetailConsumeRecordYearBean> observer) {
        request(baseApi.requestCustomerDetailConsumeRecordYearList(customerId), observer);
    }

    /**
     * 客户详情 - 消费记录
     */
    public static void requestCustomerDetailConsumeRecordList(int customerId, int year, int pageIndex, int pageSize, DefaultObserver<CustomerDetailConsumeRecordListBean> observer) {
        // Arguments reach the interface as customerId, year, pageIndex, pageSize. All four are
        // ints, so a swapped pair compiles without complaint.
        request(baseApi.requestCustomerDetailConsumeRecordList(customerId, year, pageIndex, pageSize), observer);
    }

    /**
     * 客户详情 - 住客消费top5
     */
    public static void requestCustomerDetailGuestRoomConsume(int customerId, DefaultObserver<CustomerDetailGuestRoomConsumeBean> observer) {
        // Forwards only the customer id; the result type is specific to guest-room consumption.
        request(baseApi.requestCustomerDetailGuestRoomConsume(customerId), observer);
    }

    /**
     * 客户详情 - 餐饮消费top5
     */
    public static void requestCustomerDetailFoodConsume(int customerId, DefaultObserver<CustomerDetailFoodConsumeBean> observer) {
        // Forwards only the customer id; the result type is specific to food consumption.
        request(baseApi.requestCustomerDetailFoodConsume(customerId), observer);
    }

    /** ****************************************************保存客户画像********************************************** */
    public static void saveCustomerPortraitTag(Map<String, Object> map, DefaultObserver<BaseBeanTwo> observer) {
        // Passes the caller's own map, with whatever keys and values it holds. The wrapper makes
        // no copy and no check.
        request(baseApi.saveCustomerPortraitTag(map), observer);
    }


    /** ****************************************************数据中心********************************************** */
    /** 获取数据中心子tab菜单 */
    public static void requestDataCenterChildTabMenu(int companyId, DefaultObserver<CanteenChildTabMenuBean> observer) {
        // Puts a fixed String code ahead of companyId, so the caller supplies only the company.
        request(baseApi.requestDataCenterChildTabMenu("TDES",companyId), observer);
    }


    /** ****************************************************工作台首页********************************************** */
    /** 请求灵活用工任务类型 */
    public static void requestFlexibleWorkTaskType(DefaultObserver<CanteenChildTabMenuBean> observer) {
        // Reuses CanteenChildTabMenuBean as the result and passes a fixed code and a fixed 4. The
        // caller supplies nothing but the observer.
        request(baseApi.requestFlexibleWorkTaskType("TARM",4), observer);
    }

    /** 请求今日监控数据 */
    public static void requestCanteenMonitor(String url, DefaultObserver<RestMonitor> observer) {
        // url is forwarded as the sole argument, so the caller chooses which endpoint is queried.
        // requestCanteenYesterday follows the same pattern.
        request(baseApi.requestCanteenMonitor(url), observer);
    }

    /** 打开锁箱监控页面获取详细数据 */
    public static void getRestAllBoxMonitor(DefaultObserver<RestAllBoxMonitorBean> observer) {
        // Takes no arguments and reports through a RestAllBoxMonitorBean.
        request(baseApi.getRestAllBoxMonitor(), observer);
    }

    /** 请求昨日统计 */
    public static void requestCanteenYesterday(String url, DefaultObserver<WorkBenchRestStatistics> observer) {
        // Same caller-supplied url pattern as requestCanteenMonitor, but the result type is
        // WorkBenchRestStatistics.
        request(baseApi.requestCanteenYesterday(url), observer);
    }


    /** ****************************************************灵活用工********************************************** */
    /** 选择工种*/
    public static void requestSelectWorkType(DefaultObserver<SelectWorkTypeBean> observer) {
        // Takes no arguments; the work types come back in a SelectWorkTypeBean.
        request(baseApi.requestSelectWorkType(), observer);
    }
    /** 获取部门信息*/
    public static void requestWorkDepartment(int deptId, DefaultObserver<SelectDepartmentBean> observer) {
        // deptId is an int forwarded unchanged.
        request(baseApi.requestWorkDepartment(deptId), observer);
    }
    /** 灵活用工获取福利信息*/
    public static void requestFlexibleWelfare(DefaultObserver<FlexibleWelfareBean> observer) {
        // Takes no arguments; the welfare options come back in a FlexibleWelfareBean.
        request(baseApi.requestFlexibleWelfare(), observer);
    }

    /**  发布灵活用工任务 */
    public static void publishFlexibleWorkTask(String data, DefaultObserver<CommonBean> observer) {
        // data is wrapped by CreateBody.createBodyWithJson before the call, so it must already be
        // JSON text; no object is serialised here. requestEmployAudit, requestFlexibleSubmitPoints
        // and requestSubWriteComment use the same pattern.
        request(baseApi.publishFlexibleWorkTask(CreateBody.createBodyWithJson(data)), observer);
    }

    /**
     * 获取未开始待执行任务列表
     */
    public static void requestFlexibleUnStartTask(String beginDate, String endDate, int pageType, int jobId,
                                                  int pageIndex, DefaultObserver<FlexibleUnStartTaskBean> observer) {
        // Forwards the two date Strings, then pageType, jobId and pageIndex, in that order. No
        // page size is sent.
        request(baseApi.requestFlexibleUnStartTask(beginDate, endDate, pageType, jobId, pageIndex), observer);
    }


    /**
     * 删除待执行的任务
     */
    public static void deleteFlexibleTask(int id, DefaultObserver<CommonBean> observer) {
        // The task id is an int here, whereas the sign-up, charge-detail and comment wrappers take
        // taskId as a String.
        request(baseApi.deleteFlexibleTask(id), observer);
    }

    /**
     * 灵活用工获取报名审核列表
     */
    public static void requestSignUpAuditList(String taskId, int pageIndex, DefaultObserver<SignUpAuditListBean> observer) {
        // taskId is a String and pageIndex an int. No page size is sent.
        request(baseApi.requestSignUpAuditList(taskId, pageIndex), observer);
    }

    /**
     * 灵活用工获取工人信息详情
     *
     * @param observer
     */
    public static void requestWorkInfoDetail(int workerId, String taskId, DefaultObserver<WorkerInfoDetailBean> observer) {
        // workerId is an int here but a String in requestSubmitPoints and the comment wrappers.
        request(baseApi.requestWorkInfoDetail(workerId, taskId), observer);
    }


    /**
     * 请求审核
     */
    public static void requestEmployAudit(String data, DefaultObserver<CommonBean> observer) {
        // Same JSON-string-to-body pattern as publishFlexibleWorkTask.
        request(baseApi.requestEmployAudit(CreateBody.createBodyWithJson(data)), observer);
    }


    /**
     * 获取服务中任务列表
     */
    public static void requestFlexibleServingTask(String beginDate, String endDate, int pageType, int jobId,
                                                  int pageIndex, DefaultObserver<FlexibleServingTaskBean> observer) {
        // Same parameters and order as requestFlexibleUnStartTask; only the interface method and
        // result type change.
        request(baseApi.requestFlexibleServingTask(beginDate, endDate, pageType, jobId, pageIndex), observer);
    }
    /**
     * 请求提交积分
     */
    public static void requestSubmitPoints(String taskId, String workerId, DefaultObserver<SubmitPointsBean> observer) {
        // Both ids are Strings with taskId first, so swapping them still compiles.
        request(baseApi.requestSubmitPoints(taskId, workerId), observer);
    }

    /**
     * 请求 - 提交积分到服务端
     */
    public static void requestFlexibleSubmitPoints(String data, DefaultObserver<CommonBean> observer) {
        // Same JSON-string-to-body pattern; the body is built from data before the call.
        request(baseApi.requestFlexibleSubmitPoints(CreateBody.createBodyWithJson(data)), observer);
    }

    /**
     * 请求 - 获取已完成任务列表
     */
    public static void requestFlexibleOverTask(String beginDate, int pageType, int jobId,
                                               int pageIndex, DefaultObserver<FlexibleOverTaskBean> observer) {
        // Takes only beginDate and no endDate, unlike the un-started and serving task lists. The
        // remaining ints follow in the same order as there.
        request(baseApi.requestFlexibleOverTask(beginDate, pageType, jobId, pageIndex), observer);
    }


    /**
     * 灵活任务结算工资
     */
    public static void flexibleTaskSettlementFee(int taskId, DefaultObserver<CommonBean> observer) {
        // taskId is an int here, although requestTaskChargeDetail takes it as a String.
        request(baseApi.flexibleTaskSettlementFee(taskId), observer);
    }


    /**
     * 灵活用工获取任务结算详情
     */
    public static void requestTaskChargeDetail(String taskId, DefaultObserver<TaskChargeDetailBean> observer) {
        // Forwards the String taskId unchanged.
        request(baseApi.requestTaskChargeDetail(taskId), observer);
    }


    /**
     * 灵活用工薪酬结算列表
     */
    public static void requestSalarySettlement(String startTime, String endTime, DefaultObserver<SalarySettlementBean> observer) {
        // Two Strings for the time range, forwarded in order.
        request(baseApi.requestSalarySettlement(startTime, endTime), observer);
    }


    /**
     * 工人的评论列表查看
     *
     * @param workerId
     * @param observer
     */
    public static void requestWorkerCommentList(String workerId, DefaultObserver<CommentListBean> observer) {
        // Forwards the String workerId as the only argument.
        request(baseApi.requestWorkerCommentList(workerId), observer);
    }

    /**
     * 编辑工人评论详情
     *
     * @param taskId
     * @param observer
     */
    public static void requestWriteCommentDetail(String taskId, String workerId, DefaultObserver<WriteCommentDetailBean> observer) {
        // taskId comes before workerId, both Strings, matching requestSubmitPoints.
        request(baseApi.requestWriteCommentDetail(taskId, workerId), observer);
    }

    /**
     * 灵活用工获取强制加分和减分
     */
    public static void requestNegateConditionList(DefaultObserver<NegateConditionListBean> observer) {
        // Takes no arguments; the conditions come back in a NegateConditionListBean.
        request(baseApi.requestNegateConditionList(), observer);
    }

    /**
     * 灵活用工提交编辑评论给工人
     */
    public static void requestSubWriteComment(String data, DefaultObserver<CommonBean> observer) {
        // Same JSON-string-to-body pattern as the other submit wrappers.
        request(baseApi.requestSubWriteComment(CreateBody.createBodyWithJson(data)), observer);
    }

    /**
     * 获取灵活用工人工计价和结算列表详情
     */
    public static void requestSalarySettlementDetail(String beginDate, String endDate, int taskId, DefaultObserver<SalarySettlementDetailBean> observer) {
        // Forwards beginDate and endDate as Strings, then taskId as an int.
        request(baseApi.requestSalarySettlementDetail(beginDate, endDate, taskId), observer);
    }

    /**
     * 获取获取计费标准
     */
    public static void requestBillingStandard(DefaultObserver<BillingStandardBean> observer) {
        // Takes no arguments; only the observer is supplied.
        request(baseApi.requestBillingStandard(), observer);
    }



    /**
     * 获取获取代办事务
     */
    public static void requestFlexibleTodo(DefaultObserver<FlexibleTodoBean> observer) {
        // Takes no arguments; the pending items come back in a FlexibleTodoBean.
        request(baseApi.requestFlexibleTodo(), observer);
    }

    /**
     * 获取获取灵活任务广播
     */
    public static void requestFlexibleTaskBroadcast(DefaultObserver<FlexibleWorkTaskBroadcastBean> observer) {
        // Takes no arguments; the broadcast comes back in a FlexibleWorkTaskBroadcastBean.
        request(baseApi.requestFlexibleTaskBroadcast(), observer);
    }

    /** 记录启动次数 */
    public static void recordLaunchTimes(DefaultObserver<BaseBeanTwo> observer){
        // Takes no arguments. Each call issues one request, so repeated calls each send their own.
        request(baseApi.recordLaunchTimes(), observer);
    }

    /**
     * 是否设置过密码
     */
    public static void checkHavePwd(DefaultObserver<CheckHavePwdBean> observer){
        // Takes no arguments. restPwd takes an old and a new password, while setNewPwd takes only
        // the new one.
        request(baseApi.checkHavePwd(), observer);
    }

    /**
     * 修改密码
     */
    public static void restPwd(String oldPassword, String newPassword,DefaultObserver<CommonBean> observer){
        // oldPassword comes first. Both are Strings passed as separate arguments, not in a map as
        // login does, so reversing them still compiles.
        request(baseApi.restPwd( oldPassword,newPassword), observer);
    }

    /**
     * 设置新密码
     */
    public static void setNewPwd(String newPassword,DefaultObserver<CommonBean> observer){
        // Forwards only the new password String.
        request(baseApi.setNewPwd( newPassword), observer);
    }

    /**
     * 申请注销账号获取验证码
     * @param phoneNo
     * @param observer
     */
    public static void requestCancelAccountCaptcha(String phoneNo, DefaultObserver<CommonBean> observer) {
        // Sends only phoneNo. requestConfirmCancelAccount later sends the same phoneNo together
        // with the captcha.
        request(baseApi.requestCancelAccountCaptcha(phoneNo), observer);
    }

    /**
     * 提交注销申请
     * @param phoneNo
     * @param captcha 验证码
     * @param observer
     */
    public static void requestConfirmCancelAccount(String phoneNo, String captcha, DefaultObserver<CommonBean> observer) {
        // Packs phoneNo and captcha into a fresh map under exactly those key names. The keys are
        // string literals, so renaming the Java parameters leaves the request unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNo", phoneNo);
        params.put("captcha", captcha);
        request(baseApi.requestConfirmCancelAccount(params), observer);
    }
}
