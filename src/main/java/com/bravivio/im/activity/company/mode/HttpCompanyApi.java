/*
 * Collects the app's HTTP calls for company, sign-in, organization, hotel analytics, customer and
 * flexible-work features into static wrapper methods. Each static field is a CompanyApiBase client
 * bound to one base address when the class loads. Most methods pick one of these clients and turn
 * their arguments into the client method's parameters. Some also add fixed values, values read
 * from user or preference stores, or a prepared request body. The resulting call and the caller's
 * DefaultObserver go to a request overload inherited from UseCase. Every method returns void, so
 * callers get results only through the observer, and no method changes shared state.
 */
package com.bravivio.im.activity.company.mode;

import android.content.Context;

import com.google.gson.JsonObject;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.hotel.bean.BillingStandardBean;
import com.bravivio.hotel.bean.CanteenChildTabMenuBean;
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
import com.bravivio.im.activity.company.mode.bean.AppMenuPermissionBean;
import com.bravivio.im.activity.company.mode.bean.CitysBean;
import com.bravivio.im.activity.company.mode.bean.CompanyFinanceAndStuffsBean;
import com.bravivio.im.activity.company.mode.bean.CompanyInfoBean;
import com.bravivio.im.activity.company.mode.bean.CompanyIsRenZhengBean;
import com.bravivio.im.activity.company.mode.bean.CreateCompanyBean;
import com.bravivio.im.activity.company.mode.bean.HuangDouUserInfoBean;
import com.bravivio.im.activity.company.mode.bean.JiXiaoManagerUserInfoBean;
import com.bravivio.im.activity.company.mode.bean.JiXiaoZhouBaoBean;
import com.bravivio.im.activity.company.mode.bean.MenusBean;
import com.bravivio.im.activity.company.mode.bean.PayPriceBean;
import com.bravivio.im.activity.company.mode.bean.PersonDetailBean;
import com.bravivio.im.activity.company.mode.bean.SelectCompanyBean;
import com.bravivio.im.activity.company.mode.bean.UploadOrgFileBean;
import com.bravivio.im.activity.company.mode.bean.UserCompanyListBean;
import com.bravivio.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.bravivio.im.activity.company.mode.bean.WorkLineTaskDataBean;
import com.bravivio.im.activity.company.mode.bean.WorkLineVisibleBean;
import com.bravivio.im.activity.company.mode.bean.ZhaoPinTongJiBean;
import com.bravivio.im.activity.company.org.bean.MemberListBean;
import com.bravivio.im.activity.company.org.bean.OrgGroupsMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgOriginalBean;
import com.bravivio.im.activity.company.org.bean.SearchGroupBean;
import com.bravivio.im.utils.Utils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.base.clouderwoek.CompanyBidStatusBean;
import com.bravivio.tt.retrofit.base.clouderwoek.CompanyInfoPersentBean;
import com.bravivio.tt.retrofit.base.clouderwoek.OkrTodoCountBean;
import com.bravivio.tt.retrofit.base.clouderwoek.OssFilePreviewBean;
import com.bravivio.tt.retrofit.base.clouderwoek.TemPlateNameBean;
import com.bravivio.tt.retrofit.model.CompeteHotelBean;
import com.bravivio.tt.retrofit.model.RevenueLineChartBean;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.model.clouderwork.ChargeStatusBean;
import com.bravivio.tt.retrofit.model.clouderwork.DepartureTipBean;
import com.bravivio.tt.retrofit.model.clouderwork.EfficiencyTimeBean;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.model.clouderwork.LoginNewBean;
import com.bravivio.tt.retrofit.model.clouderwork.MemberTipsBean;
import com.bravivio.tt.retrofit.model.clouderwork.NoticeBean;
import com.bravivio.tt.retrofit.model.clouderwork.OkrDetailBean;
import com.bravivio.tt.retrofit.model.clouderwork.OrgLoginInfoBean;
import com.bravivio.tt.retrofit.model.clouderwork.PayAppsBean;
import com.bravivio.tt.retrofit.model.clouderwork.SearchJobsBean;
import com.bravivio.tt.retrofit.model.hotel.CompanyInfoDetailBean;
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
import com.bravivio.tt.retrofit.utils.Workspace;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * All members are static, and the request overloads they call come from UseCase, so callers never
 * need an instance of this class.
 */
public class HttpCompanyApi extends UseCase {

    /**
     * Each client field is created once at class load by asking the shared ApiConnection for a
     * CompanyApiBase bound to one base address. All nine fields share that one interface type, so
     * the field a wrapper picks decides only which host gets the call. This client serves the
     * organization, company profile, upload, OKR, menu, payment and tips wrappers.
     */
    public static CompanyApiBase httpApi = ApiConnection.getInstance().getInterface("https://e.service.example/", CompanyApiBase.class);
    /**
     * Only login and quickLogin use this client. loginNew goes to baseApi instead.
     */
    public static CompanyApiBase mainApi = ApiConnection.getInstance().getInterface("https://passport.service.example/", CompanyApiBase.class);
    /**
     * This is the most used client. It serves permissions, company switching and the auth code,
     * plus loginNew. It also serves every wrapper from requestCompeteList to the end of the class.
     */
    public static CompanyApiBase baseApi = ApiConnection.getInstance().getInterface("https://gateway.platform.example", CompanyApiBase.class);
    /**
     * Shared by getZhaoPinTongJi, switchJobShenFen and getHuangDouUserInfo. Each of these puts the
     * current role from Utils.getRole() into its map.
     */
    public static CompanyApiBase huangdounacaiApi = ApiConnection.getInstance().getInterface("https://zhaopin.service.example/", CompanyApiBase.class);
    /**
     * Used by getJiXiaoZhouBaoData, getJiXiaoXiaShuPanDing and getEfficiency.
     */
    public static CompanyApiBase performanceApi = ApiConnection.getInstance().getInterface("https://em.service.example/", CompanyApiBase.class);
    /**
     * Only getCrmQuanXian calls this client.
     */
    public static CompanyApiBase crmApi = ApiConnection.getInstance().getInterface("https://h5-crm2.service.example", CompanyApiBase.class);
    /**
     * Serves the two group-search wrappers, getSearchGroup and getSearchGroupForJoin.
     */
    public static CompanyApiBase IMRestApi = ApiConnection.getInstance().getInterface("https://i.service.example/", CompanyApiBase.class);
    /**
     * Serves getUserApplyNumInfo, getGroupNotice and templateList.
     */
    public static CompanyApiBase OAHub = ApiConnection.getInstance().getInterface("https://oahub.service.example", CompanyApiBase.class);
    /**
     * Only h5PreviewUrl goes through this client.
     */
    public static CompanyApiBase ossUrl = ApiConnection.getInstance().getInterface("https://oss.service.example", CompanyApiBase.class);


    /**
     * Like most wrappers, this builds the call from a client field and passes it, with the
     * observer and the Context, to the inherited request. The method returns nothing, so the
     * outcome reaches the caller only through the observer. Wrappers without a Context parameter
     * use the two-argument overload instead.
     */
    public static void getAppMenuPermission(Context mContext, DefaultObserver<AppMenuPermissionBean> observer) {
        request(baseApi.getAppMenuPermission(), observer, mContext);
    }

    public static void getAccountRolePermission(Context mContext, int id, DefaultObserver<CommonBean> observer) {
        request(baseApi.getAccountRolePermission(id), observer, mContext);
    }

    /**
     * clientId is passed through unchanged. By contrast, getAuthCode and loginNew send the fixed
     * value client-app in their own client-id slots.
     */
    public static void getFunctionPermission(Context mContext, String clientId, DefaultObserver<FunctionPermissionBean> observer) {
        request(baseApi.getFunctionPermission(clientId), observer, mContext);
    }
    /**
     * 个人版切换企业
     */
    public static void requestSwitchCompany(Context mContext, String entityId, DefaultObserver<SwitchCompanyBean> observer) {
        // Sent to baseApi with only the entity id. selectCompany also picks a company, but it
        // takes both user and entity ids and goes to httpApi.
        request(baseApi.requestSwitchCompany(entityId), observer, mContext);
    }

    public static void requestCurrentCompany(Context mContext, DefaultObserver<CurrentCompanyBean> observer) {
        request(baseApi.requestCurrentCompany(), observer, mContext);
    }

    public static void requestCompanyInfo(Context mContext, DefaultObserver<CompanyInfoDetailBean> observer) {
        request(baseApi.requestCompanyInfo(), observer, mContext);
    }


    public static void getUserCompanyListInfo(Context mContext, String userId, DefaultObserver<UserCompanyListBean> observer) {
        request(httpApi.getUserCompanyListInfo(userId), observer, mContext);
    }

    /**
     * 获取审批数量
     */
    public static void getUserApplyNumInfo(Context mContext, String entityId, String userId, DefaultObserver<ApproveBean> observer) {
        // Approval counts come from OAHub rather than httpApi, keyed by the entity id and then the
        // user id.
        request(OAHub.getUserApplyNumInfo(entityId, userId), observer, mContext);
    }


    public static void getCitysList(Context mContext, DefaultObserver<CitysBean> observer) {
        request(httpApi.getCitysList(), observer, mContext);
    }

    public static void createCompany(Context mContext, Map<String, Object> paramsMap, DefaultObserver<CreateCompanyBean> observer) {
    }

    /**
     * 获取用户在企业中的信息
     */
    public static void getUserinfoInCompany(Context mContext, String entityId, String userId, DefaultObserver<UserInfoInCompanyBean> observer) {
        // Three-value variant. Use the overload below when deleteFlag must also be sent.
        request(httpApi.getUserinfoInCompany(entityId, userId), observer, mContext);
    }

    /**
     * 获取用户在企业中的信息
     */
    public static void getUserinfoInCompany(Context mContext, String entityId, String userId, int deleteFlag, DefaultObserver<UserInfoInCompanyBean> observer) {
        // deleteFlag is forwarded unchanged as a third value to the same-named client method, so
        // CompanyApiBase must declare both overloads for these wrappers to compile.
        request(httpApi.getUserinfoInCompany(entityId, userId, deleteFlag), observer, mContext);
    }

    /**
     * Has no Context parameter, so it uses the two-argument request. The role is read from
     * Utils.getRole() at call time, so the value sent is whatever that returns at that moment.
     */
    public static void getZhaoPinTongJi(DefaultObserver<ZhaoPinTongJiBean> defaultObserver) {
        Map<String, String> params = new HashMap<>();
        params.put("role", Utils.getRole());
        request(huangdounacaiApi.getZhaoPinTongJi(params), defaultObserver);
    }


    /**
     * The client gets userId first and entityId second. getUserinfoInCompany uses the reverse
     * order, so mixing the two up sends the ids in the wrong slots.
     */
    public static void selectCompany(Context mContext, String userId, String entityId, DefaultObserver<SelectCompanyBean> observer) {
        request(httpApi.selectCompany(userId, entityId), observer, mContext);
    }

    public static void checkCompanyCharge(Context mContext, String entityId, DefaultObserver<BaseBeanTwo> observer) {
    }

    /**
     * 获取公司架构信息更多操作列表
     *
     * @param entityUuid 企业uuid
     * @param groupUuid  组uuid
     */
    public static void getUserCompanyInfo(Context mContext, String entityUuid, String groupUuid, Map<String, Object> params, DefaultObserver<OrgOriginalBean> observer) {
        // entityUuid and groupUuid go to the client as separate arguments ahead of params, which
        // carries any extra fields the caller chooses.
        request(httpApi.getUserCompanyInfo(entityUuid, groupUuid, params), observer, mContext);
    }

    /**
     * 获取公司架构信息
     *
     * @param entityUuid 企业uuid
     * @param groupUuid  组uuid
     */
    public static void getUserCompanyInfoList(Context mContext, String entityUuid, String groupUuid, int memberType1, int memberType2, Map<String, Object> params, DefaultObserver<OrgMemberBean> observer) {
        // memberType1 and memberType2 are forwarded in that order, between the ids and params.
        // getOtherUserCompanyInfoList is the variant that takes three type values.
        request(httpApi.getUserCompanyInfoList(entityUuid, groupUuid, memberType1, memberType2, params), observer, mContext);
    }

    public static void getMembers(Context mContext, String entityId, Map<String, Object> map, DefaultObserver<MemberListBean> observer) {
        // getMembers and getMembers1 take the same entity id and map. They call different client
        // methods and parse into different beans: MemberListBean here and OrgGroupsMemberBean
        // below.
        request(httpApi.getMembers(entityId, map), observer, mContext);
    }

    /**
     * 获取组织架构
     */
    public static void getMembers1(Context mContext, String entityId, Map<String, Object> params, DefaultObserver<OrgGroupsMemberBean> observer) {
        request(httpApi.getMembers1(entityId, params), observer, mContext);
    }

    public static void getPersionDetail(Context mContext, String userId, String entityId, DefaultObserver<PersonDetailBean> observer) {
    }

    /**
     * The map is filled at call time with the active company id from UserProvider and the current
     * role. The call then uses the four-argument request with false. switchJobShenFen and
     * getGroupNotice are the only wrappers that pass that flag along with a Context.
     */
    public static void switchJobShenFen(Context mContext, DefaultObserver<HuangDouUserInfoBean> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("active_company_uuid", UserProvider.getCompanyId());
        params.put("role", Utils.getRole());
        request(huangdounacaiApi.switchJobShenFen(params), observer, mContext, false);
    }

    /**
     * Sends the active_person key with an empty value, plus the role, to the client's
     * getCompanyAuthorizationInfo method. The result parses into the same HuangDouUserInfoBean
     * that switchJobShenFen yields.
     */
    public static void getHuangDouUserInfo(Context mContext, DefaultObserver<HuangDouUserInfoBean> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("active_person", "");
        params.put("role", Utils.getRole());
        request(huangdounacaiApi.getCompanyAuthorizationInfo(params), observer, mContext);
    }

    /**
     * 获取公司架构信息
     *
     * @param entityUuid 企业uuid
     * @param groupUuid  组uuid
     */
    public static void getUserCompanyInfoSearch(Context mContext, String entityUuid, String groupUuid, Map<String, Object> params, DefaultObserver<OrgMemberBean> observer) {
        // Search variant that takes the same id pair and params as getUserCompanyInfo, but its
        // result parses as OrgMemberBean.
        request(httpApi.getUserCompanyInfoSearch(entityUuid, groupUuid, params), observer, mContext);
    }

    /**
     * 群搜索
     */
    public static void getSearchGroup(Context mContext, Map<String, Object> params, DefaultObserver<SearchGroupBean> observer) {
        // Both group searches send the caller's params map unchanged to IMRestApi. They differ
        // only in which client method they call.
        request(IMRestApi.getSearchGroup(params), observer, mContext);
    }

    public static void getSearchGroupForJoin(Context mContext, Map<String, Object> params, DefaultObserver<SearchGroupBean> observer) {
        request(IMRestApi.getSearchGroupForJoin(params), observer, mContext);
    }

    /**
     * 获取公司架构信息
     *
     * @param entityUuid 企业uuid
     * @param groupUuid  组uuid
     */
    public static void getOtherUserCompanyInfoList(Context mContext, String entityUuid, String groupUuid, int memberType1, int memberType2, int memberType3, Map<String, Object> params, DefaultObserver<OrgMemberBean> observer) {
        // Sends three member-type values, in order, where getUserCompanyInfoList sends two.
        request(httpApi.getOtherUserCompanyInfoList(entityUuid, groupUuid, memberType1, memberType2, memberType3, params), observer, mContext);
    }

    /**
     * 判断公司是否已经认证
     */
    public static void getCompanyIsRenZheng(Context mContext, String entityId, DefaultObserver<CompanyIsRenZhengBean> observer) {
        request(httpApi.getCompanyIsRenZheng(entityId), observer, mContext);
    }

    public static void getWorkLineIsVisible(Context mContext, String entityId, String isEntityAdmin, String getUserGroup, DefaultObserver<WorkLineVisibleBean> observer) {
    }

    public static void getWorkLineTaskData(DefaultObserver<WorkLineTaskDataBean> observer) {
        // Takes nothing but the observer, so no caller value narrows this request. Without a
        // Context it uses the two-argument request.
        request(httpApi.getWorkLineTaskData(), observer);
    }

    /**
     * 获取公司信息
     */
    public static void getCompanyInfo(Context mContext, String uuid, DefaultObserver<CompanyInfoBean> observer) {
    }

    public static void getJiXiaoZhouBaoData(DefaultObserver<JiXiaoZhouBaoBean> observer) {
        request(performanceApi.getJiXiaoZhouBaoData(), observer);
    }


    /**
     * 枚举值
     *
     * @param enumName enumName(ENTITY_SCALE_ENUM企业规模 ENTITY_FINANCING_STATUS_ENUM 企业融资状态)
     */
    public static void getCompanyInfoEnums(Context mContext, String enumName, DefaultObserver<CompanyFinanceAndStuffsBean> observer) {
        // Both documented enum names parse into the same bean, so the caller must keep track of
        // which enumeration it asked for.
        request(httpApi.getCompanyInfoEnums(enumName), observer, mContext);
    }

    /**
     * 编辑企业信息
     */
    public static void updateCompanyInfo(Context mContext, String entityUuid, Map<String, Object> paramsMap, DefaultObserver<CompanyInfoBean> observer) {
        request(httpApi.updateCompanyInfo(entityUuid, paramsMap), observer, mContext);
    }

    /**
     * 上传文件
     */
    public static void org2UploadFile(Context mContext, String path, DefaultObserver<UploadOrgFileBean> observer) {
        // The File is built from the path without checking that it exists. OkHttp reads the bytes
        // only when the body is written, so a missing file fails while sending, not at this line.
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The media type is always image/ followed by whatever FileUtil.getFormatName returns for
        // the absolute path. The part is therefore labelled as an image whatever the file's name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/" + FileUtil.getFormatName(file.getAbsolutePath())), file);
        // This builder has a single part, named objUploadUri, and it keeps the file's own name as
        // its filename. The form type set on the builder above makes the built body
        // multipart/form-data.
        builder.addFormDataPart("objUploadUri", file.getName(), requestBody);
        request(httpApi.org2UploadFile(builder.build()), observer, mContext);
    }

    public static void getJiXiaoXiaShuPanDing(Context mContext, DefaultObserver<JiXiaoManagerUserInfoBean> observer) {
        request(performanceApi.getJiXiaoXiaShuPanDing(), observer, mContext);
    }

    public static void getCompanyInfoPersent(Context context, String entityId, DefaultObserver<CompanyInfoPersentBean> observer) {
        request(httpApi.getCompanyInfoPersent(entityId), observer, context);
    }

    public static void companyBidSend(Context context, Map<String, Object> map, DefaultObserver<CompanyBidStatusBean> observer) {
        request(httpApi.companyBidSend(map), observer, context);
    }

    public static void jobs_recommand_for_company(Map<String, String> map, DefaultObserver<SearchJobsBean> observer) {
        // Takes no Context and passes false as the third request argument. It is the only wrapper
        // here that uses that overload.
        request(httpApi.jobs_recommand_for_company(map), observer, false);
    }

    public static void getAuthCode(Context context, String phone, DefaultObserver<BaseBean> observer) {
        // The fixed client id client-app matches the clientId that loginNew puts in its body.
        request(baseApi.getAuthCode(phone, "client-app"), observer, context);
    }

    public static void login(Context context, String phone, String password, DefaultObserver<LoginBean> observer) {
        // Credentials go in the map under username and password and are sent to mainApi. loginNew
        // uses the keys account and password and sends them to a different client.
        Map<String, Object> map = new HashMap<>();
        map.put("username", phone);
        map.put("password", password);
        request(mainApi.login(map), observer, context);
    }

    public static void loginNew(Context context, String phone, String password, int loginType, String captcha, DefaultObserver<LoginNewBean> observer) {
        // Builds the body for baseApi. rememberMe is always true and clientId is always
        // client-app, while loginType and captcha come from the caller. The map holds Object
        // values, so the flag and loginType stay a Boolean and an Integer, not strings.
        Map<String, Object> map = new HashMap<>();
        map.put("account", phone);
        map.put("password", password);
        map.put("clientId", "client-app");
        map.put("rememberMe", true);
        map.put("captcha", captcha);
        map.put("loginType", loginType);
        request(baseApi.loginNew(map), observer, context);
    }

    public static void quickLogin(Context context, String phone, String code, DefaultObserver<LoginBean> observer) {
        // Sends the phone number and verification code under the keys phone and vcode. No password
        // is sent on this path.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("vcode", code);
        request(mainApi.quickLogin(map), observer, context);
    }

    public static void quickCreateCompany(Context context, int templateId, String companyName, DefaultObserver<CreateCompanyBean> observer) {
        // templateId is sent as funcTemplate and companyName as entityName. These key names must
        // match what the client endpoint expects.
        Map<String, Object> map = new HashMap<>();
        map.put("entityName", companyName);
        map.put("funcTemplate", templateId);
        request(httpApi.quickCreateCompany(map), observer, context);
    }

    public static void getAppListAll(Context context, String entityUuid, String memberUuid, Map<String, Object> map, DefaultObserver<AppListAllBean> observer) {
        request(httpApi.getAppListAll(entityUuid, memberUuid, map), observer, context);
    }

    public static void getCrmQuanXian(Context context, String entityUuid, String memberUuid, DefaultObserver<BaseBean> observer) {
        // Permission check against crmApi, keyed by the entity uuid and then the member uuid.
        request(crmApi.getCrmQuanXian(entityUuid, memberUuid), observer, context);
    }

    /**
     * 修改公司成员信息
     */
    public static void modifyCompanyMemberInfo(Context mContext, String entityUuid, String memberUuid, Map<String, String> params, DefaultObserver<BaseBeanTwo> observer) {
        // Unlike most maps here, params is typed Map<String, String>, so callers must turn numbers
        // into strings before adding them.
        request(httpApi.modifyCompanyMemberInfo(entityUuid, memberUuid, params), observer, mContext);
    }

    /**
     * 获取最新公告
     */
    public static void getGroupNotice(Context mContext, DefaultObserver<NoticeBean> observer) {
        // Asks for page 1 with a page size of 5. pubDisplay and source are fixed at 1.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 5);
        params.put("pubDisplay", 1);
        params.put("source", 1);
        // The entity id comes from the Workspace.WORKSPACE_USER constant, not from the current
        // company id. The member id is the stored user uuid, read at call time.
        params.put("entityUuid", Workspace.WORKSPACE_USER);
        params.put("memberUuid", SharedPreferencesUtil.instance().getUUid());
        request(OAHub.getGroupNotice(params), observer, mContext, false);
    }

    public static void getDefaultEntity(Context mContext, DefaultObserver<DepartureTipBean> observer) {
        // The key goes only into the text that is hashed. It never appears in the map that is
        // sent.
        String key = "YOUR_SIGN_KEY";
        String signUrl = "";
        // One timestamp feeds both the signed text and the sign_timestamp field, so the two always
        // agree. Reading the clock twice could give values a millisecond apart that no longer
        // match the signature.
        long timestamp = System.currentTimeMillis();
        String signCSTimeStamp = "&sign_timestamp=" + timestamp;
        String userUuid = "&userUuid=" + SharedPreferencesUtil.instance().getUUid();
        // The signed text has a fixed field order: sign_app_name, sign_timestamp, userUuid, then
        // key. With timestamp 1000 and uuid u1 it reads
        // sign_app_name=app&sign_timestamp=1000&userUuid=u1&key= followed by the key. Changing the
        // order changes the digest.
        String signUrlS = "sign_app_name=app" + signCSTimeStamp + userUuid + "&key=" + key;
        try {
            // MD5 signature as lowercase hex
            MessageDigest m = MessageDigest.getInstance("MD5");
            // The text is encoded as UTF-8 before hashing, so any non-ASCII character in the uuid
            // is hashed as its UTF-8 bytes.
            m.update(signUrlS.getBytes("UTF8"));
            byte s[] = m.digest();
            for (int i = 0; i < s.length; i++) {
                // Turns each digest byte into exactly two lowercase hex digits. Masking with 0xFF
                // makes the byte unsigned, OR-ing 0xFFFFFF00 forces eight hex digits, and
                // substring(6) keeps the last two. Byte 0x0A gives ffffff0a and then 0a, keeping
                // the leading zero that plain toHexString would drop. The 16 MD5 bytes yield 32
                // characters.
                signUrl = signUrl + Integer.toHexString((0x000000FF & s[i]) | 0xFFFFFF00).substring(6);
            }
        } catch (Exception e) {

        }

        // The sent fields match the signed text minus the key, plus sign. The uuid is read again
        // from SharedPreferencesUtil here, so it must equal the value signed above. The uuid is
        // also passed to the client as its own first argument.
        Map<String, Object> map = new HashMap<>();
        map.put("sign_app_name", "app");
        map.put("sign_timestamp", timestamp);
        map.put("userUuid", SharedPreferencesUtil.instance().getUUid());
        map.put("sign", signUrl);
        request(httpApi.getDefaultEntity(SharedPreferencesUtil.instance().getUUid(), map), observer, mContext);
    }

    /**
     * 更新排序或隐藏
     */
    public static void seqTabs(Context context, String routeType, JsonObject[] params, DefaultObserver<BaseBeanTwo> observer) {
        // The company id and user uuid are read at call time. routeType and the JsonObject array
        // are forwarded as given, in that order after the two ids.
        request(httpApi.seqTabs(UserProvider.getCompanyId(), SharedPreferencesUtil.instance().getUUid(), routeType, params), observer, context);
    }

    public static void getEfficiency(Map<String, Object> map, DefaultObserver<EfficiencyTimeBean> observer) {
        // Efficiency data goes to performanceApi with the caller's map unchanged. With no Context,
        // it uses the two-argument request.
        request(performanceApi.getEfficiency(map), observer);
    }

    public static void myTargets(Map<String, Object> params, DefaultObserver<OkrDetailBean> defaultObserver) {
        request(httpApi.myTargets(params), defaultObserver);
    }

    public static void getMenus(DefaultObserver<MenusBean> defaultObserver) {
        request(httpApi.getMenus(), defaultObserver);
    }

    public static void loginInfos(DefaultObserver<OrgLoginInfoBean> defaultObserver) {
        request(httpApi.loginInfos(), defaultObserver);
    }

    public static void getChargeStatus(String orgId, DefaultObserver<ChargeStatusBean> defaultObserver) {
    }

    public static void getPayAppsList(DefaultObserver<PayAppsBean> defaultObserver) {
        request(httpApi.getPayAppsList(), defaultObserver);
    }

    public static void getPayPrice(DefaultObserver<PayPriceBean> defaultObserver) {
        request(httpApi.getPayPrice(), defaultObserver);
    }

    public static void getTips(String entityId, String userId, DefaultObserver<MemberTipsBean> defaultObserver) {
    }

    public static void setTips(String entityId, String userId, int tipsId, DefaultObserver<BaseBeanTwo> defaultObserver) {
        Map<String, Object> map = new HashMap<>();
        map.put("isTippedCharge", tipsId);
        // tipsId is sent in the map under the isTippedCharge key. entityId and userId go to the
        // client as separate arguments before that map.
        request(httpApi.setTips(entityId, userId, map), defaultObserver);
    }

    public static void templateList(String entityId, DefaultObserver<TemPlateNameBean> defaultObserver) {
        // Templates are fetched from OAHub by entity id alone, with no Context.
        request(OAHub.templateList(entityId), defaultObserver);
    }

    public static void getOkrTodoCount(DefaultObserver<OkrTodoCountBean> defaultObserver) {
        request(httpApi.getOkrTodoCount(), defaultObserver);
    }

    /**
     * 水印预览
     */
    public static void h5PreviewUrl(String filePath, String userInfo, DefaultObserver<OssFilePreviewBean> defaultObserver) {
        try {
            // Only userInfo is URL-encoded, so for example "a b" becomes a+b. filePath is passed
            // as given. UTF-8 is always available on the Java platform, so the catch is not
            // expected to run. If it did, the unencoded text would be sent.
            userInfo = URLEncoder.encode(userInfo, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request(ossUrl.h5PreviewUrl(filePath, userInfo), defaultObserver);
    }

    /**
     * 获取竞争对手列表
     */
    public static void requestCompeteList(DefaultObserver<CompeteListBean> defaultObserver) {
        request(baseApi.requestCompeteList(), defaultObserver);
    }

    /**
     * 房型列表
     */
    public static void requestRoomTypeList(int competeId, DefaultObserver<RoomTypeListBean> defaultObserver) {
        // Room types and competing hotels are both fetched by the same int competeId, through
        // separate client methods.
        request(baseApi.requestRoomTypeList(competeId), defaultObserver);
    }

    /**
     * 竞争对手列表
     */
    public static void requestCompeteHotelList(int competeId, DefaultObserver<CompeteHotelBean> defaultObserver) {
        request(baseApi.requestCompeteHotelList(competeId), defaultObserver);
    }

    /**
     * 收益折线图
     */
    public static void requestRevenueLineChart(String beginDate, String endDate, int roomId, String competeIdList
            , DefaultObserver<RevenueLineChartBean> defaultObserver) {
        // The client gets the arguments in a new order: beginDate, competeIdList, a fixed 2,
        // endDate, then roomId. competeIdList is a single String, so any list must already be
        // joined by the caller.
        request(baseApi.requestRevenueLineChart(beginDate, competeIdList, 2, endDate, roomId), defaultObserver);
    }

    /**
     * 收益报表
     */
    public static void requestRevenueSheet(String beginDate, String endDate, int roomId, String competeIdList
            , DefaultObserver<RevenueSheetBean> defaultObserver) {
        // Uses the same argument order and the same fixed 2 as requestRevenueLineChart. Only the
        // client method and the result bean differ.
        request(baseApi.requestRevenueSheet(beginDate, competeIdList, 2, endDate, roomId), defaultObserver);
    }

    /**
     * 房价监控
     */
    public static void requestInComePriceWarningRules(DefaultObserver<InComePriceMonitorBean> defaultObserver) {
        request(baseApi.requestInComePriceWarningRules(), defaultObserver);
    }

    /**
     * 消费统计
     */
    public static void requestConsumeStatistics(int type, DefaultObserver<ConsumeStatisticsBean> defaultObserver) {
        request(baseApi.requestConsumeStatistics(type), defaultObserver);
    }

    public static void requestCustomerPortraitConsumeDistribution(int type, int numAll, int numSingle, DefaultObserver<CommonPortraitBean> defaultObserver) {
        // type, numAll and numSingle are forwarded in that order and parse into the shared
        // CommonPortraitBean.
        request(baseApi.requestCustomerPortraitConsumeDistribution(type, numAll, numSingle), defaultObserver);
    }

    public static void requestVipStatistics(DefaultObserver<VipStatisticsBean> defaultObserver) {
        request(baseApi.requestVipStatistics(), defaultObserver);
    }

    public static void requestCustomerProfile(String startTime, String endTime, String checkInTimeType,
                                              DefaultObserver<LiveInCustomerProfileBean> defaultObserver) {
        // Most portrait wrappers below send startTime, endTime and checkInTimeType first, in that
        // order. The exceptions are requestDinnerPortraitFoodFavorite, which puts paging first,
        // and requestProxySourceAnalysis, which puts agId first.
        request(baseApi.requestCustomerProfile(startTime, endTime, checkInTimeType), defaultObserver);
    }


    public static void requestCustomerLabel(DefaultObserver<CustomerEditLabelBean> defaultObserver) {
        request(baseApi.requestCustomerLabel(), defaultObserver);
    }

    public static void requestLiveInPortraitConsumeDistribution(String startTime, String endTime, String checkInTimeType,
                                                                int deptId, DefaultObserver<CommonPortraitBean> defaultObserver) {
        // deptId follows the time fields. The live-in, guest-room, live-in-and-diners and diner
        // distributions all take this shape and return CommonPortraitBean.
        request(baseApi.requestLiveInPortraitConsumeDistribution(startTime, endTime, checkInTimeType, deptId), defaultObserver);
    }

    public static void requestGuestRoomConsumeDistribution(String startTime, String endTime, String checkInTimeType,
                                                           int deptId, DefaultObserver<CommonPortraitBean> defaultObserver) {
        request(baseApi.requestGuestRoomConsumeDistribution(startTime, endTime, checkInTimeType, deptId), defaultObserver);
    }

    public static void requestLiveInAndDinersConsumeDistribution(String startTime, String endTime, String checkInTimeType,
                                                                 int deptId, DefaultObserver<CommonPortraitBean> defaultObserver) {
        request(baseApi.requestLiveInAndDinersConsumeDistribution(startTime, endTime, checkInTimeType, deptId), defaultObserver);
    }

    public static void requestDinerPortraitConsumeDistribution(String startTime, String endTime, String checkInTimeType,
                                                               int deptId, DefaultObserver<CommonPortraitBean> defaultObserver) {
        request(baseApi.requestDinerPortraitConsumeDistribution(startTime, endTime, checkInTimeType, deptId), defaultObserver);
    }

    public static void requestDinnerPortraitFoodFavorite(int pageNum, int pageSize, String startTime, String endTime,
                                                         String checkInTimeType, DefaultObserver<FoodFavoriteBean> defaultObserver) {
        // pageNum and pageSize go ahead of the time fields here, unlike the other portrait calls
        // in this class.
        request(baseApi.requestDinnerPortraitFoodFavorite(pageNum, pageSize, startTime, endTime, checkInTimeType), defaultObserver);
    }

    public static void requestLiveInPortraitCustomerInfo(String startTime, String endTime, String checkInTimeType,
                                                         int profileType, DefaultObserver<CommonPortraitBean> defaultObserver) {
        // The three customer-info variants (live-in, diner, and both) add profileType as the
        // fourth argument.
        request(baseApi.requestLiveInPortraitCustomerInfo(startTime, endTime, checkInTimeType, profileType), defaultObserver);
    }

    public static void requestDinerPortraitCustomerInfo(String startTime, String endTime, String checkInTimeType,
                                                        int profileType, DefaultObserver<CommonPortraitBean> defaultObserver) {
        request(baseApi.requestDinerPortraitCustomerInfo(startTime, endTime, checkInTimeType, profileType), defaultObserver);
    }

    public static void requestLiveAndDinerPortraitCustomerInfo(String startTime, String endTime, String checkInTimeType,
                                                               int profileType, DefaultObserver<CommonPortraitBean> defaultObserver) {
        request(baseApi.requestLiveAndDinerPortraitCustomerInfo(startTime, endTime, checkInTimeType, profileType), defaultObserver);
    }

    public static void requestLiveInPortraitConsumeTop(String startTime, String endTime, String checkInTimeType,
                                                       DefaultObserver<ConsumeTopBean> defaultObserver) {
        // The three consume-top wrappers send only the time fields and parse into ConsumeTopBean.
        request(baseApi.requestLiveInPortraitConsumeTop(startTime, endTime, checkInTimeType), defaultObserver);
    }

    public static void requestDinerPortraitConsumeTop(String startTime, String endTime, String checkInTimeType,
                                                      DefaultObserver<ConsumeTopBean> defaultObserver) {
        request(baseApi.requestDinerPortraitConsumeTop(startTime, endTime, checkInTimeType), defaultObserver);
    }


    public static void requestLiveInAndDinersPortraitConsumeTop(String startTime, String endTime, String checkInTimeType,
                                                                DefaultObserver<ConsumeTopBean> defaultObserver) {
        request(baseApi.requestLiveInAndDinersPortraitConsumeTop(startTime, endTime, checkInTimeType), defaultObserver);
    }

    public static void requestDinerPortraitConsumeFavorite(String startTime, String endTime, String checkInTimeType, int tab,
                                                           DefaultObserver<CommonPortraitBean> defaultObserver) {
        // tab is forwarded after the time fields.
        request(baseApi.requestDinerPortraitConsumeFavorite(startTime, endTime, checkInTimeType, tab), defaultObserver);
    }

    public static void requestLiveInPortraitCustomerSource(String startTime, String endTime, String checkInTimeType,
                                                           int profileType, DefaultObserver<CommonPortraitBean> defaultObserver) {
        request(baseApi.requestLiveInPortraitCustomerSource(startTime, endTime, checkInTimeType, profileType), defaultObserver);
    }

    public static void requestDinerPortraitCustomerProportion(String startTime, String endTime, String checkInTimeType,
                                                              DefaultObserver<CommonPortraitBean> defaultObserver) {
        request(baseApi.requestDinerPortraitCustomerProportion(startTime, endTime, checkInTimeType), defaultObserver);
    }

    public static void requestLiveAndDinerPortraitCustomerProportion(String startTime, String endTime, String checkInTimeType,
                                                                     DefaultObserver<CommonPortraitBean> defaultObserver) {
        request(baseApi.requestLiveAndDinerPortraitCustomerProportion(startTime, endTime, checkInTimeType), defaultObserver);
    }

    public static void requestDinerPortraitProvince(String startTime, String endTime, String checkInTimeType,
                                                    DefaultObserver<Province> defaultObserver) {
        // The three province wrappers, for diners, live-in guests or both, send only the time
        // fields and parse into the Province bean.
        request(baseApi.requestDinerPortraitProvince(startTime, endTime, checkInTimeType), defaultObserver);
    }

    public static void requestLiveInPortraitProvince(String startTime, String endTime, String checkInTimeType,
                                                     DefaultObserver<Province> defaultObserver) {
        request(baseApi.requestLiveInPortraitProvince(startTime, endTime, checkInTimeType), defaultObserver);
    }

    public static void requestLiveInAndDinerPortraitProvince(String startTime, String endTime, String checkInTimeType,
                                                             DefaultObserver<Province> defaultObserver) {
        request(baseApi.requestLiveInAndDinerPortraitProvince(startTime, endTime, checkInTimeType), defaultObserver);
    }

    public static void requestProxySource(DefaultObserver<ProxySourceBean> defaultObserver) {
        request(baseApi.requestProxySource(), defaultObserver);
    }

    public static void requestProxySourceAnalysis(String startTime, String endTime, String checkInTimeType,
                                                  int agId, int profileType, DefaultObserver<CommonPortraitBean> defaultObserver) {
        // agId moves from the fourth wrapper parameter to the first client argument, ahead of the
        // time fields. profileType stays last.
        request(baseApi.requestProxySourceAnalysis(agId, startTime, endTime,
                checkInTimeType, profileType), defaultObserver);
    }


    public static void requestVipAnalysisNewVip(String startTime, String endTime, String vipType,
                                                    DefaultObserver<NewVipBean> defaultObserver) {
        // The three VIP analyses send startTime, endTime and vipType, and all parse into
        // NewVipBean.
        request(baseApi.requestVipAnalysisNewVip(startTime, endTime, vipType), defaultObserver);
    }

    public static void requestVipAnalysisNewVipSource(String startTime, String endTime, String vipType,
                                                DefaultObserver<NewVipBean> defaultObserver) {
        request(baseApi.requestVipAnalysisNewVipSource(startTime, endTime, vipType), defaultObserver);
    }

    public static void requestVipAnalysisConsume(String startTime, String endTime, String vipType,
                                                      DefaultObserver<NewVipBean> defaultObserver) {
        request(baseApi.requestVipAnalysisConsume(startTime, endTime, vipType), defaultObserver);
    }

    public static void requestCustomerCycle(String lastReportTime,DefaultObserver<CommonPortraitBean> defaultObserver) {
        // Only lastReportTime is sent.
        request(baseApi.requestCustomerCycle(lastReportTime), defaultObserver);
    }

    public static void requestCustomerList(String searchKey,int pageNo, int pageSize,String start,String end,
                                                 String dateType,String type,DefaultObserver<CustomerListBean> defaultObserver) {
        // The arguments keep the wrapper's own order: search key, page number, page size, start,
        // end, dateType, then type.
        request(baseApi.requestCustomerList(searchKey,pageNo,  pageSize,start,end,dateType,type), defaultObserver);
    }

    public static void requestCustomerDetailInfo(int customerId,DefaultObserver<CustomerDetailBean> defaultObserver) {
        // The customer-detail wrappers below all key on the int customerId. The record list also
        // adds year and paging.
        request(baseApi.requestCustomerDetailInfo(customerId), defaultObserver);
    }


    public static void requestCustomerDetailConsumeRecordYearList(int customerId,DefaultObserver<CustomerDetailConsumeRecordYearBean> defaultObserver) {
        request(baseApi.requestCustomerDetailConsumeRecordYearList(customerId), defaultObserver);
    }

    public static void requestCustomerDetailConsumeRecordList(int customerId, int year,int pageNum,int pageSize,DefaultObserver<CustomerDetailConsumeRecordListBean> defaultObserver) {
        request(baseApi.requestCustomerDetailConsumeRecordList(customerId, year, pageNum, pageSize), defaultObserver);
    }

    public static void requestCustomerDetailGuestRoomConsume(int customerId,DefaultObserver<CustomerDetailGuestRoomConsumeBean> defaultObserver) {
        request(baseApi.requestCustomerDetailGuestRoomConsume(customerId), defaultObserver);
    }

    public static void requestCustomerDetailFoodConsume(int customerId,DefaultObserver<CustomerDetailFoodConsumeBean> defaultObserver) {
        request(baseApi.requestCustomerDetailFoodConsume(customerId), defaultObserver);
    }

    public static void saveCustomerPortraitTag(Map<String,Object> map,DefaultObserver<BaseBeanTwo> defaultObserver) {
        // The tag fields are whatever the caller's map holds, sent to baseApi unchanged.
        request(baseApi.saveCustomerPortraitTag(map), defaultObserver);
    }

    public static void requestDataCenterChildTabMenu(int menuType,DefaultObserver<CanteenChildTabMenuBean> defaultObserver) {
        // TDES is a fixed code sent with the caller's menuType. requestFlexibleWorkTaskType sends
        // the fixed pair TARM and 4, so it takes no arguments beyond the observer.
        request(baseApi.requestDataCenterChildTabMenu("TDES",menuType), defaultObserver);
    }

    public static void requestFlexibleWorkTaskType(DefaultObserver<CanteenChildTabMenuBean> defaultObserver) {
        request(baseApi.requestFlexibleWorkTaskType("TARM",4), defaultObserver);
    }

    public static void requestCanteenMonitor(String time,DefaultObserver<RestMonitor> defaultObserver) {
        // The two canteen calls each send a single time string, forwarded as given.
        request(baseApi.requestCanteenMonitor(time), defaultObserver);
    }

    public static void requestCanteenYesterday(String time,DefaultObserver<WorkBenchRestStatistics> defaultObserver) {
        request(baseApi.requestCanteenYesterday(time), defaultObserver);
    }

    public static void requestSelectWorkType(DefaultObserver<SelectWorkTypeBean> defaultObserver) {
        request(baseApi.requestSelectWorkType(), defaultObserver);
    }

    public static void requestWorkDepartment(int first_menu_id,DefaultObserver<SelectDepartmentBean> defaultObserver) {
        request(baseApi.requestWorkDepartment(first_menu_id), defaultObserver);
    }

    public static void requestFlexibleWelfare(DefaultObserver<FlexibleWelfareBean> defaultObserver) {
        request(baseApi.requestFlexibleWelfare(), defaultObserver);
    }

    public static void publishFlexibleWorkTask(String body,DefaultObserver<CommonBean> defaultObserver) {
        // body must already be JSON text, which CreateBody.createBodyWithJson wraps for the
        // client. requestEmployAudit, requestFlexibleSubmitPoints and requestSubWriteComment wrap
        // their bodies the same way.
        request(baseApi.publishFlexibleWorkTask(CreateBody.createBodyWithJson(body)), defaultObserver);
    }


    public static void requestFlexibleUnStartTask(String type,String taskId,int workId,int pageNum,int pageSize,DefaultObserver<FlexibleUnStartTaskBean> defaultObserver) {
        // The unstarted and serving task lists take the same arguments in the same order: type,
        // taskId, workId, page number and page size. requestFlexibleOverTask drops type.
        request(baseApi.requestFlexibleUnStartTask(type, taskId, workId, pageNum, pageSize), defaultObserver);
    }

    public static void deleteFlexibleTask(int task_id,DefaultObserver<CommonBean> defaultObserver) {
        // Deletes by the int task_id, while the sign-up, charge and comment calls key on the
        // String task_number.
        request(baseApi.deleteFlexibleTask(task_id), defaultObserver);
    }

    public static void requestSignUpAuditList(String task_number,int status,DefaultObserver<SignUpAuditListBean> defaultObserver) {
        // status is sent after task_number.
        request(baseApi.requestSignUpAuditList(task_number, status), defaultObserver);
    }

    public static void requestWorkInfoDetail(int helperId,String task_number,DefaultObserver<WorkerInfoDetailBean> defaultObserver) {
        request(baseApi.requestWorkInfoDetail(helperId, task_number), defaultObserver);
    }

    public static void requestEmployAudit(String body,DefaultObserver<CommonBean> defaultObserver) {
        request(baseApi.requestEmployAudit(CreateBody.createBodyWithJson(body)), defaultObserver);
    }


    public static void requestFlexibleServingTask(String type,String taskId,int workId,int pageNum,int pageSize,DefaultObserver<FlexibleServingTaskBean> defaultObserver) {
        request(baseApi.requestFlexibleServingTask(type, taskId, workId, pageNum, pageSize), defaultObserver);
    }

    public static void requestSubmitPoints(String task_number,String work_date,DefaultObserver<SubmitPointsBean> defaultObserver) {
        // Sends task_number and work_date. Submitting points is a separate call,
        // requestFlexibleSubmitPoints, which takes a JSON body.
        request(baseApi.requestSubmitPoints(task_number, work_date), defaultObserver);
    }

    public static void requestFlexibleSubmitPoints(String body,DefaultObserver<CommonBean> defaultObserver) {
        request(baseApi.requestFlexibleSubmitPoints(CreateBody.createBodyWithJson(body)), defaultObserver);
    }

    public static void requestFlexibleOverTask(String taskId,int workId,int pageNum,int pageSize,DefaultObserver<FlexibleOverTaskBean> defaultObserver) {
        request(baseApi.requestFlexibleOverTask(taskId, workId, pageNum, pageSize), defaultObserver);
    }

    public static void flexibleTaskSettlementFee(int task_id,DefaultObserver<CommonBean> defaultObserver) {
        // Keyed on the same int task_id as deleteFlexibleTask.
        request(baseApi.flexibleTaskSettlementFee(task_id), defaultObserver);
    }

    public static void requestTaskChargeDetail(String task_number,DefaultObserver<TaskChargeDetailBean> defaultObserver) {
        request(baseApi.requestTaskChargeDetail(task_number), defaultObserver);
    }

    public static void requestSalarySettlement(String begin_time,String end_time,DefaultObserver<SalarySettlementBean> defaultObserver) {
        // The settlement list is requested for the begin_time and end_time pair. The detail call
        // below adds a helper user id.
        request(baseApi.requestSalarySettlement(begin_time, end_time), defaultObserver);
    }

    public static void requestWorkerCommentList(String task_number,DefaultObserver<CommentListBean> defaultObserver) {
        request(baseApi.requestWorkerCommentList(task_number), defaultObserver);
    }


    public static void requestWriteCommentDetail(String task_number, String beihelper_user_id,DefaultObserver<WriteCommentDetailBean> defaultObserver) {
        request(baseApi.requestWriteCommentDetail(task_number, beihelper_user_id), defaultObserver);
    }

    public static void requestNegateConditionList(DefaultObserver<NegateConditionListBean> defaultObserver) {
        request(baseApi.requestNegateConditionList(), defaultObserver);
    }

    public static void requestSubWriteComment(String body,DefaultObserver<CommonBean> defaultObserver) {
        request(baseApi.requestSubWriteComment(CreateBody.createBodyWithJson(body)), defaultObserver);
    }

    public static void requestSalarySettlementDetail(String begin_time,String end_time,int flexible_service_helper_user_id,DefaultObserver<SalarySettlementDetailBean> defaultObserver) {
        // Sends the same time pair as requestSalarySettlement, followed by
        // flexible_service_helper_user_id.
        request(baseApi.requestSalarySettlementDetail(begin_time, end_time,flexible_service_helper_user_id), defaultObserver);
    }

    public static void requestBillingStandard(DefaultObserver<BillingStandardBean> defaultObserver) {
        request(baseApi.requestBillingStandard(), defaultObserver);
    }

    public static void requestFlexibleTodo(DefaultObserver<FlexibleTodoBean> defaultObserver) {
        // The last three wrappers take only the observer, so the client method alone decides what
        // is requested.
        request(baseApi.requestFlexibleTodo(), defaultObserver);
    }

    public static void requestFlexibleTaskBroadcast(DefaultObserver<FlexibleWorkTaskBroadcastBean> defaultObserver) {
        request(baseApi.requestFlexibleTaskBroadcast(), defaultObserver);
    }
}
