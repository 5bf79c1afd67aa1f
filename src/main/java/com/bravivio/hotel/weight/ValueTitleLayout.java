/*
 * A grid of title and value cells. setData sets the column count, attaches the adapter and loads
 * the beans. The adapter formats each value by its type and shows "--" when the value is null.
 * Cell clicks are debounced and passed to the listener with the position, but only for beans whose
 * jump flag is true.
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

public class ValueTitleLayout extends FrameLayout {
    private RecyclerView ryValueTitle;
    private ValueTitleAdapter mValueTitleAdapter;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The click target. It may be null, in which case clicks are ignored.
     */
    private ItemClickListener mListener;

    public ValueTitleLayout(Context context) {
        this(context, null);
    }

    public ValueTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValueTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.value_title_layout, this, true);
        ryValueTitle = findViewById(R.id.ry_value_title);
        mValueTitleAdapter = new ValueTitleAdapter();
        // The click listener is attached here, but the adapter reaches the RecyclerView only in
        // setData. No cell appears before setData is called.
        mValueTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // DebouncingUtils.isValid rejects repeat taps on the same view within its
                // interval. Cells with getJump false and a missing listener are also skipped.
                if (DebouncingUtils.isValid(view)&&mValueTitleAdapter.getData().get(position).getJump() && mListener != null) {
                    mListener.setOnItemClickListener(position);
                }
            }
        });
    }

    /**
     * Each call installs a new GridLayoutManager. For example, ColumnsNum 3 with 7 beans gives
     * rows of 3, 3 and 1. A span count below 1 makes GridLayoutManager throw
     * IllegalArgumentException.
     */
    public void setData(List<ValueTitleBean> list, int ColumnsNum) {
        ryValueTitle.setLayoutManager(new GridLayoutManager(getContext(), ColumnsNum));
        ryValueTitle.setAdapter(mValueTitleAdapter);
        mValueTitleAdapter.setNewData(list);
    }

    public interface ItemClickListener {
        void setOnItemClickListener(int position);
    }

    private static class ValueTitleAdapter extends BaseQuickAdapter<ValueTitleBean, BaseViewHolder> {

        public ValueTitleAdapter() {
            super(R.layout.item_value_title);
        }

        @Override
        protected void convert(BaseViewHolder helper, ValueTitleBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            // A null value shows "--" whatever the bean's type is.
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
                    // Appends a percent sign to the raw value, so "12.5" is shown as "12.5%".
                    case PERCENTAGE:
                        helper.setText(R.id.tv_value, item.getValue() + "%");
                        break;
                }
            }

            // With BaseViewHolder.setGone, true makes iv_more visible and false hides it. The
            // arrow therefore appears only on cells that can be clicked.
            helper.setGone(R.id.iv_more, item.getJump());
        }
    }
}
