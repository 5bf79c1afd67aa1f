/*
 * Lets the user set a retail price, inventory bounds and an on/off status for a list of SKUs
 * passed in through the fragment arguments, then sends them all in one update request. newInstance
 * stores the SPU id, SKU list and mode in a Bundle, onCreate reads them back, and initView wires
 * the cancel and OK buttons. OK runs createGoodSku, which validates the form, writes the same form
 * values onto every SKU and calls ShopApi.updateGoodSku. The registered listener hears onDialogOk
 * only after the server reports success, or onDialogCancle when the user cancels.
 */
package com.bravivio.clouderwork.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.GoodsAddDoneActivity;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.GoodsSkuBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoSettingsDialog extends BaseFragmentDialog {

    private String mSpuId;
    private TextView tvCancle;
    private TextView tvOk;
    private EditText etMax;
    private EditText etMin;
    private EditText etPrice;
    /**
     * SKUs to update; createGoodSku edits these same objects in place, so a caller still holding
     * them sees the new values once the loop has run, whatever the request result.
     */
    private List<GoodsSkuBean> mGoodsSkuBeans;
    /**
     * Mode from GoodsAddDoneActivity; ADD fills blank inventory fields with defaults, and any
     * other value leaves blank fields untouched.
     */
    private GoodsAddDoneActivity.GoodsType mType;
    private LinearLayout llInStock;
    private TextView tvPrice;
    private LinearLayout llPrice;
    private TextView tvStatus;
    private CheckBox cbSpec;
    private TextView dialogLine;
    private TextView tvTitle;
    private TextView tvInStock;

    /**
     * Callers build the dialog here instead of the constructor so the values travel in the
     * fragment arguments; the list must be an ArrayList because putSerializable needs a
     * Serializable value.
     */
    public static GoodsInfoSettingsDialog newInstance(String spuId, ArrayList<GoodsSkuBean> goodsSkuBeans, GoodsAddDoneActivity.GoodsType type) {
        GoodsInfoSettingsDialog fragment = new GoodsInfoSettingsDialog();
        Bundle args = new Bundle();
        args.putString("spuId", spuId);
        args.putSerializable("skuBeans", goodsSkuBeans);
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private OnGoodsAttrDialogListener mOnGoodsAttrDialogListener;

    /**
     * Returns this so it can be chained after newInstance; with no listener set, both callbacks
     * are simply skipped.
     */
    public GoodsInfoSettingsDialog setOnGoodsAttrDialogListener(OnGoodsAttrDialogListener listener) {
        mOnGoodsAttrDialogListener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, and createGoodSku then stops at the SPU id
        // check.
        if (getArguments() != null) {
            mSpuId = getArguments().getString("spuId");
            mGoodsSkuBeans = (ArrayList) getArguments().getSerializable("skuBeans");
            mType = (GoodsAddDoneActivity.GoodsType) getArguments().getSerializable("type");
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_goods_info_settings, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvInStock = view.findViewById(R.id.tv_in_stock);
        llInStock = view.findViewById(R.id.ll_in_stock);
        tvPrice = view.findViewById(R.id.tv_price);
        llPrice = view.findViewById(R.id.ll_price);
        tvStatus = view.findViewById(R.id.tv_status);
        cbSpec = view.findViewById(R.id.cb_spec);
        dialogLine = view.findViewById(R.id.dialog_line);
        tvCancle = view.findViewById(R.id.tv_cancle);
        tvOk = view.findViewById(R.id.tv_ok);
        etMin = view.findViewById(R.id.et_min);
        etMax = view.findViewById(R.id.et_max);
        etPrice = view.findViewById(R.id.et_price);
        // Cancel notifies the listener first, then closes, and sends no request.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGoodsAttrDialogListener != null) {
                    mOnGoodsAttrDialogListener.onDialogCancle();
                }
                dismiss();
            }
        });
        // OK does not close the dialog by itself; it closes only from the success callback in
        // createGoodSku.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createGoodSku();
            }
        });
        return view;
    }

    /**
     * Checks run in the order price, SPU id, SKU list, each showing a toast and returning early,
     * so no progress indicator or request starts on incomplete input.
     */
    private void createGoodSku() {
        String inventoryMax = etMax.getText().toString();
        String inventoryMin = etMin.getText().toString();
        String retailPrice = etPrice.getText().toString();
        if (TextUtils.isEmpty(retailPrice)) {
            ToastUtils.showToast("请设置价格");
            return;
        }
        if (mSpuId == null) {
            ToastUtils.showToast("设置失败");
            return;
        }
        // A new list holding the same SKU objects, so the edits below also change mGoodsSkuBeans.
        List<GoodsSkuBean> skuBeans = new ArrayList<>();
        if (null == mGoodsSkuBeans || mGoodsSkuBeans.isEmpty()) {
            ToastUtils.showToast("请选择商品规格");
            return;
        }
        skuBeans.addAll(mGoodsSkuBeans);
        for (GoodsSkuBean goodsSkuBean : skuBeans) {
            Logger.e("已选择的sku的个数：" + skuBeans.size() + "-sku编码：" + goodsSkuBean.getCode());
            // In ADD mode a blank field gets a default: max left blank and min set to 5 gives
            // inventory_max 99999 and inventory_min 5.
            if (GoodsAddDoneActivity.GoodsType.ADD == mType) {
                if (!TextUtils.isEmpty(inventoryMax)) {
                    goodsSkuBean.setInventory_max(Long.parseLong(inventoryMax));
                } else {
                    goodsSkuBean.setInventory_max(99999L);
                }
                if (!TextUtils.isEmpty(inventoryMin)) {
                    goodsSkuBean.setInventory_min(Long.parseLong(inventoryMin));
                } else {
                    goodsSkuBean.setInventory_min(0L);
                }
            } else if (GoodsAddDoneActivity.GoodsType.ADD != mType) {
                if (!TextUtils.isEmpty(inventoryMax)) {
                    goodsSkuBean.setInventory_max(Long.parseLong(inventoryMax));
                }
                if (!TextUtils.isEmpty(inventoryMin)) {
                    goodsSkuBean.setInventory_min(Long.parseLong(inventoryMin));
                }
            }
            // A checked box stores status 1 and an unchecked box stores 2 on every SKU.
            goodsSkuBean.setStatus(cbSpec.isChecked() ? 1 : 2);
            // Parsed from the same text for each SKU, so all SKUs get one identical price; the
            // value from changeY2F is cut to its long part.
            long price = DecimalFormatUtils.changeY2F(Double.parseDouble(retailPrice)).longValue();
            goodsSkuBean.setRetail_price(price);
            // Copies each SKU's own id into sku_id before sending.
            goodsSkuBean.setSku_id(goodsSkuBean.getId());

        }
        MyProgressUtil.showProgress(getContext());
        // On failure the server message is shown and the dialog stays open for another try; on
        // success the listener is told, then the dialog closes.
        ShopApi.updateGoodSku(skuBeans, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (mOnGoodsAttrDialogListener != null) {
                    mOnGoodsAttrDialogListener.onDialogOk();
                }
                dismiss();
            }
        });

    }

    /**
     * Outcome callbacks: onDialogOk follows a successful update, onDialogCancle follows the cancel
     * button.
     */
    public interface OnGoodsAttrDialogListener {
        void onDialogOk();

        void onDialogCancle();
    }
}
