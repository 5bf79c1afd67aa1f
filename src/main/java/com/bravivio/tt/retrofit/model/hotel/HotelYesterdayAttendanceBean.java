/*
 * Read-only tree rooted at content, with a dept id, a total attendance number and a list of
 * per-dept entries, each holding an attendance number, a dept id, a dept name and a float rate.
 * Ints default to 0 and the list to null when unset.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class HotelYesterdayAttendanceBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<ContentBean.AttendanceListBean> attendanceList;
        /**
         * A dept id appears both here and on each list entry; nothing in this class checks that
         * the two agree.
         */
        private int deptId;
        private int totalAttendanceNumber;

        public List<ContentBean.AttendanceListBean> getAttendanceList() {
            return attendanceList;
        }

        public int getDeptId() {
            return deptId;
        }

        public int getTotalAttendanceNumber() {
            return totalAttendanceNumber;
        }

        public static class AttendanceListBean {
            private int attendanceNumber;
            private int deptId;
            private String deptName;
            /**
             * The rate is a float defaulting to 0.0f; whether it is a fraction or a percentage is
             * not fixed by this code, so display code must agree with the source on scale.
             */
            private float rate;

            public int getAttendanceNumber() {
                return attendanceNumber;
            }

            public int getDeptId() {
                return deptId;
            }

            public String getDeptName() {
                return deptName;
            }

            public float getRate() {
                return rate;
            }
        }

    }

}
