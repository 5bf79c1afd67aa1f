/*
 * Shows a team's profile and project history in a RecyclerView and lets the user share the team
 * page. On creation it reads the intent extras, sets up the share button and list, then calls
 * loadData. loadData fetches the profile and chains a resume request that reuses the same
 * parameter map. The profile is kept in a field for later sharing, and the resume fills the
 * adapter. Sharing opens a dialog, copies a link or loads the team avatar as a bitmap, dispatches
 * to a platform by click position, then reports the share.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.team.TeamInfoAdapter;
import com.bravivio.clouderwork.view.dialog.ShareDialog;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.TeamResumeBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TeamInfoActivity extends BaseActivity {

    private TeamInfoAdapter adapter;

    @BindView(R.id.team_info_recyclerview)
    RecyclerView recyclerview;
    /**
     * Null until the profile response arrives; the share click handler returns early while it is
     * still null.
     */
    TeamProfileBean teamProfilesBean;
    private String team_id;
    private boolean isPreview;
    /**
     * Holds the chained request so onDestroy can dispose it.
     */
    private DisposableObserver<TeamResumeBean> disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isPreview only selects the toolbar title.
        isPreview = getIntent().getBooleanExtra("isPreview", false);
        if(isPreview){
            setTitle("预览");
        }else{
            setTitle("团队资料");
        }
        team_id = getIntent().getStringExtra("team_id");
        setRightButton(R.drawable.nav_icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new TeamInfoAdapter(this);
        recyclerview.setAdapter(adapter);
        loadData();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_info;
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the pending requests from calling back into adapter and views after the
        // activity is gone.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }

    private void loadData() {
        // The token is added only when present, so a missing session still sends team_id.
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String,String> map = new HashMap<>();
        if(session_token != null)
            map.put("session_token",session_token);
        map.put("team_id",team_id);
        // The first observeOn puts the flatMap body on the main thread, because it touches the
        // adapter; the inner resume request is moved back to an IO thread.
        disposable = ClouderWorkApi.clouderWorkRestApi.get_team_profile(map).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<TeamProfileBean, ObservableSource<TeamResumeBean>>() {
            @Override
            public Observable<TeamResumeBean> apply(TeamProfileBean teamProfileBean) {
                TeamInfoActivity.this.teamProfilesBean = teamProfileBean;
                adapter.setTeamProfileBean(teamProfileBean.getProfile());
                // The map is shared with the first request, so the resume request sends
                // session_token, team_id and t=basic together.
                map.put("t", "basic");
                return ClouderWorkApi.clouderWorkRestApi.get_team_resume(map).subscribeOn(Schedulers.io());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TeamResumeBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, so the list keeps whatever it showed before.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(TeamResumeBean teamResumeBean) {
                        initView(teamResumeBean);
                    }
                });
    }

    private void initView(TeamResumeBean teamResumeBean) {
        // Rebuilds the list from scratch. With three projects it becomes [0, heading, p1, p2, p3],
        // where p3 is flagged as the end. With a null or empty project list only [0] remains.
        adapter.getMdata().clear();
        adapter.getMdata().add(0);
        if (teamResumeBean.getPfs() != null && teamResumeBean.getPfs().size() != 0) {
            adapter.getMdata().add(getString(R.string.xiangmujingyan));
            // Only the final project item is flagged, just before the list is appended.
            teamResumeBean.getPfs().get(teamResumeBean.getPfs().size() - 1).setEnd(true);
            adapter.getMdata().addAll(teamResumeBean.getPfs());
        }
        adapter.notifyDataSetChanged();
    }

    /*分享*/
    private void showShare() {
        // LinkedHashMap keeps insertion order, so the entries go to the dialog in the order 0 to 4
        // that the click listener and shareImage switch on.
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
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            // The copy-link entry needs only team_id, so it works before the profile has loaded.
            if (position == 4) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", "https://www.teamsite.example/team/"+ team_id);
                myClipboard.setPrimaryClip(myClip);
            } else {
                // Platform shares need the profile name, overview and avatar, so clicks before the
                // profile response do nothing.
                if(teamProfilesBean == null)
                    return;
                HashMap<String, String> wshareMap = new HashMap<>();
                wshareMap.put("身份", "乙方");
                // The avatar is loaded as a bitmap, centre-cropped and cached on disk. A failed
                // load shows a toast, and nothing is shared or reported.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
                Glide.with(TeamInfoActivity.this)
                        .asBitmap()
                        .load(teamProfilesBean.getProfile().getAvatar())
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                shareImage(resource, position);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                ToastUtils.showToast("分享失败");
                            }
                        });
            }
        }
    };

    private void shareImage(Bitmap bitmap, int position) {
        String name = teamProfilesBean.getProfile().getName();
        String title = name + "的团队主页";
        String text;
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the fixed
        // default text.
        if(TextUtils.isEmpty(teamProfilesBean.getProfile().getOverview())){
            text = "开发更简单，工作更自由";
        }else {
            text = teamProfilesBean.getProfile().getOverview();
        }
        String url = "https://www.teamsite.example/team/" + team_id;
        switch (position) {
            case 0:
                // Both WeChat cases return here when WeChat is missing, which also skips
                // postShare.
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams spl = new Wechat.ShareParams();
                spl.setTitle(title);
                spl.setText(text);
                spl.setImageData(bitmap);
                spl.setUrl(url);
                // WeChat targets get the bitmap in memory as image data and are shared as a
                // webpage card linking to the team URL.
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
                // Weibo and QQ take an image path instead, so the bitmap is written to a file
                // named with the current milliseconds to give each share its own name.
                String path22 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 100);
                sp.setImagePath(path22);
                sp.setTitle(title);
                // All content goes into one text: hashtag, title, a separator, the overview, then
                // the URL appended directly.
                sp.setText("#示例社区# " + title + " | " + text + url);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3:
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 100);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);
                sp2.setText(text);
                sp2.setTitleUrl(url);
                sp2.setImagePath(path);
                sp2.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
        }
        // Runs after any platform share call, whatever its result. The only cases that skip it are
        // the early returns for a missing WeChat.
        postShare();
    }
    public void postShare() {
        // Reports the share with the fixed type "freelancer". Both callbacks are empty, so the
        // result has no visible effect.
        ClouderWorkApi.post_share(SharedPreferencesUtil.instance().getSession_token(), "freelancer", new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(BaseBean mSubscribeBean) {
            }
        });
    }
}
