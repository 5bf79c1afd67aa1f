/*
 * Holds a list of bank strings, which the getter returns by reference.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class BankListBean {
    private List<String> banks;

    public List<String> getBanks() {
        return banks;
    }
}
