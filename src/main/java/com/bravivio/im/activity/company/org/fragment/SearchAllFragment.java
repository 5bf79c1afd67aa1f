/*
 * Shows one search list, a contacts section followed by a groups section, filled from RxBus events
 * while the view exists. A SEARCH_MEMBER event rebuilds only the stored member section. A
 * SEARCH_GROUP event rebuilds the group section, joins both sections into the adapter's list and
 * refreshes it, so the screen changes only when a group result arrives. Tapping a contact row
 * opens a private chat, tapping a group row opens its conversation, and title rows do nothing.
 */
package com.bravivio.im.activity.company.org.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.im.activity.company.org.adapter.SearchOrgAdapter;
import com.bravivio.im.activity.company.org.bean.OrgMemberBean;
import com.bravivio.im.activity.company.org.bean.OrgMemberData;
import com.bravivio.im.activity.company.org.bean.SearchBean;
import com.bravivio.im.activity.company.org.bean.SearchGroupBean;
import com.bravivio.im.activity.company.org.enums.SearchOrgType;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imsdk.enumdef.ChatType;

import java.util.ArrayList;
import java.util.List;

import bravivio.imsdk.R;

//通讯录 的搜索页
public class SearchAllFragment extends Fragment implements OnOrgItemClickListener {
    /**
     * Set by ButterKnife.bind in onCreateView, which must run before initView reads it.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private SearchOrgAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The one list instance the adapter was built with; the group handler refills it in place
     * rather than replacing it.
     */
    private List<SearchBean> mSearchBeanList;
    /**
     * Member section kept between events: a title row plus one row per member, or empty.
     */
    private List<SearchBean> mSearchMemberBeanList;
    private List<SearchBean> mSearchGroupBeanList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = LayoutInflater.from(getActivity()).inflate(com.bravivio.hotel.R.layout.fragment_search, null);
        ButterKnife.bind(this, mView);
        // Registered here and unregistered in onDestroyView. Between those calls, SEARCH_MEMBER and
        // SEARCH_GROUP events reach the two handlers below.
        RxBus.get().register(this);
        initView();
        return mView;
    }

    private void initView() {
        mSearchBeanList = new ArrayList<>();
        mSearchMemberBeanList = new ArrayList<>();
        mSearchGroupBeanList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new SearchOrgAdapter(getContext(), mSearchBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    /**
     * Example: three members give four rows, the title and three contacts. There is no updateList
     * call here, so they appear once the next SEARCH_GROUP event merges the sections.
     */
    @Subscribe(tags = {
            @Tag("SEARCH_MEMBER")
    })
    public void OrgMemberBean(OrgMemberBean orgMemberBean) {
        // Cleared first, so a result with no content or no members leaves no stale rows and no
        // title.
        mSearchMemberBeanList.clear();
        OrgMemberBean.OrgMemberContent orgMemberContent = orgMemberBean.getContent();
        if (orgMemberContent != null && orgMemberContent.getData() != null && orgMemberContent.getData().size() > 0) {
            SearchBean searchBean = new SearchBean();
            // The title row has only a name and a type, no id; onItemClick matches neither branch
            // for its type.
            searchBean.setName("联系人");
            searchBean.setType(SearchOrgType.CONTACTSTITLE.value());
            mSearchMemberBeanList.add(searchBean);
            for (int i = 0; i < orgMemberContent.getData().size(); i++) {
                OrgMemberData mOrgMemberData = orgMemberContent.getData().get(i);
                SearchBean mSearchBean = new SearchBean();
                // The member uuid becomes the row id that onItemClick passes to startChatByUserId.
                mSearchBean.setId(mOrgMemberData.getUuid());
                mSearchBean.setName(mOrgMemberData.getMemberName());
                mSearchBean.setType(SearchOrgType.CONTACTS.value());
                mSearchBean.setNickname(mOrgMemberData.getMemberNickname());
                mSearchMemberBeanList.add(mSearchBean);
            }
        }

    }

    /**
     * Example: with three member rows stored and two groups found, the list becomes 3 + 3 = 6
     * rows, members first.
     */
    @Subscribe(tags = {
            @Tag("SEARCH_GROUP")
    })
    public void OrgMemberBean(SearchGroupBean searchGroupBean) {
        mSearchGroupBeanList.clear();
        SearchGroupBean.SearchGroupData mSearchGroupData = searchGroupBean.getData();
        // When data or conversations are missing, the group section stays empty but the merge
        // below still runs, so only members show.
        if (mSearchGroupData != null && searchGroupBean.getData() != null && searchGroupBean.getData().getConversations() != null) {
            List<SearchGroupBean.SearchGroupData.SearchConversations> searchConversationsList = searchGroupBean.getData().getConversations();

            if (searchConversationsList.size() > 0) {
                SearchBean searchBean = new SearchBean();
                searchBean.setName("群组");
                searchBean.setType(SearchOrgType.GROUPTITLE.value());
                mSearchGroupBeanList.add(searchBean);
                for (int i = 0; i < searchConversationsList.size(); i++) {
                    SearchGroupBean.SearchGroupData.SearchConversations mSearchConversations = searchConversationsList.get(i);
                    SearchBean mSearchBean = new SearchBean();
                    // The conversation id becomes the row id that onItemClick passes to startChat.
                    mSearchBean.setId(mSearchConversations.getConversation_id());
                    mSearchBean.setName(mSearchConversations.getName());
                    mSearchBean.setType(SearchOrgType.GROUP.value());
                    mSearchBean.setStatus(mSearchConversations.getStatus());
                    mSearchBean.setConversationType(mSearchConversations.getConversation_type());
                    mSearchGroupBeanList.add(mSearchBean);
                }
            }
        }
        // Cleared before refilling so rows from the previous merge are not shown twice.
        mSearchBeanList.clear();
        mSearchBeanList.addAll(mSearchMemberBeanList);
        mSearchBeanList.addAll(mSearchGroupBeanList);
        mAdapter.updateList(mSearchBeanList);
    }

    @Override
    public void onItemChildClick(View childView) {
    }

    @Override
    public void onItemClick(Object object, int itemType) {
        // The cast expects the adapter to pass the clicked SearchBean; itemType is its
        // SearchOrgType code, so title rows match neither branch.
        SearchBean searchBean = (SearchBean) object;
        if (itemType == SearchOrgType.CONTACTS.value()) {
            // Contact rows open a private chat with that member's uuid, passing
            // IMRouter.WOKEXIN_FROM.
            IMRouter.startChatByUserId(getActivity(), searchBean.getId(), IMRouter.WOKEXIN_FROM, ChatType.privat.value());
        } else if (itemType == SearchOrgType.GROUP.value()) {
            IMRouter.startChat(getActivity(), searchBean.getId());
        }
    }

    @Override
    public void onItemNexClick(Object object, int type) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops bus events from reaching this fragment after its view is destroyed.
        RxBus.get().unregister(this);
    }
}
