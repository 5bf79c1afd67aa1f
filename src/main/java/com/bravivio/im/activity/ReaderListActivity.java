/*
 * Shows two lists, read and unread, either for a message (conversation_id + msg_id) or for a poke
 * (remind_id). onCreate reads the extras and builds one adapter over each list field. getData then
 * makes a single request: remindinfouserlist when remind_id is non-empty, otherwise getReaderList.
 * On success both lists are refilled in place, the two title counts are set and the adapters are
 * notified. This works only because the adapters hold these same list instances.
 */
package com.bravivio.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.ReaderListAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.ReaderListBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Who has read a message ("conversation_id" + "msg_id") or a poke ("remind_id"), and who has not.
 * A message's unread members can be reminded (ReceiverListActivity); an avatar opens that person's card.
 */
public class ReaderListActivity extends BaseActivity implements ReaderListAdapter.OnReaderItemClickListener {
    /**
     * Owned here and passed to readAdapter at creation. It is refilled in place and never
     * reassigned, so the adapter keeps seeing it.
     */
    private final List<ReaderListBean.DataBean.ReadersBean> readers = new ArrayList<>();
    /**
     * Declared as ArrayList because this same instance is passed to IMRouter.startReceiverList.
     */
    private final ArrayList<ReaderListBean.DataBean.ReadersBean> unReaders = new ArrayList<>();
    private ReaderListAdapter readAdapter;
    private ReaderListAdapter unreadAdapter;
    private TextView tvReadTitle;
    private TextView tvUnreadTitle;
    private TextView tvRemind;
    private String conversationId;
    private String msgId;
    /**
     * When non-empty, it switches getData to the poke request and ignores msgId.
     */
    private String remindId;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_reader_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("消息接收人列表");
        conversationId = getIntent().getStringExtra("conversation_id");
        msgId = getIntent().getStringExtra("msg_id");
        remindId = getIntent().getStringExtra("remind_id");
        tvReadTitle = findViewById(R.id.tv_read_title);
        tvUnreadTitle = findViewById(R.id.tv_unread_title);
        tvRemind = findViewById(R.id.tv_remind);
        // Both adapters are built before getData, so they exist by the time a response arrives.
        readAdapter = bindList(R.id.rv_read, readers);
        unreadAdapter = bindList(R.id.rv_unread, unReaders);
        // Reminding needs the message; a poke's unread list is only shown.
        tvRemind.setVisibility(TextUtils.isEmpty(msgId) ? View.GONE : View.VISIBLE);
        // The listener is set in both modes. While the view is GONE it cannot be tapped.
        tvRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when the unread list is empty, including before any data has
                // arrived.
                if (!unReaders.isEmpty()) {
                    IMRouter.startReceiverList(mContext, conversationId, msgId, unReaders);
                }
            }
        });
        getData();
    }

    /**
     * Returns an adapter over the given list, not a copy of it, with this activity as its item
     * listener, attached to the RecyclerView found by id in a vertical LinearLayoutManager.
     */
    private ReaderListAdapter bindList(int recyclerViewId, List<ReaderListBean.DataBean.ReadersBean> data) {
        RecyclerView recyclerView = findViewById(recyclerViewId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ReaderListAdapter adapter = new ReaderListAdapter(data);
        adapter.setOnItemClickListener(this);
        adapter.bindToRecyclerView(recyclerView);
        return adapter;
    }

    private void getData() {
        DefaultObserver<ReaderListBean> observer = new DefaultObserver<ReaderListBean>() {
            @Override
            public void onFail(int code, String msg) {
                // The failure text is shown as is. The lists and titles keep whatever they showed
                // before.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(ReaderListBean bean) {
                // A null body or null data returns early without a toast, leaving the lists and
                // titles unchanged.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                // Both lists are cleared before filling, so a repeat call replaces the entries
                // rather than adding to them. A null sub-list leaves that side empty.
                readers.clear();
                unReaders.clear();
                if (bean.getData().getReaders() != null) {
                    readers.addAll(bean.getData().getReaders());
                }
                if (bean.getData().getUnreaders() != null) {
                    unReaders.addAll(bean.getData().getUnreaders());
                }
                // Example: 3 readers and 5 unread members give "已读（3）" and "未读（5）".
                tvReadTitle.setText("已读（" + readers.size() + "）");
                tvUnreadTitle.setText("未读（" + unReaders.size() + "）");
                // Both adapters are notified because both lists may have changed.
                readAdapter.notifyDataSetChanged();
                unreadAdapter.notifyDataSetChanged();
            }
        };
        // remindId takes priority: when both it and msgId are set, only the poke request is made.
        if (!TextUtils.isEmpty(remindId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("remind_id", remindId);
            IMApiBase.remindinfouserlist(this, map, observer);
        } else {
            IMApiBase.getReaderList(this, msgId, conversationId, observer);
        }
    }

    @Override
    public void onAvatarClick(String userId) {
        // A null or empty user id is ignored, so no detail screen opens.
        if (!TextUtils.isEmpty(userId)) {
            IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), userId);
        }
    }
}
