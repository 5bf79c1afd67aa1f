package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;

import com.bravivio.imsdk.manager.IMManager;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileMessageTest extends ImChatCase {
    /** A file sent in the chat goes to the OSS stand-in, is registered with the conversation (imFiles) and shows in the list. */
    @Test
    public void fileGoesThroughOssAndShowsInTheList() throws Exception {
        openChat("王磊");
        File file = new File(driver.app().getCacheDir(), "排班表.txt");
        Files.write(file.toPath(), "早班 林晓 王磊".getBytes(StandardCharsets.UTF_8));
        IMManager.sendFileMessage("p1_3", 1, file.getAbsolutePath(), "");
        waitUntil(() -> !records("imFiles").isEmpty(), 15000);
        JsonObject f = records("imFiles").get(0);
        assertEquals("排班表.txt", f.get("name").getAsString());
        assertEquals("p1_3", f.get("conversationId").getAsString());
        assertEquals(file.length(), f.get("size").getAsLong());
        waitUntil(() -> driver.screenText().contains("[file_name] 排班表.txt"), 5000);
    }
}
