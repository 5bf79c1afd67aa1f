/*
 * Wallet summary: two account strings, a card count, freeze and withdraw values as whole ints, a
 * margin as a double plus a preformatted string, and a month-first flag, all read-only.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class WalletBean {
    private String alipay;
    private String alipay_com;
    private int card_count;
    private int freeze;
    private boolean is_month_first;
    /**
     * Margin is kept both as a double and as a separate string; nothing here derives one from the
     * other.
     */
    private double margin;
    private String margin_str;
    private int withdraw;

    public String getAlipay() {
        return alipay;
    }

    public String getAlipay_com() {
        return alipay_com;
    }

    public int getCard_count() {
        return card_count;
    }

    public int getFreeze() {
        return freeze;
    }

    public boolean isIs_month_first() {
        return is_month_first;
    }

    public double getMargin() {
        return margin;
    }

    public String getMargin_str() {
        return margin_str;
    }

    public int getWithdraw() {
        return withdraw;
    }
}
