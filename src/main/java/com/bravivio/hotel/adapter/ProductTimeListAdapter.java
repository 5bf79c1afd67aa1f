/*
 * Shows each time option as a radio button whose text and checked state come from the item and
 * whose text color is shared by the whole adapter.
 */
package com.bravivio.hotel.adapter;

import android.widget.RadioButton;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.ProductTimeListBean;

public class ProductTimeListAdapter extends BaseQuickAdapter<ProductTimeListBean, BaseViewHolder> {

    /**
     * Starts as the white resource color and applies to every row.
     */
    private int color = ColorUtils.getColor(R.color.white);


    public ProductTimeListAdapter() {
        super(R.layout.item_factory_list);
    }

    /**
     * Takes effect on rows bound afterwards; nothing here rebinds rows already on screen.
     */
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductTimeListBean item) {
        RadioButton rbFactoryName = helper.getView(R.id.rbFactoryName);
        rbFactoryName.setText(item.getName());
        rbFactoryName.setChecked(item.isSelect());
        rbFactoryName.setTextColor(color);
    }
}
