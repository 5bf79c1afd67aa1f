/*
 * Fetches the app's menu permission list from the server and keeps it in a shared singleton.
 * updatePermission sends the request. Its success callback rebuilds menuPermissionCodes, records
 * the ids of five known tab codes in static fields and posts a REFRESH_PERMISSION event on RxBus.
 * Its failure callback may send the request again. One optional listener, set through
 * setUpdateMenuPermissionListener, is told the outcome of every response.
 */
package com.bravivio.hotel.ui.role_permission;

import android.os.UserManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.bean.AppMenuPermissionBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class HotelMenuPermissionManager {
    public static String permission_tab_customer_portrait = "TCP";
    public static String permission_tab_flexible_work="TARM";
    public static String permission_tab_data_center="TDES";
    public static String permission_tab_deFu_data_center="TCDP";
    public static String permission_tab_income_manager="TCM";//收益经理

    /**
     * Ids of the matching tab entries from a successful response. When a later response lacks a
     * code, its field keeps the previous value, which is 0 if the code was never seen.
     */
    public static int tab_flexible_work_id;
    public static int tab_data_center_id;
    public static int tab_income_manager_id;
    public static int tab_customer_portrait_id;
    public static int tab_deFu_data_center_id;

    /**
     * volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * built instance.
     */
    private static volatile HotelMenuPermissionManager instance;
    public List<String> menuPermissionCodes;
    private UpdateMenuPermissionListener permissionListener;

    /**
     * retryCount is only ever incremented and never reset, so the retry budget covers the
     * manager's whole lifetime rather than one call. With retry = 3 the check passes at counts 0
     * through 3, which allows at most four extra requests in total.
     */
    private final int retry = 3;
    private int retryCount = 0;

    public static HotelMenuPermissionManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new HotelMenuPermissionManager();
                }
            }
        }
        return instance;
    }

    public HotelMenuPermissionManager() {
        menuPermissionCodes = new ArrayList<>();
    }

    public void setUpdateMenuPermissionListener(UpdateMenuPermissionListener permissionListener){
        this.permissionListener=permissionListener;
    }

    public void updatePermission(){
         HttpCompanyApi.getAppMenuPermission(AndroidApplication.getContext(), new DefaultObserver<AppMenuPermissionBean>() {
            @Override
            public void onFail(int code, String msg) {
                // A 401 response is never retried. updateFailure below still runs for every
                // failure, including one that has just started a retry, so a listener can get
                // several failure callbacks before a success.
                if(code!=401) {
                    if (retryCount <= retry) {
                        updatePermission();
                        retryCount++;
                    }
                }
                if(permissionListener!=null){
                    permissionListener.updateFailure(msg);
                }
            }

            @Override
            public void onSuccess(AppMenuPermissionBean result) {
               if(result.getContent()!=null) {
                    // The list is cleared and refilled in place, so code holding this list
                    // reference sees the new codes. An empty content list leaves it empty.
                    menuPermissionCodes.clear();
                    for (int i = 0; i < result.getContent().size(); i++) {
                        menuPermissionCodes.add(result.getContent().get(i).getPermissionCode());
                        // Every entry is compared with all five tab codes. If a code appears
                        // twice, the later entry's id wins.
                        if(TextUtils.equals(result.getContent().get(i).getPermissionCode(),permission_tab_data_center)){
                            tab_data_center_id= result.getContent().get(i).getId();
                        }
                        if(TextUtils.equals(result.getContent().get(i).getPermissionCode(),permission_tab_income_manager)){
                            tab_income_manager_id= result.getContent().get(i).getId();
                        }
                        if(TextUtils.equals(result.getContent().get(i).getPermissionCode(),permission_tab_customer_portrait)){
                            tab_customer_portrait_id= result.getContent().get(i).getId();
                        }
                        if(TextUtils.equals(result.getContent().get(i).getPermissionCode(),permission_tab_flexible_work)){
                            tab_flexible_work_id= result.getContent().get(i).getId();
                        }
                        if(TextUtils.equals(result.getContent().get(i).getPermissionCode(),permission_tab_deFu_data_center)){
                            tab_deFu_data_center_id= result.getContent().get(i).getId();
                        }
                    }
                    // Posted only after the list and the tab ids are fully updated, and only when
                    // content was present.
                    RxBus.get().post("REFRESH_PERMISSION", "");
                } else {
                    // With null content the previous codes stay, the server message is shown as a
                    // toast, and updateSuccess below is still called.
                    ToastUtils.showLong(result.getMessage());
                }

                if(permissionListener!=null){
                    permissionListener.updateSuccess();
                }
            }

        });
    }

    public interface UpdateMenuPermissionListener{
        void updateSuccess();
        void updateFailure(String msg);
    }
}
