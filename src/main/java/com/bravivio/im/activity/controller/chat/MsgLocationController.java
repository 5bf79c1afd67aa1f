/*
 * Scrolls the chat list to a searched or requested message and briefly marks it. locationSearchMsg
 * reads the activity's search id and, after a delay, calls locationMessage. locationMessage either
 * scrolls to a message the adapter already holds or asks IMManager to load messages around it. The
 * loaded page comes back on the RxBus tag GET_LOCATION_MSGS_TAG to onLocationMsg, which replaces
 * the adapter contents. After a scroll or a non-empty page, cancelMsgBg clears the mark three
 * seconds later, and onDestroy must run to unregister from RxBus and drop pending tasks.
 */
package com.bravivio.im.activity.controller.chat;

import android.os.Handler;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imui.messages.MessageList;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;

import java.util.ArrayList;

public class MsgLocationController extends BaseChatController {
    /**
     * Set true when a jump starts. It is cleared 500 ms after a scroll to a held message, or at
     * once on the newest-messages reload path.
     */
    private boolean isSearchStatus;
    /**
     * Bound to the activity's main looper, so every delayed task here runs on the UI thread.
     */
    private Handler mHandler;

    public MsgLocationController(ChatActivity context) {
        this.context = context;
        mHandler = new Handler(context.getMainLooper());
        // Needed for onLocationMsg to receive results; onDestroy undoes it.
        RxBus.get().register(this);
    }

    public boolean isSearchStatus() {
        return isSearchStatus;
    }

    public void setSearchStatus(boolean searchStatus) {
        isSearchStatus = searchStatus;
    }

    public void locationSearchMsg(boolean isFirst) {
        long mSearchMsgSid = context.getSearchMsgId();
        if (mSearchMsgSid > 0) {
            // The first call waits 200 ms; other calls post with no delay, but still run on a
            // later loop pass.
            long delay = 0;
            if (isFirst) {
                delay = 200;
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Uses the id read before posting, so a later change to the activity's search
                    // id does not affect this run.
                    locationMessage(mSearchMsgSid);
                }
            }, delay);
        }
    }

    public boolean locationMessage(long sid) {
        return locationMessage(sid, 0);
    }

    /**
     * Always returns true, even when a sid of 0 is ignored. direct is passed on to IMManager; the
     * one-argument overload uses 0.
     */
    public boolean locationMessage(long sid, int direct) {
        boolean isLocationed = true;
        if (sid == 0L) {
            return isLocationed;
        }
        isSearchStatus = true;
        MsgListAdapter<Message> mAdapter = context.getAdapter();
        MessageList messageListView = context.getMessageList();
        // A negative position means the adapter does not hold the message, so it must be fetched.
        int position = mAdapter.locationMsg(sid);
        if (position < 0) {
            Conversation conversation = context.getConversation();
            // Long.MAX_VALUE with direct 1 asks for the newest messages. The list is emptied,
            // search state is cleared, and the conversation is reloaded up to the current time in
            // seconds (milliseconds divided by 1000).
            if (sid == Long.MAX_VALUE && direct == 1) {
                mAdapter.clear();
                context.setSearchMsgId(0L);
                setSearchStatus(false);
                IMManager.getConversationMsgList(conversation, sid, System.currentTimeMillis() / 1000);
            } else {
                // onLocationMsg hides this dialog when the result arrives.
                MyProgressUtil.showProgress(context);
                if (direct == 0) {
                    // For direct 0, an extra argument 1 is passed; other directions use the
                    // three-argument call.
                    IMManager.locationMsg(conversation, sid, direct, 1);
                } else {
                    IMManager.locationMsg(conversation, sid, direct);
                }
            }
        } else {
            messageListView.scrollToPosition(position);
            // Drops every pending task on this handler, including earlier flag resets and mark
            // clears, so only this jump's timers remain.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isSearchStatus = false;
                }
            }, 500);
            cancelMsgBg(position);
            // When the list is not at the bottom, the back-to-bottom control is shown.
            if (!context.hasScrollBottom()) {
                context.getChatView().showBackBottom(true);
            }
            context.setSearchMsgId(0L);
        }
        return isLocationed;
    }

    /**
     * The adapter is read again when the task runs, after 3000 ms. Only a message still flagged 1
     * at that position is reset and redrawn.
     */
    private void cancelMsgBg(int position) {
        // onLocationMsg passes -1 when the searched message was not in the page, so nothing is
        // scheduled.
        if (position < 0) {
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MsgListAdapter<Message> mAdapter = context.getAdapter();
                Message message = mAdapter.getMessage(position);
                if (message != null && message.getLocationMsg() == 1) {
                    message.setLocationMsg(0);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, 3000);
    }

    @Subscribe(tags = {@Tag("GET_LOCATION_MSGS_TAG")})
    public void onLocationMsg(ArrayList<Message> messageList) {
        MyProgressUtil.hideProgress();
        // A null or empty result shows a failure toast and leaves the list unchanged. The search
        // id is still cleared below.
        if (messageList == null || messageList.isEmpty()) {
            ToastUtils.showToast("定位失败");
        } else {
            long searchMsgSid = context.getSearchMsgId();
            int position = -1;
            // Flags only entries whose msg sid equals the search id, clears the flag on every
            // other entry, and keeps the index of the last match.
            for (int i = 0; i < messageList.size(); i++) {
                Message message = messageList.get(i);
                if (message != null && searchMsgSid == message.getMsgSid()) {
                    message.setLocationMsg(1);
                    position = i;
                } else {
                    message.setLocationMsg(0);
                }
            }
            // The last entry's sid and time are stored on the activity as its start sid and start
            // time.
            context.setStartSid(messageList.get(messageList.size() - 1).getSid());
            context.setStartTime(messageList.get(messageList.size() - 1).getTime());
            MsgListAdapter<Message> adapter = context.getAdapter();
            // The page replaces the whole list instead of being merged into it.
            adapter.clear();
            adapter.addToEnd(messageList, true);
            cancelMsgBg(position);
        }
        context.setSearchMsgId(0L);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops further result events. Clearing the handler drops pending jumps,
        // flag resets and mark clears.
        RxBus.get().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }
}
