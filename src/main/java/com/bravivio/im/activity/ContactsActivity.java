/*
 * Contacts screen with two tabs in a ViewPager: a friends list and a user contacts list. The
 * "is_new_friend" intent flag goes to the friends tab as a fragment argument. The toolbar button
 * opens AddContactsActivity, and the search text opens quick search. The screen registers with the
 * event bus in onCreate and unregisters in onDestroy.
 */
package com.bravivio.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.TabPagerAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.fragment.FriendsFragment;
import com.bravivio.im.fragment.UserContactsFragment;

import java.util.ArrayList;

public class ContactsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_layout)
    TabLayout mTabView;
    @BindView(R.id.view_pager)
    ViewPager       mViewPager;


    @BindView(R.id.tv_seek)
    TextView tvSearch;
    private FriendsFragment     mFriendsFragment;
    private UserContactsFragment mUserContactsFragment;
    /**
     * Read from the intent before initView, which passes it on to the friends tab.
     */
    private boolean             isNewFriend;

    private TabPagerAdapter mTabPagerAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_im_contacts;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("联系人");
        isNewFriend = getIntent().getBooleanExtra("is_new_friend", false);
        setRightButton(R.drawable.address_icon_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(AddContactsActivity.class);
            }
        });
        RxBus.get().register(this);
        initView();
    }


    private void initView() {
        tvSearch.setOnClickListener(this);
        // The tab titles match the fragments by index, so the array needs at least as many entries
        // as there are fragments, here 2.
        String[] tabName = getResources().getStringArray(R.array.contacts_tab);
        mFriendsFragment = new FriendsFragment();
        Bundle b = new Bundle();
        // FriendsFragment reads this flag from its arguments under the same key.
        b.putBoolean("is_new_friend", isNewFriend);
        mFriendsFragment.setArguments(b);
        mUserContactsFragment = new UserContactsFragment();

        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        // Order sets tab position: friends first, user contacts second.
        mFragmentList.add(mFriendsFragment);

        mFragmentList.add(mUserContactsFragment);


        for (int i = 0; i < mFragmentList.size(); i++) {
            mTabPagerAdapter.addTab(mFragmentList.get(i), tabName[i]);
        }

        mViewPager.setAdapter(mTabPagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down when the user swipes
        // between them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Tabs take their titles and selection from the pager's adapter, so this must run after
        // setAdapter.
        mTabView.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_seek) {
            IMRouter.startQuickSearch(this);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
