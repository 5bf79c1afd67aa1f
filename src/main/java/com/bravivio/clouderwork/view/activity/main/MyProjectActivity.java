/*
 * Hosts MyFragment in a single FrameLayout and exposes the "over" intent extra to it through the
 * public mOver field. The layout comes from getViewId, and the fragment is added once, on first
 * creation.
 */
package com.bravivio.clouderwork.view.activity.main;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.fragment.main.MyFragment;
import com.bravivio.hotel.R;

/**
 * 我的项目
 */
public class MyProjectActivity extends BaseActivity {
    @BindView(R.id.activity_myproject_framelayout)
    FrameLayout framelayout;
    /**
     * Filled from the "over" extra (default false) before the fragment is added.
     */
    public boolean mOver;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_project;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mOver = getIntent().getBooleanExtra("over", false);
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a second MyFragment.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment myfragment = new MyFragment();
            // commitAllowingStateLoss does not throw if the activity's state was already saved.
            ft.add(R.id.activity_myproject_framelayout, myfragment).show(myfragment).commitAllowingStateLoss();
        }

    }

}
