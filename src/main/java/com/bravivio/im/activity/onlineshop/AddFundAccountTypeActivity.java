/*
 * First step of adding a fund account: shows two fixed entries, cash and virtual, built locally as
 * CashBean objects and rendered by FundAccountListAdapter in its type mode. AccountType holds the
 * names, descriptions, logos and type strings for those entries. The type strings are the values
 * the list and form screens compare against, and the form sends them as account_type. Like the
 * list screen, it finishes when ACCOUNT_CREATE_DONE is posted on RxBus.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.FundAccountListAdapter;
import com.bravivio.tt.retrofit.model.shop.FundAccountAllBean;

import java.util.ArrayList;
import java.util.List;

public class AddFundAccountTypeActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private FundAccountListAdapter mAdapter;

    public static void open(Context context) {
        Intent intent = new Intent(context, AddFundAccountTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        setTitle("添加账户");
        initView();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_fund_type_list;
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // No request is made here; the entries are built in code.
        List<FundAccountAllBean.ResultBean.CashBean> data = buildAccountData();

        mAdapter = new FundAccountListAdapter(this, data, FundAccountListAdapter.FundListItemType.type);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 创建账户类型数据
     */
    private List<FundAccountAllBean.ResultBean.CashBean> buildAccountData() {
        // Insertion order is display order: cash first, then virtual. Each entry reuses CashBean,
        // filling only name, description, logo resource and account type.
        List<FundAccountAllBean.ResultBean.CashBean> data = new ArrayList<>();
        FundAccountAllBean.ResultBean.CashBean cashAccount = new FundAccountAllBean.ResultBean.CashBean();
        cashAccount.setName(AccountType.CASH_NAME);
        cashAccount.setDesc(AccountType.CASH_DESC);
        cashAccount.setLogoRes(AccountType.CASH_LOGO);
        cashAccount.setAccount_type(AccountType.CASH_TYPE);
        data.add(cashAccount);

        FundAccountAllBean.ResultBean.CashBean eAccount = new FundAccountAllBean.ResultBean.CashBean();
        eAccount.setName(AccountType.VIRTUAL_NAME);
        eAccount.setDesc(AccountType.VIRTUAL_DESC);
        eAccount.setLogoRes(AccountType.VIRTUAL_LOGO);
        eAccount.setAccount_type(AccountType.VIRTUAL_TYPE);
        data.add(eAccount);
        return data;
    }

    /**
     * Finishes this type screen too, so it does not remain open once the form reports a successful
     * save.
     */
    @Subscribe(tags = {@Tag("ACCOUNT_CREATE_DONE")})
    public void accountCreateDone(String t) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Declared as a non-static inner class, yet only its compile-time constants are read, through
     * the class name, so no instance is ever needed.
     */
    public class AccountType {
        public static final int CASH_LOGO = R.drawable.icon_account_bank_default;
        public static final int VIRTUAL_LOGO = R.drawable.icon_account_virtual_default;
        public static final String CASH_NAME = "现金账户";
        public static final String VIRTUAL_NAME = "虚拟账户";
        public static final String CASH_DESC = "银行卡/对公账户等";
        public static final String VIRTUAL_DESC = "微信/支付宝账户";

        /**
         * These two strings are the only values AddFundAccountActivity and
         * AddFundAccountListActivity branch on. Both use them for titles, and the list also uses
         * them to choose which server list to show.
         */
        public static final String CASH_TYPE = "cash";
        public static final String VIRTUAL_TYPE = "e-account";

    }
}
