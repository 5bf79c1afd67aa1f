/*
 * Plain holder that pairs a WebviewOACallbackData payload with a callback id and a handler name.
 * These are the same two keys that route bridge requests in WebviewJSCallBack. It only stores and
 * returns its three values, with no checks and no defaults other than null.
 */
package com.bravivio.im.widget.bean;

public class WebViewOABean {
    private WebviewOACallbackData callbackData;
    private String callbackId;
    private String handlerName;



    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public WebviewOACallbackData getCallbackData() {
        return callbackData;
    }

    public void setCallbackData(WebviewOACallbackData callbackData) {
        this.callbackData = callbackData;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }


}
