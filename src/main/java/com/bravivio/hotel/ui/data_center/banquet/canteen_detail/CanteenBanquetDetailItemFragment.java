/*
 * Shows the details of one canteen banquet reservation on a single page. The reservation arrives
 * as a JSON string in the fragment arguments and is decoded into the detail DTO in onCreate.
 * bindView then copies each non-null field of that DTO into its text view.
 */
package com.bravivio.hotel.ui.data_center.banquet.canteen_detail;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.CanteenBanquetDetailBean;

public class CanteenBanquetDetailItemFragment extends BaseFragment {
    @BindView(R.id.tv_canteen_banquet_customer_name)
    TextView mTvCustomerName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_table_address)
    TextView tvTableAddress;
    @BindView(R.id.tv_table_number)
    TextView tvTableNumber;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.ll_no_permission)
    LinearLayout mLlNoPermission;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.ll_use_info)
    LinearLayout mLlUseInfo;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.ll_activity)
    LinearLayout mLlActivity;
    @BindView(R.id.ll_user_workers)
    LinearLayout mLlUserWorkers;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    /**
     * Set only in onCreate. It stays null when the fragment was created without arguments, and in
     * that case bindView changes no view.
     */
    private CanteenBanquetDetailBean.ContentDTO.RestReserveDetailVoListDTO bean;

    public CanteenBanquetDetailItemFragment() {
    }

    /**
     * The raw JSON is kept in the arguments Bundle, not decoded here. The system restores those
     * arguments when it re-creates the fragment, so onCreate can decode the string again.
     */
    public static  CanteenBanquetDetailItemFragment newInstance(String data) {
        CanteenBanquetDetailItemFragment fragment = new CanteenBanquetDetailItemFragment();
        Bundle args = new Bundle();
        args.putString(Constants.BUNDLE_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String raw = getArguments().getString(Constants.BUNDLE_DATA);
            // Decoded afresh on every onCreate. The caller must pass JSON shaped like a
            // RestReserveDetailVoListDTO, or the fields read by bindView come back null.
            bean = GsonUtils.fromJson(raw, CanteenBanquetDetailBean.ContentDTO.RestReserveDetailVoListDTO.class);
        }
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Each setText is guarded on its own. A field that is absent keeps whatever text the
        // layout declares, and the other fields are still filled.
        if (bean != null) {
            if (bean.getBooker() != null)
                mTvCustomerName.setText(bean.getBooker());
            if (bean.getArrivalTime() != null)
                mTvTime.setText(bean.getArrivalTime());
            if (bean.getRestName() != null)
                tvAddress.setText(bean.getRestName());
            if (bean.getContacts() != null)
                tvContract.setText(bean.getContacts());
            if (bean.getHallName() != null)
                tvTableAddress.setText(bean.getHallName());
            if (bean.getContactTel() != null)
                tvPhone.setText(bean.getContactTel());
            if (bean.getTableNum() != null)
                tvTableNumber.setText(bean.getTableNum());
            if (bean.getAttendance() != null)
                tvPeopleNum.setText(bean.getAttendance());
            if (bean.getRemark() != null)
                tvMark.setText(bean.getRemark());
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_canteen_banquet_detail_item;
    }
}
