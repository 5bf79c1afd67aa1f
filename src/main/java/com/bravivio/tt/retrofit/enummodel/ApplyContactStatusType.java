/*
 * Maps each contact-request state to the lowercase string returned by value(), which matches the
 * constant's own name.
 */
package com.bravivio.tt.retrofit.enummodel;

public enum ApplyContactStatusType {
    //待通过邀请
    contact("contact"),
    //已发出邀请
    sent("sent"),
    //同意
    agree("agree"),
    //拒绝
    refuse("refuse");

    private String value = "";
    private ApplyContactStatusType(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }
}
