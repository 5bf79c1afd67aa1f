/*
 * Shows the user's level screen: a round avatar, the growth value, a progress strip of level steps
 * with a row of level titles above it, and one swipeable page per level. onCreate reads level,
 * growth and avatar from the intent, sizes the pager, the step strip and the title row, and sets
 * the starting step and its progress once the strip is laid out. initData asks the server for the
 * level list; on success it builds the titles and then the pages from the same list. Page i shows
 * level i + 1, and the title row scrolls by whole title widths to follow the selected page,
 * tracked in offset.
 */
package com.bravivio.clouderwork.view.activity.member;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.main.FragmentPagerAdapter;
import com.bravivio.clouderwork.view.fragment.member.MyClassFragment;
import com.bravivio.clouderwork.widget.progressbar.BreadcrumbsView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.LevelBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class MyClassActivity extends BaseActivity {

    @BindView(R.id.img_my_class_header)
    ImageView imgHeader;
    @BindView(R.id.img_class_back)
    ImageView imgBack;
    @BindView(R.id.text_class_grow_hint)
    TextView textGrowHint;

    @BindView(R.id.class_breadcrumbs)
    BreadcrumbsView mBreadcrumbs;
    @BindView(R.id.llayout_class_title)
    LinearLayout mBreadcrumbsTitle;
    @BindView(R.id.class_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.text_grow_num)
    TextView textGrowNum;

    //当前的等级
    private int mUserLevel;
    //当前的成长值
    private int mUserGrowth;
    /**
     * The step shown on the strip: an Integer retained across a configuration change when one
     * exists, otherwise the user's level.
     */
    private int cacheCurrentStep;
    /**
     * The extra divided by 100, e.g. 45f becomes 0.45f, which is passed to the strip's nextStep.
     */
    private float mUserNewGrowth;
    private boolean isTrue;

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_menber_my_class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing int or float extra defaults to 0, and a missing avatar gives null.
        String mUserAvatar = getIntent().getStringExtra("user_avatar");
        mUserLevel = getIntent().getIntExtra("user_level", 0);
        mUserGrowth = getIntent().getIntExtra("user_growth", 0);
        mUserNewGrowth = getIntent().getFloatExtra("user_new_growth", 0f) / 100;

        textGrowNum.setText(String.valueOf(mUserGrowth));
        GlideUtils.loadImageCircle(mUserAvatar , imgHeader);
        setTitle("我的等级");

        // These calls only size views and set the step; titles and pages are added later, when the
        // level request succeeds.
        initView();
        intiWidth();
        addPageListener();
    }

    /**
     * 加载viewpager
     */
    private void initViewPager(List<LevelBean.LevelsBean> levels) {
        // One fragment per level, each carrying its LevelsBean under "levels_bean"; fragment i is
        // page i.
        List<Fragment> mListFragment = new ArrayList<>();
        for (int i = 0, size = levels.size(); i < size; i++) {
            MyClassFragment fragment = new MyClassFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("levels_bean", levels.get(i));
            fragment.setArguments(bundle);
            mListFragment.add(fragment);
        }
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), mListFragment);
        mViewPager.setAdapter(fragmentAdapter);

        // Waits for the title row's layout because setCurrentItemView reads title widths; the
        // listener removes itself so this runs once.
        mBreadcrumbsTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBreadcrumbsTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Page index is level minus one, e.g. level 3 opens page 2.
                mViewPager.setCurrentItem(mUserLevel - 1);
                // Stepping through 0 to mUserLevel - 1 moves offset one step at a time, e.g. level
                // 3 calls with 0, 1, 2 and leaves offset at 2.
                for (int i = 0; i < mUserLevel; i++)
                    setCurrentItemView(i);
            }
        });
    }

    /**
     * offset holds the last position scrolled to. The strip moves by one title width for each
     * position between offset and the new position.
     */
    private void setCurrentItemView(int position) {
        // Titles share one width because of equal weights, so the width of the title at position
        // serves as the size of one step.
        TextView text = (TextView) mBreadcrumbsTitle.getChildAt(position);
        if (position > offset) {
            // E.g. offset 1, position 4 and titles 100 px wide scroll right by 300 px and set
            // offset to 4.
            mHorizontalScrollView.smoothScrollBy(text.getWidth() * (position - offset), 0);
            offset = position;
        } else if (position < offset) {
            mHorizontalScrollView.smoothScrollBy(-text.getWidth() * (offset - position), 0);
            offset = position;
        }
    }

    /**
     * 添加ViewPage监听事件
     */
    private void addPageListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping or selecting a page keeps the title row lined up with it.
                setCurrentItemView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 顶部指示器标题
     */
    private void setRadioTitle(List<LevelBean.LevelsBean> mLevelsBean) {
        // Old titles are cleared first so a second successful response does not add a second row.
        mBreadcrumbsTitle.removeAllViews();
        // With an empty list no titles are made, and the pager then gets no pages.
        if (mLevelsBean.isEmpty()) return;
        // the first entry is duplicated so that index 0 holds the "Start" title
        mLevelsBean.add(0, mLevelsBean.get(0));
        int size = mLevelsBean.size();
        for (int i = 0; i < size; i++) {
            TextView text = (TextView) ContextUtils.inflate(this, R.layout.layout_my_class_titile);
            if (0 == i) {
                text.setText("  Start");
            } else {
                String text1;
                String text2;
                // The title for the user's level and the title one step below it get extra leading
                // spaces on both lines.
                if (mUserLevel == i || mUserLevel == i + 1) {
                    text1 = "     Lv. " + i;
                    text2 = "\n   " + mLevelsBean.get(i).getMin_score() + " 成长值";
                } else {
                    text1 = "    Lv. " + i;
                    text2 = "\n" + mLevelsBean.get(i).getMin_score() + " 成长值";
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(text1 + text2);
                // The level line is drawn at 12 and the score line at 10; the true flag means
                // these sizes are in dip.
                builder.setSpan(new AbsoluteSizeSpan(12, true), 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(10, true), text1.length(), text1.length() + text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setText(builder);
            }
            // Zero width with weight 1 gives every title an equal share of the row width set in
            // intiWidth.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                    (0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            lp.gravity = Gravity.CENTER;
            text.setLayoutParams(lp);
            int finalI = i;
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Title i opens page i - 1, which is the page of level i.
                    mViewPager.setCurrentItem(finalI - 1);
                }
            });
            mBreadcrumbsTitle.addView(text);
        }
        // The duplicate is removed so the caller's list is back to its own entries before initData
        // passes it to initViewPager.
        mLevelsBean.remove(0);
    }

    private void intiWidth() {
        int width = ScreenUtil.getScreenWidth();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBreadcrumbs.getLayoutParams();
        ScreenUtil.instance(this);
        // The strip is eight step widths wide, e.g. a 1080 px screen at density 3 gives (540 -
        // 144) * 8 = 3168 px, with half a screen of margin after it.
        lp.width = (width / 2 - ScreenUtil.dip2px(48)) * 8;
        lp.rightMargin = width / 2;
        mBreadcrumbs.setLayoutParams(lp);

        lp = (ViewGroup.MarginLayoutParams) mBreadcrumbsTitle.getLayoutParams();
        ScreenUtil.instance(this);
        // The title row uses 39 dp instead of 48, e.g. (540 - 117) * 8 = 3384 px on the same
        // screen.
        lp.width = (width / 2 - ScreenUtil.dip2px(39)) * 8;
        lp.rightMargin = width / 2;
        mBreadcrumbsTitle.setLayoutParams(lp);
    }

    public void initView() {
        int width = ScreenUtil.getScreenWidth();
        ScreenUtil.instance(this);
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        // The pager is narrower than the screen by 54 dp, with an 8 dp gap between pages.
        params.width = width - ScreenUtil.dip2px(54);
        mViewPager.setLayoutParams(params);
        ScreenUtil.instance(this);
        mViewPager.setPageMargin(ScreenUtil.dip2px(8));
        // Two pages on each side of the current one stay created.
        mViewPager.setOffscreenPageLimit(2);

        // Reads the value retained by a previous instance of this activity across a configuration
        // change; the cast expects an Integer step.
        if (getLastCustomNonConfigurationInstance() == null) {
            cacheCurrentStep = mUserLevel;
        } else {
            cacheCurrentStep = (Integer) getLastCustomNonConfigurationInstance();
        }
        mBreadcrumbs.setCurrentStep(cacheCurrentStep);
        // The progress is set only after the strip's first layout, and the listener removes itself
        // so this happens once.
        mBreadcrumbs.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBreadcrumbs.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //设置进度值
                mBreadcrumbs.nextStep(mUserNewGrowth);
            }
        });

//设置mHorizontalScrollView不能滑动
        mHorizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch blocks user scrolling, while the smoothScrollBy calls in
                // setCurrentItemView still move the row.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // onFail does nothing, so on failure the screen keeps no titles and no pages.
        ClouderWorkApi.get_member_level(SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<LevelBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(LevelBean mBean) {
                // setRadioTitle must run first: it adds and then removes the duplicate entry in
                // the same list that initViewPager reads next.
                setRadioTitle(mBean.getLevels());
                initViewPager(mBean.getLevels());
            }
        });
    }


    /**
     * Starts at 0, the Start title at the left end of the row, the position the scroll view begins
     * at.
     */
    private int offset = 0;

    @OnClick({R.id.img_class_back, R.id.text_class_grow_hint})
    public void onClick(View view) {
        // Only the back image has a case; a click on text_class_grow_hint reaches this method but
        // matches none.
        switch (view.getId()) {
            case R.id.img_class_back:
                finish();
                break;
        }
    }
}
