/*
 * Plain data holder for a department attendance snapshot. An outer result holds a code, a message
 * and one ContentDTO, which carries a department's counts plus a list of child departments as
 * ChildListDTO. ChildListDTO repeats every ContentDTO field except childList, so the structure
 * reaches one level of children and no deeper. No field is computed; each getter returns what its
 * setter or a mapper stored.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class AttendanceStatisticsRealTimeBean {

    /**
     * Unlike BaseBean, this response carries its own code and message fields and has no
     * error_code. code is 0 until set.
     */
    private int code;
    private String message;
    private ContentDTO content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ContentDTO getContent() {
        return content;
    }

    public void setContent(ContentDTO content) {
        this.content = content;
    }

    /**
     * Top-level department entry. Every count is a plain int, so a count missing from the input
     * reads as 0 and cannot be told apart from a real zero.
     */
    public static class ContentDTO {
        /**
         * Prints the identifying fields, every count and the child list, but leaves out level and
         * hasChild, so logs will not show those two.
         */
        @Override
        public String toString() {
            return "ContentDTO{" +
                    "entityUuid='" + entityUuid + '\'' +
                    ", deptId=" + deptId +
                    ", deptName='" + deptName + '\'' +
                    ", last='" + last + '\'' +
                    ", attendanceNumber=" + attendanceNumber +
                    ", dutyNumber=" + dutyNumber +
                    ", earlyNumber=" + earlyNumber +
                    ", lateNumber=" + lateNumber +
                    ", notSignedNumber=" + notSignedNumber +
                    ", outworkNumber=" + outworkNumber +
                    ", restNumber=" + restNumber +
                    ", notScheduleNumber=" + notScheduleNumber +
                    ", scheduleNumber=" + scheduleNumber +
                    ", childList=" + childList +
                    '}';
        }

        private String entityUuid;
        private int deptId;
        private String deptName;
        /**
         * Kept as a String with no parsing here; its format is up to whatever produces and reads
         * it.
         */
        private String last;
        /**
         * The counts from attendanceNumber to scheduleNumber are independent ints. No method here
         * sums or cross-checks them, so any totals must be worked out by callers.
         */
        private int attendanceNumber;
        private int dutyNumber;
        private int earlyNumber;
        private int lateNumber;
        private int notSignedNumber;
        private int outworkNumber;
        private int restNumber;
        private int notScheduleNumber;
        private int scheduleNumber;
        /**
         * Stays null unless set, so callers should treat null and an empty list alike before
         * iterating.
         */
        private List<ChildListDTO> childList;
        /**
         * level and hasChild are plain ints, so hasChild is a number rather than a boolean flag
         * and reads 0 when never set.
         */
        private int level;
        private int hasChild;

        public String getEntityUuid() {
            return entityUuid;
        }

        public void setEntityUuid(String entityUuid) {
            this.entityUuid = entityUuid;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getLast() {
            return last;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public int getAttendanceNumber() {
            return attendanceNumber;
        }

        /**
         * No setter validates its input, so negative counts are stored as given.
         */
        public void setAttendanceNumber(int attendanceNumber) {
            this.attendanceNumber = attendanceNumber;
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

        public int getRestNumber() {
            return restNumber;
        }

        public void setRestNumber(int restNumber) {
            this.restNumber = restNumber;
        }

        public int getNotScheduleNumber() {
            return notScheduleNumber;
        }

        public void setNotScheduleNumber(int notScheduleNumber) {
            this.notScheduleNumber = notScheduleNumber;
        }

        public int getScheduleNumber() {
            return scheduleNumber;
        }

        public void setScheduleNumber(int scheduleNumber) {
            this.scheduleNumber = scheduleNumber;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this entry.
         */
        public List<ChildListDTO> getChildList() {
            return childList;
        }

        /**
         * Stores the caller's list reference as given, with no copy and no null check.
         */
        public void setChildList(List<ChildListDTO> childList) {
            this.childList = childList;
        }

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

        /**
         * One child department row with the same fields as ContentDTO minus childList, so a child
         * cannot hold grandchildren in this model. Unlike ContentDTO, it has no toString, so
         * ContentDTO.toString prints each child in Object's default class-and-hash form.
         */
        public static class ChildListDTO {

            /**
             * These fields have the same meaning and defaults as the matching ContentDTO fields.
             * Keep the two classes in step when a field is added, since nothing links them.
             */
            private String entityUuid;
            private int deptId;
            private String deptName;
            private String last;
            private int attendanceNumber;
            private int dutyNumber;
            private int earlyNumber;
            private int lateNumber;
            private int notSignedNumber;
            private int outworkNumber;
            private int restNumber;
            private int notScheduleNumber;
            private int scheduleNumber;
            /**
             * This class has no childList, so a nonzero hasChild here cannot be followed within
             * this object.
             */
            private int level;
            private int hasChild;

            public String getEntityUuid() {
                return entityUuid;
            }

            public void setEntityUuid(String entityUuid) {
                this.entityUuid = entityUuid;
            }

            public int getDeptId() {
                return deptId;
            }

            public void setDeptId(int deptId) {
                this.deptId = deptId;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public String getLast() {
                return last;
            }

            public void setLast(String last) {
                this.last = last;
            }

            /**
             * Counts in child rows are separate from the parent's; nothing here checks that the
             * children add up to the parent's totals.
             */
            public int getAttendanceNumber() {
                return attendanceNumber;
            }

            public void setAttendanceNumber(int attendanceNumber) {
                this.attendanceNumber = attendanceNumber;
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

            public int getRestNumber() {
                return restNumber;
            }

            public void setRestNumber(int restNumber) {
                this.restNumber = restNumber;
            }

            public int getNotScheduleNumber() {
                return notScheduleNumber;
            }

            public void setNotScheduleNumber(int notScheduleNumber) {
                this.notScheduleNumber = notScheduleNumber;
            }

            public int getScheduleNumber() {
                return scheduleNumber;
            }

            public void setScheduleNumber(int scheduleNumber) {
                this.scheduleNumber = scheduleNumber;
            }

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
        }
    }
}
