/*
 * Checks the message tab's order and visibility against the server's per-account settings records.
 * Starring a group leaves the order as it is, a top flag set in the store moves the group ahead
 * after a refresh, and a closed 1:1 chat stays hidden until 王磊 writes again. Opening it then
 * clears its unread count on screen and on the server. The steps build on each other, so their
 * order matters.
 */
package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.im.fragment.CompanyMesseageFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConversationListTest extends ImChatCase {
    /**
     * A star (关注) in the group's settings is no pin; the group pinned on the server comes first after
     * a sync (no screen pins a conversation: the app's 置顶 pins messages); the 1:1 chat closed in its settings
     * stays hidden after a sync until 王磊 writes again (with a badge of one); opening it marks it read.
     */
    @Test
    public void pinnedFirstHiddenUntilNewMessageAndOpeningMarksRead() throws Exception {
        String group = group().get("name").getAsString(), groupId = group().get("id").getAsString();
        driver.clickText("消息");
        // Before any pin the 1:1 chat comes ahead of the group.
        waitUntil(() -> conversationRows().size() == 2, 15000);
        assertEquals(List.of("王磊", group), names());

        driver.open("com.bravivio.im.activity.TeamInfoActivity", Map.of("conversation_id", groupId));
        driver.click("top_bat_right");
        // The wait polls the settings record until the star is saved as true.
        waitUntil(() -> setting(groupId).has("star") && setting(groupId).get("star").getAsBoolean(), 8000);
        // A star that wrote top would be a pin; the record must have no top at all.
        assertFalse(setting(groupId).has("top"));
        backToConsole();
        refresh();
        driver.waitMs(2000);
        assertEquals(List.of("王磊", group), names());
        // No screen pins a conversation, so the store's record is changed in place and the next
        // sync reads it.
        pinOnServer(groupId);
        refresh();
        waitUntil(() -> List.of(group, "王磊").equals(names()), 8000);

        driver.open("com.bravivio.im.activity.PersonConversationDetailActivity", Map.of("userId", "3", "conversationId", "p1_3"));
        driver.click("per_close_conver");
        waitUntil(() -> setting("p1_3").has("hiddenSid"), 8000);
        backToConsole();
        // Coming back already drops the hidden row; the refresh after it must not bring it back,
        // and the server keeps its unread count at zero.
        waitUntil(() -> List.of(group).equals(names()), 8000);
        refresh();
        driver.waitMs(2000);
        assertEquals(List.of(group), names());
        assertEquals(0, unread("p1_3", "1"));

        // A second client as 王磊 writes into p1_3 and is closed at once, since only the stored
        // message matters.
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            wang.sendText("p1_3", "明早八点交接班");
        } finally {
            wang.close();
        }
        // The new message brings the row back with a badge of "1" matching the server's count.
        waitUntil(() -> names().contains("王磊") && "1".equals(unreadShown("王磊")), 8000);
        assertEquals(1, unread("p1_3", "1"));
        assertEquals("明早八点交接班", text(row("王磊"), "tv_content"));

        driver.clickText("王磊");
        waitUntil(() -> messagesShown().contains("明早八点交接班"), 8000);
        driver.back();
        // After reading, the badge is empty and the server's unread count for account 1 is zero.
        waitUntil(() -> driver.current() instanceof CompanyMainActivity && "".equals(unreadShown("王磊")) && unread("p1_3", "1") == 0, 8000);
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (View r : conversationRows()) {
            out.add(text(r, "tv_name"));
        }
        return out;
    }

    private static JsonObject setting(String conversationId) {
        for (JsonObject r : records("imConversationSettings")) {
            if (conversationId.equals(r.get("conversationId").getAsString()) && "1".equals(r.get("accountId").getAsString())) {
                return r;
            }
        }
        // An empty object when no record exists, so the callers' has() checks give false instead
        // of failing on null.
        return new JsonObject();
    }

    /** The server pins a conversation for 林晓 (top in its settings record). */
    private static void pinOnServer(String conversationId) throws Exception {
        for (Object r : HotelTestRunner.backend().store().table("imConversationSettings")) {
            // The raw record's string form holds accountId as the number 1 without quotes;
            // getAsString at 801 still reads it as "1".
            if (r.toString().contains("\"conversationId\":\"" + conversationId + "\"") && r.toString().contains("\"accountId\":1")) {
                // The table is typed as List<Object>, so addProperty(String, Boolean) is called by
                // reflection on the record itself.
                r.getClass().getMethod("addProperty", String.class, Boolean.class).invoke(r, "top", true);
            }
        }
    }

    private void backToConsole() {
        driver.back();
        waitUntil(() -> driver.current() instanceof CompanyMainActivity, 5000);
    }

    /** Pull to refresh on the message tab: the client syncs the conversations again. */
    private void refresh() {
        // onRefresh is called on the fragment directly instead of a swipe, and idle then runs the
        // work it queued.
        for (Fragment f : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof CompanyMesseageFragment) {
                ((CompanyMesseageFragment) f).onRefresh();
            }
        }
        driver.idle();
    }
}
