/*
 * Shows one restaurant's revenue for a chosen period, split into six categories, each with a money
 * label and a pie chart. The restaurant id, the name, the period bounds, the date type and the
 * period caption arrive as intent extras, and onCreate reads them. refreshData then sends one
 * HotelApi.getStatisticalAnalysis request per category, each keyed by one entry of types. Each
 * request's callback writes only its own label and chart, so the six responses can arrive in any
 * order. Confirming a new period in the time picker overwrites the shared period fields and reruns
 * all six requests.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.chart.PieChartLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.HallsStatisticalAnalysis;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;

/**
 * Acts as its own click listener, and only the time selector is registered with it.
 */
public class RestIncomeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.roomMonitor_title)
    HotelTitleBar mTitle;
    @BindView(R.id.time_select)
    View mTimeSelect;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.chart_food)
    PieChartLayout mChartFood;
    @BindView(R.id.chart_drink)
    PieChartLayout mChartDrink;
    @BindView(R.id.chart_add)
    PieChartLayout mChartAdd;
    @BindView(R.id.chart_other)
    PieChartLayout mChartOther;
    @BindView(R.id.chart_tea)
    PieChartLayout mChartTea;
    @BindView(R.id.chart_rent)
    PieChartLayout mChartRent;
    @BindView(R.id.money_food)
    TextView mTvFood;
    @BindView(R.id.money_drink)
    TextView mTvDrink;
    @BindView(R.id.money_tea)
    TextView mTvTea;
    @BindView(R.id.money_add)
    TextView mTvAdd;
    @BindView(R.id.money_rent)
    TextView mTvRent;
    @BindView(R.id.money_other)
    TextView mTvOther;
    @BindView(R.id.title1)
    TextView mTitle1;
    @BindView(R.id.title2)
    TextView mTitle2;
    @BindView(R.id.title3)
    TextView mTitle3;
    @BindView(R.id.title4)
    TextView mTitle4;
    @BindView(R.id.title5)
    TextView mTitle5;
    @BindView(R.id.title6)
    TextView mTitle6;
    @BindView(R.id.root1)
    View mRoot1;
    @BindView(R.id.root2)
    View mRoot2;
    @BindView(R.id.root3)
    View mRoot3;
    @BindView(R.id.root4)
    View mRoot4;
    @BindView(R.id.root5)
    View mRoot5;
    @BindView(R.id.root6)
    View mRoot6;
    /**
     * Restaurant id sent with every statistics request; initTitle reads it from the "restId"
     * extra.
     */
    private String restId;
    private String restName;
    /**
     * The period bounds and dateType start from intent extras and are replaced by the time picker.
     * Each request reads them when it is sent, so they must be set before refreshData runs.
     */
    private String beginTime, endTime;
    private String dateType;


    @Override
    public void statusBar() {
        // Hands the colour resource to the base class's statusBar(int) overload.
        statusBar(R.color.hui8);
    }

    /**
     * Reads the restaurant id and display name from the intent and sets up the title bar. The left
     * button closes the screen and the right button does nothing.
     */
    private void initTitle() {
        restId = getIntent().getStringExtra("restId");
        restName = getIntent().getStringExtra(Constants.BUNDLE_NAME);
        mTitle.setTitleName(restName, true).setClickCallback(new HotelTitleBar.TitleClickCallback() {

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
        // initTitle must run first, because initView ends in refreshData and its requests read the
        // restId set there.
        initTitle();
        initView();
    }

    /**
     * Registers the time selector, copies the starting period from the intent, shows the period
     * caption, and then loads the data.
     */
    private void initView() {
        mTimeSelect.setOnClickListener(this);
        beginTime = getIntent().getStringExtra("beginTime");
        endTime = getIntent().getStringExtra("endTime");
        dateType = getIntent().getStringExtra("dateType");
        mTvTime.setText(getIntent().getStringExtra("showTime"));
        refreshData();
    }

    /**
     * Fires six independent requests without waiting for any of them, so a failure in one leaves
     * the others untouched. The call order here does not decide the order in which the screen
     * fills in.
     */
    private void refreshData() {
        getFood();
        getDrink();
        getTea();
        getRent();
        getService();
        getOther();
    }


    /**
     * Requests FOOD revenue (types[0]) and fills mTvFood and mChartFood. The other five getters
     * repeat these steps for their own category, label and chart.
     */
    private void getFood() {
        HotelApi.getStatisticalAnalysis(this, beginTime, endTime, dateType, restId, types[0], new DefaultObserver<HallsStatisticalAnalysis>() {
            @Override
            public void onSuccess(HallsStatisticalAnalysis hallsStatisticalAnalysis) {
                // A missing body or content returns early, so the label and chart keep what they
                // showed before, for example the figures from the previous period.
                if (hallsStatisticalAnalysis == null || hallsStatisticalAnalysis.getContent() == null) {
                    return;
                }
                // A missing total shows "--". A formatter result of "****" is shown as is, with no
                // currency sign. Any other formatted value gets a "¥ " prefix, so a result of
                // 1,200.00 shows as ¥ 1,200.00.
                if (hallsStatisticalAnalysis.getContent().getTotalRevenue() == null) {
                    mTvFood.setText("--");
                } else if (DecimalFormatUtils.addCommaDots2(hallsStatisticalAnalysis.getContent().getTotalRevenue()).equals("****")) {
                    mTvFood.setText("****");
                } else {
                    mTvFood.setText("¥ " + com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(hallsStatisticalAnalysis.getContent().getTotalRevenue()));
                }
                // The chart is shown only when the pie has at least one entry; an empty pie hides
                // it, so no old slices stay visible.
                if (hallsStatisticalAnalysis.getContent().getPie() != null && hallsStatisticalAnalysis.getContent().getPie().getData().size() > 0) {
                    mChartFood.setVisibility(View.VISIBLE);
                    ArrayList<PieContent> list = new ArrayList<>();
                    // Each data entry becomes one slice carrying its value and name, in the order
                    // the server sent them; three entries give a three-slice chart.
                    for (int i = 0; i < hallsStatisticalAnalysis.getContent().getPie().getData().size(); i++) {
                        list.add(new PieContent(null, hallsStatisticalAnalysis.getContent().getPie().getData().get(i).getValue(), hallsStatisticalAnalysis.getContent().getPie().getData().get(i).getName(), DataValueType.NORMAL));
                    }
                    mChartFood.setData(list);
                } else {
                    mChartFood.setVisibility(View.GONE);
                }


            }

            // On failure the label and chart are cleared, so no earlier result stays on screen.
            @Override
            public void onFail(int code, String msg) {
                mTvFood.setText("--");
                mChartFood.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Requests DRINK (types[1]) and fills mTvDrink and mChartDrink the same way getFood fills its
     * views.
     */
    private void getDrink() {
        HotelApi.getStatisticalAnalysis(this, beginTime, endTime, dateType, restId, types[1], new DefaultObserver<HallsStatisticalAnalysis>() {
            @Override
            public void onSuccess(HallsStatisticalAnalysis hallsStatisticalAnalysis) {
                if (hallsStatisticalAnalysis == null || hallsStatisticalAnalysis.getContent() == null) {
                    return;
                }

                if (hallsStatisticalAnalysis.getContent().getTotalRevenue() == null) {
                    mTvDrink.setText("--");
                } else if (DecimalFormatUtils.addCommaDots2(hallsStatisticalAnalysis.getContent().getTotalRevenue()).equals("****")) {
                    mTvDrink.setText("****");
                } else {
                    mTvDrink.setText("¥ " + com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(hallsStatisticalAnalysis.getContent().getTotalRevenue()));
                }
                if (hallsStatisticalAnalysis.getContent().getPie() != null && hallsStatisticalAnalysis.getContent().getPie().getData().size() > 0) {
                    mChartDrink.setVisibility(View.VISIBLE);
                    ArrayList<PieContent> list = new ArrayList<>();
                    for (int i = 0; i < hallsStatisticalAnalysis.getContent().getPie().getData().size(); i++) {
                        list.add(new PieContent(null, hallsStatisticalAnalysis.getContent().getPie().getData().get(i).getValue(), hallsStatisticalAnalysis.getContent().getPie().getData().get(i).getName(), DataValueType.NORMAL));
                    }
                    mChartDrink.setData(list);
                }else{
                    mChartDrink.setVisibility(View.GONE);
                }

            }

            // The error code and message are not shown; the category reads "--" and its chart is
            // hidden.
            @Override
            public void onFail(int code, String msg) {
                mTvDrink.setText("--");
                mChartDrink.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests TEA (types[2]) and fills mTvTea and mChartTea.
     */
    private void getTea() {
        HotelApi.getStatisticalAnalysis(this, beginTime, endTime, dateType, restId, types[2], new DefaultObserver<HallsStatisticalAnalysis>() {
            @Override
            public void onSuccess(HallsStatisticalAnalysis hallsStatisticalAnalysis) {
                if (hallsStatisticalAnalysis == null || hallsStatisticalAnalysis.getContent() == null) {
                    return;
                }


                if (hallsStatisticalAnalysis.getContent().getTotalRevenue() == null) {
                    mTvTea.setText("--");
                } else if (DecimalFormatUtils.addCommaDots2(hallsStatisticalAnalysis.getContent().getTotalRevenue()).equals("****")) {
                    mTvTea.setText("****");
                } else {
                    mTvTea.setText("¥ " + com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(hallsStatisticalAnalysis.getContent().getTotalRevenue()));
                }
                if (hallsStatisticalAnalysis.getContent().getPie() != null && hallsStatisticalAnalysis.getContent().getPie().getData().size() > 0) {
                    mChartTea.setVisibility(View.VISIBLE);
                    ArrayList<PieContent> list = new ArrayList<>();
                    for (int i = 0; i < hallsStatisticalAnalysis.getContent().getPie().getData().size(); i++) {
                        list.add(new PieContent(null, hallsStatisticalAnalysis.getContent().getPie().getData().get(i).getValue(), hallsStatisticalAnalysis.getContent().getPie().getData().get(i).getName(), DataValueType.NORMAL));
                    }
                    mChartTea.setData(list);
                }else{
                    mChartTea.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                mTvTea.setText("--");
                mChartTea.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends types[3], SERVICE, and puts the result in the views named Add (money_add and
     * chart_add).
     */
    private void getService() {
        HotelApi.getStatisticalAnalysis(this, beginTime, endTime, dateType, restId, types[3], new DefaultObserver<HallsStatisticalAnalysis>() {
            @Override
            public void onSuccess(HallsStatisticalAnalysis hallsStatisticalAnalysis) {
                if (hallsStatisticalAnalysis == null || hallsStatisticalAnalysis.getContent() == null) {
                    return;
                }
                if (hallsStatisticalAnalysis.getContent().getTotalRevenue() == null) {
                    mTvAdd.setText("--");
                } else if (DecimalFormatUtils.addCommaDots2(hallsStatisticalAnalysis.getContent().getTotalRevenue()).equals("****")) {
                    mTvAdd.setText("****");
                } else {
                    mTvAdd.setText("¥ " + com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(hallsStatisticalAnalysis.getContent().getTotalRevenue()));
                }

                if (hallsStatisticalAnalysis.getContent().getPie() != null && hallsStatisticalAnalysis.getContent().getPie().getData().size() > 0) {
                    mChartAdd.setVisibility(View.VISIBLE);
                    ArrayList<PieContent> list = new ArrayList<>();
                    for (int i = 0; i < hallsStatisticalAnalysis.getContent().getPie().getData().size(); i++) {
                        list.add(new PieContent(null, hallsStatisticalAnalysis.getContent().getPie().getData().get(i).getValue(), hallsStatisticalAnalysis.getContent().getPie().getData().get(i).getName(), DataValueType.NORMAL));
                    }
                    mChartAdd.setData(list);
                }else{
                    mChartAdd.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                mTvAdd.setText("--");
                mChartAdd.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends types[4], RENT, into mTvRent and mChartRent. The types index does not follow the call
     * order in refreshData.
     */
    private void getRent() {
        HotelApi.getStatisticalAnalysis(this, beginTime, endTime, dateType, restId, types[4], new DefaultObserver<HallsStatisticalAnalysis>() {
            @Override
            public void onSuccess(HallsStatisticalAnalysis hallsStatisticalAnalysis) {
                if (hallsStatisticalAnalysis == null || hallsStatisticalAnalysis.getContent() == null) {
                    return;
                }

                if (hallsStatisticalAnalysis.getContent().getTotalRevenue() == null) {
                    mTvRent.setText("--");
                } else if (DecimalFormatUtils.addCommaDots2(hallsStatisticalAnalysis.getContent().getTotalRevenue()).equals("****")) {
                    mTvRent.setText("****");
                } else {
                    mTvRent.setText("¥ " + com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(hallsStatisticalAnalysis.getContent().getTotalRevenue()));
                }
                if (hallsStatisticalAnalysis.getContent().getPie() != null && hallsStatisticalAnalysis.getContent().getPie() != null && hallsStatisticalAnalysis.getContent().getPie().getData().size() > 0) {
                    mChartRent.setVisibility(View.VISIBLE);
                    ArrayList<PieContent> list = new ArrayList<>();
                    for (int i = 0; i < hallsStatisticalAnalysis.getContent().getPie().getData().size(); i++) {
                        list.add(new PieContent(null, hallsStatisticalAnalysis.getContent().getPie().getData().get(i).getValue(), hallsStatisticalAnalysis.getContent().getPie().getData().get(i).getName(), DataValueType.NORMAL));
                    }
                    mChartRent.setData(list);
                }else{
                    mChartRent.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                mTvRent.setText("--");
                mChartRent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends types[5], OTHER, into mTvOther and mChartOther.
     */
    private void getOther() {
        HotelApi.getStatisticalAnalysis(this, beginTime, endTime, dateType, restId, types[5], new DefaultObserver<HallsStatisticalAnalysis>() {
            @Override
            public void onSuccess(HallsStatisticalAnalysis hallsStatisticalAnalysis) {
                if (hallsStatisticalAnalysis == null || hallsStatisticalAnalysis.getContent() == null) {
                    return;
                }
                if (hallsStatisticalAnalysis.getContent().getTotalRevenue() == null) {
                    mTvOther.setText("--");
                } else if (DecimalFormatUtils.addCommaDots2(hallsStatisticalAnalysis.getContent().getTotalRevenue()).equals("****")) {
                    mTvOther.setText("****");
                } else {
                    mTvOther.setText("¥ " + com.bravivio.hotel.utils.DecimalFormatUtils.addCommaDots2(hallsStatisticalAnalysis.getContent().getTotalRevenue()));
                }
                if (hallsStatisticalAnalysis.getContent().getPie() != null && hallsStatisticalAnalysis.getContent().getPie().getData().size() > 0) {
                    mChartOther.setVisibility(View.VISIBLE);
                    ArrayList<PieContent> list = new ArrayList<>();
                    for (int i = 0; i < hallsStatisticalAnalysis.getContent().getPie().getData().size(); i++) {
                        list.add(new PieContent(null, hallsStatisticalAnalysis.getContent().getPie().getData().get(i).getValue(), hallsStatisticalAnalysis.getContent().getPie().getData().get(i).getName(), DataValueType.NORMAL));
                    }
                    mChartOther.setData(list);
                }else{
                    mChartOther.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                mTvOther.setText("--");
                mChartOther.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Layout resource id that this activity supplies to its base class; every view bound above has
     * to exist in it.
     */
    @Override
    protected int getViewId() {
        return R.layout.activity_rest_income;
    }


    /**
     * Category codes sent as the type parameter. The getters pick them by fixed index 0 to 5, so
     * reordering the array changes which category each label shows. Field initialisers run when
     * the activity is constructed, so the array is ready before onCreate even though it is
     * declared after the getters.
     */
    private String[] types = {"FOOD", "DRINK", "TEA", "SERVICE", "RENT", "OTHER", "SEASONAL_DESSERT"};

    @Override
    public void onClick(View view) {
        // Only the time selector is handled; any other id falls through the switch and nothing
        // happens.
        switch (view.getId()) {
            case R.id.time_select:
                HotelTimePicker timePicker = new HotelTimePicker(this).setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(String s, String s1, String s2, String s3) {
                        dateType = s3;
                        beginTime = s;
                        endTime = s1;
                        mTvTime.setText(s2);
                        refreshData();
                    }
                });
                // Shows the picker as a custom XPopup dialog; data is reloaded only when the user
                // confirms a period.
                new XPopup.Builder(this)
                        .asCustom(timePicker)
                        .show();
                break;

        }
    }
}
