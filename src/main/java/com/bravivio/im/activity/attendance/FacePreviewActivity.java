/*
 * Shows a captured face photo and lets the user either retake it or confirm it for upload.
 * Confirming re-saves the image on a worker thread, then fetches temporary credentials and builds
 * an OSS client from them. It then uploads the file asynchronously and registers the resulting URL
 * for the member through the attendance API. A progress dialog is shown when the user confirms and
 * is hidden on each success or failure branch that has a toast. On success the screen sets
 * RESULT_OK, posts "FACE_UPLOAD_SUCCESS" on RxBus and finishes. mPathUrl is shared by preview,
 * retake and upload, and a retake replaces it.
 */
package com.bravivio.im.activity.attendance;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.dialog.MyProgressTwoUtil;
import com.bravivio.tt.retrofit.model.im.bean.AliToken;
import com.bravivio.tt.retrofit.net.api.attendance.AttendanceApi;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FacePreviewActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvImg;
    private TextView mTvOk;
    private TextView mTvReset;
    private String mPathUrl;
    private String mMemberUuid;

    /**
     * This overload passes no uuid, so initView falls back to the logged-in user.
     */
    public static void open(Activity context, String pathUrl,int requestCode) {
        Intent intent = new Intent(context, FacePreviewActivity.class);
        intent.putExtra("pathUrl",pathUrl);
        context.startActivityForResult(intent,requestCode);
    }

    public static void open(Activity context, String pathUrl,String uuid,int requestCode) {
        Intent intent = new Intent(context, FacePreviewActivity.class);
        intent.putExtra("pathUrl",pathUrl);
        intent.putExtra("uuid",uuid);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_face_preview;
    }

    private void initView() {
        setTitle("人脸录入");
        mPathUrl = getIntent().getStringExtra("pathUrl");
        mMemberUuid = getIntent().getStringExtra("uuid");
        // An absent or empty uuid extra means the upload is for the current user.
        if(TextUtils.isEmpty(mMemberUuid)){
            mMemberUuid = SharedPreferencesUtil.instance().getUUid();
        }
        mIvImg = findViewById(R.id.iv_img);
        mTvReset = findViewById(R.id.tv_reset);
        mTvOk = findViewById(R.id.tv_ok);
        mTvReset.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
        setData();
    }

    /**
     * Decodes the photo at full resolution (inSampleSize 1) and sizes the view to the screen width
     * while keeping the aspect ratio.
     */
    private void setData() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(mPathUrl,options);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        android.view.ViewGroup.LayoutParams parms = mIvImg.getLayoutParams();
        parms.width = ScreenUtil.getScreenWidth();
        // Multiplying before dividing keeps integer precision. For example, with a 1080px screen
        // and a 3000x4000 photo, the height is 1080*4000/3000 = 1440.
        parms.height = parms.width * h / w;
        mIvImg.setLayoutParams(parms);
        mIvImg.setImageBitmap(bitmap);
    }

    /**
     * Reached from the worker thread started in onClick. A failure here hides the progress dialog,
     * which was opened on confirm.
     */
    public void getOssToken(String fileUrl) {
        IMApiBase.getAliToken(mContext, new DefaultObserver<AliToken>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressTwoUtil.hideProgress();
                ToastUtils.showToast("上传失败");
            }

            @Override
            public void onSuccess(AliToken bean) {
                // The credentials are used only when error_code is 0 and data is present.
                // Otherwise the dialog is hidden without a toast.
                if (bean.getError_code() == 0 && bean.getData() != null) {
                    String endpoint = bean.getData().getEnd_point();
                    String accessKeyId = bean.getData().getAccess_key_id();
                    String accessKeySecret = bean.getData().getAccess_key_secret();
                    String securityToken = bean.getData().getSecurity_token();
                    String bucket = bean.getData().getBucket();
                    // These are STS temporary credentials: the key pair together with a security
                    // token.
                    OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时
                    conf.setSocketTimeout(15 * 1000); // socket超时
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数

                    String suffix = FileUtils.getFileSuffix(fileUrl);
                    // The object name is the member uuid, an underscore, the current millis and
                    // the original suffix, for example "abc_<millis>.jpg", so repeated uploads for
                    // one member do not overwrite each other.
                    String name = mMemberUuid +"_" + System.currentTimeMillis() + "." + suffix;
                    PutObjectRequest put = new PutObjectRequest(bucket, name, fileUrl);
                    // Asks the SDK to verify the upload with a CRC64 checksum.
                    put.setCRC64(OSSRequest.CRC64Config.YES);

                    OSS oss = new OSSClient(mContext.getApplicationContext(), endpoint, credentialProvider, conf);

                    // The public URL is built from the host before the upload starts and is passed
                    // along to addFaceInfo once the put succeeds.
                    final String url = bean.getData().getHost() + "/" + name;
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            uploadFile(url, oss, put);
                        }
                    });
                }else{
                    MyProgressTwoUtil.hideProgress();
                }
            }

        });
    }

    /**
     * asyncPutObject returns at once and reports through the callback. On failure the dialog and
     * toast are posted to the UI thread with runOnUiThread. On success the URL is forwarded to
     * addFaceInfo.
     */
    private  void uploadFile(String aliyunFileUrl,OSS oss,PutObjectRequest put){

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                addFaceInfo(aliyunFileUrl);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyProgressTwoUtil.hideProgress();
                        ToastUtils.showToast("上传失败");
                    }
                });
            }
        });
    }

    private void addFaceInfo(String faceUrl) {
        // Repeats the uuid fallback, so the request never carries an empty memberUuid.
        String uuid = mMemberUuid;
        if(TextUtils.isEmpty(uuid)){
            uuid = SharedPreferencesUtil.instance().getUUid();
        }
        String companyId = UserProvider.getCompanyId();
        Map<String ,Object> map = new HashMap<>();
        map.put("faceUrl",faceUrl);
        map.put("memberUuid",uuid);
        // The company id comes from UserProvider. The body carries only the keys faceUrl and
        // memberUuid.
        AttendanceApi.addFaceInfo(companyId,map, new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onSuccess(BaseBeanTwo baseBean) {
                MyProgressTwoUtil.hideProgress();
                ToastUtils.showToast("上传成功");
                // RESULT_OK must be set before finish so that the launching screen, which waits on
                // request code 10001, closes itself too. The bus post informs any other
                // subscriber.
                setResult(RESULT_OK);
                RxBus.get().post("FACE_UPLOAD_SUCCESS","");
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                MyProgressTwoUtil.hideProgress();
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            // The dialog opens on the UI thread before the slow decode, save and upload work moves
            // to the pool.
            MyProgressTwoUtil.showProgress(this,"上传中");
            ThreadPoolUtil.execute(new Runnable() {
                @Override
                public void run() {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    // Decodes the current photo and writes it back to the same path, so the upload
                    // sends the re-saved file.
                    Bitmap  bitmap = BitmapFactory.decodeFile(mPathUrl,options);
                    FileUtil.saveBitMapToFile(bitmap,300,0,mPathUrl,true);
                    getOssToken(mPathUrl);
                }
            });
        } else if(v.getId() == R.id.tv_reset){  //重拍
            if (rxPermissions == null) {
                rxPermissions = new RxPermissions(this);
            }
            rxPermissions.requestEachCombined(Manifest.permission.CAMERA).subscribe(permission -> {
                if (permission.granted) {
                    // Passes the current member uuid so that the retake stays tied to the same
                    // member.
                    FaceRecordActivity.open(this,mMemberUuid,10000);
                } else {
                    PermissionDialog.showPermissionDialog(FacePreviewActivity.this, "拍照权限被拒绝,请前往应用设置中开启");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A retaken photo replaces mPathUrl and is redrawn. If the returned file does not exist,
        // the previous photo stays in place.
        if(resultCode == RESULT_OK){
            if(requestCode == 10000 && data != null){   //重拍
                String pathUrl = data.getStringExtra("data");
                File file = new File(pathUrl);
                if (!file.exists()) {
                    return;
                }
                mPathUrl = pathUrl;
                setData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
