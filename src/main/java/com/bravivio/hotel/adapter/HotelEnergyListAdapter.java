/*
 * Shows energy table rows whose cells are generated at bind time from the column list set through
 * setColumns. Each cell shows the row's value for that column's field key, or "--" when the value
 * is empty. Cell TextViews are rebuilt only when the row's child count differs from the column
 * count, and otherwise reused. setColumns copies the list and redraws every row, so it should be
 * called whenever the column set changes.
 */
package com.bravivio.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.energy.HotelEnergyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 能源列表 RecyclerView Adapter：按接口 columns 动态渲染列
 */
public class HotelEnergyListAdapter extends BaseQuickAdapter<HotelEnergyBean.ContentDTO.DataDTO, BaseViewHolder> {

    /**
     * Owned copy of the columns, so later changes to the caller's list do not affect rendering
     * until setColumns runs again.
     */
    private final List<HotelEnergyBean.ContentDTO.ColumnsDTO> columns = new ArrayList<>();

    public HotelEnergyListAdapter() {
        super(R.layout.item_hotel_energy_list_layout);
    }

    public void setColumns(List<HotelEnergyBean.ContentDTO.ColumnsDTO> newColumns) {
        columns.clear();
        // A null list is treated as no columns, so rows render no cells.
        if (newColumns != null) {
            columns.addAll(newColumns);
        }
        // All rows are redrawn so existing rows rebuild their cells for the new column count.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelEnergyBean.ContentDTO.DataDTO item) {
        // 1. 核心容器：代表了等宽列的空间
        LinearLayout llColumns = helper.getView(R.id.llColumns);

        // 2. 动态填充渲染
        // 如果 view 可用列数如果变了，完全重绘
        if (llColumns.getChildCount() != columns.size()) {
            // Only the counts are compared, so a new column set of the same size reuses the cells
            // and is handled by the rebinding loop below.
            llColumns.removeAllViews(); // 销毁旧的列
            // 创建我们严格管理的绝对等宽单元格 TextView
            for (int i = 0; i < columns.size(); i++) {
                TextView tvCell = createCellTextView(llColumns.getContext());
                llColumns.addView(tvCell);
            }
        }

        // 3. 按动态列绑定数据 (重复利用现有的 TextView)
        for (int i = 0; i < columns.size(); i++) {
            TextView tvCell = (TextView) llColumns.getChildAt(i);
            // Columns are looked up by field key, so the cell order follows the columns list, not
            // the data object.
            String fieldKey = columns.get(i).getField();
            // 获取真实的数据，若为空给个默认破折号 -- 
            String value = item == null ? null : item.getValue(fieldKey);
            LogUtils.e("HotelEnergyListAdapter field=" + fieldKey + ", value=" + value);
            // 向 View 统一注入数据
            tvCell.setText(safeText(value));
        }

        // 4. 条纹背景
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.f8f9fa));
        }
    }

    /**
     * 动态生成的字段列：各列平均切分宽度
     */
    private TextView createCellTextView(Context context) {
        TextView tv = new TextView(context);
        // 固定相等权重、宽度为 0、垂直居中
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        params.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(params);

        tv.setGravity(Gravity.CENTER);                // 文字居中
        tv.setMinHeight(dp(context, 44));             // 设下限高度，保证列与列能有条不紊齐刷刷对齐
        tv.setPadding(dp(context, 6), dp(context, 8), dp(context, 6), dp(context, 8));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(ColorUtils.getColor(R.color.color_black_85));
        // Long values stay on a single line and end in an ellipsis, which keeps every cell the
        // same height.
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 6 dp at density 2.625 gives 15.75 +
     * 0.5 = 16.25, which truncates to 16.
     */
    private int dp(Context context, int value) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    /**
     * Both null and "" become "--".
     */
    private String safeText(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }
}
