package com.bravivio.hotel.imchat;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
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
            String msgId = send("这条发错了");
            bubbleMenu("这条发错了", "撤回");
            waitUntil(() -> stored("这条发错了").has("withdrawn"), 5000);
            assertTrue(wang.await(17).contains(msgId));
            waitUntil(() -> !messagesShown().contains("这条发错了"), 5000);

            String deleted = send("这条要删除");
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

    /** Sends a text from the input; its bubble's menu opens once the server's reply has marked it sent. */
    private String send(String text) {
        driver.type("message_clouder_bottomEdit", text);
        driver.click("tv_send");
        waitUntil(() -> stored(text) != null && messagesShown().contains(text) && sent(stored(text).get("msg_id").getAsString()), 8000);
        return stored(text).get("msg_id").getAsString();
    }

    private boolean sent(String msgId) {
        for (Message m : ((ChatActivity) driver.current()).getAdapter().getMessageList()) {
            if (msgId.equals(m.getMsgId()) && m.getMessageStatus() == IMessage.MessageStatus.SEND_SUCCEED) return true;
        }
        return false;
    }
}
