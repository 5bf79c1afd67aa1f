/*
 * Lists meter reading records for the category and date taken from the fragment arguments,
 * together with a total cost and the names of the people who took the readings. updateData copies
 * those arguments into fields and calls requestMeterRecord, which either fills the list or shows
 * the empty state. Tapping a row's edit icon opens an input dialog, and its result is sent as JSON
 * through saveMeterRecord. A long press asks for confirmation and then deletes the record. Both
 * actions reload the list on success, using the same stored category and selectTime.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption.meter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.weight.common.CommonListAdapter;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.hotel.weight.dialog.MeterReadingInputDialog;
import com.bravivio.hotel.weight.dialog.OperationDialog;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.BaseBean;
import com.bravivio.tt.retrofit.model.hotel.CommonBean;
import com.bravivio.tt.retrofit.model.hotel.MeterRecordBean;
import com.bravivio.tt.retrofit.model.hotel.ModifyMeterRecordJson;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class WaterRecordFragment extends BaseFragment {

    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.ry_record)
    CommonListLayout ryRecord;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.reading_people)
    TextView readingPeople;

    /**
     * Query values shared by loading and editing; they stay empty strings until updateData copies
     * them from the arguments, and Bundle.getString yields null for an absent key.
     */
    private String selectTime = "";
    private String category = "";

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_water_record;
    }

    @Override
    protected void bindView(Bundle bundle) {
        /**
         * 表计读数
         */
        ryRecord.configLayoutHolder(R.layout.item_meter_record, new CommonListAdapter.CommonListHolder<MeterRecordBean.ContentDTO.RecordsDTO>() {
            @Override
            public void convert(BaseViewHolder baseViewHolder, MeterRecordBean.ContentDTO.RecordsDTO item) {
                // Hides the left-hand block of the shared row layout, so each row shows only name,
                // reading and cost.
                baseViewHolder.setGone(R.id.fl_left, false);
                baseViewHolder.setText(R.id.tv_meter_name,item.getMeterName());
                baseViewHolder.setText(R.id.tv_meter_read_num, item.getMeterReading());
                baseViewHolder.setText(R.id.tv_use, item.getCostAmount());
                // Registers the edit icon so that taps on it reach the child-click listener below;
                // other views in the row do not.
                baseViewHolder.addOnClickListener(R.id.iv_edit);
            }
        });

        // The list shows one response in full, with no paging or pull-to-refresh, and it scrolls
        // with its parent instead of on its own.
        ryRecord.setEnableLoadMore(false);
        ryRecord.setEnableRefresh(false);
        ryRecord.setNestedScrollingEnabled(false);

        ryRecord.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is read from the adapter data at the clicked position, so the
                // edit targets exactly the record that was shown.
                MeterRecordBean.ContentDTO.RecordsDTO bean = ((MeterRecordBean.ContentDTO.RecordsDTO) adapter.getData().get(position));
                if (view.getId() == R.id.iv_edit) {
                    new XPopup.Builder(getContext())
                            .autoOpenSoftInput(true)
                            .asCustom(new MeterReadingInputDialog(getContext())
                                    .setSelectTime(selectTime)
                                    .setMeterNum(bean.getMeterReading())
                                    .setType(2)
                                    .setListener(new MeterReadingInputDialog.MeterReadingInputListener() {
                                        @Override
                                        public void success(String inputNum, String meterId, String selectTime) {
                                            ModifyMeterRecordJson modifyMeterRecordJson = new ModifyMeterRecordJson();
                                            modifyMeterRecordJson.setCategory(category);
                                            // Meter id and record id come from the tapped row, so
                                            // the save overwrites that existing record instead of
                                            // creating a new one.
                                            modifyMeterRecordJson.setMeterId(bean.getMeterId());
                                            modifyMeterRecordJson.setId(bean.getId());
                                            modifyMeterRecordJson.setMeterReading(inputNum);
                                            modifyMeterRecordJson.setReadingDate(selectTime);
                                            modifyMeterRecord(GsonUtils.toJson(modifyMeterRecordJson));
                                        }
                                    })).show();
                }
            }
        });

        ryRecord.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                MeterRecordBean.ContentDTO.RecordsDTO bean = ((MeterRecordBean.ContentDTO.RecordsDTO) adapter.getData().get(position));
                // Deletion happens only after the user presses the confirm button in this dialog.
                new XPopup.Builder(getContext())
                        .asCustom(new OperationDialog(getContext())
                                .setContent("确认删除该记录？", 17, ColorUtils.getColor(R.color.color_black_85), "取消", "确认")
                                .setListener(new OperationDialog.OperationDialogListener() {
                                    @Override
                                    public void confirm() {
                                        deleteMeterRecord(bean.getId());
                                    }
                                })).show();
                return false;
            }
        });
    }

    /**
     * Arguments are reread on every call before fetching; with no arguments, the previous category
     * and date are reused.
     */
    public void updateData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectTime = bundle.getString(Constants.BUNDLE_DATE);
            category = bundle.getString(Constants.BUNDLE_TYPE);
        }
        requestMeterRecord();
    }

    private void requestMeterRecord() {
        HotelApi.requestMeterRecord(category,selectTime, new DefaultObserver<MeterRecordBean>() {

            @Override
            public void onFail(int code, String message) {
                ryRecord.showEmpty();
                llTotal.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(MeterRecordBean meterRecordBean) {

                // Content is shown only for code 0 with a non-empty record list; any other
                // response is handled the same way as a network failure.
                if (meterRecordBean.getCode() == 0 && meterRecordBean.getContent().getRecords() != null && meterRecordBean.getContent().getRecords().size() != 0) {
                    llTotal.setVisibility(View.VISIBLE);
                    ryRecord.showContent();
                    ryRecord.setNewData(meterRecordBean.getContent().getRecords());
                    tvTotalCount.setText(meterRecordBean.getContent().getTotalCostAmount());

                    // The reader names are joined with a trailing separator, which is then cut
                    // off. For example, names A and B build "A、B、" and display "A、B"; an empty
                    // list displays "--".
                    StringBuilder stringBuilder = new StringBuilder();
                    // 读数人员
                    for (int i = 0; i < meterRecordBean.getContent().getReadingUserNames().size(); i++) {
                        stringBuilder.append(meterRecordBean.getContent().getReadingUserNames().get(i));
                        stringBuilder.append("、");
                    }
                    if(stringBuilder.length() != 0){
                        readingPeople.setText(stringBuilder.substring(0, stringBuilder.length()-1));
                    }else{
                        readingPeople.setText("--");
                    }

                } else {
                    llTotal.setVisibility(View.GONE);
                    ryRecord.showEmpty();
                }
            }
        });
    }

    /**
     * On success, the list is fetched again so that the removed row disappears; a non-zero code
     * shows the server's message instead.
     */
    private void deleteMeterRecord(int recordId) {
        HotelApi.deleteMeterRecord(recordId, new DefaultObserver<CommonBean>() {

            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    ToastUtils.showToast("删除成功!");
                    requestMeterRecord();
                } else {
                    ToastUtils.showToast(bean.getMessage());
                }
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast("删除失败");
            }
        });
    }


    /**
     * The JSON body is built in the edit callback; success with code 0 refreshes the list to show
     * the new reading and cost.
     */
    private void modifyMeterRecord(String json) {
        HotelApi.saveMeterRecord(json, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {

                if (bean.getCode() == 0) {
                    com.blankj.utilcode.util.ToastUtils.showShort("修改成功");
                    requestMeterRecord();
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("修改失败");

                }
            }

            @Override
            public void onFail(int code, String message) {
                com.blankj.utilcode.util.ToastUtils.showShort("修改失败");
            }
        });
    }
}
