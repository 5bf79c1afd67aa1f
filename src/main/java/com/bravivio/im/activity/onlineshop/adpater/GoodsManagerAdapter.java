/*
 * Binds one SPU per row in the goods management list: image, name, brand, enabled and disabled SKU
 * counts, item number and price. The row layout is shared with other screens, so convert sets
 * every section's visibility explicitly on each bind, showing status and item number and hiding
 * unit, stock, totals, limit, SKU and spec. Tapping edit opens GoodsAddActivity for the SPU's id,
 * and tapping the image opens a preview of it.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.FilePreviewActivity;
import com.bravivio.im.activity.onlineshop.GoodsAddActivity;
import com.bravivio.tt.retrofit.model.shop.GoodsSpuBean;

import java.util.List;

public class GoodsManagerAdapter extends BaseQuickAdapter<GoodsSpuBean, BaseViewHolder> {

    public GoodsManagerAdapter(List<GoodsSpuBean> data) {
        super(R.layout.layout_item_goods_info, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsSpuBean item) {
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_brand_name = helper.getView(R.id.tv_brand_name);

        LinearLayout ll_status = helper.getView(R.id.ll_status);
        TextView tv_enable_status = helper.getView(R.id.tv_enable_status);
        TextView tv_disable_status = helper.getView(R.id.tv_disable_status);

        LinearLayout ll_goods_num = helper.getView(R.id.ll_goods_num);
        TextView tv_goods_num = helper.getView(R.id.tv_goods_num);
        LinearLayout ll_unit = helper.getView(R.id.ll_unit);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        LinearLayout ll_stock_num = helper.getView(R.id.ll_stock_num);
        TextView tv_stock_num = helper.getView(R.id.tv_stock_num);
        LinearLayout ll_total_num = helper.getView(R.id.ll_total_num);
        TextView tv_total_num = helper.getView(R.id.tv_total_num);
        LinearLayout ll_limit = helper.getView(R.id.ll_limit);
        TextView tv_limit = helper.getView(R.id.tv_limit);
        LinearLayout ll_sku = helper.getView(R.id.ll_sku);
        TextView tv_sku = helper.getView(R.id.tv_sku);
        LinearLayout ll_spec = helper.getView(R.id.ll_spec);

        TextView tv_bottom_title = helper.getView(R.id.tv_bottom_title);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_edit = helper.getView(R.id.tv_goods_edit);

        // These are set to VISIBLE on every bind rather than relying on the layout's defaults.
        tv_edit.setVisibility(View.VISIBLE);

        ll_status.setVisibility(View.VISIBLE);
        ll_goods_num.setVisibility(View.VISIBLE);

        //隐藏一些Layout
        ll_unit.setVisibility(View.GONE);
        ll_stock_num.setVisibility(View.GONE);
        ll_total_num.setVisibility(View.GONE);
        ll_limit.setVisibility(View.GONE);
        ll_sku.setVisibility(View.GONE);
        ll_spec.setVisibility(View.GONE);

        GlideUtils.loadImage(item.getHeadimage(), R.drawable.icon_goods_default, iv_goods);
        tv_goods_name.setText(item.getName());
        tv_brand_name.setText(item.getBrand_name());

        // The enabled and disabled labels show the SPU's valid and invalid SKU totals as numbers.
        tv_enable_status.setText("启用：" + item.getValid_sku_total());
        tv_disable_status.setText("禁用：" + item.getInvalid_sku_total());

        tv_goods_num.setText(item.getItem_no());

        // A retail price of -1 means the SKUs differ in price, and a text label is shown instead
        // of an amount. Any other value is formatted by changeF2Y with a currency prefix.
        if (item.getRetail_price() == -1) {
            tv_price.setText("多种价格");
        } else {
            tv_price.setText("￥ " + DecimalFormatUtils.changeF2Y("" + item.getRetail_price(), true));
        }

        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the base adapter's mContext and passes only the SPU id, so the edit screen
                // works from the id rather than from this bean.
                GoodsAddActivity.openEdit(mContext, item.getId());
            }
        });

        iv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null image URL opens no preview; the row then shows only the default
                // placeholder.
                if (TextUtils.isEmpty(item.getHeadimage())) return;
                FilePreviewActivity.open(mContext, item.getHeadimage());
            }
        });
    }
}
