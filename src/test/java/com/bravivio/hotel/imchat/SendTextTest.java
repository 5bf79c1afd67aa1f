package com.bravivio.hotel.imchat;

import android.view.View;
import android.widget.TextView;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.MsgSendStatus;
import com.bravivio.imsdk.manager.IMManager;
import com.google.gson.JsonObject;
import org.junit.Test;
import static org.junit.Assert.assertEquals;

public class SendTextTest extends ImChatCase {
    /** A typed text goes over the socket, the server stores it with a sid, and the reply marks it sent. */
    @Test
    public void typedTextIsSentAndAcknowledgedWithItsSid() {
        openChat("王磊");
        driver.type("message_clouder_bottomEdit", "排班表已确认");
        driver.click("tv_send");
        waitUntil(() -> stored("排班表已确认") != null, 8000);
        JsonObject stored = stored("排班表已确认");
        waitUntil(() -> IMManager.getMessageById(stored.get("msg_id").getAsString()) != null, 8000);
        Message local = IMManager.getMessageById(stored.get("msg_id").getAsString());
        assertEquals(stored.get("sid").getAsLong(), local.getSid());
        assertEquals(MsgSendStatus.success.value(), local.getStatus());
        waitUntil(() -> messagesShown().contains("排班表已确认"), 5000);
        assertEquals("", ((TextView) driver.find("message_clouder_bottomEdit")).getText().toString());
    }
}
