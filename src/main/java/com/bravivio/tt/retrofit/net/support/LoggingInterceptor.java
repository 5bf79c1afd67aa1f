/*
 * An OkHttp interceptor that logs each exchange at the current level. The level is read once per
 * call, so a setLevel during the call cannot mix levels in one exchange. At NONE the call passes
 * straight through. Otherwise the request line is logged before the call proceeds and the response
 * line after it, with the elapsed time. Failures are logged and then rethrown.
 */
package com.bravivio.tt.retrofit.net.support;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Writes each request and its reply to a Logger: the request and status lines (BASIC), plus the
 * headers (HEADERS), plus the text bodies (BODY). Multipart and other binary bodies are named, not
 * printed; the reply body is read from a copy, so the caller still gets all of it.
 */
public class LoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * Volatile, so a setLevel from another thread is seen by the next call. It starts at NONE, so
     * nothing is logged until a level is set.
     */
    private volatile Level level = Level.NONE;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = this.level;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        StringBuilder sb = new StringBuilder();
        sb.append("--> ").append(request.method()).append(' ').append(request.url());
        RequestBody requestBody = request.body();
        if (logHeaders) {
            appendHeaders(sb, request.headers());
        }
        if (logBody && requestBody != null) {
            MediaType type = requestBody.contentType();
            if (isText(type)) {
                Buffer buffer = new Buffer();
                // The text body is written into an in-memory buffer only to read it for the log;
                // the request object itself is passed on unchanged.
                requestBody.writeTo(buffer);
                sb.append('\n').append(buffer.readString(charset(type)));
            } else {
                // contentLength may be -1 when the body does not know its size.
                sb.append("\n(").append(type).append(" body, ").append(requestBody.contentLength()).append(" bytes)");
            }
        }
        // Logged before proceeding, so the request still appears when the call then fails.
        logger.log(sb.toString());

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            // Rethrown so the caller still sees the failure; only the log line is added.
            throw e;
        }
        // Elapsed nanoseconds in whole milliseconds: for example, 250,000,000 ns gives 250 ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;

        sb = new StringBuilder();
        // response.request() is the request that produced this response, so after a redirect its
        // URL can differ from the one logged above.
        sb.append("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append(tookMs).append("ms)");
        if (logHeaders) {
            appendHeaders(sb, response.headers());
        }
        ResponseBody responseBody = response.body();
        if (logBody && responseBody != null && isText(responseBody.contentType())) {
            BufferedSource source = responseBody.source();
            // Pulls the whole body into the source's buffer. Reading a clone leaves those bytes in
            // place, so the caller can still consume the full body.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            sb.append('\n').append(buffer.clone().readString(charset(responseBody.contentType())));
        }
        logger.log(sb.toString());
        return response;
    }

    private static void appendHeaders(StringBuilder sb, Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            sb.append('\n').append(headers.name(i)).append(": ").append(headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            // A body with no declared type is treated as text and printed.
            return true;
        }
        String subtype = type.subtype().toLowerCase();
        // The type is matched exactly, and the subtype by substring after lower-casing. For
        // example, "application/json; charset=utf-8" is text through "json", while "image/png" and
        // "multipart/form-data" are not.
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain") || subtype.contains("html");
    }

    private static Charset charset(MediaType type) {
        // Uses the charset parameter of the content type when present and UTF-8 otherwise; the
        // second check keeps the result non-null.
        Charset charset = type != null ? type.charset(UTF8) : UTF8;
        return charset != null ? charset : UTF8;
    }
}
