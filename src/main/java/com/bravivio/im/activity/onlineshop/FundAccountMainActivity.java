/*
 * Lists the user's fund accounts and shows the sum of all balances above the list. Data is fetched
 * again on every onResume, so the list and total refresh each time the screen comes back to the
 * front, for example after returning from FundAccountDetailActivity. A successful response gets
 * one blank ResultBean appended. The adapter then receives that list, and setTotalAmount adds up
 * the same list. A failed request changes nothing, so whatever was shown before stays.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.FundAccountAdapter;
import com.bravivio.tt.retrofit.model.shop.FundAccountBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class FundAccountMainActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fund_total_val_tv)
    TextView mFundTotalTv;
    private FundAccountAdapter mAdapter;

    public static void open(Context context) {
        Intent intent = new Intent(context, FundAccountMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleStyle();
        initView();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_fund_account_main;
    }
    @Override
    public void statusBar() {
        // The status bar uses the same colour resource that setTitleStyle gives the title bar, so
        // both read as one band.
        ImmersionBar.with(this).reset().statusBarColor(R.color.add_shop_my_status_bar).autoDarkModeEnable(true).fitsSystemWindows(true).keyboardEnable(false).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate is what keeps balances current after leaving and
        // returning.
        getDatas();
    }


    private void setTitleStyle() {
        setTitle("资金账户");
        setTitleCor(bravivio.imui.R.color.white);
        setTitleBg(R.color.add_shop_my_status_bar);
        setTopLineVisible(View.GONE);
        setleftButton(R.drawable.nav_white_icon_returns, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The adapter starts with an empty list and load-more is switched off; rows only change
        // when getDatas calls setNewData.
        mAdapter = new FundAccountAdapter(this,new ArrayList<>());
        mAdapter.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }
    private void getDatas() {
        ShopApi.getFundAccounts("",new DefaultObserver<FundAccountBean>(){

            @Override
            public void onSuccess(FundAccountBean fundAccountBean) {
                // A null body or null result skips both the list update and the total, leaving the
                // previous values on screen.
                if (fundAccountBean != null && fundAccountBean.getResult() != null) {
                    List<FundAccountBean.ResultBean> datas = fundAccountBean.getResult();
                    // an empty entry is appended after the accounts
                    datas.add(new FundAccountBean.ResultBean());
                    mAdapter.setNewData(datas);
                    setTotalAmount(datas);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void setTotalAmount(List<FundAccountBean.ResultBean> datas) {
        // Sums into a long and formats once at the end; balances 1500 and 250 give total 1750,
        // passed to changeF2Y as "1750".
        long total = 0;
        for (int i = 0; i < datas.size(); i++) {
            total += datas.get(i).getBalance();
        }
        mFundTotalTv.setText(DecimalFormatUtils.changeF2Y(String.valueOf(total),true));
    }

}
