/*
 * Shows a live canteen energy screen with five overview tiles (electricity, natural gas, water,
 * cooling, steam), an hourly category view and a two-pane department table. The left and right
 * lists of the table share one row list. onCreate sets up the title bar, then the views and
 * adapters, then the data. The data step first fills the tiles with "--" and then starts one
 * HotelApi request, whose success rebuilds the shared rows from the departments and replaces the
 * tile values with the measured totals.
 */
package com.bravivio.hotel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.CanteenEnergyDetailLeftAdapter;
import com.bravivio.hotel.adapter.CanteenEnergyDetailRightAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.weight.EnergyCategoryHourlyLayout;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.Overview;
import com.bravivio.hotel.weight.OverviewLayout;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelDayActualBean;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyTableContentBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 餐厅能耗实时监测
 */
public class CanteenEnergyRealtimeActivity extends BaseActivity{


    @BindView(R.id.energy_hourly_view)
    EnergyCategoryHourlyLayout mEnergyHourlyView;

    @BindView(R.id.rv_canteen_energy_detail_left)
    RecyclerView rv_canteen_energy_detail_left;

    @BindView(R.id.rv_canteen_energy_detail_right)
    RecyclerView rv_canteen_energy_detail_right;

    @BindView(R.id.overview)
    OverviewLayout overview;


    /**
     * Row list shared by both table adapters; each row sits at the same position in the left and
     * right lists, so both adapters are given the same list.
     */
    private List<EnergyTableContentBean> mTableDetails = new ArrayList<>();
    private CanteenEnergyDetailLeftAdapter mAdapterLeft;
    private CanteenEnergyDetailRightAdapter mAdapterRight;

    /**
     * Starts the screen with no extras, since it reads no intent data. The caller's context should
     * be an Activity, because no new-task flag is added.
     */
    public static void open(Context context){
        Intent intent = new Intent(context, CanteenEnergyRealtimeActivity.class);
        context.startActivity(intent);
    }

    private HotelTitleBar mTitle;
    @Override
    protected int getViewId() {
        return R.layout.activity_canteen_energy_realtime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initDatas uses the adapters and views that initViews sets up, and
        // initViews dereferences the bound view fields, so both run after super.onCreate.
        initTitle();
        initViews();
        initDatas();
    }

    private void initViews() {
        mEnergyHourlyView.init(2);

        // Both adapters start on the same, still empty list; rows appear only after the request
        // succeeds and setNewData hands them the rebuilt list.
        mAdapterLeft = new CanteenEnergyDetailLeftAdapter(mTableDetails,0);
        mAdapterRight = new CanteenEnergyDetailRightAdapter(mTableDetails);

        rv_canteen_energy_detail_left.setAdapter(mAdapterLeft);
        rv_canteen_energy_detail_right.setAdapter(mAdapterRight);


        colorsType.add(Color.parseColor("#FF333FFF"));
        colorsType.add(Color.parseColor("#FFFEAFE2"));
        colorsType.add(Color.parseColor("#FF2BCCAB"));
        colorsType.add(Color.parseColor("#FF58CFFF"));
        colorsType.add(Color.parseColor("#FFFECA59"));

    }

    private void initDatas() {

        ArrayList<Overview> overviews = new ArrayList<>();
        // Placeholder tiles with "--" values, so the overview has its five entries before the
        // request returns; the order here must match the list built on success.
        overviews.add(new Overview("电 (kWh)","--",getResources().getDrawable(R.drawable.energy_icon_elect)));
        overviews.add(new Overview("天然气 (Nm³)","--",getResources().getDrawable(R.drawable.energy_icon_gas)));
        overviews.add(new Overview("水 (t)","--",getResources().getDrawable(R.drawable.energy_icon_water)));
        overviews.add(new Overview("冷量 (KWH/h)","--",getResources().getDrawable(R.drawable.energy_icon_cold)));
        overviews.add(new Overview("蒸汽 (t)","--",getResources().getDrawable(R.drawable.energy_icon_steam)));

        overview.setData(overviews,3);

        // Asynchronous: this returns at once, so refreshDatas below runs before the response
        // arrives.
        getEnergyRestDayActual();

        mEnergyHourlyView.refreshDatas();

    }

    private void initTitle() {
        mTitle = findViewById(R.id.hotel_title);
        mTitle.setTitleName("餐厅能耗实时监测", true)
                .setTextRight("昨日能耗分析")
                .setRightTextVisible(true)
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {
                        finish();
                    }
                });
    }

    //今日能耗实测
    private void getEnergyRestDayActual() {
        HotelApi.getEnergyRestDayActual(new DefaultObserver<EnergyHotelDayActualBean>(){
            @Override
            public void onSuccess(EnergyHotelDayActualBean bean) {
                EnergyHotelDayActualBean.ContentBean content = bean.getContent();
                if(content!=null){
                    List<EnergyHotelDayActualBean.TableDetailsBean> tableDetails = content.getTableDetails();
                    // A fresh list replaces the field instead of the old one being cleared, so the
                    // adapters must be given it again below. For example, two departments in
                    // tableDetails give two rows, each holding its department name and five zero
                    // values.
                    mTableDetails = new ArrayList<>();
                    for (EnergyHotelDayActualBean.TableDetailsBean tableDetailsBean : tableDetails) {
                        mTableDetails.add(new EnergyTableContentBean(tableDetailsBean.getDeptName(),0,0,0,0,0));
                    }


                    // Left and right get the same list object, so their rows stay aligned by
                    // position.
                    mAdapterLeft.setNewData(mTableDetails);
                    mAdapterRight.setNewData(mTableDetails);

                    ArrayList<Overview> overviews = new ArrayList<>();
                    // Each measured value becomes text by string concatenation; the labels, icons
                    // and order match the placeholder list, so each tile keeps its position.
                    overviews.add(new Overview("电 (kWh)",content.getElectricity()+"",getResources().getDrawable(R.drawable.energy_icon_elect)));
                    overviews.add(new Overview("天然气 (Nm³)",content.getNaturalGas()+"",getResources().getDrawable(R.drawable.energy_icon_gas)));
                    overviews.add(new Overview("水 (t)",content.getWater()+"",getResources().getDrawable(R.drawable.energy_icon_water)));
                    overviews.add(new Overview("冷量 (KWH/h)",content.getColdCapacity()+"",getResources().getDrawable(R.drawable.energy_icon_cold)));
                    overviews.add(new Overview("蒸汽 (t)",content.getSteam()+"",getResources().getDrawable(R.drawable.energy_icon_steam)));
                    overview.setData(overviews,3);

                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }


    /**
     * Filled with five parsed ARGB colours in initViews.
     */
    private ArrayList<Integer> colorsType = new ArrayList<>();
}
