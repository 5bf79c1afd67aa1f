package com.bravivio.clouderwork.view.activity.zone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.hotel.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Picks the place shown with a new dynamic. The app has no map or location service, so the nearby
 * places list stays hidden and the screen shows that location is off, with a shortcut to the app's
 * settings. "OK" leaves with no place.
 */
public class LocationActivity extends BaseAppCompatActivityFixOBug {

    TextView cancelTv;
    TextView titleTv;
    TextView okTv;
    RecyclerView locationRecyclerView;
    LinearLayout showNoOpenServiceLl;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        unbinder = ButterKnife.bind(this);
        cancelTv.setText("取消");
        titleTv.setText("所在位置");
        okTv.setText("确定");
        locationRecyclerView.setVisibility(View.GONE);
        showNoOpenServiceLl.setVisibility(View.VISIBLE);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel_tv) {
            finish();
        } else if (id == R.id.ok_tv) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.open_setting_btn) {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }
}
