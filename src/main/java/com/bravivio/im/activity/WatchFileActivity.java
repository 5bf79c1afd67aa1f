/*
 * Shows a details screen for one file and decides how a file should be opened. The static open
 * methods send audio, image and video to a media preview. Other files go to a web preview when
 * HttpCompanyApi.h5PreviewUrl returns a URL; otherwise this activity is launched with intent
 * extras. Mode 0 carries a chat Message, a file id and an optional bean, and mode 1 carries a
 * local file's name, URL and size. onCreate reads those extras, binds FilePresenter, builds the
 * operations popup, and then fills the screen from a bean, a notice message, a fetched detail or
 * the local fields. The favorite flag is kept in step with other screens through RxBus tag
 * "COLLECT_UPDATE_FILE", registered in onCreate and unregistered in onDestroy.
 */
package com.bravivio.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.presenter.FilePresenter;
import com.bravivio.im.presenter.view.FileIdToFileDetailView;
import com.bravivio.im.presenter.view.FileToCollect;
import com.bravivio.im.presenter.view.FileToDeleteView;
import com.bravivio.im.utils.FileDownLoadUtils;
import com.bravivio.im.widget.FileOperatePopWindow;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imui.utils.ByteToKB;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.AllFileBean;
import com.bravivio.tt.retrofit.base.clouderwoek.OssFilePreviewBean;
import com.bravivio.tt.retrofit.base.im.CollectAllBean;
import com.bravivio.tt.retrofit.dialog.MyProgressTwoUtil;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

/**
 * Implements the three presenter view interfaces so that detail, delete and collect results from
 * FilePresenter come back to this activity; bindPresenter registers this instance as all three.
 */
public class WatchFileActivity extends BaseActivity implements FileIdToFileDetailView, FileToDeleteView, FileToCollect {

    @BindView(R.id.title_close)
    ImageView titleClose;

    @BindView(R.id.title_file_name)
    TextView titleFileName;

    @BindView(R.id.title_rl)
    RelativeLayout titleRl;

    @BindView(R.id.file_name)
    TextView fileName;

    @BindView(R.id.file_size)
    TextView fileSize;

    @BindView(R.id.file_more)
    ImageView fileMore;

    @BindView(R.id.file_open)
    TextView fileOpen;

    @BindView(R.id.file_image)
    ImageView fileImage;

    @BindView(R.id.parent)
    RelativeLayout parent;


    /**
     * fileEmpty and fileNormal are alternate panels: OnGetFileDeatilSuccess shows fileEmpty when
     * the file list comes back empty, and initView shows fileNormal when a bean is present.
     */
    @BindView(R.id.file_empty)
    RelativeLayout fileEmpty;

    @BindView(R.id.file_normal)
    RelativeLayout fileNormal;

    @BindView(R.id.file_delete_icon)
    ImageView fileDeleteIcon;

    @BindView(R.id.file_delete_name)
    TextView fileDeleteName;

    @BindView(R.id.file_delete_time)
    TextView fileDeleteTime;

    @BindView(R.id.view_divider)
    View view_divider;

    private FilePresenter filePresenter;
    /**
     * Set only from mode 0 extras, so it stays null for local files; it keys detail reloads,
     * collect calls and matching of RxBus updates.
     */
    private String fileId;
    private Message message;
    /**
     * The bean whose name, URL and size drive the labels, the popup and the open actions; it comes
     * from extras, a detail response, a notice message or the local fields.
     */
    private Msg.MultiFileBean fileBean;
    /**
     * Mirrors the favorite state; setfileCollect reads it to choose between cancel and collect,
     * and only onCollect, onCacelCollect and onCollectStatusUpdate change it.
     */
    private boolean fileIsCollect = false;

    /**
     * Hold mode 1 extras; file_size is also overwritten by initView from the bean, and mode 1
     * clicks pass it on to the preview download.
     */
    private String file_name;
    private String file_url;
    private int file_size;

    private FileOperatePopWindow fileOperatePopWindow;

    /**
     * 0 for a file identified by id and message, 1 for a local file by name and URL; it is read
     * back from the "type" extra and selects branches in onCreate and click.
     */
    private int type = 0;

    /**
     * 正常查看已上传的文件，需要先调用详情
     */
    public static void open(Context mContext, String fileId, Message message) {
        // The progress dialog is hidden on failure here, in the media branch of tryOpenWps, or in
        // the preview-URL callbacks, so the success path leaves it showing.
        MyProgressTwoUtil.showProgress(mContext);
        IMApiBase.getFileDetail(mContext, fileId, new DefaultObserver<AllFileBean>() {
            @Override
            public void onFail(int code, String mes) {
                ToastUtils.showToast(mes);
                MyProgressTwoUtil.hideProgress();
            }

            @Override
            public void onSuccess(AllFileBean mAllFileBean) {
                Msg.MultiFileBean mFileBean = null;
                // A missing or empty file_list still opens the file using a fallback bean: the id
                // plus the message's receive path, name and size. If message is null, only the id
                // is set.
                if (null == mAllFileBean || null == mAllFileBean.getData() || null == mAllFileBean.getData().getFile_list() || mAllFileBean.getData().getFile_list().isEmpty()) {
                    mFileBean = new Msg.MultiFileBean();
                    mFileBean.setFile_id(fileId);
                    if (null != message) {
                        mFileBean.setFile_url(message.getReceiveFilePath());
                        mFileBean.setFile_name(message.getFileName());
                        mFileBean.setFile_size(message.getFileSize());
                    }
                } else {
                    // Only the first entry of file_list is used.
                    mFileBean = mAllFileBean.getData().getFile_list().get(0);
                }
                tryOpenWps(mContext, message, mFileBean, 0);
            }
        });
    }

    /**
     * Media names go straight to IMRouter.starFilePreView with the file id and the message's chat
     * and message ids. Any other name asks for a web preview URL, passing openType through to
     * startWpsWebActivity, and a failed or empty answer falls back to launching this activity in
     * mode 0.
     */
    private static void tryOpenWps(Context mContext, Message message, Msg.MultiFileBean mFileBean, int openType) {
        if (FileUtils.getFileEnumType(mFileBean.getFile_name()).equals(FileUtils.FileEnumType.audio) ||
                FileUtils.getFileEnumType(mFileBean.getFile_name()).equals(FileUtils.FileEnumType.image) ||
                FileUtils.getFileEnumType(mFileBean.getFile_name()).equals(FileUtils.FileEnumType.video)) {
            MyProgressTwoUtil.hideProgress();
            IMRouter.starFilePreView(mContext, mFileBean.getFile_id(),
                    message.getChatId(), message.getMsgId());
        } else {
            MyProgressTwoUtil.showProgress(mContext);
            HttpCompanyApi.h5PreviewUrl(mFileBean.getFile_url(), mFileBean.getFile_name(), new DefaultObserver<OssFilePreviewBean>() {
                @Override
                public void onFail(int i, String s) {
                    MyProgressTwoUtil.hideProgress();
                    realOpenWatchFileActivity(mContext, message, mFileBean);
                }

                @Override
                public void onSuccess(OssFilePreviewBean bean) {
                    MyProgressTwoUtil.hideProgress();
                    // A null bean and an empty data string both count as "no preview", so the user
                    // still reaches the detail screen instead of a blank web page.
                    if (null != bean && !TextUtils.isEmpty(bean.getData())) {
                        String wpsUrl = bean.getData();
                        IMRouter.startWpsWebActivity(mContext, wpsUrl, message, mFileBean, openType);
                    } else {
                        realOpenWatchFileActivity(mContext, message, mFileBean);
                    }
                }
            });
        }
    }

    /**
     * Passing the bean lets onCreate call initView directly, without another detail request; the
     * message is read back with getSerializableExtra.
     */
    private static void realOpenWatchFileActivity(Context mContext, Message message, Msg.MultiFileBean mFileBean) {
        Intent intent = new Intent();
        intent.setClass(mContext, WatchFileActivity.class);
        intent.putExtra("msg", message);
        intent.putExtra("fileId", mFileBean.getFile_id());
        intent.putExtra("type", 0);
        intent.putExtra("fileBean", mFileBean);
        mContext.startActivity(intent);
    }

    /**
     * 打开本地文件，不需要调用详情
     */
    public static void open(Context mContext, String fileName, String fileUrl, int fileSize) {
        // Delegates with forceTask false, so the activity starts in the caller's task.
        open(mContext, fileName, fileUrl, fileSize, false);
    }

    /**
     * Routes the same way as the mode 0 path, but without a detail request or progress dialog:
     * media goes to FilePreviewActivity, other names try a web preview through
     * startWorkLineWebActivity, and a failure or empty URL falls back to
     * realOpenWtachFileActivity.
     */
    public static void open(Context mContext, String fileName, String fileUrl, int fileSize, boolean forceTask) {
        if (FileUtils.getFileEnumType(fileName).equals(FileUtils.FileEnumType.audio) ||
                FileUtils.getFileEnumType(fileName).equals(FileUtils.FileEnumType.image) ||
                FileUtils.getFileEnumType(fileName).equals(FileUtils.FileEnumType.video)) {
            FilePreviewActivity.open(mContext, fileName, fileUrl, fileSize);
        } else {
            HttpCompanyApi.h5PreviewUrl(fileUrl, fileName, new DefaultObserver<OssFilePreviewBean>() {
                @Override
                public void onFail(int i, String s) {
                    realOpenWtachFileActivity(mContext, fileName, fileUrl, fileSize, forceTask);
                }

                @Override
                public void onSuccess(OssFilePreviewBean bean) {
                    if (null != bean && !TextUtils.isEmpty(bean.getData())) {
                        IMRouter.startWorkLineWebActivity(mContext, bean.getData());
                    } else {
                        realOpenWtachFileActivity(mContext, fileName, fileUrl, fileSize, forceTask);
                    }
                }
            });
        }
    }

    /**
     * Starts mode 1. FLAG_ACTIVITY_NEW_TASK is added on request, which Android needs when mContext
     * is not an Activity.
     */
    private static void realOpenWtachFileActivity(Context mContext, String fileName,
                                                  String fileUrl, int fileSize, boolean forceTask) {
        Intent intent = new Intent();
        intent.setClass(mContext, WatchFileActivity.class);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("type", 1);
        intent.putExtra("fileSize", fileSize);
        if (forceTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. initIntentData must run before initPopWindow, because the popup's
        // extra item depends on message. bindPresenter must precede any getFileDetail call, and
        // initPopWindow must precede the init methods, which call setmFileBean on the popup.
        super.onCreate(savedInstanceState);
        //窗口背后变暗
        ((Activity) mContext).getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Paired with unregister in onDestroy; this makes onCollectStatusUpdate receive collect
        // changes, including this activity's own posts.
        RxBus.get().register(this);
        initIntentData();
        bindPresenter();
        initPopWindow();
        if (type == 0) {
            // Notice messages are drawn from message fields alone, without a detail request. For
            // other messages, a null bean triggers a fetch whose result arrives in
            // OnGetFileDeatilSuccess.
            if (message.getConversationType() == ChatType.inform.value()) {
                initNoticeFile(message);
            } else {
                if (fileBean == null) {
                    filePresenter.getFileDetail(mContext, fileId);
                } else {
                    initView();
                }
            }
        } else {
            initNativeFile();
        }
    }

    private void initIntentData() {
        // A missing extra defaults to 0. Any value other than 0 or 1 loads no fields, yet onCreate
        // still takes the initNativeFile branch, with a null name.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                fileId = getIntent().getStringExtra("fileId");
                message = (Message) getIntent().getSerializableExtra("msg");
                fileBean = (Msg.MultiFileBean) getIntent().getSerializableExtra("fileBean");
                break;
            case 1:
                file_name = getIntent().getStringExtra("fileName");
                file_url = getIntent().getStringExtra("fileUrl");
                file_size = getIntent().getIntExtra("fileSize", 0);
                break;
        }
    }

    /**
     * The fileOpen label set here later decides the click branch, so the label strings must match
     * the literal compared in click.
     */
    private void initView() {
        fileMore.setVisibility(View.VISIBLE);
        fileOperatePopWindow.setmFileBean(fileBean);
        fileNormal.setVisibility(View.VISIBLE);
        fileEmpty.setVisibility(View.GONE);
        if (fileBean != null) {
            file_size = fileBean.getFile_size();
            fileIsCollect = fileBean.isIs_favor();
            titleFileName.setText(fileBean.getFile_name());
            fileName.setText(fileBean.getFile_name());
            fileSize.setText(ByteToKB.getPrintSize(fileBean.getFile_size()));
            GlideUtils.loadImage(FileUtils.getFileIconUrl(fileBean.getFile_name()), R.drawable.file_default, fileImage);
            if (fileOperatePopWindow != null) {
                fileOperatePopWindow.setFileIsCollect(fileIsCollect);
            }
            // Example: a name that getOpenFileMIMEType rejects and that is not audio, image or
            // video shows 无法预览 in place of the size and 用其他应用打开 on the button.
            if (!FileUtils.getOpenFileMIMEType(fileBean.getFile_name()) &&
                    !FileUtils.getFileEnumType(fileBean.getFile_name()).equals(FileUtils.FileEnumType.audio) &&
                    !FileUtils.getFileEnumType(fileBean.getFile_name()).equals(FileUtils.FileEnumType.image) &&
                    !FileUtils.getFileEnumType(fileBean.getFile_name()).equals(FileUtils.FileEnumType.video)) {
                fileSize.setText("无法预览");
                fileOpen.setText("用其他应用打开");
            } else {
                fileOpen.setText("打开");
            }
        }
    }

    /**
     * Hides the title and the more button, so the popup cannot be opened here. The bean is rebuilt
     * from the message's id, name and receive path, and no size is set on it.
     */
    public void initNoticeFile(Message message) {
        titleFileName.setVisibility(View.INVISIBLE);
        fileName.setText(message.getFileName());
        fileSize.setText(ByteToKB.getPrintSize(message.getFileSize()));
        fileMore.setVisibility(View.GONE);
        fileBean = new Msg.MultiFileBean();
        fileBean.setFile_id(message.getFileId());
        fileBean.setFile_name(message.getFileName());
        fileBean.setFile_url(message.getReceiveFilePath());
        GlideUtils.loadImage(FileUtils.getFileIconUrl(fileBean.getFile_name()), R.drawable.file_default, fileImage);
        fileOperatePopWindow.setmFileBean(fileBean);
        if (!FileUtils.getOpenFileMIMEType(fileBean.getFile_name()) &&
                !FileUtils.getFileEnumType(fileBean.getFile_name()).equals(FileUtils.FileEnumType.audio) &&
                !FileUtils.getFileEnumType(fileBean.getFile_name()).equals(FileUtils.FileEnumType.image) &&
                !FileUtils.getFileEnumType(fileBean.getFile_name()).equals(FileUtils.FileEnumType.video)) {
            fileSize.setText("无法预览");
            fileOpen.setText("用其他应用打开");
        } else {
            fileOpen.setText("打开");
        }
    }

    public void initNativeFile() {
        titleRl.setVisibility(View.VISIBLE);
        titleClose.setVisibility(View.VISIBLE);
        fileEmpty.setVisibility(View.INVISIBLE);
        view_divider.setVisibility(View.INVISIBLE);
        fileMore.setVisibility(View.VISIBLE);
        fileName.setText(file_name);
        // A size of 0, which is also the default when the extra is missing, hides the size line
        // entirely.
        if (file_size == 0) {
            fileSize.setVisibility(View.GONE);
        } else {
            fileSize.setVisibility(View.VISIBLE);
            fileSize.setText(ByteToKB.getPrintSize(file_size));
        }
        GlideUtils.loadImage(FileUtils.getFileIconUrl(file_name), R.drawable.file_default, fileImage);
        // When the size was 0, the 无法预览 text is still set below, but the view stays hidden.
        if (!FileUtils.getOpenFileMIMEType(file_name) &&
                !FileUtils.getFileEnumType(file_name).equals(FileUtils.FileEnumType.audio) &&
                !FileUtils.getFileEnumType(file_name).equals(FileUtils.FileEnumType.image) &&
                !FileUtils.getFileEnumType(file_name).equals(FileUtils.FileEnumType.video)) {
            fileSize.setText("无法预览");
            fileOpen.setText("用其他应用打开");
        } else {
            fileOpen.setText("打开");
        }
        // Built after the labels so the popup and the open actions get the name, size and URL;
        // unlike a mode 0 bean, it carries no file id.
        fileBean = new Msg.MultiFileBean();
        fileBean.setFile_name(file_name);
        fileBean.setFile_size(file_size);
        fileBean.setFile_url(file_url);
        fileOperatePopWindow.setmFileBean(fileBean);
    }

    private void initPopWindow() {
        // Guarded so that only one popup exists per activity instance. Rename and collect go
        // through the presenter using fileId, while share and save go through IMRouter.
        if (fileOperatePopWindow == null) {
            fileOperatePopWindow = new FileOperatePopWindow(mContext, new FileOperatePopWindow.FilePopInterface() {
                @Override
                public void onRename(String name) {
                    //重命名文件刷新文件详情
                    filePresenter.getFileDetail(mContext, fileId);
                }

                @Override
                public void onCollect() {
                    setfileCollect();
                }

                @Override
                public void onShare(Msg.MultiFileBean mFileBean) {
                    IMRouter.startShareChoiceFriendActivity(mContext, true, mFileBean);
                }

                @Override
                public void onSave2CloudDisk(Msg.MultiFileBean mFileBean) {
                    // A message-based save takes priority; without a message, the current fileBean
                    // is passed.
                    if (message != null) {
                        IMRouter.startSave2CloudDisk(mContext, message);
                    } else if (fileBean != null) {
                        Msg.MultiFileBean mFileBean2 = new Msg.MultiFileBean();
                        mFileBean2.setFile_name(fileBean.getFile_name());
                        mFileBean2.setFile_url(fileBean.getFile_url());
                        mFileBean2.setFile_size(fileBean.getFile_size());
                        IMRouter.startSave2CloudDisk(mContext, fileBean);
                    }
                }
            });
            // The save-to-cloud item is added only for local files, which have no message, and for
            // notice messages.
            if (message == null || (message != null && message.getConversationType() == ChatType.inform.value())) {
                fileOperatePopWindow.showSave2CloudDiskItem();
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_watch_file;
    }

    @OnClick({R.id.file_more, R.id.file_open, R.id.title_close})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.file_open:
                // The branch is chosen by the button's current text, as set by the init methods.
                // With the "other app" label, the file is downloaded under a name from
                // generateFileName and then shared; the activity stays open.
                if ("用其他应用打开".equals(fileOpen.getText().toString())) {
                    if (fileBean == null) {
                        ToastUtils.showToast("文件为空，请稍后重试");
                        return;
                    }
                    String fileName = fileBean.getFile_name();
                    fileName = FileDownLoadUtils.generateFileName(fileName);
                    FileDownLoadUtils.instants().downloadAndShare(mContext,fileName,fileBean.getFile_url(), fileBean.getFile_size());

                } else {
                    if (fileBean == null) {
                        return;
                    }
                    boolean isOpen = FileUtils.getOpenFileMIMEType(fileBean.getFile_name());
                    // Mode 0 passes the message and bean, and mode 1 passes the name, URL and
                    // stored file_size. The activity then finishes after starting the preview.
                    switch (type) {
                        case 0:

                            FileDownLoadUtils.instants().downloadFilePreviewQb(mContext, isOpen, message, fileBean, 0);
                            break;
                        case 1:
                            FileDownLoadUtils.instants().downloadFilePreviewQb(mContext, fileBean.getFile_name(), fileBean.getFile_url(), file_size,
                                    isOpen);
                            break;
                    }
                    finish();
                }
                break;
            case R.id.file_more:
                switch (type) {
                    case 0:
                        // In mode 0, a null bean means no detail has been loaded, so a toast shows
                        // instead of the popup. In mode 1, initNativeFile always builds a bean.
                        if (fileBean == null) {
                            Toast.makeText(mContext, "当前文件已被删除或不存在", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // baseParent comes from BaseActivity and anchors the popup; the mode is
                        // passed along with it.
                        fileOperatePopWindow.show(baseParent, type);
                        break;
                    case 1:
                        fileOperatePopWindow.show(baseParent, type);
                        break;
                }
                break;
            case R.id.title_close:
                finish();
                break;
        }
    }

    //文件去收藏
    private void setfileCollect() {
        // The flag chooses the call: true cancels the favorite and false adds it, both keyed by
        // the message's chat id and fileId.
        if (fileIsCollect) {
            //去取消收藏
            filePresenter.cancelCollectFile(mContext, message.getChatId(), fileId);
        } else {
            //去收藏
            filePresenter.collectFile(mContext, message.getChatId(), fileId);
        }
    }

    @Override
    public void OnGetFileDeatilSuccess(AllFileBean mAllFileBean) {
        // An empty file list marks the file as gone. The panels swap and the more button hides,
        // and if a delete list entry exists, its first item fills the icon, name and deletion
        // line.
        if (null == mAllFileBean || null == mAllFileBean.getData() || null == mAllFileBean.getData().getFile_list() || mAllFileBean.getData().getFile_list().isEmpty()) {
            fileNormal.setVisibility(View.GONE);
            fileMore.setVisibility(View.GONE);
            fileEmpty.setVisibility(View.VISIBLE);
            if (mAllFileBean != null && mAllFileBean.getData() != null
                    && mAllFileBean.getData().getDelete_file_list() != null
                    && !mAllFileBean.getData().getDelete_file_list().isEmpty()) {
                AllFileBean.DataBean.DeleteFileListBean mFilesBean = mAllFileBean.getData().getDelete_file_list().get(0);
                String file_name = mFilesBean.getFile_name();
                GlideUtils.loadImage(FileUtils.getFileIconUrl(file_name), R.drawable.file_default, fileDeleteIcon);
                fileDeleteName.setText(file_name);
                String deleteTime;
                if (!TextUtils.isEmpty(mFilesBean.getCreator_name())) {
                    // creatat is multiplied by 1000 before formatting; for example, 5 becomes
                    // 5000. The creator name, when present, prefixes the deletion line joined by
                    // 于.
                    deleteTime = mFilesBean.getCreator_name() + "于" + DateUtil.getDateToString(Long.valueOf(mFilesBean.getCreatat() * 1000L)) + "删除此文件";
                } else {
                    deleteTime = DateUtil.getDateToString(Long.valueOf(mFilesBean.getCreatat() * 1000L)) + "删除此文件";
                }
                fileDeleteTime.setText(deleteTime);
                titleFileName.setText(file_name);
            }
        } else {
            // A non-empty list makes its first entry the current bean, and initView redraws. This
            // is also how rename and delete reloads refresh the screen.
            fileBean = mAllFileBean.getData().getFile_list().get(0);
            initView();
        }
    }

    @Override
    public void onFileDelete() {
        //文件删除刷新文件详情
        filePresenter.getFileDetail(mContext, fileId);
    }

    @Override
    public void onCollect() {
        // Sets the flag, updates the popup, and broadcasts isCollect 1 when fileId is non-empty.
        // Since this instance is subscribed, it receives its own post and re-applies the same
        // value.
        fileIsCollect = true;
        fileOperatePopWindow.setFileIsCollect(fileIsCollect);
        if (!TextUtils.isEmpty(fileId)) {
            CollectAllBean mCollectAllBean = new CollectAllBean();
            mCollectAllBean.setFile_id(fileId);
            mCollectAllBean.setIsCollect(1);
            RxBus.get().post("COLLECT_UPDATE_FILE", mCollectAllBean);
        }
    }

    @Subscribe(tags = {@Tag("COLLECT_UPDATE_FILE")})
    public void onCollectStatusUpdate(CollectAllBean collectAllBean) {
        // Only events whose file id equals fileId apply, so a null fileId never matches. For
        // example, isCollect 0 sets the flag false and any other value except 1 does too.
        if (null != collectAllBean && collectAllBean.getFile_id().equals(fileId)) {
            fileIsCollect = (collectAllBean.getIsCollect() == 1);
            fileOperatePopWindow.setFileIsCollect(fileIsCollect);
        }
    }

    @Override
    public void onCacelCollect() {
        // Mirror of onCollect: clears the flag and broadcasts isCollect 0 for other screens.
        fileIsCollect = false;
        fileOperatePopWindow.setFileIsCollect(fileIsCollect);
        if (!TextUtils.isEmpty(fileId)) {
            CollectAllBean mCollectAllBean = new CollectAllBean();
            mCollectAllBean.setFile_id(fileId);
            mCollectAllBean.setIsCollect(0);
            RxBus.get().post("COLLECT_UPDATE_FILE", mCollectAllBean);
        }
    }

    @Override
    public void bindPresenter() {
        filePresenter = new FilePresenter();
        filePresenter.setmfileDetailView(this);
        filePresenter.setFileToDeleteView(this);
        filePresenter.setFileCollectView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down and the bus unregistered, so no collect events reach the
        // destroyed activity.
        super.onDestroy();
        filePresenter.onDestory();
        RxBus.get().unregister(this);
    }
}
