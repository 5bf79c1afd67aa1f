/*
 * Shows spec option strings, each with a delete icon that is visible only in manager mode and
 * reports taps through the base adapter's child-click listener.
 */
package com.bravivio.im.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;

import java.util.List;

/****
 * 商品规格选项
 */
public class GoodsSpecDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts in manager mode, so delete icons are visible until setManager(false) is called.
     */
    private boolean isManager = true;

    public GoodsSpecDetailAdapter(List<String> data) {
        super(R.layout.item_good_spu_detail, data);
    }

    public boolean isManager() {
        return isManager;
    }

    /**
     * Only the flag changes; rows already on screen keep their icon state until they are bound
     * again.
     */
    public void setManager(boolean manager) {
        isManager = manager;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The delete tap reaches the base adapter's child-click callback with this row's position.
        helper.addOnClickListener(R.id.img_delete);
        ImageView img_delete = helper.getView(R.id.img_delete);
        if (isManager) {
            img_delete.setVisibility(View.VISIBLE);
        } else {
            img_delete.setVisibility(View.GONE);
        }
        helper.setText(R.id.txt_name, item);
    }
}
