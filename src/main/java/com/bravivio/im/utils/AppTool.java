/*
 * Static helpers that query the device: whether a package is installed, a device identifier,
 * whether location is switched on, and the Wi-Fi MAC address. Each method stands alone, except
 * that getid falls back to getAndroidId when no telephony id can be read.
 */
package com.bravivio.im.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.AndroidApplication;

public class AppTool {
    
    /**
     * A package that is not installed makes getPackageInfo throw NameNotFoundException. The
     * exception is swallowed, so packageInfo stays null and the method returns false.
     */
    public static boolean hasInstalled(Context context, String pakage) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pakage, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null ? true : false;
    }

    public static String getid(Context mContext) {
        String deviceId = "";
        try {
            TelephonyManager mTelephony = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE the telephony id is never read and deviceId stays empty,
            // which sends control to the Android ID fallback below.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            } else if (mTelephony.getDeviceId() != null) {
                deviceId = mTelephony.getDeviceId();
            }
        } catch (Exception e) {
            // Any exception from the telephony service is only logged, and deviceId keeps whatever
            // it held, usually the empty start value.
            Logger.e("Exception---获取IMEI异常:" + e.toString());
        }

        // Empty here covers three cases: permission denied, a null telephony id, or an exception.
        // In each case the Android ID is returned instead.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getAndroidId(mContext);
        }
        return deviceId;
    }

    /**
     * 获取Android唯一标识码
     */
    public static String getAndroidId(Context mContext) {
        return Settings.Secure.getString(mContext.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

    }

    /**
     * 手机GPS是否开启
     */
    public static boolean isLocationEnabled() {
        int locationMode = 0;

        String locationProviders;
        // From KitKat on, the LOCATION_MODE setting is read, and any mode other than
        // LOCATION_MODE_OFF counts as enabled. A missing setting returns false. Older releases
        // count location as on when the allowed-providers string is non-empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(AndroidApplication.getContext().getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            locationProviders =
                    Settings.Secure.getString(AndroidApplication.getContext().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Declared static synchronized, so concurrent callers serialize on the AppTool class object.
     */
    public static synchronized String getMacid(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo().getMacAddress();
    }
}
