/*
 * An abstract adapter over the listener interfaces of ten message child views, with a body for
 * every callback. Most click and long-click callbacks pass only the IMessage on to
 * onPublicSingleClick or onPublicLongClick. Both of those are empty, so a subclass can override
 * just those two to handle every message kind alike. Callbacks carrying an account, a URL or a
 * card button id do nothing by default and never reach either method.
 */
package com.bravivio.imui.messages.msgview;

import android.view.View;

import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

public abstract class MsgViewParentClick implements TxtMsgView.TxtMsgListener, FileMsgView.FileMsgListener, PhotoMsgView.PhotoMsgListener, ShareMsgView.ShareMsgListener, VoiceMsgView.VoiceMsgListener, FilesMsgView.FilesMsgListener, VideoMsgView.VideoMsgListener, HrefMsgView.OnHrefClick, CommonCardMsgView.OnButtonListener, TaskCardMsgView.OnTaskClickListener {
    @Override
    public void txtMsgSingleClick(IMessage msg) {
        onPublicSingleClick(msg);
    }

    /**
     * An @-mention click carries only an account and no message, so it is not routed to
     * onPublicSingleClick.
     */
    @Override
    public void txtMsgAtClick(String account) {

    }

    /**
     * Link clicks, including the style value, are ignored by default.
     */
    @Override
    public void onLinkClick(String url,int style) {

    }

    @Override
    public void txtMsgLongClick(IMessage msg) {
        onPublicLongClick(msg);
    }

    @Override
    public void fileMsgAtClick(String account,IMessage msg) {

    }

    @Override
    public void fileMsgClick(IMessage msg) {
        onPublicSingleClick(msg);
    }

    @Override
    public void fileMsgLongClick(IMessage msg) {
        onPublicLongClick(msg);
    }

    @Override
    public void photoMsgSingleClick(IMessage msg,View view) {
        onPublicSingleClick(msg);
    }

    @Override
    public void photoMsgLongClick(IMessage msg) {
        onPublicLongClick(msg);
    }

    @Override
    public void shareAvatarClick(IMessage msg) {
        onPublicSingleClick(msg);
    }

    /**
     * Both shareFileClick overloads route to the single-click method and drop the position and
     * file data.
     */
    @Override
    public void shareFileClick(IMessage msg, int filePosition) {
        onPublicSingleClick(msg);
    }

    @Override
    public void shareAtClick(String account) {

    }

    @Override
    public void shareWholeAreaClick(IMessage msg) {
        onPublicSingleClick(msg);
    }

    @Override
    public void shareWholeAreaLongClick(IMessage msg) {
        onPublicLongClick(msg);
    }

    @Override
    public void voiceMsgSingleClick(IMessage msg) {
        onPublicSingleClick(msg);
    }

    @Override
    public void voiceMsgLongClick(IMessage msg) {
        onPublicLongClick(msg);
    }

    /**
     * Receives only the message. Override the specific callback when the view, file position or
     * MultiFileBean is needed.
     */
    public void onPublicSingleClick(IMessage msg) {
    }

    public void onPublicLongClick(IMessage msg) {
    }

    @Override
    public void filesMsgAtClick(String account,IMessage msg) {

    }

    @Override
    public void filesMsgClick(IMessage msg,int filePosition, Msg.MultiFileBean multiFileBeanm) {
        onPublicSingleClick(msg);
    }

    @Override
    public void filesMsgLongClick(IMessage msg,int filePosition, Msg.MultiFileBean multiFileBeanm) {
        onPublicLongClick(msg);
    }

    @Override
    public void shareFileClick(IMessage msg, int filePosition, Msg.MultiFileBean multiFileBeanm) {
        onPublicSingleClick(msg);
    }
    @Override
    public void shareFileLongClick(IMessage msg) {
        onPublicLongClick(msg);
    }

    @Override
    public void videoMsgSingleClick(IMessage msg,View view, Msg.MultiFileBean multiFileBeanm) {
        onPublicSingleClick(msg);
    }

    @Override
    public void videoMsgLongClick(IMessage msg) {
        onPublicLongClick(msg);
    }


    /**
     * Href link clicks carry only the URL and do nothing by default. Href long clicks do reach
     * onPublicLongClick.
     */
    @Override
    public void onHrefLinkClick(String url) {

    }

    @Override
    public void onHrefLinkLongClick(IMessage msg) {
        onPublicLongClick(msg);
    }

    /**
     * Card button clicks carry no message and do nothing by default.
     */
    @Override
    public void onCommonCardButtonsClick(int order, View view, String  btnId) {

    }

    @Override
    public void onTaskClick(IMessage msg) {
        onPublicSingleClick(msg);
    }


    @Override
    public void onTaskLongClick(IMessage msg) {
        onPublicLongClick(msg);
    }
}
