/*
 * Shows one article's detail screen, with its title, author, time, tags, cover and an HTML body in
 * a WebView, and lets the user like it, open its comments or share it. onCreate reads the article
 * id, fetches the detail over ZaiMeApi and fills the views. The loaded data is kept in
 * mDetitleBean, which the like toggle and the share actions read later. An RxBus subscription
 * reloads the page whenever a notifyArticleEvent arrives, and a like toggle posts that same event.
 * onDestroy drops the subscription and tears down the WebView.
 */
package com.bravivio.clouderwork.view.activity.discover;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.dialog.ShareDialog;
import com.bravivio.clouderwork.widget.taglistview.TagListView;
import com.bravivio.hotel.R;
import com.bravivio.im.common.IMRouter;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.zaime.ArticleDetitleBean;
import com.bravivio.tt.retrofit.model.zaime.PraiseBean;
import com.bravivio.tt.retrofit.net.api.zaime.ZaiMeApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ArticleDetitleActivity extends BaseActivity {
    @BindView(R.id.img_article_back)
    ImageView imgArticleBack;
    @BindView(R.id.img_article_share)
    ImageView imgArticleShare;
    @BindView(R.id.text_article_title)
    TextView textArticleTitle;
    @BindView(R.id.img_articl_detitle_bigImg)
    ImageView imgBigImg;
    @BindView(R.id.img_article_header)
    ImageView imgArticleHeader;
    @BindView(R.id.img_article_name)
    TextView imgArticleName;
    @BindView(R.id.img_article_time)
    TextView imgArticleTime;
    @BindView(R.id.taglist_article_label)
    TagListView taglistArticleLabel;
    @BindView(R.id.web_article_desc)
    WebView webArticleDesc;
    @BindView(R.id.rllayout_article_noimageLayout)
    RelativeLayout noImageLayout;
    /**
     * Article id taken from the "uuid" intent extra; it is sent as "id" in the detail and like
     * requests and passed on to the comment screen.
     */
    private String uuid;
    @BindView(R.id.text_article_praise)
    CheckBox textArticlePraise;
    @BindView(R.id.text_article_comment)
    TextView textArticleComment;
    /**
     * Subscription made in initRxBus; it must be disposed in onDestroy so events stop reaching a
     * finished activity.
     */
    private Disposable rxSubscription;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * Stays null until the first successful load; the like handler and both share paths check it
     * before use.
     */
    private ArticleDetitleBean.DataBean mDetitleBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_article_detile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model string is normalised by removing hyphens and spaces before matching, so for
        // example "Redmi Note 3" becomes "RedmiNote3" and matches; on a match the activity closes
        // before any view or request setup.
        String mSystemModel = ContextUtils.getSystemModel();
        if (!TextUtils.isEmpty(mSystemModel)) {
            mSystemModel = mSystemModel.replace("-", "").replace(" ", "");
            if (mSystemModel.contains("HMNOTE2") || mSystemModel.contains("RedmiNote3")) {
                finish();
                return;
            }
        }
        // Order matters: initView must set uuid before loadData sends it, and the RxBus
        // subscription starts only after the first request is issued.
        initView();
        loadData();
        initRxBus();
    }


    private void initView() {
        uuid = getIntent().getStringExtra("uuid");
        layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded, so the collapsing title is
                // cleared; any negative offset (scrolled up) shows the fixed title.
                if (verticalOffset >= 0) {
                    collapsingToolbar.setTitle("");
                } else {
                    collapsingToolbar.setTitle("文章详情");
                }
            }
        });
    }

    /**
     * Each notifyArticleEvent triggers a full reload on the main thread; errors on the stream are
     * swallowed by the empty consumer.
     */
    private void initRxBus() {
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.notifyArticleEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusBean.notifyArticleEvent>() {
                    @Override
                    public void accept(RxBusBean.notifyArticleEvent mEvent) {
                        // This activity's own like toggle posts this event too, so a successful
                        // like also refetches the article.
                        loadData();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", uuid);
        // The token is added only when present, so a user who is not logged in still fetches the
        // article, just without it.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token()))
            map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        ZaiMeApi.get_article_detail(map, new DefaultObserver<ArticleDetitleBean>() {
            @Override
            public void onSuccess(ArticleDetitleBean articleDetitleBean) {
                textArticleTitle.setText(articleDetitleBean.getData().getTitle());
                imgArticleName.setText(articleDetitleBean.getData().getUser_nickname() == null ? "" : articleDetitleBean.getData().getUser_nickname());
                GlideUtils.loadImageCircle(articleDetitleBean.getData().getUser_avatar(), imgArticleHeader);
                if (!TextUtils.isEmpty(articleDetitleBean.getData().getCreate_at())) {
                    // create_at is read as epoch seconds and multiplied by 1000 for milliseconds,
                    // e.g. "1600000000" becomes 1600000000000 before formatting as yy/MM/dd HH:mm.
                    imgArticleTime.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", Long.valueOf(Long.valueOf(articleDetitleBean.getData().getCreate_at()) * 1000)));
                }
                if (!articleDetitleBean.getData().getTags().equals("")) {
                    String str = articleDetitleBean.getData().getTags();
                    String strr[];
                    // Tags arrive as one comma-separated string: "a,b" becomes ["a","b"], while
                    // "a" becomes a one-element array; an empty string skips the tag list
                    // entirely.
                    if (str.contains(",")) {
                        strr = str.split(",");
                    } else {
                        strr = new String[]{str};
                    }
                    List<String> list = Arrays.asList(strr);
                    taglistArticleLabel.setTags(list, R.layout.layout_article_detitle_tag);
                }
                // Only when a cover URL exists is the big image shown and the no-image layout
                // hidden; otherwise both keep the visibility set by the layout.
                if (!TextUtils.isEmpty(articleDetitleBean.getData().getCover())) {
                    GlideUtils.loadImage(articleDetitleBean.getData().getCover(), imgBigImg);
                    imgBigImg.setVisibility(View.VISIBLE);
                    noImageLayout.setVisibility(View.GONE);
                }
                mDetitleBean = articleDetitleBean.getData();
                // A count that is empty or "0" leaves the praise text as it is, so no zero is
                // displayed.
                if (!TextUtils.isEmpty(mDetitleBean.getLike_count()) && !mDetitleBean.getLike_count().equals("0")) {
                    textArticlePraise.setText(articleDetitleBean.getData().getLike_count());
                }
                if (!TextUtils.isEmpty(articleDetitleBean.getData().getComment_count()) && !articleDetitleBean.getData().getComment_count().equals("0")) {
                    textArticleComment.setText(articleDetitleBean.getData().getComment_count());
                }
                // The checkbox state mirrors whether the current user already likes the article.
                textArticlePraise.setChecked(articleDetitleBean.getData().isIs_like());
                String desc = articleDetitleBean.getData().getDescription();
                setWebViewText(desc);


            }

            @Override
            public void onFail(int code, String msg) {
                // Any failed detail request closes the screen.
                finish();
            }
        });

    }

    /**
     * Renders the HTML description inside a wrapper div that links a stylesheet from the app's
     * assets, with caching turned off so each load shows current content.
     */
    private void setWebViewText(String desc) {
        webArticleDesc.clearCache(true);
        WebSettings webSettings = webArticleDesc.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置在不同大小的屏幕上打开都能够适应。
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // Every link navigation inside the body is routed to the common web activity, and
        // returning true keeps the WebView itself from navigating.
        webArticleDesc.setWebViewClient(new WebViewClient() {
              @Override
              public boolean shouldOverrideUrlLoading(WebView view, String url) {
                  IMRouter.startCommonWebActivity(mContext, url);
                  return true;
              }
          }
        );
        webArticleDesc.setBackgroundColor(Color.TRANSPARENT);
        webArticleDesc.setBackgroundColor(getResources().getColor(bravivio.imui.R.color.white));
        String styledHtml = "<link rel=\"stylesheet\" href=\"file:///android_asset/simditor-devices-mobile.css\">\n" +
                "<div class=\"simditor-content\"> <!-- 注意这个class -->\n" +
                desc +
                "</div>";
        webArticleDesc.loadDataWithBaseURL(null, styledHtml, "text/html", "utf-8", null);
    }

    @OnClick({R.id.img_article_back, R.id.text_article_comment, R.id.text_article_praise, R.id.img_article_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_article_back:
                finish();
                break;
            case R.id.img_article_share:
                showShare();
                break;
            // Both the comment and the like actions require a session token; without one the user
            // is sent to login instead.
            case R.id.text_article_comment:
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    StartActivityUtil.gotoLoginFirst(ArticleDetitleActivity.this);
                } else {
                    startActivity(new Intent(ArticleDetitleActivity.this, ArticleCommentActivity.class).putExtra("uuid", uuid));
                }
                break;
            case R.id.text_article_praise:
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    StartActivityUtil.gotoLoginFirst(ArticleDetitleActivity.this);
                } else {
                    // By the time this runs the CheckBox has already flipped its own checked state
                    // on the click, which the failure handler below reverts.
                    poat_up_message();

                }
                break;
        }
    }

    /**
     * Toggles the like on the server, then updates the cached count locally instead of refetching.
     */
    private void poat_up_message() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("id", uuid);
        ZaiMeApi.get_article_toggle_like(map, new DefaultObserver<PraiseBean>() {
            @Override
            public void onSuccess(PraiseBean upBean) {
                if (mDetitleBean != null) {
                    // An empty count counts as 0. A response of 0 means the like was removed: e.g.
                    // "5" becomes "4", and "1" becomes "0", which is shown as empty text. Any
                    // other response adds one: "" becomes "1".
                    int likeCount = TextUtils.isEmpty(mDetitleBean.getLike_count()) ? 0 : Integer.parseInt(mDetitleBean.getLike_count());
                    if (upBean.getData() == 0) {
                        mDetitleBean.setLike_count("" + (likeCount - 1));
                        textArticlePraise.setText("" + (!mDetitleBean.getLike_count().equals("0") ? mDetitleBean.getLike_count() : ""));

                    } else {
                        mDetitleBean.setLike_count("" + (likeCount + 1));
                        textArticlePraise.setText("" + mDetitleBean.getLike_count());
                    }
                }
                // Posted even when mDetitleBean is null, so the subscription in initRxBus reloads
                // the article either way.
                RxBus.getDefault().post(new RxBusBean.notifyArticleEvent());
            }

            @Override
            public void onFail(int code, String msg) {
                // Restores the checkbox to its state before the click, since the server did not
                // apply the toggle.
                textArticlePraise.setChecked(!textArticlePraise.isChecked());
            }
        });

    }

    private void showShare() {
        // LinkedHashMap keeps insertion order; positions 0 to 4 tested in onItemClick and
        // shareImage follow this order, with copy link last at 4.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);
        ShareDialog shareNewPopupwindown = new ShareDialog(ArticleDetitleActivity.this, map, onItemClickListener);
        shareNewPopupwindown.builder().show();
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            // Copies the article's web page URL, built from the article uuid, as plain text;
            // nothing happens if the article has not loaded yet.
            if (position == 4) {// 复制
                if (mDetitleBean == null) {
                    return;
                }
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", "https://community.example/article/view/" + mDetitleBean.getUuid() + ".html");
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
            } else {// 分享
                // For positions 0 to 3 a bitmap is loaded first and sharing continues only in
                // onResourceReady, so nothing is shared until the image is ready.
                if (mDetitleBean != null) {

                    if (!TextUtils.isEmpty(mDetitleBean.getCover())) {
                        // The cover is cached on disk in all forms and center-cropped; with no
                        // cover, the bundled drawable is used as the share image instead.
                        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
                        Glide.with(ArticleDetitleActivity.this)
                                .asBitmap()
                                .load(mDetitleBean.getCover())
                                .apply(options)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        shareImage(resource, position);
                                    }
                                });
                    } else {
                        RequestOptions options = new RequestOptions().centerCrop()
                                .fitCenter();
                        Glide.with(ArticleDetitleActivity.this)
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
                }
            }
        }
    };

    /**
     * Builds platform share parameters from the cached title, summary and article URL; position 4
     * never arrives here because copy link is handled in onItemClick.
     */
    private void shareImage(Bitmap mBitmap, int position) {
        String title = mDetitleBean.getTitle();
        String text = mDetitleBean.getSummary();
        String url = "https://community.example/article/view/" + mDetitleBean.getUuid() + ".html";
        switch (position) {
            case 0:// 微信
                // Both WeChat targets check that WeChat is installed and only show a toast if it
                // is not; they pass the bitmap directly as a web page share.
                if (!Tools.isWeixinAvilible(ArticleDetitleActivity.this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                } else {
                    Wechat.ShareParams spl = new Wechat.ShareParams();
                    spl.setTitle(title);
                    spl.setText(text);
                    spl.setImageData(mBitmap);
                    spl.setUrl(url);
                    spl.setShareType(Platform.SHARE_WEBPAGE);
                    Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                    weixinfds.share(spl);
                }
                break;
            case 1:// 微信朋友圈
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                } else {
                    WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                    sp.setTitle(title);
                    sp.setText(text);
                    sp.setImageData(mBitmap);
                    sp.setUrl(url);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                    weixinfd.share(sp);
                }
                break;
            case 2:
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // Weibo and QQ take an image path, so the bitmap is first written to a file whose
                // name carries the current time in milliseconds.
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), mBitmap, 40);
                sp.setImagePath(path);
                sp.setTitle(title);
                // The Weibo text joins a fixed hashtag, the title and the URL with no separator
                // between title and URL.
                sp.setText("#示例生态# " + title + url);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3:// qq好友
                String qqSharePic = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), mBitmap, 40);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);
                sp2.setText(text);
                // On QQ the title links to the article, and the same URL is also given as the site
                // URL.
                sp2.setTitleUrl(url); // 标题的超链接
                sp2.setImagePath(qqSharePic);
                sp2.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The event subscription is disposed before super.onDestroy so no reload can start during
        // teardown.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        super.onDestroy();
        if (webArticleDesc != null) {
            // The WebView is detached from its parent before it is stopped and cleared, and
            // destroy is called last.
            ViewParent parent = webArticleDesc.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webArticleDesc);
            }
            webArticleDesc.stopLoading();
            webArticleDesc.getSettings().setJavaScriptEnabled(false);
            webArticleDesc.clearHistory();
            webArticleDesc.clearView();
            webArticleDesc.removeAllViews();
            // Any Throwable from destroy is caught and ignored, so teardown of the activity
            // continues.
            try {
                webArticleDesc.destroy();
            } catch (Throwable ex) {

            }
        }
    }
}
