/*
 * Covers messages that reach the app from a second logged-in client: a plain text that raises the
 * conversation's unread count, a card with one coloured segment, and a weekly report card. Each
 * test logs the second client in, sends over its socket, checks the screen and closes the client
 * in a finally block.
 */
package com.bravivio.hotel.imchat;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IncomingMessageTest extends ImChatCase {
    /** A message 王磊 sends from his own client arrives and raises the conversation's unread count. */
    @Test
    public void messageFromTheOtherMemberArrivesAndRaisesUnread() throws Exception {
        driver.clickText("消息");
        waitUntil(() -> conversationRows().size() == 2, 15000);
        // The count is read before sending, so the check holds whatever the starting value is:
        // with 0 before, the row must come to show "1".
        int before = unread("p1_3", "1");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            wang.sendText("p1_3", "下午三点开例会");
            waitUntil(() -> String.valueOf(before + 1).equals(unreadShown("王磊")), 8000);
            // The stored count must match what the row shows.
            assertEquals(before + 1, unread("p1_3", "1"));
            assertEquals("下午三点开例会", text(row("王磊"), "tv_content"));
        } finally {
            wang.close();
        }
    }

    /** A card from 王磊 whose coloured segment holds a plus sign shows that segment in its colour. */
    @Test
    public void cardSegmentWithAPlusSignIsColoured() throws Exception {
        openChat("王磊");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            // Only the second content segment carries a colour.
            wang.send(4, "{\"type\":\"message\",\"subtype\":\"common\",\"conversation_id\":\"p1_3\",\"data\":{\"title\":\"周末房价\","
                    + "\"content\":[{\"text\":\"大床房 \"},{\"text\":\"¥399+早餐\",\"color\":\"#FF5722\"}]}}");
            wang.await(5);
            waitUntil(() -> driver.screenText().contains("¥399+早餐"), 8000);
            Spanned shown = (Spanned) ((TextView) driver.find("tv_content_details_view")).getText();
            ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
            // Exactly one span means the uncoloured first segment got none.
            assertEquals(1, spans.length);
            // The span must cover the whole segment, plus sign included.
            assertEquals("¥399+早餐", shown.subSequence(shown.getSpanStart(spans[0]), shown.getSpanEnd(spans[0])).toString());
            // The six-digit colour is read with full alpha, so "#FF5722" becomes 0xFFFF5722.
            assertEquals(0xFFFF5722, spans[0].getForegroundColor());
        } finally {
            wang.close();
        }
    }

    /** A weekly report without a week-on-week rate shows its other figures. */
    @Test
    public void weeklyReportWithoutARateIsShown() throws Exception {
        openChat("王磊");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            // The report's own data has total, avg and member_count and no rate; a rate appears
            // only under active_member.
            wang.send(4, "{\"type\":\"message\",\"subtype\":\"bot_monitor_weekly_report\",\"conversation_id\":\"p1_3\",\"data\":{"
                    + "\"total\":\"320小时\",\"avg\":\"40小时\",\"member_count\":\"8\","
                    + "\"active_member\":{\"name\":\"王磊\",\"depart_name\":\"前厅部\",\"avg\":\"48小时\",\"rate\":\"+5%\"}}}");
            wang.await(5);
            waitUntil(() -> driver.screenText().contains("320小时"), 8000);
            // member_count "8" is shown with the 人 suffix.
            assertEquals("8人", ((TextView) driver.find("tv_total_member")).getText().toString());
            // The active member's rate is still shown.
            assertTrue(driver.screenText(), driver.screenText().contains("+5%"));
        } finally {
            wang.close();
        }
    }
}
