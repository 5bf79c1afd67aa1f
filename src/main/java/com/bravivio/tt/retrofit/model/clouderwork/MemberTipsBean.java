/*
 * An empty type with no fields and no methods, so its instances hold nothing.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class MemberTipsBean {
}
