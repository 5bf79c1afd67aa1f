/*
 * Shows contact-only search results from SEARCH_MEMBER RxBus events received while the view
 * exists. Each event replaces the whole list with one row per member, without a title row, and
 * refreshes the adapter at once. Tapping a row opens a private chat with that member.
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
import com.bravivio.im.activity.company.org.enums.SearchOrgType;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imsdk.enumdef.ChatType;

import java.util.ArrayList;
import java.util.List;

import bravivio.imsdk.R;

//通讯录 的搜索页
public class SearchContactsFragment extends Fragment implements OnOrgItemClickListener {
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
        // Inflated without a parent view; the returned view is attached by the fragment manager.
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
     * Example: three members give three rows; unlike the combined search page, no title row and no
     * nickname are added.
     */
    @Subscribe(tags = {
            @Tag("SEARCH_MEMBER")
    })
    public void OrgMemberBean(OrgMemberBean orgMemberBean) {
        // The list is always cleared and the adapter always refreshed, so a result without
        // content or data shows an empty list.
        mSearchBeanList.clear();
        OrgMemberBean.OrgMemberContent orgMemberContent = orgMemberBean.getContent();
        if (orgMemberContent != null && orgMemberContent.getData() != null) {
            if (orgMemberContent.getData().size() > 0) {
                // Rows keep the order of the result data.
                for (int i = 0; i < orgMemberContent.getData().size(); i++) {
                    OrgMemberData mOrgMemberData = orgMemberContent.getData().get(i);
                    SearchBean mSearchBean = new SearchBean();
                    // The member uuid becomes the row id used by onItemClick.
                    mSearchBean.setId(mOrgMemberData.getUuid());
                    mSearchBean.setName(mOrgMemberData.getMemberName());
                    // Every row gets type CONTACTS, which onItemClick maps to a private chat.
                    mSearchBean.setType(SearchOrgType.CONTACTS.value());
                    mSearchBeanList.add(mSearchBean);
                }
            }
        }
        mAdapter.updateList(mSearchBeanList);

    }

    @Override
    public void onItemChildClick(View childView) {
    }

    @Override
    public void onItemClick(Object object, int itemType) {
        // itemType is the row's SearchOrgType code; a contact row opens a private chat with the
        // stored uuid, passing IMRouter.WOKEXIN_FROM.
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
        // Paired with register in onCreateView; after it, search events no longer reach this
        // fragment.
        RxBus.get().unregister(this);
    }
}
