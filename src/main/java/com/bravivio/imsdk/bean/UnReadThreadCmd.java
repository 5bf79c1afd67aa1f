/*
 * Adds a single int, thread_unread_num, to BaseCmd with a plain getter and setter; no bounds are
 * enforced.
 */
package com.bravivio.imsdk.bean;

/**
 * Number of threads with unread replies.
 */
public class UnReadThreadCmd extends BaseCmd {
    private int thread_unread_num;

    public int getThread_unread_num() {
        return thread_unread_num;
    }

    public void setThread_unread_num(int thread_unread_num) {
        this.thread_unread_num = thread_unread_num;
    }
}
