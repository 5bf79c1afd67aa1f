/*
 * Renders the header card shown at the top of a conversation. onBind parses the message's JSON
 * data string into a MessageHeaderbean and picks a layout by its chat type: self space, single
 * chat, group, topic, assistant or welcome. Group and topic headers build a sentence from the
 * creator, the creation time and an optional destination. When another user created the chat, they
 * prefix "@" and make the leading part of that sentence a tinted span whose tap goes to the
 * inherited mOnHeaderUserClickListener. Views are found once in the constructor and rewritten on
 * each bind, because holders are recycled.
 */
package com.bravivio.imui.messages;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bravivio.imui.utils.DateUtil;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.tt.retrofit.base.clouderwoek.MessageHeaderbean;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import bravivio.imui.R;

public class HeaderViewHolder<MESSAGE extends IMessage> extends
        BaseMessageViewHolder<MESSAGE> {
    private  CircleImageView image_header;
    private TextView header_name;
    private TextView header_content;
    /**
     * Row holding the name and description; hidden only by the single-chat branches (1, 302, 202)
     * when the user name is empty.
     */
    private RelativeLayout mNormalView;
    private ImageView image_header_status;

    /**
     * Looks up the views once; onBind reuses these references for every message the recycled
     * holder shows.
     */
    public HeaderViewHolder(View itemView, boolean isSender) {
        super(itemView);
        image_header = itemView.findViewById(R.id.image_header);
        header_name = itemView.findViewById(R.id.header_name);
        header_content = itemView.findViewById(R.id.header_content);
        mNormalView = itemView.findViewById(R.id.normal_chat_rl);
    }

    @Override
    public void onBind(final MESSAGE message) {
        String data = message.getDataString();
        MessageHeaderbean messageHeaderbean = GsonUtils.fromJson(data, MessageHeaderbean.class);
        // A null parse result returns before any view is touched, so the holder keeps whatever the
        // previous bind displayed.
        if (messageHeaderbean == null) {
            return;
        }
        // Built fresh on each bind, so spans from an earlier group or topic bind never carry over.
        final SpannableStringBuilder style = new SpannableStringBuilder();
        // Reset to visible first because the group, topic and welcome branches hide the avatar and
        // the holder may be reused.
        image_header.setVisibility(View.VISIBLE);
        // There is no default branch. An unlisted chat type leaves every view except the avatar as
        // the previous bind set it.
        switch (messageHeaderbean.getChatType()) {
            case 0://自己的空间
                mNormalView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(messageHeaderbean.getUserAvatarUrl()).into(image_header);
                TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_qunliao_lock, header_name, 4);
                // Null becomes "" so the span start below, userName.length(), is always a valid
                // index.
                String userName = messageHeaderbean.getUserName() == null ? "" : messageHeaderbean.getUserName();
                SpannableStringBuilder selfName = new SpannableStringBuilder();
                selfName.append(userName);
                selfName.append("(我)");
                //"(我)"使用浅色字体
                selfName.setSpan(new ForegroundColorSpan(Color.parseColor("#73000000")),
                        userName.length(), selfName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                header_name.setText(selfName);
                header_content.setText("这是你的空间。只有你可以看到这些笔记。你可以起草消息，列出你的待办事项，保存链接和文件。 您也可以在这里与自己交谈，但请记住，您必须扮演谈话的双方。");
                break;
            case 2://群组
                mNormalView.setVisibility(View.VISIBLE);
                image_header.setVisibility(View.GONE);
                TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_qunliao_lock, header_name,0);
                header_name.setText(messageHeaderbean.getUserName());
                String newSessionTime = DateUtil.getNewSessionTime(messageHeaderbean.getGroupCreateTime());
                // Calls equals on getGroupCreatorId(), so the creator id must be non-null for
                // group headers; the current user is shown as "你" instead of a name.
                String creatName = messageHeaderbean.getGroupCreatorId().equals(IMToken.init().getUUID()) ? "你" : messageHeaderbean.getGroupCreatorIName();
                final String txtStr;
                // An empty or null destination selects the two-argument format string; otherwise
                // the destination is passed as a third argument.
                if (TextUtils.isEmpty(messageHeaderbean.getCreateDestination())) {
                    txtStr = mContext.getString(R.string.chat_head_content_name, creatName, newSessionTime);
                } else {
                    txtStr = mContext.getString(R.string.chat_head_content_destina, creatName, newSessionTime, messageHeaderbean.getCreateDestination());
                }

                // Only a group created by someone else gets the "@" prefix and the clickable span;
                // the current user's own group gets plain text.
                if (!messageHeaderbean.getGroupCreatorId().equals(IMToken.init().getUUID())) {
                    style.append("@");
                    style.append(txtStr);
                    // The span covers the "@" plus as many characters as the creator name has,
                    // e.g. creatName "Bob" gives range 0 to 4. It marks exactly "@Bob" only if the
                    // formatted text begins with the name.
                    style.setSpan(new ClickableSpan() {

                        @Override
                        public void onClick(@NonNull View view) {
                                if (mOnHeaderUserClickListener != null) {
                                    mOnHeaderUserClickListener.onHeaderUserClick(message);
                                }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Keeps the link colour from the default draw state but drops the
                            // underline.
                            ds.setUnderlineText(false);//去掉字体下划线

                        }
                    }, 0, creatName.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //设置选中的文本颜色背景
                    BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#D6F1FF"));
                    style.setSpan(backgroundColorSpan, 0, creatName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置字体颜色
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#73000000"));
                    style.setSpan(foregroundColorSpan, 0, creatName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan,
                    // so onClick would never fire.
                    header_content.setMovementMethod(LinkMovementMethod.getInstance());
                    header_content.setText(style);

                } else {
                    style.append(txtStr);
                    header_content.setText(style);
                }
                break;
            case 3://话题
                mNormalView.setVisibility(View.VISIBLE);
                image_header.setVisibility(View.GONE);
                // Topic headers show the name with a "#" prefix and no avatar; the rest mirrors
                // the group branch using topicCreateName.
                header_name.setText("#" + messageHeaderbean.getUserName());
                String createTopicTime = DateUtil.getNewSessionTime(messageHeaderbean.getGroupCreateTime());
                String topicCreateName = messageHeaderbean.getGroupCreatorId().equals(IMToken.init().getUUID()) ? "你" : messageHeaderbean.getGroupCreatorIName();
                final String topicContent;
                if (TextUtils.isEmpty(messageHeaderbean.getCreateDestination())) {
                    topicContent = mContext.getString(R.string.chat_head_content_name, topicCreateName, createTopicTime);
                } else {
                    topicContent = mContext.getString(R.string.chat_head_content_destina, topicCreateName, createTopicTime, messageHeaderbean.getCreateDestination());
                }
                // Same rule as groups: the clickable "@creator" span appears only when the current
                // user is not the topic's creator.
                if (!messageHeaderbean.getGroupCreatorId().equals(IMToken.init().getUUID())) {
                    style.append("@");
                    style.append(topicContent);
                    style.setSpan(new ClickableSpan() {

                        @Override
                        public void onClick(@NonNull View view) {
                            if (mOnHeaderUserClickListener != null) {
                                mOnHeaderUserClickListener.onHeaderUserClick(message);
                            }
                        }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);//去掉字体下划线

                            }
                        }, 0, topicCreateName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        //设置选中的文本颜色背景
                        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#D6F1FF"));
                        style.setSpan(backgroundColorSpan, 0, topicCreateName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //设置字体颜色
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#73000000"));
                        style.setSpan(foregroundColorSpan, 0, topicCreateName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        header_content.setMovementMethod(LinkMovementMethod.getInstance());
                        header_content.setText(style);

                    } else {
                        style.append(topicContent);
                        header_content.setText(style);
                    }

                break;

            case 1://单聊
            // Chat type 302 shares the single-chat layout.
            case 302:
                // An empty user name hides the whole name/description row, although the avatar is
                // still loaded into image_header.
                if (TextUtils.isEmpty(messageHeaderbean.getUserName())) {
                    mNormalView.setVisibility(View.GONE);
                } else {
                    mNormalView.setVisibility(View.VISIBLE);
                }
                Glide.with(mContext).load(messageHeaderbean.getUserAvatarUrl()).into(image_header);
                header_name.setText(messageHeaderbean.getUserName());
                header_content.setText("这是你和" + messageHeaderbean.getUserName() + "即时消息开始处");
                break;
            case 6://小助手
                mNormalView.setVisibility(View.VISIBLE);
                // The assistant uses a fixed drawable instead of a downloaded avatar, and fixed
                // name and description text.
                image_header.setImageResource(R.drawable.yunzhushou);
                header_name.setText("沃客信小助手");
                header_content.setText("欢迎使用沃客信，我是你的沃客信小助手，希望沃客信能和你一起开启高效愉快的工作方式！");
                break;
            // Types 4 and 5 render the same welcome title and text without an avatar.
            case 4:
                mNormalView.setVisibility(View.VISIBLE);
                image_header.setVisibility(View.GONE);
                header_name.setText("欢迎");
                header_content.setText("沃客信是一款针对一群同事的沟通应用程序。你可以发送更新、共享文件和组织对话，以便所有人都在一个协作圈中。");
                break;
            case 5:
                mNormalView.setVisibility(View.VISIBLE);
                image_header.setVisibility(View.GONE);
                header_name.setText("欢迎");
                header_content.setText("沃客信是一款针对一群同事的沟通应用程序。你可以发送更新、共享文件和组织对话，以便所有人都在一个协作圈中。");
                break;
            case 202:
                if (TextUtils.isEmpty(messageHeaderbean.getUserName())) {
                    mNormalView.setVisibility(View.GONE);
                } else {
                    mNormalView.setVisibility(View.VISIBLE);
                }
                Glide.with(mContext).load(messageHeaderbean.getUserAvatarUrl()).into(image_header);
                header_name.setText(messageHeaderbean.getUserName());
                break;
        }
    }
}
