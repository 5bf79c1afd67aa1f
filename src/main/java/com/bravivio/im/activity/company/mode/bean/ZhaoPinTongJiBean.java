package com.bravivio.im.activity.company.mode.bean;

/**
 * Recruiting counts of the workbench: new resumes, waiting for interview, waiting for hire, interviews today.
 */
public class ZhaoPinTongJiBean {
    private StatBean stat;

    public StatBean getStat() {
        return stat;
    }

    public static class StatBean {
        private int post;
        private int interview;
        private int entry_wait;
        private int interview_today;

        public int getPost() {
            return post;
        }

        public int getInterview() {
            return interview;
        }

        public int getEntry_wait() {
            return entry_wait;
        }

        public int getInterview_today() {
            return interview_today;
        }
    }
}
