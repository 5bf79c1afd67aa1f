/*
 * Read-only holder of one card's bank, card_no as text and card_id as an int; no setters exist.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

public class BankCardInfoBean {
    private String bank;
    private int card_id;
    private String card_no;

    public String getBank() {
        return bank;
    }

    public int getCard_id() {
        return card_id;
    }

    public String getCard_no() {
        return card_no;
    }
}
