/*
 * Shows the user's contacts and groups in a vertical list under letter headers, with a side bar of
 * letters for jumping through it. When the view is first created, the fragment binds its views,
 * creates a ContactsPresenter and asks it for the contacts. The presenter answers through
 * onCompleted or onFail. onCompleted gives each entry pinyin fields and an initial letter, sorts
 * the shared mDateList by that letter, and hands the list to the adapter and to a
 * TitleItemDecoration. Tapping a row opens its conversation, tapping a person's avatar opens a
 * detail sheet, and onDestroy releases the presenter.
 */
package com.bravivio.im.fragment;

import android.os.Bundle;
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

import com.bravivio.clouderwork.widget.sort.CharacterParser;
import com.bravivio.clouderwork.widget.sort.SideBar;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.UserContactsAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.presenter.ContactsPresenter;
import com.bravivio.im.presenter.view.IUserContactsView;
import com.bravivio.im.recycleview.TitleItemDecoration;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.bravivio.tt.retrofit.utils.PinYingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 企主 联系人 FRIENDS
 */
public class UserContactsFragment extends IMBaseFragment implements SideBar.OnTouchingLetterChangedListener
,IUserContactsView {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.sidebar)
    SideBar mSideBar;
    @BindView(R.id.tv_alert)
    TextView mLetterAlert;
    @BindView(R.id.rl_bottom)
    RelativeLayout mBottomLoyout;
    @BindView(R.id.tv_select_number)
    TextView mSelectNumberTv;
    @BindView(R.id.confirm)
    Button mConfirmBtn;
    private UserContactsAdapter mAdapter;
    /**
     * Backing list shared with the adapter and the title decoration; new entries are appended to
     * it and the whole list is then re-sorted in place.
     */
    private List<TeamAndFriendBean> mDateList = new ArrayList<>();
    private CharacterParser characterParser;
    private UserContactsPinyinComparator mComparator;
    private ContactsPresenter mPresenter;
    private LinearLayoutManager manager;
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so the layout, the bindings, the listeners and the data request
        // happen only on the first call.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_im_contacts_list, container,false);
            ButterKnife.bind(this, mRootView);
            initView();
            showData();
        } else {
            // A cached view may still be attached to the container from an earlier pass, and
            // Android refuses to add a view that already has a parent, so it is detached first.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        return mRootView;
    }

    private void initView() {
        // The presenter must exist before showData runs, because showData calls it directly.
        bindPresenter();
        characterParser = CharacterParser.getInstance();
        mComparator = new UserContactsPinyinComparator();
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets mDateList itself, so sorting that list in place changes what the
        // adapter shows.
        mAdapter = new UserContactsAdapter(mDateList);
        mSideBar.setOnTouchingLetterChangedListener(this);
        mSideBar.setTextView(mLetterAlert);
        mAdapter.setOnItemClickListener(new UserContactsAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(TeamAndFriendBean usersBean) {

                // Rows without a conversation id do nothing on tap, so no chat is opened without
                // an id.
                if (!TextUtils.isEmpty(usersBean.getConversation_id())) {
                    IMRouter.startChat(getContext(), usersBean.getConversation_id());
                }
            }

            @Override
            public void onAvatarClick(TeamAndFriendBean userBean) {
                // Group avatars do nothing on tap; only individual contacts open a detail view,
                // looked up by user id.
                if (!userBean.isGroup()){
                    PersonInfoDetailFragment.showPersonInfo(getChildFragmentManager(), userBean.getUser_id());
                }
            }

        });
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.empty_view);
    }

    private void showData() {
        mPresenter.getUserContactsList(getContext());
    }

    /**
     * 装配数据
     */
    private List<TeamAndFriendBean> filledData(List<TeamAndFriendBean> memberBeanList) {
        // Changes each entry in place and returns the same list, so the caller can add it
        // directly.
        for (int i = 0; i < memberBeanList.size(); i++) {
            TeamAndFriendBean entity = memberBeanList.get(i);
            //汉字转换成拼音
            entity.getNickname();
            // Full and short pinyin for both nickname and name are stored for every entry, groups
            // included; an empty source gives empty strings and skips the parser.
            entity.setNickname_pingyin_all(TextUtils.isEmpty(entity.getNickname()) ? "" : characterParser.getSelling(entity.getNickname()));
            entity.setNickname_pingyin_short(TextUtils.isEmpty(entity.getNickname()) ? "" : characterParser.getStrIndex(entity.getNickname()));
            entity.getName();
            entity.setName_pinyin_all(TextUtils.isEmpty(entity.getName()) ? "" : characterParser.getSelling(entity.getName()));
            entity.setName_pinyin_short(TextUtils.isEmpty(entity.getName()) ? "" : characterParser.getStrIndex(entity.getName()));
            // Every group gets "#" as its initial and skips the name-based letter below.
            if (entity.isGroup()){
                entity.setInitials("#");
                continue;
            }
            // The letter comes from the name when it is non-empty, otherwise from the nickname.
            String alisName = "";
            if (!TextUtils.isEmpty(entity.getUsergroup_name())) {
                if (TextUtils.isEmpty(entity.getName())) {
                    alisName = entity.getNickname();
                } else {
                    alisName = entity.getName();
                }
            } else {
                if (!TextUtils.isEmpty(entity.getName())) {
                    alisName = entity.getName();
                } else {
                    alisName = entity.getNickname();
                }
            }

            String pinyin = PinYingUtils.getFullPinyin(alisName);

            String sortString;
            // Only the first pinyin character counts: a pinyin starting with "z" gives "Z" and
            // becomes the initial, one starting with a digit fails the [A-Z] check and gives "#",
            // and an empty pinyin gives "#" directly.
            if (!TextUtils.isEmpty(pinyin)) {
                sortString = pinyin.substring(0, 1).toUpperCase();
            } else {
                sortString = "#";
            }
            if (sortString.matches("[A-Z]")) {
                entity.setInitials(sortString.toUpperCase());
            } else {
                entity.setInitials("#");
            }
        }
        return memberBeanList;
    }


    @Override
    public void onTouchingLetterChanged(String s) {
        // With no entries, the adapter has nothing to scroll to, so the touch is ignored.
        if (mDateList.isEmpty()) { //没数据 就不要再这了
            return;
        }
        // Only the first character of the touched label is used; -1 means no row has that section,
        // and the list stays where it is.
        int position = mAdapter.getPositionForSection((s.charAt(0)));
        if (position != -1) {
            mRecyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void onCompleted(List<TeamAndFriendBean> friends) {
        // A null or empty result leaves the current list and adapter as they are.
        if (friends == null || friends.isEmpty()) {
            return;
        }
        // Initials must be filled in before sorting, because the comparator reads nothing else.
        mDateList.addAll(filledData(friends));
        Collections.sort(mDateList, mComparator);

        mAdapter.updateList(mDateList);
        mRecyclerView.addItemDecoration(new TitleItemDecoration(getContext(), mDateList));
    }

    @Override
    public void onFail() {

    }

    @Override
    public void bindPresenter() {
        mPresenter = new ContactsPresenter();
        mPresenter.setUserContactsView(this);
    }

    @Override
    public void unbindPresenter() {
        // Called from onDestroy, and the presenter is still null if the view was never created.
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindPresenter();
    }

    /**
     * Orders entries by initial: "群聊" comes first, then "#", then letters in alphabetical order.
     */
    private class UserContactsPinyinComparator implements Comparator<TeamAndFriendBean> {

        @Override
        public int compare(TeamAndFriendBean o1, TeamAndFriendBean o2) {
            // Equal initials return 0, and Collections.sort is stable, so entries under one letter
            // keep their arrival order. Example: comparing "B" with "#" reaches the o2 "#" branch
            // and returns 1, which puts "#" first.
            if (o1.getInitials().equals(o2.getInitials())) {
                return 0;
            } else if (o1.getInitials().equals("群聊")) {
                return -1;
            } else if (o2.getInitials().equals("群聊")) {
                return 1;
            } else if (o1.getInitials().equals("#")) {
                return -1;
            } else if (o2.getInitials().equals("#")) {
                return 1;
            } else {
                return o1.getInitials().compareTo(o2.getInitials());
            }
        }
    }

}
