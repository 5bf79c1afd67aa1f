/*
 * Renders the rows of an energy statistics table whose name column is fixed and whose value
 * columns scroll sideways inside each row. Each row builds a horizontal nested list from its
 * item's cells, adds its holder to a shared cache and listens to its own scroll view. When one row
 * scrolls, every other cached row is scrolled to the same x so the columns stay aligned, and the
 * optional tab listener gets the offset. Taps on the name or on any cell report the row position
 * and item.
 */
package com.bravivio.hotel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentBean;

import java.util.ArrayList;
import java.util.List;

public class EnergySheetListContentAdapter extends BaseQuickAdapter<SheetListContentBean, BaseViewHolder> {
    private String mType;
    //recyclerviewholder缓存
    private List<BaseViewHolder> recyclerViewHolder = new ArrayList<>();
    private OnItemDataClickListener onItemDataClickListener;
    private OnTabScrollViewListener onTabScrollViewListener;
    /**
     * Last horizontal offset passed to the tab listener; it is updated only while that listener is
     * set.
     */
    private int offestX;

    public EnergySheetListContentAdapter() {
        super(R.layout.item_energy_statistics_list_content_layout);
    }

    public void setOnItemDataClickListener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SheetListContentBean item) {
        // The alternating background comes first so that the total row below can override it.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.f8f9fa));
        }
        TextView stockName = (TextView) helper.getView(R.id.stockName);
        CustomizeScrollView mStockScrollView = (CustomizeScrollView) helper.getView(R.id.stockScrollView);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.stockRecyclerView);
        stockName.setText(item.getName());

        // The row named 合计 is the total row: it gets its own background, black text scaled 1.1
        // wide and an empty rank, while other rows are ranked by position plus one. getName must
        // not be null here, or equals throws.
        if(item.getName().equals("合计")){
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.F5F4EE));
            stockName.setTextColor(ColorUtils.getColor(R.color.black));
            stockName.setTextScaleX(1.1f);
            helper.setText(R.id.tv_ranking,"");
        }else{
            helper.setText(R.id.tv_ranking, helper.getAbsoluteAdapterPosition()+1+"");
            stockName.setTextColor(ColorUtils.getColor(R.color.FF948047));
            stockName.setTextScaleX(1f);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        EnergySheetListContentItemAdapter adapter = new EnergySheetListContentItemAdapter(item.getList());
        stockName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDataClickListener != null) {
                    onItemDataClickListener.onItemDataClick(helper.getAbsoluteAdapterPosition(), item);
                }
            }
        });

        // A cell tap reports the outer row and its item, not the position of the tapped cell.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemDataClickListener != null) {
                    onItemDataClickListener.onItemDataClick(helper.getAbsoluteAdapterPosition(), item);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        //缓存当前的RecylerView所属ViewHolder
        if (!recyclerViewHolder.contains(helper))
            recyclerViewHolder.add(helper);

        //设置滚动监听
        mStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                // For example, dragging row 3 to x = 120 scrolls each other cached row's scroll
                // view to (120, 0); the dragged row is skipped because it is already there.
                for (BaseViewHolder viewHolder : recyclerViewHolder) {
                    if (viewHolder != helper) {
                        ((CustomizeScrollView) viewHolder.getView(R.id.stockScrollView)).scrollTo(x, 0);
                    }
                }
                if (onTabScrollViewListener != null) {
                    onTabScrollViewListener.onScrollTo(x, y);
                    offestX = x;
                }
            }
        });
    }

    /**
     * Returns the cache list itself, so changes made by the caller affect the scroll syncing.
     */
    public List<BaseViewHolder> getRecyclerViewHolder() {
        return recyclerViewHolder;
    }

    public int getOffestX() {
        return offestX;
    }

    public void setOnTabScrollViewListener(OnTabScrollViewListener onTabScrollViewListener) {
        this.onTabScrollViewListener = onTabScrollViewListener;
    }

    public interface OnItemDataClickListener {
        void onItemDataClick(int position, SheetListContentBean item);
    }

    public interface OnTabScrollViewListener {
        void onScrollTo(int scrollX, int scrollY);
    }
}
