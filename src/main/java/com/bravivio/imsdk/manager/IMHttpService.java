/*
 * Uploads a local file to object storage with temporary credentials, then hands the file's
 * metadata to IMFileMessageService so it can be sent as a message. uploadFile2Ali fetches an STS
 * token over the IM API, builds an OSS client from it on a pool thread, and calls asyncPutImage.
 * asyncPutImage checks the file, runs a CRC64-checked put and, on success, measures the media and
 * passes a metadata map to sendmsg. Token errors, an empty file name, a missing file and a failed
 * put each report uploadFileFail(seqId), so seqId ties every outcome back to the pending message.
 */
package com.bravivio.imsdk.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.MediaUtils;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.tt.retrofit.model.im.bean.AliToken;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A singleton shell with no fields besides the instance; create and destroy have empty bodies, so
 * init and exit only build or touch that instance.
 */
public class IMHttpService implements IIMService {
    private static IMHttpService mInstance = null;

    private IMHttpService() {
        create();
    }

    public static void init() {
        getInstance();
    }

    public static void exit() {
        getInstance().destroy();
    }

    /**
     * Builds the instance on first use; the second null check inside the class lock stops two
     * threads that both saw null from each creating one.
     */
    public static IMHttpService getInstance() {
        if (null == mInstance) {
            synchronized (IMHttpService.class) {
                if (null == mInstance) {
                    mInstance = new IMHttpService();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    /**
     * ossName is the object key in the bucket. index and seqId pass through unchanged to
     * asyncPutImage, but its parameter order is seqId before index, so keep the call below in step
     * if either signature changes.
     */
    public static void uploadFile2Ali(final Context context, final String conversationId, final String fileName, final String filePath, final String ossName, final int index, final int seqId) {
        IMApiBase.getAliToken(context, new DefaultObserver<AliToken>() {
            @Override
            public void onFail(int errCode, String errMsg) {
                IMFileMessageService.getInstance().uploadFileFail(seqId);

            }

            @Override
            public void onSuccess(AliToken aliToken) {
                // A successful reply can still carry a nonzero error_code or no data, and both are
                // treated as a failed upload.
                if (aliToken.getError_code() == 0 && aliToken.getData() != null) {
                    String accessKeyId = aliToken.getData().getAccess_key_id();
                    String accessKeySecret = aliToken.getData().getAccess_key_secret();
                    String securityToken = aliToken.getData().getSecurity_token();
                    String endPoint = aliToken.getData().getEnd_point();
                    final String bucket = aliToken.getData().getBucket();
                    // The key id, secret and security token form temporary STS credentials, so
                    // each upload builds a fresh client instead of reusing one.
                    OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时
                    conf.setSocketTimeout(15 * 1000); // socket超时
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数
                    final String finalEndPoint = endPoint;

                    final OSSCredentialProvider finalCredentialProvider = credentialProvider;

                    final ClientConfiguration finalConf = conf;
                    // The client is built on the shared pool rather than in the token callback,
                    // and it is given the application context instead of the passed-in one.
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            OSS oss = new OSSClient(context.getApplicationContext(), finalEndPoint, finalCredentialProvider, finalConf);

                            asyncPutImage(context, conversationId, fileName, filePath, ossName, seqId, index, bucket, oss);
                        }
                    });


                } else {
                    IMFileMessageService.getInstance().uploadFileFail(seqId);
                }

            }
        });
    }


    public static void asyncPutImage(Context context, final String conversationId, final String fileName, final String localFile, final String ossName, final int seqId, final int index, String mBucket, OSS mOss) {

        // The suffix and type below come from fileName, so an empty name fails at once; a null
        // name would throw a NullPointerException here.
        if (fileName.equals("")) {
            IMFileMessageService.getInstance().uploadFileFail(seqId);
            return;
        }
        // localFile is both the upload source and the file later read for its dimensions, so it
        // must exist before the put starts.
        final File file = new File(localFile);
        if (!file.exists()) {
            IMFileMessageService.getInstance().uploadFileFail(seqId);
            return;
        }
        // Suffix, type and size are worked out before the upload so that the callback only reads
        // these final values.
        final String fileSuffix = FileUtils.getFileSuffix(fileName);
        final FileUtils.FileEnumType fileEnumType = FileUtils.getFileEnumType(fileName);
        final long fileSize = FileUtils.getFileSize(localFile, fileEnumType);

        // The object goes into the bucket named by the token, under the key ossName.
        PutObjectRequest put = new PutObjectRequest(mBucket, ossName, localFile);

        // Asks the SDK to check a CRC64 checksum of the uploaded data.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");

                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                // With a null request or an empty ETag, the callback returns without calling
                // either sendmsg or uploadFileFail.
                if (request == null || TextUtils.isEmpty(result.getETag())) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                int w = 0;
                int h = 0;
                int file_w = 0;
                int file_h = 0;
                // For video, both the display size (w, h) and the file size (file_w, file_h) are
                // read from the video's metadata.
                if (FileUtils.FileEnumType.video.equals(fileEnumType)) {
                    MediaUtils.VideoInfoBean videoInfoBean = MediaUtils.getLocalVideoInfo(file.getAbsolutePath());
                    w = videoInfoBean.width;
                    h = videoInfoBean.height;
                    file_w = videoInfoBean.width;
                    file_h = videoInfoBean.height;
                } else {


                    // scaledWAndH starts empty, so if decodeFile returns null, w and h fall back to
                    // 0 along with file_w and file_h.
                    Map<String, Integer> scaledWAndH = new HashMap<>();
                    // The image is decoded in full only to get its size. w and h take the scaled
                    // size from getScaleWAndH, which is given the height first, while file_w and
                    // file_h keep the bitmap's own size.
                    Bitmap bitmap = BitmapFactory.decodeFile(localFile);
                    if (bitmap != null) {
                        scaledWAndH = FileUtils.getScaleWAndH(bitmap.getHeight(), bitmap.getWidth());
                    }
                    // A missing key in the scaled map gives 0 instead of unboxing null.
                    w = scaledWAndH.get("w") == null ? 0 : scaledWAndH.get("w").intValue();
                    h = scaledWAndH.get("h") == null ? 0 : scaledWAndH.get("h").intValue();
                    file_w = bitmap == null ? 0 : bitmap.getWidth();
                    file_h = bitmap == null ? 0 : bitmap.getHeight();

                }
                // These keys are passed on as they are; file_type holds the suffix, not the
                // FileEnumType.
                map.put("conversation_id", conversationId);
                map.put("filename", fileName);
                map.put("oss_name", ossName);
                map.put("w", w);
                map.put("h", h);
                map.put("file_type", fileSuffix);
                map.put("file_size", fileSize);
                map.put("file_w", file_w);
                map.put("file_h", file_h);
                Log.e("IMHttpService","发送文件信息到后台:"+GsonUtils.toJson(map));

                // Sends the metadata on with the same seqId and index that uploadFile2Ali
                // received.
                IMFileMessageService.getInstance().sendmsg(map, seqId, index);
            }


            // Client and service errors are handled alike: neither is logged, and both report
            // uploadFileFail for this seqId.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                IMFileMessageService.getInstance().uploadFileFail(seqId);
            }
        });
    }

}
