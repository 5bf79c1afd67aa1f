/*
 * Shows one checkbox per PermissionType inside a permission group and reports after each toggle
 * whether the whole list is now selected. The listener given to setDataChangeListener receives
 * that result, and ShopPermissionTypeAdapter uses it to move the group checkbox.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.mode.PermissionType;

import java.util.List;

public class ShopPermissionType2Adapter extends BaseQuickAdapter<PermissionType, BaseViewHolder> {
    private Context context;

    public ShopPermissionType2Adapter(Context context, List<PermissionType> data) {
        super(R.layout.item_shop_permission_two, data);
        this.context = context;
    }

    public void setDataChangeListener(DataChange dataChangeListener) {
        this.dataChange = dataChangeListener;
    }

    /**
     * dataChange is called without a null check, so it has to be set before the user can toggle
     * any box.
     */
    private DataChange dataChange;

    public interface DataChange {
        void isSelecAll(boolean isSelectAll);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PermissionType item) {
        final CheckBox checkBox = helper.getView(R.id.cb_permission_two);
        checkBox.setChecked(item.isSelect());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The bean is updated first so that the scan below sees the new state.
                item.setSelect(isChecked);
                // The scan stops at the first unselected entry: with three entries and the second
                // one off, it reports false after checking two. An empty list leaves selectAll
                // true.
                boolean selectAll = true;
                for (PermissionType permissionType : mData) {
                    if (!permissionType.isSelect()) {
                        selectAll = false;
                        break;
                    }
                }
                if (selectAll) {
                    dataChange.isSelecAll(true);
                } else {
                    dataChange.isSelecAll(false);
                }
            }
        });

    }
}
