/*
 * Contact search screen that filters, as the user types, one combined list of friends, joined
 * conversations, attention users and other entries that the presenter delivers through several
 * callbacks. Each callback changes mDateList: onMembersCompleted replaces its content,
 * onJoinedConversationCompleted and onCompleted append, and onMyAttentionUserSuccess removes
 * entries duplicated by attention data, then appends and labels them. Every edit of the search box
 * rebuilds mSearchList, the same list object the adapter shows. Tapping a result opens a chat by
 * its conversation id.
 */
package com.bravivio.im.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.bravivio.clouderwork.utils.SearchUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.sort.ClearEditText;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.SearchListAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.presenter.ContactsPresenter;
import com.bravivio.im.presenter.GroupPresenter;
import com.bravivio.im.presenter.view.IContactsListView;
import com.bravivio.im.presenter.view.IMyAttentionUserView;
import com.bravivio.im.presenter.view.IUserContactsView;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchContactsActivity extends BaseActivity
        implements View.OnClickListener, IContactsListView, IMyAttentionUserView, IUserContactsView {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_searh)
    ClearEditText mSearchEt;
    @BindView(R.id.iv_back)
    ImageView mBackIv;

    private ContactsPresenter mPresenter;
    private GroupPresenter groupPresenter;
    private LinearLayoutManager manager;
    private View emptyView;
    private SearchListAdapter mAdapter;
    /**
     * mDateList is the full source that is filtered; mSearchList is shared with the adapter, so it
     * is changed in place and never reassigned.
     */
    private List<TeamAndFriendBean> mDateList = new ArrayList<>(), mSearchList = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_im_search_contacts;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private Gson gson = new Gson();

    private void initView() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchListAdapter(mSearchList);
        mRecyclerView.setAdapter(mAdapter);
        setTextWatch();
        mAdapter.setOnItemClickListener(new SearchListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(TeamAndFriendBean usersBean) {
                IMRouter.startChat(mContext, usersBean.getConversation_id());
            }
        });
        mBackIv.setOnClickListener(this);
        bindPresenter();
        mPresenter.getFriendAndGroupAndAttentionAndTemporary(mContext);
    }

    private void setTextWatch() {
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //实时监听EditText内容的改变

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //EditText改变前

            }

            // Runs the whole filter on every change: an entry is kept if the text matches its name
            // or its nickname. The list is cleared and refilled, not replaced, so the adapter
            // keeps seeing the same list.
            @Override
            public void afterTextChanged(Editable editable) {
                //EditText改变后
                if (mDateList != null) {
                    mSearchList.clear();//每次都把搜索结果清空
                    for (TeamAndFriendBean user : mDateList) {
                        if (SearchUtils.isMatch(editable.toString(), SearchUtils.getStringDetailBean(user.getName())) ||
                                SearchUtils.isMatch(editable.toString(), SearchUtils.getStringDetailBean(user.getNickname()))) {
                            mSearchList.add(user);//把搜索到到数据添加进去
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onMembersCompleted(List<TeamAndFriendBean> usersList) {
        // A null list is ignored; otherwise this clears everything gathered so far, so any entries
        // appended before it arrives are lost.
        if (usersList == null){
            return;
        }
        mDateList.clear();
        mDateList.addAll(usersList);
    }

    @Override
    public void onJoinedConversationCompleted(List<TeamAndFriendBean> users) {
        if (users == null || users.isEmpty()){
            return;
        }

        mDateList.addAll(users);
    }

    /**
     * Removes each existing entry whose conversation id equals that of an attention entry, then
     * appends all attention entries. Example: a friend with id X and an attention user with id X
     * leave only the attention copy.
     */
    @Override
    public void onMyAttentionUserSuccess(List<TeamAndFriendBean> users) {
        //关注数据与好友、群有重复数据，过滤掉
        Iterator<TeamAndFriendBean> iterator = mDateList.iterator();
        while (iterator.hasNext()){
            TeamAndFriendBean teamAndFriendBean = iterator.next();//朋友和群数据
            //关注接口数据
            for (TeamAndFriendBean friend: users) {
                if (teamAndFriendBean.getConversation_id().equals(friend.getConversation_id())){
                    iterator.remove();
                    break;
                }
            }
        }
        mDateList.addAll(users);
        filledData(mDateList);
    }

    @Override
    public void onCompleted(List<TeamAndFriendBean> usersList) {
        if (usersList == null || usersList.isEmpty()){
            return;
        }
        mDateList.addAll(usersList);
    }

    /**
     * Labels entries in place, and its return value is not used here. Attention is checked first,
     * so an entry that is both attention and group gets the attention label.
     */
    private List<TeamAndFriendBean> filledData(List<TeamAndFriendBean> date) {
        Iterator<TeamAndFriendBean> iterator = date.iterator();
        while (iterator.hasNext()){
            TeamAndFriendBean user = iterator.next();
            if (user.isGuanZhu()) {
                user.setInitials("特别关心");
            }else if (user.isGroup()){
                user.setInitials("群聊");
            }
        }
        return date;
    }

    @Override
    public void onFail() {

    }

    @Override
    public void bindPresenter() {
        mPresenter = new ContactsPresenter();
        mPresenter.setContactsListView(this);
        mPresenter.setMyAttentionUserView(this);

        groupPresenter = new GroupPresenter();
        groupPresenter.setContactsListView(this);
    }

    @Override
    public void unbindPresenter() {
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
        if (groupPresenter != null){
            groupPresenter.onDestory();
        }
    }

    /**
     * Presenters are released after the base class's own destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
    }
}
