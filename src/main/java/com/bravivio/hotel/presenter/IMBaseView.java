/*
 * Base for views that attach and detach themselves from a presenter.
 */
package com.bravivio.hotel.presenter;

public interface IMBaseView {
    void bindPresenter();
    void unbindPresenter();

}
