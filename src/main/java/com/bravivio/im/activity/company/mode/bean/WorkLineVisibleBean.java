package com.bravivio.im.activity.company.mode.bean;

/**
 * Reply to the workbench visibility request; no caller reads a field of it.
 */
public class WorkLineVisibleBean {
}
