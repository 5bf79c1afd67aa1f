/*
 * Wraps an ArrayList of grade rows, each holding the award, level, old honor title and upgrade
 * score as strings.
 */
package com.bravivio.tt.retrofit.model.integral;

import java.util.ArrayList;

public class IntegralGradesBean {
    /**
     * The getter returns this same list object, so changes a caller makes to it show up in the
     * bean.
     */
    private ArrayList<ResultEntity> result;

    public ArrayList<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String award;
        private String level;
        private String oldHonorTitle;
        private String upgradeScore;

        public String getAward() {
            return award;
        }

        public String getLevel() {
            return level;
        }

        public String getOldHonorTitle() {
            return oldHonorTitle;
        }

        public String getUpgradeScore() {
            return upgradeScore;
        }
    }

}
