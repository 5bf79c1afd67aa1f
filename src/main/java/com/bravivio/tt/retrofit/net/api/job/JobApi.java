/*
 * Static entry points for the job board that hand JobRestApi observables to UseCase.request, which
 * runs each call on the io scheduler and delivers the result on the main thread. The five query
 * calls pass the caller's parameter map and context with server messages toasted. The two resume
 * uploads build a one-part multipart list and turn toasts off. Their file body is wrapped in
 * ProgressRequestBody, which counts bytes as OkHttp writes them to the socket and posts each
 * running total to the main thread.
 */
package com.bravivio.tt.retrofit.net.api.job;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.model.job.JobAreaBean;
import com.bravivio.tt.retrofit.model.job.JobBannerBean;
import com.bravivio.tt.retrofit.model.job.JobHotTag;
import com.bravivio.tt.retrofit.model.job.JobListBean;
import com.bravivio.tt.retrofit.model.job.JobParamsBean;
import com.bravivio.tt.retrofit.net.ApiConnection;
import com.bravivio.tt.retrofit.net.file.FileProgressCallback;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.net.interactor.UseCase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Static wrappers over JobRestApi (job board and resume uploads) on the jobs host.
 */
public class JobApi extends UseCase {

    /**
     * Built once, when the class loads, for the jobs base URL; every wrapper below shares this one
     * Retrofit proxy.
     */
    public static JobRestApi jobRestApi = ApiConnection.getInstance().getInterface(JobUrlConstant.job_api_baseUrl, JobRestApi.class);

    public static void getJobList(Context context, Map<String, Object> params, DefaultObserver<JobListBean> observer) {
        request(jobRestApi.getJobList(params), observer, context);
    }

    public static void getJobBanner(Context context, Map<String, Object> params, DefaultObserver<JobBannerBean> observer) {
        request(jobRestApi.getJobBanner(params), observer, context);
    }

    public static void getJobArea(Context context, Map<String, Object> params, DefaultObserver<JobAreaBean> observer) {
        request(jobRestApi.getJobArea(params), observer, context);
    }

    public static void getJobSearchParams(Context context, Map<String, Object> params, DefaultObserver<JobParamsBean> observer) {
        request(jobRestApi.getJobSearchParams(params), observer, context);
    }

    public static void getJobHotTag(Context context, Map<String, Object> params, DefaultObserver<JobHotTag> observer) {
        request(jobRestApi.getJobHotTag(params), observer, context);
    }

    /**
     * Uploads a resume file to the user's own resume attachments.
     */
    public static void jobUploadMyResume(Context context, String filePath, String fileName, FileProgressCallback callback, DefaultObserver<BaseBeanTwo> observer) {
        // The last argument, false, means the server's messages for an upload are not toasted.
        request(jobRestApi.jobUploadMyResume(fileParts(filePath, fileName, callback)), observer, context, false);
    }

    /**
     * Uploads a resume file into the company's talent pool.
     */
    public static void jobUploadMyResumeList(Context context, String filePath, String fileName, FileProgressCallback callback, DefaultObserver<BaseBeanTwo> observer) {
        // Same part list as jobUploadMyResume; only the service method differs.
        request(jobRestApi.jobUploadResumeList(fileParts(filePath, fileName, callback)), observer, context, false);
    }

    /**
     * The file as the multipart part "file" under fileName; the bytes written so far are reported
     * to callback on the main thread as the body goes out.
     */
    private static List<MultipartBody.Part> fileParts(String filePath, String fileName, FileProgressCallback callback) {
        File file = new File(filePath);
        // The part is always sent as application/octet-stream, whatever the file holds, and under
        // the form name "file". fileName is the name sent to the server and need not match the
        // name in filePath. The file is read only when the body is written, so a bad path fails
        // during the request, not here.
        RequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("application/octet-stream"), file), callback);
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("file", fileName, body));
        return parts;
    }

    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final FileProgressCallback callback;
        /**
         * Bound to the main looper, so onProgress runs on the UI thread whichever thread OkHttp
         * uses to write the body.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        ProgressRequestBody(RequestBody delegate, FileProgressCallback callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // For a file body, this is the file's length. current == total marks the last report.
            // For example, a 1000-byte file written in chunks of 600 and 400 reports (600, 1000,
            // false) and then (1000, 1000, true).
            final long total = contentLength();
            // The delegate writes into this buffered wrapper, which passes its segments through
            // write() below, where they are counted before reaching the real sink.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // Copied to a final local because the runnable runs later, while written keeps
                    // growing.
                    final long current = written;
                    if (callback != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(current, total, current == total);
                            }
                        });
                    }
                }
            });
            delegate.writeTo(counting);
            // Without this flush, bytes left in the Okio buffer would not reach the sink, and the
            // final report (current == total) would not be posted.
            counting.flush();
        }
    }
}
