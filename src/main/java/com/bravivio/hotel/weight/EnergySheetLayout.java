/*
 * Shows a table whose header row of titles and content rows scroll sideways together. The header
 * is a horizontal RecyclerView, and the rows come from EnergySheetListContentAdapter in a vertical
 * RecyclerView, each row holding a stockScrollView. Horizontal position is kept in step three
 * ways: a header scroll moves the rows the adapter reports, a row scroll reaches onScrollTo and
 * moves the header, and each vertical list scroll reapplies the adapter's stored x offset to those
 * rows. Callers fill the table with setTabTitles and setData and receive row clicks through
 * setOnItemDataClickListener.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.EnergySheetListContentAdapter;
import com.bravivio.hotel.adapter.EnergySheetTabAdapter;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentBean;

import java.util.List;

/**
 * 能耗报表组件
 */
public class EnergySheetLayout extends LinearLayout implements EnergySheetListContentAdapter.OnTabScrollViewListener {

    //表头横向滚动
    private CustomizeScrollView mHeadHorizontalScrollView;
    private RecyclerView mHeadRecyclerView, mContentRecyclerView;
    private EnergySheetTabAdapter mTabAdapter;
    private EnergySheetListContentAdapter contentAdapter;
    private EnergySheetListContentAdapter.OnItemDataClickListener onItemDataClickListener;

    public EnergySheetLayout(Context context) {
        this(context, null);
    }

    public EnergySheetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here. initView must run before initListener, because the
     * listeners are attached to the scroll view, list and adapter that initView looks up and
     * creates; in the other order those fields would still be null.
     */
    public EnergySheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    /**
     * Can be set or replaced at any time after construction, because the wrapper installed in
     * initListener reads this field on every click; while it is null, clicks are ignored.
     */
    public void setOnItemDataClickListener(EnergySheetListContentAdapter.OnItemDataClickListener onItemDataClickListener){
        this.onItemDataClickListener = onItemDataClickListener;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.energy_statistcs_list_layout, this);
        mHeadHorizontalScrollView = findViewById(R.id.headScrollView);
        mHeadRecyclerView = findViewById(R.id.headRecyclerView);
        mContentRecyclerView = findViewById(R.id.saleable_rv);

        mTabAdapter = new EnergySheetTabAdapter();
        contentAdapter = new EnergySheetListContentAdapter();

        // Header titles are laid out in a single horizontal row.
        mHeadRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mHeadRecyclerView.setNestedScrollingEnabled(false);
        mHeadRecyclerView.setAdapter(mTabAdapter);

        // Rows stack vertically; setHasFixedSize tells RecyclerView that adapter changes do not
        // alter the list's own size.
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mContentRecyclerView.setHasFixedSize(true);
        mContentRecyclerView.setNestedScrollingEnabled(false);

        // Registering this view lets the adapter report a row's sideways scroll to onScrollTo,
        // which carries it to the header.
        contentAdapter.setOnTabScrollViewListener(this);
        mContentRecyclerView.setAdapter(contentAdapter);
    }

    /**
     * Replaces all content rows with the given list; the adapter is created in the constructor, so
     * the null check holds once construction is done.
     */
    public void setData(List<SheetListContentBean> contentBeans){
        if(contentAdapter!=null){
            contentAdapter.setNewData(contentBeans);
        }
    }

    public void setTabTitles(List<String> titles){
        if(mTabAdapter!=null){
            mTabAdapter.setNewData(titles);
        }
    }

    private void initListener() {
        //表头左右滑动监听
        mHeadHorizontalScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // The header's new x offset l is copied to every row view the adapter returns,
                // with y fixed at 0; for example, a header scrolled to x = 120 puts each
                // stockScrollView at (120, 0).
                for (BaseViewHolder holder : contentAdapter.getRecyclerViewHolder()) {
                    holder.getView(R.id.stockScrollView).scrollTo(l, 0);
                }
            }
        });
        //列表滑动监听
        mContentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on each vertical scroll step and sets the rows the adapter returns to its
                // stored offset getOffestX, keeping them aligned after the list moves.
                for (BaseViewHolder holder : contentAdapter.getRecyclerViewHolder()) {
                    holder.getView(R.id.stockScrollView).scrollTo(contentAdapter.getOffestX(), 0);
                }
            }
        });

        // The adapter gets one fixed wrapper, so replacing the outer listener later needs no new
        // registration with the adapter.
        contentAdapter.setOnItemDataClickListener(new EnergySheetListContentAdapter.OnItemDataClickListener() {
            @Override
            public void onItemDataClick(int position, SheetListContentBean sheetListContentBean) {
                if(onItemDataClickListener!=null){
                    onItemDataClickListener.onItemDataClick(position,sheetListContentBean);
                }
            }
        });
    }

    /**
     * Called by the content adapter through the listener set in initView; only x is used, so the
     * header never moves vertically.
     */
    @Override
    public void onScrollTo(int x, int y) {
        if (mHeadHorizontalScrollView != null) {
            mHeadHorizontalScrollView.scrollTo(x, 0);
        }
    }

    public interface OnItemDataClickListener{
        void onItemDataClick(int position, SheetListContentBean sheetListContentBean);
    }
}
