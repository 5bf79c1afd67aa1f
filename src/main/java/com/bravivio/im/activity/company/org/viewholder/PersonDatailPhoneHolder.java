/*
 * Binds a title and description row on a person detail screen from a PersonDetailTypeBean and
 * forwards taps to the shared OnOrgItemClickListener. The title id comes from the imsdk resources,
 * while the description id comes from the hotel module's resources.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.im.activity.company.org.bean.PersonDetailTypeBean;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;

import bravivio.imsdk.R;

public class PersonDatailPhoneHolder extends BaseViewHolder implements IPersonDetailViewHolder {

    private TextView mTitle;
    private TextView mDes;
    private OnOrgItemClickListener iOnItemClickListener;

    public PersonDatailPhoneHolder(View itemView, OnOrgItemClickListener click) {
        super(itemView);
        this.iOnItemClickListener = click;
        mTitle = itemView.findViewById(R.id.tv_title);
        mDes = itemView.findViewById(com.bravivio.hotel.R.id.tv_des);
    }

    @Override
    public void convert(final PersonDetailTypeBean item, int position) {
        mTitle.setText(item.getTitle());
        mDes.setText(item.getDes());
        // Only the description text is clickable. The callback gets the bean together with its
        // type, so one listener can tell which kind of detail row was tapped.
        mDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemClick(item,item.getType());
            }
        });
    }
}
