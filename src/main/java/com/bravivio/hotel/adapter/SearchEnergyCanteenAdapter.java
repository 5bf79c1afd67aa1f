/*
 * Lists canteens by department name and shows the selection mark only on the row whose department
 * id equals selectedId. setSelectedId redraws every row, so the mark leaves the old row and
 * appears on the new one.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelRankBean;

import java.util.List;

public class SearchEnergyCanteenAdapter extends BaseQuickAdapter<EnergyHotelRankBean.ContentBean, BaseViewHolder> {

    //当前选中的餐厅
    private int selectedId;

    public SearchEnergyCanteenAdapter(List<EnergyHotelRankBean.ContentBean> data, int selectedId) {
        super(R.layout.adapter_search_rest, data);
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnergyHotelRankBean.ContentBean item) {
        // An id that no row has leaves every mark hidden.
        helper.setText(R.id.tv_name, item.getDeptName())
                .setVisible(R.id.search_selected, item.getDeptId() == selectedId);
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }
}
