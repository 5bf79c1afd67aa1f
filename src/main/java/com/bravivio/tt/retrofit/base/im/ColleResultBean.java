/*
 * Wraps a single CollectAllBean as data; getData returns it unchanged, or null.
 */
package com.bravivio.tt.retrofit.base.im;

public class ColleResultBean {
    private CollectAllBean data;

    public CollectAllBean getData() {
        return data;
    }
}
