/*
 * A memberless class; an instance carries no values.
 */
package com.bravivio.tt.retrofit.model.find;

public class ZoneFollowedIdBean {
}
