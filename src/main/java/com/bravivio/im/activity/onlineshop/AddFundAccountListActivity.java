/*
 * Lists the existing fund accounts of one category so the user can pick one to add. The category
 * string comes in as the type extra and is read by setTitle into mAccountType. That value decides
 * both the title and which list from ShopApi.getAllFundAccounts is shown, so setTitle must run
 * before initView starts the request. The adapter starts empty and is filled in one go when the
 * response arrives. It finishes itself when ACCOUNT_CREATE_DONE arrives on RxBus, registering in
 * onCreate and unregistering in onDestroy.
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
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class AddFundAccountListActivity extends BaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private FundAccountListAdapter mAdapter;
    /**
     * Expected to be AccountType.CASH_TYPE or VIRTUAL_TYPE; it is null when the extra is absent.
     */
    private String mAccountType;

    public static void open(Context context, String type) {
        Intent intent = new Intent(context, AddFundAccountListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        setTitle();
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

    public void setTitle() {
        if (getIntent() != null) {
            mAccountType = getIntent().getStringExtra("type");
        }
        String title = "添加账户";
        if (AddFundAccountTypeActivity.AccountType.CASH_TYPE.equals(mAccountType)) {
            title = "添加现金账户";
        } else if (AddFundAccountTypeActivity.AccountType.VIRTUAL_TYPE.equals(mAccountType)) {
            title = "添加虚拟账户";
        }

        setTitle(title);
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // An empty list keeps the RecyclerView attached with nothing to show until getDatas fills
        // it.
        List<FundAccountAllBean.ResultBean.CashBean> data = new ArrayList<>();

        mAdapter = new FundAccountListAdapter(this, data, FundAccountListAdapter.FundListItemType.list);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        getDatas();
    }

    private void getDatas() {
        ShopApi.getAllFundAccounts(new DefaultObserver<FundAccountAllBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(FundAccountAllBean fundAccountBean) {
                if (fundAccountBean.getResult() != null) {
                    List<FundAccountAllBean.ResultBean.CashBean> beans = new ArrayList<>();
                    // Only CASH_TYPE selects the cash list; any other value, including null, shows
                    // the eAccount list. The empty list created above is always overwritten.
                    if (AddFundAccountTypeActivity.AccountType.CASH_TYPE.equals(mAccountType)) {
                        beans = fundAccountBean.getResult().getCash();
                    } else {
                        beans = fundAccountBean.getResult().geteAccount();
                    }

                    mAdapter.setNewData(beans);
                }
            }
        });
    }

    /**
     * Posted by AddFundAccountActivity after a successful save, so this picker closes along with
     * the form.
     */
    @Subscribe(tags = {@Tag("ACCOUNT_CREATE_DONE")})
    public void accountCreateDone(String t) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate, so the bus holds no reference to a
        // destroyed activity.
        RxBus.get().unregister(this);
    }
}
