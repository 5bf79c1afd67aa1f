/*
 * Routes taps on work-line apps to the right screen and checks access where a destination needs
 * it. An instance serves as a WorkLineAppStoreView.AppListClick; onClick passes the app to
 * onAppClick, which switches on the app name to open a native activity or a web page through
 * IMRouter, or, for crm, first asks the server for permission. onSubAppClick does the same for
 * sub-app entries, sending some through a company check or a permission check before opening a
 * page. When a check fails, a dialog covering most of the screen tells the user. The context must
 * be a FragmentActivity, since both the constructor and the dialogs cast it.
 */
package com.bravivio.im.fragment.company.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.workconsole.WorkLineAppStoreView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.attendance.AttendanceActivity;
import com.bravivio.im.activity.company.PaidNoticeHasNotPayActivity;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.HuangDouUserInfoBean;
import com.bravivio.im.activity.company.mode.bean.JiXiaoManagerUserInfoBean;
import com.bravivio.im.activity.exmail.ExmailEngine;
import com.bravivio.im.activity.onlineshop.AccountInfoMainActivity;
import com.bravivio.im.activity.onlineshop.GoodsManagerActivity;
import com.bravivio.im.activity.onlineshop.InventoryManagerActivity;
import com.bravivio.im.activity.onlineshop.ShopManagerAppsActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.Utils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户鉴权操作类
 */
public class WorkLineProx implements WorkLineAppStoreView.AppListClick {
    /**
     * Used to start screens, make network calls and build dialogs; the dialogs also cast it to
     * Activity to read the display size.
     */
    private Context mContext;

    /**
     * Created once per instance from the same FragmentActivity.
     */
    private RxPermissions rxPermissions;

    /**
     * Held through getCallback and setCallback; null until something sets it.
     */
    private CallBack mCallback;


    public CallBack getCallback() {
        return mCallback;
    }
    public void setCallback(CallBack callback) {
        mCallback = callback;
    }
    public interface CallBack {
        void onTabClikc(String clickTabName, AppListAllBean.ContentBean.OrgAppEntityTabVoBean clickTab);
    }


    /**
     * Run once the billing check lets an app open.
     */
    public interface ChargeStatusCallBack {
        void callBack();
    }


    /**
     * Throws ClassCastException if context is not a FragmentActivity, because RxPermissions is
     * built from it here.
     */
    public WorkLineProx(Context context) {
        mContext = context;
        rxPermissions = new RxPermissions((FragmentActivity) mContext);
    }



    /**
     * @Description APP应用鉴权入口
     */
    @Override
    public void onClick(AppListAllBean.ContentBean contentBean) {
        // Routing by app name happens in onAppClick, which also has its own case for the "更多"
        // entry.
        if (contentBean.getAppName().equals("更多")) {
            onAppClick(contentBean);
        } else {
            onAppClick(contentBean);
        }
    }

    /**
     * @Description 根据计费策略决定是否执行
     */
    public void chargeStatustWithAppServiceType(final ChargeStatusCallBack chargeStatusCallBack, String appKey, int appServiceType) {
        // A service type of 1 runs the callback at once; any other type goes through chargeStatus,
        // e.g. type 2 with key "crm" reaches chargeStatus(callback, "crm").
        if (appServiceType == 1) {
            chargeStatusCallBack.callBack();
        } else {
            chargeStatus(chargeStatusCallBack, appKey);
        }
    }

    public void chargeStatustWithAppServiceType(final ChargeStatusCallBack chargeStatusCallBack, AppListAllBean.ContentBean contentBean) {
        // A missing app opens PaidNoticeHasNotPayActivity with argument 1, and the callback does
        // not run.
        if (contentBean == null) {
            PaidNoticeHasNotPayActivity.open(mContext, 1);
            return;
        }
        // The app name serves as the key passed on to chargeStatus.
        chargeStatustWithAppServiceType(chargeStatusCallBack, contentBean.getAppName(), contentBean.getAppServiceType());
    }


    public void chargeStatus(final ChargeStatusCallBack chargeStatusCallBack, final String appKey) {
        // Runs the callback directly, so every path through the two overloads above ends in the
        // callback except a null contentBean.
        chargeStatusCallBack.callBack();
    }

    /**
     * Switches on the exact, case-sensitive app name, so a null name throws NullPointerException.
     * crm waits on a permission call; stats, search, account, "更多", signin, storehouse, mdse and
     * mailbox open native screens; every other name, listed or not, opens the app's link in the
     * web view.
     */
    private void onAppClick(AppListAllBean.ContentBean contentBean) {
        switch (contentBean.getAppName()) {
            case "crm":
                // Asks the server whether this user, identified by company id and stored UUID, has
                // CRM access before opening the link.
                HttpCompanyApi.getCrmQuanXian(mContext, UserProvider.getCompanyId(), SharedPreferencesUtil.instance().getUUid(), new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean beans) {
                        // Access is granted only when content equals the string "1"; a null body
                        // or any other value shows the not-authorised dialog.
                        if (beans != null && "1".equals(beans.getContent())) {//拥有CRM权限
                            IMRouter.startWorkLineWebActivity(mContext, contentBean.getAppLinkForApp());
                        } else {
                            showIsShouquan();
                        }
                    }

                    // A failed request shows nothing and opens nothing.
                    @Override
                    public void onFail(int errcode, String errMsg) {
                    }
                });
                break;
            case "okr":
                IMRouter.startWorkLineWebActivity(mContext, contentBean.getAppLinkForApp());
                break;
            case "daily":
                IMRouter.startWorkLineWebActivity(mContext, contentBean.getAppLinkForApp());
                break;
            case "notices":
                IMRouter.startWorkLineWebActivity(mContext, contentBean.getAppLinkForApp());
                break;
            case "business":
                IMRouter.startWorkLineWebActivity(mContext, contentBean.getAppLinkForApp());
                break;
            case "eam":
                IMRouter.startWorkLineWebActivity(mContext, contentBean.getAppLinkForApp());
                break;
            case "approval":
                IMRouter.startWorkLineWebActivity(mContext, contentBean.getAppLinkForApp());
                break;
            case "stats":
                IMRouter.startShopDataStatisticsActivity(mContext);
                break;
            case "search":
                IMRouter.startShopOrderActivity(mContext);
                break;
            case "account":
                AccountInfoMainActivity.open(mContext);
                break;
            case "更多":
                ShopManagerAppsActivity.open(mContext);
                break;
            case "signin":
                AttendanceActivity.open(mContext);
                break;
            case "storehouse":
                InventoryManagerActivity.open(mContext);
                break;
            case "mdse":
                GoodsManagerActivity.open(mContext);
                break;
            case "mailbox":
                ExmailEngine.getInstance().open(mContext);
                break;
            default:
                IMRouter.startWorkLineWebActivity(mContext, contentBean.getAppLinkForApp());
                break;

        }
    }

    /**
     * Same routing for sub-app entries, keyed by sub-app name: the first four named entries go
     * through companyIsActivied, "效率报告" goes through monitorIsActivied, and every other name opens
     * the sub-app link directly.
     */
    private void onSubAppClick(AppListAllBean.ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean appTabSubVoListBean) {
        switch (appTabSubVoListBean.getSubAppName()) {
            case "找人才":
                companyIsActivied(appTabSubVoListBean.getSubAppLink());
                break;
            case "发布职位":
                companyIsActivied(appTabSubVoListBean.getSubAppLink());
                break;
            case "职位管理":
                companyIsActivied(appTabSubVoListBean.getSubAppLink());
                break;
            case "候选人":
                companyIsActivied(appTabSubVoListBean.getSubAppLink());
                break;
            case "猎职位":
                IMRouter.startWorkLineWebActivity(mContext, appTabSubVoListBean.getSubAppLink());
                break;
            case "全部目标":
                IMRouter.startWorkLineWebActivity(mContext, appTabSubVoListBean.getSubAppLink());
                break;
            case "新建目标":
                IMRouter.startWorkLineWebActivity(mContext, appTabSubVoListBean.getSubAppLink());
                break;
            case "我的任务":
                IMRouter.startWorkLineWebActivity(mContext, appTabSubVoListBean.getSubAppLink());
                break;
            case "全部项目":
                IMRouter.startWorkLineWebActivity(mContext, appTabSubVoListBean.getSubAppLink());
                break;
            case "工作效率":
                IMRouter.startWorkLineWebActivity(mContext, appTabSubVoListBean.getSubAppLink());
                break;
            case "效率报告":
                monitorIsActivied(appTabSubVoListBean.getSubAppLink());
                break;
            default:
                IMRouter.startWorkLineWebActivity(mContext, appTabSubVoListBean.getSubAppLink());
                break;

        }
    }

    private void companyIsActivied(String subAppUrl) {
        MyProgressUtil.showProgress(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("active_company_uuid", UserProvider.getCompanyId());
        map.put("role", Utils.getRole());

        // Opens the link only when the response's error_code is neither 30001 nor 30002; either
        // code, whether in the body or as the failure code, shows the not-authorised dialog
        // instead.
        HttpCompanyApi.switchJobShenFen(mContext, new DefaultObserver<HuangDouUserInfoBean>() {
            @Override
            public void onSuccess(HuangDouUserInfoBean entity) {
                if (entity.getError_code() == 30002 || entity.getError_code() == 30001) {
                    showIsShouquan();
                } else {
                    IMRouter.startWorkLineWebActivity(mContext, subAppUrl);
                }
            }

            @Override
            public void onFail(int errcode, String errMsg) {
                // Any other failure code ends the request with no message and no navigation.
                if (errcode == 30002 || errcode == 30001) {
                    showIsShouquan();
                }
            }
        });
    }

    /**
     * 判断jixiaojiance
     */
    private void monitorIsActivied(String subAppUrl) {
        MyProgressUtil.showProgress(mContext);
        // Fetches a permission record whose permission field decides whether the report page
        // opens; a failed request shows nothing.
        HttpCompanyApi.getJiXiaoXiaShuPanDing(mContext, new DefaultObserver<JiXiaoManagerUserInfoBean>() {
            @Override
            public void onSuccess(JiXiaoManagerUserInfoBean jiXiaoManagerUserInfoBean) {
                // A null body or a permission of "self" shows the dialog_no_xiashu dialog; any
                // other value opens the report page. A null permission field throws
                // NullPointerException.
                if (null == jiXiaoManagerUserInfoBean || jiXiaoManagerUserInfoBean.getPermission().equals("self")) {
                    showIsHasXiaShu();
                } else {
                    IMRouter.startWorkLineWebActivity(mContext, WebUrl.work_jixiao_report);
                }
            }

            @Override
            public void onFail(int errcode, String errMsg) {

            }
        });
    }


    /**
     * 显示未授权提示
     */
    private void showIsShouquan() {
        // Builds a cancelable dialog from dialog_no_authentication; the close image, the back key
        // or a touch outside dismisses it.
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_no_authentication);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Sizing follows show(): the window takes 95% of the screen width and 80% of its height,
        // e.g. a 1080×1920 display gives 1026×1536, centred.
        dialog.show();
        //获取屏幕实际像素
        WindowManager wm = ((Activity) mContext).getWindowManager();
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        // The int cast truncates, e.g. 1079 × 0.95 = 1025.05 becomes 1025.
        params.width = (int) (width * 0.95);
        params.height = (int) (height * 0.8);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.CENTER);

    }

    /**
     * 显示无下属提示
     */
    private void showIsHasXiaShu() {
        // Same dialog as showIsShouquan, built from dialog_no_xiashu, with the same close
        // behaviour, 95% × 80% sizing and centring.
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_no_xiashu);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        //获取屏幕实际像素
        WindowManager wm = ((Activity) mContext).getWindowManager();
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        WindowManager.LayoutParams params =
                dialog.getWindow().getAttributes();
        params.width = (int) (width * 0.95);
        params.height = (int) (height * 0.8);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setGravity(Gravity.CENTER);

    }


}
