/*
 * Holds check-in data: three boxed Integer values, three boolean flags, a checkin string and a
 * nested LastBean of days and score.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class CheckinBean {
    /**
     * These three fields are Integer, so each getter may return null, and unboxing that result
     * into an int throws NullPointerException.
     */
    private Integer _$15;
    private Integer _$3;
    private Integer _$7;
    private String checkin;
    private boolean is_15;
    private boolean is_3;
    private boolean is_7;
    private LastBean last;

    public Integer get_$15() {
        return _$15;
    }

    public Integer get_$3() {
        return _$3;
    }

    public Integer get_$7() {
        return _$7;
    }

    public String getCheckin() {
        return checkin;
    }

    public boolean isIs_15() {
        return is_15;
    }

    public boolean isIs_3() {
        return is_3;
    }

    public boolean isIs_7() {
        return is_7;
    }

    public LastBean getLast() {
        return last;
    }

    public static class LastBean {
        private int days;
        /**
         * score is boxed and may be null, while days is a primitive int that reads as 0 when
         * unset.
         */
        private Integer score;

        public int getDays() {
            return days;
        }

        public Integer getScore() {
            return score;
        }
    }

}
