/*
 * Shows a shop's fund accounts as a list whose last data element is rendered as an "add account"
 * row and not as an account. getItemViewType marks every position before the last as body and the
 * last as foot. onCreateViewHolder inflates the matching holder type, and convert casts to that
 * type and binds it. Account rows open the detail screen for their item; the add row opens the
 * screen for choosing a new account type.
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
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.AddFundAccountTypeActivity;
import com.bravivio.im.activity.onlineshop.FundAccountDetailActivity;
import com.bravivio.tt.retrofit.model.shop.FundAccountBean;

import java.util.List;

public class FundAccountAdapter extends BaseQuickAdapter<FundAccountBean.ResultBean, BaseViewHolder> {
    /**
     * Context used to inflate both row layouts and to start the account screens.
     */
    private Context mContext;

    public FundAccountAdapter(Context mContext, List<FundAccountBean.ResultBean> data) {
        super(data);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are enum ordinals, so they must match what getItemViewType returns.
        if (viewType == FundItemType.foot.ordinal()) {
            return new AddFundAccountViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_fund_account_add, parent, false));
        } else if (viewType == FundItemType.body.ordinal()) {
            return new FundAccountListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_fund_account_item, parent, false));
        }

        // Types other than body and foot are built by the base adapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, FundAccountBean.ResultBean item) {
        // Converts the layout position to an index into mData by removing header rows; it stays 0
        // when the position falls inside the header count.
        int position = 0;
        if (holder.getLayoutPosition() >= getHeaderLayoutCount()) {
            position = holder.getLayoutPosition() - getHeaderLayoutCount();
        }

        // The cast relies on getItemViewType giving body to every index before the last and foot
        // to the last.
        if (position < mData.size() - 1) {
            ((FundAccountListViewHolder) holder).convert(item);
        } else if (position == mData.size() - 1) {
            ((AddFundAccountViewHolder) holder).convert();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no data the only row type reported is the add row.
        if (mData == null || mData.isEmpty()) {
            return FundItemType.foot.ordinal();
        }

        // For example, with 3 items positions 0 and 1 are accounts and position 2 is the add row.
        if (position < mData.size() - 1) {
            return FundItemType.body.ordinal();
        } else return FundItemType.foot.ordinal();
    }

    class FundAccountListViewHolder extends BaseViewHolder {
        private ImageView logoIv;
        private TextView nameTv;
        private TextView noTv;
        private TextView moneyTv;
        private View main;

        public FundAccountListViewHolder(View view) {
            super(view);
            logoIv = (ImageView) view.findViewById(R.id.account_iv);
            nameTv = (TextView) view.findViewById(R.id.account_name_tv);
            noTv = (TextView) view.findViewById(R.id.account_no_tv);
            moneyTv = (TextView) view.findViewById(R.id.money_tv);
            main = view.findViewById(bravivio.imsdk.R.id.main_rl);
        }

        public void convert(FundAccountBean.ResultBean item) {
            if (item == null) return;
            nameTv.setText(TextUtils.isEmpty(item.getBank()) ? "" : item.getBank());
            StringBuilder accountCardNum = new StringBuilder();
            // Accounts of type "default" show the shop name in place of a card number; in both
            // branches an empty value leaves the text blank.
            if ("default".equals(item.getAccount_type())) {
                if (!TextUtils.isEmpty(item.getShop_name()))
                    accountCardNum.append(item.getShop_name());
            } else {
                if (!TextUtils.isEmpty(item.getCard_num()))
                    accountCardNum.append(item.getCard_num());
            }
            noTv.setText(accountCardNum.toString());
            // The balance is turned into a string and passed to DecimalFormatUtils.changeF2Y for
            // display.
            final String moneyText = DecimalFormatUtils.changeF2Y(String.valueOf(item.getBalance()), true);
            // Text longer than 13 characters keeps its first 13 and gets "..." appended; for
            // example a 15-character amount shows 13 characters plus "...".
            if (!TextUtils.isEmpty(moneyText) && moneyText.length() > 13) {
                moneyTv.setText(moneyText.substring(0, 13) + "...");
            } else {
                moneyTv.setText(moneyText);
            }

            // Shows the default account icon as the placeholder for the logo image.
            GlideUtils.loadImage(item.getLogo(), R.drawable.icon_account_default, logoIv);

            // A new listener is set on every bind so a recycled row opens the item it currently
            // shows.
            main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FundAccountDetailActivity.open(mContext, item);
                }
            });
        }
    }

    class AddFundAccountViewHolder extends BaseViewHolder {
        private View addView;

        public AddFundAccountViewHolder(View view) {
            super(view);
            addView = view.findViewById(bravivio.imsdk.R.id.main_rl);
            // The add row carries no item data, so its click handler is attached once here.
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddFundAccountTypeActivity.open(mContext);
                }
            });
        }

        /**
         * Nothing depends on the item; the view is fixed.
         */
        public void convert() {

        }
    }

    /**
     * 列表布局类型
     */
    enum FundItemType {
        unsport, // 未支持
        foot,
        body // 内容
    }
}
