/*
 * Shows the picked organisation rows in a RecyclerView. Each OrgBean's type code becomes its view
 * type, and that view type chooses a department, member or separator holder; each holder gets its
 * data index when bound. Delete clicks from the holders go through one fixed forwarding listener
 * to the listener last set, so that listener can be set or replaced after holders exist.
 */
package com.bravivio.im.activity.company.org.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.enums.OrgType;
import com.bravivio.im.activity.company.org.viewholder.HasSelectedOrgDepartmentHolder;
import com.bravivio.im.activity.company.org.viewholder.HasSelectedOrgMemberHolder;
import com.bravivio.im.activity.company.org.viewholder.IOrgViewHolder;
import com.bravivio.im.activity.company.org.viewholder.OrgLineHolder;
import com.bravivio.im.activity.company.present.view.OnOrgSelectedItemClickListener;

import java.util.List;

/**
 * What has been picked so far: departments and members, each with a remove button that reports its
 * position to the OnOrgSelectedItemClickListener; separators between the groups.
 */
public class OrgHasSelectedAdapter extends BaseQuickAdapter<OrgBean, BaseViewHolder> {
    private OnOrgSelectedItemClickListener onItemClickListener;

    /**
     * Given to each department and member holder when it is created. It reads onItemClickListener
     * at click time, so a later setOnItemClickListener still reaches existing rows, and a delete
     * tapped before any listener is set is dropped.
     */
    private final OnOrgSelectedItemClickListener forward = new OnOrgSelectedItemClickListener() {
        @Override
        public void onDelect(int position) {
            if (onItemClickListener != null) onItemClickListener.onDelect(position);
        }
    };

    public OrgHasSelectedAdapter(Context context, List<OrgBean> data) {
        super(data);
    }

    public void setOnItemClickListener(OnOrgSelectedItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The raw type code is returned as the view type, so it must match the OrgType values
        // tested in onCreateDefViewHolder.
        return mData.get(position).getType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == OrgType.ORG.value()) {
            return new HasSelectedOrgDepartmentHolder(getItemView(R.layout.adapter_org_selected_department, parent), forward);
        } else if (viewType == OrgType.NORMAL.value()) {
            return new HasSelectedOrgMemberHolder(getItemView(R.layout.adapter_org_selected_member, parent), forward);
        }
        // Any type other than ORG or NORMAL gets the separator layout and no listener.
        return new OrgLineHolder(getItemView(R.layout.adapter_org_line, parent), null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgBean item) {
        // Subtracting the header count turns the layout position into an index into the data list:
        // with one header, the first data row at layout position 1 gets index 0. A holder that
        // does not implement IOrgViewHolder is not bound at all.
        if (helper instanceof IOrgViewHolder) {
            ((IOrgViewHolder) helper).convert(item, helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }
}
