/*
 * Shows feedback figures for a chosen period: a row of summary values, a pie chart of feedback
 * types and a list of per-category rows whose cells scroll sideways together with a header. The
 * period is held in four string fields, filled either from the constructor or, in bindView, with
 * the current month; each change of period re-sends both requests through refreshData. Each
 * response redraws only its own section, and the two requests are sent one after another without
 * waiting, so they may finish in either order. Horizontal scrolling is kept in step both ways: the
 * header scrolls every tracked row, and a row scroll reaches the header through scrollTo.
 */
package com.bravivio.hotel.ui.data_center.de_fu.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.enlogy.statusview.StatusLinearLayout;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.FeedbackProductAdapter;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.ui.data_center.de_fu.customer.DeFuCustomerListActivity;
import com.bravivio.hotel.ui.data_center.guest_room.room_type_analysis.RoomTypeAnalysisActivity;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.chart.PieChartLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.model.hotel.DataValueType;
import com.bravivio.tt.retrofit.model.hotel.FreFeedbackProductBean;
import com.bravivio.tt.retrofit.model.hotel.PieContent;
import com.bravivio.tt.retrofit.model.hotel.SampleFeedbackBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 反馈产品
 */
public class FeedbackProductFragment extends BaseFragment implements View.OnClickListener, FeedbackProductAdapter.OnTabScrollViewListener {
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

    @BindView(R.id.sampleFeedbackList)
    DeFuValueTitleLayout sampleFeedbackList;

    @BindView(R.id.feedbackTypeStatus)
    StatusLinearLayout feedbackTypeStatus;
    @BindView(R.id.feedbackTypeChartLayout)
    PieChartLayout feedbackTypeChartLayout;

    @BindView(R.id.headScrollView)
    CustomizeScrollView headHorizontalScrollView;
    @BindView(R.id.saleable_rv)
    RecyclerView mContentRecyclerView;
    @BindView(R.id.headLayout)
    LinearLayout headLayout;
    @BindView(R.id.tvName)
    TextView tvName;

    /**
     * Adapter for the category rows; it is created in bindView with mData as its list, so it stays
     * null until the view is bound.
     */
    private FeedbackProductAdapter mAdapter;
    /**
     * Rows for the category list; the code only clears and refills this list, never assigns a new
     * one, because this is the list handed to the adapter.
     */
    private List<FreFeedbackProductBean.ContentDTO.CategoryFeedbackListDTO> mData = new ArrayList<>();

    public FeedbackProductFragment() {
    }

    /**
     * Null arguments are skipped, so only the values actually given override the month defaults
     * that bindView applies later.
     */
    public FeedbackProductFragment(String begin_time, String end_time, String date_type, String showTime) {
        if (begin_time != null) {
            this.beginTime = begin_time;
        }
        if (end_time != null) {
            this.endTime = end_time;
        }
        if (date_type != null) {
            this.dateType = date_type;
        }
        if (showTime != null) {
            this.showTime = showTime;
        }

    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        mTimeSelect.setOnClickListener(this);

        // Builds the default period: calendar is moved to day 1 of the current month and calendar1
        // to its last day via getActualMaximum, so in a 30-day month the range runs from day 01 to
        // day 30 in yyyy-MM-dd form.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String beginTime = simpleDateFormat.format(calendar.getTime());
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));
        String endTime = simpleDateFormat.format(calendar1.getTime());
        // These assignments only fill values the constructor left unset.
        if (this.beginTime == null) this.beginTime = beginTime;
        if (this.endTime == null) this.endTime = endTime;
        if (this.dateType == null) this.dateType = HotelTimePicker.TYPE_MONTH;
        // The default label reuses calendar, already moved to day 1, so it shows the current month
        // as yyyy-MM.
        if (this.showTime == null) this.showTime = new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
        mTvTime.setText(this.showTime);
        mAdapter = new FeedbackProductAdapter(mData);
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mContentRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass its scroll events on to a scrolling
        // parent.
        mContentRecyclerView.setNestedScrollingEnabled(false);
        // Registering this fragment lets a sideways scroll inside a row reach the header through
        // scrollTo.
        mAdapter.setOnTabScrollViewListener(this);
        mContentRecyclerView.setAdapter(mAdapter);
        // Both requests read the period fields, so the defaults above must be set before this
        // call.
        refreshData();
        initListener();

    }

    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;

    /**
     * Both requests are started together and update separate sections, so neither waits for the
     * other.
     */
    private void refreshData() {
        getFeedbackProduct();
        getFreFeedbackProduct();

    }

    private void getFeedbackProduct() {
        HotelApi.getSampleFeedback(beginTime, endTime, dateType, new DefaultObserver<SampleFeedbackBean>() {
            @Override
            public void onSuccess(SampleFeedbackBean bean) {
                if (bean.getContent() != null) {
                    ArrayList<ValueTitleBean> arrayList = new ArrayList<>();
                    // Each field becomes one tile, in the same order as fieldDataList, which lets
                    // the click handler below map a tile position straight back to its field; a
                    // returnType of "currency" marks the value as MONEY, and any other type is
                    // shown as NORMAL.
                    for (int i = 0; i < bean.getContent().getFieldDataList().size(); i++) {
                        if (bean.getContent().getFieldDataList().get(i).getReturnType().equals("currency")) {

                            arrayList.add(new ValueTitleBean(bean.getContent().getFieldDataList().get(i).getName(), bean.getContent().getFieldDataList().get(i).getValue(), bean.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.MONEY));
                        } else {
                            arrayList.add(new ValueTitleBean(bean.getContent().getFieldDataList().get(i).getName(), bean.getContent().getFieldDataList().get(i).getValue(), bean.getContent().getFieldDataList().get(i).getDrillDown(), DataValueType.NORMAL));

                        }
                    }
                    // The click listener is set again on each response, so a click always looks up
                    // the field in the latest bean.
                    sampleFeedbackList.setData(arrayList, 3);
                    sampleFeedbackList.setOnItemClickListener(new DeFuValueTitleLayout.ItemClickListener() {
                        @Override
                        public void setOnItemClickListener(int position) {
                            // The period fields are read when the tile is clicked, not when this
                            // response arrived.
                            DeFuCustomerListActivity.openYesterday(bean.getContent().getFieldDataList().get(position).getId(),beginTime,endTime,dateType);

                        }
                    });
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void getFreFeedbackProduct() {
        HotelApi.getFreFeedbackProduct(beginTime, endTime, dateType, new DefaultObserver<FreFeedbackProductBean>() {
            @Override
            public void onSuccess(FreFeedbackProductBean bean) {
                if (bean.getContent() != null) {
                    // A missing or empty pie list switches the status layout to its empty view
                    // instead of drawing the chart.
                    if (bean.getContent().getPieDataList() != null && !bean.getContent().getPieDataList().isEmpty()) {
                        feedbackTypeStatus.showContent();
                        ArrayList<PieContent> pieData = new ArrayList<>();
                        for (int i = 0; i < bean.getContent().getPieDataList().size(); i++) {
                            // Each slice keeps the item's value and name, with its rate converted
                            // to float for the chart.
                            pieData.add(new PieContent(bean.getContent().getPieDataList().get(i).getValue(),
                                    bean.getContent().getPieDataList().get(i).getRate().floatValue(),
                                    bean.getContent().getPieDataList().get(i).getName(), DataValueType.NORMAL));
                        }
                        feedbackTypeChartLayout.setData(pieData);

                    } else {
                        feedbackTypeStatus.showEmptyContent();
                    }
                    // If the category list is missing or empty, the rows from the previous
                    // response are cleared.
                    mData.clear();
                    if (bean.getContent().getCategoryFeedbackList() != null && !bean.getContent().getCategoryFeedbackList().isEmpty()) {
                        mData.addAll(bean.getContent().getCategoryFeedbackList());

                    }
                    // The whole list may have changed, so every row is redrawn rather than single
                    // items.
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    private void initListener() {

        // A header scroll to horizontal position l is copied to the stockScrollView of every row
        // holder the adapter tracks; the vertical position is always 0.
        headHorizontalScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                //监听头部的滑动事件，同步滑动recyclerview item
                for (BaseViewHolder viewHolder : mAdapter.getRecyclerViewHolder()) {
                    View rv = viewHolder.getView(R.id.stockScrollView);
                    rv.scrollTo(l, 0);
                }

            }
        });

        // On each vertical scroll, every tracked row is reset to the adapter's stored offset, so
        // rows bound during the scroll line up with the others.
        mContentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //item滑动同步头部
                for (BaseViewHolder viewHolder : mAdapter.getRecyclerViewHolder()) {
                    View rv = viewHolder.getView(R.id.stockScrollView);
                    rv.scrollTo(mAdapter.getOffestX(), 0);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.time_select) {
            // On confirm, the picker's range, type and label replace the current period and both
            // sections reload; the label comes from selectTime and the showTime field is left at
            // its earlier value.
            HotelTimePicker picker = new HotelTimePicker(getActivity())
                    .setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeConfirm(String startTime, String endTime, String selectTime, String type) {
                            dateType = type;
                            beginTime = startTime;
                            // The endTime parameter shadows the field, so the field is reached
                            // through the outer instance.
                            FeedbackProductFragment.this.endTime = endTime;
                            mTvTime.setText(selectTime);
                            refreshData();
                        }
                    });
            XPopup.Builder builder = new XPopup.Builder(getActivity());
            builder.asCustom(picker).show();

        } else if (v.getId() == R.id.look_detail) {
            // Passes the current period to the detail screen; showTime is taken from the label
            // text so it matches the period last picked.
            startActivity(new Intent(getActivity(), RoomTypeAnalysisActivity.class).putExtra("beginTime", beginTime).putExtra("endTime", endTime).putExtra("dateType", dateType).putExtra("showTime", mTvTime.getText()));
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_feedback_product;
    }

    /**
     * Called when a row scrolls sideways; only the x offset is used, and nothing happens once
     * unbind has set the header field to null.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (headHorizontalScrollView != null) {
            headHorizontalScrollView.scrollTo(x, 0);
        }
    }

}
