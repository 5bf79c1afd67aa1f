/*
 * Checks group read receipts from end to end: the test sends a group message, a second member's
 * client reports reading it, and the bubble's "人未读" status and the reader list must follow. The
 * expected unread set is always computed from the backend's own read records by unreaders(), not
 * hard-coded, so the UI is compared with what the server holds. bubbleRow and readStatus read the
 * chat's laid-out rows and return null when a row is absent, which keeps the waitUntil predicates
 * false instead of throwing.
 */
package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.im.activity.ReaderListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ReadReceiptTest extends ImChatCase {
    /** 王磊's read op reaches 林晓's group bubble (N人未读), and its reader list shows who read it and who did not. */
    @Test
    public void memberReadShowsOnTheSentBubbleAndInItsReaderList() throws Exception {
        String group = group().get("name").getAsString(), conversation = group().get("id").getAsString();
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            openChat(group);
            driver.type("message_clouder_bottomEdit", "今晚VIP入住名单已发群文件");
            driver.click("tv_send");
            // The send is asynchronous, so the test waits for the backend record before reading
            // its msg_id and sid.
            waitUntil(() -> stored("今晚VIP入住名单已发群文件") != null, 8000);
            JsonObject sent = stored("今晚VIP入住名单已发群文件");
            // The expected label is built from the backend's read records: with two unreaders it
            // must read "2人未读".
            waitUntil(() -> (unreaders(sent).size() + "人未读").equals(readStatus("今晚VIP入住名单已发群文件")), 8000);
            assertEquals(2, unreaders(sent).size());

            // This raw frame reports a read of exactly this msg_id in the group, as the second
            // member's client would.
            wang.send(4, "{\"type\":\"special\",\"action\":\"read\",\"conversation_id\":\"" + conversation + "\",\"msg_id\":\"" + sent.get("msg_id").getAsString() + "\"}");
            // Checks that the backend took the read before checking the bubble, so a failure at
            // the next wait points at the UI and not at the server.
            waitUntil(() -> unreaders(sent).size() == 1, 8000);
            waitUntil(() -> "1人未读".equals(readStatus("今晚VIP入住名单已发群文件")), 8000);

            bubbleRow("今晚VIP入住名单已发群文件").findViewById(id("tv_msg_read_status")).performClick();
            waitUntil(() -> driver.current() instanceof ReaderListActivity && driver.screenText().contains("已读（1）"), 8000);
            String shown = driver.screenText();
            // The one remaining unreader's account id is turned into a display name so that the
            // "未读" side of the list can be checked by name.
            assertTrue(shown, shown.contains("未读（1）") && shown.contains("王磊") && shown.contains(name(unreaders(sent).get(0))));
        } finally {
            wang.close();
        }
    }

    /** The members other than the sender who have not read a message, from the stand-in's read records. */
    static List<String> unreaders(JsonObject message) {
        // For each group member, the last matching imReads record gives that member's read sid,
        // and 0 means the member has no record. The sender is skipped, and a member counts as
        // unread when read sid < message sid. For example, with a message sid of 12, a member at
        // sid 12 has read it and a member with no record (0) has not.
        List<String> out = new ArrayList<>();
        for (JsonElement member : group().getAsJsonArray("members")) {
            String id = member.getAsString();
            long read = 0;
            for (JsonObject r : records("imReads")) {
                if (message.get("conversation_id").getAsString().equals(r.get("conversationId").getAsString()) && id.equals(r.get("accountId").getAsString())) {
                    read = r.get("sid").getAsLong();
                }
            }
            if (!id.equals(message.get("creator_id").getAsString()) && read < message.get("sid").getAsLong()) {
                out.add(id);
            }
        }
        return out;
    }

    /**
     * Returns null when no account has this id.
     */
    private static String name(String accountId) {
        for (JsonObject a : records("accounts")) {
            if (accountId.equals(a.get("id").getAsString())) {
                return a.get("userName").getAsString();
            }
        }
        return null;
    }

    private View bubbleRow(String text) {
        RecyclerView rv = (RecyclerView) driver.current().findViewById(id("msg_list"));
        // Only rows the RecyclerView has laid out are children, so a message scrolled off screen
        // yields null.
        for (int i = 0; i < rv.getChildCount(); i++) {
            for (TextView t : textViews(rv.getChildAt(i), "txt")) {
                if (text.equals(t.getText().toString())) {
                    return rv.getChildAt(i);
                }
            }
        }
        return null;
    }

    private String readStatus(String text) {
        View row = bubbleRow(text);
        // A null row or missing status view gives null, and String.equals(null) is false, so
        // callers keep polling.
        TextView status = row == null ? null : row.findViewById(id("tv_msg_read_status"));
        return status == null ? null : status.getText().toString();
    }
}
