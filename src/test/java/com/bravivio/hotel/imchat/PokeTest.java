/*
 * Follows a poke from start to end between the app's user (id 1) and the other member (id 3). The
 * poke is sent from the bubble menu and answered by a poke through the HTTP API. It is then
 * counted on the main screen, opened and marked read, and deleted. The server records are the
 * reference: unreadPokes counts them the way the main screen's label should, and allTab reads the
 * creators listed in the 全部 tab. poke signs its HTTP request with the other client's token, read
 * by reflection.
 */
package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.AppDriver;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.NewPokeActivity;
import com.bravivio.im.activity.PokeAllActivity;
import com.bravivio.im.activity.PokeDetailActivity;
import com.bravivio.im.fragment.PokeForAllFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PokeTest extends ImChatCase {
    /**
     * A poke from the message menu reaches 王磊; his poke raises 林晓's unread count, opening it marks
     * it read (the count drops) and shows its detail, and a deleted poke leaves the list.
     */
    @Test
    public void pokeIsSentReadAndDeleted() throws Exception {
        openChat("王磊");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            // The send reply's data.msg.msg_id is the id the poke must point at.
            String msgId = JsonParser.parseString(wang.sendText("p1_3", "周报请今天交")).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("msg").get("msg_id").getAsString();
            waitUntil(() -> messagesShown().contains("周报请今天交"), 8000);
            // A long click opens the bubble's menu, and idle lets the menu appear before its 戳一下
            // entry is clicked.
            bubble("周报请今天交").performLongClick();
            driver.idle();
            driver.clickText("戳一下");
            // The poke screen must show 1人, one recipient, before sending.
            waitUntil(() -> driver.current() instanceof NewPokeActivity && driver.screenText().contains("1人"), 8000);
            driver.clickText("发送");
            waitUntil(() -> records("imPokes").size() == 1 && driver.current() instanceof ChatActivity, 8000);
            JsonObject sent = records("imPokes").get(0);
            assertEquals("1", sent.get("creator_id").getAsString());
            // The recipient list is stored as the plain string "3".
            assertEquals("3", sent.get("user_ids").getAsString());
            assertEquals(msgId, sent.get("msg_id").getAsString());
            String remind = wang.await(17);
            // The pushed remind frame must name the new record by its id.
            assertTrue(remind, remind.contains("\"remind\"") && remind.contains("\"remind_id\":\"" + sent.get("id").getAsString() + "\""));

            poke(wang, msgId);
            waitUntil(() -> records("imPokes").size() == 2, 8000);
            driver.back();
            // The label's expected count is computed from the records, so the screen must agree
            // with the store and not just show some number.
            waitUntil(() -> driver.current() instanceof CompanyMainActivity && driver.screenText().contains("戳一下(" + unreadPokes() + ")"), 8000);
            // Only the other member's poke counts, because the first one went to user 3.
            assertEquals(1, unreadPokes());

            driver.clickText("戳一下(1)");
            waitUntil(() -> driver.current() instanceof PokeAllActivity && driver.screenText().contains("周报请今天交"), 8000);
            // The 全部 tab lists one row, for the other member's poke.
            assertEquals(List.of("王磊"), allTab());
            driver.click("lin_parent");
            waitUntil(() -> driver.current() instanceof PokeDetailActivity && driver.screenText().contains("全部已读"), 8000);
            // Opening the detail marks the poke read in the store, which drops the count to 0.
            assertEquals(0, unreadPokes());
            assertEquals("王磊", ((TextView) driver.find("poke_name")).getText().toString());
            assertTrue(driver.screenText(), driver.screenText().contains("周报请今天交"));

            driver.back();
            waitUntil(() -> driver.current() instanceof PokeAllActivity, 5000);
            driver.click("poke_del");
            // Index 1 is the second record stored, the other member's poke; deleting it adds
            // deleted_1.
            waitUntil(() -> records("imPokes").get(1).has("deleted_1"), 8000);
            waitUntil(() -> allTab().isEmpty(), 8000);
            driver.back();
            // With no unread pokes left, the label loses its count in brackets.
            waitUntil(() -> driver.current() instanceof CompanyMainActivity && driver.screenText().contains("戳一下")
                    && !driver.screenText().contains("戳一下("), 8000);
        } finally {
            wang.close();
        }
    }

    /** The creators shown in the 全部 tab (the pager lays its other tabs out beside it). */
    private List<String> allTab() {
        List<String> out = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            // The exact class test leaves out other fragments, subclasses included, so the tabs
            // laid out beside 全部 are not mixed in.
            if (f.getClass() == PokeForAllFragment.class) AppDriver.collectTexts(f.getView(), id("tv_create_name"), out);
        }
        return out;
    }

    /** 林晓's unread pokes in the stand-in's records: to her, not read and not deleted by her. */
    private static int unreadPokes() {
        int n = 0;
        for (JsonObject r : records("imPokes")) {
            // The pattern accepts recipient lists whose only digit is a single 1: "1" and "[1]"
            // count, "13" and "1,3" do not. read_1 or deleted_1 takes a poke out of the count.
            if (r.get("user_ids").getAsString().matches("\\D*1\\D*") && !r.has("read_1") && !r.has("deleted_1")) n++;
        }
        return n;
    }

    /** 王磊 pokes 林晓 about a message, as his app's poke screen calls the IM host. */
    private static void poke(ImServer.Client wang, String msgId) throws Exception {
        java.lang.reflect.Field token = ImServer.Client.class.getDeclaredField("token");
        token.setAccessible(true);
        HttpURLConnection c = (HttpURLConnection) new URL("https://im.app.example/api/newPoke").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The token from the private field makes this request act as the other member; the form
        // names user 1 as recipient along with the message id.
        c.setRequestProperty("Authorization", (String) token.get(wang));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("conversation_id=p1_3&msg_id=" + msgId + "&user_ids=1&remind_type=1&remind_content=" + URLEncoder.encode("", "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream sends the request and throws on an error status; the body is drained and
        // its content ignored.
        try (InputStream in = c.getInputStream()) {
            in.readAllBytes();
        }
    }
}
