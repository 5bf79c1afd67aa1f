/*
 * Shows goods units by name on the spec option row layout, with a delete icon that appears only in
 * manager mode and reports taps through the base adapter's child-click listener.
 */
package com.bravivio.im.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.GoodsUnitBean;

import java.util.List;

public class GoodsUnitAdapter extends BaseQuickAdapter<GoodsUnitBean.ResultBean.DataBean, BaseViewHolder> {
    /**
     * Starts outside manager mode, so delete icons stay hidden until setManager(true) is called.
     */
    private boolean isManager = false;

    public GoodsUnitAdapter(List<GoodsUnitBean.ResultBean.DataBean> data) {
        super(R.layout.item_good_spu_detail, data);
    }

    public boolean isManager() {
        return isManager;
    }

    /**
     * Only the flag changes; rows already shown update when they are bound again.
     */
    public void setManager(boolean manager) {
        isManager = manager;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsUnitBean.ResultBean.DataBean item) {
        // Taps on the delete icon reach the base adapter's child-click callback with this row's
        // position.
        helper.addOnClickListener(R.id.img_delete);
        ImageView img_delete = helper.getView(R.id.img_delete);
        if (isManager) {
            img_delete.setVisibility(View.VISIBLE);
        } else {
            img_delete.setVisibility(View.GONE);
        }
        helper.setText(R.id.txt_name, item.getName());
    }
}
