/*
 * Shows one day's reservations as swipeable tabs and opens on the reservation whose id came in the
 * intent. The date extra is the only value sent in the detail request. Each reservation in the
 * reply becomes a tab titled with its booker. Its fragment is built from that reservation
 * serialized to JSON. Titles and fragments are added in the same loop, so their indexes stay
 * aligned for the pager adapter.
 */
package com.bravivio.hotel.ui.data_center.banquet.canteen_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.BanquetDetailPageAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.CanteenBanquetDetailBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class CanteenBanquetDetailActivity extends BaseActivity {

    /**
     * These two fields are not assigned in initView. CanteenBanquetDetailActivity_ViewBinding sets
     * them from the ids given in the annotations.
     */
    @BindView(R.id.stl_tab)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private HotelTitleBar mTitle;
    private int mId;
    private String banquetDate;
    private BanquetDetailPageAdapter mBanquetDetailPageAdapter;
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public static void open(Context context, int id, String date) {
        Intent intent = new Intent(context, CanteenBanquetDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra(Constants.BUNDLE_DATE, date);
        context.startActivity(intent);
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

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

    private void initIntentData() {
        // The id defaults to -1 when the extra is missing. If no reservation matches the id, the
        // selected tab stays at 0.
        mId = getIntent().getIntExtra("id", -1);
        banquetDate = getIntent().getStringExtra(Constants.BUNDLE_DATE);
    }

    private void initView() {
        mTitle = (HotelTitleBar) findViewById(R.id.title);


        getData();
    }

    private void getData() {
        MyProgressUtil.showProgress(this);
        HotelApi.getCanteenBanquetDetail(banquetDate, new DefaultObserver<CanteenBanquetDetailBean>() {
            @Override
            public void onFail(int code, String msg) {
                // On failure only the message is shown as a toast, and the pager gets no adapter.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(CanteenBanquetDetailBean bean) {
                LogUtils.w("myLog", "dd " + Thread.currentThread().getName());
                if (bean != null && bean.getContent() != null) {
                    int selectPositon = 0;
                    List<CanteenBanquetDetailBean.ContentDTO.RestReserveDetailVoListDTO> list
                            = bean.getContent().getRestReserveDetailVoList();
                    // Example: for reservation ids 7, 12 and 30 with mId 12, three titles and
                    // three fragments are added and selectPositon ends at 1. If ids repeat, the
                    // last match wins.
                    for (int i = 0; i < list.size(); i++) {
                        mTitles.add(list.get(i).getBooker());
                        String s = GsonUtils.toJson(list.get(i));
                        fragments.add(CanteenBanquetDetailItemFragment.newInstance(s));

                        if (list.get(i).getId() == mId) {
                            selectPositon = i;
                        }
                    }

                    // The adapter is built only after the loop, so it receives the complete title
                    // and fragment lists. The tab strip is linked to the pager before the current
                    // tab is set.
                    mBanquetDetailPageAdapter = new BanquetDetailPageAdapter(getSupportFragmentManager(), mTitles, fragments);
                    mViewpager.setAdapter(mBanquetDetailPageAdapter);
                    slidingTabLayout.setViewPager(mViewpager);
                    slidingTabLayout.setCurrentTab(selectPositon);
                }
            }

        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_canteen_banquet_detail;
    }
}
