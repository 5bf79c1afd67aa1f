/*
 * Binds each PayAppsBean.ContentBean to item_pay_item, showing its app title with one of four
 * coloured drawables attached to the name text.
 */
package com.bravivio.im.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.TextViewUtils;
import com.bravivio.tt.retrofit.model.clouderwork.PayAppsBean;

import java.util.ArrayList;
import java.util.List;

public class PayItemAdapter extends BaseQuickAdapter<PayAppsBean.ContentBean, BaseViewHolder> {

    /**
     * Icons cycled through by position; the order of the four adds sets the colour sequence.
     */
    private List<Integer> resList = new ArrayList<>();

    public PayItemAdapter(List<PayAppsBean.ContentBean> list) {
        super(R.layout.item_pay_item, list);
        resList.add(R.drawable.icon_blue);
        resList.add(R.drawable.icon_red);
        resList.add(R.drawable.icon_huanng);
        resList.add(R.drawable.icon_green);
    }


    @Override
    protected void convert(BaseViewHolder helper, PayAppsBean.ContentBean item) {
        TextView txt_name = helper.getView(R.id.txt_name);
        // Adapter position modulo 4 picks the icon: position 5 gives index 1, the second drawable
        // added.
        TextViewUtils.setTextDrawable(mContext, resList.get(helper.getAdapterPosition() % 4), txt_name, 0);
        txt_name.setText(item.getAppTitle());
    }
}
