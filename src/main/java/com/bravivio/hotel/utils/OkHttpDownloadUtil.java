/*
 * Downloads a URL to a file over OkHttp, either asynchronously with listener callbacks or by
 * blocking the caller, with up to maxRetry extra attempts. Each attempt builds a fresh request,
 * adding a Range header from the file's current length when resume is on. Each attempt registers
 * its Call in runningCalls under the URL so that cancel and cancelAll can stop it. Both paths hand
 * a successful response to saveFile, which streams the body to disk and reports progress. saveFile
 * appends only when the server replies 206. A canceled call is not retried.
 */
package com.bravivio.hotel.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDownloadUtil {

    /**
     * onProgress gets an integer percentage computed in saveFile, and only when the total length
     * is known.
     */
    public interface DownloadListener {
        void onSuccess(File file);
        void onFail(Exception e);
        void onProgress(int progress);
    }

    /**
     * One client serves every request made by this instance.
     */
    private OkHttpClient client;

    /**
     * Keyed by URL, so a second download of the same URL replaces the entry and cancel(url)
     * reaches only the latest call.
     */
    private final Map<String, Call> runningCalls = new ConcurrentHashMap<>();

    /**
     * Read again at the start of each attempt, so changing it affects attempts that have not
     * started yet.
     */
    private boolean enableResume = false; // 是否开启断点续传

    /**
     * Counts extra attempts: 3 allows up to 4 requests. A negative value makes downloadSync return
     * false without sending any request.
     */
    private int maxRetry = 3; // 最大重试次数，默认 3 次

    public OkHttpDownloadUtil(boolean enableResume) {
        this.enableResume = enableResume;
        client = new OkHttpClient();
    }

    public OkHttpDownloadUtil() {
        this(false);
    }

    public void setEnableResume(boolean enable) {
        this.enableResume = enable;
    }

    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    /**
     * Returns at once; the outcome arrives only through the listener, which may be null.
     */
    public void downloadAsync(final String url, final File savePath, final DownloadListener listener) {
        downloadAsyncInternal(url, savePath, listener, 0);
    }

    /**
     * Each retry calls this method again from inside the OkHttp callback, with retryCount one
     * higher, until it reaches maxRetry.
     */
    private void downloadAsyncInternal(final String url, final File destFile,
                                       final DownloadListener listener, final int retryCount) {

        // With resume on and 1000 bytes already on disk, the request asks for "bytes=1000-".
        long downloadedBytes = 0;
        if (enableResume && destFile.exists()) {
            downloadedBytes = destFile.length();
        }

        Request.Builder builder = new Request.Builder().url(url);

        if (enableResume && downloadedBytes > 0) {
            builder.addHeader("Range", "bytes=" + downloadedBytes + "-");
        }

        Request request = builder.build();
        Call call = client.newCall(request);
        // Registered before enqueue so that cancel can find the call while it is in flight.
        runningCalls.put(url, call);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The two-argument remove only drops the entry while it still maps to this call,
                // so a newer call for the same URL stays registered.
                runningCalls.remove(url, call);
                if (retryCount < maxRetry && !call.isCanceled()) {
                    downloadAsyncInternal(url, destFile, listener, retryCount + 1);
                } else {
                    if (listener != null && !call.isCanceled()) {
                        listener.onFail(e);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                runningCalls.remove(url, call);
                // The unsuccessful response is closed before retrying so that its connection is
                // released.
                if (!response.isSuccessful()) {
                    response.close();
                    if (retryCount < maxRetry && !call.isCanceled()) {
                        downloadAsyncInternal(url, destFile, listener, retryCount + 1);
                    } else {
                        if (listener != null && !call.isCanceled()) {
                            listener.onFail(new IOException("Unexpected code " + response));
                        }
                    }
                    return;
                }

                // Appends only when the server answers with partial content. Otherwise the file is
                // rewritten from the start, even if a Range header was sent.
                boolean resume = enableResume && response.code() == 206;

                // The file length is read again here and becomes both the append offset and the
                // progress base.
                long existingBytes = 0;
                if (resume && destFile.exists()) {
                    existingBytes = destFile.length();
                }

                // saveFile calls the listener itself. A false result triggers another attempt
                // while retries remain and the call was not canceled.
                boolean success = saveFile(call, response, destFile, listener, resume, existingBytes);
                if (!success && retryCount < maxRetry && !call.isCanceled()) {
                    downloadAsyncInternal(url, destFile, listener, retryCount + 1);
                }
            }
        });
    }

    /**
     * Blocks the calling thread. It returns true as soon as one attempt saves the file, and
     * reports no progress because it passes no listener.
     */
    public boolean downloadSync(final String url, final File savePath) {
        for (int attempt = 0; attempt <= maxRetry; attempt++) {
            long downloadedBytes = 0;
            if (enableResume && savePath.exists()) {
                downloadedBytes = savePath.length();
            }

            Request.Builder builder = new Request.Builder().url(url);
            if (enableResume && downloadedBytes > 0) {
                builder.addHeader("Range", "bytes=" + downloadedBytes + "-");
            }

            Request request = builder.build();
            Call call = client.newCall(request);
            runningCalls.put(url, call);

            // Try-with-resources closes the response on every path, including the continue.
            try (Response response = call.execute()) {
                runningCalls.remove(url, call);
                if (!response.isSuccessful()) {
                    if (attempt < maxRetry) {
                        continue;
                    } else {
                        return false;
                    }
                }

                boolean resume = enableResume && response.code() == 206;

                long existingBytes = 0;
                if (resume && savePath.exists()) {
                    existingBytes = savePath.length();
                }

                boolean success = saveFile(call, response, savePath, null, resume, existingBytes);
                if (success) return true;
            } catch (IOException e) {
                runningCalls.remove(url, call);
                // saveFile catches its own IOExceptions, so this handler catches failures from
                // execute. A canceled call stops the loop; any other failure moves on to the next
                // attempt.
                if (call.isCanceled()) return false;
            }
        }
        return false;
    }

    private boolean saveFile(Call call, Response response, File file,
                             DownloadListener listener, boolean resume, long existingBytes) {
        ResponseBody body = response.body();
        if (body == null) {
            if (listener != null) {
                listener.onFail(new IOException("Response body is null"));
            }
            return false;
        }

        // contentLength is -1 when unknown, which keeps total at or below zero and turns progress
        // off. On resume, 1000 bytes on disk plus 3000 remaining gives a total of 4000.
        long total = body.contentLength();
        if (resume) total += existingBytes;

        try (InputStream is = body.byteStream();
             FileOutputStream fos = new FileOutputStream(file, resume && existingBytes > 0)) {

            byte[] buffer = new byte[8192];
            int len;
            long sum = existingBytes;

            while ((len = is.read(buffer)) != -1) {
                // Cancellation is checked after each read of up to 8192 bytes, so up to one more
                // chunk may be read after cancel.
                if (call.isCanceled()) {
                    if (listener != null) {
                        listener.onFail(new IOException("Download canceled"));
                    }
                    return false;
                }

                fos.write(buffer, 0, len);
                sum += len;
                if (listener != null && total > 0) {
                    // The cast truncates: 1500 of 4000 is 37.5, which reports 37.
                    listener.onProgress((int) ((sum * 100.0f) / total));
                }
            }
            // The data is flushed before onSuccess so the file is complete when the listener sees
            // it.
            fos.flush();
            if (listener != null) listener.onSuccess(file);
            return true;
        } catch (IOException e) {
            if (listener != null && !call.isCanceled()) {
                listener.onFail(e);
            }
        }
        return false;
    }

    /**
     * Removing the entry first means a second cancel for the same URL finds nothing.
     */
    public void cancel(String url) {
        Call call = runningCalls.remove(url);
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    /**
     * Cancels every registered call, then empties the map.
     */
    public void cancelAll() {
        for (Map.Entry<String, Call> entry : runningCalls.entrySet()) {
            Call call = entry.getValue();
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        runningCalls.clear();
    }
}
