/*
 * Carries a single string in content, which is null until written from outside.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class OAFaceMachineBean {
    private String content;

    public String getContent() {
        return content;
    }
}
