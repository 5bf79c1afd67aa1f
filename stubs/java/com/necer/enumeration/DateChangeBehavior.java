package com.necer.enumeration;

/**
 * Stand-in for NCalendar's DateChangeBehavior: what made the calendar report a change.
 */
public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE, CLICK_PAGE, API
}
