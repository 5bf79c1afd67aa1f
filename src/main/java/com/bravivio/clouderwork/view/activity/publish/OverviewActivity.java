/*
 * Shows the final summary of a job being published and submits it. Budget and period arrive as
 * intent extras in initView, while skills, description and title, and the two category selections
 * arrive as sticky bus events whose consumers fill the views and the matching fields. Pressing
 * submit gathers those fields into a map and hands it to the injected IssuePresenter; onSuccess
 * then opens the success screen, posts close and refresh signals and finishes. The four
 * subscriptions are held so onDestroy can dispose them.
 */
package com.bravivio.clouderwork.view.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.interanl.component.DaggerIssueComponent;
import com.bravivio.clouderwork.model.IssueModule;
import com.bravivio.clouderwork.presenter.IssuePresenter;
import com.bravivio.clouderwork.presenter.impl.IssueContract;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.utils.rxbus.PublishBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.taglistview.TagListView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.JobsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class OverviewActivity extends BaseActivity implements IssueContract.View{
    @BindView(bravivio.imsdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_more_describe)
    TextView tvMoreDescribe;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.view_indicator)
    View mViewIndicator;
    @BindView(R.id.tag_skill)
    TagListView mTagSkill;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_layout_skill)
    LinearLayout llLayoutSkill;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;

    @Inject
    IssuePresenter mPresenter;

    /**
     * mPatternId is filled from ScopeEvent ids and mScopeId from TypeEvent ids; zero means nothing
     * was chosen, and submitData leaves such keys out of the request.
     */
    private int mPatternId, mScopeId;
    private String mMax, mLeast, mDay;
    /**
     * Starts empty so submitData's size check works when no skill event has arrived; each skill
     * event replaces the whole list.
     */
    List<String> mSkill = new ArrayList<>();
    private String mDescribe,mProjectTitle;

    private Disposable rxSubscription1,rxSubscription2,rxSubscription3,rxSubscription4;

    @Override
    protected int getViewId() {
        return R.layout.activity_overview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bus consumers write straight into bound views, so views are set up before
        // subscribing; mPresenter is only read on submit, so injecting it last is enough.
        initView();
        initRxBus();
        setupActivityComponent();
    }

    private void setupActivityComponent() {
        DaggerIssueComponent
                .builder()
                .issueModule(new IssueModule(this))
                .build()
                .inject(this);

    }

    private void initRxBus(){
        rxSubscription1 = RxBus.getDefault().toObservableSticky(PublishBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean>() {
            @Override
            public void accept(PublishBean mEvent) throws Exception {
                // The new list replaces the previous one, the skill section is made visible and
                // one tag is shown per entry.
                mSkill = mEvent.getSkill();
                llLayoutSkill.setVisibility(View.VISIBLE);
                mTagSkill.setTags(mSkill,R.layout.taglistview_item);
            }
        });

        rxSubscription2 = RxBus.getDefault().toObservableSticky(PublishBean.DescribeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.DescribeEvent>() {
                    @Override
                    public void accept(PublishBean.DescribeEvent mEvent) throws Exception {
                        mDescribe = mEvent.getName();
                        mProjectTitle = mEvent.getTitle();

                        tvProjectTitle.setText(TextUtils.isEmpty(mProjectTitle) ? "" : mProjectTitle);

                        // Fits the description into about two lines, adding an ellipsis and the
                        // show-more toggle when it overflows.
                        getSubString(tvMoreDescribe, tvDescribe, 2.0f, mDescribe, 2);
                    }
                });

        rxSubscription3 = RxBus.getDefault().toObservableSticky(PublishBean.ScopeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.ScopeEvent>() {
                    @Override
                    public void accept(PublishBean.ScopeEvent mEvent) throws Exception {
                        tvType.setText(mEvent.getName());
                        mPatternId = mEvent.getId();
                    }
                });

        rxSubscription4 = RxBus.getDefault().toObservableSticky(PublishBean.TypeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishBean.TypeEvent>() {
                    @Override
                    public void accept(PublishBean.TypeEvent mEvent) throws Exception {
                        tvState.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);

                        tvState.setText(mEvent.getName());
                        mScopeId = mEvent.getId();
                    }
                });
    }

    /**
     * Estimates how many lines content would fill and truncates it to roughly maxLine plus 0.6
     * lines. The usable width is screen width minus 98; s is text width over that, i.e. a line
     * count, and sd is characters per line times the line budget. Example: screen 1080 gives 982;
     * text 4910 wide gives s = 5.0; 100 characters give 20 per line, so with maxLine 2 sd = 52,
     * 5.0 > 2.6, and the first 52 characters plus an ellipsis are shown with tvMoreDescribe made
     * visible. content must be non-null since it is measured.
     */
    public static void getSubString(TextView tvMoreDescribe,
                                    TextView tv, float Width, String content, int maxLine) {
        float width = tv.getPaint().measureText(content);
        int tvWidth = 98;
        int couWidth = ScreenUtil.getScreenWidth() - tvWidth;
        float s = (width / couWidth);
        int length = content.length();
        double mLine = maxLine+0.6;
        double sd = (length/s)*(mLine);// 可显示的字符数
        if (s> mLine) {
            String name = content.substring(0, (int) sd);
            tv.setText(name + "...");
            tvMoreDescribe.setVisibility(View.VISIBLE);
        } else {
            tv.setText(content);
        }
    }

    private void initView(){
        mViewIndicator.setVisibility(View.VISIBLE);
        tvTitle.setText("万事俱备，你现在可以提交需求啦");
        tvNext.setVisibility(View.GONE);

        Intent intent = getIntent();
        mMax = intent.getStringExtra("max");
        mLeast = intent.getStringExtra("least");
        mDay = intent.getStringExtra("day");

        // With both bounds the budget shows a range; with one missing, the single non-empty bound
        // is shown, e.g. least 500 and max empty gives "500 元".
        tvDay.setText(mDay + "天");
        if (!TextUtils.isEmpty(mMax) && !TextUtils.isEmpty(mLeast)) {
            tvBudget.setText(mLeast + " ~ " + mMax + " 元");
        } else {
            tvBudget.setText((mMax.equals("") ? mLeast : mMax) + " 元");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setResult(210);
        // Each subscription is disposed so the sticky consumers stop writing into views of a
        // destroyed activity; the null check covers subscriptions never created.
        if (rxSubscription1 != null && !rxSubscription1.isDisposed()) {
            rxSubscription1.dispose();
        }
        if (rxSubscription2 != null && !rxSubscription2.isDisposed()) {
            rxSubscription2.dispose();
        }
        if (rxSubscription3 != null && !rxSubscription3.isDisposed()) {
            rxSubscription3.dispose();
        }
        if (rxSubscription4 != null && !rxSubscription4.isDisposed()) {
            rxSubscription4.dispose();
        }
    }

    @OnClick({R.id.img_back, R.id.tv_more_describe, R.id.bt_submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_more_describe:
                // Restores the full description that getSubString truncated and hides the toggle,
                // so it works once per truncation.
                tvDescribe.setText(mDescribe);
                tvMoreDescribe.setVisibility(View.GONE);
                break;
            case R.id.bt_submit:
                submitData();
                break;
        }
    }

    private void submitData(){
        Map<String, Object> photos = new HashMap<>();

        // Zero ids, an empty skill list and a null token are left out of the map, while
        // description, title and period are always put, even when null.
        if (mPatternId !=0)photos.put("pattern_id",mPatternId);
        if (mScopeId !=0)photos.put("scope_id",mScopeId);
        if (mSkill.size()!=0) photos.put("skills",getSkills());
        photos.put("description",mDescribe);
        photos.put("name",mProjectTitle);
        // Each budget bound falls back to the other, so one given value is sent as both; e.g.
        // least empty and max 800 sends min_budget 800 and max_budget 800.
        photos.put("min_budget",TextUtils.isEmpty(mLeast) ? mMax : mLeast);
        photos.put("max_budget",TextUtils.isEmpty(mMax) ? mLeast : mMax);
        photos.put("period",mDay);

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (session_token!=null)photos.put("session_token",session_token);

        mPresenter.postData(photos);
    }

    /**
     * Joins the skill strings with commas and strips the trailing one: [a, b] gives "a,b", and an
     * empty list gives an empty string.
     */
    public String getSkills() {
        String ids = "";
        for (String bean : mSkill) {
            ids += bean + ",";
        }
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }

        return ids;
    }

    @Override
    public void onSuccess(JobsBean mJobsBean) {
        // Opens the success screen with the new job id, posts a CloseEvent of the type
        // PublishActivity's close subscription listens for, posts a tagged success message on the
        // second bus library, flags the project list for refresh and closes this screen.
        startActivity(new Intent(this,SucceedActivity.class).putExtra("job_id",mJobsBean.getJob_id()));
        RxBus.getDefault().postSticky(new PublishBean.CloseEvent("发布成功"));
        com.hwangjr.rxbus.RxBus.get().post("PunlishSuccess","succeed");
        Tools.setIsRefreshMyProject(true);
        finish();
    }

    @Override
    public void onFail(String msg) {

    }
}
