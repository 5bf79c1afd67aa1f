/*
 * Task-hall contract pairing a presenter that requests recommended jobs, paged job searches,
 * banners, extension data and ads with a view that receives each result. Ad results either open a
 * popup with a list of AdInfo or dismiss it, and onLoadataFail reports a failed load.
 */
package com.bravivio.clouderwork.presenter.impl;

import android.content.Context;

import com.bravivio.tt.retrofit.model.clouderwork.BannerBean;
import com.bravivio.tt.retrofit.model.clouderwork.SearchJobsBean;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.List;

public interface TaskHallContrack {

    interface TaskHallView {
        void onLoadataFail();

        void onGetSearchJob(SearchJobsBean searchJobsBean, int status);

        void onGetRecommandJob(SearchJobsBean searchJobsBean);

        void onGetBanner(BannerBean bannerBean);

        void onShowAdPop(List<AdInfo> adInfos);

        void onDismissAdPop();

    }
    interface Presenter extends BasePresenter {
        void getRecommandJobs(int page);

        /**
         * searchJobs takes a status alongside the page, and onGetSearchJob carries an int status
         * back to the view with its result.
         */
        void searchJobs(int page, int status);

        void getBanner(Context context);

        void adClick(String bannerId);

        void getExtend();

        void getAd();

    }
}
