package com.bravivio.im.activity.company.org.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Picked organisation rows by uuid, to pass in an Intent.
 */
public class SerializableMap implements Serializable {
    private Map<String, OrgBean> orgBeanMap;

    public Map<String, OrgBean> getOrgBeanMap() {
        return orgBeanMap;
    }

    public void setOrgBeanMap(Map<String, OrgBean> orgBeanMap) {
        this.orgBeanMap = orgBeanMap;
    }
}
