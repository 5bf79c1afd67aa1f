/*
 * Turns each fixed module key into an icon and a Chinese label on one text view, with the icon
 * attached through TextViewUtils as a compound drawable. Taps on that text view go to the
 * adapter's child-click listener.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.TextViewUtils;

import java.util.List;

public class WorklinOtherAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public WorklinOtherAdapter(Context mContext, List<String> data) {
        super(R.layout.item_worlin_other_adapter, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(bravivio.imsdk.R.id.txt_item);
        // Keys are matched exactly and case-sensitively, and there is no default branch. An
        // unknown key leaves a recycled row showing its previous icon and label. A null item
        // throws a NullPointerException, because a switch on a String dereferences it.
        switch (item) {
            case "business":
                TextViewUtils.setTextDrawable(mContext, R.drawable.work_line_shangji, textView, 1);
                textView.setText("商机");
                break;
            case "okr":
                TextViewUtils.setTextDrawable(mContext, R.drawable.okr, textView, 1);
                textView.setText("目标okr");
                break;
            case "crm":
                TextViewUtils.setTextDrawable(mContext, R.drawable.company_app_crm, textView, 1);
                textView.setText("客户crm");
                break;
            case "approval":
                TextViewUtils.setTextDrawable(mContext, R.drawable.work_line_approval, textView, 1);
                textView.setText("审批");
                break;
            case "daily":
                TextViewUtils.setTextDrawable(mContext, R.drawable.work_line_log, textView, 1);
                textView.setText("日志");
                break;
            case "notices":
                TextViewUtils.setTextDrawable(mContext, R.drawable.gonggao_icon, textView, 1);
                textView.setText("公告");
                break;
            case "eam":
                TextViewUtils.setTextDrawable(mContext, R.drawable.work_line_jiazichan, textView, 1);
                textView.setText("佳资产");
                break;
        }

        // Registered on each bind, so the click still works after the view is recycled and rebound
        // to another key.
        helper.addOnClickListener(bravivio.imsdk.R.id.txt_item);
    }
}
