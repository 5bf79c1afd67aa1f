/*
 * Shows a centered popup table of per-restaurant figures, with either income columns or seating
 * columns depending on the type string passed in. A horizontal header list and a vertical list of
 * rows are kept scrolled together. Dragging the header moves every row's inner scroller, and a row
 * scrolling sideways moves the header through onScrollTo. Vertical scrolling realigns rows to the
 * adapter's stored offset. Child records are copied into ContentDTO rows when the view is created,
 * and tapping a row opens RestaurantAnalysisActivity with the time range given to the constructor.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.ItemRestaurantDetailAdapter;
import com.bravivio.hotel.adapter.RestaurantDetailTabAdapter;
import com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis.RestaurantAnalysisActivity;
import com.bravivio.tt.retrofit.model.hotel.RestaurantDetailBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BanquetDetailIncomeDialog extends CenterPopupView implements ItemRestaurantDetailAdapter.OnTabScrollViewListener {
    private RecyclerView mContentRecyclerView;
    private LinearLayout llRoot;
    private ItemRestaurantDetailAdapter adapter;
    private CustomizeScrollView headHorizontalScrollView;
    private RecyclerView mHeadRecyclerView;
    /**
     * This value is only a default: the constructor always overwrites it with its type argument,
     * which decides which title set and row adapter onCreate builds.
     */
    private String type = "incomeDetail";
    /**
     * These header titles are shown when type is "incomeDetail"; mealTitles below serve
     * "mealDetails".
     */
    private String[] inComeTitles = {"收入", "人数", "人均消费", "收入同比", "人均产值"};

    private String[] mealTitles = {"容纳人数", "就餐人数", "上座率", "总台数", "开台数", "开台率"};
    private RestaurantDetailTabAdapter mTabAdapter;

    private ImageView ivDialogClose;
    private List<RestaurantDetailBean.ContentDTO.ChildRestComplex> mList;
    /**
     * The time range and period label are stored only to be passed unchanged to
     * RestaurantAnalysisActivity when a row is tapped.
     */
    private String dateType="DAY";
    private String beginTime;
    private String endTime;
    private String showTime;

    /**
     * The list is kept by reference and first read in onCreate, so changes made to the same list
     * object before the popup is created are what gets shown.
     */
    public BanquetDetailIncomeDialog(@NonNull Context context, List<RestaurantDetailBean.ContentDTO.ChildRestComplex> mList,String type,String beginTime,String endTime, String dateType, String showTime) {
        super(context);
        this.mList = mList;
        this.type=type;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.showTime = showTime;
    }


    @Override
    protected int getMaxWidth() {
        return -1;
    }

    @Override
    protected int getPopupWidth() {

        // The width is 90% of the screen, truncated to an int; for example, a 1080 px wide screen
        // gives 972 px.
        return (int) (ScreenUtils.getScreenWidth() * 0.9);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_banquet_detail_income;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        headHorizontalScrollView = findViewById(R.id.headScrollView);
        mHeadRecyclerView = findViewById(R.id.headRecyclerView);
        mContentRecyclerView = findViewById(R.id.saleable_rv);
        ivDialogClose=findViewById(R.id.ivDialogClose);
        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mTabAdapter = new RestaurantDetailTabAdapter();
        // Only the two known type strings create the row adapter, and the setup after these blocks
        // calls methods on adapter, so type must be one of them.
        if(TextUtils.equals(type,"incomeDetail")){
            mTabAdapter.setNewData(Arrays.asList(inComeTitles));
            adapter = new ItemRestaurantDetailAdapter("incomeDetail",3);
        }

        if(TextUtils.equals(type,"mealDetails")){
            mTabAdapter.setNewData(Arrays.asList(mealTitles));
            adapter = new ItemRestaurantDetailAdapter("mealDetails",3);
        }
        mHeadRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mHeadRecyclerView.setNestedScrollingEnabled(false);
        mHeadRecyclerView.setAdapter(mTabAdapter);
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mContentRecyclerView.setHasFixedSize(true);
        mContentRecyclerView.setNestedScrollingEnabled(false);
        // The dialog registers itself so that a row's sideways scroll reaches onScrollTo and moves
        // the header.
        adapter.setOnTabScrollViewListener(this);
        mContentRecyclerView.setAdapter(adapter);
        // Listeners are attached after both adapters exist, because their callbacks reach into
        // adapter; data is loaded last.
        initListener();
        initData();
    }

    private void initData() {
      // With no list the rows stay empty, while an empty list still calls setNewData and so clears
      // them.
      if (mList==null){
          return;
      }
      List<RestaurantDetailBean.ContentDTO> list=new ArrayList<>();
      for (int i = 0; i < mList.size(); i++) {
          // Each child record is copied field by field into a new ContentDTO because the row
          // adapter takes ContentDTO items; any field not copied here stays unset in the row.
          RestaurantDetailBean.ContentDTO contentDTO=new RestaurantDetailBean.ContentDTO();
          contentDTO.setRestId(mList.get(i).getRestId());
          contentDTO.setRestName(mList.get(i).getRestName());
          contentDTO.setRevenue(mList.get(i).getRevenue());
          contentDTO.setGuest(mList.get(i).getGuest());
          contentDTO.setAvgCost(mList.get(i).getAvgCost());
          contentDTO.setPreCapitalGdp(mList.get(i).getPreCapitalGdp());
          contentDTO.setContainerGuest(mList.get(i).getContainerGuest());
          contentDTO.setAttendance(mList.get(i).getAttendance());
          contentDTO.setTotalTable(mList.get(i).getTotalTable());
          contentDTO.setOpenTable(mList.get(i).getOpenTable());
          contentDTO.setOpenRate(mList.get(i).getOpenRate());
          contentDTO.setDeptId(mList.get(i).getDeptId());
          contentDTO.setLastPeriodRate(mList.get(i).getLastPeriodRate());
          list.add(contentDTO);
      }
      adapter.setNewData(list);
    }

    private void initListener() {
        headHorizontalScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // When the header is dragged, every view holder the adapter tracks has its
                // stockScrollView moved to the same x, keeping all columns under their titles; y
                // is pinned to 0.
                for (BaseViewHolder holder : adapter.getRecyclerViewHolder()) {
                    holder.getView(R.id.stockScrollView).scrollTo(scrollX, 0);
                }
            }
        });

        mContentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On vertical scroll, rows newly bound while scrolling could sit at another
                // horizontal position, so all tracked holders are reset to the adapter's stored
                // offset.
                for (BaseViewHolder holder : adapter.getRecyclerViewHolder()) {
                    holder.getView(R.id.stockScrollView).scrollTo(adapter.getOffestX(), 0);
                }
            }


        });
        adapter.setOnItemDataClickListener(new ItemRestaurantDetailAdapter.OnItemDataClickListener() {
            @Override
            public void onItemDataClick(String restId, int position, String restName) {
                    // The restaurant id, position and restName come from the adapter's click
                    // callback; the time values are the ones given to the constructor.
                    RestaurantAnalysisActivity.open(getContext(),restId,
                            beginTime,endTime, dateType,  showTime, position,restName);
            }
        });
    }


    /**
     * The adapter calls this when a row scrolls sideways. Only x is mirrored into the header, and
     * the null check covers calls that arrive before onCreate has found the view.
     */
    @Override
    public void onScrollTo(int x, int y) {

        if (headHorizontalScrollView != null) {
            headHorizontalScrollView.scrollTo(x, 0);
        }
    }
}
