package com.bravivio.tt.debug;

import com.bravivio.tt.retrofit.model.exmail.QQMailBean;

/**
 * The enterprise-mail token and login-URL reply, as the debug screen reads it: the same JSON as
 * QQMailBean (access_token, login_url).
 */
public class DebugQQMailBean extends QQMailBean {
}
