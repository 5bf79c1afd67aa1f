/*
 * Shows group-only search results from SEARCH_GROUP RxBus events received while the view exists.
 * Each event clears the list, adds one row per conversation with no title row, and refreshes the
 * adapter even when nothing was found. Tapping a row opens that group's conversation.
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
public class SearchGroupFragment extends Fragment implements OnOrgItemClickListener {
    /**
     * Set by ButterKnife.bind in onCreateView, which must run before initView reads it.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private SearchOrgAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The list instance the adapter was built with; the handler refills it in place.
     */
    private List<SearchBean> mSearchBeanList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = LayoutInflater.from(getActivity()).inflate(com.bravivio.hotel.R.layout.fragment_search, null);
        ButterKnife.bind(this, mView);
        // Paired with unregister in onDestroyView.
        RxBus.get().register(this);
        initView();
        return mView;
    }

    private void initView() {
        mSearchBeanList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new SearchOrgAdapter(getContext(), mSearchBeanList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    /**
     * Example: two conversations give two GROUP rows; unlike the combined search page, no title
     * row is added.
     */
    @Subscribe(tags = {
            @Tag("SEARCH_GROUP")
    })
    public void OrgMemberBean(SearchGroupBean searchGroupBean) {
        // Cleared first so rows from the previous search are not kept.
        mSearchBeanList.clear();
        SearchGroupBean.SearchGroupData mSearchGroupData = searchGroupBean.getData();
        // Without data or conversations the loop is skipped and the refresh below still runs.
        if (mSearchGroupData != null && searchGroupBean.getData() != null && searchGroupBean.getData().getConversations() != null) {
            List<SearchGroupBean.SearchGroupData.SearchConversations> searchConversationsList = searchGroupBean.getData().getConversations();

            if (searchConversationsList.size() > 0) {
                for (int i = 0; i < searchConversationsList.size(); i++) {
                    SearchGroupBean.SearchGroupData.SearchConversations mSearchConversations = searchConversationsList.get(i);
                    SearchBean mSearchBean = new SearchBean();
                    // The conversation id becomes the row id that onItemClick passes to startChat.
                    mSearchBean.setId(mSearchConversations.getConversation_id());
                    mSearchBean.setName(mSearchConversations.getName());
                    mSearchBean.setType(SearchOrgType.GROUP.value());
                    // Status and conversation type are kept on the row for the adapter; this class
                    // does not read them.
                    mSearchBean.setStatus(mSearchConversations.getStatus());
                    mSearchBean.setConversationType(mSearchConversations.getConversation_type());
                    mSearchBeanList.add(mSearchBean);
                }
            }
        }
        // Runs on every event, including empty ones, so the screen always reflects the latest
        // result.
        mAdapter.updateList(mSearchBeanList);
    }

    @Override
    public void onItemChildClick(View childView) {
    }

    @Override
    public void onItemClick(Object object, int itemType) {
        // itemType is the row's SearchOrgType code; rows built here are GROUP, so a click opens
        // the conversation by its stored id.
        SearchBean searchBean = (SearchBean) object;
        if (itemType == SearchOrgType.CONTACTS.value()) {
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
        // Stops bus events after the fragment's view is destroyed.
        RxBus.get().unregister(this);
    }
}
