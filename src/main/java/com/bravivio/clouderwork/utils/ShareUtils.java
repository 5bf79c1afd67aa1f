/*
 * Static helpers for sharing: showShare fills the shared static map with three targets when
 * loginType is 1 or five otherwise and opens a ShareDialog with the caller's listener. shareImage
 * turns a tapped position back into a target by reading the label at that index of the map's key
 * set, then shares through ShareSDK or copies the link to the clipboard. The map is mutable state
 * shared by both calls, so a position is only meaningful against the same entries the dialog was
 * built from.
 */
package com.bravivio.clouderwork.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.AdapterView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bravivio.clouderwork.view.dialog.ShareDialog;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ShareUtils {

    /**
     * Filled by showShare and the loginType overload of shareImage; the dialog and the position
     * lookup both read it.
     */
    public static Map<String, Integer> map = new HashMap<>();


    /**
     * loginType 1 leaves out Moments and Weibo, so the dialog shows three items instead of five.
     */
    public static void showShare(Context context, int loginType, AdapterView.OnItemClickListener onItemClickListener) {
        map.clear();
        if (loginType == 1) {
            map.put("微信好友", R.drawable.share_icon_wechat);
            map.put("QQ", R.drawable.share_icon_qq);
            map.put("复制链接", R.drawable.home_icon_project_share_link);
        } else {
            map.put("微信好友", R.drawable.share_icon_wechat);
            map.put("朋友圈", R.drawable.share_icon_pengyouquan);
            map.put("微博", R.drawable.share_icon_weibo);
            map.put("QQ", R.drawable.share_icon_qq);
            map.put("复制链接", R.drawable.home_icon_project_share_link);
        }
        ShareDialog shareNewPopupwindown = new ShareDialog(context, map, onItemClickListener);
        shareNewPopupwindown.builder().show();
    }

    public static void shareImage(Context context, int loginType, String title, String text, String url, Bitmap bitmap, int position) {
        // 按登录类型重建分享项，使 position 对应正确的平台
        map.clear();
        if (loginType == 1) {
            map.put("微信好友", R.drawable.share_icon_wechat);
            map.put("QQ", R.drawable.share_icon_qq);
            map.put("复制链接", R.drawable.home_icon_project_share_link);
        } else {
            map.put("微信好友", R.drawable.share_icon_wechat);
            map.put("朋友圈", R.drawable.share_icon_pengyouquan);
            map.put("微博", R.drawable.share_icon_weibo);
            map.put("QQ", R.drawable.share_icon_qq);
            map.put("复制链接", R.drawable.home_icon_project_share_link);
        }
        shareImage(context, title, text, url, bitmap, position);
    }

    public static void shareImage(Context context, String title, String text, String url, Bitmap bitmap, int position) {


        // Position is resolved through the HashMap's key-set iteration order; it must be below the
        // map's size (3 or 5), otherwise toArray()[position] throws
        // ArrayIndexOutOfBoundsException, as it does on an empty map.
        String s = (String) map.keySet().toArray()[position];
        // Maps each label to an internal code; here QQ is 2 and Weibo 3. An unknown label leaves i
        // at -1, which no case handles, so nothing happens.
        int i = -1;
        switch (s) {
            case "微信好友":
                i = 0;
                break;
            case "朋友圈":
                i = 1;
                break;
            case "QQ":
                i = 2;
                break;
            case "微博":
                i = 3;
                break;
            case "复制链接":
                i = 4;
                break;

        }


        switch (i) {
            //微信好友
            case 0:
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams spl = new Wechat.ShareParams();
                spl.setTitle(title);
                spl.setText(text);
                spl.setImageData(bitmap);
                spl.setUrl(url);
                spl.setShareType(Platform.SHARE_WEBPAGE);
                Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                weixinfds.share(spl);
                break;
            //朋友圈
            case 1:
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                sp1.setTitle(title);
                sp1.setText(text);
                sp1.setImageData(bitmap);
                sp1.setUrl(url);
                sp1.setShareType(Platform.SHARE_WEBPAGE);
                Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                weixinfd.share(sp1);
                break;
            //微博
            case 3:
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // Weibo and QQ take an image file path instead of bitmap data, so the bitmap is
                // saved under a timestamped name first.
                String path2 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40, false);
                sp.setImagePath(path2);
                sp.setTitle(title);
                sp.setText("#示例应用# " + text + url);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            //QQ
            case 2:
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40, false);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);
                sp2.setText(text);
                sp2.setTitleUrl(url);
                sp2.setImagePath(path);
                sp2.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
            // Copies only the URL as plain text; title, text and bitmap are unused here.
            case 4:
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip;
                myClip = ClipData.newPlainText("text", url);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                break;
        }
    }

}
