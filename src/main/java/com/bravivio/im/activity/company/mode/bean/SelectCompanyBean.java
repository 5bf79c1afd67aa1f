package com.bravivio.im.activity.company.mode.bean;

/**
 * Reply to a company switch (hotel.bean.SelectCompanyBean) under the company module's name.
 */
public class SelectCompanyBean extends com.bravivio.hotel.bean.SelectCompanyBean {
}
