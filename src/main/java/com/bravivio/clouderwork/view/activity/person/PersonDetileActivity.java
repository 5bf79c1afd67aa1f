/*
 * Shows one person's profile and resume, identified by the user_id in the launching Intent, and
 * lets the viewer favorite, invite or share that person. onCreate reads the extras, initView sets
 * up the list and toolbar, and loadData chains a profile request into a resume request whose
 * result showUserResumeView flattens into the adapter's mixed item list. userProfileBean, set when
 * the first request returns, is the shared state read by the favorite toggle, the share handler
 * and the resume rendering. Sharing loads the avatar with Glide, hands it to the ShareSDK platform
 * picked by list position, then reports the share to the server.
 */
package com.bravivio.clouderwork.view.activity.person;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.bravivio.clouderwork.view.adapter.person.PersonDetitleAdapter;
import com.bravivio.clouderwork.view.dialog.AlertDialog;
import com.bravivio.clouderwork.view.dialog.ShareDialog;
import com.bravivio.clouderwork.widget.recycleview.DividerItemBottomDecoration;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.im.FriendBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.JobsInviteBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserProfileMsgBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserResumeBean;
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

public class PersonDetileActivity extends BaseActivity {


    /**
     * Favorite toggle whose compound drawable mirrors is_favorite; showUserResumeView,
     * postfavorite and deletefavorite swap the icon.
     */
    @BindView(R.id.person_detile_shoucang)
    TextView shoucangText;

    /**
     * Created in initView; showUserResumeView rebuilds its data list on every resume response.
     */
    PersonDetitleAdapter adapter;
    @BindView(R.id.person_detile_bottomlayout)
    View bottomLayout;
    @BindView(R.id.person_detile_rectclelistview)
    RecyclerView recyclelistview;

    /**
     * Id of the person shown, sent with the profile, resume, invite and favorite requests and
     * appended to the shared profile link.
     */
    String user_id;
    String user_name;
    /**
     * Defaults to true; when false the title shows fixed preview text and the team and evaluation
     * sections are left out of the list.
     */
    boolean isShowMore;
    /**
     * Defaults to true; when false the bottom action bar is hidden.
     */
    boolean isShowBottom;
    /**
     * Null until the profile response arrives in loadData, so every reader must run after that
     * point or check for null.
     */
    UserProfileMsgBean userProfileBean;
    private FriendBean mFriendBean;
    /**
     * Kept so onDestroy can dispose the profile and resume chain, which stops its callbacks from
     * touching the adapter after the screen is gone.
     */
    private DisposableObserver<UserResumeBean> loadObserver;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_person_detile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read after super.onCreate but before initView, because initView depends on
        // isShowMore, isShowBottom and user_name.
        super.onCreate(savedInstanceState);
        user_id = getIntent().getStringExtra("user_id");
        user_name = getIntent().getStringExtra("user_name");
        // A missing extra counts as true, so a plain launch shows the full profile with the bottom
        // bar.
        isShowMore = getIntent().getBooleanExtra("isShowMore", true);
        isShowBottom = getIntent().getBooleanExtra("isShowBottom", true);
        initView();
        // Must come after initView, because the request callbacks write into the adapter that
        // initView creates.
        loadData();

    }

    private void initView() {
        recyclelistview.setLayoutManager(new LinearLayoutManager(this));
        recyclelistview.setItemAnimator(new DefaultItemAnimator());
        adapter = new PersonDetitleAdapter(this);
        // The adapter gets the same flag as this screen before it is attached, so its rows agree
        // with the sections showUserResumeView adds.
        adapter.setShowMore(isShowMore);
        recyclelistview.addItemDecoration(new DividerItemBottomDecoration(this));
        recyclelistview.setAdapter(adapter);
        // A full view is titled with the person's name; the reduced view uses a fixed preview
        // title instead.
        if (isShowMore) {
            setTitle(user_name);
        } else {
            setTitle("预览");
        }
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The toolbar's right button opens the same share dialog as the share button in the bottom
        // bar.
        setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showShare();

            }
        });
        bottomLayout.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // loadObserver is assigned in loadData; the null check covers a destroy that happens
        // before that assignment.
        if (loadObserver != null) {
            loadObserver.dispose();
        }
        super.onDestroy();
    }

    /**
     * Bound by ButterKnife; the bottom layout id is registered but has no case, so a tap on the
     * bar outside its buttons does nothing.
     */
    @OnClick({R.id.person_detile_shoucang, R.id.person_detile_fenxiang, R.id.person_detile_yaoqing, R.id.back_img,
            R.id.person_detile_bottomlayout
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.person_detile_shoucang:
                // Favoriting requires a session token; without one the login screen opens and the
                // tap is consumed.
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    LoginNewActivity.open(mContext);
                    return;
                }
                // Taps made before the profile has loaded are ignored; otherwise the current
                // is_favorite value decides between removing and adding.
                if (userProfileBean != null) {
                    if (userProfileBean.getProfile().is_favorite()) {
                        deletefavorite();
                    } else {
                        postfavorite();
                    }
                }
                break;

            case R.id.person_detile_fenxiang:
                showShare();
                break;
            case R.id.person_detile_yaoqing:
                // Inviting also requires login, but it goes through gotoLoginFirst rather than
                // opening LoginNewActivity directly.
                String session_token = SharedPreferencesUtil.instance().getSession_token();
                if (TextUtils.isEmpty(session_token)) {
                    Map<String, String> evenMap = new HashMap<String, String>();
                    evenMap.put("邀请", "未登录");
                    StartActivityUtil.gotoLoginFirst(this);
                    return;
                }
                loadInviteData(session_token);
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * Asks the server which of the viewer's jobs this user can be invited to. An empty list opens
     * the publish-project dialog, and any other result opens the invite screen with "f" and
     * user_id. Failures are ignored silently.
     */
    void loadInviteData(String session_token) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("user_id", user_id);
        ClouderWorkApi.get_jobs_invite(map, new DefaultObserver<JobsInviteBean>() {
            @Override
            public void onSuccess(JobsInviteBean jobsInviteBean) {

                Map<String, String> eventMap = new HashMap<String, String>();
                if (jobsInviteBean.getJobs().size() == 0) {
                    showDialog();

                    eventMap.put("邀请", "无可邀请项目");
                } else {
                    eventMap.put("邀请", "可以邀请");
                    StartActivityUtil.gotoInviteUser(PersonDetileActivity.this, "f", user_id);
                }
            }

            @Override
            public void onFail(int error, String errMsg) {

            }
        });

    }

    /**
     * Builds a dialog from its own layout and fills all four texts from string resources. The back
     * image and the cancel text only dismiss it, while confirm starts PublishActivity and then
     * dismisses.
     */
    private void showDialog() {
        View contentView = ContextUtils.inflate(this, R.layout.dialog_whether_project);
        AlertDialog alertDialog = new AlertDialog(this, contentView);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);

        TextView tvNot = contentView.findViewById(R.id.tv_not);
        TextView tvconfirm = contentView.findViewById(R.id.tv_confirm);
        TextView tvDescribe = contentView.findViewById(R.id.tv_describe);
        tvTitle.setText(getResources().getString(R.string.dialog_project_title));
        tvNot.setText(getResources().getString(R.string.dialog_project_cancel));
        tvconfirm.setText(getResources().getString(R.string.dialog_project_confirm));
        tvDescribe.setText(getResources().getString(R.string.dialog_project_describe));
        contentView.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        contentView.findViewById(R.id.tv_not).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });

        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(PublishActivity.class);
                alertDialog.dismiss();
            }
        });
        alertDialog.builder().show();
    }


    /**
     * The session token is optional, so a guest sends only user_id. The same map is reused for
     * both requests: once the profile arrives, "t"="basic" is added to it and the resume request
     * carries session_token (if present), user_id and t.
     */
    void loadData() {

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        final Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_token))
            map.put("session_token", session_token);
        map.put("user_id", user_id);
        // The progress indicator shown here is hidden only in onNext or onError of the chain
        // below.
        MyProgressUtil.showProgress(this);
        // observeOn(main) is placed before flatMap so that storing userProfileBean and updating
        // the adapter happen on the main thread, while the nested resume request subscribes on the
        // io scheduler.
        loadObserver = ClouderWorkApi.clouderWorkRestApi.get_user_profile(map).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<UserProfileMsgBean, ObservableSource<UserResumeBean>>() {
            @Override
            public Observable<UserResumeBean> apply(UserProfileMsgBean userProfilesBean) {

                // Stored before the resume request starts, so that showUserResumeView and the
                // click handlers can read it later.
                userProfileBean = userProfilesBean;
                adapter.setUserProfileBean(userProfilesBean.getProfile());
                // This mutates the captured map, which is why it is declared final, and it turns
                // the profile parameters into the resume parameters.
                map.put("t", "basic");
                return ClouderWorkApi.clouderWorkRestApi.get_user_resume(map).subscribeOn(Schedulers.io());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserResumeBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is only logged and the progress is hidden; the list
                        // stays as it was.
                        e.printStackTrace();
                        MyProgressUtil.hideProgress();
                    }

                    @Override
                    public void onNext(UserResumeBean userResumeBean) {

                        showUserResumeView(userResumeBean);
                        MyProgressUtil.hideProgress();
                    }
                });
    }


    /**
     * Rebuilds the adapter's list as an ordered sequence: the fixed markers 0 and 1 around the
     * skills header, then for each non-empty section a string header followed by its beans, with
     * the last bean flagged end. For example, with 2 projects, no education, 1 employment and
     * isShowMore false the list is 0, skills header, 1, project header, pf0, pf1(end), work
     * header, emp0(start and end).
     */
    void showUserResumeView(UserResumeBean userResumeBean) {
        // Sets the favorite icon from the freshly loaded profile.
        if (userProfileBean.getProfile().is_favorite()) {
            Tools.setTextDrawable(this, R.drawable.tab_icon_collect_ss, shoucangText, 0);
        } else {
            Tools.setTextDrawable(this, R.drawable.tab_icon_rencai_collect, shoucangText, 0);
        }

        // The list is cleared first so that a repeated response does not append duplicate
        // sections.
        adapter.getMdata().clear();
        adapter.getMdata().add(0);
        adapter.getMdata().add(getString(R.string.juesejineng));
        adapter.getMdata().add(1);
        if (userResumeBean.getPfs() != null && userResumeBean.getPfs().size() != 0) {
            adapter.getMdata().add(getString(R.string.xiangmujingyan));
            // The end flag is set on the response bean itself before it is added, so the adapter
            // can tell where the section closes.
            userResumeBean.getPfs().get(userResumeBean.getPfs().size() - 1).setEnd(true);
            adapter.getMdata().addAll(userResumeBean.getPfs());
        }
        if (userResumeBean.getEdus() != null && userResumeBean.getEdus().size() != 0) {
            adapter.getMdata().add(getString(R.string.jiaoyubeijing));
            userResumeBean.getEdus().get(userResumeBean.getEdus().size() - 1).setEnd(true);
            adapter.getMdata().addAll(userResumeBean.getEdus());

        }
        if (userResumeBean.getEmps() != null && userResumeBean.getEmps().size() != 0) {
            adapter.getMdata().add(getString(R.string.gongzuojingli));
            userResumeBean.getEmps().get(userResumeBean.getEmps().size() - 1).setEnd(true);
            // With a single employment entry, the same bean receives both the start and the end
            // flags.
            userResumeBean.getEmps().get(0).setStart(true);
            adapter.getMdata().addAll(userResumeBean.getEmps());
        }
        // Teams and evaluations are shown only in the full view.
        if (isShowMore) {
            if (userResumeBean.getTeams() != null && userResumeBean.getTeams().size() != 0) {
                adapter.getMdata().add(getString(R.string.suoshutuandui));
                userResumeBean.getTeams().get(userResumeBean.getTeams().size() - 1).setEnd(true);
                adapter.getMdata().addAll(userResumeBean.getTeams());

            }
            // The evaluation section appears when total_count or coop_finish is positive; the
            // evaluates bean is added as an item and also handed to the adapter.
            if (userResumeBean.getEvaluates().getTotal_count() > 0 || userResumeBean.getEvaluates().getCoop_finish() > 0) {
                adapter.getMdata().add(getString(R.string.pingtaijingyanjipingjia));
                adapter.getMdata().add(userResumeBean.getEvaluates());

                adapter.setUserEvaluateBean(userResumeBean.getEvaluates());
                // For example, 5 contracts add indices 0, 1 and 2 with index 2 flagged end, while
                // 2 contracts add both with index 1 flagged end.
                if (userResumeBean.getEvaluates().getContracts().size() > 0) {
                    // At most the first three contracts are listed here
                    if (userResumeBean.getEvaluates().getContracts().size() > 3) {
                        userResumeBean.getEvaluates().getContracts().get(2).setEnd(true);
                        adapter.getMdata().add(userResumeBean.getEvaluates().getContracts().get(0));
                        adapter.getMdata().add(userResumeBean.getEvaluates().getContracts().get(1));
                        adapter.getMdata().add(userResumeBean.getEvaluates().getContracts().get(2));

                    } else {
                        userResumeBean.getEvaluates().getContracts().get(userResumeBean.getEvaluates().getContracts().size() - 1).setEnd(true);

                        adapter.getMdata().addAll(userResumeBean.getEvaluates().getContracts());
                    }


                }
                // Adds a footer marker. The value 2 is used when there are more than 3 contracts
                // or more than 3 non-system evaluations, so total 5 with sys 1 gives 4 and marker
                // 2. Otherwise 100 is used when there are some system evaluations plus at least
                // one other, so total 3 with sys 1 and 2 contracts gives 100. Total 3 with sys 0
                // adds no footer.
                if (userResumeBean.getEvaluates().getContracts().size() > 3 || (userResumeBean.getEvaluates().getTotal_count() - userResumeBean.getEvaluates().getSys_count() > 3)) {
                    adapter.getMdata().add(2);

                } else if (userResumeBean.getEvaluates().getSys_count() != 0 && userResumeBean.getEvaluates().getSys_count() < userResumeBean.getEvaluates().getTotal_count()) {
                    adapter.getMdata().add(100);
                }
            }
        }


        // A single full refresh is done after the whole list is rebuilt.
        adapter.notifyDataSetChanged();


    }

    /**
     * Public so that callers outside this class can open the evaluation list for this user, with
     * ftype "f".
     */
    public void loodkMoreEvls() {
        Intent intent = new Intent(this, PersonEvlsListActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("ftype", "f");
        startActivity(intent);
    }


    /**
     * The session token is passed separately from the map, and "t"="2" marks a person favorite. On
     * success it flips the local flag, swaps the icon and posts removeCollect(0) on RxBus for
     * subscribers elsewhere. On failure nothing changes.
     */
    void postfavorite() {
        Map<String, String> map = new HashMap<>();
        map.put("target_id", user_id);
        map.put("t", "2");
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        ClouderWorkApi.post_favorite(session_token, map, new DefaultObserver<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {

                userProfileBean.getProfile().setIs_favorite(true);
                Tools.setTextDrawable(PersonDetileActivity.this, R.drawable.tab_icon_collect_ss, shoucangText, 0);
                RxBus.getDefault().post(new RxBusBean.removeCollect(0));
            }

            @Override
            public void onFail(int error, String errMsg) {

            }
        });
    }

    /**
     * Unlike postfavorite, the token goes inside the map. On success it clears the flag, restores
     * the plain icon and posts removeCollect(1).
     */
    void deletefavorite() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("target_id", user_id);
        map.put("t", "2");

        ClouderWorkApi.delete_favorite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

                userProfileBean.getProfile().setIs_favorite(false);
                Tools.setTextDrawable(PersonDetileActivity.this, R.drawable.tab_icon_rencai_collect, shoucangText, 0);
                RxBus.getDefault().post(new RxBusBean.removeCollect(1));
            }

            @Override
            public void onFail(int error, String errMsg) {

            }
        });
    }

    private void showShare() {
        // LinkedHashMap keeps insertion order; the position numbers 0 to 4 checked in
        // onItemClickListener and shareImage are written to match this order.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);
        ShareDialog shareDialog = new ShareDialog(this, map, onItemClickListener);
        shareDialog.builder().show();
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

            // Copy-link is handled here directly: it needs neither the profile nor the avatar, and
            // it returns before any share is reported.
            if (position == 4) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", "https://www.talent-hub.example/freelancers/" + user_id);
                myClipboard.setPrimaryClip(myClip);
                return;
            }
            // The remaining options need the profile for the avatar, name and overview, so taps
            // made before it loads do nothing.
            if (userProfileBean == null) return;
            Map<String, String> eventMap = new HashMap<String, String>();
            eventMap.put("身份", "乙方");

            // The avatar is loaded as a bitmap with all disk caching enabled. Sharing starts only
            // in onResourceReady, so if the image fails to load nothing is shared.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(PersonDetileActivity.this).asBitmap().load(userProfileBean.getProfile().getAvatar()).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    shareImage(resource, position);
                }
            });


        }
    };

    /**
     * The title is built from the name, the subtitle falls back to fixed text when the overview is
     * empty, and the link is built from user_id. Afterwards the bitmap goes to the platform that
     * matches position.
     */
    private void shareImage(Bitmap bitmap, int position) {
        String username = userProfileBean.getProfile().getName();
        String title = username + "的个人主页";
        String subTitle = "";
        if (TextUtils.isEmpty(userProfileBean.getProfile().getOverview())) {
            subTitle = "开发更简单，工作更自由";
        } else {
            subTitle = userProfileBean.getProfile().getOverview();
        }
        String url = "https://www.talent-hub.example/freelancers/" + user_id;

        switch (position) {
            case 0:
                // Both WeChat options check that the app is installed; if it is not, they show a
                // toast and return before postShare.
                if (!Tools.isWeixinAvilible(PersonDetileActivity.this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams wechat = new Wechat.ShareParams();
                wechat.setTitle(title);
                wechat.setText(subTitle);
                wechat.setImageData(bitmap);
                wechat.setUrl(url);
                wechat.setShareType(Platform.SHARE_WEBPAGE);
                Platform wechatplatform = ShareSDK.getPlatform(Wechat.NAME);
                wechatplatform.share(wechat);

                break;
            case 1:
                if (!Tools.isWeixinAvilible(PersonDetileActivity.this)) {
                    ToastUtils.showToast("请先安装微信");

                    return;
                }
                WechatMoments.ShareParams wechatMoment = new WechatMoments.ShareParams();
                wechatMoment.setTitle(title);
                wechatMoment.setText(subTitle);
                wechatMoment.setImageData(bitmap);
                wechatMoment.setUrl(url);
                wechatMoment.setShareType(Platform.SHARE_WEBPAGE);

                Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
                moments.share(wechatMoment);

                break;
            case 2:
                SinaWeibo.ShareParams sinaWeibo = new SinaWeibo.ShareParams();
                // Weibo and QQ take a file path rather than a bitmap, so the image is saved at
                // quality 100 under a timestamped name.
                String imgPath = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 100);
                sinaWeibo.setImagePath(imgPath);
                sinaWeibo.setTitle(title);
                // The Weibo post body joins a hashtag, the title, the subtitle and the link into
                // one string.
                sinaWeibo.setText("#云匠生态# " + title + " | " + subTitle + url);
                Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                platform.share(sinaWeibo);
                break;
            case 3:
                String imgPath1 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 100);

                QQ.ShareParams qq = new QQ.ShareParams();
                qq.setTitle(title);
                qq.setText(subTitle);
                // QQ receives the same link both as the title link and as the site link.
                qq.setTitleUrl(url);
                qq.setImagePath(imgPath1);
                qq.setSiteUrl(url);
                Platform plat = ShareSDK.getPlatform(QQ.NAME);
                plat.share(qq);
                break;
            case 4:
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", url);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                break;
        }
        // Runs as soon as a platform share has been started, not after the user finishes it.
        postShare();


    }


    /**
     * Reports a "freelancer" share with the current token, which may be empty. Both callbacks are
     * empty, so the result is ignored.
     */
    public void postShare() {
        String token = SharedPreferencesUtil.instance().getSession_token();

        ClouderWorkApi.post_share(token, "freelancer", new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onFail(int error, String errMsg) {

            }
        });
    }


}
