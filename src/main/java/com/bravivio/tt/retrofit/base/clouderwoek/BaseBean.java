package com.bravivio.tt.retrofit.base.clouderwoek;

/**
 * The same envelope as {@link com.bravivio.tt.retrofit.model.BaseBean} (code / error_code / msg /
 * content), under the name the clouderwork and IM APIs use, so DefaultSubscriber unwraps it alike.
 */
public class BaseBean<T> extends com.bravivio.tt.retrofit.model.BaseBean<T> {
}
