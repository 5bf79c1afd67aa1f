/*
 * Binds one person row in the add-members picker, with a round avatar, the name, an optional duty
 * line and a three-state checkbox. Each bind redraws the row from the OrgBean's select state. A
 * row tap reports the item with the NORMAL type value unless that item is marked forbidden.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.enums.ChoiceType;
import com.bravivio.im.activity.company.org.enums.OrgType;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;

public class AddOrgMemberHolder extends BaseViewHolder implements IOrgViewHolder {

    private final CircleImageView mCircleImageView;
    private final TextView mTvName;
    private final TextView mTvDuty;
    private OnOrgItemClickListener iOnItemClickListener;
    private final ImageView mImageView;

    public AddOrgMemberHolder(View itemView, OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        mCircleImageView = itemView.findViewById(R.id.avatar);
        mTvName = itemView.findViewById(bravivio.imsdk.R.id.tv_name);
        mTvDuty = itemView.findViewById(R.id.tv_duty);
        mImageView = itemView.findViewById(R.id.btn_check);

    }


    @Override
    public void convert(final OrgBean item, final int position) {
        GlideUtils.loadImageCircle(item.getAvatar(), mCircleImageView);
        mTvName.setText(item.getName());
        // When the duty is empty, the text is cleared as well as hidden, so a recycled row never
        // keeps the previous person's duty.
        if (!StringUtils.isEmpty(item.getDuty())) {
            mTvDuty.setText(item.getDuty());
            mTvDuty.setVisibility(View.VISIBLE);
        } else {
            mTvDuty.setText("");
            mTvDuty.setVisibility(View.GONE);

        }


        // The three ChoiceType values map one-to-one onto the checked, unchecked and forbidden
        // icons.
        if (item.isSelect() == ChoiceType.SELECT.value()) {
            mImageView.setImageResource(R.drawable.msg_icon_lianxiren_chb_s);
        } else if (item.isSelect() == ChoiceType.UNSELECTED.value()) {
            mImageView.setImageResource(R.drawable.msg_icon_lianxiren_chb);
        } else if (item.isSelect() == ChoiceType.FORBIDSELECT.value()) {
            mImageView.setImageResource(R.drawable.msg_icon_lianxiren_forbid);


        }


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read at click time, not at bind time, so an item that becomes
                // forbidden after binding also ignores taps, and forbidden items never reach the
                // listener.
                if (item.isSelect() != ChoiceType.FORBIDSELECT.value())
                    iOnItemClickListener.onItemClick(item, OrgType.NORMAL.value());
            }
        });
    }
}
