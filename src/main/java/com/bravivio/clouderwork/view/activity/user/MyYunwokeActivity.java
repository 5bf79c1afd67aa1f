/*
 * Shows the personal-centre fragment in this screen's container, adding it only on a fresh start
 * because after recreation the fragment manager restores the existing one, and adding again would
 * stack a second copy.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.os.Bundle;

import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.clouderwork.view.fragment.main.MyNewFragment;
import com.bravivio.hotel.R;

/**
 * The freelance side's personal centre ("我的") as a screen of its own.
 */
public class MyYunwokeActivity extends BaseAppCompatActivityFixOBug {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yunwoke);
        if (savedInstanceState == null) {
            // commitAllowingStateLoss commits even if the activity's state was already saved,
            // accepting that this transaction may be lost.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.my_yunwoke_container, new MyNewFragment())
                    .commitAllowingStateLoss();
        }
    }
}
