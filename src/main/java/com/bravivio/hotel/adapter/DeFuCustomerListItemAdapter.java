/*
 * Shows each cell string of a customer row in tabView, replacing absent values with "--".
 */
package com.bravivio.hotel.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;

import java.util.List;

public class DeFuCustomerListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public static final int MONEY = 1;


    public DeFuCustomerListItemAdapter(List<String> data) {
        super(R.layout.item_sales_detail, data);

    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Empty text, null and the literal text "null" (what String.valueOf gives for a null
        // value) all show as "--".
        if (TextUtils.isEmpty(item) || TextUtils.equals(item, "null") || item == null) {
            helper.setText(R.id.tabView, "--");

        } else {
            helper.setText(R.id.tabView, item);

        }
    }

}
