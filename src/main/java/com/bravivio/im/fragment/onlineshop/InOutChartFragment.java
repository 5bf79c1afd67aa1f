/*
 * Shows a fee type's income (fee type 2) or expense records for the current week, month or year as
 * a paged list, with a line chart and total in a header view. setSwitchType picks the range,
 * resets paging and calls getRecordsDatas, which requests one page of five records and appends it.
 * Load-more is then turned on until the loaded count reaches the server total. The chart is filled
 * by setTrendDatas, and touching it places a popup above the touched point using the values stored
 * in mTrendsData.
 */
package com.bravivio.im.fragment.onlineshop;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.widget.chart.MLineView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.BillDetailActivity;
import com.bravivio.im.adapter.InOutChartListAdapter;
import com.bravivio.im.widget.OrgLoadMoreView;
import com.bravivio.imui.utils.DateUtil;
import com.bravivio.imui.utils.ScreenUtil;
import com.bravivio.imui.utils.ViewUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.shop.AccountRecordsBean;
import com.bravivio.tt.retrofit.model.shop.AssetRecordsDetailsBean;
import com.bravivio.tt.retrofit.model.shop.InOutTrendBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InOutChartFragment extends Fragment {

    /**
     * COLOR_IN draws the income series (fee type 2) and COLOR_OUT draws the expense series in
     * every other case.
     */
    private static final String COLOR_OUT = "#FF52C41A";
    private static final String COLOR_IN = "#FFF87C27";

    /**
     * Records per request; see the paging check in onSuccess for how it combines with the total.
     */
    private static final int pageSize = 5;

    private ArrayList<AssetRecordsDetailsBean> mDatas = new ArrayList<>();

    private RecyclerView mRecyclerView;

    private InOutChartListAdapter mAdapter;

    private int fee_type;

    public static InOutChartFragment newInstance(int fee_type) {
        InOutChartFragment fragment = new InOutChartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fee_type", fee_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to 0 when absent, so any value other than 2 shows expense data throughout.
            fee_type = getArguments().getInt("fee_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        inflate = inflater.inflate(R.layout.fragment_account_inout_chart, container, false);

        initView(inflate);
        // Must come after initView, because setSwitchType uses mAdapter and mTvTotalTime; type 1
        // starts on the current week.
        setSwitchType(1);
        return inflate;
    }

    private MLineView mLineChartView;
    private TextView mTvTotalTime;
    private TextView mTvTotalMoney;

    private void initView(View view) {

        mRecyclerView = (RecyclerView) view.findViewById(bravivio.imsdk.R.id.recyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new InOutChartListAdapter(getContext(), mDatas,fee_type);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail page for the record at this position in mDatas.
                BillDetailActivity.open(getContext(),mDatas.get(position));
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.addHeaderView(initHeadView());
        // Load-more starts off and is only turned on after a page leaves rows still unloaded.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setLoadMoreView(new OrgLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getRecordsDatas();
            }
        }, mRecyclerView);
    }

    private View initHeadView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_account_inout_chart_head, null);
        mLineChartView = (MLineView) inflate.findViewById(R.id.lineChartView);
        mTvTotalTime = (TextView) inflate.findViewById(bravivio.imsdk.R.id.tv_total_time);
        mTvTotalMoney = (TextView) inflate.findViewById(R.id.tv_total_num);

        LinearLayout pop_root = (LinearLayout) inflate.findViewById(R.id.pop_root);
        CardView pop_content = (CardView) inflate.findViewById(R.id.pop_content);
        ImageView iv_pop_arrow = (ImageView) inflate.findViewById(R.id.iv_pop_arrow);
        TextView tv_pop_touch_time = (TextView) inflate.findViewById(R.id.tv_pop_touch_time);
        TextView tv_pop_touch_value = (TextView) inflate.findViewById(R.id.tv_pop_touch_value);
        mLineChartView.setOnTouchResultListener(new MLineView.OnTouchResultListener() {
            private Paint textPaint;

            {
                textPaint = new Paint();
            }

            @Override
            public void onResult(String xValue, int x) {
                Log.e("======", "setOnTouchResultListener-xValue：" + xValue + "，x：" + x);
                // An empty x label hides the popup; any other label looks up the matching point.
                if (!TextUtils.isEmpty(xValue)) {
                    textPaint.setTextSize(MLineView.Utils.sp2px(getContext(), 12));
                    for (int i = 0; i < mTrendsData.size(); i++) {
                        MLineView.LineModel lineModel = mTrendsData.get(i);
                        // Takes the first point whose date contains the touched label and stops
                        // there.
                        if (lineModel.getDate().contains(xValue)){
                            HashMap<String, MLineView.LineValueModel> values = lineModel.getValues();
                            tv_pop_touch_time.setText(lineModel.getDate());
                            String title = fee_type==2?"收入":"支出";
                            // Reads the series keyed by the same title setTrendDatas used, which
                            // depends on the same fee_type test.
                            final String dataFormatValue = DecimalFormatUtils.changeF2Y(String.valueOf(values.get(title).value), true);
                            tv_pop_touch_value.setText(title+"："+ dataFormatValue +"元");
                            pop_root.setVisibility(View.VISIBLE);

                            int textWidthTime = MLineView.Utils.getTextWidth(tv_pop_touch_time.getText().toString(), textPaint);
                            int textWidthValue = MLineView.Utils.getTextWidth(tv_pop_touch_value.getText().toString(), textPaint);
                            // The popup is as wide as its wider text line plus 20dp of padding on
                            // each side.
                            int popWidth = 0;
                            if (textWidthTime > textWidthValue) {
                                popWidth = textWidthTime + MLineView.Utils.dip2px(getContext(), 20) * 2;
                            } else {
                                popWidth = textWidthValue + MLineView.Utils.dip2px(getContext(), 20) * 2;
                            }

                            // The popup is centred on x and kept inside the screen. With x=100 and
                            // popWidth=300, the left margin is -50 and is clamped to 0. The right
                            // bound is the screen width minus the popup width minus 36dp.
                            int marginLeft = x - popWidth / 2;
                            if (marginLeft < 0) marginLeft = 0;
                            final int screenWidth = ScreenUtil.getScreenWidth(getActivity());
                            if (marginLeft > (screenWidth - popWidth- MLineView.Utils.dip2px(getContext(), 36))) {
                                marginLeft = screenWidth - popWidth- MLineView.Utils.dip2px(getContext(), 36);
                            }
                            ViewUtils.setMargins(pop_root, marginLeft, 0, 0, 0);
                            // The arrow is offset by x minus the popup's margin, so it still
                            // points at the touched x after clamping, and it is raised by 6dp.
                            ViewUtils.setMargins(iv_pop_arrow, x - marginLeft, -MLineView.Utils.dip2px(getContext(), 6), 0, 0);
                        break;
                        }
                    }
                } else {
                    pop_root.setVisibility(View.GONE);
                }
            }
        });
        return inflate;
    }

    private View inflate;

    private int chart_switch_type = 1;

    /**
     * Type 1 means week, 2 means month and any other value means year. Paging restarts at page 1
     * with an empty list, so records from the old range are not mixed in.
     */
    public void setSwitchType(int type) {
        chart_switch_type = type;
        pageIndex = 1;
        // The adapter receives this new list through replaceData when the first page arrives.
        mDatas = new ArrayList<>();
        mAdapter.setEnableLoadMore(false);
        getRecordsDatas();
    }

    private ArrayList<MLineView.LineModel> mTrendsData;

    /**
     * Each result becomes one chart point holding a single value under the title "收入" or "支出",
     * which the touch popup later looks up.
     */
    public void setTrendDatas(ArrayList<InOutTrendBean.ResultEntity> results) {
        String lineColor = "";
        mTrendsData = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            InOutTrendBean.ResultEntity resultEntity = results.get(i);
            HashMap<String, MLineView.LineValueModel> values = new HashMap<>();
            String title ="" ;
            if (fee_type==2){
                title = "收入";
                lineColor = COLOR_IN;
                long income = resultEntity.getIncome();
                values.put(title, new MLineView.LineValueModel(income, lineColor));
            }else {
                title = "支出";
                lineColor = COLOR_OUT;
                long expenditure = resultEntity.getExpenditure();
                values.put(title, new MLineView.LineValueModel(expenditure, lineColor));
            }
            mTrendsData.add(new MLineView.LineModel(resultEntity.getDate(), values));
        }
        mLineChartView.setVisibility(View.VISIBLE);
        mLineChartView.setDatas(mTrendsData);
    }


    private int pageIndex = 1;

    public void getRecordsDatas() {
        String start = "";
        String endDate = "";
        // The range follows chart_switch_type; both ends are shown in the header as month and day.
        if (chart_switch_type == 1) {
            start = DateUtil.getWeekStart();
            endDate = DateUtil.getWeekEnd();
        } else if (chart_switch_type == 2) {
            start = DateUtil.getMonthStart();
            endDate = DateUtil.getMonthEnd();
        } else {
            start = DateUtil.getYearStart();
            endDate = DateUtil.getYearEnd();
        }
        String startTime = DateUtil.formateStringDate(start,"yyyy-MM-dd","MM月dd日");
        String endTime = DateUtil.formateStringDate(endDate,"yyyy-MM-dd","MM月dd日");
        mTvTotalTime.setText(startTime+"-"+endTime);
        // The server receives the range as one string, with the start and end dates joined by a
        // comma.
        String date = start + "," + endDate;

        Map<String, Object> map = new HashMap<>();
        map.put("date", date);
        map.put("fee_type", fee_type);
        map.put("page", pageIndex);
        map.put("size", pageSize);
        ShopApi.asset_records(map, new DefaultObserver<AccountRecordsBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                // A failed page tells the adapter so that load-more can be retried; pageIndex is
                // not advanced.
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(AccountRecordsBean assetRecordsListBean) {
                String totalMoney ;
                if (fee_type==2){
                    long income = assetRecordsListBean.getResult().getIncome();
                    String incomeY = DecimalFormatUtils.changeF2Y(String.valueOf(income), true);
                    totalMoney =  "收入 ￥"+incomeY;
                }else {
                    long expenditure = assetRecordsListBean.getResult().getExpenditure();
                    String expenditureY = DecimalFormatUtils.changeF2Y(String.valueOf(expenditure), true);
                    totalMoney = "支出 ￥"+expenditureY;
                }
                mTvTotalMoney.setText(totalMoney);
                ArrayList<AssetRecordsDetailsBean> datas = (ArrayList<AssetRecordsDetailsBean>) assetRecordsListBean.getResult().getData();
                // Pages are appended, so the list grows across load-more calls until the range
                // changes.
                mDatas.addAll(datas);
                mAdapter.replaceData(mDatas);

                // The page number only advances after a successful response.
                pageIndex++;
                mAdapter.loadMoreComplete();
                // With a total of 12, pages 1 and 2 bring 10 rows, which is under the total, so
                // load-more stays on. Page 3 brings the count to 12 and ends paging.
                if (mDatas.size() >= assetRecordsListBean.getResult().getTotal()) {
                    mAdapter.loadMoreEnd();
                    mAdapter.setEnableLoadMore(false);
                    return;
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            }
        });
    }
}
