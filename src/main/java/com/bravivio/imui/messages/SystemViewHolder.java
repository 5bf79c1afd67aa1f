/*
 * Renders a system notice row. It parses the message's data string into a SystemDataBean, hides
 * the text when parsing yields null, and otherwise builds the notice in showText. A withdrawn
 * message gets a withdraw notice whose wording depends on who sent it; the sender is also offered
 * an edit action until a time limit passes. Other notices may offer a revoke action for an invite
 * not yet revoked. Revoke and edit taps come back through OnInviteRevokeListener and are passed on
 * to the withdraw-check listener.
 */
package com.bravivio.imui.messages;

import android.view.View;
import android.widget.TextView;

import com.bravivio.imui.enumdef.CommonCreatorIdType;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.utils.UIConfigs;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.SystemDataBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import bravivio.imui.R;

public class SystemViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> implements MsgListAdapter.DefaultMessageViewHolder {
    private TextView mMsgTv;
    /**
     * Set from the message on each bind, not from the constructor argument.
     */
    private boolean mIsSender;

    public SystemViewHolder(View itemView, boolean isSender) {
        super(itemView);
        mMsgTv = itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void onBind(final MESSAGE message) {
        mIsSender = message.isSelfMessasge();
        SystemDataBean dataBean = GsonUtils.fromJson(message.getDataString(), SystemDataBean.class);
        if (dataBean == null) {//数据异常，不展示该数据
            mMsgTv.setVisibility(View.GONE);
            return;
        }
        mMsgTv.setVisibility(View.VISIBLE);
        showText(message, dataBean, mIsSender, mMsgTv, mOnMsgWithdrawCheckListener);
    }

    /**
     * The sender flag and listener arrive as parameters, which hide the fields of the same names;
     * setText still uses the listener field.
     */
    protected void showText(final MESSAGE message, final SystemDataBean dataBean, boolean mIsSender, TextView contentTxt, final MsgListAdapter.OnMsgWithdrawCheckListener<MESSAGE> mOnMsgWithdrawCheckListener) {
        if (message.getWithdraw() == 1) {
            boolean showEdit = dataBean.isTextMsg();
            // Elapsed seconds since the withdrawal: the clock in milliseconds is divided by 1000
            // and the withdraw time is subtracted. For example, 1,000,600,000 ms gives 1,000,600
            // s, and a withdraw time of 1,000,000 gives 600.
            long countTime = System.currentTimeMillis()/1000 - message.getWithdrawTime();
            IMToken.init().getUUID();
            if (mIsSender) {
                if (countTime >= UIConfigs.COUNT_EDIT_LIMIT_TIME && showEdit) {//撤回时间超过限制，不显示编辑按钮
                    showEdit = false;
                }
                String userName = "你";
                // A fixed label is used as the name in withdraw_txt, and no revoke action is
                // offered.
                setText(contentTxt, mContext.getString(R.string.withdraw_txt, userName), message, dataBean, false, showEdit);
                // Every bind of one's own withdrawn message reports its msg id and withdraw time.
                if (mOnMsgWithdrawCheckListener != null) {
                    mOnMsgWithdrawCheckListener.onMsgWithdrawCheck(message.getMsgId(), message.getWithdrawTime());
                }
            } else {
                String userName = message.getSenderDisplayName();
                String userId = message.getSenderUserId();
                String displayTxt;
                if (CommonCreatorIdType.NoticeAssistant.value().equals(userId)) {//通知助手撤回使用专用文案
                    displayTxt = mContext.getString(R.string.notice_withdraw_txt);
                } else {
                    // The sender's name is wrapped by TextSpan.buildAtText together with their id
                    // before it is placed in withdraw_txt.
                    displayTxt = TextSpan.buildAtText(userId,userName);
                    displayTxt = mContext.getString(R.string.withdraw_txt, displayTxt);
                }
                // Other senders' withdrawn messages never offer edit or revoke.
                setText(contentTxt, displayTxt, message,dataBean, false, false);
            }
        } else {

            boolean showRevoke = false;
            // Revoke shows only when the operation type equals MSG_INVITE_TYPE and the invite is
            // not already revoked.
            if (!dataBean.isInviteRevoked() && UIConfigs.MSG_INVITE_TYPE.equals(dataBean.getOperationType())) {
                showRevoke = true;
            }
            setText(contentTxt,message.getText(),message,dataBean,showRevoke,false);
        }
    }

    /**
     * The callbacks capture this message and data bean, so a tap acts on the message bound when
     * setText ran.
     */
    private void setText(TextView contentTxt, String displayTxt, final MESSAGE message, final SystemDataBean dataBean, boolean showRevoke, boolean showEdit) {
        TextViewUtils.setSystemOpText(contentTxt, displayTxt, showRevoke, showEdit, mOnAtInfoClickListener, new OnInviteRevokeListener() {
            @Override
            public void onInviteRevoke() {
                if (mOnMsgWithdrawCheckListener != null) {
                    mOnMsgWithdrawCheckListener.onInviteWithdraw(message);
                }
            }

            @Override
            public void onEdit() {
                if (mOnMsgWithdrawCheckListener != null) {
                    // Edit hands the withdrawn content back so it can be edited again.
                    mOnMsgWithdrawCheckListener.onMsgWithdrawEdit(dataBean.getContent());
                }
            }
        });
    }

    public interface OnInviteRevokeListener {
        void onInviteRevoke();
        void onEdit();
    }

    @Override
    public void applyStyle(MessageListStyle style) {

    }
}
