/*
 * Declares the HTTP calls of the clouderwork service for Retrofit, which builds the implementation
 * from the annotations. Each method fixes the verb, a path constant and how each argument is
 * encoded, and returns an RxJava Observable that emits the parsed reply. Several paths are shared
 * by more than one method, with different verbs or even different reply types for the same GET
 * path. Some methods take session_token as an explicit @Query or @Field argument, while the
 * map-only methods can send one only as a map entry. Maps must not hold null keys or values,
 * because Retrofit rejects them with IllegalArgumentException and the request is never sent.
 */
package com.bravivio.tt.retrofit.net.api.clouderwoek;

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
import com.bravivio.tt.retrofit.model.clouderwork.TeamResumeBean;
import com.bravivio.tt.retrofit.model.clouderwork.TenderRecommandBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserProfileMsgBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserProjectBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserResumeBean;
import com.bravivio.tt.retrofit.model.clouderwork.VersionBean;
import com.bravivio.tt.retrofit.model.clouderwork.WalletBean;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the clouderwork endpoints that ClouderWorkApi wraps. Each method names its path
 * from ClouderWorkUrlConstant; maps go as query parameters on GET/DELETE and as form fields on
 * POST/PUT, and each reply type is the one the matching ClouderWorkApi observer expects.
 */
public interface ClouderWorkRestApi {

    /**
     * Takes no arguments, so the request is a bare GET of the path with no query string and no
     * token from this method.
     */
    @GET(ClouderWorkUrlConstant.banners)
    Observable<BannerBean> get_banners();

    /**
     * check_version and check_version_v2 differ only in path; both parse into VersionBean, so that
     * type has to fit either reply.
     */
    @GET(ClouderWorkUrlConstant.device_version)
    Observable<VersionBean> check_version();

    @GET(ClouderWorkUrlConstant.v2_device_version)
    Observable<VersionBean> check_version_v2();

    /**
     * isRem is a boolean field, sent as the text true or false. A null username, password or
     * push_id leaves that field out of the form instead of failing.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.v2_signin)
    Observable<LoginBean> login(@Field("username") String username, @Field("password") String password, @Field("push_id") String push_id, @Field("isRem") boolean isRem);

    /**
     * Same four fields as login, posted to the quick sign-in path; only the path differs.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.v2_signin_quick)
    Observable<LoginBean> login_quick(@Field("username") String username, @Field("password") String password, @Field("push_id") String push_id, @Field("isRem") boolean isRem);

    /**
     * Sends seven separate form fields. The ts and sign values arrive as ready strings, so the
     * caller computes them before the call; nothing here derives them.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.v2_verifycode)
    Observable<BaseBean> verifycode(@Field("phone") String phone, @Field("vtype") String vtype, @Field("ts") String ts, @Field("sign") String sign, @Field("mHashkey") String mHashkey, @Field("answer") String answer, @Field("app") String app);

    /**
     * Carries the same ts, sign and app trio as verifycode, but with username and session_token in
     * place of phone, mHashkey and answer.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.v2_verifycode_check)
    Observable<BaseBean> post_verifycode_check(@Field("vtype") String vtype, @Field("username") String username, @Field("session_token") String session_token, @Field("ts") String ts, @Field("sign") String sign, @Field("app") String app);

    /**
     * Shares the v2_verifycode path with the POST above. This GET variant takes every parameter
     * from the map, so it sends nothing the caller did not put there.
     */
    @GET(ClouderWorkUrlConstant.v2_verifycode)
    Observable<BaseBean> get_verifycode(@QueryMap Map<String, String> map);

    /**
     * register and password_reset take the same phone, password and vcode fields but post them to
     * different paths, and they parse into different reply types.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.v2_signup)
    Observable<LoginBean> register(@Field("phone") String phone, @Field("password") String password, @Field("vcode") String vcode);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.password_reset)
    Observable<BaseBean> password_reset(@Field("phone") String phone, @Field("password") String password, @Field("vcode") String vcode);

    /**
     * session_token is added as its own field before the map's entries, so a map that also holds
     * session_token sends that key twice.
     */
    @FormUrlEncoded
    @PUT(ClouderWorkUrlConstant.user_profile)
    Observable<BaseBean> put_user_profile(@Field("session_token") String session_token, @FieldMap Map<String, String> map);

    /**
     * Reads the profile from the same path that put_user_profile writes to, here with every value
     * in the query string.
     */
    @GET(ClouderWorkUrlConstant.user_profile)
    Observable<UserProfileMsgBean> get_user_profile(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.search_nav)
    Observable<NavsBean> get_search_nav();

    /**
     * Multipart body with one unnamed part, which must therefore be a MultipartBody.Part carrying
     * its own name and content type. The session_token, t and map entries go into the URL, not
     * into the body.
     */
    @Multipart
    @POST(ClouderWorkUrlConstant.attachment)
    Observable<AttachmentBean> attachment(@Query("session_token") String session_token, @Part MultipartBody.Part part, @Query("t") String t, @QueryMap Map<String, String> map);

    /**
     * Returns the raw ResponseBody without conversion, so the subscriber reads and closes it
     * itself; a body left unclosed keeps holding its connection.
     */
    @GET(ClouderWorkUrlConstant.static_locale)
    Observable<ResponseBody> get_static_locale();

    @GET(ClouderWorkUrlConstant.API_JOBSPATTERN)
    Observable<JobsPatternBean> jobspattern();

    /**
     * Object map values are sent as their toString text, so an Integer 5 becomes 5 and a Boolean
     * becomes true or false.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.jobs)
    Observable<JobsBean> postjobs(@FieldMap Map<String, Object> map);

    /**
     * Fetches freelancers with no parameters and parses them into DiscoverBean, whereas the
     * GetScope search reply uses DiscoverTypeBean.
     */
    @GET(ClouderWorkUrlConstant.API_FREELANCERS)
    Observable<DiscoverBean> GetFreelancers();

    @GET(ClouderWorkUrlConstant.API_SEARCH)
    Observable<DiscoverTypeBean> GetScope(@QueryMap Map<String, String> map);

    /**
     * This method and the next three carry-related GETs each take only the caller's map, and each
     * parses into its own reply type.
     */
    @GET(ClouderWorkUrlConstant.jobs_carry)
    Observable<UserProjectBean> get_user_project(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.get_carry_count)
    Observable<CarryCountBean> get_carry_count(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.get_jobs_carry_count)
    Observable<JobsCountBean> get_jobs_carry_count(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.carry_detail)
    Observable<FlowBean> get_user_project_detail(@QueryMap Map<String, String> map);

    /**
     * Returns only BaseBean, so the outcome has to be read from BaseBean rather than from a
     * dedicated type.
     */
    @GET(ClouderWorkUrlConstant.jobs_checkclose)
    Observable<BaseBean> get_jobs_checkclose(@QueryMap Map<String, String> map);

    /**
     * session_token is the only query parameter; a null token drops the parameter instead of
     * failing.
     */
    @GET(ClouderWorkUrlConstant.API_SKILL)
    Observable<SkillsBean> getMoreSkill(@Query("session_token") String session_token);

    /**
     * Named for subscriptions but parses into JobsBean, the same type that postjobs returns.
     */
    @GET(ClouderWorkUrlConstant.API_BIIKING)
    Observable<JobsBean> getSubscribe(@QueryMap Map<String, String> map);

    /**
     * recommand_jobs, jobs_recommand and search_jobs all parse into SearchJobsBean; only
     * search_jobs accepts Object values, which are turned into text with toString.
     */
    @GET(ClouderWorkUrlConstant.recommand_jobs)
    Observable<SearchJobsBean> recommand_jobs(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.jobs_recommand)
    Observable<SearchJobsBean> jobs_recommand(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.search_jobs)
    Observable<SearchJobsBean> search_jobs(@QueryMap Map<String, Object> map);

    @GET(ClouderWorkUrlConstant.contract_trade)
    Observable<ContractTradeBean> contract_trade_jobs(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.jobs_search_newnav)
    Observable<TallNewnavBean> jobs_search_newnav();

    /**
     * Same jobs path as postjobs and deletejobs; the verb alone selects read, create or delete.
     */
    @GET(ClouderWorkUrlConstant.jobs)
    Observable<JobsDetitleBean> jobs_detitle(@QueryMap Map<String, String> map);

    /**
     * get_proposals2 reads this same path but parses into MyNewTeamBean, so a change to either
     * reply type does not affect the other.
     */
    @GET(ClouderWorkUrlConstant.get_proposal)
    Observable<ProposalListBean> get_proposals(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.get_team)
    Observable<MyTeamBean> get_team(@QueryMap Map<String, String> map);

    /**
     * PUT with a form body; Object values go through toString, as in postjobs.
     */
    @FormUrlEncoded
    @PUT(ClouderWorkUrlConstant.put_team_member)
    Observable<BaseBean> put_team_member(@FieldMap Map<String, Object> map);

    /**
     * get_notify and get_notify_data share one GET path but parse into JobsCountBean and
     * NotifyProjectBean respectively, and delete_notify uses the same path with DELETE.
     */
    @GET(ClouderWorkUrlConstant.get_notify)
    Observable<JobsCountBean> get_notify(@QueryMap Map<String, Object> map);

    @GET(ClouderWorkUrlConstant.get_notify)
    Observable<NotifyProjectBean> get_notify_data(@QueryMap Map<String, Object> map);

    /**
     * The int id is written into the query as decimal text, so 42 becomes id=42 next to the token.
     */
    @DELETE(ClouderWorkUrlConstant.get_notify)
    Observable<BaseBean> delete_notify(@Query("id") int id, @Query("session_token") String session_token);

    /**
     * margin_card also serves get_margin_card (GET) and post_margin_card (POST); this DELETE sends
     * card_id and the token as query parameters.
     */
    @DELETE(ClouderWorkUrlConstant.margin_card)
    Observable<BaseBean> delete_margin_card(@Query("card_id") int card_id, @Query("session_token") String session_token);

    /**
     * post_proposals and put_proposals share a path: the POST takes String values, the PUT takes
     * Object values.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.post_proposal)
    Observable<BaseBean> post_proposals(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.contacts_invite)
    Observable<BaseBean> post_contacts_invite(@FieldMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.api_user_search)
    Observable<BaseBean> get_user_search(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @PUT(ClouderWorkUrlConstant.post_proposal)
    Observable<BaseBean> put_proposals(@FieldMap Map<String, Object> map);

    /**
     * Returns LoginBean, the type also used by login, login_quick, register and post_third_bind.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.post_third_signin)
    Observable<LoginBean> post_third_signin(@FieldMap Map<String, Object> map);

    @GET(ClouderWorkUrlConstant.jobs_freelancers_recommand)
    Observable<JobsRecommandFreelancreBean> get_jobs_freelancers_recommand(@QueryMap Map<String, String> map);

    /**
     * post_contract and post_contract_nextweek post to different paths but share ContractPostBean,
     * which post_milestone also returns.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.contract)
    Observable<ContractPostBean> post_contract(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.contract_nextweek)
    Observable<ContractPostBean> post_contract_nextweek(@FieldMap Map<String, Object> map);

    /**
     * proposal_id is an int field, sent as its decimal text, and unlike most posts here this
     * method takes no map.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.im_group)
    Observable<PostImGroupBean> post_friends_group(@Field("proposal_id") int proposal_id, @Field("session_token") String session_token);

    /**
     * The contract path takes all four verbs: post_contract, this PUT, delete_contract and
     * get_contract, replying with ContractPostBean, BaseBean, BaseBean and JobCotractBean
     * respectively.
     */
    @FormUrlEncoded
    @PUT(ClouderWorkUrlConstant.contract)
    Observable<BaseBean> put_contract(@FieldMap Map<String, String> map);

    /**
     * There is no separate token parameter here, so the token has to be put into the map by the
     * caller.
     */
    @DELETE(ClouderWorkUrlConstant.contract)
    Observable<BaseBean> delete_contract(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.contract_finish)
    Observable<BaseBean> post_contract_finish(@FieldMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.contract_checkattach)
    Observable<BaseBean> get_contract_checkattach(@QueryMap Map<String, Object> map);

    /**
     * get_contract_audit and post_contract_audit share a path, and both, like
     * get_contract_checkattach, answer with BaseBean only.
     */
    @GET(ClouderWorkUrlConstant.contract_audit)
    Observable<BaseBean> get_contract_audit(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.contract_audit)
    Observable<BaseBean> post_contract_audit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.milestone)
    Observable<ContractPostBean> post_milestone(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.contacts)
    Observable<BaseBean> post_contacts(@FieldMap Map<String, Object> map);

    /**
     * The deposit call returns ChargeBean rather than BaseBean, and takes Object values converted
     * with toString.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.margin_deposit)
    Observable<ChargeBean> post_margin_deposit(@FieldMap Map<String, Object> map);

    @GET(ClouderWorkUrlConstant.question)
    Observable<QuestionListBean> get_question(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.margin_basic)
    Observable<WalletBean> get_margin_basic(@QueryMap Map<String, String> map);

    /**
     * Takes only the token as a query parameter, while post_user_enterpriseverify sends a form map
     * of Objects to the same path.
     */
    @GET(ClouderWorkUrlConstant.user_enterpriseverify)
    Observable<EnterpriseverifyBean> get_user_enterpriseverify(@Query("session_token") String session_token);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.user_enterpriseverify)
    Observable<BaseBean> post_user_enterpriseverify(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.user_idverify)
    Observable<BaseBean> post_user_idverify(@FieldMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.contract)
    Observable<JobCotractBean> get_contract(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.user_resume)
    Observable<UserResumeBean> get_user_resume(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.scopes)
    Observable<ScopeListBean> get_scopes(@Query("session_token") String session_token);

    @GET(ClouderWorkUrlConstant.address)
    Observable<AddressesListBean> get_address(@QueryMap Map<String, String> map);

    /**
     * Employment and education each get POST, PUT and DELETE on one path; the DELETEs take an int
     * id plus the token, both sent as query text.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.user_employment)
    Observable<BaseBean> post_user_employment(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @PUT(ClouderWorkUrlConstant.user_employment)
    Observable<BaseBean> put_user_employment(@FieldMap Map<String, Object> map);

    @DELETE(ClouderWorkUrlConstant.user_employment)
    Observable<BaseBean> delete_user_employment(@Query("id") int id, @Query("session_token") String session_token);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.user_education)
    Observable<BaseBean> post_user_education(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @PUT(ClouderWorkUrlConstant.user_education)
    Observable<BaseBean> put_user_education(@FieldMap Map<String, Object> map);

    @DELETE(ClouderWorkUrlConstant.user_education)
    Observable<BaseBean> delete_user_education(@Query("id") int id, @Query("session_token") String session_token);

    /**
     * user_portfolio and team_portfolio each support PUT, POST and DELETE with String maps. Only
     * their GETs differ: user_portfolio answers with UserResumeBean and team_portfolio with
     * TeamProjectBean.
     */
    @FormUrlEncoded
    @PUT(ClouderWorkUrlConstant.user_portfolio)
    Observable<BaseBean> put_user_portfolio(@FieldMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.team_portfolio)
    Observable<TeamProjectBean> get_team_portfolio(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.user_portfolio)
    Observable<BaseBean> post_user_portfolio(@FieldMap Map<String, String> map);

    @DELETE(ClouderWorkUrlConstant.user_portfolio)
    Observable<BaseBean> delete_user_portfolio(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @PUT(ClouderWorkUrlConstant.team_portfolio)
    Observable<BaseBean> put_team_portfolio(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.team_portfolio)
    Observable<BaseBean> post_team_portfolio(@FieldMap Map<String, String> map);

    @DELETE(ClouderWorkUrlConstant.team_portfolio)
    Observable<BaseBean> delete_team_portfolio(@QueryMap Map<String, String> map);

    /**
     * Status changes go through PUT on a path of their own, separate from the jobs path.
     */
    @FormUrlEncoded
    @PUT(ClouderWorkUrlConstant.jobs_status)
    Observable<BaseBean> put_jobs_status(@FieldMap Map<String, String> map);

    @DELETE(ClouderWorkUrlConstant.jobs)
    Observable<BaseBean> deletejobs(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.jobs_invite)
    Observable<JobsInviteBean> get_jobs_invite(@QueryMap Map<String, String> map);

    /**
     * margin_bank and margin_card are each read with the token as the only query parameter, into
     * BankListBean and MyBankBean respectively.
     */
    @GET(ClouderWorkUrlConstant.margin_bank)
    Observable<BankListBean> get_margin_bank(@Query("session_token") String session_token);

    @GET(ClouderWorkUrlConstant.margin_card)
    Observable<MyBankBean> get_margin_card(@Query("session_token") String session_token);

    /**
     * Declared with HashMap rather than Map, so a caller holding another Map type must copy it
     * into a HashMap first; Object values are turned into text with toString.
     */
    @GET(ClouderWorkUrlConstant.margin_record)
    Observable<MyFundBean> get_margin_record(@QueryMap HashMap<String, Object> map);

    /**
     * GET on contract_finish returns EvaluateListBean, while post_contract_finish on the same path
     * returns BaseBean; job_id is a String query value.
     */
    @GET(ClouderWorkUrlConstant.contract_finish)
    Observable<EvaluateListBean> get_contract_finish(@Query("session_token") String session_token, @Query("job_id") String job_id);

    @GET(ClouderWorkUrlConstant.contract_evaluate_tags)
    Observable<EvaluateBean> get_contract_evaluate_tags(@Query("session_token") String session_token);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.contract_evaluate)
    Observable<BaseBean> post_contract_evaluate(@FieldMap Map<String, Object> map);

    /**
     * Alipay updates use PUT while card additions use POST; both send String maps and parse into
     * BaseBean.
     */
    @FormUrlEncoded
    @PUT(ClouderWorkUrlConstant.margin_alipay)
    Observable<BaseBean> put_margin_alipay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.margin_card)
    Observable<BaseBean> post_margin_card(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.margin_withdraw)
    Observable<BaseBean> post_margin_withdraw(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.feedback)
    Observable<BaseBean> post_feedback(@FieldMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.password_verify)
    Observable<BaseBean> get_password_verify(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.password_change)
    Observable<BaseBean> post_password_change(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.third_bind)
    Observable<LoginBean> post_third_bind(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.proposal_invite)
    Observable<BaseBean> post_proposal_invite(@FieldMap Map<String, String> map);

    /**
     * As with put_user_profile, the explicit session_token field is added before the map, so a map
     * key of the same name duplicates it.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.favorite)
    Observable<BaseBean> post_favorite(@Field("session_token") String session_token, @FieldMap Map<String, String> map);

    /**
     * Removal uses the same favorite path with DELETE and query values, and get_favorite reads
     * that path with Object values.
     */
    @DELETE(ClouderWorkUrlConstant.favorite)
    Observable<BaseBean> delete_favorite(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @PUT(ClouderWorkUrlConstant.user_bind)
    Observable<BaseBean> put_user_bind(@FieldMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.im_contract)
    Observable<ImContractBean> get_im_contract(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.proposal_view)
    Observable<BaseBean> get_proposal_view(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.contract_evaluate)
    Observable<ContractEvlsBean> get_contract_evaluate(@QueryMap Map<String, String> map);

    /**
     * Reads contacts into ContastsBean, while post_contacts writes to the same path and gets
     * BaseBean back.
     */
    @GET(ClouderWorkUrlConstant.contacts)
    Observable<ContastsBean> get_contacts(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.jobs_client)
    Observable<JobsClientBean> get_jobs_client(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.password_quick)
    Observable<BaseBean> post_password_quick(@FieldMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.favorite)
    Observable<FavoriteListBean> get_favorite(@QueryMap Map<String, Object> map);

    /**
     * post_user_subscribe sends a String map as a form, while get_user_subscribe reads the same
     * path with only the token.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.user_subscribe)
    Observable<BaseBean> post_user_subscribe(@FieldMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.user_subscribe)
    Observable<SubscribeBean> get_user_subscribe(@Query("session_token") String session_token);

    @GET(ClouderWorkUrlConstant.proposal_remain)
    Observable<RemainBean> get_proposal_remain(@Query("session_token") String session_token);

    @GET(ClouderWorkUrlConstant.tender_recommand)
    Observable<TenderRecommandBean> tender_success_recommand(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.carry_menu)
    Observable<CarryMenuBean> get_carry_menu(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.user_portfolio)
    Observable<UserResumeBean> get_user_portfolio(@QueryMap Map<String, String> map);

    /**
     * invite_qrcode and qrcode_invite are distinct paths with distinct reply types,
     * PersonZxingBean and QRBean.
     */
    @GET(ClouderWorkUrlConstant.invite_qrcode)
    Observable<PersonZxingBean> get_invite_qrcode(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.qrcode_invite)
    Observable<QRBean> get_qrcode_invite(@QueryMap Map<String, String> map);

    /**
     * team_profile answers PUT with TeamPutBean rather than BaseBean, and GET with
     * TeamProfileBean; team_profile_inside is a separate path.
     */
    @FormUrlEncoded
    @PUT(ClouderWorkUrlConstant.team_profile)
    Observable<TeamPutBean> put_team_profile(@FieldMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.team_profile_inside)
    Observable<TeamProfileInsideBean> get_team_profile_inside(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.team_profile)
    Observable<TeamProfileBean> get_team_profile(@QueryMap Map<String, String> map);

    /**
     * On team_member, GET parses TeamInviteMemberBean and POST returns BaseBean, while
     * put_team_member above uses its own put_team_member path with Object values.
     */
    @GET(ClouderWorkUrlConstant.team_member)
    Observable<TeamInviteMemberBean> get_team_member(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.team_member)
    Observable<BaseBean> post_team_member(@FieldMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.proposal_team)
    Observable<ProposalTeamBean> get_proposal_team(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.proposal_batch)
    Observable<BaseBean> post_proposal_batch(@FieldMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.api_activity_lottery)
    Observable<LotteryBean> get_activity_lottery(@QueryMap Map<String, String> map);

    /**
     * The member profile, medal, level, redpack share and monthly score reads all take the token
     * as their only query parameter.
     */
    @GET(ClouderWorkUrlConstant.api_member_profile)
    Observable<MemberBean> get_member_profile(@Query("session_token") String session_token);

    @GET(ClouderWorkUrlConstant.api_member_medal)
    Observable<MedalBean> get_member_medal(@Query("session_token") String session_token);

    /**
     * api_member_checkin is read here with a map and written by post_member_checkin, which sends
     * the token as its own field before the map.
     */
    @GET(ClouderWorkUrlConstant.api_member_checkin)
    Observable<CheckinBean> get_member_checkin(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.api_member_award)
    Observable<BaseBean> post_member_award(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.api_member_checkin)
    Observable<BaseBean> post_member_checkin(@Field("session_token") String session_token, @FieldMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.api_member_level)
    Observable<LevelBean> get_member_level(@Query("session_token") String session_token);

    /**
     * On api_member_redpack, GET parses RedpackBean and POST returns BaseBean; both take only
     * String maps.
     */
    @GET(ClouderWorkUrlConstant.api_member_redpack)
    Observable<RedpackBean> get_member_redpack(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.api_member_score)
    Observable<ScoreBean> get_member_score(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.api_member_redpack)
    Observable<BaseBean> post_member_redpack(@FieldMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.api_redpack_share)
    Observable<RedpackShareBean> get_redpack_share(@Query("session_token") String session_token);

    @GET(ClouderWorkUrlConstant.api_member_score_month)
    Observable<ScoreMonthBean> get_member_score_month(@Query("session_token") String session_token);

    /**
     * Both values are plain fields, so a null t is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.api_share)
    Observable<BaseBean> post_share(@Field("session_token") String session_token, @Field("t") String t);

    @GET(ClouderWorkUrlConstant.api_captcha_image)
    Observable<CaptchaBean> get_captcha_image(@Query("session_token") String session_token);

    /**
     * Sends no session token, only thashkey and answer.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.api_captcha_image_verify)
    Observable<BaseBean> post_captcha_verify(@Field("thashkey") String thashkey, @Field("answer") String answer);

    @GET(ClouderWorkUrlConstant.get_proposal)
    Observable<MyNewTeamBean> get_proposals2(@QueryMap Map<String, String> map);

    @GET(ClouderWorkUrlConstant.api_ad_detail)
    Observable<AdBean> getAd();

    /**
     * getAd and adClick share api_ad_detail, and this POST with an id also parses its reply as
     * AdBean.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.api_ad_detail)
    Observable<AdBean> adClick(@Field("id") String id);

    /**
     * proposal_id is a String here, unlike the int in post_friends_group.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.api_im_communication)
    Observable<BaseBean> im_communication(@Field("proposal_id") String proposal_id, @Field("session_token") String session_token);

    /**
     * name is the single query value, and getPromotion sends no session token.
     */
    @GET(ClouderWorkUrlConstant.api_extend)
    Observable<PromotionBean> getPromotion(@Query("name") String name);

    /**
     * checkWallet, checkUserType and checkWork each take no arguments and parse into AccountCheck,
     * so their requests carry no parameters from this interface.
     */
    @GET(ClouderWorkUrlConstant.api_check_wallet)
    Observable<AccountCheck> checkWallet();

    @GET(ClouderWorkUrlConstant.api_check_user_type)
    Observable<AccountCheck> checkUserType();

    @GET(ClouderWorkUrlConstant.api_check_work)
    Observable<AccountCheck> checkWork();

    /**
     * Every value, including any token, has to come in the map, since no field is fixed here.
     */
    @FormUrlEncoded
    @POST(ClouderWorkUrlConstant.api_cancel_account)
    Observable<BaseBean> cancelAccount(@FieldMap Map<String, String> map);

    /**
     * Parses into TeamResumeBean, separate from the UserResumeBean that get_user_resume uses.
     */
    @GET(ClouderWorkUrlConstant.team_resume)
    Observable<TeamResumeBean> get_team_resume(@QueryMap Map<String, String> map);
}
