/*
 * Shows a paged list of reply threads fetched from the IM API. Pull-to-refresh reloads the first
 * page. Scrolling the NestedScrollView to its bottom fetches the next page, keyed by the last
 * thread's getLast_msg_time and getLast_msg_seq values. Results go into threadAllBaseBeansList,
 * the list given to the adapter at construction, which is cleared or appended in place before the
 * adapter is notified. Taps on threads, replies and shared messages open the reply or chat screen
 * through IMRouter. RxBus events are received between onCreate and onDestroy: audio events redraw
 * the list, and a file rename reloads from offset zero with a page size that covers the rows
 * already shown.
 */
package com.bravivio.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.controller.chat.VoiceHolderController;
import com.bravivio.im.activity.controller.reply.ReplyMsgUnreadResetUtils;
import com.bravivio.im.adapter.ThreadAllAdapter1;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.recycleview.SimpleDividerItemDecoration;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.tt.retrofit.base.im.ThreadBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllThreadsActivity extends BaseActivity {


    @BindView(R.id.thread_swipeRefreshLayout)
    SwipeRefreshLayout thread_swipeRefreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Default page size for thread requests. FILE_RENAME raises the per-call size above this when
     * more rows are already loaded.
     */
    private int limit = 10;

    /**
     * Sent unchanged with every thread request, next to the per-call page size.
     */
    private int msg_limit = 20;
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;

    private ThreadAllAdapter1 threadAllAdapter;

    /**
     * Cleared on a successful first-page load and appended on later pages. The scroll handler
     * reads its last element to build the next page's keys.
     */
    private List<ThreadBean.DataBeanXX.ThreadsBean> threadAllBaseBeansList = new ArrayList<>();
    private VoiceHolderController voiceHolderController;
    @BindView(bravivio.imsdk.R.id.reply_count)
    TextView reply_count;
    private Message message;

    @Override
    protected int getViewId() {
        return R.layout.activity_allthreads;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("所有回复");
        message = (Message) this.getIntent().getSerializableExtra("msg");
        Log.d("AllThreadsActivity", "message数据:" + GsonUtils.toJson(message));
        initView();

        // Registered before the first fetch and unregistered in onDestroy, so the @Subscribe
        // handlers below fire only while the activity is alive.
        RxBus.get().register(this);
        voiceHolderController = new VoiceHolderController(this);
        // Offset 0 marks a first-page load: on success it resets the unread count, stops the
        // refresh spinner and replaces the list.
        getThreadList(0, 0);
    }


    private void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Lets the RecyclerView scroll as part of the outer NestedScrollView. Paging is therefore
        // driven by the scroll view's listener, not by the adapter's load-more callback.
        recyclerView.setNestedScrollingEnabled(false);
        threadAllAdapter = new ThreadAllAdapter1(mContext, threadAllBaseBeansList);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, DisplayUtil.dp2px(mContext, 4)));
        threadAllAdapter.bindToRecyclerView(recyclerView);
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                // With content 2000 px tall in a 1500 px viewport, the bottom test below reaches
                // zero only at scrollY 500.
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scrolled to the bottom: load the next page
                    if (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() - scrollY == 0) {
                        // isHasNext is cleared once a response reports no next page, so further
                        // bottom hits do nothing until a pull-to-refresh sets it back.
                        if (!isHasNext) {
                            return;
                        }
                        // A non-zero offset makes onSuccess append the new threads and notify only
                        // the inserted range.
                        getThreadList(threadAllBaseBeansList.get(threadAllBaseBeansList.size() - 1).getLast_msg_time(), threadAllBaseBeansList.get(threadAllBaseBeansList.size() - 1).getLast_msg_seq());
                    }
                }
            });

        }
        thread_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables bottom-scroll paging that an earlier end-of-list response may have
                // turned off.
                isHasNext = true;
                getThreadList(0, 0);
            }
        });

        threadAllAdapter.setEmptyView(R.layout.view_entity_threadlist);
        // moreReply, reply, threadChildClick and topMsgClick each build a bare Message holding
        // only the row's thread id and sid. They then open the reply screen for that row's
        // conversation id and differ only in the extra argument they pass.
        threadAllAdapter.setThreadAllListener(new ThreadAllAdapter1.ThreadAllListener() {
            @Override
            public void moreReply(int position, ThreadBean.DataBeanXX.ThreadsBean msgsBean) {
                Message msg = new Message();
                msg.setThreadId(msgsBean.getThread_id());
                msg.setSid(msgsBean.getSid());
                IMRouter.startReplyMessageActivity(mContext, threadAllBaseBeansList.get(position).getConversation_id(), msg);
            }

            //回复按钮
            @Override
            public void reply(int position, ThreadBean.DataBeanXX.ThreadsBean msgsBean) {
                Message msg = new Message();
                msg.setThreadId(msgsBean.getThread_id());
                msg.setSid(msgsBean.getSid());
                // The trailing true is the only difference from moreReply and topMsgClick, which
                // otherwise build the same Message.
                IMRouter.startReplyMessageActivity(mContext, threadAllBaseBeansList.get(position).getConversation_id(), msg, true);
            }

            @Override
            public void threadChildClick(int parentPosition, int childPosition, Msg msg) {
                ThreadBean.DataBeanXX.ThreadsBean item = threadAllBaseBeansList.get(parentPosition);
                Message msg1 = new Message();
                msg1.setThreadId(item.getThread_id());
                msg1.setSid(item.getSid());
                // The tapped child's message id is passed as an extra argument, while the thread
                // id and sid come from the parent row.
                IMRouter.startReplyMessageActivity(mContext, threadAllBaseBeansList.get(parentPosition).getConversation_id(), msg1, msg.getMsg_id());
            }

            @Override
            public void topMsgClick(int position, ThreadBean.DataBeanXX.ThreadsBean msgsBean) {
                Message msg = new Message();
                msg.setThreadId(msgsBean.getThread_id());
                msg.setSid(msgsBean.getSid());
                IMRouter.startReplyMessageActivity(mContext, threadAllBaseBeansList.get(position).getConversation_id(), msg);
            }

            @Override
            public void threadChildAvatarClick(String userId) {
                IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), userId);
            }

            @Override
            public void topAvatarClick(String userId) {
                IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), userId);
            }

            @Override
            public void topMsgShareViewCilick(int parentPosition, IMessage iMessage) {
                // A shared message without a thread id opens its chat at its sid. Otherwise the
                // reply screen opens in the shared message's chat, using its thread id but the
                // parent row's sid.
                if (TextUtils.isEmpty(iMessage.getMsgThreadId())) {
                    IMRouter.startChat(mContext, iMessage.getChatId(), iMessage.getMsgSid());
                } else {
                    ThreadBean.DataBeanXX.ThreadsBean item = threadAllBaseBeansList.get(parentPosition);
                    Message msg = new Message();
                    msg.setThreadId(iMessage.getMsgThreadId());
                    msg.setSid(item.getSid());
                    IMRouter.startReplyMessageActivity(mContext, iMessage.getChatId() , msg, iMessage.getMsgId());
                }

            }
        });

    }

    /**
     * Set false when a page reports no next page, and reset to true by pull-to-refresh.
     */
    private boolean isHasNext = true;


    /**
     * Uses the default page size; FILE_RENAME calls the three-argument form directly with a larger
     * size.
     */
    private void getThreadList(int offset, int last_msg_seq) {
        getThreadList(offset, last_msg_seq, limit);
    }

    private void getThreadList(int offset, int last_msg_seq, int limitCunt) {
        // The unread-reply label is refreshed from SharedPreferences before every request, so it
        // shows the stored count as of that call.
        if (SharedPreferencesUtil.instance().getUnReadThreadNum() > 0) {
            reply_count.setText(SharedPreferencesUtil.instance().getUnReadThreadNum() + "条新回复");
        } else {
            reply_count.setText("没有新的回复");
        }

        MyProgressUtil.showProgress(mContext);
        // A second request can start while one is in flight, because no flag guards overlapping
        // calls.
        IMApiBase.getThreadList(mContext, offset, limitCunt, msg_limit, last_msg_seq, UserProvider.getCompanyId(), new DefaultObserver<ThreadBean>() {
            @Override
            public void onFail(int code, String msg) {
                Log.e("AllThreadsActivity", msg);
                // On failure, a first-page request only stops the refresh spinner, while a later
                // page marks the adapter's load-more as failed.
                if (offset == 0) {
                    thread_swipeRefreshLayout.setRefreshing(false);
                } else {
                    threadAllAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(ThreadBean baseBean) {
                Log.e("AllThreadsActivity", "获取回复列表消息成功");
                Logger.e(GsonUtils.toJson(baseBean));
                // Only a first-page success resets the all-thread unread count.
                if (offset == 0) {
                    ReplyMsgUnreadResetUtils.messageAllThreadUnreadReset(mContext);
                }
                if (offset == 0) {
                    thread_swipeRefreshLayout.setRefreshing(false);
                }
                // A null or empty result ends load-more and returns before the clear below, so
                // rows already in the list stay in place.
                if (baseBean == null || baseBean.getData() == null || baseBean.getData().getThreads().isEmpty()) {

                    threadAllAdapter.loadMoreEnd();
                    return;
                }

                // Clearing happens only after the response is known to hold threads.
                if (offset == 0) {
                    threadAllBaseBeansList.clear();
                }
                // A false isNext also clears isHasNext, which stops the scroll handler from
                // requesting more.
                if (baseBean.getData().isNext()) {
                    threadAllAdapter.loadMoreComplete();
                } else {
                    isHasNext = false;
                    threadAllAdapter.loadMoreEnd();
                }

                threadAllBaseBeansList.addAll(baseBean.getData().getThreads());

                if (offset == 0) {

                    threadAllAdapter.notifyDataSetChanged();
                } else {

                    // With 10 rows shown and 10 new threads added, the size becomes 20, so 10 rows
                    // are reported as inserted starting at position 20 - 10 = 10.
                    threadAllAdapter.notifyItemRangeInserted(threadAllBaseBeansList.size() - baseBean.getData().getThreads().size(), baseBean.getData().getThreads().size());
                }

            }
        });
    }

    /**
     * Both audio handlers rebind every row; the payload map is not read.
     */
    @Subscribe(tags = @Tag("AUDIO_START"))
    public void audioStart(HashMap<String, Object> ms) {
        threadAllAdapter.notifyDataSetChanged();
    }

    @Subscribe(tags = @Tag("AUDIO_FINISH"))
    public void audioFinish(HashMap<String, Object> ms) {
        threadAllAdapter.notifyDataSetChanged();
    }

    @Subscribe(tags = @Tag("FILE_RENAME"))
    public void FILE_RENAME(Message msg) {
        if (threadAllAdapter == null) {
            return;
        }
        // The page size becomes the larger of limit and the current item count. For example, 25
        // items give 25 while 6 items give 10, so a reload can bring back as many rows as were
        // shown.
        int limitCunt = limit;
        if (threadAllAdapter.getItemCount() >= limit) {
            limitCunt = threadAllAdapter.getItemCount();
        }
        getThreadList(0, 0, limitCunt);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. The voice controller created there is released
        // next.
        RxBus.get().unregister(this);
        voiceHolderController.onDestroy();
    }
}
