/*
 * Hosts the records list as a child fragment and shows, above it, the selected month with that
 * month's income and expenditure totals. The month is kept as a "start,end" date range: initView
 * sets it to the current month and passes it to the child as its "date" argument, and a month pick
 * or a pull-to-refresh later sends a new range to the child. The child reports first-page results
 * through onLoadDataListener, which stops the refresh indicator and fills in both totals. Every
 * resume reruns the child's full load, including the shop check.
 */
package com.bravivio.im.fragment.onlineshop;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.view.fragment.BaseFragment;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.FundAccountMainActivity;
import com.bravivio.im.activity.onlineshop.InOutChartActivity;
import com.bravivio.im.activity.onlineshop.InOutRecordActivity;
import com.bravivio.imui.utils.DateUtil;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.AccountRecordsBean;

import java.util.Calendar;
import java.util.Date;

public class AccountInfoMainFragment extends BaseFragment {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.account_month_tv)
    TextView mMothView;
    @BindView(R.id.account_year_tv)
    TextView mYearView;


    @BindView(R.id.account_income_val_tv)
    TextView mIncomeView;

    @BindView(R.id.account_expenditure_val_tv)
    TextView mExpenditureView;

    private AccountInfoListFragment accountInfoListFragment;

    /**
     * Month range as two "yyyy-MM-dd" dates joined by a comma, used as the child's date filter.
     */
    private String mSelectDate="";

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_account_main;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        initView();

    }

    private void initView() {
        Date date = new Date();
        mSelectDate = buildDateString(date);
        mMothView.setText(buildMonthString(date));
        mYearView.setText(buildYearString(date));

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        accountInfoListFragment  = new AccountInfoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", mSelectDate);
        accountInfoListFragment.setArguments(bundle);
        accountInfoListFragment.setListener(onLoadDataListener);
        transaction.replace(R.id.account_info_list_fl, accountInfoListFragment);
        // Allowing state loss lets the commit go through even after the host's state has been
        // saved.
        transaction.commitAllowingStateLoss();


        mSwipeRefreshLayout.setColorSchemeResources(R.color.main);
        // The progress dialog covers the first load, which onResume starts through the child.
        MyProgressUtil.showProgress(getContext());
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDatas();
            }
        });
    }

    /**
     * For any date, returns that month's first and last day joined by a comma, in the same form
     * the child sends as "date".
     */
    private String buildDateString(Date date) {
        String start = DateUtil.getMonthStart(date, "yyyy-MM-dd");
        String end = DateUtil.getMonthEnd(date, "yyyy-MM-dd");
        return start+","+end;
    }

    private String buildMonthString(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar months count from zero, so 1 is added before the month suffix character.
        int month = calendar.get(Calendar.MONTH)+1;
        return month+"月";
    }

    private String buildYearString(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        return year+"年";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen and repeats the shop check, so a shop bound
        // elsewhere shows up here.
        if(accountInfoListFragment!=null) {
            accountInfoListFragment.getResq();
        }
    }

    private void getDatas() {
        if(accountInfoListFragment!=null) {
            // A refresh keeps the child's account id and changes only the date range.
            accountInfoListFragment.getNewDatas(mSelectDate);
        }
    }

    AccountInfoListFragment.OnLoadDataListener onLoadDataListener = new AccountInfoListFragment.OnLoadDataListener() {

        @Override
        public void onLoadDone(AccountRecordsBean bean) {

            // Stops the pull-to-refresh spinner whatever the outcome.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (bean == null || bean.getResult() == null) {
                // Without a result, totals are set to zero only while blank, so figures already
                // shown stay after a failed refresh.
                if (TextUtils.isEmpty(mIncomeView.getText())) {
                    mIncomeView.setText("0.00");
                }
                if (TextUtils.isEmpty(mExpenditureView.getText())) {
                    mExpenditureView.setText("0.00");
                }
                return;
            }
            AccountRecordsBean.ResultBean resultBean = bean.getResult();
            // Both amounts go to changeF2Y as strings; expenditure goes through Math.abs, so a
            // negative value is shown without its sign.
            mIncomeView.setText(DecimalFormatUtils.changeF2Y(String.valueOf(resultBean.getIncome()), true));
            mExpenditureView.setText(DecimalFormatUtils.changeF2Y(String.valueOf(Math.abs(resultBean.getExpenditure())), true));

        }
    };

    private void showTimer() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 1, 1);
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Choosing a month updates both labels and the range, then reloads the child with
                // the new range.
                mMothView.setText(buildMonthString(date));
                mYearView.setText(buildYearString(date));
                mSelectDate = buildDateString(date);
                getDatas();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#73000000"))
                .setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#FF6710"))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTitleText("选择月份")
                .setTitleColor(Color.parseColor("#d9000000"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setRangDate(startDate,endDate)
                .setDate(Calendar.getInstance())
                .build();
        pvTime.show();
    }


    @OnClick({R.id.back_home_tv, R.id.fund_account_ll, R.id.chart_ll, R.id.date_ll, R.id.record_in_ll, R.id.record_out_ll})
    public void onClick(View view) {
        // The back button is not matched by any test here and falls to the last branch, which
        // closes the host activity.
        if (view.getId() == R.id.date_ll) {
            showTimer();
        } else if (view.getId() == R.id.fund_account_ll) {//点击切换流水
            FundAccountMainActivity.open(getContext());
        } else if (view.getId() == R.id.chart_ll) {//点击图表
            InOutChartActivity.open(getContext());
        } else if (view.getId() == R.id.record_in_ll) {
            // The in and out record buttons open the same screen with different type codes.
            InOutRecordActivity.open(getContext(), 2);
        } else if (view.getId() == R.id.record_out_ll) {
            InOutRecordActivity.open(getContext(), 1);
        } else {
            if(getActivity()!=null){
                getActivity().finish();
            }
        }
    }
}
