/*
 * Shows after-sales figures for a date range: a row of order summary cells, and a list of rework
 * details for one product category at a time. bindView wires the list and the click handlers, and
 * initTime settles the range. refreshData then requests the order summary and the rework reasons,
 * both using the same beginTime, endTime and dateType fields. The time picker rewrites those
 * fields and calls refreshData again. Tapping the category selector refetches rework reasons and
 * opens a single-choice dialog, and the pick swaps the list contents.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer.yesterday;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.enlogy.statusview.StatusLinearLayout;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.AfterSaleProductAdapter;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.DialogSingleSelectBean;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.ui.data_center.guest_room.room_type_analysis.RoomTypeAnalysisActivity;
import com.bravivio.hotel.weight.ShapeLinearLayout;
import com.bravivio.hotel.weight.SingleSelectDialog;
import com.bravivio.hotel.weight.ValueTitleLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.model.hotel.AfterSalesOrderBean;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.ReworkReasonBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AfterSalesFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.empty)
    View mEmpty;

    @BindView(R.id.root_sv)
    View root_sv;

    @BindView(R.id.time_select)
    View mTimeSelect;

    @BindView(R.id.time_tv)
    TextView mTvTime;

    @BindView(R.id.afterSalesOrder)
    ValueTitleLayout afterSalesOrder;

    @BindView(R.id.tv_select_proxy)
    TextView tvSelectProxy;

    @BindView(R.id.select_proxy)
    ShapeLinearLayout selectProxy;

    @BindView(R.id.ryAfterSaleProduct)
    RecyclerView ryAfterSaleProduct;

    @BindView(R.id.ryAfterSaleProductStatus)
    StatusLinearLayout ryAfterSaleProductStatus;


    /**
     * Holds the rework detail list of the chosen category; setNewData replaces the contents
     * instead of appending to them.
     */
    private AfterSaleProductAdapter afterSaleProductAdapter;

    /**
     * Built on the first successful dialog fetch and kept afterwards, so later taps only push new
     * options into it.
     */
    private SingleSelectDialog mSingleSelectProxyDialog = null;

    /**
     * Options for the category dialog, cleared and rebuilt from each non-empty rework response,
     * with the first entry preselected.
     */
    private ArrayList<DialogSingleSelectBean> proxyList = new ArrayList<>();

    /**
     * Holds the last response fetched for the dialog; the dialog's listener reads categories from
     * here rather than from proxyList, so it is assigned before the dialog is shown.
     */
    private ReworkReasonBean mReworkReason;


    /**
     * Query range sent to both requests; it stays null until initTime fills in defaults, so a
     * request issued before initTime would pass nulls.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    /**
     * Label text for the range; when null, initTime builds it from the default start and end
     * dates.
     */
    private String showTime;

    /**
     * Leaves every field null, so initTime fills in the default range.
     */
    public AfterSalesFragment() {
    }

    /**
     * A null argument is skipped, so only that field falls back to initTime's default. For
     * example, a given range with a null showTime keeps the given dates for the requests, but the
     * label shows the default week dates.
     */
    public AfterSalesFragment(String beginTime,String endTime,String dateType,String showTime) {
        if (beginTime != null) {
            this.beginTime = beginTime;
        }
        if (endTime != null) {
            this.endTime = endTime;
        }
        if (dateType != null) {
            this.dateType = dateType;
        }
        if (showTime != null) {
            this.showTime = showTime;
        }
    }


    @Override
    protected void bindView(Bundle savedInstanceState) {
        selectProxy.setOnClickListener(this);

        afterSaleProductAdapter = new AfterSaleProductAdapter();

        ryAfterSaleProduct.setLayoutManager(new LinearLayoutManager(mContext));

        ryAfterSaleProduct.setAdapter(afterSaleProductAdapter);

        // initTime must run before refreshData, because it supplies the beginTime, endTime and
        // dateType that both requests send.
        initTime();

        refreshData();
    }

    private void refreshData(){

        // Both requests start back to back with no ordering between them; either may finish first,
        // and each updates only its own views.
        HotelApi.getAfterSalesOrder(beginTime, endTime, dateType, new DefaultObserver<AfterSalesOrderBean>() {
            @Override
            public void onFail(int errorCode, String errMessage) {
                // On failure the summary is set to an empty list, so figures from a previous range
                // are not left on screen.
                afterSalesOrder.setData(new ArrayList<ValueTitleBean>(), 3);
            }

            @Override
            public void onSuccess(AfterSalesOrderBean t) {
                if(t != null && t.getContent() != null){
                    ArrayList<ValueTitleBean> valueRevenues = new ArrayList<>();
                    // Each field becomes one cell, in list order; a returnType of "currency" marks
                    // it MONEY, and any other value marks it NORMAL.
                    for (int i = 0;i<t.getContent().getFieldDataList().size();i++){
                        if(t.getContent().getFieldDataList().get(i).getReturnType().equals("currency")){
                            valueRevenues.add(new ValueTitleBean(t.getContent().getFieldDataList().get(i).getName(),t.getContent().getFieldDataList().get(i).getValue(), DataValueType.MONEY));
                        }else {
                            valueRevenues.add(new ValueTitleBean(t.getContent().getFieldDataList().get(i).getName(),t.getContent().getFieldDataList().get(i).getValue(), DataValueType.NORMAL));
                        }
                    }
                    // Only a non-null response with content replaces the cells; a null body or
                    // null content leaves the previous cells in place.
                    afterSalesOrder.setData(valueRevenues,3);
                }
            }
        });


        getReworkReason(false);
    }

    /**
     * With showDialog false, the first category is shown directly on refresh; with true, on a tap,
     * the category chooser opens.
     */
    private void getReworkReason(Boolean showDialog){
        HotelApi.getReworkReason(beginTime, endTime, dateType, new DefaultObserver<ReworkReasonBean>() {
            // Failure changes nothing, so proxyList, the label and the list keep whatever they
            // showed before.
            @Override
            public void onFail(int errorCode, String errMessage) {

            }

            @Override
            public void onSuccess(ReworkReasonBean t) {
                if(t != null && t.getContent() != null && !t.getContent().isEmpty()){

                    proxyList.clear();
                    for (int i = 0;i<t.getContent().size();i++){
                        // Category names in response order, with only index 0 flagged as selected.
                        proxyList.add(new DialogSingleSelectBean(t.getContent().get(i).getProductCategory(), i == 0 ? true : false));
                    }


                    if(showDialog){
                        // The dialog is built once and reused. Its listener looks up selections in
                        // the latest response, while setData refreshes the listed options.
                        mReworkReason = t;
                        if (mSingleSelectProxyDialog == null) {
                            mSingleSelectProxyDialog = (SingleSelectDialog) new XPopup.Builder(getContext()).asCustom(new SingleSelectDialog(getContext())
                                    .setSelectListener(new SingleSelectDialog.SelectListener() {
                                        @Override
                                        public void onSelect(String showText) {
                                            tvSelectProxy.setText(showText);
                                            // The first entry whose category equals the chosen
                                            // text wins, so when category names repeat, later
                                            // duplicates are never shown.
                                            for (int i = 0;i<mReworkReason.getContent().size();i++){
                                                if(mReworkReason.getContent().get(i).getProductCategory().equals(showText)){

                                                    // A null or empty detail list switches to the empty
                                                    // state without clearing the adapter, which keeps
                                                    // its previous rows.
                                                    if(mReworkReason.getContent().get(i).getReworkDetailList() == null || mReworkReason.getContent().get(i).getReworkDetailList().isEmpty()){
                                                        ryAfterSaleProductStatus.showEmptyContent();
                                                    }else {
                                                        ryAfterSaleProductStatus.showContent();
                                                        afterSaleProductAdapter.setNewData(mReworkReason.getContent().get(i).getReworkDetailList());
                                                    }
                                                    break;
                                                }
                                            }


                                        }
                                    }));
                        }
                        // Runs on every successful tap fetch, so the dialog's options come from
                        // the range in force at that tap.
                        if (mSingleSelectProxyDialog != null) {
                            mSingleSelectProxyDialog.setData(proxyList);
                            mSingleSelectProxyDialog.show();
                        }

                    }else {
                        // The default pick is the first category, so the loop below stops at index
                        // 0 itself.
                        String reallyShowText = t.getContent().get(0).getProductCategory();
                        tvSelectProxy.setText(reallyShowText);
                        for (int i = 0;i<t.getContent().size();i++){
                            if(t.getContent().get(i).getProductCategory().equals(reallyShowText)){

                                if(t.getContent().get(i).getReworkDetailList() == null || t.getContent().get(i).getReworkDetailList().isEmpty()){
                                    ryAfterSaleProductStatus.showEmptyContent();
                                }else {
                                    ryAfterSaleProductStatus.showContent();
                                    afterSaleProductAdapter.setNewData(t.getContent().get(i).getReworkDetailList());
                                }
                                break;
                            }
                        }
                    }
                }else {
                    // Missing or empty content shows the empty state but leaves the label text and
                    // proxyList as they were.
                    ryAfterSaleProductStatus.showEmptyContent();
                }


            }
        });
    }


    private void initTime() {
        mTimeSelect.setOnClickListener(this);
        // Example: run on a Wednesday, yesterday is Tuesday and the start is that week's Monday,
        // giving Monday through Tuesday. Run on a Tuesday, yesterday is a Monday, so the start
        // steps back one day to the Sunday before.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        // With Monday as the first day of the week, a Sunday yesterday moves back six days to its
        // own week's Monday, rather than forward to the next one.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(new Date());
        cal.add(Calendar.DATE, -1);
        Date yesterday = cal.getTime();

        Calendar thisWeekF = (Calendar) cal.clone();
        if (thisWeekF.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            thisWeekF.add(Calendar.DATE, -1);
        } else {
            thisWeekF.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        }
        String thisWeekFStr = sdf.format(thisWeekF.getTime());
        String yesterdayStr = sdf.format(yesterday);
        // Only fields still null take the defaults, so values passed to the constructor are kept.
        if (beginTime == null) {
            beginTime = thisWeekFStr;
        }
        if (endTime == null) {
            endTime = yesterdayStr;
        }
        if (dateType == null) {
            dateType = HotelTimePicker.TYPE_OTHER;
        }

        // A given showTime is shown as is, even when the range itself came from the defaults.
        if (showTime != null) {
            mTvTime.setText(showTime);
        } else {
            mTvTime.setText(thisWeekFStr + "-" + yesterdayStr);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.time_select) {
            // The fields are updated before refreshData so that both requests use the newly picked
            // range.
            TimePickerListener timePickerListener = new TimePickerListener() {
                @Override
                public void onTimeConfirm(String beginTime, String endTime, String show, String dateType) {
                    AfterSalesFragment.this.dateType = dateType;
                    AfterSalesFragment.this.beginTime = beginTime;
                    AfterSalesFragment.this.endTime = endTime;
                    mTvTime.setText(show);
                    refreshData();
                }
            };
            HotelTimePicker hotelTimePicker = new HotelTimePicker(getActivity()).setTimePickerListener(timePickerListener);
            new XPopup.Builder(getActivity()).asCustom(hotelTimePicker).show();
        } else if (v.getId() == R.id.look_detail) {
            // Forwards the current range and the label text, so the detail screen opens on the
            // same period.
            startActivity(new Intent(getActivity(), RoomTypeAnalysisActivity.class).putExtra("beginTime", beginTime)
                    .putExtra("endTime", endTime)
                    .putExtra("dateType", dateType)
                    .putExtra("showTime", mTvTime.getText()));
        } else if (v.getId() == R.id.select_proxy) {
            // Refetches with the current range on every tap instead of reusing the last response.
            getReworkReason(true);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_after_sale;
    }
}
