/*
 * Holds one CommonChart under content, read only through its getter.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class TypeCostRate {
    private CommonChart content;

    public CommonChart getContent() {
        return content;
    }
}
