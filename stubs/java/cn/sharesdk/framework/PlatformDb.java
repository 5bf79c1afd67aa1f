package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's PlatformDb: the account a platform signed in with. Third-party sign-in
 * is not rebuilt and no account is made up, so every value is null.
 */
public class PlatformDb {

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public String getToken() {
        return null;
    }
}
