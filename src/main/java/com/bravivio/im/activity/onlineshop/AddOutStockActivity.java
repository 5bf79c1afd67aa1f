/*
 * Screen for building a stock-out order from a cart of goods lines and submitting it to
 * ShopApi.stockOutAdd. Goods are picked on the scan or add-goods screens under request code 1002.
 * The list they return replaces mResults in place, and mResults is the same list instance the
 * adapter displays. updateUI() recomputes goodCount and payForCost from that list and refreshes
 * the summary. stockOutAdd() reads those two fields, so they match the cart only as of the last
 * updateUI(). A picker sets stockOutType, and a successful submit closes the screen.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bravivio.clouderwork.utils.CommonUtil;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.adpater.AddGoodsShoppingCarAdapter;
import com.bravivio.im.activity.onlineshop.view.AddGoodsShoppingCarDialog;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.AddGoodsCarBean;
import com.bravivio.tt.retrofit.model.shop.ApiStockInOutGoodsBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddOutStockActivity extends BaseActivity {

    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.txt_stock_type)
    TextView txtStockType;
    @BindView(R.id.rl_stock_type)
    RelativeLayout rlStockType;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.img_plus)
    ImageView imgPlus;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_goods_count)
    TextView txtGoodsCount;
    @BindView(R.id.lin_stock_type_other)
    RelativeLayout linStockTypeOther;
    @BindView(bravivio.imsdk.R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.edt_desc)
    EditText edtDesc;
    @BindView(R.id.txt_desc_count)
    TextView txtDescCount;
    @BindView(R.id.txt_commit)
    TextView txtCommit;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.txt_cost)
    TextView txtCost;

    /**
     * Cart lines shared by reference with the adapter and passed to the scan and add screens. It
     * is refilled in place rather than reassigned.
     */
    private ArrayList<AddGoodsCarBean> mResults = new ArrayList<>();
    private AddGoodsShoppingCarAdapter addGoodsShoppingCarAdapter;
    /**
     * Picker labels. Row index i becomes stockOutType i + 1, so this order must match the codes
     * listed on stockOutType.
     */
    private List<String> stockOutList = new ArrayList<>();
    private int stockOutType = 1;//1销售出库 2报损出库 3其他出库
    /**
     * Sum over cart lines of unit cost price times count. It is rebuilt by updateUI(), shown
     * through changeF2Y, and sent as total_price.
     */
    private long payForCost = 0;
    /**
     * Total pieces across all cart lines, as opposed to the number of lines. It is sent as
     * total_quantity.
     */
    private long goodCount = 0;

    public AddOutStockActivity() {
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, AddOutStockActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_out_stock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("新增出库单");

        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Fills the picker labels and attaches the adapter over mResults. Adapter-side cart edits
     * rerun updateUI(). The description counter is wired up, and a first updateUI() call shows the
     * empty state.
     */
    private void initView() {
        stockOutList.add("销售出库");
        stockOutList.add("报损出库");
        stockOutList.add("其他出库");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        addGoodsShoppingCarAdapter = new AddGoodsShoppingCarAdapter(this, 2, mResults);
        recyclerView.setAdapter(addGoodsShoppingCarAdapter);
        addGoodsShoppingCarAdapter.setOnShoppingCarListener(new AddGoodsShoppingCarDialog.OnShoppingCarDataChangeListener() {
            @Override
            public void onDataChangeed(ArrayList<AddGoodsCarBean> mDatas) {
                updateUI();
            }
        });
        edtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100; for example, 12 characters display as
                // 12/100.
                txtDescCount.setText(s.toString().length() + "/100");
            }
        });
        updateUI();
    }

    /**
     * Dispatches by view id. These four ids are the ones the generated binding wires to this
     * method.
     */
    @OnClick({R.id.img_scan, R.id.img_plus, R.id.rl_stock_type, R.id.txt_commit})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.img_scan://scan
                // Both pickers receive the current cart and request code 1002; onActivityResult
                // takes their returned list. The scan screen is opened from mAppActivity, the add
                // screen from this activity.
                GoodsScanActivity.open(mAppActivity, 2, 1002, mResults);
                break;
            case R.id.img_plus://添加
                AddGoodsActivity.open(this, 2, 1002, mResults);
                break;
            case R.id.rl_stock_type://出库类型
                // Hides the soft keyboard so it does not sit over the bottom picker.
                CommonUtil.hideInput(this);
                showStockType();
                break;
            case R.id.txt_commit://提交
                // Submits using the totals computed by the most recent updateUI().
                stockOutAdd();
                break;
        }
    }

    private void showStockType() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is zero-based, so adding 1 gives the type code; for example, picking
                // the second row (index 1) sets stockOutType to 2.
                stockOutType = options1 + 1;
                txtStockType.setText(stockOutList.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("出库类型")
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleColor(Color.parseColor("#d9000000"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FFFF6710"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#73000000"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(15)//滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(true)//点击外部dismiss
                .build();

        // Single-column picker; only options1 is meaningful in the callback above.
        pvOptions.setPicker(stockOutList);
        pvOptions.show();
    }

    private void updateUI() {
        // Totals are reset on every call so repeated refreshes do not accumulate.
        goodCount = 0;
        payForCost = 0;
        // With no lines, the list area is hidden, the empty view is shown, and both totals stay 0.
        if (mResults == null || mResults.isEmpty()) {
            nestedScrollView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            nestedScrollView.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
            String spanText01 = mResults.size() + "";
            for (AddGoodsCarBean carBean : mResults) {
                goodCount += carBean.getCount();
                // Each line adds its unit cost price multiplied by its count.
                payForCost += carBean.getGoodsSkuBean().getUnit_cost_price() * carBean.getCount();
            }
            String spanText02 = goodCount + "";
            String content = "共" + spanText01 + "项 " + spanText02 + "个";
            SpannableStringBuilder spannable = new SpannableStringBuilder(content);
            // The text is 共 + n + 项 + space + m + 个, so n starts at index 1 and m starts two
            // characters after n ends. For 3 lines and 12 pieces, the text 共3项 12个 gets spans
            // [1,2) on 3 and [4,6) on 12.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F87C27")), 1, 1 + spanText01.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F87C27")), 1 + spanText01.length() + 2, 1 + spanText01.length() + 2 + spanText02.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtGoodsCount.setText(spannable);

            // payForCost is turned into a string and formatted by changeF2Y after a ¥ sign.
            txtCost.setText("¥ " + DecimalFormatUtils.changeF2Y(payForCost + ""));
        }
    }

    private void stockOutAdd() {
        // The progress dialog is hidden again in both the failure and success callbacks.
        MyProgressUtil.showProgress(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("out_type", stockOutType);
        map.put("operator", IMToken.init().getUserName());
        // item_quantity is the number of cart lines, while total_quantity is the summed piece
        // count.
        map.put("item_quantity", mResults.size());
        map.put("total_quantity", goodCount);

        map.put("total_price", payForCost);
        map.put("remark", edtDesc.getText().toString());
        List<ApiStockInOutGoodsBean> apiStockInOutGoodsBeans = new ArrayList<>();
        // Sends one goods entry per cart line, carrying its spu id, sku id, sku code and quantity.
        for (AddGoodsCarBean addGoodsCarBean : mResults) {
            ApiStockInOutGoodsBean apiStockInOutGoodsBean = new ApiStockInOutGoodsBean();
            apiStockInOutGoodsBean.setGoods_spu_id(addGoodsCarBean.getGoodsSkuBean().getSpu_id());
            apiStockInOutGoodsBean.setGoods_sku_id(addGoodsCarBean.getGoodsSkuBean().getId());
            apiStockInOutGoodsBean.setQuantity(addGoodsCarBean.getCount());
            apiStockInOutGoodsBean.setGoods_sku_code(addGoodsCarBean.getGoodsSkuBean().getCode());
            apiStockInOutGoodsBeans.add(apiStockInOutGoodsBean);
        }
        map.put("goods", apiStockInOutGoodsBeans);

        ShopApi.stockOutAdd(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                // On failure, the server message is shown and the screen stays open with the cart
                // intact, so the user can submit again.
                MyProgressUtil.hideProgress();
                Toast.makeText(AddOutStockActivity.this.mContext, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(BaseBean result) {
                // On success, the screen just closes; no result is passed back to the caller.
                MyProgressUtil.hideProgress();
                finish();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that finished without result data leaves the cart unchanged.
        if (data == null) {
            return;
        }
        // resultCode is not consulted; any non-null data under request 1002 replaces the cart.
        if (requestCode == 1002) {
            Object object = data.getSerializableExtra("result");
            // The result extra must be present and hold an ArrayList of AddGoodsCarBean. The
            // returned list replaces the cart wholesale rather than merging with it.
            ArrayList<AddGoodsCarBean> list = (ArrayList<AddGoodsCarBean>) object;
            mResults.clear();
            mResults.addAll(list);
            addGoodsShoppingCarAdapter.replaceData(mResults);
            addGoodsShoppingCarAdapter.notifyDataSetChanged();
            // Recomputes the totals so the summary and the next submit reflect the new cart.
            updateUI();
        }
    }

}
