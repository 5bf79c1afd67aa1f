/*
 * Hosts the chat messages in a RecyclerView and hands the adapter its layout manager and a style
 * built from the display width. The style is created once in the constructor, and that same object
 * goes to every adapter passed to setAdapter.
 */
package com.bravivio.imui.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The chat's message list: a RecyclerView laid out bottom-up (position 0, the newest message, at
 * the bottom).
 */
public class MessageList extends RecyclerView {
    private MessageListStyle mMsgListStyle;

    public MessageList(Context context) {
        this(context, null);
    }

    public MessageList(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageList(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mMsgListStyle = new MessageListStyle(context);
    }

    public MessageListStyle getMessageListStyle() {
        return mMsgListStyle;
    }

    public void setAdapter(MsgListAdapter adapter) {
        // The reversed layout puts position 0 at the bottom. The adapter keeps this same manager,
        // so its scroll to position 0 reaches the newest message.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        adapter.setStyle(getContext(), mMsgListStyle);
        super.setAdapter(adapter);
    }
}
