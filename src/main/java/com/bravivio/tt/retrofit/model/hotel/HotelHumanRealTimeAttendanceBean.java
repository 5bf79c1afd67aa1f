/*
 * Read-only tree rooted at content, which holds an attendance list plus an int dutyNumber, an int
 * sum and a last string. Each attendance entry has an int deptId, an int level, a name and a
 * BigInteger number. With no setters or constructors, unset ints stay 0 and unset objects stay
 * null.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.math.BigInteger;
import java.util.List;

public class HotelHumanRealTimeAttendanceBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private List<ContentDTO.AttendancesDTO> attendances;
        private int dutyNumber;
        /**
         * The last value is a plain string and stays null when unset, so callers must check it
         * before display.
         */
        private String last;
        private int sum;

        public List<ContentDTO.AttendancesDTO> getAttendances() {
            return attendances;
        }

        public int getDutyNumber() {
            return dutyNumber;
        }

        public String getLast() {
            return last;
        }

        public int getSum() {
            return sum;
        }

        public static class AttendancesDTO {
            private int deptId;
            private int level;
            private String name;
            /**
             * The BigInteger has no size limit but is null when unset; compare values with
             * compareTo or equals, since == compares references, and call intValue() only when the
             * value fits in an int.
             */
            private BigInteger number;

            public int getDeptId() {
                return deptId;
            }

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public BigInteger getNumber() {
                return number;
            }
        }

    }

}
