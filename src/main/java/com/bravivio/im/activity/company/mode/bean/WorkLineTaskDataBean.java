/*
 * Four independent int counters with getters and setters; nothing links them, so for example
 * week_count is not derived from day_count. An unset counter reads 0, the same as a real zero.
 */
package com.bravivio.im.activity.company.mode.bean;

/**
 * Task counts of the workbench: open, due today, this week, overdue.
 */
public class WorkLineTaskDataBean {
    private int undone;
    private int day_count;
    private int week_count;
    private int delay_count;

    public int getUndone() {
        return undone;
    }

    public void setUndone(int undone) {
        this.undone = undone;
    }

    public int getDay_count() {
        return day_count;
    }

    public void setDay_count(int day_count) {
        this.day_count = day_count;
    }

    public int getWeek_count() {
        return week_count;
    }

    public void setWeek_count(int week_count) {
        this.week_count = week_count;
    }

    public int getDelay_count() {
        return delay_count;
    }

    public void setDelay_count(int delay_count) {
        this.delay_count = delay_count;
    }
}
