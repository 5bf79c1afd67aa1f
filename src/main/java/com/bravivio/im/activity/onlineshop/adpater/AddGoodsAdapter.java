/*
 * Shows the SKUs that can be added to a list in a grid of rows, each with an add button. convert
 * fills one row from a GoodsSkuBean and hides fields according to the type fixed at construction.
 * It also dims and disables the add button when that SKU's id already appears in the cart list
 * given through setShoppingCarDatas. Clicks on the add button go to OnAddGoodsListener with the
 * row's current adapter position.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.AddGoodsActivity;
import com.bravivio.tt.retrofit.model.shop.AddGoodsCarBean;
import com.bravivio.tt.retrofit.model.shop.GoodsSkuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加商品适配器
 */

public class AddGoodsAdapter extends BaseQuickAdapter<GoodsSkuBean, BaseViewHolder> {
    /**
     * Held for the lifetime of the adapter but not read by any shown code.
     */
    private AddGoodsActivity mActivity;
    /**
     * Cart snapshot used only to disable add buttons; null means no row is treated as already
     * chosen.
     */
    private ArrayList<AddGoodsCarBean> shoppingCarDatas;
    /**
     * Decides which fields a row shows: 1 hides inventory and unit cost, any other value hides the
     * unit line instead.
     */
    private int type;

    public AddGoodsAdapter(AddGoodsActivity activity, int type, List<GoodsSkuBean> data) {
        super(R.layout.layout_item_add_goods, data);
        this.mActivity = activity;
        this.type = type;
    }

    /**
     * Rows are recycled, so every bind first restores the enabled state before the cart check may
     * disable it again.
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsSkuBean item) {
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        ImageView iv_goods_add = helper.getView(R.id.iv_goods_add);
        TextView tv_name = helper.getView(bravivio.imsdk.R.id.tv_name);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        TextView tv_spec = helper.getView(R.id.tv_spec);
        TextView tv_inventory_total = helper.getView(R.id.tv_inventory_total);
        TextView tv_unit_cost_price = helper.getView(R.id.tv_unit_cost_price);

        iv_goods_add.setClickable(true);
        iv_goods_add.setColorFilter(Color.parseColor("#FFF87C27"));

        String unit_name = item.getUnit_name();

        tv_name.setText(item.getName());
        tv_unit.setText("单位：" + unit_name);
        tv_spec.setText("规格：" + item.getAttr_names());
        tv_inventory_total.setText("库存：" + item.getInventory_total() + unit_name);
        // The unit cost is passed to DecimalFormatUtils.changeF2Y as a string, and the unit name
        // is appended after a slash.
        tv_unit_cost_price.setText("单位成本：" + DecimalFormatUtils.changeF2Y(String.valueOf(item.getUnit_cost_price()), true) + " / "
                + unit_name);

        //隐藏库存和单位成本
        if (type == 1) {
            // This is never set back to VISIBLE, which works only because type cannot change after
            // construction.
            tv_inventory_total.setVisibility(View.GONE);
            tv_unit_cost_price.setVisibility(View.GONE);
        } else {
            tv_unit.setVisibility(View.GONE);
        }

        GlideUtils.loadImage(item.getHeadimage(), R.drawable.icon_goods_default, iv_goods);

        iv_goods_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onAddGoodsListener) {
                    // The position is read at click time, not at bind time, so it stays correct
                    // after rows are inserted or removed.
                    onAddGoodsListener.onCLick(helper.getAdapterPosition(), item);
                }

            }
        });

        //判断是否已经被选过
        if (shoppingCarDatas != null) {
            // Ids are matched with equals, so a SKU counts as chosen when any cart entry's SKU has
            // the same id, even if it is a different object.
            for (AddGoodsCarBean car : shoppingCarDatas) {
                if (item.getId().equals(car.getGoodsSkuBean().getId())) {
                    iv_goods_add.setClickable(false);
                    iv_goods_add.setColorFilter(Color.parseColor("#FFD9D9D9"));
                    // Returning at the first match skips the remaining cart entries once this row
                    // is already disabled.
                    return;
                }
            }
        }
    }

    /**
     * Keeps the caller's list by reference and rebinds every row, so the disabled buttons reflect
     * the new cart at once.
     */
    public void setShoppingCarDatas(ArrayList<AddGoodsCarBean> shoppingCarDatas) {
        this.shoppingCarDatas = shoppingCarDatas;
        notifyDataSetChanged();
    }

    private OnAddGoodsListener onAddGoodsListener;

    public void setOnAddGoodsListener(OnAddGoodsListener onAddGoodsListener) {
        this.onAddGoodsListener = onAddGoodsListener;
    }

    /**
     * Invoked only when a listener is set; otherwise add clicks do nothing.
     */
    public interface OnAddGoodsListener {
        void onCLick(int position, GoodsSkuBean skuBean);
    }
}
