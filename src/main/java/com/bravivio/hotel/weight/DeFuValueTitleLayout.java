/*
 * Shows a grid of title and value cells built from ValueTitleBean items, and reports taps on cells
 * that allow drill-down. The constructor inflates the layout and wires the adapter's click
 * handler. setData sets the column count, attaches the adapter and replaces its items. The inner
 * adapter formats each value by its type.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DebouncingUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.ValueTitleBean;
import com.bravivio.hotel.utils.DecimalFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class DeFuValueTitleLayout extends FrameLayout {

    private ValueTitleAdapter mValueTitleAdapter;

    /**
     * Called with the adapter position of a tapped cell whose drill-down flag is not 0.
     */
    public interface ItemClickListener {
        void setOnItemClickListener(int pos);
    }

    private ItemClickListener mListener;

    public void setOnItemClickListener(ItemClickListener listener) {
        mListener = listener;
    }

    private RecyclerView ryValueTitle;

    public DeFuValueTitleLayout(Context context) {
        this(context, null);
    }

    public DeFuValueTitleLayout(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeFuValueTitleLayout(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.value_title_layout, this, true);

        ryValueTitle = findViewById(R.id.ry_value_title);

        mValueTitleAdapter = new ValueTitleAdapter();

        mValueTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same view inside the debounce window are dropped. With no
                // listener set, the tap is ignored entirely.
                if (DebouncingUtils.isValid(view)) {
                    if (mListener != null) {
                        // A drill-down value of 0 marks a cell as not clickable. Any other value,
                        // not just 1, lets the tap through.
                        if (mValueTitleAdapter.getData().get(position).getDrillDown() == 0) {
                            return;
                        }
                        mListener.setOnItemClickListener(position);
                    }
                }
            }
        });

    }

    public void setData(List<ValueTitleBean> data, int spanCount) {
        // A new grid manager is built on every call, so the column count can change between calls.
        // The adapter is attached here rather than in the constructor, so cells appear only after
        // the first setData.
        ryValueTitle.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        ryValueTitle.setAdapter(mValueTitleAdapter);
        mValueTitleAdapter.setNewData(data);
    }

    private static class ValueTitleAdapter extends BaseQuickAdapter<ValueTitleBean, BaseViewHolder> {

        public ValueTitleAdapter() {
            super(R.layout.item_value_title);
        }

        @Override
        protected void convert(BaseViewHolder helper, ValueTitleBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            // A null value shows a dash whatever its type. Otherwise, a type not matched below
            // sets no value text.
            if (item.getValue() == null) {
                helper.setText(R.id.tv_value, "--");
            } else {
                switch (item.getType()) {
                    case NORMAL:
                        helper.setText(R.id.tv_value, item.getValue());
                        break;
                    case MONEY:
                        helper.setText(R.id.tv_value, "￥" + DecimalFormatUtils.addCommaDots2(item.getValue()));
                        break;
                    case PERCENTAGE:
                        // Percentages are appended as they are, so a value of "12.5" becomes
                        // "12.5%".
                        helper.setText(R.id.tv_value, item.getValue() + "%");
                        break;
                }
            }
            helper.setGone(R.id.iv_more, false);
            // Only drill-down 1 gets the highlight colour. Every other value resets to black, so
            // recycled rows do not keep an earlier highlight.
            if (item.getDrillDown() == 1) {
                helper.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.FF948047));
            } else {
                helper.setTextColor(R.id.tv_value, mContext.getResources().getColor(R.color.color_black_85));
            }
        }
    }
}
