/*
 * Hosts a tab strip over a ViewPager whose adapter receives the restaurant id, date type, range
 * and range label. open builds the Intent with the five extras that initIntent reads back.
 * onCreate must run initIntent before initTitle and initView, since both use those values. The
 * title bar's restaurant search swaps the restaurant and asks the adapter to refresh with the new
 * id, while the date type and range stay as launched.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.EachCostVPAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.weight.HotelTitleBar;

public class EachCostActivity extends BaseActivity{

    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.title)
    HotelTitleBar mTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private EachCostVPAdapter mAdapter;

    private String restId;
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;


    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }
    /**
     * These extra keys must match the ones read in initIntent, or the fields stay null.
     */
    public static void open(Context context, String restId, String beginTime, String endTime,
                            String dateType, String showTime){
        Intent intent = new Intent(context, EachCostActivity.class);
        intent.putExtra("restId",restId);
        intent.putExtra("beginTime",beginTime);
        intent.putExtra("endTime",endTime);
        intent.putExtra("dateType",dateType);
        intent.putExtra("showTime",showTime);
        context.startActivity(intent);
    }

    private void initTitle() {
        // The search title starts from restId, so initIntent must already have run. The callback
        // uses mAdapter, which is only created in initView after this method.
        mTitle.initSearchTitle(restId).setSearchCallback(new HotelTitleBar.searchClickCallback() {
            @Override
            public void restClick(String restId, String restaurantName) {
                mTitle.setSearchTitle(restaurantName);
                EachCostActivity.this.restId = restId;
                mAdapter.refresh(EachCostActivity.this.restId);
            }
        }).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }
            @Override
            public void rightClick() {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initTitle();
        initView();
    }

    private void initView() {
        mAdapter = new EachCostVPAdapter(getSupportFragmentManager(),restId,dateType,beginTime,endTime,showTime);
        mViewPager.setAdapter(mAdapter);

        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // first.
        mTabLayout.setViewPager(mViewPager);

    }

    private void initIntent() {
        restId = getIntent().getStringExtra("restId");
        beginTime = getIntent().getStringExtra("beginTime");
        endTime = getIntent().getStringExtra("endTime");
        dateType = getIntent().getStringExtra("dateType");
        showTime = getIntent().getStringExtra("showTime");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_each_cost;
    }



}
