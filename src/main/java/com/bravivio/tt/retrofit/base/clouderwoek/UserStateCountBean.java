/*
 * An empty class with no fields or methods; an instance carries no data beyond its type.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

public class UserStateCountBean {
}
