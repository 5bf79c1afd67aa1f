/*
 * Detects which of three map apps are installed via AppTool.hasInstalled and opens a route to a
 * destination in one of them. Each app-specific method builds its own URL-scheme string with
 * destination coordinates and a travel mode, then startActivity fires an ACTION_VIEW intent with
 * it. start checks the target app is present before dispatching on the Type enum; the DiDi builder
 * is called directly since Type has no entry for it. getMyLocation separately picks the best
 * cached fix from the system LocationManager.
 */
package com.bravivio.im.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.bravivio.clouderwork.AndroidApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * APP跳转辅助类
 */
public class NavigationTool {

    /**
     * 百度地图的包名
     */
    public static final String PACKAGE_NAME_BAIDU_MAP = "com.baidu.BaiduMap";
    /**
     * 高德地图的包名
     */
    public static final String PACKAGE_NAME_GAODE_MAP = "com.autonavi.minimap";
    /**
     * 腾讯地图的包名
     */
    public static final String PACKAGE_NAME_TECENT_MAP = "com.tencent.map";
    /**
     * 滴滴出行的包名
     */
    public static final String PACKAGE_NAME_DIDI = "com.sdu.didi.psnger";
    /**
     * 百度地图的scheme地址
     */
    private static final String BAIDU_URL_SCHEME = "baidumap://map/direction";
    /**
     * 高德地图的scheme地址
     */
    private static final String GAODE_URL_SCHEME = "amapuri://route/plan/";
    /**
     * 腾讯地图的scheme地址
     */
    private static final String TECENT_URL_SCHEME = "qqmap://map/routeplan";
    /**
     * 滴滴出行的scheme地址
     */
    private static final String DIDI_URL_SCHEME = "OneTravel://dache/sendorder";
    /**
     * 腾讯地图的key
     */
    private static final String TECENT_APP_KEY = "YOUR_TENCENT_MAP_KEY";

    private static final String APP_NAME = "示例应用";
    private static final String COMPANY_NAME = "company";

    /**
     * 返回系统上安装的地图类型
     */
    public static Type[] getMapSoftwareTypes(Context context) {
        // Checks in the order Baidu, Gaode, Tencent, so the array comes back in that order; it is
        // empty, not null, when none is installed.
        List<Type> types = new ArrayList<>();
        if (AppTool.hasInstalled(context, PACKAGE_NAME_BAIDU_MAP)) {
            types.add(Type.BAIDU);
        }
        if (AppTool.hasInstalled(context, PACKAGE_NAME_GAODE_MAP)) {
            types.add(Type.GAODE);
        }
        if (AppTool.hasInstalled(context, PACKAGE_NAME_TECENT_MAP)) {
            types.add(Type.TECENT);
        }
        return types.toArray(new Type[0]);
    }

    /**
     * Every Type value has a label, so the returned names line up index by index with the input
     * types and can back a picker whose chosen index maps straight back to a Type.
     */
    public static String[] getMapSoftwareNames(Type[] types) {
        List<String> list = new ArrayList<>();
        for (Type value : types) {
            switch (value) {
                case BAIDU:
                    list.add("百度地图");
                    break;
                case GAODE:
                    list.add("高德地图");
                    break;
                case TECENT:
                    list.add("腾讯地图");
                    break;
                default:
                    break;
            }
        }
        return list.toArray(new String[0]);
    }

    /**
     * 返回可用的地图软件类型(优先高德)
     *
     * @return 地图类型，均未安装时返回null
     */
    public static Type getValidNavigation(Context context) {
        // Preference here is Gaode, then Baidu, then Tencent, which differs from the listing order
        // of getMapSoftwareTypes.
        if (AppTool.hasInstalled(context, PACKAGE_NAME_GAODE_MAP)) {
            return Type.GAODE;
        } else if (AppTool.hasInstalled(context, PACKAGE_NAME_BAIDU_MAP)) {
            return Type.BAIDU;
        } else if (AppTool.hasInstalled(context, PACKAGE_NAME_TECENT_MAP)) {
            return Type.TECENT;
        }
        return null;
    }

    private static String getPackageName(Type type) {
        switch (type) {
            case BAIDU:
                return PACKAGE_NAME_BAIDU_MAP;
            case GAODE:
                return PACKAGE_NAME_GAODE_MAP;
            case TECENT:
                return PACKAGE_NAME_TECENT_MAP;
            default:
                return null;
        }
    }

    /**
     * 调起APP的地图软件
     *
     * @return 成功(true) or 失败(false)
     */
    public static boolean start(Context context, Type type, Method method, String latitude, String longitude, String name) {
        // Returns false without launching when the target app is not installed; true only means an
        // intent was sent.
        if (!AppTool.hasInstalled(context, getPackageName(type))) {
            return false;
        }
        switch (type) {
            case BAIDU:
                baidu(context, method, latitude, longitude, name);
                break;
            case GAODE:
                gaode(context, method, latitude, longitude, name);
                break;
            case TECENT:
                tecent(context, method, latitude, longitude, name);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Destination coordinates must be BD-09 latitude/longitude, as coord_type=bd09ll declares.
     * Example: name "A", lat 30.1, lon 114.2, WALK yields
     * ...&destination=name:A|latlng:30.1,114.2&mode=walking.
     */
    public static void baidu(Context context, Method method, String latitude, String longitude, String name) {
        StringBuffer data = new StringBuffer();
        /**
         * 拼接接口参数
         */
        data.append(BAIDU_URL_SCHEME)
                //坐标系类型
                .append("?coord_type=bd09ll")
                    //调用来源
                .append("&src=").append("andr.").append(COMPANY_NAME).append(".").append(APP_NAME)
                    //终点地址，格式：name:终点名称|latlng:纬度,经度
                .append("&destination=");
        if (name != null) {
            // The name is URI-encoded so characters like "|" or "&" in it cannot split the
            // destination or query fields.
            data.append("name:").append(Uri.encode(name)).append("|");
        }
        data.append("latlng:").append(latitude).append(",").append(longitude)
                //驾车-driving；
                //骑行-riding；
                //公交-transit；
                //步行-walking；
                .append("&mode=");
        switch (method) {
            case WALK:
                data.append("walking");
                break;
            case RIDE:
                data.append("riding");
                break;
            case BUS:
                data.append("transit");
                break;
            case DRIVE:
                data.append("driving");
                break;
        }
        startActivity(context, data.toString());
    }

    /**
     * dev=0 declares the coordinates as unencrypted. Example: lat 30.1, lon 114.2, BUS yields
     * ...&dlat=30.1&dlon=114.2&t=1; a null name becomes an empty dname.
     */
    public static void gaode(Context context, Method method, String latitude, String longitude, String name) {
        StringBuffer data = new StringBuffer();
        /**
         * 拼接接口参数
         */
        data.append(GAODE_URL_SCHEME)
                //坐标是否经过加密
                .append("?dev=0")
                //应用程序名
                .append("&sourceApplication=").append(APP_NAME)
                //终点名称
                .append("&dname=").append(name == null ? "" : name)
                //目的地纬度坐标
                .append("&dlat=").append(latitude)
                //目的地经度坐标
                .append("&dlon=").append(longitude)
                //0驾车；1公交；2步行；3骑行
                .append("&t=");
        switch (method) {
            case WALK:
                data.append("2");
                break;
            case RIDE:
                data.append("3");
                break;
            case BUS:
                data.append("1");
                break;
            case DRIVE:
                data.append("0");
                break;
        }
        startActivity(context, data.toString());
    }

    /**
     * The referer field carries the Tencent key; tocoord takes "latitude,longitude", e.g.
     * "30.1,114.2", and RIDE maps to bike.
     */
    public static void tecent(Context context, Method method, String latitude, String longitude, String name) {
        StringBuffer data = new StringBuffer();
        /**
         * 拼接接口参数
         */
        data.append(TECENT_URL_SCHEME)
                .append("?referer=").append(TECENT_APP_KEY)
                .append("&to=").append(name == null ? "" : name)
                .append("&tocoord=").append(latitude).append(",").append(longitude)
                //bus，公交；drive，驾车；walk，步行；bike，自行车
                .append("&type=");
        switch (method) {
            case WALK:
                data.append("walk");
                break;
            case RIDE:
                data.append("bike");
                break;
            case BUS:
                data.append("bus");
                break;
            case DRIVE:
                data.append("drive");
                break;
        }
        startActivity(context, data.toString());
    }

    /**
     * Sends only the destination coordinates and source name, with no travel mode or destination
     * name.
     */
    public static void didi(Context context, String latitude, String longitude) {
        StringBuffer data = new StringBuffer();
        /**
         * 拼接接口参数
         */
        data.append(DIDI_URL_SCHEME)
                //调用来源
                .append("?source=").append(APP_NAME)
                //目的地纬度坐标
                .append("&dlat=").append(latitude)
                //目的地经度坐标
                .append("&dlon=").append(longitude);
        startActivity(context, data.toString());
    }

    public static Location getMyLocation() {
        LocationManager mLocationManager =
                (LocationManager) AndroidApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location bestLocation = null;
        // Returns null only when neither fine nor coarse location permission is granted; either
        // one is enough to continue.
        if (ActivityCompat.checkSelfPermission(AndroidApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                AndroidApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // Only enabled providers are consulted, and only their cached last fixes, so no new
        // positioning is requested.
        List<String> providers = mLocationManager.getProviders(true);
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A smaller accuracy value is a tighter radius, so the fix with the smallest one wins;
            // the result stays null if no provider has a cached fix.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * Builds an implicit VIEW intent from the scheme string, so the installed app registered for
     * that scheme handles it.
     */
    public static void startActivity(Context context, String data) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = Uri.parse(data);
        intent.setData(uri);
        context.startActivity(intent);
    }

    // 地图类型
    public enum Type {
        BAIDU, GAODE, TECENT
    }

    // 访问方式
    public enum Method {
        WALK, RIDE, BUS, DRIVE
    }

}
