/*
 * Wraps the version data object held in its data field; read-only.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class VersionBean {
    private VersionDataBean data;

    public VersionDataBean getData() {
        return data;
    }
}
