/*
 * Connects JavaScript calls from a web page to native code. The page calls invoke with a JSON
 * request, and the request's handler name picks a branch. Most branches pass the parsed request to
 * the WebviewJsLisenter set by the host. A few act directly through the stored Context: vibrate,
 * dial, navigation, share, pay and tab switch. Replies that reach the page later, as in payment,
 * are built with WebviewJsResponseBean and passed to window.JSBridge._handleMessageFromNative on
 * the web view. The remaining annotated methods are single-purpose entry points that call the
 * listener when one is set.
 */
package com.bravivio.im.widget.bean;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.ValueCallback;
import com.bravivio.clouderwork.utils.PayUtils;
import com.bravivio.clouderwork.utils.ShareUtils;
import com.bravivio.clouderwork.view.activity.main.MainActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.utils.NavigationTool;
import com.bravivio.im.widget.MyX5Webview;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;

/**
 * 本地处理JS回调
 */
public class WebviewJSCallBack{
    /**
     * Callbacks the host implements for requests that need its screen or state. In this class they
     * are called only by invoke and by the direct entry points below.
     */
    public interface WebviewJsLisenter{
        /**
         * Receives the whole request, so the implementer has the callback id it needs to answer
         * the page.
         */
        void getAuthToken(WebviewJsRequestBean data);

        void hookSysBack(String callbackId);

        /**
         * 设置屏幕方向
         * @param param true : 竖屏
         */
        void setOrientation(boolean param);

        void jumpLogin();

        /**
         * 进行关闭页面处理
         */
        void pageClose(int type);

        void pageNotice();

        /**
         * 复制到剪贴板
         * @param data
         */
        void copyToClipboard(String data);

        /**
         * 打开新的内部界面
         */
        void startNewWebActivity(String url, int pageStyle);

        void returnToHome();

        void loadUrl(WebviewJsRequestBean data);

        void jumpDownloadGaoDe();

        void startActivity(WebviewJsRequestBean data);

        /**
         * which is the position of the tapped item in the share dialog shown by invoke.
         */
        void showShareDialog(WebviewJsRequestBean data,int which);

        void browseImages(WebviewJsRequestBean data);

        /**
         * requestUrl receives the raw JSON string of the request, not a URL, and requestData
         * receives its parsed form.
         */
        void setCloudFiles(String requestUrl, WebviewJsRequestBean requestData);

        void getCloudFiles();

        /**
         * Receives the string exactly as the page passed it to showOrg, without parsing.
         */
        void startOrg(String  orgInfo);

        void finishActivity();

        /**
         * 调用通讯录下的顶层方法
         * @param requestData
         */
        void startOrgNew(WebviewJsRequestBean requestData);

        void shareTrayUrl(String shareUrl);
        void shareTrayUrlNew(WebviewJsRequestBean requestData);
        /**
         * 调用图片选择的顶层方法
         * @param data
         */
        void pickImage(String data);

        void getPhoneInfo();

        void photoGraph();

        void returnMsg();
    }

    /**
     * Set through setWebviewJsLisenter before the page calls in. Branches of invoke that skip the
     * null check end in its catch when this is unset.
     */
    private WebviewJsLisenter webviewJsLisenter;

    /**
     * Passed unchanged as the last argument of PayUtils.startPay, and null until
     * setProcessRequestId is called.
     */
    private String processRequestId;

    public void setProcessRequestId(String requestId){
        this.processRequestId = requestId;
    }

    public void setWebviewJsLisenter(WebviewJsLisenter lisenter) {
        this.webviewJsLisenter = lisenter;

    }

    /**
     * Parses request JSON in invoke and downloadFile.
     */
    private Gson mGson;
    /**
     * Used for system services, activity starts, dialogs and toasts.
     */
    private Context mContext;
    /**
     * Target for the script that returns payment results to the page.
     */
    private MyX5Webview mWebview;
    public WebviewJSCallBack(Context context,MyX5Webview webview){
        mGson = new Gson();
        mContext = context;
        mWebview=webview;
    }



    /**
     * Parses data into a WebviewJsRequestBean and switches on its handler name. The return value
     * is always the empty string, so results reach the page only through the listener or through
     * script run on mWebview. Any exception in the body is printed and swallowed, for example from
     * a null handler name, a missing data object or an unset listener.
     */
    @JavascriptInterface
    public String invoke(final String data){
        String responseStr = "";
        try{

            final WebviewJsRequestBean webviewJsRequestBean = mGson.fromJson(data,WebviewJsRequestBean.class);
            switch (webviewJsRequestBean.getHandlerName()){
                case "auth.getToken":
                    webviewJsLisenter.getAuthToken(webviewJsRequestBean);
                    break;
                // Accepted and ignored, as is runtime.getGeolocation; unknown names show the
                // upgrade toast instead.
                case "auth.config":
                    break;
                case "page.close":
                    // If data is absent or reading popPageNumber throws, the catch still closes
                    // the page, passing 0.
                    try{
                        int popPageNumber = webviewJsRequestBean.getData().getPopPageNumber();
                        webviewJsLisenter.pageClose(popPageNumber);
                    }catch (Exception e){
                        webviewJsLisenter.pageClose(0);
                        e.printStackTrace();
                    }
                    break;
                case "page.notice":
                    webviewJsLisenter.pageNotice();
                    break;
                case "runtime.clipboard":
                    webviewJsLisenter.copyToClipboard(webviewJsRequestBean.getData().getText());
                    break;
                case "page.open":
                    webviewJsLisenter.startNewWebActivity(webviewJsRequestBean.getData().getPageUrl(),  webviewJsRequestBean.getData().getPageStyle());
                    break;
                case "runtime.showLoginDialog":
                    webviewJsLisenter.jumpLogin();
                    break;
                case "device.vibrate":
                    ((Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
                    break;
                case "page.openLocal":
                    webviewJsLisenter.startActivity(webviewJsRequestBean);
                    break;
                case "device.callPhone":
                    // ACTION_DIAL only opens the dialer with the number filled in and leaves
                    // placing the call to the user. For example, phoneNum 123 becomes tel:123.
                    Intent intent=new Intent(Intent.ACTION_DIAL);
                    Uri data1=Uri.parse("tel:"+webviewJsRequestBean.getData().getPhoneNum());
                    intent.setData(data1);
                    mContext.startActivity(intent);
                    break;
                case "util.navigateToLocation":
                    // When no navigation type is found, a web map page opens through IMRouter
                    // instead.
                    if(NavigationTool.getValidNavigation(mContext)==null){
                        IMRouter.startWorkLineWebActivity(mContext,"https://wap.amap.com");
                    }else{
                        // Each of the three listed types starts driving directions with the
                        // request's latitude, longitude and location label. A type without a case
                        // here does nothing.
                        switch (NavigationTool.getValidNavigation(mContext)){
                            case GAODE:
                                NavigationTool.start(mContext, NavigationTool.Type.GAODE,NavigationTool.Method.DRIVE,webviewJsRequestBean.getData().getLatitude(),webviewJsRequestBean.getData().getLongitude(),webviewJsRequestBean.getData().getLocation());
                                break;

                            case BAIDU:
                                NavigationTool.start(mContext, NavigationTool.Type.BAIDU,NavigationTool.Method.DRIVE,webviewJsRequestBean.getData().getLatitude(),webviewJsRequestBean.getData().getLongitude(),webviewJsRequestBean.getData().getLocation());
                                break;
                            case TECENT:
                                NavigationTool.start(mContext, NavigationTool.Type.TECENT,NavigationTool.Method.DRIVE,webviewJsRequestBean.getData().getLatitude(),webviewJsRequestBean.getData().getLongitude(),webviewJsRequestBean.getData().getLocation());
                                break;
                        }
                    }

                    break;
                case "runtime.getGeolocation":
                    break;
                case "util.downloadFile":
                    // The progress dialog is shown before the request is passed to the listener's
                    // loadUrl.
                    MyProgressUtil.showProgress(mContext);
                    webviewJsLisenter.loadUrl(webviewJsRequestBean);
                    break;
                case "runtime.showShareDialog":
                    // The click listener runs later, when the user taps a share target, so the
                    // listener field is checked again at that time.
                    ShareUtils.showShare(mContext,webviewJsRequestBean.getData().getType(),new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if(webviewJsLisenter!=null){
                                webviewJsLisenter.showShareDialog(webviewJsRequestBean,position);
                            }
                        }
                    });
                    break;
                case "runtime.locatedToTab":
                    MainActivity.open(mContext,webviewJsRequestBean.getData().getIndex());
                    break;
                case "runtime.pay":
                    // Reads payMethod from the request's nested JSON object as an int and passes
                    // the whole object as a string. A missing payMethod throws into the outer
                    // catch before payment starts.
                    PayUtils.startPay(webviewJsRequestBean.getData().getData().get("payMethod").getAsInt(), webviewJsRequestBean.getData().getData().toString(), new PayUtils.OnPayResultCallback() {
                        @Override
                        public void onSuccess() {
                            // The reply carries empty data and the request's callback id, so the
                            // page can match it to its call.
                            final String str = WebviewJsResponseBean.getRespone("", webviewJsRequestBean.getCallbackId());
                            // post queues the script on the web view's thread, and the empty
                            // ValueCallback discards the script's return value.
                            mWebview.post(new Runnable() {
                                @Override
                                public void run() {
                                    mWebview.evaluateJavascript("javascript:window.JSBridge._handleMessageFromNative("+str+")", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) { }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onCancleOrFail(String msg) {
                            // Cancellation and failure send the same empty-data reply as success,
                            // and msg is not included.
                            final String str = WebviewJsResponseBean.getRespone("", webviewJsRequestBean.getCallbackId());
                            mWebview.post(new Runnable() {
                                @Override
                                public void run() {
                                    mWebview.evaluateJavascript("javascript:window.JSBridge._handleMessageFromNative("+str+")", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) { }
                                    });
                                }
                            });
                        }
                    },processRequestId);
                    break;
                case "device.hookSysBack":
                    // Only the callback id is passed on, so the host can answer the page later
                    // when the back key is pressed.
                    webviewJsLisenter.hookSysBack(webviewJsRequestBean.getCallbackId());
                    break;
                case "browseImages":
                    webviewJsLisenter.browseImages(webviewJsRequestBean);
                    break;
                case "cloudDiskSet":
                    // Passes both the raw JSON string and the parsed bean.
                    webviewJsLisenter.setCloudFiles(data,webviewJsRequestBean);
                    break;
                case "cloudDiskGet":
                    webviewJsLisenter.getCloudFiles();
                    break;
                case "showOrg":
                    // Only this branch and shareTrayUrl check the listener for null inside the
                    // switch.
                    if(webviewJsLisenter!=null){
                        webviewJsLisenter.startOrgNew(webviewJsRequestBean);
                    }
                    break;
                case "shareTrayUrl":
                    if(webviewJsLisenter!=null) {
                        webviewJsLisenter.shareTrayUrlNew(webviewJsRequestBean);
                    }
                    break;
                default:
                    // Any unrecognised handler name shows a short toast asking the user to upgrade
                    // to the latest version.
                    Toast.makeText(mContext,"当前功能无法使用,请升级到最新版本",Toast.LENGTH_SHORT).show();
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        return responseStr;
    }

    /**
     * Direct entry point that asks the host to finish its activity. It does nothing when no
     * listener is set.
     */
    @JavascriptInterface
    public void rootBack(){
        if(webviewJsLisenter!=null) {
            webviewJsLisenter.finishActivity();
        }
    }


    @JavascriptInterface
    public void downloadFile(String data){
        try{
            // Parses data as a DataBeanX and opens the file preview with its url, file name and
            // size. A parse failure is printed and nothing opens.
            WebviewJsRequestBean.DataBeanX dataBean=mGson.fromJson(data,WebviewJsRequestBean.DataBeanX.class);
            IMRouter.starFilepreActivity(mContext,dataBean.getUrl(),dataBean.getFile_name(),dataBean.getSize());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Asks the host to return to its home screen.
     */
    @JavascriptInterface
    public void backToHome(){
        if(webviewJsLisenter!=null) {
            webviewJsLisenter.returnToHome();
        }
    }


    /**
     * Passes the string to startOrg as given.
     */
    @JavascriptInterface
    public void showOrg(String orgInfo){

        if(webviewJsLisenter!=null) {
            webviewJsLisenter.startOrg(orgInfo);
        }
    }
    /**
     * Calls setOrientation(true), which means portrait.
     */
    @JavascriptInterface
    public void turnToPortrait(){
        if(webviewJsLisenter!=null){
            webviewJsLisenter.setOrientation(true);
        }
    }
    /**
     * Calls setOrientation(false), which means landscape.
     */
    @JavascriptInterface
    public void turnToLandscape(){
        if(webviewJsLisenter!=null){
            webviewJsLisenter.setOrientation(false);
        }
    }

    /**
     * Passes the page's string to the host's image picker unparsed.
     */
    @JavascriptInterface
    public void pickImage(String data){
        if(webviewJsLisenter!=null){
            webviewJsLisenter.pickImage(data);
        }
    }

    /**
     * Each of these remaining entry points only forwards to the matching listener method, and does
     * nothing when no listener is set.
     */
    @JavascriptInterface
    public void getPhoneInfo(){
        if(webviewJsLisenter!=null){
            webviewJsLisenter.getPhoneInfo();
        }
    }

    @JavascriptInterface
    public void photoGraph(){
        if(webviewJsLisenter!=null){
            webviewJsLisenter.photoGraph();
        }
    }

    @JavascriptInterface
    public void returnMsg(){
        if(webviewJsLisenter!=null){
            webviewJsLisenter.returnMsg();
        }
    }

    /**
     * Uses the older startOrg-style path that takes a plain string, while invoke's shareTrayUrl
     * branch passes the parsed request to shareTrayUrlNew.
     */
    @JavascriptInterface
    public void shareTrayUrl(String shareUrl){
        if(webviewJsLisenter!=null){
            webviewJsLisenter.shareTrayUrl(shareUrl);
        }
    }



}
