/*
 * Loads job data through JobApi (the job list, banners, city areas, search parameters and hot
 * tags) and keeps a local search-tag history in SharedPreferences. Each request reports to its own
 * view, which is registered with a setter and held through a WeakReference. A result is delivered
 * only if that setter was called before the response arrives and the view is still reachable.
 * Every request adds the user's role from Utils.getRole() to its parameters, and onDestory clears
 * all five view references.
 */
package com.bravivio.clouderwork.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.bravivio.clouderwork.presenter.view.JobAreaListView;
import com.bravivio.clouderwork.presenter.view.JobBannerListView;
import com.bravivio.clouderwork.presenter.view.JobHotTagView;
import com.bravivio.clouderwork.presenter.view.JobListView;
import com.bravivio.clouderwork.presenter.view.JobParamsView;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.im.presenter.IUPBasePresenter;
import com.bravivio.im.utils.Utils;
import com.bravivio.tt.retrofit.model.job.JobAreaBean;
import com.bravivio.tt.retrofit.model.job.JobBannerBean;
import com.bravivio.tt.retrofit.model.job.JobHotTag;
import com.bravivio.tt.retrofit.model.job.JobListBean;
import com.bravivio.tt.retrofit.model.job.JobParamsBean;
import com.bravivio.tt.retrofit.net.api.job.JobApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 职位相关的Presenter
 */

public class JobPresenter implements IUPBasePresenter {
    /**
     * Each view is held weakly, so a pending network callback does not keep it alive. A field
     * stays null until its setter is called.
     */
    protected WeakReference<JobListView> mJobListView;
    protected WeakReference<JobBannerListView> mJobBannerListView;
    protected WeakReference<JobAreaListView> mJobAreaListView;
    protected WeakReference<JobParamsView> mJobParamsView;
    protected WeakReference<JobHotTagView> mJobHotTagView;

    /**
     * Calling a setter again replaces the earlier reference, and the old view stops receiving
     * results.
     */
    public void setJobListView(JobListView job) {
        this.mJobListView = new WeakReference<>(job);
    }

    public void setJobBannerListView(JobBannerListView banner) {
        this.mJobBannerListView = new WeakReference<>(banner);
    }

    public void setJobAreaListView(JobAreaListView area) {
        this.mJobAreaListView = new WeakReference<>(area);
    }

    public void setJobParamsView(JobParamsView params) {
        this.mJobParamsView = new WeakReference<>(params);
    }

    public void setJobHotTagView(JobHotTagView hotTag) {
        this.mJobHotTagView = new WeakReference<>(hotTag);
    }


    public void getJobs(Context context, Map<String, Object> map) {
        // This writes into the caller's map, overwriting any existing role entry, so the map
        // passed in must be mutable.
        map.put("role", Utils.getRole());
        JobApi.getJobList(context, map, new DefaultObserver<JobListBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Both checks are needed. The field is null until setJobListView runs, and get()
                // returns null once the view has been collected or onDestory has cleared the
                // reference.
                if (mJobListView != null && mJobListView.get() != null) {
                    mJobListView.get().getJobListFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(JobListBean jobListBean) {
                if (mJobListView != null && mJobListView.get() != null) {
                    // If the response body is null, neither getJobListSuccess nor getJobListFailed
                    // is called.
                    if (jobListBean != null) {

                        List<JobListBean.OffersBean> jobs = jobListBean.getOffers();

                        // The total count from the response is passed along with the list of
                        // offers.
                        mJobListView.get().getJobListSuccess(jobs, jobListBean.getTotal());
                    }
                }
            }
        });
    }


    public void getJobBanner(Context context, String kind) {
        // Unlike getJobs, this builds a fresh map, so the caller supplies only the banner kind.
        Map<String, Object> map = new HashMap<>();
        map.put("role", Utils.getRole());
        map.put("kind", kind);
        JobApi.getJobBanner(context, map, new DefaultObserver<JobBannerBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (mJobBannerListView != null && mJobBannerListView.get() != null) {
                    mJobBannerListView.get().getBannerListFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(JobBannerBean bannerBean) {
                if (mJobBannerListView != null && mJobBannerListView.get() != null) {
                    if (bannerBean != null) {
                        List<JobBannerBean.BannersBean> bannerList = bannerBean.getBanners();
                        mJobBannerListView.get().getBannerListSuccess(bannerList);
                    }
                }
            }
        });
    }


    public void getArea(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("role", Utils.getRole());
        JobApi.getJobArea(context, map,new DefaultObserver<JobAreaBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (mJobAreaListView != null && mJobAreaListView.get() != null) {
                    mJobAreaListView.get().getAreaListFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(JobAreaBean areaBean) {
                if (mJobAreaListView != null && mJobAreaListView.get() != null) {
                    if (areaBean != null) {
                        mJobAreaListView.get().getAreaListSuccess(areaBean.getCitys());
                    }
                }
            }
        });
    }

    public void getSearchParams(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("role", Utils.getRole());
        // The search-parameter request always sends caller set to "app" in addition to the role.
        map.put("caller", "app");
        JobApi.getJobSearchParams(context, map, new DefaultObserver<JobParamsBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (mJobParamsView != null && mJobParamsView.get() != null) {
                    mJobParamsView.get().getParamsFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(JobParamsBean jobParamsBean) {
                if (mJobParamsView != null && mJobParamsView.get() != null) {
                    if (jobParamsBean != null) {
                        mJobParamsView.get().getParamsSuccess(jobParamsBean);
                    }
                }
            }
        });
    }

    public void getJobHotTag(Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("role", Utils.getRole());
        JobApi.getJobHotTag(context, map, new DefaultObserver<JobHotTag>() {
            @Override
            public void onFail(int code, String msg) {
                if (mJobHotTagView != null && mJobHotTagView.get() != null) {
                    mJobHotTagView.get().getTagFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(JobHotTag jobHotTag) {
                if (mJobHotTagView != null && mJobHotTagView.get() != null) {
                    // getTagSuccess is called only when the tag list is present and non-empty. A
                    // null or empty list reaches the view through neither callback.
                    if (jobHotTag != null && jobHotTag.getHot_offer_tags() != null && !jobHotTag.getHot_offer_tags().isEmpty()) {
                        // Each plain tag string is wrapped in a NameBean, the same element type
                        // used for search parameters and history. For example, tags "a" and "b"
                        // become two NameBeans named "a" and "b", in the same order.
                        List<JobParamsBean.ParamsBean.NameBean> list = new ArrayList<>();
                        for (int i = 0; i < jobHotTag.getHot_offer_tags().size(); i++) {
                            JobParamsBean.ParamsBean.NameBean bean=new JobParamsBean.ParamsBean.NameBean();
                            bean.setName(jobHotTag.getHot_offer_tags().get(i));
                            list.add(bean);
                        }
                        mJobHotTagView.get().getTagSuccess(list);
                    }
                }
            }
        });
    }


    @Override
    public void unbindView() {

    }

    @Override
    public void onDestory() {
        // Clearing the references leaves the fields non-null but makes get() return null. Later
        // callbacks therefore skip their views, and the setters can still install new ones.
        if (mJobListView != null) {
            mJobListView.clear();
        }
        if (mJobBannerListView != null) {
            mJobBannerListView.clear();
        }
        if (mJobAreaListView != null) {
            mJobAreaListView.clear();
        }
        if (mJobParamsView != null) {
            mJobParamsView.clear();
        }
        if (mJobHotTagView != null) {
            mJobHotTagView.clear();
        }
    }

    /**
     * description：本地缓存
     */

    public void saveHisTag(JobParamsBean.ParamsBean.NameBean tag) {
          // SharedPreferencesUtil decides how the tag is merged into the stored history.
          SharedPreferencesUtil.instance().saveJobSearchHistory(tag);
    }

    /**
     * Reads the stored history JSON and parses it into a list of NameBean. A missing or empty
     * string, or JSON that fails to parse, gives a new empty list instead of an exception.
     */
    public List<JobParamsBean.ParamsBean.NameBean> getHisTag() {
        String hisJson = SharedPreferencesUtil.instance().getJobSearchHistory();
        if (TextUtils.isEmpty(hisJson)) {
            return new ArrayList<>();
        }
        List<JobParamsBean.ParamsBean.NameBean> list;
        try {
            // The anonymous TypeToken subclass keeps the generic list type at runtime, so Gson can
            // build NameBean elements.
            list = GsonUtils.fromJson(hisJson, new TypeToken<List<JobParamsBean.ParamsBean.NameBean>>() {
            }.getType());

        }catch (Exception e){
            list=new ArrayList<>();
        }
        return list;
    }

    /**
     * Removes the stored history that getHisTag reads.
     */
    public void clearHisTag(){
        SharedPreferencesUtil.instance().clearJobSearchHistory();
    }

}
