/*
 * Shows the detail card for one banquet. The caller passes the banquet as a JSON string plus a
 * date-type flag; onCreate parses both from the fragment arguments, and bindView hands the parsed
 * bean to setData, which fills the layout. The date type decides whether the time row shows a
 * start-to-end range or a session number. Labor-forecast support and the table count decide
 * whether the staff breakdown or the no-data panel is visible, but the staff counts are written in
 * every case.
 */
package com.bravivio.hotel.ui.data_center.banquet.meeting_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
     * Parsed in onCreate and still null if the fragment has no arguments, in which case bindView
     * leaves every view at its layout default.
     */
    private RoomScheduledDetailBean.ContentDTO.BanquetDetailVoListDTO bean;

    /**
     * The bean travels as JSON in the arguments Bundle rather than as an object, so onCreate has
     * to parse it back before any view is filled.
     */
    public static BanquetDetailItemFragment newInstance(String json, int dateType) {
        BanquetDetailItemFragment fragment = new BanquetDetailItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.BUNDLE_DATA, json);
        bundle.putInt(Constants.BUNDLE_DATE_TYPE, dateType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bean = GsonUtils.fromJson(getArguments().getString(Constants.BUNDLE_DATA), RoomScheduledDetailBean.ContentDTO.BanquetDetailVoListDTO.class);
            // When arguments exist but lack the date-type key, getInt returns 0, which switches
            // the time row to session mode; only a missing Bundle keeps the default of 1.
            type = getArguments().getInt(Constants.BUNDLE_DATE_TYPE);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_banquet_detail_item;
    }

    /**
     * Read by setData, so it must be set in onCreate before bindView runs.
     */
    private int type = 1;//1 显示时间段，其他显示场次

    @Override
    protected void bindView(Bundle savedInstanceState) {
        if (bean != null) {
            setData(bean);
        }
    }


    private void setData(RoomScheduledDetailBean.ContentDTO.BanquetDetailVoListDTO data) {
        // Empty or null text fields are normalised to "" so a TextView never receives a null
        // value.
        mTvCustomerName.setText(TextUtils.isEmpty(data.getBooker()) ? "" : data.getBooker());
        mTvActivityName.setText(TextUtils.isEmpty(data.getBanquetName()) ? "" : data.getBanquetName());
        // Both ends are formatted before the mode check even though session mode does not use
        // them; a blank end renders as an empty side, e.g. "start~".
        String startTime = TextUtils.isEmpty(data.getBeginTime()) ? "" : HotelTimeUtil.getDateDayHourMin(data.getBeginTime());
        String endTime = TextUtils.isEmpty(data.getEndTime()) ? "" : HotelTimeUtil.getDateDayHourMin(data.getEndTime());
        if (type == 1) {
            //活动
            mTvTime.setText(startTime + "~" + endTime);
        } else {
            //宴会场次
            int mSession = data.getSessionNum();
            // Only sessions 1, 2 and 3 have labels; any other number, including 0, writes nothing,
            // so mTvTime keeps its previous text.
            switch (mSession) {
                case 1:
                    mTvTime.setText("第1场");
                    break;
                case 2:
                    mTvTime.setText("第2场");
                    break;
                case 3:
                    mTvTime.setText("第3场");
                    break;
            }
        }
        mTvStatus.setText(TextUtils.isEmpty(data.getBanquetStatus()) ? "" : data.getBanquetStatus());
        mTvType.setText(TextUtils.isEmpty(data.getBanquetType()) ? "" : data.getBanquetType());
        mTvCount.setText(String.valueOf(data.getAttendance()));
        mTvTableNumber.setText(String.valueOf(data.getTableNum()));
        mTvRoomName.setText(TextUtils.isEmpty(data.getHallName()) ? "" : data.getHallName());
        // Exactly one of the workers list and the no-data panel ends up visible, and mLlUseInfo
        // follows the workers list.
        if (data.isSupportLaborForecast()) {//支持用工预测
            // A zero table count counts as having no staff to forecast, even when forecasting is
            // supported.
            if (data.getTableNum() == 0) {
                //桌数为0
                mLlUserWorkers.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mLlUseInfo.setVisibility(View.GONE);
                mTvNoData.setText("暂无用工人员");
            } else {
                //桌数不为0
                mLlUserWorkers.setVisibility(View.VISIBLE);
                mLlUseInfo.setVisibility(View.VISIBLE);
                mLlNoData.setVisibility(View.GONE);
            }
        } else {//不支持用工预测
            mLlUserWorkers.setVisibility(View.GONE);
            mLlUseInfo.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            mTvNoData.setText("目前仅支持普通宴会用工预测");
        }

        // These counts are set even when their panel is hidden, so a later visibility change needs
        // no second pass over the bean.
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
