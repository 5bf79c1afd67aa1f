/*
 * Binds one summary row per order record: a labelled order number, the title in an
 * EllipsizeTextView, a quantity label, the payment formatted by DecimalFormatUtils.changeF2Y
 * behind a ¥ sign, and a logo loaded with GlideUtils. A sale-type drawable and an optional tag
 * icon are chosen for each row from the bean.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.widget.EllipsizeTextView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.ShopOrderListBean;

import java.util.List;

public class ShopOrderAdapter extends BaseQuickAdapter<ShopOrderListBean.ShopOrderBean.ShopOrderData, BaseViewHolder> {

    private Context context;

    public ShopOrderAdapter(Context context, List<ShopOrderListBean.ShopOrderBean.ShopOrderData> data) {
        super(R.layout.item_shop_order, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderListBean.ShopOrderBean.ShopOrderData item) {
        TextView tvNumber = helper.getView(R.id.tv_number);
        TextView tvSellNum = helper.getView(R.id.tv_sell_number);
        TextView tvPrice = helper.getView(R.id.tv_price);
        ImageView tvLogo = helper.getView(R.id.iv_logo);
        ImageView ivSaleType = helper.getView(R.id.iv_sale_type);
        ImageView ivTag = helper.getView(R.id.iv_tag);
        EllipsizeTextView ellipsizeTextView = helper.getView(R.id.ellipsizetextview);
        tvNumber.setText("订单编号：" + item.getTid());
        ellipsizeTextView.setText(item.getTitle());
        tvSellNum.setText("数量：" + item.getSale_count());
        // String.valueOf turns the payment into the text that changeF2Y takes, and the formatted
        // result gets the ¥ prefix on the next line.
        String price = DecimalFormatUtils.changeF2Y(String.valueOf(item.getPayment()), true);
        tvPrice.setText("¥" + price);
        GlideUtils.loadAllImage(item.getEcommerce_logo(), tvLogo);
        // Sale type 1 gets the item_search_order_sell drawable; every other value, including 0,
        // gets item_search_order_retreat.
        if (item.getSale_type() == 1) {
            ivSaleType.setBackgroundResource(R.drawable.item_search_order_sell);
        } else {
            ivSaleType.setBackgroundResource(R.drawable.item_search_order_retreat);
        }
        // Visibility is set in both branches because holders are reused; without the else, a
        // recycled row would keep the previous order's tag.
        if (item.isFlag()) {
            ivTag.setVisibility(View.VISIBLE);
        } else {
            ivTag.setVisibility(View.GONE);
        }
    }
}
