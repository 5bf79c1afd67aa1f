/*
 * Lists stock orders in one of two modes chosen for the whole adapter by setStockIn. Inbound rows
 * show an in-type label, total pay and operation time; outbound rows show the out-type text, total
 * price and creation time. Tapping a row opens the matching stock detail screen with the id that
 * mode reads.
 */
package com.bravivio.im.fragment.onlineshop.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.StockDetailActivity;
import com.bravivio.tt.retrofit.model.shop.StockInOrOutBean;

import java.util.List;

public class InventoryAdapter extends BaseQuickAdapter<StockInOrOutBean,BaseViewHolder> {
    public boolean isStockIn() {
        return isStockIn;
    }

    public void setStockIn(boolean stockIn) {
        isStockIn = stockIn;
    }

    /**
     * Defaults to false, so rows bind as outbound until setStockIn(true).
     */
    private  boolean isStockIn ;
    public InventoryAdapter(List<StockInOrOutBean> data) {
        super(R.layout.item_inventory_manger, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StockInOrOutBean item) {
        LinearLayout linearLayout=helper.getView(R.id.lin_parent);
        if(isStockIn){
            helper.setText(R.id.txt_id,item.getSerial_number());
            helper.setText(R.id.txt_name,item.getOperator());
            // Type 1 gets its own label; type 2 and every other value share the second label.
            switch (item.getIn_type()) {
                case 1:
                    helper.setText(bravivio.imsdk.R.id.txt_desc, "采购入库");
                    break;
                case 2:
                    helper.setText(bravivio.imsdk.R.id.txt_desc, "其他入库");
                    break;
                default:
                    helper.setText(bravivio.imsdk.R.id.txt_desc, "其他入库");
                    break;
            }
            helper.setText(R.id.txt_stock_price,"¥ "+DecimalFormatUtils.changeF2Y(""+item.getTotal_pay(),true));
            helper.setText(R.id.txt_time,item.getOper_time());
        }else {
            helper.setText(R.id.txt_id,item.getSerial_number());
            helper.setText(R.id.txt_name,item.getOperator());
            helper.setText(bravivio.imsdk.R.id.txt_desc,item.getOut_type());
            helper.setText(R.id.txt_stock_price,"¥ "+DecimalFormatUtils.changeF2Y(""+item.getTotal_price(),true));
            helper.setText(R.id.txt_time,item.getCreate_at());
        }
        // The listener reads isStockIn when tapped, not when bound, so after setStockIn without a
        // rebind a row opens the detail screen for the new mode with the id that mode reads.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isStockIn){
                    StockDetailActivity.openIn(mContext, item.getIn_id());
                }else {
                    StockDetailActivity.openOut(mContext, item.getId());
                }

            }
        });

    }
}
