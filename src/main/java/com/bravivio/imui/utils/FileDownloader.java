/*
 * Fetches a URL with one shared OkHttpClient on a ThreadPoolUtil thread and streams the body into
 * cache/voice/fileName. On success, a database Message gets the file's absolute path written into
 * its JSON data and is posted on RxBus under "UPDATE_MESSAGE". On failure it gets nothing. Only
 * the pool thread touches the file and the message.
 */
package com.bravivio.imui.utils;

import android.text.TextUtils;

import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a message's file (a voice) into the cache on a pool thread. When done, the stored
 * message gets the local path in its data and is saved again (UPDATE_MESSAGE), so the next play
 * reads the local copy.
 */
public class FileDownloader {
    /**
     * One client is shared by all downloads so its connection pool and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void downloadFile(final String url, final String fileName, final IMessage message) {
        // Returns before anything is scheduled, so no event is posted.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)) return;
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                File dir = new File(com.blankj.utilcode.util.Utils.getApp().getCacheDir(), "voice");
                if (!dir.exists()) dir.mkdirs();
                // An existing file with the same name is overwritten.
                File file = new File(dir, fileName);
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    // A failed response returns before the output stream opens, so no file is
                    // created and no event posted.
                    if (!response.isSuccessful() || response.body() == null) return;
                    try (InputStream in = response.body().byteStream();
                         FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                } catch (Exception e) {
                    // Any exception removes a partly written file, so a later play never reads a
                    // truncated copy.
                    file.delete();
                    return;
                }
                // Messages of other IMessage types still get the file but are not updated.
                if (message instanceof com.bravivio.imsdk.bean.db.Message) {
                    com.bravivio.imsdk.bean.db.Message dbMessage = (com.bravivio.imsdk.bean.db.Message) message;
                    Gson gson = new Gson();
                    // Existing data is parsed so the fields DataBean maps keep their values. Only
                    // the path changes.
                    Msg.DataBean dataBean = TextUtils.isEmpty(dbMessage.getData()) ? new Msg.DataBean()
                            : gson.fromJson(dbMessage.getData(), Msg.DataBean.class);
                    if (dataBean == null) dataBean = new Msg.DataBean();
                    dataBean.setPath(file.getAbsolutePath());
                    dbMessage.setData(gson.toJson(dataBean));
                    // The event is posted from the pool thread, not the main thread.
                    RxBus.get().post("UPDATE_MESSAGE", dbMessage);
                }
            }
        });
    }
}
