/*
 * Opens the app's file history from the chat's file button. The stored .docx must appear exactly
 * once and is picked and confirmed with the top bar's right text. Back in the chat it is sent, and
 * 王磊's client must get a push of subtype files that names it.
 */
package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertTrue;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.HistoryFileActivity;

import org.junit.Test;

public class FileFromAppTest extends ImChatCase {
    /** A file kept by the app (文件 → 本应用, listed once each) is sent again by its stored key and reaches 王磊. */
    @Test
    public void storedFileIsSentAgainAndReachesTheOtherMember() throws Exception {
        openChat("王磊");
        // 王磊 logs in before the send so his connection is open when the server pushes.
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            driver.click("message_clouder_file");
            driver.waitFor(HistoryFileActivity.class, 3000);
            waitUntil(() -> driver.screenText().contains("前厅交接班记录.docx"), 5000);
            String shown = driver.screenText();
            // A first index equal to the last index means the name occurs once, so a duplicated
            // entry fails here.
            assertTrue(shown, shown.indexOf("前厅交接班记录.docx") == shown.lastIndexOf("前厅交接班记录.docx"));
            driver.clickText("前厅交接班记录.docx");
            driver.click("top_bat_rightText");
            waitUntil(() -> driver.current() instanceof ChatActivity, 5000);
            driver.click("tv_send");
            // Waits for the next received message with op 12, a pushed message.
            String pushed = wang.await(12); // pushMsg
            assertTrue(pushed, pushed.contains("\"subtype\":\"files\"") && pushed.contains("前厅交接班记录.docx"));
        } finally {
            wang.close();
        }
    }
}
