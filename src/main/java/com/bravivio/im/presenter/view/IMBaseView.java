/*
 * Base contract the IM views extend to attach and detach their presenter.
 */
package com.bravivio.im.presenter.view;

public interface IMBaseView {
    public void bindPresenter();

    public void unbindPresenter();
}
