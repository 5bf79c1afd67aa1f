/*
 * Wraps a single AssetRecordsDetailsBean record as its only result field.
 */
package com.bravivio.tt.retrofit.model.shop;

public class AssetEditResultBean {
    private AssetRecordsDetailsBean result;

    public AssetRecordsDetailsBean getResult() {
        return result;
    }
}
