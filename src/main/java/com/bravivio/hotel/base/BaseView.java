/*
 * Contract for a view that receives its presenter of type T through setPresenter.
 */
package com.bravivio.hotel.base;

public interface BaseView<T> {

    void setPresenter(T presenter);

}
