/*
 * Lets the user pick a friend or group as the share target. Share mode, the file and the message
 * come from the intent extras. ContactsPresenter loads the lists asynchronously, and its callbacks
 * fill mDataList, which the adapter shows. The members callback replaces the list and the
 * joined-conversation callback appends to it, so groups that arrive before the members are wiped.
 * A tap goes to onResult, which either forwards everything to ShareActivity or returns the pick,
 * and closes the screen in both cases.
 */
package com.bravivio.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.FriendsListAdapter;
import com.bravivio.im.presenter.ContactsPresenter;
import com.bravivio.im.presenter.view.IContactsListView;
import com.bravivio.im.presenter.view.IMyAttentionUserView;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.ArrayList;
import java.util.List;

/**
 * Personal edition's "share to": the user's friends and groups (CompanyShareActivity is the company
 * edition's). Picking one either opens ShareActivity with the file or message to share, or hands the
 * pick back under "usersBean".
 */
public class ShareChoiceFriendActivity extends BaseActivity implements IContactsListView, IMyAttentionUserView {
    /**
     * The same list instance is given to the adapter and changed in place by the callbacks.
     */
    private final List<TeamAndFriendBean> mDataList = new ArrayList<>();
    private FriendsListAdapter mAdapter;
    private ContactsPresenter mContactsPresenter;
    /**
     * Taken from the extras. fileListBean and message may be null and are passed on to
     * ShareActivity unchanged.
     */
    private boolean isStartShareActivity;
    private Msg.MultiFileBean fileListBean;
    private Message message;

    @Override
    protected int getViewId() {
        return R.layout.activity_company_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra, the screen runs in result mode and only returns the pick.
        isStartShareActivity = getIntent().getBooleanExtra("isStartShareActivity", false);
        fileListBean = (Msg.MultiFileBean) getIntent().getSerializableExtra("fileBean");
        message = (Message) getIntent().getSerializableExtra("msg");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FriendsListAdapter(mDataList);
        // Tapping the row or the avatar picks in the same way.
        mAdapter.setOnItemClickListener(new FriendsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(TeamAndFriendBean teamAndFriendBean) {
                onResult(teamAndFriendBean);
            }

            @Override
            public void onAvatarClicked(TeamAndFriendBean teamAndFriendBean) {
                onResult(teamAndFriendBean);
            }
        });
        mAdapter.bindToRecyclerView(recyclerView);
        // The presenter must be bound before the request, because the results come back to the
        // views set in bindPresenter.
        bindPresenter();
        mContactsPresenter.getFriendAndGroupAndAttentionData(this);
    }

    private void onResult(TeamAndFriendBean teamAndFriendBean) {
        // Only share mode opens ShareActivity. In result mode the caller reads "usersBean" from
        // the result intent.
        if (isStartShareActivity) {
            Intent intent = new Intent(mContext, ShareActivity.class);
            intent.putExtra("fileBean", fileListBean);
            intent.putExtra("msg", message);
            intent.putExtra("usersBean", teamAndFriendBean);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("usersBean", teamAndFriendBean);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onMembersCompleted(List<TeamAndFriendBean> data) {
        // A null list keeps the rows already shown. An empty list clears them.
        if (data == null) return;
        mDataList.clear();
        mDataList.addAll(data);
        mAdapter.updateList(mDataList);
    }

    @Override
    public void onJoinedConversationCompleted(List<TeamAndFriendBean> data) {
        // A null or empty group list is ignored. Otherwise it is appended after the members.
        if (data == null || data.isEmpty()) return;
        mDataList.addAll(data);
        mAdapter.updateList(mDataList);
    }

    /**
     * Attention-user results are not shown on this screen, and failures show nothing.
     */
    @Override
    public void onMyAttentionUserSuccess(List<TeamAndFriendBean> data) {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void bindPresenter() {
        mContactsPresenter = new ContactsPresenter();
        mContactsPresenter.setContactsListView(this);
        mContactsPresenter.setMyAttentionUserView(this);
    }

    @Override
    public void unbindPresenter() {
        // The guard lets onDestroy run even when bindPresenter was never reached.
        if (mContactsPresenter != null) {
            mContactsPresenter.onDestory();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        unbindPresenter();
        super.onDestroy();
    }
}
