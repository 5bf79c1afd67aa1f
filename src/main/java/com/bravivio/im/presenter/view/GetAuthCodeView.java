package com.bravivio.im.presenter.view;

/**
 * View callbacks for an auth code request; a failure carries the error text.
 */
public interface GetAuthCodeView extends IMBaseView {
    void getAuthCodeSucces();

    void getAuthCodeFail(String error);
}
