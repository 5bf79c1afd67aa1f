/*
 * Sends files with IMManager.sendFileMessage directly, without the picker. A file that exists must
 * be recorded in the backend's imFiles table with its conversation and byte size, be shown in the
 * list and be pushed to 王磊. A file deleted right after the call must end with the resend button
 * visible. file() returns null until the upload registers the record.
 */
package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bravivio.backend.ImServer;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bravivio.imsdk.manager.IMManager;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileMessageTest extends ImChatCase {
    /** A file sent in the chat goes to the OSS stand-in, is registered (imFiles), and shows in the list. */
    @Test
    public void fileGoesThroughOssAndReachesTheOtherMember() throws Exception {
        openChat("王磊");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            File file = new File(driver.app().getCacheDir(), "排班表.txt");
            // The size check uses the real byte length: six Chinese characters at 3 UTF-8 bytes
            // each plus 2 spaces give 20 bytes.
            Files.write(file.toPath(), "早班 林晓 王磊".getBytes(StandardCharsets.UTF_8));
            IMManager.sendFileMessage("p1_3", 1, file.getAbsolutePath(), "");
            // The upload and the record that follows it get a longer wait of 15 s.
            waitUntil(() -> file("排班表.txt") != null, 15000);
            JsonObject f = file("排班表.txt");
            assertEquals("p1_3", f.get("conversationId").getAsString());
            assertEquals(file.length(), f.get("size").getAsLong());
            // The list draws a file bubble as the "[file_name] " prefix plus the name.
            waitUntil(() -> driver.screenText().contains("[file_name] 排班表.txt"), 5000);
            String pushed = wang.await(12);
            assertTrue(pushed, pushed.contains("\"subtype\":\"files\"") && pushed.contains("排班表.txt"));
        } finally {
            wang.close();
        }
    }

    /** A file removed before its upload starts ends as a failed send, with its resend button, not as a send that never ends. */
    @Test
    public void fileGoneBeforeUploadShowsResend() throws Exception {
        openChat("王磊");
        File file = new File(driver.app().getCacheDir(), "交班记录.txt");
        Files.write(file.toPath(), "夜班 王磊".getBytes(StandardCharsets.UTF_8));
        IMManager.sendFileMessage("p1_3", 1, file.getAbsolutePath(), "");
        // The delete must succeed, or the upload would find the file and never reach the
        // missing-file path.
        assertTrue(file.delete());
        waitUntil(() -> {
            View resend = driver.current().findViewById(id("img_msgitem_resend"));
            // The resend view must be both present and shown.
            return resend != null && resend.isShown();
        }, 15000);
    }

    JsonObject file(String name) {
        // orElse(null) lets the polling wait see null until the record exists.
        return records("imFiles").stream().filter(r -> name.equals(r.get("name").getAsString())).findFirst().orElse(null);
    }
}
