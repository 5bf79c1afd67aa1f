/*
 * Gathers a preview result: an overview of three scores with rate strings, a profile, a dated
 * trend series, the user's rank and a weekly ranking list. All values are read-only except the
 * profile's avatar_bg, which has a setter. The numeric types differ by part: overview scores are
 * doubles, trend values are longs, and weekly scores are Strings, so moving values between parts
 * needs conversion.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.ArrayList;
import java.util.List;

public class PerIntegralPreviewBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private ResultBean.OverviewBean overview;
        private ResultBean.ProfileBean profile;
        private List<ResultBean.TrendBean> trend;
        private int user_rank;
        /**
         * Declared as ArrayList rather than List, so its getter hands back the concrete type,
         * unlike trend.
         */
        private ArrayList<ResultBean.WeekRanksBean> week_ranks;

        public ResultBean.OverviewBean getOverview() {
            return overview;
        }

        public ResultBean.ProfileBean getProfile() {
            return profile;
        }

        public List<ResultBean.TrendBean> getTrend() {
            return trend;
        }

        public int getUser_rank() {
            return user_rank;
        }

        public ArrayList<ResultBean.WeekRanksBean> getWeek_ranks() {
            return week_ranks;
        }

        public static class OverviewBean {
            /**
             * Each score is a double paired with a String rate; nothing in this class derives the
             * rate from the score.
             */
            private double monitor;
            private String monitor_rate;
            private double okr;
            private String okr_rate;
            private double task;
            private String task_rate;

            public double getMonitor() {
                return monitor;
            }

            public String getMonitor_rate() {
                return monitor_rate;
            }

            public double getOkr() {
                return okr;
            }

            public String getOkr_rate() {
                return okr_rate;
            }

            public double getTask() {
                return task;
            }

            public String getTask_rate() {
                return task_rate;
            }
        }


        public static class ProfileBean {
            private String avatar;
            private String avatar_bg;
            private int level;
            private String level_name;
            /**
             * next_score and score are ints read as given; no method here computes one from the
             * other or from level.
             */
            private int next_score;
            private String real_name;
            private int score;

            public String getAvatar() {
                return avatar;
            }

            public String getAvatar_bg() {
                return avatar_bg;
            }

            public int getLevel() {
                return level;
            }

            public String getLevel_name() {
                return level_name;
            }

            public int getNext_score() {
                return next_score;
            }

            public String getReal_name() {
                return real_name;
            }

            public int getScore() {
                return score;
            }

            /**
             * This is the only setter in the file, so the background image can be swapped in place
             * while the other profile fields stay fixed.
             */
            public void setAvatar_bg(String avatar_bg) {
                this.avatar_bg = avatar_bg;
            }
        }


        public static class TrendBean {
            private String date;
            /**
             * Trend values are longs, unlike the doubles in OverviewBean, so copying an overview
             * score such as 12.5 into a trend value drops the .5.
             */
            private long monitor;
            private long okr;
            private long task;

            public String getDate() {
                return date;
            }

            public long getMonitor() {
                return monitor;
            }

            public long getOkr() {
                return okr;
            }

            public long getTask() {
                return task;
            }
        }


        public static class WeekRanksBean {
            private String avatar;
            private String name;
            /**
             * The score is a String, so it must be parsed before sorting by score; string order
             * puts "10" before "9".
             */
            private String score;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }
        }

    }

}
