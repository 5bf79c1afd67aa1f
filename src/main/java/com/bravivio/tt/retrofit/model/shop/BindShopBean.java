/*
 * Declares BindShopBean with no fields or methods of its own.
 */
package com.bravivio.tt.retrofit.model.shop;

public class BindShopBean {
}
