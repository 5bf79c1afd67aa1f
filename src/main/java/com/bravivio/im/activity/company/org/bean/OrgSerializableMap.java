package com.bravivio.im.activity.company.org.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * The three pick maps of the member picker (members, departments by uuid, members by uuid), to pass in an Intent.
 */
public class OrgSerializableMap implements Serializable {

    private Map<String, OrgBean> mAddMemberMap;
    private Map<String, OrgBean> mAddUUidMap;
    private Map<String, OrgBean> mAddUUidMemberMap;

    public Map<String, OrgBean> getmAddMemberMap() {
        return mAddMemberMap;
    }

    public void setmAddMemberMap(Map<String, OrgBean> mAddMemberMap) {
        this.mAddMemberMap = mAddMemberMap;
    }

    public Map<String, OrgBean> getmAddUUidMap() {
        return mAddUUidMap;
    }

    public void setmAddUUidMap(Map<String, OrgBean> mAddUUidMap) {
        this.mAddUUidMap = mAddUUidMap;
    }

    public Map<String, OrgBean> getmAddUUidMemberMap() {
        return mAddUUidMemberMap;
    }

    public void setmAddUUidMemberMap(Map<String, OrgBean> mAddUUidMemberMap) {
        this.mAddUUidMemberMap = mAddUUidMemberMap;
    }
}
