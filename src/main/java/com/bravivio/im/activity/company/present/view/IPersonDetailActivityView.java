/*
 * Generic view with three callbacks that all take the same data type T, which the implementer
 * fixes.
 */
package com.bravivio.im.activity.company.present.view;

import com.bravivio.clouderwork.presenter.impl.IBaseView;

public interface IPersonDetailActivityView<T> extends IBaseView{
    void onPersonDetailSuccess(T data);
    void onPersonDetailCommonSuccess(T data);
    void onPersonIntegralDetail(T data);
}
