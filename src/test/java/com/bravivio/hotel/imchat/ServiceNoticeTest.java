package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravivio.im.activity.ServiceNotificationActivity;
import com.bravivio.im.activity.exmail.ExmailEngine;
import com.google.gson.JsonObject;

import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imui.ChatView;

import org.junit.Test;

import java.lang.reflect.Field;

import java.util.List;

public class ServiceNoticeTest extends ImChatCase {
    /**
     * Binding a company mailbox makes the stand-in push the mailbox service's card into the member's
     * service-notification conversation: it raises the conversation's unread count, the service
     * notification screen lists the service and its card, the service's own screen shows the card,
     * a card pushed while that screen is open is added to it, and older cards page in at the list's end.
     */
    @Test
    public void mailboxBindingPushesAServiceCardThatTheNotificationScreensShow() {
        driver.clickText("消息");
        waitUntil(() -> conversationRows().size() == 2, 15000);
        ExmailEngine.getInstance().bindExmail(driver.current(), "linxiao@yunqi-hotel.example");
        waitUntil(() -> records("imServiceMessages").size() == 1, 8000);
        JsonObject card = records("imServiceMessages").get(0);
        String conversation = card.get("conversation_id").getAsString();
        assertEquals("sn_exmail_1", conversation);
        waitUntil(() -> conversationRows().size() == 3 && "1".equals(unreadShown("企业邮箱")), 8000);
        assertEquals(1, unread(conversation));

        ServiceNotificationActivity.open(driver.current());
        waitUntil(() -> driver.current() instanceof ServiceNotificationActivity
                && driver.screenText().contains("已绑定企业邮箱 linxiao@yunqi-hotel.example"), 8000);
        assertTrue(driver.screenText(), driver.screenText().contains("进入邮箱"));

        driver.clickText("企业邮箱");
        waitUntil(() -> driver.screenText().contains("邮箱绑定成功") && driver.current().getIntent().getIntExtra("type", 0) == 1, 8000);
        ExmailEngine.getInstance().bindExmail(driver.current(), "xiao.lin@yunqi-hotel.example");
        waitUntil(() -> driver.screenText().contains("已绑定企业邮箱 xiao.lin@yunqi-hotel.example"), 8000);
        List<JsonObject> cards = records("imServiceMessages");
        assertEquals(2, cards.size());
        assertTrue(cards.get(1).get("sid").getAsLong() > card.get("sid").getAsLong());

        // With more cards than a page, the service's screen shows the newest page; reaching the
        // list's end (the chat view's loadMoreMsg) adds the older ones.
        driver.back();
        for (int i = 0; i < 21; i++) {
            ExmailEngine.getInstance().bindExmail(driver.current(), "box" + i + "@yunqi-hotel.example");
        }
        waitUntil(() -> records("imServiceMessages").size() == 23 && IMManager.getMessageById(records("imServiceMessages").get(22).get("msg_id").getAsString()) != null, 15000);
        ServiceNotificationActivity.open(driver.current(), 1, conversation, "企业邮箱");
        // Until the start runs, the current screen is still the type-0 one, whose list can hold 20 cards too.
        waitUntil(() -> driver.current().getIntent().getIntExtra("type", 0) == 1 && shown() == 20, 8000);
        ChatView chat = driver.current().findViewById(id("chat_view"));
        try {
            Field listener = ChatView.class.getDeclaredField("mOnMessageListScrollListener");
            listener.setAccessible(true);
            ((ChatView.OnMessageListScrollListener) listener.get(chat)).loadMoreMsg();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        waitUntil(() -> shown() == records("imServiceMessages").size(), 8000);
    }

    private int shown() {
        return ((ServiceNotificationActivity) driver.current()).getAdapter().getItemCount();
    }

    /** The member's unread service cards from the stand-in's records: those after the member's read sid. */
    private static int unread(String conversationId) {
        long read = 0;
        for (JsonObject r : records("imReads")) {
            if (conversationId.equals(r.get("conversationId").getAsString())) {
                read = r.get("sid").getAsLong();
            }
        }
        int n = 0;
        for (JsonObject m : records("imServiceMessages")) {
            if (conversationId.equals(m.get("conversation_id").getAsString()) && m.get("sid").getAsLong() > read) {
                n++;
            }
        }
        return n;
    }
}
