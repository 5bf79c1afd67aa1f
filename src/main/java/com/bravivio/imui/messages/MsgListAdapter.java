/*
 * Feeds a bottom-up chat list in which mItems holds the messages, index 0 being the newest, and
 * every add, update and delete method edits that list and then sends the matching RecyclerView
 * notification. getItemViewType hands out the message type ordinal. onCreateViewHolder turns it
 * back into a MessageType, inflates the layout named by HoldersConfig and lets createHolder pick
 * the holder class. onBindViewHolder copies all stored listeners into the holder before binding
 * the item. MessageList supplies the layout manager and style before attaching; without the
 * manager, scrolling to the newest message does nothing, and without the style one is built at the
 * first holder creation. The voice and picture helpers walk mItems from its end so their results
 * come out oldest first.
 */
package com.bravivio.imui.messages;

import android.content.Context;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.imui.commons.ImageLoader;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.view.AudioPlayer;
import com.bravivio.imui.messages.view.GroupNoticeViewHolder;
import com.bravivio.imui.messages.view.WeekReportHolder;
import com.bravivio.tt.retrofit.base.im.FilePreBean;
import com.bravivio.tt.retrofit.model.im.bean.ApplyContactBean;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter of the chat's message list. The list is bottom-up: position 0 holds the newest message
 * and the last position the oldest loaded one. Each message type (IMessage.getType(), an
 * IMessage.MessageType ordinal) has its item holder and item layout; text, picture, voice, video,
 * section, reply and other plain messages share ReplyViewHolder. Layouts are looked up by the names
 * in HoldersConfig.
 */
public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<BaseMessageViewHolder<MESSAGE>> {

    private final String mSenderId;
    /**
     * Never null: the constructor substitutes an empty config, so every type then falls back to
     * its derived layout name.
     */
    private final HoldersConfig mHolders;
    private final ImageLoader mImageLoader;
    /**
     * Index 0 is the bottom row. getMessageList returns this same list, so edits made through it
     * bypass the notifications sent by the methods below.
     */
    private final List<MESSAGE> mItems = new ArrayList<>();
    /**
     * Set through setLayoutManager by MessageList.setAdapter; while it is null, scrollToBottom
     * does nothing.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * mStyle and mContext come from setStyle, or from the parent at the first onCreateViewHolder;
     * setAudioPlayByEarPhone needs mContext.
     */
    private MessageListStyle mStyle;
    private Context mContext;

    /**
     * Listeners live here and are copied into a holder at each bind, so one set after rows are
     * shown reaches a row only when it is bound again.
     */
    private OnMsgClickListener<MESSAGE> mMsgClickListener;
    private OnMsgLongClickListener<MESSAGE> mMsgLongClickListener;
    private OnMsgStatusViewClickListener<MESSAGE> mMsgStatusViewClickListener;
    private OnAvatarClickListener<MESSAGE> mAvatarClickListener;
    private OnAvatarLoneClickListener<MESSAGE> mAvatarLoneClickListener;
    private OnAtInfoClickListener<MESSAGE> mOnAtInfoClickListener;
    private OnLinkClickListener mOnLinkClickListener;
    private OnMsgReadStatusListener<MESSAGE> mOnMsgReadStatusListener;
    private OnMsgReadClickListener<MESSAGE> mOnMsgReadClickListener;
    private OnMsgWithdrawCheckListener<MESSAGE> mOnMsgWithdrawCheckListener;
    private OnConversationInfoListener mOnConversationInfoListener;
    private OnFileClickListener<MESSAGE> mOnFileClickListener;
    private OnApplyForContactClickListener<MESSAGE> mOnApplyForContactClickListener;
    private OnReplyInfoClickListener mOnReplyInfoClickListener;
    private OnCommonCardButtonsClickListener<MESSAGE> mOnCommonCardButtonsClickListener;
    private OnBotWwwNotifyLinkClickListener<MESSAGE> mOnBotWwwNotifyLinkClickListener;
    private OnCommonNoticeLinkClickListener<MESSAGE> mOnCommonNoticeLinkClickListener;
    private OnHeaderUserClickListener<MESSAGE> mOnHeaderUserClickListener;
    private OnRecruitClickListener<MESSAGE> mOnReCruitHeadClickListener;
    private OnMorePostProgressClickListener<MESSAGE> mOnMorePostProgressClickListener;

    public MsgListAdapter(String senderId, HoldersConfig holders, ImageLoader imageLoader) {
        mSenderId = senderId;
        // A null config is replaced by an empty one, so layout lookups need no null check.
        mHolders = holders == null ? new HoldersConfig() : holders;
        mImageLoader = imageLoader;
    }

    /**
     * Package-private; MessageList.setAdapter calls it before attaching the adapter.
     */
    void setStyle(Context context, MessageListStyle style) {
        mContext = context;
        mStyle = style;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    @Override
    public int getItemViewType(int position) {
        // The value is meant to be a MessageType ordinal; onCreateViewHolder maps anything out of
        // range to RECEIVE_UNKNOW.
        return mItems.get(position).getType();
    }

    @NonNull
    @Override
    public BaseMessageViewHolder<MESSAGE> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Example: a view type of -1, or one equal to values().length, becomes RECEIVE_UNKNOW,
        // which has no case in createHolder and so gets a ReplyViewHolder.
        IMessage.MessageType type = viewType >= 0 && viewType < IMessage.MessageType.values().length
                ? IMessage.MessageType.values()[viewType] : IMessage.MessageType.RECEIVE_UNKNOW;
        // The side comes from the enum name prefix: SEND_FILE gives true, while RECEIVE_FILE and
        // EVENT give false.
        boolean isSender = type.name().startsWith("SEND_");
        String layoutName = mHolders.getLayoutName(type);
        // getIdentifier returns 0 when the app package has no layout of that name; an empty
        // FrameLayout then stands in so the holder still gets a view.
        int layoutId = parent.getContext().getResources().getIdentifier(layoutName, "layout", parent.getContext().getPackageName());
        View itemView = layoutId != 0
                ? LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)
                : new FrameLayout(parent.getContext());
        BaseMessageViewHolder<MESSAGE> holder = createHolder(type, itemView, isSender);
        // Every holder shares the adapter's image loader and keeps a back reference to this
        // adapter.
        holder.mImageLoader = mImageLoader;
        holder.mAdapter = this;
        // Reached when the adapter was attached without MessageList.setAdapter; the style then
        // comes from the parent's context and display width.
        if (mStyle == null) {
            mContext = parent.getContext();
            mStyle = new MessageListStyle(mContext);
        }
        // The style is applied once per created holder, not at each bind, so later changes to the
        // style object reach only holders created afterwards.
        if (holder instanceof DefaultMessageViewHolder) {
            ((DefaultMessageViewHolder) holder).applyStyle(mStyle);
        }
        return holder;
    }

    /**
     * Paired SEND_ and RECEIVE_ cases share one holder class and differ only by isSender.
     */
    private BaseMessageViewHolder<MESSAGE> createHolder(IMessage.MessageType type, View itemView, boolean isSender) {
        switch (type) {
            case EVENT:
                return new EventViewHolder<>(itemView, isSender);
            case SYSTEM:
                return new SystemViewHolder<>(itemView, isSender);
            case HEADER:
                return new HeaderViewHolder<>(itemView, isSender);
            case OFFER:
                return new OfferViewHolder<>(itemView, isSender);
            case OFFER_ENTRY:
            case OFFER_EXAM:
            case OFFER_INTERVIEW_SITE:
            case OFFER_INTERVIEW_VIDEO:
                // These four types share one holder, which gets the type ordinal instead of the
                // sender flag.
                return new OfferInterviewViewHolder<>(itemView, type.ordinal());
            case PROJECT_INFO:
                return new ProjectInfoViewHolder<>(itemView, isSender);
            case BOT_UNIFORM:
                return new BotUniformViewHolder<>(itemView, isSender);
            case BOT_UNIFORM_OFFER:
                return new BotUniformOfferViewHolder<>(itemView, isSender);
            case BOT_UNIFORM_PROJECT:
                return new BotUniformProjectViewHolder<>(itemView, isSender);
            case BOT_UNIFORM_RECRUIT:
                return new PostProgressViewHolder<>(itemView, isSender);
            case BOT_WWW_NOTIFY:
                return new BotWwwNotifyViewHolder<>(itemView, isSender);
            case COMMON_NOTICE:
                return new CommonNoticeViewHolder<>(itemView);
            case MONITORWEEKLYREPORT:
                return new WeekReportHolder<>(itemView, isSender);
            case SEND_FILE:
            case RECEIVE_FILE:
                return new FileViewHolder<>(itemView, isSender);
            case SEND_FILE_S:
            case RECEIVE_FILE_S:
                return new FilesViewHolder<>(itemView, isSender);
            case SEND_HREF:
            case RECEIVE_HREF:
                return new HrefViewHolder<>(itemView, isSender);
            case SEND_SHARE:
            case RECEIVE_SHARE:
                return new ShareViewHolder<>(itemView, isSender);
            case SEND_TASK:
            case RECEIVE_TASK:
                return new TaskCardViewHolder<>(itemView, isSender);
            case SEND_GROUP_NOTICE:
            case RECEIVE_GROUP_NOTICE:
                return new GroupNoticeViewHolder<>(itemView, isSender);
            case SEND_COMMON_CARD:
            case RECEIVE_COMMON_CARD:
                return new CommonCardViewHolder<>(itemView, isSender);
            case SEND_PROJECT_PROGRESS:
            case RECEIVE_PROJECT_PROGRESS:
                return new ProjectProgressViewHolder<>(itemView, isSender);
            case SEND_RECOMMEND_RESUME:
            case RECEIVE_RECOMMEND_RESUME:
                return new RecommendResumeViewHolder<>(itemView, isSender);
            // Every type without a case, including unknown ones, falls back to ReplyViewHolder.
            default:
                return new ReplyViewHolder<>(itemView, isSender);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseMessageViewHolder<MESSAGE> holder, int position) {
        // Reassigned at each bind because holders are recycled between rows; a listener set back
        // to null is cleared on the holder too.
        holder.mMsgClickListener = mMsgClickListener;
        holder.mMsgLongClickListener = mMsgLongClickListener;
        holder.mMsgStatusViewClickListener = mMsgStatusViewClickListener;
        holder.mAvatarClickListener = mAvatarClickListener;
        holder.mAvatarLoneClickListener = mAvatarLoneClickListener;
        holder.mOnAtInfoClickListener = mOnAtInfoClickListener;
        holder.mOnLinkClickListener = mOnLinkClickListener;
        holder.mOnMsgReadStatusListener = mOnMsgReadStatusListener;
        holder.mOnMsgReadClickListener = mOnMsgReadClickListener;
        holder.mOnMsgWithdrawCheckListener = mOnMsgWithdrawCheckListener;
        holder.mOnConversationInfoListener = mOnConversationInfoListener;
        holder.mOnFileClickListener = mOnFileClickListener;
        holder.mOnApplyForContactClickListener = mOnApplyForContactClickListener;
        holder.mOnReplyInfoClickListener = mOnReplyInfoClickListener;
        holder.mOnCommonCardButtonsClickListener = mOnCommonCardButtonsClickListener;
        holder.mOnBotWwwNotifyLinkClickListener = mOnBotWwwNotifyLinkClickListener;
        holder.mOnCommonNoticeLinkClickListener = mOnCommonNoticeLinkClickListener;
        holder.mOnHeaderUserClickListener = mOnHeaderUserClickListener;
        holder.mOnReCruitHeadClickListener = mOnReCruitHeadClickListener;
        holder.mOnMorePostProgressClickListener = mOnMorePostProgressClickListener;
        holder.onBind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    // ---------------------------------------------------------------- data

    public List<MESSAGE> getMessageList() {
        // This is the live backing list, not a copy; a caller that edits it must send the
        // notification itself.
        return mItems;
    }

    public MESSAGE getMessage(int position) {
        // An out-of-range position returns null instead of throwing, so on an empty list
        // getFirstMessage and getLastMessage (index -1) both return null.
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    /** The newest message (position 0). */
    public MESSAGE getFirstMessage() {
        return getMessage(0);
    }

    /** The oldest loaded message (last position). */
    public MESSAGE getLastMessage() {
        return getMessage(mItems.size() - 1);
    }

    /**
     * Linear scan from the newest message; it returns the first match. A null id, and items whose
     * own id is null, never match.
     */
    public int getMessagePositionById(String msgId) {
        if (msgId == null) return -1;
        for (int i = 0; i < mItems.size(); i++) {
            if (msgId.equals(mItems.get(i).getMsgId())) return i;
        }
        return -1;
    }

    /**
     * Position 0 is the newest message, which the reversed layout shows at the bottom.
     */
    private void scrollToBottom(boolean scroll) {
        if (scroll && mLayoutManager != null) {
            mLayoutManager.scrollToPosition(0);
        }
    }

    /** Adds a new message at the bottom. */
    public void addToStart(MESSAGE message, boolean scroll) {
        // Inserting at 0 shifts every existing position up by one.
        mItems.add(0, message);
        notifyItemInserted(0);
        scrollToBottom(scroll);
    }

    /** Adds newer messages, given newest first, at the bottom. */
    public void addToStart(List<MESSAGE> messages, boolean scroll) {
        if (messages == null || messages.isEmpty()) return;
        // addAll(0, …) keeps the given order. Example: given [C, B] with [A] loaded, the list
        // becomes [C, B, A], so C is at the bottom.
        mItems.addAll(0, messages);
        notifyItemRangeInserted(0, messages.size());
        scrollToBottom(scroll);
    }

    /** Adds older messages, given newest first, above the ones shown. */
    public void addToEnd(List<MESSAGE> messages, boolean notifyAll) {
        if (messages == null || messages.isEmpty()) return;
        // The new items take positions start to start+n-1. Example: 20 loaded plus 10 older
        // messages gives positions 20 to 29.
        int start = mItems.size();
        mItems.addAll(messages);
        // With notifyAll, every row is redrawn instead of only the inserted range being animated.
        if (notifyAll) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, messages.size());
        }
    }

    /** Adds older messages, given oldest first, above the ones shown. */
    public void addToEndChronologically(List<MESSAGE> messages) {
        addToEndChronologically(messages, false);
    }

    public void addToEndChronologically(List<MESSAGE> messages, boolean notifyAll) {
        if (messages == null || messages.isEmpty()) return;
        // The list is copied so the caller's list is not reversed in place.
        List<MESSAGE> reversed = new ArrayList<>(messages);
        Collections.reverse(reversed);
        List<MESSAGE> fresh = new ArrayList<>();
        for (MESSAGE m : reversed) {
            // Ids already loaded are skipped, and messages without an id are always kept. Example:
            // given [m1, m2, m3] with m3 loaded, the reversed list is [m3, m2, m1], fresh is [m2,
            // m1], and m1 ends up at the last position.
            if (getMessagePositionById(m.getMsgId()) < 0 || m.getMsgId() == null) fresh.add(m);
        }
        addToEnd(fresh, notifyAll);
    }

    /** Adds older messages without item animations (a full redraw). */
    public void addToEndWithoutAnimi(List<MESSAGE> messages, boolean chronological) {
        if (messages == null || messages.isEmpty()) return;
        // No duplicate check is made here. Chronological input is reversed to newest first before
        // it is appended.
        List<MESSAGE> list = new ArrayList<>(messages);
        if (chronological) Collections.reverse(list);
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    public void updateMessage(MESSAGE message) {
        if (message == null) return;
        // Matches by message id only; a message that is not loaded is ignored, whereas
        // updateMessageBySeq would add it.
        int position = getMessagePositionById(message.getMsgId());
        if (position >= 0) {
            mItems.set(position, message);
            notifyItemChanged(position);
        }
    }

    /**
     * Replaces the message sent with this sequence id (its id changes once the server stores it), or
     * a pushed one (sequence 0) by its id; when it is not in the list it is added at the bottom.
     */
    public void updateMessageBySeq(int sequenceId, MESSAGE message, boolean scroll) {
        // Scans from the newest message. Only db Message items can match, either by a nonzero
        // sequence id or by the new message's id; only the first match is replaced.
        for (int i = 0; i < mItems.size(); i++) {
            MESSAGE item = mItems.get(i);
            if (item instanceof com.bravivio.imsdk.bean.db.Message
                    && (sequenceId != 0 && ((com.bravivio.imsdk.bean.db.Message) item).getSequenceId() == sequenceId
                    || message.getMsgId() != null && message.getMsgId().equals(item.getMsgId()))) {
                mItems.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }
        // With no match, the message is treated as new and goes to the bottom.
        addToStart(message, scroll);
    }

    public void deleteById(String msgId) {
        int position = getMessagePositionById(msgId);
        // An unknown id gives -1, and the removal is then skipped.
        if (position >= 0) deleteByIndex(position);
    }

    public void deleteByIndex(int position) {
        if (position < 0 || position >= mItems.size()) return;
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void delete(List<MESSAGE> messages) {
        if (messages == null) return;
        boolean changed = false;
        // Positions are looked up afresh for each message, because every removal shifts the ones
        // after it. One full redraw replaces per-item notifications.
        for (MESSAGE m : messages) {
            int position = getMessagePositionById(m.getMsgId());
            if (position >= 0) {
                mItems.remove(position);
                changed = true;
            }
        }
        if (changed) notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /** Empties the list without redrawing; the next load redraws it. */
    public void clearNotNotify() {
        mItems.clear();
    }

    /**
     * Marks the message with this sid as the located one and returns its position, or -1 when it
     * is not loaded.
     */
    public int locationMsg(long sid) {
        // Only the first item with a matching sid is marked. Earlier marks stay until
        // clearLocationMsg. The row is refreshed even when the item is not a db Message and so
        // cannot take the flag.
        for (int i = 0; i < mItems.size(); i++) {
            MESSAGE item = mItems.get(i);
            if (item.getMsgSid() == sid) {
                if (item instanceof com.bravivio.imsdk.bean.db.Message) {
                    ((com.bravivio.imsdk.bean.db.Message) item).setLocationMsg(1);
                }
                notifyItemChanged(i);
                return i;
            }
        }
        return -1;
    }

    public void clearLocationMsg() {
        // Refreshes only the rows whose flag was 1, setting each back to 0.
        for (int i = 0; i < mItems.size(); i++) {
            MESSAGE item = mItems.get(i);
            if (item instanceof com.bravivio.imsdk.bean.db.Message
                    && ((com.bravivio.imsdk.bean.db.Message) item).getLocationMsg() == 1) {
                ((com.bravivio.imsdk.bean.db.Message) item).setLocationMsg(0);
                notifyItemChanged(i);
            }
        }
    }

    /** Received voice messages not played yet, oldest first. */
    public List<MESSAGE> getUnPlayVoiceMsgList() {
        List<MESSAGE> list = new ArrayList<>();
        // Walking from the last index to 0 gives oldest first. Example: unplayed voices at
        // positions 0 and 3 yield [item 3, item 0].
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i).isUnPlayVoice()) list.add(mItems.get(i));
        }
        return list;
    }

    /**
     * Ids of the messages at positions first to last (clamped to the list), for the "@me" and
     * "new messages" banners to drop what has been seen.
     */
    public String[] setVisibleStatus(int first, int last) {
        // Clamping example: first -1 and last 10 with 5 items give the range 0 to 4, so 5 ids. An
        // empty list gives to = -1 < from, so an empty array.
        int from = Math.max(first, 0);
        int to = Math.min(last, mItems.size() - 1);
        if (to < from) {
            return new String[0];
        }
        String[] ids = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            String msgId = mItems.get(i).getMsgId();
            // A null id becomes an empty string, so the array holds no nulls.
            ids[i - from] = msgId == null ? "" : msgId;
        }
        return ids;
    }

    /**
     * Every picture of the loaded messages, oldest first: image messages and the pictures inside
     * multi-file messages, each with its list position (and file index). index is the entry whose
     * file id is fileId.
     */
    public FilePreBean getItemImages(String fileId) {
        ArrayList<FilePreBean.PreBean> list = new ArrayList<>();
        // Stays 0 when fileId is null or matches nothing, so the first picture is then selected.
        int index = 0;
        // Oldest to newest; each entry records the message's adapter position i, not its place in
        // the result.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            MESSAGE item = mItems.get(i);
            int type = item.getType();
            if (type == IMessage.MessageType.SEND_IMAGE.ordinal() || type == IMessage.MessageType.RECEIVE_IMAGE.ordinal()) {
                // index is taken before the add, so it points at the entry about to be appended;
                // if several pictures match, the last one found, the newest, wins.
                if (fileId != null && fileId.equals(item.getFileId())) index = list.size();
                // A single-picture message counts as file 0, with its received file path as the
                // URL.
                list.add(preBean(item, i, 0, item.getFileId(), item.getReceiveFilePath(), item.getFileImageThumbUrl()));
            } else if ((type == IMessage.MessageType.SEND_FILE_S.ordinal() || type == IMessage.MessageType.RECEIVE_FILE_S.ordinal())
                    && item.getFilesList() != null) {
                List<Msg.MultiFileBean> files = item.getFilesList();
                for (int j = 0; j < files.size(); j++) {
                    Msg.MultiFileBean file = files.get(j);
                    // Only files that FileUtils classes as images are kept, but j still counts
                    // every file. Example: files [doc, png] give the png an index of 1.
                    if (FileUtils.getFileEnumType(file.getFile_name()) != FileUtils.FileEnumType.image) continue;
                    if (fileId != null && fileId.equals(file.getFile_id())) index = list.size();
                    list.add(preBean(item, i, j, file.getFile_id(), file.getFile_url(), file.getThumbnail_url()));
                }
            }
        }
        FilePreBean filePreBean = new FilePreBean();
        filePreBean.setPreBeanList(list);
        filePreBean.setIndex(index);
        return filePreBean;
    }

    /**
     * Bundles the message's chat id, message id, type and section type with its list position and
     * file index into one preview entry.
     */
    private FilePreBean.PreBean preBean(MESSAGE item, int position, int filePosition, String fileId, String fileUrl, String thumbUrl) {
        FilePreBean.PreBean bean = new FilePreBean.PreBean();
        bean.setChatId(item.getChatId());
        bean.setMsgId(item.getMsgId());
        bean.setMsgType(item.getType());
        bean.setMsgSectionType(item.getSectionType());
        bean.setPosition(position);
        bean.setPosition_files(filePosition);
        bean.setFileId(fileId);
        bean.setFileUrl(fileUrl);
        bean.setThumbUrl(thumbUrl);
        return bean;
    }

    /** The player of the voice messages. */
    public AudioPlayer getMediaPlayer() {
        // Returns the AudioPlayer singleton, so every adapter shares the one player.
        return AudioPlayer.getInstance();
    }

    /** Voice playback route: 0 the loudspeaker, 1 or 2 the earpiece. */
    public void setAudioPlayByEarPhone(int type) {
        // Does nothing until a context is known, either from setStyle or from the first holder
        // creation.
        if (mContext == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        // Any nonzero type selects communication mode with the speaker off; only 0 gives normal
        // mode with the speaker on.
        audioManager.setMode(type == 0 ? AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(type == 0);
    }

    // ---------------------------------------------------------------- listeners

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> listener) {
        // Each setter only stores the listener; rows get it at their next onBindViewHolder.
        mMsgClickListener = listener;
    }

    public void setMsgLongClickListener(OnMsgLongClickListener<MESSAGE> listener) {
        mMsgLongClickListener = listener;
    }

    public void setMsgStatusViewClickListener(OnMsgStatusViewClickListener<MESSAGE> listener) {
        mMsgStatusViewClickListener = listener;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener<MESSAGE> listener) {
        mAvatarClickListener = listener;
    }

    public void setOnAvatarLoneClickListener(OnAvatarLoneClickListener<MESSAGE> listener) {
        mAvatarLoneClickListener = listener;
    }

    public void setOnAtInfoClickListener(OnAtInfoClickListener<MESSAGE> listener) {
        mOnAtInfoClickListener = listener;
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        mOnLinkClickListener = listener;
    }

    public void setOnMsgReadStatusListener(OnMsgReadStatusListener<MESSAGE> listener) {
        mOnMsgReadStatusListener = listener;
    }

    public void setOnMsgReadClickListener(OnMsgReadClickListener<MESSAGE> listener) {
        mOnMsgReadClickListener = listener;
    }

    public void setOnMsgWithdrawCheckListener(OnMsgWithdrawCheckListener<MESSAGE> listener) {
        mOnMsgWithdrawCheckListener = listener;
    }

    public void setOnConversationInfoListener(OnConversationInfoListener listener) {
        mOnConversationInfoListener = listener;
    }

    public void setOnFileClickListener(OnFileClickListener<MESSAGE> listener) {
        mOnFileClickListener = listener;
    }

    public void setOnApplyForContactClickListener(OnApplyForContactClickListener<MESSAGE> listener) {
        mOnApplyForContactClickListener = listener;
    }

    public void setOnReplyInfoClickListener(OnReplyInfoClickListener listener) {
        mOnReplyInfoClickListener = listener;
    }

    public void setOnCommonCardButtonsClickListener(OnCommonCardButtonsClickListener<MESSAGE> listener) {
        mOnCommonCardButtonsClickListener = listener;
    }

    public void setOnBotWwwNotifyLinkClickListener(OnBotWwwNotifyLinkClickListener<MESSAGE> listener) {
        mOnBotWwwNotifyLinkClickListener = listener;
    }

    public void setOnCommonNoticeLinkClickListener(OnCommonNoticeLinkClickListener<MESSAGE> listener) {
        mOnCommonNoticeLinkClickListener = listener;
    }

    public void setmOnHeaderUserClickListener(OnHeaderUserClickListener<MESSAGE> listener) {
        mOnHeaderUserClickListener = listener;
    }

    public void setOnReCruitHeadClickListener(OnRecruitClickListener<MESSAGE> listener) {
        mOnReCruitHeadClickListener = listener;
    }

    public void setOnMorePostProgressClickListener(OnMorePostProgressClickListener<MESSAGE> listener) {
        mOnMorePostProgressClickListener = listener;
    }

    // ---------------------------------------------------------------- types

    /**
     * Layout names of the item layouts, by message type; put overrides one.
     */
    public static class HoldersConfig {
        /**
         * Holds only overrides; a type with no entry uses the derived name.
         */
        private final Map<IMessage.MessageType, String> mLayouts = new HashMap<>();

        public void put(IMessage.MessageType type, String layoutName) {
            // A second put for the same type replaces the first; a null name makes getLayoutName
            // fall back to the derived name.
            mLayouts.put(type, layoutName);
        }

        /**
         * "item_msg_" plus the lower-case type name, e.g. item_msg_send_text,
         * item_msg_receive_file, item_msg_event.
         */
        public String getLayoutName(IMessage.MessageType type) {
            String name = mLayouts.get(type);
            // Locale.ROOT keeps the lower-casing the same on every device locale, so the name
            // always matches the resource.
            return name != null ? name : "item_msg_" + type.name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    /** Implemented by item holders that follow the list style. */
    public interface DefaultMessageViewHolder {
        /**
         * Called once per holder, from onCreateViewHolder, with the adapter's shared style.
         */
        void applyStyle(MessageListStyle style);
    }

    /**
     * These callbacks take IMessage rather than MESSAGE, so implementations get the base type.
     */
    public interface OnMsgClickListener<MESSAGE extends IMessage> {
        void onMessageClick(IMessage message, int position);

        void onReplyMessageClick(IMessage message, IMessage replyMessage, int position);

        void onReplyMessageLocation(IMessage message);

        void shareFileClick(IMessage message, int position, Msg.MultiFileBean fileBean);

        void onProjectClick(IMessage message, String projectId);
    }

    public interface OnMsgLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(View view, IMessage message, int position);
    }

    public interface OnMsgStatusViewClickListener<MESSAGE extends IMessage> {
        void onStatusViewClick(MESSAGE message, int position);
    }

    public interface OnAvatarClickListener<MESSAGE extends IMessage> {
        void onAvatarClick(String userId);
    }

    public interface OnAvatarLoneClickListener<MESSAGE extends IMessage> {
        void onAvatarLoneClick(MESSAGE message);
    }

    public interface OnAtInfoClickListener<MESSAGE extends IMessage> {
        void onAtInfoClick(String userId);
    }

    public interface OnLinkClickListener {
        void onLinkClick(String url, int type);
    }

    public interface OnMsgReadStatusListener<MESSAGE extends IMessage> {
        void onMsgRead(MESSAGE message);
    }

    public interface OnMsgReadClickListener<MESSAGE extends IMessage> {
        void onMsgReadClick(String msgId, String conversationId);
    }

    public interface OnMsgWithdrawCheckListener<MESSAGE extends IMessage> {
        void onMsgWithdrawCheck(String msgId, long withdrawTime);

        void onMsgWithdrawEdit(CharSequence text);

        void onInviteWithdraw(MESSAGE message);
    }

    /**
     * The only listener here that returns a value; holders ask it for the conversation's head
     * image.
     */
    public interface OnConversationInfoListener {
        String onGetConversationHeadImg();
    }

    public interface OnFileClickListener<MESSAGE extends IMessage> {
        void onFileClick(MESSAGE message, String fileName, String fileId);
    }

    public interface OnApplyForContactClickListener<MESSAGE extends IMessage> {
        void onApplyForContactClick(int buttonPosition, MESSAGE message, ApplyContactBean extraBean);
    }

    public interface OnReplyInfoClickListener {
        void onReplyInfoClick(IMessage message);
    }

    public interface OnCommonCardButtonsClickListener<MESSAGE extends IMessage> {
        void onCommonCardButtonsClick(MESSAGE message, int position, View view, String url);
    }

    public interface OnBotWwwNotifyLinkClickListener<MESSAGE extends IMessage> {
        void onBotWwwNotifyLinkClick(MESSAGE message, String url);
    }

    public interface OnCommonNoticeLinkClickListener<MESSAGE extends IMessage> {
        void onCommonNoticeLinkClick(MESSAGE message, String url, boolean isNative);
    }

    public interface OnHeaderUserClickListener<MESSAGE extends IMessage> {
        void onHeaderUserClick(MESSAGE message);
    }

    public interface OnRecruitClickListener<MESSAGE extends IMessage> {
        void onRecruitHeadClick(MESSAGE message);
    }

    public interface OnMorePostProgressClickListener<MESSAGE extends IMessage> {
        void onMorePostProgressClick(MESSAGE message);
    }
}
