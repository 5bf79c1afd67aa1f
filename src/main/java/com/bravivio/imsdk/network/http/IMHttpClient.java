/*
 * Static helpers send IM requests through IMApiBase and route the results either into the local
 * store through IMDBService or onto RxBus under fixed string tags that UI subscribers listen for.
 * Message paging in queryMessages picks an event tag from the direction flags, turns server Msg
 * objects into Message rows marked as sent, refreshes the conversation preview and saves the page.
 * The two queryConversation variants fetch conversation info and then write the conversation and
 * its parent, with unread counts, on a pool thread. The remaining methods fire single actions such
 * as withdraw, collect, pin, mark-for-later and hyperlink send, reporting the outcome with toasts
 * or RxBus events. No state is kept between calls apart from the two constants.
 */
package com.bravivio.imsdk.network.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.MsgSendStatus;
import com.bravivio.imsdk.manager.IMDBService;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;
import com.bravivio.imsdk.utils.IMBuilder;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.AllFileBean;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ConversationIdBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ReadstatInfo;
import com.bravivio.tt.retrofit.base.im.ColleResultBean;
import com.bravivio.tt.retrofit.base.im.CollectAllBean;
import com.bravivio.tt.retrofit.base.im.ConversationProjectBean;
import com.bravivio.tt.retrofit.base.im.HrefBean;
import com.bravivio.tt.retrofit.model.im.bean.ChatInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.MsgListBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMHttpClient {

    /**
     * Page size sent as the "limit" parameter of every queryMessages request.
     */
    public static final int SIZE = 20;
    public static final int READ_STAT_SIZE = 100;

    /**
     * Uses direct=0 and with_first=0, so the tag is FIRST_GET_MOST_NEW_MSGS_TAG when sid is
     * Long.MAX_VALUE and GET_CONVERSATION_NETWORK_MSGS_TAG for any other sid.
     */
    public static void queryMessages(final Conversation conversation, final long sid) {
        queryMessages(conversation, sid, 0, 0);
    }

    /**
     * Uses with_recent=0, so no second batch of recent messages is requested or saved.
     */
    public static void queryMessages(final Conversation conversation, final long sid, final int direct, final int with_first) {
        queryMessages(conversation, sid, direct, with_first, 0);
    }

    /**
     * Fetches one page of up to SIZE messages starting at offset sid. Only failures and empty
     * pages are posted on RxBus; a non-empty page goes to saveConversationMsg instead. Some later
     * step is then expected to notify the UI.
     */
    public static void queryMessages(final Conversation conversation, final long sid, final int direct, final int with_first, final int with_recent) {
        String chatId = "";
        if (conversation != null)
            chatId = conversation.getChatId();
        // A null conversation or empty chat id returns before any request is made. In that case no
        // event is posted, so a subscriber waiting on a tag gets nothing.
        if (TextUtils.isEmpty(chatId)) return;
        final String eventTag;
        // Maps the flag pair to the tag that listeners receive. For example, direct=1 with
        // with_first=0 gives GET_MORE_NEW_MSGS_TAG, and a value outside 0/1 such as direct=2 falls
        // through to GET_CONVERSATION_NETWORK_MSGS_TAG.
        if (direct == 0 && with_first == 0) {
            // An offset of Long.MAX_VALUE marks the first load of the newest messages, which has
            // its own tag.
            if (sid == Long.MAX_VALUE){
                eventTag = "FIRST_GET_MOST_NEW_MSGS_TAG";
            }else{
                eventTag = "GET_CONVERSATION_NETWORK_MSGS_TAG";
            }
        } else if (direct == 1 && with_first == 1) {
            eventTag = "GET_LOCATION_MSGS_TAG";
        } else if (direct == 0 && with_first == 1) {
            eventTag = "GET_MOST_NEW_MSGS_TAG";
        } else if (direct == 1 && with_first == 0) {
            eventTag = "GET_MORE_NEW_MSGS_TAG";
        } else {
            eventTag = "GET_CONVERSATION_NETWORK_MSGS_TAG";
        }
        // Every parameter travels as a string, numeric flags included.
        Map<String, String> mapRequest = new HashMap<>();
        mapRequest.put("conversation_id", chatId);
        mapRequest.put("offset", String.valueOf(sid));
        mapRequest.put("limit", String.valueOf(SIZE));
        mapRequest.put("direct", String.valueOf(direct));
        mapRequest.put("with_first", String.valueOf(with_first));
        mapRequest.put("with_recent", String.valueOf(with_recent));
        IMApiBase.getConversationMsgList(IMContext.instance().get(), mapRequest, new DefaultObserver<MsgListBean>() {
            @Override
            public void onFail(int code, String msg) {
                // A failure on the generic tag gets a separate failure tag with an empty-string
                // payload. Every other tag receives an empty list, so its usual subscriber handles
                // failure and an empty result the same way.
                if ("GET_CONVERSATION_NETWORK_MSGS_TAG".equals(eventTag)) {
                    RxBus.get().post("GET_NETWORK_MSGS_FAILED_TAG", "");
                } else {
                    RxBus.get().post(eventTag, new ArrayList<Message>());
                }
            }

            @Override
            public void onSuccess(MsgListBean data) {
                List<Message> messageList = new ArrayList<Message>();
                // An empty or partial response posts the still-empty list on the chosen tag.
                if (data == null || data.getData() == null || data.getData().getMessages() == null || data.getData().getMessages().isEmpty()) {
                    RxBus.get().post(eventTag, messageList);
                } else {
                    List<Msg> serverMsgs = data.getData().getMessages();
                    if (serverMsgs == null || serverMsgs.isEmpty()) return;
                    for (int i = 0; i < serverMsgs.size(); i++) {
                        Message message = new Message(serverMsgs.get(i));
                        // Rows built from server data are marked success because the server
                        // already holds them.
                        message.setStatus(MsgSendStatus.success.value());
                        if (conversation != null)
                            message.setConversationType(conversation.getType());
                        messageList.add(message);
                    }
                    if (conversation != null) {
                        long time = conversation.getTime();
                        String content = conversation.getContent();
                        // The conversation preview is replaced when it has no content, or when its
                        // time is not later than the first message in server order. Example: a
                        // conversation time of 1000 against a first-message time of 1200 sets the
                        // content from that message and the time to 1200. This must run before the
                        // reverse below, while index 0 is still the server's first item.
                        if (TextUtils.isEmpty(content) || time <= messageList.get(0).getTime()) {
                            conversation.setContent(IMBuilder.buildConversationContent(messageList.get(0)));
                            conversation.setTime(messageList.get(0).getTime());
                            // The child conversation is written before the parent content refresh,
                            // so the parent is computed from the updated child.
                            IMDBService.getInstance().updateConversation(conversation);
                            // 更新父会话内容
                            IMDBService.getInstance().setParentConversationContent(conversation.getParentChatId());
                        }
                    }
                    // Every combination except direct=0 with with_first=1 is reversed before
                    // saving, so the saved order depends on the flag pair.
                    if (!(direct == 0 && with_first == 1)) {
                        Collections.reverse(messageList);
                    }
                    // Passing direct, with_first and sid lets the store tell which kind of page it
                    // is merging.
                    IMDBService.getInstance().saveConversationMsg(messageList, direct, with_first, sid);
                    // Recent messages are saved as a second batch with -1/-1 in place of the
                    // flags. If that list is empty, the method returns, but only after the main
                    // page has already been saved.
                    if (with_recent == 1) {
                        List<Message> messages = new ArrayList<>();
                        List<Msg> msgList = data.getData().getRecent_messages();
                        if (msgList == null || msgList.isEmpty()) return;
                        for (int i = 0; i < msgList.size(); i++) {
                            Message message = new Message(msgList.get(i));
                            message.setStatus(MsgSendStatus.success.value());
                            if (conversation != null)
                                message.setConversationType(conversation.getType());
                            messages.add(message);
                        }
                        IMDBService.getInstance().saveConversationMsg(messages, -1, -1, sid);
                    }
                }
            }
        });
    }

    /**
     * Fetches server info for a conversation and acts by type. Type 0 opens it with zero unread,
     * posts GET_CONVERSATION_INFO_TAG and loads local messages from mSid and time. Types 1 and 2
     * only store it. Type 3 treats it as new incoming activity and also updates the parent. Any
     * other type does nothing, and request failures are ignored.
     */
    public static void queryConversation(final String chatId, final int type, final String content, final long mSid, final long time) {
        if (TextUtils.isEmpty(chatId)) return;
        Map<String, Object> mapRequest = new HashMap<>();
        mapRequest.put("conversation_id", chatId);
        mapRequest.put("has_parent", true);
        IMApiBase.getConversationInfo(IMContext.instance().get(), mapRequest, new DefaultObserver<ChatInfoBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(ChatInfoBean data) {
                if (data == null || data.getData() == null) return;
                Chat chat = data.getData();
                // The caller's content and time override whatever preview the server chat carries.
                Conversation conversation = new Conversation(chat);
                conversation.setContent(content);
                conversation.setTime(time);
                switch (type) {
                    case 0:
                        conversation.setUnreadCount(0);
                        RxBus.get().post("GET_CONVERSATION_INFO_TAG", conversation);
                        // The holder carries the conversation together with the caller's mSid and
                        // time, which the local message query uses.
                        MsgReqHolder reqHolder = new MsgReqHolder(conversation, mSid, time);
                        IMDBService.getInstance().getLocalConversationMsg(reqHolder);
                        break;
                    case 1:
                    case 2:
                        IMDBService.getInstance().updateConversation(conversation);
                        break;
                    case 3:
                        // Incoming activity sets the child's unread count to exactly 1 rather than
                        // adding to a stored value.
                        conversation.setUnreadCount(1);
                        // Database reads and writes run on the thread pool, not in the network
                        // callback.
                        ThreadPoolUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                IMDBService.getInstance().updateConversation(conversation);
                                // A conversation with no parent is posted as is. Otherwise the
                                // parent is loaded from the store and its unread count goes up by
                                // one, for example from 4 to 5. A parent that is not stored yet is
                                // built from the server's parent data with count 1 and the child's
                                // content and time.
                                if (TextUtils.isEmpty(chat.getParent_conversation_id())) {
                                    RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
                                } else {
                                    Conversation pConversation = IMDBService.getInstance().getConversationByChatId(chat.getParent_conversation().getConversation_id());
                                    if (pConversation == null) {
                                        pConversation = new Conversation();
                                        pConversation.setChatId(chat.getParent_conversation().getConversation_id());
                                        pConversation.setType(Integer.parseInt(chat.getParent_conversation().getConversation_type()));
                                        pConversation.setName(chat.getParent_conversation().getName());
                                        pConversation.setHeadImg(chat.getParent_conversation().getHeadimage());
                                        pConversation.setUnreadCount(1);
                                        pConversation.setContent(content);
                                        pConversation.setTime(time);
                                    } else {
                                        pConversation.setUnreadCount(pConversation.getUnreadCount() + 1);
                                    }
                                    // The parent event is posted before the parent row is written.
                                    RxBus.get().post("UPDATE_CONVERSATION_TAG", pConversation);
                                    IMDBService.getInstance().updateConversation(pConversation);
                                }
                            }
                        });
                        break;
                }
            }
        });


    }

    /**
     * Message-driven variant that takes the time from the message and sets unread counts from who
     * sent it. The message is stamped with the conversation's image and name and stored, and then
     * the conversation and any parent are written and posted the same way as in the type-based
     * variant.
     */
    public static void queryConversation(final String chatId, final String content, final Message message, boolean isSender) {
        if (TextUtils.isEmpty(chatId) || message == null) return;
        final long time = message.getTime();
        Map<String, Object> mapRequest = new HashMap<>();
        mapRequest.put("conversation_id", chatId);
        mapRequest.put("has_parent", true);
        IMApiBase.getConversationInfo(IMContext.instance().get(), mapRequest, new DefaultObserver<ChatInfoBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(ChatInfoBean data) {
                if (data == null || data.getData() == null) return;
                Chat chat = data.getData();
                Conversation conversation = new Conversation(chat);
                conversation.setContent(content);
                conversation.setTime(time);
                // Offer messages leave the unread count as the Conversation(chat) constructor set
                // it. For other messages the sender's own copy gets 0 and a received one gets 1.
                if (!message.isOfferMsg()) conversation.setUnreadCount(isSender ? 0 : 1);
                ThreadPoolUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The image and name come from the freshly fetched conversation, so they
                        // are stamped before updateMessageAndUI.
                        message.setConversationImage(conversation.getHeadImg());
                        message.setConversationName(conversation.getName());
                        IMDBService.getInstance().updateMessageAndUI(message);
                        IMDBService.getInstance().updateConversation(conversation);
                        if (TextUtils.isEmpty(chat.getParent_conversation_id())) {
                            RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
                        } else {
                            Conversation pConversation = IMDBService.getInstance().getConversationByChatId(chat.getParent_conversation().getConversation_id());
                            if (pConversation == null) {
                                pConversation = new Conversation();
                                pConversation.setChatId(chat.getParent_conversation().getConversation_id());
                                pConversation.setType(Integer.parseInt(chat.getParent_conversation().getConversation_type()));
                                pConversation.setName(chat.getParent_conversation().getName());
                                pConversation.setHeadImg(chat.getParent_conversation().getHeadimage());
                                if (!message.isOfferMsg())
                                    pConversation.setUnreadCount(isSender ? 0 : 1);
                                pConversation.setContent(content);
                                pConversation.setTime(time);
                            } else {
                                // For a stored parent, a sent message keeps its count and a
                                // received one adds one, for example 2 becoming 3. Offer messages
                                // leave the count untouched.
                                if (!message.isOfferMsg())
                                    pConversation.setUnreadCount(isSender ? pConversation.getUnreadCount() : (pConversation.getUnreadCount() + 1));
                            }
                            RxBus.get().post("UPDATE_CONVERSATION_TAG", pConversation);
                            IMDBService.getInstance().updateConversation(pConversation);
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks the server to withdraw one message. On success the message id is posted on
     * COLLECT_UPDATE_MSG, and failures are silent.
     */
    public static void messageWithdraw(final String conversationId, final String msgId) {
        Map<String, String> mapRequest = new HashMap<>();
        mapRequest.put("conversation_id", conversationId);
        mapRequest.put("msg_id", msgId);
        IMApiBase.messageWithdraw(IMContext.instance().get(), mapRequest, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean data) {
                RxBus.get().post("COLLECT_UPDATE_MSG", msgId);
            }
        });
    }

    /**
     * Sends the ids as a "msg_ids" array. The returned read-state info and nextStartSid are handed
     * to updateDBReadStat, which receives the sid where the next round should start. An incomplete
     * response or a failure does nothing.
     */
    public static void getOfflineReadStatus(final List<String> msgIdList, final long nextStartSid) {
        /*阅读状态*/
        String[] msgIds = msgIdList.toArray(new String[msgIdList.size()]);
        Map<String, String[]> data = new HashMap<>();
        data.put("msg_ids", msgIds);
        IMApiBase.readstatinfo(IMContext.instance().get(), data, new DefaultObserver<ReadstatInfo>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(ReadstatInfo data) {
                if (data == null || data.getData() == null || data.getData().getReadstat_info() == null)
                    return;
                IMDBService.getInstance().updateDBReadStat(data.getData().getReadstat_info(), nextStartSid);
            }
        });
    }


    /**
     * 获取会话ID
     *
     * @param from
     * @param targetUserId
     */
    public static void getConversationId(String from, String targetUserId, final IMHttpConversationIdCallback callback) {

        // The current workspace id from Workspace is sent as to_usergroup_id with the sender and
        // target ids.
        Map<String, Object> mapRequest = new HashMap<>();
        mapRequest.put("from", from);
        mapRequest.put("uuid", targetUserId);
        mapRequest.put("to_usergroup_id", Workspace.getWorkspaceId());
        IMApiBase.getConversationId(IMContext.instance().get(), mapRequest, new DefaultObserver<ConversationIdBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (callback != null) callback.onFail(code, msg);
            }

            @Override
            public void onSuccess(ConversationIdBean data) {
                // With a null callback the request still goes out, but its result is dropped.
                if (callback == null)
                    return;
                // The callback gets a new Conversation with only the returned chat id set. An
                // empty id becomes onFail with code -1.
                if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getConversation_id())) {
                    Conversation mConversation = new Conversation();
                    mConversation.setChatId(data.getData().getConversation_id());
                    callback.onSuccess(mConversation);
                } else {
                    callback.onFail(-1, "获取会话ID失败");
                }
            }
        });
    }

    /**
     * Reports a total unread count to the server, and the response is ignored either way.
     */
    public static void unreadup(int total) {
        Map<String, Integer> mapRequest = new HashMap<>();
        mapRequest.put("total", total);
        IMApiBase.unreadup(IMContext.instance().get(), mapRequest, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean data) {
            }
        });
    }

    /**
     * Sends the notification mode, and the only handling of the result is logging.
     */
    public static void setNoticeWay(int type) {
        IMApiBase.setNoticeWay(IMContext.instance().get(), type, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                Log.e("MipushReceiver","setNoticeWay onFail:"+code);
            }
            @Override
            public void onSuccess(BaseBean data) {
                Log.e("MipushReceiver","setNoticeWay onSuccess:"+data.getCode());
            }
        });
    }

    /*收藏或取消收藏消息*/
    public static void collectMsg(final Message message) {
        // A starred value of 1 sends a collect request and any other value sends a cancel, so the
        // caller sets the flag to the wanted state first. Conversation and thread ids are added
        // only when non-empty, while msg_id is always put.
        if (message == null) {
            return;
        }
        int isCollect = message.getStarred();
        final String conversationId = message.getChatId();
        final String threadId = message.getThreadId();
        final String msgId = message.getMsgId();
        Map<String, Object> params = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(conversationId)) params.put("conversation_id", conversationId);
        if (!TextUtils.isEmpty(threadId)) params.put("thread_id", threadId);
        params.put("msg_id", msgId);
        if (isCollect == 1) {
            IMApiBase.collectMsg(IMContext.instance().get(), params, new DefaultObserver<ColleResultBean>() {
                @Override
                public void onFail(int code, String msg) {
                }

                @Override
                public void onSuccess(ColleResultBean data) {
                    ToastUtils.showToast("收藏成功");
                    // Success posts the server's CollectAllBean with its collect flag forced to 1
                    // on COLLECT_UPDATE_FILE, so subscribers receive the new state.
                    CollectAllBean mCollectAllBean = data.getData();
                    mCollectAllBean.setIsCollect(1);
                    RxBus.get().post("COLLECT_UPDATE_FILE", mCollectAllBean);
                }
            });
        } else {
            IMApiBase.cancelCollectMsg(IMContext.instance().get(), params, new DefaultObserver<ColleResultBean>() {
                @Override
                public void onFail(int code, String msg) {
                }

                @Override
                public void onSuccess(ColleResultBean data) {
                    ToastUtils.showToast("取消收藏成功");
                    CollectAllBean mCollectAllBean = data.getData();
                    mCollectAllBean.setIsCollect(0);
                    RxBus.get().post("COLLECT_UPDATE_FILE", mCollectAllBean);
                }
            });
        }
    }

    /*取消收藏消息*/
    public static void cancelCollectMsg(final String msgId, final String conversationId, final String threadId, final String starsId) {
        // Unlike collectMsg, each id is optional here, including msg_id and stars_id, and success
        // shows no toast. Success posts the bean with collect flag 0 on COLLECT_UPDATE_FILE.
        Map<String, Object> params = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(conversationId)) params.put("conversation_id", conversationId);
        if (!TextUtils.isEmpty(threadId)) params.put("thread_id", threadId);
        if (!TextUtils.isEmpty(msgId)) params.put("msg_id", msgId);
        if (!TextUtils.isEmpty(starsId)) params.put("stars_id", starsId);
        IMApiBase.cancelCollectMsg(IMContext.instance().get(), params, new DefaultObserver<ColleResultBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(ColleResultBean data) {
                CollectAllBean mCollectAllBean = data.getData();
                mCollectAllBean.setIsCollect(0);
                RxBus.get().post("COLLECT_UPDATE_FILE", mCollectAllBean);
            }
        });
    }

    /*取消收藏文件*/
    public static void cancelCollectFile(String conversationId, String file_id) {
        // Asks the server to drop a collected file, and the outcome is ignored.
        IMApiBase.cancelCollectFile(IMContext.instance().get(), conversationId, file_id, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean data) {
            }
        });
    }

    /*获取文件详情*/
    public static void getFileDetail(Context context, Message message, final int op) {
        // Checks on the server that the message's file still exists before acting. A missing or
        // empty file list shows the deleted-file toast. Otherwise op 0 posts the original message
        // on COLLECT_FILE_INFO and op 1 posts it on SHARE_FILE_INFO, while other op values post
        // nothing.
        if (message == null) return;
        if (TextUtils.isEmpty(message.getFileId())) return;
        final String fileId = message.getFileId();
        IMApiBase.getFileDetail(context, fileId, new DefaultObserver<AllFileBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(AllFileBean data) {
                if (data == null || data.getData() == null || data.getData().getFile_list() == null || data.getData().getFile_list().isEmpty()) {
                    ToastUtils.showToast("文件已删除");
                } else {
                    if (op == 0) {
                        RxBus.get().post("COLLECT_FILE_INFO", message);
                    } else if (op == 1) {
                        RxBus.get().post("SHARE_FILE_INFO", message);
                    }
                }
            }
        });
    }


    /*获取projectid*/
    public static void getProjectId(Context context, String conversation_id) {
        // Looks up what a conversation belongs to and posts its ref_id on CONVERSATION_PROJECT_ID,
        // but only when the ref_id is non-empty.
        IMApiBase.getConversationFrom(context, conversation_id, new DefaultObserver<ConversationProjectBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(ConversationProjectBean data) {
                if (data == null || data.getData() == null || TextUtils.isEmpty(data.getData().getRef_id()))
                    return;
                RxBus.get().post("CONVERSATION_PROJECT_ID", data.getData().getRef_id());
            }
        });
    }

    /**
     * Only tells the server to hide the conversation, and local data is not touched here.
     */
    public static void hideConversation(Context context, String conversationId) {
        IMApiBase.hideConversation(context, conversationId, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean data) {

            }
        });
    }


    /**
     * Sends a hyperlink message. When replyMsgId is non-empty it counts as a reply: include_me is
     * 1 and nothing is written locally. Otherwise the row keyed by sequenceId is saved as failed
     * or successful. The conversation id is sent only when sendAll is true.
     */
    public static void sendHrefMessage(Context context, int sequenceId, String content, Msg sendMsg, String replyMsgId, String threadId, boolean sendAll) {
        final boolean isReplyMsg = !TextUtils.isEmpty(replyMsgId);
        String push_content = sendMsg.getPush_content();
        String conversation_id = sendMsg.getConversation_id();
        String conversation_name = sendMsg.getConversation_name();
        Map<String, Object> params = new HashMap<>();
        params.put("push_title", conversation_name);
        params.put("reply_msg_id", replyMsgId);
        params.put("thread_id", threadId);
        params.put("href", content);
        if (sendAll) {
            params.put("conversation_id", conversation_id);
        }
        params.put("push_content", push_content);
        params.put("include_me", isReplyMsg ? 1 : 0);
        IMApiBase.sendHref(context, params, new DefaultObserver<HrefBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (!isReplyMsg)//不是回复消息才保存到本地数据库
                    IMDBService.getInstance().sendMsgReplySave(sequenceId, MsgSendStatus.failded, sendMsg);
            }

            @Override
            public void onSuccess(HrefBean data) {
                // An incomplete success response saves nothing and posts nothing, so a non-reply
                // row keeps whatever state it had before.
                if (data == null || data.getData() == null || data.getData().getMsgX() == null) return;
                Msg serverMsg = data.getData().getMsgX();
                if (!isReplyMsg)//不是回复消息插入本地数据库
                    IMDBService.getInstance().sendMsgReplySave(sequenceId, MsgSendStatus.success, serverMsg);
                //发送回复消息通知ui
                RxBus.get().post("SEND_REPLY_HREF_MSG_COMPLETE", serverMsg);
            }
        });
    }

    /**
     * Flips the message's mark-for-later state based on isHandle. Adding sends conversation,
     * thread and message ids, while removal sends an empty conversation id and the message id
     * only. The local message is not changed here.
     */
    public static void messageHandle(Context context, final Message message) {
        boolean handle = message.isHandle();
        String conversation_id = message.getChatId();
        String msg_id = message.getMsgId();
        String thread_id = message.getThreadId();
        if (!handle) {
            IMApiBase.messageHandleAdd(context, conversation_id, thread_id, msg_id, new DefaultObserver<BaseBean>() {
                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.showToast("操作失败");
                }

                @Override
                public void onSuccess(BaseBean data) {
                    ToastUtils.showToast("已添加到稍后处理");
                }
            });
        } else {
            IMApiBase.messageHandleRemove(context, "", msg_id, new DefaultObserver<BaseBean>() {
                @Override
                public void onFail(int code, String msg) {

                }

                @Override
                public void onSuccess(BaseBean data) {
                    ToastUtils.showToast("该消息已处理");
                }
            });
        }
    }

    /**
     * Mirrors messageHandle for pinning. A pinned message is removed by message id alone, and an
     * unpinned one is added with its conversation and thread. A failed removal shows the server's
     * own message text.
     */
    public static void messagePin(Context context, final Message message) {
        boolean pin = message.isPin();
        String conversation_id = message.getChatId();
        String msg_id = message.getMsgId();
        String thread_id = message.getThreadId();
        if (pin) {
            IMApiBase.messagePinRemove(context, "", msg_id, new DefaultObserver<BaseBean>() {
                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccess(BaseBean data) {
                    ToastUtils.showToast("已Un-pin该消息");
                }
            });
        } else {
            IMApiBase.messagePinAdd(context, conversation_id, thread_id, msg_id, new DefaultObserver<BaseBean>() {
                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.showToast("操作失败");
                }

                @Override
                public void onSuccess(BaseBean data) {
                    ToastUtils.showToast("已将该消息Pin到此会话");
                }
            });
        }
    }
}
