/*
 * Wraps a list of bank card info beans; the getter returns that list reference itself.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.base.clouderwoek.BankCardInfoBean;
import java.util.List;

public class MyBankBean {
    private List<BankCardInfoBean> cards;

    public List<BankCardInfoBean> getCards() {
        return cards;
    }
}
