/*
 * Drives the chat's image path both ways. A PNG written to the app cache comes back from the photo
 * picker as if chosen, and the test waits for the upload record, the push to the second logged-in
 * client and a loaded image view in the message list. The reverse leg uploads a bitmap by HTTP
 * PUT, sends an image message from the second client's socket and waits for the received image to
 * finish loading. loadedImages and images walk the visible view tree and count image views whose
 * Glide request is complete, while file looks up upload records by name.
 */
package com.bravivio.hotel.imchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravivio.backend.ImServer;
import com.bravivio.clouderwork.view.activity.zone.SelectPhotosActivity;
import com.bravivio.hotel.host.HotelTestRunner;
import com.bumptech.glide.request.Request;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class ImageMessageTest extends ImChatCase {
    /**
     * A photo picked in the chat's picture selector goes to the OSS stand-in, is registered (imFiles),
     * pushed to 王磊 and shown as a loaded image; an image from 王磊 shows in 林晓's chat too.
     */
    @Test
    public void pickedImageIsUploadedPushedAndShownBothWays() throws Exception {
        openChat("王磊");
        ImServer.Client wang = ImServer.Client.logIn(HotelTestRunner.backend().store(), "13900003333", "Wang@2024", "10001");
        try {
            File png = new File(driver.app().getCacheDir(), "前台交接.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // The byte length of this file is compared later with the size in the upload
                // record.
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            driver.click("message_clouder_photo");
            Activity picker = driver.current();
            assertTrue("picker: " + picker, picker instanceof SelectPhotosActivity);
            ArrayList<String> picked = new ArrayList<>();
            picked.add(png.getAbsolutePath());
            // The picker's own UI is never used: its result is set directly, with the path under
            // the "uri" extra, and idle lets the chat take that result before the wait begins.
            picker.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("uri", picked));
            picker.finish();
            driver.idle();

            // The wait needs msgId as well as the record, so the file must be tied to a sent
            // message and not only uploaded.
            waitUntil(() -> file("前台交接.png") != null && file("前台交接.png").has("msgId"), 15000);
            JsonObject f = file("前台交接.png");
            assertEquals("p1_3", f.get("conversationId").getAsString());
            assertEquals(png.length(), f.get("size").getAsLong());
            String pushed = wang.await(12);
            assertTrue(pushed, pushed.contains(f.get("url").getAsString()) && pushed.contains("\"type\":\"image\""));
            // One completed request on an img_file view means the sent image was drawn, not just
            // listed.
            waitUntil(() -> loadedImages("img_file") == 1, 10000);

            // 王磊 puts an image on the OSS stand-in and sends it as an image message.
            String url = "https://oss.service.example/im-files/wang-" + System.currentTimeMillis() + ".png";
            // The timestamp in the path gives each run its own object, and any status other than
            // 200 fails the test before the message is sent.
            HttpsURLConnection put = (HttpsURLConnection) new URL(url).openConnection();
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            try (OutputStream out = put.getOutputStream()) {
                Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            assertEquals(200, put.getResponseCode());
            wang.send(4, "{\"type\":\"message\",\"subtype\":\"image\",\"conversation_id\":\"p1_3\",\"data\":{\"file_name\":\"客房.png\",\"file_url\":\""
                    + url + "\",\"w\":30,\"h\":50}}");
            assertTrue(wang.await(5).contains(url));
            waitUntil(() -> loadedImages("photo") == 1, 10000);
        } finally {
            wang.close();
        }
    }

    JsonObject file(String name) {
        // Returns the first imFiles record whose name matches exactly, or null, which the wait
        // above treats as not yet stored.
        return records("imFiles").stream().filter(r -> name.equals(r.get("name").getAsString())).findFirst().orElse(null);
    }

    /** The chat list's image views of an id whose Glide request has completed. */
    int loadedImages(String idName) {
        List<ImageView> found = new ArrayList<>();
        // A missing msg_list gives a null root, which images ignores, so the count is then 0.
        images(driver.current().findViewById(id("msg_list")), id(idName), found);
        int n = 0;
        for (ImageView iv : found) {
            // Glide keeps its request under this tag, and a tag that is absent or not yet complete
            // is not counted.
            Object r = iv.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            if (r instanceof Request && ((Request) r).isComplete()) {
                n++;
            }
        }
        return n;
    }

    void images(View v, int id, List<ImageView> out) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (v == null || !v.isShown()) {
            return;
        }
        if (v.getId() == id && v instanceof ImageView) {
            out.add((ImageView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                images(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }
}
