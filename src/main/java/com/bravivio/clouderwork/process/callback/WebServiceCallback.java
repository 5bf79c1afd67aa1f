/*
 * Serves coded requests from the client side by reading the payload, filling in local data or
 * calling the network, and answering through ProcessManager.sendMessage2Client. Codes 100, 500 and
 * 501 reply at once. Code 604 replies after a preview-URL request, 701 to 703 after a file request
 * succeeds, and 502 after an OSS upload finishes. Codes 200, 601, 602, 603, 704 and 801 only start
 * activities, post events or share, with no reply. The upload path gets STS credentials, runs the
 * OSS client on a pool thread, and posts its reply to the main thread through the handler.
 */
package com.bravivio.clouderwork.process.callback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.process.ProcessManager;
import com.bravivio.clouderwork.process.abs.AbsServiceCallback;
import com.bravivio.clouderwork.process.bean.ProcessBean;
import com.bravivio.clouderwork.process.bean.TestProcessBean;
import com.bravivio.clouderwork.utils.AppManager;
import com.bravivio.clouderwork.utils.FileSizeUtil;
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.utils.ShareUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.CompanyShareActivity;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.widget.bean.WebViewOABean;
import com.bravivio.im.widget.bean.WebviewJsRequestBean;
import com.bravivio.im.widget.bean.WebviewOACallbackData;
import com.bravivio.im.widget.bean.WebviewOAData;
import com.bravivio.im.widget.bean.WebviewOAImagesBean;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.tt.debug.DebugActivity;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.OssFilePreviewBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.AliToken;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.GsonUtils;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WebServiceCallback extends AbsServiceCallback {

    private Context context;
    /**
     * Bound to the main looper, so upload replies built on OSS callback threads are delivered from
     * the main thread.
     */
    private Handler handler;

    /**
     * The handler always uses the main looper, whatever thread builds this callback.
     */
    public WebServiceCallback(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onProcessCallback(int what, Object obj) {
        // Replies only when the payload is an Integer; for example, an Integer 30 is passed into a
        // new TestProcessBean and sent back under code 100.
        if(100 == what){
            if(obj instanceof Integer){
                int age = (int)obj;
                TestProcessBean testProcessBean = new TestProcessBean(age, "马云");
                ProcessManager.sendMessage2Client(100, testProcessBean);
            }
        }else if(200 == what){
            Intent intent = new Intent(context, DebugActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
            // that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else if(500 == what){
            if(obj instanceof ProcessBean){
                ProcessBean mProcessBean = (ProcessBean) obj;
                // The received bean itself is filled and sent back, so its id still passes the
                // client's id check.
                mProcessBean.setAuthToken(IMToken.init().getCwssoTokenVal());
                ProcessManager.sendMessage2Client(500, obj);
            }
        }else if(501 == what){
            // Fills the token, workspace, user uuid, name and phone into the received bean and
            // echoes it under 501.
            if(obj instanceof ProcessBean){
                ProcessBean mProcessBean = (ProcessBean) obj;
                mProcessBean.setAuthToken(IMToken.init().getCwssoTokenVal());
                mProcessBean.setCompanyId(Workspace.WORKSPACE_USER);
                mProcessBean.setUserUuid(SharedPreferencesUtil.instance().getUUid());
                // User name stays unset when no person info is loaded; the other fields are set
                // regardless.
                if(IMToken.init().getPersonInfoBean() != null){
                    mProcessBean.setUserName(IMToken.init().getPersonInfoBean().getName());
                }
                mProcessBean.setUserPhone(SharedPreferencesUtil.instance().getPhoneNum());
                ProcessManager.sendMessage2Client(501, obj);
            }
        }else if(502 == what){
            // Unlike the other codes, no type check is made here; the reply comes later from
            // upFile as a new ProcessBean, not this one.
            ProcessBean mProcessBean = (ProcessBean) obj;
            upFile(mProcessBean.getFileName(), mProcessBean.getFileUri(), mProcessBean.getRequestCode());
        }else if(601 == what){
            AppManager.getAppManager().finishOtherActivity();
        }else if(602 == what){
            // Posts on RxBus under tag MAIN_SWITCH_MESSAGE_TAB with an empty string payload;
            // nothing is sent back.
            RxBus.get().post("MAIN_SWITCH_MESSAGE_TAB", "");
        }else if(603 == what){
            final ProcessBean bean = (ProcessBean) obj;
            // The position is read once and captured for the share call that runs after the image
            // loads.
            final int position = bean.getPosition();
            // Disk caching is off, so the share image is fetched again on each request.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
            // An empty pic falls back to the local icon_share drawable. Both branches are cast to
            // Object, so one load(Object) call takes either a resource id or a URL string.
            Glide.with(context)
                    .asBitmap()
                    .load(TextUtils.isEmpty(bean.getWebviewJsRequestBean().getData().getPic()) ? (Object) Integer.valueOf(R.drawable.icon_share) : (Object) bean.getWebviewJsRequestBean().getData().getPic())
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Sharing starts only once the bitmap is ready and passes the original
                            // position along; no reply is sent to the client.
                            ShareUtils.shareImage(context, bean.getWebviewJsRequestBean().getData().getType(), bean.getWebviewJsRequestBean().getData().getTitle(), bean.getWebviewJsRequestBean().getData().getDetail(), bean.getWebviewJsRequestBean().getData().getLink(), resource, position);
                        }
                    });

        }else if(604 == what){
            if(obj instanceof ProcessBean){
                final ProcessBean data = (ProcessBean)obj;
                WebviewJsRequestBean requestBean = data.getWebviewJsRequestBean();
                // A missing request bean or data, or an empty URL below, ends this code with no
                // reply at all.
                if (requestBean != null && requestBean.getData() != null)
                {
                    final String fileUrl = requestBean.getData().getUrl();
                    if (TextUtils.isEmpty(fileUrl))
                    {
                        return;
                    }
                    String fileName = "";
                    try
                    {
                        // Encoding turns "a b.pdf" into "a+b.pdf"; if encoding throws, the name
                        // stays "".
                        fileName = URLEncoder.encode(requestBean.getData().getFile_name(), "UTF-8");
                    } catch (Exception e)
                    {
                    }
                    // Success with a non-empty preview URL stores it in fileUri and replies 604. A
                    // failed request or an empty URL replies 605 with the bean unchanged, which
                    // the client opens as a native file preview.
                    HttpCompanyApi.h5PreviewUrl(fileUrl, fileName , new DefaultObserver<OssFilePreviewBean>() {
                        @Override
                        public void onFail(int ret, String excp) {
                            ProcessManager.sendMessage2Client(605, data);
                        }

                        @Override
                        public void onSuccess(OssFilePreviewBean bean) {
                            if (bean != null && !TextUtils.isEmpty(bean.getData()))
                            {
                                data.setFileUri(bean.getData());
                                ProcessManager.sendMessage2Client(604, data);
                            }else{
                                ProcessManager.sendMessage2Client(605, data);
                            }
                        }
                    });
                }
            }

        }else if(701 == what){//取消收藏
            if(obj instanceof ProcessBean){
                final ProcessBean bean = (ProcessBean)obj;
                // The progress dialog is shown before the request. On success the same bean is
                // echoed under 701, so the client's id check matches; on failure nothing is sent.
                MyProgressUtil.showProgress(context);
                IMApiBase.cancelCollectFile(context, bean.getChatId(), bean.getFileId(), new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int ret, String excp) {
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showToast("文件取消收藏成功");
                        ProcessManager.sendMessage2Client(701, bean);
                    }
                });
            }
        }else if(702 == what){//收藏
            if(obj instanceof ProcessBean){
                // Same flow as 701, but success replies 702 without a toast.
                MyProgressUtil.showProgress(context);
                final ProcessBean bean = (ProcessBean)obj;
                IMApiBase.collectFile(context, bean.getChatId(), bean.getFileId(), new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int ret, String excp) {
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ProcessManager.sendMessage2Client(702, bean);
                    }
                });
            }

        }else if(703 == what){//文件重命名
            if(obj instanceof ProcessBean){
                final ProcessBean bean = (ProcessBean)obj;
                // Sends the new name from the bean together with the file id; success shows a
                // toast and echoes the bean under 703.
                MyProgressUtil.showProgress(context);
                IMApiBase.fileRename(context, bean.getFileName(), bean.getFileId(),  new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int ret, String excp) {
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showToast("修改成功");
                        ProcessManager.sendMessage2Client(703, bean);
                    }
                });
            }

        }else if(704 == what){//选择好友分享
            if(obj instanceof ProcessBean){
                ProcessBean bean = (ProcessBean)obj;
                // Opens the friend chooser for the bean's multi-file data; no reply is sent.
                IMRouter.startShareChoiceFriendActivity(context, true, bean.getMultiFile(), true);
            }

        }else if(801 == what){//文本分享
            if(obj instanceof ProcessBean){
                ProcessBean bean = (ProcessBean)obj;
                String shareText = bean.getCommonText();
                String entityUuid = bean.getEntityUuid();
                // Opens the share screen in a new task with the text and entity uuid as extras; no
                // reply is sent.
                Intent intent = new Intent(context, CompanyShareActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isStartShareActivity", true);
                intent.putExtra("shareText", shareText);
                intent.putExtra("entityUuid", entityUuid);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Fetches temporary STS credentials, then uploads the file to OSS under a timestamp-based key
     * with a random id that keeps the original suffix. For example, "a.jpg" uploaded at millis
     * 1234 becomes "1234_&lt;random id&gt;.jpg".
     */
    private void upFile(String fileName, final String fileUri, final int requestCode) {
        // Credentials are fetched on every upload; a failure here is only logged and the client
        // receives nothing.
        IMApiBase.getAliToken(context, new DefaultObserver<AliToken>() {
            @Override
            public void onFail(int ret, String excp) {
                Logger.e("文件上传:" + excp);
            }

            @Override
            public void onSuccess(final AliToken aliToken) {
                // A non-zero error code or missing data stops the upload silently.
                if (aliToken.getError_code() == 0 && aliToken.getData() != null) {
                    String accessKeyId = aliToken.getData().getAccess_key_id();
                    String accessKeySecret = aliToken.getData().getAccess_key_secret();
                    String securityToken = aliToken.getData().getSecurity_token();
                    String endPoint = aliToken.getData().getEnd_point();
                    String bucket = aliToken.getData().getBucket();
                    final OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                    conf.setSocketTimeout(15 * 1000); // socket超时15秒
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                    // The suffix comes from the original file name, and the key keeps it, so the
                    // stored object has the same extension.
                    final String fileSuffix = FileUtils.getFileSuffix(fileName);
                    // Keys are millisecond timestamps plus a random id, so two uploads in the same
                    // millisecond with the same suffix still get different keys.
                    final String aLiYunFileName = System.currentTimeMillis() + "_" + UUID.randomUUID().toString().replace("-", "") + "." + fileSuffix;
                    // Uploads from the local path in fileUri into the token's bucket under the
                    // generated key.
                    final PutObjectRequest put = new PutObjectRequest(bucket, aLiYunFileName, fileUri);
                    // Turns on CRC64 checking of the uploaded data.
                    put.setCRC64(OSSRequest.CRC64Config.YES);

                    // The OSS client is built and the put is started on a pool thread, off the
                    // thread that delivered the token.
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            // A new OSSClient is built for each upload with the application
                            // context and the STS credentials from this token.
                            OSS oss = new OSSClient(AndroidApplication.getContext().getApplicationContext(), endPoint, credentialProvider, conf);
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // The public URL is the token's host plus "/" plus the key,
                                    // for example "host/1234_<random id>.jpg".
                                    String fileUrl = aliToken.getData().getHost() + "/" + aLiYunFileName;
                                    // Decoding the local file only serves to read its dimensions;
                                    // a file that doesn't decode gives null and reports 0 by 0.
                                    Bitmap bitmap = BitmapFactory.decodeFile(fileUri);
                                    String fileExtensionName = FileUtil.getFormatName(aLiYunFileName);
                                    int width = 0;
                                    int height = 0;
                                    if (bitmap != null) {
                                        width = bitmap.getWidth();
                                        height = bitmap.getHeight();
                                    }
                                    // The size string is read from the local file path.
                                    final String size = FileSizeUtil.getAutoFileOrFilesSize(fileUri);
                                    // The key passed on is the request's object key, the generated
                                    // name set on the put request.
                                    List<WebviewOAImagesBean> webviewOAImagesBeanList = buildImageData(fileName, fileExtensionName, fileUrl, request.getObjectKey(), size, width, height);
                                    final WebViewOABean mWebViewOABean;
                                    // 202: 拍照上传
                                    if (requestCode == 202)
                                    {
                                        // Request code 202 maps to callback id "4" and handler
                                        // "photoGraph"; any other code maps to "1" and
                                        // "pickImage".
                                        mWebViewOABean = buildUploadImageData(webviewOAImagesBeanList, "4", "photoGraph");
                                    }
                                    else
                                    {
                                        mWebViewOABean = buildUploadImageData(webviewOAImagesBeanList, "1", "pickImage");
                                    }

                                    // The bitmap is recycled once width and height are read,
                                    // before the reply is built.
                                    if (bitmap != null && !bitmap.isRecycled())
                                    {
                                        bitmap.recycle();
                                    }
                                    // Only this JSON string crosses to the client, not the bean
                                    // objects.
                                    final String oaBeanData = GsonUtils.toJson(mWebViewOABean);

                                    // The reply is posted to the main thread; the fresh
                                    // ProcessBean carries only the request code and this JSON.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ProcessBean processBean = new ProcessBean();
                                            processBean.setRequestCode(requestCode);
                                            processBean.setmWebViewOABean(oaBeanData);
                                            ProcessManager.sendMessage2Client(502, processBean);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                    // A failed upload only hides the progress dialog; the client
                                    // gets no reply.
                                    MyProgressUtil.hideProgress();
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Wraps the image list in a callback payload whose error code is always 0, tagged with the
     * given callback id and handler name.
     */
    public WebViewOABean buildUploadImageData(List<WebviewOAImagesBean> imageDataList, String callbackId, String handlerName) {
        WebviewOAData imageData = new WebviewOAData();
        imageData.setImages(imageDataList);
        WebviewOACallbackData callbackData = new WebviewOACallbackData();
        callbackData.setError_code(0);
        callbackData.setData(imageData);
        WebViewOABean webImageBean = new WebViewOABean();
        webImageBean.setCallbackId(callbackId);
        webImageBean.setHandlerName(handlerName);
        webImageBean.setCallbackData(callbackData);
        return webImageBean;
    }

    /**
     * Builds a one-element list holding the uploaded file's name, type, URL, key, size and
     * dimensions.
     */
    public List<WebviewOAImagesBean> buildImageData(String fileName, String fileType, String fileUrl, String key, String fileSize, int width, int height) {
        List<WebviewOAImagesBean> mImageDataList = new ArrayList<>();
        WebviewOAImagesBean webviewOAImagesBean = new WebviewOAImagesBean();
        webviewOAImagesBean.setName(fileName);
        webviewOAImagesBean.setType(fileType);
        webviewOAImagesBean.setUrl(fileUrl);
        webviewOAImagesBean.setKey(key);
        webviewOAImagesBean.setWidth(width);
        webviewOAImagesBean.setHeight(height);
        webviewOAImagesBean.setSize(fileSize);
        mImageDataList.add(webviewOAImagesBean);
        return mImageDataList;
    }
}
