package com.bravivio.im.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imui.chatinput.emoji.EmojiUtils;
import com.bravivio.imui.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list of the message tab: the local conversations (pinned first, then newest),
 * each with avatar, name, draft or last message, time and unread count; a tap opens the chat.
 * Reloads when the IM layer reports changes; pulling to refresh asks the server to sync.
 */
public class MessageFragment extends IMBaseFragment {
    private final List<Conversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;
    private RecyclerView recyclerView;
    private View pendingHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new ConversationAdapter(conversations);
        if (pendingHeader != null) {
            adapter.addHeaderView(pendingHeader);
            pendingHeader = null;
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Conversation conversation = conversations.get(position);
                IMRouter.startChat(getContext(), conversation.getChatId());
            }
        });
        recyclerView.setAdapter(adapter);
        RxBus.get().register(this);
        IMManager.getConversationList("");
        return recyclerView;
    }

    /** A view above the conversations; it may come before the list exists. */
    public void addHeaderView(View header) {
        if (adapter == null) {
            pendingHeader = header;
        } else {
            adapter.addHeaderView(header);
        }
    }

    /** Pull to refresh: asks the server for the conversations; the list reloads when they are saved. */
    public void onRefresh() {
        IMManager.sendSyncConversationReq();
        IMManager.getConversationList("");
    }

    public void gotoTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /** Follows the tab being hidden or shown; shown again, the list is reloaded. */
    public void showToUser(boolean hidden) {
        if (!hidden && adapter != null) {
            IMManager.getConversationList("");
        }
    }

    @Subscribe(tags = {@Tag("GET_SORT_CONVERSATIONS_TAG")}, thread = EventThread.MAIN_THREAD)
    public void onConversations(ArrayList<Conversation> list) {
        conversations.clear();
        if (list != null) {
            conversations.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(tags = {@Tag("UPDATE_CONVERSATION_TAG"), @Tag("UPDATE_CONVERSATION_SUCCESS"), @Tag("CONVERSATION_SYNC_FINISH")}, thread = EventThread.MAIN_THREAD)
    public void onConversationChanged(Object changed) {
        IMManager.getConversationList("");
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    private static class ConversationAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

        ConversationAdapter(List<Conversation> data) {
            super(R.layout.adapter_conversation_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Conversation item) {
            helper.setText(R.id.tv_name, item.getName());
            String content = TextUtils.isEmpty(item.getDraft()) ? item.getContent() : "[草稿] " + item.getDraft();
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(EmojiUtils.setEmojiAndText(mContext, content == null ? "" : content, null));
            helper.setText(R.id.tv_time, item.getTime() > 0 ? TimeUtils.getTime(3, item.getTime() * 1000L) : "");
            TextView unread = helper.getView(R.id.tv_unread);
            int count = item.getUnreadCount();
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            ImageView avatar = helper.getView(R.id.iv_avatar);
            GlideUtils.loadImage(item.getHeadImg(), avatar);
        }
    }
}
