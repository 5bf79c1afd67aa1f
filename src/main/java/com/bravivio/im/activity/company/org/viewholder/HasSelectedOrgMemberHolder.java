/*
 * Binds one person in the already-selected list with an avatar, the name and a close button. The
 * close button is hidden for items whose state is FORBIDSELECT, so those entries cannot be removed
 * from this row. A tap on a visible close button passes the bound position to onDelect.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.enums.ChoiceType;
import com.bravivio.im.activity.company.present.view.OnOrgSelectedItemClickListener;

public class HasSelectedOrgMemberHolder extends BaseViewHolder implements IOrgViewHolder {

    private final CircleImageView mCircleImageView;
    private final TextView mTvName;
    private OnOrgSelectedItemClickListener iOnItemClickListener;
    private final ImageView close;

    public HasSelectedOrgMemberHolder(View itemView, OnOrgSelectedItemClickListener onItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = onItemClickListener;
        mCircleImageView = itemView.findViewById(R.id.avatar);
        mTvName = itemView.findViewById(bravivio.imsdk.R.id.tv_name);
        close = itemView.findViewById(R.id.close);

    }


    @Override
    public void convert(final OrgBean item, final int position) {
        GlideUtils.loadImageCircle(item.getAvatar(), mCircleImageView);
        // Visibility is set in both branches because rows are recycled; setting it only for
        // forbidden items would leave the button hidden on later normal items.
        if (item.isSelect() == ChoiceType.FORBIDSELECT.value()) {
            close.setVisibility(View.GONE);
        } else {
            close.setVisibility(View.VISIBLE);
        }
        mTvName.setText(item.getName());
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is by index, as in the department variant, and the listener decides what
                // to drop.
                iOnItemClickListener.onDelect(position);
            }
        });

    }
}
