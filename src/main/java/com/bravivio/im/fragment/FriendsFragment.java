/*
 * Shows one contact list built from friends, joined groups and attention users, grouped under
 * section initials and navigable through a letter side bar. getData asks ContactsPresenter, after
 * a 200 ms delay, for all three sets; onMembersCompleted replaces mDateList,
 * onJoinedConversationCompleted appends to it, and onMyAttentionUserSuccess merges its entries,
 * assigns initials, sorts and hands the list to the adapter, which is the only callback that does
 * so. The adapter and the title decoration are both built over mDateList itself. Bus events for
 * added contacts, archiving changes and attention changes trigger a reload, while online or
 * offline events update a single row in place.
 */
package com.bravivio.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravivio.clouderwork.widget.sort.CharacterParser;
import com.bravivio.clouderwork.widget.sort.SideBar;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.TeamInfoActivity;
import com.bravivio.im.adapter.FriendsListAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.presenter.ContactsPresenter;
import com.bravivio.im.presenter.GroupPresenter;
import com.bravivio.im.presenter.view.IContactsListView;
import com.bravivio.im.presenter.view.IMyAttentionUserView;
import com.bravivio.im.recycleview.TitleItemDecoration;
import com.bravivio.imsdk.bean.WorkspaceOnOffCmd;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.tt.retrofit.base.im.AddUserBean;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.bravivio.tt.retrofit.utils.PinYingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class FriendsFragment extends IMBaseFragment implements SideBar.OnTouchingLetterChangedListener, IContactsListView, IMyAttentionUserView {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.sidebar)
    SideBar mSideBar;
    @BindView(R.id.tv_alert)
    TextView mLetterAlert;
    private View mRootView;
    private FriendsListAdapter mAdapter;
    private ContactsPresenter mPresenter;
    private GroupPresenter groupPresenter;
    private List<TeamAndFriendBean> mDateList = new ArrayList<>();
    private LinearLayoutManager manager;
    private CharacterParser characterParser;
    private FriendsPinyinComparator mComparator;
    private Handler handler = new Handler();
    @BindView(R.id.confirm)
    Button mConfirmBtn;
    @BindView(R.id.tv_select_number)
    TextView mSelectNumberTv;
    @BindView(R.id.rl_bottom)
    RelativeLayout mBottomLoyout;
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView and the first load run only when the root view is first inflated; a reused view
        // is just detached from its old parent. Bus registration and view binding happen on every
        // call.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_im_contacts_list, container, false);
            ButterKnife.bind(this, mRootView);
            initView();
            getData();
        } else {
            //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误。
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        RxBus.get().register(this);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    private void initView() {
        bindPresenter();
        characterParser = CharacterParser.getInstance();
        mComparator = new FriendsPinyinComparator();
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FriendsListAdapter(mDateList);
        mSideBar.setOnTouchingLetterChangedListener(this);
        // The decoration receives mDateList itself, and the code keeps that instance, clearing and
        // refilling it instead of assigning a new list.
        mRecyclerView.addItemDecoration(new TitleItemDecoration(getContext(), mDateList));
        mSideBar.setTextView(mLetterAlert);
        mAdapter.setOnItemClickListener(new FriendsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(TeamAndFriendBean usersBean) {
                // A conversation id takes precedence; without one, a user id opens a private chat,
                // and with neither the click does nothing.
                if (!TextUtils.isEmpty(usersBean.getConversation_id())) {
                    IMRouter.startChat(getContext(), usersBean.getConversation_id());
                } else if (!TextUtils.isEmpty(usersBean.getUser_id())) {
                    IMRouter.startChatByUserId(getContext(), usersBean.getUser_id(), IMRouter.WOKEXIN_FROM, ChatType.privat.value());
                }

            }

            @Override
            public void onAvatarClicked(TeamAndFriendBean usersBean) {
                // Group avatars open TeamInfoActivity with the conversation id; any other avatar
                // shows the person's details through the child fragment manager.
                if (usersBean.isGroup()) {
                    Intent intent = new Intent(getContext(), TeamInfoActivity.class);
                    intent.putExtra("conversation_id", usersBean.getConversation_id());
                    startActivity(intent);
                } else {
                    PersonInfoDetailFragment.showPersonInfo(getChildFragmentManager(), usersBean.getUser_id());
                }
            }
        });
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.empty_view);
    }

    private void getData() {
        // Every load goes through this 200 ms delay, including the reloads triggered by bus
        // events.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getFriendAndGroupAndAttentionData(getActivity());
            }
        }, 200);
    }

    /**
     * Works in place and returns the same list. Entries with status 2 are removed; among the rest,
     * isGuanZhu wins over isGroup, and everyone else gets a letter taken from the first character
     * of the pinyin of the nickname, falling back to the name.
     */
    private List<TeamAndFriendBean> filledData(List<TeamAndFriendBean> memberBeanList) {

        //移除status为2的数据，其余设置分组首字母
        Iterator<TeamAndFriendBean> iterator = memberBeanList.iterator();
        while (iterator.hasNext()) {
            TeamAndFriendBean bean = iterator.next();
            if (bean.getStatus() == 2) {
                iterator.remove();
            } else if (bean.isGuanZhu()) {
                bean.setInitials("特别关心");
            } else if (bean.isGroup()) {
                bean.setInitials("群聊");
            } else {
                String pinyin = "";
                if (!TextUtils.isEmpty(bean.getNickname())) {
                    pinyin = PinYingUtils.getFullPinyin(bean.getNickname());
                } else if (!TextUtils.isEmpty(bean.getName())) {
                    pinyin = PinYingUtils.getFullPinyin(bean.getName());
                }
                String sortString = "#";
                if (!TextUtils.isEmpty(pinyin)) {
                    // Example: a nickname whose pinyin starts with "w" gives "W", while a nickname
                    // starting with "7" gives "7", which fails the [A-Z] test and becomes "#"; an
                    // empty nickname and empty name leave "#".
                    sortString = pinyin.substring(0, 1).toUpperCase();
                }
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    bean.setInitials(sortString.toUpperCase());
                } else {
                    bean.setInitials("#");
                }

            }
        }
        return memberBeanList;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (mDateList.isEmpty()) return;
        //该字母首次出现的位置
        int position = mAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mRecyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void onMembersCompleted(List<TeamAndFriendBean> mData) {
        if (mData == null) return;
        // A full update, so this callback has to come before the appends from
        // onJoinedConversationCompleted and onMyAttentionUserSuccess for them to survive.
        mDateList.clear();//全量更新，清除原集合
        mDateList.addAll(mData);
    }

    @Override
    public void onJoinedConversationCompleted(List<TeamAndFriendBean> mData) {
        if (mData == null || mData.isEmpty()) return;
        mDateList.addAll(mData);
    }

    @Override
    public void onMyAttentionUserSuccess(List<TeamAndFriendBean> mData) {
        // Removes any existing entry that shares a conversation id with an incoming attention
        // entry, so the attention version replaces it rather than showing twice; entries with a
        // null conversation id are kept.
        Iterator<TeamAndFriendBean> iterator = mDateList.iterator();
        while (iterator.hasNext()) {
            TeamAndFriendBean bean = iterator.next();
            for (TeamAndFriendBean team : mData) {
                if (bean.getConversation_id() != null && bean.getConversation_id().equals(team.getConversation_id())) {
                    iterator.remove();
                    break;
                }
            }

        }
        mDateList.addAll(mData);
        // Initials must be set before sorting, because the comparator reads them; if nothing
        // remains, the adapter is not updated and keeps its previous rows.
        filledData(mDateList);
        if (mDateList.isEmpty()) return;
        Collections.sort(mDateList, mComparator);
        mAdapter.updateList(mDateList);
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
        if (groupPresenter != null) {
            groupPresenter.onDestory();
        }
    }

    @Subscribe(tags = {@Tag("add_contact_success")}, thread = EventThread.MAIN_THREAD)
    public void onGetConversation(ArrayList<AddUserBean.DataBean.UsersBean> bean) {
        // Clearing first hides stale rows from code that reads mDateList during the delayed
        // reload, and onMembersCompleted clears it again when the data arrives.
        mDateList.clear();
        getData();
    }

    @Subscribe(tags = {@Tag("group_guidang_success")}, thread = EventThread.MAIN_THREAD)
    public void onGuiDang(String id) {
        mDateList.clear();
        getData();
    }

    @Subscribe(tags = {@Tag("group_guidang_quxiao")}, thread = EventThread.MAIN_THREAD)
    public void onGuiDangCancel(String id) {
        mDateList.clear();
        getData();
    }

    /**
     * Unlike the other handlers, this one leaves mDateList intact and names no thread, so it runs
     * on the bus's default thread.
     */
    @Subscribe(tags = {@Tag("ATTENTION_OR_CANCEL")})
    public void onAttention(String id) {
        getData();
    }

    @Subscribe(tags = {@Tag("WORKSPACE_ONOFF")}, thread = EventThread.MAIN_THREAD)
    public void onlinOrOff(WorkspaceOnOffCmd bean) {
        // Updates only the first row whose user id matches the creator id, then redraws that row
        // alone.
        if (mDateList == null || mDateList.isEmpty()) return;
        for (int i = 0; i < mDateList.size(); i++) {
            if (mDateList.get(i).getUser_id() == null) continue;
            if (mDateList.get(i).getUser_id().equals(bean.getCreator_id())) {
                mDateList.get(i).setWorkonline(bean.getStatus());
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenters are released before the bus unregistration, so late results and events stop
        // reaching this view.
        unbindPresenter();
        RxBus.get().unregister(this);
        unbinder.unbind();
    }

    /**
     * Orders rows as nulls first, then "特别关心", then "群聊", then "#", then letters A to Z; e.g.
     * initials B, #, 群聊, A, 特别关心 sort to 特别关心, 群聊, #, A, B.
     */
    private class FriendsPinyinComparator implements Comparator<TeamAndFriendBean> {

        @Override
        public int compare(TeamAndFriendBean o1, TeamAndFriendBean o2) {
            if (o1 == null && o2 == null) {
                return 0;
            }

            if (o1 == null) {
                return -1;
            }

            if (o2 == null) {
                return 1;
            }
            if (o1.getInitials().equals("特别关心")) {
                return o2.getInitials().equals("特别关心") ? 0 : -1;
            }
            if (o2.getInitials().equals("特别关心")) {
                return 1;
            }
            if (o1.getInitials().equals("群聊")) {
                return o2.getInitials().equals("群聊") ? 0 : -1;
            }
            if (o2.getInitials().equals("群聊")) {
                return 1;
            }
            //比较拼音首字母
            if (o1.getInitials().equals("#")) {
                return o2.getInitials().equals("#") ? 0 : -1;
            } else if (o2.getInitials().equals("#")) {
                return 1;
            } else {
                // Initials here are single uppercase letters, so compareTo gives alphabetical
                // order.
                return o1.getInitials().compareTo(o2.getInitials());
            }

        }
    }
}
