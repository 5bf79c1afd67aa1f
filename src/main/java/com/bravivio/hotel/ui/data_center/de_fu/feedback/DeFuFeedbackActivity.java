/*
 * Hosts a tabbed feedback screen: a ViewPager filled by FeedbackVPAdapter and tied to a
 * SlidingTabLayout, with a fallback layout when the adapter has no pages. onCreate sets up the
 * title bar. initData copies the optional begin, end, date-type and display-time extras into
 * fields and then calls initView, which hands those four values to the adapter. The pager and tabs
 * are shown only when the adapter reports at least one fragment; otherwise they are hidden and
 * ll_no_permission is shown.
 */
package com.bravivio.hotel.ui.data_center.de_fu.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.FeedbackVPAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.common.Constants;

public class DeFuFeedbackActivity extends BaseActivity {


    @BindView(R.id.roomAnalysis_title)
    HotelTitleBar mTitle;
    @BindView(R.id.roomAnalysis_stl)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.roomAnalysis_vp)
    ViewPager mVp;

    private FeedbackVPAdapter mAdapter;
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;

    @BindView(R.id.ll_no_permission)
    LinearLayout ll_no_permission;

    /**
     * Starts the screen with no extras, so initData leaves all four range fields null.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context,DeFuFeedbackActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getViewId() {
        return R.layout.activity_defu_feedback;
    }

    @Override
    protected void initData() {
        super.initData();
        // getExtras returns null when the intent carries no extras, as with open(), and the whole
        // block is then skipped.
        Bundle extras = getIntent().getExtras();

        if (null != extras) {
            String begin = null;
            String ebd = null;
            String date = null;
            String showDate = null;
            if (null != extras.getString(Constants.BUNDLE_BEGIN)) {
                begin = extras.getString(Constants.BUNDLE_BEGIN);
            }
            if (null != extras.getString(Constants.BUNDLE_END)) {
                ebd = extras.getString(Constants.BUNDLE_END);
            }
            if (null != extras.getString(Constants.BUNDLE_DATE_TYPE)) {
                date = extras.getString(Constants.BUNDLE_DATE_TYPE);
            }
            if (null != extras.getString(Constants.BUNDLE_SHOW_TIME)) {
                showDate = extras.getString(Constants.BUNDLE_SHOW_TIME);
            }
            // A key that is absent leaves its field null, and that null is passed to the adapter
            // as is.
            beginTime = begin;
            endTime = ebd;
            dateType = date;
            showTime = showDate;

        }

        // Runs whether or not extras were present, so the adapter is always built; the fields must
        // be assigned before this call.
        initView();
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    /**
     * Called right after super.onCreate, so mTitle must already be bound by then or these calls
     * would dereference null.
     */
    private void initTitle() {
        mTitle.setRightTextVisible(false);
        mTitle.setTitleName("问题反馈", false).setClickCallback(
                new HotelTitleBar.TitleClickCallback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    // Left empty because the right text is hidden just above.
                    @Override
                    public void rightClick() {

                    }
                }
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    public void initView() {
        mAdapter = new FeedbackVPAdapter(getSupportFragmentManager(), beginTime, endTime, dateType,showTime);
        // The page count decides which layout is visible: zero fragments hides the pager and tabs
        // and shows ll_no_permission, while one or more wires the tabs to the pager.
        int size = mAdapter.getFragments().size();
        if (size > 0) {
            mVp.setAdapter(mAdapter);
            // Must follow setAdapter, since the tab layout builds its tabs from the pager's
            // adapter.
            mTabLayout.setViewPager(mVp);
            ll_no_permission.setVisibility(View.GONE);
            mVp.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
        }else{
            ll_no_permission.setVisibility(View.VISIBLE);
            mVp.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
        }
    }


}
