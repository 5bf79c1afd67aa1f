/*
 * Checks that a read receipt sent while the app's socket is down is picked up after the socket
 * reconnects. The app sends a group message, the socket is cut with the app marked as in the
 * background, and the other client reports the message read. The test then confirms that the local
 * unread count did not change until the socket came back. readStatus reads the status text from
 * the visible bubble that holds a given text.
 */
package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.network.SocketClient;
import com.google.gson.JsonObject;

import org.junit.Test;

public class OfflineReadReceiptTest extends ImChatCase {
    /**
     * One text is used for typing, for finding the stored record and for locating the bubble, so
     * it must stay unique in the conversation.
     */
    private static final String TEXT = "明早八点消防演练，请准时到岗";

    /** 王磊 reads 林晓's group message while 林晓's client is offline; after its next auth the client asks readstatinfo and the bubble shows 1人未读. */
    @Test
    public void readWhileOfflineShowsAfterTheNextAuth() throws Exception {
        // The name opens the chat and the id goes into the read frame.
        String group = group().get("name").getAsString(), conversation = group().get("id").getAsString();
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            openChat(group);
            driver.type("message_clouder_bottomEdit", TEXT);
            driver.click("tv_send");
            waitUntil(() -> stored(TEXT) != null, 8000);
            JsonObject sent = stored(TEXT);
            String msgId = sent.get("msg_id").getAsString();
            // Before anyone reads it, the bubble shows two unread.
            waitUntil(() -> "2人未读".equals(readStatus(TEXT)), 8000);

            // The app goes to the background (AndroidApplication.onAppBackground) and its socket drops; no reconnect meanwhile.
            IMManager.setAppFront(false);
            IMManager.stopHearbeat();
            IMManager.sendSocketError();
            waitUntil(() -> !SocketClient.instance().isConnected(), 5000);

            wang.send(4, "{\"type\":\"special\",\"action\":\"read\",\"conversation_id\":\"" + conversation + "\",\"msg_id\":\"" + msgId + "\"}");
            // On the server the read leaves one unreader.
            waitUntil(() -> ReadReceiptTest.unreaders(sent).size() == 1, 8000);
            driver.waitMs(1000);
            // After a one-second pause the local count is still 2, which shows the receipt did not
            // reach the disconnected client.
            assertEquals(2, IMManager.getMessageById(msgId).getUnreadCount());

            // Back in the foreground (onAppFront): the IM service connects and authenticates again.
            IMManager.setAppFront(true);
            IMManager.startHearbeat();
            waitUntil(() -> ImChatStart.runStartedServices(driver) && SocketClient.instance().isConnected(), 20000);
            // The local count must catch up with the server's unreader count, which is 1 here.
            waitUntil(() -> IMManager.getMessageById(msgId).getUnreadCount() == ReadReceiptTest.unreaders(sent).size(), 8000);
            driver.back();
            // Reopening the chat binds the bubble again, so its status text is drawn from the new
            // count.
            openChat(group);
            waitUntil(() -> "1人未读".equals(readStatus(TEXT)), 8000);
        } finally {
            wang.close();
        }
    }

    private String readStatus(String text) {
        RecyclerView rv = (RecyclerView) driver.current().findViewById(id("msg_list"));
        // Only rows laid out at the moment are searched; a null list or no matching row gives
        // null.
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            for (TextView t : textViews(rv.getChildAt(i), "txt")) {
                if (text.equals(t.getText().toString())) {
                    TextView status = rv.getChildAt(i).findViewById(id("tv_msg_read_status"));
                    return status == null ? null : status.getText().toString();
                }
            }
        }
        return null;
    }
}
