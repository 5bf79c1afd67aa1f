/*
 * Card view showing a job offer's name, company, location, salary and company logo inside a chat
 * message. Its fields are looked up in onFinishInflate, so it must be inflated from XML containing
 * these ids before either bind method is called. bindData reads a flat DataBean and hides the
 * title. bindUniformData reads an OfferDetail nested in the bean, shows the title and parses
 * salaries from strings. Both use the same salary rules and load the logo with Glide, falling back
 * to a default drawable on error.
 */
package com.bravivio.imui.messages.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravivio.imui.view.RoundImageView;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import bravivio.imui.R;

public class OfferView extends RelativeLayout {
    private TextView jobNameTv;
    private TextView companyTv;
    private TextView locationTv;
    private TextView salaryTv;

    private TextView offerTitleTv;
    private RoundImageView companyLogoIv;
    private Context mContext;

    public OfferView(Context context) {
        this(context, null);
    }

    public OfferView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        jobNameTv = (TextView) findViewById(R.id.job_name_tv);
        companyTv = (TextView) findViewById(R.id.company_tv);
        locationTv = (TextView) findViewById(R.id.location_tv);
        salaryTv = (TextView) findViewById(R.id.salary_tv);
        companyLogoIv = (RoundImageView) findViewById(R.id.company_iv);
        offerTitleTv = (TextView) findViewById(R.id.project_info_title);
    }

    public void bindData(Msg.DataBean dataBean) {
        offerTitleTv.setVisibility(GONE);
        if (dataBean != null) {
            setTextVal(jobNameTv, dataBean.getName());
            setTextVal(companyTv, dataBean.getCompany_name());
            if (dataBean.getLocation() != null) {
                // The location falls back to the parent region name when its own name is empty;
                // with no location object, the location text is left as it was.
                String location = dataBean.getLocation().getLocation_name();
                if (TextUtils.isEmpty(location)) {
                    location = dataBean.getLocation().getParent_name();
                }
                setTextVal(locationTv, location);
            }
            // Missing salaries count as 0. For example, 0 and 15 give "15k", and 8 and 15 give
            // "8k-15k", and 8 and 0 give "8以上". Any other pair, including equal values or a
            // minimum above the maximum, shows "面议".
            int minSalary = dataBean.getMin_salary() == null ? 0 : dataBean.getMin_salary();
            int maxSalary = dataBean.getMax_salary() == null ? 0 : dataBean.getMax_salary();
            String salary = "0";
            if (minSalary == 0 && maxSalary > 0) {
                salary = maxSalary + "k";
            } else if (minSalary > 0 && maxSalary > 0 && maxSalary > minSalary) {
                salary = minSalary + "k-" + maxSalary + "k";
            } else if (minSalary > 0 && maxSalary == 0) {
                salary = minSalary + "以上";
            } else {
                salary = "面议";
            }
            setTextVal(salaryTv, salary);
            // Glide shows company_logo_default if the logo fails to load.
            Glide.with(mContext).load(dataBean.getCompany_logo())
                    .error(R.drawable.company_logo_default)
                    .into(companyLogoIv);
        }
    }


    public void bindUniformData(Msg.DataBean<Msg.OfferDetail> dataBean) {
        // The title is shown even when the bean or its detail is null, and in that case nothing
        // else is changed.
        offerTitleTv.setVisibility(VISIBLE);
        if (dataBean != null && dataBean.getDetail() != null) {
            if (dataBean.getTitle() != null) {
                setTextVal(offerTitleTv, dataBean.getTitle().toString());
            } else {
                setTextVal(offerTitleTv, "");
            }
            Msg.OfferDetail offer = dataBean.getDetail();
            if (offer == null) return;
            setTextVal(jobNameTv, offer.getName());
            setTextVal(companyTv, offer.getCompany_name());
            if (offer.getLocation() != null) {
                String location = offer.getLocation().getLocation_name();
                if (TextUtils.isEmpty(location)) {
                    location = offer.getLocation().getParent_name();
                }
                setTextVal(locationTv, location);
            }
            // Salaries arrive as strings, and empty ones count as "0".
            String minSalaryStr = TextUtils.isEmpty(offer.getMin_salary()) ? "0" : offer.getMin_salary();
            String maxSalaryStr = TextUtils.isEmpty(offer.getMax_salary()) ? "0" : offer.getMax_salary();
            int minSalary = 0;
            int maxSalary = 0;
            // Both values are assigned only after both parse, so one unparsable string leaves both
            // at 0 and yields "面议"; decimals are truncated, so "8.5" and "15" give "8k-15k".
            try {
                float minSalary1 = Float.parseFloat(minSalaryStr);
                float maxSalary1 = Float.parseFloat(maxSalaryStr);
                minSalary = (int) minSalary1;
                maxSalary = (int) maxSalary1;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            String salary = "0";
            // Same salary rules as in bindData.
            if (minSalary == 0 && maxSalary > 0) {
                salary = maxSalary + "k";
            } else if (minSalary > 0 && maxSalary > 0 && maxSalary > minSalary) {
                salary = minSalary + "k-" + maxSalary + "k";
            } else if (minSalary > 0 && maxSalary == 0) {
                salary = minSalary + "以上";
            } else {
                salary = "面议";
            }
            setTextVal(salaryTv, salary);
            Glide.with(mContext).load(offer.getCompany_logo())
                    .error(R.drawable.company_logo_default)
                    .into(companyLogoIv);
        }
    }


    protected void setTextVal(TextView tv, String val) {
        tv.setText(TextUtils.isEmpty(val) ? "" : val);
    }
}
