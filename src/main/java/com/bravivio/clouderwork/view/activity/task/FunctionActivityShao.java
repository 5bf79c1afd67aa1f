/*
 * Builds the menu at runtime. Each string in the "functionStr" list becomes one inflated row whose
 * tap returns that string, and an empty "title" hides the header. Cancel and the outside area
 * share one closing listener.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.hotel.R;

import java.util.ArrayList;

/**
 * A bottom menu of the actions passed in "functionStr", with an optional "title" above them. The
 * chosen action goes back as RESULT_OK with its text under "data"; cancel or a tap outside the
 * menu closes it with no result.
 */
public class FunctionActivityShao extends BaseAppCompatActivityFixOBug {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_shao);
        TextView titleText = (TextView) findViewById(R.id.function_title);
        LinearLayout functionLayout = (LinearLayout) findViewById(R.id.function_layout);

        String title = getIntent().getStringExtra("title");
        // GONE rather than INVISIBLE, so an empty or missing title leaves no blank space above the
        // rows.
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }
        ArrayList<String> functionStr = getIntent().getStringArrayListExtra("functionStr");
        // A missing list gives a menu with no rows.
        if (functionStr != null) {
            for (final String function : functionStr) {
                // Inflated with the layout as parent but not attached, so the row gets that
                // LinearLayout's layout params; addView attaches it below.
                View item = LayoutInflater.from(this).inflate(R.layout.item_function_shao, functionLayout, false);
                TextView itemText = (TextView) item.findViewById(R.id.function_item_text);
                itemText.setText(function);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own final string, so tapping the row built
                        // from the third list entry returns the third string.
                        setResult(RESULT_OK, new Intent().putExtra("data", function));
                        finish();
                    }
                });
                functionLayout.addView(item);
            }
        }
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the caller the default RESULT_CANCELED.
                finish();
            }
        };
        findViewById(R.id.function_cancel).setOnClickListener(close);
        findViewById(R.id.function_outside).setOnClickListener(close);
        statusBar(R.color.transparent);
    }
}
