/*
 * Shows customer rows whose columns come from the map in each DynamicDataRow: the second entry
 * becomes the row name and later entries become a horizontally scrolling cell list. Each bound
 * holder is kept in a shared list so scrolling one row's scroll view moves all other rows to the
 * same x offset, which is also passed to a header listener. Clicks on the name are registered as
 * child clicks for the base adapter to dispatch.
 */
package com.bravivio.hotel.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.model.hotel.DynamicDataRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeFuCustomerListAdapter extends BaseQuickAdapter<DynamicDataRow, BaseViewHolder> {

    private List<BaseViewHolder> recyclerViewHolder = new ArrayList();

    public DeFuCustomerListAdapter(List<DynamicDataRow> list) {
        super(R.layout.item_defu_customer_list_layout, list);

    }


    @Override
    protected void convert(BaseViewHolder helper, DynamicDataRow dynamicDataRows) {

        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.f8f9fa));
        }
        TextView stockNameView = helper.getView(R.id.stockName);
        // String.valueOf turns a missing or null customerId into the text "null", which is why
        // that text is checked; the result itself is not null.
        String iscustomerId = String.valueOf(dynamicDataRows.getData().get("customerId"));
        if (iscustomerId != null && !iscustomerId.isEmpty() && !iscustomerId.equals("null")) {
            stockNameView.setTextColor(ColorUtils.getColor(R.color.FF948047));
        } else {
            stockNameView.setTextColor(ColorUtils.getColor(R.color.color_black_85));

        }
        helper.addOnClickListener(R.id.stockName);
        CustomizeScrollView mStockScrollView = helper.getView(R.id.stockScrollView);
        RecyclerView stockRecyclerView = helper.getView(R.id.stockRecyclerView);

        stockRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        stockRecyclerView.setNestedScrollingEnabled(false);
        // Cell order follows the map's entry order: entries id, name, a, b give the name view
        // "name" and cells "a" and "b".
        List<String> dataList = new ArrayList<>();
        int index = 0;
        // the first entry is skipped, the second is the name, the rest fill the row
        for (Map.Entry<String, Object> mData : dynamicDataRows.getData().entrySet()) {
            if (index > 0) {
                if (index == 1) {
                    stockNameView.setText(String.valueOf(mData.getValue()));
                } else {
                    // A null value becomes the text "null", which the item adapter shows as "--".
                    dataList.add(String.valueOf(mData.getValue()));
                }
            }
            index++;
            LogUtils.e("DeFuCustomerListAdapter pos :  " + helper.getAdapterPosition() + " key " + mData.getKey() + " value: " + mData.getValue());
        }
        DeFuCustomerListItemAdapter adapter = new DeFuCustomerListItemAdapter(dataList);
        stockRecyclerView.setAdapter(adapter);

        // The contains check keeps a rebound holder from being added twice.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper);
        }
        mStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Other rows get x = l and y = 0, so only the horizontal offset is shared; the
                // sending row is skipped.
                for (BaseViewHolder mHolder : recyclerViewHolder) {
                    if (mHolder != helper) {
                        ((CustomizeScrollView) mHolder.getView(R.id.stockScrollView)).scrollTo(l, 0);
                    }
                }
                if (onTabScrollViewListener != null) {
                    onTabScrollViewListener.scrollTo(l, t);
                    // Recorded only while a header listener is set.
                    offestX = l;
                }
            }
        });
    }

    /**
     * Returns the shared list itself, so changes made by callers affect the scroll sync.
     */
    public List<BaseViewHolder> getRecyclerViewHolder() {
        return recyclerViewHolder;
    }

    private int offestX;

    public int getOffestX() {
        return offestX;

    }

    public interface OnTabScrollViewListener {
        void scrollTo(int x, int y);
    }

    private OnTabScrollViewListener onTabScrollViewListener;

    public void setOnTabScrollViewListener(OnTabScrollViewListener onTabScrollViewListener) {
        this.onTabScrollViewListener = onTabScrollViewListener;
    }
}
