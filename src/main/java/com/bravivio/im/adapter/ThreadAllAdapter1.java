/*
 * Binds each discussion thread in a list. A row shows a title styled by conversation type, a line
 * naming who replied, the thread's opening message (or a placeholder when it is absent), and a
 * nested list of a few recent replies. Each row builds its own ThreadAllAdapter2 over a freshly
 * assembled message list and gives it the conversation id. Taps anywhere in the row go out through
 * one ThreadAllListener, set with setThreadAllListener. Positions are read from the holder at tap
 * time, not captured at bind time, so they follow later inserts or removals.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.common.MsgParentViewClickDefault;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.MsgSendStatus;
import com.bravivio.imui.messages.msgview.MsgViewParent;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.imui.view.CircleImageView;
import com.bravivio.tt.retrofit.base.im.ThreadBean;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every row uses the adapter_thread_item layout; binding changes the data items themselves, adding
 * the creator to the repliers and setting the topic status.
 */
public class ThreadAllAdapter1 extends BaseQuickAdapter<ThreadBean.DataBeanXX.ThreadsBean, BaseViewHolder> {

    /**
     * Must be set before the more, reply or nested-message handlers fire, since those call it
     * directly; the topic and avatar handlers check it for null first.
     */
    private ThreadAllListener threadAllListener;

    private Context mContext;

    public ThreadAllAdapter1(Context mContext, List<ThreadBean.DataBeanXX.ThreadsBean> data) {
        super(R.layout.adapter_thread_item, data);
        this.mContext = mContext;
    }

    public ThreadAllListener getThreadAllListener() {
        return threadAllListener;
    }

    public void setThreadAllListener(ThreadAllListener threadAllListener) {
        this.threadAllListener = threadAllListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThreadBean.DataBeanXX.ThreadsBean item) {
        CircleImageView avatar = helper.getView(R.id.avatar);
        ImageView shoucang = helper.getView(R.id.shoucang);
        TextView groupName = helper.getView(R.id.group_name);
        MsgViewParent topicMsg = helper.getView(R.id.msgViewParent);
        RelativeLayout topmsg_rl = helper.getView(R.id.topmsg_rl);
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        recyclerView.setNestedScrollingEnabled(false);
        // The title depends on conversation_type: 0 adds a self suffix; 1, 2 and 4 show the plain
        // name with the icon and a last argument of 0; 3 and 5 prefix "#" with a last argument of
        // 4. Any other value leaves the label as it was last bound.
        switch (item.getConversation_type()) {
            case 0:
                groupName.setText(item.getConversation_name() + "(我)");
                break;
            case 1:
                groupName.setText(item.getConversation_name());
                TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, groupName, 0);
                break;
            case 2:
                groupName.setText(item.getConversation_name());
                TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, groupName, 0);
                break;
            case 3:
                TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, groupName, 4);
                groupName.setText("#" + item.getConversation_name());
                break;
            case 4:
                groupName.setText(item.getConversation_name());
                TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, groupName, 0);
                break;
            case 5:
                TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou, groupName, 4);
                groupName.setText("#" + item.getConversation_name());
                break;
        }
        // Both the missing reply_info case and the empty-list case clear and hide the names line,
        // so a recycled row never keeps another thread's names.
        if (item.getReply_info() != null) {
            if (item.getReply_info().getUser_infos() != null && item.getReply_info().getUser_infos().size() > 0) {
                helper.getView(R.id.namelist).setVisibility(View.VISIBLE);
                List<String> user_infos = new ArrayList<>();
                boolean isNeedRevert = false;
                // Builds a bean for the thread creator and appends it to the item's own reply user
                // list unless contains already finds it, so the creator can be named as a replier;
                // this change stays in the data item.
                ThreadBean.DataBeanXX.ThreadsBean.ReplyInfoBean.UserInfosBean userInfo = new ThreadBean.DataBeanXX.ThreadsBean.ReplyInfoBean.UserInfosBean();
                userInfo.setAvatar(item.getCreator().getAvatar());
                userInfo.setName(item.getCreator().getName());
                userInfo.setUser_id(item.getCreator().getUser_id());
                if (!item.getReply_info().getUser_infos().contains(userInfo)) {
                    item.getReply_info().getUser_infos().add(userInfo);
                }
                // At most the first two repliers are named.
                int size = item.getReply_info().getUser_infos().size() > 2 ? 2 : item.getReply_info().getUser_infos().size();
                for (int i = 0; i < size; i++) {
                    ThreadBean.DataBeanXX.ThreadsBean.ReplyInfoBean.UserInfosBean user_info = item.getReply_info().getUser_infos().get(i);
                    // The signed-in user, matched by id against the stored uuid, is shown as the
                    // self word. If that user is first, the names are reversed so the self word
                    // comes last: [self, Ann] becomes "Ann和我".
                    if (user_info.getUser_id().equals(SharedPreferencesUtil.instance().getUUid())) {
                        if (i == 0) {
                            isNeedRevert = true;
                        }
                        user_infos.add("我");
                    } else {
                        user_infos.add(user_info.getName());
                    }
                }
                if (isNeedRevert) {
                    Collections.reverse(user_infos);
                }
                StringBuilder userInfosBuilder = new StringBuilder();
                // With more than two repliers in total, the names join with "、" and the rest are
                // counted, so a count of 5 gives "A、B和其他3人". Otherwise the names join with "和", as
                // in "A和B". Either way substring(length - 1) drops the trailing one-character
                // separator.
                if (item.getReply_info().getReply_user_count() > 2) {
                    for (String userInfo_ : user_infos) {
                        userInfosBuilder.append(userInfo_ + "、");
                    }
                    helper.setText(R.id.namelist, userInfosBuilder.substring(0, userInfosBuilder.length() - 1) + "和其他" + (item.getReply_info().getReply_user_count() - 2) + "人");
                } else {
                    for (String userInfo_ : user_infos) {
                        userInfosBuilder.append(userInfo_ + "和");
                    }
                    helper.setText(R.id.namelist, userInfosBuilder.substring(0, userInfosBuilder.length() - 1));
                }
            } else {
                helper.setText(R.id.namelist, "");
                helper.getView(R.id.namelist).setVisibility(View.GONE);
            }
        } else {
            helper.setText(R.id.namelist, "");
            helper.getView(R.id.namelist).setVisibility(View.GONE);
        }
        MsgViewParent deleteMsg = helper.getView(R.id.deletemsg_item);
        // A null topic means the opening message is absent: the placeholder is shown with
        // init(null) and the topic block is hidden.
        if (item.getTopic() == null) {
            deleteMsg.setVisibility(View.VISIBLE);
            topmsg_rl.setVisibility(View.GONE);
            deleteMsg.init(null);
        } else {
            deleteMsg.setVisibility(View.GONE);
            topmsg_rl.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(item.getTopic().getCreator_avatar(), avatar);
            helper.setText(R.id.name, item.getTopic().getCreator_name());
            if (item.getTopic().isIs_starred()) {
                shoucang.setVisibility(View.VISIBLE);
            } else {
                shoucang.setVisibility(View.GONE);
            }
            // createat is in seconds; multiplying by 1000L gives milliseconds as a long, so the
            // value cannot overflow an int.
            helper.setText(com.necer.R.id.time, TimeUtils.getTime(3, item.getTopic().getCreateat() * 1000L));
            Msg message = item.getTopic();
            // Status is set to success on the topic object itself before it is wrapped in a
            // Message for the view.
            message.setStatus(MsgSendStatus.success.value());
            topicMsg.init(new Message(message));
            // Text taps and share taps keep the default handling from super and then report to the
            // listener; link taps skip the default handling and open the URL through IMRouter.
            topicMsg.setMsgViewParentClick(new MsgParentViewClickDefault(mContext) {
                @Override
                public void txtMsgSingleClick(IMessage message) {
                    super.txtMsgSingleClick(message);
                    if (threadAllListener != null) {
                        threadAllListener.topMsgClick(helper.getAdapterPosition(), item);
                    }
                }

                @Override
                public void shareWholeAreaClick(IMessage message) {
                    super.shareWholeAreaClick(message);
                    if (threadAllListener != null) {
                        threadAllListener.topMsgShareViewCilick(helper.getAdapterPosition(), message);
                    }
                }

                @Override
                public void onLinkClick(String url, int style) {
                    IMRouter.startCommonWebActivity(mContext, url);
                }
            });
            // Tapping the topic block reports the same event as a text tap.
            topmsg_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (threadAllListener != null) {
                        threadAllListener.topMsgClick(helper.getAdapterPosition(), item);
                    }
                }
            });
            helper.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (threadAllListener != null) {
                        threadAllListener.topAvatarClick(item.getCreator_id());
                    }
                }
            });
        }
        // The more button shows only when the thread has more than three replies, which matches
        // the three-message top-up limit of the nested list below.
        if (item.getReply_info() != null && item.getReply_info().getReply_count() > 3) {
            helper.getView(R.id.thread_more).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.thread_more).setVisibility(View.GONE);
        }
        // These two listeners are attached again on every bind, so they hold the item currently
        // bound to the row.
        helper.getView(R.id.thread_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threadAllListener.moreReply(helper.getAdapterPosition(), item);
            }
        });
        helper.getView(R.id.thread_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threadAllListener.reply(helper.getAdapterPosition(), item);
            }
        });
        // Unread messages go first and are all kept, even past three; if there are fewer than
        // three, read messages top the list up to three. For example, 1 unread and 5 others give 1
        // + 2 = 3 rows, and no unread with 2 others gives 2 rows.
        List<Msg> msgsBeanList = new ArrayList<>();
        if (item.getUnread_msgs() != null && !item.getUnread_msgs().isEmpty()) {
            msgsBeanList.addAll(item.getUnread_msgs());
            if (item.getUnread_msgs().size() < 3) {
                if (item.getMsgs() != null && !item.getMsgs().isEmpty()) {
                    int size = 0;
                    if (item.getMsgs().size() >= (3 - item.getUnread_msgs().size())) {
                        size = 3 - item.getUnread_msgs().size();
                    } else {
                        size = item.getMsgs().size();
                    }
                    for (int i = 0; i < size; i++) {
                        msgsBeanList.add(item.getMsgs().get(i));
                    }
                }
            }
        } else {
            if (item.getMsgs() != null && !item.getMsgs().isEmpty()) {
                int size = item.getMsgs().size() < 3 ? item.getMsgs().size() : 3;
                for (int i = 0; i < size; i++) {
                    msgsBeanList.add(item.getMsgs().get(i));
                }
            }
        }
        // A new layout manager and child adapter are created on each bind and replace whatever the
        // recycled row's RecyclerView held.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ThreadAllAdapter2 threadAllAdapter2 = new ThreadAllAdapter2(mContext, msgsBeanList);
        // The child adapter uses this id as the read-receipt target for messages that carry no
        // related conversation of their own.
        threadAllAdapter2.setConversationId(item.getConversation_id());
        threadAllAdapter2.setThreadChildClick(new ThreadAllAdapter2.ThreadChildClick() {
            @Override
            public void parentClick(int position) {
                // A nested tap reports the outer row position, the inner position, and the message
                // from the list built for this bind.
                threadAllListener.threadChildClick(helper.getAdapterPosition(), position, msgsBeanList.get(position));
            }

            @Override
            public void avatarClick(String userId) {
                threadAllListener.threadChildAvatarClick(userId);
            }
        });
        threadAllAdapter2.bindToRecyclerView(recyclerView);
    }

    /**
     * Callbacks for the row; each adapter position is taken when the tap happens.
     */
    public interface ThreadAllListener {
        void topMsgShareViewCilick(int adapterPosition, IMessage message);

        void topMsgClick(int adapterPosition, ThreadBean.DataBeanXX.ThreadsBean threadsBean);

        void topAvatarClick(String creator_id);

        void threadChildClick(int parentListPosition, int msgListPosition, Msg message);

        void threadChildAvatarClick(String creator_id);

        void moreReply(int adapterPosition, ThreadBean.DataBeanXX.ThreadsBean threadsBean);

        void reply(int adapterPosition, ThreadBean.DataBeanXX.ThreadsBean threadsBean);
    }
}
