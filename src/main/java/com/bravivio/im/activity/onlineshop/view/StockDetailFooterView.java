/*
 * Renders the footer of a stock-in or stock-out detail page: the remark, the item and piece
 * totals, and the money lines. The host first calls setPageStyle to store the page type, then
 * calls setData. setData applies the style again with the record, because the stock-in in-type can
 * hide the payable rows, and then fills the texts. Stock-in shows the total payable, the paid
 * amount, the paying account and the amount still due, while stock-out shows only its cost. Every
 * money value is passed through DecimalFormatUtils.changeF2Y as a decimal string and gets 元
 * appended.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.StockDetailActivity;
import com.bravivio.tt.retrofit.model.shop.StockDetailBean;

public class StockDetailFooterView extends LinearLayout {

    private Context mContext;
    private TextView mBackupTv;
    private TextView mTotalTv;
    private TextView mTotalMoneyTitleTv;
    private TextView mTotalMoneyTv;
    private TextView mPayedMoneyTitleTv;
    private TextView mPayedMoneyTv;
    private TextView mPayAccountTitleTv;
    private TextView mPayAccountTv;
    private TextView mPaymentTv;
    private TextView mPaymentTitleTv;
    private TextView mBackupTitleTv;
    /**
     * Page type as an ordinal of StockDetailActivity.StockType. It stays 0 until setPageStyle
     * runs, and setData branches on it, so setPageStyle has to be called before setData.
     */
    private int type;

    public StockDetailFooterView(Context context) {
        this(context, null);
    }

    public StockDetailFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockDetailFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Inflating with this as the parent attaches the layout to this view, so each findViewById
        // below searches the footer layout.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_stock_detail_footer, this);

        mBackupTitleTv = rootView.findViewById(R.id.backup_tv);
        mBackupTv = rootView.findViewById(R.id.backup_value_tv);
        mTotalTv = rootView.findViewById(R.id.total_value_tv);

        mTotalMoneyTitleTv = rootView.findViewById(R.id.total_money_tv);
        mTotalMoneyTv = rootView.findViewById(R.id.total_money_value_tv);

        mPayedMoneyTitleTv = rootView.findViewById(R.id.payed_money_tv);
        mPayedMoneyTv = rootView.findViewById(R.id.payed_money_value_tv);

        mPayAccountTitleTv = rootView.findViewById(R.id.pay_account_tv);
        mPayAccountTv = rootView.findViewById(R.id.pay_account_value_tv);

        mPaymentTv = rootView.findViewById(R.id.payment_money_value_tv);
        mPaymentTitleTv = rootView.findViewById(R.id.payment_money_tv);
    }

    /**
     * 设置页面样式
     *
     * @param type
     */
    public void setPageStyle(int type) {
        this.setPageStyle(type, null);
    }

    /**
     * 设置页面样式
     *
     * @param type
     */
    public void setPageStyle(int type, StockDetailBean.ResultBean data) {
        this.type = type;
        if (type == StockDetailActivity.StockType.in.ordinal()) {
            // 入库界面
            mPaymentTitleTv.setText("剩余应付：");
            mBackupTitleTv.setText("入库单备注：");
            // With null data, as passed by the one-argument overload, the stock-in branch changes
            // only the titles and leaves the row visibility as it was until setData supplies a
            // record.
            if (data != null) {
                // In-type 2 hides the total, paid and account rows and renames the remaining line
                // to the stock-in amount. Any other in-type shows those rows again, so a reused
                // view recovers after an earlier type-2 record.
                if (data.getIn_type_int() == 2) {
                    mPaymentTitleTv.setText("入库金额：");
                    mTotalMoneyTv.setVisibility(GONE);
                    mTotalMoneyTitleTv.setVisibility(GONE);
                    mPayedMoneyTitleTv.setVisibility(GONE);
                    mPayedMoneyTv.setVisibility(GONE);
                    mPayAccountTitleTv.setVisibility(GONE);
                    mPayAccountTv.setVisibility(GONE);
                } else {
                    mPaymentTitleTv.setText("剩余应付：");
                    mTotalMoneyTv.setVisibility(VISIBLE);
                    mTotalMoneyTitleTv.setVisibility(VISIBLE);
                    mPayedMoneyTitleTv.setVisibility(VISIBLE);
                    mPayedMoneyTv.setVisibility(VISIBLE);
                    mPayAccountTitleTv.setVisibility(VISIBLE);
                    mPayAccountTv.setVisibility(VISIBLE);
                }
            }
        } else {
            // 出库界面
            mTotalMoneyTv.setVisibility(GONE);
            mTotalMoneyTitleTv.setVisibility(GONE);
            mPayedMoneyTitleTv.setVisibility(GONE);
            mPayAccountTitleTv.setVisibility(GONE);
            mPayedMoneyTv.setVisibility(GONE);
            mPayAccountTv.setVisibility(GONE);
            mPaymentTitleTv.setText("出库成本：");
            mBackupTitleTv.setText("出库单备注：");
        }
    }

    /**
     * 设置基本数据
     *
     * @param data
     */
    public void setData(StockDetailBean.ResultBean data) {
        mBackupTv.setText(TextUtils.isEmpty(data.getRemark()) ? "" : data.getRemark());
        // Applies the style again with the record, since the stock-in layout depends on its
        // in-type.
        setPageStyle(type, data);
        long payMentVaule;
        if (type == StockDetailActivity.StockType.in.ordinal()) {
            // The amount still due is the total payable minus the paid amount, e.g. 10000 - 2500 =
            // 7500 before formatting. For stock-out the total price is shown in the same place
            // instead.
            payMentVaule = data.getTotal_pay() - data.getPaid();
            setTotalMoneyVaule(data);
            setPayedMoney(data);
            setPayAccount(data);
        } else {
            payMentVaule = data.getTotal_price();
        }

        // The fixed wording, one character before the item count and two characters between the
        // counts, sets the span offsets below, so changing the text means changing the offsets
        // too.
        String totalTxt = "共" + data.getItem_quantity() + "项 " + data.getTotal_quantity() + "个";
        SpannableString totalSpannableString = new SpannableString(totalTxt);
        // The span offsets follow the length of the item count. For "共3项 12个", offsets 1–2
        // cover "3" and 4 to length-1 cover "12", which leaves the trailing 个 uncoloured.
        int itemLen = String.valueOf(data.getItem_quantity()).length();
        totalSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F87C27")), 1, 1 + itemLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F87C27")), 3 + itemLen, totalTxt.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTotalTv.setText(totalSpannableString);

        mPaymentTv.setText(DecimalFormatUtils.changeF2Y(String.valueOf(payMentVaule), true) + "元");
    }

    /**
     * 设置应付金额
     *
     * @param data
     */
    private void setTotalMoneyVaule(StockDetailBean.ResultBean data) {
        String toatalPriceTxt = DecimalFormatUtils.changeF2Y(String.valueOf(data.getTotal_pay()), true) + "元";
        SpannableString spannableString = new SpannableString(toatalPriceTxt);
        // The span ends at length-1, so every character except the trailing 元 is drawn in #F87C27.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F87C27")), 0, toatalPriceTxt.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTotalMoneyTv.setText(spannableString);
    }

    /**
     * 已付金额
     *
     * @param data
     */
    private void setPayedMoney(StockDetailBean.ResultBean data) {
        mPayedMoneyTv.setText(DecimalFormatUtils.changeF2Y(String.valueOf(data.getPaid()), true) + "元");
    }

    /**
     * 付款账户
     *
     * @param data
     */
    private void setPayAccount(StockDetailBean.ResultBean data) {
        // The card number is appended in brackets only when it is non-empty, e.g. bank text B with
        // card 1234 gives "B (1234)". Without a card number only the bank text is shown.
        String cardNumStr = "";
        if (!TextUtils.isEmpty(data.getAccount_card_num())) {
            cardNumStr = " (" + data.getAccount_card_num() + ")";
        }
        mPayAccountTv.setText(data.getAccount_bank() + cardNumStr);
    }
}
