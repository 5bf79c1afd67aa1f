/*
 * Feeds the task hall screen with banners, recommended and searched job lists, a popup ad with
 * click reporting, and a promotion link. Each method starts one API call whose callback reaches
 * the screen through a weak reference, so responses that arrive after the view is collected are
 * dropped. Popup ads are limited either to once per ad per day, tracked in shared preferences, or
 * to once per app run through a static flag, and a countdown timer later asks the view to dismiss
 * them. The promotion result is broadcast on RxBus rather than sent to the view.
 */
package com.bravivio.clouderwork.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.presenter.impl.TaskHallContrack;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.PromotionBean;
import com.bravivio.tt.retrofit.model.clouderwork.AdBean;
import com.bravivio.tt.retrofit.model.clouderwork.BannerBean;
import com.bravivio.tt.retrofit.model.clouderwork.SearchJobsBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.uuch.adlibrary.bean.AdInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TaskHallPresenter implements TaskHallContrack.Presenter {
    /**
     * Held weakly so requests still in flight do not keep the screen alive; read only through
     * getView.
     */
    private WeakReference<TaskHallContrack.TaskHallView> taskHallView;

    @Inject
    public TaskHallPresenter(TaskHallContrack.TaskHallView view) {
        taskHallView = new WeakReference<>(view);
    }

    /**
     * Returns the live view, or null when none was given or it has been collected; every caller
     * checks the result before using it.
     */
    private TaskHallContrack.TaskHallView getView() {
        if (taskHallView != null && taskHallView.get() != null) {
            return taskHallView.get();
        }
        return null;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void getBanner(Context context) {
        showBanners(context);
    }

    private void showBanners(final Context context) {
        ClouderWorkApi.getBanners(new DefaultObserver<BannerBean>() {
            @Override
            public void onSuccess(BannerBean mBannerBean) {
                // The banner is cached in the context and the version flag saved only while the
                // view is alive, so a late response leaves no stored state.
                if (getView() != null) {
                    ContextUtils.putBean(context, "bannerBean", mBannerBean);
                    SharedPreferencesUtil.instance().saveString("version", "false");
                    getView().onGetBanner(mBannerBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void getRecommandJobs(int pagenum) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> searchStr = new HashMap<>();
        // Anonymous users are served too: the token key is left out instead of being sent empty.
        if (!TextUtils.isEmpty(session_token)) {
            searchStr.put("session_token", session_token);
        }
        // The page number is sent as a string and the other keys are fixed, e.g. page 2 sends
        // pagenum=2, job_type=me, sort=6.
        searchStr.put("pagenum", pagenum + "");
        searchStr.put("job_type", "me");
        searchStr.put("sort", "6");
        ClouderWorkApi.recommand_jobs(searchStr, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onSuccess(SearchJobsBean recommandJobs) {
                if (getView() != null) {
                    getView().onGetRecommandJob(recommandJobs);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (getView() != null) {
                    getView().onLoadataFail();
                }
            }
        });
    }

    @Override
    public void searchJobs(int pageNum, final int sort) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // Object values let sort be sent as an Integer while the other entries stay strings.
        Map<String, Object> searchStr = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            searchStr.put("session_token", session_token);
        }
        searchStr.put("pagenum", pageNum + "");
        searchStr.put("pagesize", "10");
        // Only sort 6 is sent to the server, and it selects the hot list; any other value asks for
        // project jobs with no sort key and is only echoed back to onGetSearchJob.
        if (sort == 6) {
            searchStr.put("sort", sort);
            searchStr.put("job_type","hot");
        } else {
            searchStr.put("job_type", "project");
        }

        ClouderWorkApi.search_jobs(searchStr, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onSuccess(SearchJobsBean recommandJobs) {
                if (getView() != null) {
                    getView().onLoadataFail();
                    getView().onGetSearchJob(recommandJobs, sort);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (getView() != null) {
                    getView().onLoadataFail();
                }
            }
        });
    }

    @Override
    public void getAd() {
        ClouderWorkApi.getAd(new DefaultObserver<AdBean>() {
            @Override
            public void onSuccess(AdBean mAdBean) {
                if (getView() == null) {
                    return;
                }
                // Nothing happens when the response has no popup section.
                if (mAdBean != null && mAdBean.getPopup() != null) {

                    String dateTimeStr = mAdBean.getPopup().getFrequency();
                    // With frequency day, each ad id shows at most once per calendar day: a stored
                    // time from today returns early, otherwise setAdFlag refreshes the record
                    // before showing. Any other frequency shows once per app run, gated by the
                    // static isShowedAdPop.
                    if ("day".equals(dateTimeStr)) {
                        int id = mAdBean.getPopup().getId();
                        long timeMillis = SharedPreferencesUtil.instance().getAdFlag(id);
                        if (timeMillis > 0 && StringUtils.isToday(timeMillis)) {
                            return;
                        } else {
                            SharedPreferencesUtil.instance().setAdFlag(id);
                        }
                    } else {
                        if (AndroidApplication.Constant.isShowedAdPop)
                            return;
                    }

                    String url = mAdBean.getPopup().getLink();
                    if (!TextUtils.isEmpty(url) && !(url.startsWith("http://") || url.startsWith("https://"))) {
                        url = "http://" + url;
                    }
                    String adUrl = mAdBean.getPopup().getPic_url();
                    // Without an image URL no popup is built and the static shown flag stays
                    // unchanged.
                    if (!TextUtils.isEmpty(adUrl)) {
                        List<AdInfo> advList = new ArrayList<AdInfo>();
                        AdInfo info = new AdInfo();
                        info.setActivityImg(adUrl);
                        info.setUrl(url);
                        info.setAdId(String.valueOf(mAdBean.getPopup().getId()));
                        advList.add(info);
                        getView().onShowAdPop(advList);
                        AndroidApplication.Constant.isShowedAdPop = true;
                    }
                    // A persist value of 0 means no automatic dismissal.
                    int time = mAdBean.getPopup().getPersist();
                    if (time == 0)
                        return;
                    // One second is added, so persist 5 gives a 6000 ms timer that fires onFinish
                    // once; its ticks do nothing.
                    time++;
                    // dismiss the popup once the persist time has elapsed
                    CountDownTimer timer = new CountDownTimer(1000 * time, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            // The view is looked up again when the timer ends, since it may be
                            // gone by then.
                            if (getView() != null) {
                                getView().onDismissAdPop();
                            }
                        }
                    };
                    timer.start();

                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @Override
    public void adClick(final String adId) {
        ClouderWorkApi.adClick(adId, new DefaultObserver<AdBean>() {
            @Override
            public void onSuccess(AdBean mAdBean) {
                // A successful click report is only logged with the ad id; the response body is
                // not used.
                Log.e("TaskHallPresenter","广告点击："+adId);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @Override
    public void getExtend() {
        String topicStr = "推广大使-app";
        ClouderWorkApi.getPromotion(topicStr, new DefaultObserver<PromotionBean>() {
            @Override
            public void onSuccess(PromotionBean extendBean) {
                // Falls back to an empty string when the promotion, its topic or its content is
                // missing, so subscribers always receive a String.
                String extendUrl = "";
                if (extendBean != null && extendBean.getTopic() != null && !TextUtils.isEmpty(extendBean.getTopic().getContentX())) {
                    extendUrl = extendBean.getTopic().getContentX();
                }
                RxBus.get().post("PROMOTION_INFO", extendUrl);
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed request posts the same empty string, so subscribers handle it like a
                // missing link.
                RxBus.get().post("PROMOTION_INFO", "");
            }
        });
    }
}
