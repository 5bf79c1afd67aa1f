/*
 * Shows daily department energy details as ranked rows with three value columns, the rank being
 * adapter position plus one. A title block appears above the first row only, and alternate rows
 * are striped.
 */
package com.bravivio.hotel.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelDayActualBean;

import java.util.List;

/**
 * 部门能耗排名适配器
 */
public class DepartmentEnergyRankAdapter2 extends BaseQuickAdapter<EnergyHotelDayActualBean.TableDetailsBean, BaseViewHolder> {


    public DepartmentEnergyRankAdapter2(@Nullable List<EnergyHotelDayActualBean.TableDetailsBean> data) {
        super(R.layout.adapter_depart_energy_rank2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnergyHotelDayActualBean.TableDetailsBean item) {
        LinearLayout llTitle = helper.getView(R.id.adapter_root_title);

        // Reset to hidden before showing it for position 0, because holders are reused for other
        // positions.
        llTitle.setVisibility(View.GONE);

        if (helper.getAbsoluteAdapterPosition() == 0) {
            llTitle.setVisibility(View.VISIBLE);
        }

        String rankName = item.getDeptName();
        List<String> detailList = item.getDetailList();
        // The columns default to empty text, so rows without valid details still overwrite a
        // reused holder's old values.
        String rankTotal01 = "";
        String rankTotal02 = "";
        String rankTotal03 = "";
        // Values are used only when the list has exactly three entries; a list of two or four
        // leaves all three columns blank.
        if (detailList != null && detailList.size() == 3) {
            rankTotal01 = detailList.get(0);
            rankTotal02 = detailList.get(1);
            rankTotal03 = detailList.get(2);
        }


        // The rank is the position plus one, e.g. position 2 shows "3", and even positions get a
        // white background.
        helper.setText(R.id.rank_number, helper.getAbsoluteAdapterPosition() + 1 + "")
                .setText(R.id.rank_name, rankName)
                .setText(R.id.rank_total_01, rankTotal01)
                .setText(R.id.rank_total_02, rankTotal02)
                .setText(R.id.rank_total_03, rankTotal03)
                .setBackgroundColor(R.id.adapter_root, helper.getAbsoluteAdapterPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.white)
                        : mContext.getResources().getColor(R.color.f8f9fa));
    }
}
