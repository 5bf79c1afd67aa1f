/*
 * Previews a file inside the activity with TbsReaderView, and falls back to the QbSdk file reader
 * when the embedded reader cannot pre-open that file type. onCreate reads the intent extras,
 * builds the file-operations pop-up, sets the title and the "more" button, creates the presenter
 * and then opens the file; initData needs both the pop-up and the intent values, so that order
 * matters. The collected state lives in msgMultiFileBean and is mirrored into the pop-up.
 * Presenter results (file detail, collect, cancel collect) update both, and the collect results
 * post a COLLECT_UPDATE_FILE event on RxBus.
 */
package com.bravivio.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;
import com.bravivio.clouderwork.crash.MCrashHandler;
import com.bravivio.clouderwork.utils.LogUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.presenter.FilePresenter;
import com.bravivio.im.presenter.view.FileIdToFileDetailView;
import com.bravivio.im.presenter.view.FileToCollect;
import com.bravivio.im.widget.FileOperatePopWindow;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.AllFileBean;
import com.bravivio.tt.retrofit.base.im.CollectAllBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.io.File;
import java.util.HashMap;

/**
 * <p>
 * 文件预览3方
 * </p>
 */

public class FilePreviewQbActivity extends BaseActivity implements FileIdToFileDetailView, FileToCollect {
    /**
     * Created in bindPresenter after the pop-up exists; the pop-up callbacks use it only on user
     * actions, which happen after onCreate has finished.
     */
    private FilePresenter filePresenter;
    //文件地址
    private String mPath;
    private String fileName;
    @BindView(R.id.ll_root)
    LinearLayout mRootView;

    /**
     * Created in initView, added to mRootView, and stopped in onDestroy.
     */
    private TbsReaderView mTbsReaderView;

    /**
     * File metadata taken from the intent; a successful detail response replaces it with the first
     * file in the list, and its favor flag decides whether the collect action adds or removes.
     */
    private Msg.MultiFileBean msgMultiFileBean;
    private FileOperatePopWindow fileOperatePopwindow;
    //文件打开方式，默认为1
    private int fileOpenType;
    private Message message;
    /**
     * Taken from msgMultiFileBean when the intent is read and never updated afterwards; it stays
     * null if no bean was passed.
     */
    private String fileId;

    /**
     * Puts the arguments under the keys that initIntent reads back; the message and the bean are
     * read with getSerializableExtra, so the keys in both places must match.
     */
    public static void openFilePreviewQb(Context context, String path, String fileName, Message message, Msg.MultiFileBean multiFileBean, int fileOpenType) {
        Intent intent = new Intent(context, FilePreviewQbActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("fileName", fileName);
        intent.putExtra("msgMultiFileBean", multiFileBean);
        intent.putExtra("msg", message);
        intent.putExtra("fileOpenType", fileOpenType);
        context.startActivity(intent);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_filepreview_qb;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView adds the reader to mRootView before the intent is read, so it depends on
        // mRootView already being bound when super.onCreate returns.
        initView();
        initIntent();
        initPopWindow();
        initData();
        bindPresenter();
        openFile(mPath);
    }

    /**
     * Hides the reader's menu. When the reader gets a FrameLayout child, it watches that frame's
     * children, hides the first one whose simple class name is MenuView, and then removes both
     * listeners so the check stops. It is called from every reader callback action, so each action
     * installs the listener again.
     */
    private void initTbsReaderViewListener() {
        //隐藏阅读器的MenuView
        mTbsReaderView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(final View parent, View childView) {
                if (childView instanceof FrameLayout) {
                    final FrameLayout frameLayout = (FrameLayout) childView;
                    frameLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                        @Override
                        public void onChildViewAdded(View parent, View childView) {
                            // Matching is on the simple class name only, so a child class named
                            // MenuView from any package is hidden.
                            if (childView.getClass().getSimpleName().equals("MenuView")) {
                                childView.setVisibility(View.GONE);
                                // Once both listeners are removed, FrameLayouts added later are
                                // not inspected until the next reader callback installs the
                                // listener again.
                                mTbsReaderView.setOnHierarchyChangeListener(null);
                                frameLayout.setOnHierarchyChangeListener(null);
                            }
                        }

                        @Override
                        public void onChildViewRemoved(View view, View view1) {
                        }
                    });
                }
            }

            @Override
            public void onChildViewRemoved(View view, View view1) {
            }
        });
    }

    private void initView() {
        // Every reader callback action is logged and then reinstalls the menu-hiding listener.
        mTbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {
                logger.e("onCallBackAction", "integer = " + integer + "Object1 = " + o + "Object2 = " + o1);
                initTbsReaderViewListener();
            }
        });
        mRootView.addView(mTbsReaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initIntent() {
        mPath = getIntent().getStringExtra("path");
        fileName = getIntent().getStringExtra("fileName");
        msgMultiFileBean = (Msg.MultiFileBean) getIntent().getSerializableExtra("msgMultiFileBean");
        // Defaults to 1 when the extra is missing; only 0 gets the message-dependent handling in
        // initData and in the detail callback.
        fileOpenType = getIntent().getIntExtra("fileOpenType", 1);
        message = (Message) getIntent().getSerializableExtra("msg");

        if (msgMultiFileBean != null) {
            fileId = msgMultiFileBean.getFile_id();
        }
    }

    @Override
    protected void initData() {
        //设置文件名
        setTitle(fileName);
        //设置右上角更多按钮
        if (fileOpenType == 0) {
            // With type 0, the more button appears only when there is a message, that message is
            // not an inform conversation, and a file bean exists. For example, type 0 with a null
            // message gets no button at all.
            if (message != null && message.getConversationType() != ChatType.inform.value()) {
                if (msgMultiFileBean != null) {
                    fileOperatePopwindow.setFileIsCollect(msgMultiFileBean.isIs_favor());
                    fileOperatePopwindow.setmFileBean(msgMultiFileBean);
                    setRightButton(R.drawable.file_ellipsis, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            fileOperateMore();
                        }
                    });
                }
            }
        } else {
            setRightButton(R.drawable.file_ellipsis, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fileOperateMore();
                }
            });
            // For any other type, a minimal bean is built from the name and the path (stored as
            // the URL), so the pop-up has a file to act on; this bean has no id and no favor flag.
            Msg.MultiFileBean fileBean = new Msg.MultiFileBean();
            fileBean.setFile_name(fileName);
            fileBean.setFile_url(mPath);
            fileOperatePopwindow.setmFileBean(fileBean);
        }
    }

    private void fileOperateMore() {
        // Anchors the pop-up on the root layout and passes fileOpenType on to it.
        fileOperatePopwindow.show(mRootView, fileOpenType);
    }

    private void initPopWindow() {
        // The null check keeps the pop-up from being built more than once.
        if (fileOperatePopwindow == null) {
            fileOperatePopwindow = new FileOperatePopWindow(mContext, false, new FileOperatePopWindow.FilePopInterface() {
                @Override
                public void onRename(String respondString) {
                    // Rename re-fetches the details by fileId; the response comes back in
                    // OnGetFileDeatilSuccess, which refreshes the title only for type 0.
                    filePresenter.getFileDetail(mContext, fileId);
                }

                @Override
                public void onCollect() {
                    setfileCollect();
                }

                @Override
                public void onShare(Msg.MultiFileBean fileBean) {
                    IMRouter.startShareChoiceFriendActivity(mContext, true, fileBean);
                }

                @Override
                public void onSave2CloudDisk(Msg.MultiFileBean fileBean) {
                    // Prefers saving the whole message. Otherwise it copies only the name, URL and
                    // size of the bean into a new one. With neither a message nor a bean, nothing
                    // happens.
                    if (message != null) {
                        IMRouter.startSave2CloudDisk(mContext, message);
                    } else if (msgMultiFileBean != null) {
                        Msg.MultiFileBean multiFileBean = new Msg.MultiFileBean();
                        multiFileBean.setFile_name(msgMultiFileBean.getFile_name());
                        multiFileBean.setFile_url(msgMultiFileBean.getFile_url());
                        multiFileBean.setFile_size(msgMultiFileBean.getFile_size());
                        IMRouter.startSave2CloudDisk(mContext, multiFileBean);
                    }

                }
            });
            // Comes down to: the message is null or is an inform conversation; only then is the
            // save-to-cloud-disk item shown.
            if (message == null || message != null && message.getConversationType() == ChatType.inform.value()) {
                fileOperatePopwindow.showSave2CloudDiskItem();
            }
        }
    }

    /**
     * Picks cancel or collect from the current favor flag; the result arrives in onCacelCollect or
     * onCollect. It needs both message and msgMultiFileBean to be non-null.
     */
    private void setfileCollect() {
        if (msgMultiFileBean.isIs_favor()) {
            filePresenter.cancelCollectFile(mContext, message.getChatId(), fileId);
        } else {
            //点击收藏
            filePresenter.collectFile(mContext, message.getChatId(), fileId);
        }
    }


    @Override
    public void bindPresenter() {
        filePresenter = new FilePresenter();
        filePresenter.setmfileDetailView(this);
        filePresenter.setFileCollectView(this);
    }

    @Override
    public void unbindPresenter() {
    }

    private void openFile(String filePath) {
        // The reader writes its parsed output into a directory named ywk in external storage. If
        // that directory is missing and mkdir fails, the method returns and nothing is shown.
        String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/ywk";
        File bsReaderTempFile = new File(tbsReaderTemp);
        if (!bsReaderTempFile.exists()) {
            boolean mkdir = bsReaderTempFile.mkdir();
            if (!mkdir) {//在SD卡上创建文件夹需要权限：<uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE" />
                return;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);//要打开的文件路径
        bundle.putString("tempPath", tbsReaderTemp);//存放解析的文件的临时路径
        // Pre-opening is checked using the file's suffix; a true result means the embedded reader
        // handles the file in place.
        boolean resultPreOpen = mTbsReaderView.preOpen(FileUtils.getFileSuffix(filePath), false) ;
        if (resultPreOpen) {
            mTbsReaderView.openFile(bundle);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("style", "1");
            params.put("local", "false");
            // Fallback to the external reader. Its callback finishes this activity when it reports
            // fileReaderClosed.
            int resultCode = QbSdk.openFileReader(FilePreviewQbActivity.this, filePath, params, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    LogUtils.e("======", "onReceiveValue:" + s);
                    if ("fileReaderClosed".equals(s)) {
                        finish();
                    }
                }
            });
            LogUtils.e("======", "QbSdk.openFileReader--result:" + resultCode);
            // A result of -1 shows a failure toast, clears the WebView cache, records a log entry
            // and starts the environment initialisation again. A result of 1 finishes this
            // activity. Any other code leaves the activity open.
            if (resultCode == -1) {
                ToastUtils.showToast("打开文件失败");
                //文件预览失败 清除缓存重新初始化
                QbSdk.clearAllWebViewCache(FilePreviewQbActivity.this, true);
                MCrashHandler.getInstance().recordLog("文件预览初始化失败");
                Log.i("QbSdk", "文件预览初始化失败 再次开始初始化QBsdk");
                try {
                    // The re-initialisation is wrapped so that an exception is only logged; both
                    // of its callbacks only log.
                    QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
                        @Override
                        public void onViewInitFinished(boolean arg0) {
                            // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                            Log.i("QbSdk", " onViewInitFinished is " + arg0);
                        }

                        @Override
                        public void onCoreInitFinished() {
                            Log.i("QbSdk", " onCoreInitFinished ");
                        }
                    });
                } catch (Exception e) {
                    Log.i("QbSdk", e.getMessage());
                }
            } else if (resultCode == 1) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks keep teardown from throwing if the reader or the presenter was never
        // created.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        if (filePresenter != null) {
            filePresenter.onDestory();
        }
    }

    @Override
    public void OnGetFileDeatilSuccess(AllFileBean fileBean) {
        // Ignores null or empty responses and takes only the first file. The bean is replaced for
        // every type, but the title and the pop-up are updated only for type 0.
        if (fileBean != null && fileBean.getData() != null && fileBean.getData().getFile_list() != null
                && !fileBean.getData().getFile_list().isEmpty()) {
            msgMultiFileBean = fileBean.getData().getFile_list().get(0);
            if (fileOpenType == 0) {
                fileName = msgMultiFileBean.getFile_name();
                setTitle(fileName);
                fileOperatePopwindow.setFileIsCollect(msgMultiFileBean.isIs_favor());
                fileOperatePopwindow.setmFileBean(msgMultiFileBean);
            }

        }
    }

    @Override
    public void onCollect() {
        // Marks the file as collected in both the pop-up and the bean. It broadcasts only when the
        // bean has a file id, and the event carries the fileId field with isCollect 1.
        fileOperatePopwindow.setFileIsCollect(true);
        msgMultiFileBean.setIs_favor(true);
        if (!TextUtils.isEmpty(msgMultiFileBean.getFile_id())) {
            CollectAllBean mCollectAllBean = new CollectAllBean();
            mCollectAllBean.setFile_id(fileId);
            mCollectAllBean.setIsCollect(1);
            RxBus.get().post("COLLECT_UPDATE_FILE", mCollectAllBean);
        }
    }

    @Override
    public void onCacelCollect() {
        // Mirrors onCollect with isCollect 0, but this guard tests the fileId field rather than
        // the bean's id.
        fileOperatePopwindow.setFileIsCollect(false);
        msgMultiFileBean.setIs_favor(false);
        if (!TextUtils.isEmpty(fileId)) {
            CollectAllBean mCollectAllBean = new CollectAllBean();
            mCollectAllBean.setFile_id(fileId);
            mCollectAllBean.setIsCollect(0);
            RxBus.get().post("COLLECT_UPDATE_FILE", mCollectAllBean);
        }
    }


}
