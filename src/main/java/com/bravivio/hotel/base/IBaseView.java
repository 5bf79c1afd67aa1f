/*
 * Contract for a view that reports success, error, lack of network, and supplies a Context.
 */
package com.bravivio.hotel.base;

import android.content.Context;

public interface IBaseView {

    void showSuccess();

    void showError(String errorMsg);

    void showNoNet();

    Context context();
}
