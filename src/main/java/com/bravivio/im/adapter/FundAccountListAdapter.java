/*
 * Lists fund account choices in one of two fixed modes picked at construction. In type mode each
 * row shows a name, description and local icon for an account category and opens the list of
 * accounts of that category. In list mode each row shows a name and remote logo and opens the
 * add-account screen for that entry. Every row in one adapter uses the same layout, since the view
 * type is ignored.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.AddFundAccountActivity;
import com.bravivio.im.activity.onlineshop.AddFundAccountListActivity;
import com.bravivio.tt.retrofit.model.shop.FundAccountAllBean;

import java.util.List;

public class FundAccountListAdapter extends BaseQuickAdapter<FundAccountAllBean.ResultBean.CashBean, BaseViewHolder> {
    private List<FundAccountAllBean.ResultBean.CashBean> mData;
    /**
     * Decides the layout and holder for every row; it is set only in the constructor.
     */
    private FundListItemType mItemType;

    public FundAccountListAdapter(Context mContext, List<FundAccountAllBean.ResultBean.CashBean> data, FundListItemType itemType) {
        super(data);
        this.mContext = mContext;
        this.mData = data;
        this.mItemType = itemType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder depends only on the mode, so viewType has no effect on which layout is
        // inflated.
        if (mItemType == FundListItemType.type) {
            return new FundAccountTypeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_fund_account_type_item, parent, false));
        }

        return new FundAccountListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_fund_account_list_item, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder holder, FundAccountAllBean.ResultBean.CashBean item) {
        int position = 0;
        if (holder.getLayoutPosition() >= getHeaderLayoutCount()) {
            position = holder.getLayoutPosition() - getHeaderLayoutCount();
        }

        // The cast relies on onCreateViewHolder having built the holder from the same mode.
        if (mItemType == FundListItemType.type) {
            ((FundAccountTypeViewHolder) holder).convert(item);
        } else {
            ((FundAccountListViewHolder) holder).convert(item);
        }
    }

    class FundAccountListViewHolder extends BaseViewHolder {
        private ImageView logoIv;
        private TextView nameTv;
        private View main;

        public FundAccountListViewHolder(View view) {
            super(view);
            logoIv = (ImageView) view.findViewById(R.id.account_iv);
            nameTv = (TextView) view.findViewById(R.id.account_name_tv);
            main = view.findViewById(bravivio.imsdk.R.id.main_rl);
        }

        public void convert(FundAccountAllBean.ResultBean.CashBean item) {
            if (item == null) return;
            // An empty or null name is shown as blank text.
            nameTv.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());

            GlideUtils.loadImage(item.getLogo(), R.drawable.icon_account_default, logoIv);

            main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the whole entry to the add-account screen.
                    AddFundAccountActivity.open(mContext, item);
                }
            });
        }
    }

    class FundAccountTypeViewHolder extends BaseViewHolder {
        private ImageView logoIv;
        private TextView nameTv;
        private TextView descTv;
        private View main;

        public FundAccountTypeViewHolder(View view) {
            super(view);
            logoIv = (ImageView) view.findViewById(R.id.account_iv);
            nameTv = (TextView) view.findViewById(R.id.account_name_tv);
            descTv = (TextView) view.findViewById(R.id.account_desc_tv);
            main = view.findViewById(bravivio.imsdk.R.id.main_rl);
        }

        public void convert(FundAccountAllBean.ResultBean.CashBean item) {
            if (item == null) return;
            nameTv.setText(item.getName());
            descTv.setText(item.getDesc());
            // The logo is a drawable resource id held on the item, not an image URL.
            logoIv.setImageResource(item.getLogoRes());

            main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the category's account type is passed on, not the whole entry.
                    AddFundAccountListActivity.open(mContext, item.getAccount_type());
                }
            });
        }
    }

    /**
     * 列表布局类型
     */
    public enum FundListItemType {
        type, // 目录
        list // 列表
    }
}
