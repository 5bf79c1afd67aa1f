/*
 * Top level of a three-level price monitor list. Each hotel row shows its name and hosts a
 * vertical list of check-in dates, and each date hosts a list of room types. The warning threshold
 * unit given to the constructor is passed down to every nested adapter, so all levels format float
 * values the same way.
 */
package com.bravivio.hotel.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.InComePriceMonitorBean;
import com.bravivio.hotel.ui.activity.CompanyMainActivity;
import com.bravivio.tt.retrofit.common.Constants;

public class InComePriceMonitorAdapter extends BaseQuickAdapter<InComePriceMonitorBean.ContentDTO.HotelDetailVoListDTO, BaseViewHolder> {
    private int warningThresholdUnit = 0;

    public InComePriceMonitorAdapter(int warningThresholdUnit) {
        super(R.layout.item_income_price_monitor_layout);
        this.warningThresholdUnit = warningThresholdUnit;
    }

    @Override
    protected void convert(BaseViewHolder holder, InComePriceMonitorBean.ContentDTO.HotelDetailVoListDTO item) {
        holder.setText(R.id.tv_title, item.getHotelName());
        // A new child adapter and layout manager are created on each bind, so a recycled row never
        // shows the previous hotel's dates.
        InComePriceMonitorItemAdapter adapter = new InComePriceMonitorItemAdapter(warningThresholdUnit);
        RecyclerView recyclerView = holder.getView(R.id.ry_room_type_by_date);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getRoomDetailVoList());

        TextView textView = holder.getView(R.id.tv_detail);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All activities are finished first, so the main activity starts as the only
                // screen. The bundle then selects navigation page 1 and carries the
                // "incomewarningrules" tag under INTENT_TAG.
                ActivityUtils.finishAllActivities();
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.BUNDLE_MAIN_NAV_PAGE, 1);
                bundle.putString(Constants.INTENT_TAG, "incomewarningrules");
                ActivityUtils.startActivity(bundle, CompanyMainActivity.class);

            }
        });
    }
}
