/*
 * Shows app tabs as text rows. The selected one has white text on a filled background, and the
 * others have translucent dark text and no background. Taps on the row parent go to the adapter's
 * child-click listener. The highlight follows each item's isSelected flag at bind time, so it only
 * moves when rows are rebound.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;

import java.util.List;

public class WorkLineManagerAdapter extends BaseQuickAdapter<AppListAllBean.ContentBean.OrgAppEntityTabVoBean, BaseViewHolder> {

    public WorkLineManagerAdapter(List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> data) {
        super(R.layout.item_worklinemanager_adapter_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppListAllBean.ContentBean.OrgAppEntityTabVoBean item) {
        // The id comes from bravivio.imsdk.R while the layout comes from com.bravivio.hotel.R.
        // The layout must contain a view with that id.
        TextView view = helper.getView(bravivio.imsdk.R.id.txt);
        view.setText(item.getAppTitle());
        helper.addOnClickListener(R.id.lin_parent);

        // Both branches set a text colour and a background, so a recycled row never keeps the
        // other state.
        if (item.isSelected()) {
            view.setTextColor(Color.parseColor("#FFFFFF"));
            view.setBackgroundResource(bravivio.imui.R.drawable.shape_948047_16);
        } else {
            view.setTextColor(Color.parseColor("#a6000000"));
            view.setBackground(null);
        }

    }

}
