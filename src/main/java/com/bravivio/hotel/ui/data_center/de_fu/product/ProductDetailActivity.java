/*
 * Shows one production order's details, looked up by the order id passed to open. initData builds
 * the progress list adapter, sets the title and then requests the order, so the adapter exists
 * before the response can arrive. On success the five text views get the customer, product, two
 * numbers and sales name, and the progress steps go into a vertical RecyclerView. Nothing reloads
 * after that first request.
 */
package com.bravivio.hotel.ui.data_center.de_fu.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.ProductDetailProgressAdapter;
import com.bravivio.hotel.base.BaseActivity;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.common.Constants;
import com.bravivio.tt.retrofit.model.hotel.ProductOrderDetailBean;
import com.bravivio.tt.retrofit.net.api.hotel.HotelApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

public class ProductDetailActivity extends BaseActivity {

    @BindView(R.id.toolbarTitle)
    HotelTitleBar mTitle;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvProductNum)
    TextView tvProductNum;
    @BindView(R.id.tvProductCode)
    TextView tvProductCode;
    @BindView(R.id.tvSaleName)
    TextView tvSaleName;
    @BindView(R.id.ryProgress)
    RecyclerView ryProgress;
    /**
     * Stays 0 when the intent has no id, and 0 is then sent as the order id.
     */
    private int orderId = 0;
    private ProductDetailProgressAdapter mProductDetailProgressAdapter;

    public static void open(Context context, int orderId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(Constants.BUNDLE_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter is attached before the request starts because onSuccess writes straight into
        // it.
        mProductDetailProgressAdapter = new ProductDetailProgressAdapter();
        ryProgress.setLayoutManager(new LinearLayoutManager(this));
        ryProgress.setAdapter(mProductDetailProgressAdapter);
        initTitle();
        orderId = getIntent().getIntExtra(Constants.BUNDLE_ID, 0);
        // Called once per initData; there is no refresh action on this screen.
        getProductOrderDetail();

    }

    @Override
    public void statusBar() {
        statusBar(R.color.hui8);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_product_detail;
    }

    private void initTitle() {
        mTitle.setRightTextVisible(false);
        // The left button closes the screen, and the right text is hidden and does nothing.
        mTitle.setTitleName("订单详情", false).setClickCallback(new HotelTitleBar.TitleClickCallback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void getProductOrderDetail() {
        HotelApi.getDeFuProductOrderDetail(orderId, new DefaultObserver<ProductOrderDetailBean>() {
            @Override
            public void onSuccess(ProductOrderDetailBean productOrderDetailBean) {
                // A null content leaves every view unchanged.
                if (productOrderDetailBean.getContent() != null) {
                    tvCustomerName.setText(productOrderDetailBean.getContent().getCustomerName());
                    tvProductName.setText(productOrderDetailBean.getContent().getProductName());
                    // getPrdNo fills tvProductNum and getProductNo fills tvProductCode, so the two
                    // similar-looking numbers go to different views.
                    tvProductNum.setText(productOrderDetailBean.getContent().getPrdNo());
                    tvProductCode.setText(productOrderDetailBean.getContent().getProductNo());
                    tvSaleName.setText(productOrderDetailBean.getContent().getSalesName());
                    // Null or empty progress lists skip setNewData, leaving the adapter with the
                    // data it already had.
                    if (productOrderDetailBean.getContent().getProgressesList() != null && !productOrderDetailBean.getContent().getProgressesList().isEmpty()) {
                        mProductDetailProgressAdapter.setNewData(productOrderDetailBean.getContent().getProgressesList());
                    }

                }
            }

            // Failures show the error message, and the text views keep their layout defaults.
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
