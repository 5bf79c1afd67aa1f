/*
 * Wraps a result with earning and expense totals, both held as strings, so callers must parse them
 * before doing arithmetic.
 */
package com.bravivio.tt.retrofit.model.shop;

public class AccountOverviewBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String earning;
        private String expense;

        public String getEarning() {
            return earning;
        }

        public String getExpense() {
            return expense;
        }
    }

}
