/*
 * Shows the user's collected items as a paged list: collected chat messages when the "type" intent
 * extra is 1, collected files otherwise. Each page is requested from the IM API, using the stars
 * id of the last row shown as the offset. The response is turned into CollectAllBean rows held in
 * mCollectAllBeanList and passed to ChatCollectAdapter, and whether a page had entries drives
 * load-more and the empty-state view. RxBus events reload the list, drop uncollected rows, or
 * patch rows in place after a message is deleted, a reply thread changes or a file is renamed.
 * Swiping a row away cancels its collection on the server and removes it from the adapter.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.user.ChatCollectAdapter;
import com.bravivio.clouderwork.view.adapter.user.OnCollectItemClickListener;
import com.bravivio.clouderwork.widget.recycleview.ItemTouchHelperCallback;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.MsgContentType;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.im.CollectAllBean;
import com.bravivio.tt.retrofit.base.im.CollectFileBean;
import com.bravivio.tt.retrofit.base.im.CollectListBean;
import com.bravivio.tt.retrofit.base.im.CollectMessageBean;
import com.bravivio.tt.retrofit.enummodel.CollectMsgType;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bravivio.imsdk.R;

/**
 * Acts as the adapter's item click listener, its load-more listener and the swipe/drag callback
 * target, so clicks, paging and row gestures all come back into this activity.
 */
public class ChatCollectActivity extends BaseActivity implements OnCollectItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, ItemTouchHelperCallback.ItemTouchListener {

    /**
     * The list frame; it is hidden whenever the empty-state views are shown and made visible again
     * on a reload.
     */
    @BindView(R.id.root_view)
    FrameLayout mFrameLayout;

    @BindView(com.bravivio.hotel.R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Built over mCollectAllBeanList; list changes here edit that list and then call updateList or
     * a notify method, except swipe removal, which goes through the adapter itself.
     */
    private ChatCollectAdapter mAdapter;
    /**
     * Every row received so far across pages, in server order; the stars id of its last entry
     * becomes the next offset.
     */
    private List<CollectAllBean> mCollectAllBeanList;

    /**
     * Limit sent with every page request, including reloads and load-more.
     */
    private int pageSize = 10;

    /**
     * Paging cursor sent as "offset"; "0" asks for the first page, and after each non-empty page
     * it holds the stars id of the last row.
     */
    private String starsId;

    /**
     * Read from the intent extra "type", sent with each request and checked again when the
     * response arrives to choose the message parser or the file parser.
     */
    private int type; //1 会话记录 其他为文件

    /**
     * Counts pages that returned entries; only zero versus non-zero is used, to tell an empty
     * first page (show the empty state) from an empty later page (end of list).
     */
    private int pageNum = 0;

    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_collect;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered for the tagged RxBus events below until onDestroy unregisters it.
        RxBus.get().register(this);
        // initView must run first: it reads type, which getData puts into the request, and creates
        // the adapter that the response callbacks use.
        initView();
        iniData();
    }

    private void initView() {
        // A missing extra gives 0, which takes the file branch here and in the success handler of
        // getData.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setTitle("聊天记录");
        } else {
            setTitle("文件");
        }
        mCollectAllBeanList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(ChatCollectActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter is created over the same list object that buildMessageData and buildFileData
        // later fill.
        mAdapter = new ChatCollectAdapter(this, mCollectAllBeanList);
        mAdapter.setOnItemClickListener(this);
        // Load-more is switched on now, but its listener is only attached in setMsgData or
        // setFileData once a page with entries arrives.
        mAdapter.setEnableLoadMore(true);
        mAdapter.bindToRecyclerView(mRecyclerView);
        addItemTouchHelper();
    }

    /**
     * Attaches an ItemTouchHelper whose callback reports swipe and move gestures back to this
     * activity through onItemDissmiss and onItemMove.
     */
    private void addItemTouchHelper() {
        ItemTouchHelperCallback callBack = new ItemTouchHelperCallback(mContext, this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callBack);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    private void iniData() {
        // Starts paging from offset "0", the first page.
        starsId = "0";
        getData(starsId, pageSize);
    }

    /**
     * Sends one page request with offset, limit and the current type; the result arrives
     * asynchronously, and the parser is chosen by type at that time.
     */
    public void getData(String offset, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        map.put("limit", pageSize);
        map.put("type", type);
        IMApiBase.getCollectMsgList(ChatCollectActivity.this, map, new DefaultObserver<CollectListBean>() {
            @Override
            public void onFail(int code, String msg) {
                // A failed page marks load-more as failed and shows the server message; the cursor
                // and pageNum are unchanged, so the next request repeats the same offset.
                mAdapter.loadMoreFail();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(CollectListBean collectListBean) {
                if (type == 1) {
                    ChatCollectActivity.this.setMsgData(collectListBean);
                } else {
                    ChatCollectActivity.this.setFileData(collectListBean);
                }
            }
        });
    }

    /**
     * Appends one page of collected messages and updates paging state. Example: a page of 10
     * entries with next true adds up to 10 rows, moves the cursor and calls loadMoreComplete so
     * another page can be requested; with next false it calls loadMoreEnd instead.
     */
    public void setMsgData(CollectListBean collectListBean) {
        List<CollectMessageBean> collectMessageList = collectListBean.getData().getMessages();
        if (collectMessageList != null && !collectMessageList.isEmpty()) {
            pageNum++;
            // The listener is attached here, after a page with entries, rather than in initView;
            // later pages attach the same listener again.
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
            buildMessageData(collectMessageList);
            // The next cursor is the stars id of the last entry after this page is appended.
            // Entries dropped as UNDEFINEDMSG do not count, so the cursor is the last kept one, or
            // the page's last entry when nothing has been kept.
            starsId = mCollectAllBeanList.isEmpty()
                    ? collectMessageList.get(collectMessageList.size() - 1).getStars_id()
                    : mCollectAllBeanList.get(mCollectAllBeanList.size() - 1).getStars_id();
            if (collectListBean.getData().isNext()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }

            mAdapter.updateList(mCollectAllBeanList);
            // Turns load-more off when the rows do not fill the screen, so a short list does not
            // keep asking for pages.
            mAdapter.disableLoadMoreIfNotFullPage();
        } else {
            // No entries: on the first page nothing is collected, so the list frame is hidden and
            // the inherited empty-state views show a placeholder text and image; on later pages it
            // only ends load-more.
            if (pageNum == 0) {
                mAdapter.updateList(mCollectAllBeanList);
                nodataText.setText("暂无收藏");
                nodataImg.setImageResource(com.bravivio.hotel.R.drawable.collect_img_empty);
                nodataLayout.setVisibility(View.VISIBLE);
                mFrameLayout.setVisibility(View.GONE);
            } else {
                mAdapter.loadMoreEnd();
            }
        }

    }

    /**
     * Follows the same paging flow as setMsgData for file entries, except that the first non-empty
     * page clears the list first, so it replaces any rows already there.
     */
    public void setFileData(CollectListBean collectListBean) {
        List<CollectFileBean> collectFileBeanList = collectListBean.getData().getFiles();
        if (collectFileBeanList != null && !collectFileBeanList.isEmpty()) {
            if (pageNum == 0) {
                mCollectAllBeanList.clear();
            }
            pageNum++;
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
            buildFileData(collectFileBeanList);

            // buildFileData keeps every entry, so here the list is never empty and ends with this
            // page's last file.
            starsId = mCollectAllBeanList.get(mCollectAllBeanList.size() - 1).getStars_id();
            if (collectListBean.getData().isNext()) {
                mAdapter.loadMoreComplete();

            } else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.updateList(mCollectAllBeanList);
            mAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (pageNum == 0) {
                mAdapter.updateList(mCollectAllBeanList);
                nodataText.setText("暂无收藏");
                nodataImg.setImageResource(com.bravivio.hotel.R.drawable.collect_img_empty);
                nodataLayout.setVisibility(View.VISIBLE);
                mFrameLayout.setVisibility(View.GONE);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onItemChildClick(View view, int postion) {

    }

    /**
     * Opens the source of a tapped row. File rows open a preview when FileUtils classes the name
     * as video and a detail page otherwise; message rows open the conversation or the reply
     * thread.
     */
    @Override
    public void onItemClick(CollectAllBean collectAllBean, int collectMsgType, int position) {
        if (collectMsgType == CollectMsgType.FILE.value()) {
            if (FileUtils.getFileEnumType(collectAllBean.getFile_name()) == FileUtils.FileEnumType.video) {
                IMRouter.starFilePreView(ChatCollectActivity.this, collectAllBean.getFile_id(), collectAllBean.getConversation_id(), "");
            } else {
                IMRouter.starFileDetailForSearch(ChatCollectActivity.this, collectAllBean.getFile_id(), collectAllBean.getFile_name(), collectAllBean.getConversation_id(), "");
            }
        } else {
            // Sid 0 is the value onMsgDeleteUpdate writes for a deleted message; checking it first
            // also means the empty msg id set there is never compared below.
            if (collectAllBean.getSid() == 0) {
                ToastUtils.showToast("消息已不存在，无法定位");
                return;
            }
            /**
             * 回复消息跳转到会话详情并且弹出对应的子消息窗口
             */
            if (!TextUtils.isEmpty(collectAllBean.getThread_id())) {
                // When the collected message is the thread root (msg id equals thread id), the
                // chat opens at its sid; otherwise it is a reply, and the reply screen gets a
                // Message carrying only the thread id, plus the reply's msg id.
                if (collectAllBean.getMsg_id().equals(collectAllBean.getThread_id())) {
                    IMRouter.startChat(ChatCollectActivity.this, collectAllBean.getConversation_id(), collectAllBean.getSid());
                } else {
                    Message message = new Message();
                    message.setThreadId(collectAllBean.getThread_id());
                    IMRouter.startReplyMessageActivity(ChatCollectActivity.this, collectAllBean.getConversation_id(), message, collectAllBean.getMsg_id());
                }
            } else {
                // Messages outside any thread open the conversation positioned at their sid.
                IMRouter.startChat(ChatCollectActivity.this, collectAllBean.getConversation_id(), collectAllBean.getSid());
            }
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Continues from the cursor left by the last non-empty page.
        getData(starsId, pageSize);
    }


    /**
     * Turns server message entries into rows and appends them to mCollectAllBeanList. Entries
     * typed UNDEFINEDMSG are skipped. The rest get ids, sid, stars id, reply and thread info,
     * conversation fields and a Message built from the server message, then display fields for
     * their type.
     */
    public void buildMessageData(List<CollectMessageBean> collectMessageList) {
        for (int i = 0; i < collectMessageList.size(); i++) {
            CollectMessageBean collectMessageBean = collectMessageList.get(i);
            CollectAllBean mCollectAllBean = new CollectAllBean();
            int collectMsgType = getMessagesType(collectMessageBean.getMsg());
            if (collectMsgType != CollectMsgType.UNDEFINEDMSG.value()) {
                mCollectAllBean.setMsg_id(collectMessageBean.getMsg().getMsg_id());
                mCollectAllBean.setSid(collectMessageBean.getMsg().getSid());
                mCollectAllBean.setConversation_id(collectMessageBean.getMsg().getConversation_id());
                mCollectAllBean.setMsg_type(collectMsgType);
                mCollectAllBean.setStars_id(collectMessageBean.getStars_id());
                mCollectAllBean.setReply_info(collectMessageBean.getMsg().getReply_info());
                mCollectAllBean.setThread_id(collectMessageBean.getMsg().getThread_id());
                mCollectAllBean.setConversation_type(collectMessageBean.getConversation_type());
                mCollectAllBean.setConversation_name(collectMessageBean.getConversation_name());
                mCollectAllBean.setMessage(new Message(collectMessageBean.getMsg()));
                if (CollectMsgType.TXTMSG.value() == collectMsgType) {
                    mCollectAllBean.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    mCollectAllBean.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    mCollectAllBean.setStarat(collectMessageBean.getMsg().getCreateat());
                    // A null text is stored as an empty string; the other branches copy desc as
                    // given.
                    mCollectAllBean.setText(collectMessageBean.getMsg().getData().getText() != null ? collectMessageBean.getMsg().getData().getText() : "");
                } else if (CollectMsgType.IMAGEMSG.value() == collectMsgType) {
                    mCollectAllBean.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    mCollectAllBean.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    mCollectAllBean.setStarat(collectMessageBean.getMsg().getCreateat());
                    mCollectAllBean.setThumbnail_url(collectMessageBean.getMsg().getData().getThumbnail_url());
                    mCollectAllBean.setFile_id(collectMessageBean.getMsg().getData().getFile_id());
                } else if (CollectMsgType.VOICE.value() == collectMsgType) {
                    mCollectAllBean.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    mCollectAllBean.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    mCollectAllBean.setStarat(collectMessageBean.getMsg().getCreateat());
                    mCollectAllBean.setDuration(collectMessageBean.getMsg().getData().getDuration());
                } else if (CollectMsgType.FILEMSG.value() == collectMsgType) {
                    mCollectAllBean.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    mCollectAllBean.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    mCollectAllBean.setStarat(collectMessageBean.getMsg().getCreateat());
                    mCollectAllBean.setFile_name(collectMessageBean.getMsg().getData().getFile_name());
                    mCollectAllBean.setFile_id(collectMessageBean.getMsg().getData().getFile_id());
                    mCollectAllBean.setFile_size(collectMessageBean.getMsg().getData().getSize());
                    mCollectAllBean.setText(collectMessageBean.getMsg().getData().getDesc());
                } else if (CollectMsgType.SHAREMSG.value() == collectMsgType) {
                    mCollectAllBean.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    mCollectAllBean.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    mCollectAllBean.setStarat(collectMessageBean.getMsg().getCreateat());
                    mCollectAllBean.setText(collectMessageBean.getMsg().getData().getDesc());
                    mCollectAllBean.setShare_creator_avatar(collectMessageBean.getMsg().getData().getOriginal().getCreator_avatar());
                    mCollectAllBean.setShare_creator_name(collectMessageBean.getMsg().getData().getOriginal().getCreator_name());
                    String text = collectMessageBean.getMsg().getData().getOriginal().getData().getText();
                    String desc = collectMessageBean.getMsg().getData().getOriginal().getData().getDesc();
                    // If the original has any text or description, desc takes the original text
                    // when it is non-null and the original description otherwise.
                    if (!TextUtils.isEmpty(text) || !TextUtils.isEmpty(desc)) {
                        if (null != collectMessageBean.getMsg().getData().getOriginal().getData().getText()) {
                            mCollectAllBean.setDesc(collectMessageBean.getMsg().getData().getOriginal().getData().getText());
                        } else {
                            mCollectAllBean.setDesc(collectMessageBean.getMsg().getData().getOriginal().getData().getDesc());
                        }
                    }
                    mCollectAllBean.setFile_name(collectMessageBean.getMsg().getData().getOriginal().getData().getFile_name());
                    mCollectAllBean.setConversation_type(collectMessageBean.getMsg().getData().getOriginal().getConversation_type());
                    mCollectAllBean.setConversation_name(collectMessageBean.getMsg().getData().getOriginal().getConversation_name());
                    mCollectAllBean.setCreateat(collectMessageBean.getMsg().getData().getOriginal().getCreateat());
                } else if (CollectMsgType.FILES.value() == collectMsgType) {
                    mCollectAllBean.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    mCollectAllBean.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    mCollectAllBean.setStarat(collectMessageBean.getMsg().getCreateat());
                    mCollectAllBean.setText(collectMessageBean.getMsg().getData().getDesc());
                    // Multi-file messages keep the whole file list on the row.
                    mCollectAllBean.setFiles(collectMessageBean.getMsg().getData().getFiles());
                } else if (CollectMsgType.HREF.value() == collectMsgType) {
                    mCollectAllBean.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    mCollectAllBean.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    mCollectAllBean.setStarat(collectMessageBean.getMsg().getCreateat());
                    mCollectAllBean.setText(collectMessageBean.getMsg().getData().getDesc());
                }
                // Only typed entries are appended, so a page can add fewer rows than it returned.
                mCollectAllBeanList.add(mCollectAllBean);
            }
        }
    }

    /**
     * Turns collected file entries into FILE rows with name, collection time, creator and file id;
     * no Message is set on them, unlike message rows.
     */
    public void buildFileData(List<CollectFileBean> collectFileBeanList) {
        for (int i = 0; i < collectFileBeanList.size(); i++) {
            CollectFileBean mCollectFileBean = collectFileBeanList.get(i);
            CollectAllBean mCollectAllBean = new CollectAllBean();
            mCollectAllBean.setMsg_type(CollectMsgType.FILE.value());
            mCollectAllBean.setStars_id(mCollectFileBean.getStars_id());
            mCollectAllBean.setFile_name(mCollectFileBean.getFileinfo().getFile_name());
            mCollectAllBean.setStarat(mCollectFileBean.getFileinfo().getCreatat());
            mCollectAllBean.setCreator_name(mCollectFileBean.getFileinfo().getCreator_name());
            mCollectAllBean.setFile_id(mCollectFileBean.getFileinfo().getFile_id());
            mCollectAllBeanList.add(mCollectAllBean);
        }
    }

    /**
     * Reacts to a collect or uncollect made elsewhere. With isCollect 1 it resets cursor and
     * pageNum, empties the list, shows the list frame again and reloads from the first page; any
     * other value removes matching rows locally and shows the empty state if none remain.
     */
    @Subscribe(tags = {@Tag("COLLECT_UPDATE_FILE")})
    public void onCollectStatusUpdate(CollectAllBean collectAllBean) {
        if (collectAllBean.getIsCollect() == 1) {
            starsId = "0";
            pageNum = 0;
            mCollectAllBeanList.clear();
            mAdapter.notifyDataSetChanged();
            nodataLayout.setVisibility(View.GONE);
            mFrameLayout.setVisibility(View.VISIBLE);
            getData(starsId, pageSize);
        } else {
            // Walks backwards so that removing a row does not shift the rows still to be checked;
            // a row matches on a non-empty equal file id or an equal msg id.
            for (int i = mCollectAllBeanList.size() - 1; i >= 0; i--) {
                CollectAllBean mCollectAllBean = mCollectAllBeanList.get(i);
                if (!StringUtils.isEmpty(mCollectAllBean.getFile_id()) && mCollectAllBean.getFile_id().equals(collectAllBean.getFile_id())) {
                    mCollectAllBeanList.remove(mCollectAllBean);
                }
                if (!StringUtils.isEmpty(mCollectAllBean.getMsg_id()) && mCollectAllBean.getMsg_id().equals(collectAllBean.getMsg_id())) {
                    mCollectAllBeanList.remove(mCollectAllBean);
                }
            }
            mAdapter.updateList(mCollectAllBeanList);
            if (mCollectAllBeanList == null || mCollectAllBeanList.isEmpty()) {
                nodataText.setText("暂无收藏");
                nodataImg.setImageResource(com.bravivio.hotel.R.drawable.collect_img_empty);
                nodataLayout.setVisibility(View.VISIBLE);
                mFrameLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Marks the first row of a deleted message by setting sid 0 and clearing its msg id. The row
     * stays visible, and onItemClick then shows a toast instead of opening it. The cleared id also
     * keeps later events from matching that row again.
     */
    @Subscribe(tags = {@Tag("COLLECT_UPDATE_MSG")})
    public void onMsgDeleteUpdate(String msgId) {
        if (TextUtils.isEmpty(msgId)) return;

        for (int i = 0; i < mCollectAllBeanList.size(); i++) {
            CollectAllBean mCollectAllBean = mCollectAllBeanList.get(i);
            if (!TextUtils.isEmpty(mCollectAllBean.getMsg_id()) && mCollectAllBean.getMsg_id().equals(msgId)) {

                mCollectAllBean.setSid(0);
                mCollectAllBean.setMsg_id("");
                mAdapter.notifyItemChanged(i);

                return;
            }
        }
    }

    /**
     * Refreshes reply info on the collected thread root: a main message is looked up by its own id
     * and a reply by its thread id. Only the first matching row is rebuilt and redrawn.
     */
    @Subscribe(tags = {@Tag("UPDATE_REPLY_MSG_INFO")})
    public void onReplyInfoUpdate(Message message) {
        if (message == null) return;

        String msgId = null;
        if (message.isMainMsg()) {
            msgId = message.getMsgId();
        } else {
            msgId = message.getThreadId();
        }

        if (TextUtils.isEmpty(msgId)) return;

        for (int i = 0; i < mCollectAllBeanList.size(); i++) {
            CollectAllBean mCollectAllBean = mCollectAllBeanList.get(i);
            if (!TextUtils.isEmpty(mCollectAllBean.getMsg_id()) && mCollectAllBean.getMsg_id().equals(msgId)) {
                mCollectAllBean.buildReplyInfo(message);
                mAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Maps a message subtype to a CollectMsgType value; equals is called on the subtype, so it
     * must be non-null. Sections are split by data type: "file" and "image" give FILEMSG, "share"
     * gives SHAREMSG, and any other type or missing data gives UNDEFINEDMSG, as does an unknown
     * subtype, so buildMessageData drops them.
     */
    public int getMessagesType(Msg msg) {
        if (msg.getSubtype().equals("text")) {
            return CollectMsgType.TXTMSG.value();
        } else if (msg.getSubtype().equals("image")) {
            return CollectMsgType.IMAGEMSG.value();
        } else if (msg.getSubtype().equals("voice")) {
            return CollectMsgType.VOICE.value();
        } else if (msg.getSubtype().equals("section")) {
            if (msg.getData() != null) {
                if (!TextUtils.isEmpty(msg.getData().getType()) && msg.getData().getType().equals("file")) {
                    return CollectMsgType.FILEMSG.value();
                } else if (!TextUtils.isEmpty(msg.getData().getType()) && msg.getData().getType().equals("share")) {
                    return CollectMsgType.SHAREMSG.value();
                } else if (!TextUtils.isEmpty(msg.getData().getType()) && msg.getData().getType().equals("image")) {
                    return CollectMsgType.FILEMSG.value();
                } else {
                    return CollectMsgType.UNDEFINEDMSG.value();
                }
            } else {
                return CollectMsgType.UNDEFINEDMSG.value();
            }
        } else if (msg.getSubtype().equals("top")) {
            return CollectMsgType.TOP.value();
        } else if (msg.getSubtype().equals("files")) {
            return CollectMsgType.FILES.value();
        } else if (MsgContentType.href.value().equals(msg.getSubtype())) {
            return CollectMsgType.HREF.value();
        } else {
            return CollectMsgType.UNDEFINEDMSG.value();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from RxBus so events no longer reach this activity once it is destroyed.
        RxBus.get().unregister(this);
    }


    /**
     * Applies a renamed file to the rows shown. Rows holding a Message with the same msg id get
     * the new Message. Rows without a Message but with a file id take the new name from any file
     * in the message's file list with that id. The whole list is redrawn once at the end.
     */
    @Subscribe(tags = {@Tag("FILE_RENAME")})
    public void FILE_RENAME(Message message) {
        if (null != message) {
            // Works on the adapter's own data list rather than on mCollectAllBeanList.
            List<CollectAllBean> collectAllBeans = mAdapter.getData();
            if (null == collectAllBeans) {
                return;
            }
            for (int i = 0; i < collectAllBeans.size(); i++) {
                CollectAllBean item = collectAllBeans.get(i);
                if (null != item) {
                    Message msg = item.getMessage();
                    if (null != msg) {
                        if (null != msg.getMsgId()) {
                            if (msg.getMsgId().equals(message.getMsgId())) {
                                item.setMessage(message);
                            }
                        }
                    } else {
                        if (null != item.getFile_id()) {
                            List<Msg.MultiFileBean> fileBeans = message.getFilesList();
                            for (Msg.MultiFileBean fileBean : fileBeans) {
                                if (item.getFile_id().equals(fileBean.getFile_id())) {
                                    item.setFile_name(fileBean.getFile_name());
                                }
                            }
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 侧滑删除
     *
     * @param adapterPosition
     */
    @Override
    public void onItemDissmiss(int adapterPosition) {
        // Called when a row is swiped away: the collection is cancelled on the server, then the
        // row is removed through the adapter.
        CollectAllBean collectAllBean = mAdapter.getItem(adapterPosition);
        if (null != collectAllBean) {
            String sessionId = collectAllBean.getConversation_id();//该消息所在的会话id
            String threadId = collectAllBean.getThread_id();//该消息的父id
            String msgId = collectAllBean.getMsg_id();//该消息的id
            String fileId = collectAllBean.getFile_id();//文件id
            // This local holds the row's stars id and hides the paging cursor field, which stays
            // unchanged.
            String starsId = collectAllBean.getStars_id();//标志收藏id
            int collectMsgType = collectAllBean.getMsg_type();
            // FILE rows and image messages are cancelled by session and file id; every other
            // message type by msg id, session, thread and stars id.
            if (CollectMsgType.FILE.value() == collectMsgType || CollectMsgType.IMAGEMSG.value() == collectMsgType) {
                IMHttpClient.cancelCollectFile(sessionId, fileId);
            } else {
                IMHttpClient.cancelCollectMsg(msgId, sessionId, threadId, starsId);
            }
        }
        // Removal runs even when no item was found at the position, and nothing here checks the
        // result of the cancel call.
        mAdapter.onItemDissmiss(adapterPosition);
    }

    @Override
    public void onItemMove(int srcPosition, int targetPosition) {
        // Drag moves are passed straight to the adapter.
        mAdapter.onItemMove(srcPosition, targetPosition);
    }

}
