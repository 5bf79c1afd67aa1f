/*
 * Hosts the water, electricity and natural-gas meter reading lists as three swipeable tabs that
 * all show records for one shared date. Setup reads the starting tab index and an optional start
 * date from the intent extras, builds the pages and wires the tab strip. It then pushes the date
 * into every page through setArg. Picking a new day in the time picker updates the date label and
 * calls setArg again, so all three pages reload for that day.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption.meter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bravivio.hotel.utils.HotelTimeUtil;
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

/**
 * 电（水、天然气）抄表记录
 */
public class MeterReadingRecordActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    /**
     * Page list in tab order. setArg walks it to hand each page the date and its meter type, so it
     * must stay in the same order as the titles.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab to show first, taken from BUNDLE_INDEX. For example, 2 opens on the natural-gas tab, and
     * 0 (water) is used when no extras are passed.
     */
    private int currentPageIndex = 0;
    /**
     * Day whose readings are shown, either the text from HotelTimeUtil.getDate or the string
     * passed in BUNDLE_BEGIN. This is the value setArg sends to every page.
     */
    private String selectTime;

    @Override
    protected int getViewId() {
        return R.layout.activity_meter_reading_record;
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            currentPageIndex = extras.getInt(Constants.BUNDLE_INDEX, 0);
        }

        // The date must be known before initMagicIndicator runs, because that method ends by
        // sending selectTime to every page.
        initTime();


        // Titles and pages are added in matching order: index 0 is water, 1 is electricity and 2
        // is natural gas.
        ArrayList<String> mTitles = new ArrayList<>();
        mTitles.add("水");
        mTitles.add("电");
        mTitles.add("天然气");

        fragments.add(new WaterRecordFragment());
        fragments.add(new ElectricityRecordFragment());
        fragments.add(new NaturalGasFragment());

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        viewpager.setAdapter(adapter);
        // A limit equal to the page count (3) keeps all pages alive off screen, so each page built
        // here keeps its list while the user swipes between tabs.
        viewpager.setOffscreenPageLimit(fragments.size());

        initMagicIndicator(mTitles);
    }

    /**
     * Uses the BUNDLE_BEGIN string when it is non-empty. A missing extras bundle, a missing key or
     * an empty string all fall back to today's date, and the result is shown in the date label.
     */
    private void initTime() {
        Date todayDay = HotelTimeUtil.getTodayDay();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String begin = extras.getString(Constants.BUNDLE_BEGIN, null);
            if (!TextUtils.isEmpty(begin)) {
                selectTime = begin;
            } else {
                selectTime = HotelTimeUtil.getDate(todayDay);
            }

        } else {
            selectTime = HotelTimeUtil.getDate(todayDay);
        }
        tvSelectTime.setText(selectTime);
    }

    /**
     * Builds the tab strip from the titles and binds it to the pager so swipes and taps stay in
     * sync. It then selects the starting tab and finally loads data into all pages.
     */
    private void initMagicIndicator(final ArrayList<String> mTitles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the available width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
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
                // Tapping a title moves the pager to that title's index, and the bound indicator
                // follows the page change.
                colorTransitionPagerTitleView.setOnClickListener(view -> viewpager.setCurrentItem(index));

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ColorUtils.getColor(R.color.color_0096FE));
                // MODE_EXACTLY draws the underline at the fixed 20dp width set below rather than
                // at the title's width. The 1.5dp corner radius is half the 3dp height, so the
                // line's ends come out fully rounded.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(ConvertUtils.dp2px(1.5f));
                indicator.setLineHeight(ConvertUtils.dp2px(3));
                indicator.setLineWidth(ConvertUtils.dp2px(20));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
        // Applied after binding so the indicator highlights the same starting tab as the pager.
        viewpager.setCurrentItem(currentPageIndex);
        // Initial load: every page receives today's date or the passed-in date, together with its
        // meter type.
        setArg(selectTime);

    }

    @OnClick({R.id.sl_select_time})
    public void onClick(View view) {
        if (view.getId() == R.id.sl_select_time) {
            // Only the confirmed day string is used; the other three values from the picker are
            // ignored.
            HotelTimePicker hotelTimePicker = new HotelTimePicker(this).showDayOnly()
                    .haveTodayDate()
                    .setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeConfirm(String time, String pseudonymousTimeStart, String pseudonymousTimeEnd, String pseudonymousTime) {
                            selectTime = time;
                            tvSelectTime.setText(time);
                            // Re-sends the new day so all three pages reload, not just the visible
                            // one.
                            setArg(selectTime);
                        }
                    });
            new XPopup.Builder(this).asCustom(hotelTimePicker).show();

        }
    }

    /**
     * Gives each page a fresh Bundle holding the date and a type string chosen by the page's class
     * (ELECTRICITY, WATER or NATURAL_GAS). It stores that bundle as the page's arguments and then
     * calls updateData, which reads the arguments back to build its request, so the arguments must
     * be set before updateData runs.
     */
    private void setArg(String time) {
        for (int i = 0; i < fragments.size(); i++) {
            // A new bundle per page keeps one page's type from leaking into another page's
            // arguments.
            Bundle bundle = new Bundle();
            bundle.putString(Constants.BUNDLE_DATE, time);
            if (fragments.get(i) instanceof ElectricityRecordFragment) {
                bundle.putString(Constants.BUNDLE_TYPE, "ELECTRICITY");
                fragments.get(i).setArguments(bundle);
                ((ElectricityRecordFragment) fragments.get(i)).updateData();
            }

            if (fragments.get(i) instanceof WaterRecordFragment) {
                bundle.putString(Constants.BUNDLE_TYPE, "WATER");
                fragments.get(i).setArguments(bundle);
                ((WaterRecordFragment) fragments.get(i)).updateData();
            }

            if (fragments.get(i) instanceof NaturalGasFragment) {
                bundle.putString(Constants.BUNDLE_TYPE, "NATURAL_GAS");
                fragments.get(i).setArguments(bundle);
                ((NaturalGasFragment) fragments.get(i)).updateData();
            }

        }
    }
}
