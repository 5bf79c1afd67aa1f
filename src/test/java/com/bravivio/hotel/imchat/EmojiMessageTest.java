/*
 * Tests the chat input's emoji panel from start to finish. A picked emoji is appended to the typed
 * text as its word, with one image span. The sent text is stored on the server and drawn in its
 * bubble with one image span. A reply from a second member's client is drawn the same way.
 * emojiSpans scans the visible message list, so the waits poll it until the bubble appears.
 */
package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.imui.chatinput.emoji.EmojiUtils;

import org.junit.Test;

public class EmojiMessageTest extends ImChatCase {
    /** An emoji chosen in the input's panel goes into the text, is sent as its word and shown as an image; 王磊's emoji shows too. */
    @Test
    public void chosenEmojiIsSentAndShownAsAnImage() throws Exception {
        openChat("王磊");
        driver.type("message_clouder_bottomEdit", "收到");
        EditText input = (EditText) driver.find("message_clouder_bottomEdit");
        // The cursor is moved to the end so the emoji lands after 收到, which the text check below
        // expects.
        input.setSelection(input.length());
        driver.click("message_clouder_emoji");
        GridView panel = (GridView) ((android.view.ViewGroup) driver.find("ll_emoji")).getChildAt(0);
        // Position 1 of the first grid page is compared with entry 1 of the emoji data two lines
        // down.
        panel.performItemClick(panel.getChildAt(1), 1, 1);
        driver.idle();
        String word = EmojiUtils.getMsgEmojiData().get(1).getWord();
        assertEquals("收到" + word, input.getText().toString());
        // Exactly one ImageSpan means the word became a picture rather than staying plain text.
        assertEquals(1, ((Spanned) input.getText()).getSpans(0, input.length(), ImageSpan.class).length);

        driver.click("tv_send");
        // The first wait is for the server's stored text, the second for the drawn bubble.
        waitUntil(() -> stored("收到" + word) != null, 8000);
        waitUntil(() -> emojiSpans("收到" + word) == 1, 5000);

        // 王磊 is a separate client of the backend, so the reply reaches the app by a server push.
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            String reply = "好的" + EmojiUtils.getMsgEmojiData().get(8).getWord();
            assertTrue(wang.sendText("p1_3", reply).contains(reply));
            waitUntil(() -> emojiSpans(reply) == 1, 8000);
        } finally {
            // Closing in finally keeps a failed wait from leaving the member's connection open.
            wang.close();
        }
    }

    /** The image spans of the shown bubble with a text, -1 when no bubble shows it. */
    int emojiSpans(String text) {
        RecyclerView rv = driver.current().findViewById(id("msg_list"));
        for (int i = 0; i < rv.getChildCount(); i++) {
            for (TextView t : textViews(rv.getChildAt(i), "txt")) {
                if (text.contentEquals(t.getText()) && t.getText() instanceof Spanned) {
                    return ((Spanned) t.getText()).getSpans(0, t.length(), ImageSpan.class).length;
                }
            }
        }
        // -1 means no bubble is shown yet, which differs from a bubble with 0 spans, so a wait for
        // 1 keeps polling.
        return -1;
    }
}
