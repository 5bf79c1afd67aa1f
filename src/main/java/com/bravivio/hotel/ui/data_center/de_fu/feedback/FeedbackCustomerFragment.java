/*
 * Shows customer issue figures for a date range in three sections: a list of indicator values, a
 * pie chart, and a list of customers who often give feedback. bindView fills any range field left
 * unset with the current month, sets up the list, and calls refreshData. refreshData fires two
 * independent HotelApi requests, and each one updates its own section when it succeeds. beginTime,
 * endTime and dateType are shared state: both requests read them, the drill-down clicks pass them
 * on, and confirming a new range in the time picker overwrites them and refreshes both sections.
 */
package com.bravivio.hotel.ui.data_center.de_fu.feedback;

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
import com.bravivio.hotel.adapter.CustomerFeedbackAdapter;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.ui.data_center.de_fu.customer.DeFuCustomerListActivity;
import com.bravivio.hotel.ui.data_center.de_fu.customer.detail.DeFuCustomerDetailActivity;
import com.bravivio.hotel.ui.data_center.guest_room.room_type_analysis.RoomTypeAnalysisActivity;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.chart.PieChartLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.CustomerIssueListBean;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.IssueAnalysisBean;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class FeedbackCustomerFragment extends BaseFragment implements View.OnClickListener {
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

    @BindView(R.id.problemList)
    DeFuValueTitleLayout problemList;

    @BindView(R.id.problemAnalysisStatus)
    StatusLinearLayout problemAnalysisStatus;
    @BindView(R.id.problemAnalysisChartLayout)
    PieChartLayout problemAnalysisChartLayout;
    @BindView(R.id.feedbackProblemStatus)
    StatusLinearLayout feedbackProblemStatus;
    @BindView(R.id.ryFeedbackProblem)
    RecyclerView ryFeedbackProblem;

    /**
     * Range sent to both requests. It is set by the constructor or defaulted in bindView, then
     * replaced whenever the picker is confirmed.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    /**
     * Holds only the initial label; a picker change updates the label text but not this field.
     */
    private String showTime;
    /**
     * Backs ryFeedbackProblem; getIssueAnalysis swaps its data wholesale.
     */
    private CustomerFeedbackAdapter customerFeedbackAdapter;

    /**
     * Leaves all four range fields null, so bindView shows the current month.
     */
    public FeedbackCustomerFragment() {
    }

    /**
     * bindView fills the fields left null here with the current month.
     */
    public FeedbackCustomerFragment(String beginTime, String endTime, String dateType, String showTime) {
        // Defaulting is per field. For example, a begin with no end keeps that begin and gets an
        // end on the last day of the current month.
        if (null != beginTime) {
            this.beginTime = beginTime;
        }
        if (null != endTime) {
            this.endTime = endTime;
        }
        if (null != dateType) {
            this.dateType = dateType;
        }
        if (null != showTime) {
            this.showTime = showTime;
        }
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Only time_select is registered as a click target here.
        mTimeSelect.setOnClickListener(this);
        //默认显示本月数据
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Set to the first day of the current month. In a 30-day month, for example, the range
        // runs from day 01 to day 30, both formatted yyyy-MM-dd.
        Calendar calendar1 = Calendar.getInstance();
        //将当前月天数设置为开始日期
        calendar1.set(Calendar.DAY_OF_MONTH, 1);
        String start = format.format(calendar1.getTime());
        Calendar calendar2 = Calendar.getInstance();
        //本月天数设置为最后日期
        calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH));
        String end2 = format.format(calendar2.getTime());

        if (beginTime == null) beginTime = start;
        if (endTime == null) endTime = end2;
        if (dateType == null) dateType = HotelTimePicker.TYPE_MONTH;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        // calendar1 is still on day 1 of this month, so the label is the current month as yyyy-MM.
        String mMonth = simpleDateFormat.format(calendar1.getTime());
        if (showTime == null) showTime = mMonth;
        mTvTime.setText(showTime);


        // The adapter and layout manager are in place before refreshData, since getIssueAnalysis
        // writes into this adapter when it returns.
        customerFeedbackAdapter = new CustomerFeedbackAdapter();
        ryFeedbackProblem.setLayoutManager(new LinearLayoutManager(getActivity()));
        ryFeedbackProblem.setAdapter(customerFeedbackAdapter);

        refreshData();
        customerFeedbackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the clicked row from the adapter's current data, so it follows whatever
                // the last setNewData delivered.
                String customId = customerFeedbackAdapter.getData().get(position).getCustomerId();
                // Null, empty and the literal text "null" are all treated as no customer id: a
                // short toast is shown and no screen opens.
                if (null == customId || customId.isEmpty() || customId.equals("null")) {
                    ToastUtils.showShort("请在纷享销客完善客户编号，即可查看详情。");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(Constants.BUNDLE_ID, customId);
                ActivityUtils.startActivity(bundle, DeFuCustomerDetailActivity.class);
            }
        });


    }

    /**
     * Both requests start at once and may finish in either order; each touches only its own
     * section, so neither depends on the other.
     */
    private void refreshData() {
        getCustomerIssueList();
        getIssueAnalysis();
    }


    private void getCustomerIssueList() {
        HotelApi.getCustomerIssueList(beginTime, endTime, dateType, new DefaultObserver<CustomerIssueListBean>() {
            @Override
            public void onSuccess(CustomerIssueListBean customerIssueListBean) {
                // When content is null nothing is redrawn, so the indicator list and chart keep
                // their previous data.
                if (null != customerIssueListBean.getContent()) {

                    ArrayList<ValueTitleBean> mInfos = new ArrayList<>();
                    for (int i = 0; i < customerIssueListBean.getContent().getFieldDataList().size(); i++) {
                        // A returnType of "currency" marks the value as money; every other type is
                        // shown as a plain number.
                        if (customerIssueListBean.getContent().getFieldDataList().get(i).getReturnType().equals("currency")) {
                            ValueTitleBean valueTitleBean = new ValueTitleBean(customerIssueListBean.getContent().getFieldDataList().get(i).getName(),
                                    customerIssueListBean.getContent().getFieldDataList().get(i).getValue(),
                                    customerIssueListBean.getContent().getFieldDataList().get(i).getDrillDown(),
                                    DataValueType.MONEY);
                            mInfos.add(valueTitleBean);
                        } else {
                            ValueTitleBean valueTitleBean = new ValueTitleBean(customerIssueListBean.getContent().getFieldDataList().get(i).getName(),
                                    customerIssueListBean.getContent().getFieldDataList().get(i).getValue(),
                                    customerIssueListBean.getContent().getFieldDataList().get(i).getDrillDown(),
                                    DataValueType.NORMAL);
                            mInfos.add(valueTitleBean);
                        }
                    }
                    problemList.setData(mInfos, 3);
                    // The listener closes over this response, so index is looked up in the same
                    // field list that built the rows. The range it passes on is read from the
                    // fields at click time.
                    problemList.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                        @Override
                        public void setOnItemClickListener(int index) {
                            DeFuCustomerListActivity.openYesterday(customerIssueListBean.getContent().getFieldDataList().get(index).getId(),beginTime,endTime,dateType);

                        }
                    });

                    // A null or empty pie list switches the chart's status layout to its empty
                    // state instead of drawing.
                    if (null == customerIssueListBean.getContent().getPieDataList() || customerIssueListBean.getContent().getPieDataList().isEmpty()) {
                        problemAnalysisStatus.showEmptyContent();

                    } else {
                        problemAnalysisStatus.showContent();
                        ArrayList<PieContent> pieContent = new ArrayList<>();
                        for (int i = 0; i < customerIssueListBean.getContent().getPieDataList().size(); i++) {
                            // The rate is converted with floatValue for the chart; value and name
                            // are passed unchanged.
                            PieContent value = new PieContent(customerIssueListBean.getContent().getPieDataList().get(i).getValue(), customerIssueListBean.getContent().getPieDataList().get(i).getRate().floatValue(), customerIssueListBean.getContent().getPieDataList().get(i).getName(), DataValueType.NORMAL);
                            pieContent.add(value);
                        }
                        problemAnalysisChartLayout.setData(pieContent);

                    }

                }
            }

            // Failures are ignored, so the section keeps showing its last content.
            @Override
            public void onFail(int code, String str) {

            }
        });

    }

    private void getIssueAnalysis() {

        HotelApi.getIssueAnalysis(beginTime, endTime, dateType, new DefaultObserver<IssueAnalysisBean>() {
            @Override
            public void onSuccess(IssueAnalysisBean data) {
                if (null != data.getContent()) {
                    // Uses the same empty handling as the pie chart: a null or empty list shows
                    // the empty state.
                    if (null == data.getContent().getFreFeedbackCustomerList() || data.getContent().getFreFeedbackCustomerList().isEmpty()) {
                        feedbackProblemStatus.showEmptyContent();
                    } else {
                        feedbackProblemStatus.showContent();
                        // setNewData replaces rather than appends, so each refresh shows only the
                        // latest range's customers.
                        customerFeedbackAdapter.setNewData(data.getContent().getFreFeedbackCustomerList());

                    }
                }
            }

            @Override
            public void onFail(int code, String str) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.time_select) {
            HotelTimePicker selectDatePop = new HotelTimePicker(getActivity()).setTimePickerListener(new TimePickerListener() {

                        @Override
                        public void onTimeConfirm(String begin, String end, String value, String type) {
                            // The three range fields are updated first, so the refreshData call
                            // below sends the new range.
                            dateType = type;
                            beginTime = begin;
                            endTime = end;

                            // The picker's value string becomes the label; the showTime field is
                            // left as it was.
                            mTvTime.setText(value);
                            refreshData();
                        }

                    }

            );
            // The picker is shown as a custom XPopup, and nothing changes until onTimeConfirm
            // fires.
            new XPopup.Builder(getActivity()).asCustom(selectDatePop).show();
        } else if (v.getId() == R.id.look_detail) {
            // Passes the current range and the label text as extras under plain string keys, not
            // the Constants bundle keys.
            Intent intent = new Intent(getActivity(), RoomTypeAnalysisActivity.class);
            intent.putExtra("beginTime", beginTime);
            intent.putExtra("endTime", endTime);
            intent.putExtra("dateType", dateType);
            intent.putExtra("showTime", mTvTime.getText());
            startActivity(intent);
        }

    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_feedback_customer;
    }
}
