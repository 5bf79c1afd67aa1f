package com.bravivio.hotel.weight;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.SelectWorkTypeBean;
import com.bravivio.hotel.ui.flexible_work.creat_task.CreateTaskActivity;
import com.bravivio.hotel.weight.common.CommonListLayout;
import com.bravivio.tt.retrofit.common.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen popup that shows work types in a two-column grid, each tile tinted from a
 * repeating palette. setData may run before or after onCreate. Before onCreate the view fields are
 * still null, so only mList is filled and onCreate later renders it. Afterwards it also toggles
 * between the empty tip and the grid, and pushes the list to the grid. Tapping a tile serialises
 * that item to JSON and opens CreateTaskActivity with it, leaving the dialog open.
 */
public class SelectWorkTypeDialog extends FullScreenPopupView {

    /**
     * Final and mutated in place, so onCreate and setData hand the same list object to ryWorkType.
     */
    private final ArrayList<SelectWorkTypeBean.ContentDTO> mList = new ArrayList<>();
    private CommonListLayout ryWorkType;

    public SelectWorkTypeDialog( Context context) {
        super(context);
    }

    public SelectWorkTypeDialog setData(List<SelectWorkTypeBean.ContentDTO> data){
        // A null argument leaves the list empty, which shows the empty tip.
        mList.clear();
        if (data!=null){
            mList.addAll(data);
        }
        // tvEmptyTip is the last view assigned in onCreate, so before it runs this block is
        // skipped and only mList is stored.
        if (tvEmptyTip!=null&&ryWorkType!=null&&tvTitle!=null){
            if (mList.size()==0){
                tvEmptyTip.setVisibility(View.VISIBLE);
                ryWorkType.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
            }else {
                tvEmptyTip.setVisibility(View.GONE);
                ryWorkType.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
            }
            ryWorkType.setNewData(mList);
        }
        return this;
    }
    /**
     * Eight tile colours, appended in onCreate and picked by adapter position modulo the list
     * size.
     */
    private final ArrayList<String>  colors = new ArrayList<>();

    private TextView tvTitle,tvEmptyTip;
    @Override
    protected void onCreate() {
        super.onCreate();
        colors.add("#FFB100");
        colors.add("#AD9BFD");
        colors.add("#FF8AAD");
        colors.add("#8FCF51");
        colors.add("#69C0FF");
        colors.add("#B37FEB");
        colors.add("#36CFC9");
        colors.add("#40A9FF");

        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        ryWorkType = findViewById(R.id.ry_work_type);
        // The tile colour cycles every eight positions; for example, position 9 gives 9 % 8 = 1,
        // the second entry.
        ryWorkType.configLayoutHolder(R.layout.item_select_work_type, (BaseViewHolder holder, SelectWorkTypeBean.ContentDTO item) -> {
            holder.setText(R.id.tv_name,item.getWorkName());
            // Salary types 1, 2 and 3 each get a label; any other value leaves tv_desc as it was
            // before.
            switch (item.getSalaryType()){
                case 1:
                    holder.setText(R.id.tv_desc,"(按点数)");
                    break;
                case 2:
                    holder.setText(R.id.tv_desc,"(按工时)");
                    break;
                case 3:
                    holder.setText(R.id.tv_desc,"(按天数)");
                    break;
            }
            ((ShapeLinearLayout)holder.getView(R.id.sl_root)).setBackgroundColor(Color.parseColor(colors.get(holder.getAbsoluteAdapterPosition()%colors.size())));
        }, new GridLayoutManager(getContext(),2));
        // The full list is shown at once, with no paging and no pull-to-refresh.
        ryWorkType.setEnableLoadMore(false);
        ryWorkType.setEnableRefresh(false);
        ryWorkType.setNewData(mList);
        ryWorkType.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter o, View v, int position) {
                Bundle bundle = new Bundle();
                // The item travels as JSON under Constants.BUNDLE_DATA, so the receiving screen
                // must parse that key back into the same bean.
                bundle.putString(Constants.BUNDLE_DATA, GsonUtils.toJson(mList.get(position)));
                ActivityUtils.startActivity(bundle,CreateTaskActivity.class);
            }
        });
        // Looked up after the grid is configured; setData uses this null check to tell whether the
        // views exist yet.
        tvEmptyTip = findViewById(R.id.tv_empty_tip);
        // Applies the same visibility rule as setData, covering data stored before the views
        // existed.
        if (mList.size()==0){
            tvEmptyTip.setVisibility(View.VISIBLE);
            ryWorkType.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
        }else {
            tvEmptyTip.setVisibility(View.GONE);
            ryWorkType.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_work_type;
    }
}
