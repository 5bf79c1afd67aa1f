/*
 * Lists supplier names, colouring the one whose id equals selectedId in a highlight colour and the
 * rest in the default colour, and reports taps on a name through the child click listener.
 */
package com.bravivio.im.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.SupplierListBean;

import java.util.List;

public class ChoiceSupplierAdapter extends BaseQuickAdapter<SupplierListBean.ContentBean.DataBean, BaseViewHolder> {
    /**
     * Starts empty, so no row is highlighted until an id is set; a new id reaches only rows bound
     * afterwards, so the adapter must be refreshed for it to show.
     */
    private String selectedId="";

    public ChoiceSupplierAdapter(List<SupplierListBean.ContentBean.DataBean> data) {
        super(R.layout.item_choice_supplier_name, data);
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierListBean.ContentBean.DataBean item) {
        TextView txtName = helper.getView(R.id.txt_name);
        txtName.setText(item.getSupplierName());
        if (item.getSupplierId().equals(selectedId)){
            txtName.setTextColor(Color.parseColor("#F46A00"));
        }else {
            txtName.setTextColor(Color.parseColor("#d9000000"));
        }

        helper.addOnClickListener(R.id.txt_name);

    }


}
