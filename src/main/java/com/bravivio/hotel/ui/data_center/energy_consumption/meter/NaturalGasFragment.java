/*
 * Shows one day's natural-gas meter readings as a list, with a cost total and the names of the
 * people who read the meters. The user can also edit a reading or delete a record. The host
 * activity stores the date and meter category in the arguments and then calls updateData, which
 * copies them into fields and fetches the list. Edits and deletes go to the server with that same
 * category and date, and each success fetches the list again so the screen matches the server's
 * state.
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

/**
 * 抄表记录-天然气
 */
public class NaturalGasFragment extends BaseFragment {

    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.ry_record)
    CommonListLayout ryRecord;
    @BindView(R.id.reading_people)
    TextView readingPeople;
    /**
     * Both fields stay empty until updateData copies values from the arguments; every request and
     * edit uses them.
     */
    private String selectTime = "";
    private String category = "";


    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Each row shows the meter name, reading, remaining amount and usage. Only the edit icon
        // is registered for child clicks.
        ryRecord.configLayoutHolder(R.layout.item_meter_record, new CommonListAdapter.CommonListHolder<MeterRecordBean.ContentDTO.RecordsDTO>() {
            @Override
            public void convert(BaseViewHolder helper, MeterRecordBean.ContentDTO.RecordsDTO item) {
                helper.setGone(R.id.fl_left, true);
                helper.setText(R.id.tv_meter_name, item.getMeterName());
                helper.setText(R.id.tv_meter_read_num, item.getMeterReading());
                helper.setText(R.id.tv_left, item.getRemain());
                helper.setText(R.id.tv_use, item.getCostAmount());
                helper.addOnClickListener(R.id.iv_edit);
            }
        });
        // Refresh and load-more are off because the whole day's list arrives in one response and
        // is replaced on each updateData call.
        ryRecord.setEnableLoadMore(false);
        ryRecord.setEnableRefresh(false);
        ryRecord.setNestedScrollingEnabled(false);
        ryRecord.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The record is looked up by position in the adapter's current data, so the dialog
                // is filled from the row that was tapped.
                MeterRecordBean.ContentDTO.RecordsDTO bean = (MeterRecordBean.ContentDTO.RecordsDTO) adapter.getData().get(position);
                if (view.getId() == R.id.iv_edit) {
                    // The input dialog opens with the row's reading and remaining amount prefilled
                    // and the current day as its date.
                    new XPopup.Builder(getContext()).autoOpenSoftInput(true).asCustom(new MeterReadingInputDialog(getContext()).setSelectTime(selectTime).setMeterNum(bean.getMeterReading()).setLeftNum(bean.getRemain()).setType(1).setListener(new MeterReadingInputDialog.MeterReadingInputListener() {
                        @Override
                        public void success(String num, String left, String selectTime) {
                            // The update carries the row's meter id and record id so the server
                            // changes the existing entry. The category comes from the arguments
                            // set by the host.
                            ModifyMeterRecordJson json = new ModifyMeterRecordJson();
                            json.setCategory(category);
                            json.setMeterId(bean.getMeterId());
                            json.setId(bean.getId());
                            json.setMeterReading(num);
                            json.setReadingDate(selectTime);
                            json.setRemain(left);
                            modifyMeterRecord(GsonUtils.toJson(json));
                        }
                    })).show();
                }
            }
        });

        ryRecord.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                MeterRecordBean.ContentDTO.RecordsDTO bean = (MeterRecordBean.ContentDTO.RecordsDTO) adapter.getData().get(position);
                // Deletion only happens after the user confirms in this dialog.
                new XPopup.Builder(getContext()).asCustom(new OperationDialog(getContext()).setContent("确认删除该记录？", 17, ColorUtils.getColor(R.color.color_black_85), "取消", "确认").setListener(new OperationDialog.OperationDialogListener() {
                    @Override
                    public void confirm() {
                        deleteMeterRecord(bean.getId());
                    }
                })).show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    /**
     * When no arguments are set, the previous date and category are kept (initially empty strings)
     * and the request is still sent.
     */
    public void updateData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectTime = bundle.getString(Constants.BUNDLE_DATE);
            category = bundle.getString(Constants.BUNDLE_TYPE);
        }
        requestMeterRecord();

    }

    /**
     * The list and totals are shown only when the response code is 0 and there is at least one
     * record. A failed call, a non-zero code, a null list or an empty list all hide the totals and
     * show the empty state.
     */
    private void requestMeterRecord() {
        HotelApi.requestMeterRecord(category, selectTime, new DefaultObserver<MeterRecordBean>() {
            @Override
            public void onFail(int code, String error) {
                llTotal.setVisibility(View.GONE);
                ryRecord.showEmpty();
            }

            @Override
            public void onSuccess(MeterRecordBean bean) {
                if (bean.getCode() == 0 && bean.getContent().getRecords() != null && bean.getContent().getRecords().size() != 0) {
                    llTotal.setVisibility(View.VISIBLE);
                    ryRecord.showContent();
                    ryRecord.setNewData(bean.getContent().getRecords());
                    tvTotalCount.setText(bean.getContent().getTotalCostAmount());

                    // Joins the reader names with "、" and then drops the trailing separator. For
                    // example, names A and B build "A、B、", and cutting the last character leaves
                    // "A、B". With no names, the label shows "--".
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < bean.getContent().getReadingUserNames().size(); i++) {
                        builder.append(bean.getContent().getReadingUserNames().get(i)).append("、");
                    }
                    if (builder.length() != 0) {
                        readingPeople.setText(builder.substring(0, builder.length() - 1));
                    } else {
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
     * Deletes by record id. On code 0 the list is fetched again; otherwise the server's message or
     * the error text is shown as a toast.
     */
    private void deleteMeterRecord(int id) {
        HotelApi.deleteMeterRecord(id, new DefaultObserver<CommonBean>() {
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
            public void onFail(int code, String error) {
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * Sends the edited record as JSON through saveMeterRecord. Only code 0 counts as success and
     * reloads the list, while a non-zero code and a failed call both show the same failure toast.
     */
    private void modifyMeterRecord(String json) {
        HotelApi.saveMeterRecord(json, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getCode() == 0) {
                    // Written fully qualified because the imported ToastUtils name already refers
                    // to the retrofit package's class.
                    com.blankj.utilcode.util.ToastUtils.showShort("修改成功");
                    requestMeterRecord();
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("修改失败");
                }
            }

            @Override
            public void onFail(int code, String error) {
                com.blankj.utilcode.util.ToastUtils.showShort("修改失败");
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_natural_gas;
    }
}
