/*
 * Hosts a WorkLineWebFragment web page in a frame and links it to another side through
 * ProcessManager.sendMessage2Service. Fragment callbacks become ProcessBean messages sent with
 * integer request codes, and the public methods taking a ProcessBean pass results to the fragment,
 * open new pages or update the file toolbar. Launch extras choose between a plain page, where the
 * top bar is hidden, and a file viewer (style 0) whose toolbar popup offers rename, favourite,
 * share and save to cloud disk. The activity registers on the hwangjr RxBus in onCreate and
 * unregisters in onDestroy, and it records pause state for isPagePause.
 */
package com.bravivio.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tencent.smtt.sdk.ValueCallback;
import com.bravivio.clouderwork.process.ProcessManager;
import com.bravivio.clouderwork.process.bean.ProcessBean;
import com.bravivio.clouderwork.process.callback.WebClientCallback;
import com.bravivio.clouderwork.utils.AppManager;
import com.bravivio.clouderwork.utils.rxbus.ContractBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgSerializableMap;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.fragment.company.WorkLineWebFragment;
import com.bravivio.im.utils.LocationUtils;
import com.bravivio.im.widget.FileOperatePopWindow;
import com.bravivio.im.widget.bean.FileBeanForWebview;
import com.bravivio.im.widget.bean.WebviewJsRequestBean;
import com.bravivio.imsdk.bean.PayResultEventBean;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.dialog.MyStatusDialog;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.List;

public class WorkLineWebActivity extends BaseActivity {

    /**
     * Page address from the "url" extra, handed to the fragment; it becomes null when the extra is
     * absent, because getStringExtra replaces the empty default.
     */
    private String url = "";

    public String pathUrl;

    //App自身业务使用的云页面打开时的布局
    private int style = 1;
    /**
     * Identifier of this instance, taken from the creation time in milliseconds; it goes to the
     * fragment and, as the "rxcode" extra, to file pages opened by loadUrl, where it becomes their
     * previousRxcode.
     */
    private long RXCODE;
    /**
     * Stays 0 when the launcher set no "rxcode" extra, as with openWebviewForFile.
     */
    private long previousRxcode; //来发起页面的rxcode

    //获取token
    private final int GET_AUTH_TOKEN = 500;
    //获取单位信息
    private final int GET_COMPANY_INFO = 501;

    //跳转应用首页
    private final int ACTIVITY_TO_HOME = 601;
    //传递给消息界面信息
    private final int ACTIVITY_RETURN_TO_MSG = 602;
    //从工作界面右上角分享
    private final int ACTIVITY_SHARE_TYPE = 603;
    //获取文件下载地址
    private final int GET_FILE_URL = 604;
    //文件分享
    private final int FILE_SHARE = 605;
    //文件下载
    private final int FILE_DOWNLOAD = 606;
    // 照相
    private int REQUESTTAKEPHOTO = 200;
    //选择相册
    private int REQUESTPHOTO = 201;

    private final int REQUESTPUNCHPHOTO = 202;

    private final int uploadSysFileCode = 400;

    private final int UP_FILE = 502;

    /**
     * Id returned by ProcessManager.init; it is passed to the fragment and into the bean built for
     * file URL requests.
     */
    private String processRequestId;

    private int GPS_REQUEST_CODE = 10012;

    private FileOperatePopWindow fileOperatePopwindow;

    public String getProcessRequestId() {
        return processRequestId;
    }

    private FileBeanForWebview fileBeanForWebview;

    private Msg.MultiFileBean msgMultiFileBean;

    /**
     * Defaults to 1 from the extra; 0 selects the favourite-aware toolbar branch in initTitleView,
     * and files from inform conversations are forced back to 1.
     */
    private int fileOpenType;
    private Message message;

    /**
     * When true, onPageFinished pushes the opened file's metadata into the page.
     */
    private boolean isSave2CloudDisk;

    @Override
    public void statusBar() {
        super.statusBar();
    }

    @BindView(R.id.frame)
    FrameLayout frame;

    //程序进程管理类
    private ProcessManager processManager;

    @Override
    protected int getViewId() {
        return R.layout.activity_worklineweb;
    }

    /**
     * Created in onCreate; every forwarding method below assumes it exists.
     */
    private WorkLineWebFragment workLineWebFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so the ADDMEMBERMAP subscription is live; matched by unregister in
        // onDestroy.
        RxBus.get().register(this);
        RXCODE = System.currentTimeMillis();
        previousRxcode = getIntent().getLongExtra("rxcode", 0);
        url = getIntent().getStringExtra("url");
        style = getIntent().getIntExtra("style", 1);
        fileBeanForWebview = (FileBeanForWebview) getIntent().getSerializableExtra("fileBeanForWebview");
        msgMultiFileBean = (Msg.MultiFileBean) getIntent().getSerializableExtra("msgMultiFileBean");
        fileOpenType = getIntent().getIntExtra("fileOpenType", 1);
        message = (Message) getIntent().getSerializableExtra("msg");
        isSave2CloudDisk = getIntent().getBooleanExtra("isSave2CloudDisk", false);
        //通知中打开的文件不能做收藏操作
        if (message != null && message.getConversationType() == ChatType.inform.value()) {
            fileOpenType = 1;
        }
        AppManager.getAppManager().addActivity(this);
        processManager = new ProcessManager();
        // init must run before the fragment is built, because the returned id is one of its
        // arguments; WebClientCallback is given this activity.
        processRequestId = processManager.init(this, new WebClientCallback(this));
        workLineWebFragment = WorkLineWebFragment.getInstance(url, RXCODE, previousRxcode, processRequestId);
        // Most callbacks wrap their arguments in a ProcessBean and send it with a request code;
        // onPageFinished and backToHome act locally instead.
        workLineWebFragment.setWorkLineFragmentCallBack(new WorkLineWebFragment.WorkLineFragmentCallBack() {
            @Override
            public void loadUrl(WebviewJsRequestBean webviewJsRequestBean) {
                // Only this callback builds its bean with processRequestId.
                ProcessBean processBean = new ProcessBean(processRequestId);
                processBean.setWebviewJsRequestBean(webviewJsRequestBean);
                processManager.sendMessage2Service(GET_FILE_URL, processBean);
            }

            @Override
            public void shareTrayUrl(String shareTxt, String entityUuid) {
                ProcessBean processBean = new ProcessBean();
                processBean.setCommonText(shareTxt);
                processBean.setEntityUuid(entityUuid);
                processManager.sendMessage2Service(801, processBean);
            }

            @Override
            public void onPageFinished() {
                // Picks the file to report: the first entry of the message's file list, else a
                // bean filled from the message's single-file fields, else msgMultiFileBean, else
                // an empty bean. E.g. a message whose list holds one file named a.png reports that
                // entry with its type recomputed from the name.
                if (isSave2CloudDisk) {
                    Msg.MultiFileBean tmpBean = new Msg.MultiFileBean();
                    if (message != null) {
                        List<Msg.MultiFileBean> multiFileBeans = message.getFilesList();
                        if (multiFileBeans != null && multiFileBeans.size() > 0) {
                            tmpBean = multiFileBeans.get(0);
                            tmpBean.setType(FileUtils.getFileEnumType(tmpBean.getFile_name()).value());
                        } else {
                            tmpBean.setFile_url(message.getReceiveFilePath());
                            tmpBean.setFile_size(message.getFileSize());
                            tmpBean.setWidth(message.getWidth());
                            tmpBean.setHeight(message.getHeight());
                            tmpBean.setFile_name(message.getFileName());
                            tmpBean.setThumbnail_url(message.getFileImageThumbUrl());
                            tmpBean.setType(FileUtils.getFileEnumType(message.getFileName()).value());
                        }
                    } else {
                        if (msgMultiFileBean != null) {
                            tmpBean = msgMultiFileBean;
                        }
                    }
                    // searchType is fixed at 3; width, height and thumbnail_url are added only
                    // when the file name maps to the image type.
                    JsonObject fileJsonObject = new JsonObject();
                    fileJsonObject.addProperty("searchType", 3);
                    fileJsonObject.addProperty("url", tmpBean.getFile_url());
                    fileJsonObject.addProperty("size", tmpBean.getFile_size());
                    if (FileUtils.getFileEnumType(tmpBean.getFile_name()) == FileUtils.FileEnumType.image) {
                        fileJsonObject.addProperty("width", tmpBean.getWidth());
                        fileJsonObject.addProperty("height", tmpBean.getHeight());
                        fileJsonObject.addProperty("thumbnail_url", tmpBean.getThumbnail_url());
                    }
                    fileJsonObject.addProperty("objName", tmpBean.getFile_name());
                    fileJsonObject.addProperty("objType", tmpBean.getType());

                    // Runs on every onPageFinished call while isSave2CloudDisk is set, so each
                    // call sends the object again; the script's result is only logged.
                    workLineWebFragment.getWebView().evaluateJavascript("javascript:window.JSBridge._handleMessageFromNative(" + fileJsonObject.toString() + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            Log.e("onReceiveValue", "onReceiveValue:" + s);
                        }
                    });
                }
            }

            @Override
            public void sendCloudFiles(WebviewJsRequestBean webviewJsRequestBean) {
                webviewJsRequestBean.getData().getFiles();
            }

            @Override
            public void showShareDialog(WebviewJsRequestBean webviewJsRequestBean, int sharePosition) {
                ProcessBean processBean = new ProcessBean();
                processBean.setWebviewJsRequestBean(webviewJsRequestBean);
                processBean.setPosition(sharePosition);
                processManager.sendMessage2Service(ACTIVITY_SHARE_TYPE, processBean);
            }

            @Override
            public void getAuthToken(WebviewJsRequestBean webviewJsRequestBean) {
                ProcessBean processBean = new ProcessBean();
                processBean.setWebviewJsRequestBean(webviewJsRequestBean);
                processManager.sendMessage2Service(GET_AUTH_TOKEN, processBean);
            }

            @Override
            public void getCompanyInfo() {
                ProcessBean processBean = new ProcessBean();
                processManager.sendMessage2Service(GET_COMPANY_INFO, processBean);
            }

            @Override
            public void upFile(String type, String files, int callback) {
                // Shows a progress dialog that upFileSuccess hides. The type argument goes into
                // fileName, files into fileUri and callback into requestCode.
                MyProgressUtil.showProgress(mContext);
                ProcessBean processBean = new ProcessBean();
                processBean.setFileName(type);
                processBean.setFileUri(files);
                processBean.setRequestCode(callback);
                processManager.sendMessage2Service(UP_FILE, processBean);
            }

            @Override
            public void backToHome() {
                // The choice depends on which process hosts this activity. Only in the process
                // named "com.bravivio.tt:H5" is every tracked activity finished.
                if ("com.bravivio.tt:H5".equals(getProcessName(mContext))) {
                    AppManager.getAppManager().finishAllActivity();
                } else {
                    AppManager.getAppManager().finishOtherActivity();
                }
            }

            @Override
            public void returnMsg() {
                ProcessBean processBean = new ProcessBean();
                processManager.sendMessage2Service(ACTIVITY_RETURN_TO_MSG, processBean);
            }
        });
        // initTitleView runs after the fragment transaction is committed; it touches only the
        // title bar and popup.
        getSupportFragmentManager().beginTransaction().add(R.id.frame, workLineWebFragment).commit();
        initTitleView();
    }

    /**
     * Style 0 shows the top bar; with a file it sets the title and the ellipsis button. When
     * fileOpenType is 0 the button appears only if a message exists and the popup's favourite
     * state comes from msgMultiFileBean; otherwise the popup gets a bean built from the file's
     * name and URL. It runs again after a rename, which works because initPopWindow keeps the
     * first popup.
     */
    private void initTitleView() {
        if (style == 0) {
            topBarLayout.setVisibility(View.VISIBLE);
            if (fileBeanForWebview != null) {
                initPopWindow();
                topBatTitle.setText(fileBeanForWebview.getFileName());
                if (fileOpenType == 0) {
                    if (message != null) {
                        fileOperatePopwindow.setFileIsCollect(msgMultiFileBean.isIs_favor());
                        fileOperatePopwindow.setmFileBean(msgMultiFileBean);
                        setRightButton(R.drawable.file_ellipsis, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fileOperateMore();
                            }
                        });
                    }

                } else {
                    setRightButton(R.drawable.file_ellipsis, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fileOperateMore();
                        }
                    });
                    Msg.MultiFileBean multiFileBean = new Msg.MultiFileBean();
                    multiFileBean.setFile_name(fileBeanForWebview.getFileName());
                    multiFileBean.setFile_url(fileBeanForWebview.getFileUrl());
                    fileOperatePopwindow.setmFileBean(multiFileBean);
                }
            }
        } else {
            topBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the page so it is fetched again after login; skipped while the fragment has no
     * WebView.
     */
    public void loginSuccess(LoginBean loginBean) {
        if (workLineWebFragment.getWebView() != null) {
            workLineWebFragment.getWebView().reload();
        }
    }

    /**
     * Builds the popup at most once; later calls keep the first instance and its listeners.
     */
    private void initPopWindow() {
        if (fileOperatePopwindow == null) {
            fileOperatePopwindow = new FileOperatePopWindow(mContext, true, new FileOperatePopWindow.FilePopInterface() {
                @Override
                public void onRename(String newName) {
                    ProcessBean processBean = new ProcessBean();
                    processBean.setFileName(newName);
                    processBean.setFileId(msgMultiFileBean.getFile_id());
                    processManager.sendMessage2Service(703, processBean);
                }

                @Override
                public void onCollect() {
                    // Sends 701 when the file is already a favourite and 702 otherwise; the flag
                    // itself changes only in setFileCollectStateChanged.
                    if (msgMultiFileBean.isIs_favor()) {
                        ProcessBean processBean = new ProcessBean();
                        processBean.setChatId(message.getChatId());
                        processBean.setFileId(msgMultiFileBean.getFile_id());
                        processManager.sendMessage2Service(701, processBean);
                    } else {
                        ProcessBean processBean = new ProcessBean();
                        processBean.setChatId(message.getChatId());
                        processBean.setFileId(msgMultiFileBean.getFile_id());
                        processManager.sendMessage2Service(702, processBean);
                    }
                }

                @Override
                public void onShare(Msg.MultiFileBean mFileBean) {
                    ProcessBean processBean = new ProcessBean();
                    processBean.setMultiFile(mFileBean);
                    processManager.sendMessage2Service(704, processBean);
                }

                @Override
                public void onSave2CloudDisk(Msg.MultiFileBean mFileBean) {
                    // Inform-conversation files pass the whole message; other files are rebuilt
                    // from fileBeanForWebview with name, URL and size; with neither, nothing
                    // happens.
                    if (message != null && message.getConversationType() == ChatType.inform.value()) {
                        IMRouter.startSave2CloudDisk(mContext, message);
                    } else if (fileBeanForWebview != null) {
                        Msg.MultiFileBean multiFileBean = new Msg.MultiFileBean();
                        multiFileBean.setFile_name(fileBeanForWebview.getFileName());
                        multiFileBean.setFile_url(fileBeanForWebview.getFileUrl());
                        multiFileBean.setFile_size(fileBeanForWebview.getSize());
                        IMRouter.startSave2CloudDisk(mContext, multiFileBean);
                    }
                }
            });
            //不是从聊天打开的文件，或是通知中的文件，可以保存到云盘
            if (message == null || message.getConversationType() == ChatType.inform.value()) {
                fileOperatePopwindow.showSave2CloudDiskItem();
            }
        }
    }

    /**
     * Renames msgMultiFileBean only when its file id equals the reply's, but renames
     * fileBeanForWebview whenever it exists, then rebuilds the title bar so the new name shows.
     */
    public void setFileRenameSuccess(ProcessBean data) {
        if (msgMultiFileBean != null && msgMultiFileBean.getFile_id().equals(data.getFileId())) {
            msgMultiFileBean.setFile_name(data.getFileName());
        }
        if (fileBeanForWebview != null) {
            fileBeanForWebview.setFileName(data.getFileName());
        }
        initTitleView();
    }

    /**
     * isSuccess becomes the new favourite flag, so a false result clears it; the success dialog
     * shows only for true. Replies for another file id are ignored.
     */
    public void setFileCollectStateChanged(ProcessBean data, boolean isSuccess) {
        if (msgMultiFileBean != null && msgMultiFileBean.getFile_id().equals(data.getFileId())) {
            if (isSuccess) {
                new MyStatusDialog(mContext).show("文件收藏成功", mContext.getResources().getDrawable(R.drawable.icon_dialog_status_success));
            }
            msgMultiFileBean.setIs_favor(isSuccess);
            fileOperatePopwindow.setFileIsCollect(msgMultiFileBean.isIs_favor());
        }
    }

    /**
     * 文件操作更多
     */
    private void fileOperateMore() {
        // Anchors the popup on the frame and passes fileOpenType to it.
        fileOperatePopwindow.show(frame, fileOpenType);
    }

    /**
     * Opens the returned address in a new instance of this activity with style 0, so it shows the
     * file toolbar. The page URL comes from the reply's fileUri, while name, URL and size come
     * from the original page request; RXCODE travels as the child's rxcode. No msg extra is set,
     * so the child's popup offers save to cloud disk.
     */
    public void loadUrl(ProcessBean processBean) {
        MyProgressUtil.hideProgress();
        WebviewJsRequestBean webviewJsRequestBean = processBean.getWebviewJsRequestBean();
        Intent intent = new Intent(mContext, WorkLineWebActivity.class);
        intent.putExtra("rxcode", RXCODE);
        intent.putExtra("url", processBean.getFileUri());
        intent.putExtra("style", 0);
        FileBeanForWebview fileBeanForWebview = new FileBeanForWebview();
        fileBeanForWebview.setFileName(webviewJsRequestBean.getData().getFile_name());
        fileBeanForWebview.setFileUrl(webviewJsRequestBean.getData().getUrl());
        fileBeanForWebview.setSize(webviewJsRequestBean.getData().getSize());
        intent.putExtra("fileBeanForWebview", fileBeanForWebview);
        startActivity(intent);
    }

    /**
     * Same launch as loadUrl but without a rxcode extra, so the new page's previousRxcode is 0;
     * detailUrl is loaded and url is kept as the file's own address.
     */
    public static void openWebviewForFile(Context mContext, String detailUrl, String url, String objName, int size) {
        Intent intent = new Intent(mContext, WorkLineWebActivity.class);
        intent.putExtra("url", detailUrl);
        intent.putExtra("style", 0);
        FileBeanForWebview fileBeanForWebview = new FileBeanForWebview();
        fileBeanForWebview.setFileName(objName);
        fileBeanForWebview.setFileUrl(url);
        fileBeanForWebview.setSize(size);
        intent.putExtra("fileBeanForWebview", fileBeanForWebview);
        mContext.startActivity(intent);
    }

    /**
     * Hides the progress dialog and opens the native preview with the URL, name and size from the
     * page request.
     */
    public void openNativeFilePre(ProcessBean data) {
        MyProgressUtil.hideProgress();
        IMRouter.starFilepreActivity(mContext, data.getWebviewJsRequestBean().getData().getUrl(),
                data.getWebviewJsRequestBean().getData().getFile_name(),
                data.getWebviewJsRequestBean().getData().getSize());
    }

    /**
     * This method and the next two only forward to the fragment.
     */
    public void getOrgMembers(OrgSerializableMap selectContantMaps) {
        workLineWebFragment.getOrgMembers(selectContantMaps);
    }

    public void getAuthToken(ProcessBean processBean) {
        workLineWebFragment.getAuthToken(processBean);
    }

    public void init(ProcessBean processBean) {
        workLineWebFragment.init(processBean);
    }

    /**
     * Hides the progress dialog that upFile showed before handing the result on.
     */
    public void upFileSuccess(ProcessBean processBean) {
        MyProgressUtil.hideProgress();
        workLineWebFragment.upFileSuccess(processBean);
    }

    /**
     * Maps the pay result code: 0 is success, -2 is cancel, any other value is failure. Each
     * outcome shows a toast and posts a PayResultEventBean with 1, the code and the text, where
     * success passes 0; success also posts CloseEvent. These go to the clouderwork RxBus, not the
     * hwangjr bus this activity subscribes on.
     */
    public void wxPayCallback(ProcessBean data) {
        int code = data.getWxPayResultCode();
        if (code == 0) {
            ToastUtils.showToast("支付成功");
            com.bravivio.clouderwork.utils.rxbus.RxBus.getDefault().post(new ContractBean.CloseEvent());
            com.bravivio.clouderwork.utils.rxbus.RxBus.getDefault().post(new PayResultEventBean(1, 0, "支付成功"));
        } else if (code == -2) {
            ToastUtils.showToast("支付取消");
            com.bravivio.clouderwork.utils.rxbus.RxBus.getDefault().post(new PayResultEventBean(1, code, "支付取消"));
        } else {
            ToastUtils.showToast("支付失败");
            com.bravivio.clouderwork.utils.rxbus.RxBus.getDefault().post(new PayResultEventBean(1, code, "支付失败"));
        }
    }

    /**
     * Receives member maps posted under ADDMEMBERMAP on the hwangjr RxBus and forwards them
     * exactly like getOrgMembers.
     */
    @Subscribe(
            tags = {
                    @Tag("ADDMEMBERMAP")
            }
    )
    public void OnLoginStatusChage(OrgSerializableMap selectContantMaps) {
        workLineWebFragment.getOrgMembers(selectContantMaps);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches super, so back alone does not finish the
        // activity; the top bar is hidden and the fragment's onKeyDown is called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            topBarLayout.setVisibility(View.GONE);
            workLineWebFragment.onKeyDown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cleanup failures are swallowed so that unregistering from RxBus and super.onDestroy
        // still run; the shared LocationUtils instance is torn down here too.
        try {
            AppManager.getAppManager().removeActivity(this);
            LocationUtils.instance().destroy();
            if (processManager != null)
                processManager.destroy();
        } catch (Exception e) {

        }
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    public boolean isPagePause() {
        return isPagePause;
    }

    /**
     * True between onPause and the next onResume; starts false.
     */
    private boolean isPagePause = false;

    @Override
    protected void onResume() {
        super.onResume();
        isPagePause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPagePause = true;
    }
}
