/*
 * Binds one department in the already-selected list, showing its name and its total count in
 * full-width brackets, with a close button. Tapping close hands the bound position to onDelect, so
 * the listener removes by index rather than by item.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.present.view.OnOrgSelectedItemClickListener;

public class HasSelectedOrgDepartmentHolder extends BaseViewHolder implements IOrgViewHolder {
    private TextView mCompany;
    private TextView mNum;
    private OnOrgSelectedItemClickListener iOnItemClickListener;
    private ImageView close;

    public HasSelectedOrgDepartmentHolder(View itemView, OnOrgSelectedItemClickListener onItemClickListener) {
        super(itemView);
        iOnItemClickListener = onItemClickListener;
        mCompany = (TextView) itemView.findViewById(R.id.tv_company);
        mNum = itemView.findViewById(R.id.tv_num);
        close = (ImageView) itemView.findViewById(R.id.close);
    }

    @Override
    public void convert(final OrgBean item, final int position) {
        mCompany.setText(item.getCompanyName());
        mNum.setText("（" + item.getCompanyNum() + "）");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when convert ran, so later indices stay correct
                // only if the owner rebinds the rows after a removal.
                iOnItemClickListener.onDelect(position);
            }
        });
    }
}
