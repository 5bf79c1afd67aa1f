/*
 * Shows the user's collected messages and files as one paged list, preceded by a header row whose
 * child clicks open other collection screens. Each page is fetched through IMApiBase, using the
 * stars_id of the last shown row as the offset. setAllData turns a response's messages and files
 * into CollectAllBean rows through buildMessageData, buildFileData and dataSort, then appends them
 * to mShownCollectAllBeanList, which the adapter also holds. RxBus events, registered in onCreate
 * and released in onDestroy, reload, prune or patch those rows in place. Swiping a row away
 * cancels its collection on the server and removes it from the adapter.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.content.Intent;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bravivio.imsdk.R;

/**
 * Acts as its own item click listener, load-more listener and swipe/drag listener, so the adapter,
 * the paging and the ItemTouchHelper all call back into this activity.
 */
public class CollectActivity extends BaseActivity implements OnCollectItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, ItemTouchHelperCallback.ItemTouchListener {

    @BindView(R.id.root_view)
    FrameLayout mFrameLayout;

    @BindView(com.bravivio.hotel.R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ChatCollectAdapter mAdapter;

    /**
     * Scratch list for a single page. It is cleared before each page is built, and dataSort
     * returns this same instance, so its contents must be copied into mShownCollectAllBeanList before
     * the next page arrives.
     */
    private List<CollectAllBean> mPageCollectAllBeanList;
    /**
     * Rows currently displayed: a header row first, then every loaded page in the order it
     * arrived.
     */
    private List<CollectAllBean> mShownCollectAllBeanList;

    /**
     * Counts non-empty pages loaded so far. While it is 0, the next response is treated as the
     * first page: failures show a toast instead of loadMoreFail, and the header row is added.
     */
    private int pageNum = 0;
    /**
     * Sent as the limit of every request.
     */
    private int pageSize = 10;

    /**
     * Paging cursor: "0" for the first request, then the stars_id of the last row in
     * mShownCollectAllBeanList, passed as the offset on load-more.
     */
    private String starsId;

    /**
     * Read from the launching Intent's sourceType extra (0 if absent) and copied only onto the
     * header row.
     */
    private int sourceType;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From here until onDestroy unregisters, the @Subscribe methods below receive RxBus
        // events.
        RxBus.get().register(this);
        initView();
        // Must run after initView, because the response reaches setAllData, which uses the lists
        // and the adapter created there.
        iniData();
    }

    private void initView() {
        setTitle("我的收藏");
        sourceType = getIntent().getIntExtra("sourceType", 0);
        mTopBarLine.setVisibility(View.GONE);
        mPageCollectAllBeanList = new ArrayList();
        mShownCollectAllBeanList = new ArrayList();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        // The adapter shares mShownCollectAllBeanList itself, so edits to that list change the
        // adapter's data before any notify or updateList call.
        mAdapter = new ChatCollectAdapter(this, mShownCollectAllBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
        addItemTouchHelper();
    }

    private void addItemTouchHelper() {
        ItemTouchHelperCallback callBack = new ItemTouchHelperCallback(mContext, this);
        // Index 1 is the first row after the header that gerRefrsetData places at position 0.
        callBack.setFirstSwipeItem(1);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callBack);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    private void iniData() {
        // Resets the cursor to the first-page offset before the initial request.
        starsId = "0";
        getData(starsId);
    }

    /**
     * Requests one page of collections; offset is the stars_id cursor and type is always 0 here. A
     * success goes to setAllData. A failure shows a toast on the first page and reports a
     * load-more failure on later pages.
     */
    public void getData(String offset) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", offset);
        map.put("limit", pageSize);
        map.put("type", 0);
        IMApiBase.getCollectMsgList(this, map, new DefaultObserver<CollectListBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (0 == pageNum) {
                    ToastUtils.showToast(msg);
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(CollectListBean collectListBean) {
                setAllData(collectListBean);
            }
        });
    }

    /**
     * Merges one response into the shown list. A page counts as non-empty when either its messages
     * or its files have an item; on the first such page the list is cleared and the header is
     * added first. Example: with pageNum 0, three defined messages and two files, the list becomes
     * the header plus five sorted rows, pageNum becomes 1, and starsId becomes the stars_id of the
     * last of those five.
     */
    private void setAllData(CollectListBean collectListBean) {
        List<CollectMessageBean> collectMessageList = collectListBean.getData().getMessages();
        List<CollectFileBean> collectFileBeanList = collectListBean.getData().getFiles();

        if (!collectMessageList.isEmpty() || !collectFileBeanList.isEmpty()) {
            if (0 == pageNum) {
                mShownCollectAllBeanList.clear();
                gerRefrsetData();
            }
            pageNum++;
            mPageCollectAllBeanList.clear();
            // The load-more listener is set here, only on pages that carry data, and not in
            // initView.
            mAdapter.setOnLoadMoreListener(this, mRecyclerView);
            List<CollectAllBean> allCollectAllBeanList = dataSort(collectMessageList, collectFileBeanList);
            mShownCollectAllBeanList.addAll(allCollectAllBeanList);
            // Read after the new page is appended, so the cursor is the last row of this page in
            // dataSort's descending order.
            starsId = mShownCollectAllBeanList.get(mShownCollectAllBeanList.size() - 1).getStars_id();
            // isNext decides between allowing another load-more (loadMoreComplete) and marking the
            // end of the list (loadMoreEnd).
            if (collectListBean.getData().isNext()) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.updateList(mShownCollectAllBeanList);
            // Runs after updateList so the adapter's check sees the updated rows.
            mAdapter.disableLoadMoreIfNotFullPage();
        } else {
            // An empty first page still gets the header row, so its buttons stay reachable; an
            // empty later page just ends loading.
            if (0 == pageNum) {
                gerRefrsetData();
                mAdapter.updateList(mShownCollectAllBeanList);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Fills the scratch list with this page's message rows and then its file rows, skipping a null
     * or empty source list, and sorts the result.
     */
    private List<CollectAllBean> dataSort(List<CollectMessageBean> collectMessageList, List<CollectFileBean> collectFileBeanList) {
        if (!(null == collectMessageList || collectMessageList.isEmpty())) {
            buildMessageData(collectMessageList);
        }
        if (!(null == collectFileBeanList || collectFileBeanList.isEmpty())) {
            buildFileData(collectFileBeanList);
        }
        // Sorts descending by stars_id as a String, so the order is lexicographic: "9" is placed
        // before "10" because '9' is greater than '1'.
        Collections.sort(mPageCollectAllBeanList, new Comparator<CollectAllBean>() {
            @Override
            public int compare(CollectAllBean o1, CollectAllBean o2) {

                String starsId1 = o1.getStars_id();
                String starsId2 = o2.getStars_id();
                return starsId2.compareTo(starsId1);
            }
        });
        return mPageCollectAllBeanList;
    }

    /**
     * Appends the header row, typed TOP and carrying sourceType; no stars_id, msg_id or file_id is
     * set on it here. In this class it is called only while pageNum is 0, when the shown list is
     * empty or was just cleared, so the header lands at position 0.
     */
    public void gerRefrsetData() {
        CollectAllBean mCollectAllBean = new CollectAllBean();
        mCollectAllBean.setMsg_type(CollectMsgType.TOP.value());
        mCollectAllBean.setSourceType(sourceType);
        mShownCollectAllBeanList.add(mCollectAllBean);
    }

    /**
     * Converts each collected message into a row, dropping any message whose subtype
     * getMessagesType maps to UNDEFINEDMSG. Every kept row gets the ids, type, stars_id, reply
     * info, thread id, conversation fields and a Message built from the raw Msg. The branches then
     * add creator data, the creation time as starat, and content specific to the type.
     */
    public void buildMessageData(List<CollectMessageBean> collectMessageList) {
        for (int i = 0; i < collectMessageList.size(); i++) {
            CollectMessageBean collectMessageBean = collectMessageList.get(i);
            CollectAllBean mCollectAllBean = new CollectAllBean();
            int msgType = getMessagesType(collectMessageBean.getMsg());
            if (msgType != CollectMsgType.UNDEFINEDMSG.value()) {
                mCollectAllBean.setSid(collectMessageBean.getMsg().getSid());
                mCollectAllBean.setMsg_id(collectMessageBean.getMsg().getMsg_id());
                mCollectAllBean.setConversation_id(collectMessageBean.getMsg().getConversation_id());
                mCollectAllBean.setMsg_type(msgType);
                mCollectAllBean.setStars_id(collectMessageBean.getStars_id());
                mCollectAllBean.setReply_info(collectMessageBean.getMsg().getReply_info());
                mCollectAllBean.setThread_id(collectMessageBean.getMsg().getThread_id());
                mCollectAllBean.setConversation_type(collectMessageBean.getConversation_type());
                mCollectAllBean.setConversation_name(collectMessageBean.getConversation_name());
                mCollectAllBean.setMessage(new Message(collectMessageBean.getMsg()));
                if (CollectMsgType.TXTMSG.value() == msgType) { //设置文本消息
                    mCollectAllBean.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    mCollectAllBean.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    mCollectAllBean.setStarat(collectMessageBean.getMsg().getCreateat());
                    // A null text is stored as an empty string.
                    mCollectAllBean.setText((null == collectMessageBean.getMsg().getData().getText()) ? "" : collectMessageBean.getMsg().getData().getText());


                } else if (CollectMsgType.IMAGEMSG.value() == msgType) { //设置图片消息
                    mCollectAllBean.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    mCollectAllBean.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    mCollectAllBean.setStarat(collectMessageBean.getMsg().getCreateat());
                    mCollectAllBean.setThumbnail_url(collectMessageBean.getMsg().getData().getThumbnail_url());
                    mCollectAllBean.setFile_id(collectMessageBean.getMsg().getData().getFile_id());


                } else if (CollectMsgType.VOICE.value() == msgType) { //设置语音消息
                    mCollectAllBean.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    mCollectAllBean.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    mCollectAllBean.setStarat(collectMessageBean.getMsg().getCreateat());
                    mCollectAllBean.setDuration(collectMessageBean.getMsg().getData().getDuration());
                    mCollectAllBean.setMessage(new Message(collectMessageBean.getMsg()));


                } else if (CollectMsgType.FILEMSG.value() == msgType) { //设置消息文件
                    mCollectAllBean.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    mCollectAllBean.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    mCollectAllBean.setStarat(collectMessageBean.getMsg().getCreateat());
                    mCollectAllBean.setFile_name(collectMessageBean.getMsg().getData().getFile_name());
                    mCollectAllBean.setFile_id(collectMessageBean.getMsg().getData().getFile_id());
                    mCollectAllBean.setFile_size(collectMessageBean.getMsg().getData().getSize()); //设置消息文件大小
                    mCollectAllBean.setText(collectMessageBean.getMsg().getData().getDesc()); //设置消息文件描述


                } else if (CollectMsgType.SHAREMSG.value() == msgType) { //设置消息分享
                    mCollectAllBean.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    mCollectAllBean.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    mCollectAllBean.setStarat(collectMessageBean.getMsg().getCreateat());
                    mCollectAllBean.setText(collectMessageBean.getMsg().getData().getDesc()); //设置消息分享回复的文字
                    mCollectAllBean.setShare_creator_avatar(collectMessageBean.getMsg().getData().getOriginal().getCreator_avatar()); //被分享消息的头像
                    mCollectAllBean.setShare_creator_name(collectMessageBean.getMsg().getData().getOriginal().getCreator_name()); //被分享消息的名字
                    String textMsg = collectMessageBean.getMsg().getData().getOriginal().getData().getText(); //被分享消息 文本消息
                    String fileMsg = collectMessageBean.getMsg().getData().getOriginal().getData().getDesc(); //被分享消息 文件消息
                    if (!TextUtils.isEmpty(textMsg) || !TextUtils.isEmpty(fileMsg)) {
                        // Takes the original's text when it is non-null and falls back to its
                        // desc. For example, an original with text null and desc "a.pdf" gives
                        // desc "a.pdf". When both are empty, desc is left unset.
                        mCollectAllBean.setDesc((null == collectMessageBean.getMsg().getData().getOriginal().getData().getText()) ? collectMessageBean.getMsg().getData().getOriginal().getData().getDesc() : collectMessageBean.getMsg().getData().getOriginal().getData().getText());
                    }
                    mCollectAllBean.setFile_name(collectMessageBean.getMsg().getData().getOriginal().getData().getFile_name()); //被分享消息 文件名字
                    // These overwrite the conversation type and name set above, so a share row
                    // carries the original message's conversation.
                    mCollectAllBean.setConversation_type(collectMessageBean.getMsg().getData().getOriginal().getConversation_type()); //被分享消息 会话类型
                    mCollectAllBean.setConversation_name(collectMessageBean.getMsg().getData().getOriginal().getConversation_name()); //被分享消息 会话名称
                    mCollectAllBean.setCreateat(collectMessageBean.getMsg().getData().getOriginal().getCreateat()); //被分享消息 时间


                } else if (CollectMsgType.GROUPNOTICE.value() == msgType) { //设置群公告消息
                    mCollectAllBean.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    mCollectAllBean.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    mCollectAllBean.setStarat(collectMessageBean.getMsg().getCreateat());
                    mCollectAllBean.setText((null == collectMessageBean.getMsg().getData().getText()) ? "" : collectMessageBean.getMsg().getData().getText());


                } else if (CollectMsgType.FILES.value() == msgType) {
                    mCollectAllBean.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    mCollectAllBean.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    mCollectAllBean.setStarat(collectMessageBean.getMsg().getCreateat());
                    mCollectAllBean.setText(collectMessageBean.getMsg().getData().getDesc());
                    mCollectAllBean.setFiles(collectMessageBean.getMsg().getData().getFiles());
                } else if (CollectMsgType.HREF.value() == msgType) {
                    mCollectAllBean.setCreator_avatar(collectMessageBean.getMsg().getCreator_avatar());
                    mCollectAllBean.setCreator_name(collectMessageBean.getMsg().getCreator_name());
                    mCollectAllBean.setStarat(collectMessageBean.getMsg().getCreateat());
                    mCollectAllBean.setText(collectMessageBean.getMsg().getData().getDesc());
                }
                // A row typed TOP from a "top" subtype matches none of the branches and keeps only
                // the common fields.
                mPageCollectAllBeanList.add(mCollectAllBean);
            }
        }
    }

    /**
     * Turns each collected file into a FILE row, timed by fileinfo's creatat. It gets no Message,
     * so FILE_RENAME matches it by file_id, and onItemClick opens it through its FILE branch.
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
            mPageCollectAllBeanList.add(mCollectAllBean);
        }
    }

    /**
     * Handles a change in collect status. With isCollect 1, the whole list is reset and reloaded
     * from offset "0" as a first page. Otherwise, every shown row whose file_id or msg_id equals
     * the event's is removed and the adapter is refreshed.
     */
    @Subscribe(tags = {
            @Tag("COLLECT_UPDATE_FILE")
    })
    public void onCollectStatusUpdate(CollectAllBean event) {
        if (event.getIsCollect() == 1) {
            // pageNum is reset as well, so setAllData adds the header again and a failure shows a
            // toast.
            starsId = "0";
            pageNum = 0;
            mShownCollectAllBeanList.clear();
            // Notifying right after the clear empties the screen at once, instead of leaving the
            // old rows until the reply arrives.
            mAdapter.notifyDataSetChanged();
            getData(starsId);
        } else {
            // Walks backwards so that removing a row does not shift rows not yet visited.
            for (int i = mShownCollectAllBeanList.size() - 1; i >= 0; i--) {
                CollectAllBean mCollectAllBean = mShownCollectAllBeanList.get(i);
                if (!StringUtils.isEmpty(mCollectAllBean.getFile_id()) && mCollectAllBean.getFile_id().equals(event.getFile_id())) {
                    mShownCollectAllBeanList.remove(mCollectAllBean);
                }
                if (!StringUtils.isEmpty(mCollectAllBean.getMsg_id()) && mCollectAllBean.getMsg_id().equals(event.getMsg_id())) {
                    mShownCollectAllBeanList.remove(mCollectAllBean);
                }

            }
            mAdapter.updateList(mShownCollectAllBeanList);
        }
    }

    @Subscribe(tags = {
            @Tag("COLLECT_UPDATE_MSG")
    })
    public void onMsgDeleteUpdate(String messageId) {
        // Marks the first row with the given msg_id as deleted. Setting sid to 0 makes onItemClick
        // show a toast instead of opening the chat, and emptying msg_id stops later events from
        // matching the row. Only that row is redrawn.
        if (TextUtils.isEmpty(messageId)) {
            return;
        }
        for (int i = 0; i < mShownCollectAllBeanList.size(); i++) {
            CollectAllBean mCollectAllBean = mShownCollectAllBeanList.get(i);
            if (!TextUtils.isEmpty(mCollectAllBean.getMsg_id()) && mCollectAllBean.getMsg_id().equals(messageId)) {
                mCollectAllBean.setSid(0);
                mCollectAllBean.setMsg_id("");
                mAdapter.notifyItemChanged(i);
                break;
            }

        }
    }

    /**
     * 接收到回复消息内容变更，更新列表
     */
    @Subscribe(tags = {
            @Tag("UPDATE_REPLY_MSG_INFO")
    })
    public void onReplyInfoUpdate(Message msg) {
        if (msg == null) {
            return;
        }
        //主消息
        String msgId;
        // A main message is matched by its own msg id and a reply by its thread id, which is the
        // msg id of its main message. Only the first matching row has its reply info rebuilt and
        // redrawn.
        if (msg.isMainMsg()) {
            msgId = msg.getMsgId();
        }
        //回复消息
        else {
            msgId = msg.getThreadId();
        }
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        for (int i = 0; i < mShownCollectAllBeanList.size(); i++) {
            CollectAllBean mCollectAllBean = mShownCollectAllBeanList.get(i);
            if (!TextUtils.isEmpty(mCollectAllBean.getMsg_id()) && mCollectAllBean.getMsg_id().equals(msgId)) {
                mCollectAllBean.buildReplyInfo(msg);
                mAdapter.notifyItemChanged(i);
                break;
            }

        }


    }

    /**
     * Maps a raw message's subtype, and for "section" messages its data type, to a CollectMsgType
     * value. Section data of type "file" or "image" both give FILEMSG, "share" gives SHAREMSG, and
     * any other or missing data gives UNDEFINEDMSG, as does an unknown subtype. For example,
     * subtype "section" with data type "image" gives FILEMSG, not IMAGEMSG.
     */
    public int getMessagesType(Msg msg) {
        if (msg.getSubtype().equals("text")) {
            return CollectMsgType.TXTMSG.value();
        } else if (msg.getSubtype().equals("image")) {
            return CollectMsgType.IMAGEMSG.value();
        } else if (msg.getSubtype().equals("voice")) {
            return CollectMsgType.VOICE.value();
        } else if (msg.getSubtype().equals("section")) {
            if (null != msg.getData()) {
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
        } else if (msg.getSubtype().equals("group_notice")) {
            return CollectMsgType.GROUPNOTICE.value();
        } else if (msg.getSubtype().equals("files")) {
            return CollectMsgType.FILES.value();
        } else if (MsgContentType.href.value().equals(msg.getSubtype())) {
            return CollectMsgType.HREF.value();
        }
        return CollectMsgType.UNDEFINEDMSG.value();
    }

    @Override
    public void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case com.bravivio.hotel.R.id.collect_msg:
                Intent intent1 = new Intent(this, ChatCollectActivity.class);
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case com.bravivio.hotel.R.id.collect_file:
                Intent intent2 = new Intent(this, ChatCollectActivity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
            case com.bravivio.hotel.R.id.collect_projrct:
                startActivity(new Intent(this, MyCollectActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(CollectAllBean collectAllBean, int itemType, int position) {
        if (itemType == CollectMsgType.FILE.value()) {
            if (FileUtils.getFileEnumType(collectAllBean.getFile_name()) == FileUtils.FileEnumType.video) {
                IMRouter.starFilePreView(this, collectAllBean.getFile_id(), collectAllBean.getConversation_id(),
                        "");
            } else {
                IMRouter.starFileDetailForSearch(this, collectAllBean.getFile_id(),
                        collectAllBean.getFile_name(), collectAllBean.getConversation_id(), "");
            }

        } else {
            if (collectAllBean.getSid() == 0) {
                ToastUtils.showToast("消息已不存在，无法定位");
                return;
            }
            //  消息定位


            if (!TextUtils.isEmpty(collectAllBean.getThread_id())) {
                //  判断为主消息
                if (collectAllBean.getMsg_id().equals(collectAllBean.getThread_id())) {
                    IMRouter.startChat(this, collectAllBean.getConversation_id(), collectAllBean.getSid());
                }
                // 判断为回复消息
                else {
                    // Only the thread id is set on this Message; the conversation and msg_id are
                    // passed to the reply screen separately.
                    Message msg = new Message();
                    msg.setThreadId(collectAllBean.getThread_id());
                    IMRouter.startReplyMessageActivity(this, collectAllBean.getConversation_id(), msg, collectAllBean.getMsg_id());
                }
            } else {
                IMRouter.startChat(this, collectAllBean.getConversation_id(), collectAllBean.getSid());
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Continues from the cursor set by the last non-empty page.
        getData(starsId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so events stop reaching this activity once it is
        // destroyed.
        RxBus.get().unregister(this);
    }

    /**
     * 文件重命名
     */
    @Subscribe(tags = {
            @Tag("FILE_RENAME")
    })
    public void FILE_RENAME(Message message) {
        // Applies a rename to the adapter's rows. A row holding a Message takes the new Message
        // when the msg ids match. A row without one, such as a file row from buildFileData, takes
        // the new file name from the message's file list entry with the same file_id. The whole
        // list is then redrawn.
        if (message != null) {
            List<CollectAllBean> data = mAdapter.getData();
            if (data == null) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                CollectAllBean collectAllBean = data.get(i);
                if (collectAllBean != null) {
                    Message msg = collectAllBean.getMessage();
                    if (msg != null) {
                        if (msg.getMsgId() != null && msg.getMsgId().equals(message.getMsgId())) {
                            collectAllBean.setMessage(message);
                        }
                    } else {
                        if (collectAllBean.getFile_id() != null) {
                            List<Msg.MultiFileBean> all_files = message.getFilesList();
                            for (Msg.MultiFileBean bean : all_files) {
                                if (collectAllBean.getFile_id().equals(bean.getFile_id())) {
                                    collectAllBean.setFile_name(bean.getFile_name());
                                }
                            }
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemDissmiss(int adapterPosition) {

        // Called when a row is swiped away. File and image rows cancel the file collection by
        // conversation and file id; all other rows cancel the message collection with their msg,
        // conversation, thread and stars ids. The outcome of the request is not checked here, and
        // the adapter row is removed even when no item is found.
        CollectAllBean item = mAdapter.getItem(adapterPosition);
        if (item != null) {
            String conversationId = item.getConversation_id();
            String threadId = item.getThread_id();
            String msgId = item.getMsg_id();
            String fileId = item.getFile_id();
            // This local shadows the paging cursor field and leaves it unchanged.
            String starsId = item.getStars_id();
            int msgType = item.getMsg_type();
            if (CollectMsgType.FILE.value() == msgType
                    || CollectMsgType.IMAGEMSG.value() == msgType) {
                IMHttpClient.cancelCollectFile(conversationId, fileId);
            } else {
                IMHttpClient.cancelCollectMsg(msgId, conversationId, threadId, starsId);
            }
        }
        mAdapter.onItemDissmiss(adapterPosition);
    }

    @Override
    public void onItemMove(int adapterPosition, int targetAdapterPosition) {
        // Drag moves are passed to the adapter unchanged.
        mAdapter.onItemMove(adapterPosition, targetAdapterPosition);
    }

    /**
     * 开始播放音频
     */
    @Subscribe(tags = {@Tag("AUDIO_START")})
    public void audioStart(HashMap<String, Object> voiceid) {
        // The payload is ignored; the adapter rebinds every row, voice rows included.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 语音播放结束
     */
    @Subscribe(tags = {@Tag("AUDIO_FINISH")})
    public void audioFinish(HashMap<String, Object> voiceid) {
        // The same full redraw happens when playback ends.
        mAdapter.notifyDataSetChanged();
    }

}
