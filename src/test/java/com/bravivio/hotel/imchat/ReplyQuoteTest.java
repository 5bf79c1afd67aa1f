/*
 * Tests replying from a bubble's menu with the reply also sent to the conversation. The test
 * checks three places: the backend stores the reply with related_msg and thread_id pointing at the
 * quoted message, the peer's client receives it, and the chat shows the quote above the reply.
 * quoting() finds the stored reply in the backend records, and quoteShown() reads the chat's
 * visible rows into "quoted|reply" strings for comparison.
 */
package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.ReplyMessageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ReplyQuoteTest extends ImChatCase {
    /** 回复 from the bubble's menu, sent to the conversation as well: the stand-in keeps the reply quoting the message and pushes it, and the chat's bubble shows the quote above the reply. */
    @Test
    public void replySentToTheConversationShowsItsQuote() throws Exception {
        openChat("王磊");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            // The peer sends first, so the chat holds a received bubble to quote, and the backend
            // record supplies its msg_id.
            wang.sendText("p1_3", "明天早班谁来顶岗");
            waitUntil(() -> messagesShown().contains("明天早班谁来顶岗"), 8000);
            String main = stored("明天早班谁来顶岗").get("msg_id").getAsString();

            bubbleMenu("明天早班谁来顶岗", "回复");
            waitUntil(() -> driver.current() instanceof ReplyMessageActivity && driver.screenText().contains("明天早班谁来顶岗"), 8000);
            driver.type("message_clouder_bottomEdit", "我来顶");
            // The checkbox is ticked before sending, so the reply goes to the conversation as well
            // as the thread.
            driver.click("cb_send_all");
            driver.click("tv_send");

            waitUntil(() -> quoting(main) != null, 8000);
            JsonObject reply = quoting(main);
            // The reply's thread_id must be the quoted message's msg_id, and its text is kept
            // under data.text.
            assertEquals(main, reply.get("thread_id").getAsString());
            assertEquals("我来顶", reply.getAsJsonObject("data").get("text").getAsString());
            String push = wang.await(12);
            // The frame the peer receives must carry the related_msg key and the reply's own
            // msg_id.
            assertTrue(push, push.contains("\"related_msg\"") && push.contains(reply.get("msg_id").getAsString()));

            driver.back();
            // Back in the chat, the row must join its quoted text and reply text as
            // "明天早班谁来顶岗|我来顶".
            waitUntil(() -> driver.current() instanceof ChatActivity && quoteShown().contains("明天早班谁来顶岗|我来顶"), 8000);
        } finally {
            wang.close();
        }
    }

    /** The reply stored with the quoted message as related_msg. */
    private static JsonObject quoting(String msgId) {
        for (JsonObject m : records("imMessages")) {
            // Messages without related_msg are skipped before it is read, and the first match in
            // record order is returned.
            if (m.has("related_msg") && msgId.equals(m.getAsJsonObject("related_msg").get("msg_id").getAsString())) return m;
        }
        return null;
    }

    /** The bubbles with a quote, as "quoted text|reply text". */
    private List<String> quoteShown() {
        List<String> out = new ArrayList<>();
        RecyclerView list = (RecyclerView) driver.find("msg_list");
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row may hold a quote block and a reply block; rows without a visible quote are
            // skipped below.
            View row = list.getChildAt(i), quote = row.findViewById(id("main_msgitem_message")), text = row.findViewById(id("reply_msgitem_message"));
            if (quote == null || !quote.isShown()) continue;
            List<String> q = new ArrayList<>(), r = new ArrayList<>();
            for (TextView t : textViews(quote, "txt")) q.add(t.getText().toString());
            for (TextView t : textViews(text, "txt")) r.add(t.getText().toString());
            // The texts in each block are joined with no separator, and a "|" separates the quote
            // from the reply.
            out.add(String.join("", q) + "|" + String.join("", r));
        }
        return out;
    }
}
