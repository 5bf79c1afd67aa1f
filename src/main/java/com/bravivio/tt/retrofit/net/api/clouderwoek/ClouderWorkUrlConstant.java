/*
 * Collects relative endpoint paths, grouped by feature area, together with the one public base
 * address they extend. Only base_url is public, and every other constant is package-private, so
 * only code in the same package can use them. Because they are compile-time constants, they can
 * serve as annotation values. Some paths are built by concatenation from a shared prefix such as
 * API_jOBS, so changing that prefix moves every path built from it.
 */
package com.bravivio.tt.retrofit.net.api.clouderwoek;

/**
 * Paths here mix leading-slash and slash-less forms. Under standard relative-URL resolution
 * against base_url, whose path is only a trailing slash, api/v2/jobs and /api/v2/jobs reach the
 * same address.
 */
public class ClouderWorkUrlConstant {
    /**
     * 项目路径
     */
    public static final String base_url = "https://www.clouderwork.com/";

    /**
     * Points at a static locale JSON file rather than an api route, and resolves against the same
     * base.
     */
    static final String static_locale = "static/locale/locale-zh-cn.json";
    /**
     * user
     */
    static final String api_check_work = "/api/v2/user/work/check";
    /**
     * If a path segment were added to base_url, slash-less paths like this one would keep it,
     * while the slash-prefixed ones would drop it.
     */
    static final String user_portfolio = "api/v2/user/portfolio";
    static final String user_employment = "api/v2/user/employment";
    static final String user_education = "api/v2/user/education";
    static final String user_resume = "api/v2/user/resume";
    static final String user_idverify = "api/v2/user/idverify";
    static final String v2_signin = "api/v2/user/signin";
    static final String v2_signin_quick = "api/v2/user/signin/quick";
    static final String v2_signup = "api/v2/user/signup";
    static final String v2_verifycode = "api/v2/verifycode";
    static final String v2_verifycode_check = "api/v2/verifycode/check";
    static final String v2_device_version = "api/v2/device/version";
    static final String post_third_signin = "api/v2/user/third/signin";
    static final String third_bind = "api/v2/user/third/bind";
    static final String user_bind = "api/v2/user/bind";
    static final String user_profile = "api/v2/user/profile";
    static final String contacts_invite = "api/v2/user/contacts/invite";
    static final String contacts = "api/v2/user/contacts";
    static final String get_team = "api/v2/team";
    /**
     * Holds the same string as team_member below.
     */
    static final String put_team_member = "api/v2/team/member";
    static final String team_profile_inside = "api/v2/team/profile/inside";
    static final String team_profile = "api/v2/team/profile";
    static final String team_member = "api/v2/team/member";
    static final String team_resume = "api/v2/team/resume";
    static final String user_subscribe = "api/v2/user/subscribe";
    static final String team_portfolio = "api/v2/team/portfolio";
    static final String jobs_freelancers_recommand = "api/v2/jobs/freelancers/recommand";

    /**
     * job
     */
    static final String proposal_view = "api/v2/proposal/view";
    /**
     * This is the shared job prefix that the following constants append to; for example,
     * search_nav becomes api/v2/jobs/search/nav.
     */
    static final String API_jOBS = "api/v2/jobs";
    /**
     * Resolves to api/v2/jobs/booking.
     */
    static final String API_BIIKING = API_jOBS + "/booking";
    static final String API_FREELANCERS = "api/v2/freelancers/search/nav";
    static final String API_SEARCH = "api/v2/freelancers/search";
    static final String API_JOBSPATTERN = "api/v2/jobspattern";
    /**
     * An alias holding exactly the value of API_jOBS.
     */
    static final String jobs = API_jOBS;
    static final String jobs_checkclose = API_jOBS + "/checkclose";
    static final String search_jobs = API_jOBS+"/search";
    static final String search_nav = API_jOBS+"/search/nav";
    static final String jobs_status = API_jOBS+"/status";
    static final String jobs_carry = API_jOBS+"/carry";
    static final String jobs_recommand = API_jOBS+"/recommand";
    static final String jobs_client = API_jOBS+"/client";
    static final String jobs_invite = API_jOBS+"/invite";
    static final String jobs_search_newnav = API_jOBS+"/search/newnav";
    /**
     * get_carry_count and get_jobs_carry_count both evaluate to api/v2/jobs/carry/count.
     */
    static final String get_carry_count = API_jOBS+ "/carry/count";
    static final String carry_menu = API_jOBS+"/carry/menu";
    static final String carry_detail = API_jOBS+"/carry/detail";
    static final String get_jobs_carry_count = API_jOBS + "/carry/count";
    /**
     * Differs from v2_device_version only by lacking the v2 segment, so the two name different
     * routes.
     */
    static final String device_version = "api/device/version";

    /**
     * job_tender
     */
    static final String tender_recommand = "/api/v2/jobs/tender/recommand";
    /**
     * proposal
     */
    static final String get_proposal = "api/v2/proposal/jobs";
    static final String proposal_batch = "api/v2/jobs/proposal/batch";
    /**
     * Built from the job prefix, which gives api/v2/jobs/proposal, while the other proposal paths
     * sit under api/v2/proposal.
     */
    static final String post_proposal = API_jOBS + "/proposal";
    static final String proposal_invite = "api/v2/proposal/invite";
    static final String proposal_team = "api/v2/proposal/team";
    static final String proposal_remain = "api/v2/proposal/remain";
    /**
     * extend
     */
    static final String api_extend = "/api/v2/topics";
    /**
     * The captcha image path and its verify path share a stem, and the verify path adds one
     * segment.
     */
    static final String api_captcha_image = "/api/v2/captcha/image";
    static final String api_captcha_image_verify = "/api/v2/captcha/image/verify";
    static final String api_check_user_type = "/api/v2/user/type/check";
    static final String api_user_search = "/api/v2/user/search";
    /**
     * Sits under api/member rather than api/v2, like the member constants further down.
     */
    static final String api_redpack_share = "api/member/redpack/share";
    /**
     * contract
     */
    static final String contract = "api/v2/contract";
    static final String contract_finish = "api/v2/contract/finish";
    static final String contract_nextweek = "api/v2/contract/nextweek";
    static final String contract_audit = "api/v2/contract/audit";
    /**
     * The evaluation routes use v3, while the other contract routes use v2.
     */
    static final String contract_evaluate = "api/v3/contract/evaluate";
    static final String contract_evaluate_tags = "api/v3/contract/evaluate/tags";
    static final String contract_trade = "api/v2/contract/trade";
    static final String contract_repay = "api/v2/contract/repay";
    static final String contract_checkattach = "api/v2/contract/checkattach";
    /**
     * candidate and worker
     */
    static final String invite_qrcode = "api/v2/user/invite/qrcode";
    static final String qrcode_invite = "api/v2/qrcode/invite";
    static final String recommand_jobs = "api/v2/recommand/jobs";
    static final String get_notify = "api/v3/notify";
    /**
     * im
     */
    static final String im_contract = "api/v2/im/contract";
    static final String im_group = "api/v2/im/group";
    /**
     * The hyphenated new-im segment sets this apart from the im paths just above.
     */
    static final String api_im_communication = "/api/v2/new-im/communication";

    /**
     * 通用邀请
     */
    static final String api_share = "/api/v2/share";
    static final String api_cancel_account = "/api/v2/user/cancel";
    /**
     * perinf
     */
    static final String user_enterpriseverify = "api/v2/user/enterpriseverify";
    static final String scopes = "api/v2/scopes";
    static final String API_SKILL = "api/v2/skills";

    /**
     * settings
     */
    static final String feedback = "api/v2/feedback";
    static final String question = "api/v2/question";
    static final String api_ad_detail = "/api/v2/activity/popup";

    /**
     * favorite
     */
    static final String favorite = "api/v2/favorite";
    /**
     * The four password paths share api/v2/user/password and differ only in their last segment.
     */
    static final String password_verify = "api/v2/user/password/verify";
    static final String password_reset = "api/v2/user/password/reset";
    static final String password_change = "api/v2/user/password/change";
    static final String password_quick = "api/v2/user/password/quick";

    /**
     * operation
     */
    static final String banners = "api/v2/banners";
    static final String address = "api/v2/address";
    static final String milestone = "api/v2/milestone";
    static final String attachment = "api/v2/attachment";
    static final String order = "api/v2/order";

    /**
     * system
     */
    static final String api_check_wallet = "/api/v2/user/wallet/check";

    /**
     * charge
     */
    static final String margin_basic = "api/v2/margin/basic";//账户余额
    static final String margin_bank = "api/v2/margin/bank";//绑定银行卡
    static final String margin_card = "api/v2/margin/card";//我的银行卡列表
    static final String margin_alipay = "api/v2/margin/alipay";//绑定支付宝
    /**
     * Unlike the other margin paths, deposit has no v2 segment.
     */
    static final String margin_deposit = "api/margin/deposit";//充值
    static final String margin_record = "api/v2/margin/record";
    static final String margin_withdraw = "api/v2/margin/withdraw"; //提现

    /**
     * member
     */
    static final String api_member_profile = "api/member/profile";
    /**
     * The member paths sit under api/member with no version segment, and score/month nests under
     * score.
     */
    static final String api_member_score = "api/member/score";
    static final String api_member_score_month = "api/member/score/month";
    static final String api_member_medal = "api/member/medal";
    static final String api_member_level = "api/member/level";
    static final String api_member_checkin = "api/member/checkin";
    /**
     * The award path nests under the checkin path.
     */
    static final String api_member_award = "api/member/checkin/award";
    static final String api_member_redpack = "api/member/redpack";

    /**
     * activity/lottery
     */
    static final String api_activity_lottery = "api/activity/lottery";
    /**
     * The status path starts with a slash while its parent lottery path does not. Against
     * base_url, both resolve under the same host root.
     */
    static final String api_activity_lottery_status = "/api/activity/lottery/status";

}
