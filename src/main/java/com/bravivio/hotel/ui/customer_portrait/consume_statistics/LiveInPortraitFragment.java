/*
 * Shows a dashboard of statistics about in-house guests for one date range. It has a guest-count
 * summary, guest-attribute pies with a province map, a spending distribution, per-agent
 * preferences, guest-source pies and a top-spenders list. bindView hides each card the user lacks
 * permission for and wires every tab strip and click to a request method. updateData reads the
 * date range from the fragment arguments, and requestData then sends one request per card. The
 * date range, the selected tab codes and the chosen agent are fields that all request methods
 * share, so a tab switch re-requests only its own card, using the current range.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.data.BarEntry;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.CommonPortraitBean;
import com.bravivio.hotel.bean.ConsumeTopBean;
import com.bravivio.hotel.bean.DialogSingleSelectBean;
import com.bravivio.hotel.bean.IndicatorConsumeBean;
import com.bravivio.hotel.bean.LiveInCustomerProfileBean;
import com.bravivio.hotel.bean.ProxySourceBean;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail.CustomerDetailActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.ui.role_permission.PermissionUiControlUtils;
import com.bravivio.hotel.weight.CardLayout;
import com.bravivio.hotel.weight.SingleSelectDialog;
import com.bravivio.hotel.weight.ValueTitleLayout;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.Province;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class LiveInPortraitFragment extends BaseFragment {


    /**
     * Summary row of guest counts; its first item opens the guest list for the current range.
     */
    @BindView(R.id.customer_profile)
    ValueTitleLayout customerProfile;
    /**
     * Five-tab card: tabs 0 to 2 and 4 draw a pie, and tab 3 draws a province map.
     */
    @BindView(R.id.customer_info)
    IndicatorCustomerInfoLayout customerInfoLayout;
    @BindView(R.id.customer_consume)
    IndicatorConsumeLayout customerConsume;
    @BindView(R.id.portrait_consume_top)
    PortraitConsumeTopLayout portraitConsumeTopLayout;
    /**
     * Shows the name of the agent whose preferences are charted; set on refresh and by the picker.
     */
    @BindView(R.id.tv_select_proxy)
    TextView tvSelectProxy;
    @BindView(R.id.customer_proxy)
    IndicatorPieChartLayout customerProxy;
    @BindView(R.id.customer_source)
    IndicatorPieChartLayout customerSourceLayout;
    /**
     * requestData puts it into the loading state, and only the guest-count request's callbacks
     * switch it back to content.
     */
    @BindView(R.id.status_layout)
    StatusLinearLayout statusLayout;
    @BindView(R.id.ry_consume_interval)
    RecyclerView ryConsumeInterval;

    /**
     * Outer cards whose visibility follows the user's function permissions in bindView.
     */
    @BindView(R.id.cl_customer_profile)
    CardLayout clCustomerProfile;
    @BindView(R.id.cl_customer_info)
    CardLayout clCustomerInfo;
    @BindView(R.id.cl_customer_consume)
    CardLayout clCustomerConsume;
    @BindView(R.id.cl_customer_proxy)
    CardLayout clCustomerProxy;
    @BindView(R.id.cl_customer_source)
    CardLayout clCustomerSource;

    /**
     * The date range and its type are set only in updateData, from the fragment arguments; every
     * request and both list-opening clicks read the values current at that moment.
     */
    private String beginTime;
    private String endTime;
    private String dateType;

    /**
     * Agent picker, built on the first tap of the selector and reused afterwards.
     */
    private SingleSelectDialog mSingleSelectProxyDialog = null;

    /**
     * Agents from the last non-empty agent reply, with the selected one flagged; handed to the
     * picker each time it opens.
     */
    private ArrayList<DialogSingleSelectBean> proxyList = new ArrayList<>();

    /**
     * Tab codes sent to the server are 1-based, so tab index 0 is sent as 1; each starts at the
     * first tab.
     */
    private int consumeDistributionTab = 1;
    private int customerInfoTab = 1;
    private int customerSourceTab = 1;
    /**
     * Agent id sent with the preference request; 0 means no agent has been chosen yet, which makes
     * the agent reply flag the first agent.
     */
    private int proxySourceId = 0;
    private int proxySourceAnalysisTab = 1;
    //当前客户信息切换的Tab 默认是0
    private int customerInfoIndex = 0;


    /**
     * Each listener stores the chosen tab code in a field before calling its request, because the
     * request methods read that field rather than taking the tab as a parameter.
     */
    @Override
    protected void bindView(Bundle view) {
        // Each card, including the top-spenders card, is shown or hidden by its own permission
        // code.
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission(
                "TCP010101"), clCustomerProfile);
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission(
                "TCP010102"), clCustomerInfo);
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission(
                "TCP010103"), clCustomerConsume);
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission(
                "TCP010104"), clCustomerProxy);
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission(
                "TCP010105"), clCustomerSource);
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission(
                "TCP010106"), portraitConsumeTopLayout);
        // The order of the titles fixes the indices the listener below receives: sex 0, age 1, VIP
        // level 2, province 3, nationality 4.
        List<String> title = new ArrayList<>();
        title.add("性别");
        title.add("年龄");
        title.add("VIP等级");
        title.add("省份");
        title.add("国籍");
        customerInfoLayout.setTitles(title);
        customerInfoLayout.setIndicatorListener(index -> {
            // Remembered so that a later full refresh asks for the province map instead of a pie
            // while that tab is open.
            this.customerInfoIndex = index;

            switch (index) {
                case 0:
                    customerInfoTab = 1;
                    requestLiveInPortraitCustomerInfo(beginTime, endTime, dateType);
                    break;
                case 1:
                    customerInfoTab = 2;
                    requestLiveInPortraitCustomerInfo(beginTime, endTime, dateType);
                    break;
                case 2:
                    customerInfoTab = 3;
                    requestLiveInPortraitCustomerInfo(beginTime, endTime, dateType);
                    break;
                // The province tab uses its own request and leaves customerInfoTab at its previous
                // value.
                case 3:
                    requestLiveInPortraitProvince();
                    break;
                // Nationality is index 4 but is sent as code 4, because province has no code of
                // its own.
                case 4:
                    customerInfoTab = 4;
                    requestLiveInPortraitCustomerInfo(beginTime, endTime, dateType);
                    break;
            }
        });
        // The amount-range tab renders as progress bars and the frequency tab as a bar chart, both
        // in requestLiveInPortraitConsumeDistribution.
        List<String> title2 = new ArrayList<>();
        title2.add("消费金额区间");
        title2.add("消费频次");
        customerConsume.setTitles(title2);

        List<String> title3 = new ArrayList<>();
        title3.add("偏好房型");
        title3.add("偏好套餐");
        customerProxy.setTitles(title3);
        customerProxy.setIndicatorPieChartListener(new IndicatorPieChartLayout.IndicatorPieChartListener() {
            @Override
            public void indicatorItemClick(int index) {
                // Index 0 (room type) becomes code 1 and index 1 (package) becomes code 2; any
                // other index keeps the previous code but still re-requests for the current agent.
                if (index == 0) {
                    proxySourceAnalysisTab = 1;
                }
                if (index == 1) {
                    proxySourceAnalysisTab = 2;
                }
                requestProxySourceAnalysis();
            }
        });

        List<String> title4 = new ArrayList<>();
        title4.add("客户类型");
        title4.add("市场分布");
        title4.add("来源分析");
        customerSourceLayout.setTitles(title4);
        // Customer type, market and source map to codes 1, 2 and 3; the request reads the field,
        // so the field must be set before the call.
        customerSourceLayout.setIndicatorPieChartListener(index -> {
            switch (index) {
                case 0:
                    customerSourceTab = 1;
                    requestLiveInPortraitCustomerSource();
                    break;
                case 1:
                    customerSourceTab = 2;
                    requestLiveInPortraitCustomerSource();
                    break;
                case 2:
                    customerSourceTab = 3;
                    requestLiveInPortraitCustomerSource();
                    break;
            }
        });

        // Same mapping as the preference card: index 0 gives code 1, index 1 gives code 2, and the
        // current range is passed explicitly.
        customerConsume.setIndicatorListener(index -> {
            if (index == 0) {
                consumeDistributionTab = 1;
            }
            if (index == 1) {
                consumeDistributionTab = 2;
            }
            requestLiveInPortraitConsumeDistribution(beginTime, endTime, dateType);
        });

        portraitConsumeTopLayout.setPortraitConsumeListener(new PortraitConsumeTopLayout.PortraitConsumeListener() {
            @Override
            public void showAll() {
                // Opens the full guest list for the current range with type "room", exactly as
                // tapping the first summary item does.
                Bundle bundle = new Bundle();
                bundle.putString(Constants.BUNDLE_BEGIN, beginTime);
                bundle.putString(Constants.BUNDLE_END, endTime);
                bundle.putString(Constants.BUNDLE_DATE_TYPE, dateType);
                bundle.putString(Constants.BUNDLE_TYPE, "room");
                ActivityUtils.startActivity(bundle, CustomerListActivity.class);
            }

            @Override
            public void onItemClick(ConsumeTopBean.ContentDTO data, int position) {
                Bundle bundle = new Bundle();
                // Only the guest id is passed; the detail screen receives no date range.
                bundle.putInt(Constants.BUNDLE_ID, data.getId());
                ActivityUtils.startActivity(bundle, CustomerDetailActivity.class);
            }
        });

        customerProfile.setOnItemClickListener(new ValueTitleLayout.ItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                // Only the first item, the guest count, leads anywhere; taps on the member and
                // non-member items are ignored.
                if (position == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.BUNDLE_BEGIN, beginTime);
                    bundle.putString(Constants.BUNDLE_END, endTime);
                    bundle.putString(Constants.BUNDLE_DATE_TYPE, dateType);
                    bundle.putString(Constants.BUNDLE_TYPE, "room");
                    ActivityUtils.startActivity(bundle, CustomerListActivity.class);
                }
            }
        });
    }


    /**
     * Tapping the agent selector loads a fresh agent list and opens the picker once it arrives,
     * instead of reusing proxyList.
     */
    @OnClick({R.id.select_proxy})
    public void onClick(View view) {
        if (view.getId() == R.id.select_proxy) {
            requestProxySource(true);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_live_in_portrait;
    }

    /**
     * Without arguments the range from the previous call is reused, and it is null on the very
     * first call.
     */
    public void updateData() {

        Bundle arguments = getArguments();
        if (arguments != null) {
            beginTime = arguments.getString("begin");
            endTime = arguments.getString("end");
            dateType = arguments.getString("dateType");
        }
        requestData(beginTime, endTime, dateType);
    }

    /**
     * The parameters carry the same values as the fields; the methods called without parameters
     * read the fields, which updateData has already set.
     */
    private void requestData(String beginTime, String endTime, String dateType) {
        if (statusLayout != null) {
            statusLayout.showLoadingContent();
        }
        //在住客画像 -- 住客类型分布
        requestCustomerProfile(beginTime, endTime, dateType);
        //在住客画像 -- 消费分布
        requestLiveInPortraitConsumeDistribution(beginTime, endTime, dateType);
        //在住客画像 -- 客户信息
        //当前tabView 是省份的话，在另外请求接口
        if (customerInfoIndex == 3) {
            requestLiveInPortraitProvince();
        } else {
            requestLiveInPortraitCustomerInfo(beginTime, endTime, dateType);
        }

        //在住客画像 -- 获取代理商
        // Its reply selects the first agent and then requests that agent's analysis.
        requestProxySource(false);
        //住客画像 -- 客户来源
        requestLiveInPortraitCustomerSource();
        //住客画像 -- 消费次数TOP
        requestLiveInPortraitConsumeTop();
    }

    /**
     * Fetches all agents and rebuilds proxyList; a missing or empty reply returns before clearing,
     * so the old list, label and agent stay as they were.
     */
    private void requestProxySource(Boolean setPop) {
        HttpCompanyApi.requestProxySource(new DefaultObserver<ProxySourceBean>() {
            @Override
            public void onSuccess(ProxySourceBean data) {
                if (data.getContent() == null || data.getContent().size() == 0) {
                    return;
                }
                // Cleared only once the reply is known to be non-empty. Example: for agents with
                // ids 7 and 9, proxySourceId 9 flags only the second, and proxySourceId 0 flags
                // only the first.
                proxyList.clear();
                for (int i = 0; i < data.getContent().size(); i++) {
                    // The current agent is marked as selected, or the first agent when none has
                    // been chosen yet.
                    proxyList.add(new DialogSingleSelectBean(
                            data.getContent().get(i).getAgentName(),
                            proxySourceId == 0 ? i == 0 : data.getContent().get(i).getId() == proxySourceId,
                            data.getContent().get(i).getId()));
                }
                // True only when the agent selector is tapped, which shows the picker. False on a
                // full refresh, which selects the first agent and requests its analysis again.
                if (setPop) {
                    // Built once, with a listener that updates the label, the agent id and the
                    // chart together; later taps reuse it with the new list.
                    if (mSingleSelectProxyDialog == null) {
                        mSingleSelectProxyDialog = (SingleSelectDialog) new XPopup.Builder(getContext())
                                .asCustom(new SingleSelectDialog(getContext())
                                        .setSelectListener(new SingleSelectDialog.SelectListener() {
                                            @Override
                                            public void onSelect(String label, int id) {
                                                tvSelectProxy.setText(label);
                                                proxySourceId = id;
                                                requestProxySourceAnalysis();
                                            }
                                        }));
                    }
                    if (mSingleSelectProxyDialog != null) {
                        mSingleSelectProxyDialog.setData(proxyList);
                        mSingleSelectProxyDialog.show();
                    }
                } else {
                    // A refresh always moves back to the first agent, replacing any agent picked
                    // earlier; the picker's flags then follow this id on the next tap.
                    proxySourceId = data.getContent().get(0).getId();
                    tvSelectProxy.setText(data.getContent().get(0).getAgentName());
                    requestProxySourceAnalysis();
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * agentId       代理商id
     * Tab 1、偏好房型 2、偏好套餐
     */
    private void requestProxySourceAnalysis() {
        // Sends the current range, agent id and preference code; each item becomes a pie slice
        // with its value, rate and name. Missing or empty data shows the card's empty state, and a
        // failure leaves the card unchanged.
        HttpCompanyApi.requestProxySourceAnalysis(beginTime, endTime, dateType, proxySourceId
                , proxySourceAnalysisTab, new DefaultObserver<CommonPortraitBean>() {
                    @Override
                    public void onSuccess(CommonPortraitBean data) {
                        if (data.getContent() == null || data.getContent().getData() == null || data.getContent().getData().size() == 0) {
                            customerProxy.showEmptyData();
                            return;
                        }
                        ArrayList<PieContent> pieContentList = new ArrayList<>();
                        for (int i = 0; i < data.getContent().getData().size(); i++) {
                            pieContentList.add(new PieContent(data.getContent().getData().get(i).getValue(),
                                    data.getContent().getData().get(i).getRate(), data.getContent().getData().get(i).getName()
                                    , DataValueType.NORMAL));
                        }
                        customerProxy.setData(pieContentList);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * 在住客画像 -- 住客类型分布
     */
    private void requestCustomerProfile(String beginTime, String endTime, String dateType) {
        // Only this request's callbacks, on success and on failure, end the loading state set in
        // requestData, so the status layout waits on this request alone.
        HttpCompanyApi.requestCustomerProfile(beginTime, endTime, dateType, new DefaultObserver<LiveInCustomerProfileBean>() {
            @Override
            public void onSuccess(LiveInCustomerProfileBean data) {
                statusLayout.showContent();
                // Builds three items in fixed order with the guest count first, which the click
                // listener in bindView treats as position 0.
                if (data.getContent() != null) {
                    ArrayList<ValueTitleBean> values = new ArrayList<>();
                    values.add(new ValueTitleBean("住客数", data.getContent().getResidentNumber(), true, DataValueType.NORMAL));
                    values.add(new ValueTitleBean("会员数", data.getContent().getVipNumber(), false, DataValueType.NORMAL));
                    values.add(new ValueTitleBean("非会员", data.getContent().getUnVipNumber(), false, DataValueType.NORMAL));
                    customerProfile.setData(values, 3);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                statusLayout.showContent();
            }
        });

    }

    /**
     * tab 消费分布：1、消费金额区间 2、消费频次
     */
    private void requestLiveInPortraitConsumeDistribution(String beginTime, String endTime, String dateType) {
        // The tab is captured before sending. Example: the user opens the frequency tab (code 2)
        // while the amount-range reply (code 1) is still pending; when it arrives, 1 differs from
        // 2 and it is dropped.
        final int requestTab = consumeDistributionTab;
        HttpCompanyApi.requestLiveInPortraitConsumeDistribution(beginTime, endTime, dateType
                , requestTab, new DefaultObserver<CommonPortraitBean>() {
                    @Override
                    public void onSuccess(CommonPortraitBean data) {
                        if (requestTab != consumeDistributionTab) {
                            return;
                        }
                        // Null content shows the empty state for both tabs; the amount-range tab
                        // passes the data list on unchanged.
                        if (data.getContent() == null) {
                            customerConsume.showEmptyData();
                            return;
                        }
                        // The tab is the one the request was sent for. A response for a tab that
                        // is no longer selected is ignored.
                        switch (requestTab) {
                            case 1:
                                customerConsume.setProgressData(data.getContent().getData());
                                break;
                            case 2:
                                // Example: items {A, rate 30} and {B, rate 70} become bar entries
                                // at x 0 and 1 with single values 30 and 70, and labels A and B,
                                // all in one colour, with a "%" suffix.
                                ArrayList<BarEntry> barEntries = new ArrayList<>();
                                ArrayList<String> xLabel = new ArrayList<>();
                                ArrayList<Integer> color = new ArrayList<>();
                                color.add(Color.parseColor("#333FFF"));
                                // Uses break rather than return because it sits inside the switch;
                                // nothing follows the switch, so the effect is the same.
                                if (data.getContent().getData() == null) {
                                    customerConsume.showEmptyData();
                                    break;
                                }
                                for (int i = 0; i < data.getContent().getData().size(); i++) {
                                    barEntries.add(new BarEntry(i,
                                            new float[]{data.getContent().getData().get(i).getRate()}));
                                    xLabel.add(data.getContent().getData().get(i).getName());
                                }
                                customerConsume.setBarData(barEntries, xLabel, color, false, "%");
                                break;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 在住客画像 --客户信息
     * tab 客户信息 1、性别 2、年龄 3、VIP等级 4、国籍
     */
    private void requestLiveInPortraitCustomerInfo(String beginTime, String endTime, String dateType) {
        // The range comes from the parameters and the tab from customerInfoTab; the results are
        // converted to pie slices in the same way as in the other pie requests.
        HttpCompanyApi.requestLiveInPortraitCustomerInfo(beginTime, endTime, dateType
                , customerInfoTab, new DefaultObserver<CommonPortraitBean>() {
                    @Override
                    public void onSuccess(CommonPortraitBean data) {
                        if (data.getContent() == null || data.getContent().getData() == null || data.getContent().getData().size() == 0) {
                            customerInfoLayout.showEmptyData();
                            return;
                        }
                        ArrayList<PieContent> pieContentList = new ArrayList<>();
                        for (int i = 0; i < data.getContent().getData().size(); i++) {
                            pieContentList.add(new PieContent(data.getContent().getData().get(i).getValue(),
                                    data.getContent().getData().get(i).getRate(), data.getContent().getData().get(i).getName()
                                    , DataValueType.NORMAL));
                        }
                        customerInfoLayout.setPieChartData(pieContentList);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 在住客画像 --客户信息 --调取省份数据
     */
    private void requestLiveInPortraitProvince() {
        HttpCompanyApi.requestLiveInPortraitProvince(beginTime, endTime, dateType, new DefaultObserver<Province>() {
            @Override
            public void onSuccess(Province data) {
                // A missing payload leaves the map as it was, without showing an empty state.
                if (data.getContent() == null) {
                    return;
                }
                customerInfoLayout.setChinaMapViewData(data.getContent());
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * 在住客画像 --客户来源
     * tab    客户来源 1、客户类型 2、市场分布 3、来源分析
     */
    private void requestLiveInPortraitCustomerSource() {
        // Reads customerSourceTab, which the listener sets just before calling; a missing or empty
        // list shows the card's empty state.
        HttpCompanyApi.requestLiveInPortraitCustomerSource(beginTime, endTime, dateType
                , customerSourceTab, new DefaultObserver<CommonPortraitBean>() {
                    @Override
                    public void onSuccess(CommonPortraitBean data) {
                        if (data.getContent() == null || data.getContent().getData() == null || data.getContent().getData().size() == 0) {
                            customerSourceLayout.showEmptyData();
                            return;
                        }
                        ArrayList<PieContent> pieContentList = new ArrayList<>();
                        for (int i = 0; i < data.getContent().getData().size(); i++) {
                            pieContentList.add(new PieContent(data.getContent().getData().get(i).getValue(),
                                    data.getContent().getData().get(i).getRate(), data.getContent().getData().get(i).getName()
                                    , DataValueType.NORMAL));
                        }
                        customerSourceLayout.setData(pieContentList);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * 在住客画像 --消费次数TOP
     */
    private void requestLiveInPortraitConsumeTop() {
        // The content goes to the card whole; only a null payload shows the empty state, and a
        // failure changes nothing.
        HttpCompanyApi.requestLiveInPortraitConsumeTop(beginTime, endTime, dateType, new DefaultObserver<ConsumeTopBean>() {
            @Override
            public void onSuccess(ConsumeTopBean data) {
                if (data.getContent() == null) {
                    portraitConsumeTopLayout.showEmpty();
                    return;
                }
                portraitConsumeTopLayout.setData(data.getContent());
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
