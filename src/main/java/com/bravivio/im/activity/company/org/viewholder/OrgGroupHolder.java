/*
 * Binds a fixed row with two entry tiles and their icons. Both tiles forward the tapped view
 * itself to onItemChildClick, so the listener tells them apart by that view, for example by its
 * id. The icon pair for both tiles is picked from the current skin.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.SkinManager;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;

public class OrgGroupHolder extends BaseViewHolder implements IOrgViewHolder {
    private LinearLayout mOrgGroup, mOrgInformality;
    private ImageView mIvOrgGroup, mIvOrgInformality;
    private OnOrgItemClickListener iOnItemClickListener;

    public OrgGroupHolder(View itemView, OnOrgItemClickListener onOrgItemClickListener) {
        super(itemView);
        iOnItemClickListener = onOrgItemClickListener;
        mOrgGroup = itemView.findViewById(R.id.org_group);
        mOrgInformality = itemView.findViewById(R.id.org_informality);
        mIvOrgGroup = itemView.findViewById(R.id.iv_org_group);
        mIvOrgInformality = itemView.findViewById(R.id.iv_org_informality);
    }

    @Override
    public void convert(final OrgBean item, final int position) {
        mOrgGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the view is passed rather than the item, the listener must check which
                // view was tapped.
                iOnItemClickListener.onItemChildClick(v);
            }
        });
        mOrgInformality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemChildClick(v);
            }
        });
        // Skin type 1 selects the blue icon set for both tiles; any other skin type uses the
        // default pair.
        if (SkinManager.getInstance().getSkinType() == 1) {
            mIvOrgGroup.setImageResource(R.drawable.org_group_blue);
            mIvOrgInformality.setImageResource(R.drawable.orga_informality_blue);
        } else {
            mIvOrgGroup.setImageResource(R.drawable.org_group);
            mIvOrgInformality.setImageResource(R.drawable.orga_informality);
        }
    }
}
