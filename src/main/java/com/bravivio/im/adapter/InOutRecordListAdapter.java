/*
 * Shows each category group as a title over a five-column grid of its child categories. Tapping a
 * child opens KeepAccountsActivity to create a record for that child, using this adapter's
 * fee_type.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.KeepAccountsActivity;
import com.bravivio.tt.retrofit.model.shop.CategoryItemBean;

import java.util.List;

/**
 * 收支记录，分类分组列表，点击子分类进入记账
 */
public class InOutRecordListAdapter extends BaseQuickAdapter<CategoryItemBean, BaseViewHolder> {
    private Context context;
    private int fee_type;//类型，1：支出，2收益

    public InOutRecordListAdapter(Context context, List<CategoryItemBean> data, int fee_type) {
        super(R.layout.layout_item_inout_record_list, data);
        this.context = context;
        this.fee_type = fee_type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CategoryItemBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        RecyclerView recyclerViewGrid = helper.getView(R.id.recyclerViewGrid);

        tv_name.setText(item.getName());
        // Each bind creates a fresh layout manager and child adapter, so a recycled row never
        // keeps the previous group's grid or click handler.
        recyclerViewGrid.setLayoutManager(new GridLayoutManager(context, 5));
        InOutRecordListAdapter2 inOutRecordListAdapter2 = new InOutRecordListAdapter2(context, item.getChild());
        inOutRecordListAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes item.getChild(), the same list the grid adapter was built from,
                // so it selects the tapped child.
                KeepAccountsActivity.openCreate(context, fee_type, item.getChild().get(position));
            }
        });
        recyclerViewGrid.setAdapter(inOutRecordListAdapter2);
    }
}
