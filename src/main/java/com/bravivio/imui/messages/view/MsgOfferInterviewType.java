/*
 * Names three kinds of offer event, each carrying a lowercase string returned by value().
 */
package com.bravivio.imui.messages.view;

public enum MsgOfferInterviewType {
    exam("exam"),
    interview("interview"),
    entry("entry");//目前是到岗

    private String value = "";

    MsgOfferInterviewType(String val) {
        this.value=val;
    }

    public String value(){
        return this.value;
    }
}
