/*
 * Resolves IM conversations on an RxJava io thread, reading the local database first and the
 * server second. getConversationId gives a stored conversation to the callback, or hands the
 * request to IMHttpClient. getConversationInfo looks a conversation up by target and group,
 * fetches and stores it when it is missing, stores its parent, and posts it on RxBus under
 * "GET_TARGET_CONVERSATION". getMessageByChatId passes the stored conversation to a message query.
 * The observables emit nothing; they only run their work when subscribed.
 */
package com.bravivio.im.utils;

import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.manager.IMDBService;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imsdk.network.http.IMHttpConversationIdCallback;
import com.bravivio.tt.retrofit.model.im.bean.ChatInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class IMUtils {

    public static void getConversationId(final String from, final String mTargetUserId, final int chatType, final IMHttpConversationIdCallback callback) {
        // Observable.create is used only to move the work onto Schedulers.io(). The subscription
        // has no observer, and the callback runs on that io thread.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> e) {
                // This lookup passes an empty group id, unlike getConversationInfo, which passes
                // the caller's group.
                Conversation mConversation = IMDBService.getInstance().getConversationByTargetId(mTargetUserId, chatType, "");
                if (mConversation != null) {
                    // With a null callback a stored conversation is dropped, while the network
                    // branch passes the null callback on to IMHttpClient.
                    if (callback != null) {
                        callback.onSuccess(mConversation);
                    }
                } else {
                    IMHttpClient.getConversationId(from, mTargetUserId, callback);
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public static void getConversationInfo(final String from, final String mTargetUserId, final String toGroupId, final int chatType) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> e) {

                Conversation mConversation = IMDBService.getInstance().getConversationByTargetId(mTargetUserId, chatType, toGroupId);

                if (mConversation != null) {
                    // Parent resolution starts before the post. A parent fetched from the server
                    // arrives asynchronously, so listeners can receive the child before its parent
                    // is stored.
                    getParentConversation(mConversation, mTargetUserId);

                    RxBus.get().post("GET_TARGET_CONVERSATION", mConversation);
                } else {
                    // The server is queried by target uuid, sender and group, with has_parent set
                    // to true.
                    Map<String, Object> map = new HashMap<>();
                    map.put("uuid", mTargetUserId);
                    map.put("from", from);
                    map.put("to_usergroup_id", toGroupId);
                    map.put("has_parent", true);
                    IMApiBase.getConversationInfo(IMContext.instance().get(), map, new DefaultObserver<ChatInfoBean>() {
                        @Override
                        public void onSuccess(ChatInfoBean bean) {
                            if (bean != null && bean.getData() != null) {
                                Chat chat = bean.getData();
                                Conversation conversation = new Conversation(chat);
                                // The target id is set to the one requested, so the stored record
                                // carries the id this lookup used.
                                conversation.setTargetUserId(mTargetUserId);
                                IMDBService.getInstance().updateConversation(conversation);
                                getParentConversation(conversation, mTargetUserId);

                                RxBus.get().post("GET_TARGET_CONVERSATION", conversation);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }

                    });
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * 获取子话题的父话题
     */
    private static void getParentConversation(final Conversation childConversation, final String mTargetUserId) {
        // Looks for the parent in three places in order: the database by parent chat id, the
        // parent JSON embedded in the child, and then the server by conversation_id. Nothing
        // happens when the child has no parent chat id or the parent is already stored.
        if (!TextUtils.isEmpty(childConversation.getParentChatId())) {

            Conversation parentConversation = IMDBService.getInstance().getConversationByChatId(childConversation.getParentChatId());

            if (parentConversation == null) {
                if (!TextUtils.isEmpty(childConversation.getParentConversation())) {
                    // A parent built from the embedded JSON is stored without a target user id.
                    // Only a parent fetched from the server gets mTargetUserId.
                    Chat parentChat = GsonUtils.fromJson(childConversation.getParentConversation(), Chat.class);
                    parentConversation = new Conversation(parentChat);
                    IMDBService.getInstance().updateConversation(parentConversation);
                } else {
                    if (TextUtils.isEmpty(childConversation.getParentChatId())) {
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("conversation_id", childConversation.getParentChatId());
                    IMApiBase.getConversationInfo(IMContext.instance().get(), map, new DefaultObserver<ChatInfoBean>() {
                        @Override
                        public void onSuccess(ChatInfoBean bean) {
                            if (bean != null && bean.getData() != null) {
                                Chat chat = bean.getData();
                                Conversation con = new Conversation(chat);
                                con.setTargetUserId(mTargetUserId);
                                IMDBService.getInstance().updateConversation(con);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }

                    });
                }
            }
        }
    }

    public static void getMessageByChatId(final String conversationId) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> e) {
                // The conversation is read by chat id on the io thread and passed with 0L to
                // queryMessages, even if the lookup returns null.
                IMHttpClient.queryMessages(IMDBService.getInstance().getConversationByChatId(conversationId), 0L);
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
