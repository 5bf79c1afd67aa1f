/*
 * Root presenter contract; most feature Presenter interfaces here extend it to inherit the
 * onCreate hook.
 */
package com.bravivio.clouderwork.presenter.impl;

//===========================================================================
//MVP接口大类

//===========================================================================

public interface BasePresenter {
    void onCreate();

}
