/*
 * Shows stock snapshot entries in the shared goods-info row layout. It hides the status, goods
 * count and total rows and shows unit, stock, limits, SKU and spec. The value given to setType
 * picks the bottom line: 0 shows stock cost as a price, and any other value shows a low or high
 * stock warning in its own colour instead. Tapping the row opens the goods detail screen, and
 * tapping the image opens a preview of the cover when there is one.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.FilePreviewActivity;
import com.bravivio.im.activity.onlineshop.GoodsDetailInfoActivity;
import com.bravivio.tt.retrofit.model.shop.StockSnapshopListBean;

import java.util.List;

public class StockSnapshotAdapter extends BaseQuickAdapter<StockSnapshopListBean, BaseViewHolder> {

    /**
     * Read at bind time only; changing it does not refresh rows already on screen, which switch
     * mode only when they are next bound.
     */
    private int type;

    /** Text colours of the bottom title as inflated from the layout, taken before any warning colour. */
    private ColorStateList bottomTitleColors;

    public StockSnapshotAdapter(List<StockSnapshopListBean> data) {
        super(R.layout.layout_item_goods_info, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, StockSnapshopListBean item) {
        LinearLayout ll_root = helper.getView(R.id.ll_root);
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailInfoActivity.open(mContext, item.getSpu());
            }
        });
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
        LinearLayout tv_stock_num_title = helper.getView(R.id.ll_stock_num);
        TextView tv_stock_num = helper.getView(R.id.tv_stock_num);
        LinearLayout ll_total_num = helper.getView(R.id.ll_total_num);
        TextView tv_total_num = helper.getView(R.id.tv_total_num);
        LinearLayout ll_limit = helper.getView(R.id.ll_limit);
        TextView tv_limit = helper.getView(R.id.tv_limit);
        LinearLayout ll_sku = helper.getView(R.id.ll_sku);
        TextView tv_sku = helper.getView(R.id.tv_sku);
        LinearLayout ll_spec = helper.getView(R.id.ll_spec);
        TextView tv_spec = helper.getView(R.id.tv_spec);
        TextView tv_bottom_title = helper.getView(R.id.tv_bottom_title);
        TextView tv_price = helper.getView(R.id.tv_price);
        // Captured once, from the first row bound, while that row still has its layout colours;
        // type 0 restores them on rows recycled from a warning.
        if (bottomTitleColors == null) bottomTitleColors = tv_bottom_title.getTextColors();

        // Every visibility is set on each bind because the layout is shared and holders are
        // recycled, so no row keeps another item's state.
        ll_status.setVisibility(View.GONE);
        ll_goods_num.setVisibility(View.GONE);
        ll_unit.setVisibility(View.VISIBLE);
        ll_total_num.setVisibility(View.GONE);
        tv_stock_num_title.setVisibility(View.VISIBLE);
        ll_limit.setVisibility(View.VISIBLE);
        ll_sku.setVisibility(View.VISIBLE);
        ll_spec.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(item.getCover_image(), R.drawable.icon_goods_default, iv_goods);
        tv_goods_name.setText(item.getName());
        tv_brand_name.setText(item.getBrand_name());
        tv_unit.setText(item.getUnit());
        tv_stock_num.setText(item.getQuantity() + "");
        tv_limit.setText("最低：" + item.getInventory_min() + "　最高：" + item.getInventory_max());
        tv_sku.setText(item.getSku());
        tv_spec.setText(item.getSpec());
        // Warning type 1 is shown as too low; every other warning value is shown as too high, each
        // in its own colour.
        if (type == 0) {
            tv_bottom_title.setText("库存成本：");
            tv_bottom_title.setTextColor(bottomTitleColors);
            tv_price.setText("￥" + item.getCost_price_str());
        } else {
            // The price is cleared so that a row recycled from type 0 does not keep an old cost.
            tv_price.setText("");
            tv_bottom_title.setText(item.getWarning_type() == 1 ? "库存过低" : "库存过高");
            tv_bottom_title.setTextColor(Color.parseColor(item.getWarning_type() == 1 ? "#FF00B6E1" : "#FFF5222D"));
        }
        iv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cover there is nothing to preview, so the tap is ignored.
                if (TextUtils.isEmpty(item.getCover_image())) return;
                FilePreviewActivity.open(mContext, item.getCover_image());
            }
        });

    }


}
