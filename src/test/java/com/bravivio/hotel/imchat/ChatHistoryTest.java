/*
 * Checks that the chat with 王磊 shows the text of every stored message of conversation p1_3.
 */
package com.bravivio.hotel.imchat;

import com.bravivio.imsdk.bean.db.Message;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import static org.junit.Assert.assertEquals;

public class ChatHistoryTest extends ImChatCase {
    /** Opening a conversation shows its history, oldest first. */
    @Test
    public void openingAConversationShowsItsHistory() {
        openChat("王磊");
        List<String> expected = new ArrayList<>();
        for (JsonObject m : records("imMessages")) {
            // The expected list keeps the store's record order, with no sort, so the screen must
            // list the messages oldest first.
            if ("p1_3".equals(m.get("conversation_id").getAsString())) {
                expected.add(m.getAsJsonObject("data").get("text").getAsString());
            }
        }
        assertEquals(expected, messagesShown());
    }
}
