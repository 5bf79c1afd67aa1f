/*
 * Custom layout that shows the details of an offer event (written exam, video interview, on-site
 * interview or job start) inside a chat message. init inflates a layout chosen by the message type
 * ordinal and looks up only that layout's text fields. setData then fills those fields from an
 * OfferInterviewBean. The two must be called in that order with the same messageType, because
 * setData writes only to fields that init assigned for that type. Null or empty values are written
 * as blank text by setTextVal.
 */
package com.bravivio.imui.messages.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import bravivio.imui.R;

public class OfferInterviewDetailView extends RelativeLayout {
    private View view;
    private TextView timeTv;
    private TextView personTv;
    private TextView telTv;
    private TextView addressTv;

    private TextView examLengthTv;
    private TextView examTotalTv;
    private TextView examTypeTv;

    private TextView wayTv;//面试方式
    private TextView remarksTv;//备注

    private TextView jobNameTv;//职位名称
    private TextView titleTv;

    private Context context;

    public OfferInterviewDetailView(Context context) {
        this(context, null);
    }

    public OfferInterviewDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfferInterviewDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void init(int messageType) {
        // The site layout is inflated first, so a type that matches none of the branches still
        // gets that layout added, with no fields looked up.
        view = LayoutInflater.from(context).inflate(R.layout.item_offer_interview_site, null);
        // Types are compared by IMessage.MessageType ordinal, so messageType must be an ordinal of
        // that enum.
        if (IMessage.MessageType.OFFER_EXAM.ordinal() == messageType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_offer_interview_write, null);
            timeTv = (TextView) view.findViewById(R.id.time_tv);
            // In the exam layout, the way_tv view carries the exam duration.
            examLengthTv = (TextView) view.findViewById(R.id.way_tv);
            examTotalTv = (TextView) view.findViewById(R.id.total_tv);
            examTypeTv = (TextView) view.findViewById(R.id.type_tv);
        } else if (IMessage.MessageType.OFFER_INTERVIEW_VIDEO.ordinal() == messageType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_offer_interview_video, null);
            timeTv = (TextView) view.findViewById(R.id.time_tv);
            wayTv = (TextView) view.findViewById(R.id.way_tv);
            personTv = (TextView) view.findViewById(R.id.person_tv);
            telTv = (TextView) view.findViewById(R.id.tel_tv);
            remarksTv = (TextView) view.findViewById(R.id.remarks_tv);
        } else if (IMessage.MessageType.OFFER_INTERVIEW_SITE.ordinal() == messageType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_offer_interview_site, null);
            timeTv = (TextView) view.findViewById(R.id.time_tv);
            addressTv = (TextView) view.findViewById(R.id.address_tv);
            personTv = (TextView) view.findViewById(R.id.person_tv);
            telTv = (TextView) view.findViewById(R.id.tel_tv);
        } else if (IMessage.MessageType.OFFER_ENTRY.ordinal() == messageType) {//到岗
            view = LayoutInflater.from(context).inflate(R.layout.item_offer_check, null);
            timeTv = (TextView) view.findViewById(R.id.time_tv);
            titleTv = (TextView) view.findViewById(R.id.title_tv);
            addressTv = (TextView) view.findViewById(R.id.address_tv);
            jobNameTv = (TextView) view.findViewById(R.id.job_tv);
            personTv = (TextView) view.findViewById(R.id.person_tv);
            telTv = (TextView) view.findViewById(R.id.tel_tv);
        }
        // The chosen layout is appended as a child, so each call to init adds one more layout.
        addView(view);
    }

    public void setData(Msg.DataBean.OfferInterviewBean offerInterviewBean, int messageType) {
        // A null bean leaves every field as it was.
        if (offerInterviewBean == null) {
            return;
        }

        if (IMessage.MessageType.OFFER_EXAM.ordinal() == messageType) {//考试
            // Exam time is shown as the start, then "至", then the end.
            setTextVal(timeTv, offerInterviewBean.getExam_start() + "至" + offerInterviewBean.getExam_end());
            setTextVal(examLengthTv, offerInterviewBean.getDuration());
            setTextVal(examTotalTv, offerInterviewBean.getScore());

            // Lists each question type that has a positive count, in a fixed order, each entry
            // followed by a space; for example, 10 single-choice and 5 fill-in questions, with the
            // other types zero or null, give "单选10道 填空5道 ".
            StringBuilder desc = new StringBuilder();
            // Without a distribute object, the exam-type text is not touched.
            if (offerInterviewBean.getDistribute() != null) {
                Msg.DataBean.OfferInterviewBean.DistributeBean.SingleBean distributeSingle = offerInterviewBean.getDistribute().getSingle();
                Msg.DataBean.OfferInterviewBean.DistributeBean.SingleBean distributeMulti = offerInterviewBean.getDistribute().getMulti();
                Msg.DataBean.OfferInterviewBean.DistributeBean.SingleBean distributeFill = offerInterviewBean.getDistribute().getFill();
                Msg.DataBean.OfferInterviewBean.DistributeBean.SingleBean distributeJudgment = offerInterviewBean.getDistribute().getJudgment();
                Msg.DataBean.OfferInterviewBean.DistributeBean.SingleBean distributeBrief = offerInterviewBean.getDistribute().getEssay();

                if (distributeSingle != null ) {
                    if( distributeSingle.getCount() >0) {
                        desc.append(String.format("单选%d道 ", distributeSingle.getCount()));
                    }
                }
                if (distributeMulti != null ) {
                    if( distributeMulti.getCount() >0) {
                        desc.append(String.format("多选%d道 ", distributeMulti.getCount()));
                    }
                }
                if (distributeFill != null ) {
                    if( distributeFill.getCount() >0) {
                        desc.append(String.format("填空%d道 ", distributeFill.getCount()));
                    }
                }
                if (distributeJudgment != null ) {
                    if( distributeJudgment.getCount() >0) {
                        desc.append(String.format("判断%d道 ", distributeJudgment.getCount()));
                    }
                }
                if (distributeBrief != null) {
                    if( distributeBrief.getCount() >0) {
                        desc.append(String.format("简答%d道 ", distributeBrief.getCount()));
                    }
                }
                setTextVal(examTypeTv, desc.toString());
            }
        } else if (IMessage.MessageType.OFFER_INTERVIEW_VIDEO.ordinal() == messageType) {//视频
            setTextVal(timeTv, offerInterviewBean.getInterview_at());
            // Video interviews always show this fixed way text.
            setTextVal(wayTv, "在线视频面试");
            setTextVal(personTv, offerInterviewBean.getContact());
            setTextVal(telTv, offerInterviewBean.getPhone());
            setTextVal(remarksTv, offerInterviewBean.getNote());
        } else if (IMessage.MessageType.OFFER_INTERVIEW_SITE.ordinal() == messageType) {
            setTextVal(timeTv, offerInterviewBean.getInterview_at());
            setTextVal(personTv, offerInterviewBean.getContact());
            setTextVal(telTv, offerInterviewBean.getPhone());
            setTextVal(addressTv, offerInterviewBean.getAddress());
        } else if (IMessage.MessageType.OFFER_ENTRY.ordinal() == messageType) {//到岗
            // The greeting is written only when the offer object exists; an empty company name
            // leaves a gap, so a name A and company B give "A，您好！很荣幸邀请您加入B。".
            if (offerInterviewBean.getOffer() != null){
                String companyName = "";
                if(! TextUtils.isEmpty(offerInterviewBean.getOffer().getCompany_name())){
                    companyName = offerInterviewBean.getOffer().getCompany_name();
                }
                setTextVal(titleTv, offerInterviewBean.getReal_name() + "，您好！很荣幸邀请您加入" + companyName + "。");
            }

            setTextVal(timeTv, offerInterviewBean.getStart_at());
            setTextVal(jobNameTv, offerInterviewBean.getPosition());
            setTextVal(addressTv, offerInterviewBean.getAddress());
            setTextVal(personTv, offerInterviewBean.getContact());
            setTextVal(telTv, offerInterviewBean.getPhone());
        }
    }

    /**
     * Null or empty values become blank text so a reused view shows nothing stale; tv must be one
     * that init looked up for this type.
     */
    private void setTextVal(TextView tv, String val) {
        tv.setText(TextUtils.isEmpty(val) ? "" : val);
    }
}
