/*
 * Lists the cart entries, each with a quantity stepper, an edit button and a swipe-to-delete menu.
 * Each entry is an AddGoodsCarBean wrapping a GoodsSkuBean together with its count, unit price and
 * total price. The three handlers change the entry in place and then pass the whole backing list
 * to the one OnShoppingCarDataChangeListener, so the listener always sees the full updated cart.
 * When type is 2, the stepper's maximum is the SKU's inventory; for any other type it is
 * effectively unlimited.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.DecimalFormatUtils;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.widget.SwipeMenuLayout;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.view.AddGoodsInfoDialog;
import com.bravivio.im.activity.onlineshop.view.AddGoodsShoppingCarDialog;
import com.bravivio.im.activity.onlineshop.view.AutoLessAndPlusView;
import com.bravivio.tt.retrofit.model.shop.AddGoodsCarBean;
import com.bravivio.tt.retrofit.model.shop.GoodsSkuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车商品
 */

public class AddGoodsShoppingCarAdapter extends BaseQuickAdapter<AddGoodsCarBean, BaseViewHolder> {

    /**
     * Used as the host when showing the edit dialog.
     */
    private FragmentActivity mActivity;

    /**
     * Chooses the stepper's maximum and is passed on to AddGoodsInfoDialog.
     */
    private int type;

    public AddGoodsShoppingCarAdapter(FragmentActivity activity, int type, List<AddGoodsCarBean> data) {
        super(R.layout.layout_item_shopping_car, data);
        this.mActivity = activity;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsCarBean item) {
        ImageView iv_edit = helper.getView(R.id.iv_edit);
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        TextView tv_name = helper.getView(R.id.tv_goods_name);
        TextView tv_spec = helper.getView(R.id.tv_spec);
        TextView tv_one_price = helper.getView(R.id.tv_one_price);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        AutoLessAndPlusView view_num = helper.getView(R.id.view_num);

        SwipeMenuLayout item_swipe_root = helper.getView(R.id.item_swipe_root);

        GoodsSkuBean goodsSkuBean = item.getGoodsSkuBean();

        // With type 2 and an inventory of 8, the stepper cannot go above 8; other types use
        // Integer.MAX_VALUE as the cap.
        view_num.setData(item.getCount(), type == 2 ? goodsSkuBean.getInventory_total() : Integer.MAX_VALUE);
        // Uses two decimals in the default locale, so a unit price of 12.5 shows as "12.50".
        tv_one_price.setText(String.format("%.2f", item.getOnePrice()));
        tv_name.setText(goodsSkuBean.getName());
        tv_spec.setText("规格：" + goodsSkuBean.getAttr_names());
        tv_unit.setText("/" + goodsSkuBean.getUnit_name());

        GlideUtils.loadImage(goodsSkuBean.getHeadimage(), R.drawable.icon_goods_default, iv_goods);

        //删除
        RelativeLayout swipe_delete = helper.getView(R.id.swipe_delete);
        // Closes the swipe menu first, so a recycled row does not reappear already open.
        swipe_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item_swipe_root.quickClose();
                // Removes the entry at the position read when the click happens, then rebinds the
                // whole list.
                getData().remove(helper.getAdapterPosition());
                notifyDataSetChanged();
                if (onShoppingCarListener != null) {
                    // The cast works only while the backing list is an ArrayList.
                    onShoppingCarListener.onDataChangeed((ArrayList<AddGoodsCarBean>) getData());
                }
            }
        });

        view_num.setOnTextChangeListener(new AutoLessAndPlusView.OnTextChangeListener() {
            @Override
            public void onChanged(int num) {
                // The count and total are updated in the model without rebinding, because the
                // stepper already shows the new number. For example, 3 × 2.5 gives a totalPrice of
                // 7.5.
                item.setCount(num);
                double totalPrice = DecimalFormatUtils.mul(num, item.getOnePrice());
                item.setTotalPrice(totalPrice);
                if (onShoppingCarListener != null) {
                    onShoppingCarListener.onDataChangeed((ArrayList<AddGoodsCarBean>) getData());
                }

            }
        });

        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the entry and the type, and returns its own count, unit
                // price and total through the confirm callback.
                AddGoodsInfoDialog addGoodsInfoDialog = AddGoodsInfoDialog.newInstance(item, type);
                addGoodsInfoDialog.setOnConfirmListener(new AddGoodsInfoDialog.OnConfirmListener() {
                    @Override
                    public void onClick(int number, double onePrice, double totalPrice) {
                        // All three values come from the dialog as they are; no total is
                        // recomputed here.
                        item.setCount(number);
                        item.setOnePrice(onePrice);
                        item.setTotalPrice(totalPrice);

                        if (onShoppingCarListener != null) {
                            onShoppingCarListener.onDataChangeed((ArrayList<AddGoodsCarBean>) getData());
                        }
                        // A full rebind is needed here, unlike in the stepper handler, because the
                        // unit price text and the stepper both have to show the edited values.
                        notifyDataSetChanged();
                    }
                });
                addGoodsInfoDialog.showDialog(mActivity);

            }
        });

    }

    /**
     * Only one listener at a time; every change path checks it for null before calling it.
     */
    private AddGoodsShoppingCarDialog.OnShoppingCarDataChangeListener onShoppingCarListener;

    public void setOnShoppingCarListener(AddGoodsShoppingCarDialog.OnShoppingCarDataChangeListener onShoppingCarListener) {
        this.onShoppingCarListener = onShoppingCarListener;
    }
}
