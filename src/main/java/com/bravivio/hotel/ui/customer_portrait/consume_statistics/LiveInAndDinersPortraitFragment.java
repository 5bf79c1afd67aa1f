/*
 * Shows a customer-portrait dashboard for one date range, split into five cards: a
 * customer-proportion pie, customer info (pie by tab or a province map), guest-room and dining
 * consumption distributions (progress rows or bars), and a top-spender list. bindView hides each
 * card the user lacks permission for, fills the tab titles and wires listeners, so that each tab
 * tap stores a server tab code and re-requests only that card. The first onResume clears
 * isFirstLoad and calls updateData. updateData reads begin, end and dateType from the arguments
 * and fires every card request. The date fields and tab codes are shared state that each request
 * reads at call time.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.enlogy.statusview.StatusLinearLayout;
import com.github.mikephil.charting.data.BarEntry;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.CommonPortraitBean;
import com.bravivio.hotel.bean.ConsumeTopBean;
import com.bravivio.hotel.bean.IndicatorConsumeBean;
import com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail.CustomerDetailActivity;
import com.bravivio.hotel.ui.role_permission.FunctionPermissionManager;
import com.bravivio.hotel.ui.role_permission.PermissionUiControlUtils;
import com.bravivio.hotel.weight.CardLayout;
import com.bravivio.hotel.weight.chart.PieChartLayout;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.Province;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * One HTTP request per card, each with a DefaultObserver that pushes the reply into that card's
 * view.
 */
public class LiveInAndDinersPortraitFragment extends BaseFragment {
    @BindView(R.id.status_layout)
    StatusLinearLayout statusLayout;

    @BindView(R.id.customer_proportion)
    PieChartLayout customerProportion;

    @BindView(R.id.customer_info)
    IndicatorCustomerInfoLayout customerInfoLayout;

    @BindView(R.id.guest_room_consume)
    IndicatorConsumeLayout guestRoomConsume;

    @BindView(R.id.eat_consume)
    IndicatorConsumeLayout eatConsume;

    @BindView(R.id.portrait_consume_top)
    PortraitConsumeTopLayout portraitConsumeTopLayout;

    @BindView(R.id.cl_customer_proportion)
    CardLayout clCustomerProportion;
    @BindView(R.id.cl_customer_info)
    CardLayout clCustomerInfo;
    @BindView(R.id.cl_guest_room_consume)
    CardLayout clGuestRoomConsume;
    @BindView(R.id.cl_eat_consume)
    CardLayout clEatConsume;

    /**
     * Refilled from the arguments on each updateData, passed unchanged to every request, and
     * forwarded to the customer list screen.
     */
    private String beginTime, endTime;
    private String dateType;
    /**
     * Server tab code for the customer-info pie: indicators 0, 1 and 2 map to 1, 2 and 3, and
     * indicator 4 maps to 4. Indicator 3 leaves it unchanged because the province map uses its own
     * request.
     */
    private int customerInfoTab = 1;
    /**
     * 1-based server tab code: position 0 maps to 1 and position 1 maps to 2.
     */
    private int guestRoomConsumeDistributionTab = 1;
    /**
     * 1-based server tab code for positions 0, 1 and 2.
     */
    private int eatConsumeTab = 1;

    //顾客信息切换；
    private int customerInfoIndex = 0;

    /**
     * Set only by onResume; updateData checks it, so calls made before the first resume only read
     * the arguments.
     */
    private Boolean isFirstLoad = true;


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_live_in_and_eat_portrait;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Each card is shown only when FunctionPermissionManager grants its code. updateData does
        // not check these codes, so data is still requested for hidden cards.
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission("TCP010301"), clCustomerProportion);
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission("TCP010302"), clCustomerInfo);
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission("TCP010303"), clGuestRoomConsume);
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission("TCP010304"), clEatConsume);
        PermissionUiControlUtils.setVisibleByPermission(FunctionPermissionManager.getInstance().hasPermission("TCP010305"), portraitConsumeTopLayout);

        List<String> customerInfoTitles = new ArrayList<>();
        customerInfoTitles.add("性别");
        customerInfoTitles.add("年龄");
        customerInfoTitles.add("VIP等级");
        customerInfoTitles.add("省份");
        customerInfoTitles.add("城市");
        customerInfoLayout.setTitles(customerInfoTitles);
        // For example, tapping the fifth title (index 4) sets tab 4 and reloads the pie. Tapping
        // index 3 loads the province map instead and keeps the previous pie tab code.
        customerInfoLayout.setIndicatorListener(index -> {
            customerInfoIndex = index;
            switch (index) {
                case 0:
                    customerInfoTab = 1;
                    requestLiveAndDinerPortraitCustomerInfo();
                    break;
                case 1:
                    customerInfoTab = 2;
                    requestLiveAndDinerPortraitCustomerInfo();
                    break;
                case 2:
                    customerInfoTab = 3;
                    requestLiveAndDinerPortraitCustomerInfo();
                    break;
                case 3:
                    requestLiveInAndDinerPortraitProvince();
                    break;
                case 4:
                    customerInfoTab = 4;
                    requestLiveAndDinerPortraitCustomerInfo();
                    break;

            }


        });

        List<String> guestRoomTitles = new ArrayList<>();
        guestRoomTitles.add("消费金额区间");
        guestRoomTitles.add("消费频次");
        guestRoomConsume.setTitles(guestRoomTitles);
        // A position other than 0 or 1 keeps the previous tab code but still sends a new request.
        guestRoomConsume.setIndicatorListener(position -> {
            if (position == 0) {
                guestRoomConsumeDistributionTab = 1;
            }
            if (position == 1) {
                guestRoomConsumeDistributionTab = 2;
            }
            requestGuestRoomConsumeDistribution();

        });

        List<String> eatConsumeTitles = new ArrayList<>();
        eatConsumeTitles.add("消费金额区间");
        eatConsumeTitles.add("消费频次");
        eatConsumeTitles.add("客单区间");
        eatConsume.setTitles(eatConsumeTitles);
        // Positions 0, 1 and 2 set tab codes 1 to 3. Any other position keeps the old code and
        // still re-requests.
        eatConsume.setIndicatorListener(position -> {
            if (position == 0) {
                eatConsumeTab = 1;
            }
            if (position == 1) {
                eatConsumeTab = 2;
            }
            if (position == 2) {
                eatConsumeTab = 3;
            }
            requestLiveInAndDinersConsumeDistribution();

        });

        // "Show all" sends the current date range plus the type "roomAndRest" to the list screen.
        // Tapping a row sends only that entry's id to the detail screen.
        portraitConsumeTopLayout.setPortraitConsumeListener(new PortraitConsumeTopLayout.PortraitConsumeListener() {
            @Override
            public void showAll() {
                Bundle bundle = new Bundle();
                bundle.putString(Constants.BUNDLE_BEGIN, beginTime);
                bundle.putString(Constants.BUNDLE_END, endTime);
                bundle.putString(Constants.BUNDLE_DATE_TYPE, dateType);
                bundle.putString(Constants.BUNDLE_TYPE, "roomAndRest");
                ActivityUtils.startActivity(bundle, CustomerListActivity.class);
            }

            @Override
            public void onItemClick(ConsumeTopBean.ContentDTO bean, int pos) {
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.BUNDLE_ID, bean.getId());
                ActivityUtils.startActivity(bundle, CustomerDetailActivity.class);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume only. Later refreshes depend on someone calling updateData
        // directly.
        if (isFirstLoad) {
            isFirstLoad = false;
            updateData();
        }


    }

    /**
     * Public so a host can put a new date range in the arguments and refresh. The arguments are
     * re-read on every call, and with no arguments the previous range is kept.
     */
    public void updateData() {
        Bundle arguments = getArguments();
        if (arguments != null) {

            beginTime = arguments.getString("begin");
            endTime = arguments.getString("end");
            dateType = arguments.getString("dateType");
        }
        // Before the first resume the flag is still true, so no request is sent yet and onResume's
        // call does the loading.
        if (!isFirstLoad) {
            // The loading view is switched back to content only by the customer-proportion
            // callback, on success or on failure.
            statusLayout.showLoadingContent();
            requestLiveAndDinerPortraitCustomerProportion();
            // customerInfoIndex keeps the last tapped indicator, so a refresh while "省份" (index 3)
            // is selected reloads the map rather than the pie.
            if (customerInfoIndex == 3) {
                requestLiveInAndDinerPortraitProvince();

            } else {
                requestLiveAndDinerPortraitCustomerInfo();

            }

            requestGuestRoomConsumeDistribution();
            requestLiveInAndDinersConsumeDistribution();
            requestLiveInAndDinersPortraitConsumeTop();
        }

    }


    /**
     * 住餐客户画像 客户占比
     */
    private void requestLiveAndDinerPortraitCustomerProportion() {
        // Each data item becomes one pie slice built from its value, rate and name.
        HttpCompanyApi.requestLiveAndDinerPortraitCustomerProportion(beginTime, endTime, dateType, new DefaultObserver<CommonPortraitBean>() {
            @Override
            public void onFail(int errorCode, String message) {
                statusLayout.showContent();
            }

            @Override
            public void onSuccess(CommonPortraitBean bean) {
                statusLayout.showContent();
                // A null content, a null list or an empty list all show the empty state.
                if (bean.getContent() == null || bean.getContent().getData() == null || bean.getContent().getData().size() == 0) {
                    customerProportion.showEmptyData();
                } else {
                    ArrayList<PieContent> customerProportionData = new ArrayList<>();
                    for (int i = 0; i < bean.getContent().getData().size(); i++) {
                        PieContent pieContent = new PieContent(bean.getContent().getData().get(i).getValue(),
                                bean.getContent().getData().get(i).getRate(), bean.getContent().getData().get(i).getName(), DataValueType.NORMAL);
                        customerProportionData.add(pieContent);
                    }
                    customerProportion.setData(customerProportionData);
                }

            }
        });
    }


    /**
     * 客房消费分布
     */
    private void requestGuestRoomConsumeDistribution() {
        // The tab is captured before sending, so the reply can be matched to the tab that asked
        // for it. Example: tap position 0 (tab 1), then position 1 (tab 2). If the tab-1 reply
        // arrives last, 1 != 2 and it is dropped, so it cannot overwrite the bars.
        final int tab = guestRoomConsumeDistributionTab;
        HttpCompanyApi.requestGuestRoomConsumeDistribution(beginTime, endTime, dateType, tab, new DefaultObserver<CommonPortraitBean>() {
            @Override
            public void onFail(int errorCode, String message) {
            }

            @Override
            public void onSuccess(CommonPortraitBean bean) {
                if (tab != guestRoomConsumeDistributionTab) {
                    return;
                }
                // Only a null content leads to the empty view here.
                if (bean.getContent() == null) {
                    guestRoomConsume.showEmptyData();
                } else {
                    // Tab 1 passes the raw list to the progress rows. Tab 2 draws one bar per item
                    // at x = i, with the rate as height, the name as x label, a single colour and
                    // a "%" suffix.
                    switch (guestRoomConsumeDistributionTab) {
                        case 1:
                            guestRoomConsume.setProgressData(bean.getContent().getData());
                            break;
                        case 2:
                            ArrayList<BarEntry> consumeData = new ArrayList<>();
                            ArrayList<String> consumeX = new ArrayList<>();

                            ArrayList<Integer> colors = new ArrayList<>();
                            colors.add(Color.parseColor("#333FFF"));

                            for (int i = 0; i < bean.getContent().getData().size(); i++) {
                                // The float array holds one value, so each bar has a single
                                // segment.
                                consumeData.add(new BarEntry(i, new float[]{bean.getContent().getData().get(i).getRate()}));
                                consumeX.add(bean.getContent().getData().get(i).getName());
                            }
                            guestRoomConsume.setBarData(consumeData, consumeX, colors, false, "%");

                            break;

                    }
                }
            }

        });
    }


    /**
     * 餐饮消费分布
     */
    private void requestLiveInAndDinersConsumeDistribution() {
        // Same capture-and-compare guard as the guest-room card, so a late reply for a tab that is
        // no longer selected is ignored.
        final int tab = eatConsumeTab;
        HttpCompanyApi.requestLiveInAndDinersConsumeDistribution(beginTime, endTime, dateType, tab, new DefaultObserver<CommonPortraitBean>() {
            @Override
            public void onFail(int errorCode, String message) {
            }


            @Override
            public void onSuccess(CommonPortraitBean bean) {
                if (tab != eatConsumeTab) {
                    return;
                }
                // Empty state for a null content, a null list or an empty list.
                if (bean.getContent() == null || bean.getContent().getData() == null || bean.getContent().getData().size() == 0) {
                    eatConsume.showEmptyData();
                } else {
                    // Tab 1 shows progress rows. Tabs 2 and 3 both show percentage bars built the
                    // same way.
                    if (eatConsumeTab == 1) {
                        eatConsume.setProgressData(bean.getContent().getData());

                    } else {
                        ArrayList<BarEntry> consumeData = new ArrayList<>();
                        ArrayList<String> consumeX = new ArrayList<>();

                        ArrayList<Integer> colors = new ArrayList<>();
                        colors.add(Color.parseColor("#333FFF"));
                        for (int i = 0; i < bean.getContent().getData().size(); i++) {
                            consumeData.add(new BarEntry(i, new float[]{bean.getContent().getData().get(i).getRate()}));
                            consumeX.add(bean.getContent().getData().get(i).getName());
                        }
                        eatConsume.setBarData(consumeData, consumeX, colors, false, "%");

                    }
                }
            }

        });
    }


    /**
     * 住餐客户画像 顾客信息
     */
    private void requestLiveAndDinerPortraitCustomerInfo() {
        // Reads customerInfoTab when the request is sent. The reply is applied whatever tab is
        // selected when it arrives.
        HttpCompanyApi.requestLiveAndDinerPortraitCustomerInfo(beginTime, endTime, dateType, customerInfoTab, new DefaultObserver<CommonPortraitBean>() {
            @Override
            public void onFail(int errorCode, String message) {
            }


            @Override
            public void onSuccess(CommonPortraitBean bean) {

                // Null or empty data shows the empty state. Otherwise every item becomes a pie
                // slice.
                if (bean.getContent() == null || bean.getContent().getData() == null || bean.getContent().getData().size() == 0) {
                    customerInfoLayout.showEmptyData();

                } else {
                    ArrayList<PieContent> customerPieData = new ArrayList<>();
                    for (int i = 0; i < bean.getContent().getData().size(); i++) {
                        PieContent pieContent = new PieContent(bean.getContent().getData().get(i).getValue(), bean.getContent().getData().get(i).getRate(),
                                bean.getContent().getData().get(i).getName(), DataValueType.NORMAL);
                        customerPieData.add(pieContent);

                    }
                    customerInfoLayout.setPieChartData(customerPieData);

                }

            }

        });
    }

    /**
     * 住餐主页画像 省分布
     */
    private void requestLiveInAndDinerPortraitProvince() {
        // The province request takes no tab. The map is updated only when content is present, and
        // nothing is changed when it is null.
        HttpCompanyApi.requestLiveInAndDinerPortraitProvince(beginTime, endTime, dateType, new DefaultObserver<Province>() {
            @Override
            public void onFail(int errorCode, String message) {

            }


            @Override
            public void onSuccess(Province bean) {
                if (bean.getContent() != null) {
                    customerInfoLayout.setChinaMapViewData(bean.getContent());
                }
            }

        });
    }


    /**
     * 住餐主页画像 消费额TOP
     */
    private void requestLiveInAndDinersPortraitConsumeTop() {
        // A null content shows the empty state. Otherwise the content is passed to the top-list
        // view as is.
        HttpCompanyApi.requestLiveInAndDinersPortraitConsumeTop(beginTime, endTime, dateType, new DefaultObserver<ConsumeTopBean>() {
            @Override
            public void onFail(int errorCode, String message) {
            }

            @Override
            public void onSuccess(ConsumeTopBean bean) {
                if (bean.getContent() == null) {
                    portraitConsumeTopLayout.showEmpty();
                } else {
                    portraitConsumeTopLayout.setData(bean.getContent());
                }
            }
        });
    }

}
