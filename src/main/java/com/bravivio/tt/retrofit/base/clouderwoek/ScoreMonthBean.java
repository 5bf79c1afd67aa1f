/*
 * Holds a list of month and score pairs, both plain ints; getMonths returns the stored list
 * itself, or null if the field was never set.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.util.List;

public class ScoreMonthBean {
    private List<MonthsBean> months;

    public List<MonthsBean> getMonths() {
        return months;
    }

    public static class MonthsBean {
        private int month;
        private int score;

        public int getMonth() {
            return month;
        }

        public int getScore() {
            return score;
        }
    }

}
