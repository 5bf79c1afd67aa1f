/*
 * Callback for a login by user name with extras, and for registration.
 */
package com.bravivio.hotel.ui.login;

import java.util.HashMap;

public interface OnLoginListener {
    boolean onLogin(String userName, HashMap<String, Object> extras);

    boolean onRegister(UserInfo bean);
}
