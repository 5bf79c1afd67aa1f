package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's AMapLocationClient. AMap's positioning service is not rebuilt: a started
 * client reports to its listener, on the thread that started it (or the main thread), the
 * location a test set with setLocationForTest, or else an AMapLocation with error code 13
 * (no fix). With an interval option it reports again every interval until stopLocation().
 */
public class AMapLocationClient {

    private static AMapLocation locationForTest;

    private final Handler handler;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = this::report;

    public AMapLocationClient(Context context) {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /**
     * Sets the location every client reports from now on; null goes back to reporting no fix.
     */
    public static void setLocationForTest(AMapLocation location) {
        locationForTest = location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        AMapLocation location;
        AMapLocation set = locationForTest;
        if (set != null) {
            location = set;
        } else {
            location = new AMapLocation("lbs");
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("定位失败：没有可用的定位服务");
        }
        location.setTime(System.currentTimeMillis());
        if (listener != null) {
            listener.onLocationChanged(location);
        }
        if (!option.isOnceLocation() && option.getInterval() > 0) {
            handler.postDelayed(report, option.getInterval());
        }
    }
}
