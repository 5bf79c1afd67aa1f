/*
 * Hosts a tabbed pager of purchase-price analysis pages for a month range, behind a permission
 * check. The date fields set in onCreate are handed to the pager adapter when it is built. A month
 * confirmed in the picker updates those fields and passes them on through the adapter's refresh.
 * The click listener and adapter are set up only when permission is granted, so the picker path
 * runs only once the adapter exists.
 */
package com.bravivio.hotel.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.PurchasePriceAnalysisVPAdapter;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.ui.role_permission.HotelRoleManager;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;

public class PurchasePriceAnalysisFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Date range, range type and label handed to the pager adapter and, through it, to the tab
     * pages.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;
    private SlidingTabLayout mTabLayout;
    private LinearLayout mTimeSelect;
    private ViewPager mVp;
    private TextView mTimeTv;
    private PurchasePriceAnalysisVPAdapter mAdapter;
    private LinearLayout mLlMainContent;
    private LinearLayout mLlNoPermission;

    public static PurchasePriceAnalysisFragment newInstance(String beginTime, String endTime, String dateType, String showTime) {
        PurchasePriceAnalysisFragment fragment = new PurchasePriceAnalysisFragment();
        Bundle args = new Bundle();
        args.putString("beginTime", beginTime);
        args.putString("endTime", endTime);
        args.putString("dateType", dateType);
        args.putString("showTime", showTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            beginTime = getArguments().getString("beginTime");
            endTime = getArguments().getString("endTime");
            dateType = getArguments().getString("dateType");
            showTime = getArguments().getString("showTime");
        }
        beginTime = HotelTimeUtil.getLastMonthFirstDay();
        endTime = HotelTimeUtil.getLastMonthLastDay();
        dateType = HotelTimePicker.TYPE_MONTH;
        showTime = HotelTimeUtil.getLastMonthFormat();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_purchase_price_analysis;
    }

    @Override
    protected void bindView(@Nullable Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        mTabLayout = getView().findViewById(R.id.stl);
        mTimeSelect = getView().findViewById(R.id.time_select);
        mTimeTv = getView().findViewById(R.id.time_tv);
        mVp = getView().findViewById(R.id.vp);

        mLlMainContent = getView().findViewById(R.id.ll_main_content);
        mLlNoPermission = getView().findViewById(R.id.ll_no_permission);

        // Without this permission only the no-permission panel is shown, and initView returns
        // before the adapter and time listener are set.
        boolean access = HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission115);
        mLlNoPermission.setVisibility(access ? View.GONE : View.VISIBLE);
        mLlMainContent.setVisibility(access ? View.VISIBLE : View.GONE);
        if (!access) return;

        // Uses the child fragment manager so the tab pages belong to this fragment.
        mAdapter = new PurchasePriceAnalysisVPAdapter(getChildFragmentManager(), dateType, beginTime, endTime, showTime);
        mVp.setAdapter(mAdapter);
        // The tabs take their pages from the pager, so the adapter has to be set first.
        mTabLayout.setViewPager(mVp);

        mTimeSelect.setOnClickListener(this);
        mTimeTv.setText(showTime);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.time_select) {
            HotelTimePicker hotelTimePicker = new HotelTimePicker(getContext())
                    .showMonthOnly()
                    .setMaxDateIsLastMonth()
                    .setTimePickerListener(new TimePickerListener() {
                @Override
                public void onTimeConfirm(String beginTime, String endTime, String showTime, String dateType) {

                    // The parameters shadow the fields, hence the qualified names.
                    PurchasePriceAnalysisFragment.this.dateType = dateType;
                    PurchasePriceAnalysisFragment.this.beginTime = beginTime;
                    PurchasePriceAnalysisFragment.this.endTime = endTime;
                    PurchasePriceAnalysisFragment.this.showTime = showTime;
                    mTimeTv.setText(PurchasePriceAnalysisFragment.this.showTime);
                    // Progress is shown here but is not hidden anywhere in this class.
                    MyProgressUtil.showProgress(getContext());
                    // Pushes the new range into the existing adapter rather than building a new
                    // one.
                    mAdapter.refresh(PurchasePriceAnalysisFragment.this.dateType, PurchasePriceAnalysisFragment.this.beginTime,
                            PurchasePriceAnalysisFragment.this.endTime, PurchasePriceAnalysisFragment.this.showTime);
                }
            });
            new XPopup.Builder(getContext())
                    .asCustom(hotelTimePicker)
                    .show();
        }
    }
}
