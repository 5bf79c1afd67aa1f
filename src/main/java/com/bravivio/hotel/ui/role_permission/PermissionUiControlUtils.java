/*
 * Shows the view when the flag is true; otherwise sets it GONE, removing it from layout.
 */
package com.bravivio.hotel.ui.role_permission;

import android.view.View;

public class PermissionUiControlUtils {
    public static void setVisibleByPermission(Boolean isVisible,View view){
        if(isVisible){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }
}
