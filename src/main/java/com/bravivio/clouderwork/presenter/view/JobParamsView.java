/*
 * Job-parameter callback: failure carries a code and message, and success carries the whole
 * JobParamsBean.
 */
package com.bravivio.clouderwork.presenter.view;

import com.bravivio.tt.retrofit.model.job.JobParamsBean;

/**
 * @Description: 岗位参数
 */

public interface JobParamsView {
    void getParamsFailed(int code, String msg);
    void getParamsSuccess(JobParamsBean jobParamsBean);
}
