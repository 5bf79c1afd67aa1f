/*
 * Binds reminders that each carry a chat message. convert fills four parts in order: the source
 * line, the sender or recipients line, the content area chosen by message type, and the click
 * handlers. The stored message is turned into a Msg by a Gson round trip and wrapped in a Message
 * each time a binder needs it. A row tap marks an unconfirmed reminder read on the server before
 * opening its detail screen. The delete button removes the reminder on the server, then from the
 * list. Both post RxBus events. notifyMsgFileName patches stored messages and redraws.
 */
package com.bravivio.im.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.CommonFileShowView;
import com.bravivio.clouderwork.widget.poke.SourceTextView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.PokeDetailActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.common.MsgParentViewClickDefault;
import com.bravivio.im.utils.CollapsibleTextView;
import com.bravivio.im.utils.Utils;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imui.chatinput.emoji.EmojiUtils;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.messages.msgview.MsgViewParent;
import com.bravivio.imui.utils.ByteToKB;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.LinkMovementClickMethod;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.AllPokeBean;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.List;

public class PokeAdapter extends BaseQuickAdapter<AllPokeBean.DataBean.RemindsBean, BaseViewHolder> {
    /**
     * Receives taps on recipient names in the sent-to line; while it is null those taps do
     * nothing.
     */
    private OnClickListener mClickListener;

    public PokeAdapter(List<AllPokeBean.DataBean.RemindsBean> data) {
        super(R.layout.adapter_all_poke, data);
    }

    public void setClickListener(OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Shared by the binders to turn getMsgX() into a Msg by serialising it and parsing it back.
     */
    private Gson gson = new Gson();

    @Override
    protected void convert(BaseViewHolder helper, AllPokeBean.DataBean.RemindsBean item) {
        // A null bean leaves the recycled row showing whatever it showed before.
        if (item == null) {
            return;
        }
        setFromTxt(helper, item);
        setUserInfo(helper, item);
        setMsgContent(helper, item);
        setListener(helper, item);
    }

    private void setFromTxt(BaseViewHolder helper, AllPokeBean.DataBean.RemindsBean item) {
        SourceTextView fromTv = helper.getView(R.id.tv_from);
        Msg msg = gson.fromJson(gson.toJson(item.getMsgX()), Msg.class);
        Message message = new Message(msg);
        fromTv.setData(item.getConversation_type(), item.getConversation_name(), message);
    }

    private void setUserInfo(BaseViewHolder helper, AllPokeBean.DataBean.RemindsBean item) {
        View sendContainer = helper.getView(R.id.send_to_info);
        View userContainer = helper.getView(R.id.rl_user_info);

        TextView sendInfoView = helper.getView(R.id.tv_send_to);
        TextView creatorTextView = helper.getView(R.id.tv_create_name);
        CircleImageView creatorHeadView = helper.getView(R.id.iv_create_icon);
        // For reminders the current user created, the recipients line is shown and the creator's
        // avatar and name are hidden; for all others the reverse.
        if (item.getCreator_id().equals(IMToken.init().getUUID())) {
            sendContainer.setVisibility(View.VISIBLE);
            userContainer.setVisibility(View.GONE);
            List<ValueHolder> userList = new ArrayList<>();
            StringBuilder sendInfo = new StringBuilder();
            sendInfo.append("发给：");
            StringBuilder sendUserName = new StringBuilder();
            // Each recipient's display name is joined with commas and kept with its user id, so
            // each name can become a clickable span below.
            if (item.getRemind_users() != null) {
                for (int i = 0; i < item.getRemind_users().size(); i++) {
                    String name = Utils.getName(item.getRemind_users().get(i).getNickname(), item.getRemind_users().get(i).getName());
                    sendUserName.append(name);
                    if (i < item.getRemind_users().size() - 1) {
                        sendUserName.append(",");
                    }
                    final ValueHolder valueHolder = new ValueHolder();
                    valueHolder.name = name;
                    valueHolder.id = item.getRemind_users().get(i).getUser_id();
                    userList.add(valueHolder);
                }
            }
            sendInfo.append(sendUserName.toString());
            // Example: recipients A and B with a total of 5 give 发给：A,B 等5人.
            sendInfo.append(" 等" + item.getRemind_user_num() + "人");
            final String sendInfoString = sendInfo.toString();
            final SpannableString spannableString = new SpannableString(sendInfo.toString());

            // tempText is the text after the last linked name and startIndex is its offset in the
            // full string, so each search starts past earlier matches. Example: in 发给：A,B, A is
            // found at 3 and spans 3 to 4, and startIndex becomes 4. tempText is then ,B..., where
            // B is found at 1, so its span runs from 5 to 6.
            String tempText = sendInfoString;
            int startIndex = 0;
            //开始位置
            for (int i = 0; i < userList.size(); i++) {
                final int index = i;
                String name = userList.get(i).name;
                // A name not found in the remaining text is skipped without moving startIndex, so
                // the next name is searched from the same point.
                if (tempText.indexOf(name) != -1) {
                    ClickableSpan clickableSpanOne = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            // index is a final copy made per iteration, so each span reports its
                            // own recipient's id.
                            String userId = userList.get(index).id;
                            if (mClickListener != null) {
                                mClickListener.clickUserinfo(userId);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#F46A00"));
                        }
                    };
                    spannableString.setSpan(clickableSpanOne, tempText.indexOf(name) + startIndex, startIndex + tempText.indexOf(name) + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startIndex = startIndex + tempText.indexOf(name) + name.length();
                    tempText = sendInfoString.substring(startIndex);
                }
            }
            sendInfoView.setText(spannableString);
            // The movement method is what lets the TextView pass taps on to the ClickableSpans.
            sendInfoView.setMovementMethod(LinkMovementClickMethod.getInstance());

        } else {
            sendContainer.setVisibility(View.GONE);
            userContainer.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(item.getCreator_avatar(), creatorHeadView);
            creatorTextView.setText(item.getCreator_name());
        }
    }

    /**
     * Pairs a recipient's shown name with the user id reported when that name is tapped.
     */
    class ValueHolder {
        String name;
        String id;
    }

    private void setListener(BaseViewHolder helper, AllPokeBean.DataBean.RemindsBean item) {
        helper.getView(R.id.lin_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A confirmed reminder opens straight away. Otherwise the detail screen opens only
                // after the server accepts the read mark, and a failed call opens nothing.
                if (item.isConfimed()) {
                    PokeDetailActivity.open(mContext, item.getRemind_id());
                    return;
                }
                MyProgressUtil.showProgress(mContext);
                IMApiBase.postPokeReaded(mContext, item.getRemind_id(), new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Tells subscribers of this tag that one reminder was read; the payload is
                        // an empty string.
                        RxBus.get().post("READ_CHUO_FORONE", "");
                        PokeDetailActivity.open(mContext, item.getRemind_id());
                    }

                    @Override
                    public void onFail(int errorId, String msg) {
                    }
                });
            }
        });

        helper.getView(R.id.poke_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProgressUtil.showProgress(mContext);
                IMApiBase.deletePoke(mContext, item.getRemind_id(), new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showToast("删除成功");
                        try {
                            // The position is looked up from the deleted item when the delete
                            // succeeds.
                            int position = getData().indexOf(item);
                            notifyItemRemoved(position);
                            if (position != getItemCount()) {
                                notifyItemRangeChanged(position, getItemCount() - position);
                            }
                            getData().remove(position);
                        } catch (Exception e) {
                            //ignored
                        }
                        // The payload tells subscribers whether the deleted reminder had been
                        // confirmed: an empty string if it had, false if not.
                        RxBus.get().post("UPDATE_CHUO_DELETE", item.isConfimed() ? "" : "false");
                    }

                    @Override
                    public void onFail(int errorId, String msg) {

                    }
                });
            }
        });
    }

    private void setMsgContent(BaseViewHolder helper, AllPokeBean.DataBean.RemindsBean item) {
        Msg msg = gson.fromJson(gson.toJson(item.getMsgX()), Msg.class);
        Message message = new Message(msg);
        final CollapsibleTextView poke_desc = helper.getView(R.id.poke_desc);
        CommonFileShowView poke_file = helper.getView(R.id.poke_file);
        ImageView poke_image = helper.getView(R.id.poke_image);
        TextView poke_time = helper.getView(R.id.poke_time);
        MsgViewParent multView = helper.getView(R.id.poke_mult_file);

        // getRealType() is used as an ordinal of MessageType, so it must match the enum's
        // declaration order. Text and notice messages show their text and images show a picture.
        // Link, voice, share and S-file messages render through MsgViewParent, and file messages
        // show as an image or a file card depending on the name. Any other type goes to
        // MsgViewParent alone.
        switch (IMessage.MessageType.values()[message.getRealType()]) {
            case SEND_TEXT:
            case RECEIVE_TEXT:
            case SEND_GROUP_NOTICE:
            case RECEIVE_GROUP_NOTICE:
                // Every branch sets the visibility of all four content views (the image and file
                // branches do it for the description through setDescTxt), because a recycled
                // holder may have shown a different one.
                poke_desc.setVisibility(View.VISIBLE);
                poke_file.setVisibility(View.GONE);
                multView.setVisibility(View.GONE);
                poke_image.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(message.getText())) {
                    SpannableString spannableString1 = TextSpan.getTextWithNoClick(message.getText(), false);
                    poke_desc.setText(EmojiUtils.getEmojiAndText(mContext, message.getText(), spannableString1, poke_desc.getmMsgTextView()));
                    poke_desc.setWebLink(new MsgListAdapter.OnLinkClickListener() {
                        @Override
                        public void onLinkClick(String url, int type) {
                            IMRouter.startCommonWebActivity(mContext,url);
                        }

                    });

                    // Tapping the text acts like tapping the row, running the open-or-mark-read
                    // handler that setListener puts on lin_parent.
                    poke_desc.setTextClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            helper.getView(R.id.lin_parent).performClick();
                        }
                    });
                } else {
                    poke_desc.setVisibility(View.GONE);
                }

                break;
            case SEND_IMAGE:
            case RECEIVE_IMAGE:
                setDescTxt(poke_desc, message, item, helper);
                // Clears any listener a recycled holder kept from the file-image branch, so plain
                // images do not respond to taps.
                poke_image.setOnClickListener(null);
                poke_image.setClickable(false);
                poke_file.setVisibility(View.GONE);
                multView.setVisibility(View.GONE);
                poke_image.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(message.getReceiveFilePath(), poke_image);
                break;
            case SEND_HREF:
            case RECEIVE_HREF:
            case SEND_VOICE:
            case RECEIVE_VOICE:
            case SEND_SHARE:
            case RECEIVE_SHARE:
            case SEND_FILE_S:
            case RECEIVE_FILE_S:
                poke_image.setVisibility(View.GONE);
                poke_file.setVisibility(View.GONE);
                multView.setVisibility(View.VISIBLE);

                setDescTxt(poke_desc, message, item, helper);
                // The tag is built once per bean from the reminder id and the current time and
                // then kept on the bean, so rebinding the same reminder gives multView the same
                // tag.
                if (TextUtils.isEmpty(item.getTag())) {
                    item.setTag(item.getRemind_id() + System.currentTimeMillis());
                }
                multView.init(message, item.getTag());
                multView.setMsgViewParentClick(new MsgParentViewClickDefault(mContext) {
                    @Override
                    public void shareWholeAreaClick(IMessage message) {
                        // Tapping a share card opens the reminder the same way a row tap does.
                        helper.getView(R.id.lin_parent).performClick();
                    }


                    @Override
                    public void onHrefLinkClick(String url) {
                        // Href and link URLs pass through HtmlUtils.regexUrl before opening, while
                        // links in the description text open as given.
                        IMRouter.startCommonWebActivity(mContext,HtmlUtils.regexUrl(url));
                    }

                    @Override
                    public void onLinkClick(String url, int type) {
                        IMRouter.startCommonWebActivity(mContext,HtmlUtils.regexUrl(url));

                    }
                });

                break;
            case SEND_FILE:
            case RECEIVE_FILE:
                setDescTxt(poke_desc, message, item, helper);
                // The type is derived from the file name. Images show a thumbnail that opens the
                // file detail when tapped; other files show an icon, the name and the printed
                // size.
                if (FileUtils.getFileEnumType(message.getFileName()) == FileUtils.FileEnumType.image) {
                    poke_file.setVisibility(View.GONE);
                    multView.setVisibility(View.GONE);
                    poke_image.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(message.getFileImageThumbUrl(), poke_image);
                    poke_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IMRouter.starFileDetailForSearch(mContext, message.getFileId(), message.getFileName(), message.getChatId(), message.getMsgId());
                        }
                    });
                } else {
                    poke_image.setVisibility(View.GONE);
                    multView.setVisibility(View.GONE);
                    poke_file.setVisibility(View.VISIBLE);
                    poke_file.init(FileUtils.getFileIconUrl(message.getFileName()), message.getFileName(), ByteToKB.getPrintSize(message.getFileSize()));
                }
                break;

            default:
                poke_image.setVisibility(View.GONE);
                poke_file.setVisibility(View.GONE);
                poke_desc.setVisibility(View.GONE);
                multView.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.getTag())) {
                    item.setTag(item.getRemind_id() + System.currentTimeMillis());
                }
                multView.init(message, item.getTag());

        }
        // Creation time is in seconds and is scaled to milliseconds in long arithmetic before
        // formatting.
        String time = TimeUtils.getTime(7, item.getCreateat() * 1000L);
        poke_time.setText(time);
    }


    /**
     * Uses the message's own description first and the reminder's content second; when both are
     * empty the description view is hidden. Example: with an empty description and content hi, the
     * view shows hi. Called by the image, link-type and file branches.
     */
    private void setDescTxt(CollapsibleTextView poke_desc, Message message, AllPokeBean.DataBean.RemindsBean item, final BaseViewHolder helper) {
        String text = "";
        if (!TextUtils.isEmpty(message.getDesc())) {
            text = message.getDesc();
        } else if (!TextUtils.isEmpty(item.getRemind_content())) {
            text = item.getRemind_content();
        }

        if (!TextUtils.isEmpty(text)) {
            poke_desc.setVisibility(View.VISIBLE);
            final SpannableString spannableString1 = TextSpan.getTextWithNoClick(text, false);
            poke_desc.setText(EmojiUtils.getEmojiAndText(mContext, text, spannableString1, poke_desc.getmMsgTextView()));
            poke_desc.setWebLink(new MsgListAdapter.OnLinkClickListener() {
                @Override
                public void onLinkClick(String url, int type) {
                    IMRouter.startCommonWebActivity(mContext,url);
                }

            });

            poke_desc.setTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helper.getView(R.id.lin_parent).performClick();
                }
            });

        } else {
            poke_desc.setVisibility(View.GONE);
        }
    }

    /**
     * Every reminder whose stored message has the same msg id as the given message gets that
     * message's data replaced by message.getDataBean() and its extra cleared. The patched Msg is
     * stored back on the reminder, and the whole list is redrawn once at the end. Null reminders,
     * missing messages and messages without an id are skipped, and several reminders can match.
     */
    public void notifyMsgFileName(Message message) {
        List<AllPokeBean.DataBean.RemindsBean> remindsBeans = getData();
        if (remindsBeans == null) {
            return;
        }
        for (int i = 0; i < remindsBeans.size(); i++) {
            AllPokeBean.DataBean.RemindsBean remindsBean = remindsBeans.get(i);
            if (remindsBean == null || remindsBean.getMsgX() == null) {
                continue;
            }
            Msg msg = gson.fromJson(gson.toJson(remindsBean.getMsgX()), Msg.class);
            if (msg == null || msg.getMsg_id() == null || !msg.getMsg_id().equals(message.getMsgId())) {
                continue;

            }
            msg.setData(message.getDataBean());
            msg.setExtra(null);
            // Storing the Msg back means the Gson round trip in the binders reads the patched data
            // on the next redraw.
            remindsBean.setMsgX(msg);

        }
        notifyDataSetChanged();

    }

    /**
     * Called with the user id of a tapped recipient name.
     */
    public interface OnClickListener {
        void clickUserinfo(String userId);
    }
}
