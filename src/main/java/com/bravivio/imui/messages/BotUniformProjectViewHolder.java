/*
 * Binds one chat message whose data string holds a project into a list row, with the same steps as
 * the offer holder. It sets the pin text and loads the avatar with a fallback and an error
 * drawable. It parses the payload with Gson into a DataBean of ProjectDetail, binds it to the
 * ProjectInfoView, and attaches listeners that forward the message and its adapter position.
 */
package com.bravivio.imui.messages;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.bravivio.imui.messages.view.ProjectInfoView;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.lang.reflect.Type;

import bravivio.imui.R;

public class BotUniformProjectViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {


    private CircleImageView senderIconIv;
    private ProjectInfoView projectInfoView;

    public BotUniformProjectViewHolder(View itemView,boolean isSender ) {
        super(itemView);
        senderIconIv = (CircleImageView) itemView.findViewById(R.id.sender_iv);
        projectInfoView = itemView.findViewById(R.id.msg_main_ll);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);

    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }

    @Override
    public void onBind(final MESSAGE message) {
        // A null message returns before anything is read from it, since every later step calls a
        // method on it.
        if (message == null) {
            return;
        }

        setPinText(message);

        String avatarUrl = message.getConversationImage();

        if(TextUtils.isEmpty(avatarUrl))
            avatarUrl =  message.getSenderAvatarFilePath();

        Glide.with(mContext)
                .load(avatarUrl)
                .error(R.drawable.aurora_headicon_default)
                .into(senderIconIv);

        Type dataType = new TypeToken<Msg.DataBean<Msg.ProjectDetail>>() {}.getType();
        Msg.DataBean<Msg.ProjectDetail> data= GsonUtils.fromJson(message.getDataString(), dataType);

        // A payload that parses to null returns before the view is bound or given new listeners.
        if (data == null) {
            return;
        }


        projectInfoView.bindUniformData(data);


        // The listeners are set on every bind so they capture this message, and getAdapterPosition
        // is read at click time, not at bind time.
        projectInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message, getAdapterPosition());
                }
            }
        });

        projectInfoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                }
                // Returning true consumes the long press even when no listener is set.
                return true;
            }
        });
    }
}
