/*
 * Shows a project-detail placeholder screen whose message and image both come from extras on the
 * launching Intent.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

public class TaskNotOpenActivity extends BaseActivity {
    @BindView(R.id.activity_task_not_open_img)
    ImageView img;
    @BindView(R.id.activity_task_not_open_text)
    TextView text;
    String text_content;
    int img_src;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text_content = getIntent().getStringExtra("text_content");

        // A missing or empty text_content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(text_content)) {
            text.setText(text_content);
        }

        // img_src defaults to 0, and only a positive resource id replaces the layout's image; zero
        // or a negative value keeps the default.
        img_src = getIntent().getIntExtra("img_src", 0);
        if (img_src > 0) {
            img.setImageResource(img_src);
        }
        setTitle("项目详情");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_task_not_open;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
