/*
 * Same dispatch as the picker adapter: the bean's type picks the holder, and convert passes the
 * bean and its data index to the IOrgViewHolder. On top of that it shares one frequent-contacts
 * list, mAttentionList, with three readers: the OrgAttentionHolder constructor, convert, and
 * updateAttentionList. updateAttentionList swaps in a new list object, so a holder built earlier
 * keeps the list it got at construction. convert puts the current list on the bean before each
 * bind, so the bean always carries the latest one.
 */
package com.bravivio.im.activity.company.org.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.enums.OrgType;
import com.bravivio.im.activity.company.org.viewholder.IOrgViewHolder;
import com.bravivio.im.activity.company.org.viewholder.NavigationHolder;
import com.bravivio.im.activity.company.org.viewholder.OrgAttentionHolder;
import com.bravivio.im.activity.company.org.viewholder.OrgCompanyHolder;
import com.bravivio.im.activity.company.org.viewholder.OrgDepartmentHolder;
import com.bravivio.im.activity.company.org.viewholder.OrgGroupHolder;
import com.bravivio.im.activity.company.org.viewholder.OrgGroupListHolder;
import com.bravivio.im.activity.company.org.viewholder.OrgLineHolder;
import com.bravivio.im.activity.company.org.viewholder.OrgMemberHolder;
import com.bravivio.im.activity.company.org.viewholder.OrgSearchHolder;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts tree: each OrgBean's type (OrgType) picks its row holder (search box, group entries,
 * company, departments, members, separators, breadcrumb, group chats, frequent contacts, empty).
 * Row clicks go to the OnOrgItemClickListener.
 */
public class OrgAdapter extends BaseQuickAdapter<OrgBean, BaseViewHolder> {
    /**
     * Needed only by NavigationHolder, the one holder constructor that takes a context.
     */
    private final Context context;
    private OnOrgItemClickListener onOrgItemClickListener;
    /**
     * Starts as an empty list and is never set to null, so holders and beans always receive a
     * list.
     */
    private List<TeamAndFriendBean> mAttentionList = new ArrayList<>();

    /** Hands holder clicks to whichever listener is set when the click happens. */
    private final OnOrgItemClickListener forward = new OnOrgItemClickListener() {
        @Override
        public void onItemClick(Object o, int position) {
            // Looks up the listener at click time, so holders built before setOnItemClickListener
            // still reach it; with no listener the click is dropped.
            if (onOrgItemClickListener != null) onOrgItemClickListener.onItemClick(o, position);
        }

        @Override
        public void onItemNexClick(Object o, int position) {
            if (onOrgItemClickListener != null) onOrgItemClickListener.onItemNexClick(o, position);
        }

        @Override
        public void onItemChildClick(View view) {
            if (onOrgItemClickListener != null) onOrgItemClickListener.onItemChildClick(view);
        }
    };

    public OrgAdapter(Context context, List<OrgBean> data) {
        super(data);
        this.context = context;
    }

    public void setOnItemClickListener(OnOrgItemClickListener listener) {
        this.onOrgItemClickListener = listener;
    }

    /** Puts the frequent contacts into the ATTENTION row and redraws it; an ATTENTION row added later gets them when bound. */
    public void updateAttentionList(List<TeamAndFriendBean> list) {
        // Mapping null to a new empty list keeps mAttentionList non-null for the holder
        // constructor and for convert.
        mAttentionList = list == null ? new ArrayList<TeamAndFriendBean>() : list;
        // Checks every row instead of stopping at the first match, so each ATTENTION row in the
        // data gets the list.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getType() == OrgType.ATTENTION.value()) {
                mData.get(i).setTeamAndFriendBeanList(mAttentionList);
                // notifyItemChanged takes an adapter position, so the header count is added back;
                // with one header view and the ATTENTION row at data index 2, it notifies position
                // 3.
                notifyItemChanged(i + getHeaderLayoutCount());
            }
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The position here already excludes header views, so it indexes mData directly.
        return mData.get(position).getType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == OrgType.SEARCH.value()) {
            return new OrgSearchHolder(getItemView(R.layout.adapter_org_search, parent), forward);
        } else if (viewType == OrgType.GROUP.value()) {
            return new OrgGroupHolder(getItemView(R.layout.adapter_org_group, parent), forward);
        } else if (viewType == OrgType.COMPANY.value()) {
            return new OrgCompanyHolder(getItemView(R.layout.adapter_org_company, parent), forward);
        } else if (viewType == OrgType.ORG.value()) {
            return new OrgDepartmentHolder(getItemView(R.layout.adapter_org_department, parent), forward);
        } else if (viewType == OrgType.NORMAL.value()) {
            return new OrgMemberHolder(getItemView(R.layout.adapter_org_member, parent), forward);
        } else if (viewType == OrgType.LINE.value()) {
            return new OrgLineHolder(getItemView(R.layout.adapter_org_line, parent), forward);
        } else if (viewType == OrgType.NAVIGATION.value()) {
            return new NavigationHolder(context, getItemView(R.layout.adapter_org_navigation, parent), forward);
        } else if (viewType == OrgType.GROUPLIST.value()) {
            return new OrgGroupListHolder(getItemView(R.layout.adapter_org_group_list, parent), forward);
        } else if (viewType == OrgType.ATTENTION.value()) {
            // The holder gets the list object current at creation time; after a later
            // updateAttentionList it still holds that old object, while the bean set in convert
            // holds the new one.
            return new OrgAttentionHolder(getItemView(R.layout.adapter_org_attention, parent), mAttentionList);
        }
        // EMPTY and EMPTY_2: a blank placeholder row
        return createBaseViewHolder(parent, R.layout.empty_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgBean item) {
        // Runs before the holder's convert, so the holder reads the current list from the bean
        // even if it was built with an older one.
        if (item.getType() == OrgType.ATTENTION.value()) item.setTeamAndFriendBeanList(mAttentionList);
        // Index in mData: layout position minus header views, so with two headers the row at
        // position 5 is data index 3.
        if (helper instanceof IOrgViewHolder) {
            ((IOrgViewHolder) helper).convert(item, helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }
}
