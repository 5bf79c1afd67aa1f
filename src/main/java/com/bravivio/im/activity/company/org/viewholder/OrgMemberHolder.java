/*
 * Binds a person row in the organization list with an avatar, a name and an optional duty line,
 * then routes taps to the shared OnOrgItemClickListener. Whether the name is shown in full or
 * masked depends on whose entry it is and which entity it belongs to.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.enums.OrgType;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;
import com.bravivio.im.utils.Utils;

/**
 * 正常的人员列表
 *
 */
public class OrgMemberHolder extends BaseViewHolder implements IOrgViewHolder {

    private final CircleImageView mCircleImageView;
    private final TextView mTvName;
    private final TextView mTvDuty;
    private OnOrgItemClickListener iOnItemClickListener;

    public OrgMemberHolder(View itemView, OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        mCircleImageView = itemView.findViewById(R.id.avatar);
        mTvName = itemView.findViewById(bravivio.imsdk.R.id.tv_name);
        mTvDuty = itemView.findViewById(R.id.tv_duty);
    }

    @Override
    public void convert(final OrgBean item, int position) {
        GlideUtils.loadImage(item.getAvatar(), mCircleImageView);
        // Masking applies only when Utils.isSelf rejects the member's uuid and
        // Utils.isDesensitizationEntity accepts the entity uuid. If either check goes the other
        // way, the full name is shown.
        if (!Utils.isSelf(item.getUuid()) && Utils.isDesensitizationEntity(item.getEntityUuid())) {
            mTvName.setText(Utils.getHideName(item.getName()));
        } else {
            mTvName.setText(item.getName());
        }
        // Rows are reused, so both branches set the text and the visibility. An empty duty
        // collapses the line with GONE instead of leaving a previous member's duty visible.
        if (!StringUtils.isEmpty(item.getDuty())) {
            mTvDuty.setText(item.getDuty());
            mTvDuty.setVisibility(View.VISIBLE);
        } else {
            mTvDuty.setText("");
            mTvDuty.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This always reports OrgType.NORMAL rather than the bean's own type, unlike the
                // group row.
                iOnItemClickListener.onItemClick(item, OrgType.NORMAL.value());
            }
        });
    }
}
