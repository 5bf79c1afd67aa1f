/*
 * Binds one organization or department row in a selection picker, showing the name, a checkbox and
 * a member count that reads either the total or picked/total. The holder is built with a click
 * listener and two display flags, and convert redraws it from the OrgBean on each bind. A tap on
 * the checkbox reports the item through onItemClick, and a tap anywhere else on the row goes to
 * onItemNexClick; both pass the ORG type value.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.enums.ChoiceType;
import com.bravivio.im.activity.company.org.enums.OrgType;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;

public class AddOrgDepartmentHolder extends BaseViewHolder implements IOrgViewHolder {
    private TextView mCompany, mNum;
    private ImageView mImageView;
    private OnOrgItemClickListener iOnItemClickListener;
    private RelativeLayout mRelativeLayout;
    //单选时隐藏勾选框
    private boolean mIsSinglerChoice = false;
    //是否只显示部门
    private boolean mIsOnlyDep = false;

    /**
     * Both flags stay fixed for the life of the holder, and convert reads them on every bind: the
     * first hides the checkbox in single-choice mode, and the second hides the count when only
     * departments are shown.
     */
    public AddOrgDepartmentHolder(View itemView, OnOrgItemClickListener onOrgItemClickListener, boolean mIsSinglerChoice, boolean isOnlyDep) {
        super(itemView);
        this.mIsSinglerChoice = mIsSinglerChoice;
        this.mIsOnlyDep = isOnlyDep;
        iOnItemClickListener = onOrgItemClickListener;
        mCompany = (TextView) itemView.findViewById(R.id.tv_company);
        mImageView = (ImageView) itemView.findViewById(R.id.btn_check);
        mRelativeLayout = itemView.findViewById(R.id.rl_rootview);
        mNum = itemView.findViewById(R.id.tv_num);

    }

    @Override
    public void convert(final OrgBean item, final int position) {
        mCompany.setText(item.getCompanyName());
        mImageView.setVisibility(mIsSinglerChoice ? View.GONE : View.VISIBLE);
        mNum.setVisibility(mIsOnlyDep ? View.GONE : View.VISIBLE);
        // A selected row shows the plain total on a highlighted background. An unselected row with
        // a non-empty partial selection list shows picked/total in a contrasting color; for
        // example, 3 of 10 members gives （3/10）.
        if (item.isSelect() == ChoiceType.SELECT.value()) {
            mNum.setTextColor(Color.parseColor("#52000000"));
            mNum.setText("（" + item.getCompanyNum() + "）");
            mImageView.setImageResource(R.drawable.msg_icon_lianxiren_chb_s);
            mRelativeLayout.setBackgroundColor(AndroidApplication.getContext().getResources().getColor(R.color.search_text_bg));
        } else if (item.isSelect() == ChoiceType.UNSELECTED.value()) {
            if (item.getmOrgSelectedList() != null && !item.getmOrgSelectedList().isEmpty()) {
                mNum.setText("（" + item.getmOrgSelectedList().size() + "/" + item.getCompanyNum() + "）");
                mNum.setTextColor(Color.parseColor("#F46A00"));
            } else {
                mNum.setText("（" + item.getCompanyNum() + "）");
                mNum.setTextColor(Color.parseColor("#52000000"));
            }
            mImageView.setImageResource(R.drawable.msg_icon_lianxiren_chb);
            mRelativeLayout.setBackgroundColor(AndroidApplication.getContext().getResources().getColor(bravivio.imui.R.color.white));
        }
        // Listeners are reattached on every bind so that each closure refers to the item now shown
        // in this recycled row, not one bound earlier.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemClick(item, OrgType.ORG.value());
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemNexClick(item, OrgType.ORG.value());
            }
        });
    }
}
