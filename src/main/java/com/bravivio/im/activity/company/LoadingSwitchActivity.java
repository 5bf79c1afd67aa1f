package com.bravivio.im.activity.company;

import android.content.Context;
import android.content.Intent;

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

    /**
     * The person choice shows this screen as type 1 (商机版), which goes on to the personal
     * edition's main screen; the company choice takes the hotel screen's type 2.
     */
    public static void open(Context context, AppVersionType workpaceType, String workPaceId) {
        if (workpaceType == AppVersionType.person) {
            Intent intent = new Intent(context, LoadingSwitchActivity.class);
            intent.putExtra("type", workpaceType.value());
            intent.putExtra("workspace_id", workPaceId);
            context.startActivity(intent);
            return;
        }
        com.bravivio.hotel.ui.activity.LoadingSwitchActivity.open(context, toHotel(workpaceType), workPaceId);
    }

    public static void open(Context context, int appType, AppVersionType workpaceType, String workPaceId) {
        com.bravivio.hotel.ui.activity.LoadingSwitchActivity.open(context, appType, toHotel(workpaceType), workPaceId);
    }
}
