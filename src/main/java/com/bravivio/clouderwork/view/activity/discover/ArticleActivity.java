/*
 * Shows an article category as two swipeable pages, newest and hottest, under a header cover image
 * and a row of radio-button tabs. onCreate binds the views and then builds everything from the
 * intent: the cover URL goes to the header image, and the uuid is handed to each ArticleFragment
 * as its cid along with its tab index. Tab clicks move the ViewPager, and a page-change listener
 * checks the matching tab and scrolls the tab strip so that tab stays visible. Pulling the finish
 * layout down or tapping the down arrow closes the activity.
 */
package com.bravivio.clouderwork.view.activity.discover;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.clouderwork.view.activity.person.TopToBottomFinishLayout;
import com.bravivio.clouderwork.view.adapter.main.FragmentPagerAdapter;
import com.bravivio.clouderwork.view.fragment.discover.ArticleFragment;
import com.bravivio.hotel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：文章
 */

public class ArticleActivity extends BaseAppCompatActivityFixOBug implements TopToBottomFinishLayout.OnFinishListener {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rg_rradio)
    RadioGroup mRradio;
    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.finish_layout)
    TopToBottomFinishLayout mFinishLayout;
    @BindView(bravivio.imsdk.R.id.tv_name)
    TextView tvName;
    /**
     * Horizontal scroll position of the tab strip as tracked by onPageSelected; only that method
     * changes it, and it is never read back from the scroll view.
     */
    private int offset = 0; //偏移坐标
    private int scrollViewWidth = 0; //scrollView的宽度
    @BindView(R.id.img_down)
    ImageView imgDown;
    @BindView(R.id.img_carousel)
    ImageView imgBg;
    /**
     * Pages for the ViewPager, filled once in initViewPager in the same order as the tab titles,
     * so tab i and page i match.
     */
    private List<Fragment> mListFrament = new ArrayList<Fragment>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_recyclerview_layout);
        // Binding has to happen before initViewPager, which uses the bound views.
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        String cid = getIntent().getStringExtra("uuid");
        String cover = getIntent().getStringExtra("cover");
        GlideUtils.loadImage(cover, imgBg);
        // Without a uuid the header image is still loaded, but no tabs or pages are built and the
        // finish listener is not attached, so only the down arrow can close the screen.
        if (cid == null) return;
        List<String> list = new ArrayList<>();
        list.add("最新");
        list.add("最热");
        addRadioView(list);
        for (int i = 0; i < list.size(); i++) {
            ArticleFragment toutiao = new ArticleFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("cid", cid);
            // key is the tab index: 0 for 最新 and 1 for 最热.
            bundle1.putInt("key", i);
            toutiao.setArguments(bundle1);
            mListFrament.add(toutiao);
        }
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), mListFrament);
        mViewPager.setAdapter(fragmentAdapter);
        //设置ViewPager的缓存界面数
        mViewPager.setOffscreenPageLimit(2);
        mFinishLayout.setOnFinishListener(this);
    }

    private void addRadioView(List<String> name) {
        if (mListFrament != null) {
            mRradio.removeAllViews();
        }
        int size = name.size();
        // With no titles the group stays empty and no page listener is added; the getChildAt(0)
        // call below needs at least one tab.
        if (size == 0) return;
        RadioButton mView = null;
        for (int i = 0; i < size; i++) {
            mView = (RadioButton) ContextUtils.inflate(ArticleActivity.this, R.layout.layout_discoverl_rail);
            mView.setText(name.get(i));
            // Copied into a final local so that each click listener keeps its own index.
            final int finalI = i;
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewPager.setCurrentItem(finalI);
                }
            });
            mRradio.addView(mView);
        }
        ((RadioButton) mRradio.getChildAt(0)).setChecked(true);
        addPageListener();
    }

    /**
     * viewpager切换时标题跟随滚动
     */
    private void addPageListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                RadioButton radioBtn = (RadioButton) mRradio.getChildAt(position);
                radioBtn.setChecked(true);
                //获取scrollview的宽度
                scrollViewWidth = mHorizontalScrollView.getWidth();
                //选定的RadioButton比当前偏移坐标（屏幕宽度）还要大就移动偏移坐标  向右滑动
                if (scrollViewWidth + offset < radioBtn.getRight()) {
                    mHorizontalScrollView.smoothScrollBy(
                            radioBtn.getRight() - (scrollViewWidth + offset) + 20, 0);
                    offset += radioBtn.getRight() - (scrollViewWidth + offset);
                }
                //向左滑动
                if (offset > radioBtn.getLeft()) {
                    mHorizontalScrollView.smoothScrollBy(radioBtn.getLeft() - offset - 20, 0);
                    offset += radioBtn.getLeft() - offset;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onFinish() {
        finish();
    }

    /**
     * The down-arrow tap closes the screen through the same path as the pull-down gesture.
     */
    @OnClick(R.id.img_down)
    public void onClick() {
        onFinish();
    }
}
