/*
 * Shows a paginated, sortable production-progress table for one factory and date range, with
 * status chips above it. A reload first fetches the status list and rebuilds the chips, then
 * requests one page of rows. Chip taps, column sort taps, date changes and load-more all change
 * the shared status, sort and paging fields before requesting data again. The header is built
 * once, from the first non-empty response: column 0 labels a fixed left cell with its own sort
 * button, and the remaining columns fill a horizontal tab list. The header and the row scroll
 * views are kept at the same horizontal offset in both directions.
 */
package com.bravivio.hotel.ui.data_center.de_fu.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.DeFuProductProgressListAdapter;
import com.bravivio.hotel.adapter.ProductProgressStatusAdapter;
import com.bravivio.hotel.adapter.ProductProgressTabAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.ItemProductProgressStatus;
import com.bravivio.tt.retrofit.model.hotel.DeFuProductListBean;
import com.bravivio.tt.retrofit.model.hotel.DynamicDataRow;
import com.bravivio.tt.retrofit.model.hotel.ProductProgressStatusBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ProductProgressActivity extends BaseActivity implements DeFuProductProgressListAdapter.OnTabScrollViewListener {
    @BindView(R.id.toolbarTitle)
    HotelTitleBar mTitle;
    @BindView(R.id.time_tv)
    TextView mTvTime;

    private ProductProgressStatusAdapter mProductProgressStatusAdapter;
    @BindView(R.id.ryType)
    RecyclerView ryType;
    @BindView(R.id.headScrollView)
    CustomizeScrollView headHorizontalScrollView;
    @BindView(R.id.headRecyclerView)
    RecyclerView mHeadRecyclerView;
    @BindView(R.id.saleable_rv)
    RecyclerView mContentRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tvName)
    TextView tvName;  //字段名
    @BindView(R.id.imgFinishRate)
    ImageView imgFinishRate;
    @BindView(R.id.listContent)
    RelativeLayout listContent;
    @BindView(R.id.empty_today)
    LinearLayout empty_today;
    @BindView(R.id.headLayout)
    LinearLayout headLayout;
    /**
     * Status filter sent with each list request. It is first read from the extras, then replaced
     * by the title of the tapped chip; empty means no chip has been chosen yet.
     */
    private String status = "";

    private String firstTabField;//第一列排序字段
    /**
     * Page to request, starting at 1. Every filter, sort or date change resets it to 1, so the
     * next response replaces the rows instead of appending to them.
     */
    private int pageNo = 1;
    private int pageSize = 30;
    /**
     * Page count from the last non-empty response; load-more stops advancing once pageNo reaches
     * it.
     */
    private int totalPage = 1;

    /**
     * Both stay null until a sort control is tapped, and are passed unchanged to every list
     * request after that.
     */
    private String sortField;//升降序 字段
    private String sortOrder;//升降序

    private boolean firstTabAsc = true; //第一列排序切换
    private boolean loadTabData = true; //是否加载表头


    private ProductProgressTabAdapter mTabAdapter;
    private DeFuProductProgressListAdapter mFutureAdapter;
    /**
     * Rows shown by the list adapter, which receives this list when it is created. Page 1 clears
     * it, later pages append to it, and the adapter is then notified.
     */
    private List<DynamicDataRow> mFutureData = new ArrayList<>();
    /**
     * Factory id from the BUNDLE_ID extra, default 1, passed as the first argument of the list
     * request.
     */
    private int selectFactory = 1;

    private String beginTime;
    private String endTime;
    private String showTime;

    private String dateType;

    /**
     * Puts every filter value into the extras. A null string read back later is skipped by
     * initTime, so that value keeps its default.
     */
    public static void open(int id, String begin, String end, String dateType, String showTime, String status) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.BUNDLE_ID, id);
        bundle.putString(Constants.BUNDLE_BEGIN, begin);
        bundle.putString(Constants.BUNDLE_END, end);
        bundle.putString(Constants.BUNDLE_DATE_TYPE, dateType);
        bundle.putString(Constants.BUNDLE_SHOW_TIME, showTime);
        bundle.putString(Constants.BUNDLE_STATUS, status);
        ActivityUtils.startActivity(bundle, ProductProgressActivity.class);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_product_progress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Only status and the factory id are read here; the date extras are read in initTime.
        status = bundle.getString(Constants.BUNDLE_STATUS, "");
        selectFactory = bundle.getInt(Constants.BUNDLE_ID, 1);
        LogUtils.e("status: " + status);

        mProductProgressStatusAdapter = new ProductProgressStatusAdapter();
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);

        ryType.setLayoutManager(manager);
        ryType.setAdapter(mProductProgressStatusAdapter);
        mProductProgressStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped chip as selected and uses its title as the status filter.
                // It then reloads page 1 of the list directly, without fetching the statuses
                // again.
                final List<ItemProductProgressStatus> mData = adapter.getData();
                for (int i = 0; i < mData.size(); i++) {
                    if (i == position) {
                        mData.get(i).setSelect(true);
                    } else {
                        mData.get(i).setSelect(false);
                    }
                }
                status = mData.get(position).getTitle();
                pageNo = 1;
                getDeFuProductList();
                // Passing the same list to setNewData redraws the chips so the new selection
                // shows.
                mProductProgressStatusAdapter.setNewData(mData);
            }
        });

        initTitle();
        refreshData();
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        initTime();
        initListener();
        initRv();
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example with totalPage 3: at pageNo 2 a pull loads page 3 and, since 3 >= 3,
                // marks no more data at once; at pageNo 3 nothing is loaded. refreshData fetches
                // the statuses again before the page.
                if (pageNo < totalPage) {
                    pageNo++;
                    refreshData();
                }
                if (pageNo >= totalPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        //第一列 排序
        imgFinishRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // firstTabAsc alternates on each tap: the first tap requests desc, the next asc,
                // and so on, each from page 1. Sorting by the first column clears the desc flag on
                // every tab column, so no tab shows a direction.
                if (firstTabAsc) {
                    imgFinishRate.setImageResource(R.drawable.sort_positive);
                    sortOrder = "desc";
                } else {
                    imgFinishRate.setImageResource(R.drawable.sort_reverse);
                    sortOrder = "asc";
                }

                sortField = firstTabField;
                firstTabAsc = !firstTabAsc;
                pageNo = 1;
                for (int i = 0; i < mTabAdapter.getData().size(); i++) {
                    mTabAdapter.getData().get(i).setDesc(false);
                }
                mTabAdapter.notifyDataSetChanged();
                refreshData();
            }
        });
        mTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final List<DeFuProductListBean.ContentDTO.ColumnsDTO> mData = adapter.getData();

                for (int i = 0; i < mData.size(); i++) {
                    if (i == position) {
                        // Only columns with sortable == 1 change the sort; each tap flips that
                        // column, starting with desc. Tapping a non-sortable column still clears
                        // the other flags and reloads with the previous sort field and order.
                        if (mData.get(i).getSortable() == 1) { //是否可以sort
                            if (mData.get(i).isDesc()) {
                                mData.get(i).setDesc(false);
                                sortOrder = "asc";
                            } else {
                                mData.get(i).setDesc(true);
                                sortOrder = "desc";
                            }
                            sortField = mData.get(i).getField();
                            firstTabAsc = true; //第一列升降序需要重置
                            imgFinishRate.setImageResource(R.drawable.sort_reverse); //第一列升降序需要重置为升序
                        }
                    } else {
                        mData.get(i).setDesc(false);
                    }
                }
                pageNo = 1;
                mTabAdapter.setNewData(mData);
                refreshData();
            }
        });
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    private void initTitle() {
        mTitle.setRightTextVisible(false);
        mTitle.setTitleName("生产进度跟踪", false).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }


    private void initTime() {
        // Defaults to yesterday as a single-day range, then takes each date extra that is present.
        // The label shows showTime when given, otherwise yesterday formatted with dayFormat.
        Date yesterdayDay = HotelTimeUtil.getYesterdayDay();
        beginTime = HotelTimeUtil.getDate(yesterdayDay);
        endTime = beginTime;
        dateType = HotelTimePicker.TYPE_DAY;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString(Constants.BUNDLE_BEGIN) != null) {
                beginTime = bundle.getString(Constants.BUNDLE_BEGIN);
            }
            if (bundle.getString(Constants.BUNDLE_END) != null) {
                endTime = bundle.getString(Constants.BUNDLE_END);
            }
            if (bundle.getString(Constants.BUNDLE_DATE_TYPE) != null) {
                dateType = bundle.getString(Constants.BUNDLE_DATE_TYPE);
            }
            if (bundle.getString(Constants.BUNDLE_SHOW_TIME) != null) {
                showTime = bundle.getString(Constants.BUNDLE_SHOW_TIME);
            }
        }
        if (showTime != null) {
            mTvTime.setText(showTime);
        } else {
            mTvTime.setText(HotelTimeUtil.dayFormat.format(yesterdayDay));

        }
    }

    /**
     * Every reload except a chip tap fetches the statuses first; the list page is requested from
     * that callback.
     */
    private void refreshData() {
        getProductProgressStatus();
    }

    private void getProductProgressStatus() {
        HotelApi.getProductProgressStatus(new DefaultObserver<ProductProgressStatusBean>() {
            @Override
            public void onFail(int code, String message) {
                getDeFuProductList();
            }

            @Override
            public void onSuccess(ProductProgressStatusBean bean) {
                // With no statuses the list is not requested at all. When the request fails, the
                // list is still requested.
                if (bean.getContent() == null || bean.getContent().isEmpty()) {
                    return;
                }

                // With no status chosen, the chip at index 1 is shown selected while status itself
                // stays empty. Otherwise the chip whose title equals status is selected, and none
                // is selected if no title matches.
                final List<ItemProductProgressStatus> mData = new ArrayList<>();
                for (int i = 0; i < bean.getContent().size(); i++) {
                    if (TextUtils.isEmpty(status)) {
                        mData.add(new ItemProductProgressStatus(bean.getContent().get(i), (i == 1 ? true : false)));
                    } else {
                        if (TextUtils.equals(bean.getContent().get(i), status)) {
                            mData.add(new ItemProductProgressStatus(bean.getContent().get(i), true));
                        } else {
                            mData.add(new ItemProductProgressStatus(bean.getContent().get(i), false));
                        }
                    }
                }
                mProductProgressStatusAdapter.setNewData(mData);

                getDeFuProductList();

            }
        });
    }

    private void getDeFuProductList() {
        HotelApi.getDeFuProductList(selectFactory, beginTime, endTime, dateType, pageNo, pageSize, sortField, sortOrder, status, new DefaultObserver<DeFuProductListBean>() {
            @Override
            public void onFail(int code, String message) {
                refresh.finishLoadMore();
            }

            @Override
            public void onSuccess(DeFuProductListBean bean) {
                // An empty result on page 1 hides the header and list and shows the empty view. On
                // a later page it only ends the load-more spinner and keeps the rows already
                // shown.
                if (bean == null || bean.getContent() == null || bean.getContent().getData().isEmpty()) {
                    if (pageNo == 1) {
                        mContentRecyclerView.setVisibility(View.GONE);
                        headLayout.setVisibility(View.GONE);
                        empty_today.setVisibility(View.VISIBLE);
                    }
                    refresh.finishLoadMore();
                    return;
                }

                // Runs only for the first non-empty response; later sorts and pages keep this
                // header. For example, columns [A, B, C] give tvName the label A, A drives
                // imgFinishRate, and B and C become the tab items.
                if (loadTabData) {
                    loadTabData = false;
                    final List<DeFuProductListBean.ContentDTO.ColumnsDTO> columns = bean.getContent().getColumns();
                    List<DeFuProductListBean.ContentDTO.ColumnsDTO> data = new ArrayList<>();
                    if (!columns.isEmpty()) {
                        for (int i = 0; i < columns.size(); i++) {
                            if (i == 0) {
                                tvName.setText(columns.get(i).getLabel());
                                int columnSortable = columns.get(i).getSortable();
                                firstTabField = columns.get(i).getField();
                                if (columnSortable == 1) {
                                    imgFinishRate.setVisibility(View.VISIBLE);
                                } else {
                                    imgFinishRate.setVisibility(View.GONE);
                                }
                            } else {
                                data.add(columns.get(i));
                            }
                        }
                        mTabAdapter.setNewData(data);
                    }
                }

                List<DynamicDataRow> dataRows = new ArrayList<>();
                // Each raw row map becomes a DynamicDataRow holding every column's value under its
                // field, together with its label, plus order_id. order_id is set again on each
                // column pass and is read on tap to open the detail screen.
                for (Map map : bean.getContent().getData()) {
                    DynamicDataRow dataRow = new DynamicDataRow();
                    for (DeFuProductListBean.ContentDTO.ColumnsDTO columns : bean.getContent().getColumns()) {
                        dataRow.setValue("order_id", map.get("order_id"), "order_id");
                        String field = columns.getField();
                        String label = columns.getLabel();
                        Object value = map.get(field);
                        dataRow.setValue(field, value, label);
                        LogUtils.e("getDeFuProductList " + label + " (" + field + "): " + value);
                    }
                    dataRows.add(dataRow);
                }

                empty_today.setVisibility(View.GONE);
                headLayout.setVisibility(View.VISIBLE);
                totalPage = bean.getContent().getPages();
                mContentRecyclerView.setVisibility(View.VISIBLE);
                // Page 1 replaces the rows and turns load-more back on after an earlier
                // finishLoadMoreWithNoMoreData; later pages only append.
                if (pageNo == 1) {
                    mFutureData.clear();
                    refresh.setNoMoreData(false);
                }
                mFutureData.addAll(dataRows);
                LogUtils.e("getDeFuCustomerList pageNo: " + pageNo + " dataRows: " + dataRows.size());
                mFutureAdapter.notifyDataSetChanged();

                refresh.finishLoadMore();
            }
        });
    }


    private void initListener() {
        // Dragging the header moves the horizontal scroll view of every holder the adapter tracks
        // to the same x.
        headHorizontalScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int newX, int newY, int oldX, int oldY) {
                for (BaseViewHolder holder : mFutureAdapter.getRecyclerViewHolder()) {
                    holder.getView(R.id.stockScrollView).scrollTo(newX, 0);
                }
            }
        });

        // On vertical scrolling, each tracked holder, including newly bound ones, is moved to the
        // adapter's stored offset so it lines up with the header.
        mContentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (BaseViewHolder holder : mFutureAdapter.getRecyclerViewHolder()) {
                    holder.getView(R.id.stockScrollView).scrollTo(mFutureAdapter.getOffestX(), 0);

                }
            }
        });
    }

    private void initRv() {
        mHeadRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mTabAdapter = new ProductProgressTabAdapter();
        mHeadRecyclerView.setNestedScrollingEnabled(false);
        mHeadRecyclerView.setAdapter(mTabAdapter);

        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mContentRecyclerView.setHasFixedSize(true);
        mContentRecyclerView.setNestedScrollingEnabled(false);

        mFutureAdapter = new DeFuProductProgressListAdapter(mFutureData);
        mContentRecyclerView.setAdapter(mFutureAdapter);
        // Horizontal scrolls in a row come back through scrollTo, so the header follows them.
        mFutureAdapter.setOnTabScrollViewListener(this);

        mFutureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicDataRow dynamicDataRow = (DynamicDataRow) adapter.getItem(position);
                if (dynamicDataRow == null) {
                    return;
                }
                // Only rows whose second label equals the literal 生产单号 open the detail screen.
                if (dynamicDataRow.getSecondLabel() != null && dynamicDataRow.getSecondLabel().equals("生产单号")) {
                    LogUtils.e("onItemChildClick: " + dynamicDataRow.toString() + "第一个值： " + dynamicDataRow.getSecondLabel());
                    // order_id is read as text and then as a double, so a value printed as
                    // "1024.0" still gives 1024. A missing value becomes "null", which parseDouble
                    // rejects with NumberFormatException. prd_no is only logged.
                    final String order_id = String.valueOf(dynamicDataRow.getData().get("order_id"));
                    final String prd_no = String.valueOf(dynamicDataRow.getData().get("prd_no"));
                    //通过Double.parseDouble解析
                    double d = Double.parseDouble(order_id);
                    //强制转换成int类型
                    int orderIdValue = (int) d;

                    LogUtils.e("onItemChildClick order_id: " + order_id + " prd_no: " + prd_no);
                    ProductDetailActivity.open(ProductProgressActivity.this, orderIdValue);

                }
            }
        });
    }


    @Override
    public void scrollTo(int l, int t) {
        // The binding's unbind sets this view to null, so row callbacks after that are ignored.
        // Only the x offset is applied.
        if (headHorizontalScrollView != null) {
            headHorizontalScrollView.scrollTo(l, 0);
        }
    }


    @OnClick({R.id.time_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_select:
                if (view.getId() == R.id.time_select) {
                    HotelTimePicker timePicker = new HotelTimePicker(this).setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeConfirm(String beginTime, String endTime, String timeStr, String timeType) {
                            // The picker's range and type replace the current ones and the list
                            // restarts at page 1. The parameter names shadow the fields, hence the
                            // qualified assignments.
                            dateType = timeType;
                            ProductProgressActivity.this.beginTime = beginTime;
                            ProductProgressActivity.this.endTime = endTime;
                            mTvTime.setText(timeStr);
                            pageNo = 1;
                            refreshData();
                        }
                    });
                    XPopup.Builder customize = new XPopup.Builder(this);
                    customize.asCustom(timePicker).show();
                }
                break;
            default:
                break;
        }
    }
}
