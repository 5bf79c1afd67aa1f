/*
 * Lists stock summary entries, one row per item, showing name, brand, unit, quantity, SKU code,
 * spec, a coloured total price and an image; tapping a row opens the goods detail screen.
 * onCreateDefViewHolder keeps the library's holders for header, empty, loading and footer rows and
 * builds a StockDetailHolder for every other view type, so convert can cast to it. The holder
 * looks up its views once when created and fills them on each bind.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.GoodsDetailInfoActivity;
import com.bravivio.tt.retrofit.model.shop.StockDetailBean;

import java.util.List;

/**
 * Description：库存汇总
 */
public class StockDetailAdapter extends BaseQuickAdapter<StockDetailBean.ResultBean.DatasBean, BaseViewHolder> {
    /**
     * Stores the context in the library's mContext field, which both inflation and the tap handler
     * use.
     */
    public StockDetailAdapter(Context context, List<StockDetailBean.ResultBean.DatasBean> data) {
        super(data);
        this.mContext = context;
    }

    // 创建新ViewHolder，用于创建已填充的新的ViewHolder
    // 这一过程中不绑定数据
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

        // The library's special rows keep their own holders, because casting them to
        // StockDetailHolder in convert would throw.
        switch (viewType) {
            case BaseQuickAdapter.HEADER_VIEW:
            case BaseQuickAdapter.EMPTY_VIEW:
            case BaseQuickAdapter.LOADING_VIEW:
            case BaseQuickAdapter.FOOTER_VIEW:
                return super.onCreateDefViewHolder(parent, viewType);
            default:
                return new StockDetailHolder(LayoutInflater.from(mContext).inflate(R.layout.item_stock_detail_list, parent, false));

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, StockDetailBean.ResultBean.DatasBean item) {
        ((StockDetailHolder) helper).convert(item);

    }


    class StockDetailHolder extends BaseViewHolder {
        private View mainView;
        private TextView skuName;
        private TextView skuBrand;
        private TextView skuUnit;
        private TextView skuAmount;
        private TextView skuId;
        private TextView totalPrice;
        private ImageView skuIcon;
        private TextView spec;

        public StockDetailHolder(View view) {
            super(view);
            mainView = view.findViewById(R.id.detail_main_rl);
            skuName = view.findViewById(R.id.sku_name_tv);
            skuBrand = view.findViewById(R.id.sku_brand_value_tv);
            skuUnit = view.findViewById(R.id.sku_unit_value_tv);
            skuAmount = view.findViewById(R.id.sku_amount_value_tv);
            skuId = view.findViewById(R.id.sku_id_value_tv);
            totalPrice = view.findViewById(R.id.total_price_value_tv);
            skuIcon = view.findViewById(R.id.sku_icon_iv);
            spec = view.findViewById(R.id.spec_value_tv);
        }

        /**
         * A null item leaves the recycled row showing whatever it held before, including its old
         * click listener.
         */
        public void convert(StockDetailBean.ResultBean.DatasBean item) {
            if (item != null) {
                // Null or empty text fields are shown as blank text instead of being passed in
                // directly.
                skuName.setText(TextUtils.isEmpty(item.getGoods_name()) ? "" : item.getGoods_name());
                skuBrand.setText(TextUtils.isEmpty(item.getBrand_name()) ? "" : item.getBrand_name());
                skuUnit.setText(TextUtils.isEmpty(item.getUnit_name()) ? "" : item.getUnit_name());
                skuAmount.setText(String.valueOf(item.getQuantity()));
                skuId.setText(TextUtils.isEmpty(item.getSku_code()) ? "" : item.getSku_code());
                spec.setText(TextUtils.isEmpty(item.getAttr_names()) ? "" : item.getAttr_names());
                // The label and currency sign come first, then the amount as formatted by
                // changeF2Y with the raw total passed as text.
                String total_price = "总价：¥ " + DecimalFormatUtils.changeF2Y(String.valueOf(item.getTotal_price()), true);
                SpannableString spannableString = new SpannableString(total_price);
                // Index 3 skips the label 总价：, so only the currency sign and the amount turn
                // orange; for a formatted amount X, the span covers "¥ X".
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F87C27")), 3, total_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                totalPrice.setText(spannableString);
                GlideUtils.loadImage(item.getHead_image(), R.drawable.icon_goods_default, skuIcon);

                // Each bind sets a new listener that replaces the one from the row's earlier item,
                // so a tap opens the spu id of the item bound last.
                mainView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsDetailInfoActivity.open(mContext, item.getSpu_id());
                    }
                });
            }
        }
    }
}
