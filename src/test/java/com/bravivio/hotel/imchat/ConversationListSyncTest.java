package com.bravivio.hotel.imchat;

import java.util.List;
import org.junit.Test;
import static org.junit.Assert.assertEquals;

public class ConversationListSyncTest extends ImChatCase {
    /** The message tab lists the conversations the server syncs: 林晓's groups and single conversations, each with its unread count. */
    @Test
    public void messageTabListsTheConversationsTheServerSyncs() {
        driver.clickText("消息");
        waitUntil(() -> conversationRows().size() == 2, 15000);
        assertEquals(unreadShown("王磊"), String.valueOf(unread("p1_3", "1")));
        assertEquals("", unreadShown(group().get("name").getAsString()));
        assertEquals(lastText("p1_3"), text(row("王磊"), "tv_content"));
    }
}
