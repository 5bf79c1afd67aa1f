/*
 * Wraps one UserEvaluateBean under data, which is returned as stored and is null until set.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.base.clouderwoek.UserEvaluateBean;

public class ContractEvlsBean {
    private UserEvaluateBean data;

    public UserEvaluateBean getData() {
        return data;
    }
}
