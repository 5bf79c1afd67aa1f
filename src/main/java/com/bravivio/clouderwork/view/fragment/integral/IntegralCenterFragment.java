/*
 * Shows a user's points center: level progress and avatar, weekly ranking, a per-category pie
 * chart, a 30-entry trend line chart and medal and behavior counts. onCreateView binds every view
 * first and then calls initDatas. initDatas fetches the preview, and whether that call succeeds or
 * fails it calls getOtherDatas, which starts the medal and behavior requests side by side. The
 * preview response fills mTrendsData, which the range buttons and the chart touch popup both read
 * later, and profileUserInfo, which the avatar click needs. The user ID is looked up once through
 * the host activity and cached in userId, which getTips also reads.
 */
package com.bravivio.clouderwork.view.fragment.integral;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.activity.integral.IntegralActivity;
import com.bravivio.clouderwork.view.adapter.integral.MedalAdapter;
import com.bravivio.clouderwork.view.adapter.integral.WeekRankingAdapter;
import com.bravivio.clouderwork.view.dialog.IntegralAvatarsDialog;
import com.bravivio.clouderwork.widget.IntegralProgressView;
import com.bravivio.clouderwork.widget.chart.MLineView;
import com.bravivio.clouderwork.widget.chart.PieChartView;
import com.bravivio.clouderwork.widget.transformerslayout.TransformersLayout;
import com.bravivio.clouderwork.widget.transformerslayout.holder.Holder;
import com.bravivio.clouderwork.widget.transformerslayout.holder.TransformersHolderCreator;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.imui.utils.ScreenUtil;
import com.bravivio.imui.utils.ViewUtils;
import com.bravivio.imui.view.AvatarWithBoxView;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.PerIntegralPreviewBean;
import com.bravivio.tt.retrofit.model.integral.IntegralBehaviorsBean;
import com.bravivio.tt.retrofit.model.integral.IntegralMedalsBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.api.integral.IntegralApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class IntegralCenterFragment extends Fragment implements View.OnClickListener {

    /**
     * Same color for the task category in both the pie slice and its trend line, so the two charts
     * match.
     */
    private static final String COLOR_TASK = "#FF3BA0FF";
    /**
     * Monitor category color, used in the pie chart and in the trend lines.
     */
    private static final String COLOR_MONITOR = "#FF37CBCB";
    /**
     * OKR category color, used in the pie chart and in the trend lines.
     */
    private static final String COLOR_OKR = "#FF73DE8D";

    private View view;
    private TransformersLayout mLayoutMedal;
    private RecyclerView mRecyclerViewWeekRanking;
    private PieChartView mChartPieView;
    private MLineView mLineChartView;
    private ImageView mIvArrowRight;
    private ImageView mIvArrowLeft;
    private TextView mBtnLineChartSwitch10;
    private TextView mBtnLineChartSwitch20;
    private TextView mBtnLineChartSwitch30;
    private TextView mTvActionDate01;
    private TextView mTvActionDate02;
    private TextView mTvActionDate03;
    private TextView mTvActionDate04;
    private TextView mTvActionDate05;
    private IntegralProgressView mIntegralProgressView;
    private LinearLayout mLlRootUserInfo;
    private LinearLayout mLlMedalView;
    private AvatarWithBoxView mAvatarBoxView;
    private TextView mTvUserName;
    private TextView mTvActionDate06;
    private TextView mTvPieShowTotal;
    private LinearLayout mLlEnptyPie;
    private LinearLayout mLlIntegralPieHint;
    private TextView mTvWeekRankNum;
    private TextView mTvLineTouchTime;
    private TextView mTvLineTouchValueTask;
    private TextView mTvLineTouchValueMonitor;
    private TextView mTvLineTouchValueOkr;
    private RelativeLayout mRlLineTouchHint;
    private RelativeLayout rl_pop_line;
    private ImageView iv_pop_arrow;
    private ImageView iv_pop_shadow;
    private LinearLayout ll_pop_content;
    private LinearLayout mRootWeekView;
    private LinearLayout mRootPieView;
    private LinearLayout mRootTrendView;
    private LinearLayout mRootActionDataView;
    private LinearLayout mLlWeekRankEmpty;
    private TextView mTvPieHintTaskRate;
    private TextView mTvPieHintMonitorRate;
    private TextView mTvPieHintOkrRate;

    /**
     * Medal entries handed to the medal layout; getOtherDatas replaces this list with the server
     * result.
     */
    private ArrayList<String> mMedalDatas = new ArrayList<>();
    /**
     * Starts as an empty list given to the adapter, then is replaced by the server's list, which
     * may be null; the arrow handlers check for null before use.
     */
    private ArrayList<PerIntegralPreviewBean.ResultBean.WeekRanksBean> mWeekRankingDatas = new ArrayList<>();
    private WeekRankingAdapter weekRankingAdapter;
    /**
     * Holds all 30 trend entries in server order once a full 30-entry trend arrives; empty until
     * then, and cleared before each refill.
     */
    private ArrayList<MLineView.LineModel> mTrendsData = new ArrayList<>();
    /**
     * Set only when the preview has a profile; the avatar click does nothing while this is null.
     */
    private PerIntegralPreviewBean.ResultBean.ProfileBean profileUserInfo;
    /**
     * Selected trend range: 1, 2 or 3 for the last 10, last 20 or all 30 entries. The onClick
     * handlers set it.
     */
    private int lineChartType = 1;
    private View inflate;
    /**
     * Cache filled by getCurrentUserId; getTips compares it with the logged-in UUID.
     */
    private String userId;


    public IntegralCenterFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment IntegralCenterFragment.
     */
    public static IntegralCenterFragment newInstance(String userId) {
        // Stores the user ID in the arguments under the key "userId" so the framework can recreate
        // the fragment with it.
        IntegralCenterFragment fragment = new IntegralCenterFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initView must run before initDatas because the request callbacks write into the bound
        // views and the adapter.
        inflate = inflater.inflate(R.layout.fragment_integral_center, container, false);
        initView(inflate);
        initDatas();
        return inflate;
    }

    /**
     * Returns the cached ID if it is non-empty; otherwise asks the host, which must be an
     * IntegralActivity or the cast throws. An empty answer is not kept, so the next call asks
     * again.
     */
    private String getCurrentUserId() {
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        }
        userId = ((IntegralActivity) getActivity()).getCurrentUserId();
        return userId;
    }

    /**
     * Loads the preview, fills the profile, ranking, pie and trend sections, and then always goes
     * on to getOtherDatas.
     */
    private void initDatas() {
        MyProgressUtil.showProgress(getActivity());
        IntegralApi.getPerIntegralPreview(getActivity(),
                getCurrentUserId(), new DefaultObserver<PerIntegralPreviewBean>() {
                    // A failed preview still moves on, so medals and behaviors load even when the
                    // top sections stay hidden.
                    @Override
                    public void onFail(int code, String msg) {
                        getOtherDatas();
                    }

                    @Override
                    public void onSuccess(PerIntegralPreviewBean perIntegralPreviewBean) {
                        // Each section is made visible only here, so with a null body or result
                        // every preview section keeps its layout visibility.
                        if (perIntegralPreviewBean != null && perIntegralPreviewBean.getResult() != null) {
                            mLlRootUserInfo.setVisibility(View.VISIBLE);
                            PerIntegralPreviewBean.ResultBean result = perIntegralPreviewBean.getResult();
                            PerIntegralPreviewBean.ResultBean.ProfileBean profile = result.getProfile();
                            // Stays 0 when there is no profile; the empty pie view later shows
                            // this number as the total.
                            int score = 0;
                            if (profile != null) {
                                profileUserInfo = profile;
                                score = profileUserInfo.getScore();
                                mIntegralProgressView.initData(score,
                                        profileUserInfo.getNext_score(), profileUserInfo.getLevel(),
                                        profileUserInfo.getLevel_name());

                                mAvatarBoxView.updateAvatarAndBox(profileUserInfo.getAvatar_bg(),
                                        profileUserInfo.getAvatar());
                                mTvUserName.setText(profileUserInfo.getReal_name());
                            }

                            // The ranking section is shown whenever a result exists, even with no
                            // entries; the empty-state view then covers that case.
                            mRootWeekView.setVisibility(View.VISIBLE);
                            mWeekRankingDatas = result.getWeek_ranks();
                            if (mWeekRankingDatas != null && mWeekRankingDatas.size() > 0) {
                                weekRankingAdapter.replaceData(mWeekRankingDatas);
                                // A rank of 0 shows the prefix followed by a fixed no-rank text
                                // instead of a position.
                                int user_rank = result.getUser_rank();
                                if (user_rank == 0) {
                                    mTvWeekRankNum.setText(getTips() + "\u6682\u65e0");
                                } else {
                                    // Builds prefix + marker + rank + suffix. Both getTips
                                    // prefixes are 5 characters, and the marker adds one more, so
                                    // the number always starts at index 6.
                                    String content = getTips() + "\u7b2c" + result.getUser_rank() + "\u540d";
                                    mTvWeekRankNum.setText(content);
                                    // highlight the rank number that follows the prefix
                                    int startIndex = 6;
                                    // The end index follows the digit count. For example, rank 12
                                    // gives "12" of length 2, so the span covers characters 6 to
                                    // 8.
                                    int endIndex = String.valueOf(result.getUser_rank()).length() + 6;
                                    SpannableStringBuilder powInfoStyle = new SpannableStringBuilder(content);
                                    powInfoStyle.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(getActivity(), 18f)),
                                            startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    powInfoStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#AB9266")),
                                            startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // The plain text set above is replaced at the end of this
                                    // branch by the styled version.
                                    mTvWeekRankNum.setMovementMethod(LinkMovementMethod.getInstance());
                                    mTvWeekRankNum.setHighlightColor(Color.TRANSPARENT);
                                    mTvWeekRankNum.setText(powInfoStyle);
                                }
                                // Any non-empty list hides the empty-state view, whichever rank
                                // branch ran.
                                mLlWeekRankEmpty.setVisibility(View.GONE);

                                // With five entries or fewer both arrows are hidden. With more,
                                // only the right arrow shows at first, matching the list starting
                                // at position 0.
                                if (mWeekRankingDatas.size() <= 5) {
                                    mIvArrowRight.setVisibility(View.GONE);
                                    mIvArrowLeft.setVisibility(View.GONE);
                                } else {
                                    mIvArrowRight.setVisibility(View.VISIBLE);
                                    mIvArrowLeft.setVisibility(View.GONE);
                                }
                            } else {
                                // A null or empty ranking list shows the same no-rank text and the
                                // empty-state view. The adapter keeps whatever it held before.
                                mTvWeekRankNum.setText(getTips() + "\u6682\u65e0");
                                mLlWeekRankEmpty.setVisibility(View.VISIBLE);
                            }

                            PerIntegralPreviewBean.ResultBean.OverviewBean overview = result.getOverview();
                            if (overview != null) {
                                mRootPieView.setVisibility(View.VISIBLE);
                                // Only categories with a positive value become slices, so a zero
                                // category leaves no empty wedge or label.
                                ArrayList<PieChartView.PieChartValue> pieChartValues = new ArrayList<>();
                                if (overview.getTask() > 0) {
                                    pieChartValues.add(new PieChartView.PieChartValue("\u4efb\u52a1\u534f\u4f5c-" + overview.getTask_rate(),
                                            overview.getTask(), COLOR_TASK));
                                }
                                if (overview.getMonitor() > 0) {
                                    pieChartValues.add(new PieChartView.PieChartValue("\u6548\u7387\u7ba1\u7406-" + overview.getMonitor_rate(),
                                            overview.getMonitor(), COLOR_MONITOR));
                                }
                                if (overview.getOkr() > 0) {
                                    pieChartValues.add(new PieChartView.PieChartValue("OKR-" + overview.getOkr_rate(),
                                            overview.getOkr(), COLOR_OKR));
                                }
                                // The hint rows show all three rates, including those of
                                // categories left out of the pie.
                                mTvPieHintTaskRate.setText("\u4efb\u52a1\u534f\u4f5c\uff1a" + overview.getTask_rate());
                                mTvPieHintMonitorRate.setText("\u6548\u7387\u7ba1\u7406\uff1a" + overview.getMonitor_rate());
                                mTvPieHintOkrRate.setText("OKR\uff1a" + overview.getOkr_rate());
                                mChartPieView.setData(pieChartValues);
                                // With no positive category the pie legend is swapped for the
                                // empty view, which shows the profile score, or 0 without a
                                // profile.
                                if (pieChartValues.size() == 0) {
                                    mLlEnptyPie.setVisibility(View.VISIBLE);
                                    mLlIntegralPieHint.setVisibility(View.GONE);
                                    mTvPieShowTotal.setText(score + "");
                                } else {
                                    mLlEnptyPie.setVisibility(View.GONE);
                                    mLlIntegralPieHint.setVisibility(View.VISIBLE);
                                }
                            }

                            // trend data is only used when it covers exactly 30 days
                            mRootTrendView.setVisibility(View.VISIBLE);
                            // A trend of any length other than 30 leaves mTrendsData and the chart
                            // as they were, so the range buttons keep working on known indices.
                            List<PerIntegralPreviewBean.ResultBean.TrendBean> trends = result.getTrend();
                            if ((trends != null) && (trends.size() == 30)) {
                                mTrendsData.clear();
                                for (int i = 0; i < trends.size(); i++) {
                                    PerIntegralPreviewBean.ResultBean.TrendBean trendBean = trends.get(i);
                                    // Each day maps three category keys to a value and color. The
                                    // touch listener looks values up with these same keys, so they
                                    // must stay in step.
                                    HashMap<String, MLineView.LineValueModel> values = new HashMap<>();
                                    values.put("\u4efb\u52a1\u534f\u4f5c", new MLineView.LineValueModel(trendBean.getTask(), COLOR_TASK));
                                    values.put("\u6548\u7387\u7ba1\u7406", new MLineView.LineValueModel(trendBean.getMonitor(), COLOR_MONITOR));
                                    values.put("OKR", new MLineView.LineValueModel(trendBean.getOkr(), COLOR_OKR));
                                    mTrendsData.add(new MLineView.LineModel(trendBean.getDate(), values));
                                }
                                // show the last 10 days by default
                                mLineChartView.setDatas(mTrendsData.subList(20, 30));
                            }
                        }
                        // Runs after every success path, including a null body, so the lower
                        // sections always get requested.
                        getOtherDatas();
                    }
                });
    }

    /**
     * Sends the medal and behavior requests without waiting for either one. Each callback only
     * touches its own section, so they may finish in any order.
     */
    private void getOtherDatas() {
        MyProgressUtil.showProgress(getActivity());
        IntegralApi.getMedalsList(getActivity(),
                getCurrentUserId(), new DefaultObserver<IntegralMedalsBean>() {
                    @Override
                    public void onFail(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(IntegralMedalsBean integralMedalsBean) {
                        // A null body leaves the medal section as it was. A null or empty result
                        // hides it.
                        if (integralMedalsBean != null) {
                            mMedalDatas = integralMedalsBean.getResult();
                            if (mMedalDatas != null && mMedalDatas.size() != 0) {
                                mLlMedalView.setVisibility(View.VISIBLE);
                                // The layout builds one MedalAdapter holder per medal entry,
                                // inflated from the medal item layout.
                                mLayoutMedal.load(mMedalDatas, new TransformersHolderCreator<String>() {
                                    @Override
                                    public Holder<String> createHolder(View itemView) {
                                        return new MedalAdapter(itemView);
                                    }

                                    @Override
                                    public int getLayoutId() {
                                        return R.layout.layout_item_integral_medal;
                                    }
                                });
                            } else {
                                mLlMedalView.setVisibility(View.GONE);
                            }
                        }
                    }
                });

        IntegralApi.getBehaviorsList(getActivity(),
                getCurrentUserId(), new DefaultObserver<IntegralBehaviorsBean>() {
                    @Override
                    public void onFail(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(IntegralBehaviorsBean integralBehaviorsBean) {
                        // The behavior section is made visible before the null check, so it shows
                        // even when the result is missing and its texts stay as laid out.
                        mRootActionDataView.setVisibility(View.VISIBLE);
                        if (integralBehaviorsBean == null || integralBehaviorsBean.getResult() == null)
                            return;
                        // Each count is turned into a string by appending "" so setText receives
                        // text rather than an int, which TextView would read as a resource ID.
                        mTvActionDate01.setText(integralBehaviorsBean.getResult().getFinish_task() + "");
                        mTvActionDate02.setText(integralBehaviorsBean.getResult().getCreate_task() + "");
                        mTvActionDate03.setText(integralBehaviorsBean.getResult().getMonitor_week_top() + "");
                        mTvActionDate04.setText(integralBehaviorsBean.getResult().getMonitor_day_top() + "");
                        mTvActionDate05.setText(integralBehaviorsBean.getResult().getCompany_score_week_top() + "");
                        mTvActionDate06.setText(integralBehaviorsBean.getResult().getMedal_count() + "");
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Binds every view and listener used by the callbacks. The ranking list scrolls horizontally
     * and shares mWeekRankingDatas with its adapter.
     */
    private void initView(View inflate) {
        mIntegralProgressView = (IntegralProgressView) inflate.findViewById(R.id.integral_progress_view);
        mLlRootUserInfo = (LinearLayout) inflate.findViewById(R.id.ll_root_user_info);
        mLayoutMedal = (TransformersLayout) inflate.findViewById(R.id.layout_medal);
        mLlMedalView = (LinearLayout) inflate.findViewById(R.id.ll_medal_view);

        mIvArrowLeft = (ImageView) inflate.findViewById(R.id.iv_arrow_left);
        mIvArrowLeft.setOnClickListener(this);
        mIvArrowRight = (ImageView) inflate.findViewById(R.id.iv_arrow_right);
        mIvArrowRight.setOnClickListener(this);
        mRecyclerViewWeekRanking = (RecyclerView) inflate.findViewById(R.id.recyclerViewWeekRanking);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewWeekRanking.setLayoutManager(linearLayoutManager);
        weekRankingAdapter = new WeekRankingAdapter(getActivity(), mWeekRankingDatas);
        mRecyclerViewWeekRanking.setAdapter(weekRankingAdapter);

        mChartPieView = (PieChartView) inflate.findViewById(R.id.chart_pie_view);
        mLlEnptyPie = (LinearLayout) inflate.findViewById(R.id.ll_enpty_pie);

        mLineChartView = (MLineView) inflate.findViewById(R.id.lineChartView);
        mTvActionDate01 = (TextView) inflate.findViewById(R.id.tv_action_date_01);
        mTvActionDate02 = (TextView) inflate.findViewById(R.id.tv_action_date_02);
        mTvActionDate03 = (TextView) inflate.findViewById(R.id.tv_action_date_03);
        mTvActionDate04 = (TextView) inflate.findViewById(R.id.tv_action_date_04);
        mTvActionDate05 = (TextView) inflate.findViewById(R.id.tv_action_date_05);
        mTvActionDate06 = (TextView) inflate.findViewById(R.id.tv_action_date_06);
        mBtnLineChartSwitch10 = (TextView) inflate.findViewById(R.id.btn_line_chart_switch_10);
        mBtnLineChartSwitch10.setOnClickListener(this);
        mBtnLineChartSwitch20 = (TextView) inflate.findViewById(R.id.btn_line_chart_switch_20);
        mBtnLineChartSwitch20.setOnClickListener(this);
        mBtnLineChartSwitch30 = (TextView) inflate.findViewById(R.id.btn_line_chart_switch_30);
        mBtnLineChartSwitch30.setOnClickListener(this);

        mAvatarBoxView = (AvatarWithBoxView) inflate.findViewById(R.id.avatar_box_view);
        mAvatarBoxView.setOnClickListener(this);
        mTvUserName = (TextView) inflate.findViewById(R.id.tv_user_name);
        mTvPieShowTotal = (TextView) inflate.findViewById(R.id.tv_pie_show_total);
        mLlIntegralPieHint = (LinearLayout) inflate.findViewById(R.id.ll_integral_pie_hint);
        mTvWeekRankNum = (TextView) inflate.findViewById(R.id.tv_week_rank_num);
        mTvLineTouchTime = inflate.findViewById(R.id.tv_line_touch_time);
        mTvLineTouchValueTask = inflate.findViewById(R.id.tv_line_touch_value_task);
        mTvLineTouchValueMonitor = inflate.findViewById(R.id.tv_line_touch_value_monitor);
        mTvLineTouchValueOkr = inflate.findViewById(R.id.tv_line_touch_value_okr);
        mRlLineTouchHint = inflate.findViewById(R.id.rl_line_touch_hint);
        rl_pop_line = (RelativeLayout) inflate.findViewById(R.id.rl_pop_line);
        iv_pop_arrow = inflate.findViewById(R.id.iv_pop_arrow);
        iv_pop_shadow = (ImageView) inflate.findViewById(R.id.iv_pop_shadow);
        ll_pop_content = (LinearLayout) inflate.findViewById(R.id.ll_pop_content);

        // The chart reports the touched x label and pixel position. A non-empty label fills and
        // moves the popup; an empty label hides the popup and the hint.
        mLineChartView.setOnTouchResultListener(new MLineView.OnTouchResultListener() {
            @Override
            public void onResult(String xValue, int x) {
                Log.e("======", "setOnTouchResultListener-xValue\uff1a" + xValue + "\uff0cx\uff1a" + x);
                if (!TextUtils.isEmpty(xValue)) {
                    for (int i = 0; i < mTrendsData.size(); i++) {
                        MLineView.LineModel lineModel = mTrendsData.get(i);
                        // Takes the first entry whose date contains the label. The label may be a
                        // shorter form of the full date, which is why contains is used. If nothing
                        // matches, the popup is left unchanged.
                        if (lineModel.getDate().contains(xValue)) {
                            HashMap<String, MLineView.LineValueModel> values = lineModel.getValues();
                            String titleTime = lineModel.getDate();
                            mTvLineTouchTime.setText(titleTime);
                            // The keys here must match the ones put into each LineModel in
                            // initDatas; a missing key would make get return null and the .value
                            // read would throw.
                            mTvLineTouchValueTask.setText("\u4efb\u52a1\u534f\u4f5c\uff1a" + values.get("\u4efb\u52a1\u534f\u4f5c").value);
                            mTvLineTouchValueMonitor.setText("\u6548\u7387\u7ba1\u7406\uff1a" + values.get("\u6548\u7387\u7ba1\u7406").value);
                            mTvLineTouchValueOkr.setText("OKR\uff1a" + values.get("OKR").value);

                            // position the popup over the touch point, kept inside the screen
                            rl_pop_line.setVisibility(View.VISIBLE);
                            // The popup width is its last laid-out width, so on the first touch
                            // after it becomes visible it may still be 0.
                            int width = rl_pop_line.getWidth();
                            // The popup is centered on x and shifted right by 8dp. For example,
                            // with x=300, width=200 and 8dp=24px, left = 300-100+24 = 224.
                            int left = x - (width / 2) + DisplayUtil.dp2px(getActivity(), 8f);
                            // Clamps at the left screen edge, so a touch near x=0 does not push
                            // the popup off-screen.
                            if (left < 0) {
                                left = 0;
                            }
                            int screenWidth = ScreenUtil.getScreenWidth(getActivity());
                            // Clamps at the right edge. For example, with a 1080 screen, width=200
                            // and x=1050, left would be 974, so it is set to 880.
                            if (left > screenWidth - width) {
                                left = screenWidth - width;
                            }
                            ViewUtils.setMargins(rl_pop_line, left, 0, 0, 0);
                            // Moves the arrow back to the touch point inside the clamped popup.
                            // With x=300, left=224 and 8dp=24: 300-224+24 = 100. With x=1050,
                            // left=880: 194.
                            int arrowLeft = x - left + DisplayUtil.dp2px(getActivity(), 8f);
                            ViewUtils.setMargins(iv_pop_arrow, arrowLeft, 0, 0, 0);

                            // The shadow is sized to the content width plus 10dp so it stays wider
                            // than the content as the text changes.
                            ViewGroup.LayoutParams layoutParams = iv_pop_shadow.getLayoutParams();
                            layoutParams.width = ll_pop_content.getWidth() + DisplayUtil.dp2px(getActivity(), 10f);
                            iv_pop_shadow.setLayoutParams(layoutParams);
                            // Stops after the first match so later entries with a similar date do
                            // not move the popup again.
                            break;
                        }
                    }
                } else {
                    mRlLineTouchHint.setVisibility(View.GONE);
                    rl_pop_line.setVisibility(View.GONE);
                }
            }
        });

        mRootWeekView = (LinearLayout) inflate.findViewById(R.id.root_week_view);
        mRootPieView = (LinearLayout) inflate.findViewById(R.id.root_pie_view);
        mRootTrendView = (LinearLayout) inflate.findViewById(R.id.root_trend_view);
        mRootActionDataView = (LinearLayout) inflate.findViewById(R.id.root_action_data_view);
        mLlWeekRankEmpty = (LinearLayout) inflate.findViewById(R.id.ll_week_rank_empty);
        mTvPieHintTaskRate = (TextView) inflate.findViewById(R.id.tv_pie_hint_task_rate);
        mTvPieHintMonitorRate = (TextView) inflate.findViewById(R.id.tv_pie_hint_monitor_rate);
        mTvPieHintOkrRate = (TextView) inflate.findViewById(R.id.tv_pie_hint_okr_rate);
    }

    /**
     * Handles the avatar, the three trend range buttons and the two ranking arrows; the chosen
     * button gets a white background and the others the normal drawable.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar_box_view:
                if (profileUserInfo == null) {
                    return;
                }
                // only the current user may change the avatar box
                String uuid = IMToken.init().getUUID();
                // Compares the logged-in UUID with the viewed user ID; the dialog opens only when
                // they are equal.
                if (!uuid.equals(getCurrentUserId())) {
                    return;
                }
                IntegralAvatarsDialog integralAvatarsDialog =
                        IntegralAvatarsDialog.newInstance(profileUserInfo.getAvatar(),
                                profileUserInfo.getAvatar_bg(), profileUserInfo.getLevel());
                // The update writes the new box URL back into profileUserInfo, so the next dialog
                // opens with it, and redraws only the box.
                integralAvatarsDialog.setOnAvatarBgUpdateListenere(new IntegralAvatarsDialog.OnAvatarBgUpdateListener() {
                    @Override
                    public void onUpdate(String url) {
                        if (profileUserInfo != null) {
                            profileUserInfo.setAvatar_bg(url);
                        }
                        mAvatarBoxView.updateAvatarBox(url);
                    }
                });
                integralAvatarsDialog.showDialog(getActivity());
                break;
            case R.id.btn_line_chart_switch_10:
                mBtnLineChartSwitch10.setBackgroundColor(Color.WHITE);
                mBtnLineChartSwitch20.setBackgroundResource(R.drawable.bg_btn_integral_linechart_switch);
                mBtnLineChartSwitch30.setBackgroundResource(R.drawable.bg_btn_integral_linechart_switch);
                lineChartType = 1;
                // The 10- and 20-entry views use fixed indices, so they are guarded by size.
                // subList(20, 30) takes entries 20 to 29, the last ten.
                if (mTrendsData.size() >= 30) {
                    mLineChartView.setDatas(mTrendsData.subList(20, 30));
                }
                break;
            case R.id.btn_line_chart_switch_20:
                mBtnLineChartSwitch20.setBackgroundColor(Color.WHITE);
                mBtnLineChartSwitch10.setBackgroundResource(R.drawable.bg_btn_integral_linechart_switch);
                mBtnLineChartSwitch30.setBackgroundResource(R.drawable.bg_btn_integral_linechart_switch);
                lineChartType = 2;
                // subList(10, 30) takes the last 20 of the 30 entries.
                if (mTrendsData.size() >= 30) {
                    mLineChartView.setDatas(mTrendsData.subList(10, 30));
                }
                break;
            case R.id.btn_line_chart_switch_30:
                mBtnLineChartSwitch30.setBackgroundColor(Color.WHITE);
                mBtnLineChartSwitch20.setBackgroundResource(R.drawable.bg_btn_integral_linechart_switch);
                mBtnLineChartSwitch10.setBackgroundResource(R.drawable.bg_btn_integral_linechart_switch);
                lineChartType = 3;
                // The 30-entry view passes the whole list without a size check, so it shows
                // whatever mTrendsData holds, including an empty list.
                mLineChartView.setDatas(mTrendsData);
                break;
            case R.id.iv_arrow_left:
                // Scrolls back to position 0 and swaps the arrows. This does nothing for five
                // entries or fewer, where the arrows are hidden anyway.
                if (mWeekRankingDatas == null || mWeekRankingDatas.size() <= 5)
                    return;
                recyclerViewScroll2Position(mRecyclerViewWeekRanking, 0);
                mIvArrowRight.setVisibility(View.VISIBLE);
                mIvArrowLeft.setVisibility(View.GONE);
                break;
            case R.id.iv_arrow_right:
                if (mWeekRankingDatas == null || mWeekRankingDatas.size() <= 5)
                    return;
                // Brings position 5, the sixth entry, to the start of the list and swaps the
                // arrows.
                recyclerViewScroll2Position(mRecyclerViewWeekRanking, 5);
                mIvArrowRight.setVisibility(View.GONE);
                mIvArrowLeft.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Smooth-scrolls the given list so the target item lines up with its start edge, using the
     * list's own layout manager.
     */
    private void recyclerViewScroll2Position(RecyclerView mRecyclerView, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // A fixed time per pixel, independent of screen density, so the scroll speed is
                // the same on every screen.
                return 0.2f;
            }

            @Override
            protected int getVerticalSnapPreference() {
                // Both snap preferences are SNAP_TO_START, so the target item ends up aligned with
                // the start edge of the list.
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        // The target must be set before startSmoothScroll, which the layout manager reads to know
        // where to stop.
        smoothScroller.setTargetPosition(position);
        mRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    /**
     * Picks one of two 5-character prefixes depending on whether the cached userId is the
     * logged-in UUID. initDatas caches userId before any callback calls this, and the span index 6
     * above depends on both prefixes being 5 characters long.
     */
    private String getTips() {
        if (userId != null && userId.equals(IMToken.init().getUUID())) {
            return "\u6211\u7684\u6392\u540d\uff1a";
        } else {
            return "\u516c\u53f8\u6392\u540d\uff1a";
        }
    }
}
