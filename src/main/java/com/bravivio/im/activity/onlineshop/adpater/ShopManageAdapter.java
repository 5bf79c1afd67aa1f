/*
 * Shows shop beans in a draggable list, building a ShopManageItemHolder for beans of type 1 and a
 * ShopManageAddHolder for type 2, and each holder binds itself through
 * IShopManageViewHolder.convert. getItemViewType stores each row's type in itemType, and
 * onCreateDefViewHolder reads it back, so the two calls have to run for the same row in that
 * order.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.viewholder.IShopManageViewHolder;
import com.bravivio.im.activity.onlineshop.viewholder.ShopManageAddHolder;
import com.bravivio.im.activity.onlineshop.viewholder.ShopManageItemHolder;
import com.bravivio.tt.retrofit.model.shop.ShopBean;

import java.util.List;

public class ShopManageAdapter extends BaseItemDraggableAdapter<ShopBean, BaseViewHolder> {

    private int itemType;

    public ShopManageAdapter(List<ShopBean> data) {
        super(data);

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (itemType == 1) {
            return new ShopManageItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_manage_adapter, parent, false));
        } else if (itemType == 2) {
            return new ShopManageAddHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_manage_add_adapter, parent, false));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean shop) {
        int position = 0;
        // Subtracts the header rows to get a data index: with two headers, layout position 5
        // becomes 3, and header positions give 0.
        if (helper.getLayoutPosition() >= getHeaderLayoutCount()) {
            position = helper.getLayoutPosition() - getHeaderLayoutCount();
        }
        ((IShopManageViewHolder) helper).convert(shop, position);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list, or a position at or beyond its size, falls back to the base adapter's
        // type without changing itemType.
        return mData != null && !mData.isEmpty() && position < mData.size() ? itemType = mData.get(position).getType() : super.getItemViewType(position);
    }
}
