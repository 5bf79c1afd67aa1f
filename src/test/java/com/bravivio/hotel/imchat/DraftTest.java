package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.bravivio.imsdk.manager.IMManager;

import org.junit.Test;

public class DraftTest extends ImChatCase {
    /** Text typed and left unsent is the conversation's draft: the list shows it, and the chat opened again restores it; nothing was sent. */
    @Test
    public void unsentTextIsKeptAsTheConversationsDraft() {
        openChat("王磊");
        int stored = records("imMessages").size();
        driver.type("message_clouder_bottomEdit", "周六调休申请稍后再发");
        driver.back();
        waitUntil(() -> !(driver.current() instanceof com.bravivio.im.activity.ChatActivity)
                && text(row("王磊"), "tv_content").equals("[草稿] 周六调休申请稍后再发"), 8000);
        assertEquals("周六调休申请稍后再发", IMManager.getConversationByChatId("p1_3").getDraft());

        driver.clickText("王磊");
        waitUntil(() -> driver.current() instanceof com.bravivio.im.activity.ChatActivity
                && "周六调休申请稍后再发".equals(((TextView) driver.find("message_clouder_bottomEdit")).getText().toString()), 8000);
        assertEquals(stored, records("imMessages").size());
    }
}
