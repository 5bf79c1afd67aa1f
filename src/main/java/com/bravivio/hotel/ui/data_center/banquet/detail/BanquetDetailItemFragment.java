/*
 * Shows one banquet's booking details and its staffing forecast on a single page of a detail
 * screen. newInstance packs the banquet into the fragment arguments as a JSON string, and onCreate
 * parses it back into the bean field. bindView is called by BaseFragment after the layout from
 * getContentLayout is inflated and the ButterKnife fields are bound; it hands the bean to setData.
 * setData fills the text fields and chooses whether the staffing panel or the no-data panel is
 * visible. When there are no arguments, bean stays null and nothing is filled in.
 */
package com.bravivio.hotel.ui.data_center.banquet.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDetailBean;

public class BanquetDetailItemFragment extends BaseFragment {
    @BindView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @BindView(R.id.tv_activity_name)
    TextView mTvActivityName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_table_number)
    TextView mTvTableNumber;
    @BindView(R.id.tv_room_name)
    TextView mTvRoomName;
    @BindView(R.id.tv_welcome_number)
    TextView mTvWelcomeNumber;
    @BindView(R.id.tv_prepare_number)
    TextView mTvPrepareNumber;
    @BindView(R.id.tv_drinks_number)
    TextView mTvDrinksNumber;
    @BindView(R.id.tv_waiter_number)
    TextView mTvWaiterNumber;
    @BindView(R.id.tv_top_waiter_number)
    TextView mTvTopWaiterNumber;
    @BindView(R.id.tv_clean_number)
    TextView mTvCleanNumber;
    @BindView(R.id.tv_manager_number)
    TextView mTvManagerNumber;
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
     * Banquet parsed from the arguments in onCreate. It stays null when no arguments were set, and
     * then bindView leaves every view at its layout default.
     */
    private RoomScheduledDetailBean.ContentDTO.BanquetDetailVoListDTO bean;

    /**
     * Takes the banquet already serialized to JSON, so it lives in the argument Bundle and is
     * parsed again if the fragment is recreated from its arguments.
     */
    public static BanquetDetailItemFragment newInstance(String data) {
        BanquetDetailItemFragment fragment = new BanquetDetailItemFragment();
        Bundle args = new Bundle();
        args.putString(Constants.BUNDLE_DATA, data);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            String data = getArguments().getString(Constants.BUNDLE_DATA);
            bean = GsonUtils.fromJson(data, RoomScheduledDetailBean.ContentDTO.BanquetDetailVoListDTO.class);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_banquet_detail_item;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Guards against the null bean left by missing arguments, because setData dereferences its
        // parameter without a check.
        if (bean != null) {
            setData(bean);
        }
    }

    private void setData(RoomScheduledDetailBean.ContentDTO.BanquetDetailVoListDTO data) {
        mTvCustomerName.setText(TextUtils.isEmpty(data.getBooker()) ? "" : data.getBooker());
        mTvActivityName.setText(TextUtils.isEmpty(data.getBanquetName()) ? "" : data.getBanquetName());
        // A missing time becomes an empty string and is not passed to the formatter. A banquet
        // with only a begin time therefore shows as "begin~", and one with neither time shows just
        // "~".
        String beginTime = TextUtils.isEmpty(data.getBeginTime()) ? "" : HotelTimeUtil.getDateDayHourMin(data.getBeginTime());
        String endTime = TextUtils.isEmpty(data.getEndTime()) ? "" : HotelTimeUtil.getDateDayHourMin(data.getEndTime());
        mTvTime.setText(beginTime + "~" + endTime);
        mTvStatus.setText(TextUtils.isEmpty(data.getBanquetStatus()) ? "" : data.getBanquetStatus());
        mTvType.setText(TextUtils.isEmpty(data.getBanquetType()) ? "" : data.getBanquetType());
        mTvCount.setText(String.valueOf(data.getAttendance()));
        mTvTableNumber.setText(String.valueOf(data.getTableNum()));
        mTvRoomName.setText(TextUtils.isEmpty(data.getHallName()) ? "": data.getHallName());

        // Three cases pick the panel. If forecasting is supported and tableNum is 0, the no-data
        // panel shows with a no-workers message. If it is supported with any other table count,
        // the staffing panel shows. If it is unsupported, the no-data panel shows with a message
        // about which banquets are forecast.
        if (data.isSupportLaborForecast()) {
            if (data.getTableNum() == 0) {
                mLlNoData.setVisibility(View.VISIBLE);
                mLlUseInfo.setVisibility(View.GONE);
                mTvNoData.setText("暂无用工人员");
            } else {
                mLlUseInfo.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
            }
        } else {
            mLlUseInfo.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            mTvNoData.setText("目前仅支持普通宴会用工预测");
        }
        // The counts are written in every case, even while the staffing panel is hidden. They go
        // through String.valueOf, so a zero count appears as 0, not as blank text.
        mTvWelcomeNumber.setText(String.valueOf(data.getUsherNum()));
        mTvPrepareNumber.setText(String.valueOf(data.getPrepareNum()));
        mTvDrinksNumber.setText(String.valueOf(data.getWineNum()));
        mTvWaiterNumber.setText(String.valueOf(data.getWaiterNum()));
        mTvTopWaiterNumber.setText(String.valueOf(data.getForemanNum()));
        mTvCleanNumber.setText(String.valueOf(data.getCleanNum()));
        mTvManagerNumber.setText(String.valueOf(data.getManagerNum()));
        mTvTotal.setText(String.valueOf(data.getTotalNum()));
    }
}
