/*
 * Renders a chat message carrying an offer or interview payload as a card: avatar, sender or
 * receiver side, title, job, company, location, salary, logo and a detail view. The card variant
 * comes from the type ordinal given to the constructor, which both picks the title text and
 * configures the OfferInterviewDetailView through init and then setData. onBind fills the card
 * only when the message and its offer-interview data are present. Afterwards it may report the
 * message as read through the read-status listener.
 */
package com.bravivio.imui.messages;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.imui.messages.view.OfferInterviewDetailView;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.imui.view.RoundImageView;
import com.bravivio.imui.view.RoundTextView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import bravivio.imui.R;

/**
 * description：offerInterview
 */
public class OfferInterviewViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder {
    private View mParentView;
    private RoundTextView mDateTv;
    private CircleImageView mSenderHeadImage;
    private CircleImageView mReceiverHeadImage;
    private TextView mInterviewTitleTv;
    private TextView mOfferNameTv;
    private TextView mCompanyNameTv;
    private TextView mLocationTv;
    private TextView mSalaryTv;
    private RoundImageView mCompanyLogoTv;
    private OfferInterviewDetailView mDetailView;
    /**
     * Ordinal of an IMessage.MessageType value, fixed for the holder's life; compared against
     * OFFER_EXAM, OFFER_INTERVIEW_VIDEO, OFFER_ENTRY and OFFER_INTERVIEW_SITE in onBind.
     */
    private int type;

    public OfferInterviewViewHolder(View itemView, int type) {
        super(itemView);
        this.type=type;
        mParentView = itemView.findViewById(R.id.ll_parent);
        mDateTv = (RoundTextView) itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mSenderHeadImage = (CircleImageView) itemView.findViewById(R.id.sender_iv);
        mReceiverHeadImage = (CircleImageView) itemView.findViewById(R.id.receiver_iv);
        mInterviewTitleTv = (TextView) itemView.findViewById(R.id.interview_title_tv);
        mOfferNameTv = (TextView) itemView.findViewById(R.id.job_name_tv);
        mCompanyNameTv = (TextView) itemView.findViewById(R.id.company_tv);
        mLocationTv = (TextView) itemView.findViewById(R.id.location_tv);
        mSalaryTv = (TextView) itemView.findViewById(R.id.salary_tv);
        mCompanyLogoTv = (RoundImageView) itemView.findViewById(R.id.company_iv);
        mDetailView = (OfferInterviewDetailView) itemView.findViewById(R.id.detail_view);
        // The detail view is configured for the type once here, and setData later receives the
        // same type on every bind.
        mDetailView.init(type);
    }

    @Override
    public void onBind(final MESSAGE message) {
        // Without the offer-interview payload nothing in the card is touched, so a recycled view
        // keeps the content of its previous message.
        if (null != message&&message.getOfferInterviewData()!=null) {
            setDate(message,mDateTv);
            String iconUrl;
            CircleImageView iconView;
            // Own messages show the sender-side avatar with the sender's avatar path, while others
            // show the receiver-side avatar with the conversation head image, and exactly one of
            // the two is visible.
            if (message.isSelfMessasge()) {
                    mSenderHeadImage.setVisibility(View.VISIBLE);
                    mReceiverHeadImage.setVisibility(View.GONE);
                    iconView = mSenderHeadImage;
                    iconUrl=message.getSenderAvatarFilePath();
            } else {
                    if (mOnConversationInfoListener!=null){
                        iconUrl= mOnConversationInfoListener.onGetConversationHeadImg();
                    }else {
                        // With no conversation-info listener the URL is empty, and Glide then
                        // shows the default head icon set as the error image.
                        iconUrl="";
                    }
                    mSenderHeadImage.setVisibility(View.GONE);
                    mReceiverHeadImage.setVisibility(View.VISIBLE);
                    iconView = mReceiverHeadImage;
            }
            Glide.with(mContext).load(iconUrl).error(R.drawable.aurora_headicon_default).into(iconView);
            Msg.DataBean.OfferInterviewBean offerInterviewBean=message.getOfferInterviewData();
            if(offerInterviewBean.getOffer()!=null){
                Msg.DataBean.OfferInterviewBean.OfferBean offerBean=offerInterviewBean.getOffer();
                // Each of the four offer types gets its own title; any other type leaves the title
                // text as it was.
                if(IMessage.MessageType.OFFER_EXAM.ordinal()==type){
                    mInterviewTitleTv.setText("笔试邀请");
                }else if(IMessage.MessageType.OFFER_INTERVIEW_VIDEO.ordinal()==type){
                    mInterviewTitleTv.setText("视频面试邀约");
                }else if(IMessage.MessageType.OFFER_ENTRY.ordinal()==type){
                    mInterviewTitleTv.setText("入职通知");
                }else if(IMessage.MessageType.OFFER_INTERVIEW_SITE.ordinal()==type){
                    mInterviewTitleTv.setText("现场面试邀约");
                }
                mOfferNameTv.setText(offerBean.getOffer_name());
                mCompanyNameTv.setText(offerBean.getCompany_name());

                // Location is only written when present and non-empty; otherwise the text is
                // cleared.
                if(offerBean.getLocation()!=null&&!TextUtils.isEmpty(offerBean.getLocation().getLocation_name())){
                    mLocationTv.setText(offerBean.getLocation().getLocation_name());

                }else {
                    mLocationTv.setText("");
                }
                // Worked cases: min 0 and max 15 gives "15k"; min 10 and max 20 gives "10k-20k";
                // min 20 and max 20 gives the negotiable text; min 8 and max 0 gives "8以上" with no
                // k suffix; all other combinations, including negatives, give the negotiable text.
                String salaryText;
                if(offerBean.getMin_salary()==0&&offerBean.getMax_salary()>0) {
                    salaryText=offerBean.getMax_salary()+"k";
                }else if(offerBean.getMin_salary()>0&&offerBean.getMax_salary()>0){
                    if(offerBean.getMax_salary()>offerBean.getMin_salary()){
                        salaryText=offerBean.getMin_salary()+"k" + "-" + offerBean.getMax_salary()+"k";
                    }else{
                        salaryText="面议";
                    }
                }else if(offerBean.getMin_salary()>0&&offerBean.getMax_salary()==0){
                    salaryText=offerBean.getMin_salary()+"以上";
                }else {
                    salaryText="面议";
                }
                mSalaryTv.setText(salaryText);
                // The company logo shows the default drawable while loading and when loading
                // fails.
                RequestOptions centerOptions = new RequestOptions().centerCrop().fitCenter().placeholder(R.drawable.company_logo_default).error(R.drawable.company_logo_default);
                Glide.with(mContext).load(offerBean.getCompany_logo()).apply(centerOptions).into(mCompanyLogoTv);
            }
            // Runs even when the offer part is missing, so the detail view is always refreshed for
            // a message that has offer-interview data.
            mDetailView.setData(offerInterviewBean,type);
        }

        // Reports the message as read only if a listener is set, its read status is 0, and the
        // sender id is non-empty and differs from the UUID returned by IMToken.init(), so the
        // user's own messages are never reported.
        if (null != mOnMsgReadStatusListener
                && message.getReadStatus() == 0
                && !TextUtils.isEmpty(message.getSenderUserId())
                && !message.getSenderUserId().equals(IMToken.init().getUUID())) {
            mOnMsgReadStatusListener.onMsgRead(message);
        }
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }

}
