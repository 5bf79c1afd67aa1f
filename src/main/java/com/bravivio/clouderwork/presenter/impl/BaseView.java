/*
 * Generic view contract through which a view receives its presenter of type T.
 */
package com.bravivio.clouderwork.presenter.impl;

public interface BaseView<T>{

    void setPresenter(T presenter);
}
