/*
 * Shows a ranked list of dishes for one restaurant over a time range, with a footer row of totals.
 * The restaurant, range and range label come from the launching Intent. At start a category
 * request resets the filter to all categories and triggers the first ranking load. The time picker
 * and the category dialog each change one query parameter and reload, while the sales and income
 * headers only re-sort the rows already held. The sort state lives in two fields, exactly one of
 * which is non-zero at any time, and every load re-applies it.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.DishRankAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.bean.DialogSingleSelectBean;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.SingleSelectDialog;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.DishTop;
import com.bravivio.tt.retrofit.model.hotel.DishesRankCategoryBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 菜品排名
 */
public class DishesRankingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.dish_title)
    HotelTitleBar mTitle;
    @BindView(R.id.time_select)
    View mTimeSelect;
    @BindView(R.id.time_tv)
    TextView mTvTime;
    @BindView(R.id.rv_rank)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    View mEmpty;
    @BindView(R.id.root_sales)
    View mRootSales;
    @BindView(R.id.root_income)
    View mRootIncome;
    @BindView(R.id.img_sales)
    ImageView mImgSales;
    @BindView(R.id.img_income)
    ImageView mImgIncome;
    @BindView(R.id.sort_select)
    LinearLayout sortSelect;
    @BindView(R.id.tv_sort)
    TextView tvSort;

    private String restId;
    private String restName;
    private String beginTime;
    private String endTime;
    private String dateType;
    private DishRankAdapter mAdapter;
    private View footView;
    /**
     * Sort state for each column: 0 unsorted, 1 ascending, 2 descending, matching the none,
     * positive and reverse icons. The starting values give income-descending order on the first
     * load.
     */
    private int incomeSort = 2;
    private int salesSort = 0;
    /**
     * Rows shown in the list; each successful load clears and refills it, and sorting reorders it
     * in place before notifyDataSetChanged.
     */
    private List<DishTop.Content> mData = new ArrayList<>();
    /**
     * Category filter sent with each ranking request; the "全部" dialog entry carries the empty
     * code, and the start-up category load resets it to empty.
     */
    private String categoryCode = "";

    @Override
    public void statusBar() {
        statusBar(R.color.FF333fff);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initView();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_dishes_ranking;
    }

    private void initTitle() {
        restId = getIntent().getStringExtra("restId");
        restName = getIntent().getStringExtra(Constants.BUNDLE_NAME);

        mTitle.setTitleName(restName, true, ColorUtils.getColor(R.color.white)).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    private void initView() {
        mTimeSelect.setOnClickListener(this);
        mRootSales.setOnClickListener(this);
        mRootIncome.setOnClickListener(this);
        sortSelect.setOnClickListener(this);
        // The range is seeded from the Intent and later overwritten by the time picker; showTime
        // is only displayed, never sent.
        beginTime = getIntent().getStringExtra("beginTime");
        endTime = getIntent().getStringExtra("endTime");
        dateType = getIntent().getStringExtra("dateType");

        mTvTime.setText(getIntent().getStringExtra("showTime"));
        initRecyclerview();
        // The first ranking load is chained through the category request: getData runs from its
        // success path only when at least one category comes back, so a failed or empty category
        // response leaves the list unloaded.
        getDishesRankCategory(false);
    }

    private void initRecyclerview() {
        mAdapter = new DishRankAdapter(mData);
        // Inflated with no parent, the footer loses its XML root layout params, so its height is
        // fixed to 44dp in code after it is added to the adapter.
        footView = getLayoutInflater().inflate(R.layout.adapter_dish_rank_footer, null, true);
        mAdapter.addFooterView(footView);
        footView.getLayoutParams().height = ConvertUtils.dp2px(44);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        HotelApi.getDishRank(this, beginTime, endTime, dateType, restId,categoryCode, new DefaultObserver<DishTop>() {
            @Override
            public void onSuccess(DishTop dishTop) {
                // Only a non-empty response replaces the rows and totals; a null or empty one just
                // swaps in the empty view, and onFail changes nothing.
                if (dishTop != null && dishTop.getContent() != null && dishTop.getContent().size() > 0) {
                    mEmpty.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mData.clear();
                    mData.addAll(dishTop.getContent());
                    // Each row's income is truncated to int before summing, so incomes 100.7 and
                    // 50.2 total 150, and with sell counts 3 and 2 the average shown is 150 / 5 =
                    // 30. Percentages are summed as they are and shown with no decimals.
                    int sell = 0;
                    int _income = 0;
                    float rate = 0;
                    for (int i = 0; i < dishTop.getContent().size(); i++) {
                        sell += dishTop.getContent().get(i).getSellCount();
                        _income += (int) dishTop.getContent().get(i).getIncome();
                        rate += dishTop.getContent().get(i).getPercentage();
                    }
                    if (footView != null) {
                        ((TextView) footView.findViewById(R.id.tv_sellCount_total)).setText(sell + "");
                        ((TextView) footView.findViewById(R.id.tv_avg_total)).setText("￥" + NumberUtils.format((float) _income / (float) sell, 0));
                        ((TextView) footView.findViewById(R.id.tv_income_total)).setText("￥" + _income);
                        ((TextView) footView.findViewById(R.id.tv_rate_total)).setText(NumberUtils.format(rate, 0) + "%");
                    }

                    // Each load re-sorts by the currently chosen column and its direction.
                    sortData(salesSort != 0 ? 1 : 2);
                } else {
                    mEmpty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Type 1 sorts by sell count and any other type by income, in the direction of that column's
     * field: 1 is ascending, anything else descending. For example, incomeSort 2 with incomes 50,
     * 120, 80 gives rows 120, 80, 50. Both icons are then reset from the fields and the list
     * redrawn.
     */
    private void sortData(int type) {
        Collections.sort(mData, new Comparator<DishTop.Content>() {
            @Override
            public int compare(DishTop.Content o1, DishTop.Content o2) {
                if (type == 1) { // 销量
                    if (salesSort == 1) {
                        return Integer.compare(o1.getSellCount(), o2.getSellCount());
                    }else {
                        return Integer.compare(o2.getSellCount(), o1.getSellCount());
                    }
                } else { // 收入
                    if (incomeSort == 1) {
                        return Double.compare(o1.getIncome(), o2.getIncome());
                    }else {
                        return Double.compare(o2.getIncome(), o1.getIncome());
                    }
                }
            }
        });

        if (salesSort == 0) {
            mImgSales.setImageResource(R.drawable.sort_none);
        }else if (salesSort == 1) {
            mImgSales.setImageResource(R.drawable.sort_positive);
        }else {
            mImgSales.setImageResource(R.drawable.sort_reverse);
        }
        if (incomeSort == 0) {
            mImgIncome.setImageResource(R.drawable.sort_none);
        }else if (incomeSort == 1) {
            mImgIncome.setImageResource(R.drawable.sort_positive);
        }else {
            mImgIncome.setImageResource(R.drawable.sort_reverse);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_select:
                // The picker leaves the sort fields alone, so the new rows come back in the
                // current column order through getData.
                HotelTimePicker timePicker = new HotelTimePicker(this).setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(String startTime, String endTime, String showTime, String type) {
                        dateType = type;
                        beginTime = startTime;
                        // The listener's endTime parameter shadows the field, so the field is
                        // written through the outer instance.
                        DishesRankingActivity.this.endTime = endTime;
                        mTvTime.setText(showTime);
                        getData();
                    }
                });
                new XPopup.Builder(this).asCustom(timePicker).show();
                break;
            // From unsorted or ascending, a header click goes to descending (2); from descending
            // it goes to ascending (1). Three sales clicks from start therefore give 2, 1, 2. The
            // other column is reset to 0, and only the held rows are re-sorted, with no request.
            case R.id.root_sales:
                if (salesSort == 0) {
                    salesSort = 2;
                }else if (salesSort == 1) {
                    salesSort = 2;
                }else {
                    salesSort = 1;
                }
                incomeSort = 0;

                sortData(1);
                break;
            case R.id.root_income:
                if (incomeSort == 0) {
                    incomeSort = 2;
                }else if (incomeSort == 1) {
                    incomeSort = 2;
                }else {
                    incomeSort = 1;
                }
                salesSort = 0;
                sortData(2);
                break;
            case R.id.sort_select:
                getDishesRankCategory(true);
                break;
        }
    }

    /**
     * With showDialog false (start-up), this resets the filter to all categories and loads
     * rankings. With true, it builds a single-select list and reloads only when the user picks an
     * entry. A null or empty category list does nothing in either case.
     */
    private void getDishesRankCategory(Boolean showDialog) {
        HotelApi.getDishesRankCategory(new DefaultObserver<DishesRankCategoryBean>() {
            @Override
            public void onSuccess(DishesRankCategoryBean dishesRankCategoryBean) {
                if (dishesRankCategoryBean.getContent() == null || dishesRankCategoryBean.getContent().size() == 0) {
                    return;
                }
                if (showDialog) {
                    ArrayList<DialogSingleSelectBean> data = new ArrayList<>();
                    // Each entry is marked selected when its code equals categoryCode, so the
                    // dialog opens on the active filter.
                    data.add(new DialogSingleSelectBean("全部", TextUtils.equals(categoryCode,""), ""));
                    for (int i = 0; i < dishesRankCategoryBean.getContent().size(); i++) {
                        data.add(new DialogSingleSelectBean(dishesRankCategoryBean.getContent().get(i).getCategoryChsName(),
                                TextUtils.equals(categoryCode, dishesRankCategoryBean.getContent().get(i).getCategoryCode()),
                                dishesRankCategoryBean.getContent().get(i).getCategoryCode()));
                    }
                    new XPopup.Builder(DishesRankingActivity.this).asCustom(new SingleSelectDialog(DishesRankingActivity.this)
                            .setSelectListener(new SingleSelectDialog.SelectListener() {
                                @Override
                                public void onSelect(String itemName, String categoryCode) {
                                    // The parameter shadows the field, hence the qualified
                                    // assignment before the reload.
                                    DishesRankingActivity.this.categoryCode = categoryCode;
                                    tvSort.setText(itemName);
                                    getData();
                                }
                            }).setData(data)).show();
                }else {
                    DishesRankingActivity.this.categoryCode = "";
                    tvSort.setText("全部");
                    getData();
                }

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }
}
