/*
 * Shows the account info screen by placing a new AccountInfoMainFragment directly into the
 * window's content area, with no layout of its own, and styles the status bar through
 * ImmersionBar; callers start it with open.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.hotel.R;
import com.bravivio.im.fragment.onlineshop.AccountInfoMainFragment;

public class AccountInfoMainActivity extends BaseAppCompatActivityFixOBug {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replacing android.R.id.content attaches the fragment to the root content view, and
        // commitAllowingStateLoss avoids the exception a plain commit throws if the activity state
        // has already been saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        AccountInfoMainFragment accountMainFragment = new AccountInfoMainFragment();
        ft.replace(android.R.id.content, accountMainFragment);
        ft.commitAllowingStateLoss();
    }


    @Override
    public void statusBar() {
        ImmersionBar.with(this).reset()
                .statusBarColor(R.color.add_shop_my_status_bar)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false).init();
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, AccountInfoMainActivity.class);
        context.startActivity(intent);
    }
}
