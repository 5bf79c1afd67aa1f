/*
 * An empty class with no fields or methods; it holds no data.
 */
package com.bravivio.tt.retrofit.model.im;

public class UserProfilesBean {
}
