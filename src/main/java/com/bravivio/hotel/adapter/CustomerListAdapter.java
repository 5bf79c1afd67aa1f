/*
 * Fills one customer ranking row: name, sex, VIP name, yearly revenue, last consume date, yearly
 * consume count and customer type. Missing values are shown as "--", and the customer type is
 * drawn as a two-colour span.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.CustomerListBean;
import com.bravivio.hotel.utils.DecimalFormatUtils;

public class CustomerListAdapter extends BaseQuickAdapter<CustomerListBean.ContentDTO.DataDTO, BaseViewHolder> {

    public CustomerListAdapter() {
        super(R.layout.item_customer_list_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerListBean.ContentDTO.DataDTO item) {

        helper.setText(R.id.tv_name, item.getCustomerName());

        // M shows the text for male and F for female; TextUtils.equals accepts null, so a null sex
        // falls through to "--" like any other code.
        if (TextUtils.equals(item.getSex(), "M")) {
            helper.setText(R.id.tv_sex, "男");
        } else if (TextUtils.equals(item.getSex(), "F")) {
            helper.setText(R.id.tv_sex, "女");
        } else {
            helper.setText(R.id.tv_sex, "--");
        }

        // The VIP view is hidden only when the name is null; an empty name still leaves the view
        // shown.
        helper.setGone(R.id.tv_vip_name, item.getVipName() != null);
        helper.setText(R.id.tv_vip_name, item.getVipName());

        // Revenue gets a yuan sign prefix, with the number formatted by
        // DecimalFormatUtils.addCommaDots2.
        helper.setText(R.id.tv_year_consume_price, "￥" + DecimalFormatUtils.addCommaDots2(item.getYearRevenue()));
        if (item.getLastConsumeDate() == null) {
            helper.setText(R.id.tv_recent_consume_time, "--");
        } else {
            helper.setText(R.id.tv_recent_consume_time, item.getLastConsumeDate());
        }
        // A null count shows "--" instead of being passed to setText.
        if (item.getYearConsumeTimes() != null) {
            helper.setText(R.id.tv_year_consume_count, item.getYearConsumeTimes());
        } else {
            helper.setText(R.id.tv_year_consume_count, "--");
        }

        // SpanUtils.with(tvType)...create() writes the built span into tvType itself, so the cases
        // need no separate setText.
        TextView tvType = helper.getView(R.id.tv_customer_type);
        // Types 1, 2 and 3 each get a grey prefix and a black value. Any other type clears the
        // view's text.
        switch (item.getCustomerType()) {
            case 1:
                SpanUtils.with(tvType).append("客户类型：").setForegroundColor(ColorUtils.getColor(R.color.color_black_45))
                        .append("住客").setForegroundColor(ColorUtils.getColor(R.color.black)).create();
                break;
            case 2:
                SpanUtils.with(tvType).append("客户类型：").setForegroundColor(ColorUtils.getColor(R.color.color_black_45))
                        .append("食客").setForegroundColor(ColorUtils.getColor(R.color.black)).create();
                break;
            case 3:
                SpanUtils.with(tvType).append("客户类型：").setForegroundColor(ColorUtils.getColor(R.color.color_black_45))
                        .append("住客、食客").setForegroundColor(ColorUtils.getColor(R.color.black)).create();
                break;
            default:
                tvType.setText("");
        }
    }
}
