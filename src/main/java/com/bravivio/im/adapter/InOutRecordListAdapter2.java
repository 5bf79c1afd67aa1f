/*
 * Binds one child category tile in the grid built by InOutRecordListAdapter, showing its name and
 * its icon. The icon is loaded through GlideUtils with a gray placeholder, and click handling is
 * attached by the parent adapter.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.shop.CategoryItemBean;

import java.util.List;

/**
 * 收支记录，分类列表适配器
 */
public class InOutRecordListAdapter2 extends BaseQuickAdapter<CategoryItemBean, BaseViewHolder> {

    private Context context;

    public InOutRecordListAdapter2(Context context, List<CategoryItemBean> data) {
        super(R.layout.layout_item_inout_record_list2, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItemBean item) {
        ImageView iv_show = helper.getView(R.id.iv_show);
        TextView tv_name = helper.getView(R.id.tv_name);

        tv_name.setText(item.getName());
        GlideUtils.loadImage(item.getIcon(), R.drawable.bg_placeholder_gray, iv_show);
    }
}
