/*
 * Multi-type RecyclerView adapter for a points-record timeline. Each IntegralRecordBean's
 * getType() is used as the view type. onCreateViewHolder matches that type against
 * IntegralRecordEnum codes to inflate a month header, a detail row or a line layout, and any
 * unmatched type falls back to the LINE_H layout. onBindViewHolder chooses a holder's convert by
 * its class and passes it the bean and the position.
 */
package com.bravivio.clouderwork.view.adapter.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.adapter.integral.viewhodler.IntegralDetailViewHolder;
import com.bravivio.clouderwork.view.adapter.integral.viewhodler.IntegralELineViewHolder;
import com.bravivio.clouderwork.view.adapter.integral.viewhodler.IntegralHLineViewHolder;
import com.bravivio.clouderwork.view.adapter.integral.viewhodler.IntegralMonthViewHolder;
import com.bravivio.clouderwork.view.adapter.integral.viewhodler.IntegralVLineViewHolder;
import com.bravivio.hotel.R;

import java.util.List;

public class IntegralRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * The caller's list is kept as given, not copied. Changes to it take effect after the adapter
     * is notified.
     */
    private List<IntegralRecordBean> mData;

    public IntegralRecordAdapter(Context context, List<IntegralRecordBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the bean's type code from getItemViewType. Each check compares it with one
        // enum code.
        if (viewType == IntegralRecordEnum.MONTH.value()) {
            return new IntegralMonthViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_record_month, parent, false));
        }
        if (viewType == IntegralRecordEnum.ITEM_FOR_MONTH.value()) {
            return new IntegralDetailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_record_itemformonth, parent, false));
        }

        if (viewType == IntegralRecordEnum.LINE_V.value()) {
            return new IntegralVLineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_record_v_line, parent, false));

        }
        if (viewType == IntegralRecordEnum.LINE_E.value()) {
            return new IntegralELineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_record_e_line, parent, false));

        }
        if (viewType == IntegralRecordEnum.LINE_H.value()) {
            return new IntegralHLineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_record_h_line, parent, false));
        }

        // Fallback for unmatched codes. Example: type 0 or 6 gets an IntegralHLineViewHolder with
        // the horizontal-line layout.
        return new IntegralHLineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_record_h_line, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IntegralRecordBean integralRecordBean = mData.get(position);
        // The checks are separate ifs on the holder class. Each class bound here has its own
        // convert taking the bean at this position.
        if (holder instanceof IntegralMonthViewHolder) {
            ((IntegralMonthViewHolder) holder).convert(integralRecordBean, position);
        }
        if (holder instanceof IntegralDetailViewHolder) {
            ((IntegralDetailViewHolder) holder).convert(integralRecordBean, position);
        }
        if (holder instanceof IntegralVLineViewHolder) {
            ((IntegralVLineViewHolder) holder).convert(integralRecordBean, position);
        }
        if (holder instanceof IntegralHLineViewHolder) {
            ((IntegralHLineViewHolder) holder).convert(integralRecordBean, position);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so it must match the list the last notify
        // described.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type must be one of the IntegralRecordEnum codes to get its own layout.
        return mData.get(position).getType();
    }
}
