/*
 * Binds one of the user's own feed posts into a list row and handles that row's actions. setData
 * fills the bound views from a MessageListBean.DataBean, sets up a 4-column image grid once per
 * holder, and installs click listeners; it must run before any listener fires, because they read
 * the context, dataBean and adapter fields it stores. The more button opens a bottom sheet whose
 * choices call setPrivata or, after a confirm dialog, deleteMessage; both call FindApi and refresh
 * the owning adapter on success. The share button opens ShareDialog, whose item listener either
 * copies a link or loads a thumbnail with Glide and passes it to shareImage for the chosen
 * platform.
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
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.adapter.discover.DynamicImgAdapter;
import com.bravivio.clouderwork.view.adapter.discover.DynamicMyAdapter;
import com.bravivio.clouderwork.view.dialog.AlertDialog;
import com.bravivio.clouderwork.view.dialog.BottomDialog;
import com.bravivio.clouderwork.view.dialog.ShareDialog;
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

/**
 * Row holder that is recycled across posts, so every bind must overwrite whatever state a previous
 * post left on the views.
 */
public class DynamicMyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.adapter_find_dynamic_my_timedayText)
    TextView timedayText;
    @BindView(R.id.adapter_find_dynamic_my_timemonthText)
    TextView timemonthText;
    @BindView(R.id.adapter_find_dynamic_my_moreImg)
    ImageView moreImg;
    @BindView(R.id.adapter_find_dynamic_my_timehourText)
    TextView timehourText;
    @BindView(R.id.adapter_find_dynamic_my_zonenameText)
    TextView zonenameText;
    @BindView(R.id.adapter_find_dynamic_my_contentText)
    TextView contentText;
    @BindView(R.id.adapter_find_dynamic_my_contentLabelText)
    TextView contentLabelText;
    @BindView(R.id.adapter_find_dynamic_my_imgRecyview)
    RecyclerView imgRecyview;
    @BindView(R.id.adapter_find_dynamic_my_locationText)
    TextView locationText;
    @BindView(R.id.adapter_find_dynamic_my_followNumText)
    TextView followNumText;
    @BindView(R.id.adapter_find_dynamic_my_reviewNumText)
    TextView reviewNumText;
    @BindView(R.id.adapter_find_dynamic_my_zanNumText)
    TextView zanNumText;
    /**
     * Set by each setData call and read later by listeners and network callbacks, so they always
     * refer to the most recently bound post.
     */
    private Context context;
    private MessageListBean.DataBean dataBean;
    /**
     * Created on the first bind and reused on later binds of the same holder.
     */
    private DynamicImgAdapter imgAdapter;
    private DividerGridItemDecoration gridItemDecoration;
    private RecyclerView.Adapter adapter;

    public DynamicMyViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields from itemView; they stay null until this runs.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Because holders are recycled, each branch below sets both visibility and text, so hidden
     * views do not keep text from an earlier post.
     */
    public void setData(Context context, MessageListBean.DataBean dataBean, RecyclerView.Adapter adapter) {
        this.context = context;
        this.dataBean = dataBean;
        this.adapter=adapter;
        // A zone with id 0 is treated the same as no zone and leaves the label empty.
        if (dataBean.getZone() != null && dataBean.getZone().getId() != 0) {
            zonenameText.setText("来自" + dataBean.getZone().getName());
        } else {
            zonenameText.setText("");
        }
        // Null or empty content hides the text view entirely instead of showing a blank line.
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
        timedayText.setText(DateUtil.getDateToString("dd", dataBean.getCreate_time()));
        String month = DateUtil.getDateToString("MM", dataBean.getCreate_time());
        // Drops a leading zero so the month reads naturally, e.g. "07" becomes "7" while "12" is
        // unchanged.
        if (month.startsWith("0")) {
            month = month.substring(1, month.length());
        }
        timemonthText.setText(month + "月");
        timehourText.setText(DateUtil.getDateToString("HH:mm", dataBean.getCreate_time()));

        // A zero count shows a word label instead of "0"; the same rule applies to comments and
        // reposts below.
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
        // is_up 0 gives the plain like icon; any other value gives the highlighted one.
        if (dataBean.getIs_up() == 0) {
            Tools.setTextDrawable(context, R.drawable.discovery_icon_circle_zan, zanNumText, 0);
        } else {
            Tools.setTextDrawable(context, R.drawable.discovery_icon_circle_zan_h, zanNumText, 0);
        }
        // One-time grid setup; later binds only swap the URLs in the existing adapter.
        if (imgAdapter == null) {
            imgAdapter = new DynamicImgAdapter(context);
            imgRecyview.setAdapter(imgAdapter);
            imgRecyview.setLayoutManager(new GridLayoutManager(context, 4));
            imgRecyview.setItemAnimator(new DefaultItemAnimator());
            if (gridItemDecoration == null) {
                ScreenUtil.instance(context);
                gridItemDecoration = new DividerGridItemDecoration(ScreenUtil.dip2px(8));
            }
            // Removing before adding keeps the spacing from being applied twice if this block runs
            // again.
            imgRecyview.removeItemDecoration(gridItemDecoration);
            imgRecyview.addItemDecoration(gridItemDecoration);
        }
        // images is a semicolon-separated URL list, e.g. "a.jpg;b.jpg" gives two grid cells.
        if (TextUtils.isEmpty(dataBean.getImages())) {
            imgRecyview.setVisibility(View.GONE);
        } else {
            imgRecyview.setVisibility(View.VISIBLE);
            imgAdapter.setUrls(dataBean.getImages().split(";"));
            imgAdapter.notifyDataSetChanged();
        }
        // State 1 is public and enables sharing, state 3 is private, and any other state disables
        // the button and clears its text and listener.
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
            followNumText.setText("");
            followNumText.setOnClickListener(null);
        }

        // Resets the collapse first so getLineCount in the pre-draw check measures the full text
        // rather than a limit left by an earlier post.
        contentLabelText.setVisibility(View.GONE);
        contentText.setMaxLines(Integer.MAX_VALUE);
        // One-shot check after layout: for example, 6 lines of text are cut to 4 and the expand
        // label is shown. The listener removes itself so it runs once per bind, and returning
        // false cancels this frame so the next draw uses the new line limit.
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // 超过4行时折叠正文并显示标签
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
                showDialog();
            }
        });
        reviewNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        zanNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Liking and unliking are handled by FinderDialogUtil, which receives this holder
                // and the adapter so it can refresh the row.
                FinderDialogUtil.up_message(dataBean,DynamicMyViewHolder.this,adapter);
            }
        });

    // Tapping anywhere on the row opens the post's detail screen by id.
    itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            StartActivityUtil.gotoDynamicDetitle(context,""+dataBean.getId());
        }
    });
    // Any ACTION_UP on the image grid, including the end of a scroll, either sends a logged-out
    // user to login and consumes the event, or opens the detail screen and returns false so the
    // grid still receives the touch.
    imgRecyview.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction()==MotionEvent.ACTION_UP){
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())){
                    StartActivityUtil.gotoLoginFirst(context);
                    return true;
                }
                StartActivityUtil.gotoDynamicDetitle(context,""+dataBean.getId());
            }
            return false;
        }
    });
}

    /**
     * The visibility option offers the opposite of the current state and is hidden for states
     * other than 1 and 3.
     */
    private void showDialog() {
        // 更多操作：切换可见范围或删除动态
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
        gerenText.setTextColor(context.getResources().getColor(R.color.hui1));

        TextView teamText = (TextView) view.findViewById(R.id.text_bid_team);
        teamText.setText("删除");
        teamText.setTextColor(context.getResources().getColor(R.color.red));
        view.findViewById(R.id.text_bid_personage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true when the post is currently public, which makes it private (status 3); false
                // makes it public again (status 1).
                setPrivata(dataBean.getState() == 1);
                dialog.dismiss();

            }
        });
        view.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               deleteDialog();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }

    /**
     * Confirmation step: only the OK button calls deleteMessage, and cancel just closes the
     * dialog.
     */
    private void deleteDialog() {
        View layout= ContextUtils.inflate(context,R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(context,layout);
        TextView title = (TextView) layout.findViewById(R.id.tv_msg_title);
        TextView cancelTv = (TextView) layout.findViewById(R.id.tv_cancel);
        TextView okTv = (TextView) layout.findViewById(R.id.tv_ok);
        title.setText("确认删除此动态吗？");
        okTv.setText("删除");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMessage();
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    /**
     * The bean and adapter are captured at call time because the holder can be rebound to another
     * post before the response arrives.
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
                // Only a DynamicMyAdapter exposes its list, so other adapters are not pruned here.
                if (owner instanceof DynamicMyAdapter){
                    DynamicMyAdapter myAdapter= (DynamicMyAdapter) owner;
                    myAdapter.getDataBeanList().remove(bean);
                }
                // Broadcasts the deleted id under the "dynamic_delete" tag so other subscribers
                // can drop the post too.
                RxBus.get().post("dynamic_delete",""+bean.getId());
                int position = getAdapterPosition();
                // An animated single-item removal is used only when this holder still shows the
                // same post in the same adapter and has a valid position; otherwise the whole list
                // is refreshed.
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
     * Sends status 3 for private or 1 for public and mirrors it into the captured bean on success,
     * so the refresh rebinds with the new label and menu text.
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
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("设置失败");
            }
        });
    }
    private void showShare() {
        // LinkedHashMap keeps insertion order, so dialog positions 0 to 4 line up with the switch
        // in shareImage and the position-4 copy check.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友",R.drawable.share_icon_wechat);
        map.put("朋友圈",R.drawable.share_icon_pengyouquan);
        map.put("微博",R.drawable.share_icon_weibo);
        map.put("QQ",R.drawable.share_icon_qq);
        map.put("复制链接",R.drawable.home_icon_project_share_link);

        ShareDialog shareNewPopupwindown = new ShareDialog(context, map, onItemClickListener);
        shareNewPopupwindown.builder().show();
    }
    /**
     * Shared by every ShareDialog this holder opens; it reads dataBean when tapped, not when the
     * dialog opened.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
            // Position 4 copies a public link built from the post id and does not share to a
            // platform.
            if(position == 4) {
                // 复制链接
                ClipboardManager cmb = (ClipboardManager)(context.getSystemService(Context.CLIPBOARD_SERVICE));
                ClipData clipData = ClipData
                        .newPlainText("text",  "https://quan.share.example/quan/"+dataBean.getId());
                cmb.setPrimaryClip(clipData);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
            } else {
                if (dataBean == null)
                    return;
                // Captured so the asynchronous Glide callback shares the post that was bound when
                // the item was tapped.
                final MessageListBean.DataBean bean = dataBean;
                // The first image URL is used as the share thumbnail; posts without images fall
                // back to a bundled drawable.
                if (!TextUtils.isEmpty(dataBean.getImages())){
                    String[] strs = dataBean.getImages().split(";");
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context).asBitmap()
                            .load(strs[0])
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    shareImage(resource, position, bean);
                                }
                            });
                }else {
                    Glide.with(context).asBitmap()
                            .load(R.drawable.shaer_iocn)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    shareImage(resource, position, bean);
                                }
                            });
                }

            }
        }
    };
    /**
     * Positions 0 and 1 share a webpage card to WeChat and only after checking that WeChat is
     * installed; positions 2 and 3 write the bitmap to a file and share its path to Weibo or QQ.
     * Any other position does nothing.
     */
    private   void shareImage(Bitmap bitmap, int position, MessageListBean.DataBean dataBean) {
        // getUser is dereferenced without a check, so the post must carry a user.
        String title = dataBean.getUser().getName()+"发布了一条动态";
        String text =  dataBean.getContent();
        String url1 = "https://m.share.example/quan/"+dataBean.getId();
        switch (position) {
            // 微信
            case 0:
                if (Tools.isWeixinAvilible(context)) {
                    Wechat.ShareParams sp1 = new Wechat.ShareParams();
                    sp1.setTitle(title);
                    sp1.setText(text);
                    sp1.setImageData(bitmap);
                    sp1.setUrl(url1);
                    sp1.setShareType(Platform.SHARE_WEBPAGE);
                    Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                    weixinfds.share(sp1);
                } else {
                    ToastUtils.showToast("请先安装微信");
                }
                break;
            //朋友圈
            case 1:
                if (Tools.isWeixinAvilible(context)) {
                    WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                    sp.setTitle(title);
                    sp.setText(text);
                    sp.setImageData(bitmap);
                    sp.setUrl(url1);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                    weixinfd.share(sp);
                } else {
                    ToastUtils.showToast("请先安装微信");
                }
                break;
            case 2:
                SinaWeibo.ShareParams sp2 = new SinaWeibo.ShareParams();
                String path22 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                sp2.setImagePath(path22);
                sp2.setTitle(title);
                // Weibo receives no separate link field, so the URL is appended to the text, and
                // null content becomes an empty string so "null" is not posted.
                sp2.setText("#云帆生态# "+(text == null ? "" : text)+url1);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp2);
                break;
            case 3:
                QQ.ShareParams sp3 = new QQ.ShareParams();
                sp3.setTitle(title);
                sp3.setText(text);
                String path3 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                sp3.setTitleUrl(url1);
                sp3.setImagePath(path3);
                sp3.setSiteUrl(url1);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp3);
                break;
        }
    }
}
