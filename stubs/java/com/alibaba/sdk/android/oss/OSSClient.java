package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Alibaba Cloud OSS's OSSClient: uploads a file with an HTTP PUT of its bytes to
 * {endpoint}/{bucket}/{objectKey} (path style; "https://" is put in front of an endpoint without
 * a scheme), sending the STS security token as x-oss-security-token. Requests are not signed.
 * A 2xx answer is a success: its ETag header (or the file's MD5 when the server sends none) and
 * x-oss-request-id go into the PutObjectResult with the object's address. Another status is a
 * ServiceException, a local or network failure a ClientException after the configured retries.
 * Callbacks run on the client's worker threads.
 */
public class OSSClient implements OSS {

    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration conf;
    private final ExecutorService executor;

    /**
     * The context is ignored in this stub, and of the credential provider only its security token
     * is read.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        String trimmed = endpoint == null ? "" : endpoint.trim();
        if (!trimmed.startsWith("http://") && !trimmed.startsWith("https://")) {
            trimmed = "https://" + trimmed;
        }
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        this.endpoint = trimmed;
        this.credentialProvider = credentialProvider;
        this.conf = conf != null ? conf : new ClientConfiguration();
        this.executor = Executors.newFixedThreadPool(Math.max(1, this.conf.getMaxConcurrentRequest()));
    }

    /**
     * This returns nothing, while OSS's asyncPutObject returns an OSSAsyncTask that lets the
     * caller cancel or wait on the upload. Here the work goes to a fixed pool of
     * maxConcurrentRequest threads, with at least one thread.
     */
    @Override
    public void asyncPutObject(final PutObjectRequest request, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        executor.execute(() -> {
            try {
                PutObjectResult result = putObject(request);
                if (completedCallback != null) {
                    completedCallback.onSuccess(request, result);
                }
            } catch (ClientException e) {
                if (completedCallback != null) {
                    completedCallback.onFailure(request, e, null);
                }
            } catch (ServiceException e) {
                if (completedCallback != null) {
                    completedCallback.onFailure(request, null, e);
                }
            }
        });
    }

    private PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        byte[] body;
        try (InputStream in = new FileInputStream(new File(request.getUploadFilePath()))) {
            body = readAll(in);
        } catch (IOException | RuntimeException e) {
            throw new ClientException("cannot read " + request.getUploadFilePath(), e);
        }
        String objectUrl = endpoint + "/" + request.getBucketName() + "/" + request.getObjectKey();
        IOException last = null;
        // The loop makes maxErrorRetry + 1 attempts, so 3 with the default of 2, and only an
        // IOException leads to another try. A file that cannot be read fails before the loop, and
        // a non-2xx answer leaves as a ServiceException at once, with no retry.
        for (int attempt = 0; attempt <= conf.getMaxErrorRetry(); attempt++) {
            try {
                return send(objectUrl, body, request.getObjectKey());
            } catch (IOException e) {
                last = e;
            }
        }
        throw new ClientException("upload to " + objectUrl + " failed", last);
    }

    private PutObjectResult send(String objectUrl, byte[] body, String objectKey) throws IOException, ServiceException {
        HttpURLConnection connection = (HttpURLConnection) new URL(objectUrl).openConnection();
        try {
            connection.setConnectTimeout(conf.getConnectionTimeout());
            connection.setReadTimeout(conf.getSocketTimeout());
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            String type = URLConnection.guessContentTypeFromName(objectKey);
            connection.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            String token = credentialProvider != null ? credentialProvider.getSecurityToken() : null;
            if (token != null) {
                connection.setRequestProperty("x-oss-security-token", token);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            String requestId = connection.getHeaderField("x-oss-request-id");
            if (status / 100 != 2) {
                InputStream err = connection.getErrorStream();
                String raw = err == null ? "" : new String(readAll(err), StandardCharsets.UTF_8);
                throw new ServiceException(status, "upload refused with HTTP " + status, requestId, raw);
            }
            String eTag = connection.getHeaderField("ETag");
            if (eTag == null) {
                eTag = "\"" + md5(body) + "\"";
            }
            return new PutObjectResult(eTag, requestId, objectUrl);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16 * 1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
