/*
 * Shows one date's meter readings for one category, with the summed cost amount and the readers'
 * names, and lets each row be edited or deleted. updateData must run first: it copies the date and
 * category from the fragment arguments into fields that requestMeterRecord and the edit payload
 * both reuse. Editing goes through an input dialog and then modifyMeterRecord, and deleting goes
 * through a confirm dialog and then deleteMeterRecord. A result code of 0 from either call makes
 * requestMeterRecord reload the list with the same date and category, so the rows and total shown
 * come from the server.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption.meter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.weight.common.CommonListAdapter;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.hotel.weight.dialog.MeterReadingInputDialog;
import com.bravivio.hotel.weight.dialog.OperationDialog;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.BaseBean;
import com.bravivio.tt.retrofit.model.hotel.CommonBean;
import com.bravivio.tt.retrofit.model.hotel.MeterRecordBean;
import com.bravivio.tt.retrofit.model.hotel.ModifyMeterRecordJson;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class ElectricityRecordFragment extends BaseFragment {


    @BindView(R.id.ry_record)
    CommonListLayout ryRecord;

    @BindView(R.id.ll_total)
    LinearLayout llTotal;

    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;

    @BindView(R.id.reading_people)
    TextView readingPeople;

    /**
     * Date sent with the list request and the edit dialog; it stays an empty string until
     * updateData reads it from the arguments.
     */
    private String selectTime = "";

    /**
     * Category sent with the list request and with each edit; it comes only from the arguments in
     * updateData, not from this class itself.
     */
    private String category = "";

    @Override
    protected int getContentLayout() {
        return com.bravivio.hotel.R.layout.fragment_electricity_record;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {


        // Each row shows the server's meter name, reading and cost amount strings as they are,
        // with no formatting here.
        ryRecord.configLayoutHolder(R.layout.item_meter_record, new CommonListAdapter.CommonListHolder<MeterRecordBean.ContentDTO.RecordsDTO>() {
            @Override
            public void convert(BaseViewHolder baseViewHolder, MeterRecordBean.ContentDTO.RecordsDTO s) {
                // With this adapter's setGone, passing false makes fl_left GONE, so rows in this
                // list hide that block.
                baseViewHolder.setGone(R.id.fl_left,false);
                baseViewHolder.setText(R.id.tv_meter_name,s.getMeterName());
                baseViewHolder.setText(R.id.tv_meter_read_num,s.getMeterReading());
                baseViewHolder.setText(R.id.tv_use,s.getCostAmount());
                // Registering iv_edit as a child click target is what routes taps on it to the
                // child click listener below.
                baseViewHolder.addOnClickListener(R.id.iv_edit);
            }
        });
        // All records for the date come in one response, so paging and pull-to-refresh stay off,
        // and nested scrolling is off so the list moves with its parent.
        ryRecord.setEnableLoadMore(false);
        ryRecord.setEnableRefresh(false);

        ryRecord.setNestedScrollingEnabled(false);
        ryRecord.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read back from the adapter by position, so the dialog and the request
                // both use the record that was tapped.
                MeterRecordBean.ContentDTO.RecordsDTO bean = (MeterRecordBean.ContentDTO.RecordsDTO) adapter.getData().get(position);
                int viewId = view.getId();
                if (viewId == R.id.iv_edit) {
                    // The dialog opens prefilled with the fragment's date and the row's current
                    // reading, and type 0 is passed to it.
                    new XPopup.Builder(getContext())
                            .autoOpenSoftInput(true)
                            .asCustom(new MeterReadingInputDialog(getContext())
                                    .setSelectTime(selectTime)
                                    .setMeterNum(bean.getMeterReading())
                                    .setType(0)
                                    .setListener(new MeterReadingInputDialog.MeterReadingInputListener() {
                                        @Override
                                        public void success(String meterNum, String remain, String readingDate) {
                                            ModifyMeterRecordJson jsonBean = new ModifyMeterRecordJson();
                                            jsonBean.setCategory(category);
                                            jsonBean.setMeterId(bean.getMeterId());
                                            jsonBean.setId(bean.getId());
                                            jsonBean.setMeterReading(meterNum);
                                            jsonBean.setReadingDate(readingDate);
                                            modifyMeterRecord(GsonUtils.toJson(jsonBean));
                                        }
                                    }))
                            .show();
                }
            }
        });

        // A long press only asks for confirmation; the delete request is sent from confirm alone,
        // so cancelling sends nothing.
        ryRecord.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                MeterRecordBean.ContentDTO.RecordsDTO bean = (MeterRecordBean.ContentDTO.RecordsDTO) adapter.getData().get(position);
                new XPopup.Builder(getContext())
                        .asCustom(new OperationDialog(getContext())
                                .setContent("确认删除该记录？",
                                        Gravity.CENTER,
                                        ColorUtils.getColor(R.color.color_black_85),
                                        "取消",
                                        "确认")
                                .setListener(new OperationDialog.OperationDialogListener() {
                                    @Override
                                    public void confirm() {
                                        deleteMeterRecord(bean.getId());
                                    }
                                }))
                        .show();
                // Returning false reports the long press to the adapter as not consumed.
                return false;
            }
        });
    }

    /**
     * Rereads date and category on every call, so calling it again after the arguments change
     * loads the new selection. With no arguments the previous values, initially empty strings, are
     * reused.
     */
    public void updateData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            selectTime = arguments.getString(Constants.BUNDLE_DATE);
            category = arguments.getString(Constants.BUNDLE_TYPE);
        }
        requestMeterRecord();
    }

    private void requestMeterRecord() {
        // Both failure and an empty result hide the total row and show the empty state, so the
        // total is never shown without records.
        HotelApi.requestMeterRecord(category, selectTime, new DefaultObserver<MeterRecordBean>() {
            @Override
            public void onFail(int code, String msg) {

                llTotal.setVisibility(View.GONE);
                ryRecord.showEmpty();
            }

            @Override
            public void onSuccess(MeterRecordBean resultBean) {
                // Content is shown only when the code is 0 and records is non-null and non-empty;
                // a code of 0 with no records counts as empty.
                if (resultBean.getCode() == 0 &&
                        resultBean.getContent().getRecords() != null &&
                        resultBean.getContent().getRecords().size() != 0) {

                    llTotal.setVisibility(View.VISIBLE);
                    ryRecord.showContent();
                    ryRecord.setNewData(resultBean.getContent().getRecords());
                    tvTotalCount.setText(resultBean.getContent().getTotalCostAmount());

                    // Names are joined with 、 and the trailing separator is cut off: [A, B]
                    // becomes A、B、 and then A、B. An empty name list leaves the builder empty, so
                    // -- is shown instead.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < resultBean.getContent().getReadingUserNames().size(); i++) {
                        stringBuilder.append(resultBean.getContent().getReadingUserNames().get(i));
                        stringBuilder.append("、");
                    }

                    if (stringBuilder.length() != 0) {
                        readingPeople.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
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
     * Takes the record id from the long-pressed row.
     */
    private void deleteMeterRecord(int id) {

        // A successful delete reloads the list. A non-zero code toasts the server message, and a
        // request failure toasts 删除失败.
        HotelApi.deleteMeterRecord(id, new DefaultObserver<CommonBean>() {
            @Override
            public void onSuccess(CommonBean resultBean) {
                if (resultBean.getCode() == 0) {
                    ToastUtils.showShort("删除成功!");
                    requestMeterRecord();
                } else {
                    ToastUtils.showShort(resultBean.getMessage());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showShort("删除失败");
            }
        });
    }

    /**
     * An edit goes through the same save endpoint, with the record id carried inside the JSON; on
     * code 0 it reloads with the same date and category.
     */
    private void modifyMeterRecord(String json) {
        HotelApi.saveMeterRecord(json, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean resultBean) {
                // Any non-zero code shows the same fixed failure text, and so does a request
                // failure.
                if (resultBean.getCode() == 0) {
                    ToastUtils.showShort("修改成功");
                    requestMeterRecord();
                } else {
                    ToastUtils.showShort("修改失败");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showShort("修改失败");
            }
        });
    }
}
