/*
 * Lets a logged-in user share a list of local file paths received through the intent: send them to
 * their own private conversation, send them to a contact or company chosen in another activity
 * with an optional message, or upload one docx/pdf through JobApi to the resume attachment or
 * talent pool. onCreate reads the paths, creates the message controller, binds the views, builds a
 * ViewPager preview, then runs the login, count and size checks and starts the IM socket if the
 * network is up and it is not connected. Every share and upload path reads mFiles.
 * uploadFileDialog doubles as the "upload running" flag. Delayed sends go through UIHandler, whose
 * pending callbacks are removed in onDestroy.
 */
package com.bravivio.tt.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.duke.dfileselector.provide.icon.FileIconProvide;
import com.duke.dfileselector.provide.icon.FileIconProvideDefault;
import com.duke.dfileselector.util.FileUtils;
import com.duke.dfileselector.util.SizeUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.AppManager;
import com.bravivio.clouderwork.utils.FileSizeUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.NetworkUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.dialog.SystemShareLeaveMessageDialog;
import com.bravivio.clouderwork.view.dialog.SystemShareTipsDialog;
import com.bravivio.clouderwork.widget.SettingItemView;
import com.bravivio.clouderwork.widget.viewpager.indicator.CustomIndicator;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.ShareChoiceFriendActivity;
import com.bravivio.im.activity.company.CompanyShareActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.utils.IMUtils;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.network.http.IMHttpConversationIdCallback;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.imui.utils.MediaUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.api.job.JobApi;
import com.bravivio.tt.retrofit.net.file.FileProgressCallback;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 分享页面
 */
public class SystemShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag used by onActivityResult and onConnectStatusChange.
     */
    private static final String TAG = "SystemShareActivity";
    private Context mContext;
    private TextView mTvCancle;
    private ViewPager mViewPager;
    private RelativeLayout mRlContentView;
    private SettingItemView mItemSendMyself;
    private SettingItemView mItemSendOther;
    private SettingItemView mItemSendMyResume;
    private SettingItemView mItemSendMyResumeList;
    private TextView mTvTitle;
    //文件路径列表
    public static final String INTENT_KEY_FILES = "INTENT_KEY_FILES";
    /**
     * The initial empty list is replaced in initIntent by the intent extra; initShareData,
     * checkStatus, the pager adapter and every send path read this field afterwards.
     */
    private ArrayList<String> mFiles = new ArrayList<>();

    /**
     * Non-null only while an upload runs; uploadMyResume rejects a second upload while it is set,
     * and both upload callbacks reset it to null so a new upload can start.
     */
    private SystemShareTipsDialog uploadFileDialog;
    private CustomIndicator mIndicator;
    /**
     * Set in initViewPager; true only when every path has one of the listed image or video
     * suffixes. It decides the pager height and which layout each page shows.
     */
    private boolean isAllImageVideo;//是否图片或者视频预览

    /**
     * Maps a file to a drawable id; showFileIcon compares that id with the png and mp4 type
     * drawables to decide whether to load a real thumbnail.
     */
    private FileIconProvide fileIconProvideDefault = new FileIconProvideDefault();

    /**
     * Passes the paths under INTENT_KEY_FILES, the same key initIntent reads back.
     */
    public static void open(Context context, ArrayList<String> filePaths) {
        Intent intent = new Intent(context, SystemShareActivity.class);
        intent.putExtra(INTENT_KEY_FILES, filePaths);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statusBar(R.color.ywk_color_f7f7f7);
        // Registering lets onConnectStatusChange receive SOCKET_CONNECT_STATUS events; onDestroy
        // unregisters.
        RxBus.get().register(this);

        mContext = this;
        // initIntent must run before initShareData and checkStatus because both read mFiles.
        // initView must run before initShareData because initShareData sets the bound views.
        initIntent();

        initController();

        initView();

        initShareData();

        // Views are already configured before this point, so checkStatus can show a dialog over
        // them or leave for the login screen.
        checkStatus();
        checkSocket();
    }

    /**
     * Sends text and file messages and loads conversation info; created in onCreate before any
     * click can use it.
     */
    private ShareSendMessageController sendMessageController;

    private void initController() {
        sendMessageController = new ShareSendMessageController(this);
    }

    private void initIntent() {
        mFiles = getIntent().getStringArrayListExtra(INTENT_KEY_FILES);
    }

    //网络可用且IM未连接时启动IM
    private void checkSocket() {
        // Nothing happens while offline; the click handlers check the socket again and call
        // IMContext.startIM then.
        if (NetworkUtil.isNetWorkAvalible(mContext)) {
            boolean socketConnect = IMManager.isSocketConnect();
            if (!socketConnect) {
                IMContext.startIM();
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_system_share;
    }

    /**
     * The cancel text and all four SettingItemViews route their clicks to onClick below.
     */
    private void initView() {
        mTvCancle = (TextView) findViewById(R.id.tv_cancle);
        mTvCancle.setOnClickListener(this);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mRlContentView = (RelativeLayout) findViewById(R.id.rl_content_view);

        mItemSendMyself = (SettingItemView) findViewById(R.id.item_send_myself);
        mItemSendMyself.setOnClickListener(this);
        mItemSendOther = (SettingItemView) findViewById(R.id.item_send_other);
        mItemSendOther.setOnClickListener(this);
        mItemSendMyResume = (SettingItemView) findViewById(R.id.item_send_my_resume);
        mItemSendMyResume.setOnClickListener(this);
        mItemSendMyResumeList = (SettingItemView) findViewById(R.id.item_send_my_resume_list);
        mItemSendMyResumeList.setOnClickListener(this);

        mIndicator = (CustomIndicator) findViewById(R.id.indicator);

        // The title id is taken from the imsdk R class, not the app's R.
        mTvTitle = (TextView) findViewById(bravivio.imsdk.R.id.tv_title);
    }

    /**
     * Examples: one file "cv.pdf" gives the app-name title and shows both resume items; three
     * files give the title "共3项" and show the indicator.
     */
    private void initShareData() {
        mItemSendMyResume.setVisibility(View.GONE);
        mItemSendMyResumeList.setVisibility(View.GONE);
        // The resume items appear only for a single docx or pdf, because uploadMyResume uploads
        // only mFiles.get(0).
        if (mFiles.size() == 1) {
            mTvTitle.setText("星河办公");
            String suffix = FileUtils.getFileSuffixWithOutPoint(new File(mFiles.get(0)));
            if (!TextUtils.isEmpty(suffix) && (suffix.endsWith("docx") || suffix.endsWith("pdf"))) {
                mItemSendMyResume.setVisibility(View.VISIBLE);
                mItemSendMyResumeList.setVisibility(View.VISIBLE);
            }
        } else {
            mTvTitle.setText("共" + mFiles.size() + "项");
        }

        // The page indicator is shown only when there is more than one page to swipe.
        if (mFiles.size() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
        } else {
            mIndicator.setVisibility(View.GONE);
        }

        initViewPager();
    }


    private void initViewPager() {
        // With no files, the preview and the send items are hidden and the method returns before
        // an adapter is set.
        if (mFiles == null || mFiles.size() == 0) {
            mRlContentView.setVisibility(View.GONE);
            mItemSendMyself.setVisibility(View.GONE);
            mItemSendOther.setVisibility(View.GONE);
            mItemSendMyself.setVisibility(View.GONE);
            mItemSendMyself.setVisibility(View.GONE);
            return;
        } else {
            isAllImageVideo = true;
            // The loop stops at the first non-matching suffix. For [a.jpg, b.mp4] the flag stays
            // true; for [a.jpg, b.pdf] it turns false at b. The comparison uses equals, so "JPG"
            // does not match "jpg".
            for (int i = 0; i < mFiles.size(); i++) {
                String filePath = mFiles.get(i);
                File file = new File(filePath);
                String suffix = FileUtils.getFileSuffixWithOutPoint(file);
                if (!"png".equals(suffix) && !"jpg".equals(suffix) && !"jpeg".equals(suffix)
                        && !"mp4".equals(suffix) && !"3gp".equals(suffix)  && !"avi".equals(suffix) && !"m4v".equals(suffix)) {
                    isAllImageVideo = false;
                    break;
                }
            }
        }

        mRlContentView.setVisibility(View.VISIBLE);
        //针对不同类型的文件，设置不同的高度
        ViewGroup.LayoutParams layoutParamsViewPager = mViewPager.getLayoutParams();
        // File cards need only a 65dp strip; image or video previews get 300dp.
        if (!isAllImageVideo) {
            layoutParamsViewPager.height = SizeUtils.dp2px(mContext, 65);
        } else {
            layoutParamsViewPager.height = SizeUtils.dp2px(mContext, 300);
        }
        mViewPager.setLayoutParams(layoutParamsViewPager);

        // One page per path. Each page is inflated fresh in instantiateItem and removed again in
        // destroyItem.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mFiles.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // instantiateItem returns the inflated view itself as the page key, so identity
                // comparison is enough.
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                String filePath = mFiles.get(position);
                File file = new File(filePath);
                // The page is inflated without a parent; it is attached by container.addView
                // below.
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_item_system_share_files, null);
                RelativeLayout rl_file = inflate.findViewById(bravivio.imsdk.R.id.rl_file);
                TextView file_name = inflate.findViewById(bravivio.imsdk.R.id.file_name);
                TextView file_size = inflate.findViewById(bravivio.imsdk.R.id.file_size);
                ImageView file_image = inflate.findViewById(bravivio.imsdk.R.id.file_image);
                RelativeLayout rl_video_bg = (RelativeLayout) inflate.findViewById(R.id.rl_video_bg);
                TextView tv_video_time = inflate.findViewById(bravivio.imsdk.R.id.tv_video_time);
                // Cleared first so image pages and videos without readable info show no time.
                tv_video_time.setText("");
                ImageView iv_show = inflate.findViewById(R.id.iv_show);

                // A mixed list shows icon, name and formatted size for every page; an
                // all-image/video list shows a rounded Glide preview instead.
                if (!isAllImageVideo) {
                    rl_file.setVisibility(View.VISIBLE);
                    iv_show.setVisibility(View.GONE);
                    showFileIcon(file, file_image);
                    file_name.setText(file.getName());
                    file_size.setText(FileSizeUtil.FormetFileSize(file.length()));
                } else {
                    rl_file.setVisibility(View.GONE);
                    iv_show.setVisibility(View.VISIBLE);
                    RequestOptions options = GlideUtils.getRoundedCornersOptions(DisplayUtil.dp2px(mContext, 4));
                    Glide.with(mContext).load(Uri.fromFile(file)).apply(options).into(iv_show);

                    String suffix = FileUtils.getFileSuffixWithOutPoint(file);
                    // Only video suffixes get the overlay and the duration label.
                    if ("mp4".equals(suffix) || "3gp".equals(suffix) || "avi".equals(suffix) || "m4v".equals(suffix)) {
                        rl_video_bg.setVisibility(View.VISIBLE);
                        MediaUtils.VideoInfoBean localVideoInfo = MediaUtils.getLocalVideoInfo(filePath);
                        if(localVideoInfo!=null) {
                            // The duration is multiplied by 1000 and formatted as mm:ss in GMT, so
                            // no local offset is added. Example: duration 125 gives Date(125000)
                            // and "02:05".
                            SimpleDateFormat formatter = new SimpleDateFormat("mm:ss", Locale.CHINA);
                            formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                            String time = formatter.format(new Date((localVideoInfo.duration) * 1000));
                            tv_video_time.setText(time);
                        }

                        // Tapping the overlay hides it and reveals the preview beneath.
                        rl_video_bg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rl_video_bg.setVisibility(View.GONE);
                            }
                        });
                    }
                }

                // ViewPager requires the page to be added to the container and the same object to
                // be returned as its key.
                container.addView(inflate);
                return inflate;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // Runs only for mixed lists. If the provider's id is the png or mp4 type drawable,
            // Glide loads the file itself with a type placeholder; any other id is shown as a
            // static icon.
            private void showFileIcon(File file, ImageView imageView) {
                int fileDrawableResId = fileIconProvideDefault.getFileDrawableResId(mContext, file);
                if ((R.drawable.dfileselector_file_type_png==fileDrawableResId) || (R.drawable.dfileselector_file_type_mp4==fileDrawableResId)) {
                    int placeHolderId ;
                    String suffix = FileUtils.getFileSuffixWithOutPoint(file);
                    // contains is used here, not equals. Any suffix other than png, jpg or jpeg
                    // that reached this branch gets the mp4 placeholder, which is also used on
                    // error.
                    if (suffix.contains("png") || suffix.contains("jpg") || suffix.contains("jpeg")) {
                        placeHolderId = R.drawable.dfileselector_file_type_png;
                    } else {
                        placeHolderId = R.drawable.dfileselector_file_type_mp4;
                    }

                    RequestOptions options = new RequestOptions().centerCrop()
                            .placeholder(placeHolderId).error(placeHolderId);
                    Glide.with(mContext).load(Uri.fromFile(file)).apply(options).into(imageView);
                } else {
                    imageView.setImageResource(fileIconProvideDefault.getFileDrawableResId(mContext, file));
                }
            }
        });

        // Only page selection is handled; it calls videoPlayerStop, which onPause also calls.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                videoPlayerStop();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The indicator is bound after the adapter is set.
        mIndicator.setViewPager(mViewPager);
    }

    /**
     * Walks the pager's child views only for image/video previews. Any exception is caught and
     * printed, so page changes and onPause continue.
     */
    private void videoPlayerStop() {
        try {
            if (isAllImageVideo) {
                if (mFiles != null && mFiles.size() > 0) {
                    for (int i = 0; i < mFiles.size(); i++) {
                        View view = mViewPager.getChildAt(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void checkStatus() {
        // The checks run in order and the first failure wins. Not logged in goes straight to
        // login; each later failure shows a dialog whose dismissal finishes the activity. Example:
        // 10 files shows the "more than 9" dialog.
        boolean isLogin = IMToken.init().isLogin();
        if (!isLogin) {
            //未登录-跳转登录
            gotoLogin();
            return;
        }

        if (mFiles.size() == 0) {
            showTipsDialog("无法分享", "抱歉，暂时不支持此类型内容的分享", "我知道了");
            return;
        }

        if (mFiles.size() > 9) {
            showTipsDialog("无法分享", "暂不支持分享超过9个文件", "我知道了");
            return;
        }

        // Stops at the first file over the limit.
        for (int i = 0; i < mFiles.size(); i++) {
            File file = new File(mFiles.get(i));
            boolean largestSize = isLargestSize(file);
            if (largestSize) {
                showTipsDialog("无法分享", "仅支持分享不超过100M的文件", "我知道了");
                return;
            }
        }
    }


    /**
     * The limit is 100*1024*1024 = 104857600 bytes, and a file of exactly that size passes. A null
     * file passes. File.length returns 0 for a missing file, so a missing file passes too.
     */
    public boolean isLargestSize(File file) {
        int MAX_FILE_SIZE = 100 * 1024 * 1024;//100M
        if (file == null || file.length() <= MAX_FILE_SIZE) {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                onBackPressed();
                break;
            case R.id.item_send_myself:
                //文件转发
                if (!checkNetAndLoginStatus()) {
                    return;
                }
                // Instead of waiting, the socket connection is started and the user is asked to
                // retry.
                if (!IMManager.isSocketConnect()) {
                    IMContext.startIM();
                    ToastUtils.showToast("socket正在连接，请稍后再试");
                    return;
                }
                MyProgressUtil.showProgress(mContext, false);
                // Requests the private conversation whose target is the current user's own UUID;
                // the files are then sent into it with conversation type 0.
                IMUtils.getConversationId(IMRouter.WOKEXIN_FROM, IMToken.init().getUUID(), ChatType.privat.value(), new IMHttpConversationIdCallback() {
                    @Override
                    public void onFail(int code, String msg) {
                        // On failure only the progress is hidden; no message is shown and the
                        // activity stays open.
                        MyProgressUtil.hideProgress();
                    }

                    @Override
                    public void onSuccess(Conversation conversation) {
                        MyProgressUtil.hideProgress();
                        if (conversation != null) {
                            final String conversationId = conversation.getChatId();
                            for (int i = 0; i < mFiles.size(); i++) {
                                sendMessageController.sendFileMessage(mFiles.get(i), conversationId, 0);
                            }
                            // After all file messages are handed to the controller, the chat opens
                            // and this activity finishes.
                            gotoChatActivity(conversationId);
                        }
                    }
                });

                break;
            case R.id.item_send_other:
                //关联IM
                if (!checkNetAndLoginStatus()) {
                    return;
                }
                sendFile2Chat();

                break;
            case R.id.item_send_my_resume:
                //上传至我的简历-普通附件
                if (!checkNetAndLoginStatus()) {
                    return;
                }
                // Type 0 uploads to the resume attachment and type 1 to the talent pool; only the
                // first path is used, matching initShareData's single-file rule.
                uploadMyResume(mFiles.get(0), 0);
                break;
            case R.id.item_send_my_resume_list:
                //上传至我的人才库
                if (!checkNetAndLoginStatus()) {
                    return;
                }
                uploadMyResume(mFiles.get(0), 1);
                break;
        }
    }

    private boolean checkNetAndLoginStatus() {
        // Network is checked first and reported with a toast; a missing login shows a dialog that
        // leads to the login screen.
        if (!NetworkUtil.isNetWorkAvalible(mContext)) {
            ToastUtils.showToast("网络连接已断开，请检查网络设置");
            return false;
        }

        boolean isLogin = IMToken.init().isLogin();
        if (!isLogin) {
            showTipsDialogNoLogin();
            return false;
        }

        return true;
    }

    /**
     * The dialog's button only finishes the activity.
     */
    private SystemShareTipsDialog createUploadFileDialog() {
        SystemShareTipsDialog uploadFileDialog = SystemShareTipsDialog.newInstance("上传中", "隐藏", true);
        uploadFileDialog.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return uploadFileDialog;
    }

    /**
     * 上传文件
     */
    private void uploadMyResume(final String filePath, int type) {
        // An empty path is rejected before any dialog is shown.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showToast("文件地址异常");
            return;
        }
        // Only one upload at a time; the field is reset in both observer callbacks.
        if (uploadFileDialog != null) {
            ToastUtils.showToast("文件正在上传中...");
            return;
        }

        uploadFileDialog = createUploadFileDialog();
        uploadFileDialog.showDialog(this);
        // Starts at 1 so the dialog shows progress before the first callback.
        uploadFileDialog.updateProgress(1);


        final File file = new File(filePath);
        String fileName = file.getName();
        try {
            // The name is URL-encoded as UTF-8, so "my cv.pdf" becomes "my+cv.pdf". If encoding
            // fails, the raw name is kept.
            fileName = URLEncoder.encode(fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.e(">>>>>>", "fileName:" + fileName);

        FileProgressCallback fileProgressCallback = new FileProgressCallback() {
            // Holds the last computed percentage, so the dialog updates only when progress rises
            // by at least one point.
            int currentProgress = 0;

            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // Example: 512 of 2048 bytes gives 25 and shows 25. 2000 of 2048 gives 97, which
                // is capped to 96, so 100 appears only in onSuccess.
                int newProgress = (int) (100 * bytesRead / contentLength);
                int progressDiff = newProgress - currentProgress;
                if (progressDiff >= 1 && uploadFileDialog != null) {
                    if (newProgress > 96) {
                        newProgress = 96;
                    }
                    uploadFileDialog.updateProgress(newProgress);
                }
                currentProgress = newProgress;
            }
        };

        DefaultObserver<BaseBeanTwo> defaultObserver = new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onFail(int code, String msg) {
                // If the activity is destroyed, a toast replaces the failure dialog.
                if (isDestroyed()) {
                    uploadFileDialog.dismiss();
                    uploadFileDialog = null;
                    String defaultMsg = "请重新上传";
                    ToastUtils.showToast(TextUtils.isEmpty(msg)?defaultMsg:msg);
                    return;
                }

                //关闭进度框,异常提示框
                SystemShareTipsDialog tipsDialog = SystemShareTipsDialog.newInstance("上传失败", TextUtils.isEmpty(msg) ? "请重新上传" : msg, "好的");
                tipsDialog.showDialog(SystemShareActivity.this);
                uploadFileDialog.dismiss();
                uploadFileDialog = null;
            }

            @Override
            public void onSuccess(BaseBeanTwo baseBean) {
                String content;
                // The success text depends on the type chosen in onClick.
                if (type == 0) {
                    content = "已成功上传至我的简历附件";
                } else {
                    content = "已成功上传至我的人才库";
                }
                SystemShareTipsDialog tipsDialog = SystemShareTipsDialog.newInstance("上传成功", content, "好的");

                // Dismissing the success dialog closes the share screen.
                tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });

                tipsDialog.showDialog(SystemShareActivity.this);
                // Jumps to 100 past the 96 cap before the progress dialog closes.
                uploadFileDialog.updateProgress(100);
                uploadFileDialog.dismiss();
                uploadFileDialog = null;
            }
        };

        // The endpoint follows the type; both get the same callback and observer.
        if (type == 0) {
            JobApi.jobUploadMyResume(mContext, filePath, fileName, fileProgressCallback, defaultObserver);
        } else {
            JobApi.jobUploadMyResumeList(mContext, filePath, fileName, fileProgressCallback, defaultObserver);
        }
    }


    /**
     * Dismissing this dialog in any way leads to gotoLogin.
     */
    private void showTipsDialogNoLogin() {
        SystemShareTipsDialog tipsDialog = SystemShareTipsDialog.newInstance("星河办公", "请先打开星河办公并登录才能使用分享功能", "我知道了");
        tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                gotoLogin();
            }
        });
        tipsDialog.showDialog(this);
    }

    /**
     * Opens the login screen with argument 2, then finishes so the share screen does not stay
     * behind it.
     */
    private void gotoLogin() {
        LoginNewActivity.open(mContext, 2);
        finish();
    }

    private void showTipsDialog(String title, String content, String button) {
        // Every dismissal finishes the activity; checkStatus uses this for its blocking errors.
        SystemShareTipsDialog tipsDialog = SystemShareTipsDialog.newInstance(title, content, button);
        tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        tipsDialog.showDialog(this);
    }

    /**
     * 通过IM发送
     */
    private void sendFile2Chat() {
        // Returns silently when there is nothing to share.
        if (mFiles == null || mFiles.size() <= 0) {
            return;
        }

        boolean isCompany = UserProvider.isCompany();
        // Company users pick a target in CompanyShareActivity (request 1001) and others in
        // ShareChoiceFriendActivity (request 1002); both results are handled in onActivityResult.
        if (isCompany) {
            //企业首选 转发到企业
            Intent intent = new Intent(mContext, CompanyShareActivity.class);
            startActivityForResult(intent, 1001);
        } else {
            //普通用户去选择发给谁
            Intent intent = new Intent(mContext, ShareChoiceFriendActivity.class);
            startActivityForResult(intent, 1002);
        }
    }

    /**
     * 退出页面不分享
     */
    @Override
    public void onBackPressed() {
        // The cancel text also routes here through onClick.
        finish();
    }

    /**
     * IM选择回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent stops here. Only data presence and the request code decide whether
        // the result is handled.
        if (data == null) {
            return;
        }
        if (requestCode == 1001 || requestCode == 1002) {
            // The pickers are expected to return a serializable TeamAndFriendBean under
            // "usersBean".
            TeamAndFriendBean usersBean = (TeamAndFriendBean) data.getSerializableExtra("usersBean");
            if (usersBean == null) {
                ToastUtils.showToast("数据异常，请重新选择");
                return;
            }
            Log.e(TAG, "onActivityResult:" + usersBean.toString());
            final String conversationId = usersBean.getConversation_id();
            String headimage = usersBean.getAvatar();
            // Falls back to headimage when avatar is empty; the dialog shows this image and the
            // name.
            if (TextUtils.isEmpty(headimage)) {
                headimage = usersBean.getHeadimage();
            }
            SystemShareLeaveMessageDialog leaveMessageDialog = SystemShareLeaveMessageDialog.newInstance(headimage, usersBean.getName());
            leaveMessageDialog.setOnSendClickListener(new SystemShareLeaveMessageDialog.OnSendClickListener() {
                @Override
                public void onSend(final String leaveContent) {
                    // Network, login and the socket are checked again when Send is tapped, because
                    // the dialog can stay open for a while.
                    if (!checkNetAndLoginStatus()) {
                        return;
                    }

                    boolean socketConnect = IMManager.isSocketConnect();
                    if (!socketConnect) {
                        IMContext.startIM();
                        ToastUtils.showToast("socket正在连接，请稍后再试");
                        return;
                    }

                    MyProgressUtil.showProgress(mContext);
                    // Loads the conversation by id before anything is sent; on failure the
                    // progress is hidden and the error message is toasted.
                    sendMessageController.loadConversationInfo(conversationId, new ShareSendMessageController.OnLoadConversationCallback() {

                        @Override
                        public void onSuccess(final Conversation mConversation) {
                            // The optional message is sent before the files.
                            if (!TextUtils.isEmpty(leaveContent)) {
                                sendMessageController.sendTextMessage(leaveContent, mConversation);
                            }
                            // Files wait 500 ms, or 1000 ms when a message was sent first.
                            long time = 500;
                            if (!TextUtils.isEmpty(leaveContent)) {
                                time = 1000;
                            }

                            // Posted on the main-thread UIHandler; onDestroy removes all pending
                            // callbacks, so nothing runs after destruction.
                            UIHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < mFiles.size(); i++) {
                                        // Unlike the self-send path, which passes 0, this uses the
                                        // loaded conversation's type.
                                        sendMessageController.sendFileMessage(mFiles.get(i), conversationId, mConversation.getType());
                                    }
                                    gotoChatActivity(conversationId);
                                    MyProgressUtil.hideProgress();
                                }
                            }, time);
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            MyProgressUtil.hideProgress();
                            ToastUtils.showToast(msg);
                        }
                    });
                }
            });
            leaveMessageDialog.showDialog(this);
        }
    }

    /**
     * Finishes any open ChatActivity through AppManager, starts a new one with CLEAR_TOP and
     * NEW_TASK plus the conversationId and fromClickShare extras, then finishes this screen.
     */
    private void gotoChatActivity(String conversation_id) {
        //关闭重复页面
        AppManager.getAppManager().finishActivity(ChatActivity.class);

        Intent intent = new Intent(mContext, ChatActivity.class);
        // 如果指定Intent中所指定的Activity实例已经在任务中运行, 则会终止位于它之上的所有Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("conversationId", conversation_id);
        intent.putExtra("fromClickShare", true);
        mContext.startActivity(intent);
        finish();
    }

    /**
     * Only logs the socket status; the send paths query IMManager directly.
     */
    @Subscribe(tags = @Tag("SOCKET_CONNECT_STATUS"))
    public void onConnectStatusChange(String connect) {
        Log.e(TAG, "SOCKET_CONNECT_STATUS:" + connect);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any delayed file-send Runnable before unregistering from RxBus.
        UIHandler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Also called on page selection.
        videoPlayerStop();
    }

    /**
     * Bound to the main looper and created with the instance, so it is ready before any click
     * posts to it.
     */
    private Handler UIHandler = new Handler(Looper.getMainLooper());
}
