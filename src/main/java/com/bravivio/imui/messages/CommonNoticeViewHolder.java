/*
 * Shows a system notice whose text is built from colour-tagged segments in the message's JSON
 * data. onBind sets the pin text, long press and date, then parses a CommonNoticeBean. It joins
 * all segment texts into one string and passes it with the segment list to setSpanTextInfo. That
 * method adds a colour span and a click span to each coloured segment, and clicks report the
 * segment URL and its native flag. It has no avatar or sender-name handling.
 */
package com.bravivio.imui.messages;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravivio.imui.view.RoundTextView;
import com.bravivio.tt.retrofit.model.im.bean.CommonNoticeBean;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.List;

import bravivio.imui.R;

/**
 * common_notice convert
 */
public class CommonNoticeViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder {

    private RoundTextView mDateTv;
    private View chatView;
    /**
     * The single text view holding the joined notice text with its spans.
     */
    private TextView mTvContent;

    public CommonNoticeViewHolder(View itemView) {
        super(itemView);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
        mDateTv = (RoundTextView) itemView.findViewById(R.id.aurora_tv_msgitem_date);
        chatView = itemView.findViewById(R.id.rl_chat);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void onBind(MESSAGE message) {

        setPinText(message);
        mItemMainView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                }
                //return false 既支持单击事件也支持长按事件
                //return true 优先长按事件，
                return false;
            }
        });
        //Date
        setDate(message, mDateTv);
        String dataString = message.getDataString();
        // If parsing yields null, the text view keeps whatever it showed before.
        CommonNoticeBean commonNoticeBean = GsonUtils.fromJson(dataString, CommonNoticeBean.class);
        if (commonNoticeBean != null) {
            List<CommonNoticeBean.ContentsEntity> contents = commonNoticeBean.getContent();
            // A null content list clears the text and skips the rest.
            if (contents == null) {
                mTvContent.setText("");
                return;
            }
            // A null segment text is appended as "null", since StringBuilder does so.
            StringBuilder fullTips = new StringBuilder();
            for (CommonNoticeBean.ContentsEntity contentsEntity : contents) {
                fullTips.append(contentsEntity.getText());
            }
            setSpanTextInfo(message, mTvContent, fullTips.toString(), contents);
        }
    }

    /**
     * Colours, and makes clickable, each segment that has a colour. Segments without a colour stay
     * plain. Each span covers the place the segment's own text takes in fullTips. For example,
     * "点击这里" in "请点击这里查看" gives start 1 and end 5.
     */
    private void setSpanTextInfo(MESSAGE message, TextView textView, String fullTips, List<CommonNoticeBean.ContentsEntity> spanTips) {
        // Any failure below, such as Color.parseColor rejecting a colour or indexOf receiving a
        // null text, drops to plain text.
        try {
            SpannableString resultTipStr = new SpannableString(fullTips);
            // offset is where the next segment starts in fullTips, advanced by each segment's
            // length whether or not it is coloured.
            int offset = 0;
            for (final CommonNoticeBean.ContentsEntity contentsEntity : spanTips) {
                String colorStr = contentsEntity.getColor();
                final String text = contentsEntity.getText();
                final String url = contentsEntity.getUrl();
                int segStart = offset;
                // String.valueOf counts a null text as "null", four characters, which keeps offset
                // in step with what StringBuilder appended.
                offset += String.valueOf(text).length();
                if (!TextUtils.isEmpty(colorStr)) {
                    // Searching from segStart stops a repeated word from matching an earlier copy:
                    // in "好的好" with only the third segment coloured, segStart is 2, so the span
                    // covers index 2, not 0.
                    int start = fullTips.indexOf(text, segStart);
                    int end = start + text.length();
                    if (TextUtils.isEmpty(colorStr)) {
                        colorStr = "#73000000";
                    }
                    int defColor;
                    // Accepts "#AARRGGBB"-style strings directly and rewrites a leading "0x" to
                    // "#" first.
                    if (colorStr.startsWith("#")) {
                        defColor = Color.parseColor(colorStr);
                    } else if (colorStr.startsWith("0x")) {
                        defColor = Color.parseColor(colorStr.replaceFirst("0x", "#"));
                    } else {
                        // Any other format falls back to the default colour rather than throwing.
                        defColor = Color.parseColor("#73000000");
                    }

                    // A segment not found from its start position gets no span.
                    if (start >= 0) {
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            public void onClick(@NonNull View widget) {
                                if (mOnCommonNoticeLinkClickListener != null) {
                                    // The click passes the message, the segment URL and true when
                                    // is_native is non-zero.
                                    mOnCommonNoticeLinkClickListener.onCommonNoticeLinkClick(message, url, contentsEntity.getIs_native() != 0);
                                }
                            }

                            // Only the underline is turned off here, and the colour comes from the
                            // ForegroundColorSpan added next.
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                            }
                        };
                        // Both spans cover the same [start, end) range, with text typed at the
                        // start included.
                        resultTipStr.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        resultTipStr.setSpan(new ForegroundColorSpan(defColor), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // LinkMovementMethod is what routes taps to ClickableSpan.onClick, so without it the
            // coloured segments would not respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(resultTipStr);
        } catch (Exception e) {
            // Fallback shows the joined text with no colours or links.
            textView.setText(fullTips);
        }
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }

    public ImageView getAvatar() {
        return mAvatarIv;
    }
}
