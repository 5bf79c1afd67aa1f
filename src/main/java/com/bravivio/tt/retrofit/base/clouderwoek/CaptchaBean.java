/*
 * Holds two strings, captcha and hashkey, readable only; nothing here sets them.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

public class CaptchaBean {
    private String captcha;
    private String hashkey;

    public String getCaptcha() {
        return captcha;
    }

    public String getHashkey() {
        return hashkey;
    }
}
