/*
 * Binds string items to rows of item_stock_in_and_out and registers clicks on the edit icon and
 * the delete area, so the library reports them to the adapter's child-click listener.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.view.AutoLessAndPlusView;

import java.util.List;

public class StockInAndOutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StockInAndOutAdapter(List<String> data) {
        super(R.layout.item_stock_in_and_out, data);
    }

    /**
     * The child-click listener set on this adapter receives the row position and the clicked view
     * id, either img_edit or rl_delete.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img_good = helper.getView(R.id.img_good);
        TextView txt_good_name = helper.getView(R.id.txt_good_name);
        ImageView img_edit = helper.getView(R.id.img_edit);
        TextView txt_guige = helper.getView(R.id.txt_guige);
        TextView txt_price = helper.getView(R.id.txt_price);
        AutoLessAndPlusView auto_less_plus = helper.getView(R.id.auto_less_plus);

        //设置事件监听
        helper.addOnClickListener(R.id.img_edit, R.id.rl_delete);
    }
}
