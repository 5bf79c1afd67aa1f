/*
 * Shows a client user's profile. It reads a user id and name from the launching Intent, chains
 * three REST calls (profile, received contract evaluations, posted jobs) and turns their results
 * into one mixed list for the RecyclerView adapter. The first two results are kept in fields,
 * because initView reads them when the last call finishes and the share code reads the profile
 * later. The toolbar button opens a share dialog. The copy-link item writes to the clipboard at
 * once, while the four social items load the avatar with Glide and hand it to shareImage, which
 * ends by reporting the share.
 */
package com.bravivio.clouderwork.view.activity.person;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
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
import com.bravivio.clouderwork.view.adapter.person.ClientDetitleAdapter;
import com.bravivio.clouderwork.view.dialog.ShareDialog;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.bravivio.tt.retrofit.base.im.FriendBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.ContractEvlsBean;
import com.bravivio.tt.retrofit.model.clouderwork.JobsClientBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserProfileMsgBean;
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

/**
 * 发包人
 */
public class ClientDetitleActivity extends BaseActivity {

    @BindView(R.id.person_detile_rectclelistview)
    RecyclerView recyclelistview;
    @BindView(R.id.person_detile_bottomlayout)
    View bottomLayout;

    ClientDetitleAdapter adapter;
    private FriendBean mFriendBean;//好友信息

    /**
     * Profile response, set in the first step of loadData. It stays null until then, which is why
     * the share listener checks it before use.
     */
    UserProfileMsgBean userProfileMsgBean;
    /**
     * Evaluation response, set in the second step of loadData and read by initView.
     */
    ContractEvlsBean mcontractEvlsBean;
    /**
     * Both come from the Intent extras "user_id" and "user_name". user_id keys every request and
     * the shared link.
     */
    String user_id;
    String user_name;
    /**
     * Holds the request chain so onDestroy can dispose it, and no callback touches the adapter or
     * progress dialog after the activity is gone.
     */
    private Disposable loadDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user_id = getIntent().getStringExtra("user_id");
        user_name = getIntent().getStringExtra("user_name");
        // Provisional title. initView swaps it for "个人资料" when the loaded profile has no company
        // name.
        setTitle(user_name);
        // The bottom bar of this layout is not used on this page.
        bottomLayout.setVisibility(View.GONE);
        setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare();
            }
        });

        recyclelistview.setLayoutManager(new LinearLayoutManager(this));
        recyclelistview.setItemAnimator(new DefaultItemAnimator());
        adapter = new ClientDetitleAdapter(this);
        recyclelistview.setAdapter(adapter);
        // The adapter must be attached before loadData, since the chain writes into it from its
        // callbacks.
        loadData();
    }

    @Override
    protected void onDestroy() {
        if (loadDisposable != null)
            loadDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_person_detile;
    }


    private void loadData() {
        // The token is sent only when non-empty, so requests made without a login omit the key
        // instead of sending a blank value.
        final String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("user_id", user_id);
        // This same map, with pagecount 4 and t=basic, is reused unchanged for the jobs request in
        // the second flatMap.
        map.put("pagecount", "4");
        map.put("t", "basic");
        MyProgressUtil.showProgress(this);
        // Each flatMap is preceded by observeOn(mainThread), so the adapter setters inside them
        // run on the UI thread, while each inner request subscribes on the io scheduler. The steps
        // run strictly one after another. An error in any of them skips the rest and reaches
        // onError, leaving whatever earlier steps already set in the adapter.
        loadDisposable = ClouderWorkApi.clouderWorkRestApi.get_user_profile(map).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<UserProfileMsgBean, ObservableSource<? extends ContractEvlsBean>>() {
            @Override
            public Observable<ContractEvlsBean> apply(UserProfileMsgBean userProfilesBean) {
                userProfileMsgBean = userProfilesBean;
                adapter.setUserProfileBean(userProfilesBean.getProfile());
                Map<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(session_token)) {
                    map.put("session_token", session_token);
                }
                // The evaluation endpoint takes the same user id under the key client_id.
                map.put("client_id", user_id);
                return ClouderWorkApi.clouderWorkRestApi.get_contract_evaluate(map).subscribeOn(Schedulers.io());
            }
        }).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<ContractEvlsBean, ObservableSource<? extends JobsClientBean>>() {
            @Override
            public Observable<JobsClientBean> apply(ContractEvlsBean contractEvlsBean) {
                mcontractEvlsBean = contractEvlsBean;
                adapter.setUserEvaluateBean(contractEvlsBean.getData());
                // Reuses the outer map from loadData, not the client_id map built in the previous
                // step.
                return ClouderWorkApi.clouderWorkRestApi.get_jobs_client(map).subscribeOn(Schedulers.io());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JobsClientBean>() {
                    @Override
                    public void onNext(JobsClientBean jobsClientBean) {
                        // onNext arrives only after both earlier steps, so both response fields
                        // are set when initView reads them.
                        initView(jobsClientBean);
                        MyProgressUtil.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden on failure too, otherwise it would stay on screen.
                        MyProgressUtil.hideProgress();
                        ToastUtils.showToast("加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Rebuilds the adapter's list from scratch in display order and refreshes the adapter once at
     * the end. The list starts with an Integer 0 entry, followed by an optional jobs section and
     * an optional evaluations section that mix String titles, beans and Integer entries.
     */
    private void initView(JobsClientBean jobsClientBean) {

        if (TextUtils.isEmpty(userProfileMsgBean.getProfile().getCompany_name())) {
            setTitle("个人资料");
        }
        adapter.getMdata().clear();
        adapter.getMdata().add(0);
        // At most three jobs are listed, and the Integer 3 entry follows only when there are more.
        // With 5 jobs the list gets the title, jobs 0 to 2 and then 3. With 2 jobs it gets the
        // title and both jobs.
        if (jobsClientBean.getJobs().size() > 0) {
            adapter.getMdata().add("发布的项目");
            if (jobsClientBean.getJobs().size() > 3) {
                adapter.getMdata().add(jobsClientBean.getJobs().get(0));
                adapter.getMdata().add(jobsClientBean.getJobs().get(1));
                adapter.getMdata().add(jobsClientBean.getJobs().get(2));
            } else {
                adapter.getMdata().addAll(jobsClientBean.getJobs());
            }
            if (jobsClientBean.getJobs().size() > 3) {
                adapter.getMdata().add(3);
            }
        }

        UserEvaluateBean userEvaluateBean = mcontractEvlsBean.getData();
        // The section appears if there is any evaluation count or any finished cooperation, even
        // when the contract list is empty.
        if (userEvaluateBean.getTotal_count() > 0 || userEvaluateBean.getCoop_finish() > 0) {
            adapter.getMdata().add("收到的评价");
            adapter.getMdata().add(userEvaluateBean);
            // The last contract shown is flagged with setEnd(true): the third when there are more
            // than three, otherwise the final one. This size check keeps get(size - 1) from
            // running on an empty list.
            if (userEvaluateBean.getContracts().size() > 0) {
                if (userEvaluateBean.getContracts().size() > 3) {
                    userEvaluateBean.getContracts().get(2).setEnd(true);
                    adapter.getMdata().add(userEvaluateBean.getContracts().get(0));
                    adapter.getMdata().add(userEvaluateBean.getContracts().get(1));
                    adapter.getMdata().add(userEvaluateBean.getContracts().get(2));
                } else {
                    userEvaluateBean.getContracts().get(userEvaluateBean.getContracts().size() - 1).setEnd(true);
                    adapter.getMdata().addAll(userEvaluateBean.getContracts());
                }
            }
            // The ending entry is 2 when more than three contracts came back or more than three
            // evaluations are non-system (total minus sys). Otherwise it is 100 when some but not
            // all evaluations are system ones. Example: total 5, sys 1 gives 4 > 3, so 2; total 3,
            // sys 1 gives 100; total 3, sys 3 adds nothing.
            if (userEvaluateBean.getContracts().size() > 3 || userEvaluateBean.getTotal_count() - userEvaluateBean.getSys_count() > 3) {
                adapter.getMdata().add(2);
            } else if (userEvaluateBean.getSys_count() != 0 && userEvaluateBean.getSys_count() < userEvaluateBean.getTotal_count()) {
                adapter.getMdata().add(100);
            }
        }
        adapter.notifyDataSetChanged();
    }


    private void showShare() {
        // LinkedHashMap keeps insertion order. The click listener treats positions 0 to 4 in this
        // same order, so reordering these entries changes which platform each item shares to.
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

            // Copying the link needs no profile or image, so it is handled here and returns before
            // the avatar load and before postShare.
            if (position == 4) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", "https://www.freelance-site.example/clients/" + user_id);
                myClipboard.setPrimaryClip(myClip);
                return;
            }

            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("身份", "甲方");
            // The four social targets need a loaded profile with a non-null avatar. Without one,
            // the tap does nothing.
            if (userProfileMsgBean != null) {
                if (userProfileMsgBean.getProfile() != null) {
                    if (userProfileMsgBean.getProfile().getAvatar() != null) {
                        RequestOptions mRequestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                        // The bitmap arrives asynchronously, so shareImage runs later from this
                        // callback. position is final so the anonymous target can capture it.
                        Glide.with(ClientDetitleActivity.this).asBitmap().load(userProfileMsgBean.getProfile().getAvatar()).apply(mRequestOptions).into(new SimpleTarget<Bitmap>() {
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
     * Builds the share title and text from the profile and dispatches to the platform chosen by
     * position. It is called only from the avatar callback, so userProfileMsgBean and its profile
     * are non-null here.
     */
    private void shareImage(Bitmap bitmap, int position) {

        String title= "";
        // The company name wins over the person's name. For example, an empty company name and
        // name "X" give "X的主页".
        if (TextUtils.isEmpty(userProfileMsgBean.getProfile().getCompany_name())) {
            title = userProfileMsgBean.getProfile().getName();
        } else {
            title = userProfileMsgBean.getProfile().getCompany_name();
        }
        title += "的主页";

        String url = "";
        String intro = "";

        // An empty overview falls back to the fixed slogan.
        if (TextUtils.isEmpty(userProfileMsgBean.getProfile().getOverview())) {
            intro = "开发更简单，工作更自由";
        } else {
            intro = userProfileMsgBean.getProfile().getOverview();
        }
        // The shared url uses the clients path, the same as the copied link.
        url = "https://www.freelance-site.example/clients/" + user_id;

        switch (position) {
            case 0://微信
                // Returns early when WeChat is not installed, which also skips postShare at the
                // end.
                if (!Tools.isWeixinAvilible(ClientDetitleActivity.this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams spl = new Wechat.ShareParams();
                spl.setTitle(title);
                spl.setText(intro);
                spl.setImageData(bitmap);
                spl.setUrl(url);
                spl.setShareType(Platform.SHARE_WEBPAGE);
                Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                weixinfds.share(spl);

                break;
            case 1://朋友圈
                if (!Tools.isWeixinAvilible(ClientDetitleActivity.this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                sp1.setTitle(title);
                sp1.setText(intro);
                sp1.setImageData(bitmap);
                sp1.setUrl(url);
                sp1.setShareType(Platform.SHARE_WEBPAGE);
                Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                weixinfd.share(sp1);
                break;
            case 2://微博

                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // Weibo and QQ take an image path rather than bitmap data, so the bitmap is saved
                // to a file first. The timestamp keeps file names apart between shares, and 100 is
                // the quality passed to the save.
                String filePath = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 100);
                sp.setImagePath(filePath);
                sp.setTitle(title);
                // The Weibo text carries the tag, title, intro and url in one string, with no
                // separator between intro and url.
                sp.setText("#示例生态# " + title + " | " + intro + url);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3://QQ
                String filePath2 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 100);

                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);
                sp2.setText(intro);
                sp2.setTitleUrl(url);
                sp2.setImagePath(filePath2);
                sp2.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
            case 4://复制链接

                break;
        }

        // Reached after every case that does not return early, so the share is reported without
        // checking the platform call's outcome.
        postShare();
    }


    //分享统计
    public void postShare() {
        // Sends a share-count report. Both callbacks are empty, so a failure goes unnoticed.
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        ClouderWorkApi.post_share(session_token, "freelancer", new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean mSubscribeBean) {

            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

}
