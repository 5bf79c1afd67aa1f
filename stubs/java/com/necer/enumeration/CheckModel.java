package com.necer.enumeration;

/**
 * Stand-in for NCalendar's CheckModel: SINGLE_DEFAULT_CHECKED keeps one day checked (paging
 * checks the same day of the new month), SINGLE_DEFAULT_UNCHECKED checks a day only when it is
 * clicked, MULTIPLE lets clicks check and uncheck many days.
 */
public enum CheckModel {
    SINGLE_DEFAULT_CHECKED, SINGLE_DEFAULT_UNCHECKED, MULTIPLE
}
