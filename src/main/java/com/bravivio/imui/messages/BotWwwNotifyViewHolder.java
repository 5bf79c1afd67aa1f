/*
 * Renders a bot notification card: a greeting title built from the first user's name, the body
 * text and an optional link, all parsed from the message's JSON data string. The constructor looks
 * up every view once. onBind then resets the link, parses the data, wires the link and long-press
 * callbacks, and fills the date, avatar and sender name. It reports the message as read when
 * needed and ends with the base class's common binding. Clicks are not handled here; they go to
 * listener fields inherited from BaseMessageViewHolder.
 */
package com.bravivio.imui.messages;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravivio.imui.view.CircleImageView;
import com.bravivio.imui.view.RoundTextView;
import com.bravivio.tt.retrofit.model.im.bean.BotWwwNotifyBean;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.List;

import bravivio.imui.R;

/**
 * 多跳convert
 */
public class BotWwwNotifyViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder {

    private boolean mIsSender;
    private RoundTextView mDateTv;
    private View chatView;
    private TextView mDisplayNameTv;
    private TextView tv_bot_www_title, tv_bot_www_content, tv_bot_www_link;

    public BotWwwNotifyViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mIsSender = isSender;
        mDateTv = (RoundTextView) itemView.findViewById(R.id.aurora_tv_msgitem_date);
        mAvatarIv = (CircleImageView) itemView.findViewById(R.id.aurora_iv_msgitem_avatar);
        chatView = itemView.findViewById(R.id.rl_chat);
        mDisplayNameTv = (TextView) itemView.findViewById(R.id.aurora_tv_msgitem_receiver_display_name);

        mItemMainView = itemView.findViewById(R.id.ll_item_main);

        tv_bot_www_title = (TextView) itemView.findViewById(R.id.tv_bot_www_title);
        tv_bot_www_content = (TextView) itemView.findViewById(R.id.tv_bot_www_content);
        tv_bot_www_link = (TextView) itemView.findViewById(R.id.tv_bot_www_link);
        // The link starts hidden and is shown only when a bound message carries a non-empty URL.
        tv_bot_www_link.setVisibility(View.GONE);

    }

    @Override
    public void onBind(MESSAGE message) {
        setPinText(message);
        // Hidden again on every bind because holders are reused, so a link shown for an earlier
        // message would otherwise stay visible on one without a URL.
        tv_bot_www_link.setVisibility(View.GONE);
        String dataString = message.getDataString();
        // When parsing yields null, the title, content and link steps are all skipped.
        BotWwwNotifyBean botWwwNotifyBean = GsonUtils.fromJson(dataString, BotWwwNotifyBean.class);
        if (botWwwNotifyBean != null) {
            // For example, users [{name: "张三"}] gives 你好，收到来自【张三】的消息, while a null or empty user
            // list leaves the brackets with nothing inside.
            StringBuilder title = new StringBuilder();
            title.append("你好，收到来自【");
            List<BotWwwNotifyBean.UsersEntity> users = botWwwNotifyBean.getUsers();
            String name = "";
            if (users != null && users.size() > 0) {
                name = users.get(0).getName();
                title.append(name);
            }
            title.append("】的消息");
            tv_bot_www_title.setText(title);
            tv_bot_www_content.setText(botWwwNotifyBean.getContent());
            final BotWwwNotifyBean.DataEntity data = botWwwNotifyBean.getData();
            if (data != null && !TextUtils.isEmpty(data.getUrl())) {//多跳各种url链接都可以加载
                tv_bot_www_link.setVisibility(View.VISIBLE);
                tv_bot_www_link .setText(data.getName());
                // The click forwards the bound message and the URL captured at bind time, and does
                // nothing while no listener is set.
                tv_bot_www_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnBotWwwNotifyLinkClickListener != null) {
                            mOnBotWwwNotifyLinkClickListener.onBotWwwNotifyLinkClick(message, data.getUrl());
                        }
                    }
                });
            }
        }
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
        //head
        if (message.getSenderAvatarFilePath() != null && !message.getSenderAvatarFilePath().isEmpty() && mImageLoader != null) {
            // The avatar loads only when the path is non-empty and a loader exists.
            mImageLoader.loadAvatarImage(mAvatarIv, message.getSenderAvatarFilePath());
        } else if (mImageLoader == null) {
            // With no loader the avatar is hidden; with a loader but no path the default head icon
            // is shown.
            mAvatarIv.setVisibility(View.GONE);
        } else {
            mAvatarIv.setImageResource(R.drawable.aurora_headicon_default);
        }
        //display name
        if (!message.isSelfMessasge() && message.isGroup()) {
            // A name is shown only on other people's messages in a group chat.
            mDisplayNameTv.setVisibility(View.VISIBLE);
        } else {
            mDisplayNameTv.setVisibility(View.GONE);
        }
        if (mDisplayNameTv.getVisibility() == View.VISIBLE) {
            mDisplayNameTv.setText(message.getSenderDisplayName());
        } else {
            // Cleared when hidden so a reused holder keeps no earlier sender's name.
            mDisplayNameTv.setText("");
        }
        // Reports the message as read only if a listener exists, the read status is 0 and the
        // sender id is non-empty and differs from the current user's UUID from IMToken.
        if (mOnMsgReadStatusListener != null && message.getReadStatus() == 0 && !TextUtils.isEmpty(message.getSenderUserId())
                && !message.getSenderUserId().equals(IMToken.init().getUUID())) {
            mOnMsgReadStatusListener.onMsgRead(message);
        }
        commonBindView(message);
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }

    public ImageView getAvatar() {
        return mAvatarIv;
    }
}
