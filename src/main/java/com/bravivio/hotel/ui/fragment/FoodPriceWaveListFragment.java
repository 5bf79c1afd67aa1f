/*
 * Shows a paged list of foodstuff price changes for a chosen month, filtered by up to three nested
 * material-category levels. Once the view is bound, a permission check gates a category request.
 * Its result drives selectData, which builds one category row per level from the stored selected
 * positions, records the chosen codes and starts a first-page load. getData sends the date range,
 * page number and category codes, and its callback replaces or appends rows depending on whether
 * page is above 1. Picking a month or a category chip restarts from page 1, while scrolling to the
 * end raises page through loadMore.
 */
package com.bravivio.hotel.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.FoodstuffPriceAdapter;
import com.bravivio.hotel.adapter.FoodstuffPriceCategoryAdapter;
import com.bravivio.hotel.base.BaseFragment;
import com.bravivio.hotel.ui.activity.FoodDetailActivity;
import com.bravivio.hotel.ui.role_permission.HotelRoleManager;
import com.bravivio.hotel.utils.HotelTimeUtil;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.hotel.weight.timepicker.TimePickerListener;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.FoodCategoryBean;
import com.bravivio.tt.retrofit.model.hotel.FoodstuffPriceWaveBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodPriceWaveListFragment extends BaseFragment implements View.OnClickListener, FoodstuffPriceCategoryAdapter.CategoryChooseListener {

    /**
     * Date range, range type and display label sent with every price request and passed on to the
     * detail screen; set in onCreate and replaced when the time picker confirms.
     */
    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;
    private LinearLayout mTimeSelect;
    private TextView mTimeTv;
    private RecyclerView mRecyclerView;
    private LinearLayout mLlMainContent;
    private LinearLayout mLlNoPermission;
    private LinearLayout mLlNoData;
    private FoodstuffPriceAdapter mAdapter;
    /**
     * 1-based page number; any value above 1 marks a request as a load-more, and a failed
     * load-more steps it back.
     */
    private int page = 1;
    private RecyclerView mRvCategory;
    private FoodstuffPriceCategoryAdapter mCategoryAdapter;
    /**
     * Full category tree from the server; null until the category request succeeds, and while it
     * is null or empty selectData only hides the progress.
     */
    private FoodCategoryBean mFoodCategoryBean;
    /**
     * Selected category code at each level, sent as category1, category2 and category3 only when
     * non-empty; selectData resets the lower two to null before deriving them again.
     */
    private String categoryFirstCode;
    private String categorySecCode;
    private String categoryThirdCode;
    /**
     * Selected index at each level, kept across selections and not reset when a higher level
     * changes, so buildDataList falls back to index 0 when the stored index no longer fits the new
     * sibling list.
     */
    private int categoryFirstPosition;
    private int categorySecPosition;
    private int categoryThirdPosition;

    public static FoodPriceWaveListFragment newInstance(String beginTime, String endTime, String dateType, String showTime) {
        FoodPriceWaveListFragment fragment = new FoodPriceWaveListFragment();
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
        // Without arguments the screen defaults to last month as a month range.
        if (getArguments() != null) {
            beginTime = getArguments().getString("beginTime");
            endTime = getArguments().getString("endTime");
            dateType = getArguments().getString("dateType");
            showTime = getArguments().getString("showTime");
        } else {
            beginTime = HotelTimeUtil.getLastMonthFirstDay();
            endTime = HotelTimeUtil.getLastMonthLastDay();
            dateType = HotelTimePicker.TYPE_MONTH;
            showTime = HotelTimeUtil.getLastMonthFormat();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_food_price_wave_list;
    }

    @Override
    protected void bindView(@Nullable Bundle savedInstanceState) {
        initView();
        getCategory();
    }

    private void initView() {
        mTimeSelect = getView().findViewById(R.id.time_select);
        mTimeTv = getView().findViewById(R.id.time_tv);
        mLlMainContent = getView().findViewById(R.id.ll_main_content);
        mLlNoData = getView().findViewById(R.id.ll_no_data);
        mLlNoPermission = getView().findViewById(R.id.ll_no_permission);
        mRecyclerView = getView().findViewById(R.id.recyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<FoodstuffPriceWaveBean.ContentBean.DataBean> list = new ArrayList<>();
        mAdapter = new FoodstuffPriceAdapter(list);
        mAdapter.setEnableLoadMore(true);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Stops load-more from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<FoodstuffPriceWaveBean.ContentBean.DataBean> data = mAdapter.getData();
                // The detail screen gets the tapped row's material code and name plus the same
                // date range shown here.
                FoodDetailActivity.open(getContext(), data.get(position).getMaterialCode(), data.get(position).getMaterialName(), beginTime, endTime, dateType, showTime);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);

        mRvCategory = getView().findViewById(R.id.rv_category);
        mRvCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The category adapter reports chip taps back through onCategoryChoose on this fragment.
        mCategoryAdapter = new FoodstuffPriceCategoryAdapter(new ArrayList<FoodCategoryBean.CategoryDataBean>(), this);
        mRvCategory.setAdapter(mCategoryAdapter);

        mTimeSelect.setOnClickListener(this);
        mTimeTv.setText(showTime);
    }

    private void getCategory() {
        // Without this permission only the no-permission panel is shown and no request is made.
        boolean access = HotelRoleManager.getInstance().hasPermission(HotelRoleManager.permission114);
        mLlNoPermission.setVisibility(access ? View.GONE : View.VISIBLE);
        mLlMainContent.setVisibility(access ? View.VISIBLE : View.GONE);
        if (!access) return;
        HotelApi.getMaterialCategory(new DefaultObserver<FoodCategoryBean>() {
            @Override
            public void onSuccess(FoodCategoryBean bean) {
                mFoodCategoryBean = bean;
                selectData();
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed category fetch shows the no-data view, and no price request follows.
                mLlNoData.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    private void selectFirstData(int position) {
        categoryFirstPosition = position;
        selectData();
    }

    private void selectSecData(int position) {
        categorySecPosition = position;
        selectData();
    }

    private void selectThirdData(int position) {
        categoryThirdPosition = position;
        selectData();
    }

    /**
     * Appends one category row for the given level (0, 1 or 2) holding the whole sibling list and
     * its selected entry, then returns that entry so the caller can descend a level. The stored
     * position for the level is used when it fits, otherwise index 0; for example
     * categorySecPosition 4 with a three-entry second-level list selects entry 0. The list must be
     * non-empty, which each caller checks first.
     */
    private FoodCategoryBean.ContentBean buildDataList(int type, List<FoodCategoryBean.CategoryDataBean> dataList, List<FoodCategoryBean.ContentBean> list) {
        FoodCategoryBean.CategoryDataBean firstBean = new FoodCategoryBean.CategoryDataBean();
        firstBean.setContentList(list);

        int selectPosition = 0;
        if (type == 0) {
            selectPosition = categoryFirstPosition;
        } else if (type == 1) {
            selectPosition = categorySecPosition;
        } else if (type == 2) {
            selectPosition = categoryThirdPosition;
        }
        FoodCategoryBean.ContentBean selectContentBean = null;
        if (list.size() > selectPosition) {
            selectContentBean = list.get(selectPosition);
        } else {
            selectContentBean = list.get(0);
        }
        firstBean.setCurrentContentBean(selectContentBean);
        firstBean.setType(type);
        dataList.add(firstBean);

        return selectContentBean;
    }

    /**
     * Rebuilds all category rows from the top on every call, so a change at one level re-derives
     * every level below it.
     */
    private void selectData() {
        MyProgressUtil.showProgress(getContext());
        if (mFoodCategoryBean != null
                && mFoodCategoryBean.getContent() != null
                && !mFoodCategoryBean.getContent().isEmpty()
        ) {
            List<FoodCategoryBean.CategoryDataBean> dataBeanList = new ArrayList<>();

            FoodCategoryBean.ContentBean selectContentBean = buildDataList(0, dataBeanList, mFoodCategoryBean.getContent());
            categoryFirstCode = selectContentBean.getCode();
            // Cleared first so a branch with no second or third level sends no leftover code.
            categorySecCode = null;
            categoryThirdCode = null;
            if (selectContentBean.getCategory2List() != null
                    && !selectContentBean.getCategory2List().isEmpty()
            ) {
                FoodCategoryBean.ContentBean selectContentBean2 = buildDataList(1, dataBeanList, selectContentBean.getCategory2List());
                categorySecCode = selectContentBean2.getCode();
                if (selectContentBean2.getCategory3List() != null
                        && !selectContentBean2.getCategory3List().isEmpty()
                ) {
                    categoryThirdCode = buildDataList(2, dataBeanList, selectContentBean2.getCategory3List()).getCode();
                }
            }

            // Hands the rebuilt rows to the adapter and loads page 1; the progress shown above is
            // hidden by that request's callback.
            mCategoryAdapter.setNewData(dataBeanList);
            refresh();
        } else {
            MyProgressUtil.hideProgress();
        }
    }


    private void getData() {
        // Captured once, so the callback acts on the mode this request was sent in.
        boolean isLoadMore = isLoadMore();
        if (!isLoadMore) {
            MyProgressUtil.showProgress(getContext());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("begin", beginTime);
        params.put("end", endTime);
        params.put("dateType", dateType);
        params.put("pageNo", page);
        // The same httpPageSize is used below to judge whether more pages remain.
        params.put("pageSize", httpPageSize);
        if (!TextUtils.isEmpty(categoryFirstCode)) {
            params.put("category1", categoryFirstCode);
        }
        if (!TextUtils.isEmpty(categorySecCode)) {
            params.put("category2", categorySecCode);
        }
        if (!TextUtils.isEmpty(categoryThirdCode)) {
            params.put("category3", categoryThirdCode);
        }
        HotelApi.getFoodstuffPriceWave(params, new DefaultObserver<FoodstuffPriceWaveBean>() {

            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                if (isLoadMore) {
                    // Undoes the increment from loadMore so the next attempt asks for the same
                    // page again.
                    page--;
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(FoodstuffPriceWaveBean bean) {
                MyProgressUtil.hideProgress();
                // A missing body on the first page shows the no-data view; on a later page it only
                // completes the loading footer, leaving load-more enabled.
                if (bean == null
                        || bean.getContent() == null
                ) {
                    if (isLoadMore) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mLlNoData.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    return;
                }
                if (bean.getContent().getData() == null
                        || bean.getContent().getData().isEmpty()
                ) {
                    // An empty first page also clears rows left from an earlier filter; an empty
                    // later page ends paging.
                    if (!isLoadMore) {
                        mAdapter.setNewData(new ArrayList<>());
                        mLlNoData.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    return;
                }
                List<FoodstuffPriceWaveBean.ContentBean.DataBean> data = bean.getContent().getData();
                if (!isLoadMore) {
                    mAdapter.setNewData(data);
                } else {
                    mAdapter.addData(data);
                }
                // A full page suggests more rows remain and a short one ends paging; for example,
                // with httpPageSize 20, 20 rows keep load-more on and 13 rows turn it off.
                if (data.size() >= httpPageSize) {
                    mAdapter.loadMoreComplete();
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.loadMoreEnd();
                    mAdapter.setEnableLoadMore(false);
                }
                mLlNoData.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void refresh() {
        // Resetting to 1 makes getData treat the request as a fresh load that replaces the list.
        page = 1;
        getData();
    }

    private void loadMore() {
        // Raised before the request; onFail lowers it again.
        page++;
        getData();
    }

    private boolean isLoadMore() {
        return page > 1;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.time_select) {
            // The picker offers whole months only, up to last month.
            HotelTimePicker hotelTimePicker = new HotelTimePicker(getContext())
                    .showMonthOnly()
                    .setMaxDateIsLastMonth()
                    .setTimePickerListener(new TimePickerListener() {
                @Override
                public void onTimeConfirm(String beginTime, String endTime, String showTime, String dateType) {

                    // The parameters shadow the fields, hence the qualified names; the new range
                    // reloads page 1 with the current category codes.
                    FoodPriceWaveListFragment.this.dateType = dateType;
                    FoodPriceWaveListFragment.this.beginTime = beginTime;
                    FoodPriceWaveListFragment.this.endTime = endTime;
                    FoodPriceWaveListFragment.this.showTime = showTime;
                    mTimeTv.setText(FoodPriceWaveListFragment.this.showTime);
                    refresh();
                }
            });
            new XPopup.Builder(getContext())
                    .asCustom(hotelTimePicker)
                    .show();
        }
    }

    /**
     * Routes a chip tap to the setter for its level; a type other than 0, 1 or 2 is ignored.
     */
    @Override
    public void onCategoryChoose(int type, int position) {
        if (type == 0) {
            selectFirstData(position);
        } else if (type == 1) {
            selectSecData(position);
        } else if (type == 2) {
            selectThirdData(position);
        }
    }
}
