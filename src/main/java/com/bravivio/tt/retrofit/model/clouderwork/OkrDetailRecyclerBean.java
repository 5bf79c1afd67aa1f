/*
 * Holds one row of values: flags, an itemType, a target name, progress, risk and score, plus an
 * optional nested key-result entry. Nothing here assigns the fields, so each one reads its default
 * until it is set from outside.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class OkrDetailRecyclerBean {
    private boolean hasOkrS;
    private int itemType;
    /**
     * This is null when never assigned, so readers must check it before use.
     */
    private KrsBeanBean krsBean;
    private boolean showSecondLine;
    private String targetName;
    /**
     * The progress here is a String, while the nested entry's progress is an int.
     */
    private String targetProgress;
    private int targetRisk;
    private int targetScore;

    public boolean isHasOkrS() {
        return hasOkrS;
    }

    public int getItemType() {
        return itemType;
    }

    public KrsBeanBean getKrsBean() {
        return krsBean;
    }

    public boolean isShowSecondLine() {
        return showSecondLine;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetProgress() {
        return targetProgress;
    }

    public int getTargetRisk() {
        return targetRisk;
    }

    public int getTargetScore() {
        return targetScore;
    }

    public static class KrsBeanBean {
        private String name;
        private int progress;
        private int score;
        private int status;

        public String getName() {
            return name;
        }

        public int getProgress() {
            return progress;
        }

        public int getScore() {
            return score;
        }

        public int getStatus() {
            return status;
        }
    }

}
