/*
 * Renders a horizontal breadcrumb row of the org levels held in the bound OrgBean. Each bind
 * builds a fresh horizontal layout manager and a DepartNavAdapter over item.getOrgBeanList(). It
 * then scrolls to the last entry so the deepest level stays in view.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.im.activity.company.org.adapter.DepartNavAdapter;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;

import bravivio.imsdk.R;

public class NavigationHolder extends BaseViewHolder implements IOrgViewHolder {
    private Context context;
    private LinearLayoutManager mLinearLayoutManager;
    private DepartNavAdapter mDepartNavAdapter;
    private RecyclerView mRecyclerView;
    private OnOrgItemClickListener iOnItemClickListener;
    private TextView mTextView;

    public NavigationHolder(Context context, View itemView, OnOrgItemClickListener onOrgItemClickListener) {
        super(itemView);
        this.context = context;
        this.iOnItemClickListener = onOrgItemClickListener;
        mRecyclerView = itemView.findViewById(R.id.recyclerView);
    }

    @Override
    public void convert(OrgBean item, int position) {
        // A new manager and a new adapter are made on every bind, so no state from a previous item
        // carries over into this row.
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mDepartNavAdapter = new DepartNavAdapter(context, item.getOrgBeanList());
        mRecyclerView.setAdapter(mDepartNavAdapter);
        // With a list of 4 levels this scrolls to index 3, the rightmost crumb.
        mRecyclerView.scrollToPosition(item.getOrgBeanList().size() - 1);
    }
}
