/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.bravivio.tt.retrofit.base.im;

public class FriendBean {
}
