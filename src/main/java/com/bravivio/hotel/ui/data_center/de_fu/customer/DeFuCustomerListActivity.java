/*
 * Shows a paged, sortable customer table for one id and date range, with a fixed first column, a
 * horizontally scrolling header row and content rows whose own horizontal scroll views follow the
 * header. refreshData is the single path to the server: page 1 replaces the rows and later pages
 * append to mFutureData, the list the content adapter renders. On the first non-empty result the
 * columns split into the fixed first column and the header adapter, and every result then passes
 * through applyServerSortToUI. Sort taps, date changes and load-more all change the shared paging
 * and sort fields first and then call refreshData. headScrollX carries the header's horizontal
 * offset so the rows can be put back after a reload.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.CustomerTabAdapter;
import com.bravivio.hotel.adapter.DeFuCustomerListAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.ui.data_center.de_fu.customer.detail.DeFuCustomerDetailActivity;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.DeFuCustomerListBean;
import com.bravivio.tt.retrofit.model.hotel.DynamicDataRow;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class DeFuCustomerListActivity extends BaseActivity implements DeFuCustomerListAdapter.OnTabScrollViewListener, View.OnClickListener {

    @BindView(R.id.headRecyclerView)
    RecyclerView mHeadRecyclerView;
    @BindView(R.id.title)
    HotelTitleBar mTitle;
    @BindView(R.id.time_select)
    View mTimeSelect;//时间选择
    @BindView(R.id.time_tv)
    TextView mTvTime;//时间
    @BindView(R.id.saleable_rv)
    RecyclerView mContentRecyclerView;//表格行
    @BindView(R.id.headScrollView)
    CustomizeScrollView headHorizontalScrollView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;/**刷新UI*/
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.listContent)
    RelativeLayout listContent;
    @BindView(R.id.empty_today)
    LinearLayout empty_today;
    @BindView(R.id.headLayout)
    LinearLayout headLayout;
    @BindView(R.id.tvName)
    TextView tvName;//名称
    @BindView(R.id.imgFinishRate)
    ImageView imgFinishRate;//首列排序箭头
    /**
     * Only written from the BUNDLE_SHOW_TIME extra; when non-null and the launch is not the
     * yesterday one, it replaces the formatted date label.
     */
    private String showTime;//时间
    private int pageNo = 1;//当前页
    private int pageSize = 30;//当前页面列表数量
    private int totalPage = 1;//总页面
    private CustomerTabAdapter mTabAdapter;//表格标题
    private DeFuCustomerListAdapter mFutureAdapter;//动态表格行
    /**
     * Defaults to true, so a launch without the extra keeps the caller's range instead of today's.
     */
    private boolean yesterday = true;
    private String beginTime, endTime, dateType;
    private int id;
    private boolean firstTabAsc = true;//首列排序按钮的升降序状态
    /**
     * Both stay null until the user or the server picks a sort, and are sent unchanged with every
     * request.
     */
    private String sortField, sortOrder;
    /**
     * Field name of the column shown in tvName, taken from the first column of the first non-empty
     * result.
     */
    private String firstTabField;
    /**
     * Cleared after the header is built once, so later pages and re-sorts never rebuild the
     * columns.
     */
    private boolean loadTabData = true;
    private int headScrollX = 0;//标题区当前 X 坐标，用于刷新后恢复左右滑动位置

    /**
     * Puts the range and date type in the extras and sets the yesterday flag to true, so
     * initWidgetView keeps these values instead of setting today.
     */
    public static void openYesterday(int id, String begin, String end, String dateType) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.BUNDLE_ID, id);
        bundle.putString(Constants.BUNDLE_BEGIN, begin);
        bundle.putString(Constants.BUNDLE_END, end);
        bundle.putString(Constants.BUNDLE_DATE_TYPE, dateType);
        bundle.putBoolean(Constants.BUNDLE_YESTERDAY, true);
        ActivityUtils.startActivity(bundle, DeFuCustomerListActivity.class);
    }

    /**
     * Passes only the id and sets the yesterday flag to false, so initWidgetView fills in today as
     * a one-day range.
     */
    public static void openMonitor(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.BUNDLE_ID, id);
        bundle.putBoolean(Constants.BUNDLE_YESTERDAY, false);
        ActivityUtils.startActivity(bundle, DeFuCustomerListActivity.class);
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_defu_customer_list;
    }
    /** 数据刷新后，将 {@link #headScrollX} 同步到内容区所有行，避免内容回到第一列 */
    private void syncContentHorizontalScrollToHead() {
        if (mFutureAdapter == null) {
            return;
        }
        //按标题区位置滚动
        for (BaseViewHolder holder : mFutureAdapter.getRecyclerViewHolder()) {
            View stockScrollView = holder.getView(R.id.stockScrollView);
            if (stockScrollView != null) {
                stockScrollView.scrollTo(headScrollX, 0);
            }
        }
    }

    /**
     * 以服务端的 sortField/sortOrder 同步首列排序箭头与表头排序状态。
     * 升序为 {@code asc}，降序为 {@code desc}；排序字段不是首列时恢复默认箭头。
     */
    private void applyServerSortToUI(DeFuCustomerListBean bean) {
        if (bean == null || bean.getContent() == null) {
            return;
        }
        String serverSortField = bean.getContent().getSortField();
        String serverSortOrder = bean.getContent().getSortOrder();
        sortField = serverSortField;
        sortOrder = serverSortOrder;

        // Both checks ignore case, and any other value, including null, counts as neither; for
        // example a server order of "DESC" on firstTabField sets the reverse arrow and firstTabAsc
        // to false, so the next arrow tap asks for "asc".
        boolean serverDesc = "desc".equalsIgnoreCase(serverSortOrder);
        boolean serverAsc = "asc".equalsIgnoreCase(serverSortOrder);
        boolean matchFirst = firstTabField != null && firstTabField.equals(serverSortField);

        if (matchFirst) {
            if (serverDesc) {
                imgFinishRate.setImageResource(R.drawable.sort_reverse);
                firstTabAsc = false;
            } else if (serverAsc) {
                imgFinishRate.setImageResource(R.drawable.sort_positive);
                firstTabAsc = true;
            } else {
                imgFinishRate.setImageResource(R.drawable.sort_reverse);
                firstTabAsc = true;
            }
        } else {
            imgFinishRate.setImageResource(R.drawable.sort_reverse);
            firstTabAsc = true;
        }

        // The header is empty until the first non-empty result has been handled.
        if (mTabAdapter == null || mTabAdapter.getData() == null) {
            return;
        }
        List<DeFuCustomerListBean.ContentDTO.ColumnsDTO> tabData = mTabAdapter.getData();
        for (int i = 0; i < tabData.size(); i++) {
            DeFuCustomerListBean.ContentDTO.ColumnsDTO column = tabData.get(i);
            // Only columns whose field equals the server's field keep the server's flags, and
            // every other column is cleared.
            boolean isCurrentSortField = serverSortField != null && serverSortField.equals(column.getField());
            if (isCurrentSortField) {
                column.setDesc(serverDesc);
                column.setAsc(serverAsc);
            } else {
                column.setDesc(false);
                column.setAsc(false);
            }
        }
        mTabAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        // A missing extra reads as true, the same as openYesterday.
        yesterday = getIntent().getBooleanExtra(Constants.BUNDLE_YESTERDAY, true);
        mTimeSelect.setOnClickListener(this);
        Calendar instance = Calendar.getInstance();
        // Both ends of the range become today's date as yyyy-MM-dd, while the label uses the
        // yyyy-M-d pattern, which has no leading zeros on month or day.
        if (!yesterday) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            instance.setTimeInMillis(System.currentTimeMillis());
            SimpleDateFormat format_show = new SimpleDateFormat("yyyy-M-d");
            dateType = HotelTimePicker.TYPE_DAY;
            endTime = beginTime = format.format(instance.getTime());
            if (showTime != null) {
                mTvTime.setText(showTime);
            } else {
                String timeStr = format_show.format(instance.getTime());
                mTvTime.setText(timeStr);
            }

        }
        // Each extra overrides the value above only when present, so a monitor launch, which has
        // no range extras, keeps today; a missing id reads as 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = getIntent().getIntExtra(Constants.BUNDLE_ID, 0);

            if (extras.getString(Constants.BUNDLE_BEGIN) != null) {
                beginTime = extras.getString(Constants.BUNDLE_BEGIN);
            }
            if (extras.getString(Constants.BUNDLE_END) != null) {
                endTime = extras.getString(Constants.BUNDLE_END);
            }
            if (extras.getString(Constants.BUNDLE_DATE_TYPE) != null) {
                dateType = extras.getString(Constants.BUNDLE_DATE_TYPE);
            }
            if (extras.getString(Constants.BUNDLE_SHOW_TIME) != null) {
                showTime = extras.getString(Constants.BUNDLE_SHOW_TIME);
            }
        }
        LogUtils.e("initWidgetView: " + beginTime + "===" + endTime + "===" + dateType);
        mTitle.setTitleName("客户列表", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                DeFuCustomerListActivity.this.finish();
            }

            @Override
            public void rightClick() {

            }
        });
        initListener();
        initRv();
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A page is requested only while pages remain. With totalPage 3 and pageNo 2, this
                // asks for page 3 and the next check at once marks the footer as having no more
                // data.
                if (pageNo < totalPage) {
                    pageNo++;
                    refreshData();//刷新其他
                }
                if (pageNo >= totalPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
        imgFinishRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the direction: from the initial firstTabAsc of true, the first
                // tap sends "desc" and the second sends "asc".
                if (firstTabAsc) {
                    imgFinishRate.setImageResource(R.drawable.sort_reverse);
                    sortOrder = "desc";
                } else {
                    imgFinishRate.setImageResource(R.drawable.sort_positive);
                    sortOrder = "asc";
                }
                sortField = firstTabField;
                firstTabAsc = !firstTabAsc;
                pageNo = 1;
                // Clears only the desc flag of each header column, so no header column still looks
                // sorted while the first column is. applyServerSortToUI resets both flags once the
                // reply arrives.
                for (int j = 0; j < mTabAdapter.getData().size(); j++) {
                    mTabAdapter.getData().get(j).setDesc(false);
                }
                mTabAdapter.notifyDataSetChanged();
                refreshData();//刷新其他
            }
        });
        //点击表格表头进行点击事件
        mTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DeFuCustomerListBean.ContentDTO.ColumnsDTO> tabData = adapter.getData();
                for (int j = 0; j < tabData.size(); j++) {
                    if (j == position) {
                        DeFuCustomerListBean.ContentDTO.ColumnsDTO bean = tabData.get(j);
                        // Only columns with sortable 1 change the sort. Tapping any other column
                        // still clears the other columns' flags and reloads with the previous
                        // sortField and sortOrder.
                        if (bean.getSortable() == 1) {//是否可排序
                            // A column that is not yet descending goes to "desc", so the first tap
                            // on a column sorts descending and the second sorts ascending.
                            if (bean.isDesc()) {
                                tabData.get(j).setDesc(false);
                                sortOrder = "asc";
                                //升序
                            } else {//降序
                                tabData.get(j).setDesc(true);
                                sortOrder = "desc";
                            }
                            sortField = bean.getField();
                            // Puts the first column's arrow back to its default, because the sort
                            // now follows a header column.
                            firstTabAsc = true;
                            imgFinishRate.setImageResource(R.drawable.sort_reverse);//第一个头部初始化
                        }

                    } else {
                        tabData.get(j).setDesc(false);
                    }
                }
                mTabAdapter.setNewData(tabData);
                // Records the header offset before the reload so the rows can be restored to it
                // afterwards.
                headScrollX = headHorizontalScrollView.getScrollX();
                pageNo = 1;
                refreshData();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // The first request uses page 1, the launch range and a null sort.
        refreshData();
    }

    private void initRv() {
        mHeadRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The header adapter starts empty and is filled by refreshData once columns arrive.
        mTabAdapter = new CustomerTabAdapter();
        mHeadRecyclerView.setNestedScrollingEnabled(false);
        mHeadRecyclerView.setAdapter(mTabAdapter);

        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mContentRecyclerView.setHasFixedSize(true);
        mContentRecyclerView.setNestedScrollingEnabled(false);

        // The adapter is given the mFutureData list itself, so refreshData's in-place changes and
        // notifyDataSetChanged are how the rows update.
        mFutureAdapter = new DeFuCustomerListAdapter(mFutureData);
        mContentRecyclerView.setAdapter(mFutureAdapter);
        mFutureAdapter.setOnTabScrollViewListener(this);
        mFutureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicDataRow maps = (DynamicDataRow) adapter.getItem(position);
                Map<String, Object> data = maps.getData();
                String customerId = String.valueOf(data.get("customerId"));
                // String.valueOf turns a missing key into the text "null", so that text, like an
                // empty id, counts as having no customer ID and shows a toast instead of opening
                // details.
                if (customerId == null || customerId.isEmpty() || customerId.equals("null")) {
                    ToastUtils.showShort("请在纷享销客完善客户编号，即可查看详情。");
                    return;
                }
                LogUtils.e("onItemChildClick: " + customerId);
                Bundle bundle = new Bundle();
                // The detail screen receives the id as a String under BUNDLE_ID, while this screen
                // reads its own id as an int.
                bundle.putString(Constants.BUNDLE_ID, customerId);
                ActivityUtils.startActivity(bundle, DeFuCustomerDetailActivity.class);
            }
        });
    }

    /**
     * The same instance is shared with the content adapter: it is cleared on page 1 and appended
     * on later pages, but never replaced.
     */
    private List<DynamicDataRow> mFutureData = new ArrayList<>();

    private void refreshData() {
        // A new first-page query re-enables load-more that an earlier query may have marked
        // finished.
        if (pageNo == 1) {
            refresh.setNoMoreData(false);
        }
        // Each request carries the current range, id, page number and sort fields, so callers only
        // need to update those fields before calling.
        HotelApi.getDeFuCustomerList(beginTime, endTime, dateType, id, pageNo, pageSize, sortField, sortOrder, new DefaultObserver<DeFuCustomerListBean>() {

            @Override
            public void onFail(int code, String msg) {
                // On failure a load-more page is stepped back so it can be requested again, and the
                // load-more indicator is stopped.
                if (pageNo > 1) {
                    pageNo--;
                    refresh.setNoMoreData(false);
                }
                refresh.finishLoadMore();//刷新
            }

            @Override
            public void onSuccess(DeFuCustomerListBean bean) {
                // An empty first page hides the table and shows the empty view. An empty later
                // page leaves the rows already loaded.
                if (bean == null || bean.getContent() == null || bean.getContent().getData().isEmpty()) {
                    if (pageNo == 1) {
                        mContentRecyclerView.setVisibility(View.GONE);
                        headLayout.setVisibility(View.GONE);
                        empty_today.setVisibility(View.VISIBLE);
                    }
                } else {
                    // For columns [A, B, C], A's label goes to tvName and A's field becomes
                    // firstTabField, while B and C fill the header. The arrow is shown only when A
                    // is sortable.
                    if (loadTabData) {
                        loadTabData = false;
                        List<DeFuCustomerListBean.ContentDTO.ColumnsDTO> columns = bean.getContent().getColumns();
                        List<DeFuCustomerListBean.ContentDTO.ColumnsDTO> tabData = new ArrayList<>();
                        if (!columns.isEmpty()) {
                            for (int i = 0; i < columns.size(); i++) {
                                if (i == 0) {
                                    tvName.setText(columns.get(i).getLabel());
                                    int sortable = columns.get(i).getSortable();
                                    firstTabField = columns.get(i).getField();
                                    if (sortable == 1) {
                                        imgFinishRate.setVisibility(View.VISIBLE);//显示箭头
                                    } else {
                                        imgFinishRate.setVisibility(View.GONE);//默认不显示
                                    }
                                } else {
                                    tabData.add(columns.get(i));
                                }
                            }
                            mTabAdapter.setNewData(tabData);
                        }
                    }
                    // Runs after the header exists so the server's sort can be marked on it.
                    applyServerSortToUI(bean);
                    List<DynamicDataRow> dynamicData = new ArrayList<>();
                    for (Map<String, Object> dataRow : bean.getContent().getData()) {
                        LogUtils.e("dataRow keys: " + dataRow.keySet() + " values: " + dataRow.values() + " size: "+ dataRow.size());
                        DynamicDataRow dynamicRow = new DynamicDataRow();
                        // The row stores every column, including the first, under its field name
                        // and label. customerId is always copied too, so a row click can read it
                        // even when it is not a column.
                        for (DeFuCustomerListBean.ContentDTO.ColumnsDTO column : bean.getContent().getColumns()) {
                            dynamicRow.setValue("customerId",dataRow.get("customerId"), "customerId");
                            String field = column.getField();
                            String label = column.getLabel();
                            Object value = dataRow.get(field);
                            dynamicRow.setValue(field, value, label);
                            LogUtils.e("getDeFuCustomerList " + label + " (" + field + "): " + value);
                        }
                        LogUtils.e("getDeFuCustomerList " + dynamicRow.toString());

                        dynamicData.add(dynamicRow);
                    }
                    empty_today.setVisibility(View.GONE);
                    headLayout.setVisibility(View.VISIBLE);
                    // The server's page count limits the load-more handler.
                    totalPage = bean.getContent().getPages();

                    mContentRecyclerView.setVisibility(View.VISIBLE);
                    // Page 1 replaces the rows and any later page appends to them.
                    if (pageNo == 1) {
                        mFutureData.clear();
                    }
                    mFutureData.addAll(dynamicData);
                    LogUtils.e("getDeFuCustomerList pageNo: " + pageNo + " dataRows: " + dynamicData.size());
                    mFutureAdapter.notifyDataSetChanged();

                    // 刷新后横向滚动可能被重置为 0，需要恢复到当前 scrollX
                    mContentRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            headScrollX = headHorizontalScrollView.getScrollX();
                            syncContentHorizontalScrollToHead();
                        }
                    });
                }
                refresh.finishLoadMore();//刷新

            }
        });

    }

    private void initListener() {
        //设置滚动监听，进行横向滑动同步标题区域
        headHorizontalScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int x, int y, int oldX, int oldY) {
                headScrollX = x;//记录位置
                for (BaseViewHolder holder : mFutureAdapter.getRecyclerViewHolder()) {
                    holder.getView(R.id.stockScrollView).scrollTo(x, 0);
                }
            }
        });
        //滚动监听，表格内的 HorizontalScrollView 同步横向偏移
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

    @Override
    public void scrollTo(int x, int y) {
        headScrollX = x;
        if (headHorizontalScrollView != null) {
            headHorizontalScrollView.scrollTo(x, 0);
        }

    }


    @Override
    public void onClick(View view) {
        // A confirmed date choice replaces the range and type, updates the label and reloads from
        // page 1, and the current sort is kept.
        if (view.getId() == R.id.time_select) {
            HotelTimePicker hotelTimePicker = new HotelTimePicker(this).setTimePickerListener(new TimePickerListener() {
                @Override
                public void onTimeConfirm(String beginDate, String endDate, String showText, String type) {
                    dateType = type;
                    beginTime = beginDate;
                    endTime = endDate;
                    mTvTime.setText(showText);
                    pageNo = 1;
                    refreshData();
                }
            });
            new XPopup.Builder(this)
                    .asCustom(hotelTimePicker)
                    .show();
        }
    }
}
