/*
 * A debug screen that routes many buttons to one click handler. initView looks up each button and
 * registers the activity as its listener, and onClick switches on the view id to open another
 * screen, log a value, run a sample task or do nothing. Some cases start background work: a plain
 * thread that drives a progress notification, and two chained HTTP calls whose OkHttp callbacks
 * move dialog changes to the UI thread with runOnUiThread. openCamera stores its target file in
 * pathUrl before launching the camera, and onActivityResult later reads that path, or logs
 * serializable results picked by request code.
 */
package com.bravivio.tt.debug;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.AppManager;
import com.bravivio.clouderwork.utils.CommonUtil;
import com.bravivio.clouderwork.utils.NotificationProgressUtils;
import com.bravivio.clouderwork.utils.WindowManagerDialogUtils;
import com.bravivio.clouderwork.view.activity.main.GuideActivity;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.activity.FoodCostTop20ListActivity;
import com.bravivio.hotel.ui.activity.FoodPriceWaveListActivity;
import com.bravivio.hotel.ui.activity.PurchasePriceAnalysisActivity;
import com.bravivio.hotel.ui.data_center.banquet.detail.RoomScheduledActivity;
import com.bravivio.im.activity.GoodsSpecAddActivity;
import com.bravivio.im.activity.HistoryFileActivity;
import com.bravivio.im.activity.attendance.AttendanceActivity;
import com.bravivio.im.activity.attendance.MapClockInActivity;
import com.bravivio.im.activity.company.CompanyPayActivity;
import com.bravivio.im.activity.onlineshop.AddInStockActivity;
import com.bravivio.im.activity.onlineshop.AddOutStockActivity;
import com.bravivio.im.activity.onlineshop.AddSupplierActivity;
import com.bravivio.im.activity.onlineshop.GoodsManagerActivity;
import com.bravivio.im.activity.onlineshop.GoodsScanActivity;
import com.bravivio.im.activity.onlineshop.InventoryManagerActivity;
import com.bravivio.im.activity.onlineshop.StockDetailActivity;
import com.bravivio.im.activity.onlineshop.StockInfoActivity;
import com.bravivio.im.activity.onlineshop.StockQueryActivity;
import com.bravivio.im.activity.onlineshop.StockWarningActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.utils.AppTool;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.MediaUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.AddGoodsCarBean;
import com.bravivio.tt.retrofit.model.shop.CommonSelectedBean;
import com.bravivio.tt.retrofit.model.shop.GoodsBrandCategoryInfoBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.ChuckUtils;
import com.bravivio.tt.retrofit.utils.GsonUtils;
import com.bravivio.tt.retrofit.utils.XLogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One activity is the listener for every button; beyond the view references, the state it keeps
 * across calls is context, mClient and pathUrl.
 */
public class DebugActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "DebugActivity";

    private Button mBtnAutostart;

    private Button mBtnPushToken;
    /**
     * Filled once in onCreate with AppTool.getid's result behind an "IMEI:" label; nothing in
     * onClick changes it.
     */
    private TextView mTvDeviceToken;

    private Button mBtnNotificationSetting;

    private Button mBtnFileSelector;

    private Button mBtnVideo;
    /**
     * Receives the frame bitmap from the btn_video case once MediaUtils reports it.
     */
    private ImageView mIvVideoShow;
    private Button mBtnImage;
    private ImageView mIvPhotoShow;
    private Button mBtnKeepalive;
    private Button mBtnKeepalive2;

    private Button mBtnJpush;
    private Button mBtnJpushDeleteAlias;
    private Button mBtnJpushDeleteChannel;

    private Button mBtnChuckHttpOpen;
    private Button mBtnChuckHttpClose;

    private Button mBtnGuidePage;

    private Button mBtnNotificationTest;

    private Button mBtnWmDialog;

    private Button mBtnActivityOpen01;
    private Button mBtnActivityOpen02;
    private Button mBtnActivityOpen03;
    private Button mBtnActivityOpen04;

    private Button mAccountInfo;

    private Button btn_activity_open_kucun;
    private Button btn_activity_open_good_info;
    private Button btn_activity_open_stock_in;
    private Button btn_activity_open_stock_out;
    private Button btn_activity_open_add_suppler;
    private Button btn_activity_open_choice_suppler_contact;
    private Button btn_activity_open_add_spu;

    private Button mBtnActivityOpenAddGoods;
    /**
     * Set to this in onCreate, so click cases and background runnables can pass a Context without
     * naming the outer class.
     */
    private Context context;


    private Button mBtnUserInfo;
    private Button mBtnActivityProcessWeb;
    private Button mBtnActivityOpenAttendance;
    private Button mBtnActivityOpenClockinMap;

    /**
     * One client serves both requests of the mail login case, so the second call shares the first
     * one's connection pool and dispatcher.
     */
    OkHttpClient mClient = new OkHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);

        context = this;

        // initView has to run after setContentView, since findViewById only finds views of the
        // inflated layout, and before the setText below, which needs mTvDeviceToken assigned.
        initView();
        // The id is read through the application context, not through this activity.
        String deviceId = AppTool.getid(AndroidApplication.getContext());
        mTvDeviceToken.setText("IMEI:" + deviceId);
    }

    /**
     * Looks up each button and registers this activity as its click listener; the last five ids
     * are registered straight from findViewById without keeping a field. An id missing from the
     * layout makes findViewById return null, and the setOnClickListener call on it then throws.
     */
    private void initView() {
        mBtnAutostart = findViewById(R.id.btn_autostart);
        mBtnAutostart.setOnClickListener(this);
        mBtnPushToken = findViewById(R.id.btn_push_token);
        mBtnPushToken.setOnClickListener(this);
        mTvDeviceToken = findViewById(R.id.tv_device_token);
        mBtnNotificationSetting = findViewById(R.id.btn_notification_setting);
        mBtnNotificationSetting.setOnClickListener(this);
        mBtnFileSelector = findViewById(R.id.btn_file_selector);
        mBtnFileSelector.setOnClickListener(this);
        mBtnVideo = findViewById(R.id.btn_video);
        mBtnVideo.setOnClickListener(this);
        mIvVideoShow = findViewById(R.id.iv_video_show);
        mBtnImage = findViewById(R.id.btn_image);
        mBtnImage.setOnClickListener(this);
        mIvPhotoShow = findViewById(R.id.iv_photo_show);
        mBtnKeepalive = findViewById(R.id.btn_keepalive);
        mBtnKeepalive.setOnClickListener(this);
        mBtnKeepalive2 = findViewById(R.id.btn_keepalive2);
        mBtnKeepalive2.setOnClickListener(this);
        mBtnJpush = findViewById(R.id.btn_jpush);
        mBtnJpush.setOnClickListener(this);
        mBtnJpushDeleteAlias = findViewById(R.id.btn_jpush_delete_alias);
        mBtnJpushDeleteAlias.setOnClickListener(this);
        mBtnJpushDeleteChannel = findViewById(R.id.btn_jpush_delete_channel);
        mBtnJpushDeleteChannel.setOnClickListener(this);
        mBtnChuckHttpOpen = findViewById(R.id.btn_chuck_http_open);
        mBtnChuckHttpOpen.setOnClickListener(this);
        mBtnChuckHttpClose = findViewById(R.id.btn_chuck_http_close);
        mBtnChuckHttpClose.setOnClickListener(this);
        mBtnGuidePage = findViewById(R.id.btn_guide_page);
        mBtnGuidePage.setOnClickListener(this);
        mBtnNotificationTest = findViewById(R.id.btn_notification_test);
        mBtnNotificationTest.setOnClickListener(this);
        mBtnWmDialog = findViewById(R.id.btn_wm_dialog);
        mBtnWmDialog.setOnClickListener(this);
        mBtnUserInfo = findViewById(R.id.btn_user_info);
        mBtnUserInfo.setOnClickListener(this);
        mBtnActivityOpen01 = findViewById(R.id.btn_activity_open_01);
        mBtnActivityOpen01.setOnClickListener(this);
        mBtnActivityOpen02 = findViewById(R.id.btn_activity_open_02);
        mBtnActivityOpen02.setOnClickListener(this);
        mBtnActivityOpen03 = findViewById(R.id.btn_activity_open_03);
        mBtnActivityOpen03.setOnClickListener(this);
        mBtnActivityOpen04 = findViewById(R.id.btn_activity_open_04);
        mBtnActivityOpen04.setOnClickListener(this);
        btn_activity_open_kucun = findViewById(R.id.btn_activity_open_kucun);
        btn_activity_open_kucun.setOnClickListener(this);
        btn_activity_open_good_info = findViewById(R.id.btn_activity_open_good_info);
        btn_activity_open_good_info.setOnClickListener(this);
        btn_activity_open_stock_in = findViewById(R.id.btn_activity_open_stock_in);
        btn_activity_open_stock_in.setOnClickListener(this);
        mBtnActivityOpenAddGoods = findViewById(R.id.btn_activity_open_add_goods);
        mBtnActivityOpenAddGoods.setOnClickListener(this);
        btn_activity_open_add_spu = findViewById(R.id.btn_activity_open_add_spu);
        btn_activity_open_add_spu.setOnClickListener(this);
        btn_activity_open_stock_out = findViewById(R.id.btn_activity_open_stock_out);
        btn_activity_open_stock_out.setOnClickListener(this);
        btn_activity_open_add_suppler = findViewById(R.id.btn_activity_open_add_suppler);
        btn_activity_open_add_suppler.setOnClickListener(this);
        btn_activity_open_choice_suppler_contact = findViewById(R.id.btn_activity_open_choice_suppler_contact);
        btn_activity_open_choice_suppler_contact.setOnClickListener(this);
        mBtnActivityProcessWeb = findViewById(R.id.btn_activity_process_web);
        mBtnActivityProcessWeb.setOnClickListener(this);
        mBtnActivityOpenAttendance = findViewById(R.id.btn_activity_open_attendance);
        mBtnActivityOpenAttendance.setOnClickListener(this);
        mBtnActivityOpenClockinMap = findViewById(R.id.btn_activity_open_clockin_map);
        mBtnActivityOpenClockinMap.setOnClickListener(this);
        findViewById(R.id.btn_activity_open_qq_mail).setOnClickListener(this);
        findViewById(R.id.btn_activity_puichase_price).setOnClickListener(this);
        findViewById(R.id.btn_activity_footstuff_price).setOnClickListener(this);
        findViewById(R.id.btn_activity_meeting_room).setOnClickListener(this);
        findViewById(R.id.btn_activity_footstuff_consume).setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view id. A case holding only break leaves the click with no
     * effect; the others open a screen, log a value or start asynchronous work and return at once.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_autostart:
                break;
            case R.id.btn_push_token:
                break;
            case R.id.btn_notification_setting:
                break;
            case R.id.btn_file_selector:
                startActivity(new Intent(this, HistoryFileActivity.class));
                break;
            case R.id.btn_video:
                String url = "http://mp4.vjshi.com/2016-12-22/e54d476ad49891bd1adda49280a20692.mp4";
                // MediaUtils hands the result to the listener; a null bean or a null bitmap both
                // lead to the toast instead of an image.
                MediaUtils.getImageForVideo(this, url, new MediaUtils.OnLoadVideoImageListener() {
                    @Override
                    public void onLoadImage(MediaUtils.VideoInfoBean videoInfoBean) {
                        if (videoInfoBean != null && videoInfoBean.bitmap != null) {
                            mIvVideoShow.setImageBitmap(videoInfoBean.bitmap);
                        } else {
                            ToastUtils.showToast("获取图片是空的");
                        }
                    }
                });
                break;
            case R.id.btn_image:
                break;
            case R.id.btn_keepalive:
                break;
            case R.id.btn_keepalive2:
                break;
            case R.id.btn_jpush:
                break;
            case R.id.btn_jpush_delete_alias:
                break;
            case R.id.btn_jpush_delete_channel:
                break;
            case R.id.btn_chuck_http_open:
                ChuckUtils.showNotification();
                ToastUtils.showToast("开启成功");
                break;
            case R.id.btn_chuck_http_close:
                ChuckUtils.closeNotification();
                ToastUtils.showToast("关闭成功");
                break;
            case R.id.btn_guide_page:
                startActivity(new Intent(this, GuideActivity.class));
                break;
            case R.id.btn_notification_test:
                // Counting and sleeping run on a plain thread so the UI thread is not held; i goes
                // from 0 to 100 inclusive, so there are 101 updates 300 ms apart, about 30.3
                // seconds in all.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i <= 100; i++) {
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The loop variable keeps changing, so each update captures its own
                            // final copy; the Runnable queued on the fifth pass reports 4 even if
                            // it runs after i has moved on.
                            final int progress = i;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    NotificationProgressUtils.showNotificationProgressApkDown(context, progress);
                                }
                            });
                        }
                    }
                }).start();

                break;
            case R.id.btn_wm_dialog:
                // The tip is shown on whichever activity AppManager reports as last, with a fixed
                // title and body and null as the final argument.
                WindowManagerDialogUtils.showCrmTips(AppManager.getAppManager().getLastActivity(), "通知标题", "\u901a\u77e5\u5185\u5bb9\u901a\u77e5\u5185\u5bb9\u901a\u77e5\u5185\u5bb9\u901a\u77e5\u5185\u5bb9\u901a\u77e5\u5185\u5bb9\u901a\u77e5\u5185\u5bb9\u901a\u77e5\u5185\u5bb9\u901a\u77e5\u5185\u5bb9\u901a\u77e5\u5185\u5bb9\u901a\u77e5\u5185\u5bb9\u901a\u77e5\u5185\u5bb9", null);
                break;
            case R.id.btn_user_info:

                // IMToken.init() is called before getUUID, and both values are logged with Log.e
                // under the tag DebugActivity.
                String uuid = IMToken.init().getUUID();
                String companyId = UserProvider.getCompanyId();

                Log.e("DebugActivity", "uuid:" + uuid);
                Log.e("DebugActivity", "companyId:" + companyId);

                break;
            case R.id.btn_activity_open_01:
                GoodsManagerActivity.open(context);

                break;
            case R.id.btn_activity_open_02:
                StockQueryActivity.open(context, 0);

                break;
            case R.id.btn_activity_open_03:
                // Both screens are started from one click; the one started second normally lands
                // on top of the first.
                StockInfoActivity.open(context);
                //（预警）库存列表
                StockWarningActivity.open(context);

                break;
            case R.id.btn_activity_open_04:
                // Two detail screens start in a row, each with its own fixed id string; the
                // openOut screen, started second, normally lands on top.
                StockDetailActivity.openIn(this, "qW6E6JOED7");
                StockDetailActivity.openOut(this, "59pkXZYZQ7");

                break;
            case R.id.btn_activity_open_kucun:
                InventoryManagerActivity.open(this);
                break;
            case R.id.btn_activity_open_stock_in:
                AddInStockActivity.open(this);
                break;
            case R.id.btn_activity_open_add_goods: {
                // The 666 passed here equals the request code that onActivityResult handles as the
                // camera case.
                GoodsScanActivity.open(this, 2, 666);
            }
            break;
            case R.id.btn_activity_open_add_spu:
                GoodsSpecAddActivity.open(this, "w15dkzJjn3", "");
                break;
            case R.id.btn_activity_open_stock_out:
                AddOutStockActivity.open(this);
                break;
            case R.id.btn_activity_open_add_suppler:
                AddSupplierActivity.open(this);
                break;
            case R.id.btn_activity_open_choice_suppler_contact:
                break;
            case R.id.btn_activity_open_attendance:
                AttendanceActivity.open(context);
                break;
            case R.id.btn_activity_open_clockin_map:
                MapClockInActivity.open(this, 10086);
                break;
            case R.id.btn_activity_process_web:
                // Started through an explicit Intent, whereas most other cases call a static open
                // helper on the target activity.
                Intent activityIntent = new Intent(context, DebugWebViewActivity.class);
                startActivity(activityIntent);
                break;
            case R.id.btn_activity_open_good_info:
                // This id opens CompanyPayActivity, passing an empty string and 0.
                CompanyPayActivity.open(this, "", 0);
                break;

            case R.id.btn_activity_open_qq_mail: {
                // The progress dialog is shown before the first request. It is hidden when either
                // call fails, when no access token is returned, and when the second call responds.
                MyProgressUtil.showProgress(this);
                String getTokenUrl = "https://api.exmail.qq.com/cgi-bin/gettoken?corpid=YOUR_CORP_ID&corpsecret=YOUR_CORP_SECRET";
                // loginBaseUrl holds one %s, which String.format fills with the access token once
                // the first call returns.
                String loginBaseUrl = "https://api.exmail.qq.com/cgi-bin/service/get_login_url?access_token=%s&userid=dev@company.example";
                Request request = new Request.Builder().url(getTokenUrl).build();
                // The token request is enqueued, so onClick returns at once and both callbacks run
                // on OkHttp's background threads; for that reason every progress-dialog change
                // goes through runOnUiThread.
                Call call = mClient.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure on the token call only hides the dialog; no message is
                        // shown.
                        runOnUiThread(
                                () -> MyProgressUtil.hideProgress()
                        );
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // string() reads the whole body into memory and can be consumed only once,
                        // so the text is kept in a local.
                        String result = response.body().string();
                        if (result != null) {
                            // GsonUtils maps the JSON onto DebugQQMailBean; the second response
                            // uses the same bean type, where only login_url is read.
                            DebugQQMailBean tokenBean = GsonUtils.fromJson(result, DebugQQMailBean.class);
                            // TextUtils.isEmpty rejects both a null and an empty token, so the
                            // login request is built only from a non-empty token.
                            if (tokenBean != null && !TextUtils.isEmpty(tokenBean.getAccess_token())) {
                                Logger.t("qqmail").e("获取到的Access_token");
                                // For example, a token "abc" turns the %s in loginBaseUrl into
                                // access_token=abc.
                                String getLoginUrl = String.format(loginBaseUrl, tokenBean.getAccess_token());
                                Request loginRequest = new Request.Builder().url(getLoginUrl).build();
                                // The second call goes through the same mClient and is again
                                // asynchronous, so its callbacks also run off the UI thread.
                                Call loginCall = mClient.newCall(loginRequest);
                                loginCall.enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        runOnUiThread(
                                                () -> MyProgressUtil.hideProgress()
                                        );
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // The dialog is hidden as soon as the second response
                                        // arrives, before its body is parsed, so it closes whether
                                        // or not a login_url is found.
                                        runOnUiThread(
                                                () -> MyProgressUtil.hideProgress()
                                        );
                                        // This result shadows the outer one and holds the second
                                        // response's body.
                                        String result = response.body().string();
                                        if (result != null) {
                                            DebugQQMailBean loginBean = GsonUtils.fromJson(result, DebugQQMailBean.class);
                                            if (loginBean != null && !TextUtils.isEmpty(loginBean.getLogin_url())) {
                                                Logger.t("qqmail").e("获取到的登录地址");
                                                String loginUrl = loginBean.getLogin_url();
                                                // The web screen opens with the returned login_url;
                                                // DebugActivity.this is needed because inside the
                                                // callback this is the Callback object.
                                                IMRouter.startCommonWebActivity(DebugActivity.this, loginUrl);
                                            }
                                        }
                                    }
                                });
                            } else {
                                runOnUiThread(
                                        () -> MyProgressUtil.hideProgress()
                                );
                            }
                        }
                    }
                });
            }
            break;

            case R.id.btn_activity_puichase_price:
                PurchasePriceAnalysisActivity.open(this);
                break;

            case R.id.btn_activity_footstuff_price:
                FoodPriceWaveListActivity.open(this);
                break;

            case R.id.btn_activity_meeting_room:
                RoomScheduledActivity.open(this);
                break;
            case R.id.btn_activity_footstuff_consume: {
                FoodCostTop20ListActivity.open(this);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Assigned only in openCamera, to the file the camera is told to write; it stays null until
     * openCamera has run in this instance, which the 666 result branch checks.
     */
    private String pathUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 888) {
                // The result extra is logged through its toString; the cast to ArrayList is
                // unchecked, so the element types are not verified here.
                ArrayList<AddGoodsCarBean> result = (ArrayList<AddGoodsCarBean>) data.getSerializableExtra("result");
                Log.i("----", "888---result:" + result);
            }

            if (requestCode == 999) {
                // Codes 999 and 777 follow the same pattern, each casting the same "result" key to
                // its own bean type.
                GoodsBrandCategoryInfoBean result = (GoodsBrandCategoryInfoBean) data.getSerializableExtra("result");
                Log.i("----", "999--result:" + result);
            }
            if (requestCode == 777) {
                CommonSelectedBean result = (CommonSelectedBean) data.getSerializableExtra("result");
                Log.i("----", "777--result:" + result);
            }

            if (requestCode == 666) {//相机
                // pathUrl is null unless openCamera ran first, and the file is absent if the
                // camera wrote nothing; in either case the result is dropped.
                if (pathUrl == null) return;
                File file = new File(pathUrl);
                if (!file.exists()) return;

                // The captured file is decoded fully into a bitmap, and then the bitmap and the
                // same File are passed to FileUtils.compressImage.
                Bitmap bitmap = BitmapFactory.decodeFile(pathUrl);
                FileUtils.compressImage(bitmap, file);

            }
        }
    }


    /**
     * Starts the system image-capture screen for a result under the given requestCode and points
     * it at a fixed output file, which onActivityResult reads when the code is 666.
     */
    public void openCamera(int requestCode) {
        // Returns without doing anything when external storage is not mounted, so pathUrl keeps
        // its earlier value.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) return;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
//获取图片保存路径

        pathUrl = CommonUtil.getImageSavePath().getAbsolutePath() + "/test.jpg";
        // The path logged here comes from CommonUtil.getImageSavePath with the fixed name
        // test.jpg, so every capture targets the same file; it is stored in pathUrl before the
        // launch so onActivityResult can find it.
        XLogUtils.i("拍照图片的存储路径:" + pathUrl);

//获得file
        File file = new File(pathUrl);
        // The camera app gets a content URI instead of a file path; the authority string must
        // match a FileProvider declared in the manifest, and the file must lie under one of that
        // provider's configured paths.
        Uri contentUri = FileProvider.getUriForFile(this, "com.bravivio.im.utils.provider" + ".MyFileProvider", file);

//给file添加临时访问权限
        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        // The read and write grants let the camera app open the URI; setFlags replaces any flags
        // already on the intent.
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

}
