/*
 * Issues several independent network requests and hands each response to the listener interface
 * registered for it. Listeners are registered through the setters and held only by WeakReference,
 * so the presenter never keeps a view alive. Each observer callback dereferences its own reference
 * and drops the result when nothing was registered or the referent has been collected. onDestory
 * clears those references, after which any response still in flight is discarded. The requests
 * that identify the user read its id from SharedPreferencesUtil when they start, instead of taking
 * it as an argument.
 */
package com.bravivio.im.activity.company.present;

import android.content.Context;

import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.UserCompanyListBean;
import com.bravivio.im.activity.company.present.view.APPListAllView;
import com.bravivio.im.activity.company.present.view.AccountOverviewView;
import com.bravivio.im.activity.company.present.view.CompanyAllListInfoView;
import com.bravivio.im.activity.company.present.view.CompanyInfoView;
import com.bravivio.im.activity.company.present.view.IntegralInfoView;
import com.bravivio.im.activity.company.present.view.NoticeView;
import com.bravivio.im.activity.company.present.view.SwitchJobShenFenView;
import com.bravivio.im.activity.company.present.view.TasdDaiBanInfoView;
import com.bravivio.im.activity.company.present.view.TaskJiXiaoInfoView;
import com.bravivio.im.activity.company.present.view.TaskZhaoPinTongJiView;
import com.bravivio.im.presenter.IUPBasePresenter;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.model.clouderwork.IntegralInfoBean;
import com.bravivio.tt.retrofit.model.clouderwork.NoticeBean;
import com.bravivio.tt.retrofit.model.shop.AccountOverviewBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.integral.IntegralApi;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WorkLinePresent implements IUPBasePresenter {

    /**
     * Each listener field starts null and stays null until its setter runs, which is why the
     * getters and callbacks check the field itself before calling get().
     */
    protected WeakReference<TasdDaiBanInfoView> mTaskDaiBanInfoView;
    protected WeakReference<TaskJiXiaoInfoView> mTaskJiXiaoView;
    protected WeakReference<CompanyAllListInfoView> mCompanyAllListInfoView;
    protected WeakReference<TaskZhaoPinTongJiView> mZhaoPinTongJiView;

    protected WeakReference<SwitchJobShenFenView> mSwitchJobShenFenView;

    protected WeakReference<APPListAllView> mAPPListAllView;
    protected WeakReference<NoticeView> mNoticeView;
    protected WeakReference<IntegralInfoView> mIntegralInfoView;

    protected WeakReference<AccountOverviewView> mAccountOverviewView;

    protected WeakReference<CompanyInfoView> mCompanyInfoView;

    /**
     * Returns null both when no view was ever set and when the set view has since been
     * garbage-collected, so callers must null-check the result; the other getters behave the same
     * way.
     */
    public IntegralInfoView getIntegralInfoView() {
        if (mIntegralInfoView != null) {
            return mIntegralInfoView.get();
        }
        return null;
    }

    /**
     * Each call wraps the argument in a fresh WeakReference and replaces any earlier registration;
     * passing null leaves a reference whose get() returns null, which the callbacks treat as no
     * listener.
     */
    public void setIntegralInfoView(IntegralInfoView mIntegralInfoView) {
        this.mIntegralInfoView = new WeakReference<>(mIntegralInfoView);
    }


    public NoticeView getmNoticeView() {
        if (mNoticeView != null) {
            return mNoticeView.get();
        }
        return null;
    }

    public void setmNoticeView(NoticeView mNoticeView) {
        this.mNoticeView = new WeakReference<>(mNoticeView);
    }

    public APPListAllView getmAPPListAllView() {
        if (mAPPListAllView != null) {
            return mAPPListAllView.get();
        }
        return null;
    }

    public void setmAPPListAllView(APPListAllView mAPPListAllView) {
        this.mAPPListAllView = new WeakReference<>(mAPPListAllView);
    }

    public CompanyInfoView getmCompanyInfoView() {
        if (mCompanyInfoView != null) {
            return mCompanyInfoView.get();
        }
        return null;
    }

    public void setmCompanyInfoView(CompanyInfoView mCompanyInfoView) {
        this.mCompanyInfoView = new WeakReference<>(mCompanyInfoView);
    }

    public SwitchJobShenFenView getSwitchJobShenFenView() {
        if (mSwitchJobShenFenView != null) {
            return mSwitchJobShenFenView.get();
        }
        return null;
    }

    public void setSwitchJobShenFenView(SwitchJobShenFenView mSwitchJobShenFenView) {
        this.mSwitchJobShenFenView = new WeakReference<>(mSwitchJobShenFenView);
    }

    public TaskZhaoPinTongJiView getTaskZhaoPinTongJiView() {
        if (mZhaoPinTongJiView != null) {
            return mZhaoPinTongJiView.get();
        }

        return null;
    }


    public void setTaskZhaoPinTongJiView(TaskZhaoPinTongJiView mZhaoPinTongJiView) {
        this.mZhaoPinTongJiView = new WeakReference<>(mZhaoPinTongJiView);
    }


    public TasdDaiBanInfoView getTaskDaiBanInfoView() {
        if (mTaskDaiBanInfoView != null) {
            return mTaskDaiBanInfoView.get();
        }

        return null;
    }

    public void setTaskDaiBanInfoView(TasdDaiBanInfoView mTaskDaiBanInfoView) {
        this.mTaskDaiBanInfoView = new WeakReference<>(mTaskDaiBanInfoView);
    }


    public TaskJiXiaoInfoView getTaskJiXiaoView() {
        if (mTaskJiXiaoView != null) {
            return mTaskJiXiaoView.get();
        }
        return null;
    }

    public void setTaskJiXiaoView(TaskJiXiaoInfoView mTaskJiXiaoView) {
        this.mTaskJiXiaoView = new WeakReference<>(mTaskJiXiaoView);
    }

    /**
     * Returns the CompanyAllListInfoView held in mCompanyAllListInfoView, the listener that
     * getCompanyListInfo reports to; the separate CompanyInfoView is reached through
     * getmCompanyInfoView.
     */
    public CompanyAllListInfoView getCompanyInfoView() {
        if (mCompanyAllListInfoView != null) {
            return mCompanyAllListInfoView.get();
        }
        return null;
    }

    /**
     * Stores into mCompanyAllListInfoView, not mCompanyInfoView, so this is the setter to use for
     * receiving getCompanyListInfo results.
     */
    public void setCompanyInfoView(CompanyAllListInfoView mCompanyInfoView) {
        this.mCompanyAllListInfoView = new WeakReference<>(mCompanyInfoView);
    }


    public void loginToReport() {
        // Uses the application context instead of a caller's, so the request is not tied to any
        // activity's lifetime; neither outcome is passed to a listener.
        IMApiBase.loginToReport(AndroidApplication.getContext(), new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {

            }
        });

    }

    public void getCompanyListInfo(Context context) {
        // The user id is the uuid stored when the request starts. Both outcomes go to the
        // company-list listener: failure calls companyInfoFail without the code or message, and
        // success passes the bean through unchanged.
        HttpCompanyApi.getUserCompanyListInfo(context, SharedPreferencesUtil.instance().getUUid(), new DefaultObserver<UserCompanyListBean>() {
            @Override
            public void onFail(int retCode, String retMsg) {
                if (mCompanyAllListInfoView != null && mCompanyAllListInfoView.get() != null) {
                    mCompanyAllListInfoView.get().companyInfoFail();
                }
            }

            @Override
            public void onSuccess(UserCompanyListBean bean) {
                if (mCompanyAllListInfoView != null && mCompanyAllListInfoView.get() != null) {
                    mCompanyAllListInfoView.get().companyInfoSuccess(bean);
                }
            }
        });
    }

    public void getAppListAll(Context context) {
        // The map is typed String to Object, but every value here is a String; these three fixed
        // entries are sent with every call, together with WORKSPACE_USER and the stored uuid.
        Map<String, Object> parasm = new HashMap<>();
        parasm.put("clientTypes", "1,3");
        parasm.put("sortType", "2");
        parasm.put("clientName", "hotel");

        HttpCompanyApi.getAppListAll(context, Workspace.WORKSPACE_USER, SharedPreferencesUtil.instance().getUUid(), parasm, new DefaultObserver<AppListAllBean>() {
            @Override
            public void onFail(int retCode, String retMsg) {

            }

            @Override
            public void onSuccess(AppListAllBean appListAllBean) {
                // Only a successful response reaches mAPPListAllView.
                if (mAPPListAllView != null && mAPPListAllView.get() != null) {
                    mAPPListAllView.get().getAppListAllSuccess(appListAllBean);
                }
            }
        });
    }

    public void getNotice(Context context) {
        // Takes no user id or other parameters, so every call issues the same request; only a
        // successful response is forwarded to mNoticeView.
        HttpCompanyApi.getGroupNotice(context, new DefaultObserver<NoticeBean>() {
            @Override
            public void onFail(int retCode, String retMsg) {

            }

            @Override
            public void onSuccess(NoticeBean appListAllBean) {
                if (mNoticeView != null && mNoticeView.get() != null) {
                    mNoticeView.get().onNoticeSuccess(appListAllBean);
                }
            }
        });
    }

    public void getIntegralInfo(Context context) {
        // The stored uuid selects whose integral info is fetched, and only a successful response
        // is forwarded to mIntegralInfoView.
        IntegralApi.getIntegralInfo(context, SharedPreferencesUtil.instance().getUUid(), new DefaultObserver<IntegralInfoBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(IntegralInfoBean baseBean) {
                if (mIntegralInfoView != null && mIntegralInfoView.get() != null) {
                    mIntegralInfoView.get().onIntegralInfoSuccess(baseBean);
                }
            }
        });
    }


    public void getAccountOverview(String param) {
        // The param string is passed through untouched, and unlike the other requests no Context
        // is given; both outcomes reach mAccountOverviewView, and a failure carries only the
        // message text.
        ShopApi.getAccountOverview(param, new DefaultObserver<AccountOverviewBean>() {
            @Override
            public void onFail(int retCode, String retMsg) {
                if (mAccountOverviewView != null && mAccountOverviewView.get() != null) {
                    mAccountOverviewView.get().accountOverviewlFail(retMsg);
                }
            }

            @Override
            public void onSuccess(AccountOverviewBean accountOverviewBean) {
                if (mAccountOverviewView != null && mAccountOverviewView.get() != null) {
                    mAccountOverviewView.get().accountOverviewSuccess(accountOverviewBean);
                }
            }
        });
    }

    @Override
    public void unbindView() {


    }

    @Override
    public void onDestory() {
        // Clearing the references instead of nulling the fields keeps the fields non-null. The
        // callbacks' field checks still pass, but get() returns null, so the result is dropped,
        // and a later setter call can still install a fresh reference. Every reference that a
        // request callback reads is cleared here.
        if (mTaskDaiBanInfoView != null) {
            mTaskDaiBanInfoView.clear();
        }
        if (mTaskJiXiaoView != null) {
            mTaskJiXiaoView.clear();
        }

        if (mCompanyAllListInfoView != null) {
            mCompanyAllListInfoView.clear();
        }

        if (mZhaoPinTongJiView != null) {
            mZhaoPinTongJiView.clear();
        }

        if (mSwitchJobShenFenView != null) {
            mSwitchJobShenFenView.clear();
        }

        if (mAPPListAllView != null) {
            mAPPListAllView.clear();
        }

        if (mNoticeView != null) {
            mNoticeView.clear();
        }

        if (mAccountOverviewView != null) {
            mAccountOverviewView.clear();
        }

        if (mIntegralInfoView != null) {
            mIntegralInfoView.clear();
        }
    }
}
