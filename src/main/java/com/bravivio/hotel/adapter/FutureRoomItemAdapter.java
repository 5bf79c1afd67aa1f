/*
 * Shows one future value per cell. With the unit "%" the raw number is shown followed by "%".
 * Otherwise the number goes through DecimalFormatUtils.addCommaDots2, and the empty unit adds
 * nothing.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.RoomSaleableFuture;

import java.util.List;

public class FutureRoomItemAdapter extends BaseQuickAdapter<RoomSaleableFuture.Content.RoomList.FutureList, BaseViewHolder> {
    private String unit = "";

    public FutureRoomItemAdapter(List<RoomSaleableFuture.Content.RoomList.FutureList> data, String unit) {
        super(R.layout.item_content_detail, data);
        this.unit = unit;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomSaleableFuture.Content.RoomList.FutureList item) {
        // Percent values skip comma formatting and are appended as given.
        if ("%".equals(unit)) {
            helper.setText(R.id.tabView, item.getNum() + unit);
        } else {
            helper.setText(R.id.tabView, DecimalFormatUtils.addCommaDots2(item.getNum()) + unit);
        }

    }
}
