/*
 * Fills a résumé header card from a chat message's résumé data. The child views are looked up once
 * after the layout is inflated, and bindData then writes the candidate's name, experience, degree,
 * age, gender icon, salary, school line, avatar and skill labels into them. bindData only works
 * after onFinishInflate has run, because the view fields stay null until then.
 */
package com.bravivio.imui.messages.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravivio.imui.utils.DateUtil;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import bravivio.imui.R;

/**
 * 简历头部信息展示，包含 头像、姓名、基本信息(学校、工作年限等)、技能标签
 */
public class RecruitHeadView extends RelativeLayout implements View.OnClickListener {
    private CircleImageView headView;
    private TextView wanterNameTv;
    private TextView yearTv, eduTv, ageTv;
    private TextView salaryTv;
    private TextView schoolTv, schoolYearTv;
    private TextAutoLineLayout techLl;
    private ImageView genderIv;
    private LinearLayout headLl;

    public RecruitHeadView(Context context) {
        super(context);
    }

    public RecruitHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecruitHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headView = findViewById(R.id.job_image_header);
        wanterNameTv = findViewById(R.id.wanter_name_tv);
        yearTv = findViewById(R.id.year_tv);
        eduTv = findViewById(R.id.edu_tv);
        ageTv = findViewById(R.id.age_tv);
        salaryTv = findViewById(R.id.salary_tv);
        schoolTv = findViewById(R.id.school_tv);
        schoolYearTv = findViewById(R.id.school_year_tv);
        techLl = findViewById(R.id.auto_tech_ll);
        headLl = findViewById(R.id.recruit_head);
        genderIv = findViewById(R.id.gender_iv);
    }

    public void bindData(Msg.DataBean bean, boolean showHead) {
        // With no bean or no résumé the method returns before touching any view, so a reused card
        // keeps whatever it showed last.
        if (bean == null || bean.getResume_info() == null) {
            return;
        }
        // Only the headLl block is hidden when showHead is false. The fields below are still
        // filled.
        headLl.setVisibility(showHead ? View.VISIBLE : View.GONE);
        Msg.DataBean.ResumeInfoBean resumeBean = bean.getResume_info();
        wanterNameTv.setText(resumeBean.getReal_name());
        yearTv.setText(resumeBean.getExper_year_text());
        eduTv.setText(resumeBean.getDegree_text());
        // "岁" is added only to a real value, so "25" shows as "25岁". An empty, null or "未知" age is
        // shown exactly as received.
        if (!TextUtils.isEmpty(resumeBean.getAge()) && !"未知".equals(resumeBean.getAge())) {
            ageTv.setText(resumeBean.getAge() + "岁");
        } else {
            ageTv.setText(resumeBean.getAge());
        }
        String gender = resumeBean.getGender();
        // Only an exact "男" selects gender_male. Any other value, null included, gets
        // gender_female.
        genderIv.setImageResource("男".equals(gender) ? R.drawable.gender_male : R.drawable.gender_female);

        // -1 stays as the fallback when parsing fails. Integer.parseInt throws
        // NumberFormatException for both null and non-numeric text, so such salaries end up as
        // "面议".
        int salarySrc = -1;
        try {
            salarySrc = Integer.parseInt(resumeBean.getSalary());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        salaryTv.setText(getSalaryText(salarySrc));

        if (resumeBean.getLast_edu() != null) {
            String schoolText = resumeBean.getLast_edu().getSchool();
            String major = resumeBean.getLast_edu().getArea();
            StringBuilder schoolShowText = new StringBuilder();
            // The major is appended only after a non-empty school, so school "A" with major "B"
            // gives "A/B". A major without a school gives an empty line.
            if (!TextUtils.isEmpty(schoolText)) {
                schoolShowText.append(schoolText);
                if (!TextUtils.isEmpty(major)) {
                    schoolShowText.append("/").append(major);
                }
            }
            schoolTv.setText(schoolShowText.toString());
            // start_at and end_at are multiplied by 1000 before formatting, so they are read as
            // seconds and shown as "yyyy.MM-yyyy.MM".
            schoolYearTv.setText(
                    DateUtil.getDateToString("yyyy.MM", resumeBean.getLast_edu().getStart_at() * 1000L) + "-"
                            + DateUtil.getDateToString("yyyy.MM", resumeBean.getLast_edu().getEnd_at() * 1000L));
        } else if (!TextUtils.isEmpty(resumeBean.getLast_school())) {
            schoolTv.setText(resumeBean.getLast_school());
        }

        Glide.with(getContext()).load(resumeBean.getAvatar()).into(headView);
        techLl.setLables(resumeBean.getSkills(), false, true);

        this.setOnClickListener(this);
    }

    /**
     * Only a positive value becomes "<n>K", so 15 gives "15K". Zero, negative numbers and the -1
     * parse fallback all give "面议".
     */
    private String getSalaryText(int min) {
        String salary = "面议";
        if (min > 0) {
            salary = min + "K";
        }
        return salary;
    }

    @Override
    public void onClick(View v) {

    }
}
