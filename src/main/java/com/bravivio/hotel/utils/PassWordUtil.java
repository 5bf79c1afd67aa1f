package com.bravivio.hotel.utils;

/**
 * Password rule of the accounts: 8 to 16 characters with at least two of the kinds digits,
 * letters and special characters, and no spaces.
 */
public class PassWordUtil {
    public static boolean checkPasswordRule(String password) {
        if (password == null || password.length() < 8 || password.length() > 16 || password.contains(" ")) {
            return false;
        }
        int kinds = 0;
        if (password.matches(".*\\d.*")) {
            kinds++;
        }
        if (password.matches(".*[a-zA-Z].*")) {
            kinds++;
        }
        if (password.matches(".*[^a-zA-Z0-9].*")) {
            kinds++;
        }
        return kinds >= 2;
    }
}
