/*
 * Binds a project-info chat item. It shows either the sender-side or the receiver-side avatar,
 * depending on whether the current user sent the message. It parses the message's data string into
 * a Msg.DataBean, which fills the ProjectInfoView and the title text. It reports unread incoming
 * messages to the read-status listener. Click listeners on the project view and the visible avatar
 * are set again on each bind, and they forward the message, its adapter position or the sender id
 * to the inherited listener fields.
 */
package com.bravivio.imui.messages;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravivio.imui.messages.view.ProjectInfoView;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.imui.view.RoundTextView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import bravivio.imui.R;

//项目message item
public class ProjectInfoViewHolder<MESSAGE extends IMessage>
        extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {
    private RoundTextView mDateTv;
    private ProjectInfoView projectInfoView;
    private TextView spliteTv;
    private CircleImageView mSenderHeadImage, mReceiverHeadImage;

    public ProjectInfoViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mSenderHeadImage = (CircleImageView) itemView.findViewById(R.id.sender_iv);
        mReceiverHeadImage = (CircleImageView) itemView.findViewById(R.id.receiver_iv);
        spliteTv = itemView.findViewById(R.id.offer_title_tv);
        projectInfoView = itemView.findViewById(R.id.msg_main_ll);
        mDateTv = (RoundTextView) itemView.findViewById(R.id.aurora_tv_msgitem_date);
        // The inherited mItemMainView is given the same msg_main_ll view that projectInfoView
        // holds.
        mItemMainView=itemView.findViewById(R.id.msg_main_ll);
    }

    @Override
    public void onBind(MESSAGE message) {
        if (message == null) {
            return;
        }
        setPinText(message);
        setDate(message, mDateTv);

        boolean isSelfSend = message.isSelfMessasge();
        String headImage = message.getSenderAvatarFilePath();
        CircleImageView headIv;
        // Only one of the two avatar views is visible per bind. headIv keeps that view so the
        // image load and the avatar click listener below target it.
        if (isSelfSend) {
            mSenderHeadImage.setVisibility(View.VISIBLE);
            mReceiverHeadImage.setVisibility(View.GONE);
            headIv = mSenderHeadImage;
        } else {
            mSenderHeadImage.setVisibility(View.GONE);
            mReceiverHeadImage.setVisibility(View.VISIBLE);
            headIv = mReceiverHeadImage;
        }
        // If the image fails to load, the default head icon is shown in the chosen avatar view.
        Glide.with(mContext)
                .load(headImage)
                .error(R.drawable.aurora_headicon_default).into(headIv);


        // The data string is parsed as JSON into a Msg.DataBean, which feeds both projectInfoView
        // and the title below.
        Msg.DataBean dataBean = GsonUtils.fromJson(message.getDataString(), Msg.DataBean.class);
        projectInfoView.bindData(dataBean);
        projectInfoView.setBackgroundResource(R.drawable.recruit_head_bg);
        // Setting the listener on every bind replaces the previous one, so a recycled holder
        // reports the message it currently shows.
        projectInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message, getAdapterPosition());
                }
            }
        });
        // An empty or null name falls back to "", so the project_title format string always gets a
        // non-null argument.
        String name = "";
        if (!TextUtils.isEmpty(dataBean.getName())) {
            name = dataBean.getName();
        }
        setTextVal(spliteTv, mContext.getString(R.string.project_title, name));
        if (mOnMsgReadStatusListener != null) {
            // A read is reported only for unread messages (status 0) from another user. The
            // isEmpty check keeps equals from being called on a null sender id, and IMToken's UUID
            // identifies the current user.
            if (message.getReadStatus() == 0 &&
                    !TextUtils.isEmpty(message.getSenderUserId()) &&
                    !message.getSenderUserId().equals(IMToken.init().getUUID())) {
                mOnMsgReadStatusListener.onMsgRead(message);
            }
        }

        // Tapping the avatar passes only the sender's user id to the avatar listener.
        headIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAvatarClickListener != null) {
                    mAvatarClickListener.onAvatarClick(message.getSenderUserId());
                }
            }
        });
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }
}
