/*
 * Shows the details of one fund account that another screen passes in through the intent, and
 * lists that account's records below the details. The top of the screen shows the bank, then
 * either the card number or the shop name, then the balance and the logo, all taken from the
 * passed bean. An AccountInfoListFragment loads the records. It gets the account id through its
 * arguments and gets a listener through setListener. Pull-to-refresh asks the same fragment to
 * reload for that id. The fragment's load-done callback then clears the refresh spinner.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.AccountFlowAdapter;
import com.bravivio.im.fragment.onlineshop.AccountInfoListFragment;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.AccountRecordsBean;
import com.bravivio.tt.retrofit.model.shop.FundAccountBean;

public class FundAccountDetailActivity extends BaseActivity {

    /**
     * Read once in initView from the intent extra; stays null if the extra is missing, in which
     * case the header is left unset and the fragment gets account id 0.
     */
    private FundAccountBean.ResultBean resultBean;
    private PowerfulStickyDecoration decoration;
    private AccountFlowAdapter mAccountFlowAdapter;
    @BindView(R.id.card_name_tv)
    TextView mCardNameTv;
    @BindView(R.id.card_no_tv)
    TextView mCardNoTv;
    @BindView(R.id.fund_total_val_tv)
    TextView mTotalTv;
    @BindView(R.id.card_icon_iv)
    ImageView mLogoIv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The key "fundAccountBean" must match the one initView reads, and the bean is read back with
     * getSerializableExtra, so it has to be Serializable.
     */
    public static void open(Context context, FundAccountBean.ResultBean resultBean) {
        Intent intent = new Intent(context, FundAccountDetailActivity.class);
        intent.putExtra("fundAccountBean", resultBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账户详情");
        initView();
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_fund_account_detail;
    }

    private void initView() {
        if (getIntent() != null) {
            resultBean = (FundAccountBean.ResultBean) getIntent().getSerializableExtra("fundAccountBean");
        }
        // Falls back to 0 when no bean arrived, so the fragment is still created and refresh still
        // has an id to pass.
        int accountId = 0;
        if (resultBean != null) {
            // A null or empty bank name is shown as an empty string rather than passed to setText
            // as is.
            mCardNameTv.setText(TextUtils.isEmpty(resultBean.getBank()) ? "" : resultBean.getBank());
            StringBuilder accountCardNum = new StringBuilder();
            // default accounts show the shop name instead of a card number
            if ("default".equals(resultBean.getAccount_type()) ) {
                if (!TextUtils.isEmpty(resultBean.getShop_name())) {
                    accountCardNum.append(resultBean.getShop_name());
                }
            } else {
                if (!TextUtils.isEmpty(resultBean.getCard_num())) {
                    accountCardNum.append(resultBean.getCard_num());
                }
            }
            mCardNoTv.setText(accountCardNum.toString());
            // The balance is turned into a string first because changeF2Y takes text; the second
            // argument is passed as true here and in FundAccountMainActivity's total.
            mTotalTv.setText(DecimalFormatUtils.changeF2Y(String.valueOf(resultBean.getBalance()),true));
            GlideUtils.loadImage(resultBean.getLogo(),R.drawable.icon_account_default,mLogoIv);

            accountId = resultBean.getId();
        }

        // replace swaps out any fragment already in the container, and commitAllowingStateLoss
        // lets the commit go through even after the state has been saved, at the cost of that
        // change not being restored.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        AccountInfoListFragment accountInfoListFragment = new AccountInfoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("accountId",accountId);
        accountInfoListFragment.setArguments(bundle);
        // onLoadDataListener is a field initialiser, so it is already set by the time initView
        // runs and the fragment never receives null here.
        accountInfoListFragment.setListener(onLoadDataListener);

        transaction.replace(R.id.account_info_list_fl, accountInfoListFragment);
        transaction.commitAllowingStateLoss();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.main);
        MyProgressUtil.showProgress(this);
        // Copied into an effectively final local because accountId is reassigned above and the
        // anonymous listener can only capture final values.
        int finalAccountId = accountId;
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden right away; getNewDatas then reloads with the same id
                // captured when the screen was built.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                accountInfoListFragment.getNewDatas(finalAccountId);
            }
        });
    }

    /**
     * Called by the fragment when a load finishes; it only stops the refresh indicator and ignores
     * the loaded records.
     */
    AccountInfoListFragment.OnLoadDataListener onLoadDataListener = new AccountInfoListFragment.OnLoadDataListener() {
        @Override
        public void onLoadDone(AccountRecordsBean accountRecordsBean) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    };
}
