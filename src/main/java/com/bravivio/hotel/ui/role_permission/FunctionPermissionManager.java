/*
 * Keeps an in-memory copy of the menu codes and application codes the server grants for the
 * client-app scope, and answers membership queries against it. updatePermission requests the list;
 * a response with code 0 and content rebuilds both lists in place, records the server's name for
 * TDES04 and notifies the one registered listener. Whenever the request reaches onSuccess, it then
 * starts the menu permission update in HotelMenuPermissionManager. Until such a response arrives,
 * both lists are empty and every query returns false. The string constants are the codes callers
 * pass to hasPermission.
 */
package com.bravivio.hotel.ui.role_permission;

import android.os.UserManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.AndroidApplication;
import com.bravivio.hotel.bean.FunctionPermissionBean;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;

/**
 * @ClassName: FunctionPermissionManager
 * @Description: 功能权限
 */
public class FunctionPermissionManager {

    private static volatile FunctionPermissionManager instance = null;

    /**
     * Same double-checked locking as AccountRoleManager; both singletons lock on the UserManager
     * class object, so their getInstance calls share one lock.
     */
    public static FunctionPermissionManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new FunctionPermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Single listener slot: the setter replaces any earlier listener, and null stops
     * notifications.
     */
    private UpdateFunctionPermissionListener permissionListener;
    /**
     * 权限功能集合
     */
    public final ArrayList<String> functionPermissionList = new ArrayList<>();
    /**
     * 运用类型集合
     */
    private final ArrayList<String> applicationCodeList = new ArrayList<>();


    public interface UpdateFunctionPermissionListener {
        void updateSuccess();
    }

    public void setUpdateFunctionPermissionListener(UpdateFunctionPermissionListener listener) {
        this.permissionListener = listener;
    }

    /**
     * 数据权限信息
     */
    public void updatePermission() {

        HttpCompanyApi.getFunctionPermission(AndroidApplication.getContext(), "client-app", new DefaultObserver<FunctionPermissionBean>() {
            @Override
            public void onSuccess(FunctionPermissionBean bean) {
                // Only code 0 with non-null content replaces the lists; otherwise the previous
                // codes stay and the listener is not called.
                if (bean.getContent() != null && bean.getCode() == 0) {
                    // Both lists are cleared before refilling, so codes the server no longer
                    // returns are dropped; empty content leaves both lists empty and still
                    // notifies the listener.
                    functionPermissionList.clear();
                    applicationCodeList.clear();
                    for (int i = 0; i < bean.getContent().size(); i++) {
                        functionPermissionList.add(bean.getContent().get(i).getMenuCode());
                        applicationCodeList.add(bean.getContent().get(i).getApplicationCode());
                        // TextUtils.equals compares by value, so only an exact TDES04 code takes
                        // the server's menu name; if a later response lacks TDES04, the last name
                        // is kept rather than reset to the default.
                        if (TextUtils.equals(bean.getContent().get(i).getMenuCode(), permission_TDES04)){
                            permission_TDES04_name = bean.getContent().get(i).getMenuName();
                        }
                    }
                    LogUtils.i("myLog ---FunctionPermissionBean----" + bean.toString());
                    // Called after both lists are rebuilt, so updateSuccess can query
                    // hasPermission and hasApplicationCode and see the new codes.
                    if (permissionListener != null) {
                        permissionListener.updateSuccess();
                    }
                }

                // 菜单权限
                HotelMenuPermissionManager.getInstance().updatePermission();
            }

            @Override
            public void onFail(int code, String message) {
            }
        });

    }

    /**
     * 有无此权限
     */
    public Boolean hasPermission(String menu) {
        // Matches by String.equals, so spelling and case must be exact; for example
        // hasPermission("TDES04") is true only if some item's menu code was exactly TDES04 in the
        // last accepted response.
        return functionPermissionList.contains(menu);
    }

    /**
     * 有无此运用
     */
    public Boolean hasApplicationCode(String applicationCode) {
        // Before any accepted response, or after one with empty content, this returns false for
        // every code.
        return applicationCodeList.contains(applicationCode);
    }

    /**
     * Each constant's value equals its name after the permission_ prefix; callers pass these to
     * hasPermission, so a value must match the server's menu code exactly.
     */
    public static final String permission_TDES = "TDES";
    public static final String permission_TDES01 = "TDES01";
    public static final String permission_TDES02 = "TDES02";
    public static final String permission_TDES03 = "TDES03";

    public static final String permission_TDES0101 = "TDES0101";
    public static final String permission_TDES0102 = "TDES0102";
    public static final String permission_TDES0103 = "TDES0103";

    public static final String permission_TDES010201 = "TDES010201";
    public static final String permission_TDES010202 = "TDES010202";
    public static final String permission_TDES010203 = "TDES010203";

    /**     TDES04 菜单名称，权限更新时由服务端返回的名称替换    */
    public static  String permission_TDES04_name = "宴会";

    public static final String permission_TDES0201 = "TDES0201";
    public static final String permission_TDES020101 = "TDES020101";
    public static final String permission_TDES020102 = "TDES020102";
    public static final String permission_TDES020103 = "TDES020103";
    public static final String permission_TDES020104 = "TDES020104";
    public static final String permission_TDES0202 = "TDES0202";
    public static final String permission_TDES020201 = "TDES020201";
    public static final String permission_TDES020202 = "TDES020202";
    public static final String permission_TDES020203 = "TDES020203";
    public static final String permission_TDES020204 = "TDES020204";
    public static final String permission_TDES020205 = "TDES020205";
    public static final String permission_TDES0203 = "TDES0203";

    public static final String permission_TDES0301 = "TDES0301";
    public static final String permission_TDES030101 = "TDES030101";
    public static final String permission_TDES030102 = "TDES030102";
    public static final String permission_TDES030103 = "TDES030103";
    public static final String permission_TDES030104 = "TDES030104";
    public static final String permission_TDES030105 = "TDES030105";
    public static final String permission_TDES0302 = "TDES0302";
    public static final String permission_TDES030201 = "TDES030201";
    public static final String permission_TDES030202 = "TDES030202";
    public static final String permission_TDES030203 = "TDES030203";
    public static final String permission_TDES030204 = "TDES030204";
    public static final String permission_TDES030205 = "TDES030205";
    public static final String permission_TDES030206 = "TDES030206";
    public static final String permission_TDES030207 = "TDES030207";
    public static final String permission_TDES030208 = "TDES030208";
    public static final String permission_TDES030209 = "TDES030209";
    public static final String permission_TDES030210 = "TDES030210";
    public static final String permission_TDES030211 = "TDES030211";
    public static final String permission_TDES0303 = "TDES0303";
    public static final String permission_TDES030301 = "TDES030301";
    public static final String permission_TDES030302 = "TDES030302";
    public static final String permission_TDES030303 = "TDES030303";
    public static final String permission_TDES030304 = "TDES030304";
    public static final String permission_TDES030305 = "TDES030305";
    public static final String permission_TDES0304 = "TDES0304";

    /**
     * TDES04 is the one code whose server-side menu name is also kept, in permission_TDES04_name,
     * when updatePermission accepts a response.
     */
    public static final String permission_TDES04 = "TDES04";
    public static final String permission_TDES0401 = "TDES0401";
    public static final String permission_TDES0402 = "TDES0402";
    public static final String permission_TDES05 = "TDES05";
    public static final String permission_TDES0501 = "TDES0501";
    public static final String permission_TDES0502 = "TDES0502";
    public static final String permission_TDES06 = "TDES06";
    public static final String permission_TDES07 = "TDES07";
    public static final String permission_TDES0701 = "TDES0701";
    public static final String permission_TDES0601 = "TDES0601";
    public static final String permission_TDES060101 = "TDES060101";
    public static final String permission_TDES060102 = "TDES060102";
    public static final String permission_TDES060103 = "TDES060103";
    public static final String permission_TDES060104 = "TDES060104";
    public static final String permission_TDES0602 = "TDES0602";
    public static final String permission_TDES0603 = "TDES0603";

    /**
     * TARM constants are declared in this group and again in the one below, so check both before
     * adding a code.
     */
    public static final String permission_TARM = "TARM";
    public static final String permission_TARM01 = "TARM01";
    public static final String permission_TARM02 = "TARM02";
    public static final String permission_TARM03 = "TARM03";

    /**
     * Like the others, these codes are only compared as whole strings; a code counts as granted
     * only if that exact string came back from the server.
     */
    public static final String permission_TCP = "TCP";

    public static final String permission_TCP0101 = "TCP0101";
    public static final String permission_TCP010101 = "TCP010101";
    public static final String permission_TCP010102 = "TCP010102";
    public static final String permission_TCP0102 = "TCP0102";
    public static final String permission_TCP010201 = "TCP010201";
    public static final String permission_TCP010202 = "TCP010202";
    public static final String permission_TCP010203 = "TCP010203";
    public static final String permission_TCP010204 = "TCP010204";
    public static final String permission_TCP010205 = "TCP010205";
    public static final String permission_TCP0103 = "TCP0103";
    public static final String permission_TCP010301 = "TCP010301";
    public static final String permission_TCP010302 = "TCP010302";
    public static final String permission_TCP010303 = "TCP010303";
    public static final String permission_TCP010304 = "TCP010304";
    public static final String permission_TCP010305 = "TCP010305";
    public static final String permission_TCP02 = "TCP02";
    public static final String permission_TCP0201 = "TCP0201";
    public static final String permission_TCP0202 = "TCP0202";
    public static final String permission_TCP0203 = "TCP0203";
    public static final String permission_TCP0204 = "TCP0204";

    public static final String permission_TCM = "TCM";
    public static final String permission_TARM0101 = "TARM0101";
    public static final String permission_TARM0102 = "TARM0102";
    public static final String permission_TARM0103 = "TARM0103";

    public static final String permission_TCM01 = "TCM01";
    public static final String permission_TCM0101 = "TCM0101";

    public static final String permission_TCDP = "TCDP";

    /**
     * TCP01 and TCP010103 to TCP010106 are declared apart from the other TCP codes; declaration
     * order has no effect, since lookups go by string value.
     */
    public static final String permission_TCP01 = "TCP01";
    public static final String permission_TCP010103 = "TCP010103";
    public static final String permission_TCP010104 = "TCP010104";
    public static final String permission_TCP010105 = "TCP010105";
    public static final String permission_TCP010106 = "TCP010106";
}
