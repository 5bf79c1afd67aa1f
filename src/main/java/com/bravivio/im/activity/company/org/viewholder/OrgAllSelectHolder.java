/*
 * Binds the select-all row of an org list and draws a checked, unchecked or forbidden icon from
 * the item's ChoiceType. A tap on the row goes out over RxBus instead of through a listener call:
 * it posts the row position under the ALL_SELECT tag. Whichever subscriber handles that tag
 * performs the select-all.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.enums.ChoiceType;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;

public class OrgAllSelectHolder extends BaseViewHolder implements IOrgViewHolder {
    private OnOrgItemClickListener iOnItemClickListener;
    private ImageView mImageView;
    private RelativeLayout rl_rootview;

    public OrgAllSelectHolder(View itemView, OnOrgItemClickListener onItemClickListener) {
        super(itemView);
        iOnItemClickListener = onItemClickListener;
        mImageView = (ImageView) itemView.findViewById(R.id.btn_check);
        rl_rootview = itemView.findViewById(R.id.rl_rootview);
    }

    @Override
    public void convert(OrgBean item, final int position) {
        if (item.isSelect() == ChoiceType.SELECT.value()) {
            mImageView.setImageResource(R.drawable.msg_icon_lianxiren_chb_s);
        } else if (item.isSelect() == ChoiceType.UNSELECTED.value()) {
            mImageView.setImageResource(R.drawable.msg_icon_lianxiren_chb);
        } else if (item.isSelect() == ChoiceType.FORBIDSELECT.value()) {
            mImageView.setImageResource(R.drawable.msg_icon_lianxiren_forbid);
        }
        rl_rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag string must match the subscriber's tag exactly, or no handler receives
                // the position.
                RxBus.get().post("ALL_SELECT", position);
            }
        });
    }
}
