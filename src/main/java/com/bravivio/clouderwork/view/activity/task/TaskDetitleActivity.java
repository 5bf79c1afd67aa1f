/*
 * Shows the detail screen for one job posting. onCreate reads the job_id extra, prepares the views
 * with initView(), then loadData() fetches the job. On success it fills the header, price, HTML
 * description, skills, bid button, applicant avatars and attachment rows through
 * initView(JobsDetitleBean), and loads a recommended-jobs list from one of two endpoints chosen by
 * the job's is_ent flag. The fetched bean is held in jobsDetitleBean and read by the bid,
 * favorite, owner-avatar and share handlers, which either check it for null or are attached only
 * once it is loaded. RxBus tags "bidSuccess" and "teambidSuccess" update or reload the screen
 * after a bid, and a company bid started here returns through request code 1000.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.FileSizeUtil;
import com.bravivio.clouderwork.utils.FileUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.ShowTaskDetilDialogUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.activity.person.ClientDetitleActivity;
import com.bravivio.clouderwork.view.adapter.task.TaskDetitleAdapter;
import com.bravivio.clouderwork.view.dialog.ShareDialog;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.taglistview.TagListView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.login.LoginNewActivity;
import com.bravivio.im.activity.company.CreateCompanyActivity;
import com.bravivio.im.activity.company.mode.HttpCompanyApi;
import com.bravivio.im.activity.company.mode.bean.UserCompanyListBean;
import com.bravivio.im.common.IMRouter;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.CompanyInfoPersentBean;
import com.bravivio.tt.retrofit.base.clouderwoek.JobDetitleBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.JobsDetitleBean;
import com.bravivio.tt.retrofit.model.clouderwork.RemainBean;
import com.bravivio.tt.retrofit.model.clouderwork.SearchJobsBean;
import com.bravivio.tt.retrofit.model.clouderwork.SubscribeBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserProfileMsgBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity for a single job, keyed by the job_id intent extra; every server call in it is
 * asynchronous and updates views from its DefaultObserver callbacks.
 */
public class TaskDetitleActivity extends BaseActivity {

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    @BindView(R.id.task_detitle_desc)
    WebView descWebView;
    /**
     * Background view behind the description; initView() gives it the web view's drawing-cache
     * background color.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.task_detitle_bigImg)
    ImageView jobBigImg;
    @BindView(R.id.task_detile_all_layout)
    public RelativeLayout taskAllLayout;
    @BindView(R.id.task_detile_image)
    RelativeLayout rl_jobBigImg;
    @BindView(R.id.task_detitle_bigImgvip)
    ImageView jobBigImgVip;
    @BindView(R.id.task_detitle_title)
    TextView taskTitle;
    @BindView(R.id.task_detitle_titletop)
    TextView taskTopTitle;
    @BindView(R.id.task_detitle_owneravatar)
    CircleImageView owneravatarImg;
    @BindView(R.id.task_detitle_ownername)
    TextView ownernameText;
    @BindView(R.id.task_detitle_ownertime)
    TextView ownertimeText;
    @BindView(R.id.job_detitle_scope)
    TextView scopeTypetext;
    @BindView(R.id.job_detitle_scopeImg)
    ImageView scopeTypeImg;
    @BindView(R.id.job_detitle_scopeskill)
    TextView scopeTypeSkilltext;
    @BindView(R.id.job_detitle_zhuchang)
    TextView jobDetitleZhuchang;
    @BindView(R.id.view_job_detitle_line)
    View viewJobDetitleLine;
    @BindView(R.id.view_job_detitle_lineHour)
    View viewHourJobDetitleLine;
    @BindView(R.id.task_detile_price)
    TextView priceText;
    @BindView(R.id.task_detile_schedule)
    TextView scheduleText;
    @BindView(R.id.text_task_detile_period)
    TextView textPeriod;
    /**
     * Hidden in onCreate and shown only when the loaded job's imageType is not 2, i.e. when no
     * cover banner is displayed.
     */
    @BindView(R.id.task_detitle_noimageLayout)
    View noImageLayout;
    @BindView(R.id.task_detitle_skillLayout)
    View skillLayout;
    @BindView(R.id.task_detitle_descText)
    TextView descText;
    @BindView(R.id.task_detitle_skillTagListview)
    TagListView skillTagListview;
    @BindView(R.id.task_detitle_skillTag)
    TextView taskDetitleSkillTag;
    @BindView(R.id.task_detitle_userlayout)
    LinearLayout userlayout;
    @BindView(R.id.task_detitle_userAvatarlayout)
    RelativeLayout userAvatarlayout;
    @BindView(R.id.task_detitle_userText)
    TextView userText;
    @BindView(R.id.task_detile_operation)
    TextView operationtext;
    @BindView(R.id.task_detitle_bottomLayout)
    public RelativeLayout bottomLayout;
    //底部分享点赞
    @BindView(R.id.task_detile_back)
    ImageView backImg;
    @BindView(R.id.task_detile_share)
    ImageView shareImg;
    @BindView(R.id.task_detile_shoucang)
    ImageView shoucangImg;
    /**
     * Bound through an id from the bravivio.imsdk R class rather than this module's R; it lists
     * the recommended jobs held by the adapter.
     */
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llayout_task_detitle_accessory)
    LinearLayout llayoutAccessory;
    @BindView(R.id.text_task_detitle_accessory_titile)
    TextView textAccessoryTitile;
    @BindView(R.id.task_detitle_location)
    TextView textLocation;
    @BindView(R.id.img_job_detitle_paymethod)
    ImageView imgPaymethod;
    /**
     * Heading of the recommended-jobs list; the recommendation callbacks hide it when the server
     * returns no jobs.
     */
    @BindView(R.id.text_adapter_taskhall_titile)
    TextView textTaskhallTitile;

    /**
     * Null until the first successful loadData(); replaced on each initView(bean) call and changed
     * in place by bidSuccess and the favorite callbacks, so every handler that reads it sees the
     * latest local state.
     */
    private JobsDetitleBean jobsDetitleBean;
    /**
     * Its job list is cleared and refilled in place by the recommendation callbacks instead of
     * being swapped for a new list.
     */
    private TaskDetitleAdapter adapter;
    /**
     * Used as the request parameter for detail, recommendations and favorites, as the suffix of
     * the shared link, and to filter bidSuccess events meant for other jobs.
     */
    private String job_id;//传进来的job_id

    /**
     * Current user's profile taken from a sticky event; it can be null when no such event was
     * posted, and in that case bidSuccess does not add an avatar.
     */
    private UserProfileBean userProfileBean;

    /**
     * The layout id for this screen; the bound views are used right after super.onCreate, so they
     * are expected to be bound by then.
     */
    @Override
    protected int getViewId() {
        return R.layout.activity_task_detile;
    }

    @Override
    public void statusBar() {
        super.statusBar();
    }

    /**
     * The order matters: the bus is registered before any request so bid events are not missed,
     * and initView() must run before loadData() because the load callbacks use the adapter and web
     * view it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call at the start of onDestroy.
        RxBus.get().register(this);

        job_id = getIntent().getStringExtra("job_id");
        noImageLayout.setVisibility(View.GONE);
        initView();
        loadData();
    }

    /**
     * One-time setup of the recommendation list and the description web view; the overload taking
     * a JobsDetitleBean fills in the data.
     */
    private void initView() {
        // Reads from the app's own RxBus class, which is separate from the hwangjr RxBus used for
        // the @Subscribe methods.
        userProfileBean = com.bravivio.clouderwork.utils.rxbus.RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new TaskDetitleAdapter(this);
        mRecyclerView.setAdapter(adapter);

        //详情
        descWebView.clearCache(true);
        WebSettings webSettings = descWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不从缓存加载
        view.setBackgroundColor(descWebView.getDrawingCacheBackgroundColor());//将webview背景设置为透明色

        // Single-column layout plus overview mode make wide HTML fit the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        // The description is server HTML rendered without scripts; onDestroy turns JavaScript off
        // again before destroying the view.
        webSettings.setJavaScriptEnabled(false);

        // Links tapped inside the description open in the app's common web activity; returning
        // true stops the WebView from navigating itself, so the description stays in place.
        descWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                IMRouter.startCommonWebActivity(mContext, url);
                return true;
            }
        });
    }

    /**
     * Loads recommendations for a personal job. A failure is ignored and leaves the list as it
     * was; an empty or null result hides the heading and leaves the adapter list untouched.
     */
    private void getRecommand_jobs() {
        Map<String, String> params = new HashMap<>();
        params.put("job_id", job_id);
        ClouderWorkApi.jobs_recommand(params, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                if (null == searchJobsBean.getJobs() || searchJobsBean.getJobs().size() == 0) {
                    textTaskhallTitile.setVisibility(View.GONE);
                    return;
                }
                // Clear then addAll, so a second load, such as the reload after teambidSuccess,
                // replaces the items instead of appending duplicates.
                adapter.getJobBeanList().clear();
                adapter.getJobBeanList().addAll(searchJobsBean.getJobs());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same handling as getRecommand_jobs, but it calls the company recommendation endpoint;
     * loadData picks it when the job's is_ent is 1.
     */
    private void getRecommand_jobs_for_company() {
        Map<String, String> params = new HashMap<>();
        params.put("job_id", job_id);
        HttpCompanyApi.jobs_recommand_for_company(params, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                if (null == searchJobsBean.getJobs() || searchJobsBean.getJobs().size() == 0) {
                    textTaskhallTitile.setVisibility(View.GONE);
                    return;
                }
                adapter.getJobBeanList().clear();
                adapter.getJobBeanList().addAll(searchJobsBean.getJobs());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches the job detail with a progress indicator. The session token is sent only when
     * present, so a logged-out viewer still gets the job, while is_ent is always sent as "1". A
     * failure hides the progress and toasts the server message. Called from onCreate and again on
     * teambidSuccess.
     */
    private void loadData() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            params.put("session_token", session_token);
        }
        params.put("job_id", job_id);
        params.put("is_ent", "1");
        MyProgressUtil.showProgress(TaskDetitleActivity.this);
        ClouderWorkApi.jobs_detitle(params, new DefaultObserver<JobsDetitleBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(final JobsDetitleBean jobsDetitleBean) {
                // Example: a job with is_ent 1 gets getRecommand_jobs_for_company(), and any other
                // value, such as 0, gets getRecommand_jobs(); the detail views are filled after
                // both requests are started.
                if (jobsDetitleBean.getJob().getIs_ent() == 1) {
                    getRecommand_jobs_for_company();
                } else {
                    getRecommand_jobs();
                }
                initView(jobsDetitleBean);
            }
        });
    }

    /**
     * Info dialog with the default button label and no extra action on close.
     */
    private void showTouBiaoDialog(String title, String txt) {
        showTouBiaoDialog(title, txt, "知道了", null);
    }

    /**
     * Shared builder for the bid-related notices. The title is shown only when non-empty and
     * btnText replaces the layout's label only when non-empty. On click the optional listener runs
     * first and the dialog is dismissed afterwards, so the listener can start an activity before
     * the dialog goes away.
     */
    private void showTouBiaoDialog(String title, String txt, String btnText, View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_toubiao_detail);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView title_txt = (TextView) dialog.findViewById(R.id.title_txt);
        if (!TextUtils.isEmpty(title)) {
            title_txt.setVisibility(View.VISIBLE);
            title_txt.setText(title);
        }
        TextView textView = (TextView) dialog.findViewById(bravivio.imsdk.R.id.txt_desc);
        textView.setText(txt);

        TextView close_txt = (TextView) dialog.findViewById(R.id.close_txt);
        if (!TextUtils.isEmpty(btnText)) {
            close_txt.setText(btnText);
        }

        close_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Stores the bean as the screen's shared state and sets every section from it. It runs again
     * after bidSuccess, so it sets visibilities in both branches and removes old child views
     * before adding new ones, which keeps repeated calls from stacking avatars or attachment rows.
     */
    private void initView(final JobsDetitleBean jobsDetitleBean) {
        this.jobsDetitleBean = jobsDetitleBean;
        JobDetitleBean detitleBean = jobsDetitleBean.getJob();
        // A fixed-price job shows a budget and a period in days. Example: min 500 and max 2000
        // give "¥ 500 - 2000", equal bounds of 500 give "¥ 500", and a period of 30 gives "30天周期".
        if (detitleBean.getPaymethod().equals("fixed")) {//按件
            viewJobDetitleLine.setVisibility(View.VISIBLE);
            viewHourJobDetitleLine.setVisibility(View.GONE);
            textLocation.setVisibility(View.GONE);
            imgPaymethod.setVisibility(View.GONE);
            jobDetitleZhuchang.setVisibility(View.GONE);
            // With no scope, or the whole-plan scope value, only the pattern is shown and the
            // separator image is hidden; any other scope is shown after the image.
            if (TextUtils.isEmpty(detitleBean.getScope()) || detitleBean.getScope().equals("整体方案")) {
                scopeTypetext.setText(detitleBean.getPattern());
                scopeTypeImg.setVisibility(View.GONE);
                scopeTypeSkilltext.setText("");
            } else {
                scopeTypetext.setText(detitleBean.getPattern());
                scopeTypeImg.setVisibility(View.VISIBLE);
                scopeTypeSkilltext.setText(detitleBean.getScope());
            }
            if (detitleBean.getMin_budget() == detitleBean.getMax_budget()) {
                priceText.setText("¥ " + detitleBean.getMin_budget());
            } else {
                priceText.setText("¥ " + detitleBean.getMin_budget() + " - " + detitleBean.getMax_budget());
            }
            textPeriod.setText("工期");
            scheduleText.setText(jobsDetitleBean.getJob().getPeriod() + "天周期");

        } else if (detitleBean.getPaymethod().equals("hour")) {//按时
            imgPaymethod.setVisibility(View.VISIBLE);
            if (detitleBean.getPattern_id() == 9) {//驻厂工种
                viewJobDetitleLine.setVisibility(View.GONE);
                viewHourJobDetitleLine.setVisibility(View.GONE);
                textLocation.setVisibility(View.VISIBLE);
                scopeTypeImg.setVisibility(View.GONE);
                jobDetitleZhuchang.setVisibility(View.VISIBLE);
                scopeTypetext.setVisibility(View.GONE);
                imgPaymethod.setImageResource(R.drawable.home_icon_xiangqing_zhuchang);
                // Example: 3 hires give "   |   招募 3 人", and a min_budget of 12000 gives "¥
                // 12000/人月" with the month count as the duration.
                scopeTypeSkilltext.setText("   |   " + "招募 " + detitleBean.getHires() + " 人");
                jobDetitleZhuchang.setText(detitleBean.getOffer() + "-" + detitleBean.getLevel());
                priceText.setText("¥ " + detitleBean.getMin_budget() + "/人月");
                textPeriod.setText("工期");
                scheduleText.setText(jobsDetitleBean.getJob().getMonth() + "个月");
                textLocation.setText(detitleBean.getLocation().getName());

            } else {
                viewJobDetitleLine.setVisibility(View.GONE);
                viewHourJobDetitleLine.setVisibility(View.VISIBLE);
                textLocation.setVisibility(View.GONE);
                jobDetitleZhuchang.setVisibility(View.GONE);
                imgPaymethod.setImageResource(R.drawable.home_icon_xiangqing_shixin);
                if (TextUtils.isEmpty(detitleBean.getScope()) || detitleBean.getScope().equals("整体方案")) {
                    scopeTypetext.setText(detitleBean.getPattern());
                    scopeTypeImg.setVisibility(View.GONE);
                    scopeTypeSkilltext.setText("");
                } else {
                    scopeTypetext.setText(detitleBean.getPattern());
                    scopeTypeImg.setVisibility(View.VISIBLE);
                    scopeTypeSkilltext.setText(detitleBean.getScope());
                }
                // Example: min_budget 80 and workload 20 give "¥ 80/小时" and "20小时/周".
                priceText.setText("¥ " + detitleBean.getMin_budget() + "/小时");
                textPeriod.setText("周期");
                scheduleText.setText(jobsDetitleBean.getJob().getWorkload() + "小时/周");
            }
        }

        // imageType 2 shows the cover banner, with the title under it and a VIP badge when
        // is_first is non-zero. Any other value shows the top title and the no-image layout
        // instead.
        if (detitleBean.getImageType() == 2) {
            taskTopTitle.setVisibility(View.GONE);
            taskTitle.setVisibility(View.VISIBLE);
            rl_jobBigImg.setVisibility(View.VISIBLE);
            if (detitleBean.getIs_first() != 0) {
                jobBigImgVip.setVisibility(View.VISIBLE);
            } else {
                jobBigImgVip.setVisibility(View.GONE);
            }
            GlideUtils.loadImage(jobsDetitleBean.getJob().getCover(), jobBigImg);
        } else {
            taskTopTitle.setVisibility(View.VISIBLE);
            taskTitle.setVisibility(View.GONE);
            rl_jobBigImg.setVisibility(View.GONE);
            noImageLayout.setVisibility(View.VISIBLE);
        }

        // Both title views get the name and only the one chosen above is visible, so the text is
        // right whichever layout is used.
        taskTitle.setText(detitleBean.getName());
        taskTopTitle.setText(detitleBean.getName());

        // is_ent 0 shows the individual client's name and avatar with a person placeholder.
        // Otherwise it shows the enterprise name, blank when empty, with the insurance drawable
        // attached through Tools.setTextDrawable, and the enterprise logo with the job
        // placeholder.
        if (detitleBean.getIs_ent() == 0) {
            ownernameText.setText(detitleBean.getClient().getName());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.login_icon_touxiang)
                    .error(R.drawable.login_icon_touxiang)
                    .centerCrop();
            Glide.with(mContext).load(detitleBean.getClient().getAvatar())
                    .apply(options)
                    .into(owneravatarImg);
        } else {
            ownernameText.setText(TextUtils.isEmpty(detitleBean.getEnt_info().getName()) ? "" : detitleBean.getEnt_info().getName());
            Tools.setTextDrawable(mContext, R.drawable.insurance, ownernameText, 2);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.job_default_icon)
                    .error(R.drawable.job_default_icon)
                    .centerCrop();
            Glide.with(mContext).load(detitleBean.getEnt_info().getLogo())
                    .apply(options)
                    .into(owneravatarImg);
        }
        // update_at is multiplied by 1000L so the product is computed as a long. Example:
        // 1700000000 becomes 1700000000000, which would not fit in an int.
        ownertimeText.setText("发布于" + DateUtil.getDateToString("yyyy年MM月dd日",
                detitleBean.getUpdate_at() * 1000L));


        // The plain-text view is hidden and the description HTML is wrapped in a div carrying the
        // class that the bundled asset stylesheet targets, so the editor markup is styled for
        // mobile.
        String desc = detitleBean.getDescription();
        descText.setVisibility(View.GONE);
        String styledHtml = "<link rel=\"stylesheet\" href=\"file:///android_asset/simditor-devices-mobile.css\">\n" +
                "<div class=\"simditor-content\"> <!-- 注意这个class -->\n" +
                desc +
                "</div>";
        descWebView.loadDataWithBaseURL(null, styledHtml, "text/html", "utf-8", null);

        // A null or empty skill list hides the whole skills section; otherwise tags are rebuilt
        // from the list.
        if (null == detitleBean.getSkills() || detitleBean.getSkills().size() == 0) {
            skillLayout.setVisibility(View.GONE);
        } else {
            skillLayout.setVisibility(View.VISIBLE);
            initSkillTag(detitleBean.getSkills());
        }

        // A fixed job with both proposal statuses non-empty shows a disabled "已投标" button with its
        // listener removed. In every other case a fresh listener replaces any earlier one, so
        // repeated initView calls never stack handlers.
        if (jobsDetitleBean.getJob().getPaymethod().equals("fixed")
                && !TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_status())
                && !TextUtils.isEmpty(jobsDetitleBean.getJob().getProposal_team_status())) {

            operationtext.setText("已投标");
            operationtext.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            operationtext.setTextColor(getResources().getColor(bravivio.imui.R.color.white));
            operationtext.setOnClickListener(null);
        } else {
            operationtext.setText("投标");
            operationtext.setBackgroundResource(R.drawable.layout_yuanjiao4_solide_main);
            operationtext.setTextColor(getResources().getColor(bravivio.imui.R.color.white));

            operationtext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The token is checked again at click time, because the user may have logged
                    // in or out since the job was loaded; without one, the click only sends the
                    // user to login.
                    String session_token = SharedPreferencesUtil.instance().getSession_token();
                    if (TextUtils.isEmpty(session_token)) {
                        Map<String, String> temData = new HashMap<>();
                        temData.put("投标", "未登录");
                        StartActivityUtil.gotoLoginFirst(TaskDetitleActivity.this);
                        return;
                    }

                    // The job owner cannot bid on their own posting, so the click only shows a
                    // toast.
                    if (jobsDetitleBean.getJob().isOwner()) {
                        Map<String, String> temData = new HashMap<>();
                        temData.put("投标", "自己项目");
                        ToastUtils.showToast("自己发布的项目，自己也参与投标，不太好吧！毕竟我们是个耿直的平台。");
                        return;
                    }

                    // Enterprise jobs. A company user must have a profile completeness count_int
                    // above 50 before BidCompanySendActivity opens with request code 1000.
                    // Example: 50 shows the completeness notice and 51 opens the bid page; a null
                    // result also shows the notice.
                    if (jobsDetitleBean.getJob().getIs_ent() == 1) {
                        if (UserProvider.isCompany()) {
                            HttpCompanyApi.getCompanyInfoPersent(mContext, UserProvider.getCompanyId(), new DefaultObserver<CompanyInfoPersentBean>() {
                                @Override
                                public void onFail(int errorcode, String msg) {
                                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess(CompanyInfoPersentBean mCompanyInfoPersentBean) {
                                    if (mCompanyInfoPersentBean == null || mCompanyInfoPersentBean.getResult() == null) {
                                        showTouBiaoDialog("", "企业资料完善度未达到50%，需要企业管理员先登录pc网址：https://e.jobsite.example/,在应用【项目外包》企业主页】完善信息;");
                                    } else {
                                        if (mCompanyInfoPersentBean.getResult().getCount_int() > 50) {
                                            Intent intent = new Intent(mContext, BidCompanySendActivity.class);
                                            intent.putExtra("job_id", jobsDetitleBean.getJob().getId());
                                            startActivityForResult(intent, 1000);
                                        } else {
                                            showTouBiaoDialog("", "企业资料完善度未达到50%，需要企业管理员先登录pc网址：https://e.jobsite.example/,在应用【项目外包》企业主页】完善信息;");
                                        }
                                    }
                                }
                            });
                        } else {
                            // A user who is not acting as a company is looked up by UUid. A null
                            // response does nothing, an empty company list offers to create a
                            // company through CreateCompanyActivity.open, and a non-empty list
                            // tells the user to bid from the PC site.
                            HttpCompanyApi.getUserCompanyListInfo(mContext, SharedPreferencesUtil.instance().getUUid(), new DefaultObserver<UserCompanyListBean>() {
                                @Override
                                public void onFail(int errorcode, String msg) {
                                    MyProgressUtil.hideProgress();
                                }

                                @Override
                                public void onSuccess(UserCompanyListBean mCompanyListBean) {
                                    MyProgressUtil.hideProgress();
                                    if (mCompanyListBean == null || mCompanyListBean.getContent() == null) {
                                        return;
                                    }
                                    if (mCompanyListBean.getContent().size() == 0) {
                                        showTouBiaoDialog("企业用户专享", "快来创建/加入企业，进行投标吧！", "马上进入", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                CreateCompanyActivity.open(mContext, 0);
                                            }
                                        });
                                    } else {
                                        showTouBiaoDialog("您已是企业用户，立刻登录PC端投标吧！", "PC链接 ：https://e.jobsite.example/app/business 更多企业商机");
                                    }
                                }
                            });
                        }
                    } else {
                        // Personal jobs load the user's profile first. Example: a job with
                        // is_first 1 and a user with vip_type 1 is blocked with a toast, while
                        // vip_type 2, or a job with is_first 0, opens the bid dialog through
                        // ShowTaskDetilDialogUtil.showProjectBid.
                        Map<String, String> params = new HashMap<>();
                        params.put("session_token", session_token);
                        ClouderWorkApi.get_user_profile(params, new DefaultObserver<UserProfileMsgBean>() {
                            @Override
                            public void onFail(int errorCode, String msg) {
                            }

                            @Override
                            public void onSuccess(UserProfileMsgBean userProfileMsgBean) {
                                if (jobsDetitleBean.getJob().getIs_first() != 0 && userProfileMsgBean.getProfile().getVip_type() != 2) {
                                    ToastUtils.showToast("当前项目为vip优先投标状态，您暂时不能投标。");
                                    return;
                                }
                                ShowTaskDetilDialogUtil.showProjectBid(TaskDetitleActivity.this, jobsDetitleBean);
                            }
                        });
                    }
                }
            });

        }

        // Runs after the button branch above, so work_status 3 always wins: the button turns grey
        // and its listener is removed, whichever state was set before.
        if (detitleBean.getWork_status() == 3) {
            operationtext.setText("投标");
            operationtext.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            operationtext.setTextColor(getResources().getColor(bravivio.imui.R.color.white));
            operationtext.setOnClickListener(null);
        }

        // The favorite icon reflects is_favorite, and postfavorite/deletefavorite later switch it
        // without reloading.
        if (jobsDetitleBean.getJob().isIs_favorite()) {
            shoucangImg.setImageResource(R.drawable.tab_icon_collect_s);
        } else {
            shoucangImg.setImageResource(R.drawable.tab_icon_rencai_collect);
        }

        // Favorites are offered only for personal jobs; the icon is hidden when is_ent is 1.
        if (jobsDetitleBean.getJob().getIs_ent() == 1) {
            shoucangImg.setVisibility(View.GONE);
        } else {
            shoucangImg.setVisibility(View.VISIBLE);
        }

        // With applicants the avatar row and count are shown; above 6 the text is prefixed.
        // Example: 9 gives "等9人投标" and 4 gives "4人投标". With no applicants the avatars are cleared
        // and the view count is shown instead.
        if (jobsDetitleBean.getJob().getApplicants() > 0) {
            userAvatarlayout.setVisibility(View.VISIBLE);
            initUserAvatrar(jobsDetitleBean.getJob().getViews_user());
            userText.setText(jobsDetitleBean.getJob().getApplicants() > 6 ? "等" + jobsDetitleBean.getJob().getApplicants() + "人投标" :
                    jobsDetitleBean.getJob().getApplicants() + "人投标");
        } else {
            userAvatarlayout.removeAllViews();
            userAvatarlayout.setVisibility(View.GONE);
            userText.setText(jobsDetitleBean.getJob().getViews_count() + "人浏览");
        }

        //附件
        int accessorys = detitleBean.getAttachments().size();
        if (accessorys == 0) {
            textAccessoryTitile.setVisibility(View.GONE);
            llayoutAccessory.setVisibility(View.GONE);
        } else {
            textAccessoryTitile.setVisibility(View.VISIBLE);
            llayoutAccessory.setVisibility(View.VISIBLE);
            // Rows are removed before rebuilding so the redraw after bidSuccess does not duplicate
            // attachments.
            llayoutAccessory.removeAllViews();
            for (int i = 0; i < accessorys; i++) {
                final JobDetitleBean.AttachmentBean attachment = detitleBean.getAttachments().get(i);
                View mView = ContextUtils.inflate(this, R.layout.layout_task_detile_accessory);
                TextView textAccessoryName = (TextView) mView.findViewById(R.id.text_task_detitle_accessory_name);
                //文件名称+大小
                textAccessoryName.setText(attachment.getName() + "  （" + FileSizeUtil.FormetFileSize(attachment.getSize()) + "）");
                // Each row captures its own final attachment. Opening a preview requires login;
                // otherwise the attachment bean is passed as the "attachments" extra to
                // FilePreviewActivity.
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String session_token = SharedPreferencesUtil.instance().getSession_token();
                        if (TextUtils.isEmpty(session_token)) {
                            LoginNewActivity.open(mContext);
                        } else {
                            startActivity(new Intent(TaskDetitleActivity.this, FilePreviewActivity.class).putExtra("attachments", attachment));
                        }
                    }
                });
                llayoutAccessory.addView(mView);
            }
        }

    }

    /**
     * Handles a bid made from the bid flow. An event carrying a different non-null job id is
     * ignored, while a null id is treated as this job. The cached bean is updated locally instead
     * of reloaded: applicants plus one, the proposal flag set, status "active" and the current
     * user's profile added. The screen is then redrawn, the subscription and remaining-bid dialog
     * chain starts, and Tools is told to refresh the user's projects. Example: 6 applicants become
     * 7, shown as "等7人投标" with 6 avatars.
     */
    @Subscribe(tags = {@Tag("bidSuccess")})
    public void bidSuccess(String bidJob_id) {
        //竞标成功
        if (bidJob_id != null && !bidJob_id.equals(job_id)) {
            return;
        }
        jobsDetitleBean.getJob().setApplicants((jobsDetitleBean.getJob().getApplicants()) + 1);
        jobsDetitleBean.getJob().setIs_proposal(true);
        jobsDetitleBean.getJob().setProposal_status("active");
        // Adds the profile to the existing avatar list, or creates a one-element list when there
        // is none; with no cached profile the list is left unchanged.
        if (jobsDetitleBean.getJob().getViews_user() != null && userProfileBean != null) {
            jobsDetitleBean.getJob().getViews_user().add(userProfileBean);
        } else {
            if (userProfileBean != null) {
                ArrayList<UserProfileBean> profileBeans = new ArrayList<>();
                profileBeans.add(userProfileBean);
                jobsDetitleBean.getJob().setViews_user(profileBeans);
            }
        }
        initView(jobsDetitleBean);
        getUserSubscribe(bidJob_id);
        Tools.setIsRefreshMyProject(true);
    }

    /**
     * Team bids trigger a full reload through loadData() regardless of the id received, which also
     * refreshes the recommendations.
     */
    @Subscribe(tags = {@Tag("teambidSuccess")})
    public void teambidSuccess(String bidJob_id) {
        loadData();
    }

    /**
     * Draws up to 6 overlapping 22dp circles, each shifted 12dp further left-margin than the
     * previous one (index 3 sits at 36dp). The count comes from applicants, not from the list
     * size, so positions beyond the list or without an avatar get the enterprise or person
     * placeholder. Example: 4 applicants with 2 listed users give 2 photos and 2 placeholders.
     */
    private void initUserAvatrar(List<UserProfileBean> views_user) {
        userAvatarlayout.removeAllViews();
        if (views_user == null || views_user.size() == 0) {
            return;
        }
        int count = jobsDetitleBean.getJob().getApplicants();
        if (count > 6) {
            count = 6;
        }
        for (int i = 0; i < count; i++) {
            int marg = i * ScreenUtil.instance(this).dip2px(12);
            CircleImageView circleImgae = new CircleImageView(this);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ScreenUtil.instance(this).dip2px(22), ScreenUtil.instance(this).dip2px(22));
            param.leftMargin = marg;
            circleImgae.setLayoutParams(param);
            circleImgae.setBorderColor(getResources().getColor(bravivio.imui.R.color.white));
            circleImgae.setBorderWidth(ScreenUtil.instance(this).dip2px(1));
            if (i < views_user.size() && !TextUtils.isEmpty(views_user.get(i).getAvatar())) {
                GlideUtils.loadImageCacheStrategy(views_user.get(i).getAvatar(), circleImgae);
            } else {
                if (jobsDetitleBean.getJob().getIs_ent() == 1) {
                    Glide.with(mContext).load(R.drawable.job_default_icon).into(circleImgae);
                } else {
                    Glide.with(mContext).load(R.drawable.login_icon_touxiang).into(circleImgae);
                }
            }
            userAvatarlayout.addView(circleImgae);
        }
    }

    /**
     * An empty list returns without clearing the old tags; initView hides the skills layout in
     * that case. Otherwise all tags are rebuilt with the same text color and background.
     */
    private void initSkillTag(List<String> skills) {
        if (null == skills || skills.size() == 0) {
            return;
        }
        skillTagListview.removeAllViews();
        final List<com.bravivio.clouderwork.widget.taglistview.Tag> tagList = new ArrayList<com.bravivio.clouderwork.widget.taglistview.Tag>();
        for (int i = 0; i < skills.size(); i++) {
            com.bravivio.clouderwork.widget.taglistview.Tag tag = new com.bravivio.clouderwork.widget.taglistview.Tag();
            tag.setTitle(skills.get(i));
            tag.setTextColorResId(R.color.hui4);
            tag.setBackgroundResId(R.drawable.layout_taglistview);
            tagList.add(tag);
        }

        skillTagListview.addTags(tagList);
    }

    /**
     * Click handler bound by ButterKnife for back, share, favorite and the owner avatar.
     */
    @OnClick({R.id.task_detile_back, R.id.task_detile_share, R.id.task_detile_shoucang, R.id.task_detitle_owneravatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.task_detile_back:
                finish();
                break;
            case R.id.task_detile_share:
                //分享
                showShare();
                break;
            case R.id.task_detile_shoucang:
                //收藏or取消收藏

                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    LoginNewActivity.open(mContext);
                    return;
                }
                if (null != jobsDetitleBean) {
                    if (jobsDetitleBean.getJob().isIs_favorite()) {
                        deletefavorite();
                    } else {
                        postfavorite();
                    }
                }
                break;
            case R.id.task_detitle_owneravatar:
                //跳转到用户详情
                if (null != jobsDetitleBean && jobsDetitleBean.getJob().getIs_ent() == 0) {
                    Intent inten = new Intent(this, ClientDetitleActivity.class);
                    inten.putExtra("user_id", jobsDetitleBean.getJob().getClient().getId());
                    inten.putExtra("user_name", jobsDetitleBean.getJob().getClient().getName());
                    startActivity(inten);
                }
                break;

        }
    }

    /**
     * Adds the job (t "1", target job_id) to favorites with the token passed as its own argument.
     * On success the flag and icon are updated and removeCollect(0) is posted on the app RxBus; on
     * failure nothing changes.
     */
    private void postfavorite() {
        final Map<String, String> map = new HashMap<>();
        map.put("target_id", job_id);
        map.put("t", "1");

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        ClouderWorkApi.post_favorite(session_token, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                jobsDetitleBean.getJob().setIs_favorite(true);
                shoucangImg.setImageResource(R.drawable.tab_icon_collect_s);
                com.bravivio.clouderwork.utils.rxbus.RxBus.getDefault().post(new RxBusBean.removeCollect(0));
            }
        });
    }

    /**
     * Removes the favorite with the token inside the parameter map; on success it clears the flag,
     * restores the icon and posts removeCollect(1). Failures leave the state unchanged.
     */
    private void deletefavorite() {
        final Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("target_id", job_id);
        map.put("t", "1");
        ClouderWorkApi.delete_favorite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                jobsDetitleBean.getJob().setIs_favorite(false);
                shoucangImg.setImageResource(R.drawable.tab_icon_rencai_collect);
                com.bravivio.clouderwork.utils.rxbus.RxBus.getDefault().post(new RxBusBean.removeCollect(1));
            }
        });
    }

    /**
     * First step of the after-bid chain: the subscription result is passed to getProposalRemain,
     * and a failure at either step ends the chain without a dialog.
     */
    public void getUserSubscribe(final String bidJob_id) {
        ClouderWorkApi.get_user_subscribe(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<SubscribeBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
            }

            @Override
            public void onSuccess(SubscribeBean mSubscribeBean) {
                getProposalRemain(mSubscribeBean, bidJob_id);
            }
        });
    }

    /**
     * Second step: with both the subscription and the remaining-bid count, it shows the
     * subscription dialog for the bid job.
     */
    public void getProposalRemain(final SubscribeBean mSubscribeBean, final String bidJob_id) {
        ClouderWorkApi.get_proposal_remain(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<RemainBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
            }

            @Override
            public void onSuccess(RemainBean mRemainBean) {
                ShowTaskDetilDialogUtil.showSubscribeDialog(TaskDetitleActivity.this, mSubscribeBean, mRemainBean, bidJob_id);
            }
        });
    }

    /**
     * Unregisters first so no bus event reaches a destroyed screen. The web view is detached from
     * its parent before being stopped, cleared and destroyed, and any Throwable from destroy() is
     * swallowed so teardown finishes.
     */
    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
        if (descWebView != null) {
            ViewParent parent = descWebView.getParent();
            if (null != parent) {
                ((ViewGroup) parent).removeView(descWebView);
            }
            descWebView.stopLoading();
            descWebView.getSettings().setJavaScriptEnabled(false);
            descWebView.clearHistory();
            descWebView.clearView();
            descWebView.removeAllViews();
            try {
                descWebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    /**
     * A LinkedHashMap keeps insertion order, so the dialog's item positions 0 to 4 match the cases
     * in shareImage; reordering these entries requires reordering those cases.
     */
    private void showShare() {
        final java.util.Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);

        ShareDialog shareNewPopupwindown = new ShareDialog(this, map, onItemClickListener);
        shareNewPopupwindown.builder().show();
    }

    /**
     * Shares the job's name, summary and public link using the bitmap loaded by
     * onItemClickListener. postShare() runs after every case except the two chat cases that return
     * early when the chat app is not installed.
     */
    private void shareImage(Bitmap image, int position) {

        //获取title
        String title = jobsDetitleBean.getJob().getName();
        //获取content
        String desc = jobsDetitleBean.getJob().getSummary();
        String titleUrl = "https://www.jobsite.example/jobs/" + job_id;


        switch (position) {
            case 0://微信好友
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams spl = new Wechat.ShareParams();
                spl.setTitle(title);
                spl.setText(desc);
                spl.setImageData(image);
                spl.setUrl(titleUrl);
                spl.setShareType(Platform.SHARE_WEBPAGE);
                Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                weixinfds.share(spl);
                break;
            case 1://朋友圈
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                sp1.setTitle(title);
                sp1.setText(desc);
                sp1.setImageData(image);
                sp1.setUrl(titleUrl);
                sp1.setShareType(Platform.SHARE_WEBPAGE);
                Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                weixinfd.share(sp1);
                break;
            case 2://微博
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // The chat cases pass the bitmap directly, while the Weibo and QQ parameters take
                // a file path, so the bitmap is first saved under a name made unique by the
                // current time.
                String imgPath22 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), image, 40, false);
                sp.setImagePath(imgPath22);
                sp.setTitle(title);
                // Weibo gets the link appended to the text, because no separate URL field is set
                // for it.
                sp.setText("#示例平台# " + desc + titleUrl);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3://QQ好友
                //保存图片，返回图片的缓存路径
                String imgPath2 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), image, 40, false);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);
                sp2.setText(desc);
                sp2.setTitleUrl(titleUrl);//任务地址
                sp2.setImagePath(imgPath2);
                sp2.setSiteUrl(titleUrl);//任务地址
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
            case 4://复制链接
                // The copy-link option puts the job link on the clipboard instead of going through
                // ShareSDK.
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", "https://www.jobsite.example/jobs/" + job_id);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                break;
        }
        postShare();
    }

    //分享
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            if (jobsDetitleBean == null) {
                return;
            }
            if (!TextUtils.isEmpty(jobsDetitleBean.getJob().getCover())) {
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(TaskDetitleActivity.this).asBitmap().load(jobsDetitleBean.getJob().getCover())
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                shareImage(resource, position);
                            }
                        });
            } else {
                Glide.with(TaskDetitleActivity.this).asBitmap()
                        .load(R.drawable.shaer_iocn)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                shareImage(resource, position);
                            }
                        });
            }
        }
    };

    /**
     * Records a share of type "job" on the server; both outcomes are ignored.
     */
    public void postShare() {
        ClouderWorkApi.post_share(SharedPreferencesUtil.instance().getSession_token(), "job", new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorCode, String msg) {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {

            }
        });
    }

    /**
     * Same dialog layout as showTouBiaoDialog, but it always shows the title view and leaves the
     * title text and button label as the layout sets them; the button only dismisses.
     */
    private void showTouBiaoSuccess(String txt) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_toubiao_detail);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView textView = (TextView) dialog.findViewById(bravivio.imsdk.R.id.txt_desc);
        dialog.findViewById(R.id.title_txt).setVisibility(View.VISIBLE);
        textView.setText(txt);
        dialog.findViewById(R.id.close_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Request 1000 is the company bid page opened from the bid button. Only RESULT_OK shows the
     * success notice; cancellation and other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK) {
                    showTouBiaoSuccess("如需了解投标进度请登录pc端网站https://e.jobsite.example/进行查看");
                }
                break;
        }
    }
}
