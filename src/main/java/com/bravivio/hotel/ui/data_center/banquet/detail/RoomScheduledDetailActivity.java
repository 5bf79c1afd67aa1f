/*
 * Shows the banquets of one day as swipeable tabs, one tab per banquet, and opens on the banquet
 * whose code matches the id passed in. open puts the id and date into the intent, and onCreate
 * reads them back. initView then fetches the day's detail and builds the pager, and initTitle runs
 * last to wire the back button. Each banquet entry is serialized to JSON and handed to its own
 * BanquetDetailItemFragment. The tab titles and fragments are kept in two parallel lists in the
 * same order.
 */
package com.bravivio.hotel.ui.data_center.banquet.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.BanquetDetailPageAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledDetailBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class RoomScheduledDetailActivity extends BaseActivity {

    private HotelTitleBar mTitle;
    /**
     * Banquet code of the tab to select first; when it is empty, getData stops before any request
     * is made.
     */
    private String mId;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.stl_tab)
    SlidingTabLayout slidingTabLayout;
    private BanquetDetailPageAdapter mBanquetDetailPageAdapter;
    private String banquetDate;
    /**
     * Tab titles and fragments share indexes: entry i of each list comes from the same banquet.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_meeting_room_scheduled_detail;
    }

    /**
     * Starts the screen; initIntentData reads the id and date extras back under the same keys.
     */
    public static void open(Context context, String id, String title, String banquetDate) {
        Intent intent = new Intent(context, RoomScheduledDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra(Constants.BUNDLE_DATE, banquetDate);
        context.startActivity(intent);
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    private void initTitle() {
        mTitle.setTitleName("宴会详情", true)
                .setClickCallback(new HotelTitleBar.TitleClickCallback() {

                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick() {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent data must be read first because initView calls getData, which needs mId and
        // banquetDate; initTitle runs after initView because mTitle is only looked up there.
        initIntentData();
        initView();
        initTitle();
    }

    private void initIntentData() {
        mId = getIntent().getStringExtra("id");
        banquetDate = getIntent().getStringExtra(Constants.BUNDLE_DATE);
    }

    private void initView() {
        mTitle = findViewById(R.id.title);
        getData();
    }

    private void getData() {
        if (TextUtils.isEmpty(mId)) {
            return;
        }
        MyProgressUtil.showProgress(this);
        // The request is keyed by the date alone, so every banquet of that day comes back and mId
        // only picks the starting tab.
        HotelApi.getRoomScheduledDetail(banquetDate, new DefaultObserver<RoomScheduledDetailBean>() {
            @Override
            public void onFail(int i, String s) {
                ToastUtils.showToast(s);
            }

            @Override
            public void onSuccess(RoomScheduledDetailBean bean) {
                if (bean == null || bean.getContent() == null) {
                    return;
                }
                List<RoomScheduledDetailBean.ContentDTO.BanquetDetailVoListDTO> banquetDetailVoList = bean.getContent().getBanquetDetailVoList();
                // Stays 0 when no banquet code equals mId, so the first tab is shown; if several
                // codes match, the last one wins.
                int index = 0;
                for (int i = 0; i < banquetDetailVoList.size(); i++) {
                    mTitles.add(banquetDetailVoList.get(i).getBanquetName());
                    // Each fragment receives its banquet as a JSON string rather than as the
                    // object.
                    String s = GsonUtils.toJson(banquetDetailVoList.get(i));
                    fragments.add(BanquetDetailItemFragment.newInstance(s));
                    if (TextUtils.equals(banquetDetailVoList.get(i).getBanquetCode(), mId)) {
                        index = i;
                    }
                }
                mBanquetDetailPageAdapter = new BanquetDetailPageAdapter(getSupportFragmentManager(), mTitles, fragments);
                mViewpager.setAdapter(mBanquetDetailPageAdapter);
                // The tab strip reads its titles from the pager's adapter, so it is attached only
                // after the adapter is set; setCurrentTab then moves both tabs and pager. Example:
                // codes A, B, C with mId B give index 1, and the screen opens on the second tab.
                slidingTabLayout.setViewPager(mViewpager);
                slidingTabLayout.setCurrentTab(index);
            }
        });
    }
}
