/*
 * Hosts tabbed pages from RestaurantRankingVPAdapter in a ViewPager, with a SlidingTabLayout
 * attached to it. The date range (beginTime, endTime, dateType) and its display text arrive as
 * Intent string extras and go to the adapter once, when the screen is built. Confirming a new
 * range in the time picker updates the fields and the label, then posts the range on RxBus under
 * the "refresh_rest_rank" tag. The adapter is not rebuilt, so the new range reaches other code
 * only through that event.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.income_ranking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.RestaurantRankingVPAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.model.hotel.TimePickerBean;

public class RestaurantRankingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.roomAnalysis_title)
    HotelTitleBar mTitle;
    @BindView(R.id.roomAnalysis_stl)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.roomAnalysis_vp)
    ViewPager mVp;
    @BindView(R.id.time_select)
    View mTimeSelect;
    @BindView(R.id.time_tv)
    TextView mTvTime;

    /**
     * These hold the current range. They start from the Intent and are overwritten by each picker
     * confirmation before being posted.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;
    private RestaurantRankingVPAdapter mAdapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_restaurant_ranking;
    }

    @Override
    public void statusBar() {
        statusBar(R.color.FE8156);
    }

    /**
     * Launches without extras. A caller that needs a preset range must build its own Intent with
     * beginTime, endTime, dateType and showTime.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, RestaurantRankingActivity.class));
    }

    private void initTitle() {
        // The title is empty; the left action finishes the activity and the right action is
        // ignored.
        mTitle.setTitleName("", true).setClickCallback(new HotelTitleBar.TitleClickCallback() {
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
        initTitle();
        initView();
    }

    private void initView() {
        beginTime = getIntent().getStringExtra("beginTime");
        endTime = getIntent().getStringExtra("endTime");
        dateType = getIntent().getStringExtra("dateType");
        showTime = getIntent().getStringExtra("showTime");

        // The adapter is set on mVp before setViewPager runs, because the tab layout needs the
        // pager to already have its adapter.
        mAdapter = new RestaurantRankingVPAdapter(getSupportFragmentManager(), beginTime, endTime, dateType, showTime);
        mVp.setAdapter(mAdapter);
        mTabLayout.setViewPager(mVp);
        mTimeSelect.setOnClickListener(this);

        mTvTime.setText(showTime);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.time_select){
            HotelTimePicker picker = new HotelTimePicker(this).setTimePickerListener(new TimePickerListener() {
                @Override
                public void onTimeConfirm(String beginTime, String endTime, String timeText, String dateType) {
                    // The listener parameters shadow the fields with the same names, hence the
                    // RestaurantRankingActivity.this qualifiers.
                    RestaurantRankingActivity.this.dateType = dateType;
                    RestaurantRankingActivity.this.beginTime = beginTime;
                    RestaurantRankingActivity.this.endTime = endTime;
                    mTvTime.setText(timeText);
                    // Sends the stored fields plus timeText as a TimePickerBean to every
                    // subscriber of the "refresh_rest_rank" tag.
                    RxBus.get().post("refresh_rest_rank",new TimePickerBean(RestaurantRankingActivity.this.beginTime, RestaurantRankingActivity.this.endTime, RestaurantRankingActivity.this.dateType,timeText));
                }
            });
            // Builds a new picker on each click and shows it as an XPopup custom popup.
            new XPopup.Builder(this)
                    .asCustom(picker)
                    .show();
        }
    }
}
