/*
 * Shows OkrDetailRecyclerBean rows in three layouts chosen per row by the bean's item type: type 0
 * and type 1 each get their own tab holder, and both of those holders also receive the ViewClick
 * callback; type 2 gets the line holder. getItemViewType reads the type from the list,
 * onCreateViewHolder builds the matching holder, and convert passes the bean and its header-free
 * position to that holder's own convert. Each holder gets the callback value current at its
 * creation, so call setViewClick before the list is first laid out.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.hold.OkrFristTabViewHolder;
import com.bravivio.im.adapter.hold.OkrLineViewHolder;
import com.bravivio.im.adapter.hold.OkrSecondTabViewHolder;
import com.bravivio.tt.retrofit.model.clouderwork.OkrDetailRecyclerBean;

import java.util.List;

public class OkrDetailAdapter extends BaseQuickAdapter<OkrDetailRecyclerBean, BaseViewHolder> {

    /**
     * The list given to the constructor, kept so getItemViewType can read each bean's type without
     * going through the base adapter.
     */
    private List<OkrDetailRecyclerBean> mData;
    private Context mContext;
    private ViewClick viewClick;


    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public OkrDetailAdapter(List<OkrDetailRecyclerBean> data, Context context) {
        super(data);
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other type falls through to the base adapter's own holder, which matches none of the
        // instanceof checks in convert and so gets no binding.
        if (viewType == 0) {
            return new OkrFristTabViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_okr_frist_tab, parent, false), viewClick);
        } else if (viewType == 1) {
            return new OkrSecondTabViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_okr_second_tab, parent, false), viewClick);
        } else if (viewType == 2) {
            return new OkrLineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_okr_line_tab, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, OkrDetailRecyclerBean item) {
        // 这边也是需要注意的，整理数据的position要排除header
        int itemPosition = 0;
        // Example: with one header view, layout position 3 becomes item position 2; positions
        // inside the header range stay at 0.
        if (holder.getLayoutPosition() >= getHeaderLayoutCount()) {
            itemPosition = holder.getLayoutPosition() - getHeaderLayoutCount();
        }

        if (holder instanceof OkrFristTabViewHolder) {
            ((OkrFristTabViewHolder) holder).convert(item, itemPosition);
        } else if (holder instanceof OkrSecondTabViewHolder) {
            ((OkrSecondTabViewHolder) holder).convert(item, itemPosition);
        } else if (holder instanceof OkrLineViewHolder) {
            ((OkrLineViewHolder) holder).convert(item, itemPosition);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // An empty list or a position past the end of the list, such as a footer row, falls back
        // to the base adapter's type.
        if (mData != null && !mData.isEmpty() && position < mData.size()) {
            return mData.get(position).getItemType();
        }
        return super.getItemViewType(position);
    }

    public interface ViewClick {
        void itemOnClick(View view, int itemPosition);
    }
}
