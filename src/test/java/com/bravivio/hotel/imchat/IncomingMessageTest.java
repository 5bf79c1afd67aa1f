package com.bravivio.hotel.imchat;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import org.junit.Test;
import static org.junit.Assert.assertEquals;

public class IncomingMessageTest extends ImChatCase {
    /** A message 王磊 sends from his own client arrives and raises the conversation's unread count. */
    @Test
    public void messageFromTheOtherMemberArrivesAndRaisesUnread() throws Exception {
        driver.clickText("消息");
        waitUntil(() -> conversationRows().size() == 2, 15000);
        int before = unread("p1_3", "1");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            wang.sendText("p1_3", "下午三点开例会");
            waitUntil(() -> String.valueOf(before + 1).equals(unreadShown("王磊")), 8000);
            assertEquals(before + 1, unread("p1_3", "1"));
            assertEquals("下午三点开例会", text(row("王磊"), "tv_content"));
        } finally {
            wang.close();
        }
    }
}
