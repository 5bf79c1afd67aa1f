/*
 * Shows one feed post and its comments. It reads message_id from the launching intent, fetches the
 * post detail, and on every successful detail fetch goes on to fetch comments, so detail and
 * comments reload together. The shared max_id cursor decides whether a comment result replaces the
 * list (0) or is appended to it. The onRefresh flag decides whether a replacement also recreates
 * the adapter and the header view built from the post. Sending, deleting and liking each reset
 * max_id and reload, and every successful write posts an RxBus event.
 */
package com.bravivio.clouderwork.view.activity.zone;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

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
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.adapter.discover.DynamicDetitleAdapter;
import com.bravivio.clouderwork.view.adapter.discover.DynamicImgAdapter;
import com.bravivio.clouderwork.view.adapter.main.EasyHeaderFooterAdapter;
import com.bravivio.clouderwork.view.dialog.AlertDialog;
import com.bravivio.clouderwork.view.dialog.BottomDialog;
import com.bravivio.clouderwork.view.dialog.ShareDialog;
import com.bravivio.clouderwork.view.holder.main.DynamicCommentHolder;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.recycleview.DividerGridItemDecoration;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.find.CommentListBean;
import com.bravivio.tt.retrofit.model.find.MessageListBean;
import com.bravivio.tt.retrofit.model.find.UpBean;
import com.bravivio.tt.retrofit.net.api.find.FindApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态详情
 */

public class DynamicDetitleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Shows the post header and the comment rows. From setRecyclerHeader on, its adapter is the
     * header wrapper.
     */
    @BindView(R.id.recycler_dynamic_comment)
    RecyclerView mRecyclerView;
    /**
     * Comment input. Pressing Enter sends its text through sendComment.
     */
    @BindView(R.id.eit_dynamic_comment_send)
    public EditText eitDynamicCommentSend;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private BaseRecyclerAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Parent comment sent with each new comment, where "0" targets the post itself. It is reset to
     * "0" after a successful send or delete and when the comment counter is tapped.
     */
    public String comment_id = "0";
    private int pageNo = 1;
    /**
     * Expected page length. In loadMore, a page shorter than this marks the end of the comments.
     */
    private int pageSize = 10;
    /**
     * True when the next first-page comment result must recreate the adapter and the header. It
     * starts true so the first load builds them, pull-to-refresh sets it again, and setAdapter
     * clears it.
     */
    private boolean onRefresh = true;
    /**
     * Gates the scroll listener. It is cleared when a page comes back short and set again whenever
     * a first page is loaded.
     */
    private boolean canLoadMore = true;
    private DynamicImgAdapter imgAdapter;
    /**
     * Latest post detail, with the post as the first data element. It stays null until the first
     * successful fetch, which lets the failure path tell a first load from a reload.
     */
    private MessageListBean messageListBean;
    private String message_id;
    private GridView gridPraiseHerder;
    private DynamicDetitleAdapter mGridPraiseAdapter;
    private TextView zanNumText, reviewNumText, followNumText, textPraiseNum, textCommentNum;
    /**
     * Comment count seeded when the header is built, then tracked locally by send and delete. This
     * lets the header counters change without rebuilding the header.
     */
    private int comments_count;
    /**
     * Id of the last comment received, used as the paging cursor. A value of 0 asks for the first
     * page.
     */
    private int max_id;
    /**
     * Divider above the comment count, shown only while there are comments.
     */
    private View viewLine;

    @Override
    public boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_dynamic_detile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // initView has to run first because it reads message_id from the intent, and the detail
        // request sends that id.
        get_message_message();
    }

    private void initView() {
        setTitle("详情");
        message_id = getIntent().getStringExtra("message_id");
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The listener forwards to the activity's onScrolled only while canLoadMore is set, so no
        // further pages are requested once a short page arrives.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (canLoadMore) {
                    DynamicDetitleActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });

        eitDynamicCommentSend.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                //判断是否为回车键
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    String content = eitDynamicCommentSend.getText().toString();
                    // Empty text sends nothing, but an Enter key-down still returns true. The key
                    // is consumed either way and never reaches the field. Other keys and key-up
                    // events return false and are handled normally.
                    if (!TextUtils.isEmpty(content)) {
                        sendComment(content);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 获取动态详情
     */
    private void get_message_message() {
        Map<String, String> map = new HashMap<>();
        MyProgressUtil.showProgress(this);
        // The detail request is keyed by the message_id from the intent and the stored session
        // token.
        map.put("message_id", message_id);
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // The screen cannot show anything without the detail, so a failure on the first load
        // closes it.
        FindApi.get_message_message(map, new DefaultObserver<MessageListBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (messageListBean == null) {
                    finish();
                    return;
                }
                // On a reload failure both loading states are released, so the refresh spinner
                // stops and scrolling can request again.
                onRefreshComplete();
                onLoadMoreComplete();
            }

            @Override
            public void onSuccess(MessageListBean mMessageListBean) {
                messageListBean = mMessageListBean;
                // Only setRecyclerHeader creates mGridPraiseAdapter, so this branch runs on
                // reloads. It refreshes the liker grid and the comment-count visibility because a
                // reload that keeps the adapter does not rebuild the header. On the first load the
                // header is built later, from setAdapter.
                if (mGridPraiseAdapter != null) {
                    mGridPraiseAdapter.updateListView(messageListBean.getData().get(0).getUp_users());
                    if (messageListBean.getData().get(0).getComments_count() == 0){
                        textCommentNum.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                    }else {
                        textCommentNum.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                    }
                }
                // The comment request is chained here so it always runs after the detail has
                // arrived. The header that setAdapter may build reads messageListBean.
                get_comment();
            }
        });
    }

    /**
     * 获取评论
     */
    private void get_comment() {
        Map<String, String> map = new HashMap<>();
        // The cursor is sent as text. It is "0" for the first page; otherwise it is the id of the
        // last comment already shown.
        map.put("max_id", max_id + "");
        map.put("message_id", message_id);
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.get_comment_comment(map, new DefaultObserver<CommentListBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Releasing both states lets pull-to-refresh and scroll loading be tried again
                // after a failed comment request.
                onRefreshComplete();
                onLoadMoreComplete();
            }

            @Override
            public void onSuccess(CommentListBean commentListBean) {
                onRefreshComplete();
                onLoadMoreComplete();
                if (commentListBean != null) {
                    // max_id doubles as the page cursor. 0 means first page, so the list is
                    // rebuilt through setAdapter. Any other value means the rows are appended.
                    // Refresh, send, delete and likes all reset it to 0 before reloading.
                    if (max_id == 0) {
                        // A first page re-enables scroll loading that an earlier short page had
                        // turned off.
                        canLoadMore = true;
                        setAdapter(commentListBean.getData());
                    } else {
                        loadMore(commentListBean.getData());
                    }
                    // An empty page leaves max_id as it was. Otherwise, if the last comment on a
                    // page has id 57, max_id becomes 57 and the next scroll-triggered request
                    // sends max_id=57.
                    if (commentListBean.getData().size() != 0){
                        max_id = commentListBean.getData().get(commentListBean.getData().size() -1).getId();
                    }
                }
            }
        });
    }

    /**
     * Wraps mAdapter to place the post view above the comments. A new one is made on each header
     * build.
     */
    private EasyHeaderFooterAdapter headerFooterAdapter;

    //下拉刷新
    public void onRefreshComplete() {
        // The spinner is stopped only if it is running.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    //加载完成
    public void onLoadMoreComplete() {
        // Lets the next scroll near the end start another load.
        isLoadingMore = false;
    }

    /**
     * Set when a scroll starts a load and cleared when the chained requests finish. This keeps a
     * second scroll-triggered load from starting while one is pending.
     */
    private boolean isLoadingMore;

    /**
     * 监听上拉加载
     *
     * @param recyclerView
     * @param dx
     * @param dy
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A load starts when the last visible position is within two of the end while scrolling
        // down. With 12 items, reaching position 10 gives 10 >= 12 - 2, so a load starts. A dy of
        // 0 or less never starts one.
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        if (!isLoadingMore && (lastVisibleItem >= totalItemCount - 2) && dy > 0) {
            isLoadingMore = true;
            // The next page goes through get_message_message, which refetches the detail and then
            // calls get_comment. Because max_id is nonzero at that point, the result is appended
            // through loadMore.
            get_message_message();
        }
    }

    /**
     * 请求数据后调用
     *
     * @param listMore
     */
    public void loadMore(List<?> listMore) {
        // Nothing happens until a first page has created mAdapter.
        if (mRecyclerView != null && mAdapter != null && listMore != null) {
            // With pageSize 10, a page of 7 rows clears canLoadMore and the 7 rows are still
            // appended. A page of 0 rows clears the flag and returns before addAll.
            if (listMore.size() < pageSize) {
                canLoadMore = false;
            }
            if (listMore.size() <= 0) {
                return;
            }
            mAdapter.addAll(listMore);
        }
    }

    /**
     * 请求数据后调用
     *
     * @param list
     */
    public void setAdapter(List<CommentListBean.DataBean> list) {
        if (mRecyclerView == null) return;
        // The existing adapter is reused only when one exists and no refresh is pending. The
        // header then keeps its current views, and the callers patch them.
        if (mAdapter != null && !onRefresh) {
            mAdapter.setmDatas(list);
        } else {
            // Cleared first so that later first-page results, after a send, delete or like, reuse
            // this adapter instead of rebuilding the header.
            onRefresh = false;
            mAdapter = new BaseRecyclerAdapter<>(list, R.layout.adapter_dynamic_detitle_comment, DynamicCommentHolder.class);
            // Builds a new header around the new adapter and installs it on the list.
            // messageListBean already holds the detail because the comment request only runs after
            // the detail succeeds.
            setRecyclerHeader(messageListBean);
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        // Resetting max_id makes the comment result replace the list. Setting onRefresh makes
        // setAdapter rebuild the adapter and header from the fresh detail.
        max_id = 0;
        onRefresh = true;
        get_message_message();
    }


    /**
     * Spacing for the image grid, created once and reused on later header builds.
     */
    DividerGridItemDecoration gridItemDecoration;

    //设置头布局
    private void setRecyclerHeader(MessageListBean mMessageListBean) {
        // The post is the first element of the detail data, and the click listeners below capture
        // it as final.
        final MessageListBean.DataBean dataBean = mMessageListBean.getData().get(0);
        // removeHeader clears the wrapper before the new header view is set near the end of this
        // method.
        headerFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
        headerFooterAdapter.removeHeader();
        View mHeader = ContextUtils.inflate(this, R.layout.header_list_dynamic_content);
        CircleImageView owneravatarImg = mHeader.findViewById(R.id.adapter_find_dynamic_owneravatarImg);
        ImageView moreImg = mHeader.findViewById(R.id.adapter_find_dynamic_moreImg);
        TextView ownernameText = mHeader.findViewById(R.id.adapter_find_dynamic_ownernameText);
        TextView zonenameText = mHeader.findViewById(R.id.adapter_find_dynamic_zonenameText);
        TextView contentText = mHeader.findViewById(R.id.adapter_find_dynamic_contentText);
        RecyclerView imgRecyview = mHeader.findViewById(R.id.adapter_find_dynamic_imgRecyview);
        TextView locationText = mHeader.findViewById(R.id.adapter_find_dynamic_locationText);
        TextView timeText = mHeader.findViewById(R.id.adapter_find_dynamic_timeText);
        View adapterLineBottom = mHeader.findViewById(R.id.adapter_find_dynamic_line_bottom);
        // Views kept in fields (liker grid, counters, divider) can be patched later by the request
        // callbacks without rebuilding the header.
        gridPraiseHerder = mHeader.findViewById(R.id.grid_dynamic_praise_herder);
        textPraiseNum = mHeader.findViewById(R.id.text_dynamic_praise_num);
        TextView contentLabelText = mHeader.findViewById(R.id.adapter_find_dynamic_contentLabelText);
        followNumText = mHeader.findViewById(R.id.adapter_find_dynamic_followNumText);
        viewLine = mHeader.findViewById(R.id.view_line);
        textCommentNum = mHeader.findViewById(R.id.text_dynamic_comment_num);
        reviewNumText = mHeader.findViewById(R.id.adapter_find_dynamic_reviewNumText);
        zanNumText = mHeader.findViewById(R.id.adapter_find_dynamic_zanNumText);
        GlideUtils.loadImageCacheStrategy(dataBean.getUser().getAvatar(), owneravatarImg);
        ownernameText.setText(dataBean.getUser().getName());

        mGridPraiseAdapter = new DynamicDetitleAdapter(this, dataBean.getUp_users());
        gridPraiseHerder.setAdapter(mGridPraiseAdapter);
        // The zone label appears only for a zone with a nonzero id; otherwise it is cleared.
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
        if (TextUtils.isEmpty(dataBean.getAddr())) {
            locationText.setVisibility(View.GONE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(dataBean.getAddr());
        }
        timeText.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", dataBean.getCreate_time()));

        // A like count of zero shows the placeholder label on the like counter and hides the liker
        // count and grid.
        if (dataBean.getUps_count() == 0) {
            zanNumText.setText("赞");
            textPraiseNum.setVisibility(View.GONE);
            gridPraiseHerder.setVisibility(View.GONE);
        } else {
            gridPraiseHerder.setVisibility(View.VISIBLE);
            textPraiseNum.setVisibility(View.VISIBLE);
            zanNumText.setText(dataBean.getUps_count() + "");
        }
        // The count text is set even while hidden, so it is already correct when a like makes it
        // visible.
        textPraiseNum.setText(dataBean.getUps_count() + "个人点赞");
        // From here on, send and delete adjust comments_count locally instead of rereading it.
        comments_count = dataBean.getComments_count();
        if (dataBean.getComments_count() == 0) {
            reviewNumText.setText("评论");
            textCommentNum.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            reviewNumText.setText(dataBean.getComments_count() + "");
            textCommentNum.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
        adapterLineBottom.setVisibility(View.GONE);

        //动态状态，公开/隐藏
        if (dataBean.getState() == 1) {//公开
            // A public post can be shared. The forward counter shows the relay count, or a label
            // when it is zero, and a tap opens the share dialog. States other than 1 and 3 leave
            // the counter as laid out.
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
        } else if (dataBean.getState() == 3) {//隐藏
            // A private post cannot be forwarded, so the counter is disabled and relabelled.
            followNumText.setEnabled(false);
            followNumText.setText("私有");
        }
        // is_up of 0 shows the plain like icon; any other value shows the highlighted one.
        if (dataBean.getIs_up() == 0) {
            Tools.setTextDrawable(this, R.drawable.discovery_icon_circle_zan, zanNumText, 0);
        } else {
            Tools.setTextDrawable(this, R.drawable.discovery_icon_circle_zan_h, zanNumText, 0);
        }
        textCommentNum.setText(dataBean.getComments_count() + "条评论");
        imgAdapter = new DynamicImgAdapter(this);
        imgRecyview.setAdapter(imgAdapter);
        // Images are laid out four per row.
        imgRecyview.setLayoutManager(new GridLayoutManager(this, 4));
        imgRecyview.setItemAnimator(new DefaultItemAnimator());
        // ScreenUtil is initialised with this activity before dip2px converts the 8dp spacing.
        if (gridItemDecoration == null) {
            ScreenUtil.instance(this);
            gridItemDecoration = new DividerGridItemDecoration(ScreenUtil.dip2px(8));
        }
        // Removing before adding keeps this one decoration from being attached twice to the same
        // list.
        imgRecyview.removeItemDecoration(gridItemDecoration);
        imgRecyview.addItemDecoration(gridItemDecoration);

        // Images arrive as one semicolon-separated string. For example, "a.jpg;b.jpg" becomes two
        // URLs.
        if (TextUtils.isEmpty(dataBean.getImages())) {
            imgRecyview.setVisibility(View.GONE);
        } else {
            imgRecyview.setVisibility(View.VISIBLE);
            imgAdapter.setUrls(dataBean.getImages().split(";"));
            imgAdapter.notifyDataSetChanged();
        }

        // The detail view shows the full text, with the label hidden and no line limit.
        contentLabelText.setVisibility(View.GONE);
        contentText.setMaxLines(Integer.MAX_VALUE);

        moreImg.setOnClickListener(new View.OnClickListener() {// 更多
            @Override
            public void onClick(View view) {
                // The post owner (matching the stored user id) gets the visibility/delete dialog;
                // everyone else gets the report dialog.
                if (dataBean.getUser().getId().equals(SharedPreferencesUtil.instance().getUUid())) {
                    showDialog(dataBean);
                } else {
                    showJuBaoDialog();
                }
            }
        });
        reviewNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eitDynamicCommentSend.requestFocus();
                // Tapping the comment counter sets the reply target back to the post, then focuses
                // the input and opens the keyboard.
                comment_id = "0";
                eitDynamicCommentSend.setHint("发表你的看法");
                InputMethodManager inputManager = (InputMethodManager) eitDynamicCommentSend.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(eitDynamicCommentSend, 0);
            }
        });
        zanNumText.setOnClickListener(new View.OnClickListener() {// 点赞
            @Override
            public void onClick(View view) {
                // The like callbacks update this captured dataBean, so each tap sends the opposite
                // request of the last successful one.
                if (dataBean.getIs_up() == 0) {
                    post_up_message(dataBean);
                } else {
                    delete_up_message(dataBean);
                }
            }
        });

        headerFooterAdapter.setHeader(mHeader);

        // Setting the wrapper replaces whatever adapter the list held before.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(headerFooterAdapter);
    }


    //举报的弹框
    private void showJuBaoDialog() {
        // Reuses the bid dialog layout with the first option hidden. The second option becomes the
        // report action, which shows a toast and closes.
        View inflate = ContextUtils.inflate(this, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(this, inflate);
        TextView gerenText = inflate.findViewById(R.id.text_bid_personage);
        gerenText.setVisibility(View.GONE);
        TextView teamText = inflate.findViewById(R.id.text_bid_team);
        teamText.setText("举报该内容");
        teamText.setTextColor(getResources().getColor(R.color.lan));
        inflate.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {//举报
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("举报成功");
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }

    //删除评论弹框
    public void deleteContentDialog(final int id) {
        // Same layout as the report dialog. The second option deletes the comment with the given
        // id, then closes.
        View inflate = ContextUtils.inflate(this, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(this, inflate);
        TextView gerenText = inflate.findViewById(R.id.text_bid_personage);
        gerenText.setVisibility(View.GONE);
        TextView teamText = inflate.findViewById(R.id.text_bid_team);
        teamText.setText("删除");
        teamText.setTextColor(getResources().getColor(R.color.red));
        inflate.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_comment(id);
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }

    /**
     * 评论
     */
    public void sendComment(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("message_id", message_id + "");
        map.put("content", content);
        // comment_id is sent as it currently stands in the shared field.
        map.put("comment_id", comment_id);
        FindApi.post_comment(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("评论成功");
                // After success the reply target returns to the post and the counters are bumped
                // locally, for example from 4 to 5. The input is cleared and the list reloads from
                // the first page.
                comment_id = "0";
                comments_count++;
                reviewNumText.setText(comments_count + "");
                textCommentNum.setText(comments_count + "条评论");
                eitDynamicCommentSend.setText("");
                max_id = 0;
                get_message_message();
                postRxBus();//推送消息
            }
        });
    }

    /**
     * 删除评论
     */
    public void delete_comment(int comment_id) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("message_id", message_id + "");
        map.put("comment_id", comment_id + "");
        FindApi.delete_comment_comment(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("删除成功");
                // Qualified because the parameter comment_id hides the field.
                DynamicDetitleActivity.this.comment_id = "0";
                // If the count drops from 1 to 0, the placeholder label is shown and the count
                // text and divider are hidden.
                comments_count--;
                eitDynamicCommentSend.setText("");
                if (comments_count == 0) {
                    reviewNumText.setText("评论");
                    textCommentNum.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                } else {
                    reviewNumText.setText(comments_count + "");
                    textCommentNum.setText(comments_count + "条评论");
                    textCommentNum.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                }
                // The reload keeps the existing adapter, so the comment rows are replaced but the
                // header is not rebuilt.
                max_id = 0;
                get_message_message();
                postRxBus();//推送消息
            }
        });
    }

    /**
     * 点赞
     */
    private void post_up_message(MessageListBean.DataBean dataBean) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("message_id", dataBean.getId() + "");
        FindApi.post_message_up(map, new DefaultObserver<UpBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(UpBean upBean) {
                // Nothing changes unless error_code is 0.
                if (upBean.getError_code() == 0) {
                    // Marks the captured post as liked, so the next tap on the like counter sends
                    // the unlike request.
                    dataBean.setIs_up(1);
                    dataBean.setUps_count(dataBean.getUps_count() + 1);
                    zanNumText.setText(dataBean.getUps_count() + "");
                    textPraiseNum.setText(dataBean.getUps_count() + "个人点赞");
                    Tools.setTextDrawable(DynamicDetitleActivity.this, R.drawable.discovery_icon_circle_zan_h, zanNumText, 0);
                    if (dataBean.getUps_count() == 0) {
                        textPraiseNum.setVisibility(View.GONE);
                        gridPraiseHerder.setVisibility(View.GONE);
                    } else {
                        textPraiseNum.setVisibility(View.VISIBLE);
                        gridPraiseHerder.setVisibility(View.VISIBLE);
                    }
                    // The reload refreshes the liker grid through the mGridPraiseAdapter branch of
                    // get_message_message.
                    max_id = 0;
                    get_message_message();
                    postRxBus();//推送消息
                }
            }
        });
    }

    /**
     * 取消点赞
     */
    private void delete_up_message(MessageListBean.DataBean dataBean) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("message_id", dataBean.getId() + "");
        FindApi.delete_message_up(map, new DefaultObserver<UpBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(UpBean upBean) {
                if (upBean.getError_code() == 0) {
                    dataBean.setIs_up(0);
                    dataBean.setUps_count(dataBean.getUps_count() - 1);
                    // If the count drops from 1 to 0, the like counter shows the placeholder label
                    // instead of "0".
                    zanNumText.setText(dataBean.getUps_count() == 0 ? "赞" : dataBean.getUps_count() + "");
                    textPraiseNum.setText(dataBean.getUps_count() + "个人点赞");
                    Tools.setTextDrawable(DynamicDetitleActivity.this, R.drawable.discovery_icon_circle_zan, zanNumText, 0);
                    if (dataBean.getUps_count() == 0) {
                        textPraiseNum.setVisibility(View.GONE);
                        gridPraiseHerder.setVisibility(View.GONE);
                    } else {
                        textPraiseNum.setVisibility(View.VISIBLE);
                        gridPraiseHerder.setVisibility(View.VISIBLE);
                    }
                    max_id = 0;
                    get_message_message();
                    postRxBus();//推送消息
                }
            }
        });
    }


    /**
     * 公开或隐藏动态
     */
    private void showDialog(final MessageListBean.DataBean dataBean) {
        View inflate = ContextUtils.inflate(this, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(this, inflate);
        TextView gerenText = inflate.findViewById(R.id.text_bid_personage);
        // The option offers the opposite of the current state: private for a public post (1),
        // public for a private one (3). It is hidden for any other state.
        if (dataBean.getState() == 1) {
            gerenText.setText("仅自己可见");
        } else if (dataBean.getState() == 3) {
            gerenText.setText("公开");
        } else {
            gerenText.setVisibility(View.GONE);
        }
        gerenText.setTextColor(getResources().getColor(R.color.hui1));
        TextView teamText = inflate.findViewById(R.id.text_bid_team);
        teamText.setText("删除");
        teamText.setTextColor(getResources().getColor(R.color.red));
        inflate.findViewById(R.id.text_bid_personage).setOnClickListener(new View.OnClickListener() {//仅自己可见
            @Override
            public void onClick(View v) {
                // Passes true for a public post, which setPrivata sends as status 3. A private
                // post gets false and becomes status 1.
                setPrivata(dataBean, dataBean.getState() == 1);
                dialog.dismiss();
            }
        });

        inflate.findViewById(R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting the post goes through a confirmation dialog first.
                deleteDialog(dataBean);
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().setCanceledOnTouchOutside(true).show();

    }

    /*
     * 删除
     * */
    private void deleteDialog(final MessageListBean.DataBean dataBean) {
        View layout = ContextUtils.inflate(this, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(this, layout);
        // 获取自定义Dialog布局中的控,为界面上的控件赋值
        TextView tvTitle = layout.findViewById(R.id.tv_msg_title);
        TextView tvCancel = layout.findViewById(R.id.tv_cancel);
        TextView tvOk = layout.findViewById(R.id.tv_ok);
        tvTitle.setText("确认删除此动态吗？");
        tvOk.setText("删除");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The post is deleted only after the user confirms.
                deleteMessage(dataBean);
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    /*
    * 删除
    * */
    private void deleteMessage(final MessageListBean.DataBean dataBean) {
        Map<String, String> map = new HashMap<>();
        map.put("message_id", dataBean.getId() + "");
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.delete_message_message(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The screen closes once the post is gone, and the bus event follows.
                finish();
                postRxBus();//推送消息
            }
        });
    }


    /*
     * 公开/隐藏
     * */
    private void setPrivata(final MessageListBean.DataBean dataBean, final boolean isPrivate) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("message_id", dataBean.getId() + "");
        // A public post (state 1) gives isPrivate true and sends "3". A private post (state 3)
        // sends "1".
        map.put("status", isPrivate ? "3" : "1");
        FindApi.put_message_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The header logic is repeated for the new state because this path does not reload
                // the detail.
                dataBean.setState(isPrivate ? 3 : 1);
                //动态状态，公开/隐藏
                if (dataBean.getState() == 1) {//公开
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
                } else if (dataBean.getState() == 3) {//隐藏
                    followNumText.setEnabled(false);
                    followNumText.setText("私有");
                }
                postRxBus();//推送消息
            }
        });
    }

    private void postRxBus() {
        // Posts a notifyEvent on the default RxBus after each successful write.
        RxBus.getDefault().post(new RxBusBean.notifyEvent());
    }

    private void showShare() {
        // LinkedHashMap keeps insertion order, and the click handler below reads positions 0 to 4
        // in that same order.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);

        ShareDialog shareNewPopupwindown = new ShareDialog(this, map, onItemClickListener);
        shareNewPopupwindown.builder().show();
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 4 matches the last entry in the share map. It copies a link built from the
            // post id instead of loading an image.
            if (position == 4) {
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", "https://quan.app.example/quan/" + messageListBean.getData().get(0).getId());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                return;
            }
            if (messageListBean == null) {
                return;
            }
            // The first image of the post is used when there is one; otherwise a bundled drawable
            // is used. The share runs in onResourceReady, so nothing is shared until Glide
            // delivers the bitmap.
            if (!TextUtils.isEmpty(messageListBean.getData().get(0).getImages())) {
                String[] strs = messageListBean.getData().get(0).getImages().split(";");
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(DynamicDetitleActivity.this).asBitmap().load(strs[0]).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        shareImage(resource, position);
                    }
                });
            } else {
                Glide.with(DynamicDetitleActivity.this).asBitmap().load(R.drawable.shaer_iocn).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        shareImage(resource, position);
                    }
                });
            }
        }
    };

    private void shareImage(Bitmap resource, int position) {
        // Title, text and link all come from the post in messageListBean. The link ends with the
        // post id.
        String title = messageListBean.getData().get(0).getUser().getName() + "发布了一条动态";
        String text = messageListBean.getData().get(0).getContent();
        String url = "https://m.app.example/quan/" + messageListBean.getData().get(0).getId();
        switch (position) {
            case 3:
                // The QQ and Weibo params take an image path, so the bitmap is first written to a
                // timestamp-named file. The WeChat branches pass the bitmap directly.
                String qqImaePath = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), resource, 40);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);//分享标题
                sp2.setText(text);//分享文本
                sp2.setTitleUrl(url);
                sp2.setImagePath(qqImaePath);//确保SDcard下面存在此张图片
                sp2.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
            case 2:
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                String weiboImaePath = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), resource, 40);
                sp.setImagePath(weiboImaePath);
                sp.setTitle(title);
                // Null text becomes empty so the post text and link are joined without "null".
                sp.setText("#示例生态# " + (text == null ? "" : text) + url);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 1:
                // Without WeChat installed, a toast is shown and nothing is shared.
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                sp1.setTitle(title);
                sp1.setText(text);
                sp1.setImageData(resource);
                sp1.setUrl(url);
                // Shared as a web page, so the link is the target and the bitmap is its image.
                sp1.setShareType(Platform.SHARE_WEBPAGE);
                Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                weixinfd.share(sp1);
                break;
            case 0:
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams spl = new Wechat.ShareParams();
                spl.setTitle(title);
                spl.setText(text);
                spl.setImageData(resource);
                spl.setUrl(url);
                spl.setShareType(Platform.SHARE_WEBPAGE);
                Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                weixinfds.share(spl);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
