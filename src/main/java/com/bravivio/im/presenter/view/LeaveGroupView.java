/*
 * Callback naming the conversation of a group the user just left.
 */
package com.bravivio.im.presenter.view;

public interface LeaveGroupView extends IMBaseView {
    void leaveGroupSuccess(String conversationId);
}
