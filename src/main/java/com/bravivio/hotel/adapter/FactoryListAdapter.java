/*
 * Shows each factory as a radio button. Its checked state mirrors the bean's select flag, and its
 * text colour is one value shared by all rows.
 */
package com.bravivio.hotel.adapter;

import android.widget.RadioButton;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.FactoryListBean;

public class FactoryListAdapter extends BaseQuickAdapter<FactoryListBean.ContentDTO, BaseViewHolder>{
    /**
     * Starts as white. setColor does not notify the adapter, so rows that are already bound keep
     * the old colour until they are bound again.
     */
    private int color = ColorUtils.getColor(R.color.white);

    public void setColor(int color) {
        this.color = color;
    }

    public FactoryListAdapter() {
        super(R.layout.item_factory_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryListBean.ContentDTO item) {
        RadioButton rbFactoryName = helper.getView(R.id.rbFactoryName);
        rbFactoryName.setText(item.getFactoryName());
        // The checked state is read from the bean on every bind. The adapter keeps no selection of
        // its own, so recycled buttons never carry over another row's check.
        rbFactoryName.setChecked(item.isSelect());
        rbFactoryName.setTextColor(color);
    }
}
