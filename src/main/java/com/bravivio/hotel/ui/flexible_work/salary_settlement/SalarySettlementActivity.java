/*
 * Shows each helper's salary settlement for a chosen date range, with a headcount and a total
 * above the list. The range starts as the current month. initWidgetView sets the range through
 * initTime, configures the rows and row clicks, and then sends the first request. Confirming a new
 * range in the popup picker replaces beginTime and endTime and sends the request again. Tapping a
 * row opens SalarySettlementDetailActivity with that helper's id and name and the same range, so
 * the detail matches the summary row.
 */
package com.bravivio.hotel.ui.flexible_work.salary_settlement;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.api.HttpCompanyApi;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.SalarySettlementBean;
import com.bravivio.hotel.utils.GlideUtil;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.common.CommonListAdapter;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class SalarySettlementActivity extends BaseActivity {

    @BindView(R.id.time_tv)
    TextView mTvTime;

    @BindView(R.id.ry_salary)
    CommonListLayout rySalary;

    @BindView(R.id.tv_salary_people_num)
    TextView tvSalaryPeopleNum;

    @BindView(R.id.tv_salary_total)
    TextView tvSalaryTotal;

    /**
     * The range sent to the server and passed on to the detail screen; the two values are only
     * changed together, by initTime or by a confirmed picker selection.
     */
    private String beginTime;
    private String endTime;

    /**
     * Starts as the month type and is replaced by whatever type the picker reports on
     * confirmation.
     */
    private String dateType;

    @Override
    protected void initWidgetView() {
        super.initWidgetView();

        // Has to run before requestSalarySettlement at the end of this method, because the request
        // reads beginTime and endTime.
        initTime();

        rySalary.configLayoutHolder(R.layout.item_salary_settlement_layout, new CommonListAdapter.CommonListHolder<SalarySettlementBean.ContentDTO.SettlementVoListDTO>() {
            @Override
            public void convert(BaseViewHolder helper, SalarySettlementBean.ContentDTO.SettlementVoListDTO item) {
                // Each row shows the avatar as a circle, the name and the cost prefixed with the
                // yuan sign.
                GlideUtil.showCircle(item.getHelperAvatar(),(ImageView) helper.getView(R.id.iv_avatar));
                helper.setText(R.id.tv_name,item.getHelperName());
                helper.setText(R.id.tv_salary,"￥"+item.getSettlementCost());
            }
        });

        // Refresh and load-more are both off, so only requestSalarySettlement refills the list,
        // with the whole range in one response.
        rySalary.setEnableRefresh(false);
        rySalary.setEnableLoadMore(false);
        rySalary.setItemDecoration(58, 0, ColorUtils.getColor(R.color.line_color), 1);
        rySalary.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read from the adapter's current data at the tapped position, so it
                // reflects the latest setNewData.
                SalarySettlementBean.ContentDTO.SettlementVoListDTO itemBean = (SalarySettlementBean.ContentDTO.SettlementVoListDTO) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.BUNDLE_ID,itemBean.getHelperUserId());
                // The range is read at tap time, so the detail uses whichever range is currently
                // displayed.
                bundle.putString(Constants.BUNDLE_BEGIN,beginTime);
                bundle.putString(Constants.BUNDLE_END,endTime);
                bundle.putString(Constants.BUNDLE_NAME,itemBean.getHelperName());
                ActivityUtils.startActivity(bundle, SalarySettlementDetailActivity.class);
            }
        });

        requestSalarySettlement();
    }

    private void initTime() {
        beginTime = HotelTimeUtil.getCurrentMonthFirstDay();
        endTime = HotelTimeUtil.getCurrentMonthLastDay();
        dateType = HotelTimePicker.TYPE_MONTH;
        LogUtils.i("myLog initTime " + HotelTimeUtil.getCurrentMonth());
        mTvTime.setText(HotelTimeUtil.getCurrentMonth());
    }

    @OnClick({R.id.time_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_select:
                HotelTimePicker hotelTimePicker = new HotelTimePicker(this).setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(String beginTimes, String endTimes, String text, String dateType) {
                        // The callback's dateType parameter shadows the field, so the assignment
                        // needs the qualified this.
                        SalarySettlementActivity.this.dateType = dateType;

                        beginTime = beginTimes;
                        endTime = endTimes;
                        mTvTime.setText(text);
                        requestSalarySettlement();
                    }
                });
                new XPopup.Builder(SalarySettlementActivity.this)
                        .asCustom(hotelTimePicker)
                        .show();
                break;
        }
    }

    private void requestSalarySettlement() {
        HttpCompanyApi.requestSalarySettlement(beginTime, endTime, new DefaultObserver<SalarySettlementBean>() {
            @Override
            public void onSuccess(SalarySettlementBean data) {
                // Data counts as present only when content, the list and at least one entry all
                // exist. A null content, a null list or an empty list goes to the placeholder
                // branch.
                if(data.getContent() != null && data.getContent().getSettlementVoList() != null && data.getContent().getSettlementVoList().size() != 0){
                    rySalary.showContent();
                    rySalary.setNewData(data.getContent().getSettlementVoList());
                    tvSalaryPeopleNum.setText(data.getContent().getSalaryPeopleNumber()+"");
                    tvSalaryTotal.setText("￥"+data.getContent().getSalaryTotal());
                }else{
                    tvSalaryPeopleNum.setText("--");
                    tvSalaryTotal.setText("￥--");
                    rySalary.showEmpty();
                }

            }

            @Override
            public void onFail(int status, String message) {
                // Failure shows the same placeholders as an empty result, so figures from an
                // earlier range are not left on screen.
                tvSalaryPeopleNum.setText("--");
                tvSalaryTotal.setText("￥--");
                rySalary.showEmpty();
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_salary_settlement;
    }
}
