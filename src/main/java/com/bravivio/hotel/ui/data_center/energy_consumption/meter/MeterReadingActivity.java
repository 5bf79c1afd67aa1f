/*
 * Screen for entering one meter reading for water, electricity or natural gas, chosen by an
 * integer type in the intent extras. The type fixes the title, the unit label and the category
 * string that every list and save request uses. The user filters the meter list by typing, taps
 * one meter to select it, picks a date and enters a reading and, except for gas, a remaining
 * amount. save checks the selection and reading, fills a reused request bean and posts it; after
 * success a plain save opens the record screen and closes, while save-and-continue clears the
 * inputs for another entry.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption.meter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.ShapeTextView;
import com.bravivio.hotel.weight.common.CommonListAdapter;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.BaseBean;
import com.bravivio.tt.retrofit.model.hotel.MeterListBean;
import com.bravivio.tt.retrofit.model.hotel.SaveMeterRecordBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Date;

public class MeterReadingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.tv_title_right)
    TextView tv_title_right;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.edt_meter_num)
    EditText edtMeterNum;

    @BindView(R.id.edt_left)
    EditText edtLeft;

    @BindView(R.id.edt_search)
    EditText edtSearch;

    @BindView(R.id.ry_meter)
    CommonListLayout ryMeter;

    /**
     * Type from the extras: 1 is electricity, 2 is natural gas and anything else is water; after a
     * plain save it is also passed on to the record screen.
     */
    private int type = 0;

    /**
     * Unit label appended to 抄表数 in tvUnit; initWidgetView replaces it with the unit of the chosen
     * type.
     */
    private String meterUnit = "(t)";

    /**
     * One bean is reused for every save, and each save overwrites all five fields, including
     * remain, so no value carries over from an earlier save.
     */
    private SaveMeterRecordBean saveMeterRecordBean;

    /**
     * Passed to save and on to the save callback to choose what happens after a successful save.
     */
    private int save_type_save = 0;
    private int save_type_save_and_continue = 1;
    /**
     * Id of the tapped meter; 0 means none chosen yet, which save rejects.
     */
    private int selectId = 0;

    /**
     * Category strings sent to the server; category starts as electricity, but every branch of the
     * switch in initWidgetView sets it from type.
     */
    private String electricity = "ELECTRICITY";
    private String natural_gas = "NATURAL_GAS";
    private String water = "WATER";
    private String category = electricity;


    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_meter_reading;
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        saveMeterRecordBean = new SaveMeterRecordBean();
        // Missing extras or a missing key leave type at 0, which falls to the water branch.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt(Constants.BUNDLE_TYPE, 0);
        }

        switch (type) {
            case 1:
                mTitleTv.setText("电");
                meterUnit = "(kW‧h)";
                category = electricity;
                break;
            case 2:
                mTitleTv.setText("天然气");
                meterUnit = "(Nm³)";
                category = natural_gas;
                break;
            default:
                mTitleTv.setText("水");
                meterUnit = "(t)";
                category = water;
                break;
        }

        tvUnit.setText("抄表数" + meterUnit);


        // Initial load with empty search text; the search watcher repeats this call with the typed
        // text.
        getMeterList(category, "");

        // Flexbox rows wrap, so meter chips flow left to right and continue on the next line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        ryMeter.configLayoutHolder(R.layout.item_meter_layout, new CommonListAdapter.CommonListHolder<MeterListBean.ContentDTO>() {
            @Override
            public void convert(BaseViewHolder baseViewHolder, MeterListBean.ContentDTO s) {
                ShapeTextView shapeTextView = (ShapeTextView) baseViewHolder.getView(R.id.st_title);
                shapeTextView.setText(s.getMeterName());
                shapeTextView.setStrokeWidth(1);
                // Selected chips get accent text and border on a light blue fill; the others get
                // dark text, a white fill and the line color border.
                if (s.getSelect()) {
                    shapeTextView.setTextColor(ColorUtils.getColor(R.color.colorAccent));
                    shapeTextView.setBackgroundColor(Color.parseColor("#ECF5FF"));
                    shapeTextView.setStrokeColor(ColorUtils.getColor(R.color.colorAccent));
                } else {
                    shapeTextView.setTextColor(ColorUtils.getColor(R.color.color_black_85));
                    shapeTextView.setBackgroundColor(ColorUtils.getColor(R.color.white));
                    shapeTextView.setStrokeColor(ColorUtils.getColor(R.color.line_color));
                }
            }
        }, flexboxLayoutManager);

        ryMeter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Single choice: the loop marks only the tapped position selected, so tapping
                // position 2 of four chips clears 0, 1 and 3 and sets 2. setNewData then redraws
                // the list, so convert recolors each chip.
                ArrayList<MeterListBean.ContentDTO> data = (ArrayList<MeterListBean.ContentDTO>) ryMeter.getCommonListAdapter().getData();

                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(i == position);
                }

                // The meter's id is kept, not its position.
                selectId = data.get(position).getId();

                ryMeter.setNewData(data);
            }
        });

        ryMeter.setEnableRefresh(false);
        ryMeter.setEnableLoadMore(false);

        initTime();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every text change sends a new list request with the full text; clearing the
                // field requests with an empty string, as the initial load does.
                if (editable != null) {
                    getMeterList(category,editable.toString());
                }

            }
        });
    }


    /**
     * Defaults the reading date to today in dayFormat; save sends whatever text tvDate holds at
     * that time.
     */
    private void initTime() {
        Date todayDay = HotelTimeUtil.getTodayDay();
        tvDate.setText(HotelTimeUtil.dayFormat.format(todayDay));
    }

    @OnClick({R.id.iv_back, R.id.st_save, R.id.st_save_and_continue, R.id.ll_select_time, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_right:
                Bundle bundle = new Bundle();
                // Opens the record screen with the date shown here under BUNDLE_BEGIN, while a
                // plain save passes the type under BUNDLE_INDEX.
                bundle.putString(Constants.BUNDLE_BEGIN, tvDate.getText().toString());
                ActivityUtils.startActivity(bundle, MeterReadingRecordActivity.class);
                break;
            case R.id.ll_select_time:
                // The picker is limited to a day and writes its date string into tvDate, which
                // becomes the reading date that save sends.
                HotelTimePicker listener = new HotelTimePicker(MeterReadingActivity.this)
                        .showDayOnly().haveTodayDate().setTimePickerListener(new TimePickerListener() {
                            @Override
                            public void onTimeConfirm(String date, String from, String end, String day) {
                                tvDate.setText(date);
                            }
                        });
                new XPopup.Builder(this)
                        .asCustom(listener)
                        .show();
                break;
            case R.id.st_save:
                save(save_type_save);
                break;
            case R.id.st_save_and_continue:
                save(save_type_save_and_continue);
                break;
            default:
        }
    }

    /**
     * Checks run in order: a meter must be chosen, then the reading must be non-empty. Only the
     * first failing check is toasted and nothing is sent; the reading text is not otherwise
     * checked here.
     */
    private void save(int saveType) {
        if (selectId == 0) {
            ToastUtils.showShort("请选择抄表");
            return;
        }

        if (TextUtils.isEmpty(edtMeterNum.getText().toString())) {
            ToastUtils.showShort("请输入抄表数");
            return;
        }

        saveMeterRecordBean.setMeterId(selectId);
        saveMeterRecordBean.setMeterReading(edtMeterNum.getText().toString());
        saveMeterRecordBean.setReadingDate(tvDate.getText().toString());
        saveMeterRecordBean.setCategory(category);
        // For natural gas, remain is set to null here. Other types send the entered remaining amount.
        if (type == 2) {
            saveMeterRecordBean.setRemain(null);
        } else {
            String left = edtLeft.getText().toString();
            // A blank remaining amount is sent as null rather than as an empty string.
            saveMeterRecordBean.setRemain(TextUtils.isEmpty(left) ? null : left);
        }
        saveMeterRecord(GsonUtils.toJson(saveMeterRecordBean), saveType);

    }

    private void getMeterList(String category,String content) {
        HotelApi.requestMeterList(category,content, new DefaultObserver<MeterListBean>() {
            @Override
            public void onFail(int code, String msg) {
                ryMeter.showEmpty();
            }

            @Override
            public void onSuccess(MeterListBean resultBean) {
                if (resultBean.getCode() == 0 && resultBean.getContent() != null && resultBean.getContent().size() != 0) {
                    ryMeter.showContent();
                    ryMeter.setNewData(resultBean.getContent());
                } else {
                    ryMeter.showEmpty();
                }
            }
        });
    }

    private void saveMeterRecord(String json, int saveType) {
        HotelApi.saveMeterRecord(json, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Request failures show the server's message when there is one, otherwise the
                // fixed 保存失败.
                ToastUtils.showShort(TextUtils.isEmpty(msg) ? "保存失败" : msg);
            }

            @Override
            public void onSuccess(BaseBean resultBean) {
                // A non-zero code and a request failure both show a failure message.
                if (resultBean.getCode() == 0) {
                    ToastUtils.showShort("保存成功");
                    // A plain save hands the type to the record screen and closes this one.
                    // Save-and-continue stays open, clearing reading and remain but keeping the
                    // chosen meter and date for the next entry.
                    if (saveType == save_type_save) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(Constants.BUNDLE_INDEX, type);
                        ActivityUtils.startActivity(bundle, MeterReadingRecordActivity.class);
                        finish();
                    } else {
                        edtMeterNum.setText("");
                        edtLeft.setText("");

                    }
                } else {
                    ToastUtils.showShort("保存失败");
                }
            }
        });
    }
}
