/*
 * Lists shop statistics beans in which each bean's getType chooses the row holder: 1 builds a
 * SellHolder, 2 builds a FinanceHolder, and the holder fills its own views through
 * IDataViewHolder.convert. getItemViewType stores the type it returns in itemType, and
 * onCreateDefViewHolder reads that field rather than its viewType argument. Holder creation
 * therefore depends on getItemViewType having just been asked about the same row.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.viewholder.FinanceHolder;
import com.bravivio.im.activity.onlineshop.viewholder.IDataViewHolder;
import com.bravivio.im.activity.onlineshop.viewholder.SellHolder;
import com.bravivio.tt.retrofit.model.shop.ShopDataStatisticBean;

import java.util.List;

public class ShopDataStatisticsAdapter extends BaseQuickAdapter<ShopDataStatisticBean, BaseViewHolder> {
    private int itemType;

    public ShopDataStatisticsAdapter(Context context, List<ShopDataStatisticBean> data) {
        super(data);
        mContext = context;
        mData = data;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (itemType == 1) {
            return new SellHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_sell_data, parent, false));
        } else if (itemType == 2) {
            return new FinanceHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_finance_data, parent, false));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDataStatisticBean item) {
        int position = 0;
        // Layout position counts header rows, so it is shifted back to a data index: with one
        // header, layout position 3 becomes data position 2, and header positions give 0.
        if (helper.getLayoutPosition() >= getHeaderLayoutCount()) {
            position = helper.getLayoutPosition() - getHeaderLayoutCount();
        }
        ((IDataViewHolder) helper).convert(item, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or beyond the data size fall back to the base adapter's type and leave
        // itemType as it was.
        return mData != null && !mData.isEmpty() && position < mData.size() ? itemType = mData.get(position).getType() : super.getItemViewType(position);
    }
}
