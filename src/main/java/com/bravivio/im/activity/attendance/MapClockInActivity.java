/*
 * Field clock-in screen. onCreate reads everything it needs from Intent extras: the two sign
 * record entities, the located address and coordinates, a photo path and an optional remark. It
 * then shows the address and prefills the remark. Tapping tv_sign builds a
 * SignCommonUtils.SignCache from those values, the current Wi-Fi BSSID and SSID, and the trimmed
 * remark, and hands it to sign2Server with the company id and the stored UUID. On success the
 * screen returns RESULT_OK and closes; on failure it shows the message and stays open for another
 * try.
 */
package com.bravivio.im.activity.attendance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.attendance.utils.SignCommonUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.clouderwork.DayClockInRecordBean;

/**
 * Field ("外勤") clock-in: shows where the user is (the located address and coordinates handed over
 * by the clock-in page; the map itself is not rebuilt), takes a remark, and signs with them.
 * A successful sign returns RESULT_OK so the caller reloads the day.
 */
public class MapClockInActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sign context handed over by the caller; a tap only signs when both this and onceSignVos are
     * non-null.
     */
    private DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity appSignInfoVo;
    private DayClockInRecordBean.ContentEntity.OnceSignVosEntity onceSignVos;
    private String detailAddress;
    private double longitude;
    private double latitude;
    /**
     * Network path of an already uploaded photo, if the caller passed one; it is sent as an empty
     * string when absent.
     */
    private String picNetPath;
    private EditText etRemark;

    /** Opens the screen without a sign to make (the debug menu's entry); it then only shows. */
    public static void open(Activity activity, int requestCode) {
        // No extras are put here, so both sign entities stay null and every tap on tv_sign returns
        // at once; the coordinates read as 0.
        activity.startActivityForResult(new Intent(activity, MapClockInActivity.class), requestCode);
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_map_clock_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("外勤打卡");
        appSignInfoVo = (DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity) getIntent().getSerializableExtra("intent_key_appsigninfovo");
        onceSignVos = (DayClockInRecordBean.ContentEntity.OnceSignVosEntity) getIntent().getSerializableExtra("intent_key_oncesignvos");
        detailAddress = getIntent().getStringExtra("intent_key_detailaddress");
        // Missing coordinates default to 0, and that 0 is sent unchanged in the sign.
        longitude = getIntent().getDoubleExtra("intent_key_longitude", 0);
        latitude = getIntent().getDoubleExtra("intent_key_latitude", 0);
        picNetPath = getIntent().getStringExtra("intent_key_picnetpath");
        ((TextView) findViewById(R.id.tv_address)).setText(TextUtils.isEmpty(detailAddress) ? "地址获取中" : detailAddress);
        etRemark = findViewById(R.id.et_remark);
        // A remark passed in prefills the box, and the user can still edit it before signing.
        String remark = getIntent().getStringExtra("intent_key_remark");
        if (!TextUtils.isEmpty(remark)) {
            etRemark.setText(remark);
        }
        findViewById(R.id.tv_sign).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without both sign entities there is nothing to sign, so the tap is ignored without any
        // message.
        if (v.getId() != R.id.tv_sign || appSignInfoVo == null || onceSignVos == null) {
            return;
        }
        // Wi-Fi BSSID and SSID are read at tap time, not when the screen opens. The remark is
        // trimmed, so whitespace-only text is sent as empty.
        SignCommonUtils.SignCache signCache = new SignCommonUtils.SignCache(appSignInfoVo, onceSignVos, latitude, longitude, detailAddress,
                Tools.getWifiBSSID(AndroidApplication.getContext()), Tools.getWifiSSID(AndroidApplication.getContext()),
                etRemark.getText().toString().trim(), picNetPath == null ? "" : picNetPath);
        SignCommonUtils.sign2Server(this, signCache, UserProvider.getCompanyId(), SharedPreferencesUtil.instance().getUUid(), new SignCommonUtils.OnSignCallback() {
            @Override
            public void onSuccess() {
                // The caller that used startActivityForResult sees RESULT_OK and can reload the
                // day's records.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                // The screen is not closed here, so the user can tap tv_sign again after a
                // failure.
                ToastUtils.showToast(msg);
            }
        });
    }
}
