/*
 * Shows a permission-gated screen of food cost totals and a per-item detail list for one month,
 * with last month loaded first. onCreate fills the range fields, binds the views and calls
 * refresh. refresh checks permission124 and then getData, which sends the begin, end and dateType
 * values plus the sort type to HotelApi.getFoodCost. The success callback fills three amount and
 * share pairs in the list header (purchase, top 20, others) and then either hands the detail list
 * to the adapter or shows the no-data panel. The month picker and the sort dialog change the
 * shared range or sort fields and reload, and the expand icon switches the adapter's detail mode.
 */
package com.bravivio.hotel.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.pop.FoodstuffSortDialog;
import com.bravivio.hotel.ui.role_permission.HotelRoleManager;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.FoodCostBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 食材消耗top20
 */
public class FoodCostTop20ListActivity extends BaseActivity implements View.OnClickListener {
    private HotelTitleBar mTitle;
    private LinearLayout mTimeSelect;
    private TextView mTimeTv;
    /**
     * beginTime, endTime and dateType are sent as the request's begin, end and dateType
     * parameters; showTime is only the label shown in mTimeTv. The month picker replaces all four
     * together.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;
    private LinearLayout mLlMainContent;
    private LinearLayout mLlNoData;
    private LinearLayout mLlNoPermission;
    private RecyclerView mRecyclerView;
    private FoodstuffConsumeAdapter mAdapter;
    private View mHeaderView;
    private TextView mTvPurchaseTotalNum;
    private TextView mTvPurchasePer;
    private TextView mTvConsumeNum;
    private TextView mTvConsumePer;
    private TextView mTvOtherNum;
    private TextView mTvOtherPer;
    private ImageView mIvSort;
    private ImageView mIvExpand;
    /**
     * Sent to the API as a string sort parameter. It starts at 1 and is replaced by the position
     * picked in FoodstuffSortDialog.
     */
    private int mSortType = 1;

    public static void open(Context context) {
        context.startActivity(new Intent(context, FoodCostTop20ListActivity.class));
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_foodstuff_consume;
    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    private void initTitle() {
        // The title comes from the role manager for permission124, with "TOP20食材消耗" passed as the
        // default text; the left button closes the screen.
        mTitle.setTitleName(HotelRoleManager.getInstance().getModuleName(HotelRoleManager.permission124,"TOP20食材消耗"), false)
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
        // The order matters: initView shows showTime and ends by calling refresh, which sends the
        // range, so the range fields must be set first. initTitle runs last because mTitle is only
        // bound inside initView.
        initIntentData();
        initView();
        initTitle();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        beginTime = intent.getStringExtra("beginTime");
        endTime = intent.getStringExtra("endTime");
        dateType = intent.getStringExtra("dateType");
        showTime = intent.getStringExtra("showTime");

        // On first load the range is last month's first and last day, with month granularity and
        // last month's label.
        beginTime = HotelTimeUtil.getLastMonthFirstDay();
        endTime = HotelTimeUtil.getLastMonthLastDay();
        dateType = HotelTimePicker.TYPE_MONTH;
        showTime = HotelTimeUtil.getLastMonthFormat();
    }

    private void initView() {
        mTitle = findViewById(R.id.title);
        mTimeSelect = findViewById(R.id.time_select);
        mTimeTv = findViewById(R.id.time_tv);
        mLlMainContent = findViewById(R.id.ll_main_content);
        mLlNoData = findViewById(R.id.ll_no_data);
        mLlNoPermission = findViewById(R.id.ll_no_permission);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FoodstuffConsumeAdapter(new ArrayList<>());
        // The header must be inflated here, before refresh runs at the end of initView, because
        // the success callback writes into the header's TextViews.
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The whole list arrives in one response, so paging is turned off.
        mAdapter.setEnableLoadMore(false);
        mTimeSelect.setOnClickListener(this);
        mTimeTv.setText(showTime);
        refresh();
    }

    private View getHeaderView() {
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.fragment_foodstuff_consume_header, null);
        mTvPurchaseTotalNum = mHeaderView.findViewById(R.id.tv_purchase_total_num);
        mTvPurchasePer = mHeaderView.findViewById(R.id.tv_purchase_per);
        mTvConsumeNum = mHeaderView.findViewById(R.id.tv_consume_num);
        mTvConsumePer = mHeaderView.findViewById(R.id.tv_consume_per);
        mTvOtherNum = mHeaderView.findViewById(R.id.tv_other_num);
        mTvOtherPer = mHeaderView.findViewById(R.id.tv_other_per);
        mIvSort = mHeaderView.findViewById(R.id.iv_sort);
        mIvExpand = mHeaderView.findViewById(R.id.iv_expand);
        mIvSort.setOnClickListener(this);
        mIvExpand.setOnClickListener(this);
        return mHeaderView;
    }

    private void getData() {
        // Both callbacks hide this progress indicator before doing anything else.
        MyProgressUtil.showProgress(this);
        String sort = String.valueOf(mSortType);
        Map<String, Object> map = new HashMap<>();
        map.put("begin", beginTime);
        map.put("end", endTime);
        map.put("dateType", dateType);
        HotelApi.getFoodCost(map, sort, new DefaultObserver<FoodCostBean>() {
            @Override
            public void onFail(int code, String des) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(des);
                mLlNoData.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(FoodCostBean bean) {
                MyProgressUtil.hideProgress();
                // A null bean or null content only hides the progress, so the header and list keep
                // their earlier values.
                if (bean == null || bean.getContent() == null) {
                    return;
                }
                FoodCostBean.ContentBean contentBean = bean.getContent();
                // An empty or null amount shows "¥0.00". Otherwise the string goes through
                // addCommaDots2 with a "¥" prefix.
                if (!TextUtils.isEmpty(contentBean.getPurchaseTotal())) {
                    mTvPurchaseTotalNum.setText(DecimalFormatUtils.addCommaDots2(contentBean.getPurchaseTotal(), false, "¥"));
                } else {
                    mTvPurchaseTotalNum.setText("¥0.00");
                }
                if (!TextUtils.isEmpty(contentBean.getPurchaseTotalRate())) {
                    // The rate is read as a fraction and scaled to a percent. For example, "0.25"
                    // gives 25.0, which is passed to addCommaDots2 as "25.0" with a "%" suffix.
                    // The rate must be a numeric string, because parseDouble throws on anything
                    // else.
                    Double percent = Double.parseDouble(contentBean.getPurchaseTotalRate()) * 100;
                    mTvPurchasePer.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(percent), true, "", "%"));
                } else {
                    mTvPurchasePer.setText("0.00%");
                }
                if (!TextUtils.isEmpty(contentBean.getTop20CostTotal())) {
                    mTvConsumeNum.setText(DecimalFormatUtils.addCommaDots2(contentBean.getTop20CostTotal(), false, "¥"));
                } else {
                    mTvConsumeNum.setText("¥0.00");
                }
                if (!TextUtils.isEmpty(contentBean.getTop20CostTotalRate())) {
                    // The same percent conversion as the purchase share, applied to the top 20
                    // share.
                    Double percent = Double.parseDouble(contentBean.getTop20CostTotalRate()) * 100;
                    mTvConsumePer.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(percent), true, "", "%"));
                } else {
                    mTvConsumePer.setText("0.00%");
                }
                if (!TextUtils.isEmpty(contentBean.getOthersTotal())) {
                    mTvOtherNum.setText(DecimalFormatUtils.addCommaDots2(contentBean.getOthersTotal(), false, "¥"));
                } else {
                    mTvOtherNum.setText("¥0.00");
                }
                if (!TextUtils.isEmpty(contentBean.getOthersTotalRate())) {
                    // The same percent conversion again, for the share of all other items.
                    Double percent = Double.parseDouble(contentBean.getOthersTotalRate()) * 100;
                    mTvOtherPer.setText(DecimalFormatUtils.addCommaDots2(String.valueOf(percent), true, "", "%"));
                } else {
                    mTvOtherPer.setText("0.00%");
                }
                List<FoodCostBean.ContentBean.FoodCostDetailListBean> foodCostDetailList = contentBean.getFoodCostDetailList();
                // A null or empty detail list hides the RecyclerView, and with it the header
                // totals filled above, and shows the no-data panel. The adapter's old rows are
                // left in place but are not visible.
                if (foodCostDetailList == null || foodCostDetailList.isEmpty()) {
                    mLlNoData.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mLlNoData.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // setNewData swaps the adapter's whole list for this response, so rows from an
                    // earlier month or sort do not remain.
                    mAdapter.setNewData(foodCostDetailList);
                }
            }
        });
    }

    private void refresh() {
        // The permission is checked again on every refresh. Without it, the no-permission panel
        // replaces the main content and no request is sent.
        boolean hasPermission = HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission124);
        mLlNoPermission.setVisibility(hasPermission ? View.GONE : View.VISIBLE);
        mLlMainContent.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        if (!hasPermission) {
            return;
        }
        getData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.time_select) {
            // 时间选择, 月
            HotelTimePicker picker = new HotelTimePicker(this).showMonthOnly().setMaxDateIsLastMonth().setTimePickerListener(new TimePickerListener() {
                @Override
                public void onTimeConfirm(String startData, String endData, String showTime, String type) {
                    dateType = type;
                    beginTime = startData;
                    endTime = endData;
                    // The callback's showTime parameter shadows the field, so the field is named
                    // through the outer instance.
                    FoodCostTop20ListActivity.this.showTime = showTime;
                    mTimeTv.setText(FoodCostTop20ListActivity.this.showTime);
                    refresh();
                }
            });
            new XPopup.Builder(this).asCustom(picker).show();
        } else if (v.getId() == R.id.iv_expand) {// 展开, 收起明细
            // Each tap flips the adapter's detail mode between shown and hidden.
            if (mAdapter.isShowDetail()) {
                mAdapter.showDetail(false);
            } else {
                mAdapter.showDetail(true);
            }
        } else if (v.getId() == R.id.iv_sort) {// 排序
            // The dialog is opened with the current sort type. The chosen position becomes the new
            // sort type and the data is fetched again straight through getData, keeping the
            // current range and skipping the permission check in refresh.
            FoodstuffSortDialog.pop(this, mSortType, new FoodstuffSortDialog.OnPopupInterface() {
                @Override
                public void click(int position) {
                    mSortType = position;
                    getData();// 重新获取数据
                }
            });
        }
    }
}
