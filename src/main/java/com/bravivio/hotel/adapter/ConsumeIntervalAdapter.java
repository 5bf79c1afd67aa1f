/*
 * Lists consumption bands, each as a name, a progress bar and a percentage label, with the bar and
 * the label both driven by the item's rate.
 */
package com.bravivio.hotel.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.IndicatorConsumeBean;

public class ConsumeIntervalAdapter extends BaseQuickAdapter<IndicatorConsumeBean, BaseViewHolder> {

    public ConsumeIntervalAdapter() {
        super(R.layout.item_consume_interval);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndicatorConsumeBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ProgressBar progressBar = helper.getView(R.id.progress);
        // The cast drops the fraction: a rate of 45.8 fills 45 while the label reads "45.8%".
        progressBar.setProgress((int) item.getRate());
        helper.setText(R.id.tv_progress_desc, item.getRate()+"%");
    }
}
