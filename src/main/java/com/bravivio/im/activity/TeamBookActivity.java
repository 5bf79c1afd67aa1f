/*
 * Shows the user's chat groups in two tabs over a ViewPager, with a search box and a create-group
 * button. initData picks the tab titles and fragments by company mode, and the tab strip and the
 * pager each update the other when a selection changes. Every keystroke in the search box posts
 * the trimmed, lower-cased text on RxBus under "SEARCH_GROUP". getUserInfo decides whether the
 * create button is visible.
 */
package com.bravivio.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.utils.CpySharedPreferencesUtil;
import com.bravivio.im.enumtype.MemberType;
import com.bravivio.im.fragment.HaveAllGroupFragment;
import com.bravivio.im.fragment.HaveJoinGroupFragment;
import com.bravivio.im.fragment.HaveMyCreateFragment;

import java.util.ArrayList;
import java.util.List;

public class TeamBookActivity extends BaseActivity {
    private ArrayList<CustomTabEntity> mTabs = new ArrayList<>();
    /**
     * Default titles, replaced in initData before any tab is built.
     */
    String[] mTitles = new  String[]{
            "所有","已加入"
    };

    @BindView(R.id.stl)
    CommonTabLayout stl;

    @BindView(R.id.activity_login_nomal_phone)
    AppCompatEditText team_editsearch;

    @BindView(R.id.team_creat)
    ImageView teamcreat;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private ViewPagerAadpter viewPagerAadpter;
    private HaveAllGroupFragment haveAllGroupFragment;
    private HaveJoinGroupFragment haveJoinGroupFragment;
    private HaveMyCreateFragment haveMyCreateFragment;

    /**
     * Pages in tab order: the fragment at index i is the one shown for tab i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        RxBus.get().register(this);
        setTitle("我的群组");
        initData();
        editsearch();
        getUserInfo();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_book;
    }

    private void getUserInfo() {
        // In company mode the create button is visible only for the insideEmployee and
        // studentEmployee member types; any other type hides it. Outside company mode it is
        // visible.
        if (UserProvider.isCompany()){
            if (CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.insideEmployee.value()
                    || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.studentEmployee.value()){
                teamcreat.setVisibility(View.VISIBLE);
            }else {
                teamcreat.setVisibility(View.GONE);
            }
        }else {
            teamcreat.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.team_creat})
    public  void onclick(View view){
        // team_creat is the only id bound to this handler, and a click on it opens
        // TeamCreatActivity.
        if (view.getId() == R.id.team_creat){

            Intent intent = new Intent(TeamBookActivity.this, TeamCreatActivity.class);
            startActivity(intent);

        }
    }



    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void editsearch() {
        team_editsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field instead of s, then trims and lower-cases the text, so "Sales "
                // is posted as "sales". An emptied box posts an empty string.
                String str_s = team_editsearch.getText().toString().trim().toLowerCase();
                RxBus.get().post("SEARCH_GROUP",str_s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        haveAllGroupFragment = new HaveAllGroupFragment();
        haveJoinGroupFragment = new HaveJoinGroupFragment();
        haveMyCreateFragment = new HaveMyCreateFragment();
        // Company users get joined groups then all groups; other users get joined groups then
        // created groups. Titles and fragments are added in the same order, so each tab index
        // matches its page index.
        if (UserProvider.isCompany()){
            mTitles = new  String[]{
                    "我已加入的群组","所有的群组"
            };
            fragmentList.add(haveJoinGroupFragment);
            fragmentList.add(haveAllGroupFragment);
        }else {
            mTitles = new  String[]{
                    "我加入的群组","我创建的群组"
            };
            fragmentList.add(haveJoinGroupFragment);
            fragmentList.add(haveMyCreateFragment);
        }

        ArrayList<CustomTabEntity> mTabs = new ArrayList<>();
        for (String type : mTitles) {
            // Each tab captures its own loop title. The icon methods return 0, so no icon resource
            // id is supplied.
            CustomTabEntity e = new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return type;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            };
            mTabs.add(e);
        }
        stl.setTabData(mTabs);
        // Starts on the first tab, matching the pager's initial page 0.
        stl.setCurrentTab(0);
        stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Selecting a tab moves the pager, and swiping the pager moves the tab back
                // through onPageSelected, so both stay on the same index.
                viewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        viewPagerAadpter = new ViewPagerAadpter(getSupportFragmentManager(),fragmentList);
        viewPager.setAdapter(viewPagerAadpter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                stl.setCurrentTab(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    /**
     * Serves fragments straight from the given list, so the page count and order follow
     * fragmentList.
     */
    private class ViewPagerAadpter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private FragmentManager fragmentManager;

        public ViewPagerAadpter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragments = fragmentList;
            this.fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown and balances the register call in onCreate.
        RxBus.get().unregister(this);
    }
}
