/*
 * Holds a routing id set once at construction plus a flat set of optional fields covering a JS
 * request, request code and position, user and company details, chat, file, organisation, login
 * and payment data. No field is checked or derived; a sender sets only the fields its message uses
 * and the receiver reads those back, while the rest stay null or 0.
 */
package com.bravivio.clouderwork.process.bean;

import com.bravivio.im.activity.company.org.bean.OrgSerializableMap;
import com.bravivio.im.widget.bean.WebviewJsRequestBean;
import com.bravivio.tt.retrofit.model.clouderwork.LoginBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import java.io.Serializable;

/**
 * Message between the web page process and the main process. id ties a reply to the request of one page; defalut_id marks messages any page handles.
 */
public class ProcessBean extends BaseProcessBean {
    /**
     * The no-argument constructor uses this value, so any bean built that way carries it.
     */
    public static final String defalut_id = "default";

    /**
     * Set only by a constructor; there is no setter, so a bean's routing cannot change after
     * creation.
     */
    private String id;
    private WebviewJsRequestBean webviewJsRequestBean;
    /**
     * requestCode and position are ints, so an unset one reads as 0 and a receiver cannot tell it
     * from a real 0.
     */
    private int requestCode;
    private int position;
    private String authToken;
    private String companyId;
    private String userUuid;
    private String userName;
    private String userPhone;
    private String chatId;
    private String commonText;
    private String entityUuid;
    private String fileId;
    private String fileName;
    private String fileUri;
    /**
     * multiFile, orgSerializableMap and loginBean are stored and returned as the same objects, so
     * changes made to them after setting show through this bean.
     */
    private Msg.MultiFileBean multiFile;
    private OrgSerializableMap orgSerializableMap;
    private LoginBean loginBean;
    /**
     * Like the other int fields, 0 until set.
     */
    private int wxPayResultCode;
    private String mWebViewOABean;

    /**
     * Chains to the id constructor so both constructors share one assignment path.
     */
    public ProcessBean() {
        this(defalut_id);
    }

    /**
     * The id is stored as given; a null id is not replaced with defalut_id.
     */
    public ProcessBean(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public WebviewJsRequestBean getWebviewJsRequestBean() {
        return webviewJsRequestBean;
    }

    public void setWebviewJsRequestBean(WebviewJsRequestBean webviewJsRequestBean) {
        this.webviewJsRequestBean = webviewJsRequestBean;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * authToken and the user fields are plain strings with no checks; empty and null values pass
     * through unchanged.
     */
    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getCommonText() {
        return commonText;
    }

    public void setCommonText(String commonText) {
        this.commonText = commonText;
    }

    public String getEntityUuid() {
        return entityUuid;
    }

    public void setEntityUuid(String entityUuid) {
        this.entityUuid = entityUuid;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public Msg.MultiFileBean getMultiFile() {
        return multiFile;
    }

    public void setMultiFile(Msg.MultiFileBean multiFile) {
        this.multiFile = multiFile;
    }

    public OrgSerializableMap getOrgSerializableMap() {
        return orgSerializableMap;
    }

    public void setOrgSerializableMap(OrgSerializableMap orgSerializableMap) {
        this.orgSerializableMap = orgSerializableMap;
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }

    public void setLoginBean(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    public int getWxPayResultCode() {
        return wxPayResultCode;
    }

    /**
     * Any int is accepted; nothing limits it to known result codes.
     */
    public void setWxPayResultCode(int wxPayResultCode) {
        this.wxPayResultCode = wxPayResultCode;
    }

    public String getmWebViewOABean() {
        return mWebViewOABean;
    }

    public void setmWebViewOABean(String mWebViewOABean) {
        this.mWebViewOABean = mWebViewOABean;
    }
}
