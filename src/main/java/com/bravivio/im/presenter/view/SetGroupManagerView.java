/*
 * Callback reporting which member id was made a group manager.
 */
package com.bravivio.im.presenter.view;

public interface SetGroupManagerView extends IMBaseView {
    void setManagerSuccess(int members_id);
}
