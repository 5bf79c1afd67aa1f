/*
 * Binds a group-chat row in the organization list. The constructor looks up the avatar and name
 * views once, and convert fills them from an OrgBean on each bind. Tapping anywhere on the row
 * hands the bean and the bean's own type back to the shared OnOrgItemClickListener.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;

/**
 * 组织群聊列表
 *
 */
public class OrgGroupListHolder extends BaseViewHolder implements IOrgViewHolder {

    private final CircleImageView mCircleImageView;
    private final TextView mTvName;
    private OnOrgItemClickListener iOnItemClickListener;

    public OrgGroupListHolder(View itemView, OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        mCircleImageView = itemView.findViewById(R.id.avatar);
        mTvName = itemView.findViewById(bravivio.imsdk.R.id.tv_name);
    }

    @Override
    public void convert(final OrgBean item, int position) {
        // This uses the circle-loading helper, while the member row loads into the same kind of
        // view with the plain loadImage.
        GlideUtils.loadImageCircle(item.getAvatar(), mCircleImageView);
        mTvName.setText(item.getName());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemClick(item, item.getType());
            }
        });
    }
}
