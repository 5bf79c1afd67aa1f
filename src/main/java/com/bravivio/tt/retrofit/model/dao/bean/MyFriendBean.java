/*
 * Declares no fields or methods; instances carry no data.
 */
package com.bravivio.tt.retrofit.model.dao.bean;

public class MyFriendBean {
}
