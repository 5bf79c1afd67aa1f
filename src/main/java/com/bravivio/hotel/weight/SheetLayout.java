/*
 * A compound view that shows a table whose header row and content rows scroll sideways together.
 * The header is a horizontal RecyclerView inside a CustomizeScrollView, and the content is a
 * vertical RecyclerView whose rows each hold a view with id stockScrollView. When the header
 * scrolls, every row holder the content adapter tracks moves to the same x. When a row reports a
 * scroll through onScrollTo, the header follows it. Item clicks from the adapter are passed on to
 * the listener set on this view.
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
import com.bravivio.hotel.adapter.SheetListContentAdapter;
import com.bravivio.hotel.adapter.SheetTabAdapter;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentBean;

import java.util.List;

public class SheetLayout extends LinearLayout implements SheetListContentAdapter.OnTabScrollViewListener {
    private CustomizeScrollView mHeadHorizontalScrollView;//可以左右滑动的ScrollView
    private RecyclerView mHeadRecyclerView;
    private RecyclerView mContentRecyclerView;
    private SheetTabAdapter mTabAdapter;
    private SheetListContentAdapter contentAdapter;
    /**
     * The caller's listener. It may stay null, because the click relay checks it before each call.
     */
    private SheetListContentAdapter.OnItemDataClickListener onItemDataClickListener;

    public void setOnItemDataClickListener(SheetListContentAdapter.OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }

    public SheetLayout(Context context) {
        this(context, null);
    }

    public SheetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before initListener, because initListener uses the scroll view and content
     * adapter that initView creates.
     */
    public SheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }


    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.energy_statistcs_list_layout, this);

        mHeadHorizontalScrollView = findViewById(R.id.headScrollView);
        mHeadRecyclerView = findViewById(R.id.headRecyclerView);
        mContentRecyclerView = findViewById(R.id.saleable_rv);
        mTabAdapter = new SheetTabAdapter();
        contentAdapter = new SheetListContentAdapter();
        mHeadRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mHeadRecyclerView.setNestedScrollingEnabled(false);
        mHeadRecyclerView.setAdapter(mTabAdapter);
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mContentRecyclerView.setHasFixedSize(true);
        mContentRecyclerView.setNestedScrollingEnabled(false);
        // Registering this view lets a row's horizontal scroll reach onScrollTo and move the
        // header.
        contentAdapter.setOnTabScrollViewListener(this);
        mContentRecyclerView.setAdapter(contentAdapter);
    }

    /**
     * Replaces all rows. The null check always passes once the constructor has run.
     */
    public void setData(List<SheetListContentBean> list) {
        if (contentAdapter != null) {
            contentAdapter.setNewData(list);
        }
    }

    /**
     * Replaces the header titles shown by the horizontal tab list.
     */
    public void setTabTitles(List<String> titles) {
        if (mTabAdapter != null) {
            mTabAdapter.setNewData(titles);
        }
    }


    private void initListener() {
        mHeadHorizontalScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Only holders returned by getRecyclerViewHolder are moved. The y argument is
                // fixed at 0, so only the header's horizontal offset is copied.
                for (BaseViewHolder contentViewHolder : contentAdapter.getRecyclerViewHolder()) {
                    contentViewHolder.getView(R.id.stockScrollView).scrollTo(l, 0);
                }
            }
        });
        mContentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (BaseViewHolder contentViewHolder : contentAdapter.getRecyclerViewHolder()) {
                    // On any vertical scroll, each tracked row is set to the adapter's stored
                    // offset, not to dx. This keeps rows that come into view aligned with the
                    // others.
                    contentViewHolder.getView(R.id.stockScrollView).scrollTo(contentAdapter.getOffestX(), 0);
                }
            }
        });
        contentAdapter.setOnItemDataClickListener(new SheetListContentAdapter.OnItemDataClickListener() {
            @Override
            public void onItemDataClick(int position, SheetListContentBean bean) {
                if (onItemDataClickListener != null) {
                    onItemDataClickListener.onItemDataClick(position, bean);
                }
            }
        });
    }

    /**
     * Called by the content adapter when a row scrolls. The y value is ignored, so the header only
     * moves sideways.
     */
    @Override
    public void onScrollTo(int x, int y) {
        if (mHeadHorizontalScrollView != null) {
            mHeadHorizontalScrollView.scrollTo(x, 0);
        }
    }

    /**
     * Has the same method shape as the adapter's listener, but setOnItemDataClickListener takes
     * the adapter's type, not this one.
     */
    public interface OnItemDataClickListener {
        void onItemDataClick(int position, SheetListContentBean bean);
    }
}
