/*
 * Draws one job offer into a list row. The constructor looks up the child views once, and convert
 * runs on each bind, filling them from the offer through private helpers that turn null, empty or
 * zero fields into display strings. Rows are recycled, so convert sets visibility on both branches
 * of each conditional view and replaces the click listener so that it captures the current offer.
 * The row shows either the estimated award or the salary, never both.
 */
package com.bravivio.clouderwork.view.holder.job;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.tt.retrofit.model.job.JobListBean;

public class JobListViewHolder extends JobBaseViewHolder {

    /**
     * Kept here because JobBaseViewHolder does not store the context it receives; used for the
     * urgent drawable and for click navigation.
     */
    private Context mContext;

    private RelativeLayout mMainView;

    private TextView mJobNameTv;
    private TextView mSalaryTv;
    private TextView mPublisherTv;

    private TextView mJobRequireTv;
    private TextView mJobArea;
    private TextView mJobExp;
    private TextView mJobEdu;

    private TextView mWayTv;

    private TextView mCompanyNameTv;

    private TextView mAwardTv;
    private LinearLayout mAwardLl;



    public JobListViewHolder(Context context, View view) {
        super(context, view);
        this.mContext = context;

        mMainView = view.findViewById(R.id.rl_main_view);
        mJobNameTv = view.findViewById(R.id.tv_job_name);
        mJobRequireTv = view.findViewById(R.id.tv_require);
        mJobArea = view.findViewById(R.id.tv_area);
        mJobExp = view.findViewById(R.id.tv_exp);
        mJobEdu = view.findViewById(R.id.tv_edu);

        mSalaryTv = view.findViewById(R.id.tv_salary);
        mWayTv = view.findViewById(R.id.tv_way);
        mCompanyNameTv = view.findViewById(R.id.tv_company_name);
        mPublisherTv = view.findViewById(R.id.tv_company_type);

        mLogoIv = view.findViewById(R.id.iv_logo);

        mAwardTv = view.findViewById(R.id.tv_award_price);
        mAwardLl = view.findViewById(R.id.ll_award);

        mRequireLl = view.findViewById(R.id.ll_require);
    }

    private CircleImageView mLogoIv;
    private LinearLayout mRequireLl;

    @Override
    public void convert(final JobListBean.OffersBean offersBean) {

        if (offersBean == null) {
            return;
        }

        boolean isOutSource = false;
        // Offer types 1 and 2 count as regular. Any other value, including 0, marks an outsourced
        // offer, which gets the requirement line.
        if (offersBean.getOffer_prop() == 1 || offersBean.getOffer_prop()== 2) {
            isOutSource = false;
        } else {
            isOutSource = true;
        }

        mJobRequireTv.setVisibility(isOutSource ? View.VISIBLE : View.GONE);

        // Text is refreshed only when the line is shown, so a hidden line may still hold the
        // previous offer's text.
        if (isOutSource) {
            mJobRequireTv.setText(getRequireText(offersBean));
        }

        mJobArea.setText(getAreaText(offersBean));
        mJobExp.setText(getExpText(offersBean));
        mJobEdu.setText(getEduText(offersBean));

        mJobNameTv.setText(offersBean.getName());
        mSalaryTv.setText(getSalaryText(offersBean));
        // 预估收益
        int computedAward = offersBean.getAward();
        // The award is per person when needs is positive: award 50 with needs 3 gives 150. Needs
        // of 0 or below leaves 50 as it is.
        if (offersBean.getNeeds() >0) {
            computedAward = computedAward * offersBean.getNeeds();
        }
        mAwardTv.setText(String.valueOf(computedAward));

        mPublisherTv.setText(getPublisherInfo(offersBean));
        mCompanyNameTv.setText(getCompanyName(offersBean));

        // Only type 1 shows the way label; type 2 and outsourced offers hide it.
        if (offersBean.getOffer_prop() == 1) {
            mWayTv.setVisibility(View.VISIBLE);
            mWayTv.setText("云工作");
        } else {
            mWayTv.setVisibility(View.GONE);
        }

        // Urgent offers pass 2 to setTextDrawable with the urgent drawable, and all others pass
        // -1.
        int type = -1;
        if (offersBean.getIs_urgent()==1) {
            type=2;
        }
        TextViewUtils.setTextDrawable(mContext,R.drawable.urgent,mJobNameTv,type);


        // loadlogo
        GlideUtils.loadImage(offersBean.getPublisher_avatar(), bravivio.imsdk.R.drawable.aurora_headicon_default, mLogoIv);

        // 显示隐藏预估收益
        mAwardLl.setVisibility((computedAward) > 0 ? View.VISIBLE : View.GONE);
        // 薪资
        mSalaryTv.setVisibility((computedAward) > 0 ? View.GONE : View.VISIBLE);

        // The listener is replaced on each bind and reads the offer captured here. An empty uuid
        // makes the click do nothing.
        mMainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(offersBean.getUuid())) {
                    IMRouter.startWorkLineWebActivity(mContext, String.format(WebUrl.zhiweixiangqin, offersBean.getUuid()));
                }
            }
        });
    }

    /**
     * Both ids 0 give 地点不限, and lid 0 gives the parent name. Equal parent and location names
     * collapse to one, and otherwise the result is parent-location, so A and B give A-B. A null
     * location, or a path ending empty (lid 0 with no parent name), also falls back to 地点不限.
     */
    private String getAreaText(JobListBean.OffersBean offersBean) {
        String area = "";
        if (offersBean.getLocation() != null) {
            int pid = offersBean.getLocation().getPid();
            int lid = offersBean.getLocation().getLocation_id();
            String pName = TextUtils.isEmpty(offersBean.getLocation().getParent_name()) ? "" : offersBean.getLocation().getParent_name();
            String lName = TextUtils.isEmpty(offersBean.getLocation().getLocation_name()) ? "" : offersBean.getLocation().getLocation_name();
            if (pid == 0 && lid == 0) {
                area = "地点不限";
            } else if (lid == 0) {
                area = pName;
            } else if (pName != null && pName.equals(lName)) {
                area = lName;
            } else {
                area = pName + "-" + lName;
            }
        }

        if (TextUtils.isEmpty(area)) {
            area = "地点不限";
        }


        return area;
    }

    /**
     * A null or empty experience text becomes an empty string, so setText never receives null;
     * getEduText does the same for the degree.
     */
    private String getExpText(JobListBean.OffersBean offersBean) {
        String expText = TextUtils.isEmpty(offersBean.getExper_text()) ? "" : offersBean.getExper_text();

        return  expText;
    }

    private String getEduText(JobListBean.OffersBean offersBean) {
        String eduText = TextUtils.isEmpty(offersBean.getDegree_text()) ? "" : offersBean.getDegree_text();

        return  eduText;
    }

    /**
     * Joins the period in months, the head count and the area: period 6 and needs 2 at area A-B
     * give 驻场周期：6个月 / 2人 / A-B. Zero values are printed as they are.
     */
    private String getRequireText(JobListBean.OffersBean offersBean) {
        String requireText;
        String area = getAreaText(offersBean);
        String prefix = "驻场周期：";
        String period  = offersBean.getPeriod()+ "个月";
        String needs = offersBean.getNeeds() + "人";
        requireText = prefix + period + " / " + needs + " / " + area;

        return requireText;
    }


    /**
     * Salaries are in thousands. Both 0 give 面议, and if one is 0 only the other is shown, so max
     * 15 alone gives 15k, while min 8 with max 15 gives 8k-15k.
     */
    private String getSalaryText(JobListBean.OffersBean offersBean) {
        String salaryText = "";
        int minSalary = offersBean.getMin_salary();
        int maxSalary = offersBean.getMax_salary();
        if (minSalary == 0 && maxSalary ==0) {
            salaryText = "面议";
        } else if (minSalary == 0) {
            salaryText = maxSalary + "k";
        } else if (maxSalary == 0) {
            salaryText = minSalary + "k";
        } else {
            salaryText = +minSalary + "k" + "-" + maxSalary + "k";
        }

        return  salaryText;
    }

    /**
     * Name and stage are always joined by three spaces, so two empty values still yield blank
     * spaces.
     */
    private String getCompanyName(JobListBean.OffersBean offersBean) {
        String companyName = "";
        String companyStageName = "";
        companyName = TextUtils.isEmpty(offersBean.getCompany_name()) ? "" : offersBean.getCompany_name();
        companyStageName = TextUtils.isEmpty(offersBean.getCompany_stage()) ? "" : offersBean.getCompany_stage();

        return companyName + "   " + companyStageName ;
    }

    /**
     * With a publisher and a title the result is publisher · title. With a publisher only, the
     * title defaults to 招聘者. Without a publisher the line is empty, even if a title exists.
     */
    private String getPublisherInfo(JobListBean.OffersBean offersBean) {
        String publisher = "";
        String title = "";
        publisher  = TextUtils.isEmpty(offersBean.getPublisher()) ? "" : offersBean.getPublisher();
        title = TextUtils.isEmpty(offersBean.getPublisher_title()) ? "" : offersBean.getPublisher_title();
        if (!TextUtils.isEmpty(publisher) && !TextUtils.isEmpty(title)) {
            return publisher + " · " + title;
        } else if (!TextUtils.isEmpty(publisher) && TextUtils.isEmpty(title)) {
            return publisher + " · " + "招聘者";
        } else {
            return "";
        }
    }
}
