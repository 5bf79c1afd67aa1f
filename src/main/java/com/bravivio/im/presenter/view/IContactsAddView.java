/*
 * Contact-add callbacks; success reports state, room id and avatar, and both carry isFrom.
 */
package com.bravivio.im.presenter.view;

public interface IContactsAddView extends IMBaseView {
    void onAddCompleted(int resSate, String roomId, String avater, boolean isFrom);
    void onAddFail(boolean isFrom);
}
