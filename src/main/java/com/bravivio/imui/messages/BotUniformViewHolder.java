/*
 * Renders a bot message as a card with a title, HTML detail text and the sender avatar, and
 * reports unread messages from other users as read. onBind parses the data string into a DataBean
 * with an untyped payload. When parsing succeeds, it uses the bean's type to choose between the
 * full card and a title-only fallback, then loads the avatar and checks the read status. A payload
 * that parses to null returns before the avatar load and the read check.
 */
package com.bravivio.imui.messages;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.lang.reflect.Type;

import bravivio.imui.R;

public class BotUniformViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder{

    private TextView titleTv;
    private TextView detailTv;
    private CircleImageView headIv;
    private RelativeLayout mainView;

    public BotUniformViewHolder(View itemView, boolean isSender) {
        super(itemView);
        this.titleTv = (TextView) itemView.findViewById(R.id.title_tv);
        this.detailTv = (TextView) itemView.findViewById(R.id.detail_tv);
        this.headIv = (CircleImageView) itemView.findViewById(R.id.head_iv);
        this.mainView = (RelativeLayout) itemView.findViewById(R.id.main_rl);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
    }

    @Override
    public void applyStyle(MessageListStyle style) {
    }

    @Override
    public void onBind(final MESSAGE message) {

        setPinText(message);

        // The payload is left as Object because only the bean's own fields are read: type, title,
        // detail and url.
        Type dataType = new TypeToken<Msg.DataBean<Object>>() {}.getType();
        Msg.DataBean<Object> data= GsonUtils.fromJson(message.getDataString(), dataType);

        if (data == null) {
            return;
        }

        String type = data.getType();
        // An empty type gets the full card. Any other type only sets the title to the default
        // content, clears detail and clears the listeners.
        if(TextUtils.isEmpty(type)){
            // A null title shows as empty text rather than the string "null".
            setTextVal(titleTv,data.getTitle()!=null?data.getTitle().toString():"");
            if (data.getDetail() != null && !TextUtils.isEmpty(data.getDetail().toString())) {
                // Only "\r\n" pairs become HTML breaks, so "a\r\nb" turns into "a<br/>b", while a
                // lone "\n" is left as it is.
                final String text = data.getDetail().toString().replace("\r\n", "<br/>");

                // Links inside the detail text are only clickable when the card itself has no URL
                if (TextUtils.isEmpty(data.getUrl())) {
                    detailTv.setText(TextViewUtils.getClickableHtml(mContext, text, true, mOnLinkClickListener));
                    detailTv.setMovementMethod(LinkMovementMethod.getInstance());
                }else {
                    detailTv.setText(TextViewUtils.getClickableHtml(mContext, text, false, mOnLinkClickListener));
                }
            }else {
                // Detail is cleared here because a recycled holder would otherwise keep text from
                // an earlier message.
                detailTv.setText("");
            }

            mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMsgClickListener != null) {
                        mMsgClickListener.onMessageClick(message, getAdapterPosition());
                    }
                }
            });
            mainView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mMsgLongClickListener != null) {
                        mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                    }
                    return true;
                }
            });


        }else {
            setTextVal(titleTv,message.getDefaultContent());
            detailTv.setText("");
            // Passing null removes any listeners left by an earlier full-card bind of this
            // recycled holder.
            mainView.setOnClickListener(null);
            mainView.setOnLongClickListener(null);
        }

        // The avatar always comes from the sender path here and is loaded in both branches.
        Glide.with(mContext)
                .load(message.getSenderAvatarFilePath())
                .into(headIv);

        // The callback fires only when a listener is set, the read status is 0, and the sender id
        // is non-empty and differs from the current user's UUID. For example, a status-0 message
        // from another user triggers onMsgRead, while the user's own message never does. The check
        // runs again on each bind for as long as the status stays 0.
        if (mOnMsgReadStatusListener != null
                && message.getReadStatus() == 0
                && !TextUtils.isEmpty(message.getSenderUserId())
                && !message.getSenderUserId().equals(IMToken.init().getUUID())) {
            mOnMsgReadStatusListener.onMsgRead(message);
        }

    }

}
