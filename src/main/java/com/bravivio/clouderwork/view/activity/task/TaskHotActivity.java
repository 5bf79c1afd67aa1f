/*
 * Shows a screen with the toolbar visible and a fixed title, and puts a TaskTypeFragment set up
 * through setSort(6, null) into the task_hot_container layout.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.fragment.task.TaskTypeFragment;
import com.bravivio.hotel.R;

/**
 * All the hot jobs, opened from the task hall's hot row.
 */
public class TaskHotActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_task_hot;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("热门项目");
        // When the activity is recreated, the fragment manager restores the earlier fragment on
        // its own, so adding one only on a fresh start avoids a second, stacked copy.
        if (savedInstanceState == null) {
            TaskTypeFragment fragment = new TaskTypeFragment();
            fragment.setSort(6, null);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.task_hot_container, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
