/*
 * Wraps one int, count_int, inside a result object, read as getResult().getCount_int(); result is
 * null until filled.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

public class CompanyInfoPersentBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int count_int;

        public int getCount_int() {
            return count_int;
        }
    }

}
