/*
 * Displays one customer's detail page: a header of base facts filled from a network call, and a
 * three-page pager of dynamic, sampling and sales fragments under a tab indicator. initWidgetView
 * reads the customer id from the intent and builds the titles and fragments in matching order. It
 * then wires the pager and indicator, hands the id to each fragment as arguments and asks each one
 * to load. onResume repeats the base-info request on every resume, so the header refreshes after
 * leaving and returning. The id field is the shared state that links the activity's request with
 * every child fragment.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer.detail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.TabFragmentPagerAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.CustomerDetailBean;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.DeFuCustomerBaseInfoBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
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

public class DeFuCustomerDetailActivity extends BaseActivity {
    @BindView(R.id.toolbarTitle)
    HotelTitleBar toolbarTitle;
    @BindView(R.id.consume_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewpager;
    /**
     * Tab titles; index i names the page held in fragments at index i, and the indicator's tab
     * count comes from this list.
     */
    private final ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Pager pages, kept in the same order and length as mTitles.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvGrade)
    TextView tvGrade;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvBrandName)
    TextView tvBrandName;
    @BindView(R.id.tvSource)
    TextView tvSource;
    @BindView(R.id.tvResponsible)
    TextView tvResponsible;
    @BindView(R.id.tvSalesOrderAmount)
    TextView tvSalesOrderAmount;
    @BindView(R.id.tvOpportunityAmount)
    TextView tvOpportunityAmount;
    @BindView(R.id.tvOrderCount)
    TextView tvOrderCount;
    @BindView(R.id.tvInterestedProduct)
    TextView tvInterestedProduct;

    private final ArrayList<CustomerDetailBean.ContentDTO.EatingHabitsDTO> labels = new ArrayList<>();
    /**
     * Customer id from the intent extras; it stays empty without extras and becomes null if the
     * extras lack the key. Both the base-info request and each child fragment read it.
     */
    private String id = "";

    @Override
    public void statusBar() {
        super.statusBar(R.color.hui8);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_defu_customer_detail;
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        // The left action closes the screen; the right action does nothing.
        toolbarTitle.setTitleName("客户详情", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString(Constants.BUNDLE_ID);
        }

        mTitles.add("客户动态");
        mTitles.add("客户打样");
        mTitles.add("销售订单");
        fragments.add(new ConsumeDynamicFragment());
        fragments.add(new ConsumeSampleFragment());
        fragments.add(new ConsumeSalesFragment());
        TabFragmentPagerAdapter mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        mViewpager.setAdapter(mAdapter);
        initMagicIndicator();
        // A limit of 3, the page count, covers every other page on either side of any current
        // page, so all three fragments stay alive while swiping instead of being destroyed and
        // reloaded.
        mViewpager.setOffscreenPageLimit(mTitles.size());

        // One Bundle carries the id to every fragment. Arguments are set before updateData because
        // updateData reads them and loads nothing without them.
        Bundle childFragBundle = new Bundle();
        childFragBundle.putString(Constants.BUNDLE_ID, id);
        // Each fragment type gets its own updateData call, so a fragment of any other type added
        // to the list would receive arguments but no load call.
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setArguments(childFragBundle);
            if (fragments.get(i) instanceof ConsumeDynamicFragment) {
                ((ConsumeDynamicFragment) fragments.get(i)).updateData();
            }
            if (fragments.get(i) instanceof ConsumeSampleFragment) {
                ((ConsumeSampleFragment) fragments.get(i)).updateData();
            }
            if (fragments.get(i) instanceof ConsumeSalesFragment) {
                ((ConsumeSalesFragment) fragments.get(i)).updateData();
            }
        }
    }

    /**
     * Fetched on every resume, so both the first display and each return to this screen refresh
     * the header.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestCustomerDetailInfo();
    }

    //初始化tabLayout
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows mTitles, which must stay the same length as fragments for each
                // tab to have a page.
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                colorTransitionPagerTitleView.setNormalColor(ColorUtils.getColor(R.color.color_black_85));//未被选中tabTitle文字颜色
                colorTransitionPagerTitleView.setSelectedColor(ColorUtils.getColor(R.color.color_0096FE));//被选中时tabTitle文字颜色
                colorTransitionPagerTitleView.setTextSize(14);//tabTitle字号
                // Tapping a title jumps the pager to that title's index; index is final so the
                // anonymous listener can capture it.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            /**
             * 指示器
             */
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(ColorUtils.getColor(R.color.color_0096FE));
                // MODE_EXACTLY draws the line at the fixed lineWidth set below, 20dp, rather than
                // following the title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setRoundRadius(ConvertUtils.dp2px(1.5f));//圆角半径
                linePagerIndicator.setLineHeight(ConvertUtils.dp2px(3));//线高
                linePagerIndicator.setLineWidth(ConvertUtils.dp2px(20f));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's page and scroll events to the indicator so the tab highlight
        // follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewpager);
    }

    /**
     * 客户详情信息
     */
    private void requestCustomerDetailInfo() {
        // Fills the header from the response; when content is null, the views keep whatever they
        // showed before.
        HotelApi.getDeFuCustomerBaseInfo(id, new DefaultObserver<DeFuCustomerBaseInfoBean>() {
            @Override
            public void onSuccess(DeFuCustomerBaseInfoBean userInfoBean) {
                if (userInfoBean.getContent() != null) {
                    DeFuCustomerBaseInfoBean.ContentDTO contentDTO = userInfoBean.getContent();
                    tvName.setText(contentDTO.getCustomerName());
                    // The status background takes one colour when the deal status equals the given
                    // text, and the other colour for any other value, including null.
                    if (TextUtils.equals(contentDTO.getDealStatus(), "已成交")) {
                        tvStatus.setBackgroundColor(Color.parseColor("#27AE60"));
                    } else {
                        tvStatus.setBackgroundColor(Color.parseColor("#f59e0b"));
                    }
                    tvStatus.setText(contentDTO.getDealStatus());
                    tvGrade.setText(DecimalFormatUtils.formatStr2(contentDTO.getAccountLevel()));
                    tvNum.setText(DecimalFormatUtils.formatStr2(contentDTO.getCustomerProductionNo()));
                    tvBrandName.setText(DecimalFormatUtils.formatStr2(contentDTO.getBrandName()));
                    tvSource.setText(DecimalFormatUtils.formatStr2(contentDTO.getAccountSource()));
                    tvInterestedProduct.setText(DecimalFormatUtils.formatStr2(contentDTO.getIntentionalProduct()));

                    // The responsible line is the owner followed by the department in parentheses;
                    // for example, owner A and department B give A(B).
                    String responsible = DecimalFormatUtils.formatStr2(contentDTO.getOwnerName())
                            + "(" + DecimalFormatUtils.formatStr2(contentDTO.getOwnerDepartment()) + ")";
                    tvResponsible.setText(responsible);

                    // Both amounts get a currency sign in front of the formatted number.
                    tvSalesOrderAmount.setText("￥" + DecimalFormatUtils.addCommaDots2(contentDTO.getSalesOrderAmount()));
                    tvOpportunityAmount.setText("￥" + DecimalFormatUtils.addCommaDots2(contentDTO.getOpportunityAmount()));
                    tvOrderCount.setText(contentDTO.getOrderCount());

                }
            }

            @Override
            public void onFail(int i, String s) {
            }
        });
    }

}
