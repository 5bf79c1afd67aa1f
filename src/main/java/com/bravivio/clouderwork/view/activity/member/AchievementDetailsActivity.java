/*
 * Shows one medal's details, all read from intent extras in onCreate. It loads the "medals_icon_s"
 * icon as a circle and fills the name, content and holder-count texts from "medals_name",
 * "medals_content" and "medals_count". It makes no network call, so what the screen shows depends
 * entirely on what the caller put in the intent.
 */
package com.bravivio.clouderwork.view.activity.member;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

/**
 * One earned medal: its icon, name, what it is for, and how many members hold it.
 */
public class AchievementDetailsActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_achievement_details;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("勋章详情");
        // Every extra is read with getStringExtra, so each must be sent as a String. A missing or
        // differently typed extra comes back null; for the count, that null is concatenated into
        // the sentence as the text "null".
        GlideUtils.loadImageCircle(getIntent().getStringExtra("medals_icon_s"), (ImageView) findViewById(R.id.achievement_details_icon));
        ((TextView) findViewById(R.id.achievement_details_name)).setText(getIntent().getStringExtra("medals_name"));
        ((TextView) findViewById(R.id.achievement_details_content)).setText(getIntent().getStringExtra("medals_content"));
        ((TextView) findViewById(R.id.achievement_details_count)).setText("已有" + getIntent().getStringExtra("medals_count") + "人获得");
    }
}
