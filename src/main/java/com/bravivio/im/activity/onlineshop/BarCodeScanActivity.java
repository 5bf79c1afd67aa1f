/*
 * Shows the bar-code layout under the standard toolbar, and the toolbar's left button only
 * finishes the screen. open launches it from any Context without extras, and the class is marked
 * deprecated.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

@Deprecated
public class BarCodeScanActivity extends BaseActivity {
    public static void open(Context context) {
        Intent intent = new Intent(context, BarCodeScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bar_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back icon closes the screen without setting a result.
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
