/*
 * Picks dates out of strings tagged "after" or "before" and finds the extreme values among them.
 * classifyList hands each tagged string, with a slash-date regex, to StringUtils.getOrderTime
 * together with afterList or beforeList. handleList converts strings to ints through
 * TimeZoneUtil.formatDataF. compareMaxList and compareMinList then pick the largest and smallest
 * of those ints.
 */
package com.bravivio.clouderwork.utils;

import java.util.List;

public class ListUtils {
    /**
     * Appends to afterlistInteger without clearing it first, keeping the order of afterList.
     */
    public static void handleList(List<String> afterList, List<Integer> afterlistInteger) {
        if (afterList.size() > 0) {
            for (String s : afterList) {
                int date = TimeZoneUtil.formatDataF(s);
                afterlistInteger.add(date);
            }
        }
    }

    /**
     * An empty list yields 0; otherwise a linear scan keeps the largest value, e.g. [3, 9, 5] → 9.
     */
    public static Integer compareMaxList(List<Integer> afterIntList) {
        if (afterIntList.size() > 0) {
            Integer afterMax = afterIntList.get(0);
            for (Integer integer : afterIntList) {
                if (integer > afterMax) {
                    afterMax = integer;
                }
            }
            return afterMax;
        } else {
            return new Integer(0);
        }
    }

    /**
     * Same scan keeping the smallest value, e.g. [3, 9, 5] → 3; an empty list also yields 0.
     */
    public static Integer compareMinList(List<Integer> beforeIntList) {
        if (beforeIntList.size() > 0) {
            Integer beforeMin = beforeIntList.get(0);
            for (Integer integer : beforeIntList) {
                if (integer < beforeMin) {
                    beforeMin = integer;
                }
            }
            return beforeMin;
        } else {
            return new Integer(0);
        }
    }

    public static void classifyList(List<String> stringList, List<String> afterList, List<String> beforeList) {
        if (stringList.size() > 0) {
            for (String s : stringList) {
                // A string containing both words is treated only as "after", because this check
                // runs first.
                if (s.contains("after")) {
                    // Matches slash-separated dates with a four-digit year not starting with 0 and
                    // an optionally zero-padded month and day, such as "2024/3/05".
                    String after = "[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])";
                    StringUtils.getOrderTime(s,after, afterList);
                } else if (s.contains("before")) {
                    String before = "[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])";
                    StringUtils.getOrderTime(s, before, beforeList);
                }
            }
        }
    }
}
