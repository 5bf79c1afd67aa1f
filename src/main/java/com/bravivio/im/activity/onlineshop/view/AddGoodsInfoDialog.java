/*
 * Shows a dialog for entering how many of a goods SKU to add and its unit and total price, and
 * reports the values through OnConfirmListener. newInstance puts the goods bean and a type into
 * the fragment arguments, and onCreate reads them back before initView builds the views. Type 2
 * caps the quantity at the SKU's stock and shows fixed prices taken from its unit cost price.
 * Other types allow any quantity and editable prices. A shared flag lets the price fields update
 * each other without looping.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.utils.EditTextLimitDotTextWatcher;
import com.bravivio.clouderwork.view.dialog.BaseFragmentDialog;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.KeyBoardUtils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.shop.AddGoodsCarBean;

import org.apache.http.util.TextUtils;

import java.util.Locale;

public class AddGoodsInfoDialog extends BaseFragmentDialog {

    /**
     * Set by the caller. It is called only on a confirm where both price fields are filled in.
     */
    private OnConfirmListener onConfirmListener;

    private AddGoodsCarBean goodsCarBean;
    /**
     * Read from the arguments with 1 as the default when the key is missing. Only the value 2
     * changes behaviour.
     */
    private int type;

    /**
     * Shared by both price watchers. When one watcher writes into the other field, the other
     * watcher sees false, sets it back to true and writes nothing, so the two fields do not keep
     * updating each other.
     */
    private boolean flag = true;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public static AddGoodsInfoDialog newInstance(AddGoodsCarBean carBean, int type) {
        AddGoodsInfoDialog fragment = new AddGoodsInfoDialog();
        Bundle args = new Bundle();
        // The bean is passed as a Serializable, so the dialog works on its own deserialized copy,
        // not the caller's object.
        args.putSerializable("goods", carBean);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goodsCarBean = (AddGoodsCarBean) getArguments().getSerializable("goods");
            type = getArguments().getInt("type", 1);
        }
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    protected View initView(LayoutInflater inflater) {

        View view = inflater.inflate(R.layout.dialog_add_goods, null);
        AutoLessAndPlusView view_num = view.findViewById(R.id.view_num);
        final EditText et_one_price = view.findViewById(R.id.et_one_price);
        final EditText et_total_price = view.findViewById(R.id.et_total_price);
        TextView tv_num_unit = view.findViewById(R.id.tv_num_unit);
        TextView tv_goods_name = view.findViewById(R.id.tv_goods_name);
        TextView tv_goods_spec = view.findViewById(R.id.tv_goods_spec);

        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        // The second argument is the quantity limit. For type 2 it is the SKU's stock total, and
        // otherwise it is effectively unlimited.
        view_num.setData(goodsCarBean.getCount(), type == 2 ? goodsCarBean.getGoodsSkuBean().getInventory_total() : Integer.MAX_VALUE);

        tv_num_unit.setText(goodsCarBean.getGoodsSkuBean().getUnit_name());
        tv_goods_name.setText(goodsCarBean.getGoodsSkuBean().getName());
        tv_goods_spec.setText("规格：" + goodsCarBean.getGoodsSkuBean().getAttr_names());

        if(type==2){
            et_one_price.setEnabled(false);
            et_one_price.setClickable(false);
            et_total_price.setEnabled(false);
            et_total_price.setClickable(false);
            String cost_price = DecimalFormatUtils.changeF2Y(String.valueOf(goodsCarBean.getGoodsSkuBean().getUnit_cost_price()));
            double cost_price_double = Double.parseDouble(cost_price);
            double total_price_double = DecimalFormatUtils.mul(goodsCarBean.getCount(), cost_price_double);

            // Locale.US keeps the dot as the decimal separator, so the text can be read back later
            // by Double.parseDouble. For example, a cost of 12.5 and count 3 show "12.50" and
            // "37.50".
            et_one_price.setText(String.format(Locale.US, "%.2f", cost_price_double));
            et_total_price.setText(String.format(Locale.US, "%.2f", total_price_double));
        }else{
            // Zero or negative stored prices leave the fields empty, so the user must type a price
            // before confirming.
            if (goodsCarBean.getOnePrice() > 0) {
                et_one_price.setText(String.format(Locale.US, "%.2f", goodsCarBean.getOnePrice()));
            }
            if (goodsCarBean.getTotalPrice() > 0) {
                et_total_price.setText(String.format(Locale.US, "%.2f", goodsCarBean.getTotalPrice()));
            }
        }

        // Changing the quantity recomputes the total from the unit price. Writing the total then
        // starts the total watcher, which works the unit price out again from it.
        view_num.setOnTextChangeListener(new AutoLessAndPlusView.OnTextChangeListener() {
            @Override
            public void onChanged(int count) {
                String onePrice = et_one_price.getText().toString();
                if (TextUtils.isEmpty(onePrice)) {
                    et_total_price.setText(null);
                } else {
                    double oneD = Double.parseDouble(onePrice);
                    double total = DecimalFormatUtils.mul(view_num.getNum(), oneD);
                    et_total_price.setText(String.format(Locale.US, "%.2f", total));
                }
            }
        });

        // These limiting watchers are added before the syncing ones, so on each edit they run
        // first.
        et_one_price.addTextChangedListener(new EditTextLimitDotTextWatcher(6, 2));
        et_total_price.addTextChangedListener(new EditTextLimitDotTextWatcher(-1, 2));

        et_one_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) { //两次输入被调用
                // An edit sets the flag false and writes the total. The total watcher then sees
                // false, restores true and returns, which ends the chain.
                if (flag) {
                    flag=false;
                    String onePrice = et_one_price.getText().toString();
                    if (TextUtils.isEmpty(onePrice)) {
                        et_total_price.setText(null);
                    } else {
                        // The total is the quantity times the unit price. For example, 4 at 2.25
                        // gives "9.00".
                        double oneD = Double.parseDouble(onePrice);
                        double total = DecimalFormatUtils.mul(view_num.getNum(), oneD);
                        et_total_price.setText(String.format(Locale.US, "%.2f", total));
                    }
                }else{
                    flag=true;
                }
            }
        });
        et_total_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {  //两次输入被调用
                if (flag) {
                    flag=false;
                    String totalPrice = et_total_price.getText().toString();
                    if (TextUtils.isEmpty(totalPrice)) {
                        et_one_price.setText(null);
                    } else {
                        double total = Double.parseDouble(totalPrice);
                        // The unit price is the total divided by the current quantity and shown
                        // with two decimals. For example, 10 over 3 shows "3.33".
                        double oneD = DecimalFormatUtils.divide(total, Double.parseDouble(String.valueOf(view_num.getNum())));
                        et_one_price.setText(String.format(Locale.US, "%.2f", oneD));
                    }
                }else{
                    flag=true;
                }
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissCloseKeyboard(et_one_price, et_total_price);

            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is checked only for being empty before it is parsed. The dialog closes
                // after confirm even when no listener is set.
                String onePrice = et_one_price.getText().toString();
                String totalPrice = et_total_price.getText().toString();
                if (TextUtils.isEmpty(onePrice)) {
                    ToastUtils.showToast("单价不能为空");
                    return;
                }
                if (TextUtils.isEmpty(totalPrice)) {
                    ToastUtils.showToast("总价不能为空");
                    return;
                }
                if (onConfirmListener != null) {
                    int num = view_num.getNum();
                    double one = Double.parseDouble(onePrice);
                    double total = Double.parseDouble(totalPrice);
                    onConfirmListener.onClick(num, one, total);
                }
                dismissCloseKeyboard(et_one_price, et_total_price);
            }
        });
        return view;
    }

    /**
     * The keyboard is hidden for both fields before the dialog closes, whichever field had focus.
     */
    private void dismissCloseKeyboard(EditText et_one_price, EditText et_total_price) {
        KeyBoardUtils.closeKeybord(et_one_price, mActivity);
        KeyBoardUtils.closeKeybord(et_total_price, mActivity);
        dismiss();
    }

    public interface OnConfirmListener {
        void onClick(int num, double onePrice, double totalPrice);
    }
}
