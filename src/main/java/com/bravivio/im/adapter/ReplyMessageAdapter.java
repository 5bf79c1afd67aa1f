/*
 * Renders the messages of a reply thread and builds media lists for the host ReplyMessageActivity.
 * Each row wraps its Msg in a Message. It shows a time header only when the formatted time differs
 * from the previous item's, and it marks starred, pinned and sent-to-conversation replies. The row
 * whose id equals locationMessageId is highlighted once and redrawn plain three seconds later.
 * Clicks go to the router, to the activity's onFileClick or to the registered long-click listener.
 * getItemImages and getVoiceMsgList scan the same data plus the activity's main message to feed
 * image preview and sequential voice playback.
 */
package com.bravivio.im.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.ReplyMessageActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.common.MsgParentViewClickDefault;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imui.messages.msgview.MsgViewParent;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.base.im.FilePreBean;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import java.util.ArrayList;
import java.util.List;

public class ReplyMessageAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {
    /**
     * One-shot target id; it is set to null after the first matching row binds, so later rebinds
     * do not highlight that row again.
     */
    private String locationMessageId;
    /**
     * Same list reference that is passed to the base class; convert reads the previous item from
     * it by position.
     */
    private List<Msg> data;
    private OnMessageLongClickListener onLongClickListener;
    private ReplyMessageActivity mActivity;

    public ReplyMessageAdapter(ReplyMessageActivity mActivity, List<Msg> data,String locationMessageId) {
        super(R.layout.adapter_reply_message_item,data);
        this.data=data;
        this.locationMessageId=locationMessageId;
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg msg) {
        TextView tv_time = helper.getView(R.id.tv_time);

        ImageView iv_avatar = (ImageView) helper.getView(R.id.iv_avatar);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time02 = helper.getView(R.id.tv_time02);
        ImageView iv_msg_collect = helper.getView(R.id.iv_msg_collect);
        RelativeLayout contentView = helper.getView(R.id.view_msg_content);
        MsgViewParent msg_view_parent = helper.getView(R.id.msg_view_parent);
        LinearLayout ll_has_send_all = helper.getView(R.id.ll_has_send_all);
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        TextView tv_has_send_all_chat_type = helper.getView(R.id.tv_has_send_all_chat_type);
        TextView tv_pin = helper.getView(R.id.tv_pin);

        // View holders are reused, so every optional mark is reset to its hidden or white state
        // first and the branches below only switch marks on.
        ll_root.setBackgroundColor(Color.WHITE);
        iv_msg_collect.setVisibility(View.GONE);
        ll_has_send_all.setVisibility(View.GONE);
        tv_time.setVisibility(View.GONE);
        tv_pin.setVisibility(View.GONE);
        Message message = new Message(msg);

        // Message time is in seconds and is scaled to milliseconds; the string from format 5 is
        // what gets compared with the previous row.
        String timeStr = TimeUtils.getTime(5, message.getTime() * 1000L);
        tv_time.setText(timeStr);

        // Position 1 is treated as the first data item, so position p shows data[p-1] and its
        // predecessor is data[p-2]. For example, position 3 compares with data index 1, and the
        // header is hidden when both strings match.
        if (helper.getAdapterPosition() == 1) {
            tv_time.setVisibility(View.VISIBLE);
        }else {
            Msg msgLast = data.get(helper.getAdapterPosition() - 1 - 1);
            Message messageLast = new Message(msgLast);
            String timeStrLast = TimeUtils.getTime(5, messageLast.getTime() * 1000L);
            if (timeStrLast.equals(timeStr)) {
                tv_time.setVisibility(View.GONE);
            } else {
                tv_time.setVisibility(View.VISIBLE);
            }

        }
        String date_hh = DateUtil.getDateToStringAmPm("HH:mm",message.getTime()*1000L);
        tv_time02.setText(date_hh);
        tv_name.setText(message.getSenderName());
        Glide.with(tv_time.getContext()).load(message.getSenderHeadImg()).into(iv_avatar);


        // Only a starred value of exactly 1 shows the collect icon.
        if (1 == message.getStarred()){
            iv_msg_collect.setVisibility(View.VISIBLE);
        }

        iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMRouter.staPersonDetail(mContext,mActivity.getSupportFragmentManager(),message.getSenderId());
            }
        });
        //回复消息同时也发送到了会话
        if(message.isReplyMsgAndSend2All()){
            ll_has_send_all.setVisibility(View.VISIBLE);
            ll_root.setBackgroundColor(Color.parseColor("#34FAAD14"));
            // The label wording depends on whether the activity's conversation is a group or a
            // single chat.
            if(mActivity.getConversation().isGroup()){
                tv_has_send_all_chat_type.setText("也已发送到该群");
            }else{
                tv_has_send_all_chat_type.setText("也已发送到该会话");
            }
        }
        // The id is cleared before the delayed refresh, so the notifyDataSetChanged after 3000 ms
        // rebinds this row with the white background set at the top of convert.
        if(!TextUtils.isEmpty(locationMessageId) && message.getMsgId().equals(locationMessageId)){
            locationMessageId = null;
            ll_root.setBackgroundColor(Color.parseColor("#FEF6E7"));
            mActivity.getUIHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ReplyMessageAdapter.this.notifyDataSetChanged();
                        }
                    },1000 * 3);

        }

        msg_view_parent.init(message);
        Message longClickMessage = message;
        msg_view_parent.setMsgViewParentClick(new MsgParentViewClickDefault(mContext) {
            @Override
            public void onPublicLongClick(IMessage msgClick) {
                if (onLongClickListener != null) {
                    // The position is read at click time and excludes header rows, so it indexes
                    // the data list rather than the layout.
                    onLongClickListener.onLongClick(msg_view_parent, longClickMessage, helper.getLayoutPosition() - getHeaderLayoutCount());
                }
            }

            @Override
            public void onLinkClick(String msg, int position) {
                //链接消息回调
                IMRouter.startCommonWebActivity(mContext,msg);
            }
            @Override
            public void photoMsgSingleClick(IMessage msgClick,View iv_msg_content) {
                fileMsgClick(msgClick);

            }
            @Override
            public void fileMsgClick(IMessage msgClick) {
                mActivity.onFileClick((Message) msgClick,msg_view_parent);
            }
        });
        setPinText(message, tv_pin);
    }

    public void setOnMessageLongClickListener(OnMessageLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    public interface OnMessageLongClickListener {
        void onLongClick(View view, Message message, int position);
    }
    /**
     * Builds the image preview set. It skips withdrawn messages (withdraw == 1), stores each image
     * with position i+1 and places the activity's main image first. The index is the first
     * case-insensitive fileId match, otherwise 0. For example, with a main image and two thread
     * images, a currentFileId equal to the second thread image gives index 2.
     */
    public FilePreBean getItemImages(String currentFileId){
        FilePreBean filePreBean = new FilePreBean();
        ArrayList<FilePreBean.PreBean> fileDeatilList = new ArrayList<>();
        int selectIndex = 0;
        for (int i = 0; i < getData().size(); i++) {
            Msg msg = getData().get(i);
            Message message = new Message(msg);
            if(message.getWithdraw() == 1){
                continue;
            }
                // An item counts as an image by its real type or by a section type of "image". The
                // URL comes from the receive path for received images and from the send path
                // otherwise.
                if (message.getRealType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal() || message.getRealType() == IMessage.MessageType.SEND_IMAGE.ordinal() || message.getSpecificSectionType().equals("image")){
                    String url = "";
                    if (message.getRealType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal()) {
                        url = message.getReceiveFilePath();
                    } else if (message.getRealType() == IMessage.MessageType.SEND_IMAGE.ordinal()) {
                        url = message.getSendFilePath();
                    }else if (message.getSpecificSectionType().equals("image")) {
                        url = message.getSendFilePath();
                    }

                    FilePreBean.PreBean selfBean = new FilePreBean.PreBean();
                    selfBean.setMsgId(message.getMsgId());
                    selfBean.setFileId(message.getFileId());
                    selfBean.setFileUrl(url);
                    selfBean.setThumbUrl(message.getFileImageThumbUrl());
                    selfBean.setChatId(message.getChatId());
                    // The i+1 offset matches the one-row offset that convert uses between layout
                    // position and data index.
                    selfBean.setPosition(i+1);
                    selfBean.setMsgType(message.getRealType());
                    selfBean.setMsgSectionType(message.getSectionType());
                    fileDeatilList.add(selfBean);
                }
        }

        // Inserting at index 0 shifts every thread image up by one, and the selection search below
        // runs on the shifted list.
        FilePreBean.PreBean mainBean = mActivity.getMainMsgFileImageInfo();
        if(mainBean != null){
            fileDeatilList.add(0,mainBean);
        }
        for (int i = 0; i < fileDeatilList.size(); i++) {
            if(!TextUtils.isEmpty(currentFileId) && !TextUtils.isEmpty(fileDeatilList.get(i).getFileId())){
                if(currentFileId.equalsIgnoreCase(fileDeatilList.get(i).getFileId())){
                    selectIndex = i;
                    break;
                }
            }
        }

        filePreBean.setPreBeanList(fileDeatilList);
        filePreBean.setIndex(selectIndex);
        return filePreBean;
    }

    /**
     * When the pinning user id equals the current UUID, or no UUID is stored, the label uses "我".
     * Otherwise it uses the pinning user's name. An empty name hides the label.
     */
    private void setPinText(Message message,TextView tv_pin){
        if(!message.isPin()){
            tv_pin.setVisibility(View.GONE);
            return;
        }
        tv_pin.setVisibility(View.VISIBLE);
        String showText = "我";
        if(!TextUtils.isEmpty(IMToken.init().getUUID())){
            if(!IMToken.init().getUUID().equals(message.getPinUserId()))
                showText = message.getPinUserName();
        }

        if(!TextUtils.isEmpty(showText)){
            tv_pin.setVisibility(View.VISIBLE);
            tv_pin.setText(mContext.getString(R.string.pin_txt,showText));
        }else{
            tv_pin.setVisibility(View.GONE);
        }
    }

    /**
     * Collects unplayed (isPlayed == 0), non-withdrawn voice messages in list order and appends
     * the activity's main voice message last. It then keeps only those whose sid is greater than
     * startSid. For example, sids 8 and 12 plus a main message with sid 15 and a startSid of 10
     * give [12, 15].
     */
    public ArrayList<Message> getVoiceMsgList(long startSid) {
        ArrayList<Message> msgList = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            Msg msg = getData().get(i);
            Message message = new Message(msg);
            if(message.getWithdraw() == 1){
                continue;
            }
            if ((message.getRealType() == IMessage.MessageType.SEND_VOICE.ordinal() || message.getRealType() == IMessage.MessageType.RECEIVE_VOICE.ordinal()) && message.getIsPlayed() == 0) {
                msgList.add(message);
            }
        }

        Message mainMsg = mActivity.getMainVocieMsg();
        if(mainMsg != null){
            msgList.add(mainMsg);
        }

        ArrayList<Message> resMsgList = new ArrayList<>();
        for (Message item:msgList) {
            if (item.getSid() > startSid) {
                resMsgList.add(item);
            }
        }
        return resMsgList;
    }
}
