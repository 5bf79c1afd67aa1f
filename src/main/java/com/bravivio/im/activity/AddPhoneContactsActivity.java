/*
 * Screen that shows the phone contact list by placing a ContactsListFragment into its layout,
 * under a toolbar with a title and a back button that closes the screen.
 */
package com.bravivio.im.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.fragment.ContactsListFragment;

/**
 * 手机联系人列表
 */
public class AddPhoneContactsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ContactsListFragment fragment_contacts = new ContactsListFragment();
        // Replace discards any fragment already in the container. commitAllowingStateLoss lets the
        // commit go through even if the activity's state has already been saved.
        transaction.replace(R.id.ll_main, fragment_contacts);
        transaction.commitAllowingStateLoss();
        initView();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_im_contacts_add_phone;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initView() {
        setTitle(getString(R.string.contacts_phone_add_title));
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
