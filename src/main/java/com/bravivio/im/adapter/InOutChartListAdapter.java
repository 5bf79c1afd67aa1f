/*
 * Binds income or expense record rows for a chart screen, showing the category title, a signed
 * amount and the date. The sign and text color depend on the type passed to the constructor.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.AssetRecordsDetailsBean;

import java.util.List;

/**
 * 统计图，收入列表
 */
public class InOutChartListAdapter extends BaseQuickAdapter<AssetRecordsDetailsBean, BaseViewHolder> {
    private Context context;
    private int type;//类型，1：支出，2：收益

    public InOutChartListAdapter(Context context, List<AssetRecordsDetailsBean> data, int type) {
        super(R.layout.layout_item_inout_chart_list, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetRecordsDetailsBean item) {
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_time = helper.getView(R.id.tv_time);

        // The last row gets the bottom-rounded selector background. Rows are recycled, so every
        // other row must be set back to the plain selector.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            ll_root.setBackgroundResource(R.drawable.sel_item_selector_bottom8);
        } else {
            ll_root.setBackgroundResource(R.drawable.sel_item_selector);
        }

        tv_title.setText(item.getCategory());
        String amount = DecimalFormatUtils.changeF2Y(String.valueOf(item.getAmount()), true);
        String recordAmount;
        // Type 2 always prefixes '+' and uses orange. Any other type shows the amount as negative
        // in dark text, adding '-' only when the formatted string lacks one: '12.50' becomes
        // '-12.50', while '-3.00' stays '-3.00'.
        if (type == 2) {
            tv_money.setTextColor(Color.parseColor("#FFF87C27"));
            recordAmount = "+" + amount;
            tv_money.setText(recordAmount);
        } else {
            tv_money.setTextColor(Color.parseColor("#D9000000"));
            if (!amount.startsWith("-")) {
                recordAmount = "-" + amount;
            } else {
                recordAmount = amount;
            }
            tv_money.setText(recordAmount);
        }
        tv_time.setText(item.getDate());
    }
}
