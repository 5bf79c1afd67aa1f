/*
 * Retrofit interface for the job service: two multipart uploads, five GET lookups driven by a
 * caller-built query map, and one POST whose map is sent as the body, each returning an RxJava
 * Observable. Paths come from JobUrlConstant.
 */
package com.bravivio.tt.retrofit.net.api.job;

import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.model.job.JobAreaBean;
import com.bravivio.tt.retrofit.model.job.JobBannerBean;
import com.bravivio.tt.retrofit.model.job.JobHotTag;
import com.bravivio.tt.retrofit.model.job.JobListBean;
import com.bravivio.tt.retrofit.model.job.JobParamsBean;
import com.bravivio.tt.retrofit.model.job.ResumeDetail;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface JobRestApi {

    //上传简历
    @Multipart
    @POST(JobUrlConstant.job_upload_resume)
    Observable<BaseBeanTwo> jobUploadMyResume(@Part List<MultipartBody.Part> partList);



    //上传简历列表
    @Multipart
    @POST(JobUrlConstant.job_upload_resume_list)
    Observable<BaseBeanTwo> jobUploadResumeList(@Part List<MultipartBody.Part> partList);

    //getParams
    @GET(JobUrlConstant.job_seach_params_list)
    Observable<JobParamsBean> getJobSearchParams(@QueryMap Map<String, Object> params);

    //getAreaList
    @GET(JobUrlConstant.job_area_list)
    Observable<JobAreaBean> getJobArea(@QueryMap Map<String, Object> params);

    //getBannerList
    @GET(JobUrlConstant.job_banner_list)
    Observable<JobBannerBean> getJobBanner(@QueryMap Map<String, Object> params);

    //获取岗位列表
    @GET(JobUrlConstant.job_list)
    Observable<JobListBean> getJobList(@QueryMap Map<String, Object> params);

    //hotTag
    @GET(JobUrlConstant.job_search_hot_tag)
    Observable<JobHotTag> getJobHotTag(@QueryMap Map<String, Object> params);

    //getUserResumeDetail
    @POST(JobUrlConstant.job_user_resume_detail)
    Observable<ResumeDetail> getJobUserResume(@Body Map<String,String> mapBody);



}
