/*
 * Binds a weekly work-hour report message in the chat list. onBind parses the message's JSON data
 * into a Msg.DataBean and fills the sender name and avatar, the date, the report range and the
 * team totals. It also fills a colour-coded period-over-period rate, the member count and the top
 * member's details, then wires clicks to the listeners inherited from BaseMessageViewHolder. The
 * views are located once in the constructor, and applyStyle limits the message text width from the
 * list style.
 */
package com.bravivio.imui.messages.view;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.bravivio.imui.messages.BaseMessageViewHolder;
import com.bravivio.imui.messages.MessageListStyle;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.utils.DateUtil;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.imui.view.RoundTextView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import bravivio.imui.R;

public class WeekReportHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder {
    private RoundTextView mDateTv;
    private TextView mMsgTv;
    private TextView mDisplayNameTv;

    /**
     * The share container, not the whole item. Only taps on this area reach the click and
     * long-click listeners.
     */
    private View mItemView;
    //时间范围
    private TextView mTimeScope;
    //总工时
    private TextView mTotalTime;
    //环比
    private TextView mComparison;
    //平均
    private TextView mAverageTime;
    //团队总数
    private TextView mTotalMember;
    //金牌员工名
    private TextView mGoldName;
    //金牌员工部门
    private TextView mGoldDepartment;
    //金牌员工工时
    private TextView mGoldTime;
    //金牌员工环比
    private TextView mGoldCompare;

    public WeekReportHolder(View itemView, boolean isSender) {
        super(itemView);
        mItemView = itemView.findViewById(R.id.rl_share_container);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mMsgTv = itemView.findViewById(R.id.aurora_tv_msgitem_message);
        mDisplayNameTv = itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);
        // mAvatarIv is inherited from the base holder and assigned here, so the avatar logic in
        // onBind can use it.
        mAvatarIv = itemView.findViewById(R.id.aurora_iv_msgitem_avatar);

        mTimeScope = itemView.findViewById(R.id.aurora_tv_msgitem_time);
        mTotalTime = itemView.findViewById(R.id.tv_total_time);
        mComparison = itemView.findViewById(R.id.tv_comparison);
        mAverageTime = itemView.findViewById(R.id.tv_average_time);
        mTotalMember = itemView.findViewById(R.id.tv_total_member);
        mGoldName = itemView.findViewById(R.id.tv_gold_name);
        mGoldDepartment = itemView.findViewById(R.id.tv_gold_department);
        mGoldTime = itemView.findViewById(R.id.tv_gold_time);
        mGoldCompare = itemView.findViewById(R.id.tv_gold_compare);
    }

    @Override
    public void onBind(final MESSAGE message) {
        // member_count and active_member with its rate are used without null checks, so they must
        // be present in the JSON.
        Msg.DataBean dataBean = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
        mDisplayNameTv.setText(message.getSenderDisplayName());
        boolean isAvatarExists = message.getSenderAvatarFilePath() != null && !message.getSenderAvatarFilePath().isEmpty();
        // The avatar is hidden only when there is no loader. With a loader but no path, the default
        // head icon is shown.
        if (isAvatarExists && null != mImageLoader) {
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else if (null == mImageLoader) {
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }
        setDate(message, mDateTv);
        // The start date shows its year and the end date does not, giving "(start~end)". If either
        // bound is missing, the range view keeps its previous text.
        if (dataBean.getStart() != null
                && dataBean.getEnd() != null) {
            String startTime = DateUtil.getDateToString("yyyy.MM.dd", dataBean.getStart());
            String endTime = DateUtil.getDateToString("MM.dd", dataBean.getEnd());
            mTimeScope.setText("(" + startTime + "~" + endTime + ")");
        }
        mTotalTime.setText(dataBean.getTotal());

        // Colour rule, with ARGB strings: a rate containing "+" gets #fff5222d, one containing "-"
        // gets #ff4dcb73, and any other gets #73000000. "+" is checked first, so a rate with both
        // signs takes the "+" colour. A report without a rate shows none.
        if (dataBean != null && dataBean.getRate() != null && dataBean.getRate().contains("+")) {
            SpannableString data = TextSpan.buildColorText(dataBean.getRate(), "#fff5222d");
            mComparison.setText(data);
        } else if (dataBean.getRate() != null && dataBean.getRate().contains("-")) {
            SpannableString data = TextSpan.buildColorText(dataBean.getRate(), "#ff4dcb73");
            mComparison.setText(data);
        } else if (dataBean.getRate() != null) {
            SpannableString data = TextSpan.buildColorText(dataBean.getRate(), "#73000000");
            mComparison.setText(data);
        } else {
            mComparison.setText("");
        }
        mAverageTime.setText(dataBean.getAvg());
        // The count gets the "人" suffix, so 12 becomes "12人".
        mTotalMember.setText(dataBean.getMember_count().toString() + "人");

        mGoldName.setText(dataBean.getActive_member().getName());
        mGoldDepartment.setText(dataBean.getActive_member().getDepart_name());
        mGoldTime.setText(dataBean.getActive_member().getAvg());

        // Uses the same sign-to-colour order as the team rate above, but with no empty-text case
        // for a missing rate.
        if (dataBean.getActive_member().getRate().contains("+")) {
            SpannableString data = TextSpan.buildColorText(dataBean.getActive_member().getRate(), "#fff5222d");
            mGoldCompare.setText(data);
        } else if ((dataBean.getActive_member().getRate().contains("-"))) {
            SpannableString data = TextSpan.buildColorText(dataBean.getActive_member().getRate(), "#ff4dcb73");
            mGoldCompare.setText(data);
        } else {
            SpannableString data = TextSpan.buildColorText(dataBean.getActive_member().getRate(), "#73000000");
            mGoldCompare.setText(data);
        }
        // getAdapterPosition is read when the tap happens, not at bind time, so the position
        // reflects where the item is now.
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message, getAdapterPosition());
                }
            }
        });
        mItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (null != mMsgLongClickListener) {
                    mMsgLongClickListener.onMessageLongClick(view, message, getAdapterPosition());
                }
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
        commonBindView(message);
    }

    @Override
    public void applyStyle(MessageListStyle style) {
        // The bubble max width is taken as a fraction of the window width. A 1080 px window with a
        // fraction of 0.8 caps the text at 864 px.
        mMsgTv.setMaxWidth((int) (style.getWindowWidth() * style.getBubbleMaxWidth()));
    }
}
