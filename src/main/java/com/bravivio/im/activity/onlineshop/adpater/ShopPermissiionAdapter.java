/*
 * Lists permission beans in which each bean's getType picks the holder: 1 builds a
 * PermissionItemHolder, 2 builds a PermissionAddHolder, and the holder fills itself through
 * IPermissionViewHolder.convert. The type is passed through the itemType field, which
 * getItemViewType sets and onCreateDefViewHolder reads, so holder creation depends on the type
 * lookup for the same row coming first.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.viewholder.IPermissionViewHolder;
import com.bravivio.im.activity.onlineshop.viewholder.PermissionAddHolder;
import com.bravivio.im.activity.onlineshop.viewholder.PermissionItemHolder;
import com.bravivio.tt.retrofit.model.shop.PermissionBean;

import java.util.List;

public class ShopPermissiionAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {

    private int itemType;

    public ShopPermissiionAdapter(Context context, List<PermissionBean> data) {
        super(data);
        // mContext is set from the passed context because onCreateDefViewHolder inflates both
        // holder layouts from it.
        mContext=context;

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (itemType == 1) {
            return new PermissionItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_permission_adapter, parent, false));
        } else if (itemType == 2) {
            return new PermissionAddHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_permission_add_adapter, parent, false));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionBean item) {
        int position = 0;
        // The headers are removed from the layout position: with one header, layout position 1 is
        // data position 0, and header rows also give 0.
        if (helper.getLayoutPosition() >= getHeaderLayoutCount()) {
            position = helper.getLayoutPosition() - getHeaderLayoutCount();
        }
        ((IPermissionViewHolder) helper).convert(item, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or beyond the data size return the base adapter's type and leave itemType
        // unchanged.
        return mData != null && !mData.isEmpty() && position < mData.size() ? itemType = mData.get(position).getType() : super.getItemViewType(position);
    }

}
