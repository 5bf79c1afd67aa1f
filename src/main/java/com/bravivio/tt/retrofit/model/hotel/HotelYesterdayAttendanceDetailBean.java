/*
 * Holds an attendance detail response. The outer bean extends BaseBeanTwo and adds a ContentDTO.
 * ContentDTO gives department-level int sums, such as duty, late, early, rest, outwork,
 * unscheduled and unsigned, plus a list of ResultDTO rows. Each ResultDTO row holds per-entry
 * counts, a name, a level, a hasChild flag, a department id and an untyped deptList. The class
 * stores values only and does not check that row counts add up to the sums.
 */
package com.bravivio.tt.retrofit.model.hotel;

import com.bravivio.tt.retrofit.model.BaseBeanTwo;

import java.util.List;

public class HotelYesterdayAttendanceDetailBean extends BaseBeanTwo {


    /**
     * Null until setContent is called, so readers must guard before use.
     */
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public void setContent(ContentDTO content) {
        this.content = content;
    }


    /**
     * The int sums read 0 when never set, so an unset total looks like a real zero.
     */
    public static class ContentDTO {

        /**
         * The only text field in ContentDTO. It is null until set.
         */
        private String deptName;
        /**
         * dutyNumber and dutySum are separate ints. Nothing here keeps them equal or derives one
         * from the other.
         */
        private int dutyNumber;
        /**
         * The totals are stored independently of the result rows. If the rows have lateNumber
         * values of 1 and 2, lateSum is still whatever was set, not 3.
         */
        private int attendanceSum;
        private int dutySum;
        private int earlySum;
        private int lateSum;
        private int notScheduleSum;
        private int notSignedSum;
        private int outworkSum;
        private int restSum;
        /**
         * Returned by reference and null until set. Callers iterating it should check for null
         * first.
         */
        private List<ResultDTO> result;

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public int getDutyNumber() {
            return dutyNumber;
        }

        public void setDutyNumber(int dutyNumber) {
            this.dutyNumber = dutyNumber;
        }

        public int getAttendanceSum() {
            return attendanceSum;
        }

        public void setAttendanceSum(int attendanceSum) {
            this.attendanceSum = attendanceSum;
        }

        public int getDutySum() {
            return dutySum;
        }

        public void setDutySum(int dutySum) {
            this.dutySum = dutySum;
        }

        public int getEarlySum() {
            return earlySum;
        }

        public void setEarlySum(int earlySum) {
            this.earlySum = earlySum;
        }

        public int getLateSum() {
            return lateSum;
        }

        public void setLateSum(int lateSum) {
            this.lateSum = lateSum;
        }

        public int getNotScheduleSum() {
            return notScheduleSum;
        }

        public void setNotScheduleSum(int notScheduleSum) {
            this.notScheduleSum = notScheduleSum;
        }

        public int getNotSignedSum() {
            return notSignedSum;
        }

        public void setNotSignedSum(int notSignedSum) {
            this.notSignedSum = notSignedSum;
        }

        public int getOutworkSum() {
            return outworkSum;
        }

        public void setOutworkSum(int outworkSum) {
            this.outworkSum = outworkSum;
        }

        public int getRestSum() {
            return restSum;
        }

        public void setRestSum(int restSum) {
            this.restSum = restSum;
        }

        public List<ResultDTO> getResult() {
            return result;
        }

        public void setResult(List<ResultDTO> result) {
            this.result = result;
        }


        /**
         * One entry in the result list. Its int counts mirror the parent sums, but at row level.
         */
        public static class ResultDTO {

            /**
             * Prints fields in a fixed order. The name is quoted, so a null name prints as
             * name='null'. deptList is printed through its own toString, or as null.
             */
            @Override
            public String toString() {
                return "ResultDTO{" +
                        "attendanceNumber=" + attendanceNumber +
                        ", deptList=" + deptList +
                        ", dutyNumber=" + dutyNumber +
                        ", earlyNumber=" + earlyNumber +
                        ", lateNumber=" + lateNumber +
                        ", name='" + name + '\'' +
                        ", notScheduleNumber=" + notScheduleNumber +
                        ", notSignedNumber=" + notSignedNumber +
                        ", outworkNumber=" + outworkNumber +
                        ", restNumber=" + restNumber +
                        ", level=" + level +
                        ", hasChild=" + hasChild +
                        ", deptId=" + deptId +
                        '}';
            }

            /**
             * These are primitive ints, so every count reads 0 until set.
             */
            private int attendanceNumber;
            /**
             * Typed as Object, so any value can be stored. Callers must check its runtime type
             * before casting, because the getter returns it unchanged.
             */
            private Object deptList;
            private int dutyNumber;
            private int earlyNumber;
            private int lateNumber;
            private String name;
            private int notScheduleNumber;
            private int notSignedNumber;
            private int outworkNumber;
            private int restNumber;
            /**
             * An int with no range check. Any value can be stored.
             */
            private int level;
            /**
             * Explicitly starts at 0, which is also Java's default for an int. As an int rather
             * than a boolean, it accepts any number, so callers should not assume it is only 0 or
             * 1.
             */
            private int hasChild=0;
            /**
             * Reads 0 when never set, which cannot be told apart from a real id of 0.
             */
            private int deptId;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getHasChild() {
                return hasChild;
            }

            public void setHasChild(int hasChild) {
                this.hasChild = hasChild;
            }

            public int getDeptId() {
                return deptId;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public int getAttendanceNumber() {
                return attendanceNumber;
            }

            public void setAttendanceNumber(int attendanceNumber) {
                this.attendanceNumber = attendanceNumber;
            }

            public Object getDeptList() {
                return deptList;
            }

            public void setDeptList(Object deptList) {
                this.deptList = deptList;
            }

            public int getDutyNumber() {
                return dutyNumber;
            }

            public void setDutyNumber(int dutyNumber) {
                this.dutyNumber = dutyNumber;
            }

            public int getEarlyNumber() {
                return earlyNumber;
            }

            public void setEarlyNumber(int earlyNumber) {
                this.earlyNumber = earlyNumber;
            }

            public int getLateNumber() {
                return lateNumber;
            }

            public void setLateNumber(int lateNumber) {
                this.lateNumber = lateNumber;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNotScheduleNumber() {
                return notScheduleNumber;
            }

            public void setNotScheduleNumber(int notScheduleNumber) {
                this.notScheduleNumber = notScheduleNumber;
            }

            public int getNotSignedNumber() {
                return notSignedNumber;
            }

            public void setNotSignedNumber(int notSignedNumber) {
                this.notSignedNumber = notSignedNumber;
            }

            public int getOutworkNumber() {
                return outworkNumber;
            }

            public void setOutworkNumber(int outworkNumber) {
                this.outworkNumber = outworkNumber;
            }

            /**
             * Like the other row getters, it returns the stored primitive with no conversion.
             */
            public int getRestNumber() {
                return restNumber;
            }

            public void setRestNumber(int restNumber) {
                this.restNumber = restNumber;
            }
        }
    }
}
