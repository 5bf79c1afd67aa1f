/*
 * Version-check details: description, url, version name and code, a force flag, the last force
 * version, an up rate and a show flag. The class is Serializable, so it can go through Java
 * serialization, and url is the only field that can be changed.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.io.Serializable;

public class VersionDataBean implements Serializable {
    private String description;
    private boolean force;
    private int last_force_version;
    private String up_rate;
    private String url;
    private String version;
    private int version_code;
    private boolean version_show;

    public String getDescription() {
        return description;
    }

    public boolean isForce() {
        return force;
    }

    public int getLast_force_version() {
        return last_force_version;
    }

    public String getUp_rate() {
        return up_rate;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public int getVersion_code() {
        return version_code;
    }

    public boolean isVersion_show() {
        return version_show;
    }

    /**
     * Lets callers replace url after the object is filled.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
