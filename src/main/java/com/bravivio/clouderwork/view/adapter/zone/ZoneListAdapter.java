package com.bravivio.clouderwork.view.adapter.zone;

import android.content.Context;
import android.widget.ImageView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.find.ZoneBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The zones a dynamic can be sent to. A tap on a row reaches the host as an item-child click; the
 * host marks the row and stores it here as the selected zone.
 */
public class ZoneListAdapter extends BaseQuickAdapter<ZoneBean, BaseViewHolder> {

    private ZoneBean selectZone;

    public ZoneListAdapter(Context context, List<ZoneBean> data) {
        super(R.layout.adapter_zone_list_item, data);
        mContext = context;
    }

    public ZoneBean getSelectZone() {
        return selectZone;
    }

    public void setSelectZone(ZoneBean selectZone) {
        this.selectZone = selectZone;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZoneBean item) {
        helper.setText(R.id.zone_list_name, item.getName())
                .setText(R.id.zone_list_overview, item.getOverview())
                .setVisible(R.id.zone_list_select, item.isSelect())
                .addOnClickListener(R.id.zone_list_layout);
        GlideUtils.loadImage(item.getIcon(), (ImageView) helper.getView(R.id.zone_list_icon));
    }
}
