package com.bravivio.tt.share;

import android.content.Context;
import android.text.TextUtils;

import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.manager.IMDBService;
import com.bravivio.imsdk.manager.IMFileMessageService;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.tt.retrofit.model.im.bean.ChatInfoBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends what the system share sheet handed to SystemShareActivity into an IM conversation: the
 * optional leave message as text and each shared file as a file message.
 */
public class ShareSendMessageController {

    public interface OnLoadConversationCallback {
        void onSuccess(Conversation conversation);

        void onFail(int code, String msg);
    }

    private final Context context;

    public ShareSendMessageController(Context context) {
        this.context = context;
    }

    /**
     * Fetches the conversation from the server (as the chat screen does), stores it locally and
     * hands it to the callback.
     */
    public void loadConversationInfo(String conversationId, final OnLoadConversationCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        map.put("has_parent", true);
        IMApiBase.getConversationInfo(context, map, new DefaultObserver<ChatInfoBean>() {
            @Override
            public void onFail(int code, String msg) {
                callback.onFail(code, msg);
            }

            @Override
            public void onSuccess(ChatInfoBean chatInfoBean) {
                Conversation conversation = new Conversation(chatInfoBean.getData());
                IMDBService.getInstance().updateConversation(conversation);
                callback.onSuccess(conversation);
            }
        });
    }

    public void sendTextMessage(String text, Conversation conversation) {
        if (TextUtils.isEmpty(text) || conversation == null) {
            return;
        }
        IMManager.sendConversationMessageReq(text, conversation);
    }

    /**
     * Uploads one file and sends it as a file message of conversation conversationId.
     */
    public void sendFileMessage(String filePath, String conversationId, int conversationType) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        List<String> paths = new ArrayList<>();
        paths.add(filePath);
        IMFileMessageService.getInstance().sendFileReq(conversationId, conversationType, paths, "");
    }
}
