/*
 * Lifecycle contract for presenters: detaching their views and tearing down on destroy.
 */
package com.bravivio.im.presenter;

public interface IUPBasePresenter {
    public void unbindView();

    public void onDestory();
}
