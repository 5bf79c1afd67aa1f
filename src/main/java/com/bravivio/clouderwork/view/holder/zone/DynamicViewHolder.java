/*
 * Binds one feed post (MessageListBean.DataBean) into a list row and handles the actions a user
 * can take on it. setData fills the author, zone, text, location, time, counters and an image
 * grid, then attaches click handlers that read the stored context, dataBean and adapter fields.
 * The more button opens either an owner menu (visibility switch, delete with confirmation) or a
 * report menu. The share label opens a share dialog whose chosen index leads to a bitmap load and
 * a ShareSDK call. Server calls go through FindApi with the stored session token and notify the
 * owning adapter on success.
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
import android.widget.ImageView;
import android.widget.TextView;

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
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.utils.FinderDialogUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.adapter.discover.DynamicImgAdapter;
import com.bravivio.clouderwork.view.adapter.discover.DynamicMyAdapter;
import com.bravivio.clouderwork.view.dialog.AlertDialog;
import com.bravivio.clouderwork.view.dialog.BottomDialog;
import com.bravivio.clouderwork.view.dialog.ShareDialog;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.recycleview.DividerGridItemDecoration;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.find.MessageListBean;
import com.bravivio.tt.retrofit.net.api.find.FindApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adapter_find_dynamic_owneravatarImg)
    CircleImageView owneravatarImg;
    @BindView(R.id.adapter_find_dynamic_ownernameText)
    TextView ownernameText;
    @BindView(R.id.adapter_find_dynamic_zonenameText)
    TextView zonenameText;
    @BindView(R.id.adapter_find_dynamic_contentLabelText)
    TextView contentLabelText;
    @BindView(R.id.adapter_find_dynamic_contentText)
    TextView contentText;
    @BindView(R.id.adapter_find_dynamic_imgRecyview)
    RecyclerView imgRecyview;
    @BindView(R.id.adapter_find_dynamic_locationText)
    TextView locationText;
    @BindView(R.id.adapter_find_dynamic_timeText)
    TextView timeText;
    @BindView(R.id.adapter_find_dynamic_zanNumText)
    TextView zanNumText;
    @BindView(R.id.adapter_find_dynamic_reviewNumText)
    TextView reviewNumText;
    @BindView(R.id.adapter_find_dynamic_followNumText)
    TextView followNumText;
    @BindView(R.id.adapter_find_dynamic_moreImg)
    ImageView moreImg;

    /**
     * Created on the first bind and kept for the holder's life, so a recycled row reuses one grid
     * adapter and only swaps its URLs.
     */
    private DynamicImgAdapter imgAdapter;
    private Context context;
    /**
     * Post from the latest setData call. The dialogs and listeners read this field, so once the
     * holder is rebound they act on the newly bound post.
     */
    private MessageListBean.DataBean dataBean;
    private DividerGridItemDecoration gridItemDecoration;
    /**
     * Adapter passed to setData. It is notified after a delete or a visibility change and handed
     * to FinderDialogUtil for the like action.
     */
    private RecyclerView.Adapter adapter;

    public DynamicViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Holders are recycled, so most branches reset visibility as well as text to clear what the
     * previous post left. getUser() must be non-null because its avatar, name and id are read
     * without a check.
     */
    public void setData(Context context, final MessageListBean.DataBean dataBean, RecyclerView.Adapter adapter) {
        this.context = context;
        this.dataBean = dataBean;
        this.adapter = adapter;
        GlideUtils.loadImageCacheStrategy(dataBean.getUser().getAvatar(), owneravatarImg);
        ownernameText.setText(dataBean.getUser().getName());
        // A zone whose id is 0 is treated as no zone and leaves the label empty.
        if (dataBean.getZone() != null && dataBean.getZone().getId() != 0) {
            zonenameText.setText("来自" + dataBean.getZone().getName());
        } else {
            zonenameText.setText("");
        }
        if (TextUtils.isEmpty(dataBean.getContent())) {
            contentText.setVisibility(View.GONE);
            contentText.setText("");
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(dataBean.getContent());
        }
        // An empty address hides the location line; the old text stays in the view but is not
        // shown.
        if (TextUtils.isEmpty(dataBean.getAddr())) {
            locationText.setVisibility(View.GONE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(dataBean.getAddr());
        }
        // create_time is formatted by DateUtil with a two-digit-year pattern that includes hours
        // and minutes.
        timeText.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", dataBean.getCreate_time()));
        // A count of zero shows a word label instead of the number. For example, 0 likes shows the
        // label, while 12 shows "12".
        if (dataBean.getUps_count() == 0) {
            zanNumText.setText("赞");
        } else {
            zanNumText.setText(dataBean.getUps_count() + "");
        }
        if (dataBean.getComments_count() == 0) {
            reviewNumText.setText("评论");
        } else {
            reviewNumText.setText(dataBean.getComments_count() + "");
        }

        // State 1 shows the share count and opens the share dialog; state 3 disables the view,
        // which stops its click listener from firing. Any other state disables the view, shows the
        // word label and clears the listener.
        if (dataBean.getState() == 1) {
            followNumText.setEnabled(true);
            if (dataBean.getRelays() == 0) {
                followNumText.setText("转发");
            } else {
                followNumText.setText(dataBean.getRelays() + "");
            }
            followNumText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShare();
                }
            });
        } else if (dataBean.getState() == 3) {
            followNumText.setEnabled(false);
            followNumText.setText("私有");
        } else {
            followNumText.setEnabled(false);
            followNumText.setText("转发");
            followNumText.setOnClickListener(null);
        }
        // is_up 0 selects the plain icon drawable, and any other value selects the _h drawable.
        // Tools.setTextDrawable places it on zanNumText at position 0.
        if (dataBean.getIs_up() == 0) {
            Tools.setTextDrawable(context, R.drawable.discovery_icon_circle_zan, zanNumText, 0);
        } else {
            Tools.setTextDrawable(context, R.drawable.discovery_icon_circle_zan_h, zanNumText, 0);
        }


        // Grid setup runs once per holder: four columns, the default animator, and a divider of
        // 8dp converted to pixels by ScreenUtil, which is given the context before dip2px is
        // called.
        if (imgAdapter == null) {
            imgAdapter = new DynamicImgAdapter(context);
            imgRecyview.setAdapter(imgAdapter);
            imgRecyview.setLayoutManager(new GridLayoutManager(context, 4));
            imgRecyview.setItemAnimator(new DefaultItemAnimator());
            if (gridItemDecoration == null) {
                ScreenUtil.instance(context);
                gridItemDecoration = new DividerGridItemDecoration(ScreenUtil.dip2px(8));
            }
            // Removing before adding keeps the same decoration from being stacked if this block
            // runs again on the same RecyclerView.
            imgRecyview.removeItemDecoration(gridItemDecoration);
            imgRecyview.addItemDecoration(gridItemDecoration);
        }

        // Image URLs arrive as one string split on ';'. For example, "a.jpg;b.jpg" gives two grid
        // cells. An empty string hides the grid and leaves the previous URLs in the adapter.
        if (TextUtils.isEmpty(dataBean.getImages())) {
            imgRecyview.setVisibility(View.GONE);
        } else {
            imgRecyview.setVisibility(View.VISIBLE);
            imgAdapter.setUrls(dataBean.getImages().split(";"));
            imgAdapter.notifyDataSetChanged();
        }

        // Resetting to unlimited lines and hiding the label before layout lets the pre-draw check
        // below measure the full line count of the new text.
        contentLabelText.setVisibility(View.GONE);
        contentText.setMaxLines(Integer.MAX_VALUE);
        // Runs once, just before the next draw. More than 4 lines clamps the text to 4 and shows
        // contentLabelText, so 6 lines become 4 plus the label. The listener removes itself, and
        // returning false cancels that frame so the next frame draws with the new line limit.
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

        moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares the author's id with the stored uuid: a match opens the owner menu, and
                // anything else opens the report menu.
                if (dataBean.getUser().getId().equals(SharedPreferencesUtil.instance().getUUid())) {
                    showDialog();
                } else {
                    showJuBaoDialog();
                }
            }
        });

        zanNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a session token the tap goes to login. Otherwise
                // FinderDialogUtil.up_message gets the bean, this holder and the adapter, and does
                // the rest.
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    StartActivityUtil.gotoLoginFirst(context);
                    return;
                }
                FinderDialogUtil.up_message(dataBean, DynamicViewHolder.this, adapter);
            }
        });


        // Tapping the row or the image grid opens the detail screen with the post id passed as a
        // string, after the same login check.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    StartActivityUtil.gotoLoginFirst(context);
                    return;
                }
                StartActivityUtil.gotoDynamicDetitle(context, dataBean.getId() + "");
            }
        });
        // Only ACTION_UP navigates. Returning true when not logged in consumes the gesture;
        // otherwise false is returned, so the grid still gets every event.
        imgRecyview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                        StartActivityUtil.gotoLoginFirst(context);
                        return true;
                    }
                    StartActivityUtil.gotoDynamicDetitle(context, dataBean.getId() + "");
                }
                return false;
            }
        });
    }

    /**
     * Reuses the dialog_project_bid sheet: the first option is hidden and the second is relabelled
     * in blue as the report action. Choosing it only shows a toast through reportDynamic, then
     * closes the sheet.
     */
    private void showJuBaoDialog() {
        View view = ContextUtils.inflate(context, R.layout.dialog_project_bid);
        BottomDialog dialog = new BottomDialog(context, view);

        TextView gerenText = (TextView) view.findViewById(R.id.text_bid_personage);
        gerenText.setVisibility(View.GONE);

        final TextView teamText = (TextView) view.findViewById(R.id.text_bid_team);
        teamText.setText("举报该内容");
        teamText.setTextColor(context.getResources().getColor(R.color.lan));

        view.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportDynamic();
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // setCanceledOnTouchOutside(true) lets a tap outside the sheet close it as well as the
        // cancel button.
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }

    private void reportDynamic() {
        ToastUtils.showToast("举报成功");
    }

    /**
     * Owner menu on the same sheet. The first option offers the opposite visibility (shown for
     * state 1 and state 3, hidden for any other state), and the second, in red, opens the delete
     * confirmation.
     */
    private void showDialog() {
        View view = ContextUtils.inflate(context, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(context, view);

        TextView gerenText = (TextView) view.findViewById(R.id.text_bid_personage);
        if (dataBean.getState() == 1) {
            gerenText.setText("仅自己可见");
        } else if (dataBean.getState() == 3) {
            gerenText.setText("公开");
        } else {
            gerenText.setVisibility(View.GONE);
        }
        // The colour is set even when the option is hidden, which has no visible effect.
        gerenText.setTextColor(context.getResources().getColor(R.color.hui1));

        final TextView teamText = (TextView) view.findViewById(R.id.text_bid_team);
        teamText.setText("删除");
        teamText.setTextColor(context.getResources().getColor(R.color.red));

        view.findViewById(R.id.text_bid_personage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State 1 passes true, so setPrivata sends status 3; state 3 passes false and
                // sends status 1.
                setPrivata(dataBean.getState() == 1);
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation is a separate dialog, so it stays open after this sheet is
                // dismissed.
                deleteDialog();
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }


    /**
     * Only the OK button calls deleteMessage; cancel just closes the dialog and sends nothing.
     */
    private void deleteDialog() {
        View layout = ContextUtils.inflate(context, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(context, layout);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_msg_title);
        TextView tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) layout.findViewById(R.id.tv_ok);
        tvTitle.setText("确认删除此动态吗？");

        tvOk.setText("删除");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMessage();
                dialog.dismiss();
            }
        });

        dialog.builder().show();
    }


    /**
     * Sends the post id and session token. bean and owner are captured before the request so the
     * callback works on the deleted post even if the holder is rebound while the call is pending.
     */
    private void deleteMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("message_id", dataBean.getId() + "");
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        final MessageListBean.DataBean bean = dataBean;
        final RecyclerView.Adapter owner = adapter;
        FindApi.delete_message_message(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only DynamicMyAdapter has its backing list trimmed here. The id is posted as
                // "dynamic_delete" so other screens can drop the same message. On failure a
                // message is shown and the row stays.
                if (owner instanceof DynamicMyAdapter) {
                    ((DynamicMyAdapter) owner).getDataBeanList().remove(bean);
                }
                RxBus.get().post("dynamic_delete", bean.getId() + "");
                // If the holder still shows the same bean from the same adapter and has a valid
                // position, only that row is animated out. If the holder was rebound or detached,
                // the whole adapter is refreshed instead.
                int position = getAdapterPosition();
                if (dataBean == bean && adapter == owner && position != RecyclerView.NO_POSITION) {
                    owner.notifyItemRemoved(position);
                } else {
                    owner.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("删除失败");
            }
        });
    }


    /**
     * Sends status 3 when isPrivate is true and 1 otherwise. On success the same value is written
     * into the captured bean, and the row is rebound so setData redraws the share label and its
     * listener.
     */
    private void setPrivata(final boolean isPrivate) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("message_id", dataBean.getId() + "");
        map.put("status", isPrivate ? "3" : "1");
        final MessageListBean.DataBean bean = dataBean;
        FindApi.put_message_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                bean.setState(isPrivate ? 3 : 1);
                adapter.notifyItemChanged(getAdapterPosition());
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("设置失败");
            }
        });
    }


    /**
     * The LinkedHashMap keeps the five entries in insertion order. The click handler treats index
     * 4 as copy-link and indices 0 to 3 as the platforms in this same order.
     */
    private void showShare() {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);
        ShareDialog shareNewPopupwindown = new ShareDialog(context, map, onItemClickListener);
        shareNewPopupwindown.builder().show();
    }


    /**
     * Index 4 copies a link ending in the post id and returns. Other indices first load a bitmap,
     * either the post's first image or a bundled drawable when it has none, and share once Glide
     * delivers it.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            if (position == 4) {
                //如果点击列表为最后一项，表示其为复制链接
                android.content.ClipboardManager myClipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData myClip = android.content.ClipData.newPlainText("text", "https://quan.sample.example/quan/" + dataBean.getId());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                return;
            }
            if (dataBean == null) return;
            // Captured so the share uses the post bound at tap time, even if the holder is rebound
            // before the bitmap arrives.
            final MessageListBean.DataBean bean = dataBean;
            if (TextUtils.isEmpty(dataBean.getImages())) {
                Glide.with(context).asBitmap().load(R.drawable.shaer_iocn).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        shareImage(bitmap, position, bean);
                    }
                });

            } else {
                String[] strs = dataBean.getImages().split(";");
                // Only the first image, strs[0], is shared. DiskCacheStrategy.ALL caches both the
                // source data and the decoded result on disk.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).asBitmap().load(strs[0]).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        shareImage(resource, position, bean);
                    }
                });
            }
        }
    };


    /**
     * The title is the author's name plus a fixed suffix, the text is the post content, and the
     * link ends in the post id. The bitmap comes from the Glide load in onItemClickListener.
     */
    private void shareImage(Bitmap bitmap, final int position, MessageListBean.DataBean dataBean) {
        String title = dataBean.getUser().getName() + "发布了一条动态";
        String text = dataBean.getContent();
        String url = "https://m.sample.example/quan/" + dataBean.getId();

        // Indices 0 and 1 stop with a toast when Tools.isWeixinAvilible is false, and otherwise
        // share as a web page with the bitmap inline. Indices 2 and 3 save the bitmap through
        // FileUtil (third argument 40) and pass the file path. Any other index shares nothing.
        switch (position) {
            case 0:
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams spl = new Wechat.ShareParams();
                spl.setTitle(title);  //分享标题
                spl.setText(text);   //分享文本
                spl.setImageData(bitmap);
                spl.setUrl(url);
                spl.setShareType(Platform.SHARE_WEBPAGE);//非常重要：一定要设置分享属性
                Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                weixinfds.share(spl);  //执行分享
                break;
            case 1:
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                sp1.setTitle(title);  //分享标题
                sp1.setText(text);   //分享文本
                sp1.setImageData(bitmap);
                sp1.setUrl(url);  //网友点进链接后，可以看到分享的详情
                sp1.setShareType(Platform.SHARE_WEBPAGE);//非常重要：一定要设置分享属性
                Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);  //微信朋友圈
                weixinfd.share(sp1);  //执行分享
                break;
            case 2:
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // Appending the current time in milliseconds gives each share its own file name.
                String path22 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                sp.setImagePath(path22);
                sp.setTitle(title);
                // Index 2 folds the link into the text: a fixed tag prefix, then the content
                // (empty when null), then the URL with no separator, so content "hi" gives the
                // prefix, "hi" and the URL run together.
                text = "#酒智生态# " + (text == null ? "" : text) + url;
                sp.setText(text);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3:
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);  //分享标题
                sp2.setText(text);   //分享文本
                // Index 3 sets the same link as both the title link and the site link.
                sp2.setTitleUrl(url); // 标题的超链接
                sp2.setImagePath(path);//分享图片地址
                sp2.setSiteUrl(url);//分享链接地址
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
        }

    }


}
