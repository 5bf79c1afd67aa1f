/*
 * Base view callbacks: a Context provider plus success, no-network and error states, the error
 * carrying a message.
 */
package com.bravivio.clouderwork.presenter.impl;

import android.content.Context;

public interface IBaseView {
    Context context();

    void showSuccess();
    void showNoNet();
    void showError(String msg);
}
