/*
 * Lays out a sheet with a horizontally scrolling header row of tab titles above a vertical list of
 * rows. Each row has its own horizontal scroller, and the header and rows are kept at the same
 * horizontal offset. Header scrolls are copied to every row holder that the adapter reports, and
 * vertical list scrolls re-apply the adapter's stored offset to those holders. A row scroll comes
 * back through onScrollTo and moves the header.
 */
package com.bravivio.hotel.ui.income_manager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.InComeManagerSheetContentAdapter;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.model.hotel.InComeManagerSheetContentBean;

import java.util.List;

public class InComeManagerSheetLayout extends FrameLayout implements InComeManagerSheetContentAdapter.OnTabScrollViewListener {

  private CustomizeScrollView mHeadHorizontalScrollView;

  private RecyclerView ryTabTitle;

  private RecyclerView rySheetContent;

  private InComeManagerSheetContentAdapter mContentAdapter;

  public InComeManagerSheetLayout(Context context) {
    this(context, null);
  }

  public InComeManagerSheetLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The other two constructors chain here; inflation must come before initListener, which uses the
   * header scroller and the adapter created in initView.
   */
  public InComeManagerSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
    initListener();
  }

  private void initView() {
    LayoutInflater.from(getContext())
        .inflate(R.layout.sheet_layout, this);

    mHeadHorizontalScrollView = findViewById(R.id.headScrollView);

    ryTabTitle = findViewById(R.id.ry_tab_title);
    ryTabTitle.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    // Nested scrolling is turned off on both lists so the outer scroll container handles vertical
    // scrolling.
    ryTabTitle.setNestedScrollingEnabled(false);

    mContentAdapter = new InComeManagerSheetContentAdapter();
    rySheetContent = findViewById(R.id.ry_sheet_content);
    rySheetContent.setLayoutManager(new LinearLayoutManager(getContext()));
    rySheetContent.setHasFixedSize(true);
    rySheetContent.setNestedScrollingEnabled(false);

    mContentAdapter.setOnTabScrollViewListener(this);
    rySheetContent.setAdapter(mContentAdapter);
  }

  public void setTabTitlesAdapter(BaseQuickAdapter adapter) {
    ryTabTitle.setAdapter(adapter);
  }

  /**
   * The unit is set before the new list so rows bound from that list use it. mContentAdapter is
   * created in the constructor, so the null check passes after construction.
   */
  public void setData(List<InComeManagerSheetContentBean> list, int unit) {
    if (mContentAdapter != null) {
      mContentAdapter.setUnit(unit);
      mContentAdapter.setNewData(list);
    }
  }

  private void initListener() {
    mHeadHorizontalScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
      @Override
      public void onScroll(int l, int t, int oldl, int oldt) {
        // Only the horizontal offset is copied; the vertical offset is forced to 0.
        for (BaseViewHolder viewHolder : mContentAdapter.getRecyclerViewHolder()) {
          viewHolder.getView(R.id.stockScrollView).scrollTo(l, 0);
        }
      }
    });

    rySheetContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        for (BaseViewHolder viewHolder : mContentAdapter.getRecyclerViewHolder()) {
          viewHolder.getView(R.id.stockScrollView).scrollTo(mContentAdapter.getOffestX(), 0);
        }
      }
    });


    mContentAdapter.setOnItemDataClickListener(new InComeManagerSheetContentAdapter.OnItemDataClickListener() {
      @Override
      public void onItemDataClick(int position, InComeManagerSheetContentBean bean) {

      }
    });
  }

  @Override
  public void onScrollTo(int l, int t) {
    if (mHeadHorizontalScrollView != null) {
      mHeadHorizontalScrollView.scrollTo(l, 0);
    }
  }
}
