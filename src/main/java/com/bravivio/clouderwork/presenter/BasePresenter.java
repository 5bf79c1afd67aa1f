package com.bravivio.clouderwork.presenter;

/**
 * Presenter holding one view. Subclasses attach their view in the constructor and check mView
 * for null in every callback, since the screen detaches it when it is destroyed.
 */
public abstract class BasePresenter<V> {
    protected V mView;

    public void attach(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
