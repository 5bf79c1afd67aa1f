/*
 * Shows a share sheet with five targets and, when one is tapped, loads a picture with Glide and
 * passes the bitmap to the ShareSDK platform picked by the tapped position, or copies the link.
 * Title, text, URL and picture all come from the IShare that the context must implement.
 * ShareUtil(Context) sets the context and IShare fields the click listener and shareImage read,
 * and opens the dialog, so it has to run before any tap arrives.
 */
package com.bravivio.clouderwork.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bravivio.clouderwork.view.dialog.ShareDialog;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShareUtil {

    private IShare iShare;
    private Context context;


    /**
     * Declared with a void return, so this is an ordinary method a caller invokes on an instance.
     * Casting the context to IShare throws ClassCastException if the context does not implement
     * it.
     */
    public void ShareUtil(Context context) {
        iShare = (IShare) context;
        this.context = context;
        // LinkedHashMap keeps insertion order; shareImage's cases assume the tapped position
        // follows it: 0 WeChat friends, 1 Moments, 2 Weibo, 3 QQ, 4 copy link.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接",  R.drawable.home_icon_project_share_link);
        ShareDialog shareNewPopupwindown = new ShareDialog(context, map,onItemClickListener);
        shareNewPopupwindown.builder().show();
    }


    /**
     * The bitmap arrives asynchronously in onResourceReady, so sharing happens after the load
     * finishes. A non-empty sharePicture URL is loaded with every disk cache strategy enabled;
     * null or empty falls back to a bundled drawable.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (!TextUtils.isEmpty(iShare.sharePicture())) {
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).asBitmap().load(iShare.sharePicture()).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        shareImage(resource, position);
                    }
                });
            } else {
                Glide.with(context).asBitmap().load(R.drawable.shaer_iocn).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        shareImage(resource, position);
                    }
                });
            }

        }
    };

    /**
     * Title, text and URL are read from IShare on every call. Both WeChat targets check that
     * WeChat is installed and only show a toast otherwise; Weibo and QQ take an image path, so the
     * bitmap is first written to a file under a timestamped name. Positions outside 0 to 4 do
     * nothing.
     */
    private void shareImage(Bitmap bitmap, int position) {
        String title = iShare.shareTitle();
        String text = iShare.shareContent();
        String url = iShare.shareUrl();
        switch (position) {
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
            case 2:
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                String path2 = FileUtil.savaBitMapToFile("share_img"+System.currentTimeMillis(), bitmap, 40);
                sp.setImagePath(path2);
                sp.setTitle(title);
                // Text and URL are joined without a separator: text "Hi" and url "u" give "#示例应用#
                // Hiu".
                sp.setText("#示例应用# "+text + url);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            //QQ
            case 3:
                String path = FileUtil.savaBitMapToFile("share_img"+System.currentTimeMillis(), bitmap, 40);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);
                sp2.setText(text);
                sp2.setTitleUrl(url);
                sp2.setImagePath(path);
                sp2.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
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

    /**
     * A null or empty sharePicture makes the click listener load the bundled default image
     * instead.
     */
    interface IShare {

        String sharePicture();

        String shareContent();

        String shareUrl();

        String shareTitle();
    }
}
