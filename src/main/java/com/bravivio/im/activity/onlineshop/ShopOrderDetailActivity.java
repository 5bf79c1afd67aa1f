/*
 * Shows one sale order. It reads a uuid from the starting intent, asks ShopApi.getSaleDetail for
 * that order, and fills the header views and an item list from the result. onCreate builds the
 * list and adapter before it starts the request, because the success callback writes into
 * mOrderInfoList and notifies mAdapter. The view fields come from the matching ViewBinding class,
 * whose ids must match the @BindView annotations here.
 */
package com.bravivio.im.activity.onlineshop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.adpater.ShopOrderDetailAdapter;
import com.bravivio.im.activity.onlineshop.view.ShopManageSpacesItemDecoration;
import com.bravivio.imui.utils.DisplayUtil;
import com.bravivio.tt.retrofit.model.shop.ShopOrderDetailBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopOrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_sale_type)
    ImageView ivSaleType;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_order_count)
    TextView mTvOrderCount;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    /**
     * The title and list ids come from bravivio.imsdk.R and the rest from the app's R. The
     * binding class must use the same ones.
     */
    @BindView(bravivio.imsdk.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_logo)
    ImageView tvLogo;
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private ShopOrderDetailAdapter mAdapter;
    /**
     * Created once in initRecyclerView and passed to the adapter. The success callback appends to
     * this same list and then calls notifyDataSetChanged.
     */
    private List<ShopOrderDetailBean.ShopOrderDetailResult.OrderInfo> mOrderInfoList;

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_order_detail;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come before initRecyclerView, which reads mRecyclerView and
        // mContext.
        super.onCreate(savedInstanceState);
        setTitle("订单详情");
        initRecyclerView();
        initData();
    }

    /**
     * 确定适配器
     * adapter
     */
    private void initRecyclerView() {
        mOrderInfoList = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ShopOrderDetailAdapter(this, mOrderInfoList);
        // The gap is given as 12 dp and converted to pixels by DisplayUtil.dp2px before the
        // decoration gets it.
        mRecyclerView.addItemDecoration(new ShopManageSpacesItemDecoration(DisplayUtil.dp2px(mContext, 12.0F)));
        // Attaches mAdapter to mRecyclerView after the layout manager and the decoration are in
        // place.
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    /**
     * init data
     */
    @Override
    protected void initData() {
        // If the extra is missing, uuid is null and is still put into the map as the uuid
        // parameter, since HashMap accepts null values.
        String uuid = getIntent().getStringExtra("uuid");
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        // onFail does nothing, so on failure the header views keep their layout defaults and the
        // list stays empty.
        ShopApi.getSaleDetail(map, new DefaultObserver<ShopOrderDetailBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(ShopOrderDetailBean shopOrderDetailBean) {
                ShopOrderDetailBean.ShopOrderDetailResult shopOrderDetailResult=shopOrderDetailBean.getResult();
                mTvTitle.setText(shopOrderDetailResult.getTitle());
                GlideUtils.loadAllImage(shopOrderDetailResult.getEcommerce_logo(),tvLogo);
                //1 销售
                if (shopOrderDetailResult.getSale_type() == 1) {
                    // Only a sale_type of 1 picks the sell drawable. Any other value, such as 0 or
                    // 2, picks the retreat drawable.
                    ivSaleType.setBackgroundResource(R.drawable.item_search_order_sell);
                } else {
                    ivSaleType.setBackgroundResource(R.drawable.item_search_order_retreat);
                }
                // GONE, unlike INVISIBLE, also removes ivTag's space from the layout.
                if (shopOrderDetailResult.isFlag()) {
                    ivTag.setVisibility(View.VISIBLE);
                } else {
                    ivTag.setVisibility(View.GONE);
                }
                mTvOrderNum.setText(shopOrderDetailResult.getTid());
                mTvOrderTime.setText(shopOrderDetailResult.getPay_time());
                mTvOrderCount.setText(String.valueOf(shopOrderDetailResult.getSale_count()));
                // payment is passed to changeF2Y as a String, and the displayed price is that
                // result with 元 appended.
                String moneyText = DecimalFormatUtils.changeF2Y(String.valueOf(shopOrderDetailResult.getPayment()), true);
                mTvOrderPrice.setText(moneyText + "元");
                // Appends to the list the adapter already holds. initData is called from onCreate
                // right after the list is created, so the list starts empty here.
                mOrderInfoList.addAll(shopOrderDetailResult.getOrder());
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
