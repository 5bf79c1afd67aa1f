/*
 * A container that inflates a RecyclerView and shows a list of Overview items in a vertical grid.
 * The ov_item_type XML attribute is read once, at construction. A value of 1 selects
 * OverviewAdapter4 and any other value selects OverviewAdapter3; only that one adapter is created.
 * Both adapters are built over the same mData list. setData refills that list in place, swaps in a
 * new grid layout manager and notifies whichever adapter exists.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.OverviewAdapter3;
import com.bravivio.hotel.adapter.OverviewAdapter4;

import java.util.ArrayList;
import java.util.List;

public class OverviewLayout extends RelativeLayout {

    private OverviewAdapter3 mAdapter3;
    private OverviewAdapter4 mAdapter4;
    /**
     * The adapter holds this exact list instance, so setData must mutate it rather than reassign
     * it, or the adapter would keep showing the old items.
     */
    private List<Overview> mData = new ArrayList<>();

    private RecyclerView recyclerView;
    /**
     * Must not change after the constructor, since setData uses it to pick which adapter field is
     * non-null.
     */
    private int item_type = 0;

    public OverviewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverviewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_overview, this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OverviewLayout);
        item_type = a.getInteger(R.styleable.OverviewLayout_ov_item_type, 0);
        // The TypedArray is recycled right after the single read, as the framework requires.
        a.recycle();

        recyclerView = findViewById(R.id.recyclerview);
        // Three columns by default, until setData supplies another layout manager.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        //关闭滑动事件，用于嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);

        if (item_type == 1) {
            mAdapter4 = new OverviewAdapter4(mData);
            recyclerView.setAdapter(mAdapter4);
        } else {
            mAdapter3 = new OverviewAdapter3(mData);
            recyclerView.setAdapter(mAdapter3);
        }
    }


    public void setData(List<Overview> data, int spanCount) {
        // For example, spanCount 4 replaces the grid with a new four-column vertical one before
        // the items are refilled.
        setData(data, new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false));
    }

    public void setData(List<Overview> data, GridLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        // data must not be null, because addAll would throw after the list has already been
        // cleared.
        mData.clear();
        mData.addAll(data);

        if (item_type == 1) {
            mAdapter4.notifyDataSetChanged();
        } else {
            mAdapter3.notifyDataSetChanged();
        }
    }


    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

}
