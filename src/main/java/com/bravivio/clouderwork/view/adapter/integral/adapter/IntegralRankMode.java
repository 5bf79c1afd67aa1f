/*
 * Ranking periods: week, month and year. Each carries the lowercase string that value() returns.
 */
package com.bravivio.clouderwork.view.adapter.integral.adapter;

public enum IntegralRankMode {
    WEEK("week"),
    MONTH("month"),
    YEAR("year");

    private String value;

    IntegralRankMode(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
