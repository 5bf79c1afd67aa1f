/*
 * Exercises the long-press menu on a chat bubble and on a link card. The first test copies,
 * collects, marks for later and pins one message, checks the server records and the collection and
 * later lists, then clears the later list with its button and confirmation. The second checks that
 * copying a link card without og_url puts its shown text on the clipboard.
 */
package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;

import org.junit.Test;

import java.util.Map;

public class MessageMenuTest extends ImChatCase {
    /** The bubble's long-press menu: copy to the clipboard, collect (the collection list shows it), later and pin, then 全部已处理 clears the later list. */
    @Test
    public void menuCopiesCollectsMarksAndTheLaterListResets() throws Exception {
        openChat("王磊");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            wang.sendText("p1_3", "明早八点交接班");
            waitUntil(() -> messagesShown().contains("明早八点交接班"), 8000);
            // The stored msg_id ties the collect and pin records below to this exact message.
            String msgId = stored("明早八点交接班").get("msg_id").getAsString();

            bubbleMenu("明早八点交接班", "复制");
            ClipboardManager cm = (ClipboardManager) driver.app().getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("明早八点交接班", cm.getPrimaryClip().getItemAt(0).getText().toString());

            bubbleMenu("明早八点交接班", "收藏");
            // r.has("msg") skips collect records without a message before their msg_id is
            // compared.
            waitUntil(() -> records("cwCollects").stream().anyMatch(r -> r.has("msg") && msgId.equals(r.getAsJsonObject("msg").get("msg_id").getAsString())), 8000);
            bubbleMenu("明早八点交接班", "稍后处理");
            bubbleMenu("明早八点交接班", "置顶");
            // Later and pin are checked together after both menu taps, and each set must hold
            // exactly one record.
            waitUntil(() -> records("imHandles").size() == 1 && records("imPins").size() == 1, 8000);
            assertEquals(msgId, records("imPins").get(0).get("msg_id").getAsString());

            driver.open("com.bravivio.clouderwork.view.activity.user.CollectActivity", Map.of());
            waitUntil(() -> driver.screenText().contains("明早八点交接班"), 8000);
            driver.open("com.bravivio.im.activity.LaterProcessingActivity", Map.of());
            waitUntil(() -> driver.screenText().contains("明早八点交接班"), 8000);
            driver.click("btn_clean_all");
            driver.clickText("确认");
            // Both the handle records and the listed text must be gone, so the clear has to reach
            // the store as well as the screen.
            waitUntil(() -> records("imHandles").isEmpty() && !driver.screenText().contains("明早八点交接班"), 8000);
        } finally {
            wang.close();
        }
    }

    /** A link card whose data has no og_url shows its text; 复制 in the card's menu copies that text. */
    @Test
    public void copyOfALinkCardCopiesTheLinkShown() throws Exception {
        openChat("王磊");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            String url = "https://www.example.com/notice";
            // The card's data holds only text, with no og_url.
            wang.send(4, "{\"type\":\"message\",\"subtype\":\"href\",\"conversation_id\":\"p1_3\",\"data\":{\"text\":\"" + url + "\"}}");
            waitUntil(() -> driver.screenText().contains(url), 8000);
            driver.longPress(url);
            driver.clickText("复制");
            ClipboardManager cm = (ClipboardManager) driver.app().getSystemService(Context.CLIPBOARD_SERVICE);
            // String.valueOf turns a null clip text into "null", so a missing copy fails the
            // comparison instead of throwing.
            assertEquals(url, String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()));
        } finally {
            wang.close();
        }
    }
}
