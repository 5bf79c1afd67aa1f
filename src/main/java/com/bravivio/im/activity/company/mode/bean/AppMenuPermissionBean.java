package com.bravivio.im.activity.company.mode.bean;

/**
 * Menu permissions of the account (hotel.bean.AppMenuPermissionBean) under the company module's name.
 */
public class AppMenuPermissionBean extends com.bravivio.hotel.bean.AppMenuPermissionBean {
}
