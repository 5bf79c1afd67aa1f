/*
 * Bridges a chat screen's message list and input box with an event bus and the messaging services.
 * The constructor registers the controller on RxBus, where tagged subscriptions bring message
 * batches from the local database, from network pages, from the first socket load and from single
 * sent, received or updated messages. These batches pass through updateAdapter, which dedupes,
 * marks the top of history, moves paging cursors and refreshes floating indicators. The same
 * object handles input callbacks (text, files, voice, camera, drafts) and list clicks, sending
 * them to viewers, web pages or other activities through IMRouter. Scroll callbacks set
 * hasScrollBottom and the search-mode paging flags, which later decide auto-scrolling and the data
 * source. Call registListener after construction; onDestroy unregisters the bus and drops pending
 * delayed tasks.
 */
package com.bravivio.im.activity.controller.chat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravivio.clouderwork.utils.CommonUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.view.activity.zone.SelectPhotosActivity;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.ExmailActivity;
import com.bravivio.im.activity.HistoryFileActivity;
import com.bravivio.im.activity.attendance.AttendanceActivity;
import com.bravivio.im.activity.company.CompanyUnAuthActivity;
import com.bravivio.im.activity.company.constant.AppVersionType;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.bravivio.im.activity.company.utils.CpySharedPreferencesUtil;
import com.bravivio.im.activity.exmail.ExmailEngine;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.common.PersonInfoHelper;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.enumdef.MsgContentType;
import com.bravivio.imsdk.enumdef.MsgDirection;
import com.bravivio.imsdk.enumdef.MsgSectionType;
import com.bravivio.imsdk.manager.IMDBService;
import com.bravivio.imsdk.manager.IMFileMessageService;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.manager.IMMessageService;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imui.ChatView;
import com.bravivio.imui.chatinput.ChatInputView;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.imui.utils.KeyBoardUtils;
import com.bravivio.imui.view.AudioPlayer;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ProposalBean;
import com.bravivio.tt.retrofit.base.im.FilePreBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.enummodel.ApplyContactStatusType;
import com.bravivio.tt.retrofit.model.im.bean.ApplyContactBean;
import com.bravivio.tt.retrofit.model.im.bean.ChatInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.GsonUtils;
import com.bravivio.tt.retrofit.utils.Workspace;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bravivio.imsdk.R;

/**
 * Implements every input, list-adapter and scroll listener the chat view exposes, so one instance
 * receives all user interaction for a conversation once registListener has wired it in. The
 * inherited context field is the owning ChatActivity, and nearly every method reads or changes its
 * state.
 */
public class MsgController extends BaseChatController implements MsgListAdapter.OnAtInfoClickListener<Message>, ChatInputView.OnChatInputListener,
        MsgListAdapter.OnMsgClickListener,
        MsgListAdapter.OnMsgStatusViewClickListener<Message>,
        MsgListAdapter.OnAvatarClickListener<Message>,
        MsgListAdapter.OnAvatarLoneClickListener<Message>,
        MsgListAdapter.OnMsgLongClickListener<Message>,
        ChatView.OnMessageListScrollListener,
        MsgListAdapter.OnFileClickListener<Message>,
        MsgListAdapter.OnLinkClickListener,
        View.OnTouchListener,
        MsgListAdapter.OnApplyForContactClickListener<Message>,
        MsgListAdapter.OnReplyInfoClickListener,
        MsgListAdapter.OnCommonCardButtonsClickListener,
        MsgListAdapter.OnBotWwwNotifyLinkClickListener,
        MsgListAdapter.OnCommonNoticeLinkClickListener {
    private AudioPlayer mAudioPlayer;
    /**
     * Holds the last non-empty batch that updateAdapter added to the adapter.
     */
    private List<Message> mData;
    /**
     * Bound to the main looper in the constructor, so the delayed scroll and indicator tasks run
     * on the UI thread; onDestroy removes everything queued on it.
     */
    private Handler mHandler;
    /**
     * Set true when loadMoreMsg sends a context-search page request and reset by onLoadMoreMsg, so
     * a second scroll-triggered load is ignored while one is in flight.
     */
    private boolean isLoading;
    /**
     * Chosen in onLoadMoreMsg and read by loadMoreMsg: true means the next search page is read
     * from the local database, false means it is queried over HTTP.
     */
    private boolean loadFormDb;
    /**
     * Becomes true when the list reports its first visible item as 0, and is also set by the
     * hasScrollBottom callback. When true, incoming messages scroll the list; when false they only
     * record a new-message marker.
     */
    private boolean hasScrollBottom;
    /**
     * Message ids the adapter reports as visible after a scroll; they feed the @-mention and
     * new-message indicator updates.
     */
    private String[] visibleMsgId;
    /**
     * Used together with mWindow in onTouch to hide the soft keyboard when the message area is
     * pressed.
     */
    private InputMethodManager mImm;
    private Window mWindow;
    private ArrayList<String> mPathList = new ArrayList<>();
    /**
     * Pending multi-file selection. sendFileHandle replaces it, sendFileMessage sends it in
     * preference to a single path, and onSendingMsg clears it once an outgoing text, section,
     * files or href message appears.
     */
    private ArrayList<Msg.MultiFileBean> fileListBean = new ArrayList<>();

    public boolean isHasScrollBottom() {
        return hasScrollBottom;
    }

    public MsgController(ChatActivity context) {
        RxBus.get().register(this);
        this.context = context;
        mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mWindow = context.getWindow();
        mHandler = new Handler(context.getMainLooper());
    }

    /**
     * Must run after the activity has created its ChatView and adapter, because both are read
     * here. Every callback points to this controller except the input area's touch events, which
     * go to mInputTouchListener.
     */
    public void registListener() {
        ChatView chatView = context.getChatView();
        //设置消息发送监听
        chatView.setOnSendListener(this);
        //设置消息区域触摸事件监听
        chatView.setMsgListTouchListener(this);
        //ChatInput 区域触摸监听
        chatView.getChatInputView().setInputTouchListener(mInputTouchListener);

        //设置列表滚动监听
        chatView.setOnMessageListScrollListener(this);

        MsgListAdapter<Message> mAdapter = context.getAdapter();
        mAdapter.setMsgStatusViewClickListener(this);
        mAdapter.setOnMsgClickListener(this);
        mAdapter.setOnAvatarClickListener(this);
        mAdapter.setOnAvatarLoneClickListener(this);
        mAdapter.setMsgLongClickListener(this);
        mAdapter.setOnAtInfoClickListener(this);
        mAdapter.setOnFileClickListener(this);
        mAdapter.setOnLinkClickListener(this);
        mAdapter.setOnApplyForContactClickListener(this);
        mAdapter.setOnReplyInfoClickListener(this);
        mAdapter.setOnCommonCardButtonsClickListener(this);
        mAdapter.setOnBotWwwNotifyLinkClickListener(this);
        mAdapter.setOnCommonNoticeLinkClickListener(this);
    }

    /**
     * Touching the input area first queues a scroll to the newest message (200 ms later) and then
     * passes the event to the input view. Returning false leaves the event unconsumed, so the
     * view's own handling still runs.
     */
    View.OnTouchListener mInputTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            scrollToBottom();
            context.getChatView().getChatInputView().touchHandle(v, event);
            return false;
        }
    };

    /**
     * Called after each adapter change so the activity's list of unplayed voice messages matches
     * the list contents; a null result from the adapter leaves the previous list in place.
     */
    private void updateUnPlayVoiceMsg() {
        List<Message> messages = context.getAdapter().getUnPlayVoiceMsgList();
        if (messages != null) {
            context.setUnPlayVoiceMsgs(messages);
        }
    }

    /**
     * 更新适配器
     */
    public synchronized void updateAdapter(ArrayList<Message> messageList, boolean addHead, boolean isFirstLoad) {
        // Guards against late bus events arriving after the activity began finishing; nothing in
        // the view is touched then.
        if (context.isFinishing()) {
            return;
        }
        Conversation mConversation = context.getConversation();
        MsgListAdapter<Message> mAdapter = context.getAdapter();
        ChatView mChatView = context.getChatView();
        // Stops the pull-to-refresh spinner before any early return, so a null or empty batch
        // still ends the refresh.
        mChatView.getPtrLayout().setRefreshing(false);
        if (null == messageList) {
            return;
        }
        // The null check above has already returned, so this flag is true only for an empty list.
        boolean isEmpty = (messageList == null || messageList.isEmpty());
        //如果是第一页加入第一条消息. 或者是取出来的消息小于1页，就把第一条消息标记为顶部

        if (addHead) {
            // If the activity's head message is already in the adapter, the top of history has
            // been reached and handled before, so the whole batch is ignored, including its
            // messages.
            if (-1 != mAdapter.getMessagePositionById(context.getHeadMsgId())) {
                return;
            }
            // An empty page while items already exist means nothing older remains, so the
            // adapter's last item is flagged as top and redrawn once. Otherwise a page of fewer
            // than 20 flags its first element; for example, a batch of 7 marks messageList.get(0).
            if (isEmpty && mAdapter.getItemCount() > 0) {
                if (mAdapter.getLastMessage() != null && !mAdapter.getLastMessage().isTopMsg()) {
                    mAdapter.getLastMessage().setTopMsg(true);
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }
            } else if (messageList.size() > 0 && messageList.size() < 20) {
                messageList.get(0).setTopMsg(true);
            }
            // Shows the conversation header only when the conversation allows it and history is
            // exhausted (empty or fewer than 20). Groups fetch group info; private chats post the
            // header data on the "IS_HAS_MESSEAGE" bus tag.
            if (mConversation.showConversationHeader() && (isEmpty || messageList.size() < 20)) {
                if (mConversation.isGroup()) {
                    //群聊
                    context.getGroupInfo();
                } else if (mConversation.isPrivate()) {
                    //单聊
                    RxBus.get().post("IS_HAS_MESSEAGE", context.headerViewData(null));
                }
            }
        }
        // After the header and top-flag handling, an empty batch has nothing to add.
        if (isEmpty) {
            return;
        }

        // Computed before adding, so it records whether the adapter held items before this batch;
        // it controls both the initial scroll and locationSearchMsg below.
        boolean isLoadMore = (mAdapter.getItemCount() > 0);
        mData = messageList;
        long startSid = context.getStartSid();
        // A start sid of 0 means no page cursor exists yet, so the adapter is cleared before
        // adding and fully redrawn after adding.
        if (startSid == 0) {
            mAdapter.clear();
        }
        if (isFirstLoad) {
            // Both calls add the batch at the end; only the first-load path passes the extra true
            // flag to the adapter.
            mAdapter.addToEndChronologically(mData, true);
        } else {
            mAdapter.addToEndChronologically(mData);
        }
        // On the first fill of an empty list, jump to position 0, which is the newest end as
        // scrollToBottom shows, then queue the delayed scroll so it holds after layout.
        if (!isLoadMore) {
            mAdapter.getLayoutManager().scrollToPosition(0);
            scrollToBottom();
        }
        if (startSid == 0) {
            mAdapter.notifyDataSetChanged();
        }
        // The batch's first element becomes the paging cursor (sid and time) for the next request.
        // The conversation's stored sid only moves down, and never in search mode: a stored sid of
        // 500 with a message sid of 420 becomes 420 and is saved to the database; a stored 0
        // counts as unset.
        if (!messageList.isEmpty()) {
            context.setStartSid(messageList.get(0).getSid());
            context.setStartTime(messageList.get(0).getTime());
            long msgSid = messageList.get(0).getSid();
            if (!context.isSearchStatus() && (mConversation.getSid() == 0 || mConversation.getSid() > msgSid)) {
                mConversation.setSid(msgSid);
                IMDBService.getInstance().updateConversation(mConversation);
                context.setConversationInfo(mConversation);
            }
        }
        // Passes true when this batch filled an empty list.
        context.locationSearchMsg(!isLoadMore);

        // Runs 100 ms later on the main thread to refresh the @-mention and new-message floating
        // bars and the visibility status. If a target user and a proposal are set, it sends the
        // proposal as a special message once and then clears it, so later batches don't resend it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //设置@消息悬浮数据
                context.setAtSuspHostData();
                //设置新消息数据
                context.setNewMsgSusHostData();
                //获取页面可见对象
                context.setVisibleStatus();

                if (!TextUtils.isEmpty(context.getTargetUserId()) && context.getProposalBean() != null) {
                    //特殊消息
                    ProposalBean proposalBean = context.getProposalBean();
                    IMManager.sendSpecialMessageReq(mConversation,
                            proposalBean.getProjectId(),
                            proposalBean.getProjectName(),
                            proposalBean.getProjectPrice(),
                            proposalBean.getProjectPeriod(),
                            proposalBean.getProjectCover());
                    context.setProposalBean(null);
                }
            }
        }, 100);
        updateUnPlayVoiceMsg();
    }

    /**
     * 获取本地消息 更新适配器
     *
     * @param messageList
     */
    @Subscribe(tags = {@Tag("GET_CONVERSATION_MSGS_TAG")})
    public void updateAdapter(ArrayList<Message> messageList) {
        // Bus entry for batches read from the local database: no header handling and no first-load
        // flag.
        updateAdapter(messageList, false, false);
    }

    @Subscribe(tags = {@Tag("UPDATE_MSGS_AND_REQ_NETWORK")})
    public void updateAdapterAndReqNetwork(MsgReqHolder msgReqHolder) {
        ArrayList<Message> messageList = msgReqHolder.getMessages();
        long sid = msgReqHolder.getSid();
        Conversation c = msgReqHolder.getConversation();
        if (messageList != null && !messageList.isEmpty()) {
            if (sid == Long.MAX_VALUE) {
                updateAdapter(messageList, false, true);
            } else {
                updateAdapter(messageList, false, false);
            }
        }
        IMHttpClient.queryMessages(c, sid);
    }

    @Subscribe(tags = {@Tag("GET_NETWORK_MSGS_FAILED_TAG")})
    public void getNetworkMessagesFaile(String error) {
        // On a network failure an empty list is still passed, so updateAdapter stops the refresh
        // spinner; with addHead false nothing else changes.
        updateAdapter(new ArrayList<Message>(), false, false);
    }

    /**
     * 获取网络消息 更新适配器
     *
     * @param messageList
     */
    @Subscribe(tags = {@Tag("GET_CONVERSATION_NETWORK_MSGS_TAG")})
    public void getNetworkMessages(ArrayList<Message> messageList) {
        // Network page results go through the dedupe path with first-load off.
        handleNetworkMessages(messageList, false);
    }

    /**
     * 获取WS首次准备好的消息 更新适配器
     *
     * @param messageList
     */
    @Subscribe(tags = {@Tag("FIRST_GET_MOST_NEW_MSGS_TAG")})
    public void getFirstNetworkMessages(ArrayList<Message> messageList) {
        // The first batch ready after the socket connects goes through the dedupe path with
        // first-load on.
        handleNetworkMessages(messageList, true);
    }

    /**
     * 覆盖消息 更新适配器
     *
     * @param messageList
     */
    @Subscribe(tags = {@Tag("COVER_MSGS")})
    public void coverMessages(ArrayList<Message> messageList) {
        // Replaces the displayed messages: the batch goes straight to updateAdapter as a first
        // load, without dedupe or header handling.
        updateAdapter(messageList, false, true);
    }

    /**
     * Merges a network page with what the adapter already shows. An empty adapter takes the whole
     * batch with head handling on; an empty page still calls updateAdapter so the top-of-history
     * logic can run.
     */
    private void handleNetworkMessages(ArrayList<Message> messageList, boolean isFirstLoad) {
        if (context.isFinishing()) {
            return;
        }

        List<Message> adapterMessages = context.getAdapter().getMessageList();
        if (adapterMessages == null || adapterMessages.isEmpty()) {
            updateAdapter(messageList, true, false);
        } else {
            if (messageList == null || messageList.isEmpty()) {
                updateAdapter(new ArrayList<Message>(), true, false);
            } else {
                // Keeps only messages the adapter doesn't already contain, compared with
                // Message.equals through List.contains.
                ArrayList<Message> filterList = new ArrayList<Message>();
                for (Message msg : messageList) {
                    if (!adapterMessages.contains(msg)) {
                        filterList.add(msg);
                    }
                }

                // Uses the size of the unfiltered page: a page of 20 with 5 duplicates passes 15
                // messages but addHead stays false, because the server returned a full page.
                boolean addHead = messageList.size() < 20;
                // On a first load with at least one new message, the full unfiltered page is
                // passed instead of the filtered one.
                if (isFirstLoad && !filterList.isEmpty()) {
                    updateAdapter(messageList, addHead, isFirstLoad);
                } else {
                    updateAdapter(filterList, addHead, isFirstLoad);
                }
            }
        }
    }

    /**
     * 有新消息来的时候添加
     *
     * @param message
     */
    public void updateAdapter(Message message) {
        if (message != null && message.getChatId() != null && message.getChatId().equals(context.getConversationId())) {
            boolean scollTobottom = false;
            if (MsgDirection.send.value().equals(message.getDirection())) {
                scollTobottom = true;
            } else if (hasScrollBottom) {
                scollTobottom = true;
            } else {
                context.setNewBottomMsgId(message.getMsgSid());
            }
            context.getAdapter().addToStart(message, scollTobottom);
            updateUnPlayVoiceMsg();
        }
    }

    /**
     * 消息发送成功 资源文件上传成功
     *
     * @param message
     */
    public void updateMessage(Message message) {
        // Replaces the displayed copy of a sent message, matched by its sequence id, for example
        // after a send or upload finishes; hasScrollBottom lets the adapter decide whether to keep
        // the list at the bottom.
        if (message != null && message.getChatId() != null && message.getChatId().equals(context.getConversationId())) {
            context.getAdapter().updateMessageBySeq(message.getSequenceId(), message, hasScrollBottom);
        }
    }

    /**
     * Scrolls 200 ms later to position 0 with no offset; position 0 is the newest message. The
     * cast requires the adapter's layout manager to be a LinearLayoutManager.
     */
    public void scrollToBottom() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayoutManager) context.getAdapter().getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        }, 200);
    }

    /**
     * Does nothing without a conversation. A pending multi-file selection is sent together with
     * the typed input; otherwise a non-empty paths string is sent as a one-element list with an
     * empty text argument.
     */
    public void sendFileMessage(CharSequence input, String paths) {
        Conversation mConversation = context.getConversation();
        if (null == mConversation) {
            return;
        }
        //上传
        if (null != fileListBean && !fileListBean.isEmpty()) {
            IMFileMessageService.getInstance().sendFileReq(mConversation.getChatId(), mConversation.getType(), input, fileListBean);
        } else if (!TextUtils.isEmpty(paths)) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add(paths);
            IMFileMessageService.getInstance().sendFileReq
                    (mConversation.getChatId(), mConversation.getType(), strings, "");
        }
    }

    /**
     * 点击@信息回调
     *
     * @param hostId
     */
    @Override
    public void onAtInfoClick(String hostId) {
        // The @-all id stands for no single person, so only real user ids open a profile.
        if (!IMToken.init().isAtAllUserId(hostId)) {
            showPersonalDetail(hostId);
        }
    }

    /**
     * 发送文本消息
     *
     * @param input
     */
    @Override
    public void onSendMsg(CharSequence input) {
        // Removes all whitespace only to test emptiness: input made only of spaces and newlines
        // shows the empty-message toast, while real text is sent unchanged, including its
        // whitespace.
        String result = "";
        if (null != input) {
            result = input.toString().replaceAll("\\s*", "");
        }
        if (!TextUtils.isEmpty(result)) {
            IMManager.sendConversationMessageReq(input.toString(), context.getConversation());
        } else {
            ToastUtils.showToast("消息不能为空");
        }
    }

    @Override
    public void onSendFileMsg(CharSequence input, String paths) {
        // Delegates to sendFileMessage, where a pending file selection wins over the paths
        // argument.
        sendFileMessage(input, paths);
    }

    @Subscribe(tags = {@Tag("SEND_MESSAGE_SUCCESS")})
    public void sendMesseageSucces(Message message) {
        IMFileMessageService.getInstance().bingMsg(message);
    }

    /**
     * 软键盘是否显示
     **/
    @Override
    public boolean isSoftShowing() {
        // Reports the soft keyboard state; onMessageLongClick uses it to close the keyboard
        // instead of opening the bubble menu.
        return KeyBoardUtils.isSoftShowing(context);
    }

    @Override
    public void onVoiceClick() {
        // Requests the two permissions one after the other: recording first and, only if it is
        // granted, storage. Voice input opens only when both are granted, and each refusal shows
        // its own settings dialog.
        RxPermissions rxPermissions = context.getRxPermissions();
        rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {
                                        context.getChatView().getChatInputView().voiceClick();
                                    } else {
                                        PermissionDialog.showPermissionDialog(context, "文件读写权限被拒绝,请前往应用设置中开启");
                                    }
                                }

                            });
                        } else {
                            PermissionDialog.showPermissionDialog(context, "录音权限被拒绝,请前往应用设置中开启");
                        }
                    }
                });
    }

    /**
     * 打开相机
     */
    @Override
    public void onVideoClick() {
        // Camera permission is requested first; if granted, openCamera starts capture with request
        // code 200, otherwise a settings dialog is shown.
        RxPermissions rxPermissions = context.getRxPermissions();
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            openCamera();
                        } else {
                            PermissionDialog.showPermissionDialog(context, "拍照权限被拒绝,请前往应用设置中开启");
                        }
                    }
                });
    }

    /**
     * 打开相册
     */
    @Override
    public void onPhotoClick() {
        // Opens the photo picker with type 1 under request code 100; the activity handles the
        // result.
        Intent intent = new Intent(context, SelectPhotosActivity.class);
        intent.putExtra("type", 1);
        context.startActivityForResult(intent, 100);
    }

    @Override
    public void onFileClick() {
        // Closes the keyboard before opening the file history screen under request code 300.
        context.getChatView().getChatInputView().closeKeyBoard();
        Intent intent = new Intent(context, HistoryFileActivity.class);
        context.startActivityForResult(intent, 300);
    }

    @Override
    public void onAtClick(View v, int sumAtCCount) {
        // The @-member popup appears only in chats that isPrivateChat doesn't classify as private.
        if (!isPrivateChat()) {
            context.showPop(v);
        }
    }

    @Override
    public void onCloseFilePre() {
        // Hides the file preview strip above the input.
        context.getChatView().getChatInputView().isShowFileMsgPre(false, null);
    }

    @Override
    public void onCheckDraft(CharSequence info, String atCmdBean) {
        // A null or empty draft is saved as an empty string, which keeps the stored draft in step
        // with the box; nothing is saved without a conversation id.
        String draftInfo = "";
        if (null != info && !TextUtils.isEmpty(info.toString())) {
            draftInfo = info.toString();
        }
        String conversationId = context.getConversationId();
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        IMManager.updateDraft(conversationId, draftInfo, atCmdBean);
    }

    @Override
    public boolean isPrivateChat() {
        // With no conversation loaded, the chat counts as not private.
        Conversation conversation = context.getConversation();
        if (conversation == null) {
            return false;
        }

        // Counts as private when the type is unsupported or private, or when it is numerically at
        // or above the assistant type, except the uniform bot type. This depends on the numeric
        // order of ChatType values.
        int type = conversation.getType();
        if (type == ChatType.unsport.value()
                || type == ChatType.privat.value()
                || (type >= ChatType.assistant.value() && type != ChatType.bot_uniform.value())) {
            return true;
        }
        return false;
    }

    @Override
    public void onToolsSwitch(boolean isOpen) {

    }

    /**
     * Focusing the input while showing search context jumps to the newest messages
     * (Long.MAX_VALUE), leaving the anchored view. Otherwise it scrolls to the bottom and hides
     * the back-to-bottom button.
     */
    @Override
    public void onChatInputViewFocus() {
        //搜索上下文的状态 去除锚点
        if (context.isSearchStatus()) {
            context.locationDownMsg(Long.MAX_VALUE);
        } else {
            //回到最底部
            scrollToBottom();
            context.getChatView().showBackBottom(false);
        }
    }

    @Override
    public void onCloudDiskClick() {
        // Opens the cloud disk page in the work web activity.
        String url = WebUrl.oa_open_cloud_disk;
        IMRouter.startWorkLineWebActivity(context, url);
    }

    /**
     * 正在发送的消息-- 更新适配器
     *
     * @param message
     */
    @Subscribe(tags = {@Tag("SEND_MESSAGE_TAG")})
    public void onSendingMsg(Message message) {
        // Ignores messages for other conversations. In search mode the message isn't inserted,
        // because the list shows an older window; its sid is only stored as the new-bottom marker.
        String conversationId = context.getConversationId();
        if (null == message || !message.getChatId().equals(conversationId)) {
            return;
        }
        if (context.isSearchStatus()) {
            context.setNewBottomMsgId(message.getMsgSid());
            return;
        }

        // Inserts the message with updateAdapter's scroll rules; an outgoing text, section, files
        // or href message also resets the input box and clears the pending file list, so the next
        // send doesn't repeat the files.
        updateAdapter(message);
        if (MsgContentType.txt.value().equals(message.getContentType())
                || MsgContentType.section.value().equals(message.getContentType())
                || MsgContentType.files.value().equals(message.getContentType())
                || MsgContentType.href.value().equals(message.getContentType())) {
            if (MsgDirection.send.value().equals(message.getDirection())) {
                //输入框清空
                context.getChatView().getChatInputView().sendMsgCompleted(true);
                //清空待发送文件
                fileListBean.clear();
            }
        }
        //获取在群里@我未读消息sid集合
        context.setCmd();
        //获取页面可见对象
        context.setVisibleStatus();

        // Unplayed voice messages are also queued with the activity for continuous playback.
        if (message.isUnPlayVoice()) {
            context.addNewVoiceMsg(message);
        }

    }

    /**
     * 收到消息-- 更新数据源中的单条数据
     *
     * @param message
     */
    @Subscribe(tags = {@Tag("UPDATE_MESSAGE_INFO")})
    public synchronized void onUpdateMsg(Message message) {
        // Needs a msgId because the adapter matches on it; anything without one is dropped.
        if (null == message || TextUtils.isEmpty(message.getMsgId())) {
            return;
        }
        MsgListAdapter adapter = context.getAdapter();
        adapter.updateMessage(message);
        updateUnPlayVoiceMsg();
    }

    @Subscribe(tags = {@Tag("UPDATE_MESSAGE_LIST_INFO")})
    public synchronized void onUpdateMsgs(ArrayList<Message> messages) {
        if (null == messages || messages.isEmpty()) {
            return;
        }
        MsgListAdapter adapter = context.getAdapter();
        for (int i = 0; i < messages.size(); i++) {
            adapter.updateMessage(messages.get(i));
        }
        updateUnPlayVoiceMsg();
    }


    /**
     * 更新会话信息
     * 1、 获取群组用户状态
     *
     * @param conversation
     */
    @Subscribe(tags = {@Tag("UPDATE_CONVERSATION_TAG")}, thread = EventThread.MAIN_THREAD)
    public void onUpdate(Conversation conversation) {
        //获取群组用户状态
        context.setCmd();
    }


    /**
     * 更新用户数..  以及判断是否用户在群里面
     *
     * @param conversation
     */
    @Subscribe(tags = {@Tag("UPDATE_CONVERSATION_JOIN")}, thread = EventThread.MAIN_THREAD)
    public void onUpdateJoin(Conversation conversation) {
        // Lets the activity update the member view from the conversation's belong value and name,
        // on the main thread.
        context.checkBelongView(conversation.getBelong(), conversation.getName());
    }


    /**
     * 发送回复消息
     *
     * @param message
     */
    @Subscribe(tags = {@Tag("SEND_MESSAGE_REPLY_TAG")})
    public void onSendMsgCompleted(Message message) {
        // Reply sends finish by replacing the displayed copy through updateMessage.
        updateMessage(message);
    }

    /**
     * 收藏--更新收藏状态
     *
     * @param msg
     */
    @Subscribe(tags = {@Tag("COLLECT_UPDATE")})
    public void onCollectStatusUpdate(Message msg) {
        // Copies the starred flag to the first adapter message with the same msgId, then redraws
        // the whole list whether or not a match was found.
        List<Message> messages = context.getAdapter().getMessageList();
        for (Message m : messages) {
            if (m.getMsgId().equals(msg.getMsgId())) {
                m.setStarred(msg.getStarred());
                break;
            }
        }
        context.getAdapter().notifyDataSetChanged();
    }


    /**
     * 转发网盘
     *
     * @param msg
     */
    @Subscribe(tags = {@Tag("SHARE_FILE_INFO")})
    public void onShareFileInfo(Message msg) {
        // Hands the message to the activity's share flow.
        context.share(msg);
    }

    /**
     * 收藏网盘
     *
     * @param msg
     */
    @Subscribe(tags = {@Tag("COLLECT_FILE_INFO")})
    public void onCollectFileInfo(Message msg) {
        // Sends the collect request for the message over HTTP.
        IMHttpClient.collectMsg(msg);
    }


    /**
     * 获取最新消息
     *
     * @param messages
     */
    @Subscribe(tags = {@Tag("GET_MOST_NEW_MSGS_TAG")})
    public void onQuickBottom(ArrayList<Message> messages) {
        //关闭加载框
        MyProgressUtil.hideProgress();
        // An empty result shows a locate-failed toast. Otherwise the list is replaced with these
        // messages, and the last element's sid and time become the paging cursor.
        if (null == messages || messages.isEmpty()) {
            ToastUtils.showToast("定位失败");
        } else {
            context.setStartSid(messages.get(messages.size() - 1).getSid());
            context.setStartTime(messages.get(messages.size() - 1).getTime());
            MsgListAdapter adapter = context.getAdapter();
            adapter.clear();
            adapter.addToStart(messages, true);
        }
        // Search context ends in both cases, so later live messages are inserted normally again.
        context.setSearchMsgId(0);//关闭上下文
        context.setSearchStatus(false);
    }

    /**
     * 加载更多上下文
     *
     * @param messages
     */
    @Subscribe(tags = {@Tag("GET_MORE_NEW_MSGS_TAG")})
    public void onLoadMoreMsg(ArrayList<Message> messages) {
        // An empty page ends search mode. A non-empty page is added and loadFormDb is chosen: with
        // a conversation sid of 300 and a first returned sid of 350, 300 <= 350 gives true, so the
        // next page comes from the database.
        if (null == messages || messages.isEmpty()) {
            context.setSearchStatus(false);
        } else {
            //添加新数据
            MsgListAdapter adapter = context.getAdapter();
            adapter.addToStart(messages, false);
            Conversation c = context.getConversation();
            if (c.getSid() <= messages.get(0).getSid()) {
                loadFormDb = true;
            } else {
                loadFormDb = false;
            }
            //不足一页，结束上下文搜索
            if (messages.size() < 20) {
                context.setSearchStatus(false);
            }
        }
        // Always reset, so a failed or empty page still allows the next loadMoreMsg.
        isLoading = false;
    }

    /**
     * 开始播放语音
     *
     * @param data
     */
    @Subscribe(tags = {@Tag("AUDIO_START")})
    public void audioStart(HashMap<String, Object> data) {
        // Redraws the whole list so voice rows show their playing state.
        context.getAdapter().notifyDataSetChanged();
    }

    /**
     * 播放语音结束
     *
     * @param data
     */
    @Subscribe(tags = {@Tag("AUDIO_FINISH")})
    public void audioFinish(HashMap<String, Object> data) {
        // Redraws the whole list so the finished voice row drops its playing state.
        context.getAdapter().notifyDataSetChanged();
    }


    /**
     * 设置语音数据
     */
    @Subscribe(tags = {@Tag("AUDIO_CONTINUE_PLAY_DATA")})
    public void setVoiceData(HashMap<String, Object> data) {
        // Looks up unplayed voice messages after the "sid" in the event data and hands them to the
        // voice controller. Any exception, for example when "sid" isn't a Long, is caught and
        // ignored.
        try {
            if (context.getVoiceHolderController() != null) {
                context.getVoiceHolderController().setNoPlayVoiceData(context.getUnPlayVoiceMsgs((Long) data.get("sid")));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus first, so no event reaches a destroyed screen, then removes
        // every queued Handler task so the delayed scroll and 100 ms indicator work don't run
        // afterwards.
        RxBus.get().unregister(this);
        if (null != mAudioPlayer)
            mAudioPlayer.release();
        //移除所有延时任务
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onMessageClick(IMessage message, int position) {
        // Reply-message rows go through the reply path with no separate quoted message; all other
        // rows go through the general click dispatch with their display type.
        int msgType = message.getType();
        //点击回复的消息
        if (msgType == IMessage.MessageType.SEND_REPLY_MSG.ordinal() || msgType == IMessage.MessageType.RECEIVE_REPLY_MSG.ordinal()) {
            onReplyMessageClick(message, null, position);
        } else {
            handleMsgClick(message, position, msgType);
        }
    }

    @Override
    public void onReplyMessageClick(IMessage message, IMessage replyMessage, int position) {
        // Uses the real type instead of the display type. Since the first test requires a null
        // related bean, the reply handling runs when the message has no related bean and either no
        // quoted message was passed or the quoted one has its own related bean; all other cases go
        // to the general dispatch.
        int realType = message.getRealType();
        if (message.getRelatedMsgBean() == null
                && (message.getRelatedMsgBean() != null || replyMessage == null || replyMessage.getRelatedMsgBean() != null)) {
            handleReplyMsgClick(message, replyMessage, position, realType);
        } else {
            //单独的图片和文件的点击事件
            handleMsgClick(message, position, realType);
        }
    }

    @Override
    public void onReplyMessageLocation(IMessage message) {
        // Jumping to a quoted message works only inside the open conversation; otherwise a toast
        // says other groups can't be located.
        if (message == null || TextUtils.isEmpty(message.getMsgId())) {
            return;
        }
        if (TextUtils.isEmpty(message.getChatId()) || !message.getChatId().equals(context.getConversationId())) {
            Toast.makeText(context, "暂不能定位其他群消息", Toast.LENGTH_SHORT).show();
            return;
        }
        // Enters search mode anchored at the quoted message's sid, then loads the context around
        // it.
        context.setSearchMsgId(message.getMsgSid());
        context.locationSearchMsg(false);
    }

    /**
     * 合并转发，对内容点击
     *
     * @param messages
     * @param position
     * @param fileBean
     */
    @Override
    public void shareFileClick(IMessage messages, int position, Msg.MultiFileBean fileBean) {
        // Position indexes the message's files list. Files open their detail page and videos the
        // preview; the rest build an image gallery from every non-file entry, provided the clicked
        // entry is an image.
        if (MsgSectionType.file.value().equals(fileBean.getType())) {
            IMRouter.starFileDetailForSearch(context, messages.getFilesList().get(position).getFile_id(), messages.getFilesList().get(position).getFile_name(), messages.getChatId(), messages.getMsgId());
        } else if (MsgSectionType.video.value().equals(fileBean.getType())) {
            IMRouter.starFilePreView(context, messages.getFilesList().get(position).getFile_id(), messages.getChatId(), messages.getMsgId());
        } else {
            //查看网盘详情
            FilePreBean filePreBean = new FilePreBean();
            ArrayList<FilePreBean.PreBean> fileDeatilList = new ArrayList<>();
            for (int i = 0; i < messages.getFilesList().size(); i++) {
                // This test reads the clicked entry, so it gives the same result for each pass;
                // when the clicked entry isn't an image the gallery stays empty and index stays 0.
                if (!TextUtils.isEmpty(fileBean.getType()) && fileBean.getType().equals(MsgSectionType.image.value())) {
                    FilePreBean.PreBean preBean = new FilePreBean.PreBean();
                    Msg.MultiFileBean multiFileBean = messages.getFilesList().get(i);
                    if (!multiFileBean.getType().equals(MsgSectionType.file.value())) {
                        preBean.setMsgId(messages.getMsgId());
                        preBean.setFileId(multiFileBean.getFile_id());
                        preBean.setFileUrl(multiFileBean.getFilePath());
                        preBean.setThumbUrl(multiFileBean.getThumbnail_url());
                        preBean.setChatId(messages.getChatId());
                        preBean.setPosition(i);
                        preBean.setPosition_files(-1);
                        preBean.setMsgType(messages.getRealType());
                        preBean.setMsgSectionType(fileBean.getType());
                        fileDeatilList.add(preBean);
                    }
                }
            }
            filePreBean.setPreBeanList(fileDeatilList);
            int index = 0;
            // Picks the gallery entry with the same file id as the clicked item; if the id occurs
            // more than once, the last match wins.
            for (int i = 0; i < fileDeatilList.size(); i++) {
                if (fileDeatilList.get(i).getFileId().equals(fileBean.getFile_id())) {
                    index = i;
                }
            }
            filePreBean.setIndex(index);
            IMRouter.starFileDetailForSearch(context, null, null, filePreBean);
        }
    }

    /**
     * 解答回复引用中的对象
     */
    private void handleReplyMsgClick(IMessage message, IMessage replyMessage, int position, int msgType) {
        //点击文本
        if (msgType == IMessage.MessageType.SEND_TEXT.ordinal() || msgType == IMessage.MessageType.RECEIVE_TEXT.ordinal()
                || msgType == IMessage.MessageType.SEND_SHARE.ordinal() || msgType == IMessage.MessageType.RECEIVE_SHARE.ordinal()) {
            // Text and share rows inside a reply jump to the quoted message; other types use the
            // general dispatch with the reply context kept.
            onReplyMessageLocation(message);
        } else {
            handleMsgClick(message, replyMessage, position, msgType);
        }
    }

    /**
     * 对于null是对单独的消息的解答
     */
    private void handleMsgClick(IMessage message, IMessage replyMessage, int position, int msgType) {
        // Images open the browser only after a successful send or receipt, so rows still uploading
        // or failed don't respond.
        if (msgType == IMessage.MessageType.RECEIVE_IMAGE.ordinal() || msgType == IMessage.MessageType.SEND_IMAGE.ordinal()) {
            if (message.getMessageStatus() == IMessage.MessageStatus.SEND_SUCCEED
                    || message.getMessageStatus() == IMessage.MessageStatus.RECEIVE_SUCCEED) {
                context.setClickImageId(position);
                startImageBrowser(message, position, msgType);
            }
            //文件
        } else if (msgType == IMessage.MessageType.RECEIVE_FILE.ordinal() || msgType == IMessage.MessageType.SEND_FILE.ordinal()) {
            // Single-file rows whose section type is image open the image browser; other files
            // open the file detail page. Both require a succeeded status.
            if (message.getMessageStatus() == IMessage.MessageStatus.SEND_SUCCEED
                    || message.getMessageStatus() == IMessage.MessageStatus.RECEIVE_SUCCEED) {
                //没有文件id的图片或文件
                if (MsgSectionType.image.value().equals(message.getSectionType())) {
                    context.setClickImageId(position);
                    startImageBrowser(message, position, msgType);
                } else {
                    IMRouter.starFileDetail(context, message);
                }
            }
            //多图和文件
        } else if (msgType == IMessage.MessageType.SEND_FILE_S.ordinal() || msgType == IMessage.MessageType.RECEIVE_FILE_S.ordinal()) {
            // Inside a reply context the clicked entry is chosen by position with no status or
            // bounds check; files, videos and images branch in the same way as shareFileClick.
            if (replyMessage != null) {
                Msg.MultiFileBean clickMultiFileBean = message.getFilesList().get(position);
                if (MsgSectionType.file.value().equals(clickMultiFileBean.getType())) {
                    IMRouter.starFileDetailForSearch(context, message.getFilesList().get(position).getFile_id(),
                            message.getFilesList().get(position).getFile_name(), message.getChatId(), message.getMsgId());
                } else if (MsgSectionType.video.value().equals(message.getFilesList().get(position).getType())) {
                    IMRouter.starFilePreView(context, message.getFilesList().get(position).getFile_id()
                            , message.getChatId(), message.getMsgId());
                } else {
                    FilePreBean filePreBean = new FilePreBean();
                    ArrayList<FilePreBean.PreBean> fileDeatilList = new ArrayList<>();
                    for (int i = 0; i < message.getFilesList().size(); i++) {
                        // Uses the clicked entry's type, so only a click on an image builds a
                        // gallery, which then includes every non-file entry.
                        if (!TextUtils.isEmpty(clickMultiFileBean.getType()) && clickMultiFileBean.getType().equals(MsgSectionType.image.value())) {
                            FilePreBean.PreBean preBean = new FilePreBean.PreBean();
                            Msg.MultiFileBean multiFileBean = message.getFilesList().get(i);
                            if (!multiFileBean.getType().equals(MsgSectionType.file.value())) {
                                preBean.setMsgId(message.getMsgId());
                                preBean.setFileId(multiFileBean.getFile_id());
                                preBean.setFileUrl(multiFileBean.getFilePath());
                                preBean.setThumbUrl(multiFileBean.getThumbnail_url());
                                preBean.setChatId(message.getChatId());
                                preBean.setPosition(i);
                                preBean.setPosition_files(-1);
                                preBean.setMsgType(message.getRealType());
                                preBean.setMsgSectionType(multiFileBean.getType());
                                fileDeatilList.add(preBean);
                            }
                        }
                    }
                    filePreBean.setPreBeanList(fileDeatilList);
                    int index = 0;
                    for (int i = 0; i < fileDeatilList.size(); i++) {
                        if (fileDeatilList.get(i).getFileId().equals(clickMultiFileBean.getFile_id())) {
                            index = i;
                        }
                    }
                    filePreBean.setIndex(index);
                    IMRouter.starFileDetailForSearch(context, null, null, filePreBean);
                }
            } else {
                // Outside a reply context the row must have succeeded, and a position at or past
                // the end of the files list is ignored before indexing.
                if (message.getMessageStatus() == IMessage.MessageStatus.SEND_SUCCEED
                        || message.getMessageStatus() == IMessage.MessageStatus.RECEIVE_SUCCEED) {
                    if (position >= message.getFilesList().size()) {
                        return;
                    }
                    if (MsgSectionType.image.value().equals(message.getFilesList().get(position).getType())) {
                        context.setClickImageId(position);
                        startImageBrowser(message, position, msgType);
                    } else if (MsgSectionType.video.value().equals(message.getFilesList().get(position).getType())) {
                        IMRouter.starFilePreView(context, message.getFilesList().get(position).getFile_id()
                                , message.getChatId(), message.getMsgId());
                    } else {
                        IMRouter.starFileDetailForSearch(context, message.getFilesList().get(position).getFile_id(),
                                message.getFilesList().get(position).getFile_name(), message.getChatId(), message.getMsgId());
                    }
                }
            }
            //客户端语音模式选择
        } else if (msgType == IMessage.MessageType.RECEIVE_VOICE.ordinal() || msgType == IMessage.MessageType.SEND_VOICE.ordinal()) {
            // Voice clicks only apply the saved playback route preference to the adapter; playback
            // itself isn't started here.
            int type = IMSPUtil.instance().getVoicePlayType();
            context.getAdapter().setAudioPlayByEarPhone(type);
        } else if (msgType == IMessage.MessageType.RECEIVE_SHARE.ordinal() || msgType == IMessage.MessageType.SEND_SHARE.ordinal()) {
            // Share rows carry the shared Message as their original object; without one there is
            // nothing to open.
            Message share = (Message) message.getOriginal();
            if (share == null) {
                return;
            }
            boolean isShareReplyMsg = share.isReplyMsg();
            // A shared reply opens its thread through a new Message that carries only the thread
            // id, focused on the shared msgId.
            if (isShareReplyMsg) {
                //回复消息，打开对应话题
                Message threadMessage = new Message();
                threadMessage.setThreadId(share.getThreadId());
                IMRouter.startReplyMessageActivity(context, share.getChatId(), threadMessage, share.getMsgId());
            } else {
                if (!TextUtils.isEmpty(share.getMsgId())) {
                    // A share from this conversation is located in place. Company members open the
                    // other chat directly; others first ask the server whether they may see it,
                    // and open it only when error_code is 0.
                    if (!TextUtils.isEmpty(share.getChatId()) && share.getChatId().equals(context.getConversationId())) {
                        context.setSearchMsgId(share.getMsgSid());
                        context.locationSearchMsg(false);
                    } else {
                        //企业成员直接进入会话
                        if (CpySharedPreferencesUtil.instance().isCompanyMember()) {
                            IMRouter.startChat(context, share.getChatId(), share.getMsgSid());
                        } else {
                            //查询会话信息，确认能否进入
                            Map<String, Object> map = new HashMap<>();
                            map.put("conversation_id", share.getChatId());
                            IMApiBase.checkConversationInfo(IMContext.instance().get(), map,
                                    new DefaultObserver<ChatInfoBean>() {
                                        @Override
                                        public void onFail(int code, String error) {
                                            ToastUtils.showToast("无法定位此消息");
                                        }

                                        @Override
                                        public void onSuccess(ChatInfoBean bean) {
                                            if (bean.getError_code() == 0) {
                                                IMRouter.startChat(context, share.getChatId(), share.getMsgSid());
                                            } else {
                                                ToastUtils.showToast("无法定位此消息");
                                            }
                                        }
                                    });
                        }

                    }
                }
            }

        } else if (msgType == IMessage.MessageType.OFFER.ordinal()) {
            // Offer cards need an offer UUID to build the detail page address.
            if (!TextUtils.isEmpty(message.getOfferUUID())) {
                Msg.DataBean msg = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
                boolean isHr = false;
                if (msg != null) {
                    String seekerUid = msg.getJob_seeker_uuid();
                    // Reduces to: a seeker uuid exists and differs from the current user, which
                    // makes this user the hiring side. Unparsable data also counts as the seeker
                    // side.
                    if (!TextUtils.isEmpty(seekerUid)
                            && (TextUtils.isEmpty(seekerUid) || !seekerUid.equals(IMToken.init().getUUID()))) {
                        isHr = true;
                    } else {
                        //求职方
                        isHr = false;
                    }
                }
                // The offer UUID is formatted into the detail page address; the hiring side gets
                // the fromEnt=1 query added.
                String href = String.format(WebUrl.zhiweixiangqin, message.getOfferUUID());
                if (isHr) {
                    href += "?fromEnt=1";
                }
                IMRouter.startWorkLineWebActivity(context, href);
            }
        } else if (msgType == IMessage.MessageType.BOT_UNIFORM.ordinal()) {
            Type type = new TypeToken<Msg.DataBean<String>>() {
            }.getType();
            // Parsed with a string-typed generic so the url field is read; a missing url ends the
            // click.
            Msg.DataBean msg = GsonUtils.fromJson(message.getDataString(), type);
            if (null == msg || TextUtils.isEmpty(msg.getUrl())) {
                return;
            }
            // Links containing the punch-clock path open the native attendance screen; any other
            // url opens in the common web view.
            if (msg.getUrl().contains("/h5/punch-clock/index/wkx")) {
                AttendanceActivity.open(context);
            } else {
                IMRouter.startCommonWebActivity(context, msg.getUrl());
            }
        } else if (msgType == IMessage.MessageType.PROJECT_INFO.ordinal()) {
            //项目详情
            Msg.DataBean msg = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
            if (null == msg || TextUtils.isEmpty(msg.getId())) {
                return;
            }
            // Project cards need a parsed id before the job detail validation screen opens.
            StartActivityUtil.gotoJobDetilValidate(context, msg.getId());
        } else if (msgType == IMessage.MessageType.SEND_TASK.ordinal() || msgType == IMessage.MessageType.RECEIVE_TASK.ordinal()) {
            Msg.DataBean msg = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
            // A progress dialog covers the task check. Success opens the task card page for the
            // id, failure shows the server error, and both paths hide the dialog.
            MyProgressUtil.showProgress(context);
            IMApiBase.judgeTask(context, msg.getId(), new DefaultObserver<BaseBean>() {
                @Override
                public void onFail(int code, String error) {
                    ToastUtils.showToast(error);
                    MyProgressUtil.hideProgress();
                }

                @Override
                public void onSuccess(BaseBean bean) {
                    IMRouter.startWorkLineWebActivity(context, WebUrl.task_card + msg.getId());
                    MyProgressUtil.hideProgress();
                }
            });
        } else if (msgType == IMessage.MessageType.MONITORWEEKLYREPORT.ordinal()) {
            // Weekly report cards open their url in the common web view.
            Msg.DataBean msg = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
            IMRouter.startCommonWebActivity(context, msg.getUrl());
        } else if (msgType == IMessage.MessageType.BOT_UNIFORM_OFFER.ordinal()) {
            Type type = new TypeToken<Msg.DataBean<Msg.OfferDetail>>() {
            }.getType();
            // Offer bot cards open the offer detail page formatted with the detail's uuid; a
            // missing detail or uuid ends the click.
            Msg.DataBean<Msg.OfferDetail> msg = GsonUtils.fromJson(message.getDataString(), type);
            if (null == msg || null == msg.getDetail() || TextUtils.isEmpty(msg.getDetail().getUuid())) {
                return;
            }
            IMRouter.startWorkLineWebActivity(context, String.format(WebUrl.zhiweixiangqin, msg.getDetail().getUuid()));
        } else if (msgType == IMessage.MessageType.BOT_UNIFORM_PROJECT.ordinal()) {
            Type type = new TypeToken<Msg.DataBean<Msg.ProjectDetail>>() {
            }.getType();
            // Project bot cards open the job detail validation screen for the detail's id; a
            // missing detail or id ends the click.
            Msg.DataBean<Msg.ProjectDetail> msg = GsonUtils.fromJson(message.getDataString(), type);
            if (null == msg || null == msg.getDetail() || TextUtils.isEmpty(msg.getDetail().getId())) {
                return;
            }
            StartActivityUtil.gotoJobDetilValidate(context, msg.getDetail().getId());
        } else if (msgType == IMessage.MessageType.SEND_PROJECT_PROGRESS.ordinal()
                || msgType == IMessage.MessageType.RECEIVE_PROJECT_PROGRESS.ordinal()) {
            //内容单独处理
            Msg.DataBean msg = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
            // Project progress rows route to onProjectClick with the parsed project uuid.
            if (null != msg) {
                onProjectClick(message, msg.getProject_uuid());
            }
        }
    }

    private void handleMsgClick(IMessage message, int position, int msgType) {
        // Entry for clicks outside a reply context; the null reply turns on the status and bounds
        // checks in the multi-file branch.
        handleMsgClick(message, null, position, msgType);
    }

    private void startImageBrowser(IMessage message, int position, int msgType) {
        // Multi-file rows take the clicked entry's file id; other rows ask the message for the
        // file id at this position. The adapter then builds the gallery that includes that image.
        String imageId = "";
        if (msgType == IMessage.MessageType.SEND_FILE_S.ordinal() || msgType == IMessage.MessageType.RECEIVE_FILE_S.ordinal()) {
            List<Msg.MultiFileBean> multiFileBeanList = message.getFilesList();
            imageId = multiFileBeanList.get(position).getFile_id();
        } else {
            imageId = message.getFileId(position);
        }
        FilePreBean itemBeans = context.getAdapter().getItemImages(imageId);
        //当前点击对象
        View clickView = null;
        //获取需要进入的imageBrower的点
        HashMap<Integer, View> visiableImageViewMap = new HashMap<Integer, View>();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) context.getAdapter().getLayoutManager();
        // Only rows inside the visible adapter range can supply on-screen views for the browser's
        // transition.
        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        ArrayList<FilePreBean.PreBean> preViewData = itemBeans.getPreBeanList();
        // For each gallery entry on a visible row, its view is stored under the entry's gallery
        // index, and the clicked message's own view becomes the click target. Entries on rows off
        // screen are left out.
        for (int i = 0; i < preViewData.size(); i++) {
            int msgPosition = preViewData.get(i).getPosition();
            int filePostions = preViewData.get(i).getPosition_files();
            //获取可见的进入图片browser动画imageView
            if (msgPosition >= firstItemPosition && msgPosition <= lastItemPosition) {
                //获取当前可见view
                View imageView = getPositionImageView(msgPosition, preViewData.get(i).getMsgType(), filePostions);
                if (imageView != null) {
                    //记录可见图片
                    visiableImageViewMap.put(i, imageView);
                }
                //获取点击消息
                if (preViewData.get(i).getMsgId().equals(message.getMsgId())) {
                    clickView = getPositionImageView(msgPosition, msgType, position);
                }
            }
        }
        // A null click view or an empty map is passed as is.
        IMRouter.starFileDetailForSearch(context, clickView, visiableImageViewMap, itemBeans);
    }

    /**
     * 获取指定位置的图片
     * int position 需要获取view的位置
     * int msgType 获取view消息的消息类型
     * int filesPosition 只针对多图文类型进行判断
     */
    private View getPositionImageView(int position, int msgType, int filesPosition) {
        // Returns null when the row at this adapter position isn't laid out, for example off
        // screen.
        View clickView = null;
        View lastView = context.getAdapter().getLayoutManager().findViewByPosition(position);
        if (lastView != null) {

            // For multi-file rows the nested RecyclerView is the first result. It is refined only
            // when filesPosition isn't -1, that child is laid out and both image views exist; the
            // visible image view is preferred, else file_image.
            if (msgType == IMessage.MessageType.SEND_FILE_S.ordinal() || msgType == IMessage.MessageType.RECEIVE_FILE_S.ordinal()) {
                RecyclerView recyclerView = null;
                if (msgType == IMessage.MessageType.SEND_FILE_S.ordinal()) {
                    recyclerView = (RecyclerView) lastView.findViewById(R.id.recyclerView_send_files);
                } else {
                    recyclerView = (RecyclerView) lastView.findViewById(R.id.recyclerView_receiver_files);
                }
                clickView = recyclerView;
                if (recyclerView != null) {
                    //点击具体的进入animate
                    if (filesPosition != -1) {
                        View childView = recyclerView.getLayoutManager().findViewByPosition(filesPosition);
                        if (childView != null) {
                            View imageView = childView.findViewById(R.id.img_file);
                            View fileImageView = childView.findViewById(R.id.file_image);
                            if (imageView != null && fileImageView != null) {
                                if (imageView.getVisibility() == View.VISIBLE) {
                                    clickView = imageView;
                                } else {
                                    clickView = fileImageView;
                                }
                            }
                        }
                    }
                }
            } else if (msgType == IMessage.MessageType.RECEIVE_FILE.ordinal()) {
                // Single received files use the receive image view; every other type uses the send
                // layout's image view.
                clickView = lastView.findViewById(R.id.file_receive_content_image);
            } else {//其他类型按发送文件处理
                clickView = lastView.findViewById(R.id.file_send_content_image);
            }
        }
        return clickView;
    }

    @Override
    public void onAvatarClick(String uid) {
        // Closes the keyboard even when the profile isn't opened.
        context.getChatView().getChatInputView().closeKeyBoard();
        Conversation c = context.getConversation();
        // The conversation decides whether this uid's details may be viewed; without a
        // conversation nothing opens.
        if (c == null || !c.isCanViewDetail(uid)) {
            return;
        }
        showPersonalDetail(uid);
    }

    @Override
    public void onMessageLongClick(View view, IMessage message, int position) {
        // A long press while the keyboard is up only closes the keyboard, so the menu doesn't open
        // under it.
        if (isSoftShowing()) {
            context.getChatView().getChatInputView().closeKeyBoard();
            return;
        }

        // Without a view, the whole chat view anchors the bubble menu.
        if (view == null) {
            view = context.getChatView();
        }

        // Only succeeded messages get the bubble menu, and messages in the exmailAssistant
        // conversation type get none.
        if (message.getMessageStatus() == IMessage.MessageStatus.SEND_SUCCEED
                || message.getMessageStatus() == IMessage.MessageStatus.RECEIVE_SUCCEED) {
            Message msg = (Message) message;
            if (msg.getConversationType() == ChatType.exmailAssistant.value()) {
                return;
            }
            context.showBubbleDialog(view, msg, position);
        }
    }

    @Override
    public void onStatusViewClick(Message message, int position) {
        // Removes the failed row first, so the resent message is added again by the send path
        // instead of showing twice.
        String contentType = message.getContentType();
        //移除发送失败的消息后重新发送
        context.getAdapter().deleteByIndex(position);

        // The resend call depends on content type: text goes to the message service, image and
        // voice to their file-service resends, files and section messages whose section type is
        // file or image to reSendFileReq.
        if (MsgContentType.txt.value().equals(contentType)) {
            IMMessageService.getInstance().
                    reSendMessageReq(message);
        } else if (MsgContentType.image.value().equals(contentType)) {
            IMFileMessageService.getInstance().reSendImageReq(message);
        } else if (MsgContentType.voice.value().equals(contentType)) {
            IMFileMessageService.getInstance().
                    reSendAudioReq(message);
        } else if (MsgContentType.section.value().equals(contentType)) {
            if (message.getSectionType().equals(MsgSectionType.file.value())) {
                //文件
                IMFileMessageService.getInstance().reSendFileReq(message);
            } else if (message.getSectionType().equals(MsgSectionType.image.value())) {
                //图片
                IMFileMessageService.getInstance().reSendFileReq(message);
            }
        } else if (MsgContentType.files.value().equals(contentType)) {
            IMFileMessageService.getInstance().reSendFileReq(message);
        }

    }

    /**
     * 拍照获取图片
     */
    public void openCamera() {
        // Without mounted external storage the camera isn't started and no message is shown.
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The photo path is the image save directory plus the current milliseconds plus ".png",
        // kept in pathUrl for the request-code-200 result.
        pathUrl = CommonUtil.getImageSavePath().getAbsolutePath()
                + "/" + System.currentTimeMillis() + ".png";
        Log.e("MsgController", "拍照图片的存储路径:" + pathUrl);
        File file = new File(pathUrl);
        // The authority string has to match a FileProvider declared for the app, or getUriForFile
        // throws. The grant flags let the camera app write through the returned content Uri.
        Uri photoURI = FileProvider.getUriForFile(context,
                "com.bravivio.im.utils.provider.MyFileProvider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivityForResult(intent, 200);
    }


    /**
     * Path of the last photo openCamera asked the camera to write; it is public, so other code can
     * read it.
     */
    public String pathUrl;

    public void showPersonalDetail(String hostId) {
        // Opens the person detail view for the id, using the activity's fragment manager.
        IMRouter.staPersonDetail(context, context.getSupportFragmentManager(), hostId);
    }

    @Override
    public void onMessageListScrollFinished(int firstItem, int lastItem) {
        // Negative indices mean the scroll reported no visible rows, so nothing is updated.
        if (firstItem < 0) {
            return;
        }
        if (lastItem < 0) {
            return;
        }
        // The visible id range drives both the @-me unread update and the new-message popup update
        // below.
        Conversation conversation = context.getConversation();
        //获取页面可见对象
        visibleMsgId = context.getAdapter().setVisibleStatus(firstItem, lastItem);
        //获取在群里@我未读消息sid集合
        context.updateAtCmd(visibleMsgId);
        //更新第一条新消息,并刷新 切换
        if (!TextUtils.isEmpty(conversation.getFirstOfflineMsg())) {
            // A first offline message is kept as the new-message marker while the activity isn't
            // alive; once it is alive, the marker is cleared and the conversation saved.
            if (!context.isAlive()) {
                context.setNewMsgId(conversation.getFirstOfflineMsg());
            } else {
                conversation.setFirstOfflineMsg("");
                context.setConversationInfo(conversation);
            }

        }
        context.updatenNewMsgPop(visibleMsgId);

        //更新到底部状态
        if (!context.isSearchStatus()) {
            if (firstItem == 0) {
                context.getChatView().showBackBottom(false);
                onScrollBottom();
            }
        } else {
            context.getChatView().showBackBottom(true);
        }

        // Only sets the flag to true; leaving the bottom is reported through
        // hasScrollBottom(boolean).
        if (firstItem == 0) {
            hasScrollBottom = true;
        }
    }

    @Override
    public void onScrollBottom() {
        // Clears the adapter's highlighted located message.
        context.getAdapter().clearLocationMsg();
    }

    @Override
    public void onScrollCurrentPosition(int currentPosi) {
        // The activity decides from this position whether to show the back-to-bottom control.
        context.initBackBottom(currentPosi);
    }

    /**
     * 加载更多消息
     */
    @Override
    public synchronized void loadMoreMsg() {
        // Pages only while search context is shown; the cursor is the sid of the adapter's first
        // message, and with no first message nothing is requested and isLoading stays false.
        if (isLoading)
            return;
        if (context.isSearchStatus()) {
            Message message = context.getAdapter().getFirstMessage();
            if (message == null) {
                return;
            }
            isLoading = true;
            // loadFormDb, set by the previous onLoadMoreMsg, picks the database or an HTTP query.
            if (loadFormDb) {
                IMManager.getDBMsgList(context.getConversation(), message.getSid());
            } else {
                IMHttpClient.queryMessages(context.getConversation(), message.getSid(), 1, 0);
            }
        }
    }

    @Override
    public void hasScrollBottom(boolean hasBottom) {
        // Stored even in search mode; outside it, reaching the bottom resets the new-message start
        // marker to 0 because everything is now seen.
        this.hasScrollBottom = hasBottom;
        if (context.isSearchStatus()) {
            return;
        }
        if (hasBottom) {
            //清空新消息的起始点
            context.setNewBottomMsgId(0);
        }
    }

    //返回到最底部
    @Override
    public void backBottom() {
        // In normal mode the activity scrolls to the bottom. In search mode it reloads the newest
        // messages through Long.MAX_VALUE.
        if (!context.isSearchStatus()) {//普通查找
            context.goBottom(false);
        } else {
            //回到最下边
            context.locationDownMsg(Long.MAX_VALUE);
        }
    }

    @Override
    public void checkCompanyAuth() {
        // Fetches the user's company role behind a progress dialog; the dialog is hidden on
        // failure, on success and when the result is null.
        MyProgressUtil.showProgress(context);
        HttpCompanyApi.getUserinfoInCompany(context,
                Workspace.getWorkspaceId(),
                IMToken.init().getUUID(),
                new DefaultObserver<UserInfoInCompanyBean>() {
                    @Override
                    public void onFail(int code, String error) {
                        MyProgressUtil.hideProgress();
                    }

                    @Override
                    public void onSuccess(UserInfoInCompanyBean bean) {
                        MyProgressUtil.hideProgress();
                        if (bean == null) return;

                        boolean isAdmin = false;
                        UserInfoInCompanyBean.ContentBean content = bean.getContent();
                        if (content != null && content.getRoleTags() != null) {

                            // Role tags are compared case-insensitively, so "Admin" and "ADMIN"
                            // both count.
                            for (String roleTag : content.getRoleTags()) {
                                if ("admin".equals(roleTag.toLowerCase())) {
                                    isAdmin = true;
                                    break; // 找到"admin"后退出循环
                                }
                            }
                        }

                        if (isAdmin) {
                            // Admins open the auth page with the workspace id, authStatus=0 and
                            // the URI-encoded workspace name; others get the unauthenticated
                            // company screen.
                            StringBuilder url = new StringBuilder(WebUrl.auth_company);
                            url.append("?entityUuid=" + Workspace.getWorkspaceId());
                            url.append("&authStatus=0");
                            url.append("&entityName=" + Uri.encode(Workspace.getWorkspaceName()));
                            IMRouter.startWorkLineWebActivity(context, url.toString());
                        } else {
                            CompanyUnAuthActivity.startCompanyUnAuth(context);
                        }
                    }
                });
    }

    @Override
    public boolean isMainChatList() {
        // Always true for this controller.
        return true;
    }

    @Override
    public void onFileClick(Message message, String fileName, String fileId) {
        // A message without a local id opens the file detail with an empty msgId; otherwise the
        // chat's msgId is passed so the file is tied to its message.
        if (message.getId() == null) {
            //查看网盘详情
            IMRouter.starFileDetailForSearch(context, fileId, fileName, message.getChatId(), "");
        } else {
            //聊天内点击
            IMRouter.starFileDetailForSearch(context, fileId, fileName, message.getChatId(), message.getMsgId());
        }
    }

    /**
     * 消息点击任意位置 隐藏输入框
     *
     * @param view
     * @param motionEvent
     * @return
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // While pull-to-refresh runs, touches on the list are consumed, so nothing reacts to them.
        if (context.getChatView().getPtrLayout().isRefreshing()) {
            return true;
        }
        switch (motionEvent.getAction()) {
            // A press closes the input's menu layout, hides the keyboard, switches the window to
            // adjust-resize and clears focus. Exceptions are printed and don't reach the list.
            case MotionEvent.ACTION_DOWN:
                context.getChatView().getChatInputView().dismissMenuLayout();
                try {
                    View v = context.getCurrentFocus();
                    if (mImm != null && v != null) {
                        mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        view.clearFocus();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Release reports a click for accessibility, then falls into default; returning false
            // lets the list still scroll.
            case MotionEvent.ACTION_UP:
                view.performClick();
            default:
                break;
        }
        return false;

    }

    public void sendFileHandle(ArrayList<Msg.MultiFileBean> fileBean) {
        // Keeps the selection reference for the next send and shows it in the preview strip.
        this.fileListBean = fileBean;
        context.getChatView().getChatInputView().isShowFileMsgPre(true, fileBean);
    }

    @Override
    public void onApplyForContactClick(int buttonPosition, Message message, ApplyContactBean extraBean) {
        // Positions 0 and 1 agree or refuse the recommendation, 2 opens the résumé, and 3 starts a
        // recruit chat with the candidate.
        if (buttonPosition == 0 || buttonPosition == 1) {
            //同意或者拒绝推荐人申请
            recommendApplyContact(buttonPosition == 0, message, extraBean);
        } else if (buttonPosition == 2) {
            //求职者中的简历库
            if (TextUtils.isEmpty(extraBean.getResume_uuid())) {
                //简历库uuid为空，不做跳转
            } else {
                //查看简历 页面跳转
                if (extraBean.getStatus().equals(ApplyContactStatusType.agree.value())) {
                    IMRouter.startWorkLineWebActivity(context, String.format(WebUrl.resume_details_show_contact, extraBean.getResume_uuid()));
                } else {
                    IMRouter.startWorkLineWebActivity(context, String.format(WebUrl.resume_details_hide_contact, extraBean.getResume_uuid()));
                }
            }
        } else if (buttonPosition == 3) {
            String uid = extraBean.getCandidate();
            IMRouter.startChatByUserId(context, uid, "6", ChatType.recruit_child.value(), "");
        }
    }

    /**
     * 求职推荐申请管理中的同意或者拒绝
     *
     * @param isAgree
     * @param message
     */
    private void recommendApplyContact(boolean isAgree, Message message, ApplyContactBean extraBean) {
        MyProgressUtil.showProgress(context);
        // Sends "company" or "person" as the role depending on the app version stored for this
        // phone number.
        AppVersionType type = PersonInfoHelper.instance().getAppVersion(SharedPreferencesUtil.instance().getPhoneNum());
        HashMap<String, Object> params = new HashMap<>();
        params.put("role", type.value() == AppVersionType.company.value() ? "company" : "person");//person company
        params.put("delivery", extraBean.getDelivery_id());
        params.put("actions", isAgree ? "agree" : "refuse");//同意-agree 拒绝-refuse
        params.put("origin_msg_id", message.getMsgId());
        params.put("origin_conversation_id", message.getChatId());
        IMApiBase.recommendApplyContact(context, params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String error) {
                ToastUtils.showToast(error);
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                MyProgressUtil.hideProgress();
                ApplyContactStatusType contactStatusType = isAgree ? ApplyContactStatusType.agree : ApplyContactStatusType.refuse;
                // After the server accepts the request, the card's local status is set to agree or
                // refuse by msgId, so the buttons show the result.
                IMManager.updateApplyContactExtraStatusByMsgId(message.getMsgId(), contactStatusType.value());
            }
        });
    }

    @Override
    public void onLinkClick(String url, int type) {
        if (!TextUtils.isEmpty(url)) {
            //判断是否包含有http开头 进行跳转
            String openUrl = url;
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                openUrl = "http://" + url;
            }
            IMRouter.startCommonWebActivity(context, openUrl);
        }
    }

    @Override
    public void onAvatarLoneClick(Message message) {
        // Passes the long-pressed avatar's message to the activity.
        context.onAvatarLoneClick(message);
    }

    @Override
    public void onReplyInfoClick(IMessage message) {
        // Passes the reply info click to the activity as a Message.
        context.replyInfoClick((Message) message);
    }

    @Override
    public void onProjectClick(IMessage message, String id) {
        // Opens the project detail page with the id formatted into it.
        IMRouter.startWorkLineWebActivity(context, String.format(WebUrl.project_detail,id));
    }

    @Override
    public void onCommonCardButtonsClick(IMessage message, int position, View view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        // The app's custom scheme with host email opens the mail activity for paths starting with
        // /welcome and the mail engine for the email query value on /enter. Other paths do
        // nothing; plain http(s) urls open in the web view.
        if ("yunwoke".equals(uri.getScheme())) {
            if ("email".equals(uri.getHost())) {
                if (TextUtils.isEmpty(uri.getPath())) {
                    return;
                }

                if (uri.getPath().startsWith("/welcome")) {
                    // 活动页
                    ExmailActivity.open(context);

                } else if (uri.getPath().startsWith("/enter")) {
                    // 直接进入邮箱
                    String email = uri.getQueryParameter("email");
                    ExmailEngine.getInstance().open(context, email);
                }
            }


        } else if (url.startsWith("http")) {
            IMRouter.startCommonWebActivity(context, url);
        }
    }

    @Override
    public void onBotWwwNotifyLinkClick(IMessage message, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        StringBuilder actUrl = new StringBuilder();
        // Relative links get the fixed site prefix, and one leading slash is removed so the join
        // has no double slash: "/news/1" becomes prefix plus "news/1". Absolute http links are
        // used as given.
        if (!url.startsWith("http")) {
            actUrl.append("https://www.workhub.example/");
        }
        actUrl.append(url.startsWith("/") ? url.substring(1) : url);

        IMRouter.startCommonWebActivity(context, actUrl.toString());
    }

    @Override
    public void onCommonNoticeLinkClick(IMessage message, String url, boolean isNative) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (isNative) {
            //跳转原生

        } else {
            //跳转h5
            StringBuilder actUrl = new StringBuilder();
            // Same prefix rule as the bot notice links: a relative path gets the site prefix with
            // its leading slash removed.
            if (!url.startsWith("http")) {
                actUrl.append("https://www.workhub.example/");
            }
            actUrl.append(url.startsWith("/") ? url.substring(1) : url);

            IMRouter.startCommonWebActivity(context, actUrl.toString());
        }

    }
}
