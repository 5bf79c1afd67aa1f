/*
 * Shows mixed search results in one RecyclerView. Each SearchBean's type code is its view type,
 * which selects a contacts title, group title, group or contact holder, and all of them share one
 * forwarding click listener. The Context given to the constructor is kept only for building group
 * holders. updateList swaps the whole result list, so the titles and rows must already be in
 * display order in the list passed in.
 */
package com.bravivio.im.activity.company.org.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.SearchBean;
import com.bravivio.im.activity.company.org.enums.SearchOrgType;
import com.bravivio.im.activity.company.org.viewholder.ISearchViewHolder;
import com.bravivio.im.activity.company.org.viewholder.SearchContactsHolder;
import com.bravivio.im.activity.company.org.viewholder.SearchGroupHolder;
import com.bravivio.im.activity.company.org.viewholder.SearchGroupTitleHolder;
import com.bravivio.im.activity.company.org.viewholder.SearchTitleHolder;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;

import java.util.List;

/**
 * Search results of the contacts: a "contacts" title, contacts, a "groups" title and groups,
 * picked by the SearchBean's type (SearchOrgType). Row clicks go to the OnOrgItemClickListener.
 */
public class SearchOrgAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {
    /**
     * Used only by SearchGroupHolder, the one holder here built with a Context.
     */
    private final Context context;
    private OnOrgItemClickListener onOrgItemClickListener;

    /**
     * Created once and passed to every holder. Each click reads the current
     * onOrgItemClickListener, so the listener may be set after rows exist, and clicks made while
     * none is set do nothing.
     */
    private final OnOrgItemClickListener forward = new OnOrgItemClickListener() {
        @Override
        public void onItemClick(Object o, int position) {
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

    public SearchOrgAdapter(Context context, List<SearchBean> data) {
        super(data);
        this.context = context;
    }

    public void setOnItemClickListener(OnOrgItemClickListener listener) {
        this.onOrgItemClickListener = listener;
    }

    public void updateList(List<SearchBean> list) {
        // Replaces the list wholesale. Section order comes from the order of the new list; nothing
        // here sorts it.
        setNewData(list);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The stored type code is returned unchanged, so it must equal one of the SearchOrgType
        // values compared in onCreateDefViewHolder.
        return mData.get(position).getType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SearchOrgType.CONTACTSTITLE.value()) {
            return new SearchTitleHolder(getItemView(R.layout.adapter_search_org_title, parent), forward);
        } else if (viewType == SearchOrgType.GROUPTITLE.value()) {
            // Uses the same layout as the contacts title but a different holder class.
            return new SearchGroupTitleHolder(getItemView(R.layout.adapter_search_org_title, parent), forward);
        } else if (viewType == SearchOrgType.GROUP.value()) {
            return new SearchGroupHolder(context, getItemView(R.layout.adapter_search_org_group, parent), forward);
        }
        // CONTACTS, and any type not matched above, fall through to the contact row.
        return new SearchContactsHolder(getItemView(R.layout.adapter_search_org_contacts, parent), forward);
    }

    /**
     * Every holder created above is cast to ISearchViewHolder, so a holder that does not implement
     * it would throw ClassCastException. The index passed is the layout position less the header
     * count.
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {
        ((ISearchViewHolder) helper).convert(item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }
}
