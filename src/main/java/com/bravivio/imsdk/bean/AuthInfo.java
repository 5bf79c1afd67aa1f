package com.bravivio.imsdk.bean;

import com.bravivio.imsdk.enumdef.MsgPlatform;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.Workspace;

/**
 * Body of the auth frame that opens a socket session: the user, the device (key), the platform,
 * the login token and the workspace the session belongs to.
 */
public class AuthInfo {
    private String user_id;
    private String key;
    private String platform;
    private String token;
    private String usergroup_id;

    public String getUser_id() {
        return user_id;
    }

    public String getKey() {
        return key;
    }

    public String getPlatform() {
        return platform;
    }

    public String getToken() {
        return token;
    }

    public String getUsergroup_id() {
        return usergroup_id;
    }

    public static class Builder {
        private String userId;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public AuthInfo build() {
            AuthInfo info = new AuthInfo();
            info.user_id = userId;
            info.key = IMToken.init().getDEVICE();
            info.platform = MsgPlatform.android.value();
            info.token = IMToken.init().getCwssoTokenVal();
            info.usergroup_id = Workspace.WORKSPACE_USER;
            return info;
        }
    }
}
