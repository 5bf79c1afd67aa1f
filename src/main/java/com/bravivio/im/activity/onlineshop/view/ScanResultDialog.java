/*
 * Shows a goods item or an unmatched code in a dialog whose mode comes from the "type" argument: 1
 * enters a stock-in quantity with linked unit and total prices, 2 shows stock and cost and picks a
 * stock-out quantity, and any other value shows the code with an add-goods button. The two
 * newInstance factories put type, code and goods into the arguments, onCreate reads them back, and
 * initView hides all three panels before revealing the one for the mode and wiring tv_ok. Saving
 * in either stock mode reports quantity, unit price, total and goods through
 * OnInStockSaveListener, while the not-found mode reports through OnAddGoodsListener.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.utils.EditTextLimitDotTextWatcher;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.view.dialog.BaseFragmentDialog;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.AddInStockActivity;
import com.bravivio.imui.utils.KeyBoardUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.shop.GoodsSkuBean;

import org.apache.http.util.TextUtils;

import java.util.Locale;

public class ScanResultDialog extends BaseFragmentDialog {
    private TextView tv_notfind_name, tv_out_total_stock_count_title, tv_num_unit_out, tv_out_total_stock_count, tv_out_cost, tv_num_unit, tv_goods_spec, tv_cancle, tv_ok;
    private LinearLayout ll_in, ll_out, ll_top, ll_out_can_hide;
    private RelativeLayout rl_notfind_view;
    /**
     * view_num holds the stock-in quantity and view_num_out the stock-out quantity; only the one
     * in the visible panel is set up.
     */
    private AutoLessAndPlusView view_num, view_num_out;
    private EditText et_one_price, et_total_price;//单价，总价

    /**
     * Filled only by the not-found factory; onCreate falls back to an empty string.
     */
    private String code;//没找到的话
    /**
     * Stays null when built with newInstance(code), because that factory stores no "goods"
     * argument.
     */
    private GoodsSkuBean goodsSkuBean;


    public void setOnAddGoodsListener(OnAddGoodsListener onAddGoodsListener) {
        this.onAddGoodsListener = onAddGoodsListener;
    }

    private OnAddGoodsListener onAddGoodsListener;

    /**
     * Only 1 and 2 select stock panels in initView; every other value, including the default 3,
     * takes the not-found branch.
     */
    private int type;//1入库 2出库 3没找到

    public void setOnInStockSaveListener(OnInStockSaveListener onInStockSaveListener) {
        this.onInStockSaveListener = onInStockSaveListener;
    }

    private OnInStockSaveListener onInStockSaveListener;

    public ScanResultDialog() {
    }

    /**
     * Fixes the mode to 3 and stores only the code, so goodsSkuBean stays null.
     */
    public static ScanResultDialog newInstance(String code) {
        ScanResultDialog f = new ScanResultDialog();
        Bundle args = new Bundle();
        args.putInt("type", 3);
        args.putString("code", code);
        f.setArguments(args);
        return f;
    }

    /**
     * The caller's type picks the mode; a value other than 1 or 2 still shows the not-found panel,
     * with an empty code.
     */
    public static ScanResultDialog newInstance(int type, GoodsSkuBean goodsSkuBean) {
        ScanResultDialog f = new ScanResultDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putSerializable("goods", goodsSkuBean);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing arguments default to the not-found mode and an empty code.
            type = getArguments().getInt("type", 3);
            code = getArguments().getString("code", "");
            goodsSkuBean = (GoodsSkuBean) getArguments().getSerializable("goods");
        }
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return false;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_goods_scan_result, null);
        view_num = view.findViewById(R.id.view_num);
        et_one_price = view.findViewById(R.id.et_one_price);
        et_total_price = view.findViewById(R.id.et_total_price);
        tv_num_unit = view.findViewById(R.id.tv_num_unit);
        tv_out_total_stock_count_title = view.findViewById(R.id.tv_out_total_stock_count_title);
        tv_out_total_stock_count = view.findViewById(R.id.tv_out_total_stock_count);
        tv_out_cost = view.findViewById(R.id.tv_out_cost);
        view_num_out = view.findViewById(R.id.view_num_out);
        tv_num_unit_out = view.findViewById(R.id.tv_num_unit_out);
        ll_out_can_hide = view.findViewById(R.id.ll_out_can_hide);
        tv_goods_spec = view.findViewById(R.id.tv_goods_spec);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_ok = view.findViewById(R.id.tv_ok);
        ll_in = view.findViewById(R.id.ll_in);
        ll_out = view.findViewById(R.id.ll_out);
        rl_notfind_view = view.findViewById(R.id.rl_notfind_view);
        ll_top = view.findViewById(R.id.ll_top);
        tv_notfind_name = view.findViewById(R.id.tv_notfind_name);
        // All three panels start hidden so that exactly one branch below makes its panel visible.
        ll_in.setVisibility(View.GONE);
        ll_out.setVisibility(View.GONE);
        rl_notfind_view.setVisibility(View.GONE);

        // The spec label joins name and attribute names with no separator, then "/" and the unit:
        // name "Cola", attrs "500ml", unit "bottle" gives "Cola500ml/bottle".
        if (goodsSkuBean != null) {
            String goodsName = goodsSkuBean.getName();
            String attrNames = goodsSkuBean.getAttr_names();
            String unitName = goodsSkuBean.getUnit_name();
            tv_goods_spec.setText(goodsName + attrNames + "/" + unitName);
            tv_goods_spec.setVisibility(View.VISIBLE);
        }
        // The header is 75dp for both stock modes and 54dp for the not-found mode.
        ViewGroup.LayoutParams lp_top = ll_top.getLayoutParams();
        if (type == 1) {
            lp_top.height = ScreenUtil.dip2px(75);
            ll_top.setLayoutParams(lp_top);
            ll_in.setVisibility(View.VISIBLE);
            inStockBind();
        } else if (type == 2) {
            lp_top.height = ScreenUtil.dip2px(75);
            ll_top.setLayoutParams(lp_top);
            ll_out.setVisibility(View.VISIBLE);

            outStockBind();
        } else {
            lp_top.height = ScreenUtil.dip2px(54);
            ll_top.setLayoutParams(lp_top);
            rl_notfind_view.setVisibility(View.VISIBLE);
            tv_notfind_name.setText(code);
            tv_ok.setText("添加商品");
            // Notifies the add-goods listener, if any, and always dismisses the dialog.
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddGoodsListener != null) {
                        onAddGoodsListener.onClick();
                    }
                    dismiss();
                }
            });
        }
        // In every mode, cancel closes the soft keyboard for both price fields before dismissing.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCloseKeyboard(et_one_price, et_total_price);
            }
        });
        return view;
    }

    /**
     * 出库逻辑
     */
    private void outStockBind() {
        // Without goods the stock-out panel stays visible but unfilled, and tv_ok gets no click
        // listener here.
        if (goodsSkuBean == null) {
            return;
        }
        int inventory_total = goodsSkuBean.getInventory_total();//库存
        // Negative stock is clamped to 0, so the label and the quantity bound never show a
        // negative value, and such goods take the go-to-stock-in branch below.
        if (inventory_total < 0) {
            inventory_total = 0;
        }
        String unit_name = goodsSkuBean.getUnit_name();//单位
        String cost_price = goodsSkuBean.getUnit_cost_price() + "";//成本
        cost_price = DecimalFormatUtils.changeF2Y(cost_price);
        tv_out_total_stock_count_title.setText("库存数量（" + unit_name + "）：");
        tv_out_total_stock_count.setText(inventory_total + "");
        tv_out_cost.setText(cost_price);
        tv_num_unit_out.setText(unit_name);
        view_num_out.setData(1, inventory_total);
        if (inventory_total > 0) {
            tv_ok.setText("保存");// 出库相关
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The total is num times the long cost before changeF2Y, e.g. cost 250 and num
                    // 3 give "750"; the unit price is read back from the label, so both doubles
                    // are parsed from changeF2Y output.
                    long cost_price = goodsSkuBean.getUnit_cost_price();//成本
                    int num = view_num_out.getNum();//数量
                    String cost_price_str = tv_out_cost.getText().toString();
                    String total_price_str = DecimalFormatUtils.changeF2Y(String.valueOf(num * cost_price));//总计
                    if (onInStockSaveListener != null) {
                        double one_price = Double.parseDouble(cost_price_str);
                        double total_price = Double.parseDouble(total_price_str);
                        onInStockSaveListener.onClick(num, one_price, total_price, goodsSkuBean);
                    }
                    dismiss();
                }
            });
        } else {
            // With no stock the quantity rows are hidden, and the button opens AddInStockActivity
            // from the host activity and closes the dialog.
            ll_out_can_hide.setVisibility(View.GONE);
            tv_ok.setText("去入库");// 出库相关
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddInStockActivity.open(mActivity);
                    dismiss();
                }
            });
        }
    }

    /**
     * 入库逻辑
     */
    private void inStockBind() {
        // Reads goodsSkuBean without a null check, so the stock-in mode needs goods in the
        // arguments.
        String unitName = goodsSkuBean.getUnit_name();
        tv_num_unit.setText(unitName);
        view_num.setData(1, Integer.MAX_VALUE);
        // A quantity change sets total = quantity × unit price to two decimals, or clears the
        // total if the unit price is empty. flag is not touched here, so the total watcher then
        // sees true and rewrites the unit price as total / quantity: unit 1.5 and quantity 3 give
        // total "4.50", then unit "1.50".
        view_num.setOnTextChangeListener(new AutoLessAndPlusView.OnTextChangeListener() {
            @Override
            public void onChanged(int num) {
                String onePriceStr = et_one_price.getText().toString();
                if (TextUtils.isEmpty(onePriceStr)) {
                    et_total_price.setText(null);
                    return;
                }
                double onePrice = Double.parseDouble(onePriceStr);
                double mul = DecimalFormatUtils.mul(view_num.getNum(), onePrice);
                et_total_price.setText(String.format(Locale.US, "%.2f", mul));
            }
        });
        // The digit-limit watchers are added before the syncing watchers, so on each change they
        // run first.
        et_one_price.addTextChangedListener(new EditTextLimitDotTextWatcher(6, 2));
        et_total_price.addTextChangedListener(new EditTextLimitDotTextWatcher(-1, 2));
        et_one_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // On a user edit flag is true: it becomes false and the total is rewritten, which
                // fires the total watcher. That watcher sees false, sets flag back to true and
                // leaves the unit price alone, so the two fields do not keep rewriting each other.
                if (flag) {
                    flag = false;
                    //单价变，总价变
                    String onePriceStr = et_one_price.getText().toString();
                    if (TextUtils.isEmpty(onePriceStr)) {
                        et_total_price.setText(null);
                        return;
                    }
                    // Example: unit price "2.5" with quantity 4 gives total "10.00"; Locale.US
                    // keeps a dot as the decimal mark, so the text parses back with parseDouble.
                    double onePrice = Double.parseDouble(onePriceStr);
                    double mul = DecimalFormatUtils.mul(view_num.getNum(), onePrice);
                    et_total_price.setText(String.format(Locale.US, "%.2f", mul));
                } else {
                    flag = true;
                }
            }
        });
        et_total_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the unit-price watcher with the roles swapped, using the same shared
                // flag.
                if (flag) {
                    flag = false;
                    //总价变，单价变
                    String totalPriceStr = et_total_price.getText().toString();
                    if (TextUtils.isEmpty(totalPriceStr)) {
                        et_one_price.setText(null);
                        return;
                    }
                    double totalPrice = Double.parseDouble(totalPriceStr);
                    // The unit price is total / quantity, e.g. total "10" with quantity 3 is
                    // written as "3.33".
                    double newOnePrice = DecimalFormatUtils.divide(totalPrice, Double.parseDouble(view_num.getNum() + ""));
                    et_one_price.setText(String.format(Locale.US, "%.2f", newOnePrice));
                } else {
                    flag = true;
                }
            }
        });
        tv_ok.setText("保存");// 入库相关
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both price fields must be non-empty; otherwise a toast is shown and the dialog
                // stays open.
                String onePriceStr = et_one_price.getText().toString();
                String totalPriceStr = et_total_price.getText().toString();

                if (TextUtils.isEmpty(onePriceStr)) {
                    ToastUtils.showToast("单价不能为空");
                    return;
                }
                if (TextUtils.isEmpty(totalPriceStr)) {
                    ToastUtils.showToast("总价不能为空");
                    return;
                }
                if (onInStockSaveListener != null) {
                    int num = view_num.getNum();
                    double one_price = Double.parseDouble(onePriceStr);
                    double total_price = Double.parseDouble(totalPriceStr);
                    onInStockSaveListener.onClick(num, one_price, total_price, goodsSkuBean);
                }
                // Closes the keyboard and dismisses even when no save listener is set.
                dismissCloseKeyboard(et_one_price, et_total_price);
            }
        });
    }

    /**
     * Shared by both price watchers: true means the next change came from the user, and false
     * means it came from the other watcher's setText.
     */
    private boolean flag = true;//是否由我改变

    /**
     * Used by both stock modes; goodsPrice is the unit price and toalPrice the total.
     */
    public interface OnInStockSaveListener {
        void onClick(int stock, double goodsPrice, double toalPrice, GoodsSkuBean goodsSkuBean);
    }

    public interface OnAddGoodsListener {
        void onClick();
    }

    /**
     * The parameters shadow the fields of the same name; the keyboard is closed for each field
     * through mActivity before the dialog is dismissed.
     */
    private void dismissCloseKeyboard(EditText et_one_price, EditText et_total_price) {
        KeyBoardUtils.closeKeybord(et_one_price, mActivity);
        KeyBoardUtils.closeKeybord(et_total_price, mActivity);
        dismiss();
    }
}
