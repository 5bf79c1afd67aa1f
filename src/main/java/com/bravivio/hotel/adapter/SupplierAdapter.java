/*
 * Holds Supplier items for rows inflated from adapter_supplier; convert sets nothing from the
 * item, so each row shows the layout as inflated.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.Supplier;

import java.util.List;

public class SupplierAdapter extends BaseQuickAdapter<Supplier, BaseViewHolder> {

    public SupplierAdapter(List<Supplier> data) {
        super(R.layout.adapter_supplier, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Supplier item) {

    }
}
