/*
 * Hot-tag callback: failure gives a code and message, and success gives the NameBean entries
 * nested in JobParamsBean.
 */
package com.bravivio.clouderwork.presenter.view;

import com.bravivio.tt.retrofit.model.job.JobParamsBean;

import java.util.List;

public interface JobHotTagView {
    void getTagFailed(int code, String msg);
    void getTagSuccess(List<JobParamsBean.ParamsBean.NameBean> names);
}
