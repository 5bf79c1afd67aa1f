/*
 * Builds a customer-portrait screen out of three panels, each filled by its own HTTP request:
 * today's consume-customer counts, a consume distribution shown as progress rows or as a bar
 * chart, and member statistics. bindView registers the account-role listener and seeds placeholder
 * rows. It then sets each panel's visibility from the function permissions, wires the listeners
 * and fires all three requests. Pull-to-refresh repeats the three requests. The selection fields
 * are written by the listeners and read by the request methods, so a request always uses the
 * latest choices. An event-bus message re-requests the account role, and the listener's callbacks
 * then switch between the content and the empty permission tip.
 */
package com.bravivio.hotel.ui.customer_portrait;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.data.BarEntry;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.CommonPortraitBean;
import com.bravivio.hotel.bean.ConsumeStatisticsBean;
import com.bravivio.hotel.bean.IndicatorConsumeBean;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.bean.VipStatisticsBean;
import com.bravivio.hotel.ui.customer_portrait.consume_statistics.HotelCustomerPortraitActivity;
import com.bravivio.hotel.ui.customer_portrait.consume_statistics.IndicatorConsumeLayout;
import com.bravivio.hotel.ui.customer_portrait.vip_analysis.VipAnalysisActivity;
import com.bravivio.hotel.ui.role_permission.AccountRoleManager;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.ui.role_permission.HotelMenuPermissionManager;
import com.bravivio.hotel.weight.HotelHomeItemBgLayout;
import com.bravivio.hotel.weight.ValueTitleLayout;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户画像
 *
 */
public class CustomerPortraitFragment extends BaseFragment {
    /**
     * Only the distribution request calls finishRefresh. The spinner therefore stops when that
     * response arrives, on success or failure, whatever the other two requests are doing.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.item_consume_statistics)
    HotelHomeItemBgLayout itemConsumeStatistics;
    @BindView(R.id.tv_consume_customer)
    TextView tvConsumeCustomer;
    @BindView(R.id.tv_live_in_customer)
    TextView tvLiveInCustomer;
    @BindView(R.id.tv_eat_customer)
    TextView tvEatCustomer;
    @BindView(R.id.tv_live_in_and_eat_customer)
    TextView tvLiveInAndEatCustomer;

    @BindView(R.id.item_vip)
    HotelHomeItemBgLayout itemVip;
    @BindView(R.id.vip_analysis)
    ValueTitleLayout vipAnalysis;

    @BindView(R.id.customer_consume)
    IndicatorConsumeLayout customerConsume;
    @BindView(R.id.item_consume_distribution)
    HotelHomeItemBgLayout itemConsumeDistribution;
    @BindView(R.id.tv_consume_title)
    TextView tvConsumeTitle;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.tv_permission_tip)
    TextView tvPermissionTip;

    //消费分布 tab：1.消费金额（进度条）；2.消费频次（柱状图）
    private int consumeDistributionTab = 1;
    /**
     * Holds 1 to 3, mapped from the type selector's zero-based index by onTypeSelect. It is sent
     * as the option argument of the distribution request.
     */
    private int consumeDistributionOption = 1;
    /**
     * Holds 1 to 3, mapped from the distribution panel's time selector. It is sent as the date
     * argument of the distribution request.
     */
    private int consumeDistributionDate = 1;

    /**
     * Zero-based index of the last time chosen on the statistics panel. Requests send index + 1,
     * while the detail activity receives the index unchanged.
     */
    private int consumeStatisticsIndex = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_vip_portrait;
    }

    /**
     * hasPermission first shows the content, then hides it again and shows the tip if the TCP
     * application code is absent. The second check must run after the first, or it would be
     * overwritten.
     */
    private final AccountRoleManager.AccountRoleCustomerPortraitListener mAccountRoleManagerListener = new AccountRoleManager.AccountRoleCustomerPortraitListener() {
        @Override
        public void hasPermission() {
            llContent.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            // Logs only; the TDES result does not change what is shown.
            LogUtils.i("myLog ----hasPermission---: " + FunctionPermissionManager.getInstance().hasApplicationCode("TDES"));
            if (!FunctionPermissionManager.getInstance().hasApplicationCode("TCP")) {
                llContent.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                tvPermissionTip.setText("尚未设置角色，联系管理员开通");
            }
        }

        @Override
        public void noPermission() {
            LogUtils.i("myLog ---noPermission---");
            llContent.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            tvPermissionTip.setText("尚未开通席位，联系管理员开通");
        }
    };

    /**
     * The string payload is ignored. Each message starts a new role request for the portrait tab,
     * and its outcome arrives through mAccountRoleManagerListener.
     */
    @Subscribe(tags = {
            @Tag("customer_portrait_account_permission")
    })
    public void refreshPermission(String permission) {
        AccountRoleManager.getInstance().requestCustomerPortraitAccountRole(HotelMenuPermissionManager.tab_customer_portrait_id);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Registered before any request is made so that role callbacks can reach this fragment. It
        // is removed again in onDestroy.
        AccountRoleManager.getInstance().setAccountRoleCustomerPortraitListener(mAccountRoleManagerListener);
        List<String> titles = new ArrayList<>();
        titles.add("消费金额");
        titles.add("消费频次");
        customerConsume.setTitles(titles);

        // Six empty beans give the progress view placeholder rows. The first successful
        // distribution response on tab 1 replaces them.
        ArrayList<IndicatorConsumeBean> values = new ArrayList<>();
        values.add(new IndicatorConsumeBean());
        values.add(new IndicatorConsumeBean());
        values.add(new IndicatorConsumeBean());
        values.add(new IndicatorConsumeBean());
        values.add(new IndicatorConsumeBean());
        values.add(new IndicatorConsumeBean());
        customerConsume.setProgressData(values);

        // Permissions are read once here. A later bus message re-checks the account role but does
        // not call this again.
        updatePermission();

        initListener();
        // Type 1 matches consumeStatisticsIndex starting at 0, because requests always send index
        // + 1.
        requestConsumeStatistics(1);
        requestCustomerPortraitConsumeDistribution();
        requestVipStatistics();
    }

    private void initListener() {
        itemConsumeStatistics.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onTimeSelect(String value, int index) {
                tvConsumeTitle.setText((value + "消费客户"));
                consumeStatisticsIndex = index;
                requestConsumeStatistics(index + 1);
            }

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the zero-based index, not the + 1 type used in requests.
                bundle.putInt(Constants.BUNDLE_TIME_TYPE, consumeStatisticsIndex);
                ActivityUtils.startActivity(bundle, HotelCustomerPortraitActivity.class);
            }

            @Override
            public void onTimeClick(View v) {

            }
        });

        // Index 0 selects tab 1 (amount) and index 1 selects tab 2 (frequency). Any other index
        // leaves the tab unchanged but still re-requests.
        customerConsume.setIndicatorListener((index) -> {
            if (index == 0) {
                consumeDistributionTab = 1;
            }
            if (index == 1) {
                consumeDistributionTab = 2;
            }
            requestCustomerPortraitConsumeDistribution();
        });

        itemConsumeDistribution.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onTimeSelect(String value, int index) {
                // Index 1 maps to 2 and index 2 maps to 3. Index 0 and every other index fall back
                // to 1.
                switch (index) {
                    case 1:
                        consumeDistributionDate = 2;
                        break;
                    case 2:
                        consumeDistributionDate = 3;
                        break;
                    default:
                        consumeDistributionDate = 1;
                }
                requestCustomerPortraitConsumeDistribution();
            }

            @Override
            public void onTypeSelect(String value, int index) {
                // Uses the same mapping as the time selector: index 1 gives 2, index 2 gives 3,
                // and anything else gives 1.
                switch (index) {
                    case 1:
                        consumeDistributionOption = 2;
                        break;
                    case 2:
                        consumeDistributionOption = 3;
                        break;
                    default:
                        consumeDistributionOption = 1;
                }
                requestCustomerPortraitConsumeDistribution();
            }
        });

        itemVip.setOnTitleBarClickListener(new HotelHomeItemBgLayout.OnTitleBarClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(VipAnalysisActivity.class);
            }

            @Override
            public void onTimeClick(View v) {

            }
        });

        // Only pull-down is enabled. A refresh reuses the current selections rather than resetting
        // them.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestConsumeStatistics(consumeStatisticsIndex + 1);
                requestCustomerPortraitConsumeDistribution();
                requestVipStatistics();
            }
        });
    }

    /**
     * 更新权限
     */
    private void updatePermission() {
        // TCP01 controls both consume panels together, and TCP02 controls the member panel on its
        // own.
        if (FunctionPermissionManager.getInstance().hasPermission("TCP01")) {
            itemConsumeStatistics.setVisibility(View.VISIBLE);
            itemConsumeDistribution.setVisibility(View.VISIBLE);
        } else {
            itemConsumeStatistics.setVisibility(View.GONE);
            itemConsumeDistribution.setVisibility(View.GONE);
        }
        if (FunctionPermissionManager.getInstance().hasPermission("TCP02")) {
            itemVip.setVisibility(View.VISIBLE);
        } else {
            itemVip.setVisibility(View.GONE);
        }
    }


    /**
     * 请求 消费客户池 消费统计 今日消费客群
     */
    private void requestConsumeStatistics(int type) {
        // onFail does nothing, so the counts keep their previous text. This request never ends the
        // refresh spinner.
        HttpCompanyApi.requestConsumeStatistics(type, new DefaultObserver<ConsumeStatisticsBean>() {

            @Override
            public void onSuccess(ConsumeStatisticsBean consumeStatisticsBeans) {
                // A null content leaves all four counts untouched. Each count is shown via
                // String.valueOf.
                if (consumeStatisticsBeans.getContent() != null) {
                    tvConsumeCustomer.setText(String.valueOf(consumeStatisticsBeans.getContent().getCustomerToDayStat()));
                    tvLiveInCustomer.setText(String.valueOf(consumeStatisticsBeans.getContent().getRoomCustomer()));
                    tvEatCustomer.setText(String.valueOf(consumeStatisticsBeans.getContent().getRestCustomer()));
                    tvLiveInAndEatCustomer.setText(String.valueOf(consumeStatisticsBeans.getContent().getRoomAndRestCustomer()));
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    /**
     * 请求 消费客户池 消费分布
     */
    private void requestCustomerPortraitConsumeDistribution() {
        // The three selection fields are read when the call is made.
        HttpCompanyApi.requestCustomerPortraitConsumeDistribution(consumeDistributionDate, consumeDistributionOption, consumeDistributionTab, new DefaultObserver<CommonPortraitBean>() {
            @Override
            public void onFail(int i, String s) {
                refresh.finishRefresh();
            }

            @Override
            public void onSuccess(CommonPortraitBean bean) {
                refresh.finishRefresh();
                if (bean.getContent() != null) {
                    // Tab 1 passes the data list straight to the progress view, and tab 2 converts
                    // it to bar entries. Any other tab value draws nothing.
                    switch (consumeDistributionTab) {
                        case 1:
                            customerConsume.setProgressData(bean.getContent().getData());
                            break;
                        case 2:
                            ArrayList<BarEntry> barEntries = new ArrayList<>();
                            ArrayList<String> xAxisLabels = new ArrayList<>();
                            ArrayList<Integer> colors = new ArrayList<>();
                            colors.add(Color.parseColor("#333FFF"));
                            // Item i becomes a bar at x = i holding one value, its rate, with its
                            // name as the x label. For example, three items give bars at x 0, 1
                            // and 2. One color is supplied for all bars, and "%" is passed as the
                            // value suffix.
                            int size = bean.getContent().getData().size();
                            for (int i = 0; i < size; i++) {
                                barEntries.add(new BarEntry(i, new float[]{bean.getContent().getData().get(i).getRate()}));
                                xAxisLabels.add(bean.getContent().getData().get(i).getName());
                            }
                            customerConsume.setBarData(barEntries, xAxisLabels, colors, false, "%");
                            break;
                    }
                } else {
                    // A null content replaces whatever was shown with the empty state.
                    customerConsume.showEmptyData();
                }
            }
        });
    }

    /**
     * 会员分析
     */
    private void requestVipStatistics() {
        HttpCompanyApi.requestVipStatistics(new DefaultObserver<VipStatisticsBean>() {
            @Override
            public void onSuccess(VipStatisticsBean vipStatisticsBeans) {
                if (vipStatisticsBeans.getContent() != null) {
                    // The six member figures are shown in this fixed order, each tagged NORMAL. A
                    // null content leaves the panel as it was.
                    ArrayList<ValueTitleBean> valueTitleBeans = new ArrayList<>();
                    valueTitleBeans.add(new ValueTitleBean("今日新增会员", vipStatisticsBeans.getContent().getVipAddToDay(), DataValueType.NORMAL));
                    valueTitleBeans.add(new ValueTitleBean("昨日新增会员", vipStatisticsBeans.getContent().getVipAddYesterday(), DataValueType.NORMAL));
                    valueTitleBeans.add(new ValueTitleBean("当月新增会员", vipStatisticsBeans.getContent().getVipAddSameMonth(), DataValueType.NORMAL));
                    valueTitleBeans.add(new ValueTitleBean("活跃会员", vipStatisticsBeans.getContent().getVipActiveNumber(), DataValueType.NORMAL));
                    valueTitleBeans.add(new ValueTitleBean("沉睡会员", vipStatisticsBeans.getContent().getVipSleepNumber(), DataValueType.NORMAL));
                    valueTitleBeans.add(new ValueTitleBean("累计会员数", vipStatisticsBeans.getContent().getVipStatNumber(), DataValueType.NORMAL));
                    vipAnalysis.setData(valueTitleBeans, 3);
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Removing the listener before the superclass teardown stops the role manager from calling
        // back into views of a destroyed fragment, and from keeping a reference to it.
        AccountRoleManager.getInstance().removeListener(mAccountRoleManagerListener);
        super.onDestroy();
    }
}
