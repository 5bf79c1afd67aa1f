/*
 * A popup action menu for a chat message, or for a call choice when no message is set. It builds
 * one fixed list of entries from two paired string-array resources, all shared by reference
 * between the dialog and its MenuAdapter. Each call to setMessage or setOtherInfo hides every
 * entry, then unhides those allowed by the message type, conversation type, sender, send time and
 * the flags from setOtherInfo. A tap forwards the message and the stored position to
 * OnBubblePopListener and dismisses the popup. The adapter is created in init, reached through
 * initViews, and must exist before either setter runs, because both touch it.
 */
package com.bravivio.imui.messages.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.imui.utils.UIConfigs;
import com.bravivio.imui.view.easypopup.BasePopup;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.MenuBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import java.util.ArrayList;
import java.util.List;

import bravivio.imui.R;

public class BubbleDialog<MESSAGE extends IMessage> extends BasePopup<BubbleDialog> {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private MenuAdapter mAdapter;
    /**
     * Master entry list, one MenuBean per array element. The same object becomes the adapter's
     * dataList, so buildData refills it in place rather than replacing it.
     */
    private List<MenuBean> mData;

    private OnBubblePopListener<MESSAGE> mOnBubblePopListener;
    private MESSAGE message;
    private int position;
    /**
     * Branch selector in setViewStyle. 0 picks the video/voice call menu when no message is set; 1
     * adds the deleted/withdrawn check and the track entry; 2 adds nothing.
     */
    private int fromType;
    private boolean isDelete = false;
    private boolean isTrack = false;
    private boolean isArchived = false;
    private boolean isGroup = false;
    private  boolean isJoinGroup = false;
    private int replyCount = 0;
    private int voicePlayTye = 0; //1是听筒播放 0是扬声器播放

    public static BubbleDialog create(Context context) {
        return new BubbleDialog<>(context);
    }

    /**
     * Stores the context for resource lookups before apply() runs, since init and buildData read
     * mContext.
     */
    public BubbleDialog(Context context) {
        this.mContext = context ;
        setContext(context);
        apply();
    }

    @Override
    protected void initAttributes() {
        // The menu spans the full width and wraps its height. Outside touches are enabled and the
        // background is dimmed to half opacity.
        setContentView(R.layout.bubble_dialog_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f);
    }

    @Override
    protected void initViews(View view, BubbleDialog dialog) {
        init(view);
    }

    /**
     * Reads the persisted voice mode before rebuilding, so setItemName labels the voice toggle
     * from the current setting.
     */
    public void setMessage(MESSAGE message) {
        this.message = message ;
        voicePlayTye = IMSPUtil.instance().getVoicePlayType();
        setViewStyle();
    }

    /**
     * Every flag here feeds setViewStyle, which is rerun at once. The visible menu therefore
     * reflects the latest values of both setters, whichever was called last.
     */
    public void setOtherInfo(int fromType, boolean isDelete, boolean isTrack, boolean isArchived, boolean isGroup, boolean isJoinGroup, int replyCount) {
        this.fromType = fromType ;
        this.isDelete = isDelete;
        this.isTrack = isTrack;
        this.isArchived = isArchived;
        this.isGroup = isGroup;
        this.isJoinGroup = isJoinGroup;
        this.replyCount = replyCount;
        setViewStyle();
    }

    /**
     * Does not rebuild the menu; the new value only takes effect on the next setMessage or
     * setOtherInfo.
     */
    public void setJoinGroup(boolean joinGroup) {
        isJoinGroup = joinGroup;
    }

    /**
     * Returned unchanged to the delete, copy, withdraw and reply callbacks.
     */
    public void setPosition(int position) {
        this.position = position ;
    }

    public int getPosition(int position) {
        return this.position;
    }

    public void setOnBubblePopListener (OnBubblePopListener<MESSAGE> listener) {
        this.mOnBubblePopListener = listener ;
    }

    public int getFromType() {
       return fromType;
    }

    /**
     * Data is built before the adapter is made, so the adapter receives the filled mData list.
     */
    private void init(View view){
        buildData();
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MenuAdapter(mContext,mData);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void buildData(){
        if(mData == null){
            mData = new ArrayList<>();
        }else {
            if (!mData.isEmpty()){
                mData.clear();
            }
        }

        // The two arrays are paired by index. menuIcon must have at least as many elements as
        // menu, or the loop fails with an index error.
        String []menu = mContext.getResources().getStringArray(R.array.conversation_menu);
        String []menuIcon = mContext.getResources().getStringArray(R.array.conversation_menu_icon);

        for (int i = 0 ;i < menu.length ; i++){
            MenuBean menuBean = new MenuBean();
            menuBean.setName(menu[i]);
            menuBean.setIcon(menuIcon[i]);
            // Each entry's item number equals its list index, which MenuAdapter.showData relies on
            // when it looks entries up by enum value.
            menuBean.setItem(i);
            mData.add(menuBean);
        }
    }

    private void resetView() {
        mAdapter.clearData();
    }

    /**
     * Picks the allowed actions and hands them to the adapter. Display order always comes from
     * dataList, not from the order items are added to showItem.
     */
    private void setViewStyle() {
        // Hides everything first, so entries unhidden for an earlier message do not stay visible.
        resetView();
        List<MenuBean.MenuItem> showItem = new ArrayList<>();

        // Without a message there is nothing to rename. fromType 0 offers the two call entries;
        // any other fromType can only get the track entry.
        if (message == null) {
            if (fromType == 0) {
                showItem.add(MenuBean.MenuItem.itemVideo);
                showItem.add(MenuBean.MenuItem.itemVoice);
            } else {
                //跟踪消息和回复消息在一条消息上
                checkFollowMsgStatus(showItem);
            }
            mAdapter.showData(showItem);
            return;
        }
        // Runs only after the null check because it dereferences message to read starred, handled
        // and pinned state.
        mAdapter.setItemName();

        int chatType = message.getConversationType();
        int type = message.getRealType();

        // Card messages get exactly delete, deal-later and pin, whatever the conversation type or
        // other flags.
        if (IMessage.MessageType.SEND_COMMON_CARD.ordinal() == type
                || IMessage.MessageType.RECEIVE_COMMON_CARD.ordinal() == type) {
            showItem.add(MenuBean.MenuItem.itemDel);
            showItem.add(MenuBean.MenuItem.itemDealLater);
            showItem.add(MenuBean.MenuItem.itemPin);
            mAdapter.showData(showItem);
            return;
        }

        // For conversation types of 6 and above, only types 6 and 303 get delete and deal-later,
        // and only text adds copy. For example, an image in type 10 yields an empty list, and
        // showAtLocation then refuses to open.
        if (chatType >= 6) {
            if (chatType == 303 || chatType == 6) {
                showItem.add(MenuBean.MenuItem.itemDel);
                showItem.add(MenuBean.MenuItem.itemDealLater);
            }
            if (IMessage.MessageType.SEND_TEXT.ordinal() == type
                    || IMessage.MessageType.RECEIVE_TEXT.ordinal() == type) {
                showItem.add(MenuBean.MenuItem.itemCopy);
            }
            mAdapter.showData(showItem);
            return;
        } else {
            // 删除
            showItem.add(MenuBean.MenuItem.itemDel);

            //视频通话 与 未知类型 没有稍后处理和置顶
            if (IMessage.MessageType.SEND_VIDEO_VOICE.ordinal() != type
                    && IMessage.MessageType.RECEIVE_VIDEO_VOICE.ordinal() != type
                    && IMessage.MessageType.SEND_UNKNOW.ordinal() != type
                    && IMessage.MessageType.RECEIVE_UNKNOW.ordinal() != type) {
                // The check reads only isJoinGroup, not isGroup. Because isJoinGroup starts false,
                // even a non-group chat gets deal-later and pin only if a caller set it to true.
                if(isJoinGroup) {   //是群聊，必须是群成员，才能有稍后处理和置顶功能
                    showItem.add(MenuBean.MenuItem.itemDealLater);
                    showItem.add(MenuBean.MenuItem.itemPin);
                }
            }

            //文本、回复、链接
            if (IMessage.MessageType.SEND_TEXT.ordinal() == type
                    || IMessage.MessageType.RECEIVE_TEXT.ordinal() == type
                    || IMessage.MessageType.SEND_REPLY_MSG.ordinal() == type
                    || IMessage.MessageType.RECEIVE_REPLY_MSG.ordinal() == type
                    || IMessage.MessageType.SEND_HREF.ordinal() == type
                    || IMessage.MessageType.RECEIVE_HREF.ordinal() == type) {
                // Text, reply and link messages are the only ones here that get both copy and
                // reply.
                showItem.add(MenuBean.MenuItem.itemCopy);
                showItem.add(MenuBean.MenuItem.itemCollect);
                showItem.add(MenuBean.MenuItem.itemShare);
                showItem.add(MenuBean.MenuItem.itemPoke);
                showItem.add(MenuBean.MenuItem.itemReply);
            } else if (IMessage.MessageType.SEND_IMAGE.ordinal() == type
                    || IMessage.MessageType.RECEIVE_IMAGE.ordinal() == type
                    || IMessage.MessageType.SEND_FILE.ordinal() == type
                    || IMessage.MessageType.RECEIVE_FILE.ordinal() == type
                    || IMessage.MessageType.SEND_FILE_S.ordinal() == type
                    || IMessage.MessageType.RECEIVE_FILE_S.ordinal() == type
                    || IMessage.MessageType.SEND_SHARE.ordinal() == type
                    || IMessage.MessageType.RECEIVE_SHARE.ordinal() == type) {
                // Images, files and shares get no copy entry.
                showItem.add(MenuBean.MenuItem.itemCollect);
                showItem.add(MenuBean.MenuItem.itemShare);
                showItem.add(MenuBean.MenuItem.itemPoke);
                showItem.add(MenuBean.MenuItem.itemReply);
            } else if (IMessage.MessageType.SEND_VOICE.ordinal() == type
                    || IMessage.MessageType.RECEIVE_VOICE.ordinal() == type) {
                // Only voice messages get the earpiece/speaker toggle.
                showItem.add(MenuBean.MenuItem.itemVoiceChange);
                showItem.add(MenuBean.MenuItem.itemCollect);
                showItem.add(MenuBean.MenuItem.itemPoke);
                showItem.add(MenuBean.MenuItem.itemReply);
            } else if (IMessage.MessageType.SEND_GROUP_NOTICE.ordinal() == type
                    || IMessage.MessageType.RECEIVE_GROUP_NOTICE.ordinal() == type) {
                // Group notices get no reply entry.
                showItem.add(MenuBean.MenuItem.itemCopy);
                showItem.add(MenuBean.MenuItem.itemCollect);
                showItem.add(MenuBean.MenuItem.itemShare);
                showItem.add(MenuBean.MenuItem.itemPoke);
            }

            // The message time is compared against the clock in seconds. For example, time 1000 at
            // now 1090 gives a difference of 90, which must be below COUNT_LIMIT_TIME.
            long sendTime = message.getTime();
            long nowSecond = System.currentTimeMillis() / 1000;
            long  timeDiff = nowSecond - sendTime;

            //1、不是视频消息(包括视频消息以及视频通话)
            //2、发送的消息才能撤回
            //3、在限定时间以内的消息才能撤回
            if (IMToken.init().getUUID() != null && IMToken.init().getUUID().equals(message.getSenderUserId())) {
                // Withdraw needs three things: the current user's UUID matches the sender, the
                // difference is strictly under the limit, and the message is neither video nor a
                // video/voice call.
                if( timeDiff < UIConfigs.COUNT_LIMIT_TIME && IMessage.MessageType.SEND_VIDEO.ordinal() != type
                        && IMessage.MessageType.RECEIVE_VIDEO.ordinal() != type && IMessage.MessageType.SEND_VIDEO_VOICE.ordinal() != type
                        && IMessage.MessageType.RECEIVE_VIDEO_VOICE.ordinal() != type ){
                    showItem.add(MenuBean.MenuItem.itemWithdraw);
                }
            }

            // For fromType 1, a deleted or withdrawn message loses every entry, yet
            // checkFollowMsgStatus still runs after the clear. Such a message can therefore end up
            // showing only the track entry.
            if (fromType == 1 || fromType == 2) {
                if (fromType == 1) {
                    //已经被撤回或者删除的消息
                    if (isDelete || message.getWithdraw() == 1) {
                        showItem.clear();
                        resetView();
                    }
                    //跟踪消息和回复消息在一条消息上
                    checkFollowMsgStatus(showItem);
                }
            }
            mAdapter.showData(showItem);
        }
    }

    /**
     * Adds the track entry and sets its label; the entry is otherwise never offered.
     */
    private void checkFollowMsgStatus(List<MenuBean.MenuItem> showItem) {
        //展示跟踪消息：
        // 1.消息有回复
        // 2.不是群聊，或者是未归档的群聊
        // 3.自己还在群里
        if (replyCount > 0) {
            // && binds before ||, so this reads !isGroup || (!isArchived && isJoinGroup). A
            // one-to-one chat with replies always qualifies; an archived group never does.
            if (!isGroup || !isArchived && isJoinGroup) {
                showItem.add(MenuBean.MenuItem.itemTrack);
                // The label is written into the shared entry and stays until the next call here
                // changes it.
                String trackText = "跟踪消息";
                if (isTrack) {
                    trackText = "取消跟踪";
                }
                mAdapter.setTrackName(trackText);
            }
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Opens only when the last showData call received at least one item, so an empty menu
        // never appears.
        if (mAdapter != null && !mAdapter.isEmptyList()) {
            super.showAtLocation(parent, gravity, x, y);
        }
    }

    /**
     * dataList holds every menu entry in a fixed order, and visibility is driven by each entry's
     * hide flag. showItem is the last selection.
     */
    class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

        private Context context;
        private List<MenuBean> dataList;
        /**
         * The same list object the caller built, kept only so isEmptyList can test it.
         */
        private List<MenuBean.MenuItem> showItem;

        public MenuAdapter(Context context, List<MenuBean> dataList) {
            this.context = context;
            this.dataList = dataList ;
        }

        public void setDataList(List<MenuBean> dataList) {
            this.dataList = dataList ;
        }

        /**
         * Entries are unhidden rather than added, so each row keeps its fixed position.
         */
        public void showData(   List<MenuBean.MenuItem> showItem) {
            // A null or empty list is recorded, but nothing is unhidden or redrawn.
            this.showItem = showItem ;
            if (showItem == null || showItem.isEmpty()) {
                return;
            }
            // 遍历所有需要显示的
            for (MenuBean.MenuItem item : showItem) {
                MenuBean mb = new MenuBean(item);
                // Membership is checked through MenuBean equality on a new bean built from the
                // enum item.
                if (dataList.contains(mb)) {
                    //每一项显示item的值（枚举值）
                    dataList.get(mb.getItem().value()).setHide(false);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Renames only the first track entry found.
         */
        public void setTrackName(String name) {
            for (MenuBean meun : dataList) {
                if (meun.getItem() == MenuBean.MenuItem.itemTrack) {
                    meun.setName(name);
                    break;
                }
            }
        }

        public boolean isEmptyList() {
            return showItem == null || showItem.isEmpty() ;
        }

        /**
         * Swaps the labels and icon names of four toggle-style entries to match the message's
         * current state. For example, starred == 1 offers the uncollect label and icon.
         */
        public void setItemName(){
            int starredStatus = message.getStarred();
            boolean isHandle = message.isHandle();
            boolean isPin = message.isPin();
            for (MenuBean meun : dataList) {
                if (meun.getItem() == MenuBean.MenuItem.itemCollect) {
                    meun.setName(mContext.getString(starredStatus == 1 ? R.string.cancel_collect : R.string.collect));
                    meun.setIcon(starredStatus == 1 ? "msg_icon_dialog_uncollect" : "msg_icon_dialog_collect");
                }
                if (meun.getItem() == MenuBean.MenuItem.itemVoiceChange) {
                    // Mode 0 offers the earpiece option and any other value offers the speaker
                    // option, so the label names the mode a tap would switch to.
                    meun.setName(mContext.getString(voicePlayTye == 0 ? R.string.headset
                            : R.string.speaker));
                    meun.setIcon(voicePlayTye == 0 ? "icon_tingtong" : "aurora_receivevoice_receive_3");
                }
                if (meun.getItem() == MenuBean.MenuItem.itemDealLater) {
                    meun.setName(mContext.getString(isHandle ? R.string.deal : R.string.deal_later));
                    meun.setIcon(isHandle ? "msg_icon_dialog_deal" : "msg_icon_dialog_deal_later");
                }
                if (meun.getItem() == MenuBean.MenuItem.itemPin) {
                    meun.setName(mContext.getString(isPin ? R.string.un_pin : R.string.pin));
                    meun.setIcon(isPin ? "msg_icon_dialog_unpin" : "msg_icon_dialog_pin");
                }
            }
        }

        /**
         * Keeps every entry and only marks it hidden, so the list size and positions never change
         * between messages.
         */
        public void clearData() {
            if (dataList != null) {
                for (MenuBean meun : dataList) {
                    meun.setHide(true);
                }
                notifyDataSetChanged();
            }
        }

        @NonNull
        @Override
        public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MenuViewHolder holder = new MenuViewHolder(LayoutInflater.from(context).inflate(R.layout.bubble_dialog_item_layout, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
            // Hidden rows are set to GONE instead of being removed, so adapter positions always
            // match dataList indexes.
            final MenuBean menuBean = dataList.get(position);
            boolean isHidden = menuBean.isHide();
            // Resolves the stored icon name to a drawable id at bind time, which lets setItemName
            // swap icons by name alone.
            int imgId = mContext.getResources().getIdentifier(menuBean.getIcon(), "drawable", mContext.getPackageName());
            holder.icon.setImageResource(imgId);
            holder.name.setText(menuBean.getName());

            //显示item
            if (isHidden) {
                holder.parent.setVisibility(View.GONE);
            } else {
                holder.parent.setVisibility(View.VISIBLE);
            }

            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemOnClick(menuBean);
                }
            });

        }

        @Override
        public int getItemCount() {
            // Counts every entry, hidden or not.
            return dataList != null ? dataList.size() : 0;
        }


        /**
         * Dispatches on the tapped entry's enum item. Every branch skips the callback when no
         * listener is set, and the popup closes afterwards in all cases.
         */
        public void itemOnClick(MenuBean menuBean) {
            // 删除
            if (menuBean.getItem() == MenuBean.MenuItem.itemDel) {
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onDeleteMessage(message, position);
                }
            } else if (menuBean.getItem() == MenuBean.MenuItem.itemCopy) {
                //复制
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onCopyMessage(message, position);
                }
            } else if (menuBean.getItem() == MenuBean.MenuItem.itemVoiceChange) {
                //听筒 or 扬声器
                voicePlayTye = (voicePlayTye != 0) ? 0 : 1;
                // The toggle sends 0 to 1 and any other value to 0. The toast then announces the
                // new mode: 0 means speaker and 1 means earpiece.
                if (voicePlayTye == 0) {
                    Toast.makeText(mContext, "已切换扬声器播放模式", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "已切换听筒播放模式", Toast.LENGTH_SHORT).show();
                }
                // Saved before the listener is told, so the next setMessage reads the new mode
                // back.
                IMSPUtil.instance().saveVoicePlayType(voicePlayTye);
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onChangeVoice(voicePlayTye);
                }
            } else if (menuBean.getItem() == MenuBean.MenuItem.itemWithdraw) {
                //撤回
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onWithdrawMessage(message, position);
                }
            } else if (menuBean.getItem() == MenuBean.MenuItem.itemPoke) {
                //戳戳
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onChuoMessage(message);
                }
            } else if (menuBean.getItem() == MenuBean.MenuItem.itemVideo) {
                if (mOnBubblePopListener != null) {
                    // itemVideo reports 0 and itemVoice reports 1.
                    mOnBubblePopListener.onCall(0);
                }
            } else if (menuBean.getItem() == MenuBean.MenuItem.itemVoice) {
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onCall(1);
                }
            } else if (menuBean.getItem() == MenuBean.MenuItem.itemCollect) {
                //收藏
                if (mOnBubblePopListener != null) {
                    // Requests the opposite of the current state: 0 when starred is 1, otherwise
                    // 1.
                    int status = (message.getStarred() == 1 ? 0 : 1);
                    mOnBubblePopListener.onCollect(message, status);
                }
            } else if (menuBean.getItem() == MenuBean.MenuItem.itemShare) {
                //转发
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onShare(message);
                }
            } else if (menuBean.getItem() == MenuBean.MenuItem.itemReply) {
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onReplyMsg(message, position);
                }
            } else if (menuBean.getItem() == MenuBean.MenuItem.itemTrack) {
                if (mOnBubblePopListener != null) {
                    // Requests 0 when the message is already tracked and 1 otherwise, mirroring
                    // the label chosen in checkFollowMsgStatus.
                    mOnBubblePopListener.onTrackMsg(message, isTrack?0:1);
                }
            } else if (menuBean.getItem() == MenuBean.MenuItem.itemDealLater) {
                //稍后处理
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onDealLater(message);
                }
            } else if (menuBean.getItem() == MenuBean.MenuItem.itemPin) {
                //置顶
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onPin(message);
                }
            } else if (menuBean.getItem() == MenuBean.MenuItem.itemCloudDisk) {
                //转存到我的云盘
                if (mOnBubblePopListener != null) {
                    mOnBubblePopListener.onSave2CloudDisk(message);
                }
            }

            // Runs after every tap, including one with no listener or an entry no branch matches.
            dismiss();
        }

        class MenuViewHolder extends RecyclerView.ViewHolder {
            /**
             * The row container whose visibility onBindViewHolder toggles and which receives the
             * click listener.
             */
            View parent;
            ImageView icon;
            TextView name;

            public MenuViewHolder(View itemView) {
                super(itemView);
                parent = itemView.findViewById(R.id.rl_menu);
                icon = itemView.findViewById(R.id.iv_icon);
                name = itemView.findViewById(R.id.tv_name);
            }
        }

    }

    /**
     * Actions raised by menu taps. The position arguments carry whatever setPosition last stored.
     */
    public interface OnBubblePopListener<MESSAGE extends IMessage> {
        void onCopyMessage(MESSAGE message, int position);
        void onChangeVoice(int type);
        void onWithdrawMessage(MESSAGE message, int position);
        void onChuoMessage(MESSAGE message);
        void onDeleteMessage(MESSAGE message, int position);
        void onCollect(MESSAGE message, int status);
        void onShare(MESSAGE message);
        void onReplyMsg(MESSAGE message, int position);
        void onTrackMsg(MESSAGE message, int status);
        void onDealLater(MESSAGE message);
        void onPin(MESSAGE message);
        void onCall(int type);
        void onSave2CloudDisk(MESSAGE message);
    }
}
