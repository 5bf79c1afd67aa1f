/*
 * An attached popup with a shadow that lists food categories in a two-column grid under the anchor
 * view and reports which one was tapped. pop() anchors it with atView and shows it;
 * initPopupContent builds the adapter from the list and the current selection. Tapping an item
 * calls itemClick and then dismisses, and every close ends in the listener's dismiss callback.
 */
package com.bravivio.hotel.pop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.FoodstuffPriceCategoryPopAdapter;
import com.bravivio.tt.retrofit.model.hotel.FoodCategoryBean;

import java.util.List;

public class FoodstuffCategoryListDialog extends PartShadowPopupView {
    private Context mContext;
    private List<FoodCategoryBean.ContentBean> mData;
    private FoodCategoryBean.ContentBean mSelectedData;
    private RecyclerView mRecyclerView;
    private FoodstuffPriceCategoryPopAdapter mAdapter;
    private CategoryDialogListener mListener;


    /**
     * datas and selectData go straight to the adapter, which is built when the popup content
     * initializes, not at construction.
     */
    public static void pop(Context context, View v, List<FoodCategoryBean.ContentBean> datas,
                           FoodCategoryBean.ContentBean selectData, CategoryDialogListener listener) {
        new XPopup.Builder(context).atView(v)
                .asCustom(new FoodstuffCategoryListDialog(context, datas, selectData, listener))
                .show();
    }


    public FoodstuffCategoryListDialog(Context context,List<FoodCategoryBean.ContentBean> datas, FoodCategoryBean.ContentBean selectData, CategoryDialogListener listener) {
        super(context);
        mContext = context;
        mData = datas;
        mSelectedData = selectData;
        mListener = listener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new FoodstuffPriceCategoryPopAdapter(mData,mSelectedData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    mListener.itemClick(position);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (mListener != null) {
            mListener.dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_foods_category_attach_list;
    }

    public interface CategoryDialogListener {
        void itemClick(int position);

        void dismiss();
    }
}
