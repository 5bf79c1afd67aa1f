/*
 * Wires the chat screen's two floating hint bars, the @-mention bar and the new-message bar, to
 * ChatActivity. registListener hooks this controller in as the click listener of both hosts. The
 * set and update methods push the conversation and message-id arrays into the hosts. Clicks move
 * the list to the target message and decide whether the back-to-bottom button shows. The
 * controller also opens the @-member picker and hands the chosen users to the chat input. All
 * state lives in the activity, and this class keeps only its reference.
 */
package com.bravivio.im.activity.controller.chat;

import android.view.View;

import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.ChooseAtListActivity;
import com.bravivio.im.activity.host.AtSuspensionHost;
import com.bravivio.im.activity.host.NewMsgSuspensionHost;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imui.ChatView;
import com.bravivio.tt.retrofit.model.im.ChooseAtUserInfoBean;

import java.util.ArrayList;

public class AtController extends BaseChatController implements AtSuspensionHost.OnAtSuspClickListener,
        NewMsgSuspensionHost.OnNewMsgSuspClickListener {

    public AtController(ChatActivity context) {
        this.context = context;
    }

    @Override
    public void onDestroy() {

    }

    public void registListener() {
        NewMsgSuspensionHost newMsgSuspensionHost = context.getNewMsgSuspensionHost();
        newMsgSuspensionHost.setOnNewMsgSuspClickListener(this);
        AtSuspensionHost atSuspensionHost = context.getAtSuspensionHost();
        atSuspensionHost.setOnAtSuspClickListener(this);
    }

    public void setAtSuspHostData(){
        AtSuspensionHost atSuspensionHost = context.getAtSuspensionHost();
        atSuspensionHost.setData(context.getConversation());
    }

    public void setNewMsgSuspHostData(){
        NewMsgSuspensionHost newMsgSuspensionHost = context.getNewMsgSuspensionHost();
        newMsgSuspensionHost.setData(context.getConversation());
    }

    public void showPop(View view){
        // 10086 is the request code passed when launching the picker.
        ChooseAtListActivity.open(context, context.getConversationId(), 10086);
    }

    public void setCmd(){
        AtSuspensionHost atSuspensionHost = context.getAtSuspensionHost();
        atSuspensionHost.setCmd();
    }

    public void updateCmd(String[] msgIds){
        AtSuspensionHost atSuspensionHost = context.getAtSuspensionHost();
        atSuspensionHost.updateAtCmd(msgIds);
    }
    public void updateNewMsgSusp(String[] msgIds){
        NewMsgSuspensionHost newMsgSuspensionHost = context.getNewMsgSuspensionHost();
        newMsgSuspensionHost.update(msgIds);
    }

    public void showBottomNewMsgSusp(boolean isShow){
        context.getNewMsgSuspensionHost().setBottomPopVisible(isShow);
    }

    public void atSelectListResult(ArrayList<ChooseAtUserInfoBean> list){
        // A null list, a missing chat view or a missing input view each leave the input untouched.
        if(list == null)
            return;
        ChatView chatView = context.getChatView();
        if(chatView!=null && chatView.getChatInputView() !=null)
            chatView.getChatInputView().atSelectList(list);
    }

    @Override
    public void onAtSuspClick(long msgId) {
        // Jumps up to the message and sets the conversation's first offline message to an empty
        // string. The back-to-bottom button shows only if the list is not then at the bottom.
        context.locationUpMsg(msgId);
        context.getConversation().setFirstOfflineMsg("");
        if(context.hasScrollBottom())
            context.getChatView().showBackBottom(false);
        else
            context.getChatView().showBackBottom(true);
    }


    @Override
    public void onNewMsgUpClick(long msgId) {
        // Same steps as onAtSuspClick, for the new-message bar's upward target.
        context.locationUpMsg(msgId);
        context.getConversation().setFirstOfflineMsg("");
        if(context.hasScrollBottom())
            context.getChatView().showBackBottom(false);
        else
            context.getChatView().showBackBottom(true);
    }

    @Override
    public void onNewMsgDownClick(long msgId) {
        // Outside search mode the list jumps to its end. While searching it locates the message
        // below instead. Either way the back-to-bottom button is hidden.
        if(!context.isSearchStatus())
            context.goBottom(false);
        else
            context.locationDownMsg(msgId);
        context.getChatView().showBackBottom(false);
    }


    @Override
    public void onUpdateMsgTip(Conversation conversation){
        // Passes the conversation reported by the host to the activity.
        context.setConversationInfo(conversation);
    }


}
