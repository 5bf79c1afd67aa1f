/*
 * Shows a paged list of materials whose purchase price rose or fell for a date range, with a
 * header giving the material count and total cost change. Which direction is shown depends on the
 * increase flag. The arguments from newInstance are read in initView. reqData and setSelectDate
 * reset to page 1 through refresh, and the adapter's load-more callback moves to the next page
 * through loadMore. Both paths end in getData, which sends the page number with a fixed page size
 * of 20; its callback then uses page > 1 to decide whether to replace or append rows. The date
 * fields are also read by the item click, which passes them on to the detail screen.
 */
package com.bravivio.hotel.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.PurchasePriceAdapter;
import com.bravivio.hotel.base.BaseFragmentLazy;
import com.bravivio.hotel.ui.activity.FoodDetailActivity;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.hotel.PurchasePriceBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchasePriceFragment extends BaseFragmentLazy implements View.OnClickListener {
    private String dateType;
    private String beginTime;
    private String endTime;
    private String showTime;
    /**
     * This is the 1-based page sent as pageNo. refresh sets it to 1 and loadMore increments it
     * before each request, so its value when a request goes out also tells getData whether that
     * request is a load-more.
     */
    private int page = 1;
    /**
     * It is set once from the arguments. getHeaderView uses it to choose the header titles and
     * getData passes it to the API call, so it must be read before the header is built.
     */
    private boolean increase;//true 增加 false 减少

    private PurchasePriceAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private View mHeaderView;
    private TextView mTvNumTitle, mTvPriceTitle, mTvNum, mTvPrice;
    private LinearLayout mLlNoData;

    /**
     * Packs the flag and the four date values into the arguments bundle under the same keys that
     * initDate reads back, so the keys must match on both sides.
     */
    public static PurchasePriceFragment newInstance(boolean increase,String dateType, String beginTime, String endTime, String showTime) {
        PurchasePriceFragment f = new PurchasePriceFragment();
        Bundle args = new Bundle();
        args.putBoolean("increase",increase);
        args.putString("dateType", dateType);
        args.putString("beginTime", beginTime);
        args.putString("endTime", endTime);
        args.putString("showTime", showTime);
        f.setArguments(args);
        return f;
    }

    /**
     * Replaces the date range and reloads from page 1. The views and the adapter must already
     * exist, because the response callback writes into them.
     */
    public void setSelectDate(String dateType, String beginTime, String endTime, String showTime){
        this.dateType = dateType;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.showTime = showTime;
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return onCreateView(inflater, R.layout.fragment_purchase_price, container);
    }

    @Override
    public void initView(View view) {
        // This must run before getHeaderView, which reads increase to pick the titles.
        initDate();
        mLlNoData = mRootView.findViewById(R.id.ll_no_data);
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PurchasePriceAdapter(new ArrayList<>());
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.setEnableLoadMore(true);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Stops load-more from triggering when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The current date fields are read at click time, so a later setSelectDate changes
                // what the detail screen receives.
                List<PurchasePriceBean.ContentBean.PageInfoBean.DataBean> data = mAdapter.getData();
                FoodDetailActivity.open(getActivity(),
                        data.get(position).getMaterialCode(),
                        data.get(position).getMaterialName(),
                        beginTime, endTime, dateType, showTime);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
    }

    @Override
    public void reqData() {
        // The progress shown here is hidden in both getData callbacks. The refresh triggered by
        // setSelectDate shows no progress.
        MyProgressUtil.showProgress(getContext());
        refresh();
    }

    private void initDate() {
        if(getArguments()!=null){
            increase = getArguments().getBoolean("increase");
            dateType = getArguments().getString("dateType");
            beginTime = getArguments().getString("beginTime");
            endTime = getArguments().getString("endTime");
            showTime = getArguments().getString("showTime");
        }
    }

    private View getHeaderView() {
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_purchase_price_header, null);
        mTvNumTitle = mHeaderView.findViewById(R.id.tv_num_title);
        mTvPriceTitle = mHeaderView.findViewById(R.id.tv_price_title);
        mTvNum = mHeaderView.findViewById(R.id.tv_num);
        mTvPrice = mHeaderView.findViewById(R.id.tv_price);
        if (increase) {
            mTvNumTitle.setText("总升价物料 (种)");
            mTvPriceTitle.setText("增加费用 (元)");
        } else {
            mTvNumTitle.setText("总降价物料 (种)");
            mTvPriceTitle.setText("节省费用 (元)");
        }
        return mHeaderView;
    }

    private void getData() {
        // Captured before the request so the callback sees the page state at send time. For
        // example, after one loadMore the page is 2, so this is true and the results are appended.
        boolean isLoadMore = isLoadMore();
        Map<String, Object> map = new HashMap<>();
        map.put("begin", beginTime);
        map.put("end", endTime);
        map.put("dateType", dateType);
        map.put("pageNo", page);
        map.put("pageSize", 20);
        HotelApi.getPurchasePrice(map, increase, new DefaultObserver<PurchasePriceBean>() {
            @Override
            public void onSuccess(PurchasePriceBean bean) {
                MyProgressUtil.hideProgress();
                if (bean != null && bean.getContent() != null) {
                    mTvNum.setText(TextUtils.isEmpty(bean.getContent().getTypeNum()) ? "" : bean.getContent().getTypeNum());
                    // A missing or empty total becomes an empty string here, which gives 0.0 for
                    // the colour test and an empty price label.
                    String priceStr = TextUtils.isEmpty(bean.getContent().getAllTotalCost()) ? "" : bean.getContent().getAllTotalCost();
                    // The value is rounded to 2 places HALF_UP only for the sign test. For
                    // example, "-12.345" becomes -12.35, which is not > 0, so the green branch
                    // runs; an exact zero also takes the green branch.
                    Double aDouble = TextUtils.isEmpty(priceStr) ? 0.0
                            : Double.valueOf(new BigDecimal(priceStr).setScale(2, RoundingMode.HALF_UP).doubleValue());
                    // 节省  --  绿色  增加 -- 红色
                    if (aDouble > 0) {
                        mTvPrice.setTextColor(Color.parseColor("#FFF2326E"));
                    } else {
                        mTvPrice.setTextColor(Color.parseColor("#FF06CD5F"));
                    }
                    if (!TextUtils.isEmpty(priceStr)) {
                        // The sign is dropped because the colour already shows the direction. The
                        // unrounded absolute value, for example 12.345, is formatted with the ¥
                        // marker.
                        String s = new BigDecimal(priceStr).abs().toPlainString();
                        String format = DecimalFormatUtils.addCommaDots2(s, true, "¥");
                        SpannableString spannableString = new SpannableString(format);
                        // The span covers only the first character of the formatted text. The
                        // second argument true means the 14 is in dip units.
                        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mTvPrice.setText(spannableString);
                    } else {
                        mTvPrice.setText("");
                    }

                    if (bean.getContent().getPageInfo() != null) {
                        if (bean.getContent().getPageInfo().getData() != null && !bean.getContent().getPageInfo().getData().isEmpty()) {
                            List<PurchasePriceBean.ContentBean.PageInfoBean.DataBean> data = bean.getContent().getPageInfo().getData();
                            if (!isLoadMore) {
                                mAdapter.setNewData(data);
                            } else {
                                mAdapter.addData(data);
                            }
                            // A full page of 20 rows means more may follow, so load-more stays on.
                            // A shorter page, for example 7 rows, marks the end and turns further
                            // requests off.
                            if (data.size() >= 20) {
                                mAdapter.loadMoreComplete();
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                            }
                            mLlNoData.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            // Returning here skips the loadMoreComplete at the bottom of the
                            // callback, which must not run after the loadMoreEnd call above.
                            return;
                        } else {
                            // An empty page during load-more leaves the rows already shown. Only
                            // an empty first page clears the list and shows the no-data view.
                            if (!isLoadMore) {
                                mAdapter.setNewData(new ArrayList<>());
                                mLlNoData.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        mLlNoData.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
                // This is reached when the content or the page info is absent, or when the page
                // list is empty, so the load-more indicator is released.
                if (isLoadMore) {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(int code, String message) {
                MyProgressUtil.hideProgress();
                // On failure the rows and the header keep their previous values.
                if (isLoadMore) {
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

    public void refresh() {
        page = 1;
        getData();
    }

    private void loadMore() {
        page++;
        getData();
    }

    private boolean isLoadMore() {
        return page > 1;
    }

    @Override
    public void onClick(View v) {
    }
}
