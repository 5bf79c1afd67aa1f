/*
 * Shows service notification messages in one of two modes, chosen by the "type" extra. With type 0
 * it fetches the server's service conversations, lists the subscribed ones in a horizontal tab
 * strip, and shows their merged local messages. With any other type it shows one conversation and
 * lets pull-to-refresh request more messages from a paging cursor (startSid, startTime). Most
 * loads are asynchronous: a call to IMManager, IMApiBase or IMHttpClient starts the work, and the
 * @Subscribe handlers below fill the MsgListAdapter when matching RxBus tags arrive. Those
 * handlers share mData, the cursor, mConversation and mConversationDatas with the loading methods.
 */
package com.bravivio.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.controller.chat.MsgLocationController;
import com.bravivio.im.activity.controller.servicenotify.ServiceBottomMenuController;
import com.bravivio.im.activity.controller.servicenotify.ServiceMsgController;
import com.bravivio.im.adapter.ServiceNotificationTabAdapter;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.DeleteMsgEventBean;
import com.bravivio.imsdk.bean.SubscribeChangeEventBean;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatIdType;
import com.bravivio.imsdk.manager.IMDBService;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imui.ChatView;
import com.bravivio.imui.commons.ImageLoader;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.ChatInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.ServiceNotificationConvListBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ServiceNotificationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The extras are written under the keys that initIntent reads back, so a renamed key here must
     * also be renamed there.
     */
    public static void open(Context context,int type,String chatId,String title) {
        Intent intent = new Intent(context, ServiceNotificationActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("ConversationId",chatId);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    /**
     * Delegates with a fixed default title.
     */
    @Deprecated
    public static void open(Context context,int type,String chatId) {
        open(context,type,chatId,"服务通知");
    }

    /**
     * Opens the home mode (type 0) using the chat id taken from ChatIdType.service_notification.
     */
    public static void open(Context context) {
        open(context,0, ChatIdType.service_notification.value(),"服务通知");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_service_notification;
    }

    /**
     * Created in initMsgAdapter, which also has it register its listeners with this activity.
     */
    private ServiceMsgController msgController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; the handlers below receive events only while
        // this registration lasts.
        RxBus.get().register(this);
        context = this;
        initIntent();
        initView();
        initTitle();
        initMsgAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is reloaded on every resume, so coming back from the settings screen or a child
        // conversation screen refreshes the list.
        initDatas();
    }

    /**
     * Clears any earlier empty state, then takes the home path for type 0 and the
     * single-conversation path for any other type.
     */
    private void initDatas() {
        hideEmptyView();
        if(type==0){
            getSeviceNotificationLists();
        }else {
            initMessages();
        }
    }

    /**
     * The message list most recently handed to the adapter. It is null until the first load, and
     * showEmptyView resets it to an empty list; onUpdateMsg searches it by message id.
     */
    private List<Message> mData;

    private void getSeviceNotificationLists() {
        MyProgressUtil.showProgress(mContext);
        IMApiBase.serviceNotificationConversationList(mContext, new DefaultObserver<ServiceNotificationConvListBean>() {
            @Override
            public void onSuccess(ServiceNotificationConvListBean chatListsBean) {
                if (chatListsBean != null) {
                    if (chatListsBean.getData() != null) {
                        List<Chat> chatList = chatListsBean.getData().getConversations();
                        // The result is used only in home mode.
                        if(type!=0){
                            return;
                        }
                        // The list is rebuilt on each successful load, and the tab adapter
                        // receives the same entries in the same order. This lets the tab click
                        // listener index mConversationDatas by adapter position.
                        mConversationDatas=new ArrayList<>();
                        for (Chat chat :chatList) {
                            // Only subscribed chats become tabs; for example, a reply with three
                            // chats, one of them unsubscribed, gives two tabs.
                            if(chat.isSubscibe()){
                                mConversationDatas.add(new Conversation(chat));
                            }
                        }
                        mServiceNotificationTabAdapter.replaceData(mConversationDatas);
                        // With no tabs, both the strip and the message area give way to the empty
                        // view. Otherwise the local messages for all tabs are requested; in home
                        // mode the list that is shown is set by the
                        // GET_CONVERSATION_SERVICENOTIFY_MSGS_TAG handler.
                        if(mConversationDatas.size()==0){
                            mLlTopMenu.setVisibility(View.GONE);
                            showEmptyView();
                        }else {
                            mLlTopMenu.setVisibility(View.VISIBLE);
                            getLocalMessages();
                        }
                        // The full chat list, unsubscribed entries included, is passed on so their
                        // subscription flags can be updated.
                        IMManager.updateConversationSubscribe(chatList);
                        // Called again here because the call made from initIntent ran while
                        // mConversationDatas was still empty, so it sent no per-tab read commands.
                        cleanUnReadNum(1);
                    }
                }
            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
            }
        });
    }

    /**
     * 获取所有服务通知聊天的本地记录
     */
    private void getLocalMessages() {

        // Passes the current cursor. In home mode get_conversation_msgs returns before it moves
        // the cursor, so these values stay as they are unless the public setters are called.
        IMManager.getServiceNotifyConversationMsgList(mConversationDatas,startSid,startTime);
    }

    /**
     * Home-mode redraw: the adapter is cleared and refilled from mData, and a null or empty mData
     * shows the empty view instead.
     */
    private void updateMessageAdapter(){
        if (mData == null || mData.size() == 0) {
            showEmptyView();
            return;
        }
        hideEmptyView();
        mMsgAdapter.clear();
        mMsgAdapter.addToEndChronologically(mData);
        mMsgAdapter.notifyDataSetChanged();
        // The automatic scroll happens only on the first fill, so later refreshes keep the user's
        // scroll position.
        if (!isScrolled) {
            isScrolled = true;
            scrollToBottom();
        }

    }

    @Override
    protected void onDestroy() {
        // The activity leaves the bus first, then sends read commands with 0. In home mode this
        // skips clearUnreadNum, because that call needs a value above 0.
        super.onDestroy();
        RxBus.get().unregister(this);
        cleanUnReadNum(0);
    }

    /**
     * Uses the conversation cached in initIntent when one was found; otherwise it is fetched from
     * the server first.
     */
    private void initMessages() {
        if(mConversation!=null){
            getMessages(mConversation, startSid, startTime);
        }else {
            queryConversation();
        }
    }

    /**
     * Asks for the conversation with its parent. On success the result is written to the local
     * database and cached in mConversation, and messages are then requested from the current
     * cursor; on failure the empty view is shown.
     */
    private void queryConversation() {
        MyProgressUtil.showProgress(this);
        Map<String, Object> params = new HashMap<>();
        params.put("conversation_id", mConversationId);
        params.put("has_parent", true);
        IMApiBase.getConversationInfo(IMContext.instance().get(), params, new DefaultObserver<ChatInfoBean>() {
            @Override
            public void onSuccess(ChatInfoBean chatInfo) {
                Chat chat = chatInfo.getData();
                //刷新conversation本地数据库
                Conversation conversation = new Conversation(chat);
                IMDBService.getInstance().updateConversation(conversation);
                mConversation = conversation;
                getMessages(mConversation, startSid, startTime);

            }

            @Override
            public void onFail(int errorNo, String errorMsg) {
                showEmptyView();
            }
        });
    }


    /**
     * Only home mode shows the tab strip and a settings button, which opens settings for
     * mConversationId.
     */
    private void initTitle() {
        setTitle(title);
        if(type==0){
            mLlTopMenu.setVisibility(View.VISIBLE);
            setRightButton(R.drawable.icon_service_notify_setting, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceNotificationSettingActivity.open(mContext,mConversationId);
                }
            });
        }else {
            mLlTopMenu.setVisibility(View.GONE);
        }
    }

    /**
     * A missing type defaults to 0 (home mode). A missing title or id extra yields null.
     */
    private void initIntent() {
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        mConversationId = getIntent().getStringExtra("ConversationId");

        // May be null when the conversation is not cached; initMessages then falls back to
        // queryConversation.
        mConversation= IMManager.getConversationByChatId(mConversationId);
        cleanUnReadNum(1);
    }

    /**
     * The argument is both a switch and the value sent to the server. Any positive value also
     * clears the local unread count of the home conversation in type 0. In the other mode the
     * stored unread notice for the single chat is reset to 0.
     */
    private void cleanUnReadNum(int unread) {
        if(type==0){
            if(unread>0){
                IMManager.clearUnreadNum(mConversationId);
            }

            if(mConversationDatas!=null&&!mConversationDatas.isEmpty()){
                for (Conversation conversation : mConversationDatas) {
                    IMManager.sendReadConversationCmd(conversation.getChatId(),unread);
                }
            }

        }else {
            IMManager.sendReadConversationCmd(mConversationId,unread);
            IMSPUtil.instance().saveUnreadNotice(mConversationId,0);
        }
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    private ServiceNotificationTabAdapter mServiceNotificationTabAdapter;
    private RecyclerView mRecyclerViewConversations;
    private RelativeLayout mViewEmptyLayout;
    private LinearLayout mLlTopMenu;

    /**
     * 0 is the home list. Tab clicks open type 1, and onSendingMsg treats any type above 0 as
     * single-conversation mode.
     */
    private int type=0; //type==0服务通知首页
    private String title = "";
    /**
     * Starts empty so initView can hand a list to the tab adapter before any data arrives.
     */
    private ArrayList<Conversation> mConversationDatas= new ArrayList<>();
    /**
     * Set to this in onCreate; the bus handlers read the adapter, chat view and cursor through it.
     */
    private ServiceNotificationActivity context;

    private ChatView mChatView;
    private Conversation mConversation;
    private String mConversationId;
    private ServiceBottomMenuController bottomMenuController;
    private MsgLocationController mMsgLocationController;
    /**
     * startSid 0 marks the first page, which makes get_conversation_msgs clear the adapter. Each
     * batch then moves the cursor to its first message's sid and time. startTime starts as seconds
     * since the epoch.
     */
    private long startSid = 0;
    private long startTime = System.currentTimeMillis()/1000;
    private MsgListAdapter<Message> mMsgAdapter;
    /**
     * Guards the one-time automatic scroll in updateMessageAdapter.
     */
    private boolean isScrolled = false;

    private void initView() {


        mLlTopMenu = findViewById(R.id.ll_top_menu);

        mChatView = findViewById(R.id.chat_view);
        mChatView.hideChatInputView();
        // Pull-to-refresh requests messages from the current cursor; the spinner is stopped in
        // get_conversation_msgs when a result or a failure event arrives.
        mChatView.getPtrLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                getMessages(mConversation, startSid, startTime);
            }
        });
        // Depends on type already being read by initIntent; home mode has no paging.
        if(type==0){
            mChatView.getPtrLayout().setEnabled(false);
        }else {
            mChatView.getPtrLayout().setEnabled(true);
        }

        mRecyclerViewConversations= (RecyclerView) findViewById(R.id.recyclerViewConversations);
        // Horizontal layout for the strip of conversation tabs.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        mRecyclerViewConversations.setLayoutManager(linearLayoutManager);
        mServiceNotificationTabAdapter = new ServiceNotificationTabAdapter(mConversationDatas);
        mServiceNotificationTabAdapter.bindToRecyclerView(mRecyclerViewConversations);
        mServiceNotificationTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens this same activity in single-conversation mode (type 1) for the tapped
                // chat, titled with its name.
                Conversation chat = mConversationDatas.get(position);
                if(chat!=null){
                    ServiceNotificationActivity.open(mContext,1,chat.getChatId(),chat.getName());
                }
            }
        });

        mViewEmptyLayout = findViewById(R.id.view_empty_layout);
        // Tapping the empty view retries the load for the current mode.
        mViewEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatas();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * bottomMenuController exists only after initMsgAdapter has run in onCreate.
     */
    public void showBubbleDialog(View viewClicked, Message msg, int position) {
        bottomMenuController.showBubbleDialog(viewClicked, msg, position);
    }

    @Subscribe(tags = {
            @Tag("DELETE_MESSAGE")
    })
    public void onDeleteMsgEvent(DeleteMsgEventBean _deleteEvent) {
        /**
         * 通过删除是否一致来判断删除了哪一个消息
         */
        if (null != _deleteEvent && _deleteEvent.message != null) {
            // Removes the deleted message from the adapter by its id, then shows or hides the
            // empty view based on how many items remain.
            context.getAdapter().deleteById(_deleteEvent.message.getMsgId());
            int count = context.getAdapter().getItemCount();
            if (count == 0) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
    }

    /**
     * Returns the horizontal conversation tab list, not the message list inside mChatView.
     */
    public RecyclerView getMessageList() {
        return mRecyclerViewConversations;
    }

    public Conversation getConversation() {
        return mConversation;
    }


    public MsgListAdapter<Message> getAdapter() {
        return mMsgAdapter;
    }

    public ChatView getChatView() {
        return mChatView;
    }

    /**
     * The cursor setters and getters are used by get_conversation_msgs to page backwards from the
     * first message of each batch.
     */
    public void setStartSid(long sid) {
        startSid = sid;
    }

    public void setStartTime(long time) {
        startTime = time;
    }

    public long getStartSid() {
        return startSid;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Called from get_conversation_msgs after the conversation's sid has been lowered and saved.
     */
    private void setConversationInfo(Conversation conversation) {
        mConversation = conversation;

    }

   /**
    * The parameters shadow the fields of the same name. Results come back through the bus
    * handlers, not as a return value.
    */
   private  void getMessages(Conversation conversationInfo, long startSid, long startTime) {
        IMManager.getConversationMsgList(conversationInfo, startSid, startTime);
    }

    private void initMsgAdapter() {

        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        // Image calls with a width or height of 0 fall back to 200; for example, loadImage(view,
        // url, 0, 150) loads at 200 by 150.
        mMsgAdapter = new MsgListAdapter<>("0", holdersConfig, new ImageLoader() {
            @Override
            public void loadAvatarImage(ImageView avatarImageView, String string) {
                GlideUtils.loadImage(string, avatarImageView);
            }

            @Override
            public void loadAvatarImage(ImageView avatarImageView, String string, RoundedCorners roundedCorners) {

            }

            @Override
            public void loadAvatarImage(ImageView avatarImageView, String string, RequestOptions requestOptions) {

            }

            @Override
            public void loadImage(ImageView imageView, String string, int width, int height) {
                if (width == 0) {
                    width = 200;
                }
                if (height == 0) {
                    height = 200;
                }
                GlideUtils.loadImage(context, imageView, string, width, height);
            }

            @Override
            public void loadVideo(ImageView imageCover, String uri) {
            }

            @Override
            public void loadImage1(ImageView imageView, String string, int width, int height) {
                if (width == 0) {
                    width = 200;
                }
                if (height == 0) {
                    height = 200;
                }
                GlideUtils.loadImage1(context, imageView, string, width, height);
            }

            @Override
            public void loadImage1(ImageView imageView, String string, int width, int height, int defalutImgId) {
                if (width == 0) {
                    width = 200;
                }
                if (height == 0) {
                    height = 200;
                }
                GlideUtils.loadImage1(context, imageView, string, width, height, defalutImgId);
            }
        });
        // The adapter is attached first because both controllers are constructed with this
        // activity and may read it through getAdapter or getChatView.
        mChatView.setAdapter(mMsgAdapter);
        msgController = new ServiceMsgController(this);
        msgController.registListener();
        bottomMenuController = new ServiceBottomMenuController(this);


    }

    /**
     * Besides showing the placeholder, this resets mData to an empty list and clears the adapter.
     * A later onUpdateMsg therefore finds nothing to replace.
     */
    private void showEmptyView() {
        mViewEmptyLayout.setVisibility(View.VISIBLE);
        mData = new ArrayList<>();
        mMsgAdapter.clear();
    }

    private void hideEmptyView() {
        mViewEmptyLayout.setVisibility(View.GONE);
    }


    private Handler mHandler = new Handler(Looper.getMainLooper());


    @Subscribe(tags = {
            @Tag("GET_CONVERSATION_MSGS_TAG")
    })
    public void get_conversation_msgs_tag(ArrayList<Message> localMessageList) {
        // A plain batch: passes coverAll false, so the messages are added chronologically at the
        // end.
        get_conversation_msgs(localMessageList, false);
    }

    @Subscribe(tags = {
            @Tag("UPDATE_MSGS_AND_REQ_NETWORK")
    })
    public void updateAdapterAndReqNetwork(MsgReqHolder msgReqHolder) {
        // The holder's local messages are shown first. A sid of Long.MAX_VALUE selects the
        // addToStart path. A server query for the same conversation and sid follows, even when the
        // local list is empty.
        ArrayList<Message> localMessageList = msgReqHolder.getMessages();
        long sid = msgReqHolder.getSid();
        Conversation conv = msgReqHolder.getConversation();
        if (localMessageList != null && !localMessageList.isEmpty()) {
            if (sid == Long.MAX_VALUE) {
                get_conversation_msgs(localMessageList, true);
            } else {
                get_conversation_msgs(localMessageList, false);
            }
        }
        //去服务端拉消息
        IMHttpClient.queryMessages(conv, sid);
    }

    @Subscribe(tags = {
            @Tag("COVER_MSGS")
    })
    public void coverMessages(ArrayList<Message> localMessageList) {
        // Passes coverAll false, so it takes the same path as GET_CONVERSATION_MSGS_TAG.
        get_conversation_msgs(localMessageList, false);
    }

    /**
     * 获取历史消息
     */
    public void get_conversation_msgs(ArrayList<Message> localMessageList, boolean coverAll) {
        // Central handler for a batch of messages in single-conversation mode. It stops the
        // refresh spinner, updates mData and the adapter, and moves the paging cursor.
        Log.e(">>>>>>>>", "GET_CONVERSATION_MSGS_TAG");
        // Bus events can still arrive while the activity is closing; they are dropped then.
        if (context.isFinishing()) {
            return;
        }
        // These locals shadow the fields but read the same objects through context.
        Conversation mConversation = context.getConversation();
        MsgListAdapter<Message> mAdapter = context.getAdapter();
        ChatView mChatView = context.getChatView();
        mChatView.getPtrLayout().setRefreshing(false);


        // In home mode the batch is ignored, and the merged local list of all tabs is requested
        // again.
        if(type==0){
            getLocalMessages();
            return;
        }
        // An empty batch shows the empty view only when nothing has been shown yet. Otherwise the
        // current list stays, as when a refresh finds no older messages.
        if (localMessageList == null || localMessageList.isEmpty()) {
            //本地数据为空
            if (mData == null || mData.size() == 0) {
                showEmptyView();
                return;
            }
            return;
        }
        hideEmptyView();
        // If the adapter held no items before this batch, it is the first fill and the view
        // scrolls to the bottom; otherwise the scroll position is kept.
        boolean haveMore=true;
        if(mAdapter.getItemCount() >0 ){
            haveMore=true;
        }else {
            haveMore=false;
        }


        // mData holds only this batch, not everything the adapter shows.
        mData = localMessageList;
        long startId = context.getStartSid();
        // On the first page (cursor 0) the adapter is cleared before adding and fully notified
        // afterwards.
        if (startId == 0) {
            mAdapter.clear();
        }
        if (coverAll) {
            mAdapter.addToStart(mData,true);
        } else {
            mAdapter.addToEndChronologically(mData);
        }
        if (startId == 0) {
            mAdapter.notifyDataSetChanged();
        }
        if(haveMore==false){
            scrollToBottom();
        }



        // Moves the cursor to the batch's first message. The conversation's sid only ever moves
        // down: with a stored sid of 500 and a first sid of 420 it becomes 420 and is saved, while
        // a first sid of 600 leaves it unchanged. A stored 0 is always replaced.
        if(!localMessageList.isEmpty()){
            context.setStartSid(localMessageList.get(0).getSid());
            context.setStartTime(localMessageList.get(0).getTime());
            long firstSid = localMessageList.get(0).getSid();
            if (mConversation.getSid() == 0 || mConversation.getSid() > firstSid) {
                mConversation.setSid(firstSid);
                //更新conversation本地数据库
                IMDBService.getInstance().updateConversation(mConversation);
                context.setConversationInfo(mConversation);
            }
        }


    }

    /**
     * 获取网络数据失败
     */
    @Subscribe(tags = {
            @Tag("GET_NETWORK_MSGS_FAILED_TAG")
    })
    public void getNetworkMessagesFaile(String data) {
        // A failed network load is handled as an empty batch: the spinner stops, and the empty
        // view appears only if nothing has been shown yet.
        get_conversation_msgs_tag(new ArrayList<Message>());
    }


    @Subscribe(tags = {
            @Tag("FIRST_GET_MOST_NEW_MSGS_TAG")
    })
    public void getFirstNetworkMessages(ArrayList<Message> localMessageList) {
        // The first network page uses the cover path (addToStart).
        handerNetworkMessages(localMessageList, true);
    }

    /**
     * 监听最新一页数据
     */
    @Subscribe(tags = {
            @Tag("GET_CONVERSATION_NETWORK_MSGS_TAG")
    })
    public void getNetworkMessages(ArrayList<Message> localMessageList) {
        handerNetworkMessages(localMessageList, false);
    }

    /**
     * 处理网络推送过来的消息
     */
    private void handerNetworkMessages(ArrayList<Message> localMessageList, boolean coverAll) {
        // Merges a network batch with what the adapter already shows. An empty adapter takes the
        // whole batch as a plain batch, and an empty batch takes the empty path. Otherwise
        // messages the adapter already contains, as judged by Message equality, are dropped: with
        // A and B shown, a batch of A, B and C passes on only C.
        if (context.isFinishing()) {
            return;
        }
        MsgListAdapter adapter = context.getAdapter();
        List<Message> list = adapter.getMessageList();
        if (list == null || list.isEmpty()) {
            // The coverAll flag is not passed on this path; the batch goes in chronologically.
            get_conversation_msgs_tag(localMessageList);
            return;
        }
        if (localMessageList == null || localMessageList.isEmpty()) {
            get_conversation_msgs_tag(new ArrayList<Message>());
            return;
        }

        ArrayList<Message> localList = new ArrayList<>();
        for (Message item : localMessageList) {
            if (!list.contains(item)) {
                localList.add(item);
            }
        }

        get_conversation_msgs(localList, coverAll);
    }

    public void scrollToBottom() {
        // Position 0 of the message list is treated as its bottom.
        context.getChatView().getMessageListView().scrollToPosition(0);
    }

    @Subscribe(tags = {
            @Tag("DELETE_SERVICE_NOTIFICATION_MESSAGE")
    })
    public void delete_service_notification_message(String data) {
        // A deleted service notification triggers a full reload for the current mode.
        initDatas();
    }

    @Subscribe(tags = {
            @Tag("SERVICE_NOTIFY_SUBSCIBE_TAG")
    })
    public void service_notify_subscibe_tag(SubscribeChangeEventBean data) {
        // A subscription change can add or remove tabs, so the whole list is reloaded.
        initDatas();
    }

    @Subscribe(tags = {@Tag("DELETE_CHAT_ALL_MSGS")}, thread = EventThread.MAIN_THREAD)
    public void delete_chat_all_msgs(String taskChatId) {
        // Runs on the main thread, as initDatas touches views.
        initDatas();
    }

    @Subscribe(tags = {@Tag("GET_CONVERSATION_SERVICENOTIFY_MSGS_TAG")})
    public void get_conversation_servicenotify_msgs_tag(ArrayList<Message> localMessageList) {
        // Only home mode uses the merged multi-conversation list; it replaces mData and redraws
        // the adapter.
        if(type==0){
            mData = localMessageList;
            updateMessageAdapter();
        }
    }

    @Subscribe(tags = {@Tag("SEND_MESSAGE_TAG")})
    public void onSendingMsg(Message msg) {
        // In single mode a message for another chat is ignored. In home mode it is shown only if
        // its chat is one of the tabs; otherwise it is dropped.
        if (msg == null) {
            return;
        }
        if(type>0){
            if (!msg.getChatId().equals(mConversationId)){
                return;
            }
        }
        boolean isBelong=false;
        if(mConversationDatas!=null&&!mConversationDatas.isEmpty()){
            for (Conversation conversation : mConversationDatas) {
                if (conversation.getChatId().equals(msg.getChatId())) {
                    isBelong = true;
                    break;
                }
            }
        }
        if(type==0&&!isBelong){
            return;
        }
        updateAdapter(msg);

    }
    @Subscribe(tags = {
            @Tag("UPDATE_MESSAGE_INFO")
    })
    public synchronized void onUpdateMsg(Message msg) {
        // Finds the entry in mData with the same message id and replaces it. Home mode then
        // rebuilds the whole adapter, while single mode updates just that item. Nothing happens
        // when no entry matches.
        if (msg == null || TextUtils.isEmpty(msg.getMsgId()) || mData == null) {
            return;
        }
        int currentIndex =-1;
        for (int i = 0; i < mData.size(); i++) {
            Message tmpMsg = mData.get(i);
            if (tmpMsg.getMsgId().equals(msg.getMsgId())) {
                 currentIndex = i;
                 break;
            }
        }
        if (currentIndex >= 0) {
            mData.set(currentIndex, msg);
            if (type == 0) {
                updateMessageAdapter();
            } else {
                mMsgAdapter.updateMessage(msg);
            }
        }

    }



    /**
     * 更新撤回的消息
     */
    @Subscribe(tags = {
            @Tag("WITHDRAW_UPDATE_MESSAGE_LIST_TAG")
    })
    public synchronized void onWithdrawUpdate(Message msg) {
        // A message with an empty id only refreshes the view. Otherwise the withdraw flag and time
        // are copied onto the adapter's matching message before the refresh.
        if (msg == null) {
            return;
        }

        MsgListAdapter<Message> mAdapter = context.getAdapter();
        if (TextUtils.isEmpty(msg.getMsgId())) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        List<Message> messages = mAdapter.getMessageList();
        for (Message message : messages) {
            if (message.getMsgId().equals(msg.getMsgId())) {
                message.setWithdraw(msg.getWithdraw());
                message.setWithdrawTime(msg.getWithdrawTime());
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }
    private void updateAdapter(Message message) {

        // New messages go in at the start, which scrollToBottom treats as the bottom of the list.
        mMsgAdapter.addToStart(message,true);
    }
}
