/*
 * Callbacks telling a view whether requesting an auth code for a phone succeeded.
 */
package com.bravivio.hotel.presenter;

public interface GetAuthCodeView extends IMBaseView {
    void getAuthCodeSucces();
    void getAuthCodeFail(String msg);
}
