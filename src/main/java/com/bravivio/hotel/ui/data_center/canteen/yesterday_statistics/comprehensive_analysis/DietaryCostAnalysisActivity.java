/*
 * Shows the restaurant's comprehensive cost analysis as tabs over a swipeable pager, but only to
 * users who hold permission110; anyone else sees an empty placeholder instead. Other screens start
 * it through open(). onCreate first sets up the title bar and then decides between the pager and
 * the placeholder. The title bar is looked up by hand, while the empty view, content container,
 * tab strip and pager come from @BindView fields.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.DietaryCostAnalysisVPAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.role_permission.HotelRoleManager;
import com.bravivio.hotel.weight.HotelTitleBar;

/**
 * 餐厅综合成本分析 - Tab切换页
 */
public class DietaryCostAnalysisActivity extends BaseActivity {

    /**
     * Not annotated, so initTitle fills it with findViewById instead of the binding.
     */
    private HotelTitleBar mTitle;
    @BindView(R.id.empty)
    View mEmpty;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private DietaryCostAnalysisVPAdapter mAdapter;

    /**
     * Starts this screen with a bare Intent, and no extras are passed or read.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, DietaryCostAnalysisActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_dietary_cost_analysis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both steps touch layout views and bound fields, so they need those ready once
        // super.onCreate returns.
        initTitle();
        initViews();
    }

    private void initViews() {
        // Without the permission the method returns early, so mAdapter stays null and the pager
        // never gets an adapter.
        if (HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission110)) {
            ll_content.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
            return;
        }
        // The pager gets its adapter before the tab strip is attached, because the tab strip
        // builds its tabs from the pager's pages.
        mAdapter = new DietaryCostAnalysisVPAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager);
    }

    private void initTitle() {
        mTitle = findViewById(R.id.hotel_title);
        // A left click closes the screen, and a right click does nothing.
        mTitle.setTitleName("餐厅综合成本分析", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }
}
