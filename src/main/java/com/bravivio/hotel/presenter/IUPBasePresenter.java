/*
 * Teardown hooks: detach the view, then clean up when destroyed.
 */
package com.bravivio.hotel.presenter;

public interface IUPBasePresenter {

    void unbindView();

    void onDestory();
}
