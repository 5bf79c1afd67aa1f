/*
 * Lists permission groups, each with a group checkbox above a two-column grid of its
 * PermissionType entries shown by a ShopPermissionType2Adapter. Checking the group selects every
 * entry, and the child adapter's callback moves the group checkbox to match whether all entries
 * are selected. Both directions write the select flags on the beans, so the state is kept in the
 * data rather than in the views.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.mode.PermissionType;
import com.bravivio.im.activity.onlineshop.mode.ShopPermissionTypeListBean;

import java.util.List;

public class ShopPermissionTypeAdapter extends BaseQuickAdapter<ShopPermissionTypeListBean, BaseViewHolder> {
    private Context context;

    public ShopPermissionTypeAdapter(Context context, List<ShopPermissionTypeListBean> data) {
        super(R.layout.item_shop_permission_one, data);
        this.context = context;
    }

    /**
     * Holds the child adapter from the most recent convert call and is replaced on every bind.
     */
    private ShopPermissionType2Adapter mAdapter;

    @Override
    protected void convert(BaseViewHolder helper, final ShopPermissionTypeListBean item) {
        final List<PermissionType> permissionTypeList = item.getTypeList();
        RecyclerView recyclerView = helper.getView(bravivio.imsdk.R.id.recyclerView);
        final CheckBox checkBox = helper.getView(R.id.cb_permission_one);
        // The listener is cleared before the checked state is restored, so setChecked on a
        // recycled row does not fire the listener left by the previous row.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelect());
        // A new grid layout manager and a new child adapter over this group's list are built on
        // each bind and bound to the row's nested list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new ShopPermissionType2Adapter(context, permissionTypeList);
        mAdapter.bindToRecyclerView(recyclerView);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking cascades down. Unchecking clears just the group flag, so when one
                // child is unchecked and the callback sets the group box to false, the other
                // children stay selected.
                if (isChecked) {
                    for (PermissionType permissionType : permissionTypeList) {
                        permissionType.setSelect(isChecked);
                    }
                    notifyDataSetChanged();
                    mAdapter.notifyDataSetChanged();
                }
                item.setSelect(isChecked);

            }
        });
        mAdapter.setDataChangeListener(new ShopPermissionType2Adapter.DataChange() {
            @Override
            public void isSelecAll(boolean select) {
                item.setSelect(select);
                // setChecked fires the group listener above: true selects every entry again (they
                // are already selected) and refreshes, while false only clears the group's flag.
                checkBox.setChecked(select);
            }
        });
    }
}
