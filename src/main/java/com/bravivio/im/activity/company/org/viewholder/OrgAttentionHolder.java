/*
 * Shows a collapsible section that lists the followed teams and friends carried by the bound
 * OrgBean. The constructor starts the section hidden with its inner list expanded. On each bind,
 * convert shows or collapses the whole section depending on whether the item's list is empty, and
 * it wires the title row to toggle the inner list. It also fills one CompanyAttentionListAdapter,
 * which is created once and refreshed on later binds.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.adapter.CompanyAttentionListAdapter;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.ArrayList;
import java.util.List;

public class OrgAttentionHolder extends BaseViewHolder implements IOrgViewHolder {
    private CompanyAttentionListAdapter companyAttentionListAdapter;
    private List<TeamAndFriendBean> data;
    private RecyclerView recyclerView;
    private LinearLayout attention_root_view;
    /**
     * Tracks whether the inner list is expanded; because it lives in the holder, it survives
     * rebinds of this row.
     */
    private boolean isOpen;
    private RelativeLayout rl_title;
    private ImageView iv_arrow;

    public OrgAttentionHolder(View view, List<TeamAndFriendBean> mAttentionList) {
        super(view);
        data = mAttentionList;
        attention_root_view = view.findViewById(R.id.attention_root_view);
        rl_title = view.findViewById(R.id.rl_title);
        iv_arrow = view.findViewById(R.id.iv_arrow);
        recyclerView = view.findViewById(bravivio.imsdk.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        attention_root_view.setVisibility(View.GONE);
        iv_arrow.setImageResource(R.drawable.icon_arrow_gray_top);
        recyclerView.setVisibility(View.VISIBLE);
        isOpen = true;
    }


    @Override
    public void convert(OrgBean item, final int position) {
        data = item.getTeamAndFriendBeanList();
        // A null list is treated as empty, so neither the size check below nor the adapter ever
        // sees null.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (data.size() == 0) {
            attention_root_view.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = attention_root_view.getLayoutParams();
            // The height is forced to 1 pixel as well as GONE, so the empty section takes almost
            // no space in the parent list.
            layoutParams.height = 1;
            attention_root_view.setLayoutParams(layoutParams);
        } else {
            // Only a hidden section is shown again and reset to wrap its content; a section that
            // is already visible keeps its current layout params.
            if (attention_root_view.getVisibility() == View.GONE) {
                attention_root_view.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = attention_root_view.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attention_root_view.setLayoutParams(layoutParams);
            }
        }
        rl_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpen) {
                    isOpen = false;
                    iv_arrow.setImageResource(R.drawable.icon_arrow_gray_bottom);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    isOpen = true;
                    iv_arrow.setImageResource(R.drawable.icon_arrow_gray_top);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The adapter is created on the first bind only. After that, replaceData swaps in the new
        // list while the same adapter stays attached to the RecyclerView.
        if (companyAttentionListAdapter == null) {
            companyAttentionListAdapter = new CompanyAttentionListAdapter(data);
            recyclerView.setAdapter(companyAttentionListAdapter);
        } else {
            companyAttentionListAdapter.replaceData(data);
        }

    }
}
