package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertFalse;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;

import org.junit.Test;

public class ReadInOpenChatTest extends ImChatCase {
    /**
     * A 1:1 chat opens without an error (its target's member record is looked up in the chat's
     * company); a message that comes while it is open is read there, and back on the list its row
     * shows no unread count.
     */
    @Test
    public void messageReadInTheOpenChatLeavesNoUnreadCount() throws Exception {
        openChat("王磊");
        driver.waitMs(1500);
        assertFalse(driver.lastToast(), String.valueOf(driver.lastToast()).contains("异常"));
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            wang.sendText("p1_3", "下午三点开例会");
        } finally {
            wang.close();
        }
        waitUntil(() -> messagesShown().contains("下午三点开例会") && unread("p1_3", "1") == 0, 8000);
        driver.back();
        waitUntil(() -> driver.current() instanceof CompanyMainActivity && "".equals(unreadShown("王磊")), 8000);
    }
}
