/*
 * Loading-indicator contract; a view shows and hides its indicator through these two calls.
 */
package com.bravivio.clouderwork.presenter.impl;

public interface ILoadingView {
    void showLoading();
    void dismissLoading();
}
