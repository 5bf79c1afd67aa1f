package com.bravivio.hotel.ui.login;

/**
 * The user a third-party sign-in would register (OnLoginListener.onRegister). Sign-in is not
 * rebuilt, so nothing fills it.
 */
public class UserInfo {
}
