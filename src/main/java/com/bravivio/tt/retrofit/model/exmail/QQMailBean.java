/*
 * Holds an access token, an int error code and a login url; errcode reads 0 when never set.
 */
package com.bravivio.tt.retrofit.model.exmail;

public class QQMailBean {
    private String access_token;
    private int errcode;
    private String login_url;

    public String getAccess_token() {
        return access_token;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getLogin_url() {
        return login_url;
    }
}
