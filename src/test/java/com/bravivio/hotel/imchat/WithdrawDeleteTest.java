package com.bravivio.hotel.imchat;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import org.junit.Test;
import static org.junit.Assert.assertTrue;

public class WithdrawDeleteTest extends ImChatCase {
    /**
     * A sent bubble's menu: 撤回 marks the message withdrawn on the server and pushes it to the other
     * member; 删除 (confirmed) deletes it for both sides.
     */
    @Test
    public void withdrawAndDeleteChangeBothSides() throws Exception {
        openChat("王磊");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            driver.type("message_clouder_bottomEdit", "这条发错了");
            driver.click("tv_send");
            waitUntil(() -> stored("这条发错了") != null && messagesShown().contains("这条发错了"), 8000);
            String msgId = stored("这条发错了").get("msg_id").getAsString();
            bubbleMenu("这条发错了", "撤回");
            waitUntil(() -> stored("这条发错了").has("withdrawn"), 5000);
            assertTrue(wang.await(17).contains(msgId));
            waitUntil(() -> !messagesShown().contains("这条发错了"), 5000);

            driver.type("message_clouder_bottomEdit", "这条要删除");
            driver.click("tv_send");
            waitUntil(() -> stored("这条要删除") != null && messagesShown().contains("这条要删除"), 8000);
            String deleted = stored("这条要删除").get("msg_id").getAsString();
            bubbleMenu("这条要删除", "删除");
            driver.clickText("确认");
            waitUntil(() -> stored("这条要删除").has("deleted"), 5000);
            String cmd = wang.await(17);
            assertTrue(cmd, cmd.contains("\"delete\"") && cmd.contains(deleted));
            waitUntil(() -> !messagesShown().contains("这条要删除"), 5000);
        } finally {
            wang.close();
        }
    }
}
