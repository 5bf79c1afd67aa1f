/*
 * Base URL and relative paths for the mailbox calls; the paths have no leading slash, so Retrofit
 * appends them to the base URL, which must end in a slash.
 */
package com.bravivio.tt.retrofit.net.api.exmail;

public class ExmailUrlConstant {
    //腾讯企业信箱api地址
    public static final String QQ_EXMAIL_API_BASEURL = "https://api.exmail.qq.com/";
    //获取腾讯企业信箱token
    public static final String QQ_EXMAIL_GET_TOKEN = "cgi-bin/gettoken";
    //获取腾讯企业信箱login_url
    public static final String QQ_EXMAIL_GET_LOGIN_URL = "cgi-bin/service/get_login_url";
    //获取腾讯企业邮箱信息
    public static final String QQ_EXMAIL_CORP_INFO_URL = "api/v1.3/entities/{entityUuid}/email";
    //腾讯企业信箱绑定
    public static final String QQ_EXMAIL_BIND_URL = "api/v1/user.bind.email";
}
