/*
 * Base URL and relative paths for the job service, used by the JobRestApi annotations. Paths
 * without a leading slash are appended to the base URL's path, while the resume-summary path
 * starts with a slash and resolves from the host; with this base URL both give the same address.
 */
package com.bravivio.tt.retrofit.net.api.job;

public class JobUrlConstant {
    //baseUrl 域名定义


    public static final String job_api_baseUrl = "https://jobs.example/";


    //上传简历到用户中心
    public static final String job_upload_resume = "api/company/resume-parse";
    //上传简历到简历筛选
    public static final String job_upload_resume_list = "api/company/import/resumes";
    //params
    public static final String job_seach_params_list = "api/params";
    //jobArea
    public static final String job_area_list = "api/citys";
    //banner
    public static final String job_banner_list = "api/banners";
    //getHot_Tag
    public static final String job_search_hot_tag = "api/hot-offer-tag";
    //getJobList
    public static final String job_list = "api/offers";
    //获取简历概要
    public static final String job_user_resume_detail = "/api/user/resume";

    //获取简历详情
    public static final String job_resume_detail = "api/resumes";

}
