/*
 * Shows the details of one day's bookings as swipeable tabs, one per banquet, with the tab for the
 * requested banquet code selected. The intent's id and date are read first. getData then fetches
 * the day's details and builds the title list and the fragment list side by side, before handing
 * both to the pager adapter and the tab strip.
 */
package com.bravivio.hotel.ui.data_center.banquet.meeting_detail;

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
     * id is the banquet code used to pick the starting tab, and date is sent with the request.
     */
    public static void open(Context context, String id, String title,String date) {
        Intent intent = new Intent(context, RoomScheduledDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra(Constants.BUNDLE_DATE, date);
        context.startActivity(intent);
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    private BanquetDetailPageAdapter mBanquetDetailPageAdapter;
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * RoomScheduledDetailActivity_ViewBinding assigns these two fields directly, so they must not
     * be private.
     */
    @BindView(R.id.stl_tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    private void initTitle() {
        mTitle.setTitleName("预定详情", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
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
        initIntentData();
        initView();
        initTitle();
    }

    private String mId;
    private String banquetDate;

    private void initIntentData() {
        mId = getIntent().getStringExtra("id");
        banquetDate = getIntent().getStringExtra(Constants.BUNDLE_DATE);
    }

    private void initView() {
        mTitle = (HotelTitleBar) findViewById(R.id.title);
        getData();
    }

    private void getData() {
        // Without an id nothing is requested and the tabs stay empty.
        if (TextUtils.isEmpty(mId)) {
            return;
        }
        MyProgressUtil.showProgress(this);
        HotelApi.getRoomScheduledDetail( banquetDate, new DefaultObserver<RoomScheduledDetailBean>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }

            @Override
            public void onSuccess(RoomScheduledDetailBean bean) {
                if (bean != null && bean.getContent() != null) {
                    List<RoomScheduledDetailBean.ContentDTO.BanquetDetailVoListDTO> banquetDetailVoListDTOS = bean.getContent().getBanquetDetailVoList();
                    // The first tab is selected when no banquet code matches mId; with duplicate
                    // codes the last match wins.
                    int index = 0;
                    for (int i = 0; i < banquetDetailVoListDTOS.size(); i++) {
                        mTitles.add(banquetDetailVoListDTOS.get(i).getBanquetName());
                        // Each item is passed to its fragment as a JSON string together with the
                        // day's period type, so the fragment rebuilds its own copy.
                        String s = GsonUtils.toJson(banquetDetailVoListDTOS.get(i));
                        fragments.add(BanquetDetailItemFragment.newInstance(s,bean.getContent().getPeriodType()));
                        if (TextUtils.equals(banquetDetailVoListDTOS.get(i).getBanquetCode(), mId)) {
                            index = i;
                        }
                    }
                    // mTitles and fragments are filled in the same loop, so their positions line
                    // up for the adapter.
                    mBanquetDetailPageAdapter = new BanquetDetailPageAdapter(getSupportFragmentManager(), mTitles, fragments);
                    mViewpager.setAdapter(mBanquetDetailPageAdapter);
                    slidingTabLayout.setViewPager(mViewpager);
                    // The starting tab is chosen only after the strip is linked to the pager.
                    slidingTabLayout.setCurrentTab(index);
                }
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_meeting_room_scheduled_detail;
    }
}
