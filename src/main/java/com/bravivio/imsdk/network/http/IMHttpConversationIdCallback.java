/*
 * Receives the result of getConversationId: a conversation, or a code and message.
 */
package com.bravivio.imsdk.network.http;

import com.bravivio.imsdk.bean.db.Conversation;

public interface IMHttpConversationIdCallback {

    void onSuccess(Conversation conversation);

    void onFail(int code, String msg);
}
