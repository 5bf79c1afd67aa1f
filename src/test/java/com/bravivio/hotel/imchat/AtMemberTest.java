/*
 * Drives a group mention end to end: typing @ in the group chat opens the member picker, picking
 * 赵敏 puts her name in the input, sending stores the text with a mention token, and a second IM
 * client logged in as 赵敏 gets the at push and finds the message in her @me list. The test reads
 * the sender's side from the chat screen and the stored messages, and the receiver's side only
 * through her own connection and token, so both ends of the mention are checked apart.
 */
package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.ChooseAtListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AtMemberTest extends ImChatCase {
    /** A typed @ opens the group's member picker; the chosen member is inserted, sent as a mention, and reaches 赵敏 and her @me list. */
    @Test
    public void typedAtPicksAMemberWhoReceivesTheMention() throws Exception {
        JsonObject group = group();
        // 赵敏 logs in to the group's own company so her connection can receive the group's pushes;
        // the finally block closes it whatever the assertions do.
        ImServer.Client zhao = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900004444", "Zhao@2024", group.get("companyId").getAsString());
        try {
            openChat(group.get("name").getAsString());
            driver.type("message_clouder_bottomEdit", "@");
            waitUntil(() -> driver.current() instanceof ChooseAtListActivity && driver.screenText().contains("赵敏"), 8000);
            String picker = driver.screenText();
            // The picker leaves out 林晓 and counts everyone else, so 所有人 shows the member array
            // size minus one; a five-member group shows 所有人(4).
            assertTrue(picker, picker.contains("王磊") && picker.contains("所有人(" + (group.getAsJsonArray("members").size() - 1) + ")") && !picker.contains("林晓"));
            driver.clickText("赵敏");
            waitUntil(() -> driver.current() instanceof ChatActivity, 5000);
            EditText input = (EditText) driver.find("message_clouder_bottomEdit");
            // Picking returns to ChatActivity with "@赵敏 " and its trailing space already typed, so
            // the appended text follows the space.
            assertEquals("@赵敏 ", input.getText().toString());
            input.append("请到前台取房卡");
            driver.click("tv_send");
            waitUntil(() -> lastText(group.get("id").getAsString()).contains("请到前台取房卡"), 8000);
            // The stored text carries the mention as <@id|name> before the words; with an account
            // id of 4 it reads "<@4|赵敏>请到前台取房卡", while the chat screen shows it as "@赵敏 请到前台取房卡".
            assertEquals("<@" + account("13900004444").get("id").getAsString() + "|赵敏>请到前台取房卡", lastText(group.get("id").getAsString()));
            waitUntil(() -> messagesShown().contains("@赵敏 请到前台取房卡"), 5000);

            // The push must carry the at action and user id 1, the id this suite's settings
            // records use for the signed-in account.
            String at = zhao.await(17);
            assertTrue(at, at.contains("\"action\":\"at\"") && at.contains("\"user_id\":\"1\""));
            String atMe = atList(zhao);
            assertTrue(atMe, atMe.contains("请到前台取房卡") && atMe.contains("\"conversation_name\":\"" + group.get("name").getAsString() + "\""));
        } finally {
            zhao.close();
        }
    }

    /** The @me list of the member, as the IM host answers it to her token. */
    private static String atList(ImServer.Client member) throws Exception {
        // setAccessible lets the read succeed even when the field is not public.
        java.lang.reflect.Field token = ImServer.Client.class.getDeclaredField("token");
        token.setAccessible(true);
        // A limit of 20 is ample, since the test sends one mention.
        HttpURLConnection c = (HttpURLConnection) new URL("https://im.app.example/api/messageAtList?limit=20").openConnection();
        c.setRequestProperty("Authorization", (String) token.get(member));
        // An error status makes getInputStream throw, so a refused request fails the test instead
        // of returning a body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
