/*
 * Hosts an X5 web view that loads the URL passed in the fragment arguments and bridges that page
 * to native features. onCreateView reads the arguments, registers with RxBus, chooses the bridge
 * name and syncs the stored token into cookies, installs the JavaScript interface and loads the
 * page. The interface listener handles some page requests inline and posts the rest to mHandler as
 * numbered messages (100 close, 101 open activity, 102 gallery, 103 camera, 105 location, 107
 * punch photo, 108 chooser camera). Camera, gallery and file results come back through
 * onActivityResult, which either answers the pending file chooser callback or uploads the file to
 * object storage and sends the result into the page. Results reach the page by evaluating calls on
 * its JavascriptBridge or window.JSBridge objects, while the fields uploadMessageAboveL, pathUrl
 * and returnCallBack carry state from a request to its later result.
 */
package com.bravivio.im.fragment.company;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.presenter.LoginAndRegisterPresenter;
import com.bravivio.clouderwork.process.bean.ProcessBean;
import com.bravivio.clouderwork.process.utils.MMKVUtils;
import com.bravivio.clouderwork.utils.CommonUtil;
import com.bravivio.clouderwork.utils.FileSizeUtil;
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.utils.PayUtils;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.zone.SelectPhotosActivity;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.im.activity.FilePreviewActivity;
import com.bravivio.im.activity.company.AddTeamListActivity;
import com.bravivio.im.activity.company.WorkLineWebActivity;
import com.bravivio.im.activity.company.constant.WebUrl;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.bean.OrgSerializableMap;
import com.bravivio.im.activity.company.view.WebViewProgressBar;
import com.bravivio.im.activity.file.SystemFileSelectorActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.AppTool;
import com.bravivio.im.utils.FileUriToPathUtils;
import com.bravivio.im.utils.LocationUtils;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.im.utils.SoftKeyBoardListener;
import com.bravivio.im.widget.MyX5Webview;
import com.bravivio.im.widget.bean.LocationInfoBean;
import com.bravivio.im.widget.bean.WebViewOABean;
import com.bravivio.im.widget.bean.WebviewJSCallBack;
import com.bravivio.im.widget.bean.WebviewJsRequestBean;
import com.bravivio.im.widget.bean.WebviewJsResponseBean;
import com.bravivio.im.widget.bean.WebviewOACallbackData;
import com.bravivio.im.widget.bean.WebviewOAData;
import com.bravivio.im.widget.bean.WebviewOAImagesBean;
import com.bravivio.im.widget.bean.WebviewOAPunchClockBean;
import com.bravivio.im.widget.bean.WebviewUserInfoBean;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.manager.IIMService;
import com.bravivio.imui.utils.FileUtils;
import com.bravivio.imui.utils.ThreadPoolUtil;
import com.bravivio.tt.debug.DeveloperUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.model.im.bean.AliToken;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 内嵌浏览器的fragment
 */

public class WorkLineWebFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView; onDestroyView destroys it and sets it to null, so
     * getWebView, loginSuccess and the location message (106) see null after the view is gone.
     */
    @BindView(R.id.webView)
    MyX5Webview webView;
    /**
     * Started right after the first loadUrl in onCreateView and finished by onProgressChanged once
     * progress reaches 100.
     */
    @BindView(R.id.progressBar)
    WebViewProgressBar progressBar;
    @BindView(R.id.lin_parent)
    LinearLayout linParent;

    private View mView;
    private Context mContext;
    private WorkLineFragmentCallBack workLineFragmentCallBack;
    /**
     * Starts empty and is replaced from the "url" argument in onCreateView; initData and
     * onPageFinished compare this first URL, not the page currently shown, against
     * WebUrl.OAWebBaseUrl.
     */
    private String url = "";
    /**
     * Request code for the plain camera path (message 103); its result is saved to the system
     * album and uploaded, and the upload result goes to the page with callback id "1".
     */
    private int REQUESTTAKEPHOTO = 200;
    /**
     * Request code for the photo picker opened by openPhoto; its result carries a list of paths
     * under "uri", each uploaded with callback id "1".
     */
    private int REQUESTPHOTO = 201;
    /**
     * Request code for the punch photo path (message 107); it is the only code for which the
     * upload result is sent with callback id "4" and handler "photoGraph".
     */
    private final int REQUESTPUNCHPHOTO = 202;
    /**
     * Request code for startFile's system content picker; the returned content URI is turned into
     * a file path before upload.
     */
    private final int uploadSysFileCode = 400;
    /**
     * Name under which the JavaScript interface object is exposed to the page; set by initData,
     * which must run before initWebviewJs reads it.
     */
    private String jsBridge;
    /**
     * Created in onCreateView with this fragment, and used for every runtime permission request
     * made here (storage and camera).
     */
    private RxPermissions rxPermissions;
    /**
     * Holds the subscription of the latest storage permission request from onShowFileChooser; each
     * new chooser request replaces it.
     */
    private Disposable disposable;
    /**
     * android 5.0以上拍照或选择图片的uri
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Absolute path of the file the camera was last asked to write; set by openCamera and read by
     * the three camera branches of onActivityResult, so a second camera request before the first
     * result overwrites it.
     */
    public String pathUrl;

    /**
     * Created in initData and cleared after each upload result is delivered (message 104); the
     * upload callback builds its own local list of the same name.
     */
    List<WebviewOAImagesBean> mImageDataList;

    /**
     * Collects the members picked in the org selector; getOrgMembers clears it first and adds a
     * bean only if contains finds no equal one, so duplicates are judged by the bean's equals.
     */
    private List<WebviewOAImagesBean> mImagesMemberBeanList;

    // 每个webview对应的唯一标志码
    private long RXCODE;
    // 用于点击工作台图标跳转的页面页面关闭后,通知前一个页面的标识码,
    private long previousRxcode;
    // 和h5 交互保存请求的唯一uuid
    private Map<Integer, WebviewJsRequestBean> mJsRequestMap = new HashMap<>();
    /**
     * Read from the arguments and handed to WebviewJSCallBack; null when the one-argument factory
     * created the fragment.
     */
    private String processRequestId;
    /**
     * Any return with this code re-runs the location flow, whatever the result code.
     */
    private int GPS_REQUEST_CODE = 10012;
    /**
     * This code and the three after it mark which route answered a web file chooser request; every
     * one of them ends in selectFileCallback, which answers uploadMessageAboveL.
     */
    private int SLECT_PIC_REQUEST_CODE = 10013;
    private int SLECT_CAMERA_REQUEST_CODE = 10014;
    private int SLECT_FILE_REQUEST_CODE = 10015;
    private int SLECT_VIDEO_REQUEST_CODE = 10016;

    /**
     * Callback id stored by hookSysBack; while non-empty, onKeyDown answers the page with it
     * instead of navigating back, then resets it to empty, so each hook covers one back press.
     */
    private String returnCallBack = "";

    /**
     * Returns the bound view, which is null before onCreateView binds it and after onDestroyView.
     */
    public MyX5Webview getWebView() {
        return webView;
    }

    public void setWorkLineFragmentCallBack(WorkLineFragmentCallBack workLineFragmentCallBack) {
        this.workLineFragmentCallBack = workLineFragmentCallBack;
    }

    /**
     * Creates a fragment with only a URL; the other arguments are absent, so onCreateView reads 0
     * for both codes and null for processRequestId.
     */
    public static WorkLineWebFragment getInstance(String url) {
        WorkLineWebFragment workLineWebFragment = new WorkLineWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        workLineWebFragment.setArguments(bundle);
        return workLineWebFragment;

    }

    /**
     * Creates a fragment with all four arguments that onCreateView reads: the page URL, this
     * page's RxBus code, the code of the page that opened it, and the process request id.
     */
    public static WorkLineWebFragment getInstance(String url, long rxcode, long previousRxcode, String processRequestId) {
        WorkLineWebFragment workLineWebFragment = new WorkLineWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putLong("rxCode", rxcode);
        bundle.putLong("previousRxcode", previousRxcode);
        bundle.putString("processRequestId", processRequestId);
        workLineWebFragment.setArguments(bundle);
        return workLineWebFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates through the activity's LayoutInflater rather than the one passed in; the view
        // is attached later by the fragment manager because attachToRoot is false.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_worklineweb, container, false);
        ButterKnife.bind(this, mView);
        // getArguments must not be null here; both factories set a Bundle, while creating the
        // fragment another way would make this call throw.
        url = getArguments().getString("url");
        RXCODE = getArguments().getLong("rxCode");
        previousRxcode = getArguments().getLong("previousRxcode");
        processRequestId = getArguments().getString("processRequestId");
        mContext = getContext();
        // Registration is what lets pageNotice receive WEB_VIEW_PAGENOTICE posts; onDestroyView
        // unregisters it.
        RxBus.get().register(this);
        rxPermissions = new RxPermissions(this);
        // Must come before initWebviewJs, because that method passes jsBridge to
        // addJavascriptInterface and the lists created here are used later by uploads and org
        // selection.
        initData();
        LoginAndRegisterPresenter loginAndRegisterPresenter = new LoginAndRegisterPresenter();
        // The stored token is handed to the presenter's synCookies2 before the first loadUrl
        // below, so any cookies it sets are in place for that first request.
        String token = MMKVUtils.getString(MMKVUtils.mmapId, MMKVUtils.TOKEN);
        loginAndRegisterPresenter.synCookies2(token);
        initWebviewJs();// 初始化

        // The client, chrome client and JavaScript interface are all installed before this call,
        // so the first page already sees the bridge and its progress reaches the bar.
        webView.loadUrl(url);// 加载地址
        progressBar.startProgress();
        return mView;
    }

    private void initWebviewJs() {
        // Paired with PayUtils.destroy in onDestroyView.
        PayUtils.init(getActivity());
        // 处理与h5的js交互,网页同名属性方法
        final WebviewJSCallBack webviewJSCallBack = new WebviewJSCallBack(mContext, webView);
        webviewJSCallBack.setProcessRequestId(this.processRequestId);
        // Listener the bridge object calls for each page request; requests that open pickers, need
        // permissions or close pages are posted to mHandler, and the handler's own comments
        // describe the codes.
        webviewJSCallBack.setWebviewJsLisenter(new WebviewJSCallBack.WebviewJsLisenter() {

            @Override
            public void loadUrl(WebviewJsRequestBean webviewJsRequestBean) {
                if (workLineFragmentCallBack != null) {
                    workLineFragmentCallBack.loadUrl(webviewJsRequestBean);
                }
            }

            @Override
            public void showShareDialog(WebviewJsRequestBean webviewJsRequestBean, int shareType) {
                if (workLineFragmentCallBack != null) {
                    workLineFragmentCallBack.showShareDialog(webviewJsRequestBean, shareType);
                }
            }

            @Override
            public void jumpDownloadGaoDe() {
                // Loads a fixed map site address in this same web view, replacing the current
                // page.
                webView.loadUrl("https://wap.amap.com");
            }

            @Override
            public void jumpLogin() {// 跳转到登录页面
                LoginNewActivity.open(mContext, 0);
            }

            @Override
            public void getPhoneInfo() {// 获取位置信息
                // Message 105 runs checkLocationPermission, which starts location; the result
                // later comes back as message 106 and is sent to the page with callback id "3".
                Message message = new Message();
                message.what = 105;
                mHandler.sendMessage(message);
            }

            @Override
            public void photoGraph() {// 拍照
                // Message 107 asks for the camera permission and then opens the camera with
                // REQUESTPUNCHPHOTO, so the photo is uploaded and returned with callback id "4".
                Message message = new Message();
                message.what = 107;
                mHandler.sendMessage(message);
            }

            @Override
            public void pageClose(int pageNumber) {// 关闭页面
                // pageNumber is boxed into msg.obj; the handler unboxes it, and 1 means go back
                // one history entry while any other value finishes the activity.
                Message message = new Message();
                message.what = 100;
                message.obj = pageNumber;
                mHandler.sendMessage(message);
            }

            @Override
            public void startActivity(WebviewJsRequestBean webviewJsRequestBean) {// 跳转页面
                // The request bean travels in msg.obj; message 101 opens an activity by the class
                // name the page supplies.
                Message message = new Message();
                message.what = 101;
                message.obj = webviewJsRequestBean;
                mHandler.sendMessage(message);
            }

            @Override
            public void copyToClipboard(String content) {
                // Copies the text as plain-text clip data with the label "clipdata" and shows a
                // short toast confirming the copy.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("clipdata", content);
                // 将ClipData内容放到系统剪贴板里。
                cmb.setPrimaryClip(mClipData);
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void startNewWebActivity(String url, int style) {
                // Passes this page's RXCODE under "rxcode"; pageNotice in this class reacts only
                // to posts carrying its own RXCODE.
                Intent intent = new Intent(mContext, WorkLineWebActivity.class);
                intent.putExtra("rxcode", RXCODE);
                intent.putExtra("url", url);
                intent.putExtra("style", style);
                mContext.startActivity(intent);
            }

            @Override
            public void pageNotice() {// 通知上一个页面做某些操作
                // Posts previousRxcode to every registered subscriber of this tag; only the
                // fragment whose RXCODE equals it forwards page.nextPageClose to its page.
                RxBus.get().post("WEB_VIEW_PAGENOTICE", previousRxcode);
            }

            @Override
            public void finishActivity() {
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }

            @Override
            public void returnToHome() {// 返回首页（关闭云工坊webview）
                // Goes through the host callback; when no callback is set the request is dropped.
                if (workLineFragmentCallBack != null) {
                    workLineFragmentCallBack.backToHome();
                }
            }

            @Override
            public void startOrg(String title) {// 跳转到组织架构
                // Opens the org structure screen with only a title and the fromH5 flag;
                // startOrgNew passes more fields.
                Bundle args = new Bundle();
                args.putString("title", title);
                args.putBoolean("fromH5", true);
                Intent it1 = new Intent(mContext, AddTeamListActivity.class);// Context
                it1.putExtras(args);
                mContext.startActivity(it1);
            }

            @Override
            public void setOrientation(boolean isPortrait) {
                // true locks the host activity to portrait and false to landscape; there is no
                // choice that restores sensor rotation.
                if (isPortrait) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }

            @Override
            public void pickImage(String pickId) {// 从文件管理器或相册获取
                // Shows a dialog with four choices; each click is handled below by the id of the
                // view that was tapped.
                Tools.ChangeAvatarDialog(mContext, "选取附件", true, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_photo:
                                Message message = new Message();
                                message.what = 102;
                                // pickId must be a decimal integer string, otherwise
                                // Integer.valueOf throws inside this click handler and message 102
                                // is never posted.
                                message.obj = Integer.valueOf(pickId);
                                mHandler.sendMessage(message);
                                break;
                            case R.id.tv_take_photo:// 拍照
                                Message message1 = new Message();
                                // Message 103 is the camera route whose photo is also saved to the
                                // system album before upload.
                                message1.what = 103;
                                mHandler.sendMessage(message1);
                                break;
                            case R.id.tv_take_file:// 文件
                                // Opens the system content picker; its result comes back under
                                // uploadSysFileCode.
                                startFile();
                                break;
                            case R.id.tv_cloud_disk://  从云盘选取文件
                                // The click may arrive off the UI thread, and evaluateJavascript
                                // must run on it, so the navigateToOS request is posted there and
                                // sent through JavascriptBridge.nativeInvoke.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("handlerName", "navigateToOS");
                                        webView.evaluateJavascript("javascript:JavascriptBridge.nativeInvoke(" + jsonObject.toString() + ");", new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String s) {
                                            }
                                        });
                                    }
                                });

                                break;
                        }
                    }
                });
            }

            @Override
            public void hookSysBack(String callBackId) {
                // 拿到 对应的请求id 编号, 然后 使用再需要的时候返回
                returnCallBack = callBackId;
            }

            @Override
            public void getAuthToken(WebviewJsRequestBean webviewJsRequestBean) {
                if (workLineFragmentCallBack != null) {
                    workLineFragmentCallBack.getAuthToken(webviewJsRequestBean);
                }
            }

            @Override
            public void returnMsg() {
                // finish only schedules the activity to close, so the callback below still runs in
                // the same call.
                getActivity().finish();
                if (workLineFragmentCallBack != null) {
                    workLineFragmentCallBack.returnMsg();
                }
            }

            @Override
            public void browseImages(WebviewJsRequestBean webviewJsRequestBean) {
                // Hands the request's data object to FilePreviewActivity for display.
                FilePreviewActivity.open(mContext, webviewJsRequestBean.getData());
            }

            @Override
            public void shareTrayUrl(String url) {
                if (workLineFragmentCallBack != null) {
                    // 分享链接到云盒子
                    workLineFragmentCallBack.shareTrayUrl(url, "");
                }
            }

            @Override
            public void setCloudFiles(String fileInfo, WebviewJsRequestBean webviewJsRequestBean) {
                // The file info is stored for getCloudFiles only when is_sendmsg is 0; any other
                // value leaves the stored info unchanged.
                if (webviewJsRequestBean.getIs_sendmsg() == 0) {
                    MMKVUtils.putString(MMKVUtils.mmapId, MMKVUtils.H5Key.CLOUD_FILE, fileInfo);
                }
            }

            @Override
            public void getCloudFiles() {
                String fileInfo = MMKVUtils.getString(MMKVUtils.mmapId, MMKVUtils.H5Key.CLOUD_FILE);
                // A missing stored value becomes an empty string before parsing; otherwise the
                // stored JSON is parsed back into a request bean, renamed to handler cloudDiskGet
                // and sent to the page on the UI thread.
                if (fileInfo == null) {
                    fileInfo = "";
                }
                Gson gson = new Gson();
                WebviewJsRequestBean webviewJsRequestBean = gson.fromJson(fileInfo, WebviewJsRequestBean.class);
                webviewJsRequestBean.setHandlerName("cloudDiskGet");
                String infoStr = gson.toJson(webviewJsRequestBean);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript("javascript:JavascriptBridge.nativeInvoke(" + infoStr + ");", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                            }
                        });
                    }
                });
            }

            @Override
            public void startOrgNew(WebviewJsRequestBean webviewJsRequestBean) {
                // Does nothing when the request or its data is null; otherwise the title, entity
                // and the single-department and department-only flags go to the org screen as
                // extras.
                if (webviewJsRequestBean != null && webviewJsRequestBean.getData() != null) {
                    Bundle args = new Bundle();
                    args.putString("title", webviewJsRequestBean.getData().getTitle());
                    args.putString("entityUuid", webviewJsRequestBean.getData().getEntityUuid());
                    args.putString("entityName", webviewJsRequestBean.getData().getEntityName());
                    args.putBoolean("fromH5", true);
                    args.putBoolean("isSingleChooseDep", webviewJsRequestBean.getData().isSingleChooseDep());// 是否单选
                    args.putBoolean("isOnlyDep", webviewJsRequestBean.getData().isOnlyDep());

                    Intent it1 = new Intent(mContext, AddTeamListActivity.class);// Context
                    it1.putExtras(args);
                    mContext.startActivity(it1);
                }
            }

            @Override
            public void shareTrayUrlNew(WebviewJsRequestBean webviewJsRequestBean) {
                if (workLineFragmentCallBack != null) {
                    // 分享链接到云盒子
                    String content = webviewJsRequestBean.getData().getContent();
                    String entityUuid = webviewJsRequestBean.getData().getEntityUuid();
                    workLineFragmentCallBack.shareTrayUrl(content, entityUuid);
                }
            }
        });

        // The page reaches the bridge object under the name chosen in initData; the listener above
        // handles each request it relays.
        webView.addJavascriptInterface(webviewJSCallBack, jsBridge);// 对JS开放接口，有参数

        // 如果键盘弹出, 点击返回的事件需要 通知web页面
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("handlerName", "device.openInputKeyboard");
                webView.evaluateJavascript("javascript:window.JSBridge._handleMessageFromNative(" + jsonObject.toString() + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }

            @Override
            public void keyBoardHide(int height) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("handlerName", "device.closeInputKeyboard");
                webView.evaluateJavascript("javascript:window.JSBridge._handleMessageFromNative(" + jsonObject.toString() + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            /**
             * 支持android 5.0 以上的拍照, 及选择文件
             * @param webView
             * @param filePathCallback
             * @param fileChooserParams
             * @return
             */
            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
                // Returning true below takes over the chooser; the result paths in
                // onActivityResult and selectFileCallback answer this callback once, with URIs or
                // null, and then clear the field.
                uploadMessageAboveL = filePathCallback;

                String[] acceptTypes = fileChooserParams.getAcceptTypes();

                int mode = fileChooserParams.getMode();
                // 4 GiB written with a long literal: 4L*1024*1024*1024 = 4,294,967,296, while the
                // same product in int arithmetic would wrap to 0.
                long maxSize = 4L * 1024 * 1024 * 1024;
                // A mode of 0 allows up to 100 items, and any other mode value is used directly as
                // the count; for example mode 1 gives a limit of 1.
                int finalMaxCount = mode == 0 ? 100 : mode;
                disposable = rxPermissions
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // A capture request goes straight to the camera through
                                    // message 108, which returns under SLECT_CAMERA_REQUEST_CODE.
                                    if (fileChooserParams.isCaptureEnabled()) {// 是否直接调用拍照
                                        Message message = new Message();
                                        message.what = 108;
                                        mHandler.sendMessage(message);
                                    } else if (acceptTypes != null && acceptTypes.length == 1) {
                                        if (acceptTypes[0].contains("image")) {// 跳转到自定义的图片选择页面
                                            SelectPhotosActivity.open(WorkLineWebFragment.this, 2, finalMaxCount, "图片", SLECT_PIC_REQUEST_CODE);
                                        } else if (acceptTypes[0].contains("video")) {
                                            SelectPhotosActivity.open(WorkLineWebFragment.this, 3, finalMaxCount, "视频", SLECT_VIDEO_REQUEST_CODE);
                                        } else {// 跳转到file界面
                                            SystemFileSelectorActivity.open(WorkLineWebFragment.this, SLECT_FILE_REQUEST_CODE, finalMaxCount, maxSize);
                                        }
                                    } else {
                                        SystemFileSelectorActivity.open(WorkLineWebFragment.this, SLECT_FILE_REQUEST_CODE, finalMaxCount, maxSize);
                                    }
                                } else {
                                    // On denial only the dialog is shown.
                                    PermissionDialog.showPermissionDialog(getActivity(), "读取设备文件权限被拒绝,请前往应用设置中开启");
                                }
                            }
                        });
                return true;
            }

            //h5 title
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);

                // The page title is forwarded only when the host is WorkLineWebActivity; other
                // hosts ignore it.
                if (getActivity() instanceof WorkLineWebActivity) {
                    ((WorkLineWebActivity) getActivity()).setTitle(s);
                }
            }

            // Passes the older single-URI chooser call straight to the base class, so only
            // onShowFileChooser is handled here.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                super.openFileChooser(valueCallback, acceptType, capture);
            }

            @Override
            public void onProgressChanged(final WebView webView, int i) {// 加载进度

                // The bar is finished only at exactly 100; earlier values leave it to run its own
                // animation.
                if (i == 100) {
                    progressBar.finishProgress();
                }
                super.onProgressChanged(webView, i);
            }
        });


        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (!TextUtils.isEmpty(url) && !(url.trim().startsWith("http://") || url.trim().startsWith("https://"))) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                // Only logs: the headers and whether a cookie exists for the host (never the
                // cookie value); returning super leaves every request to load normally.
                Log.d("webViewUrl", "请求的头信息:" + GsonUtils.toJson(request.getRequestHeaders()));
                String cookieStr = CookieManager.getInstance().getCookie(request.getUrl().getHost());
                Log.d("webViewUrl", "请求的头信息cookie信息:" + (TextUtils.isEmpty(cookieStr) ? "无" : "已设置"));

                return super.shouldInterceptRequest(webView, request);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // Skips the layer change and the base call while the activity is finishing, and
                // onPageFinished does the same below.
                if (getActivity().isFinishing()) {
                    return;
                }
                // A hardware layer is used while loading and dropped in onPageFinished.
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);// 加载时使用硬件加速层
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {// 加载完成

                if (getActivity().isFinishing()) {
                    return;
                }
                // 加载完成后关闭硬件加速层
                webView.setLayerType(View.LAYER_TYPE_NONE, null);

                // Tests the fragment's first URL, not the url parameter of the page that just
                // finished, so an OA page asks the host for company info after every page load it
                // makes.
                if (WorkLineWebFragment.this.url.contains(WebUrl.OAWebBaseUrl)) {
                    if (workLineFragmentCallBack != null) {
                        workLineFragmentCallBack.getCompanyInfo();
                    }
                }
                if (workLineFragmentCallBack != null) {
                    workLineFragmentCallBack.onPageFinished();
                }

                super.onPageFinished(webView, url);

            }
        });

    }


    /**
     * Creates the two lists and picks the bridge name: "OAWebView" when the first URL contains
     * WebUrl.OAWebBaseUrl, otherwise "JSBridge".
     */
    private void initData() {
        mImagesMemberBeanList = new ArrayList<>();
        mImageDataList = new ArrayList<>();

        if (url.contains(WebUrl.OAWebBaseUrl)) {
            jsBridge = "OAWebView";
        } else {
            jsBridge = "JSBridge";
        }

    }

    /**
     * 用于点击工作台图标跳转的当前页面关闭后,通知前一个页面的标识码
     *
     * @param rxcode
     */
    @Subscribe(tags = {@Tag("WEB_VIEW_PAGENOTICE")})
    public void pageNotice(Long rxcode) {
        // rxcode is a Long and RXCODE a long, so == unboxes and compares the numbers; a matching
        // post makes the page run page.nextPageClose.
        if (rxcode == RXCODE) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("handlerName", "page.nextPageClose");
            webView.evaluateJavascript("javascript:window.JSBridge._handleMessageFromNative(" + jsonObject.toString() + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    /**
     * Reloads the current page so it requests again with whatever session cookies are now set; the
     * login bean itself is not read.
     */
    public void loginSuccess(LoginBean loginBean) {
        if (webView != null) {
            webView.reload();
        }
    }

    public void getOrgMembers(OrgSerializableMap orgSerializableMap) {
        // Builds the org picker result: departments from the uuid map, members from the two member
        // maps, then sends both to the page as showOrg with callback id "2".
        List<WebviewOAImagesBean> imagesDepartmentBeanList = new ArrayList<>();
        mImagesMemberBeanList.clear();
        // The department map may be null or empty, which yields an empty department list; the two
        // member maps below are read without a null check, so they must be non-null.
        if (orgSerializableMap.getmAddUUidMap() != null && !orgSerializableMap.getmAddUUidMap().isEmpty()) {
            Set<Map.Entry<String, OrgBean>> departmentSet = orgSerializableMap.getmAddUUidMap().entrySet();
            for (Map.Entry<String, OrgBean> orgBeanEntry : departmentSet) {
                OrgBean orgBean = orgBeanEntry.getValue();
                WebviewOAImagesBean imagesBean = new WebviewOAImagesBean();
                // Departments take the company name as their display name, while members below
                // take the person's name.
                imagesBean.setName(orgBean.getCompanyName());
                imagesBean.setUuid(orgBean.getUuid());
                imagesDepartmentBeanList.add(imagesBean);
            }
        }

        for (Map.Entry<String, OrgBean> orgBeanEntry : orgSerializableMap.getmAddMemberMap().entrySet()) {
            OrgBean orgBean = orgBeanEntry.getValue();
            WebviewOAImagesBean imagesBean = new WebviewOAImagesBean();
            imagesBean.setName(orgBean.getName());
            imagesBean.setUuid(orgBean.getUuid());
            // A member present in both maps is added once, and a second pick of the same person
            // never repeats it.
            if (!mImagesMemberBeanList.contains(imagesBean)) {
                mImagesMemberBeanList.add(imagesBean);
            }
        }

        for (Map.Entry<String, OrgBean> orgBeanEntry : orgSerializableMap.getmAddUUidMemberMap().entrySet()) {
            OrgBean orgBean = orgBeanEntry.getValue();
            WebviewOAImagesBean imagesBean = new WebviewOAImagesBean();
            imagesBean.setName(orgBean.getName());
            imagesBean.setUuid(orgBean.getUuid());
            if (!mImagesMemberBeanList.contains(imagesBean)) {
                mImagesMemberBeanList.add(imagesBean);
            }
        }

        // Sent directly with evaluateJavascript, so this method must be called on the UI thread.
        WebViewOABean webViewImageBean = buildMemberData(mImagesMemberBeanList, imagesDepartmentBeanList);
        String webViewImageBeanStr = GsonUtils.toJson(webViewImageBean);
        webView.evaluateJavascript("javascript:JavascriptBridge.nativeInvoke(" + webViewImageBeanStr + ");", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
            }
        });
    }

    /**
     * 选人回调传给h5的数据封装
     *
     * @param imagesBeanList
     * @return
     */
    public WebViewOABean buildMemberData(List<WebviewOAImagesBean> imagesBeanList, List<WebviewOAImagesBean> imagesDepartmentBeanList) {
        // Wraps both lists into a response with error_code 0 and the fixed ids the page matches
        // on: callbackId "2" and handler showOrg.
        WebviewOAData webviewOAData = new WebviewOAData();
        webviewOAData.setImages(imagesBeanList);
        webviewOAData.setDepartments(imagesDepartmentBeanList);
        WebviewOACallbackData webviewOACallbackData = new WebviewOACallbackData();
        webviewOACallbackData.setError_code(0);
        webviewOACallbackData.setData(webviewOAData);
        WebViewOABean webViewImageBean = new WebViewOABean();
        webViewImageBean.setCallbackId("2");
        webViewImageBean.setHandlerName("showOrg");
        webViewImageBean.setCallbackData(webviewOACallbackData);
        return webViewImageBean;
    }

    public WebviewOAPunchClockBean buildDevData(String Longitude, String Latitude) {

        // Answers the page's getPhoneInfo request with fixed callbackId "3"; each empty coordinate
        // or Wi-Fi value is left unset rather than sent as an empty string.
        WebviewOAPunchClockBean mData = new WebviewOAPunchClockBean();
        mData.setCallbackId("3");
        mData.setHandlerName("getPhoneInfo");

        WebviewOAPunchClockBean.PunchClockBeanData punchClockBeanData = new WebviewOAPunchClockBean.PunchClockBeanData();
        if (!TextUtils.isEmpty(Longitude)) {
            punchClockBeanData.setLon(Longitude);
        }

        if (!TextUtils.isEmpty(Latitude)) {
            punchClockBeanData.setLat(Latitude);
        }

        // SSID and BSSID come from the application context and are added only when present.
        String wifiName = Tools.getWifiSSID(AndroidApplication.getContext());
        if (!TextUtils.isEmpty(wifiName)) {
            punchClockBeanData.setWifiSSid(wifiName);
        }

        String wifiBssId = Tools.getWifiBSSID(AndroidApplication.getContext());
        if (!TextUtils.isEmpty(wifiBssId)) {
            punchClockBeanData.setWifiBssid(wifiBssId);
        }

        // Device name joins brand and model with two spaces, for example "BrandX  ModelY".
        punchClockBeanData.setDeviceName(Build.BRAND + "  " + Build.MODEL);
        // Device id comes from AppTool.getid using the fragment's context.
        punchClockBeanData.setDeviceId(AppTool.getid(mContext));
        mData.setData(punchClockBeanData);
        return mData;
    }

    public void getAuthToken(ProcessBean processBean) {
        // The response carries the callback id of the original page request, so the page can match
        // the token to that request.
        final String str = WebviewJsResponseBean.getRespone(processBean.getAuthToken(), processBean.getWebviewJsRequestBean().getCallbackId());
        // Posting to the view runs the script on the UI thread whatever thread delivered the
        // token.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:window.JSBridge._handleMessageFromNative(" + str + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }
        });
    }

    /**
     * H5 状态同步,告之H5当前的用户身份信息,隐藏打开H5中可能会出现的 重复的顶栏,及底bar
     *
     * @param processBean
     */
    public void init(ProcessBean processBean) {

        // Tells the page the current user: token, platform "Android", company id, name (only when
        // non-empty), uuid, phone, and hidePunchClockFooter 1; the script runs directly, so
        // callers must be on the UI thread.
        WebviewUserInfoBean webviewUserInfoBean = new WebviewUserInfoBean();
        webviewUserInfoBean.setToken(processBean.getAuthToken());
        webviewUserInfoBean.setType("Android");
        webviewUserInfoBean.setEntityId(processBean.getCompanyId());

        if (!TextUtils.isEmpty(processBean.getUserName())) {
            webviewUserInfoBean.setUsername(processBean.getUserName());
        }
        webviewUserInfoBean.setUuid(processBean.getUserUuid());
        webviewUserInfoBean.setPhone(processBean.getUserPhone());
        webviewUserInfoBean.setHidePunchClockFooter(1);

        String webviewUserInfoBeanStr = GsonUtils.toJson(webviewUserInfoBean);
        webView.evaluateJavascript("javascript:JavascriptBridge.init(" + webviewUserInfoBeanStr + ");", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
            }
        });
    }

    /**
     * 照片上传成功
     *
     * @param processBean
     */
    public void upFileSuccess(ProcessBean processBean) {
        // Posting to mHandler moves delivery from the upload thread to the thread whose looper the
        // handler was created on, where message 104 sends the JSON to the page.
        Message message = new Message();
        message.what = 104;
        message.obj = processBean.getmWebViewOABean();
        mHandler.sendMessage(message);
    }

    public void openCamera(int requestCode) {
        // Returns silently when external storage is not mounted, so no camera opens and no result
        // arrives.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // Each shot gets a new file named by the current time in milliseconds, for example "<save
        // dir>/<millis>.png", and that path is remembered in pathUrl for the result.
        pathUrl = CommonUtil.getImageSavePath().getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
        File file = new File(pathUrl);
        // The authority string must match a FileProvider declared for the app, otherwise
        // getUriForFile throws; the grant flags let the camera app write to the URI.
        Uri imageUri = FileProvider.getUriForFile(mContext, "com.bravivio.im.utils.provider.MyFileProvider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }


    private void openPhoto() {
        Intent intent = new Intent(mContext, SelectPhotosActivity.class);
        // Type 2 asks SelectPhotosActivity for pictures; the result returns under REQUESTPHOTO.
        intent.putExtra("type", 2);//图片
        startActivityForResult(intent, REQUESTPHOTO);
    }

    public void startFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is accepted, and CATEGORY_OPENABLE limits the picker to content that can
        // be opened as a stream.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, uploadSysFileCode);//文件
    }

    /**
     * 检查当前定位权限
     */
    public void checkLocationPermission() {
        // Starts location directly through initMap; no permission request happens in this method.
        initMap();
    }

    /**
     * 开始定位并把定位结果传给h5
     */
    private void initMap() {
        // On success the coordinates are turned into punch data on the UI thread and posted as
        // message 106; mContext must be an Activity for the cast below.
        LocationUtils.instance().startLocation(new LocationUtils.OnLocationSuccess() {
            @Override
            public void onSuccess(final LocationInfoBean info) {
                final String latitude = info.getLat();
                final String longitude = info.getLongt();
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 打卡web交互
                        WebviewOAPunchClockBean webviewOAPunchClockBean = buildDevData(longitude, latitude);
                        String punchClockBeanStr = GsonUtils.toJson(webviewOAPunchClockBean);
                        Logger.e("alex--打卡桥接的数据:" + punchClockBeanStr);
                        Message message = new Message();
                        message.what = 106;
                        message.obj = punchClockBeanStr;
                        mHandler.sendMessage(message);
                        // With the developer location log switched on, a dialog also shows the raw
                        // coordinates, labelled as the native result or, otherwise, with the
                        // provider's detailed address.
                        if (DeveloperUtils.isOpenLocationLogger()) {
                            if (info.isNative()) {
                                String content = "原生定位结果-Latitude:" + info.getLat() + ", Longitude:" + info.getLongt();
                                PermissionDialog.showDebugInfoDialog(mContext, content);
                            } else {
                                String content = "高德定位结果-Latitude:" + info.getLat() + ", Longitude:" + info.getLongt() + "，" + info.getDetailAddress();
                                PermissionDialog.showDebugInfoDialog(mContext, content);
                            }
                        }
                    }
                });
            }
        });
    }

    public void onKeyDown() {

        // A hooked back press is answered once with an empty payload under the stored id and then
        // cleared; otherwise the web view goes back in history or the activity finishes.
        if (!TextUtils.isEmpty(returnCallBack)) {
            JsonObject jsonObject = new JsonObject();
            String str = WebviewJsResponseBean.getRespone("", returnCallBack);
            webView.evaluateJavascript("javascript:window.JSBridge._handleMessageFromNative(" + str + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
            returnCallBack = "";
        } else {
            goBack();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 100, 101 and 102 each answer the pending chooser callback: with the returned
        // content URI, with a file from the "uri" extra, or with every path in
        // "INTENTKEY_RESULTS", in that order.
        if (requestCode == 100) {
            if (uploadMessageAboveL == null) {
                return;
            }

            // A cancelled or failed pick still answers the page with null, so its file input is
            // released.
            if (resultCode != Activity.RESULT_OK) {
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
                return;
            }
            Uri result = data.getData();
            Logger.e("选择文件的返回路径:" + result);
            // The converted path is only logged; the page receives the original content URI.
            String path = FileUriToPathUtils.getPath(mContext, result);
            Logger.e("uri转换之后的真是路径:" + path);
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                uploadMessageAboveL = null;
            }

        } else if (requestCode == 101) {
            if (uploadMessageAboveL == null) {
                return;
            }
            if (resultCode != Activity.RESULT_OK) {
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
                return;
            }

            File file = new File(data.getStringExtra("uri"));
            Uri uri = FileUriToPathUtils.getUriFromFile(mContext, file);
            Logger.e("uri转换之后的真是路径:" + uri);
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                uploadMessageAboveL = null;
            }
        } else if (requestCode == 102) {
            if (uploadMessageAboveL == null) {
                return;
            }
            if (resultCode != Activity.RESULT_OK) {
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
                return;
            }

            ArrayList<String> fileUrls = data.getStringArrayListExtra("INTENTKEY_RESULTS");
            Uri[] uris = new Uri[fileUrls.size()];
            for (int i = 0; i < fileUrls.size(); i++) {
                File file = new File(fileUrls.get(i));
                Uri uri = FileUriToPathUtils.getUriFromFile(mContext, file);
                uris[i] = uri;
            }
            Logger.e("uri转换之后的真是路径:" + uris);
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(uris);
                uploadMessageAboveL = null;
            }
        } else if (requestCode == REQUESTTAKEPHOTO) {
            // If the camera wrote nothing the file does not exist and nothing is uploaded;
            // otherwise the photo is added to the system album and uploaded.
            if (!TextUtils.isEmpty(pathUrl)) {
                File cameraFile = new File(pathUrl); // 获取拍照路径
                if (cameraFile.exists()) {// 存在
                    // 保存照片到系统相册
                    FileUtils.syncPicToSystemAlbum(mContext, pathUrl);
                    upFile(cameraFile.getName(), pathUrl, REQUESTTAKEPHOTO);
                }
            }

        } else if (requestCode == REQUESTPUNCHPHOTO) {// 打卡拍照
            // Punch photos are not added to the album; upFile runs on the file, then
            // FileUtils.compressImage rewrites the same file from its decoded bitmap before upFile
            // runs again with that path.
            if (!TextUtils.isEmpty(pathUrl)) {
                File cameraFile = new File(pathUrl); // 获取拍照路径
                if (cameraFile.exists()) {// 存在
                    // 打卡拍照的照片不保存到本地相册
                    upFile(cameraFile.getName(), pathUrl, REQUESTPUNCHPHOTO);

                    // 压缩打卡的图片后再上传
                    Bitmap bitmap = BitmapFactory.decodeFile(pathUrl);// 根据路径获取图片
                    FileUtils.compressImage(bitmap, cameraFile);

                    upFile(cameraFile.getName(), pathUrl, REQUESTPUNCHPHOTO);
                }
            }

        } else if (requestCode == REQUESTPHOTO) {// 相册
            // The first missing file ends the whole method, so for paths [a, b (missing), c] only
            // a is uploaded.
            if (data != null) {
                ArrayList<String> picPathList = data.getStringArrayListExtra("uri");
                for (String picPath : picPathList) {
                    File cameraFile = new File(picPath); // 获取路径
                    if (!cameraFile.exists()) {// 不存在
                        return;
                    }
                    upFile(cameraFile.getName(), picPath, REQUESTPHOTO);
                }
            }
        } else if (requestCode == uploadSysFileCode) {// 上传系统文件从文件管理器
            if (data != null) {
                // The content URI is converted to a file path; an empty result stops here and a
                // path to a missing file uploads nothing.
                Uri uri = data.getData();
                IIMService.logger.e("选择文件的返回路径:" + uri.getPath().toString());
                String path = FileUriToPathUtils.getPath(mContext, uri);
                IIMService.logger.e("uri转换之后的真是路径:" + path);

                if (TextUtils.isEmpty(path)) {
                    return;
                }
                File cameraFile = new File(path); // 获取路径
                if (cameraFile.exists()) {// 存在
                    upFile(cameraFile.getName(), path, uploadSysFileCode);
                }
            }
        } else if (requestCode == GPS_REQUEST_CODE) {
            // The location flow runs again on return whatever the result code, so the user
            // returning from settings gets a fresh attempt.
            checkLocationPermission();

        } else if (requestCode == SLECT_PIC_REQUEST_CODE) {
            // Missing result data leaves an empty list, which selectFileCallback answers as a
            // cancel.
            ArrayList<String> fileUrls = new ArrayList<>();
            if (data != null) {
                fileUrls = data.getStringArrayListExtra("uri");
            }
            selectFileCallback(resultCode, fileUrls);
        } else if (requestCode == SLECT_CAMERA_REQUEST_CODE) {
            ArrayList<String> fileUrls = new ArrayList<>();
            // The camera route reports pathUrl whenever it is set; selectFileCallback still sends
            // null unless the result code is RESULT_OK.
            if (!TextUtils.isEmpty(pathUrl)) {
                fileUrls.add(pathUrl);
            }
            selectFileCallback(resultCode, fileUrls);
        } else if (requestCode == SLECT_FILE_REQUEST_CODE) {
            ArrayList<String> fileUrls = new ArrayList<>();
            if (data != null) {
                fileUrls = data.getStringArrayListExtra("INTENTKEY_RESULTS");
            }
            selectFileCallback(resultCode, fileUrls);
        } else if (requestCode == SLECT_VIDEO_REQUEST_CODE) {
            ArrayList<String> fileUrls = new ArrayList<>();
            if (data != null) {
                fileUrls = data.getStringArrayListExtra("uri");
            }
            selectFileCallback(resultCode, fileUrls);

        }
    }

    private void selectFileCallback(int resultCode, List<String> fileUrls) {
        // Without a pending chooser request the result is dropped; a cancel, null list or empty
        // list answers null; otherwise each path becomes a URI in the same order and the field is
        // cleared so the request is answered only once.
        if (uploadMessageAboveL == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || fileUrls == null || fileUrls.isEmpty()) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            return;
        }
        Uri[] uris = new Uri[fileUrls.size()];
        for (int i = 0; i < fileUrls.size(); i++) {
            File file = new File(fileUrls.get(i));
            Uri uri = FileUriToPathUtils.getUriFromFile(mContext, file);
            uris[i] = uri;
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(uris);
            uploadMessageAboveL = null;
        }
    }

    private void upFile(String fileName, String fileUrl, int requestCode) {
        // Compares the package name with the name of the current process: only the main process,
        // whose name equals the package, uploads here behind a progress dialog.
        boolean isMainPprocess = mContext.getPackageName().equals(getProcessName(mContext));
        if (isMainPprocess) {// 主页面直接上传
            MyProgressUtil.showProgress(mContext);
            up(fileName, fileUrl, requestCode);
        } else {// 子页面直接发送路径在跳转到主页面
            // In any other process the file is handed to the host callback, and with no callback
            // set the file is not uploaded.
            if (workLineFragmentCallBack != null) {
                workLineFragmentCallBack.upFile(fileName, fileUrl, requestCode);
            }
        }

    }

    /**
     * 上传阿里云
     *
     * @param fileName
     * @param fileUrl
     * @param requestCode 请求代码 根据该值判断是拍照 还是选择图片 还是选择文档 还是打卡
     */
    private void up(final String fileName, final String fileUrl, final int requestCode) {

        // First fetches temporary storage credentials; a failed request is only logged, and a
        // token with a non-zero error code or no data ends the upload with nothing sent to the
        // page.
        IMApiBase.getAliToken(getContext(), new DefaultObserver<AliToken>() {
            @Override
            public void onFail(int code, String msg) {
                Logger.e("文件上传:" + msg);
            }

            @Override
            public void onSuccess(final AliToken aliToken) {
                if (aliToken.getError_code() == 0) {
                    if (aliToken.getData() != null) {
                        String accessKeyId = aliToken.getData().getAccess_key_id();
                        String accessKeySecret = aliToken.getData().getAccess_key_secret();
                        String securityToken = aliToken.getData().getSecurity_token();
                        final String endPoint = aliToken.getData().getEnd_point();
                        final String bucket = aliToken.getData().getBucket();
                        final OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                        ClientConfiguration conf = new ClientConfiguration();
                        // 15 s connect and socket timeouts, at most 5 concurrent requests, and 2
                        // retries after a failure.
                        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                        conf.setSocketTimeout(15 * 1000); // socket超时15秒
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

                        String fileSuffix = FileUtils.getFileSuffix(fileName);
                        // The object key is the current milliseconds, "_", the UUID with its
                        // dashes removed (32 hex digits), a dot and the original suffix, for
                        // example "photo.png" becomes "<millis>_<32 hex>.png", so uploads of the
                        // same file never share a key.
                        final String aLiYunFileName = System.currentTimeMillis() + "_" + UUID.randomUUID().toString().replace("-", "") + "." + fileSuffix;
                        final PutObjectRequest put = new PutObjectRequest(bucket, aLiYunFileName, fileUrl);

                        // Enables CRC64 checking of the uploaded data.
                        put.setCRC64(OSSRequest.CRC64Config.YES);  // 设置putobject是否开启crc校验

                        // The client is built on a pool thread; its completion callbacks then run
                        // off the UI thread, which is why the result goes through upFileSuccess
                        // and mHandler.
                        ThreadPoolUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                OSS oss = new OSSClient(AndroidApplication.getContext().getApplicationContext(), endPoint, credentialProvider, conf);
                                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                    @Override
                                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                        // 上传成功返回的 url
                                        String aliyunFileUri = aliToken.getData().getHost() + "/" + aLiYunFileName;
                                        // Decoded only to read the size; for a non-image the
                                        // bitmap is null and width and height stay 0.
                                        Bitmap bmp = BitmapFactory.decodeFile(fileUrl);
                                        String fileType = FileUtil.getFormatName(aLiYunFileName);
                                        int width = 0, height = 0;
                                        if (bmp != null) {
                                            width = bmp.getWidth();
                                            height = bmp.getHeight();
                                        }
                                        // The size is taken from the local file, not from the
                                        // storage service.
                                        String fileSize = FileSizeUtil.getAutoFileOrFilesSize(fileUrl);

                                        List<WebviewOAImagesBean> mImageDataList = buildImageData(fileName, fileType, aliyunFileUri, request.getObjectKey(), fileSize, width, height);

                                        WebViewOABean mWebViewOABean;
                                        // The callback id tells the page which request this
                                        // answers: "4" with photoGraph for punch photos, "1" with
                                        // pickImage for the others.
                                        if (requestCode == REQUESTPUNCHPHOTO) {// 打卡拍照
                                            mWebViewOABean = buildUploadImageData(mImageDataList, "4", "photoGraph");
                                        } else {// 相册选择及拍照
                                            mWebViewOABean = buildUploadImageData(mImageDataList, "1", "pickImage");
                                        }

                                        // The bitmap was needed only for its size, so it is
                                        // recycled before the result is sent.
                                        if (bmp != null && !bmp.isRecycled()) {
                                            bmp.recycle();
                                        }

                                        // The progress dialog shown in upFile is hidden before the
                                        // result is serialized and handed on.
                                        MyProgressUtil.hideProgress();
                                        ProcessBean processBean = new ProcessBean();
                                        processBean.setmWebViewOABean(GsonUtils.toJson(mWebViewOABean));
                                        processBean.setRequestCode(requestCode);
                                        upFileSuccess(processBean);
                                    }

                                    @Override
                                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                        // A failed upload only hides the progress dialog; the page
                                        // receives no message for it.
                                        MyProgressUtil.hideProgress();
                                    }
                                });
                            }
                        });
                    }

                }
            }
        });

    }

    /**
     * oss图片上传成功后 传给h5的数据
     *
     * @param mImageDataList
     * @param callbackID
     * @return
     */
    public WebViewOABean buildUploadImageData(List<WebviewOAImagesBean> mImageDataList, String callbackID, String type) {
        // Same envelope as buildMemberData with error_code 0, but with no departments list and
        // with the callback id and handler name supplied by the caller.
        WebviewOAData webviewOAData = new WebviewOAData();
        webviewOAData.setImages(mImageDataList);
        WebviewOACallbackData webviewOACallbackData = new WebviewOACallbackData();
        webviewOACallbackData.setError_code(0);
        webviewOACallbackData.setData(webviewOAData);
        WebViewOABean webViewImageBean = new WebViewOABean();
        webViewImageBean.setCallbackId(callbackID);
        webViewImageBean.setHandlerName(type);
        webViewImageBean.setCallbackData(webviewOACallbackData);
        return webViewImageBean;
    }

    /**
     * h5传进来的图片上传成功后返回给h5的数据
     *
     * @return
     */
    public List<WebviewOAImagesBean> buildImageData(String fileName, String type, String url, String key, String size, int w, int h) {

        // Always returns a new list holding exactly one bean that describes the uploaded file.
        List<WebviewOAImagesBean> mImageDataList = new ArrayList<>();
        WebviewOAImagesBean webviewOAImagesBean = new WebviewOAImagesBean();
        webviewOAImagesBean.setName(fileName);
        webviewOAImagesBean.setType(type);
        webviewOAImagesBean.setUrl(url);
        webviewOAImagesBean.setKey(key);
        webviewOAImagesBean.setWidth(w);
        webviewOAImagesBean.setHeight(h);
        webviewOAImagesBean.setSize(size);
        mImageDataList.add(webviewOAImagesBean);
        return mImageDataList;
    }

    /**
     * 获取当前的进程名
     *
     * @param context
     * @return
     */
    private String getProcessName(Context context) {
        // 获取当前进程
        return AndroidApplication.getProcessName();
    }


    /**
     * Created when the fragment is constructed, so it uses that thread's looper; the listener and
     * upload callbacks post here to run their work on it.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:// 关闭当前页面
                    // The boxed pageNumber from pageClose: 1 goes back one history entry (or
                    // finishes when there is none), any other value finishes the activity.
                    int pageNumber = (int) msg.obj;
                    if (pageNumber == 1) {
                        goBack();
                    } else {
                        getActivity().finish();
                    }

                    break;
                case 101:// 跳转页面
                    try {

                        WebviewJsRequestBean webviewJsRequestBean = (WebviewJsRequestBean) msg.obj;
                        // Opens an activity by the fully qualified class name the page sends; a
                        // missing class or bad data raises an exception that the catch below
                        // prints, and nothing opens.
                        String className = webviewJsRequestBean.getData().getClassName();
                        Intent intent = new Intent(mContext, Class.forName(className));
                        // Without a data object the activity opens with no extras.
                        if (webviewJsRequestBean.getData().getData() == null || webviewJsRequestBean.getData().getData().isJsonNull()) {
                            getActivity().startActivity(intent);
                        } else {

                            if (className.equals("com.bravivio.im.activity.ChatActivity")) {
                                // The chat screen is not started directly: a non-empty chatId
                                // opens that chat, otherwise targetUserId, from and entityId must
                                // all be present to start one by user id.
                                if (webviewJsRequestBean.getData().getData().get("chatId") != null && !TextUtils.isEmpty(webviewJsRequestBean.getData().getData().get("chatId").getAsString())) {// 直接传的ChatId
                                    IMRouter.startChat(mContext, webviewJsRequestBean.getData().getData().get("chatId").getAsString());
                                } else {// 根据targetUserId和entityId发起会话
                                    JsonObject dataJson = webviewJsRequestBean.getData().getData();

                                    IMRouter.startChatByUserId(mContext, dataJson.get("targetUserId").getAsString(), dataJson.get("from").getAsInt() + "", ChatType.recruit_child.value(), dataJson.get("entityId").getAsString());
                                }
                            } else {
                                Set<Map.Entry<String, JsonElement>> entrySet = webviewJsRequestBean.getData().getData().entrySet();
                                for (Map.Entry<String, JsonElement> entry : entrySet) {
                                    // Every value is read with getAsString, so a nested object or
                                    // array throws and the activity is not started.
                                    intent.putExtra(entry.getKey(), entry.getValue().getAsString());
                                }
                                getActivity().startActivity(intent);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 102:
                    // The combined request emits one result for both storage permissions; only
                    // when both are granted does the photo picker open.
                    rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {// 用户已经同意该权限
                                        openPhoto();
                                    } else {
                                        PermissionDialog.showPermissionDialog(getActivity(), "拍照权限被拒绝,请前往应用设置中开启");
                                    }
                                }
                            });

                    break;
                case 103:
                    // The camera permission leads to the album-saving camera path with
                    // REQUESTTAKEPHOTO.
                    rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {// 用户已经同意该权限
                                        openCamera(REQUESTTAKEPHOTO);
                                    } else {
                                        PermissionDialog.showPermissionDialog(getActivity(), "拍照权限被拒绝,请前往应用设置中开启");
                                    }
                                }
                            });

                    break;
                case 104:// 上传结果传给h5
                    String webViewImageBeanStr = (String) msg.obj;
                    // The upload JSON from upFileSuccess is passed to
                    // JavascriptBridge.nativeInvoke unchanged.
                    webView.evaluateJavascript("javascript:JavascriptBridge.nativeInvoke(" + webViewImageBeanStr + ");", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                    mImageDataList.clear();
                    break;

                case 105:// 地址信息 获取
                    checkLocationPermission();
                    break;

                case 106: // 定位信息传给h5
                    String punchClockBeanStr = (String) msg.obj;
                    // Checked because a location result can arrive after onDestroyView has set
                    // webView to null.
                    if (webView != null) {
                        webView.evaluateJavascript("javascript:JavascriptBridge.nativeInvoke(" + punchClockBeanStr + ");", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                            }
                        });
                    }
                    break;

                case 107:
                    // Same permission flow as 103, but the photo is taken with REQUESTPUNCHPHOTO,
                    // so it skips the album and returns with callback id "4".
                    rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {// 用户已经同意该权限
                                        openCamera(REQUESTPUNCHPHOTO);
                                    } else {
                                        PermissionDialog.showPermissionDialog(getActivity(), "拍照权限被拒绝,请前往应用设置中开启");
                                    }
                                }
                            });

                    break;
                case 108:
                    // Same permission flow, but the photo answers the web file chooser through
                    // SLECT_CAMERA_REQUEST_CODE instead of being uploaded.
                    rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {// 用户已经同意该权限
                                        openCamera(SLECT_CAMERA_REQUEST_CODE);
                                    } else {
                                        PermissionDialog.showPermissionDialog(getActivity(), "拍照权限被拒绝,请前往应用设置中开启");
                                    }
                                }
                            });

                    break;
                default:
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage, which this
            // anonymous Handler does not override.
            return false;
        }
    });

    private void goBack() {
        // Goes back in the web history when there is one; otherwise finishes the host activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases what PayUtils.init set up in initWebviewJs.
        PayUtils.destroy();
        if (webView != null) {
            // The view is removed from its parent before destroy, and the field is set to null so
            // later null checks see it is gone.
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        // Matches the register call in onCreateView, so a destroyed view no longer receives page
        // notices.
        RxBus.get().unregister(this);
        super.onDestroyView();

    }

    /**
     * Implemented by the host to take requests this fragment cannot finish alone: loading URLs,
     * sharing, tokens, company info, page-finished events and uploads made outside the main
     * process.
     */
    public interface WorkLineFragmentCallBack {

        public void loadUrl(WebviewJsRequestBean webviewJsRequestBean);

        public void showShareDialog(WebviewJsRequestBean webviewJsRequestBean, int shareType);

        public void onPageFinished();

        public void backToHome();

        public void getAuthToken(WebviewJsRequestBean webviewJsRequestBean);

        public void returnMsg();

        public void upFile(String fileName, String fileUrl, int requestCode);

        public void getCompanyInfo();

        public void shareTrayUrl(String url, String entityUuid);

        void sendCloudFiles(WebviewJsRequestBean webviewJsRequestBean);
    }

}
