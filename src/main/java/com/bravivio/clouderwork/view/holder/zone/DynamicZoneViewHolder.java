/*
 * Binds one post from a MessageListBean.DataBean into a feed row and wires up the row's actions.
 * setData fills text, counts, icons and a four-column image grid, folds long content to four lines
 * with a one-shot pre-draw check, and stores the context, item and parent adapter in fields. Those
 * fields feed the share flow: the share button opens a dialog through showShare, and the dialog's
 * picks reach onItemClickListener. That listener either copies a link or loads a preview bitmap
 * with Glide and passes it to shareImage for the chosen platform. Comment and like clicks go to
 * FinderDialogUtil together with this holder and the adapter.
 */
package com.bravivio.clouderwork.view.holder.zone;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.utils.FinderDialogUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.adapter.discover.DynamicImgAdapter;
import com.bravivio.clouderwork.view.dialog.ShareDialog;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.recycleview.DividerGridItemDecoration;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.find.MessageListBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * DynamicZoneViewHolder
 */
public class DynamicZoneViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adapter_find_dynamic_zone_owneravatarImg)
    CircleImageView owneravatarImg;
    @BindView(R.id.adapter_find_dynamic_zone_ownernameText)
    TextView ownernameText;
    @BindView(R.id.adapter_find_dynamic_zone_timeText)
    TextView timeText;
    @BindView(R.id.adapter_find_dynamic_zone_contentText)
    TextView contentText;
    @BindView(R.id.adapter_find_dynamic_zone_contentLabelText)
    TextView contentLabelText;
    @BindView(R.id.adapter_find_dynamic_zone_imgRecyview)
    RecyclerView imgRecyview;
    @BindView(R.id.adapter_find_dynamic_zone_locationText)
    TextView locationText;
    @BindView(R.id.adapter_find_dynamic_zone_followNumText)
    TextView followNumText;
    @BindView(R.id.adapter_find_dynamic_zone_reviewNumText)
    TextView reviewNumText;
    @BindView(R.id.adapter_find_dynamic_zone_zanNumText)
    TextView zanNumText;
    /**
     * Spacing between grid images, 8 dp converted to pixels. It is built once per holder and
     * reused.
     */
    private DividerGridItemDecoration gridItemDecoration;


    /**
     * Image grid adapter, created on the first setData and reused, so recycling a row only swaps
     * the URLs.
     */
    private DynamicImgAdapter imgAdapter;

    /**
     * Latest bound item, context and parent adapter. setData overwrites them on each bind and the
     * share callbacks read them, so a share acts on whichever post the row shows when the dialog
     * item is picked.
     */
    private MessageListBean.DataBean dataBean;
    private Context context;
    private RecyclerView.Adapter adapter;

    public DynamicZoneViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * dataBean and its user must be non-null, since both are dereferenced without a check. Most
     * views below get their visibility or text set on both branches, so a recycled row does not
     * show its previous item.
     */
    public void setData(Context context, MessageListBean.DataBean dataBean, RecyclerView.Adapter adapter) {
        this.context = context;
        this.dataBean = dataBean;
        this.adapter = adapter;


        GlideUtils.loadImageCacheStrategy(dataBean.getUser().getAvatar(), owneravatarImg);
        ownernameText.setText(dataBean.getUser().getName());

        // Empty or null content hides the text view and also clears its text.
        if (TextUtils.isEmpty(dataBean.getContent())) {
            contentText.setVisibility(View.GONE);
            contentText.setText("");
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(dataBean.getContent());
        }

        if (TextUtils.isEmpty(dataBean.getAddr())) {
            locationText.setVisibility(View.GONE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(dataBean.getAddr());
        }

        // The creation time is formatted by DateUtil with a two-digit-year pattern.
        timeText.setText(DateUtil.getDateToString("yy/MM/dd HH:mm",dataBean.getCreate_time()));
        // A zero count shows a fixed word instead of a number. For example, ups_count 12 shows
        // "12", while 0 shows the label. The comment count below follows the same rule.
        if (dataBean.getUps_count() == 0) {
            zanNumText.setText("赞");
        } else {
            zanNumText.setText("" + dataBean.getUps_count());
        }
        if (dataBean.getComments_count() == 0) {
            reviewNumText.setText("评论");
        } else {
            reviewNumText.setText("" + dataBean.getComments_count());
        }

        // State 1 enables sharing and shows the relay count. Other states disable the button and
        // show a fixed label.
        if (dataBean.getState() == 1){
            followNumText.setEnabled(true);
            // The relay count uses the same rule: 0 shows a fixed word, and any other value shows
            // its number.
            if (dataBean.getRelays() == 0){
                followNumText.setText("转发");
            }else {
                followNumText.setText("" + dataBean.getRelays());
            }
            // The click goes to showShare, which reads the context and dataBean fields set at the
            // top of this method.
            followNumText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShare();
                }
            });
        }else if (dataBean.getState() == 3){
            followNumText.setEnabled(false);
            followNumText.setText("私有");
        }else {
            followNumText.setEnabled(false);
            followNumText.setText("转发");
            // Clearing the listener drops any share handler left over from an earlier state-1 item
            // bound to this holder.
            followNumText.setOnClickListener(null);
        }



        // An is_up of 0 gets the plain like icon; any other value gets the highlighted one.
        if (dataBean.getIs_up() == 0) {
            Tools.setTextDrawable(context, R.drawable.discovery_icon_circle_zan, zanNumText, 0);
        } else {
            Tools.setTextDrawable(context, R.drawable.discovery_icon_circle_zan_h, zanNumText, 0);
        }

        // Runs only on the holder's first bind, so the adapter, the four-column grid, the animator
        // and the spacing are set up once.
        if (imgAdapter == null) {
            imgAdapter = new DynamicImgAdapter(context);
            imgRecyview.setAdapter(imgAdapter);
            imgRecyview.setLayoutManager(new GridLayoutManager(context, 4));
            imgRecyview.setItemAnimator(new DefaultItemAnimator());

            if(gridItemDecoration == null){
                ScreenUtil.instance(context);
                gridItemDecoration = new DividerGridItemDecoration(ScreenUtil.dip2px(8));
            }
            // Removing before adding keeps the decoration from being attached twice to the same
            // RecyclerView.
            imgRecyview.removeItemDecoration(gridItemDecoration);
            imgRecyview.addItemDecoration(gridItemDecoration);
        }
        // Image URLs arrive as one semicolon-joined string, so "a.jpg;b.jpg" yields two URLs.
        // String.split drops trailing empty parts, so "a.jpg;" yields one.
        if (TextUtils.isEmpty(dataBean.getImages())) {
            imgRecyview.setVisibility(View.GONE);
        } else {
            imgRecyview.setVisibility(View.VISIBLE);
            imgAdapter.setUrls(dataBean.getImages().split(";"));
            imgAdapter.notifyDataSetChanged();
        }

        // Resetting to unlimited lines and hiding the label first lets a recycled row measure its
        // full text rather than a four-line cap left from a previous item.
        contentLabelText.setVisibility(View.GONE);
        contentText.setMaxLines(Integer.MAX_VALUE);
        // The line count is known only after layout, so the check waits for the next pre-draw. Six
        // lines are capped to four and the label is shown; three lines keep the label hidden. The
        // listener removes itself so it runs once per bind, and returning false cancels that frame
        // so the redraw uses the new line limit.
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (contentText.getLineCount() > 4) {
                    contentText.setMaxLines(4);
                    contentLabelText.setVisibility(View.VISIBLE);
                } else {
                    contentLabelText.setVisibility(View.GONE);
                }
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        // Comment and like clicks hand the item, this holder and the parent adapter to
        // FinderDialogUtil.
        reviewNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FinderDialogUtil.showCommentDialog(context, dataBean, DynamicZoneViewHolder.this, adapter);
            }
        });

        zanNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FinderDialogUtil.up_message(dataBean, DynamicZoneViewHolder.this, adapter);
            }
        });

        // Tapping the row opens the post's detail screen, passing its id as a string.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivityUtil.gotoDynamicDetitle(context, "" + dataBean.getId());
            }
        });
        // On finger lift over the image grid, a missing session token opens login and consumes the
        // event. Otherwise the detail screen opens and false is returned, so the event still
        // reaches the grid. Other actions pass through untouched.
        imgRecyview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction()==MotionEvent.ACTION_UP)
                {
                    if(TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())){
                        StartActivityUtil.gotoLoginFirst(context);
                        return true;
                    }
                    StartActivityUtil.gotoDynamicDetitle(context, "" + dataBean.getId());
                }
                return false;
            }
        });
    }


    /**
     * Handles share dialog picks by position. Position 4 copies the post's web link to the
     * clipboard and shows a toast. Other positions load a preview bitmap, either the first listed
     * image or a bundled drawable when there are none, and call shareImage only once Glide
     * delivers it.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            if (position == 4) {

                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip;
                myClip = ClipData.newPlainText("text", "https://links.sample-site.example/quan/" + dataBean.getId());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                return;
            }
            if (dataBean == null){
                return;
            }
            // Copied into a final local so the async callback shares this item even if setData
            // rebinds the holder before the bitmap arrives.
            final MessageListBean.DataBean bean = dataBean;
            if(!TextUtils.isEmpty(dataBean.getImages())){
                // Only the first URL is used, so "a.jpg;b.jpg" loads a.jpg, with disk caching of
                // all data requested.
                String[] strs = dataBean.getImages().split(";");
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).asBitmap().load(strs[0]).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        shareImage(resource,position,bean);
                    }
                });
            }else {
                Glide.with(context).asBitmap().load(R.drawable.shaer_iocn).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        shareImage(resource,position,bean);
                    }
                });
            }

        }
    };

    /**
     * 显示分享dialog
     */
    private void showShare() {
        // A LinkedHashMap keeps insertion order, so the entries stay in the order WeChat friends,
        // Moments, Weibo, QQ, copy link. onItemClickListener and shareImage treat positions 0 to 4
        // in that same order.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);
        // The dialog receives onItemClickListener, which is how its picks reach the share flow.
        ShareDialog shareNewPopupwindown = new ShareDialog(context, map, onItemClickListener);
        shareNewPopupwindown.builder().show();
    }

    /**
     * Builds the title from the poster's name, the body from the content and the page URL from the
     * item's id, then shares through the ShareSDK platform that matches position. Positions 0 and
     * 1 stop with a toast when WeChat is not installed; otherwise they send the bitmap as image
     * data in a webpage share. Positions 2 and 3 first save the bitmap to a file named from the
     * current milliseconds and share that path. Any other position does nothing.
     */
    private void shareImage(Bitmap bitmap,int position,MessageListBean.DataBean dataBean){
        String title = dataBean.getUser().getName() + "发布了一条动态";
        String text = dataBean.getContent();
        String titleUrl = "https://m.sample-site.example/quan/" + dataBean.getId();
        switch (position) {
            case 0://微信
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams spl = new Wechat.ShareParams();
                spl.setTitle(title);
                spl.setText(text);
                spl.setImageData(bitmap);
                spl.setUrl(titleUrl);
                spl.setShareType(Platform.SHARE_WEBPAGE);
                Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                weixinfds.share(spl);
                break;
            case 1:
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                sp1.setTitle(title);
                sp1.setText(text);
                sp1.setImageData(bitmap);
                sp1.setUrl(titleUrl);
                sp1.setShareType(Platform.SHARE_WEBPAGE);
                Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                weixinfd.share(sp1);
                break;
            case 2:
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                String savaBitMapToPath22 = FileUtil.savaBitMapToFile("share_img"+System.currentTimeMillis(), bitmap, 40);
                sp.setImagePath(savaBitMapToPath22);
                sp.setTitle(title);
                // The URL is appended to the text after a fixed tag rather than set as a separate
                // link field, and null content is replaced by an empty string here.
                sp.setText("#云圈生态# " + (text == null ? "" : text) + titleUrl);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3:
                String savaBitMapToPath = FileUtil.savaBitMapToFile("share_img"+System.currentTimeMillis(), bitmap, 40);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);
                sp2.setText(text);
                // QQ receives the page URL as both the title link and the site link.
                sp2.setTitleUrl(titleUrl);
                sp2.setImagePath(savaBitMapToPath);
                sp2.setSiteUrl(titleUrl);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
        }

    }


}
