/*
 * Central table of web addresses opened by the app: a few base hosts and page URLs built from them
 * by string concatenation. The derived fields are computed once when the class is initialised, so
 * reassigning a base field later does not change URLs already built from it. Entries containing %s
 * are templates for String.format, and the base fields must stay declared above the fields built
 * from them because static initialisers run top to bottom.
 */
package com.bravivio.hotel.utils;

public class WebUrl {

	public static String CrmBaseUrl = "https://h5-crm2.apphost.example";
	public static String OAWebBaseUrl = "https://oahub.apphost.example";
	/**
	 * Has no trailing slash, so every path appended to it starts with "/".
	 */
	public static String WebBaseUrl = "https://app.apphost.example";        //app端webView基础
	/**
	 * Ends with a slash, so paths appended to it, such as promotion, start without one.
	 */
	public static String ent_url = "https://e.apphost.example/";  //商机动态
	public static String k_eamh_url = "https://h5-eam.apphost.example/";  //e-mapp地址

	/*----招聘------*/
	public static String houxuanren = WebBaseUrl + "/zhaopin/candidate"; // 我的候选人
	public static String zhaorencai = WebBaseUrl + "/zhaopin/resumes/list"; // 招人才
	public static String mytoudi = WebBaseUrl + "/resident/delivery"; // 我的投递
	/**
	 * Format template: String.format(myjianli, id) fills %s, e.g. id 42 gives WebBaseUrl +
	 * "/resident/resumes/detail/42".
	 */
	public static String myjianli = WebBaseUrl + "/resident/resumes/detail/%s"; // 我的简历
	public static String myjianli_preview = WebBaseUrl + "/resident/resumes/online"; // 我的简历预览
	public static String zhiweixiangqin = WebBaseUrl + "/resident/jobdetail/%s"; // 职位详情
	/**
	 * The query string is already present, so the id must be formatted into %s and any extra
	 * parameters joined with "&", not "?".
	 */
	public static String resume_details_hide_contact = WebBaseUrl + "/zhaopin/resumes/detail/%s?hideInfo=1&hideConnect=1"; // 简历详情 简历信息和联系方式都隐藏
	public static String resume_details_show_contact = WebBaseUrl + "/zhaopin/resumes/detail/%s"; // 简历详情 联系方式展示
	public static String zhiwei_manager = WebBaseUrl + "/zhaopin/job/list"; // 职位管理
	public static String fabu_zhiwei = WebBaseUrl + "/zhaopin/position"; // 发布职位
	public static String projectlist = WebBaseUrl + "/company/project/list"; // 项目列表
	public static String my_task = WebBaseUrl + "/company/mytask"; // 我的任务
	/**
	 * Not a template; it ends with "/" so the caller appends the task id.
	 */
	public static String task_card = WebBaseUrl + "/company/task/detail/"; // 任务详情
	public static String myjianli_atta = WebBaseUrl + "/resident/resumes/annex"; // 我的简历附件
	public static String project_detail = WebBaseUrl + "/company/project/detail/%s"; // 查看项目详情

	public static String legal = WebBaseUrl + "/company/jzst-applegal"; //法律条款
	public static String privacy = WebBaseUrl + "/company/privacy"; //隐私协议
	public static String app_privacy = "https://static.corp.hotelsuite.example/index.html"; // （新）隐私条款
	public static String app_cancel_protocol = WebBaseUrl + "/resident/logout/protocol";
	public static String work_jixiao_report = WebBaseUrl + "/monitor/report"; // 绩效报表
	public static String work_xiaolv = WebBaseUrl + "/monitor/dashboard"; // 工作效率
	public static String okr = WebBaseUrl + "/okr/list"; // okr列表
	public static String company_liezhiwei = WebBaseUrl + "/zhaopin/huntjob/company"; // 企业版列职位
	public static String my_liezhiwei = WebBaseUrl + "/zhaopin/huntjob/person"; // 我的列职位
	/**
	 * Here %s sits in the query string and receives the template ids value.
	 */
	public static String aPProvalInit = OAWebBaseUrl + "/oa/app/h5/APProvalInit/3/wkx?templateIdsStr=%s";
	/*-----------------*/


	public static String crm = CrmBaseUrl;

	public static String company_shangji = WebBaseUrl + "/zhaopin/business"; // 企业版 商机
	public static String promotion = ent_url + "ment/act/promotion"; // 推广

	public static String oa_open_cloud_disk = OAWebBaseUrl + "/oa/app/h5/cloud-disk/select-file/0";

	public static String oa_save_cloud_disk = OAWebBaseUrl + "/oa/app/h5/cloud-disk/file-trayd-copy/0/wkx"; //保存到云盘

	/*---------------*/

	public static String auth_company = WebBaseUrl + "/company/authcompany"; //认证企业
	public static String notice_list = OAWebBaseUrl + "/oa/app/h5/APPnotice/wkx"; //公告列表

	/**
	 * %s takes the notice identifier inside the path.
	 */
	public static String notice_detail = OAWebBaseUrl + "/oa/app/h5/APPhtml/%s/wkx"; //公告详情

	public static String oa_approval_url = OAWebBaseUrl + "/oa/app/h5/ApprovalIndex/wkx"; //审批链接

	public static String oa_log_url = OAWebBaseUrl + "/oa/app/h5/log/index/wkx"; //工作日报链接

	public static String initiateApproval = OAWebBaseUrl + "/oa/app/h5/InitiateApproval/%s/wkx";

	public static String workbench = WebBaseUrl + "/company/instruction/workbench"; //新版工作台

	public static String new_legal = "https://static.hotelsuite.example/suite-yhxy.html"; // （新）条款
	public static String new_app_privacy = "https://static.hotelsuite.example/suite-ysxy.html"; // （新）隐私条款

}
