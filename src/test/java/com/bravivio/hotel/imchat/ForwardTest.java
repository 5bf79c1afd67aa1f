/*
 * Tests the paths into ShareActivity: a bubble's 转发 to the first stored group, two quick picks in
 * the CompanyShareActivity picker, and a file shared from SystemShareActivity to the group. Each
 * path goes from the share screen to the picker, back to the share screen, and then sends. Results
 * are checked in the backend's imMessages records and in what 王磊's client receives.
 */
package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.ShareActivity;
import com.bravivio.im.activity.company.CompanyShareActivity;
import com.bravivio.tt.share.SystemShareActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

public class ForwardTest extends ImChatCase {
    /** 转发 from the bubble's menu: the share screen, the picker's group, 发送; the group gets a share of the original, pushed to its members and shown in its chat. */
    @Test
    public void forwardedMessageReachesTheOtherConversation() throws Exception {
        openChat("王磊");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            wang.sendText("p1_3", "本周六VIP团队入住");
            waitUntil(() -> messagesShown().contains("本周六VIP团队入住"), 8000);
            // The original's msg_id is kept to match it against the share's data.original.msg_id.
            String original = stored("本周六VIP团队入住").get("msg_id").getAsString();
            // The picker shows the group by name, while the records use its id.
            String group = group().get("id").getAsString(), groupName = group().get("name").getAsString();

            bubbleMenu("本周六VIP团队入住", "转发");
            waitUntil(() -> driver.current() instanceof ShareActivity && driver.screenText().contains("本周六VIP团队入住"), 8000);
            driver.click("share_to_name_lin");
            waitUntil(() -> driver.current() instanceof CompanyShareActivity && driver.screenText().contains(groupName), 8000);
            driver.clickText(groupName);
            // share_to_name showing the group name confirms the pick came back to the share
            // screen.
            waitUntil(() -> driver.current() instanceof ShareActivity && groupName.equals(((TextView) driver.find("share_to_name")).getText().toString()), 8000);
            driver.type("share_content", "请大家留意");
            driver.clickText("发送");

            waitUntil(() -> shared(group) != null, 8000);
            JsonObject share = shared(group);
            assertEquals(original, share.getAsJsonObject("data").getAsJsonObject("original").get("msg_id").getAsString());
            assertEquals("请大家留意", share.getAsJsonObject("data").get("desc").getAsString());
            String push = wang.await(12);
            // The push must carry both the share's msg_id and the group id.
            assertTrue(push, push.contains(share.get("msg_id").getAsString()) && push.contains(group));

            // Two backs leave the share and chat screens, so openChat can start from 消息.
            driver.back();
            driver.back();
            openChat(groupName);
            waitUntil(() -> driver.screenText().contains("请大家留意") && driver.screenText().contains("本周六VIP团队入住"), 8000);
        } finally {
            wang.close();
        }
    }

    /**
     * The picker that forwards to the share screen: a colleague tapped, then the group before the
     * colleague's conversation has come; the share screen opens once, for the group.
     */
    @Test
    public void aLaterPickIsNotTakenOverByAnEarlierContactsConversation() throws Exception {
        String groupName = group().get("name").getAsString();
        // The picker is opened directly with the extra that makes a pick start the share screen.
        driver.open(CompanyShareActivity.class.getName(), java.util.Collections.singletonMap("isStartShareActivity", "true"));
        waitUntil(() -> driver.screenText().contains("赵敏") && driver.screenText().contains(groupName), 8000);
        // The two clicks run back to back with no idle between them, so the group is picked before
        // the colleague's conversation arrives.
        pickerRow("赵敏").performClick();
        pickerRow(groupName).performClick();
        // A fixed sleep is used because the test checks that something does not happen, and no
        // condition could end a wait early.
        Thread.sleep(1500); // the colleague's conversation comes while the picker closes
        driver.idle();
        assertTrue(driver.current() instanceof ShareActivity);
        assertEquals(groupName, ((TextView) driver.find("share_to_name")).getText().toString());
        driver.back();
        // A second ShareActivity stacked by the earlier pick would still be current after one
        // back.
        assertTrue("left " + driver.current(), !(driver.current() instanceof ShareActivity));
    }

    /** A file shared from another app: the share page lists it, 发给朋友 picks the group, and the group's members receive the file. */
    @Test
    public void fileSharedFromAnotherAppReachesThePickedGroup() throws Exception {
        String group = group().get("id").getAsString(), groupName = group().get("name").getAsString();
        File file = new File(driver.app().getFilesDir(), "早班交接.pdf");
        Files.write(file.toPath(), "早班交接：302退房延迟".getBytes(StandardCharsets.UTF_8));
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            // The file's path is passed in an ArrayList.
            SystemShareActivity.open(driver.current(), new ArrayList<>(Collections.singletonList(file.getPath())));
            driver.idle();
            waitUntil(() -> driver.current() instanceof SystemShareActivity && driver.screenText().contains("早班交接.pdf"), 8000);
            driver.click("item_send_other");
            waitUntil(() -> driver.current() instanceof CompanyShareActivity && driver.screenText().contains(groupName), 8000);
            driver.clickText(groupName);
            waitUntil(() -> driver.current() instanceof SystemShareActivity, 8000);
            driver.click("btn_send");
            // After sending, the app lands in the chat.
            waitUntil(() -> driver.current() instanceof ChatActivity, 8000);
            String pushed = wang.await(12);
            assertTrue(pushed, pushed.contains("\"subtype\":\"files\"") && pushed.contains("早班交接.pdf") && pushed.contains(group));
        } finally {
            wang.close();
        }
    }

    /** The clickable row that shows the text. */
    private View pickerRow(String text) {
        // The found text view may not handle taps itself, so the loop climbs to the first
        // clickable ancestor, the row.
        View v = driver.shownText(driver.current().getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        return v;
    }

    /** The share stored in a conversation, from the stand-in's records. */
    private static JsonObject shared(String conversationId) {
        for (JsonObject m : records("imMessages")) {
            // A forwarded share is stored with subtype section; only the first match in the
            // conversation is returned.
            if (conversationId.equals(m.get("conversation_id").getAsString()) && "section".equals(m.get("subtype").getAsString())) return m;
        }
        return null;
    }
}
