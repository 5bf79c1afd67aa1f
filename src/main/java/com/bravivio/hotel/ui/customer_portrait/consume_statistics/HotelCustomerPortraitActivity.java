/*
 * Hosts the customer portrait tabs and keeps their shared date range. initWidgetView fills
 * parallel title and fragment lists, one entry per permission granted. It then attaches them to
 * the pager and the tab indicator. It picks the first range from an index in the intent extras and
 * pushes that range to every fragment. Picking a new range in the time picker overwrites the same
 * three fields and pushes them again. refreshData hands the range to each fragment as arguments,
 * then calls that fragment's updateData.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.TabFragmentPagerAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;

import java.util.ArrayList;
import java.util.Date;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class HotelCustomerPortraitActivity extends BaseActivity {

    @BindView(R.id.toolbarTitle)
    HotelTitleBar toolbarTitle;

    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.time_tv)
    TextView mTvTime;
    /**
     * Parallel lists: the title at index i labels the fragment at index i. Both are filled only
     * before the adapter and the indicator are built, which read them by index.
     */
    private final ArrayList<String> mTitles = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * beginTime, endTime and dateType are written by initTime or the picker callback and read only
     * by refreshData.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    @Override
    protected int getViewId() {
        return R.layout.activity_hotel_customer_portrait;
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    /**
     * 0 selects yesterday alone, 1 and 2 select ranges ending yesterday; any other value leaves
     * the range fields null.
     */
    private int consumeStatisticsIndex = 0;

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        // When none of the three permissions is granted, both lists stay empty, and the pager and
        // indicator show no tabs.
        if (FunctionPermissionManager.getInstance().hasPermission("TCP0101")) {
            mTitles.add("住客画像");
            fragments.add(new LiveInPortraitFragment());
        }
        if (FunctionPermissionManager.getInstance().hasPermission("TCP0102")) {
            mTitles.add("食客画像");
            fragments.add(new DinersPortraitFragment());
        }
        if (FunctionPermissionManager.getInstance().hasPermission("TCP0103")) {
            mTitles.add("住客+食客");
            fragments.add(new LiveInAndDinersPortraitFragment());
        }
        // The adapter gets the same list instances, so the permission checks above must finish
        // before it is built.
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        mViewpager.setAdapter(tabFragmentPagerAdapter);
        initMagicIndicator();

        toolbarTitle.setTitleName("酒店客户画像", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Extras are read after the tabs are set up; a missing index keeps the default 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            consumeStatisticsIndex = bundle.getInt(Constants.BUNDLE_TIME_TYPE, 0);
        }
        // initTime must run before refreshData, or the fragments would receive null range values.
        initTime();
        refreshData();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                colorTransitionPagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color_black_85));
                colorTransitionPagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.color_0096FE));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ColorUtils.getColor(R.color.color_0096FE));
                // MODE_EXACTLY makes the line use the fixed 20dp width set below instead of the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(ConvertUtils.dp2px(1.5f));
                indicator.setLineHeight(ConvertUtils.dp2px(3));
                indicator.setLineWidth(ConvertUtils.dp2px(20));
                return indicator;
            }

        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager, so swiping the pager moves the selected title and the
        // line.
        ViewPagerHelper.bind(mMagicIndicator, mViewpager);
    }


    private void initTime() {
        // Every preset range ends at yesterday's date, not today.
        Date date = HotelTimeUtil.getYesterdayDay();
        String currentDate = HotelTimeUtil.getDate(date);
        switch (consumeStatisticsIndex) {
            case 0:
                beginTime = currentDate;
                endTime = currentDate;
                dateType = HotelTimePicker.TYPE_DAY;
                // The single-day label comes from dayFormat applied to the Date, while the range
                // cases show the raw begin~end strings.
                mTvTime.setText(HotelTimeUtil.dayFormat.format(date));
                break;
            case 1:
                // Offsets 6 and 29 are counted back from yesterday's date string; both range
                // presets use dateType "OTHER" instead of a picker type.
                beginTime = HotelTimeUtil.getBeforeDate(currentDate, 6);
                endTime = currentDate;
                dateType = "OTHER";
                mTvTime.setText(beginTime + "~" + endTime);
                break;
            case 2:
                beginTime = HotelTimeUtil.getBeforeDate(currentDate, 29);
                endTime = currentDate;
                dateType = "OTHER";
                mTvTime.setText(beginTime + "~" + endTime);
                break;
        }
    }

    @OnClick({R.id.time_select})
    public void onClick(View view) {
        if (view.getId() == R.id.time_select) {
            int id = view.getId();
            if (id == R.id.time_select) {
                // The callback's parameters shadow the fields, hence the qualified assignments;
                // the range is refreshed only when the user confirms.
                HotelTimePicker hotelTimePicker = new HotelTimePicker(this).setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(String beginTime, String endTime, String format, String type) {
                        HotelCustomerPortraitActivity.this.dateType = type;
                        HotelCustomerPortraitActivity.this.beginTime = beginTime;
                        HotelCustomerPortraitActivity.this.endTime = endTime;
                        mTvTime.setText(format);
                        refreshData();
                    }
                });
                new XPopup.Builder(this).asCustom(hotelTimePicker).show();
            }
        }
    }

    private void refreshData() {
        // A single Bundle instance is shared by all fragments, so each gets the same range.
        Bundle bundle = new Bundle();
        bundle.putString("begin", beginTime);
        bundle.putString("end", endTime);
        bundle.putString("dateType", dateType);
        for (int i = 0; i < fragments.size(); i++) {
            // Arguments are replaced before updateData, so each fragment's arguments already hold
            // the new range when updateData runs.
            fragments.get(i).setArguments(bundle);
            // The list holds plain Fragment references, so each type is checked with instanceof to
            // reach its own updateData.
            if (fragments.get(i) instanceof LiveInPortraitFragment)
                ((LiveInPortraitFragment) fragments.get(i)).updateData();
            if (fragments.get(i) instanceof DinersPortraitFragment)
                ((DinersPortraitFragment) fragments.get(i)).updateData();
            if (fragments.get(i) instanceof LiveInAndDinersPortraitFragment)
                ((LiveInAndDinersPortraitFragment) fragments.get(i)).updateData();
        }
    }
}
