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
        JsonObject stored = sendInChatWithWang("排班表已确认");
        Message local = IMManager.getMessageById(stored.get("msg_id").getAsString());
        assertEquals(stored.get("sid").getAsLong(), local.getSid());
        assertEquals(MsgSendStatus.success.value(), local.getStatus());
        waitUntil(() -> messagesShown().contains("排班表已确认"), 5000);
        assertEquals("", ((TextView) driver.find("message_clouder_bottomEdit")).getText().toString());
    }

    /** A typed link goes by sendHref, the server stores it as a link, and its answer marks it sent. */
    @Test
    public void typedLinkIsSentAsALinkAndMarkedSent() {
        JsonObject stored = sendInChatWithWang("https://www.example.com/menu");
        assertEquals("href", stored.get("subtype").getAsString());
        assertEquals(MsgSendStatus.success.value(), IMManager.getMessageById(stored.get("msg_id").getAsString()).getStatus());
    }

    /** Types the text in the chat with 王磊 and sends it; returns the server's record once the local message has it. */
    private JsonObject sendInChatWithWang(String text) {
        openChat("王磊");
        driver.type("message_clouder_bottomEdit", text);
        driver.click("tv_send");
        waitUntil(() -> stored(text) != null, 8000);
        JsonObject stored = stored(text);
        waitUntil(() -> IMManager.getMessageById(stored.get("msg_id").getAsString()) != null, 8000);
        return stored;
    }
}
