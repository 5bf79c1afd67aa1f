/*
 * Shows three sample-analysis panels for one date range and reloads them together when the range
 * changes. The four range fields start from the constructor arguments, and bindView fills any left
 * null with the current month. refreshData then sends three requests that all read those same
 * fields. Each response callback writes only to its own views: a value grid, a second grid with a
 * product list, or a formula-to-product list. Confirming a new range in the popup picker
 * overwrites the fields and the time label and calls refreshData again, and rows with a usable
 * customer id open that customer's detail screen.
 */
package com.bravivio.hotel.ui.data_center.de_fu.develop.yesterday;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enlogy.statusview.StatusLinearLayout;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.DevelopFormulaToProductAdapter;
import com.bravivio.hotel.adapter.DevelopProductSampleAdapter;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.ui.data_center.de_fu.customer.DeFuCustomerListActivity;
import com.bravivio.hotel.ui.data_center.de_fu.customer.detail.DeFuCustomerDetailActivity;
import com.bravivio.hotel.ui.data_center.guest_room.room_type_analysis.RoomTypeAnalysisActivity;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.FormulaToProductBean;
import com.bravivio.tt.retrofit.model.hotel.ProductSampleCountBean;
import com.bravivio.tt.retrofit.model.hotel.SampleFeedbackStatisticsBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Acts as its own click listener, so onClick tells the time selector apart from the detail button
 * by view id.
 */
public class DevelopSampleAnalysisFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.root_sv)
    View mRootSv;
    @BindView(R.id.empty_nopermission)
    View mRootNopermission;
    @BindView(R.id.empty)
    View mRootEmpty;
    @BindView(R.id.time_select)
    View mTimeSelect;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.sampleInfo)
    DeFuValueTitleLayout mSampleInfo;
    @BindView(R.id.productSampleStatus)
    StatusLinearLayout productSampleStatus;
    @BindView(R.id.ryProductSample)
    RecyclerView ryProductSample;
    @BindView(R.id.formulaToProductStatus)
    StatusLinearLayout formulaToProductStatus;
    @BindView(R.id.ryFormulaToProduct)
    RecyclerView ryFormulaToProduct;
    @BindView(R.id.sampleFeedbackStatistics)
    DeFuValueTitleLayout sampleFeedbackStatistics;
    /**
     * The range bounds are sent unchanged to every request and to the customer list screen; they
     * stay null until bindView when the constructor got null.
     */
    private  String beginTime;
    private  String endTime;
    /**
     * Period type from the picker, HotelTimePicker.TYPE_MONTH by default, sent with each request
     * next to the two bounds.
     */
    private String dateType;
    /**
     * Label text for the time selector; it is used only in bindView, because a picker confirm
     * writes its text straight to mTvTime.
     */
    private String showTime;
    /**
     * Created in bindView; the item click listeners read rows back out of these adapters by
     * position.
     */
    private DevelopProductSampleAdapter mDevelopProductSampleAdapter;
    private DevelopFormulaToProductAdapter formulaToProductAdapter;

    /**
     * A null argument leaves that field unset; bindView later sets each unset field to the current
     * month before the first request.
     */
    public DevelopSampleAnalysisFragment(String beginTime, String endTime,String dateType,String showTime) {
        if (beginTime!=null){
            this.beginTime = beginTime;
        }
        if (endTime!=null){
            this.endTime = endTime;
        }
        if (dateType!=null){
            this.dateType = dateType;
        }
        if (showTime!=null){
            this.showTime = showTime;
        }
    }

    /**
     * Takes no arguments so the system can re-create the fragment; all four range fields then stay
     * null and bindView falls back to the current month.
     */
    public DevelopSampleAnalysisFragment() {
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        mTimeSelect.setOnClickListener(this);
        // The default range, for each value the constructor left unset, is the whole current
        // month: beginTime is day 01 and endTime is the month's last day, both as yyyy-MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendarF = Calendar.getInstance();
        // calendarF is kept after formatting because showTime is also taken from it below.
        calendarF.set(Calendar.DAY_OF_MONTH, 1);
        String startDay = sdf.format(calendarF.getTime());
        Calendar calendarL = Calendar.getInstance();
        // getActualMaximum gives the real length of this month, for example 28 or 29 in February
        // and 30 or 31 in other months.
        calendarL.set(Calendar.DAY_OF_MONTH, calendarL.getActualMaximum(Calendar.DAY_OF_MONTH));
        String endDay = sdf.format(calendarL.getTime());
        if (beginTime == null) {
            beginTime = startDay;
        }
        if (endTime == null) {
            endTime = endDay;
        }
        if (dateType == null) {
            dateType = HotelTimePicker.TYPE_MONTH;
        }
        // Reformats the first-of-month date as year and month only, which is the label shown when
        // no showTime was given.
        sdf = new SimpleDateFormat("yyyy-MM");
        if (showTime == null) {
            showTime = sdf.format(calendarF.getTime());
        }
        mTvTime.setText(showTime);

        // Both lists use a vertical LinearLayoutManager, and the adapters must exist before
        // refreshData because its callbacks fill them.
        mDevelopProductSampleAdapter = new DevelopProductSampleAdapter();
        ryProductSample.setLayoutManager(new LinearLayoutManager(getActivity()));
        ryProductSample.setAdapter(mDevelopProductSampleAdapter);

        mDevelopProductSampleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which setNewData replaced on the
                // last successful response.
                String customerId = mDevelopProductSampleAdapter.getData().get(position).getCustomerId();
                // Besides null and empty, the literal text "null" counts as missing; in any of
                // these cases a short toast asks for the customer number and no screen opens.
                if (customerId==null || customerId.isEmpty() || customerId.equals("null")){
                    ToastUtils.showShort("请在纷享销客完善客户编号，即可查看详情。");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(Constants.BUNDLE_ID,customerId);
                ActivityUtils.startActivity(bundle, DeFuCustomerDetailActivity.class);
            }
        });

        formulaToProductAdapter = new DevelopFormulaToProductAdapter();
        ryFormulaToProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        ryFormulaToProduct.setAdapter(formulaToProductAdapter);

        formulaToProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same customer id check and navigation as the product sample list, here for the
                // formula-to-product rows.
                String customerId = formulaToProductAdapter.getData().get(position).getCustomerId();
                if (customerId==null || customerId.isEmpty() || customerId.equals("null")){
                    ToastUtils.showShort("请在纷享销客完善客户编号，即可查看详情。");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(Constants.BUNDLE_ID,customerId);
                ActivityUtils.startActivity(bundle, DeFuCustomerDetailActivity.class);
            }
        });

        // Runs last so every view and adapter the callbacks touch is already set up.
        refreshData();
    }

    /**
     * Fires the three requests one after another with the same range; each callback updates only
     * its own views, so the order in which the responses arrive does not matter.
     */
    private void refreshData(){
        getSampleFeedbackStatistics();
        getProductSampleCount();
        getDevelopFormulaToProduct();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_develop_sample_analysis;
    }

    private void getSampleFeedbackStatistics(){
        HotelApi.getSampleFeedbackStatistics(beginTime,
                endTime,
                dateType,
                new DefaultObserver<SampleFeedbackStatisticsBean>() {
                    @Override
                    public void onSuccess(SampleFeedbackStatisticsBean data) {
                        // With null content the grid is left as it is and no new click listener is
                        // set.
                        if (data.getContent()!=null){
                            ArrayList<ValueTitleBean> datas = new ArrayList<>();
                            for (int i = 0; i < data.getContent().getFieldDataList().size(); i++) {
                                // Each field becomes one grid cell, in list order; a returnType of
                                // "currency" marks it MONEY and any other type NORMAL, so fields
                                // typed [currency, count] become cells [MONEY, NORMAL].
                                if (data.getContent().getFieldDataList().get(i).getReturnType().equals("currency")){
                                    datas.add(new ValueTitleBean(data.getContent().getFieldDataList().get(i).getName(),
                                            data.getContent().getFieldDataList().get(i).getValue(),
                                            data.getContent().getFieldDataList().get(i).getDrillDown(),
                                            DataValueType.MONEY));
                                }else {
                                    datas.add(new ValueTitleBean(data.getContent().getFieldDataList().get(i).getName(),
                                            data.getContent().getFieldDataList().get(i).getValue(),
                                            data.getContent().getFieldDataList().get(i).getDrillDown(),
                                            DataValueType.NORMAL));
                                }
                            }
                            sampleFeedbackStatistics.setData(datas,3);
                            // Cells were added in fieldDataList order, so the clicked position
                            // picks the same field here; the listener captures this response's
                            // data and is replaced by the next success.
                            sampleFeedbackStatistics.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                                @Override
                                public void setOnItemClickListener(int position) {
                                    // Opens the customer list for the clicked field's id, using
                                    // the range fields as they stand at click time.
                                    DeFuCustomerListActivity.openYesterday(data.getContent().getFieldDataList().get(position).getId(),beginTime,endTime,dateType);
                                }
                            });
                        }

                    }

                    // A failure empties the grid, so no figures of another range stay shown.
                    @Override
                    public void onFail(int code, String msg) {
                        sampleFeedbackStatistics.setData(new ArrayList<ValueTitleBean>(), 3);
                    }
                });
    }

    private void getProductSampleCount(){
        HotelApi.getProductSampleCount(beginTime,
                endTime,
                dateType,
                new DefaultObserver<ProductSampleCountBean>() {
                    @Override
                    public void onSuccess(ProductSampleCountBean data) {
                        if (data.getContent()!=null){
                            ArrayList<ValueTitleBean> datas = new ArrayList<>();
                            // Same currency-to-MONEY mapping as the feedback grid, but every cell
                            // gets 0 where that grid passes the field's drill-down value, and no
                            // item click listener is set on this grid.
                            for (int i = 0; i < data.getContent().getFieldDataList().size(); i++) {
                                if (data.getContent().getFieldDataList().get(i).getReturnType().equals("currency")){
                                    datas.add(new ValueTitleBean(data.getContent().getFieldDataList().get(i).getName(),
                                            data.getContent().getFieldDataList().get(i).getValue(),
                                            0,
                                            DataValueType.MONEY));
                                }else {
                                    datas.add(new ValueTitleBean(data.getContent().getFieldDataList().get(i).getName(),
                                            data.getContent().getFieldDataList().get(i).getValue(),
                                            0,
                                            DataValueType.NORMAL));
                                }
                            }
                            mSampleInfo.setData(datas,3);

                            // A null or empty product list shows the empty state instead of the
                            // list.
                            if (data.getContent().getProductSampleList()!=null && !data.getContent().getProductSampleList().isEmpty()){
                                productSampleStatus.showContent();
                                mDevelopProductSampleAdapter.setNewData(data.getContent().getProductSampleList());
                            }else {
                                productSampleStatus.showEmptyContent();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failure clears the value grid and switches the product list to its
                        // empty state.
                        mSampleInfo.setData(new ArrayList<ValueTitleBean>(), 3);
                        productSampleStatus.showEmptyContent();
                    }
                });
    }

    private void getDevelopFormulaToProduct(){
        HotelApi.getDevelopFormulaToProduct(beginTime,
                endTime,
                dateType,
                new DefaultObserver<FormulaToProductBean>() {
                    @Override
                    public void onSuccess(FormulaToProductBean data) {
                        // Here the content is the row list itself; null or empty shows the empty
                        // state.
                        if (data.getContent()!=null && !data.getContent().isEmpty()){
                            formulaToProductStatus.showContent();
                            formulaToProductAdapter.setNewData(data.getContent());
                        }else {
                            formulaToProductStatus.showEmptyContent();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failure shows the same empty state as an empty result.
                        formulaToProductStatus.showEmptyContent();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Each click builds a new picker; nothing is requested until the user confirms a range.
        if (view.getId() == R.id.time_select) {
            HotelTimePicker hotelTimePicker = new HotelTimePicker(getActivity())
                    .setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeConfirm(String startTime, String endTime, String showText, String timeType) {
                            dateType = timeType;
                            beginTime = startTime;
                            // The parameter endTime shadows the field, so the field needs the
                            // qualified this; beginTime and dateType need none.
                            DevelopSampleAnalysisFragment.this.endTime = endTime;
                            // The label takes the picker's text, and the showTime field is not
                            // updated.
                            mTvTime.setText(showText);
                            refreshData();
                        }
                    });
            new XPopup.Builder(getActivity())
                    .asCustom(hotelTimePicker)
                    .show();

        } else if (view.getId() == R.id.look_detail) {
            // Passes the label's current text rather than showTime, since only the label follows a
            // picker confirm.
            startActivity(new Intent(getActivity(), RoomTypeAnalysisActivity.class)
                    .putExtra("beginTime",beginTime)
                    .putExtra("endTime",endTime)
                    .putExtra("dateType",dateType)
                    .putExtra("showTime",mTvTime.getText()));
        }
    }
}
