/*
 * Manages two "new message" banners in a chat view. The top banner points at the first offline
 * message and the bottom one at a newer message sid. The top banner is fed by the conversation's
 * firstOfflineMsg JSON or by a JSON string passed to setTopMsgId, and is hidden whenever the
 * conversation has pending mention records. The bottom banner shows while mBottomMsgSid is
 * non-zero. Taps report the target sid through OnNewMsgSuspClickListener and hide the banner.
 * update clears the top target once its message id is passed in, saves the conversation and calls
 * onUpdateMsgTip. setData has to come first, since the other setters return early without a
 * conversation.
 */
package com.bravivio.im.activity.host;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravivio.hotel.R;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.utils.GsonUtils;

/**
 * 消息悬浮
 */
public class NewMsgSuspensionHost implements View.OnClickListener {

    public interface OnNewMsgSuspClickListener {
        void onNewMsgUpClick(long localId);
        void onNewMsgDownClick(long localId);
        void onUpdateMsgTip(Conversation conversation);
    }

    private Context context;

    private Conversation mConversation;  //会话直接可以更新吧，并且通过接口告诉上层
    private TextView mTopDisplay;
    private RelativeLayout mTopLayout;
    /**
     * Message id of the top target; empty or null means there is no top target.
     */
    private String mTopMsgId;

    private TextView mBottomDisplay;
    private RelativeLayout mBottomLayout;
    /**
     * Sid of the bottom target; 0 means the bottom banner has none.
     */
    private long mBottomMsgSid;

    private OnNewMsgSuspClickListener mOnNewMsgSuspClickListener;
    /**
     * Parsed first offline message; its sid is what a top tap reports.
     */
    private Msg firstOfflineMsg;

    public NewMsgSuspensionHost(Context context, View topView, View bottomView) {
        this.context = context;
        initView(topView, bottomView);
    }

    private void initView(View topView, View bottomView) {
        mTopDisplay = topView.findViewById(R.id.tv_display);
        mTopLayout = topView.findViewById(R.id.rl_new_msg);
        mTopLayout.setOnClickListener(this);

        mBottomDisplay = bottomView.findViewById(R.id.tv_display_bottom);
        mBottomLayout = bottomView.findViewById(R.id.rl_new_msg_bottom);
        mBottomLayout.setOnClickListener(this);

        mTopDisplay.setText(context.getString(R.string.new_msg));
        mBottomDisplay.setText(context.getString(R.string.new_msg));
    }

    public void setBottomPopVisible(boolean isVisible) {
        mBottomLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns whether a top target was set from the given JSON. An empty string changes nothing
     * and returns false.
     */
    public boolean setTopMsgId(String offlineMsg) {
        boolean isShow = false;
        if (mConversation == null) {
            return isShow;
        }
        String atInfo = mConversation.getAtInfo();
        if (!TextUtils.isEmpty(atInfo)) {
            mTopLayout.setVisibility(View.GONE);
            return isShow;
        }
        if (!TextUtils.isEmpty(offlineMsg)) {
            firstOfflineMsg = GsonUtils.fromJson(offlineMsg, Msg.class);
            if (firstOfflineMsg == null) {
                return isShow;
            }
            // A non-zero bottom sid that is negative or equal to the offline message's sid drops
            // the top target. With a bottom sid of 120 and an offline sid of 120 the result is
            // false; with a bottom sid of 0 the top target is kept. The top layout's visibility is
            // not changed in the first case.
            if (mBottomMsgSid != 0 && (mBottomMsgSid <= 0 || mBottomMsgSid == firstOfflineMsg.getSid())) {
                firstOfflineMsg = null;
                mTopMsgId = "";
                isShow = false;
            } else {
                mTopMsgId = firstOfflineMsg.getMsg_id();
                // initTopData parses the conversation's stored firstOfflineMsg when it is
                // non-empty, and that stored message then replaces the one just set.
                initTopData();
                isShow = true;
            }
        }
        return isShow;
    }

    public void setBottomMsgSid(long msgSid) {
        mBottomMsgSid = msgSid;
        initBottomData();
    }

    public void setData(Conversation conversation) {
        mConversation = conversation;
        initTopData();
        initBottomData();
    }

    public void setOnNewMsgSuspClickListener(OnNewMsgSuspClickListener listener) {
        this.mOnNewMsgSuspClickListener = listener;
    }

    private void initTopData() {
        if (mConversation == null) return;
        String atInfo = mConversation.getAtInfo();
        if (!TextUtils.isEmpty(atInfo)) {
            mTopLayout.setVisibility(View.GONE);
            return;
        }
        // A stored value that is empty, or fails to parse, leaves any earlier mTopMsgId in place.
        if (!TextUtils.isEmpty(mConversation.getFirstOfflineMsg())) {
            firstOfflineMsg = GsonUtils.fromJson(mConversation.getFirstOfflineMsg(), Msg.class);
            if (firstOfflineMsg != null) {
                mTopMsgId = firstOfflineMsg.getMsg_id();
            }
        }

        if (TextUtils.isEmpty(mTopMsgId)) {
            mTopLayout.setVisibility(View.GONE);
        } else {
            mTopLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initBottomData() {
        if (mConversation == null) return;
        // Only zero hides the bottom banner; a negative sid still shows it.
        if (mBottomMsgSid == 0) {
            mBottomLayout.setVisibility(View.GONE);
        } else {
            mBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    public void update(String[] messageIds) {
        // Does nothing unless a top target exists, so the conversation is saved only when that
        // target's id is among the given ids.
        if (messageIds == null || messageIds.length == 0 || TextUtils.isEmpty(mTopMsgId)) {
            return;
        }
        boolean update = false;
        for (int i = 0; i < messageIds.length; i++) {
            if (messageIds[i].equals(mTopMsgId)) {
                update = true;
                mTopMsgId = "";
                break;
            }
        }
        if (update) {
            // Clearing the stored offline message keeps initTopData from bringing the top banner
            // back on the next setData.
            mConversation.setFirstOfflineMsg("");
            IMManager.updateConversation(mConversation);
            if (mOnNewMsgSuspClickListener != null) {
                mOnNewMsgSuspClickListener.onUpdateMsgTip(mConversation);
            }
            mTopLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_new_msg) {
            // Without a listener a top tap does nothing and the banner stays. With one, the target
            // is cleared even when there is no parsed message, in which case no sid is reported.
            if (mOnNewMsgSuspClickListener == null) return;
            if (!TextUtils.isEmpty(mTopMsgId)) {
                if (firstOfflineMsg != null) {
                    mOnNewMsgSuspClickListener.onNewMsgUpClick(firstOfflineMsg.getSid());
                    firstOfflineMsg = null;
                }
                mTopMsgId = "";
                mTopLayout.setVisibility(View.GONE);
            }
        } else {
            // Every view other than the top layout is handled as the bottom banner. The current
            // sid is reported and then reset to 0, so the bottom banner has no target until
            // setBottomMsgSid is called again.
            mBottomLayout.setVisibility(View.GONE);
            if (mOnNewMsgSuspClickListener != null) {
                mOnNewMsgSuspClickListener.onNewMsgDownClick(mBottomMsgSid);
            }
            mBottomMsgSid = 0l;
        }
    }

}
