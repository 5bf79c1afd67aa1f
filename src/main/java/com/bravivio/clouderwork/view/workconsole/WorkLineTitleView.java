/*
 * Builds a title bar that inflates its layout into itself and shows a company name, an arrow image
 * and a settings icon. A tap on the settings icon starts PlateEditActivity directly from the
 * view's context, with no caller involved. A tap on the name is forwarded to an optional
 * WorkTitleClick listener. Callers set the name, its drawable, the arrow image and the settings
 * icon's visibility through the public setters after construction.
 */
package com.bravivio.clouderwork.view.workconsole;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.PlateEditActivity;
import com.bravivio.imui.utils.TextViewUtils;

public class WorkLineTitleView extends LinearLayout {

    private Context mContext;
    private ImageView company_setting;
    private TextView company_name;
    private ImageView company_jiantou;
    private WorkTitleClick workTitleClick;

    public void setWorkTitleClick(WorkTitleClick workTitleClick) {
        this.workTitleClick = workTitleClick;
    }

    public WorkLineTitleView(Context context) {
        this(context, null);
    }

    public WorkLineTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkLineTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_workline_title, this);
        company_setting = view.findViewById(R.id.company_setting);
        company_name = view.findViewById(R.id.company_name);
        company_jiantou = view.findViewById(R.id.company_jiantou);

        company_setting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built and started from the context given at construction, so this
                // tap works even when no listener is registered.
                Intent intent=new Intent(mContext, PlateEditActivity.class);
                mContext.startActivity(intent);
            }
        });

        company_name.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional: if none is set, a tap on the name does nothing.
                if (workTitleClick != null) {
                    workTitleClick.onCompanyClick();
                }
            }
        });
    }


    public void setCompanyName(String companyName) {
        company_name.setText(companyName);
    }

    /**
     * The drawable is always res, and count only picks the last argument passed to
     * TextViewUtils.setTextDrawable. For example, count 3 passes 0, while count 1, 0 or any
     * negative value passes 4.
     */
    public void setTextDraw(int res, int count) {
        if (count > 1) {
            TextViewUtils.setTextDrawable(getContext(), res, company_name, 0);
        } else {
            TextViewUtils.setTextDrawable(getContext(), res, company_name, 4);
        }
    }

    public void setCompanyJianTou(int resId) {
        company_jiantou.setImageResource(resId);
    }

    public void showCompanySettingView(){
        if (company_setting!=null){
            company_setting.setVisibility(VISIBLE);
        }
    }

    /**
     * GONE removes the icon from layout so it takes no space, whereas showCompanySettingView
     * restores it with VISIBLE.
     */
    public void hideCompanySettingView(){
        if (company_setting!=null){
            company_setting.setVisibility(GONE);
        }
    }

    public interface WorkTitleClick {
        public void onCompanyClick();
    }
}
