/*
 * Renders the header of a stock-in or stock-out detail page: the serial number, the type label,
 * the time, the operator and, for stock-in only, the supplier. setPageStyle stores the type and
 * switches the type badge background, the time title and the supplier row. setData then reads that
 * stored type to choose which fields to fill, so the two calls must come in that order. A null or
 * empty value in the record is shown as blank text.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.StockDetailActivity;
import com.bravivio.tt.retrofit.model.shop.StockDetailBean;

/**
 * 出入库详情头部
 */
public class StockDetailHeaderView extends LinearLayout {

    private Context mContext;
    private TextView mNumberTv;
    private TextView mTypeTv;
    private TextView mSupplierTv;
    private TextView mSupplierTitleTv;
    private TextView mDateTv;
    private TextView mDataTitleTv;
    private TextView mOperatorTv;
    /**
     * Ordinal of StockDetailActivity.StockType, which stays 0 until setPageStyle is called.
     */
    private int type;


    public StockDetailHeaderView(Context context) {
        this(context, null);
    }

    public StockDetailHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_stock_detail_header, this);
        mNumberTv = rootView.findViewById(R.id.stock_no);
        mTypeTv = rootView.findViewById(R.id.stock_type_tv);
        mDataTitleTv = rootView.findViewById(R.id.op_time_tv);
        mDateTv = rootView.findViewById(R.id.op_time_value_tv);
        mOperatorTv = rootView.findViewById(R.id.op_name_value_tv);
        mSupplierTv = rootView.findViewById(R.id.op_supplier_value_tv);
        mSupplierTitleTv = rootView.findViewById(R.id.op_supplier_tv);
    }

    /**
     * 设置页面样式
     *
     * @param type
     */
    public void setPageStyle(int type) {
        this.type = type;
        // The supplier row is made visible again here, so a view reused after a stock-out page
        // shows it.
        if (type == StockDetailActivity.StockType.in.ordinal()) {
            // 入库界面
            mTypeTv.setBackgroundResource(R.drawable.bg_stock_in_button);
            mDataTitleTv.setText("入库时间：");
            mSupplierTv.setVisibility(VISIBLE);
            mSupplierTitleTv.setVisibility(VISIBLE);
        } else {
            // 出库界面
            mDataTitleTv.setText("出库时间：");
            mTypeTv.setBackgroundResource(R.drawable.bg_stock_out_button);
            mSupplierTv.setVisibility(GONE);
            mSupplierTitleTv.setVisibility(GONE);
        }
    }

    /**
     * 设置基本数据
     *
     * @param data
     */
    public void setData(StockDetailBean.ResultBean data) {
        // Each text field falls back to "" when the record value is null or empty, since
        // TextUtils.isEmpty treats both the same.
        mNumberTv.setText(TextUtils.isEmpty(data.getSerial_number()) ? "" : data.getSerial_number());
        if (type == StockDetailActivity.StockType.in.ordinal()) {
            mTypeTv.setText(TextUtils.isEmpty(data.getIn_type()) ? "" : data.getIn_type());
            // The supplier text is the name followed by the phone in brackets when a phone is
            // present, e.g. name A and phone 555 give "A (555)". A missing name with a phone gives
            // " (555)".
            StringBuilder supplier = new StringBuilder();
            supplier.append(TextUtils.isEmpty(data.getSupplier_name()) ? "" : data.getSupplier_name());
            if (!TextUtils.isEmpty(data.getSupplier_phone())) {
                supplier.append(" (");
                supplier.append(data.getSupplier_phone());
                supplier.append(")");
            }
            mSupplierTv.setText(supplier.toString());
        } else {
            // Stock-out fills only the out-type label and leaves the supplier row alone, because
            // setPageStyle has already hidden it.
            mTypeTv.setText(TextUtils.isEmpty(data.getOut_type()) ? "" : data.getOut_type());
        }
        mDateTv.setText(TextUtils.isEmpty(data.getCreate_at()) ? "" : data.getCreate_at());
        mOperatorTv.setText(TextUtils.isEmpty(data.getOperator()) ? "" : data.getOperator());
    }
}
