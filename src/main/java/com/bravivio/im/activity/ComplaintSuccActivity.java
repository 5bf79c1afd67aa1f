/*
 * Shows a fixed confirmation layout under a toolbar titled "投诉". Its tv_finish view closes the
 * screen.
 */
package com.bravivio.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

/**
 * Confirms that a complaint was handed in; its button closes the screen.
 */
public class ComplaintSuccActivity extends BaseActivity {

    public static void open(Context context) {
        // No extras are sent; the screen reads no input.
        context.startActivity(new Intent(context, ComplaintSuccActivity.class));
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_complaint_succ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("投诉");
        // The click handler is set after super.onCreate, by which point the base class has put in
        // the layout named by getViewId.
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes this screen, which returns to whatever screen lies below it in the
                // back stack.
                finish();
            }
        });
    }
}
