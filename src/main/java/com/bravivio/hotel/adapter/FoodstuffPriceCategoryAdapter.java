/*
 * Shows one clickable bar per food category with the name of that category's current entry, and
 * opens a dropdown dialog of the category's entries when the bar is tapped. While the dialog is
 * open the arrow shows the up image. It returns to the down image when an entry is picked or the
 * dialog is dismissed. A pick is passed to the host through CategoryChooseListener as the
 * category's type and the picked position. Nothing here changes the row's current entry, so the
 * host has to update the data and refresh for the new name to appear.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.pop.FoodstuffCategoryListDialog;
import com.bravivio.tt.retrofit.model.hotel.FoodCategoryBean;

import java.util.List;

public class FoodstuffPriceCategoryAdapter extends BaseQuickAdapter<FoodCategoryBean.CategoryDataBean, BaseViewHolder> {
    /**
     * Optional; a null listener means picks in the dialog are ignored after the arrow resets.
     */
    CategoryChooseListener mChooseListener;

    public FoodstuffPriceCategoryAdapter(List<FoodCategoryBean.CategoryDataBean> datas, CategoryChooseListener mChooseListener) {
        super(R.layout.activity_foodstuff_price_category_item, datas);
        this.mChooseListener = mChooseListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodCategoryBean.CategoryDataBean item) {
        LinearLayout ll_main = helper.getView(R.id.ll_main);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);

        // The empty text is set explicitly because rows are recycled, so without the else a reused
        // row would keep another category's name.
        if (item.getCurrentContentBean() != null && !TextUtils.isEmpty(item.getCurrentContentBean().getName())) {
            tv_name.setText(item.getCurrentContentBean().getName());
        } else {
            tv_name.setText("");
        }

        ll_main.setOnClickListener(view -> {
            iv_arrow.setImageResource(R.drawable.foodsstuff_price_up_arrow);
            FoodstuffCategoryListDialog.pop(mContext, ll_main, item.getContentList(), item.getCurrentContentBean(), new FoodstuffCategoryListDialog.CategoryDialogListener() {
                @Override
                public void itemClick(int position) {
                    iv_arrow.setImageResource(R.drawable.foodsstuff_price_down_arrow);
                    if (mChooseListener != null) {
                        // Only type and index are reported, so the host must use the type to find
                        // which category's content list the index refers to.
                        mChooseListener.onCategoryChoose(item.getType(), position);
                    }

                }

                @Override
                public void dismiss() {
                    iv_arrow.setImageResource(R.drawable.foodsstuff_price_down_arrow);
                }
            });
        });
    }

    /**
     * Implemented by the host that owns the category data and reacts to a pick.
     */
    public interface CategoryChooseListener {
        /**
         * 选择回调
         *
         * @param type
         * @param chooseIndex
         */
        void onCategoryChoose(int type, int chooseIndex);
    }
}
