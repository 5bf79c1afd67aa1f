/*
 * Shows one customer's detail screen: profile fields and eating-habit labels loaded from the
 * server, plus three consumption tabs in a ViewPager linked to a MagicIndicator tab strip.
 * initWidgetView reads the customer id from the launching extras, builds the tabs and gives the
 * same id to each page fragment. onResume then fetches the profile each time the screen is shown.
 * The fetched labels are kept in a list so the edit button can pass them to
 * CustomerEditLabelActivity as JSON.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.CustomerDetailLabelAdapter;
import com.bravivio.hotel.adapter.TabFragmentPagerAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.CustomerDetailBean;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CustomerDetailActivity extends BaseActivity {

    @BindView(R.id.toolbarTitle)
    HotelTitleBar toolbarTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_register_time)
    TextView tvRegisterTime;
    @BindView(R.id.ry_food_label)
    RecyclerView ryFoodLabel;
    @BindView(R.id.view_pager)
    ViewPager mViewpager;

    @BindView(R.id.consume_indicator)
    MagicIndicator mMagicIndicator;

    /**
     * Tab titles. Their order must match fragments, since the pager adapter pairs titles with
     * fragments by index, and the indicator uses this size as its tab count.
     */
    private final ArrayList<String> mTitles = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private CustomerDetailLabelAdapter customerDetailLabelAdapter;
    /**
     * Customer id from the launching extras. It stays 0 when no extras are present and is then
     * sent unchanged to the fragments, the detail request and the edit screen.
     */
    private int id = 0;
    /**
     * Copy of the last fetched eating-habit labels, kept alongside the adapter so click can
     * serialise them for the edit screen.
     */
    private final ArrayList<CustomerDetailBean.ContentDTO.EatingHabitsDTO> labels = new ArrayList<>();

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }


    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        toolbarTitle.setTitleName("客户详情", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // Must run before the fragment loop below, which copies id into each fragment's arguments.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt(Constants.BUNDLE_ID);
        }

        mTitles.add("消费记录");
        mTitles.add("客房消费");
        mTitles.add("餐饮消费");


        fragments.add(new ConsumeRecordFragment());
        fragments.add(new GuestRoomConsumeFragment());
        fragments.add(new FoodConsumeFragment());

        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        mViewpager.setAdapter(tabFragmentPagerAdapter);
        initMagicIndicator();
        // With three pages, a limit equal to the title count keeps every page alive while swiping.
        // The default keeps only the immediate neighbours.
        mViewpager.setOffscreenPageLimit(mTitles.size());


        customerDetailLabelAdapter = new CustomerDetailLabelAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // 主轴为水平方向，起点在左端。
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //按正常方向换行
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        //主轴方向上子view间距设置
        ryFoodLabel.setLayoutManager(flexboxLayoutManager);
        ryFoodLabel.setAdapter(customerDetailLabelAdapter);


        // A single Bundle holding the customer id becomes the arguments of all three fragments,
        // and each fragment's updateData is called right after its arguments are set.
        Bundle bundle1 = new Bundle();
        bundle1.putInt(Constants.BUNDLE_ID, id);
        // Each fragment is tested against all three types, so the matching updateData runs once
        // per fragment. A new tab type would need its own branch here.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setArguments(bundle1);
            if (fragments.get(i) instanceof ConsumeRecordFragment) {
                ((ConsumeRecordFragment) fragments.get(i)).updateData();
            }
            if (fragments.get(i) instanceof GuestRoomConsumeFragment) {
                ((GuestRoomConsumeFragment) fragments.get(i)).updateData();
            }
            if (fragments.get(i) instanceof FoodConsumeFragment) {
                ((FoodConsumeFragment) fragments.get(i)).updateData();
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the label editor, so a saved label
        // change shows without restarting this screen.
        requestCustomerDetailInfo();
    }

    /**
     * Builds the tab strip from one coloured title per entry in mTitles and a fixed-width
     * underline. It then binds the strip to mViewpager so the strip and the pager follow each
     * other.
     */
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
                    public void onClick(View view) {
                        mViewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ColorUtils.getColor(R.color.color_0096FE));
                // MODE_EXACTLY makes the underline use the setLineWidth value of 20dp instead of
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(ConvertUtils.dp2px(1.5f));
                indicator.setLineHeight(ConvertUtils.dp2px(3f));
                indicator.setLineWidth(ConvertUtils.dp2px(20f));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewpager);

    }


    @OnClick({R.id.tv_edit_label})
    public void click(View view) {
        if (view.getId() == R.id.tv_edit_label) {
            Bundle bundle = new Bundle();
            // BUNDLE_DATA is only added when labels exist. Otherwise the editor starts with
            // nothing pre-selected.
            if (labels.size() != 0) {
                String labelsStr = GsonUtils.toJson(labels);
                bundle.putString(Constants.BUNDLE_DATA, labelsStr);
            }
            bundle.putInt(Constants.BUNDLE_ID, id);
            ActivityUtils.startActivity(bundle, CustomerEditLabelActivity.class);
        }
    }


    /**
     * Fetches the customer profile by id and fills the header views. onFail is empty, so a failed
     * request leaves whatever was shown before.
     */
    private void requestCustomerDetailInfo() {
        HttpCompanyApi.requestCustomerDetailInfo(id, new DefaultObserver<CustomerDetailBean>() {
            @Override
            public void onFail(int errCode, String errMessage) {

            }

            @Override
            public void onSuccess(CustomerDetailBean o) {

                // A null content skips every view update.
                if (o.getContent() != null) {
                    tvName.setText(o.getContent().getCustomerName());

                    // Sex codes: "F" shows female, "M" shows male, and any other value, including
                    // null, shows the "--" placeholder.
                    if (TextUtils.equals(o.getContent().getSex(), "F")) {
                        tvSex.setText("性别：" + "女");

                    } else if (TextUtils.equals(o.getContent().getSex(), "M")) {
                        tvSex.setText("性别：" + "男");

                    } else {
                        tvSex.setText("性别：" + "--");
                    }

                    // When the VIP name is null or empty, the badge is hidden entirely instead of
                    // showing a placeholder.
                    if (!TextUtils.isEmpty(o.getContent().getVipName())) {
                        tvVip.setText(o.getContent().getVipName());
                        tvVip.setVisibility(View.VISIBLE);
                    } else {
                        tvVip.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(o.getContent().getPoints())) {
                        tvScore.setText("积分：" + o.getContent().getPoints());
                    } else {
                        tvScore.setText("积分：" + "--");
                    }
                    tvAge.setText("年龄：" + o.getContent().getAge());


                    // Birthday, and the enrollment date below, fall back to "--" only on null. An
                    // empty string would print the prefix alone.
                    if (o.getContent().getBirthday() == null) {
                        tvBirthday.setText("生日：--");
                    } else {
                        tvBirthday.setText("生日：" + o.getContent().getBirthday());
                    }

                    if (o.getContent().getEnrollDate() == null) {
                        tvRegisterTime.setText("注册：--");
                    } else {
                        tvRegisterTime.setText("注册：" + o.getContent().getEnrollDate());
                    }
                    // A null habits list keeps the previous labels and adapter contents. Otherwise
                    // labels is replaced so it mirrors the adapter: two habits returned gives a
                    // labels size of 2 and two chips.
                    if (o.getContent().getEatingHabits() != null) {
                        labels.clear();
                        labels.addAll(o.getContent().getEatingHabits());
                        customerDetailLabelAdapter.setNewData(o.getContent().getEatingHabits());
                    }

                }

            }
        });
    }
}
