/*
 * Shows the floating "@ me" banner of a conversation and steps through the messages that mention
 * the user. The mention records are kept as a JSON list in the conversation's atInfo. setData
 * parses them and sorts them by message sid, newest first. When a listener is set, a banner tap
 * removes the first record, writes the remaining list back through IMManager and passes the
 * removed sid to the listener. updateAtCmd(String[]) drops records whose message ids are given.
 * The banner hides once atInfo is empty.
 */
package com.bravivio.im.activity.host;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.bravivio.hotel.R;
import com.bravivio.imsdk.bean.AtCmd;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息悬浮@
 */
public class AtSuspensionHost implements View.OnClickListener {

    private Context context;

    private Conversation mConversation;  //会话直接可以更新吧，并且通过接口告诉上层
    private List<AtCmd> atCmdList;
    private TextView mDisplay;
    private OnAtSuspClickListener mOnAtSuspClickListener;
    /**
     * Only ever set to 0 after sorting, so taps always take the record with the highest sid.
     */
    private int currentAtCmdPosition;
    private RelativeLayout mAtLayout;

    public interface OnAtSuspClickListener {
        void onAtSuspClick(long msgSid);
    }

    public AtSuspensionHost(Context context, View atView) {
        this.context = context;
        initView(atView);
    }

    public void setData(Conversation conversation) {
        mConversation = conversation;
        initData();
    }

    public void setOnAtSuspClickListener(OnAtSuspClickListener onAtSuspClickListener) {
        this.mOnAtSuspClickListener = onAtSuspClickListener;
    }

    private void initView(View atView) {
        mDisplay = atView.findViewById(R.id.tv_display);
        mDisplay.setText(R.string.at_me);
        mAtLayout = atView.findViewById(R.id.rl_at);
        mAtLayout.setOnClickListener(this);
    }

    private void initData() {
        if (mConversation == null) return;
        String atInfo = mConversation.getAtInfo();
        // An empty atInfo hides the banner and keeps any earlier parsed list, so a later tap still
        // uses that list.
        if (TextUtils.isEmpty(atInfo)) {
            mAtLayout.setVisibility(View.GONE);
            return;
        } else {
            mAtLayout.setVisibility(View.VISIBLE);
        }
        atCmdList = GsonUtils.fromJson(mConversation.getAtInfo(), new TypeToken<List<AtCmd>>(){}.getType());
        if (atCmdList == null || atCmdList.isEmpty()) {
            return;
        }
        // Sorts in descending sid order; sids 5, 9 and 7 become 9, 7 and 5.
        Collections.sort(atCmdList, new Comparator<AtCmd>() {
            @Override
            public int compare(AtCmd o1, AtCmd o2) {
                return (o1.getMsg_sid() < o2.getMsg_sid()) ? 1 : -1;       //降序
            }
        });
        currentAtCmdPosition = 0;
    }

    /**
     * Re-reads the stored records without sorting or resetting the position. It keeps the stored
     * JSON order, which after updateAtCmd is the sorted order.
     */
    public void setCmd() {
        if (mConversation == null) return;
        String atInfo = mConversation.getAtInfo();
        if (TextUtils.isEmpty(atInfo)) {
            return;
        }
        atCmdList = GsonUtils.fromJson(mConversation.getAtInfo(), new TypeToken<List<AtCmd>>(){}.getType());
    }

    @Override
    public void onClick(View v) {
        if (atCmdList == null || atCmdList.isEmpty()) return;
        AtCmd atCmd = atCmdList.get(currentAtCmdPosition);
        if (atCmd == null) {
            return;
        }
        if (mOnAtSuspClickListener != null) {
            if (!atCmdList.isEmpty()) {
                atCmdList.remove(currentAtCmdPosition);
            }
            // The removal is persisted before the listener is told, so the listener sees the
            // conversation already updated.
            updateAtCmd();
            mOnAtSuspClickListener.onAtSuspClick(atCmd.getMsg_sid());
        }
    }

    public void updateAtCmd() {
        if (mConversation == null) return;
        if (atCmdList == null || atCmdList.isEmpty()) {
            // Saving an empty string makes a later setData hide the banner, because initData
            // treats an empty atInfo as no mentions.
            mConversation.setAtInfo("");
            mAtLayout.setVisibility(View.GONE);
        } else {
            mConversation.setAtInfo(GsonUtils.toJson(atCmdList));
            mAtLayout.setVisibility(View.VISIBLE);
        }
        IMManager.updateConversation(mConversation);
    }

    /**
     * Each given id removes at most one record, the first one whose msg_id matches. Records with
     * an empty msg_id never match. For ids {"a","x"} and records with ids a and b, only a is
     * removed, and the conversation is saved only when something was removed.
     */
    public void updateAtCmd(String[] messageIds) {
        if (messageIds == null || messageIds.length == 0) {
            return;
        }
        if (atCmdList == null || atCmdList.isEmpty()) {
            return;
        }

        List<AtCmd> newAtCmdList = new ArrayList<>();
        for (int i = 0; i < messageIds.length; i++) {
            for (AtCmd atCmd : atCmdList) {
                if (!TextUtils.isEmpty(atCmd.getMsg_id()) && atCmd.getMsg_id().equals(messageIds[i])) {
                    newAtCmdList.add(atCmd);
                    break;
                }
            }
        }

        if (!newAtCmdList.isEmpty()) {
            atCmdList.removeAll(newAtCmdList);
            updateAtCmd();
        }
    }

}
