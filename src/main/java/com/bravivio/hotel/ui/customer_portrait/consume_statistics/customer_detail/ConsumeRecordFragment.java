/*
 * Loading runs in two requests: updateData reads the customer id from the arguments and fetches
 * the list of years, and a successful year response resets paging and asks for page 1 of the first
 * year. Pull-to-refresh repeats the year request, and load-more asks for the next page. Both
 * network callbacks read and change the shared state (mPageNo, pages, currentYearIndex, yearList),
 * so load-more depends on the last response having set pages. Until updateData has run with
 * arguments, id stays 0.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.ConsumeRecordAdapter;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.bean.CustomerDetailConsumeRecordListBean;
import com.bravivio.hotel.bean.CustomerDetailConsumeRecordYearBean;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a customer's consumption records, paged per year. It first fetches the years, then pages
 * through one year, or through the years one after the other.
 */
public class ConsumeRecordFragment extends BaseFragment {
    @BindView(R.id.ry_consume_record)
    RecyclerView ryConsumeRecord;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refresh;
    @BindView(R.id.record_empty_data)
    LinearLayout recordEmptyData;
    private ConsumeRecordAdapter mConsumeRecordAdapter;
    /**
     * Customer id sent with both requests; it is read from the arguments in updateData.
     */
    private int id = 0;
    private int mPageNo = 1;
    /**
     * Page size sent with each list request; the first-year check in onSuccess compares against
     * the same 20 written out.
     */
    private final int pageSize = 20;
    /**
     * Total page count from the last non-empty list response, so it describes the year loaded
     * last.
     */
    private int pages = 1;
    /**
     * index in yearList of the year currently being loaded
     */
    private int currentYearIndex = 0;
    private final List<Integer> yearList = new ArrayList<>();

    @Override
    protected void bindView(Bundle bundle) {
        mConsumeRecordAdapter = new ConsumeRecordAdapter();
        ryConsumeRecord.setNestedScrollingEnabled(false);
        ryConsumeRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        ryConsumeRecord.setAdapter(mConsumeRecordAdapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from the year list, and on success that resets the page
                // number and the year index.
                requestCustomerDetailConsumeRecordYearList();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With one year, each load-more fetches the next page of it. With more years, the
                // years are paged one after the other.
                if (yearList.size() == 1) {
                    mPageNo++;
                    requestCustomerDetailConsumeRecordList(yearList.get(0), mPageNo);
                }

                if (yearList.size() >= 2) {
                    // Once a year's last page is reached, switch to the next year.
                    // mPageNo is set to 0 so the increment below makes it 1. Example: pages = 3
                    // and mPageNo = 3 in year index 0 give year index 1, page 1.
                    if (mPageNo == pages && currentYearIndex < yearList.size() - 1) {
                        currentYearIndex++;
                        mPageNo = 0;
                    }
                    mPageNo++;
                    requestCustomerDetailConsumeRecordList(yearList.get(currentYearIndex), mPageNo);
                }
            }
        });
    }


    public void updateData() {
        // With no arguments, nothing is requested and the loading view stays as it is.
        if (getArguments() != null) {
            id = getArguments().getInt(Constants.BUNDLE_ID);
            requestCustomerDetailConsumeRecordYearList();
        }
    }


    private void requestCustomerDetailConsumeRecordYearList() {
        HttpCompanyApi.requestCustomerDetailConsumeRecordYearList(id, new DefaultObserver<CustomerDetailConsumeRecordYearBean>() {
            @Override
            public void onSuccess(CustomerDetailConsumeRecordYearBean yearBean) {
                // A null or empty year list shows the empty view and ends the refresh; yearList
                // and the adapter are left untouched.
                if (yearBean.getContent() == null || yearBean.getContent().size() == 0) {
                    ryConsumeRecord.setVisibility(View.GONE);
                    recordEmptyData.setVisibility(View.VISIBLE);
                    llLoading.setVisibility(View.GONE);
                    refresh.finishRefresh();
                    return;
                }
                yearList.clear();
                yearList.addAll(yearBean.getContent());
                recordEmptyData.setVisibility(View.GONE);
                ryConsumeRecord.setVisibility(View.VISIBLE);
                // Both counters are reset before page 1 is requested, so that load-more counts
                // again from the first year.
                mPageNo = 1;
                currentYearIndex = 0;
                requestCustomerDetailConsumeRecordList(yearBean.getContent().get(currentYearIndex), mPageNo);
            }

            // On failure the loading view is hidden and the refresh ends as failed.
            @Override
            public void onFail(int code, String msg) {
                llLoading.setVisibility(View.GONE);
                refresh.finishRefresh(false);
            }
        });
    }

    /**
     * pageNo is the value captured for this request and can differ from mPageNo when the response
     * arrives.
     */
    private void requestCustomerDetailConsumeRecordList(int year, int pageNo) {
        HttpCompanyApi.requestCustomerDetailConsumeRecordList(id, year, pageNo, pageSize, new DefaultObserver<CustomerDetailConsumeRecordListBean>() {
            @Override
            public void onFail(int code, String msg) {
                // A failed later page is asked for again by the next load-more.
                if (pageNo > 1) {
                    mPageNo--;
                }
                // Both finish calls are made because the failed request may have come from a
                // refresh or from a load-more.
                refresh.finishRefresh(false);
                refresh.finishLoadMore(false);
                llLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(CustomerDetailConsumeRecordListBean recordListBean) {
                llLoading.setVisibility(View.GONE);
                CustomerDetailConsumeRecordListBean.ContentDTO recordListBeanContent = recordListBean.getContent();
                List<CustomerDetailConsumeRecordListBean.ContentDTO.DataDTO> mData = recordListBeanContent.getData();
                if (mData != null && mData.size() != 0) {
                    // pages is updated only from responses that contain records.
                    pages = recordListBean.getContent().getPages();
                    recordEmptyData.setVisibility(View.GONE);
                    ryConsumeRecord.setVisibility(View.VISIBLE);
                    if (yearList.size() == 1) {
                        // Page 1 replaces the list. If it is also the last page, for example pages
                        // = 1, no-more-data is set at once, so load-more is not offered.
                        if (pageNo == 1) {
                            mConsumeRecordAdapter.setNewData(mData);
                            refresh.finishRefresh();
                            refresh.setNoMoreData(pages == pageNo);
                        } else {
                            mConsumeRecordAdapter.addData(mData);
                            if (pages == pageNo) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                refresh.finishLoadMore();
                            }
                        }
                    }
                    if (yearList.size() >= 2) {
                        // Only the first page of the first year replaces the list; every other
                        // page is appended.
                        if (pageNo == 1 && currentYearIndex == 0) {
                            mConsumeRecordAdapter.setNewData(mData);
                            // Fewer than 20 records means the first year fits on one page, so page
                            // 1 of the second year is requested at once. For example, 7 records in
                            // year index 0 lead straight to year index 1, page 1, and that
                            // response is appended because currentYearIndex is then 1.
                            if (mData.size() < 20) {
                                currentYearIndex = 1;
                                mPageNo = 1;
                                requestCustomerDetailConsumeRecordList(yearList.get(currentYearIndex), mPageNo);
                            }
                            // The refresh ends here even while the follow-up request for the
                            // second year is still running.
                            refresh.finishRefresh();

                        } else {
                            mConsumeRecordAdapter.addData(mData);
                            // No-more-data is signalled only after the last page of the last
                            // year.
                            if (pages == pageNo && currentYearIndex == yearList.size() - 1) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                refresh.finishLoadMore();
                            }
                        }
                    }
                } else {
                    // A page with no records shows the empty view in place of the list, even when
                    // earlier pages were shown.
                    ryConsumeRecord.setVisibility(View.GONE);
                    recordEmptyData.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    protected int getContentLayout() {
        // Layout inflated by BaseFragment for this fragment.
        return R.layout.fragment_consume_record;
    }

}
