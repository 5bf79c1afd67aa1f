/*
 * Screen for sharing an invite link that earns a reward. initData requests the link and reward
 * amount, stores them in mShareUrl and mAmount, and fills two hint texts; until it succeeds the
 * URL stays empty and the amount stays 0. A grid of five share targets forwards clicks to
 * onItemClickListener. That listener loads a local drawable as a Bitmap through Glide, then calls
 * shareImage with the grid position: positions 0 to 4 share to WeChat friends, WeChat Moments,
 * Weibo and QQ, or copy the link. The rules link opens a dialog that quotes the current amount.
 */
package com.bravivio.clouderwork.view.activity.member;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.team.ShareAdapter;
import com.bravivio.clouderwork.view.dialog.AlertDialog;
import com.bravivio.clouderwork.widget.NonScrollGridView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.clouderwork.RedpackShareBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 分享有奖
 */

public class ShareAwardActivity extends BaseActivity {


    @BindView(R.id.text_award_hint)
    TextView texHint;

    @BindView(R.id.text_award_regulation)
    TextView textRegulation;


    @BindView(R.id.share_award_gridview)
    NonScrollGridView shareGridview;

    @BindView(R.id.text_award_hint_or)
    TextView textAwardOr;


    /**
     * Empty until the share request succeeds; shares and the clipboard carry whatever value it
     * holds at click time.
     */
    private String mShareUrl = "";

    /**
     * Reward amount, 0 until loaded; read by both hint texts and by the rules dialog.
     */
    private int mAmount;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_share_award;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("分享有奖");
        initView();
    }

    @Override
    protected void initData() {
        ClouderWorkApi.get_redpack_share(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<RedpackShareBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("获取分享链接失败");
            }

            @Override
            public void onSuccess(RedpackShareBean mRedpackShareBean) {
                // Fields are set before the texts so that later share clicks and the dialog see
                // the loaded values.
                mShareUrl = mRedpackShareBean.getUrl();
                mAmount = mRedpackShareBean.getAmount();

                String hint = getResources().getString(R.string.share_award_hint);
                // String.format inserts the amount, converted to a String, into the resource's
                // format.
                textAwardOr.setText(String.format(hint, "" + mAmount));

                // The start index is fixed and does not follow the text, so a wording change is not
                // reflected in it; the end follows the number of digits in the amount.
                ContextUtils.reseTextColour(texHint, "您将额外获得 " + mAmount + " 奖励", ContextCompat.getColor(ShareAwardActivity.this, R.color.lan), 7, 7 + String.valueOf(mAmount).length());
            }
        });
    }

    private void initView() {
        // LinkedHashMap keeps insertion order, so grid positions 0 to 4 line up with the cases in
        // shareImage; reordering these entries changes which platform each tile shares to.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.member_icon_share_1);
        map.put("朋友圈", R.drawable.member_icon_share_2);
        map.put("微博", R.drawable.member_icon_share_3);
        map.put("QQ", R.drawable.member_icon_share_4);
        map.put("复制链接", R.drawable.member_icon_share_5);

        ShareAdapter mShareAdapter = new ShareAdapter(this, map);
        shareGridview.setAdapter(mShareAdapter);
        shareGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks go through the field, which is assigned when the activity is constructed;
                // the null check matters only if the field is cleared.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(parent, view, position, id);
            }
        });

    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            RequestOptions options = new RequestOptions()
                    .centerCrop().fitCenter();
            // The bitmap loads asynchronously, and the share runs only once it is ready, using the
            // position captured as final.
            Glide.with(ShareAwardActivity.this)
                    .asBitmap()
                    .load(R.drawable.shaer_iocn)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            shareImage(resource, position);
                        }
                    });
        }
    };

    /**
     * 分享
     *
     * @param position 选择分享的类型
     */
    private void shareImage(Bitmap bitmap, int position) {
        String title = "【示例云】给我自由，让数字化开发更简单";
        String decribe = "如此多优惠券，简直不要太爽！！！";
        String url = mShareUrl;
        // Cases follow the map order in initView; any other position does nothing.
        switch (position) {
            case 0://微信
                // Both WeChat cases stop with a toast before building parameters if WeChat is not
                // installed.
                if (!Tools.isWeixinAvilible(ShareAwardActivity.this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams spl = new Wechat.ShareParams();
                spl.setTitle(title);
                spl.setText(decribe);
                spl.setImageData(bitmap);
                spl.setUrl(url);
                // Shared as a web page pointing at url, with the bitmap as its image data.
                spl.setShareType(Platform.SHARE_WEBPAGE);
                Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                weixinfds.share(spl);
                break;
            case 1://微信朋友圈
                if (!Tools.isWeixinAvilible(ShareAwardActivity.this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                sp1.setTitle(title);
                sp1.setText(decribe);
                sp1.setImageData(bitmap);
                sp1.setUrl(url);
                sp1.setShareType(Platform.SHARE_WEBPAGE);
                Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                weixinfd.share(sp1);
                break;
            case 2://微博
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // Weibo and QQ take an image file path rather than a bitmap, so the bitmap is
                // first saved under a name built from the current time in milliseconds.
                String sinaPath = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                sp.setImagePath(sinaPath);
                sp.setTitle(title);
                // Weibo gets no separate URL field, so the tag, title, description and link are
                // joined into one text.
                sp.setText("#示例云#" + " " + title + decribe + url);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3://qq好友
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);
                sp2.setText(decribe);
                // QQ receives the link both as the title URL and as the site URL.
                sp2.setTitleUrl(url);
                sp2.setImagePath(path);
                sp2.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
            case 4://复制链接
                // Only the share URL is copied, as plain text labelled "text".
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", mShareUrl);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                break;
        }
    }


    @OnClick(R.id.text_award_regulation)
    public void onClick() {
        showAwardDialog();
    }

    /**
     * The dialog text is built each time it opens, so it shows whatever amount has loaded by then;
     * the back image dismisses it.
     */
    private void showAwardDialog() {
        View layout = ContextUtils.inflate(this, R.layout.dialog_member_share_award);
        final AlertDialog dialog = new AlertDialog(this, layout);
        TextView textView = layout.findViewById(R.id.text_share_award);
        textView.setText("活动期间，邀请好友加入“示例云”，被邀请的人在示例云成功交易后，邀请人将获得" + mAmount + "元优惠券一张");
        layout.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }
}
