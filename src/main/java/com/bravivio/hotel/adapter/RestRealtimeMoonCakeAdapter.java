/*
 * Shows title and value pairs for real-time figures, one row per bean in the
 * item_rest_real_time_moon_cake layout.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.RestRealtimeMoonCakeAdapterBean;

public class RestRealtimeMoonCakeAdapter extends BaseQuickAdapter
<RestRealtimeMoonCakeAdapterBean, BaseViewHolder> {
    public RestRealtimeMoonCakeAdapter() {
        super(R.layout.item_rest_real_time_moon_cake);
    }
    @Override
    protected void convert(BaseViewHolder helper, RestRealtimeMoonCakeAdapterBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // A missing value shows the placeholder "--" instead of empty text. Both branches write
        // tv_value, so a recycled row never keeps an old value.
        if(item.getValue()==null){
            helper.setText(R.id.tv_value,"--");
        }else {
            helper.setText(R.id.tv_value,item.getValue());
        }
   
    }
}
