/*
 * Maps each OrgBean to a row holder by its int type: getDefItemViewType returns the bean's type,
 * onCreateDefViewHolder compares it with OrgType values to build the holder, and convert passes
 * the bean and its data index to the holder through IOrgViewHolder. Every holder gets the same
 * forward listener, so setOnItemClickListener works whether it is called before or after rows
 * exist. A type with no branch gets a plain empty_view holder, which convert skips because it is
 * not an IOrgViewHolder.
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
import com.bravivio.im.activity.company.org.viewholder.AddOrgDepartmentHolder;
import com.bravivio.im.activity.company.org.viewholder.AddOrgMemberHolder;
import com.bravivio.im.activity.company.org.viewholder.IOrgViewHolder;
import com.bravivio.im.activity.company.org.viewholder.NavigationHolder;
import com.bravivio.im.activity.company.org.viewholder.OrgAllSelectHolder;
import com.bravivio.im.activity.company.org.viewholder.OrgCompanyHolder;
import com.bravivio.im.activity.company.org.viewholder.OrgLineHolder;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;

import java.util.List;

/**
 * The member/department picker: rows with check boxes (departments, members, "select all"),
 * the company header, separators and the breadcrumb, picked by the OrgBean's type (OrgType).
 * In single-choice mode departments show no check box; with only-departments their member counts are hidden.
 */
public class AddOrgAdapter extends BaseQuickAdapter<OrgBean, BaseViewHolder> {
    /**
     * context is needed only by NavigationHolder, the one holder constructor that takes it.
     */
    private final Context context;
    /**
     * The mode flags are final and reach only AddOrgDepartmentHolder, so switching between single
     * and multiple choice means building a new adapter.
     */
    private final boolean isSingleChoose;
    private final boolean isOnlyDep;
    /**
     * May be null; forward checks it on every call, so clicks that arrive before a listener is set
     * are dropped.
     */
    private OnOrgItemClickListener onOrgItemClickListener;

    /** Hands holder clicks to whichever listener is set when the click happens. */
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

    /**
     * The shorter constructors pass false for each flag they lack: multiple choice, with member
     * counts shown.
     */
    public AddOrgAdapter(Context context, List<OrgBean> data) {
        this(context, data, false, false);
    }

    public AddOrgAdapter(Context context, List<OrgBean> data, boolean isSingleChoose) {
        this(context, data, isSingleChoose, false);
    }

    public AddOrgAdapter(Context context, List<OrgBean> data, boolean isSingleChoose, boolean isOnlyDep) {
        super(data);
        this.context = context;
        this.isSingleChoose = isSingleChoose;
        this.isOnlyDep = isOnlyDep;
    }

    /**
     * Replaces any earlier listener; passing null stops click delivery without touching the
     * holders.
     */
    public void setOnItemClickListener(OnOrgItemClickListener listener) {
        this.onOrgItemClickListener = listener;
    }

    /** Shows the given rows (the callers rebuild their own list and pass it in). */
    public void updateList(List<OrgBean> list) {
        // setNewData replaces the whole data set and redraws every row, not only the rows that
        // changed.
        setNewData(list);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The library passes a position that already excludes header views, so it indexes mData
        // directly.
        return mData.get(position).getType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Each branch compares viewType with one OrgType value; a new row type needs its own
        // branch here, or it falls through to the empty row.
        if (viewType == OrgType.ORG.value()) {
            return new AddOrgDepartmentHolder(getItemView(R.layout.adapter_add_org_department, parent), forward, isSingleChoose, isOnlyDep);
        } else if (viewType == OrgType.NORMAL.value()) {
            return new AddOrgMemberHolder(getItemView(R.layout.adapter_add_org_member, parent), forward);
        } else if (viewType == OrgType.ALLSELECT.value()) {
            return new OrgAllSelectHolder(getItemView(R.layout.adapter_org_all_select, parent), forward);
        } else if (viewType == OrgType.COMPANY.value()) {
            return new OrgCompanyHolder(getItemView(R.layout.adapter_org_company, parent), forward);
        } else if (viewType == OrgType.NAVIGATION.value()) {
            return new NavigationHolder(context, getItemView(R.layout.adapter_org_navigation, parent), forward);
        } else if (viewType == OrgType.LINE.value()) {
            return new OrgLineHolder(getItemView(R.layout.adapter_org_line, parent), forward);
        }
        return createBaseViewHolder(parent, R.layout.empty_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgBean item) {
        // Subtracting the header count turns the layout position into an index in mData; with one
        // header view, the row at layout position 3 is mData index 2.
        if (helper instanceof IOrgViewHolder) {
            ((IOrgViewHolder) helper).convert(item, helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }
}
