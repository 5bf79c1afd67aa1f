/*
 * Shows production figures for one factory over a chosen time range, with a four-column factory
 * picker above two grids of values. The factory number, range and factory name arrive through the
 * extras written by open, and initData loads them into fields that every request reads.
 * refreshData reloads the factory list first, and only that request's success handler starts the
 * overview and progress requests for selectFactory. Choosing another factory or confirming a new
 * range in the picker updates the shared fields and calls refreshData again. Tapping a value in
 * either grid opens ProductProgressActivity with the current factory, range and the tapped title.
 */
package com.bravivio.hotel.ui.data_center.de_fu.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.FactoryListAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.FactoryListBean;
import com.bravivio.tt.retrofit.model.hotel.ProductionOverviewBean;
import com.bravivio.tt.retrofit.model.hotel.ProductionProgressBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProductAnalysisActivity extends BaseActivity {

    @BindView(R.id.toolbarTitle)
    HotelTitleBar mTitle;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.productOverview)
    DeFuValueTitleLayout productOverview;
    @BindView(R.id.productProgress)
    DeFuValueTitleLayout productProgress;
    /**
     * Looked up with findViewById in initData rather than bound by Butter Knife.
     */
    private RecyclerView ryFactoryList;
    private FactoryListAdapter factoryListAdapter;
    /**
     * Number of the highlighted factory, compared with each item's getFactoryNo; it starts at 1,
     * is replaced by the intent extra and then by each item tap.
     */
    private int selectFactory = 1;
    /**
     * beginTime, endTime and dateType are sent with each API request and forwarded on drill-down;
     * the time picker overwrites all three together.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;
    private String factoryName = "";

    /**
     * Callers must pass the same values they want shown, because the label and requests read only
     * these extras.
     */
    public static void open(Context context, int factryId, String beginTime, String endTime, String dateType, String factoryName) {
        Intent intent = new Intent(context, ProductAnalysisActivity.class);
        intent.putExtra(Constants.BUNDLE_ID, factryId);
        intent.putExtra(Constants.BUNDLE_BEGIN, beginTime);
        intent.putExtra(Constants.BUNDLE_END, endTime);
        intent.putExtra(Constants.BUNDLE_DATE_TYPE, dateType);
        intent.putExtra(Constants.BUNDLE_NAME, factoryName);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing id falls back to factory 1, matching the field's initial value.
        selectFactory = getIntent().getIntExtra(Constants.BUNDLE_ID, 1);
        beginTime = getIntent().getStringExtra(Constants.BUNDLE_BEGIN);
        endTime = getIntent().getStringExtra(Constants.BUNDLE_END);
        dateType = getIntent().getStringExtra(Constants.BUNDLE_DATE_TYPE);
        factoryName = getIntent().getStringExtra(Constants.BUNDLE_NAME);
        // Runs after the extras are read, since the label is built from beginTime, endTime and
        // dateType.
        initTime();
        ryFactoryList = findViewById(R.id.ryFactoryList);
        factoryListAdapter = new FactoryListAdapter();
        factoryListAdapter.setColor(ColorUtils.getColor(R.color.black));
        // Lays the factory chips out four per row, so a fifth factory starts a second row.
        ryFactoryList.setLayoutManager(new GridLayoutManager(this, 4));
        ryFactoryList.setAdapter(factoryListAdapter);
        // A tap marks exactly one item selected, stores its factory number, and then reloads
        // everything for that factory.
        factoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<FactoryListBean.ContentDTO> factoryList = factoryListAdapter.getData();
                // For a tapped position of 2 in a list of five, only index 2 becomes selected and
                // the other four are cleared.
                for (int i = 0; i < factoryList.size(); i++) {
                    factoryList.get(i).setSelect(i == position);
                }
                selectFactory = factoryList.get(position).getFactoryNo();
                // The reload replaces the adapter list once the factory request succeeds, and that
                // new list takes its selection from selectFactory.
                refreshData();
                factoryListAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * A day range shows one value; any other type shows both ends, so begin A and end B read
     * "A-B".
     */
    private void initTime() {
        if (Objects.equals(dateType,HotelTimePicker.TYPE_DAY)){
            mTvTime.setText(beginTime);
        }else {
            mTvTime.setText(beginTime+"-"+endTime);
        }
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_product_analysis;
    }

    /**
     * The title is factoryName followed by a fixed suffix, so it relies on initData having filled
     * factoryName; a null name would appear as the text "null".
     */
    private void initTitle() {
        mTitle.setRightTextVisible(false);
        mTitle.setTitleName(factoryName+"生产分析", false).setClickCallback(new HotelTitleBar.TitleClickCallback() {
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
        initTitle();
        // Starts the first load; nothing else fetches data on entry.
        refreshData();
    }

    /**
     * Every refresh goes through the factory list, so the two value grids load only after that
     * list succeeds and is non-empty.
     */
    private void refreshData() {
        getFactoryList();
    }

    /**
     * Converts each returned field into a ValueTitleBean and hands the list to the overview grid.
     */
    private void getProductionOverview(int factoryNo) {
        HotelApi.getProductionOverview(factoryNo,beginTime,endTime,dateType, new DefaultObserver<ProductionOverviewBean>() {
            @Override
            public void onSuccess(ProductionOverviewBean bean) {
                if (bean.getContent()!=null) {
                    List<ValueTitleBean> valueTitles = new ArrayList<>();
                    // A null content or an empty field list leaves the grid and its click listener
                    // exactly as the previous load left them.
                    if (!bean.getContent().getFieldDataList().isEmpty()) {
                        for (int i = 0; i < bean.getContent().getFieldDataList().size(); i++) {
                            // Fields whose returnType is "currency" are marked MONEY; any other
                            // type, including an unknown one, is marked NORMAL.
                            if (bean.getContent().getFieldDataList().get(i).getReturnType().equals("currency")) {
                                valueTitles.add(new ValueTitleBean(bean.getContent().getFieldDataList().get(i).getName(), bean.getContent().getFieldDataList().get(i).getValue(), bean.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.MONEY));
                            } else {
                                valueTitles.add(new ValueTitleBean(bean.getContent().getFieldDataList().get(i).getName(), bean.getContent().getFieldDataList().get(i).getValue(),bean.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.NORMAL));
                            }
                        }
                        // The 3 is passed straight to DeFuValueTitleLayout.setData.
                        productOverview.setData(valueTitles,3);
                        productOverview.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                            @Override
                            public void setOnItemClickListener(int position) {
                                // factoryNo is fixed when the request was made, but beginTime,
                                // endTime, dateType and the label text are read from the fields at
                                // tap time.
                                String title = valueTitles.get(position).getTitle();
                                ProductProgressActivity.open(factoryNo,
                                        beginTime,
                                        endTime,
                                        dateType,
                                        mTvTime.getText().toString(),
                                        title
                                );
                            }
                        });
                    }

                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Same conversion as the overview, but the result fills the progress grid.
     */
    private void getProductionProgress(int factoryNo) {
        HotelApi.getProductionProgress(factoryNo,beginTime,endTime,dateType, new DefaultObserver<ProductionProgressBean>() {
            @Override
            public void onSuccess(ProductionProgressBean bean) {
                if (bean.getContent()!=null) {
                    List<ValueTitleBean> valueTitles = new ArrayList<>();
                    // Empty or null content keeps whatever the progress grid showed before.
                    if (!bean.getContent().getFieldDataList().isEmpty()) {
                        for (int i = 0; i < bean.getContent().getFieldDataList().size(); i++) {
                            if (bean.getContent().getFieldDataList().get(i).getReturnType().equals("currency")) {
                                valueTitles.add(new ValueTitleBean(bean.getContent().getFieldDataList().get(i).getName(), bean.getContent().getFieldDataList().get(i).getValue(), bean.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.MONEY));
                            } else {
                                valueTitles.add(new ValueTitleBean(bean.getContent().getFieldDataList().get(i).getName(), bean.getContent().getFieldDataList().get(i).getValue(),bean.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.NORMAL));
                            }
                        }
                        productProgress.setData(valueTitles,3);
                        productProgress.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                            @Override
                            public void setOnItemClickListener(int position) {
                                String title = valueTitles.get(position).getTitle();
                                ProductProgressActivity.open(factoryNo,
                                        beginTime,
                                        endTime,
                                        dateType,
                                        mTvTime.getText().toString(),
                                        title
                                );
                            }
                        });
                    }


                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Rebuilds the factory chips from the server list, then starts the two value requests for the
     * current selectFactory.
     */
    private void getFactoryList() {
        HotelApi.getFactoryList(new DefaultObserver<FactoryListBean>() {
            @Override
            public void onSuccess(FactoryListBean bean) {
                if (bean.getContent() != null) {
                    if (!bean.getContent().isEmpty()) {
                        List<FactoryListBean.ContentDTO> factoryList = new ArrayList<>();
                        for (int i = 0; i < bean.getContent().size(); i++) {
                            FactoryListBean.ContentDTO dto = new FactoryListBean.ContentDTO();
                            dto.setFactoryName(bean.getContent().get(i).getFactoryName());
                            dto.setFactoryNo(bean.getContent().get(i).getFactoryNo());
                            // The selected chip is whichever server factory matches selectFactory;
                            // if none match, no chip is highlighted but the values still load for
                            // that number.
                            dto.setSelect(bean.getContent().get(i).getFactoryNo() == selectFactory);
                            factoryList.add(dto);
                            factoryListAdapter.setNewData(factoryList);
                        }
                        // Both requests run in parallel and fill their grids independently, so one
                        // can update while the other fails.
                        getProductionOverview(selectFactory);
                        getProductionProgress(selectFactory);
                    }
                }
            }

            // Failures are ignored, so the chips and both grids keep their previous contents and
            // no value requests are sent.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @OnClick({R.id.time_select})
    public void onClick(View view) {
        if (view.getId() == R.id.time_select) {
            if (view.getId() == R.id.time_select) {
                // The picker callback's parameters shadow the fields, which is why the assignments
                // below go through ProductAnalysisActivity.this.
                HotelTimePicker hotelTimePicker = new HotelTimePicker(this).setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(String beginTime, String endTime, String showTime, String type) {
                        dateType = type;
                        ProductAnalysisActivity.this.beginTime = beginTime;
                        ProductAnalysisActivity.this.endTime = endTime;
                        // The label takes the picker's own display text instead of being rebuilt
                        // by initTime.
                        mTvTime.setText(showTime);
                        // Reloads the factory list and both grids with the new range while keeping
                        // the selected factory.
                        refreshData();
                    }
                });
                new XPopup.Builder(this).asCustom(hotelTimePicker).show();
            }
        }
    }
}
