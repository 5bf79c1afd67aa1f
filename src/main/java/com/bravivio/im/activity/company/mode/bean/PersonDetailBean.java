package com.bravivio.im.activity.company.mode.bean;

/**
 * Reply to the person detail request; no caller reads a field of it.
 */
public class PersonDetailBean {
}
