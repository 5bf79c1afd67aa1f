package com.bravivio.tt.retrofit.base.clouderwoek;

/**
 * The same envelope as {@link com.bravivio.tt.retrofit.model.BaseBeanTwo} (string code / message),
 * under the name the clouderwork and attendance APIs use.
 */
public class BaseBeanTwo extends com.bravivio.tt.retrofit.model.BaseBeanTwo {
}
