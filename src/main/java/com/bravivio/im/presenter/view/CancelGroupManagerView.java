/*
 * View callback for a successful manager cancellation, carrying the affected member id.
 */
package com.bravivio.im.presenter.view;

public interface CancelGroupManagerView extends IMBaseView {
    void cancelManacerSuccess(int members_id);
}
