/*
 * Binds one chat message whose data string holds an offer into a list row, showing the sender
 * avatar, an offer card and click forwarding. onBind sets the pin text, loads the avatar, and
 * parses the data string with Gson into a DataBean of OfferDetail. It then hands that bean to the
 * OfferView and attaches listeners that pass the message and its adapter position to the click
 * listeners inherited from the base holder.
 */
package com.bravivio.imui.messages;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.bravivio.imui.messages.view.OfferView;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.lang.reflect.Type;

import bravivio.imui.R;

public class BotUniformOfferViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private OfferView offerContentView;
    private CircleImageView senderIconIv;

    public BotUniformOfferViewHolder(View itemView,boolean isSender) {
        super(itemView);
        offerContentView = (OfferView) itemView.findViewById(R.id.offer_content_rl);
        senderIconIv = (CircleImageView) itemView.findViewById(R.id.sender_iv);
        // Assigns the inherited main-view field so the base holder has this row's main layout.
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }

    @Override
    public void onBind(final MESSAGE message) {
        setPinText(message);

        String avatarUrl = message.getConversationImage();

        // TextUtils.isEmpty is true for both null and "", so a message with no conversation image
        // falls back to the sender's avatar path.
        if(TextUtils.isEmpty(avatarUrl))
            avatarUrl =  message.getSenderAvatarFilePath();

        Glide.with(mContext)
                .load(avatarUrl)
                .error(R.drawable.aurora_headicon_default)
                .into(senderIconIv);

        // The anonymous TypeToken subclass keeps the full generic type past erasure, so Gson
        // builds an OfferDetail inside the DataBean instead of a plain map.
        Type dataType = new TypeToken<Msg.DataBean<Msg.OfferDetail>>() {}.getType();
        Msg.DataBean<Msg.OfferDetail> data= GsonUtils.fromJson(message.getDataString(), dataType);

        // A payload that parses to null hides the card and stops here, before it is bound,
        // shown or given listeners.
        if (data == null) {
            offerContentView.setVisibility(View.GONE);
            return;
        }

        offerContentView.bindUniformData(data);
        // The card is made visible on each bind because a recycled holder may still be hidden from
        // an earlier null payload.
        offerContentView.setVisibility(View.VISIBLE);

        offerContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMsgClickListener != null) {
                    mMsgClickListener.onMessageClick(message, getAdapterPosition());
                }
            }
        });
        offerContentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                }
                return true;
            }
        });
    }
}
