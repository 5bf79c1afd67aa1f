/*
 * Binds asset record entries into list rows, each showing a category, a formatted date and a
 * signed, coloured amount, and opens the bill detail screen when the row is tapped. The shop
 * hotline flag and the app content bean are set from outside and read only at tap time, so
 * changing them needs no rebind. When the flag is on, the detail screen opens only from the
 * callback that WorkLineProx receives together with the content bean.
 */
package com.bravivio.im.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.BillDetailActivity;
import com.bravivio.im.fragment.company.utils.WorkLineProx;
import com.bravivio.imui.utils.DateUtil;
import com.bravivio.tt.retrofit.model.clouderwork.AppListAllBean;
import com.bravivio.tt.retrofit.model.shop.AssetRecordsDetailsBean;

import java.util.List;

public class AccountFlowAdapter extends BaseQuickAdapter<AssetRecordsDetailsBean, BaseViewHolder> {

    private boolean isOnShopWorkLine = false;// 是不是购物热线
    private WorkLineProx workLineProx;
    private AppListAllBean.ContentBean contentBean;

    public AccountFlowAdapter( List<AssetRecordsDetailsBean> data) {
        super(R.layout.adapter_account_item_info, data);
    }

    public void setOnShopWorkLine(boolean onShopWorkLine) {
        isOnShopWorkLine = onShopWorkLine;
    }

    public void setAppContentBean(AppListAllBean.ContentBean contentBean) {

        this.contentBean = contentBean;
    }

    /**
     * Treats a null backing list the same as an empty one, so callers can check this before the
     * adapter has any data.
     */
    public boolean isEmpty() {
        return getData() == null || getData().size() == 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetRecordsDetailsBean item) {
        if(item == null) {
            return;
        }

        // Created lazily on the first bind because it needs mContext, then reused for every later
        // row and click.
        if (workLineProx==null){
            workLineProx = new WorkLineProx(mContext);
        }
        TextView income_type_tv = helper.getView(R.id.income_type_tv);
        income_type_tv.setText(TextUtils.isEmpty(item.getCategory())? "" : item.getCategory());
        TextView date_tv = helper.getView(R.id.date_tv);
        date_tv.setText(TextUtils.isEmpty(item.getDate())? "" : DateUtil.formateStringDate2(item.getDate()));
        TextView profit_tv = helper.getView(R.id.profit_tv);
        String profit = DecimalFormatUtils.changeF2Y(String.valueOf(item.getAmount()),true);
        // Long amounts are clipped to their first 13 characters plus an ellipsis, so a
        // 15-character string shows as 16 characters.
        if (!TextUtils.isEmpty(profit) && profit.length()>13){
            profit = profit.substring(0,13)+"...";
        }
        int fee_type = item.getFee_type();
                // Only fee_type 1 counts as spending; every other value, including 0 or any
                // unknown code, takes the income branch and gets a leading plus sign.
                if (fee_type == 1) {// 支出
            profit_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_85));
            profit_tv.setText(profit);
        } else {// 收入
            profit_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_account_income));
            profit_tv.setText("+" + profit);
        }
        // The listener is set again on every bind, so a recycled row always opens the record it
        // currently shows rather than the one it showed before.
        helper.getView(bravivio.imsdk.R.id.main_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnShopWorkLine){
                    workLineProx.chargeStatustWithAppServiceType(new WorkLineProx.ChargeStatusCallBack() {
                        @Override
                        public void callBack() {
                            BillDetailActivity.open(mContext, item);
                        }
                    },contentBean);
                }else {
                    BillDetailActivity.open(mContext,item);
                }
            }
        });
    }

}
