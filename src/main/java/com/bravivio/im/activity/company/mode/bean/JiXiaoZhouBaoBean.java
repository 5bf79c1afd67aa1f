package com.bravivio.im.activity.company.mode.bean;

/**
 * Weekly performance report data; no caller reads a field of it.
 */
public class JiXiaoZhouBaoBean {
}
