/*
 * Builds the JSON reply string that native code sends back to the page's bridge. Both getRespone
 * overloads wrap the payload in ResponseData with error_code fixed at 0. They attach the callback
 * id as responseId and serialise the result with the shared Gson instance.
 */
package com.bravivio.im.widget.bean;

import com.google.gson.Gson;

import org.json.JSONObject;

public class WebviewJsResponseBean {
    /**
     * One Gson instance serves both overloads, since Gson can be reused across calls.
     */
    public static Gson gson=new Gson();

    private ResponseData responseData;
    private String responseId;

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public static class ResponseData {
        /**
         * error_code : 0
         */

        private int error_code;

        public int getError_code() {
            return error_code;
        }

        public void setError_code(int error_code) {
            this.error_code = error_code;
        }

        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }



    /**
     * Stores the object in its string form, so the page receives data as a JSON string, not a
     * nested object. For example, an object with a equal to 1 and id cb1 yields responseData with
     * error_code 0 and data holding the escaped text of that object. A null jsonObject throws.
     */
    public static String getRespone(JSONObject jsonObject,String responseId){
        WebviewJsResponseBean webviewJsBean= new WebviewJsResponseBean();
        ResponseData responseData=new ResponseData();
        responseData.setError_code(0);
        responseData.setData(jsonObject.toString());
        webviewJsBean.setResponseId(responseId);
        webviewJsBean.setResponseData(responseData);
        String result=gson.toJson(webviewJsBean);
        return result;
    }

    /**
     * Stores the string as given. The pay callbacks pass the empty string, so data arrives as "".
     * A null data is left out, because Gson skips null fields by default.
     */
    public static String getRespone(String data,String responseId){
        WebviewJsResponseBean webviewJsBean= new WebviewJsResponseBean();
        ResponseData responseData=new ResponseData();
        responseData.setError_code(0);
        responseData.setData(data);
        webviewJsBean.setResponseId(responseId);
        webviewJsBean.setResponseData(responseData);
        String result=gson.toJson(webviewJsBean);
        return result;
    }


}
