/*
 * Onboarding screen for zones: it loads up to twelve popular zones, splits them over three pages
 * of four, and lets the user continue only after at least one loaded zone is followed. onCreate
 * builds three page fragments and the adapter, registers this activity as the page listener and
 * starts the request. The pager only gets its adapter in initView, once the fragments hold their
 * data. checkIsNext derives the button state from the stored data, and the open button calls
 * post_zone_use before opening the main dynamic screen.
 */
package com.bravivio.clouderwork.view.activity.zone;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.discover.ZoneFirstViewpagerAdapter;
import com.bravivio.clouderwork.view.fragment.zone.ZoneFirstFragment;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.find.ZoneBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.find.ZoneHotsBean;
import com.bravivio.tt.retrofit.net.api.find.FindApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 圈子  活动
 * */
public class ZoneFirstActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.zone_first_openText)
    TextView openText;
    @BindView(R.id.zone_first_viewpager)
    ViewPager viewpager;
    @BindView(R.id.zone_first_viewpager_guide1Img)
    ImageView guide1Img;
    @BindView(R.id.zone_first_viewpager_guide2Img)
    ImageView guide2Img;
    @BindView(R.id.zone_first_viewpager_guide3Img)
    ImageView guide3Img;
    private ZoneFirstViewpagerAdapter viewpagerAdapter;

    /**
     * Gate for the open button; it is true only when checkIsNext finds a followed zone.
     */
    private boolean isNext;//是否可点击下一步

    /**
     * Null until the request succeeds, which makes checkIsNext disable the button.
     */
    private ZoneHotsBean zoneHotsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("圈子");
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ZoneFirstFragment zoneFirstFragment = new ZoneFirstFragment();
            fragmentList.add(zoneFirstFragment);
        }
        viewpagerAdapter = new ZoneFirstViewpagerAdapter(getSupportFragmentManager(), fragmentList);
        // Removing first keeps a single registration of this listener.
        viewpager.removeOnPageChangeListener(this);
        viewpager.addOnPageChangeListener(this);
        loadData();
        // Runs before any data arrives, so the button starts grey and disabled.
        checkIsNext();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_zone_first;
    }


    private void loadData() {
        Map<String, String> parameter = new HashMap<>();
        // Matches the twelve items initView can spread over its three pages.
        parameter.put("count", "12");
        parameter.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.getZoneHotNew(parameter, new DefaultObserver<ZoneHotsBean>() {
            @Override
            public void onSuccess(ZoneHotsBean zoneHotsBean) {
                initView(zoneHotsBean);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }


    /**
     * Stores the response first, because checkIsNext at the end scans the stored copy.
     */
    private void initView(ZoneHotsBean zoneHots) {
        zoneHotsBean = zoneHots;
        List<ZoneBean> zonelist1 = new ArrayList<>();
        List<ZoneBean> zonelist2 = new ArrayList<>();
        List<ZoneBean> zonelist3 = new ArrayList<>();
        for (int i = 0; i < zoneHots.getData().size(); i++) {
            // Entries past index 11 are dropped. i / 4 picks the page: indices 0-3 go to the first
            // list, 4-7 to the second and 8-11 to the third, so 10 zones split into 4, 4 and 2.
            if (i > 11) {
                break;
            }
            ZoneBean zoneBean = zoneHots.getData().get(i);
            if (i / 4 == 0) {
                zonelist1.add(zoneBean);
            } else if (i / 4 == 1) {
                zonelist2.add(zoneBean);
            } else {
                zonelist3.add(zoneBean);
            }
        }
        for (int i = 0; i < viewpagerAdapter.getCount(); i++) {//设置每个fragment数据
            Fragment fragment = viewpagerAdapter.getItem(i);
            if (fragment instanceof ZoneFirstFragment) {
                ZoneFirstFragment zonefirstFragment = (ZoneFirstFragment) fragment;
                // Position 0 gets the first list, position 1 the second, and any later position
                // the third.
                if (i == 0) {
                    zonefirstFragment.setZoneBeanList(zonelist1);
                } else if (i == 1) {
                    zonefirstFragment.setZoneBeanList(zonelist2);
                } else {
                    zonefirstFragment.setZoneBeanList(zonelist3);
                }
            }
        }
        // Set only after the fragments hold their lists.
        viewpager.setAdapter(viewpagerAdapter);
        checkIsNext();
    }

    @OnClick({R.id.zone_first_openText})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.zone_first_openText://开启社区
                // Clicks while no zone is followed do nothing.
                if (isNext) {

                    Map<String, String> parameter = new HashMap<>();
                    parameter.put("session_token", SharedPreferencesUtil.instance().getSession_token());
                    MyProgressUtil.showProgress(ZoneFirstActivity.this);
                    FindApi.post_zone_use(parameter, new DefaultObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            // The screen moves on and closes itself only when the request
                            // succeeds.
                            startIntent(DynamicMainActivity.class);
                            finish();
                        }

                        @Override
                        public void onFail(int code, String message) {

                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // All three dots are reset before one is highlighted; any position past 1 highlights the
        // third.
        guide1Img.setImageResource(R.drawable.discovery_icon_circle_switch);
        guide2Img.setImageResource(R.drawable.discovery_icon_circle_switch);
        guide3Img.setImageResource(R.drawable.discovery_icon_circle_switch);
        if (position == 0) {
            guide1Img.setImageResource(R.drawable.discovery_icon_circle_switch_s);
        } else if (position == 1) {
            guide2Img.setImageResource(R.drawable.discovery_icon_circle_switch_s);
        } else {
            guide3Img.setImageResource(R.drawable.discovery_icon_circle_switch_s);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /*
     * 有关注时，可点击下一步
     * */
    public void checkIsNext() {
        // Resets first so each call recomputes the state from scratch instead of keeping an
        // earlier true.
        openText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
        isNext = false;
        if (zoneHotsBean == null || zoneHotsBean.getData() == null || zoneHotsBean.getData().size() == 0) {

        } else {
            // Stops at the first zone with is_followed equal to 1; a list with none keeps the grey
            // style.
            for (ZoneBean zoneBean : zoneHotsBean.getData()) {
                if (zoneBean.getIs_followed() == 1) {
                    openText.setBackgroundResource(R.drawable.layout_login_lan);
                    isNext = true;
                    break;
                }
            }
        }
    }

}
