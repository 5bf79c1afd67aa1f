package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
            Files.write(file.toPath(), "早班 林晓 王磊".getBytes(StandardCharsets.UTF_8));
            IMManager.sendFileMessage("p1_3", 1, file.getAbsolutePath(), "");
            waitUntil(() -> file("排班表.txt") != null, 15000);
            JsonObject f = file("排班表.txt");
            assertEquals("p1_3", f.get("conversationId").getAsString());
            assertEquals(file.length(), f.get("size").getAsLong());
            waitUntil(() -> driver.screenText().contains("[file_name] 排班表.txt"), 5000);
            String pushed = wang.await(12);
            assertTrue(pushed, pushed.contains("\"subtype\":\"files\"") && pushed.contains("排班表.txt"));
        } finally {
            wang.close();
        }
    }

    JsonObject file(String name) {
        return records("imFiles").stream().filter(r -> name.equals(r.get("name").getAsString())).findFirst().orElse(null);
    }
}
