/*
 * Carries a single int in content, which reads 0 when never written.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class OASignRuleOnlyMachineBean {
    private int content;

    public int getContent() {
        return content;
    }
}
