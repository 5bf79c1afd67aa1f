/*
 * Fetches the device position through the AMap location SDK and hands it to one registered
 * callback as a LocationInfoBean. A start request stores the callback and posts a message to a
 * lazily created background "location" thread, where handleMessage replaces any earlier client and
 * configures either one-shot or interval positioning. Results arrive in onLocationChanged, which
 * on success also refreshes the shared static country, province and city fields; on failure it
 * falls back to a locally stored position converted from GPS coordinates. destroy tears the thread
 * down so the next start builds a fresh one; getDistance is an independent great-circle helper.
 */
package com.bravivio.im.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.im.widget.bean.LocationInfoBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LocationUtils implements AMapLocationListener, Handler.Callback {
    private static LocationUtils mInstance;
    AMapLocationClient mlocationClient;
    public static String country, province, city;

    private HandlerThread handlerThread;
    private Handler handler;
    OnLocationSuccess mOnLocationSuccess;


    /**
     * Lazily creates the single shared instance; the second null check inside the lock stops two
     * threads that both saw null from each building one.
     */
    public static LocationUtils instance() {
        if (mInstance == null) {
            synchronized (LocationUtils.class) {
                if (mInstance == null) {
                    mInstance = new LocationUtils();

                }
            }
        }
        return mInstance;
    }

    /**
     * An interval of 0 selects the one-shot branch in handleMessage.
     */
    public void startLocation(OnLocationSuccess onLocationSuccess) {
        startLocation(0, onLocationSuccess);
    }

    /**
     * Only the most recent callback is kept, so a second caller replaces the first. The interval
     * travels as a boxed Integer in message.obj, and the client setup runs on the handler thread
     * rather than the caller's.
     */
    public void startLocation(int mInterval, OnLocationSuccess onLocationSuccess) {
        mOnLocationSuccess = onLocationSuccess;
        // The thread and handler are built once and reused until destroy clears them.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("location");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), this);
        }
        Message message = Message.obtain();
        message.what = 1001;
        message.obj = mInterval;
        handler.sendMessage(message);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 1001 is the only message this handler acts on; any other code falls through to return
        // false.
        if (msg.what == 1001) {
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // Stops and destroys the previous client first, so repeated start requests never leave
            // two clients reporting to this listener.
            if (mlocationClient != null) {
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
            }
            mlocationClient = new AMapLocationClient(AndroidApplication.getContext());
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // msg.obj is an Integer, so String.valueOf then parseLong turns e.g. 5000 into 5000L;
            // zero or a negative value takes the single-fix branch.
            if (msg.obj != null && Long.parseLong(String.valueOf(msg.obj)) > 0) {
                //按间隔持续定位
                long mInterval = Long.parseLong(String.valueOf(msg.obj));
                mLocationOption.setInterval(mInterval);
                mlocationClient.setLocationOption(mLocationOption);
                //启动定位
                mlocationClient.startLocation();
            } else {
                //获取一次定位结果
                mLocationOption.setOnceLocation(true);
                //关闭缓存机制
                mLocationOption.setLocationCacheEnable(false);
                // Waits for the freshest fix instead of returning the first one found, and
                // together with the disabled cache keeps a stale position from being reported.
                mLocationOption.setOnceLocationLatest(true);
                mLocationOption.setMockEnable(false);
                mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
                mlocationClient.setLocationOption(mLocationOption);
                if (mlocationClient != null) {
                    mlocationClient.stopLocation();
                    mlocationClient.startLocation();
                }

            }
        }
        // Returning false lets the Handler fall back to its own handleMessage.
        return false;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 is the SDK's success value; any other code takes the fallback branch below.
        if (amapLocation.getErrorCode() == 0) {
            //可在其中解析amapLocation获取相应内容。
            //定位类型
            int locationType = amapLocation.getLocationType();
            //纬度
            double latitude = amapLocation.getLatitude();
            //经度
            double longitude = amapLocation.getLongitude();
            //精度
            float accuracy = amapLocation.getAccuracy();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
            Date date = new Date(amapLocation.getTime());
            df.format(date);
            //地址
            String address = amapLocation.getAddress();
            //国家信息
            country = amapLocation.getCountry();
            //省信息
            province = amapLocation.getProvince();
            //城市信息
            city = amapLocation.getCity();
            //城区信息
            String district = amapLocation.getDistrict();
            //街道信息
            String street = amapLocation.getStreet();
            //街道门牌号信息
            String streetNum = amapLocation.getStreetNum();
            //城市编码
            String cityCode = amapLocation.getCityCode();
            //地区编码
            String adCode = amapLocation.getAdCode();

            // Coordinates are stored as strings, e.g. latitude 30.5 becomes "30.5"; native=false
            // marks a live SDK fix.
            LocationInfoBean locationInfoBean = new LocationInfoBean();
            locationInfoBean.setCountry(country);
            locationInfoBean.setProvince(province);
            locationInfoBean.setCity(city);
            locationInfoBean.setLat(amapLocation.getLatitude() + "");
            locationInfoBean.setLongt(amapLocation.getLongitude() + "");
            locationInfoBean.setNative(false);
            // District, street and number are joined with no separator.
            locationInfoBean.setDetailAddress(amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
            mOnLocationSuccess.onSuccess(locationInfoBean);

        } else {
            // 定位失败
            String locationStr = ContextUtils.getLocationForLat(AndroidApplication.getContext());
            // native=true marks a position that came from the local fallback instead of the SDK.
            LocationInfoBean locationInfoBean = new LocationInfoBean();
            locationInfoBean.setNative(true);
            if (TextUtils.isEmpty(locationStr)) {
                locationInfoBean.setLongt("");
                locationInfoBean.setLat("");
                mOnLocationSuccess.onSuccess(locationInfoBean);
            } else {
                // The stored value must split on "-" into exactly two parts, latitude first then
                // longitude; any other shape reports empty coordinates.
                String[] location = locationStr.split("-");
                if (location != null && location.length == 2) {
                    try {
                        CoordinateConverter converter = new CoordinateConverter(AndroidApplication.getContext());
                        // Treats the stored pair as raw GPS coordinates and converts it into
                        // AMap's coordinate system, so both branches report in the same system.
                        converter.from(CoordinateConverter.CoordType.GPS);
                        DPoint desLatLng = new DPoint();
                        desLatLng.setLatitude(Double.valueOf(location[0]));
                        desLatLng.setLongitude(Double.valueOf(location[1]));
                        converter.coord(desLatLng);
                        DPoint convert = converter.convert();
                        locationInfoBean.setLat(convert.getLatitude() + "");
                        locationInfoBean.setLongt(convert.getLongitude() + "");
                        mOnLocationSuccess.onSuccess(locationInfoBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    locationInfoBean.setLongt("");
                    locationInfoBean.setLat("");
                    mOnLocationSuccess.onSuccess(locationInfoBean);
                }

            }


        }
    }

    /**
     * Removes pending start messages and quits the looper, which ends the background thread;
     * nulling handler and handlerThread makes the next startLocation create new ones.
     */
    public void destroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
            handler = null;
        }
        if (handlerThread != null) {
            handlerThread = null;
        }
        if (mOnLocationSuccess != null) {
            mOnLocationSuccess = null;
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * Expects a client already created by a handled start request.
     */
    public void stopLocation(){
        mlocationClient.stopLocation();
    }

    public interface OnLocationSuccess {
        void onSuccess(LocationInfoBean locationInfo);
    }

    public static final double RADIANS_TO_DEGREES = 180 / Math.PI;
    public static final double DEGREES_TO_RADIANS = Math.PI / 180;
    public static final double EARTH_MEAN_RADIUS_KM = 6371.009;
    private static final double EARTH_MEAN_DIAMETER = EARTH_MEAN_RADIUS_KM * 2;

    /**
     * Haversine formula on a sphere of mean radius, returning meters. Example: (0,0) to (0,1)
     * gives dLon 0.017453 rad, a = sin²(0.0087266) ≈ 7.615e-5, atan2 term ≈ 0.0087266, times
     * 12742.018 km ≈ 111.19 km, returned as about 111195 m.
     */
    public double getDistance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = (lat1 * DEGREES_TO_RADIANS - lat2 * DEGREES_TO_RADIANS);
        double dLon = (lon1 * DEGREES_TO_RADIANS - lon2 * DEGREES_TO_RADIANS);
        double a =
                square(Math.sin(dLat * 0.5)) +
                        Math.cos(lat1 * DEGREES_TO_RADIANS) * Math.cos(lat2 * DEGREES_TO_RADIANS) * square(Math.sin(dLon * 0.5));
        // Diameter times atan2 equals 2·R·asin(√a), the central angle scaled to distance in
        // kilometers.
        double distanceKm = EARTH_MEAN_DIAMETER * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return distanceKm * 1000;

    }

    private static double square(double x) {
        return x * x;
    }

    private static double desLat = 30.489433;   // 默认纬度
    private static double desLon = 114.409294;  //默认经度

}
