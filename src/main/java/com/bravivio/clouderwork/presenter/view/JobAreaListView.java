/*
 * Area-list callback: a failure carries a code and message, and success carries a list of
 * CitysBean.
 */
package com.bravivio.clouderwork.presenter.view;

import com.bravivio.tt.retrofit.model.job.JobAreaBean;

import java.util.List;

public interface JobAreaListView {

    void getAreaListFailed(int code, String msg);
    void getAreaListSuccess(List<JobAreaBean.CitysBean> citysBeans);
}
