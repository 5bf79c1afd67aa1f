/*
 * Shows one message thread: the main message sits in a list header and its replies sit in a paged
 * RecyclerView, with an input bar for replying. onCreate reads the intent, builds the header, list
 * and reply controllers, then either fetches the thread (when the message carries a thread id) and
 * loads the first reply page after it, or loads that page at once. Later pages continue from the
 * sid of the last loaded reply. After each load or event, resetViews recomputes the reply count,
 * the group membership and archive gating, and the deleted or withdrawn header state. RxBus events
 * for pins, withdrawals, deletes, renames, voice playback and conversation status keep the header
 * and the list in step, and the controllers reach back through the public getters.
 */
package com.bravivio.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.im.activity.company.CompanyShareActivity;
import com.bravivio.im.activity.controller.chat.VoiceHolderController;
import com.bravivio.im.activity.controller.reply.ReplyAtController;
import com.bravivio.im.activity.controller.reply.ReplyBottomMenuController;
import com.bravivio.im.activity.controller.reply.ReplyInputViewController;
import com.bravivio.im.activity.controller.reply.ReplyMsgUnreadResetUtils;
import com.bravivio.im.activity.controller.reply.ReplySendMsgController;
import com.bravivio.im.adapter.ReplyMessageAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.common.MsgParentViewClickDefault;
import com.bravivio.im.presenter.GroupPresenter;
import com.bravivio.im.presenter.view.GroupInfoView;
import com.bravivio.im.presenter.view.JoinToGroupView;
import com.bravivio.im.widget.OrgLoadMoreView;
import com.bravivio.imsdk.bean.UpdateChatCmd;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatArchiveStatus;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.enumdef.MsgSectionType;
import com.bravivio.imsdk.enumdef.MsgSendStatus;
import com.bravivio.imsdk.manager.IMFileMessageService;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imui.chatinput.ChatInputView;
import com.bravivio.imui.messages.msgview.FileMsgView;
import com.bravivio.imui.messages.msgview.MsgViewParent;
import com.bravivio.imui.messages.msgview.PhotoMsgView;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.imui.utils.KeyBoardUtils;
import com.bravivio.imui.utils.MediaUtils;
import com.bravivio.imui.utils.ScreenUtil;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.imui.view.AudioPlayer;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.im.FilePreBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.ChatInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.MsgListBean;
import com.bravivio.tt.retrofit.model.im.bean.OneMsgThreadsBean;
import com.bravivio.tt.retrofit.model.im.bean.TeamInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.ThreadFollowBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bravivio.imsdk.R;

/**
 * 回复详情
 */
public class ReplyMessageActivity extends BaseActivity implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, GroupInfoView, JoinToGroupView {

    /**
     * Shared by initViews and scrollToPosition, which reads the first and last visible positions
     * from it.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Extra keys written by the open methods and read back by initIntent; a key changed on one
     * side only would leave that value at its default.
     */
    private static final String INTENTKEY_MESSAGE = "message";
    private static final String INTENTKEY_CONVERSATIONID = "conversationid";
    private static final String INTENTKEY_LOCATIONMESSAGE_ID = "locationmessageid";
    private static final String INTENTKEY_POSITION = "position";
    private static final String INTENTKEY_SHOWKEYBOARD = "showkeyboard";

    /**
     * Page size sent as "limit" by both the first-page request and each load-more request.
     */
    private static final int pageSize = 30;
    /**
     * Lets the automatic opening of the reply input (mShowKeyboard) happen only after the first
     * successful page load, not after later refreshes.
     */
    private boolean isFirst = true;

    /**
     * A pull-down gesture runs onStartRefresh, and overRefresh stops the spinner again.
     */
    @BindView(com.bravivio.hotel.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * The adapter has the header view at position 0, so reply index i in mDatas shows at adapter
     * position i + 1.
     */
    public ReplyMessageAdapter mReplyMessageAdapter;

    public Message mMessage;//当前查看的消息
    private Conversation mConversation;//当前查看的会话
    /**
     * Passed to IMRouter.startChat so the chat screen can locate the main message.
     */
    public long mMainMessageSid = 0;//主消息sid
    public boolean isMsgDelete = false;//主消息是否被删除
    public boolean isMsgWithdraw = false;//主消息是否被撤回
    /**
     * Fallback thread id, used by getThreadId and getMainMessageId whenever mMessage is null.
     */
    public String thread_id;//id
    public boolean isFollowThread = false;//主消息是否设置过关注
    private boolean isLoading = false;//是否正在加载更多
    private MsgListBean mMsgListBean;
    public String mLocationMessageId;//定位回复消息
    /**
     * Passed to the bottom-menu controller when the main message is deleted through a FILE_DELETE
     * event.
     */
    public int mPosition = -1;//最内部消息用来更新和删除数据源
    public boolean mShowKeyboard = false;//输入回复框

    /**
     * Backing list of replies. getNewDatas swaps in a new list object and getMoreDatas appends to
     * the current one, so code must read the field each time rather than keep its own reference.
     */
    public ArrayList<Msg> mDatas = new ArrayList<>();

    /**
     * Main-looper handler used for the delayed scroll; onDestroy clears its pending callbacks.
     */
    private Handler UIHandler = new Handler(Looper.getMainLooper());
    // 主消息目标View
    private MsgViewParent msg_view_parent;
    private TextView tv_pin;
    //回复消息信息
    private LinearLayout ll_head_root, ll_msg_show, ll_delete_show, ll_msg_type_group;
    /**
     * Header views, looked up once in getHeadView and later shown or hidden by initMessageInfo,
     * initDeleteView, initTotalReplySize and checkGroupStatus.
     */
    private TextView tv_msg_type_single, tv_group_name, tv_name, tv_time, tv_delete_show, tv_reply_count;
    private LinearLayout btn_start_reply;
    private ImageView iv_avatar, iv_msg_collect, iv_msg_more, iv_msg_share;

    @BindView(R.id.chat_input)
    ChatInputView mChatInputView;

    // 键盘显示隐藏相关
    private View mDecorView;
    /**
     * Status bar height, subtracted in onGlobalLayout when the keyboard height is worked out.
     */
    private int mStatusHeight;
    /**
     * Reply controllers take this activity in their constructors and call back into it. The voice
     * controller is built in onResume rather than in initController.
     */
    private ReplySendMsgController mReplySendMsgController;
    private ReplyAtController mReplyAtController;
    private ReplyInputViewController mReplyInputViewController;
    private ReplyBottomMenuController mReplyBottomMenuController;
    private VoiceHolderController mVoiceHolderController;


    /**
     * Exposed through getPopWindow for use outside this class.
     */
    @BindView(bravivio.imui.R.id.ll_pop)
    LinearLayout mPopWindow;

    /**
     * Created lazily by getGroupPresenter; it stays null until a group path asks for it.
     */
    private GroupPresenter groupPresenter;
    @BindView(com.bravivio.hotel.R.id.rl_archive_group_hint)
    RelativeLayout rlArchiveGroupHint;

    /**
     * Opens the thread with no location target, no list position (-1), no keyboard and no
     * notification flags.
     */
    public static void open(Context context, String mConversationId, Message message) {
        open(context, mConversationId, message, null, -1, false, false);
    }

    /**
     * Passes the caller's list position so a later delete of the main message can name it.
     */
    public static void open(Context context, String mConversationId, Message message, int position) {
        open(context, mConversationId, message, null, position, false,false);
    }

    /**
     * Entry used from notifications; it sets the task flags and can scroll to the reply given by
     * mLocationMessageId.
     */
    public static void openFormNotify(Context context, String mConversationId, Message message,String mLocationMessageId) {
        open(context, mConversationId, message, mLocationMessageId, -1, false,true);
    }

    /**
     * Opens the thread and scrolls to the reply whose message id equals mLocationMessageId once
     * the first page arrives.
     */
    public static void open(Context context, String mConversationId, Message message,String mLocationMessageId) {
        open(context, mConversationId, message, mLocationMessageId, -1, false,false);
    }

    /**
     * Entry that the other open overloads all delegate to. Each argument goes into an extra under
     * the INTENTKEY_ constants, and initIntent reads the message back with getSerializableExtra.
     */
    public static void open(Context context, String mConversationId, Message message, String mLocationMessageId, int position, boolean mShowKeyboard,boolean isFromNotify) {
        Intent intent = new Intent(context, ReplyMessageActivity.class);
        intent.putExtra(INTENTKEY_CONVERSATIONID, mConversationId);
        intent.putExtra(INTENTKEY_MESSAGE, message);
        intent.putExtra(INTENTKEY_LOCATIONMESSAGE_ID, mLocationMessageId);
        intent.putExtra(INTENTKEY_POSITION, position);
        intent.putExtra(INTENTKEY_SHOWKEYBOARD, mShowKeyboard);
        if (isFromNotify) {
            // NEW_TASK allows the start from a context outside an activity task, and CLEAR_TOP
            // ends the activities stacked above an existing instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before use, the intent fields must be set before
        // initViews because the adapter takes mLocationMessageId, and getHeadView (called in
        // initViews) must create the header fields before initConversationInfo and initMessageInfo
        // touch them.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        RxBus.get().register(this);
        initIntent();
        initDecorView();
        initViews();
        initController();
        initConversationInfo();
        initMessageInfo();
        // With a thread id, the thread is fetched first, which refreshes the main message and the
        // reply count and then loads replies. Without one, replies are loaded at once, keyed by
        // the main message id.
        if (this.mMessage != null && !TextUtils.isEmpty(mMessage.getThreadId())) {
            getThreadInfo();
        } else {
            getNewDatas();
        }
    }

    /**
     * Fetches the conversation from the server with has_parent set to true. On success it builds a
     * Conversation from the returned Chat, then re-runs initConversationInfo and resetViews. Both
     * return early or skip the group steps if the data was empty and mConversation is still null.
     */
    public void loadConversationInfo(String conversationId) {
        MyProgressUtil.showProgress(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("conversation_id", conversationId);
        map.put("has_parent", true);
        IMApiBase.getConversationInfo(mContext, map, new DefaultObserver<ChatInfoBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast("未查询到会话");
            }

            @Override
            public void onSuccess(ChatInfoBean chatInfoBean) {
                MyProgressUtil.hideProgress();
                if (chatInfoBean != null && chatInfoBean.getData() != null) {
                    Chat chat = chatInfoBean.getData();
                    mConversation = new Conversation(chat);
                }
                initConversationInfo();
                resetViews();
            }
        });
    }

    /**
     * Builds the presenter the first time it is needed and returns the same instance afterwards.
     */
    private GroupPresenter getGroupPresenter() {
        if (groupPresenter == null) {
            groupPresenter = new GroupPresenter();
        }
        return groupPresenter;
    }

    /**
     * Registers this activity as both presenter views, so the presenter's results arrive in
     * getGroupInfoSuccess and joinToGroupSuccess.
     */
    private void bindGroupPresenter() {
        getGroupPresenter().setmGroupInfoView(this);
        getGroupPresenter().setmJoinToGroupView(this);
    }


    /**
     * Asks the server whether the main message's thread is followed, and on success stores the
     * status through updateFollowThreadStatus. A failure only shows the server message.
     */
    private void getThreadFollowStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("msg_id", getMainMessageId());
        IMApiBase.getThreadFollowStatus(mContext, map, new DefaultObserver<ThreadFollowBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(ThreadFollowBean baseBean) {
                if (baseBean != null && baseBean.getData() != null) {
                    updateFollowThreadStatus(baseBean.getData().getStatus());
                }
            }
        });
    }

    /**
     * Reads the conversation from the local IMManager cache. When it is absent, a server fetch
     * starts and mConversation stays null until that callback runs, so the setup code that follows
     * must handle a null conversation.
     */
    private void initIntent() {
        String conversationId = getIntent().getStringExtra(INTENTKEY_CONVERSATIONID);
        mConversation = IMManager.getConversationByChatId(conversationId);
        if (mConversation == null) {
            loadConversationInfo(conversationId);
        }
        mMessage = (Message) getIntent().getSerializableExtra(INTENTKEY_MESSAGE);
        mLocationMessageId = getIntent().getStringExtra(INTENTKEY_LOCATIONMESSAGE_ID);
        mPosition = getIntent().getIntExtra(INTENTKEY_POSITION, -1);
        mShowKeyboard = getIntent().getBooleanExtra(INTENTKEY_SHOWKEYBOARD, false);
        if (mMessage != null) {
            // A follow status of 1 means followed. A missing message in the intent is treated as a
            // deleted main message.
            isFollowThread = mMessage.getFollowThreadStatus() == 1;
            mMainMessageSid = mMessage.getSid();
            thread_id = mMessage.getThreadId();
            isMsgWithdraw = mMessage.getWithdraw() == 1;
        } else {
            isMsgDelete = true;
        }
    }

    @Override
    protected int getViewId() {
        // Layout for this screen, which holds the list, the input view and the hint bars.
        return com.bravivio.hotel.R.layout.activity_reply_message;
    }

    /**
     * Builds the list with load-more switched off at first; overRefresh and overLoadmore later
     * switch it on or off from the server's next flag.
     */
    private void initViews() {
        setTitle("回复");
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        mReplyMessageAdapter = new ReplyMessageAdapter(this, mDatas, mLocationMessageId);
        mReplyMessageAdapter.bindToRecyclerView(recyclerView);
        mReplyMessageAdapter.setEnableLoadMore(false);
        mReplyMessageAdapter.setLoadMoreView(new OrgLoadMoreView());
        // Keeps the load-more footer from firing while the list does not yet fill one screen.
        mReplyMessageAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        mReplyMessageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMoreDatas();
            }
        }, recyclerView);


        swipeRefreshLayout.setColorSchemeResources(com.bravivio.hotel.R.color.main);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onStartRefresh();
            }
        });

        // Adds the main-message header as the adapter's first item, which is why reply positions
        // are offset by one.
        mReplyMessageAdapter.addHeaderView(getHeadView());
        mReplyMessageAdapter.setOnMessageLongClickListener(new ReplyMessageAdapter.OnMessageLongClickListener() {
            @Override
            public void onLongClick(View v, Message message, int position) {
                // Stamps the conversation type on the message, then opens the bottom menu with the
                // value 2 and the adapter position.
                message.setConversationType(getConversationType());
                mReplyBottomMenuController.showDialog(2, message, position);
            }
        });
        // On touch-down, closes the input menu and the keyboard. Returning false lets the
        // RecyclerView still scroll, and performClick on touch-up keeps the click path reachable
        // for accessibility.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mChatInputView.dismissMenuLayout();
                        KeyBoardUtils.closeKeybord(ReplyMessageActivity.this);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Seeds the input with the conversation name. This is an empty string while the
        // conversation is still loading from the server.
        mChatInputView.setInputValue("", "", getConversationName());
    }

    /**
     * Same branch as in onCreate, so a pull-to-refresh re-fetches the thread when a thread id
     * exists and otherwise only reloads the first page.
     */
    private void onStartRefresh() {
        if (this.mMessage != null && !TextUtils.isEmpty(mMessage.getThreadId())) {
            getThreadInfo();
        } else {
            getNewDatas();
        }
    }

    /**
     * Inflates the header with no parent and caches its views in fields. Every section starts
     * hidden, and later code reveals them once message and conversation data are known.
     */
    private View getHeadView() {
        View view = LayoutInflater.from(mContext).inflate(com.bravivio.hotel.R.layout.layout_reply_message_head, null, false);

        ll_head_root = view.findViewById(com.bravivio.hotel.R.id.ll_head_root);
        tv_msg_type_single = view.findViewById(com.bravivio.hotel.R.id.tv_msg_type_single);
        ll_msg_type_group = view.findViewById(com.bravivio.hotel.R.id.ll_msg_type_group);
        tv_group_name = view.findViewById(com.bravivio.hotel.R.id.tv_group_name);
        ll_msg_show = view.findViewById(com.bravivio.hotel.R.id.ll_msg_show);
        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_name = view.findViewById(R.id.tv_name);
        tv_time = view.findViewById(com.bravivio.hotel.R.id.tv_time);
        iv_msg_collect = view.findViewById(com.bravivio.hotel.R.id.iv_msg_collect);
        ll_delete_show = view.findViewById(com.bravivio.hotel.R.id.ll_delete_show);
        tv_delete_show = view.findViewById(com.bravivio.hotel.R.id.tv_delete_show);
        iv_msg_more = view.findViewById(com.bravivio.hotel.R.id.iv_msg_more);
        iv_msg_share = view.findViewById(com.bravivio.hotel.R.id.iv_msg_share);
        btn_start_reply = view.findViewById(com.bravivio.hotel.R.id.btn_start_reply);
        tv_reply_count = view.findViewById(com.bravivio.hotel.R.id.tv_reply_count);
        msg_view_parent = view.findViewById(com.bravivio.hotel.R.id.msg_view_parent);
        tv_pin = view.findViewById(R.id.tv_pin);
        // The pin label stays hidden until setPinText finds a pinned main message.
        tv_pin.setVisibility(View.GONE);


        ll_head_root.setVisibility(View.GONE);
        tv_msg_type_single.setVisibility(View.GONE);
        ll_msg_type_group.setVisibility(View.GONE);
        ll_msg_show.setVisibility(View.GONE);
        ll_delete_show.setVisibility(View.GONE);
        btn_start_reply.setVisibility(View.GONE);
        tv_reply_count.setVisibility(View.GONE);

        // Every header click goes to onClick, which picks the action from the view id.
        iv_msg_more.setOnClickListener(this);
        iv_msg_share.setOnClickListener(this);
        btn_start_reply.setOnClickListener(this);
        iv_msg_collect.setOnClickListener(this);
        tv_msg_type_single.setOnClickListener(this);
        ll_msg_type_group.setOnClickListener(this);
        iv_avatar.setOnClickListener(this);


        return view;
    }

    /**
     * Registers for global layout changes so the keyboard state can be followed; onDestroy removes
     * the listener.
     */
    public void initDecorView() {
        mStatusHeight = ScreenUtil.getStatusBarHeight(this);
        mDecorView = getWindow().getDecorView();
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Treats the keyboard as open when the visible frame covers less than 80% of the decor height,
     * and reports that state with the covered height. Example: decor 2000, visible 1200 gives 0.6,
     * so it is open, with height 2000 - 1200 - 60 = 740 for a 60-pixel status bar. Visible 1940
     * gives 0.97, so it is closed.
     */
    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mDecorView.getWindowVisibleDisplayFrame(r);
        int h = r.bottom - r.top;
        int dh = mDecorView.getHeight();
        boolean kbVisiable = (double) h / dh < 0.8;
        mChatInputView.kbStateChange(kbVisiable, dh - h - mStatusHeight);
    }

    /**
     * Builds the reply controllers, each holding this activity; they are used later by callbacks
     * such as onActivityResult and the long-click menu.
     */
    private void initController() {
        mReplyAtController = new ReplyAtController(this);
        mReplyBottomMenuController = new ReplyBottomMenuController(this);
        mReplyInputViewController = new ReplyInputViewController(this);
        mReplySendMsgController = new ReplySendMsgController(this);

    }

    /**
     * Fetches the thread for getThreadId, passing 0 as the second argument, with a progress
     * dialog. Both outcomes first stop the spinner and set the load-more state.
     */
    private void getThreadInfo() {
        MyProgressUtil.showProgress(mContext, false);
        IMApiBase.oneMsgThreadInfos(mContext, 0, getThreadId(), new DefaultObserver<OneMsgThreadsBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                overRefresh();
                String s = "该条消息已被撤回";
                // For error code 90039, shows the server message (or a fixed fallback if it is
                // empty) and closes the screen.
                if (code == 90039) {
                    ToastUtils.showToast(TextUtils.isEmpty(msg) ? s : msg);
                    finish();
                } else if (code == 90047) {
                    if (mMessage != null && TextUtils.isEmpty(mMessage.getMsgId())) {
                        ToastUtils.showToast("该条消息已被撤回");
                        finish();
                    } else {
                        getNewDatas();
                    }
                } else {
                    ToastUtils.showToast(msg);
                }
            }

            @Override
            public void onSuccess(OneMsgThreadsBean oneMsgThreadsBean) {
                MyProgressUtil.hideProgress();
                overRefresh();
                if (oneMsgThreadsBean != null && oneMsgThreadsBean.getData() != null
                        && oneMsgThreadsBean.getData().getThread() != null) {

                    // On success, takes the thread id, follow flag and reply count from the
                    // thread. A topic rebuilds mMessage as a successfully sent message, and a null
                    // topic marks the main message deleted. initMessageInfo then redraws the
                    // header and the first page is loaded.
                    OneMsgThreadsBean.DataEntityXX.ThreadEntity thread = oneMsgThreadsBean.getData().getThread();

                    Msg topic = thread.getTopic();//topic 有可能为空
                    thread_id = thread.getThread_id();
                    isFollowThread = thread.getFollow_thread_status() == 1;
                    if (thread.getReply_info() != null) {
                        // Server reply count; initTotalReplySize later raises it to the loaded
                        // list size if the list is longer.
                        reply_count = thread.getReply_info().getReply_count();
                    }
                    if (topic != null) {
                        mMessage = new Message(topic);
                        // Marks the rebuilt topic as sent so the header draws it as a delivered
                        // message.
                        mMessage.setStatus(MsgSendStatus.success.value());
                        isMsgDelete = false;
                        isMsgWithdraw = mMessage.getWithdraw() == 1;
                    } else {
                        mMessage = null;
                        isMsgDelete = true;
                    }

                }
                initMessageInfo();
                getNewDatas();

            }
        });
    }

    /**
     * The order matters because later steps override earlier visibility: the reply count first
     * shows the input or the start button, then group gating may hide them, then the deleted or
     * withdrawn state has the final word on the header and the input.
     */
    private void resetViews() {
        initTotalReplySize();
        checkGroupStatus();
        initDeleteView();

    }

    //回复
    public int reply_count = 0;

    /**
     * Shows max(reply_count, list size). Example: a server count of 3 with 5 loaded replies shows
     * 5. With replies, the count and the input are shown. With none, the start-reply button
     * appears only if the input is hidden.
     */
    private void initTotalReplySize() {
        if (mDatas.size() > reply_count) {
            reply_count = mDatas.size();
        }
        tv_reply_count.setText(reply_count + "条回复");
        if (reply_count > 0) {
            btn_start_reply.setVisibility(View.GONE);
            tv_reply_count.setVisibility(View.VISIBLE);
            mChatInputView.setVisibility(View.VISIBLE);
        } else {
            tv_reply_count.setVisibility(View.GONE);
            if (mChatInputView.getVisibility() == View.GONE) {
                btn_start_reply.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Private chats are never archived. For groups, compares the cached archive status, which
     * getGroupInfoSuccess writes, with the archived value.
     */
    public boolean isArchived() {
        if (!getConversation().isGroup()) {//不是群直接放行
            return false;
        }
        return ChatArchiveStatus.archived.value() == IMSPUtil.instance().getConversationArchivedStatus(getConversation().getChatId());
    }

    /**
     * Loads the first page (offset 0, limit pageSize, direct 1) keyed by the main message id and
     * replaces the whole list. In parallel it resets the thread's unread state, refreshes the
     * follow status and, for groups, refreshes the group info.
     */
    private void getNewDatas() {
        getMainMessageId();
        MyProgressUtil.showProgress(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("thread_id", getMainMessageId());
        map.put("offset", String.valueOf(0));
        map.put("limit", String.valueOf(pageSize));
        map.put("direct", String.valueOf(1));
        IMApiBase.getConversationMsgList(mContext, map, new DefaultObserver<MsgListBean>() {
            @Override
            public void onFail(int status, String msg) {
                MyProgressUtil.hideProgress();
                overRefresh();
                ToastUtils.showToast(msg);

            }

            @Override
            public void onSuccess(MsgListBean msgListBean) {
                mMsgListBean = msgListBean;
                if (msgListBean != null && msgListBean.getData() != null) {
                    // A null message list becomes an empty list, so later size checks and loops
                    // stay valid.
                    mDatas = (ArrayList) msgListBean.getData().getMessages();
                    if (mDatas == null) {
                        mDatas = new ArrayList<>();
                    }
                    mReplyMessageAdapter.replaceData(mDatas);
                } else {
                    ToastUtils.showToast("数据异常");
                }
                resetViews();
                // Searches the page for the reply to locate. The id is cleared on a match, so
                // later reloads do not scroll again, and the scroll target is i + 1 because the
                // header sits at position 0.
                if (!TextUtils.isEmpty(mLocationMessageId)) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        Msg msg = mDatas.get(i);
                        Message message = new Message(msg);
                        if (message.getMsgId().equals(mLocationMessageId)) {
                            mLocationMessageId = null;
                            scrollToPosition(i + 1);
                            break;
                        }
                    }
                }
                MyProgressUtil.hideProgress();
                overRefresh();
                // Only the first load may auto-open the input, by simulating a tap on the
                // start-reply button, which also applies its membership and archive checks.
                if (mShowKeyboard && isFirst) {
                    isFirst = false;
                    btn_start_reply.performClick();
                }
            }
        });
        // Resets unread state using the main message id, or thread_id when the main message is
        // absent.
        ReplyMsgUnreadResetUtils.messageOneThreadUnreadReset(mContext,mMessage != null ? mMessage.getMsgId() : thread_id);
        getThreadFollowStatus();
        // Group info updates the membership and archive status that checkGroupStatus gates on.
        if (getConversation() != null && getConversation().isGroup()) {
            getGroupPresenter().getGroupInfo(mContext, getConversationId());
        }
    }

    /**
     * Loads the page after the last loaded reply. The offset is that reply's sid (a last sid of
     * 4521 sends "4521"), so at least one reply must already be loaded. isLoading drops
     * overlapping requests until overLoadmore clears it.
     */
    private void getMoreDatas() {
        if (isLoading) return;
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("thread_id", getMainMessageId());
        map.put("offset", String.valueOf(mDatas.get(mDatas.size() - 1).getSid()));
        map.put("limit", String.valueOf(pageSize));
        map.put("direct", String.valueOf(1));
        IMApiBase.getConversationMsgList(mContext, map, new DefaultObserver<MsgListBean>() {
            @Override
            public void onFail(int status, String msg) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(msg);
                overLoadmore();
            }

            @Override
            public void onSuccess(MsgListBean msgListBean) {
                if (msgListBean != null && msgListBean.getData() != null) {
                    mMsgListBean = msgListBean;

                    List<Msg> msgs = msgListBean.getData().getMessages();
                    if (msgs != null) {
                        // Appends in place and hands the same list back to the adapter; a null
                        // page adds nothing.
                        mDatas.addAll(msgs);
                    }
                    mReplyMessageAdapter.replaceData(mDatas);
                }


                MyProgressUtil.hideProgress();
                overLoadmore();
                resetViews();

            }
        });
    }

    /**
     * Returns early once the activity is destroyed, since network callbacks can arrive after that.
     * Otherwise it stops the refresh spinner and turns load-more on or off from checkNext.
     */
    private void overRefresh() {
        if (isDestroyed()) return;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (checkNext()) {
            mReplyMessageAdapter.setEnableLoadMore(true);
        } else {
            mReplyMessageAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * Clears the isLoading guard so the next load-more can run. With more pages it completes the
     * footer and keeps load-more on; without them it shows the end footer and turns load-more off.
     */
    private void overLoadmore() {
        if (isDestroyed()) return;
        isLoading = false;
        if (checkNext()) {
            mReplyMessageAdapter.loadMoreComplete();
            mReplyMessageAdapter.setEnableLoadMore(true);
        } else {
            mReplyMessageAdapter.loadMoreEnd();
            mReplyMessageAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * With no response yet, or a response without data, it assumes more pages exist; otherwise it
     * uses the server's next flag.
     */
    private boolean checkNext() {
        if (mMsgListBean == null || mMsgListBean.getData() == null) {
            return true;
        }
        return mMsgListBean.getData().isNext();

    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Fills the header only when a main message exists: avatar, name, pin label, time, collect
     * icon, share icon and the message body through msg_view_parent. It always ends with
     * resetViews, so the gating and the deleted state are reapplied.
     */
    public void initMessageInfo() {

        if (mMessage != null) {
            ll_head_root.setVisibility(View.VISIBLE);
            ll_msg_show.setVisibility(View.VISIBLE);
            ll_delete_show.setVisibility(View.GONE);

            String avatar;
            String name;
            name = mMessage.getSenderName();
            avatar = mMessage.getSenderHeadImg();
            Glide.with(mContext).load(avatar).into(iv_avatar);
            tv_name.setText(name);
            setPinText(mMessage, tv_pin);
            // The message time is in seconds and is scaled to milliseconds; for example 90 becomes
            // 90000.
            tv_time.setText(TimeUtils.getTime(4, mMessage.getTime() * 1000L));
            initCollectInfo();
            int type = mMessage.getRealType();
            // Sharing is offered only for image, file, share and text messages, in either the send
            // or the receive direction.
            if (IMessage.MessageType.SEND_IMAGE.ordinal() == type
                    || IMessage.MessageType.RECEIVE_IMAGE.ordinal() == type
                    || IMessage.MessageType.SEND_FILE.ordinal() == type
                    || IMessage.MessageType.RECEIVE_FILE.ordinal() == type
                    || IMessage.MessageType.SEND_SHARE.ordinal() == type
                    || IMessage.MessageType.RECEIVE_SHARE.ordinal() == type
                    || IMessage.MessageType.SEND_TEXT.ordinal() == type
                    || IMessage.MessageType.RECEIVE_TEXT.ordinal() == type) {
                iv_msg_share.setVisibility(View.VISIBLE);
            } else {
                iv_msg_share.setVisibility(View.GONE);
            }
            msg_view_parent.init(mMessage);
            // Header body clicks: links open the in-app web page, and photo taps go through
            // fileMsgClick to onFileClick with the header view as the source.
            msg_view_parent.setMsgViewParentClick(new MsgParentViewClickDefault(mContext) {
                @Override
                public void onLinkClick(String url, int actionType) {
                    IMRouter.startWorkLineWebActivity(mContext, url);
                }

                @Override
                public void photoMsgSingleClick(IMessage message, View view) {
                    fileMsgClick(message);
                }

                @Override
                public void fileMsgClick(IMessage message) {
                    onFileClick((Message) message, msg_view_parent);
                }
            });
        }
        resetViews();
    }


    /**
     * Shows the pin label only for a pinned message. The name is a fixed self label when the
     * current user's UUID is empty or matches the pin user id; otherwise it is the stored pin user
     * name. An empty resulting name hides the label.
     */
    private void setPinText(Message message, TextView tvPin) {
        if (!message.isPin()) {
            tvPin.setVisibility(View.GONE);
            return;
        }
        tvPin.setVisibility(View.VISIBLE);
        String pinUserName = "我";
        if (!TextUtils.isEmpty(IMToken.init().getUUID()) && !IMToken.init().getUUID().equals(message.getPinUserId())) {
            pinUserName = message.getPinUserName();
        }
        if (!TextUtils.isEmpty(pinUserName)) {
            tvPin.setVisibility(View.VISIBLE);
            tvPin.setText(mContext.getString(R.string.pin_txt, pinUserName));
        } else {
            tvPin.setVisibility(View.GONE);
        }

    }

    /**
     * Applies pin changes. A main-message event only updates the header when its id matches, and
     * then returns either way. A reply event updates the first reply with the same message id and
     * redraws the list; unknown ids are ignored.
     */
    @Subscribe(
            tags = {
                    @Tag("UPDATE_MESSAGE_INFO_PIN"),
            }
    )
    public synchronized void onUpdateMsg(Message message) {

        if (message.isMainMsg()) {
            if (message.getMsgId().equals(getMainMessageId())) {
                getMessage().setPinUserId(message.getPinUserId());
                getMessage().setPinUserName(message.getPinUserName());
                initMessageInfo();
            }
            return;
        }
        int index = -1;
        for (int i = 0; i < mDatas.size(); i++) {
            Msg msgFor = mDatas.get(i);
            if (msgFor.getMsg_id().equals(message.getMsgId())) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            mDatas.get(index).setPin_user_id(message.getPinUserId());
            mDatas.get(index).setPin_user_name(message.getPinUserName());
            mReplyMessageAdapter.replaceData(mDatas);
        }
    }


    /**
     * 文件点击
     */
    public void onFileClick(Message message, MsgViewParent msgViewParent) {
        IMessage.MessageType type = IMessage.MessageType.values()[message.getRealType()];
        switch (type) {
            case RECEIVE_FILE:
            case SEND_FILE:
                if (MsgSectionType.image.value().equals(message.getSectionType())) {
                    openImageBrower(message, msgViewParent);
                } else {
                    IMRouter.starFileDetailForSearch(mContext, message.getFileId(), message.getFileName(), message.getChatId(), message.getMsgId());
                }
                break;
            case SEND_IMAGE:
            case RECEIVE_IMAGE:
                openImageBrower(message, msgViewParent);
                break;
        }


    }

    /**
     * Opens the image viewer for the adapter's image list. It passes the on-screen image view of
     * each list entry whose adapter position lies in the visible range, so the viewer can animate
     * from them, plus the tapped view from the given parent.
     */
    public void openImageBrower(Message message, MsgViewParent msgViewParent) {
        FilePreBean filePreBean = mReplyMessageAdapter.getItemImages(message.getFileId());
        HashMap<Integer, View> visiableImageViewMap = new HashMap<>();//可见View
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        ArrayList<FilePreBean.PreBean> preBeanList = filePreBean.getPreBeanList();
        for (int i = 0; i < preBeanList.size(); i++) {
            int position = preBeanList.get(i).getPosition();
            int msgType = preBeanList.get(i).getMsgType();
            String msgSectionType = preBeanList.get(i).getMsgSectionType();
            // Entries scrolled out of view, or whose row or image view cannot be found, are
            // skipped and get no map entry.
            if (position >= first && position <= last) {
                //可见,只传可见的View
                View childAt = layoutManager.findViewByPosition(position);
                View positionImageView = null;
                if (childAt == null) continue;
                MsgViewParent chatMsgView = childAt.findViewById(com.bravivio.hotel.R.id.msg_view_parent);
                if (chatMsgView == null) continue;
                positionImageView = getPositionImageView(msgType, msgSectionType, chatMsgView);
                if (positionImageView == null) continue;
                // The map key is the entry's index in preBeanList, not its adapter position.
                visiableImageViewMap.put(i, positionImageView);
            }
        }
        View clickView = getPositionImageView(message.getRealType(), message.getSectionType(), msgViewParent);
        IMRouter.starFileDetailForSearch(mContext, clickView, visiableImageViewMap, filePreBean);
    }


    /**
     * Finds the image view inside a row. Photo messages use the photo inside photo_item, file
     * messages only when their section is an image (file_content_image), and every other case
     * returns null.
     */
    private View getPositionImageView(int msgType, String msgSectionType, MsgViewParent chatMsgView) {
        View positionImageView = null;
        if (msgType == IMessage.MessageType.RECEIVE_IMAGE.ordinal()
                || msgType == IMessage.MessageType.SEND_IMAGE.ordinal()) {
            PhotoMsgView photoMsgView = chatMsgView.findViewById(R.id.photo_item);
            if (photoMsgView == null) return positionImageView;
            positionImageView = photoMsgView.findViewById(R.id.photo);
            if (positionImageView == null) return positionImageView;
        } else if (msgType == IMessage.MessageType.RECEIVE_FILE.ordinal()
                || msgType == IMessage.MessageType.SEND_FILE.ordinal()) {

            if (!MsgSectionType.image.value().equals(msgSectionType)) return positionImageView;
            FileMsgView fileMsgView = chatMsgView.findViewById(R.id.file_item);
            if (fileMsgView == null) return positionImageView;
            positionImageView = chatMsgView.findViewById(R.id.file_content_image);
        }
        return positionImageView;
    }


    /**
     * Returns the main message only when it exists, is neither deleted nor withdrawn, is a voice
     * message (send or receive) and has not been played (isPlayed 0); otherwise null.
     */
    public Message getMainVocieMsg() {
        Message message = getMessage();
        if (message == null) {
            return null;
        }
        if (isMsgDelete || isMsgWithdraw) {//如果主消息被删除
            return null;
        }
        if ((message.getRealType() == IMessage.MessageType.SEND_VOICE.ordinal() || message.getRealType() == IMessage.MessageType.RECEIVE_VOICE.ordinal())
                && message.getIsPlayed() == 0) {
            return message;
        }
        return null;
    }

    /**
     * Builds viewer data for the main message when it shows an image: a received image uses the
     * receive path, while a sent image or an image-section file uses the send path. Position is 0
     * because the header is the first item. A missing, deleted or withdrawn main message returns
     * null.
     */
    public FilePreBean.PreBean getMainMsgFileImageInfo() {
        Message message = getMessage();
        if (message == null) {
            return null;
        }
        if (isMsgDelete || isMsgWithdraw) {//如果主消息被删除
            return null;
        }
        if ((message.getRealType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal()
                || message.getRealType() == IMessage.MessageType.SEND_IMAGE.ordinal()
                || message.getSpecificSectionType().equals("image"))) {
            String path = "";
            if (message.getRealType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal()) {
                path = message.getReceiveFilePath();
            } else if (message.getRealType() == IMessage.MessageType.SEND_IMAGE.ordinal()) {
                path = message.getSendFilePath();
            } else if (message.getSpecificSectionType().equals("image")) {
                path = message.getSendFilePath();
            }
            FilePreBean.PreBean preBean = new FilePreBean.PreBean();
            preBean.setMsgId(message.getMsgId());
            preBean.setFileId(message.getFileId());
            preBean.setFileUrl(path);
            preBean.setThumbUrl(message.getFileImageThumbUrl());
            preBean.setChatId(message.getChatId());
            preBean.setPosition(0);
            preBean.setMsgType(message.getRealType());
            preBean.setMsgSectionType(message.getSectionType());
            return preBean;
        }
        return null;
    }

    /**
     * Applies only when the main message is missing, deleted or withdrawn. It swaps the message
     * body for the notice box and hides share and start-reply. Since it runs last in resetViews,
     * it overrides what the earlier steps showed.
     */
    private void initDeleteView() {
        if (mMessage == null || isMsgDelete || isMsgWithdraw) {
            ll_head_root.setVisibility(View.VISIBLE);
            ll_msg_show.setVisibility(View.GONE);
            ll_delete_show.setVisibility(View.VISIBLE);

            iv_msg_share.setVisibility(View.GONE);
            btn_start_reply.setVisibility(View.GONE);


            // A present, non-deleted message here can only be withdrawn, so it gets the withdrawn
            // text; a missing or deleted one gets the deleted text.
            tv_delete_show.setText(mMessage != null && !isMsgDelete ? "该条消息已被撤回" : "该条消息已被删除");
            // A withdrawn message also hides the input and the more menu, while a deleted one
            // keeps the more menu visible.
            if (isMsgWithdraw) {
                mChatInputView.setVisibility(View.GONE);
                iv_msg_more.setVisibility(View.GONE);
            } else {
                iv_msg_more.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Picks the collected icon when starred is 1 and the plain icon for any other value.
     */
    public void initCollectInfo() {
        if (mMessage == null) {
            return;
        }
        if (1 == mMessage.getStarred()) {
            iv_msg_collect.setImageResource(com.bravivio.hotel.R.drawable.nav_icon_guanzhu);
        } else {
            iv_msg_collect.setImageResource(com.bravivio.hotel.R.drawable.msg_icon_huifu_collect);
        }
    }

    /**
     * For a group, shows the group label with the name prefixed by "#" for public groups or with a
     * private icon otherwise, copies the same name into the input's send-to-all hint, binds the
     * presenter and checks gating. For a private chat, only the single-chat label and hint are
     * shown.
     */
    private void initConversationInfo() {
        if (getConversation() != null) {
            if (getConversation().isGroup()) {
                ll_msg_type_group.setVisibility(View.VISIBLE);
                mChatInputView.getLlSendAllGroupHint().setVisibility(View.VISIBLE);
                mChatInputView.getLlSendAllSingleHint().setVisibility(View.GONE);

                if (getConversation().isPublicGroup()) {
                    String name = "#" + getConversation().getName();
                    tv_group_name.setText(name);
                    mChatInputView.getTvSendAllGroupName().setText(name);
                } else {
                    tv_group_name.setText(getConversation().getName());
                    mChatInputView.getTvSendAllGroupName().setText(getConversation().getName());
                    TextViewUtils.setTextDrawable(mContext, com.bravivio.hotel.R.drawable.msg_icon_siyou, tv_group_name, 0);
                    TextViewUtils.setTextDrawable(mContext, com.bravivio.hotel.R.drawable.msg_icon_siyou, mChatInputView.getTvSendAllGroupName(), 0);
                }
                bindGroupPresenter();
                checkGroupStatus();
            } else {
                tv_msg_type_single.setVisibility(View.VISIBLE);
                mChatInputView.getLlSendAllGroupHint().setVisibility(View.GONE);
                mChatInputView.getLlSendAllSingleHint().setVisibility(View.VISIBLE);

            }
        }

    }

    @BindView(com.bravivio.hotel.R.id.rl_need_join_group_hint)
    RelativeLayout rlNeedJoinGroupHint;
    @BindView(com.bravivio.hotel.R.id.tv_join_group)
    TextView tvJoinGroup;

    /**
     * Membership is stored as belong == 1; joinToGroupSuccess and getGroupInfoSuccess update it.
     */
    public boolean isJoinGroup() {
        return 1 == getConversation().getBelong();
    }

    /**
     * Decides the reply controls: private chats and member, non-archived groups show the input
     * once replies exist. Non-member groups show the join hint and archived groups show the
     * archive hint, and both hide the input, the start button and the count.
     */
    private void checkGroupStatus() {
        if (getConversation() == null) {
            return;
        }
        if (!getConversation().isGroup()) {
            rlNeedJoinGroupHint.setVisibility(View.GONE);
            rlArchiveGroupHint.setVisibility(View.GONE);
            if (reply_count > 0) {
                mChatInputView.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (!isJoinGroup()) {
            rlNeedJoinGroupHint.setVisibility(View.VISIBLE);
            rlArchiveGroupHint.setVisibility(View.GONE);
            mChatInputView.setVisibility(View.GONE);
            btn_start_reply.setVisibility(View.GONE);
            tv_reply_count.setVisibility(View.GONE);

        } else {
            if (isArchived()) {
                rlArchiveGroupHint.setVisibility(View.VISIBLE);
                rlNeedJoinGroupHint.setVisibility(View.GONE);
                mChatInputView.setVisibility(View.GONE);
                btn_start_reply.setVisibility(View.GONE);
                tv_reply_count.setVisibility(View.GONE);

            } else {
                rlArchiveGroupHint.setVisibility(View.GONE);
                rlNeedJoinGroupHint.setVisibility(View.GONE);
                if (reply_count > 0) {
                    tv_reply_count.setVisibility(View.VISIBLE);
                    mChatInputView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Joins the group only when a conversation id is known and a presenter already exists; the
     * result arrives in joinToGroupSuccess.
     */
    @OnClick({com.bravivio.hotel.R.id.tv_join_group})
    public void tv_join_group() {
        if (TextUtils.isEmpty(getConversationId())) {
            ToastUtils.showToast("会话Id为空，数据异常");
            return;
        }
        if (groupPresenter != null) {
            groupPresenter.joinToGroup(mContext, getConversationId());
        }
    }

    @Subscribe(
            tags = {
                    @Tag("UPDATE_CONVERSATION_STATUS"),
            }
    )
    public void onConversationStatusChange(UpdateChatCmd updateChatCmd) {
        if (updateChatCmd == null) {
            return;
        }
        String conversationId = getConversationId();
        updateChatCmd.getConversation_status();
        String conversation_id = updateChatCmd.getConversation_id();

        if (!TextUtils.isEmpty(conversation_id) && conversation_id.equals(conversationId)) {
            resetViews();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("FILE_RENAME"),
            }
    )
    public void FILE_RENAME(Message message) {
        if (mMessage != null && TextUtils.isEmpty(mMessage.getThreadId()) && mMessage.getMsgId().equals(message.getMsgId())) {
            mMessage = message;
            initMessageInfo();
        }
        onStartRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.bravivio.hotel.R.id.ll_msg_type_group:
            case com.bravivio.hotel.R.id.tv_msg_type_single:
                if (mConversation != null) {
                    // Opens the conversation positioned at the main message's sid.
                    IMRouter.startChat(mContext, mConversation.getChatId(), mMainMessageSid);
                }
                break;
            case R.id.iv_avatar:
                IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), getMessage().getSenderId());
                break;
            case com.bravivio.hotel.R.id.btn_start_reply:
                // Opens the reply input only for a group member when the group is not archived,
                // swapping the start button for the input and focusing the text field.
                if (isJoinGroup() && !isArchived()) {
                    if (mChatInputView.getVisibility() == View.GONE) {
                        mChatInputView.setVisibility(View.VISIBLE);
                        btn_start_reply.setVisibility(View.GONE);
                    }
                    mChatInputView.openKeyBoard();
                    mChatInputView.requestFocusInputTxt();
                }
                break;
            case com.bravivio.hotel.R.id.iv_msg_more:
                mReplyBottomMenuController.showDialog();
                break;
            case com.bravivio.hotel.R.id.iv_msg_share:
                share(mMessage);
                break;
            case com.bravivio.hotel.R.id.iv_msg_collect:
                // Toggles collect: starred 0 requests 1, and any other value requests 0.
                mReplyBottomMenuController.onCollect(mMessage, mMessage.getStarred() == 0 ? 1 : 0);
                break;
        }
    }

    /*
     * 转发分享
     * */
    public void share(Message message) {
        if (message == null) {
            return;
        }
        message.setConversationName(getConversation().getName());
        message.setConversationType(getConversation().getType());
        if (!message.isMainMsg() && TextUtils.isEmpty(message.getChatId())) {
            message.setChatId(getConversationId());
        }
        if (getConversation().getType() == ChatType.groupPulic.value() || getConversation().getType() == ChatType.groupTeamOrg.value()) {
            Intent intent = new Intent(mContext, CompanyShareActivity.class);
            intent.putExtra("msg", message);
            intent.putExtra("isStartShareActivity", true);
            intent.putExtra("conversationId", getConversationId());
            mContext.startActivity(intent);
        } else {
            IMRouter.startShareActivity(mContext, message);
        }

    }

    @Subscribe(
            tags = {@Tag("COLLECT_FILE_INFO")}
    )
    public void onCollectFileInfo(Message message) {
        IMHttpClient.collectMsg(message);
    }

    @Subscribe(
            tags = {
                    @Tag("WITHDRAW_UPDATE_MESSAGE_LIST_TAG"),
            }
    )
    public synchronized void onWithdrawUpdate(Message msg) {
        if (msg == null) {
            return;
        }

        if (msg.isMainMsg()) {//是主消息
            if (mMessage != null && msg.getMsgId().equals(mMessage.getMsgId())) {//主消息被删除
                finish();
            }
            return;
        } else {//是回复界面的回复消息
            deleteOneMsg(msg);
        }
    }

    /**
     * Removes the first reply whose message id matches, redraws the list and lowers reply_count by
     * one. For example 5 becomes 4, though initTotalReplySize keeps the count at least the list
     * size. resetViews runs even when nothing matched.
     */
    public void deleteOneMsg(Message msg) {
        int index = -1;
        for (int i = 0; i < mDatas.size(); i++) {
            Msg msgFor = mDatas.get(i);
            if (msgFor.getMsg_id().equals(msg.getMsgId())) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            mDatas.remove(index);
            mReplyMessageAdapter.replaceData(mDatas);
            reply_count--;
        }
        resetViews();
    }

    @Subscribe(
            tags = {
                    @Tag("FILE_DELETE"),
            }
    )
    public void onFileDelete(String msgId) {
        if (getMessage() != null && msgId.equals(getMessage().getMsgId())) {//主消息删除
            mReplyBottomMenuController.deleteMessgae(getMessage(), mPosition);
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {//回复消息删除
            Msg msgFor = mDatas.get(i);
            Message message = new Message(msgFor);
            if (message.getMsgId().equals(msgId)) {
                mReplyBottomMenuController.deleteMessgae(message, i);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVoiceHolderController = new VoiceHolderController(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AudioPlayer.getInstance().contextPause();
        if (mVoiceHolderController != null) {//退出app语音播放
            mVoiceHolderController.onDestroy();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayer.getInstance().contextStop();
        RxBus.get().unregister(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (mDecorView != null) {
                mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
        if (UIHandler != null) {
            UIHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100 && data != null) {
            ArrayList<String> filePahts = data.getStringArrayListExtra("uri");
            mReplySendMsgController.sendMessage(filePahts);
        } else if (requestCode == 200) {//拍摄结束后
            // The camera path is kept on the input controller. A missing file ends the handling;
            // otherwise the picture is added to the system album and sent as a file request.
            if (!TextUtils.isEmpty(mReplyInputViewController.pathUrl)) {
                File file = new File(mReplyInputViewController.pathUrl);
                if (!file.exists()) {
                    return;
                }
                FileUtils.syncPicToSystemAlbum(mContext, mReplyInputViewController.pathUrl);
                List<String> paths = new ArrayList<>();
                paths.add(mReplyInputViewController.pathUrl);

                IMFileMessageService.getInstance().sendFileReq(
                        getConversation().getChatId(),
                        getConversation().getType(),
                        paths,
                        "");
                // Clears the path so a later result cannot send the same picture again.
                mReplyInputViewController.pathUrl = "";
            }
        } else if (requestCode == 300 && resultCode == 200) {
            List<Msg.MultiFileBean> fileFilterBeanList;
            ArrayList<Msg.MultiFileBean> filebeanList = new ArrayList<>();
            if (data != null) {
                fileFilterBeanList = (ArrayList<Msg.MultiFileBean>) data.getSerializableExtra("filebean");
                if (fileFilterBeanList == null || fileFilterBeanList.isEmpty()) {
                    ToastUtils.showToast("当前文件类型不支持");
                    return;
                }
                // Files without a file_id are local: a new bean gets a storage name of the current
                // millis plus the original suffix (for example "a.pdf" becomes "<millis>.pdf"), a
                // size and a type, plus dimensions for videos. Files with a file_id are already
                // uploaded and are reused, with their size, thumbnail and type fields copied over.
                for (Msg.MultiFileBean selectedFile : fileFilterBeanList) {
                    Msg.MultiFileBean bean = new Msg.MultiFileBean();
                    if (TextUtils.isEmpty(selectedFile.getFile_id())) {
                        File file = new File(selectedFile.getFilePath());
                        String fileSuffix = FileUtils.getFileSuffix(file.getName());
                        String mOssName = System.currentTimeMillis() + "." + fileSuffix;
                        bean.setOss_name(mOssName);
                        bean.setFile_name(file.getName());

                        bean.setSize((int) file.length());
                        bean.setFile_size((int) file.length());
                        bean.setFilePath(selectedFile.getFilePath());

                        if (FileUtils.getFileEnumType(file.getName()) == FileUtils.FileEnumType.image) {
                            bean.setType(MsgSectionType.image.value());
                        } else if (FileUtils.getFileEnumType(file.getName()) == FileUtils.FileEnumType.video) {

                            bean.setType(MsgSectionType.video.value());
                            MediaUtils.VideoInfoBean localVideoInfo = MediaUtils.getLocalVideoInfo(file.getAbsolutePath());
                            bean.setWidth(localVideoInfo.width);
                            bean.setFile_w(localVideoInfo.width);
                            bean.setHeight(localVideoInfo.height);
                            bean.setFile_h(localVideoInfo.height);

                        } else {
                            bean.setType(MsgSectionType.file.value());
                        }

                        // decodeFile returns null for files it cannot decode as images, which
                        // leaves any video dimensions in place; a decodable image overwrites the
                        // width and height.
                        Bitmap bitmap = BitmapFactory.decodeFile(selectedFile.getFilePath());
                        if (bitmap != null) {
                            bean.setWidth(bitmap.getWidth());
                            bean.setFile_w(bitmap.getWidth());
                            bean.setHeight(bitmap.getHeight());
                            bean.setFile_h(bitmap.getHeight());
                        }
                        filebeanList.add(bean);
                    } else {

                        selectedFile.setHeight(selectedFile.getFile_h());
                        selectedFile.setWidth(selectedFile.getFile_w());
                        selectedFile.setThumbnail_url(selectedFile.getThumbnail());

                        if (MsgSectionType.image.value().equals(FileUtils.getFileTypeBySuffix(selectedFile.getFile_type()).value())) {
                            selectedFile.setType(MsgSectionType.image.value());
                        } else if (MsgSectionType.video.value().equals(FileUtils.getFileTypeBySuffix(selectedFile.getFile_type()).value())) {
                            selectedFile.setType(MsgSectionType.video.value());
                        } else {
                            selectedFile.setType(MsgSectionType.file.value());
                        }
                        filebeanList.add(selectedFile);
                    }
                }
            } else {
                return;
            }
            mReplyInputViewController.sendFileHandle(filebeanList);
        } else if (requestCode == 300 && resultCode == 400) {
            if (data == null) return;
            ArrayList<Msg.MultiFileBean> filebeanList = (ArrayList<Msg.MultiFileBean>) data.getSerializableExtra("filebean");
            if (filebeanList == null || filebeanList.isEmpty()) return;
            mReplyInputViewController.sendFileHandle(filebeanList);
        } else if (requestCode == 10086 && resultCode == RESULT_OK) {
            mReplyAtController.atSelectListResult(data);
        }
    }

    /**
     * Waits 500 ms so the list has laid out the new data. Targets at or above the first visible
     * row, or below the last, use scrollToPosition. A target already on screen is scrolled to the
     * top by its child's top offset; children are indexed from the first visible row, hence
     * position - firstItem.
     */
    public void scrollToPosition(final int position) {
        UIHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                int lastItem = linearLayoutManager.findLastVisibleItemPosition();
                if (position <= firstItem) {
                    recyclerView.scrollToPosition(position);
                } else if (position <= lastItem) {
                    int top = recyclerView.getChildAt(position - firstItem).getTop();
                    recyclerView.scrollBy(0, top);
                } else {
                    recyclerView.scrollToPosition(position);
                }
            }
        }, 500);
    }

    public Handler getUIHandler() {
        return UIHandler;
    }

    public Conversation getConversation() {
        return mConversation;
    }

    /**
     * Returns an empty string while no conversation is loaded.
     */
    public String getConversationId() {
        if (mConversation == null) {
            return "";
        }
        return mConversation.getChatId();
    }

    /**
     * Prefers the main message's thread id and falls back to the stored thread_id when there is no
     * main message.
     */
    public String getThreadId() {
        return mMessage == null ? thread_id : mMessage.getThreadId();
    }

    /**
     * Used as the thread_id parameter of reply list requests and for the follow-status lookup; it
     * falls back to thread_id when the main message is absent.
     */
    public String getMainMessageId() {
        return mMessage == null ? thread_id : mMessage.getMsgId();
    }


    /**
     * Returns -1 while no conversation is loaded.
     */
    public int getConversationType() {
        if (mConversation == null) {
            return -1;
        }
        return mConversation.getType();
    }

    public String getConversationName() {
        if (mConversation == null) {
            return "";
        }
        return mConversation.getName();
    }


    public ReplySendMsgController getSenMessageController() {
        return mReplySendMsgController;
    }

    public ChatInputView getChatInputView() {
        return mChatInputView;
    }

    public ReplyAtController getReplyAtController() {
        return mReplyAtController;
    }

    public Message getMessage() {
        return mMessage;
    }

    /**
     * Stores the follow status on the main message (when there is one) and in isFollowThread,
     * where 1 means followed, then persists it through IMManager.
     */
    public void updateFollowThreadStatus(int followThreadStatus) {
        if (mMessage != null) {
            mMessage.setFollowThreadStatus(followThreadStatus);
        }
        isFollowThread = followThreadStatus == 1;
        IMManager.updateFollowStatus(getMessage());
    }

    /**
     * Posts to the UI thread, so it may be called from any thread.
     */
    public void sendMsgFail(final String fail) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(fail);
                MyProgressUtil.hideProgress();
            }
        });
    }

    @Subscribe(
            tags = {
                    @Tag("SEND_REPLY_HREF_MSG_COMPLETE"),
            }
    )
    public void sendMsgComplete(final Msg msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyProgressUtil.hideProgress();
                if (msg == null) {
                    ToastUtils.showToast("发送失败，请稍后再试");
                    return;
                }
                mChatInputView.sendMsgCompleted(true);
                //发送成功后，需要刷新数据
                if (mDatas != null && mDatas.size() > 0) {
                    getMoreDatas();
                } else {
                    mDatas = new ArrayList<>();
                    mDatas.add(msg);
                    mReplyMessageAdapter.replaceData(mDatas);
                    getNewDatas();
                }

                reply_count++;
                resetViews();
                Message message = new Message(msg);
                IMFileMessageService.getInstance().bingMsg(message);

                updateFollowThreadStatus(1);
                if (mMessage != null) {
                    // Creates the reply info as JSON when the main message has none, or updates
                    // the existing count in place, before broadcasting UPDATE_REPLY_MSG_INFO.
                    if (mMessage.getReplyInfoBean() == null) {
                        Msg.ReplyInfo replyInfo = new Msg.ReplyInfo();
                        replyInfo.setReply_count(reply_count);
                        mMessage.setReplyInfo(GsonUtils.toJson(replyInfo));
                    } else {
                        mMessage.getReplyInfoBean().setReply_count(reply_count);
                    }

                    RxBus.get().post("UPDATE_REPLY_MSG_INFO", mMessage);
                }
            }
        });
    }


    public View getPopWindow() {
        return mPopWindow;
    }

    public void showPop(View v) {
        mReplyAtController.showPop(v);
    }

    @Override
    public void bindPresenter() {

    }

    @Override
    public void unbindPresenter() {

    }

    /**
     * Stores membership and status on the conversation, persists membership in IMManager and the
     * archive status in IMSPUtil (which isArchived reads), then reapplies gating.
     */
    @Override
    public void getGroupInfoSuccess(TeamInfoBean teamInfoBean) {
        if (teamInfoBean == null || teamInfoBean.getData() == null) {
            return;
        }
        TeamInfoBean.DataBean teamInfoBeanData = teamInfoBean.getData();
        int belong = teamInfoBeanData.getBelong();
        int conversationStatus = teamInfoBeanData.getStatus();
        getConversation().setBelong(belong);
        getConversation().setStatus(conversationStatus);
        IMManager.joinConversation(getConversationId(), belong);
        IMSPUtil.instance().saveConversationArchivedStatus(getConversationId(), conversationStatus);
        resetViews();
    }

    /**
     * Marks the user as a member both locally and in IMManager, then reapplies gating so the join
     * hint goes away.
     */
    @Override
    public void joinToGroupSuccess(Object object) {
        ToastUtils.showToast("加入成功");
        if (getConversation() == null) return;
        getConversation().setBelong(1);
        IMManager.joinConversation(getConversationId(), 1);
        resetViews();
    }


    @Subscribe(
        tags = {
            @Tag("AUDIO_CONTINUE_PLAY_DATA")
        }
    )
   public void setVoiceData(HashMap<String, Object> map){
       try {
           Log.e("VoiceHolderController","-Reply-setVoiceData");
           if(mReplyMessageAdapter != null){
               mVoiceHolderController.setNoPlayVoiceData(mReplyMessageAdapter.getVoiceMsgList((Long) map.get("sid")));
           }
       }catch (Exception ignored){}
   }

    @Subscribe(
        tags = {
            @Tag("AUDIO_START")
        }
    )
    public void audioStart(HashMap<String, Object> params){
        try {
            String msgId = ((IMessage) params.get("msg")).getMsgId();
            Log.e("VoiceHolderController","-Reply-audioStart语音Id:"+msgId);
            updateVoiceAnimStatus(msgId, true);
        }catch (Exception ignored){}
    }

    @Subscribe(
        tags = {
            @Tag("AUDIO_FINISH")
        }
    )
    public void audioFinish(HashMap<String, Object> params){
        try {
            String msgId = ((IMessage) params.get("msg")).getMsgId();
            Log.e("VoiceHolderController","-Reply-audioFinish语音Id:"+msgId);
            updateVoiceAnimStatus(msgId, false);
        }catch (Exception ignored){
        }
    }

    /**
     * A start marks the message played first. Both start and finish redraw the header and the list
     * so the voice animation state is refreshed.
     */
    private void updateVoiceAnimStatus(String msgId, boolean start) {
        if (start) {
            updateVoiceMsgStatus(msgId);
        }
        msg_view_parent.init(getMessage());
        if(mReplyMessageAdapter != null){
            mReplyMessageAdapter.replaceData(mDatas);
        }
    }

    @Subscribe(
            tags = {
                    @Tag("UPDATE_REPLY_VOICE_PLAY"),
            }
    )
    public synchronized void update_reply_voice_play(String msgIds) {
        if (TextUtils.isEmpty(msgIds)) {
            return;
        }
        Log.e(">>>>>>>", "EventTagDef.UPDATE_REPLY_VOICE_PLAY" + "--msgIds:" + msgIds);
        String[] split = msgIds.split(",");
        for (String msgId : split) {
            updateVoiceMsgStatus(msgId);
        }
        if(mReplyMessageAdapter != null){
            mReplyMessageAdapter.replaceData(mDatas);
        }
    }

    /**
     * Marks the main voice message played when its id matches, and always re-renders the header
     * for a live voice main message. In the replies, only the first voice message with that id is
     * marked; redrawing the list is left to the callers.
     */
    private void updateVoiceMsgStatus(String msgId) {
        Message messageMain = getMessage();
        if (messageMain != null && !isMsgDelete && !isMsgWithdraw
                && ( messageMain.getRealType() == IMessage.MessageType.SEND_VOICE.ordinal() || messageMain.getRealType() == IMessage.MessageType.RECEIVE_VOICE.ordinal())) {
            if (messageMain.getMsgId().equals(msgId)) {
                getMessage().setIsPlayed(1);
            }
            msg_view_parent.init(getMessage());
        }
        for (int i = 0; i < mDatas.size(); i++) {
            Msg msg = mDatas.get(i);
            Message message = new Message(msg);
            if (message.getRealType() == IMessage.MessageType.SEND_VOICE.ordinal() || message.getRealType() == IMessage.MessageType.RECEIVE_VOICE.ordinal()) {
                if (message.getMsgId().equals(msgId)) {
                    mDatas.get(i).setIs_played(1);
                    break;
                }
            }
        }
    }


}
