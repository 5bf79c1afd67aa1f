/*
 * Builds and submits a stock-in order from a cart of goods, a stock type, an optional supplier, a
 * paid amount and a payment account. Cart contents come back from the scan or add-goods screens
 * under request code 1002 and replace mResults, which the adapter displays. Every change to the
 * cart or the stock type runs updateGoodsData, which recomputes payForCount and total_quantity and
 * refreshes the totals. The paid-amount watcher checks input against payForCount and updates the
 * remaining amount. stockInAdd validates these fields, converts amounts to hundredths and posts
 * the order, closing the screen on success.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bravivio.clouderwork.utils.CommonUtil;
import com.bravivio.clouderwork.utils.EditTextLimitDotTextWatcher;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.ChoiceSupplierActivity;
import com.bravivio.im.activity.onlineshop.adpater.AddGoodsShoppingCarAdapter;
import com.bravivio.im.activity.onlineshop.view.AddGoodsShoppingCarDialog;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.AddGoodsCarBean;
import com.bravivio.tt.retrofit.model.shop.ApiStockInOutGoodsBean;
import com.bravivio.tt.retrofit.model.shop.MoneyAccountBean;
import com.bravivio.tt.retrofit.model.shop.SupplierListBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增入库单
 */
public class AddInStockActivity extends BaseActivity {
    @BindView(R.id.edt_desc)
    EditText edtDesc;
    @BindView(R.id.txt_desc_count)
    TextView txtDescCount;
    @BindView(R.id.txt_goods_count)
    TextView txt_goods_count;
    @BindView(R.id.txt_count_price)
    TextView txt_count_price;
    @BindView(R.id.txt_other_stock_in_price)
    TextView txt_other_stock_in_price;
    @BindView(R.id.txt_remaining_pay)
    TextView txt_remaining_pay;
    @BindView(R.id.txt_stock_type)
    TextView txt_stock_type;
    @BindView(R.id.edt_has_pay)
    EditText edt_has_pay;
    @BindView(R.id.txt_supplier_name)
    TextView txt_supplier_name;
    private AddGoodsShoppingCarAdapter addGoodsShoppingCarAdapter;
    /**
     * Cart lines shown by the adapter and sent on commit; the adapter receives this same list in
     * its constructor, and onActivityResult clears and refills it rather than reassigning it.
     */
    private ArrayList<AddGoodsCarBean> mResults = new ArrayList<>();
    /**
     * Starts the screen with no extras; the cart and supplier begin empty.
     */
    public static void open(Context mContext) {
        Intent intent = new Intent(mContext, AddInStockActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_in_stock;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("新增入库单");
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Entry order matters: picker index 0 becomes stockType 1 (purchase) and index 1 becomes
        // stockType 2, and the label is read back with stockList.get(options1).
        stockList.add("采购入库");
        stockList.add("其他入库");
        initView();

    }
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    @BindView(R.id.txt_commit)
    TextView txtCommit;
    /**
     * Filled in onCreate before initView; its index plus one is the stockType value sent to the
     * server.
     */
    private List<String> stockList = new ArrayList<>();
    private void initView() {
        // Runs while mResults is still empty, so the empty branch clears edt_has_pay before the
        // watchers below exist and no watcher fires.
        updateGoodsData();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        addGoodsShoppingCarAdapter = new AddGoodsShoppingCarAdapter(this, 1,mResults);
        recyclerView.setAdapter(addGoodsShoppingCarAdapter);
        // Quantity or price edits inside the adapter feed back here so totals and remaining amount
        // stay in step with the cart.
        addGoodsShoppingCarAdapter.setOnShoppingCarListener(new AddGoodsShoppingCarDialog.OnShoppingCarDataChangeListener() {
            @Override
            public void onDataChangeed(ArrayList<AddGoodsCarBean> mDatas) {
                updateGoodsData();
            }
        });
        edtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current character count against 100, for example "12/100" after twelve
                // characters.
                txtDescCount.setText(editable.toString().length()+"/"+ 100);
            }
        });



        // Watchers run in the order they are added, so this one acts on the text before the
        // balance watcher below reads it.
        edt_has_pay.addTextChangedListener(new EditTextLimitDotTextWatcher(-1, 2) );
        edt_has_pay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field means nothing paid, so the remaining amount shown is the full
                // payable total.
                if(TextUtils.isEmpty(edt_has_pay.getText().toString())){
                    payForRemind = 0;
                    txt_remaining_pay.setText("¥ "+ String.format("%.2f",payForCount));
                }else{
                    double  pay = Double.parseDouble(edt_has_pay.getText().toString());
                    // Negative amounts are rejected along with amounts above the payable
                    // total.
                    if(pay<0){
                        Toast.makeText(mContext,"已付款不能小于0", Toast.LENGTH_SHORT).show();
                        // Clearing the field triggers this watcher again, which then takes the
                        // empty branch and restores the full total as remaining.
                        edt_has_pay.setText("");
                    }else if(pay > payForCount){
                        Toast.makeText(mContext,"已付款不能大于应付款", Toast.LENGTH_SHORT).show();
                        edt_has_pay.setText("");
                    }else{
                        // Example: payable 100.00 and paid 30 give a remaining 70.00.
                        payForRemind = payForCount-pay;
                        txt_remaining_pay.setText("¥ "+ String.format("%.2f",payForRemind));
                    }
                }
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without a result returns no Intent, so neither case is processed.
        if(data == null) return;
        switch (requestCode){
            case 1001:
                if(data == null) return;
                // The chosen supplier is read from the "supplier" extra under request code 1001
                // and kept for stockInAdd.
                supplierBean = (SupplierListBean.ContentBean.DataBean) data.getSerializableExtra("supplier");
                txt_supplier_name.setText(supplierBean.getSupplierName());
                break;
            case 1002:
                // The returned list replaces the whole cart rather than being merged; totals are
                // recomputed before the adapter is refreshed.
                ArrayList<AddGoodsCarBean> mData = (ArrayList<AddGoodsCarBean>) data.getSerializableExtra("result");
                mResults.clear();
                mResults.addAll(mData);
                updateGoodsData();
                addGoodsShoppingCarAdapter.replaceData(mResults);
                addGoodsShoppingCarAdapter.notifyDataSetChanged();
                break;
        }

    }

    @BindView(R.id.lin_stock_type_buy)
    LinearLayoutCompat linStockTypeBuy;

    @BindView(R.id.lin_stock_type_other)
    RelativeLayout linStockTypeOther;

    /**
     * Required only when stockType is 1; reset to null whenever a stock type is picked.
     */
    private SupplierListBean.ContentBean.DataBean supplierBean;
    /**
     * 1 is purchase stock-in and 2 other stock-in, matching the stockList order.
     */
    private int stockType = 1;
    /**
     * 0 means no account chosen; stockInAdd blocks purchase orders with a positive paid amount
     * while it is 0.
     */
    private int accountId=0;
    @OnClick({R.id.rl_stock_type, R.id.rl_supplier,R.id.rl_pay_type,R.id.img_scan, R.id.img_plus, R.id.txt_commit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_pay_type:
                CommonUtil.hideInput(AddInStockActivity.this);
                // An account is only asked for once a paid amount has been entered; the list is
                // fetched again on each tap.
                if(TextUtils.isEmpty(edt_has_pay.getText().toString())){
                    Toast.makeText(mContext,"无已付款,不可选择付款账户", Toast.LENGTH_SHORT).show();
                    return;
                }
                money_accounts_list();
                break;
            case R.id.rl_stock_type:
                CommonUtil.hideInput(AddInStockActivity.this);
                showStockType();
                break;
            case R.id.rl_supplier:
                ChoiceSupplierActivity.open(mContext, supplierBean);
                break;
            case R.id.img_scan:
                // Both goods screens get the current cart and request code 1002, so their result
                // lands in the 1002 case of onActivityResult.
                GoodsScanActivity.open(mAppActivity, 1,1002,mResults);
                break;
            case R.id.img_plus:
                AddGoodsActivity.open(this, 1, 1002,mResults);
                break;
            case R.id.txt_commit:
                stockInAdd();
                break;
        }
    }
    private void showStockType() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: selecting the second entry (index 1) sets stockType 2, hides the
                // purchase section and shows the other-stock section.
                stockType = (options1+1);
                // Switching type drops any chosen supplier, so a purchase order needs a supplier
                // picked again after each change of type.
                supplierBean = null;
                txt_supplier_name.setText("");
                if(stockType == 1){
                    linStockTypeBuy.setVisibility(View.VISIBLE);
                    linStockTypeOther.setVisibility(View.GONE);
                }else{
                    linStockTypeBuy.setVisibility(View.GONE);
                    linStockTypeOther.setVisibility(View.VISIBLE);
                }
                txt_stock_type.setText(stockList.get(options1));
                // Recomputes and redraws the totals after the sections are swapped.
                updateGoodsData();
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("入库类型")//标题
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleColor(Color.parseColor("#d9000000"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FFFF6710"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#73000000"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(15)//滚轮文字大小
                .isCenterLabel(false)
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(true)//点击外部是否dismiss
                .build();

        pvOptions.setPicker(stockList);
        pvOptions.show();
    }

    private void showAccount(List<MoneyAccountBean.ResultEntity> list) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The selected entry's id is what gets sent as account_id; the label comes from
                // its picker text.
                accountId = list.get(options1).getId();
                txtAccountName.setText(list.get(options1).getPickerViewText());

            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("付款账户")//标题
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleColor(Color.parseColor("#d9000000"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FFFF6710"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#73000000"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(15)//滚轮文字大小
                .isCenterLabel(false)
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(false)//点击外部是否dismiss
                .build();

        pvOptions.setPicker(list);
        pvOptions.show();
    }


    @BindView(R.id.txt_account_name)
    TextView txtAccountName;

    private void money_accounts_list() {
        ShopApi.money_accounts_list(new DefaultObserver<MoneyAccountBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(MoneyAccountBean data) {
                // On success the fetched account list goes straight into the picker; showAccount
                // keeps this list to map the chosen index back to an id.
                showAccount(data.getResult());
            }
        });
    }


    /**
     * Sum of each cart line's total price, rebuilt in the non-empty branch of updateGoodsData.
     */
    private double payForCount = 0;//应付款
    private double payForRemind = 0;//剩余应付款
    /**
     * Sum of item counts across all cart lines, as opposed to item_quantity, which counts the
     * lines.
     */
    private int total_quantity = 0; // 入库总量

    private void stockInAdd() {
        Map<String,Object> map = new HashMap<>();
        map.put("in_type",stockType);
        // Supplier and account checks apply to purchase stock-in only; other stock-in goes
        // straight to the total check.
        if(stockType == 1){
            if(supplierBean == null){
                Toast.makeText(mContext,"请选择供应商", Toast.LENGTH_SHORT).show();
                return;
            }
            map.put("supplier_uuid",supplierBean.getSupplierId());
            map.put("supplier_name",supplierBean.getSupplierName());
            map.put("supplier_phone",supplierBean.getPhone());
            map.put("supplier_contact",supplierBean.getLinkName());
            // Example: paid "0" passes without an account, while paid "5" with accountId 0 stops
            // with a prompt.
            if(!TextUtils.isEmpty(edt_has_pay.getText().toString()) && Double.valueOf(edt_has_pay.getText().toString())>0){
                if(accountId == 0){
                    Toast.makeText(mContext,"请选择付款账户", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // Applies to both types; a cart whose line totals sum to zero cannot be committed.
        if(payForCount == 0){
            Toast.makeText(mContext,"总价不能为0", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: two lines with counts 3 and 4 send item_quantity 2 and total_quantity 7.
        map.put("item_quantity",mResults.size());
        map.put("total_quantity",total_quantity);
        // Amounts go to the server in hundredths as whole numbers, rounded to the nearest
        // hundredth. Example: a total of 12.5 is sent as 1250.
        map.put("total_pay",Math.round(payForCount*100));
        // An empty paid field sends 0; otherwise the same hundredths rounding as the total, so
        // "12.34" becomes 1234.
        map.put("paid",TextUtils.isEmpty(edt_has_pay.getText().toString())?0:Math.round(Double.valueOf(edt_has_pay.getText().toString()) * 100));
        map.put("account_id",accountId);
        // The operator name is taken from the current IMToken user.
        map.put("operator", IMToken.init().getUserName());
        map.put("remark",edtDesc.getText().toString());
        List<ApiStockInOutGoodsBean> apiStockInOutGoodsBeans = new ArrayList<>();
        for(AddGoodsCarBean addGoodsCarBean : mResults){
            ApiStockInOutGoodsBean apiStockInOutGoodsBean = new ApiStockInOutGoodsBean();
            apiStockInOutGoodsBean.setGoods_spu_id(addGoodsCarBean.getGoodsSkuBean().getSpu_id());
            apiStockInOutGoodsBean.setGoods_sku_id(addGoodsCarBean.getGoodsSkuBean().getId());
            apiStockInOutGoodsBean.setQuantity(addGoodsCarBean.getCount());
            apiStockInOutGoodsBean.setSku(addGoodsCarBean.getGoodsSkuBean().getCode());
            // Unit cost and line total are also sent as rounded hundredths, for example 3.5 as
            // 350.
            apiStockInOutGoodsBean.setCost_price(Math.round(addGoodsCarBean.getOnePrice()*100));
            apiStockInOutGoodsBean.setTotal_price(Math.round(addGoodsCarBean.getTotalPrice()*100));
            apiStockInOutGoodsBeans.add(apiStockInOutGoodsBean);
        }
        map.put("stock_goods",apiStockInOutGoodsBeans);
        // The progress dialog is hidden in both callbacks; only success closes the screen, so
        // after a failure the form stays filled for another try.
        MyProgressUtil.showProgress(mContext);
        ShopApi.stockInAdd(map,new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                Toast.makeText(mContext,msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(BaseBean data) {
                MyProgressUtil.hideProgress();
                finish();
            }
        });
    }

    /**
     * Keeps the visible totals, payForCount and total_quantity in line with mResults; callers run
     * it after any change to the cart or stock type.
     */
    private void updateGoodsData(){
        if(mResults.isEmpty()){
            nestedScrollView.setVisibility(View.GONE);
            txtCommit.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
            // Only the non-empty branch recomputes the totals; with an empty cart the commit
            // button is hidden, so stockInAdd cannot be reached from this state.
            edt_has_pay.setText("");
        }else{
            // Reset before summing so repeated calls do not add onto the previous totals.
            payForCount = 0;
            total_quantity = 0;
            nestedScrollView.setVisibility(View.VISIBLE);
            txtCommit.setVisibility(View.VISIBLE);
            rlEmpty.setVisibility(View.GONE);
            String spanText01 = "" + mResults.size();
            String spanText02 ="";
            int count = 0;
            for (AddGoodsCarBean bean:mResults) {
                count+=bean.getCount();
                payForCount += bean.getTotalPrice();
            }
            total_quantity = count;
            spanText02 = "" + count;
            // Example: 2 lines holding 7 items give "共2项 7个".
            String str =  "共" + spanText01+"项 " +spanText02+"个";
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            ForegroundColorSpan redSpan01 = new ForegroundColorSpan(Color.parseColor("#F87C27"));
            // Colours the line count, which starts right after the first character; with "共2项 7个"
            // this spans index 1 to 2, the "2".
            builder.setSpan(redSpan01, 1,spanText01.length()+1 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan redSpan02 = new ForegroundColorSpan(Color.parseColor("#F87C27"));
            // The item count starts after the line count, "项" and the space, at index length+3; in
            // the example that is index 4 to 5, the "7".
            builder.setSpan(redSpan02, spanText01.length()+3, spanText01.length()+3+ spanText02.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txt_goods_count.setText(builder);
            txt_count_price.setText("¥ "+String.format("%.2f",payForCount));
            // Reapplies the already entered paid amount so the remaining figure follows cart
            // changes without the field being edited again.
            payForRemind = payForCount
                    - (TextUtils.isEmpty(edt_has_pay.getText().toString()) ? 0 : Double.valueOf(edt_has_pay.getText().toString()));
            txt_remaining_pay.setText("¥ "+String.format("%.2f",payForRemind));
            // The same total is also written to the other-stock-in section, so it is current
            // whichever section is visible.
            txt_other_stock_in_price.setText("¥ "+String.format("%.2f",payForCount));
        }

    }
}
