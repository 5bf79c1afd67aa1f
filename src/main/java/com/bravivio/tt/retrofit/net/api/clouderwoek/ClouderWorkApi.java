/*
 * Turns each remote operation of the app into a static call that takes its request parameters and
 * a DefaultObserver, and returns nothing. Each method asks the shared clouderWorkRestApi interface
 * for the request object and hands that object, with the observer, to the static UseCase.request.
 * The result or failure reaches the caller only through that observer. The interface instance is
 * built once, when the class is initialized, and every method reads that same field, so no setup
 * call is needed first. Methods differ mainly in which request overload they use: two arguments, a
 * trailing Context, or a trailing boolean flag, which get_user_profile fills from its isToast
 * parameter.
 */
package com.bravivio.tt.retrofit.net.api.clouderwoek;

import android.content.Context;

import com.bravivio.tt.retrofit.base.clouderwoek.AccountCheck;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.CaptchaBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ContastsBean;
import com.bravivio.tt.retrofit.base.clouderwoek.MedalBean;
import com.bravivio.tt.retrofit.base.clouderwoek.MemberBean;
import com.bravivio.tt.retrofit.base.clouderwoek.PromotionBean;
import com.bravivio.tt.retrofit.base.clouderwoek.QRBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ScoreBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ScoreMonthBean;
import com.bravivio.tt.retrofit.model.clouderwork.AdBean;
import com.bravivio.tt.retrofit.model.clouderwork.AddressesListBean;
import com.bravivio.tt.retrofit.model.clouderwork.AttachmentBean;
import com.bravivio.tt.retrofit.model.clouderwork.BankListBean;
import com.bravivio.tt.retrofit.model.clouderwork.BannerBean;
import com.bravivio.tt.retrofit.model.clouderwork.CarryCountBean;
import com.bravivio.tt.retrofit.model.clouderwork.CarryMenuBean;
import com.bravivio.tt.retrofit.model.clouderwork.ChargeBean;
import com.bravivio.tt.retrofit.model.clouderwork.CheckinBean;
import com.bravivio.tt.retrofit.model.clouderwork.ContractEvlsBean;
import com.bravivio.tt.retrofit.model.clouderwork.ContractPostBean;
import com.bravivio.tt.retrofit.model.clouderwork.ContractTradeBean;
import com.bravivio.tt.retrofit.model.clouderwork.DiscoverBean;
import com.bravivio.tt.retrofit.model.clouderwork.DiscoverTypeBean;
import com.bravivio.tt.retrofit.model.clouderwork.EnterpriseverifyBean;
import com.bravivio.tt.retrofit.model.clouderwork.EvaluateBean;
import com.bravivio.tt.retrofit.model.clouderwork.EvaluateListBean;
import com.bravivio.tt.retrofit.model.clouderwork.FavoriteListBean;
import com.bravivio.tt.retrofit.model.clouderwork.FlowBean;
import com.bravivio.tt.retrofit.model.clouderwork.ImContractBean;
import com.bravivio.tt.retrofit.model.clouderwork.JobCotractBean;
import com.bravivio.tt.retrofit.model.clouderwork.JobsBean;
import com.bravivio.tt.retrofit.model.clouderwork.JobsClientBean;
import com.bravivio.tt.retrofit.model.clouderwork.JobsCountBean;
import com.bravivio.tt.retrofit.model.clouderwork.JobsDetitleBean;
import com.bravivio.tt.retrofit.model.clouderwork.JobsInviteBean;
import com.bravivio.tt.retrofit.model.clouderwork.JobsPatternBean;
import com.bravivio.tt.retrofit.model.clouderwork.JobsRecommandFreelancreBean;
import com.bravivio.tt.retrofit.model.clouderwork.LevelBean;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.model.clouderwork.LotteryBean;
import com.bravivio.tt.retrofit.model.clouderwork.MyBankBean;
import com.bravivio.tt.retrofit.model.clouderwork.MyFundBean;
import com.bravivio.tt.retrofit.model.clouderwork.MyNewTeamBean;
import com.bravivio.tt.retrofit.model.clouderwork.MyTeamBean;
import com.bravivio.tt.retrofit.model.clouderwork.NavsBean;
import com.bravivio.tt.retrofit.model.clouderwork.NotifyProjectBean;
import com.bravivio.tt.retrofit.model.clouderwork.PersonZxingBean;
import com.bravivio.tt.retrofit.model.clouderwork.PostImGroupBean;
import com.bravivio.tt.retrofit.model.clouderwork.ProposalListBean;
import com.bravivio.tt.retrofit.model.clouderwork.ProposalTeamBean;
import com.bravivio.tt.retrofit.model.clouderwork.QuestionListBean;
import com.bravivio.tt.retrofit.model.clouderwork.RedpackBean;
import com.bravivio.tt.retrofit.model.clouderwork.RedpackShareBean;
import com.bravivio.tt.retrofit.model.clouderwork.RemainBean;
import com.bravivio.tt.retrofit.model.clouderwork.ScopeListBean;
import com.bravivio.tt.retrofit.model.clouderwork.SearchJobsBean;
import com.bravivio.tt.retrofit.model.clouderwork.SkillsBean;
import com.bravivio.tt.retrofit.model.clouderwork.SubscribeBean;
import com.bravivio.tt.retrofit.model.clouderwork.TallNewnavBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamInviteMemberBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamProfileInsideBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamProjectBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamPutBean;
import com.bravivio.tt.retrofit.model.clouderwork.TenderRecommandBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserProfileMsgBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserProjectBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserResumeBean;
import com.bravivio.tt.retrofit.model.clouderwork.VersionBean;
import com.bravivio.tt.retrofit.model.clouderwork.WalletBean;
import com.bravivio.tt.retrofit.net.ApiConnection;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.net.interactor.UseCase;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Extends UseCase so that the later methods can call the inherited static request without naming
 * the class. It declares no instance members, so everything it offers is reached statically.
 */
public class ClouderWorkApi extends UseCase {
    /**
     * Set during class initialization through the ApiConnection singleton, for one fixed base URL.
     * An exception thrown there would surface as an ExceptionInInitializerError on the first use
     * of any method here. The field is public and not final, so any code may replace it, and every
     * later call from every method then goes through the replacement.
     */
    public static ClouderWorkRestApi clouderWorkRestApi = ApiConnection.getInstance().getInterface("https://m.api-host.example/", ClouderWorkRestApi.class);

    /**
     * Takes no parameters, so the request carries only what the interface method itself defines.
     * It uses the two-argument overload, with no Context and no flag.
     */
    public static void getBanners(DefaultObserver<BannerBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_banners(), defaultObserver);
    }

    /**
     * Passes the caller's Context as the third argument, which selects the Context overload of
     * UseCase.request. Only this method, checkVersionv2 and get_static_locale use that overload.
     */
    public static void checkVersion(Context context, DefaultObserver<VersionBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.check_version(), defaultObserver, context);
    }

    /**
     * Same shape as checkVersion but built from check_version_v2. Both deliver a VersionBean, so a
     * caller picks between them only by endpoint.
     */
    public static void checkVersionv2(Context context, DefaultObserver<VersionBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.check_version_v2(), defaultObserver, context);
    }

    /**
     * Forwards the four values in order with no local checks. An empty username or password still
     * goes out as a request, and push_id and isRem are sent unchanged.
     */
    public static void login(String username, String password, String push_id, boolean isRem, DefaultObserver<LoginBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.login(username, password, push_id, isRem), defaultObserver);
    }

    /**
     * Takes exactly the parameters of login but calls login_quick on the interface, and the
     * observer receives the same LoginBean type.
     */
    public static void login_quick(String username, String password, String push_id, boolean isRem, DefaultObserver<LoginBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.login_quick(username, password, push_id, isRem), defaultObserver);
    }

    /**
     * Appends the fixed app value "hotel" as the last argument and passes false in the flag slot,
     * the slot get_user_profile fills from isToast. ts, sign and mHashkey are forwarded untouched,
     * so any signing has to be done before this call.
     */
    public static void verifycode(String phone, String vtype, String ts, String sign, String mHashkey, String answer, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.verifycode(phone, vtype, ts, sign, mHashkey, answer, "hotel"), defaultObserver, false);
    }

    /**
     * Adds the same fixed "hotel" value as verifycode but uses the two-argument overload, so no
     * flag is passed. The session token here is a plain argument, not a map entry.
     */
    public static void pose_verifycode_check(String vtype, String username, String session_token, String ts, String sign, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_verifycode_check(vtype, username, session_token, ts, sign, "hotel"), defaultObserver);
    }

    /**
     * Map-based form of verifycode: the caller supplies every parameter as a string pair and only
     * the app value is added here. The request goes out with false in the flag slot.
     */
    public static void get_verifycode(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        // Writes into the caller's own map, so the map is changed after the call and any earlier
        // "app" entry is overwritten; for example {phone=x} becomes {phone=x, app=hotel}. A null
        // map throws NullPointerException here. An unmodifiable map throws
        // UnsupportedOperationException. In both cases no request is sent.
        map.put("app", "hotel");
        UseCase.request(clouderWorkRestApi.get_verifycode(map), defaultObserver, false);
    }

    /**
     * Delivers a LoginBean, the type login and post_third_signin also deliver, so one observer
     * type can handle all these sign-in results.
     */
    public static void register(String phone, String password, String vcode, DefaultObserver<LoginBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.register(phone, password, vcode), defaultObserver);
    }

    /**
     * Takes the same three strings as register but delivers only a BaseBean, so no login data
     * reaches the observer after a reset.
     */
    public static void password_reset(String phone, String password, String vcode, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.password_reset(phone, password, vcode), defaultObserver);
    }

    /**
     * Sends the session token as its own argument beside the map. get_user_profile, by contrast,
     * takes only a map, so its token, if needed, has to travel inside it.
     */
    public static void put_user_profile(String session_token, Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.put_user_profile(session_token, map), defaultObserver);
    }

    /**
     * Two overloads share the get_user_profile endpoint. This one uses the two-argument request,
     * and the next one forwards its isToast parameter into the flag slot.
     */
    public static void get_user_profile(Map<String, String> map, DefaultObserver<UserProfileMsgBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_user_profile(map), defaultObserver);
    }

    public static void get_user_profile(Map<String, String> map, boolean isToast, DefaultObserver<UserProfileMsgBean> defaultObserver) {
        // isToast is passed straight through as the third argument, so callers choose the flag per
        // call instead of leaving it out as the overload above does.
        UseCase.request(clouderWorkRestApi.get_user_profile(map), defaultObserver, isToast);
    }

    public static void get_search_nav(DefaultObserver<NavsBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_search_nav(), defaultObserver);
    }

    /**
     * Uploads one prebuilt multipart part. t and the map travel with it, and the session token is
     * a separate argument; no file reading happens here, so the caller must build the part first.
     */
    public static void attachment(String session_token, MultipartBody.Part part, String t, Map<String, String> map, DefaultObserver<AttachmentBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.attachment(session_token, part, t, map), defaultObserver);
    }

    public static void attachmentNoToast(String session_token, MultipartBody.Part part, String t, Map<String, String> map, DefaultObserver<AttachmentBean> defaultObserver) {
        // Same upload as attachment, differing only in the false passed to the flag slot.
        UseCase.request(clouderWorkRestApi.attachment(session_token, part, t, map), defaultObserver, false);
    }

    public static void get_static_locale(Context context, DefaultObserver<ResponseBody> defaultObserver) {

        // The observer receives the raw ResponseBody rather than a parsed bean, so any parsing of
        // the locale data falls to the observer.
        UseCase.request(clouderWorkRestApi.get_static_locale(), defaultObserver, context);
    }

    /**
     * 招聘者发单
     *
     * @param defaultObserver
     */
    public static void getPublish(DefaultObserver<JobsPatternBean> defaultObserver) {

        // Backed by the interface method jobspattern, which takes no parameters, so searching for
        // that name finds the endpoint.
        UseCase.request(clouderWorkRestApi.jobspattern(), defaultObserver);
    }

    /**
     * Takes Map<String, Object>, so values need not be strings. A Map<String, String> will not
     * compile here, because generic map types are invariant in Java.
     */
    public static void postjobs(Map<String, Object> params, DefaultObserver<JobsBean> defaultObserver) {

        UseCase.request(clouderWorkRestApi.postjobs(params), defaultObserver);
    }

    /**
     * 搜索自由职业者
     *
     * @param defaultObserver
     */
    public static void getNav(DefaultObserver<DiscoverBean> defaultObserver) {

        // Built from GetFreelancers, which takes no parameters, so the DiscoverBean covers
        // whatever that endpoint returns unfiltered.
        UseCase.request(clouderWorkRestApi.GetFreelancers(), defaultObserver);
    }

    /**
     * 搜索自由职业者
     *
     * @param defaultObserver
     */
    public static void getScope(Map<String, String> params, DefaultObserver<DiscoverTypeBean> defaultObserver) {

        // Unlike getNav, this call sends the caller's string map as its only input, so any
        // filtering has to be expressed through its entries.
        UseCase.request(clouderWorkRestApi.GetScope(params), defaultObserver);
    }

    /**
     * 获取用户项目请求
     *
     * @param map
     * @param defaultObserver
     */
    public static void get_jobs_carray(Map<String, String> map, DefaultObserver<UserProjectBean> defaultObserver) {
        // Backed by get_user_project rather than an endpoint named after this method, which
        // matters when tracing callers of either name.
        UseCase.request(clouderWorkRestApi.get_user_project(map), defaultObserver);
    }

    /**
     * 合作个数
     *
     * @param map
     * @param defaultObserver
     */
    public static void get_carry_count(Map<String, String> map, DefaultObserver<CarryCountBean> defaultObserver) {
        // Takes the same kind of map as get_jobs_carry_count below but yields a CarryCountBean
        // instead of a JobsCountBean, so the two calls are not interchangeable for one observer.
        UseCase.request(clouderWorkRestApi.get_carry_count(map), defaultObserver);
    }

    /**
     * jobs合作数目
     *
     * @param map
     * @param defaultObserver
     */
    public static void get_jobs_carry_count(Map<String, String> map, DefaultObserver<JobsCountBean> defaultObserver) {
        // Shares JobsCountBean with get_notify, so an observer written for one can receive the
        // other's result type.
        UseCase.request(clouderWorkRestApi.get_jobs_carry_count(map), defaultObserver);
    }

    /**
     * 获取项目详情请求
     *
     * @param params          参数
     * @param defaultObserver 回调
     */
    public static void getMyProjectDetail(Map<String, String> params, DefaultObserver<FlowBean> defaultObserver) {

        // Backed by get_user_project_detail, and the result arrives as a FlowBean built from the
        // given parameters.
        UseCase.request(clouderWorkRestApi.get_user_project_detail(params), defaultObserver);
    }

    /**
     * 判断是否能完成招标
     *
     * @param params          参数
     * @param defaultObserver 回调
     */
    public static void get_jobs_checkclose(Map<String, String> params, DefaultObserver<BaseBean> defaultObserver) {

        // Passes false in the flag slot, as do the other check-style calls
        // get_contract_checkattach and the contract audit calls.
        UseCase.request(clouderWorkRestApi.get_jobs_checkclose(params), defaultObserver, false);
    }


    public static void getMoreSkill(String token, DefaultObserver<SkillsBean> defaultObserver) {

        // Takes the token as a bare string rather than inside a map.
        UseCase.request(clouderWorkRestApi.getMoreSkill(token), defaultObserver);
    }

    /***
     * 获取订阅的项目
     * ***/
    public static void getSubscribe(Map<String, String> params, DefaultObserver<JobsBean> defaultObserver) {

        // The observer type matches postjobs, since both deliver a JobsBean, although this call
        // sends a string map and postjobs an object map.
        UseCase.request(clouderWorkRestApi.getSubscribe(params), defaultObserver);
    }

    public static void recommand_jobs(Map<String, String> map, DefaultObserver<SearchJobsBean> defaultObserver) {
        // recommand_jobs and jobs_recommand are separate endpoints with the same input and result
        // types. They differ only in the interface method called and in the false flag the second
        // one passes.
        UseCase.request(clouderWorkRestApi.recommand_jobs(map), defaultObserver);

    }

    public static void jobs_recommand(Map<String, String> map, DefaultObserver<SearchJobsBean> defaultObserver) {
        // Same inputs and SearchJobsBean result as recommand_jobs above, with false added in the
        // flag slot.
        UseCase.request(clouderWorkRestApi.jobs_recommand(map), defaultObserver, false);
    }

    public static void search_jobs(Map<String, Object> map, DefaultObserver<SearchJobsBean> defaultObserver) {
        // Accepts Map<String, Object>, unlike the two recommendation calls above, so numeric or
        // list values can be put in without converting them to strings first.
        UseCase.request(clouderWorkRestApi.search_jobs(map), defaultObserver);
    }

    public static void contract_trade_jobs(Map<String, String> map, DefaultObserver<ContractTradeBean> defaultObserver) {
        // The caller's string map is the only input and a ContractTradeBean comes back.
        UseCase.request(clouderWorkRestApi.contract_trade_jobs(map), defaultObserver);
    }

    public static void jobs_search_newnav(DefaultObserver<TallNewnavBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.jobs_search_newnav(), defaultObserver);
    }

    public static void jobs_detitle(Map<String, String> map, DefaultObserver<JobsDetitleBean> defaultObserver) {

        // The map is the sole input, so whatever identifies the job must be one of its entries.
        UseCase.request(clouderWorkRestApi.jobs_detitle(map), defaultObserver);

    }

    public static void get_proposals(Map<String, String> map, DefaultObserver<ProposalListBean> defaultObserver) {

        // Reads proposals into a ProposalListBean. The team variant get_teamProposal near the end
        // uses get_proposals2 instead and delivers a MyNewTeamBean.
        UseCase.request(clouderWorkRestApi.get_proposals(map), defaultObserver);

    }

    public static void get_team(Map<String, String> map, DefaultObserver<MyTeamBean> defaultObserver) {
        // Reads with a string map, while put_team_member below writes with an object map. Because
        // of generic invariance one map variable cannot be passed to both without conversion.
        UseCase.request(clouderWorkRestApi.get_team(map), defaultObserver);
    }

    public static void put_team_member(Map<String, Object> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.put_team_member(map), defaultObserver);
    }

    public static void get_notify(Map<String, Object> map, DefaultObserver<JobsCountBean> defaultObserver) {
        // get_notify and get_notify_data both take object maps. The first yields a JobsCountBean
        // and the second a NotifyProjectBean.
        UseCase.request(clouderWorkRestApi.get_notify(map), defaultObserver);
    }

    public static void get_notify_data(Map<String, Object> map, DefaultObserver<NotifyProjectBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_notify_data(map), defaultObserver);
    }

    public static void delete_notify(int id, String token, DefaultObserver<BaseBean> defaultObserver) {
        // Identifies the notification by an int id, and the token travels as a separate argument
        // rather than in a map.
        UseCase.request(clouderWorkRestApi.delete_notify(id, token), defaultObserver);
    }

    public static void delete_margin_card(int card_id, String tokne, DefaultObserver<BaseBean> defaultObserver) {
        // The card is addressed by an int card_id, and the token string goes second.
        UseCase.request(clouderWorkRestApi.delete_margin_card(card_id, tokne), defaultObserver);
    }


    public static void post_proposals(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        // Creating a proposal takes a string map, while put_proposals below takes an object map,
        // so the same map type cannot be reused for both.
        UseCase.request(clouderWorkRestApi.post_proposals(map), defaultObserver);
    }

    public static void post_contacts_invite(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_contacts_invite(map), defaultObserver);
    }

    public static void get_user_search(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        // Delivers only a BaseBean, so the observer sees nothing beyond what that type holds.
        UseCase.request(clouderWorkRestApi.get_user_search(map), defaultObserver);
    }

    public static void put_proposals(Map<String, Object> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.put_proposals(map), defaultObserver);
    }

    public static void post_third_signin(Map<String, Object> map, DefaultObserver<LoginBean> defaultObserver) {

        // Third-party sign-in delivers a LoginBean like login and register, and takes an object
        // map rather than separate strings.
        UseCase.request(clouderWorkRestApi.post_third_signin(map), defaultObserver);

    }

    public static void get_jobs_freelancers_recommand(Map<String, String> map, DefaultObserver<JobsRecommandFreelancreBean> defaultObserver) {

        // Shares its endpoint with get_jobs_freelancers_recommand_no below. That variant differs
        // only in passing false in the flag slot.
        UseCase.request(clouderWorkRestApi.get_jobs_freelancers_recommand(map), defaultObserver);

    }

    public static void get_jobs_freelancers_recommand_no(Map<String, String> map, DefaultObserver<JobsRecommandFreelancreBean> defaultObserver) {

        // Identical to the method above apart from the false third argument.
        UseCase.request(clouderWorkRestApi.get_jobs_freelancers_recommand(map), defaultObserver, false);

    }

    public static void post_contract(Map<String, Object> map, DefaultObserver<ContractPostBean> defaultObserver) {
        // post_contract, post_contract_nextweek and post_milestone all take object maps and
        // deliver a ContractPostBean, differing only in endpoint.
        UseCase.request(clouderWorkRestApi.post_contract(map), defaultObserver);
    }

    public static void post_contract_nextweek(Map<String, Object> map, DefaultObserver<ContractPostBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_contract_nextweek(map), defaultObserver);
    }

    public static void post_friends_group(int proposal_id, String session_token, DefaultObserver<PostImGroupBean> defaultObserver) {
        // Needs an int proposal_id, while im_communication further down takes proposal_id as a
        // String, so callers moving between the two must convert the id.
        UseCase.request(clouderWorkRestApi.post_friends_group(proposal_id, session_token), defaultObserver);
    }

    public static void put_contract(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.put_contract(map), defaultObserver);
    }


    public static void delete_contract(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.delete_contract(map), defaultObserver);
    }

    public static void post_contract_finish(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_contract_finish(map), defaultObserver);
    }

    public static void get_contract_checkattach(Map<String, Object> map, DefaultObserver<BaseBean> defaultObserver) {
        // One of three consecutive contract calls that all pass false in the flag slot.
        UseCase.request(clouderWorkRestApi.get_contract_checkattach(map), defaultObserver, false);
    }

    public static void put_contract_audit(Map<String, Object> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_contract_audit(map), defaultObserver, false);
    }

    public static void post_contract_audit(Map<String, Object> map, DefaultObserver<BaseBean> defaultObserver) {
        // Posts the audit with an object map and the false flag, like the call above it.
        UseCase.request(clouderWorkRestApi.post_contract_audit(map), defaultObserver, false);
    }


    public static void post_milestone(Map<String, Object> map, DefaultObserver<ContractPostBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_milestone(map), defaultObserver);
    }

    public static void post_contacts(Map<String, Object> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_contacts(map), defaultObserver);
    }

    public static void post_margin_deposit(Map<String, Object> map, DefaultObserver<ChargeBean> defaultObserver) {
        // Delivers a ChargeBean; no other call here returns that type.
        UseCase.request(clouderWorkRestApi.post_margin_deposit(map), defaultObserver);
    }

    public static void get_question(Map<String, String> map, DefaultObserver<QuestionListBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_question(map), defaultObserver);
    }

    public static void get_margin_basic(Map<String, String> map, DefaultObserver<WalletBean> defaultObserver) {
        // Reads the wallet summary into a WalletBean from a string map.
        UseCase.request(clouderWorkRestApi.get_margin_basic(map), defaultObserver);
    }

    public static void get_user_enterpriseverify(String token, DefaultObserver<EnterpriseverifyBean> defaultObserver) {
        // Reading enterprise verification needs only the token. Submitting it below takes an
        // object map, and ID verification takes a string map.
        UseCase.request(clouderWorkRestApi.get_user_enterpriseverify(token), defaultObserver);
    }

    public static void post_user_enterpriseverify(Map<String, Object> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_user_enterpriseverify(map), defaultObserver);
    }

    public static void post_user_idverify(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_user_idverify(map), defaultObserver);
    }


    public static void get_contract(Map<String, String> map, DefaultObserver<JobCotractBean> defaultObserver) {
        // Contract lookup takes a string map and yields a JobCotractBean.
        UseCase.request(clouderWorkRestApi.get_contract(map), defaultObserver);

    }

    public static void get_user_resume(Map<String, String> map, DefaultObserver<UserResumeBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_user_resume(map), defaultObserver);
    }

    public static void get_scopes(String session_token, DefaultObserver<ScopeListBean> defaultObserver) {
        // Fetches the scope list with only the session token.
        UseCase.request(clouderWorkRestApi.get_scopes(session_token), defaultObserver);
    }

    public static void get_address(Map<String, String> map, DefaultObserver<AddressesListBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_address(map), defaultObserver);
    }

    public static void post_user_employment(Map<String, Object> map, DefaultObserver<BaseBean> defaultObserver) {
        // Employment entries follow create, update, delete. post and put take object maps, and
        // delete_user_employment takes an int id plus token.
        UseCase.request(clouderWorkRestApi.post_user_employment(map), defaultObserver);
    }

    public static void put_user_employment(Map<String, Object> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.put_user_employment(map), defaultObserver);
    }


    public static void delete_user_employment(int id, String token, DefaultObserver<BaseBean> defaultObserver) {
        // Removes one entry by its int id, with the token sent separately.
        UseCase.request(clouderWorkRestApi.delete_user_employment(id, token), defaultObserver);
    }


    public static void post_user_education(Map<String, Object> map, DefaultObserver<BaseBean> defaultObserver) {
        // Education entries use the same create, update, delete shape as employment, including an
        // int id for deletion.
        UseCase.request(clouderWorkRestApi.post_user_education(map), defaultObserver);
    }

    public static void put_user_education(Map<String, Object> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.put_user_education(map), defaultObserver);
    }


    public static void delete_user_education(int id, String token, DefaultObserver<BaseBean> defaultObserver) {
        // Same argument shape as delete_user_employment: an int id and a token.
        UseCase.request(clouderWorkRestApi.delete_user_education(id, token), defaultObserver);
    }

    public static void put_user_portfolio(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        // User and team portfolio writes all take string maps and deliver BaseBean. Reading a team
        // portfolio yields a TeamProjectBean.
        UseCase.request(clouderWorkRestApi.put_user_portfolio(map), defaultObserver);
    }

    public static void get_team_portfolio(Map<String, String> map, DefaultObserver<TeamProjectBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_team_portfolio(map), defaultObserver);
    }

    public static void post_user_portfolio(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_user_portfolio(map), defaultObserver);
    }

    public static void delete_user_portfolio(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.delete_user_portfolio(map), defaultObserver);
    }


    public static void put_team_portfolio(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.put_team_portfolio(map), defaultObserver);
    }

    public static void post_team_portfolio(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_team_portfolio(map), defaultObserver);
    }


    public static void delete_team_portfolio(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.delete_team_portfolio(map), defaultObserver);
    }

    public static void put_jobs_status(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        // Job status change and deletion both send string maps and receive only a BaseBean.
        UseCase.request(clouderWorkRestApi.put_jobs_status(map), defaultObserver);
    }

    public static void deletejobs(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.deletejobs(map), defaultObserver);
    }


    public static void get_jobs_invite(Map<String, String> map, DefaultObserver<JobsInviteBean> defaultObserver) {
        // Invitations for a job come back as a JobsInviteBean.
        UseCase.request(clouderWorkRestApi.get_jobs_invite(map), defaultObserver);
    }

    public static void get_margin_bank(String session_token, DefaultObserver<BankListBean> defaultObserver) {
        // get_margin_bank lists banks as a BankListBean, while get_margin_card below yields the
        // user's cards as MyBankBean; both need only the token.
        UseCase.request(clouderWorkRestApi.get_margin_bank(session_token), defaultObserver);
    }

    public static void get_margin_card(String token, DefaultObserver<MyBankBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_margin_card(token), defaultObserver);
    }

    public static void get_margin_record(HashMap<String, Object> token, DefaultObserver<MyFundBean> defaultObserver) {
        // Declared with HashMap rather than Map, so a caller holding another Map implementation
        // must copy it into a HashMap first. The parameter named token is the whole query map.
        UseCase.request(clouderWorkRestApi.get_margin_record(token), defaultObserver);
    }

    public static void get_contract_finish(String token, String job_id, DefaultObserver<EvaluateListBean> defaultObserver) {
        // Takes token and job_id as separate strings and delivers an EvaluateListBean.
        UseCase.request(clouderWorkRestApi.get_contract_finish(token, job_id), defaultObserver);
    }

    public static void get_contract_evaluate_tags(String token, DefaultObserver<EvaluateBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_contract_evaluate_tags(token), defaultObserver);
    }


    public static void post_contract_evaluate(Map<String, Object> map, DefaultObserver<BaseBean> defaultObserver) {
        // Independent of get_contract_evaluate_tags. This class keeps no state, so nothing here
        // ensures the tags are fetched before an evaluation is posted.
        UseCase.request(clouderWorkRestApi.post_contract_evaluate(map), defaultObserver);
    }

    public static void put_margin_alipay(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        // put_margin_alipay, post_margin_card and post_margin_withdraw all send string maps and
        // deliver BaseBean, so any returned detail is limited to that type.
        UseCase.request(clouderWorkRestApi.put_margin_alipay(map), defaultObserver);
    }


    public static void post_margin_card(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_margin_card(map), defaultObserver);
    }

    public static void post_margin_withdraw(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_margin_withdraw(map), defaultObserver);
    }

    public static void post_feedback(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_feedback(map), defaultObserver);
    }

    public static void get_password_verify(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        // get_password_verify and post_password_change are separate requests. No state is kept
        // between them, so their order is up to the caller.
        UseCase.request(clouderWorkRestApi.get_password_verify(map), defaultObserver);
    }


    public static void post_password_change(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_password_change(map), defaultObserver);
    }

    public static void post_third_bind(Map<String, String> map, DefaultObserver<LoginBean> defaultObserver) {
        // Passes true explicitly in the flag slot, the only method here that does, and delivers a
        // LoginBean like the other sign-in calls.
        UseCase.request(clouderWorkRestApi.post_third_bind(map), defaultObserver, true);
    }

    public static void post_proposal_invite(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_proposal_invite(map), defaultObserver);
    }

    public static void post_favorite(String session_token, Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        // The session token is a separate argument here, while delete_favorite below expects
        // everything in its map.
        UseCase.request(clouderWorkRestApi.post_favorite(session_token, map), defaultObserver);
    }

    public static void delete_favorite(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.delete_favorite(map), defaultObserver);
    }

    public static void put_user_bind(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.put_user_bind(map), defaultObserver);
    }

    public static void get_im_contract(Map<String, String> map, DefaultObserver<ImContractBean> defaultObserver) {
        // Conversation contract data arrives as an ImContractBean built from a string map.
        UseCase.request(clouderWorkRestApi.get_im_contract(map), defaultObserver);
    }

    public static void post_proposal_view(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_proposal_view(map), defaultObserver, false);
    }

    public static void get_contract_evaluate(Map<String, String> map, DefaultObserver<ContractEvlsBean> defaultObserver) {
        // Contract evaluations are read into a ContractEvlsBean.
        UseCase.request(clouderWorkRestApi.get_contract_evaluate(map), defaultObserver);
    }

    public static void get_contacts(Map<String, String> map, DefaultObserver<ContastsBean> defaultObserver) {
        // Contacts come back as a ContastsBean from a string map.
        UseCase.request(clouderWorkRestApi.get_contacts(map), defaultObserver);
    }

    public static void get_jobs_client(Map<String, String> map, DefaultObserver<JobsClientBean> defaultObserver) {
        // Client information for jobs arrives as a JobsClientBean.
        UseCase.request(clouderWorkRestApi.get_jobs_client(map), defaultObserver);
    }

    public static void post_password_quick(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_password_quick(map), defaultObserver);
    }

    public static void get_favorite(Map<String, Object> map, DefaultObserver<FavoriteListBean> defaultObserver) {
        // Favorites are queried with an object map, unlike the string maps used to add or remove
        // them.
        UseCase.request(clouderWorkRestApi.get_favorite(map), defaultObserver);
    }

    public static void post_user_subscribe(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        // Passes false in the flag slot, while reading subscriptions below uses the two-argument
        // overload.
        UseCase.request(clouderWorkRestApi.post_user_subscribe(map), defaultObserver, false);
    }

    public static void get_user_subscribe(String token, DefaultObserver<SubscribeBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_user_subscribe(token), defaultObserver);
    }

    public static void get_proposal_remain(String token, DefaultObserver<RemainBean> defaultObserver) {
        // Needs only the token and returns the remaining count data as a RemainBean.
        UseCase.request(clouderWorkRestApi.get_proposal_remain(token), defaultObserver);
    }

    public static void tender_success_recommand(Map<String, String> map, DefaultObserver<TenderRecommandBean> defaultObserver) {
        // Recommendations after a successful tender arrive as a TenderRecommandBean.
        UseCase.request(clouderWorkRestApi.tender_success_recommand(map), defaultObserver);
    }

    public static void get_carry_menu(Map<String, String> map, DefaultObserver<CarryMenuBean> defaultObserver) {
        // Menu data for cooperations is read into a CarryMenuBean.
        UseCase.request(clouderWorkRestApi.get_carry_menu(map), defaultObserver);
    }


    public static void get_user_portfolio(Map<String, String> map, DefaultObserver<UserResumeBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_user_portfolio(map), defaultObserver);
    }

    public static void get_invite_qrcode(Map<String, String> map, DefaultObserver<PersonZxingBean> defaultObserver) {
        // get_invite_qrcode and get_qrcode_invite are distinct endpoints with nearly the same
        // name, returning PersonZxingBean and QRBean respectively.
        UseCase.request(clouderWorkRestApi.get_invite_qrcode(map), defaultObserver);
    }

    public static void get_qrcode_invite(Map<String, String> map, DefaultObserver<QRBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_qrcode_invite(map), defaultObserver);
    }

    public static void put_team_profile(Map<String, String> map, DefaultObserver<TeamPutBean> defaultObserver) {
        // Delivers a TeamPutBean rather than BaseBean, so the observer can read data from the
        // update result.
        UseCase.request(clouderWorkRestApi.put_team_profile(map), defaultObserver);
    }


    public static void get_team_profile_inside(Map<String, String> map, DefaultObserver<TeamProfileInsideBean> defaultObserver) {
        // get_team_profile_inside and get_team_profile read the same team through different
        // endpoints and return different bean types.
        UseCase.request(clouderWorkRestApi.get_team_profile_inside(map), defaultObserver);
    }

    public static void get_team_profile(Map<String, String> map, DefaultObserver<TeamProfileBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_team_profile(map), defaultObserver);
    }

    public static void get_team_member(Map<String, String> map, DefaultObserver<TeamInviteMemberBean> defaultObserver) {
        // get_team_member, post_team_member and get_proposal_team all pass false in the flag slot.
        UseCase.request(clouderWorkRestApi.get_team_member(map), defaultObserver, false);
    }

    public static void post_team_member(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_team_member(map), defaultObserver, false);
    }

    public static void get_proposal_team(Map<String, String> map, DefaultObserver<ProposalTeamBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_proposal_team(map), defaultObserver, false);
    }

    public static void post_proposal_batch(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        // Batch proposal submission uses the two-argument overload, unlike the team calls just
        // above.
        UseCase.request(clouderWorkRestApi.post_proposal_batch(map), defaultObserver);
    }

    public static void get_activity_lottery(Map<String, String> map, DefaultObserver<LotteryBean> defaultObserver) {
        // Lottery data is read into a LotteryBean from a string map.
        UseCase.request(clouderWorkRestApi.get_activity_lottery(map), defaultObserver);
    }

    public static void get_member_profile(String session_token, DefaultObserver<MemberBean> defaultObserver) {
        // get_member_profile, get_member_medal, get_member_checkin, post_member_checkin and
        // get_member_level all pass false. post_member_award does not.
        UseCase.request(clouderWorkRestApi.get_member_profile(session_token), defaultObserver, false);
    }

    public static void get_member_medal(String session_token, DefaultObserver<MedalBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_member_medal(session_token), defaultObserver, false);
    }

    public static void get_member_checkin(Map<String, String> map, DefaultObserver<CheckinBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_member_checkin(map), defaultObserver, false);
    }

    public static void post_member_award(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.post_member_award(map), defaultObserver);
    }

    public static void post_member_checkin(String session_token, Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        // Sends the session token separately and the rest in the map, with the false flag.
        UseCase.request(clouderWorkRestApi.post_member_checkin(session_token, map), defaultObserver, false);
    }

    public static void get_member_level(String session_token, DefaultObserver<LevelBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_member_level(session_token), defaultObserver, false);
    }

    public static void get_member_redpack(Map<String, String> map, DefaultObserver<RedpackBean> defaultObserver) {
        // Red packet and score reads take string maps, while get_redpack_share and
        // get_member_score_month need only the token.
        UseCase.request(clouderWorkRestApi.get_member_redpack(map), defaultObserver);
    }

    public static void get_member_score(Map<String, String> map, DefaultObserver<ScoreBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_member_score(map), defaultObserver);
    }

    public static void post_member_redpack(Map<String, String> map, DefaultObserver<BaseBean> defaultObserver) {
        // Claiming a red packet delivers only a BaseBean.
        UseCase.request(clouderWorkRestApi.post_member_redpack(map), defaultObserver);
    }

    public static void get_redpack_share(String session_token, DefaultObserver<RedpackShareBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_redpack_share(session_token), defaultObserver);
    }

    public static void get_member_score_month(String session_token, DefaultObserver<ScoreMonthBean> defaultObserver) {
        UseCase.request(clouderWorkRestApi.get_member_score_month(session_token), defaultObserver);
    }

    public static void post_share(String session_token, String t, DefaultObserver<BaseBean> defaultObserver) {
        // Takes the session token and a type string t, both forwarded unchanged.
        UseCase.request(clouderWorkRestApi.post_share(session_token, t), defaultObserver);
    }

    public static void get_captcha_image(String session_token, DefaultObserver<CaptchaBean> defaultObserver) {
        // Fetches a captcha with the session token and delivers a CaptchaBean.
        UseCase.request(clouderWorkRestApi.get_captcha_image(session_token), defaultObserver);
    }

    public static void post_captcha_verify(String thashkey, String answer, DefaultObserver<BaseBean> defaultObserver) {
        // Takes a hash key and an answer but no session token, unlike get_captcha_image.
        UseCase.request(clouderWorkRestApi.post_captcha_verify(thashkey, answer), defaultObserver);
    }

    /***
     * 请求团队项目 ***/
    public static void get_teamProposal(Map<String, String> map, DefaultObserver<MyNewTeamBean> defaultObserver) {
        // Backed by get_proposals2, so team proposals arrive as MyNewTeamBean rather than the
        // ProposalListBean of get_proposals.
        UseCase.request(clouderWorkRestApi.get_proposals2(map), defaultObserver);
    }

    public static void getAd(DefaultObserver<AdBean> defaultObserver) {
        // From here on the unqualified request resolves to the static UseCase.request inherited
        // through extends, the same method the qualified calls above use.
        request(clouderWorkRestApi.getAd(), defaultObserver);
    }

    public static void adClick(String adId, DefaultObserver<AdBean> defaultObserver) {
        // Reports a click by the ad id string, and the observer again receives an AdBean.
        request(clouderWorkRestApi.adClick(adId), defaultObserver);
    }

    public static void im_communication(String proposal_id, String session_token, DefaultObserver<BaseBean> defaultObserver) {
        // proposal_id is a String here, while post_friends_group takes it as an int.
        request(clouderWorkRestApi.im_communication(proposal_id, session_token), defaultObserver);
    }

    /**
     * 获取推广信息
     * @param name
     * @param defaultObserver
     */
    public static void getPromotion(String name, DefaultObserver<PromotionBean> defaultObserver){
        // Looks up promotion data by name, with false in the flag slot.
        request(clouderWorkRestApi.getPromotion(name),defaultObserver,false);
    }

    public static void checkWallet(DefaultObserver<AccountCheck> observer){
        // checkWallet, checkUserType and checkWork send no parameters, not even a token, all pass
        // false, and each delivers an AccountCheck.
        request(clouderWorkRestApi.checkWallet(),observer,false);
    }

    public static void checkUserType(DefaultObserver<AccountCheck> observer){
        request(clouderWorkRestApi.checkUserType(),observer,false);
    }

    public static void checkWork(DefaultObserver<AccountCheck> observer){
        request(clouderWorkRestApi.checkWork(),observer,false);
    }

    /**
     * 注销账号
     * @param map
     * @param observer
     */
    public static void cancelAccount(Map<String, String> map,DefaultObserver<BaseBean> observer){
        // Account cancellation sends the caller's string map as is, with false in the flag slot,
        // and delivers only a BaseBean.
        request(clouderWorkRestApi.cancelAccount(map),observer,false);
    }
}
