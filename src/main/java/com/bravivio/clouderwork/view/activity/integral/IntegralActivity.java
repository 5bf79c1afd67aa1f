/*
 * Hosts four points tabs (center, obtain, record, ranking) in one content frame and switches
 * between them with a custom bottom bar. open starts the screen with a user id and a starting tab.
 * onCreate reads those extras, binds the views, picks up fragments the fragment manager restored,
 * and then selects the starting tab. Selecting a tab hides every existing fragment, restyles the
 * bottom bar and title, and then shows the chosen fragment, or creates and adds it on first use,
 * so each tab's fragment is built once and kept while hidden.
 */
package com.bravivio.clouderwork.view.activity.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.fragment.integral.IntegralCenterFragment;
import com.bravivio.clouderwork.view.fragment.integral.IntegralObtainFragment;
import com.bravivio.clouderwork.view.fragment.integral.IntegralRankingFragment;
import com.bravivio.clouderwork.view.fragment.integral.IntegralRecordFragment;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

public class IntegralActivity extends BaseActivity implements View.OnClickListener{

    /**  tab的position */
    public static final int TAB_POSITION_INTEGRAL_CENTER = 0;
    public static final int TAB_POSITION_INTEGRAL_OBTAIN = 1;
    public static final int TAB_POSITION_INTEGRAL_RECORD = 2;
    public static final int TAB_POSITION_INTEGRAL_RANKING = 3;

    /** 默认页签 */
    private static int defaultFragment = TAB_POSITION_INTEGRAL_CENTER;

    /** titleBar标题 */
    private TextView mTvCentreTitle;
    /** titleBar右侧文字中间内容  排行榜规则 */
    private TextView mTvRightTitle;
    /** 返回 */
    private ImageView mIvBack;
    /** content */
    private FrameLayout mFrameContent;

    private ImageView mIvTabBar01;
    private TextView mTvTabBar01;
    private LinearLayout mBtnTabBar01;
    private ImageView mIvTabBar02;
    private TextView mTvTabBar02;
    private LinearLayout mBtnTabBar02;
    private ImageView mIvTabBar03;
    private TextView mTvTabBar03;
    private LinearLayout mBtnTabBar03;
    private ImageView mIvTabBar04;
    private TextView mTvTabBar04;
    private LinearLayout mBtnTabBar04;

    /** titleBar */
    private RelativeLayout mRlTitleBar;
    /** bottom */
    private LinearLayout mLlBottomBar;

    private IntegralCenterFragment integralCenterFragment;
    private IntegralObtainFragment integralObtainFragment;
    private IntegralRecordFragment integralRecordFragment;
    private IntegralRankingFragment integralRankingFragment;

    private String currentUserId;
    /**
     * Starts at -1, which matches no tab, so the first setFragmentSelection call always runs
     * instead of returning early.
     */
    private int currentPage = -1;

    public static void open(Context mContext, String userId) {
        open(mContext, userId, TAB_POSITION_INTEGRAL_CENTER);
    }

    /**
     * The tab value travels as the "defaultFragment" extra and is read back by initIntent. A value
     * outside the TAB_POSITION constants leaves the content frame empty.
     */
    public static void open(Context mContext, String userId, int defaultFragment) {
        Intent intent = new Intent(mContext, IntegralActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("defaultFragment", defaultFragment);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        // initIntent must run before initView, which compares currentUserId with the IM id to show
        // or hide the bottom bar. restoreFragments must run before the first selection so restored
        // fragments are shown rather than added a second time.
        initIntent();
        initView();
        restoreFragments();
        setDefaultFragment(defaultFragment);
    }

    @Override
    public void statusBar() {
        statusBar(R.color.color_integral_statusbar);
    }

    private void initIntent() {
        currentUserId = getIntent().getStringExtra("userId");
        defaultFragment = getIntent().getIntExtra("defaultFragment", TAB_POSITION_INTEGRAL_CENTER);
    }

    public String getCurrentUserId(){
        return currentUserId;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_integral;
    }

    private void initView(){
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvCentreTitle = findViewById(R.id.tv_centre_title);
        mTvRightTitle = findViewById(R.id.tv_right_title);
        mTvRightTitle.setOnClickListener(this);
        mRlTitleBar = findViewById(R.id.rl_title_bar);

        mFrameContent = findViewById(R.id.frame_content);

        mIvTabBar01 = findViewById(R.id.iv_tab_bar_01);
        mTvTabBar01 = findViewById(R.id.tv_tab_bar_01);
        mBtnTabBar01 = findViewById(R.id.btn_tab_bar_01);
        mBtnTabBar01.setOnClickListener(this);
        mIvTabBar02 = findViewById(R.id.iv_tab_bar_02);
        mTvTabBar02 = findViewById(R.id.tv_tab_bar_02);
        mBtnTabBar02 = findViewById(R.id.btn_tab_bar_02);
        mBtnTabBar02.setOnClickListener(this);
        mIvTabBar03 = findViewById(R.id.iv_tab_bar_03);
        mTvTabBar03 = findViewById(R.id.tv_tab_bar_03);
        mBtnTabBar03 = findViewById(R.id.btn_tab_bar_03);
        mBtnTabBar03.setOnClickListener(this);
        mIvTabBar04 = findViewById(R.id.iv_tab_bar_04);
        mTvTabBar04 = findViewById(R.id.tv_tab_bar_04);
        mBtnTabBar04 = findViewById(R.id.btn_tab_bar_04);
        mBtnTabBar04.setOnClickListener(this);

        mLlBottomBar = findViewById(R.id.ll_bottom_bar);
        // The tabs are shown only when the viewed user id equals IMToken's UUID; otherwise the
        // bottom bar is gone and the screen stays on the tab it opened with.
        if(IMToken.init().getUUID().equals(currentUserId)){
            mLlBottomBar.setVisibility(View.VISIBLE);
        }else{
            mLlBottomBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_right_title:
                // Opens RankRuleActivity, which lists the point grades.
                startActivity(new Intent(this, RankRuleActivity.class));
                break;
            case R.id.btn_tab_bar_01:
                setFragmentSelection(TAB_POSITION_INTEGRAL_CENTER);
                break;
            case R.id.btn_tab_bar_02:
                setFragmentSelection(TAB_POSITION_INTEGRAL_OBTAIN);
                break;
            case R.id.btn_tab_bar_03:
                setFragmentSelection(TAB_POSITION_INTEGRAL_RECORD);
                break;
            case R.id.btn_tab_bar_04:
                setFragmentSelection(TAB_POSITION_INTEGRAL_RANKING);
                break;
            default:
                break;
        }
    }

    private void setDefaultFragment(int defaultFragment) {
        setFragmentSelection(defaultFragment);
    }

    /** Picks up fragments the fragment manager restored, so they are reused rather than added again. */
    private void restoreFragments() {
        // After a configuration change or process restart the manager recreates the fragments it
        // held. Matching them by type fills the fields that setFragmentSelection checks for null,
        // so restored fragments are not added again.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IntegralCenterFragment) {
                integralCenterFragment = (IntegralCenterFragment) fragment;
            } else if (fragment instanceof IntegralObtainFragment) {
                integralObtainFragment = (IntegralObtainFragment) fragment;
            } else if (fragment instanceof IntegralRecordFragment) {
                integralRecordFragment = (IntegralRecordFragment) fragment;
            } else if (fragment instanceof IntegralRankingFragment) {
                integralRankingFragment = (IntegralRankingFragment) fragment;
            }
        }
    }

    private void setFragmentSelection(int position) {
        // Tapping the tab that is already selected does nothing, so no hide or show transactions
        // are committed.
        if(currentPage == position){
            return;
        }
        currentPage = position;
        // hideFragments commits synchronously, so its hides take effect before the transaction
        // below shows or adds the selected fragment. For example, going from record to ranking
        // hides center, obtain and record (whichever exist), then shows or adds ranking.
        hideFragments();
        changeBottomBarState(position);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (position) {
            case TAB_POSITION_INTEGRAL_CENTER:
                if (integralCenterFragment == null) {
                    // Only the center fragment receives the user id; the other three are created
                    // without arguments.
                    integralCenterFragment = IntegralCenterFragment.newInstance(currentUserId);
                    transaction.add(R.id.frame_content, integralCenterFragment);
                } else {
                    transaction.show(integralCenterFragment);
                }
                break;
            case TAB_POSITION_INTEGRAL_OBTAIN:
                if (integralObtainFragment == null) {
                    integralObtainFragment = IntegralObtainFragment.newInstance();
                    transaction.add(R.id.frame_content, integralObtainFragment);
                } else {
                    transaction.show(integralObtainFragment);
                }
                break;
            case TAB_POSITION_INTEGRAL_RECORD:
                if (integralRecordFragment == null) {
                    integralRecordFragment = IntegralRecordFragment.newInstance();
                    transaction.add(R.id.frame_content, integralRecordFragment);
                } else {
                    transaction.show(integralRecordFragment);
                }
                break;
            case TAB_POSITION_INTEGRAL_RANKING:
                if (integralRankingFragment == null) {
                    integralRankingFragment = IntegralRankingFragment.newInstance();
                    transaction.add(R.id.frame_content, integralRankingFragment);
                } else {
                    transaction.show(integralRankingFragment);
                }
                break;

            default:
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, but the change is then not part of that saved state.
        transaction.commitAllowingStateLoss();
    }

    private void changeBottomBarState(int position) {
        // All four tabs are reset to the default colour and icon first, so exactly one tab ends up
        // highlighted for a known position and none for any other.
        mTvTabBar01.setTextColor(ContextCompat.getColor(mContext, R.color.color_integral_tab_default));
        mTvTabBar02.setTextColor(ContextCompat.getColor(mContext, R.color.color_integral_tab_default));
        mTvTabBar03.setTextColor(ContextCompat.getColor(mContext, R.color.color_integral_tab_default));
        mTvTabBar04.setTextColor(ContextCompat.getColor(mContext, R.color.color_integral_tab_default));
        mIvTabBar01.setBackgroundResource(R.drawable.icon_integral_tab_01_default);
        mIvTabBar02.setBackgroundResource(R.drawable.icon_integral_tab_02_default);
        mIvTabBar03.setBackgroundResource(R.drawable.icon_integral_tab_03_default);
        mIvTabBar04.setBackgroundResource(R.drawable.icon_integral_tab_04_default);
        switch (position) {
            case TAB_POSITION_INTEGRAL_CENTER:
                mTvTabBar01.setTextColor(ContextCompat.getColor(mContext, R.color.color_integral_tab_selected));
                mIvTabBar01.setBackgroundResource(R.drawable.icon_integral_tab_01_selected);
                mTvCentreTitle.setText("积分中心");
                // The rank rule link shows only on the center tab and is hidden on the other
                // three.
                mTvRightTitle.setVisibility(View.VISIBLE);
                break;
            case TAB_POSITION_INTEGRAL_OBTAIN:
                mTvTabBar02.setTextColor(ContextCompat.getColor(mContext, R.color.color_integral_tab_selected));
                mIvTabBar02.setBackgroundResource(R.drawable.icon_integral_tab_02_selected);
                mTvCentreTitle.setText("获取积分");
                mTvRightTitle.setVisibility(View.GONE);
                break;
            case TAB_POSITION_INTEGRAL_RECORD:
                mTvTabBar03.setTextColor(ContextCompat.getColor(mContext, R.color.color_integral_tab_selected));
                mIvTabBar03.setBackgroundResource(R.drawable.icon_integral_tab_03_selected);
                mTvCentreTitle.setText("积分记录");
                mTvRightTitle.setVisibility(View.GONE);
                break;
            case TAB_POSITION_INTEGRAL_RANKING:
                mTvTabBar04.setTextColor(ContextCompat.getColor(mContext, R.color.color_integral_tab_selected));
                mIvTabBar04.setBackgroundResource(R.drawable.icon_integral_tab_04_selected);
                mTvCentreTitle.setText("排行榜");
                mTvRightTitle.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Hides every fragment created so far in one transaction. Null fields are skipped, so on the
     * first selection this commits an empty transaction.
     */
    private void hideFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (integralCenterFragment != null) {
            transaction.hide(integralCenterFragment);
        }
        if (integralObtainFragment != null) {
            transaction.hide(integralObtainFragment);
        }
        if (integralRecordFragment != null) {
            transaction.hide(integralRecordFragment);
        }
        if (integralRankingFragment != null) {
            transaction.hide(integralRankingFragment);
        }
        transaction.commitNow();
    }
}
