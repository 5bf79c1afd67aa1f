/*
 * A bottom popup offering two sort orders, goods count (1) and average price (2), with a check
 * mark on the current one. The caller's selectType decides in onCreate which row gets the check
 * drawable; the other row's drawables are cleared. Tapping a row dismisses the popup and then
 * reports that row's type through OnPopupInterface.
 */
package com.bravivio.hotel.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.bravivio.hotel.R;
import com.bravivio.imui.utils.TextViewUtils;

public class FoodstuffSortDialog extends BottomPopupView implements View.OnClickListener {

    private OnPopupInterface mOnPopupInterface;
    /**
     * 选中的排序类型 默认选中货品数量
     * 1标识货品数量 2标识均价
     */
    private int mCheckType = 1;

    /**
     * @param mContext
     * @param selectType        1货品数量   2均价
     * @param onPopupInterface
     */
    public FoodstuffSortDialog(Context mContext, int selectType, OnPopupInterface onPopupInterface) {
        super(mContext);
        // There is no range check: any value other than 1, such as 0 or 3, marks the average-price
        // row in onCreate.
        mCheckType = selectType;
        mOnPopupInterface = onPopupInterface;
    }

    /**
     * Builds and shows the popup; nothing is returned, so the caller learns the result only
     * through click.
     */
    public static void pop(Context context, int selectType, OnPopupInterface onPopupInterface) {
        FoodstuffSortDialog foodstuffSortDialog = new FoodstuffSortDialog(context, selectType, onPopupInterface);
        new XPopup.Builder(context)
                .asCustom(foodstuffSortDialog)
                .show();
    }


    private LinearLayout mLlAmount;
    private TextView mTvAmount;
    private LinearLayout mLlPriceWave;
    private TextView mTvPriceWave;


    @Override
    protected void onCreate() {
        super.onCreate();
        mLlAmount = findViewById(R.id.ll_amount);
        mTvAmount = findViewById(R.id.tv_amount);
        mLlPriceWave = findViewById(R.id.ll_price_wave);
        mTvPriceWave = findViewById(R.id.tv_price_wave);
        mLlAmount.setOnClickListener(this);
        mLlPriceWave.setOnClickListener(this);
        if (mCheckType == 1) {
            TextViewUtils.setTextDrawable(getContext(), R.drawable.ic_foodcost_check, mTvAmount, 2);
            mTvPriceWave.setCompoundDrawables(null, null, null, null);
        } else {
            TextViewUtils.setTextDrawable(getContext(), R.drawable.ic_foodcost_check, mTvPriceWave, 2);
            mTvAmount.setCompoundDrawables(null, null, null, null);
        }
    }


    @Override
    public void onClick(View v) {
        // The type is reported even when it was already selected; for example, tapping the checked
        // count row still sends 1.
        int i = v.getId();
        if (i == R.id.ll_amount) {
            dismiss();
            if (mOnPopupInterface != null) {
                mOnPopupInterface.click(1);
            }

        } else if (i == R.id.ll_price_wave) {
            dismiss();
            if (mOnPopupInterface != null) {
                mOnPopupInterface.click(2);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_foodstuff_sort;
    }


    public interface OnPopupInterface {
        /**
         * type is 1 for goods count and 2 for average price, the same values the constructor
         * accepts as selectType.
         */
        void click(int type);
    }

}
