/*
 * Fetches a performance share image for a date range, using the stored token as the Authorization
 * header. It writes the bytes to share.jpg in the app's external cache directory and passes them
 * to the callback. The request is asynchronous. Failures and non-success codes are only logged,
 * and the callback runs only after the file write succeeds.
 */
package com.bravivio.hotel.utils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bravivio.tt.retrofit.common.Constants;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpImage {

    /**
     * Each instance creates its own client.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * There is no failure method, so the caller hears nothing when the request or the file write
     * fails.
     */
    public interface OkHttpImageCallback {
        void onSuccess(byte[] data);
    }

    /**
     * @param begin 开始时间
     * @param end 结束时间
     * @param dateType 日期类型
     * @param callback 结果回调
     */
    public void getShareImage(String begin, String end, String dateType, final OkHttpImageCallback callback) {

        // addQueryParameter URL-encodes begin, end and dateType.
        HttpUrl httpUrl = HttpUrl.parse("https://gateway.hotel-api.example/cosmetics/v1.0/perfAnaly/performanceShareImg")
                .newBuilder()
                .addQueryParameter("begin", begin)
                .addQueryParameter("end", end)
                .addQueryParameter("dateType", dateType)
                .build();

        Request request = new Request.Builder()
                .addHeader("Authorization", SPUtils.getInstance().getString(Constants.SP_TOKEN))
                .url(httpUrl)
                .get()
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e( "getShareImage onFailure err"+e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // bytes() reads the whole image into memory and closes the body, so this
                        // branch needs no explicit close.
                        byte[] data = body.bytes();
                        // The name is fixed, so each call overwrites the image saved by the
                        // previous one.
                        File destFile = new File(PathUtils.getExternalAppCachePath() + "/share.jpg");
                        if (FileIOUtils.writeFileFromBytesByStream(destFile, data)) {
                            if (callback != null) {
                                callback.onSuccess(data);
                            }
                        }
                        // This is logged whether or not the write succeeded.
                        LogUtils.e( "getShareImage 图片已保存：" + destFile.getAbsolutePath());
                    }
                } else {
                    LogUtils.e( "getShareImage 请求失败 code=" + response.code());
                    // This path closes the response explicitly because its body is never read.
                    response.close();
                }
            }
        });
    }
}
