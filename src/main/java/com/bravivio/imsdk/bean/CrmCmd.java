/*
 * Extends BaseCmd with a single card bean field, read and replaced through a plain getter and
 * setter.
 */
package com.bravivio.imsdk.bean;

import com.bravivio.tt.retrofit.model.im.bean.CommonCardBean;

/**
 * CRM通知: the card to show.
 */
public class CrmCmd extends BaseCmd {
    private CommonCardBean crm_data;

    public CommonCardBean getCrm_data() {
        return crm_data;
    }

    public void setCrm_data(CommonCardBean crm_data) {
        this.crm_data = crm_data;
    }
}
