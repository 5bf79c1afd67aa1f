package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.util.Log;

/**
 * Stand-in for ShareSDK's Platform: a share/sign-in platform by name. Sharing to WeChat, QQ or
 * Weibo is not rebuilt: share() only logs that the share did not happen, and getDb() holds no
 * account.
 */
public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final PlatformDb db = new PlatformDb();

    protected Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void share(ShareParams params) {
        Log.w("ShareSDK", "sharing to " + name + " is not available in this build; nothing was shared");
    }

    /**
     * What to share: title, text, link, image and kind.
     */
    public static class ShareParams {

        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private String siteUrl;
        private String imagePath;
        private Bitmap imageData;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
