package com.bravivio.im.activity.company;

import android.content.Context;

import com.bravivio.im.activity.company.constant.AppVersionType;

/**
 * The workspace-switch loading screen (hotel.ui.activity.LoadingSwitchActivity) under the name the
 * company and IM screens use; open takes the company module's AppVersionType, whose codes are the
 * same.
 */
public class LoadingSwitchActivity extends com.bravivio.hotel.ui.activity.LoadingSwitchActivity {

    private static com.bravivio.hotel.bean.AppVersionType toHotel(AppVersionType type) {
        return com.bravivio.hotel.bean.AppVersionType.values()[type.ordinal()];
    }

    public static void open(Context context, AppVersionType workpaceType, String workPaceId) {
        com.bravivio.hotel.ui.activity.LoadingSwitchActivity.open(context, toHotel(workpaceType), workPaceId);
    }

    public static void open(Context context, int appType, AppVersionType workpaceType, String workPaceId) {
        com.bravivio.hotel.ui.activity.LoadingSwitchActivity.open(context, appType, toHotel(workpaceType), workPaceId);
    }
}
