/*
 * Asks the server through HttpCompanyApi.getAccountRolePermission whether the account has a given
 * permission id, for five separate features, and reports the answer to the one listener registered
 * for that feature. A page registers through the matching setter, calls the matching request
 * method with an id, and receives hasPermission when the response code is 0 or noPermission
 * otherwise. All five request methods send the same call and differ only in which listener slot
 * they read when the answer arrives. The singleton outlives pages, so a page unregisters itself
 * with removeListener.
 */
package com.bravivio.hotel.ui.role_permission;

import android.os.UserManager;

import com.blankj.utilcode.util.LogUtils;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.bean.CommonBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

/**
 * @ClassName: AccountRoleManager
 * @Description: 判断账号下有无此权限
 */
public class AccountRoleManager {

    /**
     * Volatile so a thread that sees a non-null instance also sees it fully built, which the
     * unlocked first check in getInstance relies on.
     */
    private static volatile AccountRoleManager instance = null;

    /**
     * Double-checked locking: the second null check inside the lock keeps two threads that both
     * passed the first check from creating two instances.
     */
    public static AccountRoleManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new AccountRoleManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each feature has a single listener slot. A setter replaces the previous listener, and null
     * stops callbacks because every response checks for null. The singleton keeps the reference
     * until it is replaced or removed.
     */
    private AccountRoleFlexibleWorkListener flexibleWorkListener;
    private AccountRoleDataCenterListener dataCenterListener;
    private AccountRoleIncomeManagerListener incomeManagerListener;
    private AccountRoleCustomerPortraitListener customerPortraitListener;
    private AccountRoleDeFuDataCenterListener deFuDataCenterListener;

    public void setAccountRoleDeFuDataCenterListener(AccountRoleDeFuDataCenterListener deFuDataCenterListener) {
        this.deFuDataCenterListener = deFuDataCenterListener;
    }

    public void setAccountRoleCustomerPortraitListener(AccountRoleCustomerPortraitListener customerPortraitListener) {
        this.customerPortraitListener = customerPortraitListener;
    }

    public void setAccountRoleIncomeManagerListener(AccountRoleIncomeManagerListener incomeManagerListener) {
        this.incomeManagerListener = incomeManagerListener;
    }

    public void setAccountRoleDataCenterListener(AccountRoleDataCenterListener dataCenterListener) {
        this.dataCenterListener = dataCenterListener;
    }

    public void setAccountRoleFlexibleWorkListener(AccountRoleFlexibleWorkListener flexibleWorkListener) {
        this.flexibleWorkListener = flexibleWorkListener;
    }

    /**
     * Empties each slot that still holds this listener, so a page that goes away is released
     * without clearing the listener of the page that replaced it.
     */
    public void removeListener(Object listener) {
        // Comparison is by reference, so only the same object clears a slot; an object registered
        // in several slots is cleared from all of them in one call.
        if (flexibleWorkListener == listener) flexibleWorkListener = null;
        if (dataCenterListener == listener) dataCenterListener = null;
        if (incomeManagerListener == listener) incomeManagerListener = null;
        if (customerPortraitListener == listener) customerPortraitListener = null;
        if (deFuDataCenterListener == listener) deFuDataCenterListener = null;
    }

    /**
     * 去德孚统计
     */
    public void requestDeFuDataCenterAccountRole(int id) {
        // The listener slot is read when the response arrives, not when the request starts: if a
        // setter replaces the listener meanwhile, the new listener gets this answer, and
        // overlapping requests all report to whichever listener is current.
        HttpCompanyApi.getAccountRolePermission(AndroidApplication.getContext(), id, new DefaultObserver<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (deFuDataCenterListener != null) {
                    // Example: a response with code 0 calls hasPermission; code 1, or a null body,
                    // calls noPermission.
                    if (bean != null && bean.getCode() == 0) {
                        LogUtils.e("requestDeFuDataCenterAccountRole hasPermission id: " + id);
                        deFuDataCenterListener.hasPermission();
                    } else {
                        LogUtils.e("requestDeFuDataCenterAccountRole noPermission id: " + id);
                        deFuDataCenterListener.noPermission();
                    }
                }
            }

            // A failed request calls neither callback, so the page is left without an answer for
            // this id.
            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    /**
     * 数据中心
     */
    public void requestDataCenterAccountRole(int id) {
        // Same request and response rules as requestDeFuDataCenterAccountRole; only the slot read
        // on arrival differs.
        HttpCompanyApi.getAccountRolePermission(AndroidApplication.getContext(), id, new DefaultObserver<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (dataCenterListener != null) {
                    if (bean != null && bean.getCode() == 0) {
                        LogUtils.e("requestCustomerPortraitAccountRole hasPermission id: " + id);
                        dataCenterListener.hasPermission();
                    } else {
                        LogUtils.e("requestCustomerPortraitAccountRole noPermission id: " + id);
                        dataCenterListener.noPermission();
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }


    /**
     * 收益管家
     */
    public void requestIncomeManagerAccountRole(int id) {
        // The same id may be asked for several features; each call is its own request and answers
        // only its own slot.
        HttpCompanyApi.getAccountRolePermission(AndroidApplication.getContext(), id, new DefaultObserver<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (incomeManagerListener != null) {
                    if (bean != null && bean.getCode() == 0) {
                        LogUtils.e("requestCustomerPortraitAccountRole hasPermission id: " + id);
                        incomeManagerListener.hasPermission();
                    } else {
                        LogUtils.e("requestCustomerPortraitAccountRole noPermission id: " + id);
                        incomeManagerListener.noPermission();
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    /**
     * 灵活用工
     */
    public void requestFlexibleWorkAccountRole(int id) {
        // This class stores no answers, so each call starts a new request through HttpCompanyApi
        // even for an id asked before.
        HttpCompanyApi.getAccountRolePermission(AndroidApplication.getContext(), id, new DefaultObserver<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (flexibleWorkListener != null) {
                    if (bean != null && bean.getCode() == 0) {
                        LogUtils.e("requestCustomerPortraitAccountRole hasPermission id: " + id);
                        flexibleWorkListener.hasPermission();
                    } else {
                        LogUtils.e("requestCustomerPortraitAccountRole noPermission id: " + id);
                        flexibleWorkListener.noPermission();
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    /**
     * 客户画像
     */
    public void requestCustomerPortraitAccountRole(int id) {
        // A call made while this slot is null still goes to the server, but its answer is dropped.
        HttpCompanyApi.getAccountRolePermission(AndroidApplication.getContext(), id, new DefaultObserver<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (customerPortraitListener != null) {
                    if (bean != null && bean.getCode() == 0) {
                        LogUtils.e("requestCustomerPortraitAccountRole hasPermission id: " + id);
                        customerPortraitListener.hasPermission();
                    } else {
                        LogUtils.e("requestCustomerPortraitAccountRole noPermission id: " + id);
                        customerPortraitListener.noPermission();
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    /**
     * The five listener interfaces have the same two callbacks but are distinct types, so each
     * setter accepts only its own kind; one class that implements several can fill several slots.
     */
    public interface AccountRoleFlexibleWorkListener {
        void noPermission();

        void hasPermission();
    }

    public interface AccountRoleDeFuDataCenterListener {
        void noPermission();

        void hasPermission();
    }

    public interface AccountRoleDataCenterListener {
        void noPermission();

        void hasPermission();
    }

    public interface AccountRoleIncomeManagerListener {
        void noPermission();

        void hasPermission();
    }

    public interface AccountRoleCustomerPortraitListener {
        void noPermission();

        void hasPermission();
    }
}
