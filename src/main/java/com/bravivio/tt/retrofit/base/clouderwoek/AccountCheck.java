/*
 * Read-only pair: the boolean check_result and a msg string, with no setters.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

public class AccountCheck {
    private boolean check_result;
    private String msg;

    public boolean isCheck_result() {
        return check_result;
    }

    public String getMsg() {
        return msg;
    }
}
