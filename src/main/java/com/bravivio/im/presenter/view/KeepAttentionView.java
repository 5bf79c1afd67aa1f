/*
 * Callbacks for adding or removing a follow, each with a conversation id and type.
 */
package com.bravivio.im.presenter.view;

public interface KeepAttentionView extends IMBaseView {
    void addAttentionSuccess(String conversationId, int type);

    void removeAttentionSuccess(String conversationId, int type);
}
