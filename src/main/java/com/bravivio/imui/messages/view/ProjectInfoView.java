/*
 * Card view showing a project's name, period, budget and image inside a chat message. Child views
 * are looked up in onFinishInflate, so it must be inflated from XML with these ids before binding.
 * bindData shows the title only for the cooperation-offer case and reads fields straight from the
 * bean. bindUniformData always shows the title, takes its text from the bean and reads the fields
 * from the nested ProjectDetail.
 */
package com.bravivio.imui.messages.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.imui.view.RoundImageView;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import bravivio.imui.R;

public class ProjectInfoView extends LinearLayout {
    private TextView projectNameTv;
    private TextView budgetTv;
    private TextView periodTv;
    private TextView projectInfoTitle;
    private RoundImageView projectIv;
    private Context context;

    public ProjectInfoView(Context context) {
        this(context, null);
    }

    public ProjectInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProjectInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        projectIv = (RoundImageView) findViewById(R.id.project_iv);
        projectNameTv = (TextView) findViewById(R.id.project_name_tv);
        budgetTv = (TextView) findViewById(R.id.budget_val_tv);
        periodTv = (TextView) findViewById(R.id.period_val_tv);
        projectInfoTitle = (TextView) findViewById(R.id.project_info_title);
    }

    /**
     * Plain project card with the title hidden.
     */
    public void bindData(Msg.DataBean dataBean) {
        bindData(dataBean, false);
    }

    public void bindData(Msg.DataBean dataBean, boolean isOfferCooperate) {
        projectInfoTitle.setVisibility(isOfferCooperate ? VISIBLE : GONE);
        if (dataBean != null) {
            if (projectInfoTitle.getVisibility() == VISIBLE) {
                // The title text comes from the project_info_title string resource, formatted with
                // an empty argument.
                setTextVal(projectInfoTitle, context.getString(R.string.project_info_title, ""));
            }
            setTextVal(projectNameTv, dataBean.getName());
            setTextVal(periodTv, dataBean.getDate());
            setTextVal(budgetTv, dataBean.getPrice());

            // Glide shows the default logo while loading and when the image fails to load.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .fitCenter()
                    .placeholder(R.drawable.company_logo_default)
                    .error(R.drawable.company_logo_default);
            Glide.with(context).load(dataBean.getHeadimg())
                    .apply(options)
                    .into(projectIv);
        }
    }


    public void bindUniformData(Msg.DataBean<Msg.ProjectDetail> dataBean) {
        // The title is shown even when the bean is null, and other fields are then left unchanged.
        projectInfoTitle.setVisibility(VISIBLE);
        if (dataBean != null) {

            if (dataBean.getTitle() != null) {
                setTextVal(projectInfoTitle, dataBean.getTitle().toString());
            } else {
                setTextVal(projectInfoTitle, "");
            }
            // Expects a non-null detail whenever the bean is non-null.
            Msg.ProjectDetail detail = dataBean.getDetail();
            setTextVal(projectNameTv, detail.getName());
            setTextVal(periodTv, detail.getDate());
            setTextVal(budgetTv, detail.getPrice());

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .fitCenter()
                    .placeholder(R.drawable.company_logo_default)
                    .error(R.drawable.company_logo_default);
            Glide.with(context).load(detail.getHeadimg())
                    .apply(options)
                    .into(projectIv);
        }
    }


    /**
     * Null or empty values become blank text.
     */
    protected void setTextVal(TextView tv, String val) {
        tv.setText(TextUtils.isEmpty(val) ? "" : val);
    }
}
