/*
 * Banner-list callback: failure reports a code and message, and success delivers the list of
 * BannersBean.
 */
package com.bravivio.clouderwork.presenter.view;

import com.bravivio.tt.retrofit.model.job.JobBannerBean;

import java.util.List;

public interface JobBannerListView {
    void getBannerListFailed(int code, String msg);
    void getBannerListSuccess(List<JobBannerBean.BannersBean> bannersBeans);
}
