/*
 * Wraps a scrollable table of sheet rows with a horizontally scrolling header of tab titles, an
 * empty-state view and a load-more container. The header scroll view and every row's inner
 * "stockScrollView" are kept at the same x offset. When the header scrolls, every row follows.
 * When the content list scrolls, each row is reset to the adapter's getOffestX(). When a row
 * reports a scroll through onScrollTo, the header follows. Item clicks and load-more events are
 * forwarded to the single listener set through setOnItemDataClickListener.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics.customer_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.DashSheetListContentAdapter;
import com.bravivio.hotel.adapter.SheetTabAdapter;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentBean;

import java.util.List;

public class DishSheetLayout extends LinearLayout implements DashSheetListContentAdapter.OnTabScrollViewListener {


    /**
     * Header scroll view; onScrollTo moves it, and its own scroll events move every row.
     */
    private CustomizeScrollView mHeadHorizontalScrollView;
    private RecyclerView mHeadRecyclerView;
    private RecyclerView mContentRecyclerView;
    private LinearLayout emptyData;
    private LinearLayout headLayout;
    private RelativeLayout rlContent;
    private SmartRefreshLayout refresh;
    private SheetTabAdapter mTabAdapter;
    private DashSheetListContentAdapter contentAdapter;

    /**
     * Outside receiver for both item clicks and load-more; it may stay null, and each forward
     * checks for that first.
     */
    private DashSheetListContentAdapter.OnItemDataClickListener onItemDataClickListener;

    public DishSheetLayout(Context context) {
        this(context, null);
    }

    public DishSheetLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before initListener, because the listeners are attached to views and
     * adapters that initView creates.
     */
    public DishSheetLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    public void setOnItemDataClickListener(DashSheetListContentAdapter.OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls below search this view's own subtree.
        LayoutInflater.from(getContext()).inflate(R.layout.dash_sheet_layout, this);

        mHeadHorizontalScrollView =  findViewById(R.id.headScrollView);
        mHeadRecyclerView = findViewById(R.id.headRecyclerView);
        mContentRecyclerView =  findViewById(R.id.saleable_rv);
        emptyData =  findViewById(R.id.empty_data);
        headLayout =  findViewById(R.id.headLayout);
        rlContent =  findViewById(R.id.rl_content);
        refresh =  findViewById(R.id.refresh);



        mTabAdapter = new SheetTabAdapter();
        contentAdapter = new DashSheetListContentAdapter();
        // The header tabs are laid out in one horizontal row, while the content rows below stack
        // vertically.
        mHeadRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL, false));
        mHeadRecyclerView.setNestedScrollingEnabled(false);
        mHeadRecyclerView.setAdapter(mTabAdapter);

        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mContentRecyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off on both lists so the surrounding layout handles vertical
        // scrolling.
        mContentRecyclerView.setNestedScrollingEnabled(false);
        // Registers this view as the adapter's tab-scroll listener, so row scrolls reach
        // onScrollTo.
        contentAdapter.setOnTabScrollViewListener(this);
        mContentRecyclerView.setAdapter(contentAdapter);
        // Pull-to-refresh is never enabled here; load-more stays off until the three-argument
        // setData turns it on.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no listener set, a load-more gesture does nothing.
                if (onItemDataClickListener != null) {
                    onItemDataClickListener.loadMore(refreshLayout);
                }
            }
        });
    }

    /**
     * Replaces all rows and shows either the table or the empty view. The list must not be null,
     * since size() is called on it.
     */
    public void setData( List<SheetListContentBean> list) {

        if (list.size()==0){
            emptyData.setVisibility(View.VISIBLE);
            headLayout.setVisibility(GONE);
            rlContent.setVisibility(GONE);
        }else {
            emptyData.setVisibility(View.GONE);
            headLayout.setVisibility(VISIBLE);
            rlContent.setVisibility(VISIBLE);
        }
        if (contentAdapter!=null){
            contentAdapter.setNewData(list);
        }

        // A plain replace always turns load-more off, so a single full list cannot trigger paging.
        refresh.setEnableLoadMore(false);
    }

    /**
     * Paging variant. A type of 1 replaces the rows and updates the empty state. Any other type
     * appends the rows and leaves visibility unchanged, so an empty page appended to a visible
     * table keeps the table shown. enableLoadMore is unboxed and must not be null.
     */
    public void setData( List<SheetListContentBean> list, int type, Boolean enableLoadMore) {
        if (type==1){
            if (list.size()==0){
                emptyData.setVisibility(View.VISIBLE);
                headLayout.setVisibility(GONE);
                rlContent.setVisibility(GONE);
            }else {
                emptyData.setVisibility(View.GONE);
                headLayout.setVisibility(VISIBLE);
                rlContent.setVisibility(VISIBLE);
            }
            if (contentAdapter!=null){
                contentAdapter.setNewData(list);
            }

        }else {
            if (contentAdapter!=null){
                contentAdapter.addData(list);
            }
        }
        // The caller decides after each page whether more can load; for example, pass false when
        // the last page came back short.
        refresh.setEnableLoadMore(enableLoadMore);
    }

    /**
     * The tab titles fill the header row in list order.
     */
    public void setTabTitles(List<String> titles) {
        if (mTabAdapter!=null){
            mTabAdapter.setNewData(titles);
        }
    }

    private void initListener() {
        // keep every row's horizontal scroll position in sync with the header
        mHeadHorizontalScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Only the holders the adapter hands back are moved; each is set to the header's x
                // offset, with y kept at 0.
                for (BaseViewHolder holder : contentAdapter.getRecyclerViewHolder()
                     ) {
                    holder.getView(R.id.stockScrollView).scrollTo(l, 0);
                }

            }
        });

        // After a vertical scroll, rows that have just come into view may hold a stale offset, so
        // every listed holder is moved back to the adapter's getOffestX().
        mContentRecyclerView.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                for (BaseViewHolder holder : contentAdapter.getRecyclerViewHolder()
                ) {
                    holder.getView(R.id.stockScrollView).scrollTo(contentAdapter.getOffestX(), 0);
                }
            }
        });

        // Clicks are passed through unchanged to the outer listener, if one is set.
        contentAdapter.setOnItemDataClickListener(new DashSheetListContentAdapter.OnItemDataClickListener() {
            @Override
            public void onItemDataClick(int position, SheetListContentBean sheetListContentBean) {
                if (onItemDataClickListener!=null){
                    onItemDataClickListener.onItemDataClick(position,sheetListContentBean);
                }
            }
        });
    }

    /**
     * The adapter calls this with a row's scroll offset; only x is applied to the header, so its
     * vertical position stays at 0.
     */
    @Override
    public void onScrollTo(int x, int y) {
        if (mHeadHorizontalScrollView != null) {
            mHeadHorizontalScrollView.scrollTo(x, 0);

        }

    }
}
