/*
 * A bottom popup that collects a meter reading and a date. The chained setters only store values
 * in fields, and onCreate reads them once to fill the views, so they must be called before the
 * popup is built. The finish button checks that the trimmed reading is not empty, closes the popup
 * and passes the reading and the shown date text to the listener. Tapping the date row opens a
 * day-only time picker, and the date it confirms replaces the shown date.
 */
package com.bravivio.hotel.weight.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.ShapeLinearLayout;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;

public class MeterReadingInputDialog extends BottomPopupView {
    /**
     * May be null, in which case finish only closes the popup.
     */
    private MeterReadingInputListener listener;
    //默认电表 0电表 1燃气表 2水表
    private int type = TYPE_ELECTRICITY;
    public static final int TYPE_ELECTRICITY = 0;
    public static final int TYPE_NATURAL_GAS = 1;
    public static final int TYPE_WATER = 2;

    /**
     * Value to prefill in the reading field; null leaves the field as the layout defines it.
     */
    private String meterNum = null;
    private String leftNum = null;
    /**
     * Initial date label text; onCreate sets it on the label even when it is null.
     */
    private String selectTime;

    private ShapeLinearLayout slSelectTime;
    private TextView tvSelectTime;

    public MeterReadingInputDialog(Context context) {
        super(context);
    }


    public MeterReadingInputDialog setListener(MeterReadingInputListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Read only in onCreate, so a call made after the popup is created does not change the field.
     */
    public MeterReadingInputDialog setMeterNum(String meterNum) {
        this.meterNum = meterNum;
        return this;
    }

    public MeterReadingInputDialog setSelectTime(String selectTime) {
        this.selectTime = selectTime;
        return this;
    }

    public MeterReadingInputDialog setLeftNum(String leftNum) {
        this.leftNum = leftNum;
        return this;
    }
    

    public MeterReadingInputDialog setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        slSelectTime = findViewById(R.id.sl_select_time);
        tvSelectTime = findViewById(R.id.tv_select_time);
        EditText edtMeterReadingNum = findViewById(R.id.edt_meter_reading_num);
        LinearLayout llMeterLeft = findViewById(R.id.ll_meter_left);

        tvSelectTime.setText(selectTime);
        if (meterNum != null) {
            edtMeterReadingNum.setText(meterNum);
            // Moves the cursor after the prefilled text, for example "1234" puts it at index 4, so
            // typing appends to it.
            edtMeterReadingNum.setSelection(meterNum.length());
        }
        findViewById(R.id.tv_dismiss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_finish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces counts as empty: the toast shows, the
                // popup stays open and the listener is not called.
                if (TextUtils.isEmpty(edtMeterReadingNum.getText().toString().trim())) {
                    ToastUtils.showShort("抄表数不能为空!");
                    return;
                }
                // The popup closes before the callback. The listener gets the trimmed reading,
                // null as the second argument and whatever the date label shows at that moment,
                // which is either the preset value or the last picker choice.
                dismiss();
                if (listener != null) {
                    listener.success(edtMeterReadingNum.getText().toString().trim(), null, tvSelectTime.getText().toString());
                }
            }
        });

        slSelectTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap and shown on the current top activity rather
                // than through this popup's context.
                HotelTimePicker timePicker = new HotelTimePicker(ActivityUtils.getTopActivity())
                        .showDayOnly()
                        .haveTodayDate()
                        .setTimePickerListener(new TimePickerListener() {
                            @Override
                            public void onTimeConfirm(String date, String hour, String minute, String second) {
                                // Only the date part is kept; hour, minute and second are ignored.
                                tvSelectTime.setText(date);
                            }
                        });
                new XPopup.Builder(ActivityUtils.getTopActivity())
                        .asCustom(timePicker).show();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_meter_reading_input_layout;
    }

    public interface MeterReadingInputListener {
        void success(String meterReadingCount, String leftKwCount,String time);
    }
}
