/*
 * Shows one zone's detail page: a header with icon, name, follower and post counts, a follow
 * toggle and an introduction, above two tabbed lists of the zone's posts. onCreate reads the zone
 * id from the intent, builds the tabs, then requests the zone info, and initView stores and
 * renders the first item returned. Follow and unfollow requests change the stored bean in place,
 * re-render it through initView and post the change on RxBus. The introduction is clipped to three
 * lines by a pre-draw check that runs once per registration.
 */
package com.bravivio.clouderwork.view.activity.zone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.discover.ZoneDynamicViewpagerAdapter;
import com.bravivio.clouderwork.view.fragment.zone.ZoneDynamicFragment;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.find.ZoneBean;
import com.bravivio.tt.retrofit.model.find.ZoneFollowBean;
import com.bravivio.tt.retrofit.model.find.ZoneHotsBean;
import com.bravivio.tt.retrofit.net.api.find.FindApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 圈子进入
 * */
public class ZoneDetailActivity extends BaseActivity {

    @BindView(R.id.zone_detail_avatarImg)
    ImageView avatarImg;//头像
    @BindView(R.id.zone_detail_nameText)
    TextView nameText;//圈子名称
    @BindView(R.id.zone_detail_followNumText)
    TextView followNumText;//关注数量
    @BindView(R.id.zone_detail_dynamicNumText)
    TextView dynamicNumText;//动态数量
    @BindView(R.id.zone_detail_followText)
    TextView followText;//关注 此时显示已关注
    @BindView(R.id.zone_detail_overviewText)
    TextView overviewText;//圈子简介
    @BindView(R.id.zone_detail_overviewLabelText)
    ImageView overviewLabelText;//点击展开图标，收起没有图标
    @BindView(R.id.zone_detail_tablayout)
    TabLayout tablayout;
    @BindView(R.id.zone_detail_viewpager)
    ViewPager viewpager;

    private ZoneDynamicViewpagerAdapter viewpagerAdapter;

    private boolean isZhankai;//是否是展开了

    /**
     * Set by initView; both follow requests read its id and change its followed flag and count in
     * place.
     */
    private ZoneBean zoneBean;
    /**
     * Taken from the "zone_id" intent extra and passed to both tab fragments, the info request and
     * the RxBus events.
     */
    private String zone_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("圈子详情");
        zone_id = getIntent().getStringExtra("zone_id");
        List<Fragment> fragmentList = new ArrayList<>();
        // Two fragments with sort values 1 and 2, one per tab, both for the same zone id.
        for (int i = 0; i < 2; i++) {
            ZoneDynamicFragment zoneDynamicFragment = new ZoneDynamicFragment();
            zoneDynamicFragment.setZone_id(zone_id);
            zoneDynamicFragment.setSort(i + 1);
            fragmentList.add(zoneDynamicFragment);
        }
        viewpagerAdapter = new ZoneDynamicViewpagerAdapter(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(viewpagerAdapter);
        // The tab labels come from the adapter's page titles.
        tablayout.setupWithViewPager(viewpager);
        loadData();
    }

    private void loadData() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("zone_id", zone_id);
        parameter.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.get_zone_info(parameter, new DefaultObserver<ZoneHotsBean>() {
            @Override
            public void onSuccess(ZoneHotsBean zoneHotsBean) {
                // A null response or an empty list leaves the header unfilled; otherwise only the
                // first entry is used.
                if (zoneHotsBean == null || zoneHotsBean.getData().size() == 0) {

                } else {
                    initView(zoneHotsBean.getData().get(0));
                }
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    private void initView(ZoneBean zoneBean) {
        this.zoneBean = zoneBean;
        if (!TextUtils.isEmpty(zoneBean.getIcon())) {
            GlideUtils.loadImage(zoneBean.getIcon(), avatarImg);
        }
        nameText.setText(zoneBean.getName());
        // Appending "" turns the count into text; passing the int directly would be read as a
        // string resource id.
        followNumText.setText(zoneBean.getFollows_count() + "");
        dynamicNumText.setText(zoneBean.getMessage_count() + "");
        // Any value other than 0 counts as followed; for example, 1 gives the grey "已关注" style.
        if (zoneBean.getIs_followed() == 0) {
            followText.setText("关注");
            followText.setBackgroundResource(R.drawable.layout_edittext_lan);
            followText.setTextColor(getResources().getColor(R.color.lan));
        } else {
            followText.setText("已关注");
            followText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui6);
            followText.setTextColor(getResources().getColor(R.color.hui4));
        }
        // Set again on every initView, replacing the earlier listener; the flag is read at click
        // time, so after a successful follow the next click unfollows.
        followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zoneBean.getIs_followed() == 0) {//未关注，点击关注
                    postfollowZone();
                } else {
                    deletefollowZone();
                }
            }
        });
        if (!TextUtils.isEmpty(zoneBean.getOverview())) {
            overviewText.setText(zoneBean.getOverview());
        } else {
            overviewText.setText("");
        }
        overviewLabelText.setVisibility(View.GONE);
        // Removing before adding keeps exactly one registration when initView runs again after a
        // follow toggle.
        overviewText.getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
        overviewText.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
    }

    private ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            // Runs after layout but before drawing, when the line count is known; for example, an
            // introduction laid out on 5 lines is cut to 3 and the expand icon is shown.
            if (overviewText.getLineCount() > 3) {//设置行数限制
                overviewText.setMaxLines(3);
                overviewLabelText.setVisibility(View.VISIBLE);
            } else {//不加限制的情况下，行数就是 lineCount
                overviewLabelText.setVisibility(View.GONE);
            }
            overviewText.getViewTreeObserver().removeOnPreDrawListener(this);//防止onPreDraw重复回调
            // Returning false cancels this draw pass, so the frame is drawn again with the new
            // line limit.
            return false;
        }
    };

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_zone_detail;
    }

    /*
     * 关注 圈子   关注后接口
     * post_zone_follow
     *
     * */
    private void postfollowZone() {
        Map<String, String> parameter = new HashMap<>();
        // The request uses the bean's id, while the RxBus event below carries the intent's
        // zone_id.
        parameter.put("zone_id", zoneBean.getId() + "");
        parameter.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.post_zone_follow(parameter, new DefaultObserver<ZoneFollowBean>() {
            @Override
            public void onSuccess(ZoneFollowBean zoneFollowBean) {
                zoneBean.setIs_followed(1);
                // Updates the bean locally instead of reloading it: for example, 10 followers
                // becomes 11 and the button switches to the followed style.
                zoneBean.setFollows_count(zoneBean.getFollows_count() + 1);
                initView(zoneBean);
                RxBus.get().post("zone_up_post", zone_id);//刷新主圈子列表
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /*
     * 取消关注 圈子
     * delete_zone_follow
     *
     * */
    private void deletefollowZone() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("zone_id", zoneBean.getId() + "");
        parameter.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.delete_zone_follow(parameter, new DefaultObserver<ZoneFollowBean>() {
            @Override
            public void onSuccess(ZoneFollowBean zoneFollowBean) {
                zoneBean.setIs_followed(0);
                // Mirrors the follow path: the flag goes back to 0 and the count drops by one, for
                // example from 11 to 10, before the view is re-rendered and "zone_up_delete" is
                // posted.
                zoneBean.setFollows_count(zoneBean.getFollows_count() - 1);
                initView(zoneBean);
                RxBus.get().post("zone_up_delete", zone_id);//刷新主圈子列表
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }
}
