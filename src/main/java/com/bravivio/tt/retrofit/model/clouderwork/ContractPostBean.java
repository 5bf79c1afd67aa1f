/*
 * Holds a dtype string, a trade_no string and a double margin that reads as 0.0 when unset.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class ContractPostBean {
    private String dtype;
    private double margin;
    private String trade_no;

    public String getDtype() {
        return dtype;
    }

    public double getMargin() {
        return margin;
    }

    public String getTrade_no() {
        return trade_no;
    }
}
