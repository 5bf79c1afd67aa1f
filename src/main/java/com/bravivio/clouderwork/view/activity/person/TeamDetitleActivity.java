/*
 * Shows a team's profile page: it fetches the team profile, then the team resume, and flattens
 * both into one mixed list that a RecyclerView adapter renders, made of section title strings,
 * data beans and Integer marker entries. The team id and display name come from the launching
 * Intent. The profile bean kept from the first request is shared by the rest of the class: the
 * favorite click, the share listener and postShare return early while it is null, and initView
 * expects it to be set already. The bottom controls handle favorite, invite and copy-link; the
 * toolbar share button loads the team avatar with Glide and passes the bitmap to a ShareSDK
 * platform, then reports the share to the server.
 */
package com.bravivio.clouderwork.view.activity.person;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.activity.publish.PublishActivity;
import com.bravivio.clouderwork.view.adapter.person.TeamDetileAdapter;
import com.bravivio.clouderwork.view.dialog.AlertDialog;
import com.bravivio.clouderwork.view.dialog.ShareDialog;
import com.bravivio.clouderwork.widget.recycleview.DividerItemBottomDecoration;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.clouderwork.JobsInviteBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamResumeBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TeamDetitleActivity extends BaseActivity {
    /**
     * Renders the list from getMdata(). initView rebuilds that list and loodkMoreMumber edits it
     * in place, and each of them ends with notifyDataSetChanged.
     */
    TeamDetileAdapter adapter;
    @BindView(R.id.person_detile_rectclelistview)
    RecyclerView recyclelistview;
    @BindView(R.id.person_detile_bottomlayout)
    View bottomLayout;
    @BindView(R.id.person_detile_shoucang)
    TextView shoucangText;
    /**
     * Assigned inside loadData's flatMap before the resume request starts, so it is null until the
     * profile response arrives.
     */
    TeamProfileBean teamProfilesBean;
    /**
     * Read from the "user_id" extra. It is sent as team_id in every request and appended to the
     * share and copy URLs.
     */
    String user_id;
    String user_name;
    /**
     * Kept by initView so that loodkMoreMumber can add the members it held back.
     */
    TeamResumeBean teamResumeBean;
    /**
     * Comes from the "isShowBottom" extra and defaults to true; false hides bottomLayout.
     */
    boolean isShowBottom;
    /**
     * Holds the chained profile-and-resume request. onDestroy disposes it so no callback updates
     * the adapter after the screen is gone.
     */
    Disposable loadDisposable;
    @BindView(R.id.person_detile_fenxiang)
    TextView  fengxiangText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user_id = getIntent().getStringExtra("user_id");
        user_name = getIntent().getStringExtra("user_name");
        isShowBottom = getIntent().getBooleanExtra("isShowBottom", true);
        // The toolbar title is the name passed in; it is never replaced by the fetched profile
        // name.
        setTitle(user_name);
        recyclelistview.setLayoutManager(new LinearLayoutManager(this));
        recyclelistview.setItemAnimator(new DefaultItemAnimator());
        recyclelistview.addItemDecoration(new DividerItemBottomDecoration(this));
        adapter = new TeamDetileAdapter(this);
        recyclelistview.setAdapter(adapter);
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightButton(R.drawable.nav_icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
        bottomLayout.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
        // Runs after the adapter is attached, so the callbacks of the request always have an
        // adapter to fill.
        loadData();


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        if (loadDisposable != null)
            loadDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Runs two requests in sequence: the profile response is stored first, then the resume request
     * is issued, and its result builds the rows.
     */
    void loadData() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        // The token is added only when one is stored, so a viewer who is not logged in sends only
        // team_id.
        if (session_token != null)
            map.put("session_token", session_token);
        map.put("team_id", user_id);
        loadDisposable = ClouderWorkApi.clouderWorkRestApi.get_team_profile(map)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<TeamProfileBean, ObservableSource<? extends TeamResumeBean>>() {
                    @Override
                    public Observable<TeamResumeBean> apply(TeamProfileBean teamProfileBean) {
                        teamProfilesBean = teamProfileBean;
                        adapter.setUserProfileBean(teamProfileBean.getProfile());
                        // This is the same map, so the resume request sends the token, team_id and
                        // t=basic.
                        map.put("t", "basic");
                        // The inner subscribeOn moves the resume request back off the main thread.
                        return ClouderWorkApi.clouderWorkRestApi.get_team_resume(map).subscribeOn(Schedulers.io());
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TeamResumeBean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, so a failed load leaves the list empty with no
                        // message to the user.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(TeamResumeBean teamResumeBean) {
                        // The compose list reaches the adapter before initView rebuilds the rows
                        // that use it.
                        adapter.setComposeBeanList(teamResumeBean.getCompose());
                        initView(teamResumeBean);
                    }
                });

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_person_detile;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    @OnClick({R.id.person_detile_yaoqing, R.id.person_detile_fenxiang, R.id.back_img, R.id.person_detile_shoucang, R.id.person_detile_bottomlayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.person_detile_fenxiang:

                // The map holds a single entry, so a tap on any position copies the team link.
                Map<String, Integer> map = new HashMap<>();
                map.put("复制链接", R.drawable.home_icon_project_share_link);
                ShareDialog mShareDialog = new ShareDialog(this, map, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData myClip = ClipData.newPlainText("text", "https://www.teamhub.example/team/" + user_id);
                        myClipboard.setPrimaryClip(myClip);

                    }
                });
                mShareDialog.builder().show();

                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.person_detile_shoucang:
                // Favoriting needs a session token; without one the login screen opens instead.
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    LoginNewActivity.open(mContext);
                    return;
                }
                // Does nothing until the profile has loaded. The else binds to the inner if, so
                // the current favorite flag decides between delete and post.
                if (teamProfilesBean != null)
                    if (teamProfilesBean.getProfile().isIs_favorite())
                        deletefavorite();
                    else
                        postfavorite();
                break;
            case R.id.person_detile_yaoqing:
                // Inviting also needs a token, but here the user is sent to the login flow through
                // StartActivityUtil.
                String session_token_invite = SharedPreferencesUtil.instance().getSession_token();
                if (TextUtils.isEmpty(session_token_invite)) {
                    StartActivityUtil.gotoLoginFirst(this);
                    return;
                }
                loadInviteData(session_token_invite);
                break;
            default:
        }
    }

    /**
     * Asks for the viewer's jobs that can be used for an invite. With none, a dialog offering to
     * publish one is shown; otherwise the invite screen opens with type "t" and this team id.
     * Failures are ignored.
     */
    void loadInviteData(String session_token) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("team_id", user_id);
        ClouderWorkApi.get_jobs_invite(map, new DefaultObserver<JobsInviteBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(JobsInviteBean jobsInviteBean) {
                // Assumes getJobs() is never null; an empty list is the case that shows the
                // dialog.
                if (jobsInviteBean.getJobs().size() == 0) {
                    showDialog();
                } else {
                    StartActivityUtil.gotoInviteUser(TeamDetitleActivity.this, "t", user_id);
                }

            }
        });

    }

    /**
     * Fills the dialog's title, description and both buttons from string resources. The back image
     * and the cancel text only dismiss it; confirm opens PublishActivity and then dismisses.
     */
    private void showDialog() {
        View layout = ContextUtils.inflate(this, R.layout.dialog_whether_project);
        AlertDialog dialog = new AlertDialog(this, layout);
        // The title view id comes from the imsdk R class, not this app's R.
        TextView tvTitle = (TextView) layout.findViewById(bravivio.imsdk.R.id.tv_title);
        TextView tvNot = (TextView) layout.findViewById(R.id.tv_not);
        TextView tvconfirm = (TextView) layout.findViewById(R.id.tv_confirm);
        TextView tvDescribe = (TextView) layout.findViewById(R.id.tv_describe);
        tvTitle.setText(getResources().getString(R.string.dialog_project_title));
        tvNot.setText(getResources().getString(R.string.dialog_project_cancel));
        tvconfirm.setText(getResources().getString(R.string.dialog_project_confirm));
        tvDescribe.setText(getResources().getString(R.string.dialog_project_describe));
        layout.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.findViewById(R.id.tv_not).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startIntent(PublishActivity.class);
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    /**
     * Rebuilds the adapter list from scratch. Example: 2 compose items, no projects, 5 members and
     * 2 contracts give 0, title, 1, title, member0, member1, member2, 2, followed by the
     * evaluation section if its counts allow it.
     */
    void initView(TeamResumeBean teamResumeBean) {
        // Reads teamProfilesBean without a null check; the flatMap in loadData always stores it
        // before this resume arrives.
        if (teamProfilesBean.getProfile().isIs_favorite())
            Tools.setTextDrawable(this, R.drawable.tab_icon_collect_ss, shoucangText, 0);
        else
            Tools.setTextDrawable(this, R.drawable.tab_icon_rencai_collect, shoucangText, 0);
        this.teamResumeBean = teamResumeBean;
        // Clearing first lets a second load replace the rows instead of appending; the leading
        // Integer 0 is always the first entry.
        adapter.getMdata().clear();
        adapter.getMdata().add(0);
        if (teamResumeBean.getCompose() != null && teamResumeBean.getCompose().size() > 0) {
            adapter.getMdata().add("团队组成");
            adapter.getMdata().add(1);
        }
        //项目经验
        if (teamResumeBean.getPfs() != null && teamResumeBean.getPfs().size() != 0) {
            adapter.getMdata().add(getString(R.string.xiangmujingyan));
            // Only the last project is flagged as the end of its section.
            teamResumeBean.getPfs().get(teamResumeBean.getPfs().size() - 1).setEnd(true);
            adapter.getMdata().addAll(teamResumeBean.getPfs());
        }
        //团队成员
        if (teamResumeBean.getMembers() != null && teamResumeBean.getMembers().size() != 0) {
            adapter.getMdata().add("团队成员");
            // More than three members shows the first three plus marker 2, which loodkMoreMumber
            // later replaces with the rest. Exactly three or fewer are all added with no marker.
            if (teamResumeBean.getMembers().size() > 3) {
                adapter.getMdata().add(teamResumeBean.getMembers().get(0));
                adapter.getMdata().add(teamResumeBean.getMembers().get(1));
                adapter.getMdata().add(teamResumeBean.getMembers().get(2));
                adapter.getMdata().add(2);
            } else {
                adapter.getMdata().addAll(teamResumeBean.getMembers());
            }
        }
        //平台经验及评价
        if (teamResumeBean.getEvaluates().getTotal_count() > 0 || teamResumeBean.getEvaluates().getCoop_finish() > 0) {
            adapter.getMdata().add(getString(R.string.pingtaijingyanjipingjia));
            adapter.getMdata().add(teamResumeBean.getEvaluates());
            adapter.setUserEvaluateBean(teamResumeBean.getEvaluates());
            if (teamResumeBean.getEvaluates().getContracts().size() > 0) {
                // With four or more contracts, only the first three are shown and the third is
                // flagged as the end. Otherwise every contract is shown and the last one is
                // flagged.
                if (teamResumeBean.getEvaluates().getContracts().size() > 3) {
                    teamResumeBean.getEvaluates().getContracts().get(2).setEnd(true);
                    adapter.getMdata().add(teamResumeBean.getEvaluates().getContracts().get(0));
                    adapter.getMdata().add(teamResumeBean.getEvaluates().getContracts().get(1));
                    adapter.getMdata().add(teamResumeBean.getEvaluates().getContracts().get(2));
                } else {
                    teamResumeBean.getEvaluates().getContracts().get(teamResumeBean.getEvaluates().getContracts().size() - 1).setEnd(true);
                    adapter.getMdata().addAll(teamResumeBean.getEvaluates().getContracts());
                }
            }
            // Example: 5 contracts adds marker 2. With 2 contracts, total_count 4 and sys_count 1,
            // total minus sys is 3, which is not above 3; sys_count is non-zero and below total,
            // so 100 is added instead.
            if (teamResumeBean.getEvaluates().getContracts().size() > 3 || teamResumeBean.getEvaluates().getTotal_count() - teamResumeBean.getEvaluates().getSys_count() > 3) {
                adapter.getMdata().add(2);
            } else if (teamResumeBean.getEvaluates().getSys_count() != 0 && teamResumeBean.getEvaluates().getSys_count() < teamResumeBean.getEvaluates().getTotal_count()) {
                adapter.getMdata().add(100);
            }
        }
        // One full refresh covers every change made above.
        adapter.notifyDataSetChanged();
    }

    /**
     * 查看更多评价
     */
    public void loodkMoreEvls() {
        // Opens the evaluation list for this team with ftype "t".
        Intent intent = new Intent(this, PersonEvlsListActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("ftype", "t");
        startActivity(intent);
    }

    /**
     * 查看更多成员
     */
    public void loodkMoreMumber() {
        // The value is boxed to Integer so that remove(Object) removes the marker element and not
        // the entry at index 2. indexOf returns the first 2, and the members section comes before
        // the evaluation section, so the members marker is found first when there is one.
        Object object = 2;
        int postion = adapter.getMdata().indexOf(object);
        adapter.getMdata().remove(object);
        // Example: with 5 members and the marker at position 7, member 3 goes to 7 and member 4 to
        // 8, which is where the marker was.
        for (int i = 3; i < teamResumeBean.getMembers().size(); i++) {
            adapter.getMdata().add(postion + i - 3, teamResumeBean.getMembers().get(i));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 团队收藏
     */
    void postfavorite() {
        // Type "3" is sent along with the team id; the token goes as its own argument rather than
        // in the map.
        Map<String, String> map = new HashMap<>();
        map.put("target_id", user_id);
        map.put("t", "3");
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        ClouderWorkApi.post_favorite(session_token, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Changing the local flag makes the next tap call deletefavorite without
                // reloading. The RxBus event tells other screens about the change; failures leave
                // the icon as it was.
                teamProfilesBean.getProfile().setIs_favorite(true);
                Tools.setTextDrawable(TeamDetitleActivity.this, R.drawable.tab_icon_collect_ss, shoucangText, 0);
                RxBus.getDefault().post(new RxBusBean.removeCollect(0));
            }
        });
    }

    /**
     * 团队取消收藏
     */
    void deletefavorite() {
        // Mirrors postfavorite, but here the token travels inside the map; success clears the flag
        // and posts removeCollect(1).
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("target_id", user_id);
        map.put("t", "3");
        ClouderWorkApi.delete_favorite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                teamProfilesBean.getProfile().setIs_favorite(false);
                Tools.setTextDrawable(TeamDetitleActivity.this, R.drawable.tab_icon_rencai_collect, shoucangText, 0);
                RxBus.getDefault().post(new RxBusBean.removeCollect(1));
            }
        });
    }

    private void showShare() {
        // LinkedHashMap keeps insertion order, which matches the positions the listener handles: 0
        // WeChat friends, 1 Moments, 2 Weibo, 3 QQ, 4 copy link.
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
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            // Copying the link needs no profile data, so it is handled before the null check.
            if (position == 4) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", "https://www.teamhub.example/team/" + user_id);
                myClipboard.setPrimaryClip(myClip);
                return;
            }
            // Every other target needs the loaded profile for its avatar, name and overview.
            if (teamProfilesBean == null)
                return;
            HashMap<String, String> options = new HashMap<>();
            options.put("身份", "乙方");
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop();
            // The avatar is loaded as a center-cropped Bitmap with all disk caching, and sharing
            // starts only once it is ready; position is final so the callback can use it.
            Glide.with(TeamDetitleActivity.this)
                    .asBitmap()
                    .load(teamProfilesBean.getProfile().getAvatar())
                    .apply(requestOptions)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            shareImage(resource, position);
                        }
                    });

        }
    };

    /**
     * 分享图片
     *
     * @param bitmap
     * @param position
     */
    private void shareImage(Bitmap bitmap, int position) {
        // Builds the title from the team name and uses the overview as the body, with a fixed
        // fallback line when the overview is empty; every platform gets the same team URL.
        String name = teamProfilesBean.getProfile().getName();
        String title = name + "的团队主页";
        String text = "";
        if (TextUtils.isEmpty(teamProfilesBean.getProfile().getOverview()))
            text = "开发更简单，工作更自由";
        else
            text = teamProfilesBean.getProfile().getOverview();
        String url = "https://www.teamhub.example/team/" + user_id;
        switch (position) {
            case 0:
                // Both WeChat targets check that the WeChat app is installed and return early with
                // a toast otherwise, so postShare is skipped in that case.
                if (!Tools.isWeixinAvilible(this)) {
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
            case 1:
                if (!Tools.isWeixinAvilible(this)) {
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
            case 2:
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // Weibo and QQ take a file path rather than bitmap data, so the bitmap is first
                // saved under a timestamped name.
                String path2 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 100);
                sp.setImagePath(path2);
                sp.setTitle(title);
                // The Weibo text combines a fixed hashtag, the title, the body and the URL into
                // one string.
                sp.setText("#荃智生态# " + title + " | " + text + url);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3:
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 100);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);
                sp2.setText(text);
                sp2.setTitleUrl(url);// 标题的超链接
                sp2.setImagePath(path);
                sp2.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
            default:
        }
        // Reached for every position that did not return early, including unknown ones that shared
        // nothing.
        postShare();
    }

    /**
     * Reports a share to the server as "me" when the stored user id matches the team profile id,
     * and as "freelancer" otherwise. Both results are ignored.
     */
    public void postShare() {
        if (teamProfilesBean == null)
            return;
        String t = "";
        if (SharedPreferencesUtil.instance().getUUid().equals(teamProfilesBean.getProfile().getId()))
            t = "me";
        else
            t = "freelancer";
        ClouderWorkApi.post_share(SharedPreferencesUtil.instance().getSession_token(), t, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
