/*
 * An empty class with no fields or methods, so its instances carry nothing.
 */
package com.bravivio.tt.retrofit.model.im.bean;

public class TeamNewBean {
}
