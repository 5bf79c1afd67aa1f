/*
 * Tests voice messages in a 1:1 chat under Robolectric. Recording is simulated: the test touches
 * the record button, writes the recorder's output file itself and advances the main looper to set
 * the duration. It then checks the uploaded file, the sent message, the pushed frame and the
 * bubble's length label. For received voices, a peer client sends voice frames by sendVoice().
 * Playing one from the chat or from the pin list must set the played flag on the backend record
 * and in the local message and hide the unplayed dot. voice() reads the backend records, and
 * bubbles()/collect() walk the view tree to find visible VoiceMsgView bubbles.
 */
package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imui.chatinput.record.RecordVoiceButton;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class VoiceMessageTest extends ImChatCase {
    /**
     * A voice held on the record button is uploaded and sent with its duration, which both bubbles
     * show; a voice from 王磊 shows unplayed, and playing it marks it played here and on the stand-in,
     * in the chat and in the pinned list.
     */
    @Test
    public void recordedVoiceIsSentWithItsDurationAndAReceivedOneIsPlayed() throws Exception {
        // Both permissions are granted through Robolectric's application shadow before any
        // recording starts.
        shadowOf(driver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openChat("王磊");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            // Switches the input bar to voice mode so that the rb_voice record button can be
            // found.
            driver.click("message_clouder_type");
            RecordVoiceButton button = (RecordVoiceButton) driver.find("rb_voice");
            // The recorder's output file is read only after ACTION_DOWN, so the press must come
            // first.
            button.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
            // MediaRecorder can't record on the JVM: the test writes the recorder's output file.
            Field out = RecordVoiceButton.class.getDeclaredField("mRecordFile");
            out.setAccessible(true);
            File recorded = (File) out.get(button);
            // 3000 bytes are written so the upload's stored size can be checked against them
            // below.
            Files.write(recorded.toPath(), new byte[3000]);
            // Advancing the main looper by 3100 ms gives the recording its length: the sent
            // duration must come out as 3.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
            // A small move before the release covers the drag path; the second test releases
            // without moving.
            button.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10, 12, 0));
            button.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 12, 0));
            driver.idle();

            // Creator "1" is the logged-in member here and "3" is the peer; voice() returns the
            // newest match.
            waitUntil(() -> voice("1") != null, 15000);
            JsonObject sent = voice("1").getAsJsonObject("data");
            assertEquals(3, sent.get("duration").getAsInt());
            // The upload is matched by the recorded file's name, and get() throws if the backend
            // has no such file.
            JsonObject file = records("imFiles").stream().filter(r -> recorded.getName().equals(r.get("name").getAsString())).findFirst().get();
            assertEquals(file.get("url").getAsString(), sent.get("file_url").getAsString());
            assertEquals(3000, file.get("size").getAsInt());
            String pushed = wang.await(12);
            assertTrue(pushed, pushed.contains("\"subtype\":\"voice\"") && pushed.contains("\"duration\":3"));
            // The bubble shows the duration followed by the "″" mark.
            waitUntil(() -> voiceLengths().contains("3″"), 5000);

            // 王磊 uploads a voice and sends it.
            String url = "https://oss.service.example/im-files/wang-" + System.currentTimeMillis() + ".mp3";
            HttpsURLConnection put = (HttpsURLConnection) new URL(url).openConnection();
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            try (OutputStream os = put.getOutputStream()) {
                os.write(new byte[5000]);
            }
            // The PUT must be accepted before any message refers to the URL.
            assertEquals(200, put.getResponseCode());
            // Registers a 5000 ms media entry for this URL so that Robolectric's media player can
            // play it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(driver.app(), Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(5000, 0));
            assertTrue(sendVoice(wang, url, 5).contains(url));
            waitUntil(() -> voiceLengths().contains("5″"), 8000);
            // The newest voice from creator "3" is the one just sent.
            String msgId = voice("3").get("msg_id").getAsString();
            View bubble = bubbleOf("5″");
            // A visible read-status dot marks the received voice as not yet played.
            assertEquals(View.VISIBLE, bubble.findViewById(id("aurora_iv_msgitem_read_status")).getVisibility());

            bubble.findViewById(id("aurora_tv_msgitem_message")).performClick();
            driver.idle();
            // The played mark must reach the backend record's playedBy as member "1" before the
            // local flag and the dot are checked.
            waitUntil(() -> voice("3").has("playedBy") && voice("3").getAsJsonArray("playedBy").toString().contains("\"1\""), 8000);
            assertEquals(1, IMManager.getMessageById(msgId).getIsPlayed());
            waitUntil(() -> bubbleOf("5″").findViewById(id("aurora_iv_msgitem_read_status")).getVisibility() != View.VISIBLE, 5000);

            // A voice played from the pinned list (MsgParentViewClickDefault) is marked played too.
            sendVoice(wang, url, 4);
            waitUntil(() -> voiceLengths().contains("4″"), 8000);
            // voice("3") now returns this 4-second message, because the last match wins.
            String pinned = voice("3").get("msg_id").getAsString();
            // Pins the message through the HTTP client directly, and the backend's imPins record
            // confirms it.
            IMHttpClient.messagePin(driver.current(), IMManager.getMessageById(pinned));
            waitUntil(() -> records("imPins").size() == 1, 5000);
            driver.open("com.bravivio.im.activity.PinListActivity", Map.of("conversationId", "p1_3"));
            // The pin list is searched from the window's decor view, not from msg_list.
            waitUntil(() -> voiceLengths(driver.current().getWindow().getDecorView()).contains("4″"), 8000);
            bubbleOf("4″", driver.current().getWindow().getDecorView()).findViewById(id("aurora_tv_msgitem_message")).performClick();
            driver.idle();
            waitUntil(() -> voice("3").has("playedBy") && IMManager.getMessageById(pinned).getIsPlayed() == 1, 8000);
        } finally {
            wang.close();
        }
    }

    /** A voice pressed and released without moving the finger is sent with its duration. */
    @Test
    public void voiceReleasedWithoutMovingIsSent() throws Exception {
        shadowOf(driver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openChat("王磊");
        // The record count before the press lets the wait detect the new message, whatever
        // messages already exist.
        int stored = records("imMessages").size();
        driver.click("message_clouder_type");
        RecordVoiceButton button = (RecordVoiceButton) driver.find("rb_voice");
        button.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        Field out = RecordVoiceButton.class.getDeclaredField("mRecordFile");
        out.setAccessible(true);
        // Same flow as the first test, with 2000 bytes and 2100 ms, which must give a duration of
        // 2.
        Files.write(((File) out.get(button)).toPath(), new byte[2000]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        button.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        driver.idle();
        waitUntil(() -> records("imMessages").size() > stored, 15000);
        assertEquals(2, voice("1").getAsJsonObject("data").get("duration").getAsInt());
    }

    /** 王磊 sends a voice uploaded at a URL; answers the send's reply. */
    String sendVoice(ImServer.Client wang, String url, int seconds) throws InterruptedException {
        // A raw voice frame from the peer carries the same URL as file_url and url, plus the given
        // duration.
        wang.send(4, "{\"type\":\"message\",\"subtype\":\"voice\",\"conversation_id\":\"p1_3\",\"data\":{\"file_name\":\"w.mp3\",\"file_url\":\""
                + url + "\",\"url\":\"" + url + "\",\"duration\":" + seconds + "}}");
        // Returns the next frame the peer's client receives, which the caller treats as the send's
        // answer.
        return wang.await(5);
    }

    /** The latest voice message of a sender in p1_3, from the stand-in's records. */
    JsonObject voice(String creator) {
        // Scans in record order and keeps the last match, so the newest voice wins; the result is
        // null when there is none.
        JsonObject last = null;
        for (JsonObject m : records("imMessages")) {
            if ("p1_3".equals(m.get("conversation_id").getAsString()) && "voice".equals(m.get("subtype").getAsString())
                    && creator.equals(m.get("creator_id").getAsString())) {
                last = m;
            }
        }
        return last;
    }

    List<String> voiceLengths() {
        // Reads labels only from the chat's msg_list, in view-tree order.
        return voiceLengths(driver.current().findViewById(id("msg_list")));
    }

    List<String> voiceLengths(View root) {
        List<String> out = new ArrayList<>();
        for (View v : bubbles(root)) {
            // Assumes every voice bubble has an aurora_tv_voice_length TextView.
            out.add(((TextView) v.findViewById(id("aurora_tv_voice_length"))).getText().toString());
        }
        return out;
    }

    View bubbleOf(String length) {
        return bubbleOf(length, driver.current().findViewById(id("msg_list")));
    }

    View bubbleOf(String length, View root) {
        for (View v : bubbles(root)) {
            if (length.equals(((TextView) v.findViewById(id("aurora_tv_voice_length"))).getText().toString())) {
                return v;
            }
        }
        // Fails with an AssertionError instead of returning null when no visible bubble has that
        // label.
        throw new AssertionError("no voice bubble " + length);
    }

    /** The shown voice bubbles under a view (the chat list). */
    List<View> bubbles(View root) {
        List<View> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    void collect(View v, List<View> out) {
        // A null or hidden view ends the walk for that branch, so hidden bubbles and everything
        // under hidden parents are left out.
        if (v == null || !v.isShown()) {
            return;
        }
        // A matching bubble is added, and its children are still searched depth first.
        if (v instanceof com.bravivio.imui.messages.msgview.VoiceMsgView) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
