/*
 * Binds sales staff ranking rows, showing rank, team, name, received payment, completion rate and
 * target amount. The rank is the row's position plus one, so the list is expected to arrive
 * already sorted. Rows alternate between two background colors.
 */
package com.bravivio.hotel.adapter;

import android.content.res.Resources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.PersonalRankingBean;

import java.util.List;

public class SalePersonRankAdapter extends BaseQuickAdapter<PersonalRankingBean.ContentDTO, BaseViewHolder> {


    public SalePersonRankAdapter(List<PersonalRankingBean.ContentDTO> data) {
        super(R.layout.adapter_sale_person_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalRankingBean.ContentDTO item) {
        // Position 0 shows rank "1", position 1 shows "2", and so on.
        helper.setText(R.id.tvRankNum, (helper.getAbsoluteAdapterPosition() + 1) + "");
        helper.setText(R.id.tvTeamName, item.getTeamName());
        helper.setText(R.id.tvName, item.getName());
        // Amounts go through addCommaDots2 with a currency prefix, and the rate goes through
        // formatStr with a percent sign.
        helper.setText(R.id.tvReceiveMoney, "￥" + DecimalFormatUtils.addCommaDots2(item.getReceivedPaymentAmount()));
        helper.setText(R.id.tvFinishRate, DecimalFormatUtils.formatStr(item.getFinishRate()) + "%");
        helper.setText(R.id.tvIncome, "￥" + DecimalFormatUtils.addCommaDots2(item.getTargetAmount()));
        Resources resources = mContext.getResources();
        // Even positions get a white background and odd ones the f8f9fa color, which gives the
        // table its striped rows.
        helper.setBackgroundColor(R.id.adapter_roomMonitor_root, helper.getAdapterPosition() % 2 == 0 ? resources.getColor(R.color.white) : resources.getColor(R.color.f8f9fa));
    }
}
