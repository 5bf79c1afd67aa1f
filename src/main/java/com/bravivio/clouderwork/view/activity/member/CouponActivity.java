/*
 * Shows the member's coupons in a pull-to-refresh list and lets the user either redeem a code or
 * pick a coupon, handing the choice back to the calling screen as an activity result. onCreate
 * reads the payment extras, wires the views and then sends two ClouderWorkApi.get_member_redpack
 * requests. The one with t=1 fills the list. The one with t=2 only decides whether a toolbar link
 * to CouponDueActivity appears. A successful redemption posts a ScoreBean event on RxBus and
 * reloads the list. The list request and the redemption share the mParams map, so keys written by
 * one remain in place for the next.
 */
package com.bravivio.clouderwork.view.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.PublishBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.member.CouponHolder;
import com.bravivio.clouderwork.widget.CustomEditText;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.clouderwork.RedpackBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

public class CouponActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TextWatcher {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_coupon_conversion_employ)
    LinearLayout mConversionLayout;
    @BindView(R.id.ll_coupon_conversion_no_employ)
    LinearLayout mConversionNotLayout;
    @BindView(R.id.edit_member_coupon_number)
    CustomEditText editNumber;
    @BindView(R.id.text_member_coupon_conversion)
    TextView textConversion;

    private LinearLayoutManager mLinearLayoutManager;
    private BaseRecyclerAdapter mAdapter;
    /**
     * isLoadingMore, pageNo and canLoadMore are reset by the callbacks and by onRefresh, but the
     * list request sends no page keys, so each load replaces the whole list.
     */
    private boolean isLoadingMore;
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean canLoadMore = true;
    private HashMap<String, String> mParams;
    /**
     * mCouponId, payStart and payAmount come from the launching intent's coupon_id, pay_start and
     * pay_amount extras, and each defaults to 0 when absent.
     */
    public int mCouponId;
    public int payStart;
    public double payAmount;

    @Override
    public int getViewId() {
        return R.layout.activity_mumber_coupon;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before initView, because initView uses payStart to choose which
        // conversion layout is visible.
        payStart = getIntent().getIntExtra("pay_start", 0);
        payAmount = getIntent().getDoubleExtra("pay_amount", 0);
        mCouponId = getIntent().getIntExtra("coupon_id", 0);
        setTitle("优惠劵");
        initView();
        // showData writes into mParams, which initView creates, so initView must run first;
        // get_member_redpack builds its own map.
        showData();
        get_member_redpack();
    }

    /**
     * Returns the chosen coupon to the caller with result code 6 and the extras coupon_amount and
     * coupon_id, then closes the screen; the checkbox path calls it with 0 and -1 after clearing
     * the selection.
     */
    public void itemOnClick(int amount, int id) {
        Intent intent = new Intent();
        intent.putExtra("coupon_amount", amount);
        intent.putExtra("coupon_id", id);
        setResult(6, intent);
        finish();
    }

    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        editNumber.addTextChangedListener(this);
        mParams = new HashMap<>();
        // Any nonzero pay_start hides ll_coupon_conversion_employ and shows
        // ll_coupon_conversion_no_employ; with 0 the layout's own visibility is kept.
        if(payStart != 0) {
            mConversionLayout.setVisibility(View.GONE);
            mConversionNotLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取过期优惠券
     **/
    private void get_member_redpack() {
        // This map is local and separate from the mParams field, so the t=2 value set here never
        // reaches the list or redemption requests.
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("t", "2");
        ClouderWorkApi.get_member_redpack(mParams, new DefaultObserver<RedpackBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(RedpackBean mBean) {
                // An empty result clears the right title, while any entries turn it into a link
                // coloured R.color.hui1 that opens CouponDueActivity; a failure leaves the toolbar
                // untouched.
                if (mBean.getData().size() == 0) {
                    setRightTitle("", 0, null);
                } else {
                    setRightTitle("已过期", ContextCompat.getColor(CouponActivity.this, R.color.hui1), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startIntent(CouponDueActivity.class);
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取可用优惠券
     **/
    private void showData() {
        // The values go into the shared mParams, so a code key left by an earlier redemption is
        // sent along too; the response always goes to setAdapter.
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("t", "1");
        ClouderWorkApi.get_member_redpack(mParams, new DefaultObserver<RedpackBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Both success and failure stop the refresh spinner and clear isLoadingMore first,
                // so the spinner never stays on after a pull-to-refresh.
                onRefreshComplete();
                onLoadMoreComplete();
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(RedpackBean mBean) {
                onRefreshComplete();
                onLoadMoreComplete();
                setAdapter(mBean.getData());
            }
        });
    }

    /**
     * 兑换优惠券
     **/
    private void post_member_redpack(String number) {
        // The code joins session_token and the t=1 already stored in mParams by the showData call
        // from onCreate.
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("code", number);
        ClouderWorkApi.post_member_redpack(mParams, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(BaseBean mBean) {
                // The ScoreBean event reaches RxBus subscribers before the list is reloaded; a
                // failed redemption shows nothing and leaves the list as it was.
                RxBus.getDefault().post(new PublishBean.ScoreBean());
                ToastUtils.showToast("兑换成功");
                showData();
            }
        });
    }


    public void onRefreshComplete() {
        // The guard is needed because responses also arrive when no refresh is running, for
        // example for the first load started from onCreate.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    /**
     * Appends a further page. A page shorter than pageSize (10), for example 4 items, clears
     * canLoadMore, and an empty page adds nothing. A null list or a missing adapter is ignored.
     */
    public void loadMore(List<?> list) {
        if (mRecyclerView != null) {
            if (mAdapter != null && list != null) {
                if (list.size() < pageSize) {
                    canLoadMore = false;
                }
                if (list.size() <= 0) {
                    return;
                }
                mAdapter.addAll(list);
            }
        }
    }

    public void setAdapter(List<RedpackBean.DataBean> data) {
        if (mRecyclerView == null) {
            return;
        }
        // The first response creates the adapter with adapter_mumber_coupon rows and CouponHolder,
        // and later responses swap its data. When the adapter has no item at position 0 and the
        // new list is empty, the adapter is left as it is.
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter(data, R.layout.adapter_mumber_coupon, CouponHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mAdapter.getItem(0) == null && data.size() == 0) {
                return;
            }
            mAdapter.setmDatas(data);
        }
    }

    @Override
    public void onRefresh() {
        // Resets the paging state and reloads; onRefreshComplete in the response callback turns
        // the spinner off again.
        pageNo = 1;
        canLoadMore = true;
        showData();
    }


    @OnClick({R.id.text_member_coupon_conversion, R.id.checkbox_member_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_member_coupon_conversion:
                // The entered code is trimmed, and if it is then empty a prompt is shown and no
                // request is sent.
                String phone = editNumber.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入兑换码");
                    return;
                }
                post_member_redpack(phone);
                break;
            case R.id.checkbox_member_coupon:
                // Clears the current selection before returning amount 0 and id -1 to the caller.
                mCouponId = 0;
                payAmount = 0;
                itemOnClick(0, -1);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The redeem text uses R.color.hui4 while the field is empty and R.color.hui1 once it
        // holds any character; only the colour changes, and the click handler checks for emptiness
        // on its own.
        if (s.length() == 0) {
            textConversion.setTextColor(ContextCompat.getColor(this, R.color.hui4));
        } else {
            textConversion.setTextColor(ContextCompat.getColor(this, R.color.hui1));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
