/*
 * Lists SKUs with their code, name, retail price, attributes and min/max inventory, each with a
 * checkbox that selects it. The selection lives in mSelectBean and is shared with the caller
 * through the getter and setter. convert rebuilds each checkbox's state from that list on every
 * bind, so the selection survives view recycling. Each checkbox click changes the list first and
 * then fires OnItemSelectListener, which carries no arguments, so the listener reads the current
 * selection through getSelectBean.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.GoodsSkuBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsInStockSettinsAdapter extends BaseQuickAdapter<GoodsSkuBean, BaseViewHolder> {

    /**
     * Membership uses GoodsSkuBean.equals, and the list is never cleared by the adapter itself.
     */
    private List<GoodsSkuBean> mSelectBean = new ArrayList<>();

    public List<GoodsSkuBean> getSelectBean() {
        return mSelectBean;
    }

    /**
     * Replaces the reference without rebinding, so checkboxes already on screen keep their old
     * state until the next notify.
     */
    public void setSelectBean(List<GoodsSkuBean> selectBean) {
        mSelectBean = selectBean;
    }

    public GoodsInStockSettinsAdapter(List<GoodsSkuBean> data) {
        super(R.layout.layout_item_goods_settings, data);
    }


    public interface OnItemSelectListener {
        /**
         * Called after each checkbox click, once the selection has been updated.
         */
        void onItemSelect();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mOnItemSelectListener = listener;
    }

    private OnItemSelectListener mOnItemSelectListener;

    @Override
    protected void convert(BaseViewHolder helper, final GoodsSkuBean item) {
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        final CheckBox cbSpec = helper.getView(R.id.cb_spec);
        RelativeLayout llSku = helper.getView(R.id.ll_sku);
        ImageView ivStatus = helper.getView(R.id.iv_status);
        TextView tvSku = helper.getView(R.id.tv_sku);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        LinearLayout llSpec = helper.getView(R.id.ll_spec);
        TextView tvSpec = helper.getView(R.id.tv_spec);
        LinearLayout llStatus = helper.getView(R.id.ll_status);
        TextView tvMaxStock = helper.getView(R.id.tv_enable_status);
        TextView tvMinStock = helper.getView(R.id.tv_disable_status);

        // Status 2 gets the forbidden icon; every other value, including unknown ones, gets the
        // normal icon.
        if (item.getStatus() == 2) {
            ivStatus.setImageResource(R.drawable.ic_goods_status_forbidden);
        } else {
            ivStatus.setImageResource(R.drawable.ic_goods_status_normal);
        }

        tvSku.setText(TextUtils.isEmpty(item.getCode()) ? "" : item.getCode());
        tvGoodsName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        // The price is turned into a string by concatenating it with an empty string, and then
        // formatted by DecimalFormatUtils.changeF2Y.
        String moneyText=DecimalFormatUtils.changeF2Y(""+item.getRetail_price(), true);
        tvPrice.setText("零售价：" + moneyText);
        tvSpec.setText((!TextUtils.isEmpty(item.getAttr_names())) ? item.getAttr_names() : "");
        tvMaxStock.setText("最低：" + item.getInventory_min());
        tvMinStock.setText("最高：" + item.getInventory_max());

        cbSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contains checks keep the list free of duplicates even when the same row is
                // clicked repeatedly.
                if (cbSpec.isChecked()) {
                    if (!mSelectBean.contains(item))
                        mSelectBean.add(item);
                } else {
                    if (mSelectBean.contains(item))
                        mSelectBean.remove(item);
                }
                if (mOnItemSelectListener != null) {
                    mOnItemSelectListener.onItemSelect();
                }
            }
        });

        // This runs after the click listener is attached, but setChecked does not trigger an
        // OnClickListener, so restoring the state here never changes the selection.
        if (mSelectBean.contains(item)) {
            cbSpec.setChecked(true);
        } else {
            cbSpec.setChecked(false);
        }
    }

}
