/*
 * Renders a goods detail list made of two row kinds: one header describing the product and SKU
 * rows after it. convert dispatches on the registered view type, and each branch casts the item to
 * the bean it expects. The list must therefore pair GoodInfoBean.ResultBean items with the header
 * type and SkuListBean.ResultBean items with the content type.
 */
package com.bravivio.im.fragment.onlineshop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.FilePreviewActivity;
import com.bravivio.tt.retrofit.model.shop.GoodInfoBean;
import com.bravivio.tt.retrofit.model.shop.SkuListBean;

import java.util.List;

public class GoodsDetailInfoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View-type keys; each item's type must be one of these so addItemType can pick its layout.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CONTENT = 1;

    public GoodsDetailInfoAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.item_good_detail_info_header);
        addItemType(TYPE_CONTENT, R.layout.item_goods_property);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // Any other view type binds nothing.
        switch (helper.getItemViewType()) {
            case TYPE_HEADER:
                convertHeader(helper, item);
                break;
            case TYPE_CONTENT:
                converContent(helper, item);
                break;
        }

    }

    private void convertHeader(BaseViewHolder helper, MultiItemEntity item) {
        final GoodInfoBean.ResultBean goodInfoBean = (GoodInfoBean.ResultBean) item;
        ImageView imgGoods = helper.getView(R.id.img_goods);
        // The default goods icon shows while the image loads and replaces it if loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_goods_default)
                .error(R.drawable.icon_goods_default);
        Glide.with(mContext).load(goodInfoBean.getHeadimage()).apply(options).into(imgGoods);
        helper.setText(R.id.txt_good_name, goodInfoBean.getName());
        // A retail price of -1 shows a fixed text label instead of an amount; any other value, 0
        // included, is formatted and prefixed with ¥.
        if (goodInfoBean.getRetail_price() == -1) {
            helper.setText(R.id.txt_price, "多种价格");
        } else {
            helper.setText(R.id.txt_price, "¥" + DecimalFormatUtils.changeF2Y("" + goodInfoBean.getRetail_price(), true));
        }
        // These labels are literal prefixes joined to the raw values, so a null from a getter
        // appears as the text null.
        helper.setText(R.id.txt_huohao, "货号:    " + goodInfoBean.getItem_no());
        helper.setText(R.id.txt_qiyong, "启用:    " + goodInfoBean.getValid_sku_total());
        helper.setText(R.id.txt_jinyong, "禁用:    " + goodInfoBean.getInvalid_sku_total());
        helper.setText(R.id.txt_pinpai_value, goodInfoBean.getBrand_name());
        helper.setText(R.id.txt_leibie_value, goodInfoBean.getCategory_name());
        helper.setText(R.id.txt_chandi_value, goodInfoBean.getPlace_name());
        helper.setText(R.id.txt_tiaoxingma_value, goodInfoBean.getUnit_name());
        TextView txt_guige = helper.getView(R.id.txt_guige);
        imgGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored when the head image URL is null or empty, so the preview
                // opens only with a URL to show.
                if (TextUtils.isEmpty(goodInfoBean.getHeadimage())){
                    return;
                }
                FilePreviewActivity.open(mContext, goodInfoBean.getHeadimage());
            }
        });
    }

    private void converContent(BaseViewHolder helper, MultiItemEntity item) {
        SkuListBean.ResultBean resultBean = (SkuListBean.ResultBean) item;
        // Each SKU row shows the code, the formatted price, the name joined directly to its
        // attribute names, and the minimum and maximum inventory bounds.
        helper.setText(R.id.txt_sku_code, "SKU编码:  " + resultBean.getCode());
        helper.setText(R.id.txt_sku_price, "零售价:  " + DecimalFormatUtils.changeF2Y("" + resultBean.getRetail_price(), true));
        helper.setText(R.id.txt_sku_name, resultBean.getName() + resultBean.getAttr_names());
        helper.setText(R.id.txt_kucun, "警戒库存：最低：" + resultBean.getInventory_min() + " 最高：" + resultBean.getInventory_max());
        ImageView img_status = helper.getView(R.id.img_status);
        // Status 1 gets the normal icon and every other status, 0 included, the other one; both
        // branches set it so recycled views stay correct.
        if (resultBean.getStatus() == 1) {
            img_status.setImageResource(R.drawable.sku_status_nomarl);
        } else {
            img_status.setImageResource(R.drawable.sku_status_refuse);
        }
    }
}
