/*
 * Shows a month's food cost breakdown: purchase total, top-20 cost and other cost with their
 * rates, above a list of cost detail items. onCreate seeds the period with last month. bindView
 * calls initView, which builds the list with an inflated header holding the figures and then calls
 * refresh. refresh checks permission124 and, if it is granted, calls getData, which sends begin,
 * end, dateType and the sort order to HotelApi and fills the header and the adapter. The shared
 * fields beginTime, endTime, dateType, showTime and mSortType carry state between the time picker,
 * the sort dialog and each request.
 */
package com.bravivio.hotel.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.FoodstuffConsumeAdapter;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.pop.FoodstuffSortDialog;
import com.bravivio.hotel.ui.role_permission.HotelRoleManager;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.FoodCostBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 食材erp：食品成本-食品成本明细
 */

public class FoodCostTop20ListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Header row inflated once in getHeaderView; it holds the summary figures and the sort and
     * expand icons.
     */
    private View mHeaderView;
    private LinearLayout mLlNoData, mLlNoPermission;
    private LinearLayout mTimeSelect, mLlMainContent;//时间
    private TextView mTimeTv;
    private RecyclerView mRecyclerView;//食材显示
    private FoodstuffConsumeAdapter mAdapter;
    private TextView mTvPurchaseTotalNum;//采购总额
    private TextView mTvPurchasePer;//比率
    private TextView mTvConsumeNum;//消耗食材
    private TextView mTvConsumePer;//比率
    private TextView mTvOtherNum;//其他
    private TextView mTvOtherPer;//比率
    private ImageView mIvSort, mIvExpand;

    /**
     * These period fields are seeded in onCreate and replaced together whenever the time picker is
     * confirmed.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;
    /**
     * Sent to the API as a string on every request; the sort dialog replaces it.
     */
    private int mSortType = 1;//排序规则


    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static FoodCostTop20ListFragment newInstance() {
        FoodCostTop20ListFragment fragment = new FoodCostTop20ListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_foodcost_top20list_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to the whole previous month, so the first request covers last month in month
        // mode.
        beginTime = HotelTimeUtil.getLastMonthFirstDay();
        endTime = HotelTimeUtil.getLastMonthLastDay();
        dateType = HotelTimePicker.TYPE_MONTH;
        showTime = HotelTimeUtil.getLastMonthFormat();
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Uses getView(), so this must run only after the fragment's view exists.
     */
    private void initView() {
        mTimeSelect = (LinearLayout) getView().findViewById(R.id.time_select);
        mTimeTv = (TextView) getView().findViewById(R.id.time_tv);
        mLlMainContent = (LinearLayout) getView().findViewById(R.id.ll_main_content);
        mLlNoData = (LinearLayout) getView().findViewById(R.id.ll_no_data);
        mLlNoPermission = (LinearLayout) getView().findViewById(R.id.ll_no_permission);

        mRecyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FoodstuffConsumeAdapter(new ArrayList<>());
        // The header is added to the adapter, so it scrolls as the list's first row and lives
        // inside mRecyclerView.
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Load-more is off because one response carries the whole list.
        mAdapter.setEnableLoadMore(false);

        mTimeSelect.setOnClickListener(this);

        mTimeTv.setText(showTime);
        // Triggers the first load once the views and the time label are ready.
        refresh();
    }

    private View getHeaderView() {
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_foodstuff_consume_header, null);
        mTvPurchaseTotalNum = mHeaderView.findViewById(R.id.tv_purchase_total_num);
        mTvPurchasePer = mHeaderView.findViewById(R.id.tv_purchase_per);
        mTvConsumeNum = mHeaderView.findViewById(R.id.tv_consume_num);
        mTvConsumePer = mHeaderView.findViewById(R.id.tv_consume_per);
        mTvOtherNum = mHeaderView.findViewById(R.id.tv_other_num);
        mTvOtherPer = mHeaderView.findViewById(R.id.tv_other_per);
        mIvSort = mHeaderView.findViewById(R.id.iv_sort);
        mIvExpand = mHeaderView.findViewById(R.id.iv_expand);

        // Both header icons are routed to this fragment's onClick and told apart there by id.
        mIvSort.setOnClickListener(this);
        mIvExpand.setOnClickListener(this);
        return mHeaderView;
    }

    /**
     * Shows progress and hides it on both success and failure. On failure the no-data panel
     * replaces the list and figures. On a null bean or content, the previous figures and list
     * stay on screen.
     */
    private void getData() {
        MyProgressUtil.showProgress(getContext());
        // The sort order goes as a separate argument rather than inside the map.
        String sortStr = String.valueOf(mSortType);
        Map<String, Object> map = new HashMap<>();
        map.put("begin", beginTime);
        map.put("end", endTime);
        map.put("dateType", dateType);
        HotelApi.getFoodCost(map, sortStr, new DefaultObserver<FoodCostBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                mLlNoData.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(FoodCostBean bean) {
                MyProgressUtil.hideProgress();
                if (bean == null || bean.getContent() == null) {
                    return;
                }
                FoodCostBean.ContentBean content = bean.getContent();

                // A null or empty total shows as ¥0.00 instead of keeping an older value.
                if (!TextUtils.isEmpty(content.getPurchaseTotal())) {
                    mTvPurchaseTotalNum.setText(DecimalFormatUtils.addCommaDots2(content.getPurchaseTotal(), false, "¥"));
                } else {
                    mTvPurchaseTotalNum.setText("¥0.00");
                }

                if (!TextUtils.isEmpty(content.getPurchaseTotalRate())) {
                    // Rates arrive as fractions and are scaled to percent, e.g. "0.25" becomes
                    // 25.0 before formatting with a % suffix; a non-numeric rate makes parseDouble
                    // throw NumberFormatException here.
                    Double d = Double.parseDouble(content.getPurchaseTotalRate()) * 100;
                    mTvPurchasePer.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(d), true, "", "%"));
                } else {
                    mTvPurchasePer.setText("0.00%");
                }

                if (!TextUtils.isEmpty(content.getTop20CostTotal())) {
                    mTvConsumeNum.setText(DecimalFormatUtils.addCommaDots2(content.getTop20CostTotal(), false, "¥"));
                } else {
                    mTvConsumeNum.setText("¥0.00");
                }

                if (!TextUtils.isEmpty(content.getTop20CostTotalRate())) {
                    Double d = Double.parseDouble(content.getTop20CostTotalRate()) * 100;
                    mTvConsumePer.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(d), true, "", "%"));
                } else {
                    mTvConsumePer.setText("0.00%");
                }

                if (!TextUtils.isEmpty(content.getOthersTotal())) {
                    mTvOtherNum.setText(DecimalFormatUtils.addCommaDots2(content.getOthersTotal(), false, "¥"));
                } else {
                    mTvOtherNum.setText("¥0.00");
                }

                if (!TextUtils.isEmpty(content.getOthersTotalRate())) {
                    Double d = Double.parseDouble(content.getOthersTotalRate()) * 100;
                    mTvOtherPer.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(d), true, "", "%"));
                } else {
                    mTvOtherPer.setText("0.00%");
                }

                List<FoodCostBean.ContentBean.FoodCostDetailListBean> dataList = content.getFoodCostDetailList();
                // Because the header lives inside the RecyclerView, hiding the list here also
                // hides the figures just set above.
                if (dataList == null || dataList.isEmpty()) {
                    mLlNoData.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mLlNoData.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // setNewData replaces the previous list rather than appending to it.
                    mAdapter.setNewData(dataList);
                }
            }

        });

    }


    /**
     * Gates both the panels and the request on permission124; without it, the no-permission panel
     * shows and nothing is fetched.
     */
    private void refresh() {
        boolean hasPermission = HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission124);
        mLlNoPermission.setVisibility(hasPermission ? View.GONE : View.VISIBLE);
        mLlMainContent.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        if (!hasPermission) {
            return;
        }
        getData();
    }


    @Override
    public void onClick(View view) {
        // Each branch matches a view whose listener was set to this fragment in initView or
        // getHeaderView.
        if (view.getId() == R.id.time_select) {
            HotelTimePicker timePicker = new HotelTimePicker(getContext())
                    .showMonthOnly()
                    .setMaxDateIsLastMonth()
                    .setTimePickerListener(new TimePickerListener() {
                        @Override
                        public void onTimeConfirm(String begin, String end, String show, String type) {
                            dateType = type;
                            beginTime = begin;
                            endTime = end;
                            showTime = show;
                            mTimeTv.setText(showTime);
                            // Calls refresh rather than getData, so the permission check runs
                            // again before each new period is fetched.
                            refresh();
                        }
                    });
            new XPopup.Builder(getContext())
                    .asCustom(timePicker)
                    .show();

        } else if (view.getId() == R.id.iv_expand) {
            // Flips the adapter's detail mode; the adapter decides how each row changes.
            if (mAdapter.isShowDetail()) {
                mAdapter.showDetail(false);
            } else {
                mAdapter.showDetail(true);
            }
        } else if (view.getId() == R.id.iv_sort) {
            // The current sort order is passed in, and the callback returns the chosen one.
            FoodstuffSortDialog.pop(getContext(), mSortType, new FoodstuffSortDialog.OnPopupInterface() {
                @Override
                public void click(int sortType) {
                    mSortType = sortType;
                    // Calls getData directly, keeping the current period and skipping the
                    // permission check that refresh does.
                    getData();
                }
            });
        }
    }
}
