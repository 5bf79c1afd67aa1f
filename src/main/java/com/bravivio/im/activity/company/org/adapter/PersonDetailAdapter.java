/*
 * Lists the lines of a member's detail card in a RecyclerView, using a single row layout and
 * holder. Clicks from the holders pass through a fixed forwarding listener to the listener last
 * given to setOnItemClickListener. updateList replaces the whole data set at once.
 */
package com.bravivio.im.activity.company.org.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.PersonDetailTypeBean;
import com.bravivio.im.activity.company.org.viewholder.PersonDatailPhoneHolder;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;

import java.util.List;

/**
 * The rows of a person's card (phone, email, departments, position): a title and its value;
 * tapping the value reports the row and its PersonDetailType to the OnOrgItemClickListener.
 */
public class PersonDetailAdapter extends BaseQuickAdapter<PersonDetailTypeBean, BaseViewHolder> {
    private OnOrgItemClickListener onOrgItemClickListener;

    /**
     * Handed to each holder once. Because it looks up onOrgItemClickListener on every click, a
     * listener set later still reaches rows already created, and clicks made while no listener is
     * set are ignored.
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

    public PersonDetailAdapter(Context context, List<PersonDetailTypeBean> data) {
        super(data);
    }

    public void setOnItemClickListener(OnOrgItemClickListener listener) {
        this.onOrgItemClickListener = listener;
    }

    public void updateList(List<PersonDetailTypeBean> list) {
        // Swaps in the new list and refreshes every row; rows are not diffed.
        setNewData(list);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // No view type is overridden, so every data row gets this same holder, which is what lets
        // convert cast without checking.
        return new PersonDatailPhoneHolder(getItemView(R.layout.adapter_person_detail, parent), forward);
    }

    /**
     * The data index is the layout position minus the headers: layout position 2 with one header
     * gives item 1.
     */
    @Override
    protected void convert(BaseViewHolder helper, PersonDetailTypeBean item) {
        ((PersonDatailPhoneHolder) helper).convert(item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }
}
