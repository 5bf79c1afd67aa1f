/*
 * Binds each line item of an order detail: the product image through GlideUtils, the title, a
 * labelled spec-parameters text, a count with a 件 suffix, and the price formatted by
 * DecimalFormatUtils.changeF2Y behind a ¥ sign. Every row uses the fixed item_shop_order_detail
 * layout, and convert only writes values into it.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.widget.EllipsizeTextView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.ShopOrderDetailBean;

import java.util.List;

public class ShopOrderDetailAdapter extends BaseQuickAdapter<ShopOrderDetailBean.ShopOrderDetailResult.OrderInfo, BaseViewHolder> {

    private Context context;

    public ShopOrderDetailAdapter(Context context, List<ShopOrderDetailBean.ShopOrderDetailResult.OrderInfo> data) {
        super(R.layout.item_shop_order_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderDetailBean.ShopOrderDetailResult.OrderInfo item) {
        ImageView tvImage = helper.getView(R.id.tv_image);
        TextView tvSize = helper.getView(R.id.tv_size);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvPrice = helper.getView(R.id.tv_price);
        EllipsizeTextView ellipsizeTextView = helper.getView(R.id.ellipsizetextview);
        GlideUtils.loadAllImage(item.getPic_path(), tvImage);
        ellipsizeTextView.setText(item.getTitle());
        tvSize.setText("规格参数：" + item.getSku_properties_name());
        // The count is joined into text, so a count of 3 shows as "3件".
        tvCount.setText(item.getNum() + "件");
        // getPrice() is dereferenced with toString, so each OrderInfo needs a non-null price or
        // binding throws a NullPointerException.
        String price = DecimalFormatUtils.changeF2Y(item.getPrice().toString(), true);
        tvPrice.setText("¥" + price);
    }
}
