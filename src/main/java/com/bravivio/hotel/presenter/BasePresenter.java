/*
 * Lifecycle contract for presenters: onCreate is the start-up hook.
 */
package com.bravivio.hotel.presenter;

public interface BasePresenter {
    void onCreate();
}
