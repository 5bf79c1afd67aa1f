/*
 * Binds a group result in the search list. convert picks the name text and leading drawable from
 * the conversation type, then applies archive handling when status is 2, sets the status label,
 * wires the row tap, and finally sets the group tag from conversation type and business type. Each
 * bind rewrites the name, status and tag, so a recycled row keeps nothing from its earlier item,
 * except in the unmatched-type case noted at the switch.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GroupTagUtils;
import com.bravivio.im.activity.company.org.bean.SearchBean;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;
import com.bravivio.imui.utils.TextViewUtils;

import bravivio.imsdk.R;

/**
 * 群聊
 *
 */
public class SearchGroupHolder extends BaseViewHolder implements ISearchViewHolder {

    private TextView name;

    private TextView mStatus;

    private OnOrgItemClickListener iOnItemClickListener;

    private ImageView groupType;

    private Context mContext;

    private TextView tv_tag_show;

    /**
     * The Context is kept for the TextViewUtils.setTextDrawable calls made during binding.
     */
    public SearchGroupHolder(Context context, View itemView, OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        name = itemView.findViewById(R.id.tv_name);
        mStatus = itemView.findViewById(R.id.tv_status);
        groupType = itemView.findViewById(com.bravivio.hotel.R.id.group_type);
        tv_tag_show = itemView.findViewById(com.bravivio.hotel.R.id.tv_tag_show);
        mContext = context;
    }

    @Override
    public void convert(final SearchBean item, int position) {
        // Types 0, 1, 2 and 4 show the plain name and pass 0 as the last drawable argument. Types
        // 3, 5 and 6 add a "# " prefix unless the group is archived, and pass 4. A value outside 0
        // to 6 matches no case, so the name text and drawable keep whatever the reused view last
        // held.
        switch (item.getConversationType()) {
            case 0:
                name.setText(item.getName());
                TextViewUtils.setTextDrawable(mContext, com.bravivio.hotel.R.drawable.msg_icon_siyou, name, 0);
                break;
            case 1:
                name.setText(item.getName());
                TextViewUtils.setTextDrawable(mContext, com.bravivio.hotel.R.drawable.msg_icon_siyou, name, 0);
                break;
            case 2:
                name.setText(item.getName());
                TextViewUtils.setTextDrawable(mContext, com.bravivio.hotel.R.drawable.msg_icon_siyou, name, 0);
                break;
            case 3:

                // An archived entry (status 2) drops the "# " prefix, so for name Sales the row
                // reads Sales rather than # Sales.
                if (item.getStatus() == 2) {
                    name.setText(item.getName());
                } else {
                    name.setText("# " + item.getName());
                }


                TextViewUtils.setTextDrawable(mContext, com.bravivio.hotel.R.drawable.msg_icon_siyou, name, 4);
                break;
            case 4:
                name.setText(item.getName());
                TextViewUtils.setTextDrawable(mContext, com.bravivio.hotel.R.drawable.msg_icon_siyou, name, 0);
                break;
            case 5:
                if (item.getStatus() == 2) {
                    name.setText(item.getName());
                } else {
                    name.setText("# " + item.getName());
                }
                TextViewUtils.setTextDrawable(mContext, com.bravivio.hotel.R.drawable.msg_icon_siyou, name, 4);

                break;

            case 6:
                if (item.getStatus() == 2) {
                    name.setText(item.getName());
                } else {
                    name.setText("# " + item.getName());
                }
                TextViewUtils.setTextDrawable(mContext, com.bravivio.hotel.R.drawable.msg_icon_siyou, name, 4);
                break;
        }

        // This runs after the switch, so for status 2 the archive drawable call is the last one on
        // the name view. Any other status clears the label so that a recycled row does not keep
        // the archived marker.
        if (item.getStatus() == 2) {
            TextViewUtils.setTextDrawable(mContext, com.bravivio.hotel.R.drawable.group_pigeonhole, name, 0);
            mStatus.setText("(已归档)");
        } else {
            mStatus.setText("");
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemClick(item, item.getType());
            }
        });
        //设置群标签
        GroupTagUtils.setTag(tv_tag_show,item.getConversationType(),item.getBusiness_type());
    }
}
